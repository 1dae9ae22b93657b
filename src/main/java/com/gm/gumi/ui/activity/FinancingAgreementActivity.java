/*
 * Shows one financing contract, chosen by the "id" intent extra. While the screen is at least
 * started, a Handler chain polls the contract's latest figures, waiting 500 ms after a failed
 * answer and 3000 ms after a good one. Each good answer fills the text views and the pie chart. It
 * also copies current prices onto the holding rows, matched by stock code. The holdings list loads
 * once at start and again on pull-to-refresh. Buy and sell open the trading screen. The
 * more-operation popup opens confirm dialogs whose request codes onItem turns into trade presenter
 * calls, and the results come back as toasts.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ItemDivider;
import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.adapter.UserHoldingStockAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.ContractLatestInfo;
import com.gm.gumi.model.entity.PieDataEntity;
import com.gm.gumi.model.entity.UserHoldingStock;
import com.gm.gumi.model.response.CommonListResponse;
import com.gm.gumi.model.response.GetContractLatestInfoResponse;
import com.gm.gumi.model.response.GetUserHoldingStockResponse;
import com.gm.gumi.presenter.ContractInfoPresenter;
import com.gm.gumi.presenter.ContractTradePresenter;
import com.gm.gumi.presenter.HoldingStockPresenter;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.ui.dialog.RemarginDialog;
import com.gm.gumi.view.ContractLatestView;
import com.gm.gumi.view.CouponListView;
import com.gm.gumi.view.HoldingStocksView;
import com.gm.gumi.widget.FinancingPopup;
import com.gm.gumi.widget.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters at once, as the callback for its own confirm dialogs, and
 * as the listener for the more-operation popup.
 */
