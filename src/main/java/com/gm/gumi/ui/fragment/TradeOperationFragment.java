/*
 * Runs a buy-or-sell order form for one account. The trade type from the arguments picks the
 * colours, the button label and how the maximum quantity is found: usable funds over price for a
 * buy, or the holding's sellable amount for a sell. A stock code comes from typing, a holding row
 * or a favourite tile and becomes a quote request; bindStockDetail fills the five-level order book
 * and, when the code differs from lastStockCode, resets price, quantity and the daily limits.
 * Price and quantity edits flow through text watchers that keep maxQuantity, quantity and
 * tradeAmount in step, and the +/- buttons and fraction radios write back into those fields so the
 * same watchers run. While visible, a Handler loop polls contract info and the typed quote;
 * submitting validates the form, shows a confirmation dialog and sends the order only on an OK
 * result.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.OptionalStockInAgreementAdapter;
import com.gm.gumi.adapter.StockAdapter;
import com.gm.gumi.adapter.UserHoldingStockAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.ContractLatestInfo;
import com.gm.gumi.model.entity.Stock;
import com.gm.gumi.model.entity.StockBuySell;
import com.gm.gumi.model.entity.UserHoldingStock;
import com.gm.gumi.model.response.CommonListResponse;
import com.gm.gumi.model.response.GetContractLatestInfoResponse;
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;
import com.gm.gumi.model.response.GetStockDetailResponse;
import com.gm.gumi.model.response.GetUserHoldingStockResponse;
import com.gm.gumi.presenter.ContractInfoPresenter;
import com.gm.gumi.presenter.EntrustPresenter;
import com.gm.gumi.presenter.FavorStocksPresenter;
import com.gm.gumi.presenter.HoldingStockPresenter;
import com.gm.gumi.presenter.StockDetailPresenter;
import com.gm.gumi.ui.dialog.BuySaleStockConfirmDialog;
import com.gm.gumi.view.ContractLatestView;
import com.gm.gumi.view.DataView;
import com.gm.gumi.view.FavorStocksView;
import com.gm.gumi.view.HoldingStocksView;
import com.gm.gumi.view.StockDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the five view interfaces so that one instance can be attached as the view of every
 * presenter made in createPresenters.
 */
public class TradeOperationFragment extends BaseFragment implements ContractLatestView, FavorStocksView, StockDetailView, DataView, HoldingStocksView {

    @BindView(R.id.rv_sale)
    RecyclerView rvSale;

    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    @BindView(R.id.rv_my_stock)
    RecyclerView rvMyStock;

