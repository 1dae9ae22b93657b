/*
 * Shows live quote details for one stock code: five sell and five buy levels, current price,
 * change against the previous close, prices and traded volume and amount. The code arrives through
 * the "Code" argument in onCreate. initData builds the lists and adapters and creates three
 * presenters itself, each attached to this fragment, and then loads the detail. Each successful
 * detail response rebuilds both order-book lists, restyles the price by direction and posts the
 * stock name on EventBus. Buy, sell and favorite taps each open a confirm dialog; confirming calls
 * EntrustPresenter or FavorStockPresenter, whose results come back as toasts. Pull-to-refresh
 * reloads the detail without the loading dialog.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.adapter.StockAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.payload.TextItem;
import com.gm.gumi.view.RequestView;
import com.gm.gumi.view.StockDetailView;
import com.gm.gumi.view.DataView;
import com.gm.gumi.presenter.EntrustPresenter;
import com.gm.gumi.presenter.FavorStockPresenter;
import com.gm.gumi.presenter.StockDetailPresenter;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.Stock;
import com.gm.gumi.model.entity.StockBuySell;
import com.gm.gumi.model.response.GetStockDetailResponse;
import com.gm.gumi.ui.dialog.BuySaleStockConfirmDialog;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three view interfaces, so responses from all three presenters come back into this
 * fragment.
 */
public class StockDetailFragment extends BaseFragment implements RequestView, StockDetailView, DataView {

    //股票代码
    private String stockCode;
    //股票名称
    private String stockName;
    //买入卖出的价格
    private String tradePrice = "0";

    /**
     * Holds the last successfully bound quote; a failed load leaves it unchanged.
     */
    private Stock stock;
    //跌的颜色
    private int fallColor;
    //涨的颜色
    private int riseColor;
    //买卖数量和买卖类型
    private int tradeVolume = 0, tradeType = 0;

    /**
     * The code is stored under "Code", and onCreate(Bundle) reads it back with the same key.
     */
    public static StockDetailFragment newInstance(String stockCode) {
        StockDetailFragment stockDetailFragment = new StockDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Code", stockCode);
        // This calls setArguments(bundle) on the new fragment, after which onCreate(Bundle) looks for the "Code"
        // entry.
        stockDetailFragment.setArguments(bundle);
        return stockDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_detail_1;
    }