public class FinancingAgreementActivity extends BaseMvpActivity
        implements
        ContractLatestView, CouponListView, HoldingStocksView,
        ItemCallback<String>,
        FinancingPopup.OnSelectListener {

    @BindView(R.id.tv_times)
    TextView tvTimes;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_days)
    TextView tvDays;

    @BindView(R.id.tv_trade_quary)
    TextView tvTradeQuary;

    @BindView(R.id.tv_financing_amount)
    TextView tvFinancingAmount;

    @BindView(R.id.tv_frozen_amount)
    TextView tvFrozenAmount;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.pc_chart)
    PieChart pcChart;

    @BindView(R.id.tv_profit_loss)
    TextView tvProfitLoss;

    @BindView(R.id.tv_profit_loss_percent)
    TextView tvProfitLossPercent;

    @BindView(R.id.tv_profit_loss_percent_symbol)
    TextView tvProfitLossPercentSymbol;

    @BindView(R.id.tv_agreement_amount)
    TextView tvAgreementAmount;

    @BindView(R.id.tv_usalbe_balance)
    TextView tvUsalbeBalance;

    @BindView(R.id.tv_take_a_position_value)
    TextView tvTakeAPositionValue;

    @BindView(R.id.tv_lose_warn_line)
    TextView tvLoseWarnLine;

    @BindView(R.id.tv_lose_sell_line)
    TextView tvLoseSellLine;

    @BindView(R.id.tv_application_amount)
    TextView tvApplicationAmount;

    @BindView(R.id.tv_cash_deposit)
    TextView tvCashDeposit;

    @BindView(R.id.tv_manage_fee)
    TextView tvManageFee;

    @BindView(R.id.tv_profit_distribution)
    TextView tvProfitDistribution;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_my_stock)
    RecyclerView rvMyStock;

    @BindView(R.id.btn_buy)
    Button btnBuy;

    @BindView(R.id.btn_sell)
    Button btnSell;

    @BindView(R.id.tv_more_operation)
    TextView tvMoreOperation;

    /**
     * Built on first tap and then reused, so the listener is set only once.
     */
    private FinancingPopup moreOperationPopup = null;

    private Intent intent;
    /**
     * Comes from the "tag" extra with a default of 2; only the value 2 enables buying, selling and
     * the popup.
     */
    private int tag;
    /**
     * Set to -1 when the extra is missing; every presenter call and every screen opened from here
     * is sent this id.
     */
    private int contractId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_financing_agreement;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    /**
     * All three are created and attached in initPresenters and detached in onDestroy.
     */
    private ContractTradePresenter tradePresenter;
    private ContractInfoPresenter contractPresenter;
    private HoldingStockPresenter holdingPresenter;



    /**
     * Drops every pending poll so contractLoader cannot run after destruction, then detaches the
     * presenters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(handler != null){
            handler.removeCallbacks(contractLoader);
            handler.removeCallbacksAndMessages(null);
        }

        detachPresenters();
    }

    /**
     * Stops the poll chain while the screen is hidden; scheduleContractLoad also refuses to post
     * below STARTED, so a late answer cannot restart it.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(handler != null){
            handler.removeCallbacks(contractLoader);
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Restarts polling right after resume; the chain then keeps itself going through
     * onContractLatest.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(handler != null){
          scheduleContractLoad(0);
        }
    }

    /**
     * Starts from the "amount" extra and is replaced by the usable money of each good poll;
     * openTrading passes it on.
     */
    private double amount;

    private int greenColor;
    private int orangeColor;
    /**
     * The same list instance given to the chart in initData; each good poll clears and refills it.
     */
    private List<PieDataEntity> pieData;
    /**
     * Indexes 0 to 3 follow the slice order in onContractLatest: usable balance, position value,
     * warn line, close line.
     */
    private int[] pieColors = {
            0xFF330000, 0xFFFE0000,
            0xFFFF7F00, 0xFF67799F,
    };

    /**
     * Latest price entries from the last good poll; merged into holdingStocks whenever either list
     * changes.
     */
    private List<ContractLatestInfo.Stock> stocks;

    private List<UserHoldingStock> holdingStocks;

    /**
     * Passed to the presenter on every poll; it becomes false after the first answer, whether or
     * not it succeeded.
     */
    private boolean firstLoad = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.financing_agreement);

        // The views and the refresh listener are set up before presenters attach, and presenters
        // attach before loadHoldingStocks uses holdingPresenter.
        initRecyclerView();

        initRefreshLayout();

        initPresenters();

        intent = getIntent();
        try {
            // Missing extras fall back to id -1, amount 0 and tag 2; any exception here is ignored
            // and the current values are kept.
            contractId = intent.getIntExtra("id", -1);
            amount = intent.getDoubleExtra("amount", 0);
            tag = intent.getIntExtra("tag", 2);
        } catch (Exception e) {

        }

        // Buy, sell and more operations are only enabled for tag 2
        btnBuy.setEnabled(tag == 2);
        btnSell.setEnabled(tag == 2);
        tvMoreOperation.setEnabled(tag == 2);

        loadHoldingStocks();

        greenColor = ContextCompat.getColor(this, R.color.green);
        orangeColor = ContextCompat.getColor(this, R.color.orange);

        pieData = new ArrayList<>();
        // The chart is given -90 degrees as its start angle and the shared pieData list, which is
        // still empty until the first poll.
        pcChart.setStartAngle(-90f);

        pcChart.setDataList(pieData);

        holdingStocks = new ArrayList<>();
        stocks = new ArrayList<>();

        stockAdapter = new UserHoldingStockAdapter(activity);
        rvMyStock.setAdapter(stockAdapter);

    }

    private void initPresenters() {
        tradePresenter = new ContractTradePresenter();
        tradePresenter.attachView(this);

        contractPresenter = new ContractInfoPresenter();
        contractPresenter.attachView(this);

        holdingPresenter = new HoldingStockPresenter();
        holdingPresenter.attachView(this);
    }

    private void detachPresenters() {
        if (tradePresenter != null) {
            tradePresenter.detachView();
        }

        if (contractPresenter != null) {
            contractPresenter.detachView();
        }

        if (holdingPresenter != null) {
            holdingPresenter.detachView();
        }
    }

    protected void initRecyclerView() {
        ItemDivider itemDecoration = new ItemDivider(this, LinearLayoutManager.VERTICAL);
        rvMyStock.addItemDecoration(itemDecoration);
        rvMyStock.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Pull-to-refresh reloads only the holdings; the contract figures keep updating through the
     * timed poll.
     */
    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadHoldingStocks();
            }
        });
    }

    // 加载持仓股票
    private void loadHoldingStocks() {
        // One request for the contract's holdings with the arguments 1 and 10000; the answer
        // replaces holdingStocks as a whole.
        holdingPresenter.loadHoldingStocks(
                1,
                10000,
                contractId
        );
    }

    /**
     * Created while the activity is built on the main thread, so the posted runnable runs there
     * and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * A single instance, so removeCallbacks can find and replace the pending poll.
     */
    private Runnable contractLoader = new Runnable() {
        @Override
        public void run() {
            loadContractInfo();
        }
    };

    private void scheduleContractLoad(long delay) {
        // With a delay of 0, the load still runs on a later pass of the main loop, not inside this
        // call. A pending poll is replaced, so a late answer and onResume keep one chain, and an
        // answer arriving after onStop schedules nothing; onResume starts the chain again.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            handler.removeCallbacks(contractLoader);
            handler.postDelayed(contractLoader, delay);
        }
    }

    // 加载合约信息
    private void loadContractInfo() {
        // The answer arrives in onContractLatest, which schedules the next call; the chain goes on
        // only through that callback.
        contractPresenter.loadLatestInfo(
                firstLoad, contractId);
    }

    @OnClick({
            R.id.tv_trade_quary,
            R.id.btn_buy,
            R.id.btn_sell,
            R.id.tv_more_operation,
    })
    public void onViewClicked(View view) {
        // Each bound view is told apart by its id, since all four share this handler.
        switch (view.getId()) {
            case R.id.tv_trade_quary:
                openTradeQuery();
                break;
            case R.id.btn_buy:
                openTrading(0);
                break;
            case R.id.btn_sell:
                openTrading(1);
                break;
            case R.id.tv_more_operation:
                showMoreOperation();
                break;
            default:

                break;
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (show)
            showLoading("");
        else
            hideLoading();
    }

    /**
     * The success flag is not checked; a null result leaves the list and adapter unchanged.
     */
    @Override
    public void onUserHoldingStocks(
            boolean success,
            int code, String msg,
            GetUserHoldingStockResponse rsp) {

        CommonListResponse.ResultBean<UserHoldingStock> result = rsp.getResult();
        if (result != null) {
            holdingStocks = result.getData();
            // Prices from the last poll are copied in at once, so new rows do not wait up to 3
            // seconds for the next answer.
            mergeStockPrices(holdingStocks, stocks);
            stockAdapter.setData(holdingStocks);
            stockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContractLatest(
            boolean success, int code, String msg,
            GetContractLatestInfoResponse rsp) {
        // Scheduling comes before any parsing, so the next poll is already queued when the fields
        // below are filled.
        firstLoad = false;
        // The next poll comes after 500 ms when success is false, and after 3000 ms
        // otherwise.
        if (!success) {
            scheduleContractLoad(500);
        } else {
            scheduleContractLoad(3000);

            ContractLatestInfo result = rsp.getResult();
            if (result != null) {

                String strUsableBalance =  result.getUsableMoney();

                // Thousands separators are stripped before parsing, e.g. "12,345.60" becomes
                // 12345.6.
                this.amount = Double.parseDouble(strUsableBalance.replaceAll(",", ""));

                tvTimes.setText(result.getName());
                tvNumber.setText(String.format("(%d)", result.getId()));

                tvFinancingAmount.setText(String.format("总操盘资金：%s元", result.getStartMoney()));
                tvDate.setText(String.format("%s~%s", result.getStartDate(), result.getEndDate()));

                String strProfit = result.getProfit();
                double profit = Double.parseDouble(strProfit.replaceAll(",", ""));
                // Zero counts as a gain: "1,200.00" shows as "+1,200.00" in orange, while "-35.50"
                // keeps its own minus sign and turns green.
                if (profit >= 0) {
                    tvProfitLoss.setText(String.format("+%s", result.getProfit()));
                    tvProfitLoss.setTextColor(orangeColor);
                    tvProfitLossPercent.setTextColor(orangeColor);
                    tvProfitLossPercentSymbol.setTextColor(orangeColor);
                } else {
                    tvProfitLoss.setText(result.getProfit());
                    tvProfitLoss.setTextColor(greenColor);
                    tvProfitLossPercent.setTextColor(greenColor);
                    tvProfitLossPercentSymbol.setTextColor(greenColor);
                }

                tvProfitLossPercent.setText(NumberKit.format(result.getProfitPercent(), 2));
                tvAgreementAmount.setText(String.format(getString(R.string.agreement_amount), result.getTotalAsset()));
                tvUsalbeBalance.setText(String.format(getString(R.string.usable_balance), result.getUsableMoney()));
                tvFrozenAmount.setText(String.format(getString(R.string.frozen_amount_in_a_contract), result.getFrozenMoney()));
                tvTakeAPositionValue.setText(String.format(getString(R.string.take_a_position_value), result.getMarketValue()));
                tvLoseWarnLine.setText(String.format(getString(R.string.lose_warn_line), result.getWarnLineMoney()));
                tvLoseSellLine.setText(String.format(getString(R.string.lose_sell_line), result.getCloseLineMoney()));
                // %S upper-cases its argument; for a plain number that changes nothing.
                tvApplicationAmount.setText(String.format("申请额：%S", result.getBorrowMoney()));
                tvCashDeposit.setText(String.format("保证金：%S", result.getDepositMoney()));

                double userProfitRate = result.getUserProfitRate();
                // This compares the double exactly, so only a rate of exactly 100.0 gets the
                // whole-profit text; any other rate shows as a two-decimal percentage.
                if (userProfitRate == 100.0) {
                    tvProfitDistribution.setText("利益分配：盈利全归您");
                } else {
                    tvProfitDistribution.setText("利益分配：您占" + NumberKit.format(userProfitRate, 2) + "%");
                }

                String strBalanceMoney = result.getBalanceMoney();
                double balanceMoney = Double.parseDouble(strBalanceMoney.replaceAll(",", ""));

                String strMarketValue = result.getMarketValue();
                double marketValue = Double.parseDouble(strMarketValue.replaceAll(",", ""));

                String strWarnLineMoney = result.getWarnLineMoney();
                double warnLineMoney = Double.parseDouble(strWarnLineMoney.replaceAll(",", ""));

                String strCloseLineMoney = result.getCloseLineMoney();
                double closeLineMoney = Double.parseDouble(strCloseLineMoney.replaceAll(",", ""));

                // Clearing first keeps the chart at four slices; each one takes its color from
                // pieColors at the same index.
                pieData.clear();
                PieDataEntity usableBalance = new PieDataEntity(
                        getString(R.string.usable_balance), balanceMoney, pieColors[0]);
                pieData.add(usableBalance);

                PieDataEntity takeAPositionValue = new PieDataEntity(
                        getString(R.string.take_a_position_value), marketValue, pieColors[1]);
                pieData.add(takeAPositionValue);

                PieDataEntity loseWarnLine = new PieDataEntity(
                        getString(R.string.lose_warn_line), warnLineMoney, pieColors[2]);
                pieData.add(loseWarnLine);

                PieDataEntity loseSellLine = new PieDataEntity(
                        getString(R.string.lose_sell_line), closeLineMoney, pieColors[3]);
                pieData.add(loseSellLine);

                // The refilled list is handed to the chart again, so it receives the new values.
                pcChart.setDataList(pieData);

                String interestPaid = result.getInterestPaid();

                // A charge type of 1 shows the fee per day; any other value shows it per month.
                if(result.getChargeType() == 1){
                    tvManageFee.setText(String.format("管理费：%s元/天", interestPaid));
                }else {
                    tvManageFee.setText(String.format("管理费：%s元/月", interestPaid));
                }


                // The holdings keep their rows; only price and market value are refreshed from
                // these entries before the list redraws.
                this.stocks = result.getStocks();

                mergeStockPrices(holdingStocks, this.stocks);

                stockAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Checks every price entry against every holding row by stock code. For example, a price entry
     * for code 600000 updates each holding with that code, and a holding with no match keeps its
     * old price. If two entries share a code, the later one wins. When either list is null or
     * empty nothing is copied, but the adapter is still notified.
     */
    private void mergeStockPrices(
            List<UserHoldingStock> holdingStocks,
            List<ContractLatestInfo.Stock> stocks) {
        if (stocks != null && !stocks.isEmpty() && holdingStocks != null && !holdingStocks.isEmpty()) {
            for(ContractLatestInfo.Stock stock : stocks){
                for( UserHoldingStock holding : holdingStocks){
                    if(stock.getStockCode().equals(holding.getStockCode())){
                        holding.setCurrentPrice(stock.getCurrentPrice());
                        holding.setMarketValue(stock.getMarketValue());
                    }
                }
            }
        }

        stockAdapter.notifyDataSetChanged();

    }

    private UserHoldingStockAdapter stockAdapter;

    /**
     * Reports the profit withdrawal result; a non-empty server message is shown in preference to
     * the fixed success or failure text.
     */
    @Override
    public void onResult(boolean success, int code, String msg) {
        showToast(TextUtils.isEmpty(msg) ? (success ? "利润提取成功" : "利润提取失败") : msg);
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request.
     */
    @Override
    public void onFinish() {
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCloseContractResult(boolean success, int code, String msg) {
        if (success) {
            showToast(TextUtils.isEmpty(msg) ? "结算申请成功" : msg);
        } else {
            showToast(TextUtils.isEmpty(msg) ? "结算失败" : msg);
        }
    }

    @Override
    public void onRemarginResult(boolean success, int code, String msg) {
        if (success) {
            showToast(TextUtils.isEmpty(msg) ? "保证金追加成功" : msg);
        } else {
            showToast(TextUtils.isEmpty(msg) ? "保证金追加失败" : msg);
        }
    }


    private void showMoreOperation() {
        if (moreOperationPopup == null) {
            moreOperationPopup = FinancingPopup.getInstance(this);
            moreOperationPopup.setOnSelectListener(this);
        }
        // Anchored to the more-operation view.
        moreOperationPopup.show(tvMoreOperation);
    }

    /**
     * 1 asks to withdraw profit, 2 asks to add margin, 3 asks to settle; any other value does
     * nothing.
     */
    @Override
    public void onSelect(int sel) {
        switch (sel) {
            case 1:
                showProfitWithdrawDialog();
                break;
            case 2:
                // 再保证金
                showRemarginDialog();
                break;
            case 3:
                // 结算申请
                showSettlementDialog();
                // 弹出确定对话框
                break;
            default:
                break;
        }
    }

    private void openTradeQuery() {
        Bundle args = new Bundle();
        args.putInt("id", contractId);
        startActivity(TradeQueryActivity.class, args);
    }

    /**
     * This parameter hides the field of the same name: 0 is sent for buy and 1 for sell, along
     * with the contract id and the latest usable amount.
     */
    private void openTrading(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("id", contractId);
        args.putDouble("amount",amount);
        startActivity(MyTradingActivity.class, args);
    }

    private void showRemarginDialog() {
        // 1003, 1009 and 1010 are request codes echoed back to onItem, so they must match
        // the cases there.
        RemarginDialog risk = RemarginDialog.newInstance(1003);
        risk.setCallback(this);
        risk.show(getSupportFragmentManager(), "");
    }

    private void showProfitWithdrawDialog() {
        CommonDialog cd = CommonDialog.newInstance(1009, "您确定要提取利润吗？");
        cd.setCallback(this);
        cd.show(getSupportFragmentManager(), "");
    }

    private void showSettlementDialog() {
        CommonDialog cd = CommonDialog.newInstance(1010, "您确定要申请结算吗？");
        cd.setCallback(this);
        cd.show(getSupportFragmentManager(), "");
    }

    /**
     * Only RESULT_OK leads to a presenter call; a cancelled dialog does nothing. The request code
     * decides the action.
     */
    @Override
    public void onItem(int request, int result, int tag, String data) {
        switch (request) {
            case 1009:
                if (result == Activity.RESULT_OK) {
                    tradePresenter.extractProfit(contractId);
                }
                break;
            case 1010:
                if (result == Activity.RESULT_OK) {
                    // 结算申请
                    tradePresenter.closeContract(contractId);
                }
                break;
            case 1003:
                if (result == Activity.RESULT_OK) {
                    // 再保证金
                    tradePresenter.remargin(contractId, data);
                }
                break;
            default:
                break;
        }
    }


}