    /**
     * Four-column grid of favourite stocks, filled only in buy mode because refreshData loads
     * favourites only when tradeType is 0.
     */
    @BindView(R.id.rv_user_optional_stock)
    RecyclerView rvUserOptionalStock;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profit_loss)
    TextView tvProfitLoss;
    @BindView(R.id.tv_profit_loss_percent)
    TextView tvProfitLossPercent;
    @BindView(R.id.tv_usable_trade_amount)
    TextView tvUsableTradeAmount;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_closing_price)
    TextView tvClosingPrice;
    @BindView(R.id.et_stock_number)
    EditText etStockNumber;
    @BindView(R.id.tv_opening_price)
    TextView tvOpeningPrice;
    @BindView(R.id.tv_limit_up_price)
    TextView tvLimitUpPrice;
    @BindView(R.id.tv_limit_down_price)
    TextView tvLimitDownPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    /**
     * Its text watcher recomputes maxQuantity for a buy, then quantity and tradeAmount, so every
     * setText on this field has those side effects.
     */
    @BindView(R.id.et_current_price)
    EditText etCurrentPrice;
    @BindView(R.id.iv_add_price)
    ImageView ivAddPrice;
    @BindView(R.id.iv_minus_price)
    ImageView ivMinusPrice;
    @BindView(R.id.tv_volume_of_trade)
    TextView tvVolumeOfTrade;
    @BindView(R.id.tv_maximum_of_buy)
    TextView tvMaximumOfBuy;
    @BindView(R.id.iv_add_quantity)
    ImageView ivAddQuantity;
    /**
     * Its text watcher is where quantity and tradeAmount follow the shown text; the +/- buttons,
     * fraction radios and quote handling all change quantity by writing here.
     */
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.iv_minus_quantity)
    ImageView ivMinusQuantity;
    @BindView(R.id.ll_number_line_one)
    LinearLayout llNumberLineOne;
    @BindView(R.id.ll_number_quantity)
    LinearLayout llNumberQuantity;
    @BindView(R.id.ll_stock_number)
    LinearLayout llStockNumber;
    /**
     * Shown or hidden by onFavorStocks according to whether the favourite adapter holds any items.
     */
    @BindView(R.id.ll_user_optional_stock)
    LinearLayout llUserOptionalStock;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 selects buy everywhere; the sell branches test for any other value, except
     * bindStockDetail, which reads the sellable amount only when this is 1.
     */
    private int tradeType = 0;
    /**
     * Falls back to -1 when the arguments lack it, and is passed to the holding, contract and
     * order requests.
     */
    private int accountId;

    /**
     * Five price levels, cleared and rebuilt by bindStockDetail on each quote and emptied by
     * clearStockDetail.
     */
    private List<StockBuySell> sellList;
    private List<StockBuySell> buyList;
    /**
     * Replaced as a whole by onUserHoldingStocks; findSellableAmount looks up sell limits here and
     * mergeHoldingPrices writes contract prices into its items.
     */
    private List<UserHoldingStock> holdingList;
    /**
     * Kept so that whichever of the holding and contract responses arrives second can still merge
     * the contract prices into the holdings.
     */
    private List<ContractLatestInfo.Stock> contractStockList;
    private List<GetCurrentUserFavorStocksResponse.ResultBean> favorStockList;
    private StockAdapter sellAdapter;
    private StockAdapter buyAdapter;
    private UserHoldingStockAdapter holdingAdapter;
    private OptionalStockInAgreementAdapter optionalAdapter;

    /**
     * The code whose per-stock fields were last loaded. It is empty until the first quote arrives,
     * and again once an empty quote has cleared them.
     */
    private String lastStockCode = "";
    /**
     * Reset to 1 by refreshData before each holdings request.
     */
    private int pageIndex = 1;
    /**
     * Share count mirrored from etQuantity. The divisor and +/- paths keep it in whole lots of
     * 100, but typed text is taken as it parses.
     */
    private int quantity = 0;
    /**
     * Order price used for tradeAmount and the buy maximum; set from the price field, a holding
     * click or a new stock's quote.
     */
    private double price = 0.0;
    private String priceText = "0";
    /**
     * Starts as the amount from the arguments and is replaced by each successful contract
     * response.
     */
    private double usableAmount = 0;
    private double closePrice = 0;
    private double currentPrice = 0;
    private double tradeAmount = 0;
    /**
     * Both limits are 10% either side of the previous close, rounded to two decimals, and bound
     * the price +/- buttons; they stay 0 until a first stock loads.
     */
    private double limitUpPrice = 0;
    private double limitDownPrice = 0;
    /**
     * For a buy, the whole lots of 100 that usableAmount pays for at price; for a sell, the
     * holding's sellable amount.
     */
    private int maxQuantity = 0;
    /**
     * The three colours are resolved once in initData and used to tint the stock header by price
     * movement.
     */
    private int greenColor;
    private int orangeColor;
    private int grayTextColor;
    /**
     * Null until a quote arrives and again after an empty one; while null, the fraction radios are
     * unchecked and submitOrder refuses to proceed.
     */
    private Stock stockDetail;
    private ContractInfoPresenter contractInfoPresenter;
    private EntrustPresenter orderPresenter;
    private StockDetailPresenter stockQuotePresenter;
    private HoldingStockPresenter holdingPresenter;
    private FavorStocksPresenter favorStockPresenter;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_one_second)
    RadioButton rbOneSecond;
    @BindView(R.id.rb_one_third)
    RadioButton rbOneThird;
    @BindView(R.id.rb_one_fourth)
    RadioButton rbOneFourth;
    @BindView(R.id.rg_trade_amount)
    RadioGroup rgTradeAmount;

    /**
     * Created with the looper of the thread that builds the fragment; it carries the polling loop.
     */
    private Handler handler = new Handler();

    /**
     * One polling tick. The next tick is not posted here but from onContractLatest: 3000 ms after
     * a successful response, 500 ms otherwise.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {//获取合同信息
            loadContractInfo(false);
            // Re-read on each tick so polling follows whatever code is in the field at that
            // moment.
            stockInput = etStockNumber.getText().toString().trim();//获取输入框输入的股票信息
            // Only a full six-character code is polled, which matches the automatic lookup in the
            // stock field's watcher.
            if (!TextUtils.isEmpty(stockInput) && stockInput.length() == 6) {//输入框输入的则更新行情信息
                requestStockQuote(false, stockInput);
            }
        }
    };
    // 输入框输入的股票
    private String stockInput;
    private String stockName;
    /**
     * The code the form works on; set by typing, list clicks and submitOrder, and replaced by the
     * quote's own code when bindStockDetail loads a new stock.
     */
    private String stockCode;

    /**
     * Gives the base class its presenter; the requests in this class go through the presenters
     * made in createPresenters instead.
     */
    @Override
    public StockDetailPresenter createPresenter() {
        return createStockQuotePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_buy_sell;
    }

    public StockDetailPresenter createStockQuotePresenter() {
        return new StockDetailPresenter();
    }

    /**
     * These keys must match the ones read in onCreate(Bundle). "tag" is the trade type (0 buy, anything else
     * sell), "id" the account, and "amount" the usable funds used for the maximum buy quantity.
     */
    public static TradeOperationFragment newInstance(int tradeType, int accountId, double amount) {
        // The keys written here are the ones onCreate reads back.
        TradeOperationFragment tradeOperationFragment = new TradeOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tradeType);
        bundle.putInt("id", accountId);
        bundle.putDouble("amount", amount);
        tradeOperationFragment.setArguments(bundle);
        return tradeOperationFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the arguments are missing or a key is absent, the defaults apply: buy, account -1 and
        // zero funds.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeType = arguments.getInt("tag", 0);
            accountId = arguments.getInt("id", -1);
            usableAmount = arguments.getDouble("amount", 0);
        }
        // Presenters are made here so they are attached before any view code issues a request.
        createPresenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first and then posting with no delay leaves a single pending tick, so repeated
        // resumes do not stack parallel loops.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            scheduleRefresh(0);
        }
    }

    // 隐藏时停止定时刷新，重新显示时立即刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
                // removeCallbacksAndMessages(null) also drops anything else posted on this
                // handler, which stops the polling chain while hidden.
                handler.removeCallbacksAndMessages(null);
            }
        } else if (handler != null) {
            // Becoming visible again polls at once rather than waiting for the next 3000 ms step.
            handler.removeCallbacks(refreshRunnable);
            scheduleRefresh(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops with the fragment and is restarted by onResume.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of the five presenters attached in createPresenters is detached here.
        releasePresenters();
    }

    private void createPresenters() {
        stockQuotePresenter = new StockDetailPresenter();
        stockQuotePresenter.attachView(this);
        orderPresenter = new EntrustPresenter();
        orderPresenter.attachView(this);
        contractInfoPresenter = new ContractInfoPresenter();
        contractInfoPresenter.attachView(this);
        holdingPresenter = new HoldingStockPresenter();
        holdingPresenter.attachView(this);
        favorStockPresenter = new FavorStocksPresenter();
        favorStockPresenter.attachView(this);
    }

    private void releasePresenters() {
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
        if (stockQuotePresenter != null) {
            stockQuotePresenter.detachView();
        }
        if (contractInfoPresenter != null) {
            contractInfoPresenter.detachView();
        }
        if (holdingPresenter != null) {
            holdingPresenter.detachView();
        }
        if (favorStockPresenter != null) {
            favorStockPresenter.detachView();
        }
    }

    private void setupRecyclerViews() {
        rvBuy.setLayoutManager(new LinearLayoutManager(activity));
        rvSale.setLayoutManager(new LinearLayoutManager(activity));
        rvMyStock.setLayoutManager(new LinearLayoutManager(activity));
        // Scrolling is switched off in both directions so the favourite grid lays out inside the
        // page instead of scrolling on its own.
        rvUserOptionalStock.setLayoutManager(new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    /**
     * Must run after initData has created holdingAdapter and optionalAdapter, because it registers
     * click callbacks on both.
     */
    private void setupListeners() {
        etStockNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is handled; any other action returns false so the default
                // handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    stockInput = v.getText().toString().trim();//获取输入的股票代码
                    if (TextUtils.isEmpty(stockInput)) {
                        showToast("请输入股票代码");
                    } else if (stockInput.length() < 5) {
                        // A manual search accepts five or six characters, whereas the automatic
                        // lookup fires only at exactly six.
                        showToast("请输入5~6位股票代码");
                    } else {//手动搜索行情
                        stockCode = stockInput;
                        // A manual search is the one lookup that asks for the loading indicator.
                        requestStockQuote( true,stockInput);
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The search action counts as handled even when a toast rejects the input.
                    handled = true;
                }
                return handled;
            }
        });
        etStockNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//自动搜索行情
                String text = s.toString();
                // Also fires for the setText calls made by holding and favourite clicks, since
                // those write a code into this field.
                if (text.length() == 6) {
                    stockCode = text;
                    requestStockQuote(false, stockCode);
                }
            }
        });

        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // Empty text leaves quantity and tradeAmount as they were. For example, 300
                    // shares at 12.5 gives a tradeAmount of 3750.
                    quantity = Integer.parseInt(text);
                    // 交易额 = 委托数量 * 价格
                    tradeAmount = quantity * price;
                    showTradeVolume(tradeAmount);
                }
            }
        });
        etCurrentPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    price = NumberKit.parse(text);
                    if (price > 0 && tradeType == 0) {
                        // Rounds down to the whole lots of 100 shares that usableAmount can pay
                        // for. 10000 at 12.5 gives 800, /100 = 8 lots, so 800 shares. 10000 at 30
                        // gives 333.3, so 3 lots and 300 shares. A price of 0 or less keeps the
                        // previous value, and so does a sell, whose maximum is the holding's.
                        maxQuantity = (int) (usableAmount / price / 100);
                        maxQuantity = maxQuantity * 100;
                    }
                    // maxQuantity must be updated before fillQuantityByDivisor reads it, and
                    // quantity must be set before tradeAmount is computed below.
                    showMaxQuantity(maxQuantity);
                    // With no fraction checked, getSelectedDivisor returns 1, so a price edit
                    // refills quantity with the full maxQuantity.
                    fillQuantityByDivisor(getSelectedDivisor());
                    // 交易额 = 委托数量 * 价格
                    tradeAmount = quantity * price;
                    showTradeVolume(tradeAmount);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads holdings and, for a buy, favourites; the quote and
                // contract info come only from the polling loop.
                refreshData();
            }
        });
        rgTradeAmount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (stockDetail == null) {
                    // Before any quote has loaded, a tapped fraction is unchecked again, so
                    // quantity cannot be filled without a stock.
                    clearRadioChecks();
                } else {
                    switch (checkedId) {
                        case R.id.rb_all:
                            fillQuantityByDivisor(1);
                            break;
                        case R.id.rb_one_second:
                            fillQuantityByDivisor(2);
                            break;
                        case R.id.rb_one_third:
                            fillQuantityByDivisor(3);
                            break;
                        case R.id.rb_one_fourth:
                            fillQuantityByDivisor(4);
                            break;
                    }
                }
            }
        });
        // Choosing a holding takes its sellable amount as the maximum and its current price as the
        // order price before the quote returns.
        holdingAdapter.setRecItemClick(new RecyclerItemCallback<UserHoldingStock, UserHoldingStockAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, UserHoldingStock userHoldingStock, int tag, UserHoldingStockAdapter.ViewHolder holder) {
                stockCode = userHoldingStock.getStockCode();
                etStockNumber.setText(stockCode);
                maxQuantity = userHoldingStock.getSellableAmount();
                currentPrice = NumberKit.parse(userHoldingStock.getCurrentPrice());
                price = currentPrice;
                showMaxQuantity(maxQuantity);
                showCurrentPrice(currentPrice);
                // For a buy, this setText runs the price watcher, which replaces the sellable
                // amount just stored with the funds-based maximum at this price.
                etCurrentPrice.setText("" + currentPrice);
                requestStockQuote(false, stockCode);
            }

        });
        optionalAdapter.setRecItemClick(new RecyclerItemCallback<GetCurrentUserFavorStocksResponse.ResultBean, OptionalStockInAgreementAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, GetCurrentUserFavorStocksResponse.ResultBean stock, int tag, OptionalStockInAgreementAdapter.ViewHolder holder) {
                // Only the code is taken; price and quantity are filled when the quote arrives and
                // bindStockDetail treats it as a new stock.
                stockCode = stock.getStockCode();
                etStockNumber.setText(stockCode);
                requestStockQuote(false, stockCode);
            }
        });
    }

    private int getSelectedDivisor() {
        // Returns 1 when rb_all is checked or when nothing is checked, because
        // getCheckedRadioButtonId then matches no case.
        int divisor = 1;
        switch (rgTradeAmount.getCheckedRadioButtonId()) {
            case R.id.rb_one_second:
                divisor = 2;
                break;
            case R.id.rb_one_third:
                divisor = 3;
                break;
            case R.id.rb_one_fourth:
                divisor = 4;
                break;
        }
        return divisor;
    }

    private void fillQuantityByDivisor(int divisor) {
        // Integer division keeps the chosen share of the maximum in whole lots of 100.
        // maxQuantity 1000 with divisor 3 gives 1000/300 = 3, so quantity is 300. Divisor 4 on
        // 300 gives 0 lots, so quantity is 0. The setText below fires the etQuantity watcher,
        // which recomputes tradeAmount.
        if (maxQuantity / (100 * divisor) >= 1) {
            quantity = ((maxQuantity / (100 * divisor)) * 100);
        } else {
            quantity = 0;
        }

        etQuantity.setText("" + quantity);
    }

    private void clearRadioChecks() {
        // Each button is unchecked on its own, so the group ends with no selection.
        rbAll.setChecked(false);
        rbOneSecond.setChecked(false);
        rbOneThird.setChecked(false);
        rbOneFourth.setChecked(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPrice.setText("--");
        tvName.setText("--");
        tvProfitLoss.setText("--");
        tvProfitLossPercent.setText("--");
        showCurrentPrice(currentPrice);
        showMaxQuantity(0);
        showTradeVolume(0d);
        // A buy shows the usable funds and orange styling; any other type hides the funds,
        // relabels the button and uses blue.
        if (tradeType == 0) {
            showUsableAmount(usableAmount);
            tvUsableTradeAmount.setVisibility(View.VISIBLE);
            llStockNumber.setBackgroundResource(R.drawable.bg_orange_rect_empty);
            etQuantity.setBackgroundResource(R.drawable.bg_orange_top_bottom);
            etCurrentPrice.setBackgroundResource(R.drawable.bg_orange_top_bottom);
            btnBuy.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_orange_button_sel));
            ivAddPrice.setImageResource(R.drawable.icon_add_orange);
            ivAddQuantity.setImageResource(R.drawable.icon_add_orange);
            ivMinusPrice.setImageResource(R.drawable.icon_minus_orange);
            ivMinusQuantity.setImageResource(R.drawable.icon_minus_orange);
        } else {
            tvUsableTradeAmount.setVisibility(View.GONE);
            llStockNumber.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            etQuantity.setBackgroundResource(R.drawable.bg_blue_top_bottom);
            etCurrentPrice.setBackgroundResource(R.drawable.bg_blue_top_bottom);
            btnBuy.setText(R.string.sell);
            btnBuy.setBackgroundColor(ContextCompat.getColor(activity, R.color.blue));
            ivAddPrice.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            ivAddQuantity.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            ivMinusPrice.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            ivMinusQuantity.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            ivAddPrice.setBackgroundResource(R.drawable.bg_blue_rect_empty);
            ivAddPrice.setImageResource(R.drawable.icon_add_blue);
            ivAddQuantity.setImageResource(R.drawable.icon_add_blue);
            ivMinusPrice.setImageResource(R.drawable.icon_minus_blue);
            ivMinusQuantity.setImageResource(R.drawable.icon_minus_blue);
        }
        // Layout managers are set before the adapters below are attached.
        setupRecyclerViews();
        // The lists are created before any quote or holdings response can arrive, since
        // bindStockDetail and clearStockDetail clear them in place.
        sellList = new ArrayList<>();
        buyList = new ArrayList<>();
        holdingList = new ArrayList<>();
        contractStockList = new ArrayList<>();
        // The two order-book adapters are built with different mode values for buy and for sell.
        if (tradeType == 0) {
            sellAdapter = new StockAdapter(activity, 1);
            buyAdapter = new StockAdapter(activity, 2);
        } else {
            sellAdapter = new StockAdapter(activity, 4);
            buyAdapter = new StockAdapter(activity, 3);
        }
        holdingAdapter = new UserHoldingStockAdapter(activity);
        rvSale.setAdapter(sellAdapter);
        rvBuy.setAdapter(buyAdapter);
        rvMyStock.setAdapter(holdingAdapter);
        optionalAdapter = new OptionalStockInAgreementAdapter(activity);
        rvUserOptionalStock.setAdapter(optionalAdapter);

        greenColor = ContextCompat.getColor(activity, R.color.green);
        orangeColor = ContextCompat.getColor(activity, R.color.orange);
        grayTextColor = ContextCompat.getColor(activity, R.color.text_two);
        // Listeners come after the adapters exist; refreshData then loads the lists, while polling
        // starts from onResume.
        setupListeners();
        refreshData();
    }

    private void showUsableAmount(double amount) {
        // Formats the amount with the funds string resource; called again each time a contract
        // response updates usableAmount.
        tvUsableTradeAmount.setText(String.format(getString(R.string.usable_trade_amount_format), amount));
    }

    @OnClick({R.id.btn_buy, R.id.iv_minus_price, R.id.iv_add_price, R.id.iv_minus_quantity, R.id.iv_add_quantity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy://下单
                submitOrder();
                break;
            case R.id.iv_minus_price://减价格
                // The price is re-read from the field, so a typed value is the base for the step.
                priceText = etCurrentPrice.getText().toString().trim();
                price = NumberKit.parse(priceText);
                // Steps down by 0.01 only if the result stays at or above the lower limit.
                // Example: limit 9.00 and price 9.05 gives 9.04, while price 9.00 is refused.
                if (price - 0.01 >= limitDownPrice) {
                    price = price - 0.01;
                } else {
                    showToast("不能小于跌停价");
                }
                // Runs on both branches, so the field is always rewritten to two decimals and the
                // price watcher recalculates maxQuantity and quantity.
                etCurrentPrice.setText(NumberKit.format(price, 2));
                break;
            case R.id.iv_add_price://加价格
                priceText = etCurrentPrice.getText().toString().trim();
                price = NumberKit.parse(priceText);
                // The test uses the price before the step. With a limit of 11.00, 10.99 rises to
                // 11.00, and at 11.00 the raise is refused.
                if (price >= limitUpPrice) {
                    showToast("不能大于涨停价");
                } else {
                    price += 0.01;
                }
                etCurrentPrice.setText(NumberKit.format(price, 2));
                break;
            case R.id.iv_minus_quantity://减数量
                // Quantity moves in lots of 100. Raising is refused once quantity reaches
                // maxQuantity.
                if (quantity - 100 <= 0) {
                    showToast("已达到最小数量");
                } else {
                    quantity -= 100;
                    etQuantity.setText("" + quantity);
                }
                break;
            case R.id.iv_add_quantity://加数量
                // Example: with maxQuantity 800, quantity 700 rises to 800, and then further taps
                // are refused.
                if (quantity >= maxQuantity) {
                    showToast("已达到最大数量");
                } else {
                    quantity += 100;
                    etQuantity.setText("" + quantity);
                }
                break;
        }

    }

    /**
     * 显示委托现价
     */
    private void showCurrentPrice(double value) {
        // Formats the value with the current-price string resource; used at start-up and on each
        // quote.
        String format = getString(R.string.current_price_format);
        tvCurrentPrice.setText(String.format(format, value));
    }

    private void showTradeVolume(double value) {
        // 交易额
        String format = getString(R.string.volume_of_trade_format);
        // tvVolumeOfTrade shows the value formatted by the trade-amount string resource.
        tvVolumeOfTrade.setText(String.format(format, value));
    }

    /**
     * 显示最大数量
     */
    private void showMaxQuantity(int value) {
        String format;
        // Only the label differs by trade type; the value is whatever maxQuantity the caller
        // passes.
        if (tradeType == 0) {
            format = getString(R.string.max_buyable_quantity_format);
        } else {
            format = getString(R.string.max_sellable_quantity_format);
        }
        tvMaximumOfBuy.setText(String.format(format, value));
    }

    /**
     * 刷新整个页面
     */
    private void refreshData() {
        // Always reloads from the first page, so a refresh replaces rather than extends the
        // holdings list.
        pageIndex = 1;
        loadStockList(pageIndex);//加载持仓列表
        if (tradeType == 0) {
            loadOptionalStocks();//加载当前用户选择的自选股列表
        }
    }

    private void scheduleRefresh(long delay) {
        // Posts without removing earlier tick posts; onResume and onHiddenChanged remove them
        // first to keep a single tick pending.
        handler.postDelayed(refreshRunnable, delay);
    }

    private void loadStockList(int pageIndex) {
        // Asks for the given page with a page size of 10000 for this account.
        holdingPresenter.loadHoldingStocks(pageIndex, 10000, accountId);//加载持仓股票信息
    }

    private void loadContractInfo(boolean showLoading) {
        contractInfoPresenter.loadLatestInfo(showLoading, accountId);//加载合同信息
    }

    private void loadOptionalStocks() {
        favorStockPresenter.loadFavorStocks();//加载用户自选股列表
    }

    /**
     * 请求行情，获取到股票的一些信息
     */
    private void requestStockQuote(boolean showLoading, String stockCode) {
        // An empty code sends no request, so the form keeps its current stock.
        if (!TextUtils.isEmpty(stockCode)) {
            stockQuotePresenter.loadStockDetail(showLoading, stockCode);
        }
    }

    private void submitOrder() {
        // The code is taken from the field at submit time, not from the last quote.
        stockCode = etStockNumber.getText().toString().trim();
        priceText = etCurrentPrice.getText().toString().trim();
        String quantityText = etQuantity.getText().toString().trim();
        // The checks run in this order, and the first failure shows its toast and stops. quantity
        // is the watcher's value, read before the text is checked for emptiness.
        if (quantity == 0) {
            showToast("交易数量不能为0");
        } else if (TextUtils.isEmpty(stockCode)) {
            showToast(getString(R.string.stock_number_hint));
            etStockNumber.requestFocus();
        } else if (stockDetail == null) {
            showToast("没有找到代码为" + stockCode + "的股票");
        } else if (TextUtils.isEmpty(quantityText)) {
            showToast("请输入数量");
            etQuantity.requestFocus();
        } else if (TextUtils.isEmpty(priceText) || NumberKit.parse(priceText) == 0) {
            showToast("请选择交易金额");
        } else {
            stockName = stockDetail.getName();
            // quantity is re-parsed from the text so the dialog and the order use exactly what is
            // shown.
            quantity = Integer.parseInt(quantityText);
            showConfirmDialog(stockName, stockCode, priceText, quantity);
        }
    }


    private void showConfirmDialog(String stockName, final String stockCode, final String price, final int quantity) {
        //弹出确认下单对话框
        BuySaleStockConfirmDialog dialog = BuySaleStockConfirmDialog.newInstance(1004, tradeType, stockCode, stockName, price, quantity);
        dialog.show(getChildFragmentManager(), "");
        // The listener is set after show; the order goes out only when the dialog reports
        // RESULT_OK, so any other result places nothing.
        dialog.setListener(new ItemCallback<BaseModel>() {
            @Override
            public void onItem(int id, int tag, int position, BaseModel item) {
                if (tag == Activity.RESULT_OK) {
                    placeOrder(stockCode, price, quantity);
                }
            }
        });
    }

    private void placeOrder(String code, String price, int quantity) {
        // The price goes out as the field's text, not the parsed double.
        orderPresenter.applyEntrust(accountId, tradeType, code, price, quantity);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Shows the base loading indicator with an empty message, or hides it.
        if (isLoading) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isRefresh, int code, String msg) {

    }

    /**
     * 请求行情成功后，页面展示股票信息，买卖单状态,自动更新股票。
     */
    public void bindStockDetail(GetStockDetailResponse response) {
        stockDetail = response.getResult();
        if (stockDetail != null) {
            // Both lists are reused, so clearing them first keeps each side at exactly five rows
            // per quote.
            sellList.clear();
            buyList.clear();
            // 卖单
            StockBuySell sellStock5 = new StockBuySell("卖5", stockDetail.getSell5Price(), stockDetail.getSell5Count());
            StockBuySell sellStock4 = new StockBuySell("卖4", stockDetail.getSell4Price(), stockDetail.getSell4Count());
            StockBuySell sellStock3 = new StockBuySell("卖3", stockDetail.getSell3Price(), stockDetail.getSell3Count());
            StockBuySell sellStock2 = new StockBuySell("卖2", stockDetail.getSell2Price(), stockDetail.getSell2Count());
            StockBuySell sellStock1 = new StockBuySell("卖1", stockDetail.getSell1Price(), stockDetail.getSell1Count());
            // Sell levels go in from 5 down to 1 and buy levels from 1 up to 5, so the two level-1
            // rows end the sell list and start the buy list.
            sellList.add(sellStock5);
            sellList.add(sellStock4);
            sellList.add(sellStock3);
            sellList.add(sellStock2);
            sellList.add(sellStock1);
            sellAdapter.setData(sellList);
            sellAdapter.notifyDataSetChanged();
            // 买单
            StockBuySell buyStock1 = new StockBuySell("买1", stockDetail.getBuy1Price(), stockDetail.getBuy1Count());
            StockBuySell buyStock2 = new StockBuySell("买2", stockDetail.getBuy2Price(), stockDetail.getBuy2Count());
            StockBuySell buyStock3 = new StockBuySell("买3", stockDetail.getBuy3Price(), stockDetail.getBuy3Count());
            StockBuySell buyStock4 = new StockBuySell("买4", stockDetail.getBuy4Price(), stockDetail.getBuy4Count());
            StockBuySell buyStock5 = new StockBuySell("买5", stockDetail.getBuy5Price(), stockDetail.getBuy5Count());
            buyList.add(buyStock1);
            buyList.add(buyStock2);
            buyList.add(buyStock3);
            buyList.add(buyStock4);
            buyList.add(buyStock5);
            buyAdapter.setData(buyList);
            buyAdapter.notifyDataSetChanged();

            // The displayed current price follows every quote, but the editable price field
            // changes only when a new stock loads.
            currentPrice = stockDetail.getCurrentPrice();
            showCurrentPrice(currentPrice);
            // 卖出时，可卖数量取自持仓
            if (tradeType == 1) {
                // Looks the code up in holdingList; a stock not held gives a maximum of 0.
                maxQuantity = findSellableAmount(stockCode);
            }
            // Polling ticks for the same code skip this block, so the price and quantity the user
            // edited are not overwritten each tick.
            if (!lastStockCode.equals(stockCode)) {//股票变化时，加载股票的一些基本信息
                stockCode = stockDetail.getCode();
                stockName = stockDetail.getName();
                closePrice = stockDetail.getClosePrice();
                // Example: a close of 10.00 gives an upper limit of 11.00 and a lower limit of
                // 9.00 once formatted to two decimals.
                limitUpPrice = closePrice * 1.1;
                limitDownPrice = closePrice * 0.9;
                price = currentPrice;
                // This setText has already run the price watcher, so for a buy maxQuantity here is
                // the funds-based value at the new price.
                etCurrentPrice.setText("" + currentPrice);
                // A newly chosen stock starts with the current quote as price and the full
                // maxQuantity as quantity.
                quantity = maxQuantity;
                etQuantity.setText("" + quantity);
                tvClosingPrice.setText("" + closePrice);
                tvOpeningPrice.setText("" + stockDetail.getOpenPrice());
                String limitUpPriceStr = NumberKit.format(limitUpPrice, 2);
                String limitDownPriceStr = NumberKit.format(limitDownPrice, 2);
                // The limits are re-read from their formatted text so the button checks compare
                // against the two-decimal values on screen.
                limitUpPrice = Double.parseDouble(limitUpPriceStr);//获取涨停价格
                limitDownPrice = Double.parseDouble(limitDownPriceStr);//获取跌停价格
                tvLimitUpPrice.setText(limitUpPriceStr);
                tvLimitDownPrice.setText(limitDownPriceStr);
                tvName.setText(String.format("%s(%s)", stockName, stockCode));
                // Set last, after stockCode has taken the quote's own code, so the next tick for
                // this code skips the block above.
                lastStockCode = stockCode;
            }
            // Example: current 10.50 against close 10.00 gives a change of 0.50 and 5.00%.
            double delta = currentPrice - closePrice;//盈亏
            double profitLossPercent = 100 * delta / closePrice;//盈亏比例
            tvPrice.setText(String.format("%s", currentPrice));
            tvProfitLoss.setText(NumberKit.format(delta, 2));
            tvProfitLossPercent.setText(NumberKit.format(profitLossPercent, 2) + "%");
            // A change of zero or less is shown green and a rise orange, on all four header
            // fields.
            if (delta <= 0) {
                tvName.setTextColor(greenColor);
                tvPrice.setTextColor(greenColor);
                tvProfitLoss.setTextColor(greenColor);
                tvProfitLossPercent.setTextColor(greenColor);
            } else {
                tvName.setTextColor(orangeColor);
                tvPrice.setTextColor(orangeColor);
                tvProfitLoss.setTextColor(orangeColor);
                tvProfitLossPercent.setTextColor(orangeColor);
            }
        } else {
            // An empty quote result clears the header and the order book and resets lastStockCode.
            clearStockDetail();
        }
    }

    /**
     * 清空股票页面信息
     */
    private void clearStockDetail() {
        // Reset so the next quote that carries a code enters the new-stock branch and reloads
        // prices and limits.
        lastStockCode = "";
        tvClosingPrice.setText("");
        tvOpeningPrice.setText("");
        tvLimitUpPrice.setText("");
        tvLimitDownPrice.setText("");
        tvName.setText("");
        tvPrice.setText("");
        tvProfitLoss.setText("");
        tvProfitLossPercent.setText("");
        tvName.setTextColor(grayTextColor);
        tvPrice.setTextColor(grayTextColor);
        tvProfitLoss.setTextColor(grayTextColor);
        tvProfitLossPercent.setTextColor(grayTextColor);
        // Price, quantity and maxQuantity are not touched here; only the displayed stock data is
        // cleared.
        buyList.clear();
        buyAdapter.setData(buyList);
        buyAdapter.notifyDataSetChanged();
        sellList.clear();
        sellAdapter.setData(sellList);
        sellAdapter.notifyDataSetChanged();
    }


    private int findSellableAmount(String stockCode) {
        // Returns 0 when nothing is held; otherwise the first holding whose code matches wins.
        if (holdingList == null || holdingList.isEmpty()) {
            return 0;
        }
        for (UserHoldingStock holdingStock : holdingList) {
            if (holdingStock.getStockCode().equals(stockCode)) {
                return holdingStock.getSellableAmount();
            }
        }
        return 0;
    }


    /**
     * 获取持仓股票
     */
    @Override
    public void onUserHoldingStocks(boolean isRefresh, int code, String msg, GetUserHoldingStockResponse response) {
        // Only a successful response changes the list; a null result keeps the previous holdings
        // on screen.
        if (isRefresh) {
            CommonListResponse.ResultBean<UserHoldingStock> resultBean = response.getResult();
            if (resultBean != null) {
                holdingList = resultBean.getData();
                // Contract prices are merged before the adapter gets the new list, so fresh rows
                // already show them.
                mergeHoldingPrices(holdingList, contractStockList);
                holdingAdapter.setData(holdingList);
                holdingAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 获取当前合同相关信息
     */
    @Override
    public void onContractLatest(boolean isRefresh, int code, String msg, GetContractLatestInfoResponse response) {
        if (isRefresh) {
            // This reschedule keeps the polling loop alive; it runs even when the result below is
            // null.
            scheduleRefresh(3000);
            ContractLatestInfo resultBean = response.getResult();//获取当前合同相关信息
            if (resultBean != null) {
                // Thousands separators are stripped before parsing, so "12,345.67" becomes
                // 12345.67. usableAmount takes it, and a buy's maximum follows at the current price.
                usableAmount = Double.parseDouble(resultBean.getUsableMoney().replaceAll(",", ""));
                showUsableAmount(usableAmount);
                if (tradeType == 0 && price > 0) {
                    // Example: 5000 of funds at 12.5 gives 400, which is 4 lots, so the maximum is
                    // 400. Until a price exists the maximum is left unchanged.
                    maxQuantity = (int) (usableAmount / price / 100) * 100;
                    showMaxQuantity(maxQuantity);
                }
                // The stock list is replaced, then merged into the current holdings in place.
                contractStockList = resultBean.getStocks();//获取合同股票信息
                mergeHoldingPrices(holdingList, contractStockList);//更新持仓信息
                holdingAdapter.notifyDataSetChanged();
            }
        } else {
            scheduleRefresh(500);
        }
    }

    /**
     * 当前持仓股票和用户选择的合同股票列表，更新持仓股票信息。
     */
    private void mergeHoldingPrices(List<UserHoldingStock> holdingList, List<ContractLatestInfo.Stock> stockList) {
        // Each contract stock updates every holding with the same code, writing its current price
        // and market value into the holding objects themselves.
        if (stockList != null && !stockList.isEmpty()) {
            if (holdingList != null && !holdingList.isEmpty()) {
                for (ContractLatestInfo.Stock stock : stockList) {
                    for (UserHoldingStock holdingStock : holdingList) {
                        if (stock.getStockCode().equals(holdingStock.getStockCode())) {
                            holdingStock.setCurrentPrice(stock.getCurrentPrice());
                            holdingStock.setMarketValue(stock.getMarketValue());
                        }
                    }
                }
            }
        }
        // Notifies the adapter even when nothing was merged, since both callers rely on this
        // redraw.
        holdingAdapter.notifyDataSetChanged();
    }


    /**
     * 获取股票行情信息
     */
    @Override
    public void onStockDetail(boolean isRefresh, int code, String msg, GetStockDetailResponse response) {
        // Only a successful response reaches bindStockDetail; a failure leaves the form as it was.
        if (isRefresh) {
            bindStockDetail(response);
        }
    }

    @Override
    public void onEntrustResult(boolean isRefresh, int code, String msg) {
        if (isRefresh) {
            // On success, the refresh event is posted, the server message or a default text is
            // shown, and the host activity is closed.
            postRefreshEvent();
            if (TextUtils.isEmpty(msg)) {
                if (tradeType == 0) {
                    showToast("买入成功");
                } else {
                    showToast("卖出成功");
                }
            } else {
                showToast(msg);
            }
            activity.finish();
        } else if (TextUtils.isEmpty(msg)) {
            if (tradeType == 0) {
                showToast("买入失败");
            } else {
                showToast("卖出失败");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onFinish() {
        // Ends both the refresh and load-more animations.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onFavorStocks(boolean isRefresh, int code, String msg, GetCurrentUserFavorStocksResponse response) {
        if (isRefresh) {
            // Only a successful response replaces the favourites; visibility below is set either
            // way from the adapter's current count.
            favorStockList = response.getResult();
            optionalAdapter.setData(favorStockList);
            optionalAdapter.notifyDataSetChanged();
        }
        llUserOptionalStock.setVisibility(optionalAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