    /**
     * No presenter is given to the base class; createPresenters and releasePresenters manage the
     * three presenters by hand.
     */
    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_profit_loss)
    TextView tvProfitLoss;
    @BindView(R.id.tv_profit_loss_percent)
    TextView tvProfitLossPercent;
    @BindView(R.id.tv_closing_price)
    TextView tvClosingPrice;
    @BindView(R.id.tv_opening_price)
    TextView tvOpeningPrice;
    @BindView(R.id.tv_trading_amount)
    TextView tvTradingAmount;
    @BindView(R.id.tv_trading_volume)
    TextView tvTradingVolume;
    @BindView(R.id.tv_turnover_rate)
    TextView tvTurnoverRate;
    @BindView(R.id.tv_price_earning_ratio)
    TextView tvPriceEarningRatio;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;
    @BindView(R.id.tv_shanghai_price)
    TextView tvShanghaiPrice;
    @BindView(R.id.tv_shanghai_profit_loss)
    TextView tvShanghaiProfitLoss;
    @BindView(R.id.tv_shanghai_profit_loss_percent)
    TextView tvShanghaiProfitLossPercent;
    @BindView(R.id.rv_sale)
    RecyclerView rvSale;
    @BindView(R.id.iv_k_line)
    ImageView ivKLine;
    @BindView(R.id.iv_bar_chart)
    ImageView ivBarChart;
    @BindView(R.id.rg_k_line)
    RadioGroup rgKLine;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    //买入卖出的数据列表
    private List<StockBuySell> sellList, buyList;
    //卖出数据适配器和买入数据适配器
    private StockAdapter sellAdapter, buyAdapter;
    //K线图的id
    private int klineType;
    //股票的相关业务
    private StockDetailPresenter stockPresenter;
    /**
     * Only used by submitTrade; klineType is passed as its first argument.
     */
    private EntrustPresenter tradePresenter;
    private FavorStockPresenter optionalPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments stockCode stays null, and the load and trade calls receive null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockCode = bundle.getString("Code");
        }
    }

    /**
     * The null checks in releasePresenters cover the case where onDestroy() runs before initData has
     * created the presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: presenters, lists and adapters must exist before loadStock, because the
        // response is bound into them.
        initRecyclerViews();
        initListeners();
        /**
         * 初始化数据服务层的mvp对象
         */
        createPresenters();
        // 绿色，证券系统里面下跌
        fallColor = ContextCompat.getColor(activity, R.color.green);
        // 橙色，证券系统里面上涨
        riseColor = ContextCompat.getColor(activity, R.color.orange);
        //建立买入和卖出的集合对象
        sellList = new ArrayList<>();
        buyList = new ArrayList<>();
        //买入卖出适配器
        sellAdapter = new StockAdapter(activity, 5);
        buyAdapter = new StockAdapter(activity, 5);
        rvSale.setAdapter(sellAdapter);
        rvBuy.setAdapter(buyAdapter);
        //加载数据
        loadStock(true, stockCode);
    }

    private void initRecyclerViews() {
        rvBuy.setLayoutManager(new LinearLayoutManager(activity));
        rvSale.setLayoutManager(new LinearLayoutManager(activity));
    }



    private void initListeners() {
        // Refreshes reload without the loading dialog; onFinish ends the refresh animation.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshStockData();
            }
        });
        rgKLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each presenter is attached to this fragment, so its callbacks reach the view methods below.
     */
    private void createPresenters() {
        stockPresenter = new StockDetailPresenter();
        stockPresenter.attachView(this);
        tradePresenter = new EntrustPresenter();
        tradePresenter.attachView(this);
        optionalPresenter = new FavorStockPresenter();
        optionalPresenter.attachView(this);
    }

    private void releasePresenters() {
        if (stockPresenter != null) {
            stockPresenter.detachView();
        }
        if (tradePresenter != null) {
            tradePresenter.detachView();
        }
        if (optionalPresenter != null) {
            optionalPresenter.detachView();
        }
    }

    /**
     * Passes false, so a pull-to-refresh shows only the refresh header and no loading dialog.
     */
    private void refreshStockData() {
        loadStock(false, stockCode);
    }

    /**
     * Needs stockPresenter from createPresenters; the result arrives in onStockDetail.
     */
    private void loadStock(boolean isShowLoading, String stockCode) {
        stockPresenter.loadStockDetail(isShowLoading, stockCode);
    }

    /**
     * 显示购卖股票确认对话
     */
    private void showBuySaleConfirm(final String name, final String code, final String price, final int entrustBs) {
        // The dialog shows the current tradeVolume field. On RESULT_OK, submitTrade sends the same
        // code, price and type that the dialog displayed.
        BuySaleStockConfirmDialog confirmDlg = BuySaleStockConfirmDialog.newInstance(1004, entrustBs, code, name, price, tradeVolume);
        confirmDlg.show(getChildFragmentManager(), "");
        confirmDlg.setListener(new ItemCallback<BaseModel>() {
            @Override
            public void onItem(int requestCode, int resultCode, int index, BaseModel data) {
                if (resultCode == Activity.RESULT_OK) {
                    submitTrade(code, price, entrustBs);
                }
            }
        });
    }


    /**
     * 显示添加自选股确认对话
     */
    private void showAddOptionalDialog(final String code) {
        // Request code 1; only RESULT_OK triggers the add request.
        CommonDialog confirmDialog = CommonDialog.newInstance(1, "您确定要添加此股到自选股中吗？");
        confirmDialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int resultCode, int position, Object data) {
                // The outcome of adding the favorite is reported through onAddFavorResult.
                if (resultCode == Activity.RESULT_OK) {
                    optionalPresenter.addFavorStock(code);
                }
            }
        });
        confirmDialog.show(getChildFragmentManager(), "");
    }

    /**
     * 提交交易
     */
    private void submitTrade(String code, String price, int type) {
        // tradeVolume is read from the field at submit time. The outcome arrives in
        // onEntrustResult.
        tradePresenter.applyEntrust(klineType, type, code, price, tradeVolume);
    }

    /**
     * This screen only adds favorites, so nothing is done on a remove result.
     */
    @Override
    public void onRemoveFavorResult(boolean isSuccess, int errorCode, String msg) {

    }

    @Override
    public void onAddFavorResult(boolean isSuccess, int errorCode, String msg) {
        // A non-empty server message wins over the fixed success or failure text.
        if (TextUtils.isEmpty(msg)) {
            showToast(isSuccess ? "已添加到自选股" : "添加到自选股失败");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, String message) {
        // Shows the presenter's message as is, for success and failure alike.
        showToast(message);
    }
    /**
     * Rebuilds the view from one detail response; a null result leaves the screen as it was.
     */
    public void bindStockDetail(GetStockDetailResponse data) {
        stock = data.getResult();
        if (stock != null) {
            // Clearing first means a refresh replaces the five levels instead of appending to
            // them.
            sellList.clear();
            buyList.clear();
            // The sell list runs from level 5 down to level 1, and the buy list from level 1 to
            // level 5.
            StockBuySell sell5 = new StockBuySell("卖5", stock.getSell5Price(), stock.getSell5Count());
            StockBuySell sell4 = new StockBuySell("卖4", stock.getSell4Price(), stock.getSell4Count());
            StockBuySell sell3 = new StockBuySell("卖3", stock.getSell3Price(), stock.getSell3Count());
            StockBuySell sell2 = new StockBuySell("卖2", stock.getSell2Price(), stock.getSell2Count());
            StockBuySell sell1 = new StockBuySell("卖1", stock.getSell1Price(), stock.getSell1Count());
            sellList.add(sell5);
            sellList.add(sell4);
            sellList.add(sell3);
            sellList.add(sell2);
            sellList.add(sell1);
            sellAdapter.setData(sellList);
            sellAdapter.notifyDataSetChanged();

            StockBuySell buy1 = new StockBuySell("买1", stock.getBuy1Price(), stock.getBuy1Count());
            StockBuySell buy2 = new StockBuySell("买2", stock.getBuy2Price(), stock.getBuy2Count());
            StockBuySell buy3 = new StockBuySell("买3", stock.getBuy3Price(), stock.getBuy3Count());
            StockBuySell buy4 = new StockBuySell("买4", stock.getBuy4Price(), stock.getBuy4Count());
            StockBuySell buy5 = new StockBuySell("买5", stock.getBuy5Price(), stock.getBuy5Count());
            buyList.add(buy1);
            buyList.add(buy2);
            buyList.add(buy3);
            buyList.add(buy4);
            buyList.add(buy5);
            buyAdapter.setData(buyList);
            buyAdapter.notifyDataSetChanged();

            stockName = stock.getName();
            // String concatenation of the double, e.g. 10.5 becomes "10.5"; this is the price used
            // by the buy and sell dialogs.
            tradePrice = stock.getCurrentPrice() + "";
            // Change and percent against the previous close, as the trading screen computes them.
            // For example, current 10.5 and close 10.0 give a change of 0.5 and 5.00%.
            double profitLoss = stock.getCurrentPrice() - stock.getClosePrice();
            // This is double arithmetic, so a close price of 0 gives Infinity or NaN instead of
            // throwing.
            double profitLossPercent = profitLoss * 100f / stock.getClosePrice();

            // 设置涨跌颜色
            tvPrice.setText(stock.getCurrentPrice() + "");
            tvProfitLoss.setText(NumberKit.format(profitLoss, 2));
            tvProfitLossPercent.setText(NumberKit.format(profitLossPercent, 2) + "%");
            // No change counts as a fall, so a flat price is shown in the fall color.
            if (profitLoss <= 0) {
                // 跌
                tvPrice.setTextColor(fallColor);
                tvProfitLoss.setTextColor(fallColor);
                tvProfitLossPercent.setTextColor(fallColor);
            } else {
                //涨
                tvPrice.setTextColor(riseColor);
                tvProfitLoss.setTextColor(riseColor);
                tvProfitLossPercent.setTextColor(riseColor);
            }
            tvClosingPrice.setText(stock.getClosePrice() + "");
            tvOpeningPrice.setText(stock.getOpenPrice() + "");
            tvMaxPrice.setText(stock.getMaxPrice() + "");
            tvMinPrice.setText(stock.getMinPrice() + "");
            //股票成交量
            double volume = stock.getDealCount();
            //股票成交金额
            double amount = stock.getDealMoney();
            // Volume and amount share the same unit scaling in setAmountText.
            setAmountText(tvTradingVolume, volume);
            setAmountText(tvTradingAmount, amount);

            tvTurnoverRate.setText("%");
            tvPriceEarningRatio.setText("0");
            // 刷新股票名称
            EventBus.getDefault().post(new TextItem(stockName));
        }
    }

    /**
     * Picks the largest unit the value reaches and scales down to it. For example, 123,456,789
     * becomes about 1.23 with 亿, 25,000,000 becomes about 2.5 with 千万, and 9,999 or any negative
     * value keeps no unit.
     */
    private void setAmountText(TextView tvAmount, double amount) {
        String unit = "";
        if (amount >= 100000000) {
            // ¥ 100,000,000
            amount /= 100000000;
            unit = "亿";
        } else if (amount >= 1e7) {
            // ¥ 10,000,000
            amount /= 1e7;
            unit = "千万";
        } else if (amount >= 1e6) {
            // ¥ 1,000,000
            amount /= 1e6;
            unit = "百万";
        } else if (amount >= 10000) {
            // ¥ 10,000
            amount /= 10000;
            unit = "万";
        }

        // The scaled value is formatted to 2 decimals by NumberKit before the unit is appended.
        tvAmount.setText(NumberKit.format(amount, 2) + unit);

    }

    @Override
    public void onStockDetail(boolean isSuccess, int errorCode, String message, GetStockDetailResponse data) {
        // Failures are not bound here, so the last successful quote stays visible; their message
        // is shown.
        if (isSuccess) {
            bindStockDetail(data);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onEntrustResult(boolean isSuccess, int errorCode, String message) {
        // The trade result is only shown as a toast; the quote is not reloaded.
        showToast(message);
    }

    @Override
    public void onFinish() {
        // Ends both the refresh and load-more states, whichever one is active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.ll_buy, R.id.ll_sale, R.id.ll_optional})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Buy and sale both pass the current tradePrice and stockName, buy as type 0 and sale as
            // 1. stockName is null and tradePrice "0" until the first successful detail response.
            case R.id.ll_buy:
                showBuySaleConfirm(stockName, stockCode, tradePrice, tradeType);
                break;
            case R.id.ll_sale:
                showBuySaleConfirm(stockName, stockCode, tradePrice, 1);
                break;
            // The code is added to favorites only after the user confirms the dialog.
            case R.id.ll_optional:
                showAddOptionalDialog(stockCode);
                break;
        }
    }

}
