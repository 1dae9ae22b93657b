/*
 * Runs the watchlist screen, which lists the logged-in user's favourite stocks, looks up one stock
 * by code and adds or removes favourites. Three presenters created in initData each call back into
 * this fragment: FavorStocksPresenter fills the list through onFavorStocks, StockDetailPresenter
 * fills the search result panel through onStockDetail, and FavorStockPresenter reports through
 * onAddFavorResult and onRemoveFavorResult, which reload the list after a success. The stock and
 * stockCode fields carry the looked-up stock from onStockDetail to the add action on tv_operate.
 * Views and the adapter must exist before the other public methods run, so initData has to come
 * first.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.OptionalStockAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.entity.Stock;
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;
import com.gm.gumi.model.response.GetStockDetailResponse;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.presenter.FavorStockPresenter;
import com.gm.gumi.presenter.FavorStocksPresenter;
import com.gm.gumi.presenter.StockDetailPresenter;
import com.gm.gumi.ui.activity.SearchActivity;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.view.FavorStocksView;
import com.gm.gumi.view.RequestView;
import com.gm.gumi.view.StockDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 自选页面
 */

public class OptionalFragment extends BaseFragment implements FavorStocksView, RequestView ,StockDetailView{

    /**
     * Code, name and price of the looked-up stock. Only onStockDetail writes them, inside the
     * ll_search_result panel.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Holds the favourites list. Scrolling is turned off in its layout manager in
     * initRecyclerView.
     */
    @BindView(R.id.rv_stock)
    RecyclerView rvStock;
    @BindView(R.id.btn_start_stock)
    Button btnStartStock;

    /**
     * Pull-to-refresh reloads the favourites. Load-more is turned off, and onFinish ends the
     * indicator.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown for an empty list or a logged-out user. tvMsg holds the message that explains which
     * case applies.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * Search box for a stock code. The IME search action and the iv_search button both start a
     * lookup from its text.
     */
    @BindView(R.id.et_key)
    AutoCompleteTextView etKey;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * Result panel. It is shown only after a lookup that finds a stock, and hidden on a failed
     * lookup or after any add result.
     */
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Holds the last searched text. A successful lookup replaces it with the returned code;
     * tapping tv_operate adds the code of the shown stock.
     */
    private String stockCode;

    /**
     * Last stock returned by a lookup. It is null before the first ok response and after an ok
     * response with no result. tv_operate reads its code.
     */
    private Stock stock;
    private String stockName;
    /**
     * Attached in initPresenters and detached in onDestroy. These instances are separate from the
     * one returned by createPresenter.
     */
    private StockDetailPresenter stockSearchPresenter;
    private FavorStocksPresenter favorStockListPresenter;
    private FavorStockPresenter favorOperatePresenter;
    /**
     * Created once and reused if initData runs again, so list data survives a rebuilt view.
     */
    private OptionalStockAdapter adapter;


    public static OptionalFragment newInstance() {

        return new OptionalFragment();
    }

    // Presenter handed to the base fragment
    @Override
    public Object createPresenter() {

        // Returns a new instance on each call. favorStockListPresenter, which drives the list, is
        // a different object.
        return newFavorStocksPresenter();
    }

    public FavorStocksPresenter newFavorStocksPresenter() {

        return new FavorStocksPresenter();
    }

    // Layout resource of this fragment
    @Override
    public int getLayoutId() {

        return R.layout.fragment_optional;
    }


    // Sets up the list, listeners and presenters
    @Override
    public void initData(Bundle savedInstanceState) {
        // initAdapter must run before bindListeners, which sets the item callback on the adapter.
        initRecyclerView();
        initAdapter();
        bindListeners();
        initPresenters();
    }

    private void initPresenters() {
        stockSearchPresenter = new StockDetailPresenter();
        stockSearchPresenter.attachView(this);
        favorStockListPresenter = new FavorStocksPresenter();
        favorStockListPresenter.attachView(this);
        favorOperatePresenter = new FavorStockPresenter();
        favorOperatePresenter.attachView(this);
    }

    /**
     * The null checks cover onDestroy running when initData never did.
     */
    private void releasePresenters() {
        if (stockSearchPresenter != null) {
            stockSearchPresenter.detachView();
        }
        if (favorStockListPresenter != null) {
            favorStockListPresenter.detachView();
        }
        if (favorOperatePresenter != null) {
            favorOperatePresenter.detachView();
        }
    }

    private void initRecyclerView() {
        // Hidden until a load result or checkLogin decides whether to show it.
        llEmpty.setVisibility(View.GONE);
        refreshLayout.setEnableLoadmore(false);

        // Reports no scrolling in either direction, so the RecyclerView itself never scrolls its
        // items.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvStock.setLayoutManager(layoutManager);
        cn.droidlover.xdroidmvp.kit.ItemDivider divider = new cn.droidlover.xdroidmvp.kit.ItemDivider(activity, LinearLayoutManager.VERTICAL);
        rvStock.addItemDecoration(divider);
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new OptionalStockAdapter(activity);
        }
        rvStock.setAdapter(adapter);
    }

    private void bindListeners() {
        // Item action 1 and a long press both open the delete confirmation. Other actions are
        // ignored.
        adapter.setRecItemClick(new RecyclerItemCallback<GetCurrentUserFavorStocksResponse.ResultBean, OptionalStockAdapter.ViewHolder>() {
          @Override
          public void onItemClick(int position, GetCurrentUserFavorStocksResponse.ResultBean item, int action,
            OptionalStockAdapter.ViewHolder holder) {

            super.onItemClick(position, item, action, holder);

            switch (action) {
              case 1:
                confirmDelete(item);
                break;

              default:
                break;
            }
          }

          @Override
          public void onItemLongClick(int position, GetCurrentUserFavorStocksResponse.ResultBean item, int action,
            OptionalStockAdapter.ViewHolder holder) {

            confirmDelete(item);
          }

        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFavorStocks();
            }
        });

        // Only IME_ACTION_SEARCH is consumed, and it returns true even when validation fails. A
        // 5-character key such as 12345 passes here, but searchStock then re-reads the field,
        // finds length 5 and shows its 6-digit toast without sending a request.
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入股票代码");
                    } else if (key.length() < 5) {
                        showToast("请输入5~6位股票代码");
                    } else {
                        // searchStock overwrites this at once with the trimmed text of etKey,
                        // which holds the same value.
                        stockCode = key;
                        searchStock();

                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the window token of the activity's focused
                        // view. This runs even when searchStock rejects the code.
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void loadFavorStocks() {
        favorStockListPresenter.loadFavorStocks();
    }

    /**
     * Reads etKey itself, so the iv_search button gets the same check without the empty or
     * length-5 toasts. Only a trimmed length of exactly 6 sends a request. For example, " 123456 "
     * becomes 123456 and is sent.
     */
    private void searchStock() {
        stockCode = etKey.getText().toString().trim();
        if (stockCode.length() == 6) {
            stockSearchPresenter.loadStockDetail(true,stockCode);
        } else {
            showToast("请输入6位股票代码");
        }
    }

    // 添加自选
    private void addFavor(String code) {
        favorOperatePresenter.addFavorStock(code);
    }

    // 删除自选
    private void removeFavor(int id) {
        favorOperatePresenter.removeFavorStock(id);
    }

    // 删除自选
    private void confirmDelete(final GetCurrentUserFavorStocksResponse.ResultBean item) {
        // setData hands item back as data in the callback. The request code 1005 that comes back
        // is not checked.
        final CommonDialog dialog = CommonDialog.newInstance(1005, "您确定要删除吗？");
        dialog.setData(item);
        dialog.setCallback(new ItemCallback<GetCurrentUserFavorStocksResponse.ResultBean>() {
            @Override
            public void onItem(int requestCode, int which, int pos, GetCurrentUserFavorStocksResponse.ResultBean data) {
                // Only the positive button deletes, using the server id of the item rather than
                // its list position.
                if (which == Dialog.BUTTON_POSITIVE) {
                    removeFavor(data.getId());
                }
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    /**
     * A non-empty server message replaces the default toast. Only a success reloads the list, and
     * a failure leaves the current rows.
     */
    @Override
    public void onRemoveFavorResult(boolean ok, int status, String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(ok ? "删除成功" : "删除失败");
        } else {
            showToast(msg);
        }
        if (ok) {
            loadFavorStocks();
        }
    }

    /**
     * The result panel closes whatever the outcome. stock keeps its value, so tv_operate would add
     * the same code again.
     */
    @Override
    public void onAddFavorResult(boolean ok, int status, String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(ok ? "添加成功" : "添加失败");
        } else {
            showToast(msg);
        }
        if (ok) {
            loadFavorStocks();
        }
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * Shows msg as given, with no default text when it is empty.
     */
    @Override
    public void onResult(boolean ok, int status, String msg) {
        showToast(msg);
    }

    /**
     * Ends whichever indicator the refresh listener started. Load-more is disabled, so
     * finishLoadmore has nothing to stop.
     */
    @Override
    public void onFinish() {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    /**
     * 111 is the request code used by iv_add. SearchActivity returns the chosen code in the "id"
     * extra, and that code is added at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String code = data.getStringExtra("id");
                    addFavor(code);
                }
                break;
            default:
                break;
        }
    }

    // Reloads the watchlist when the user is logged in
    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initData(Bundle) runs. checkLogin also shows the not-logged-in
        // message when it returns false.
        if (adapter != null && checkLogin()) {
                loadFavorStocks();
        }
    }


    public void reloadIfEmpty() {
        // Unlike onResume(), there is no null check on adapter, so this must only run after
        // initData(Bundle). checkLogin, which may change the empty view, runs only when
        // isResumed() is true.
        if (isResumed() && checkLogin() && adapter.getItemCount() == 0) {
            loadFavorStocks();
        }
    }

    public void showNotLogin() {
        // Needs initData(Bundle) to have run, since the adapter and bound views are used directly.
        adapter.getDataSource().clear();
        adapter.notifyDataSetChanged();
        llEmpty.setVisibility(View.VISIBLE);
        tvMsg.setText(getString(R.string.user_no_login));

    }

    // Releases the presenters
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
    }

    /**
     * Has a side effect: when logged out it shows the empty view with the not-logged-in message.
     * When logged in it leaves llEmpty as it is, and onFavorStocks later sets it.
     */
    private boolean checkLogin() {
        boolean login = true;
        if (!LoginUser.getInstance().isLogin()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMsg.setText(getString(R.string.user_no_login));
            login = false;
        }
        return login;
    }

    /**
     * OptionalFragment_ViewBinding routes each listed view's clicks here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.btn_start_stock, R.id.iv_add,R.id.iv_search, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_stock: {
                // Posts BaseItem(1) on the default EventBus instead of acting inside this
                // fragment.
                org.greenrobot.eventbus.EventBus.getDefault().post(new BaseItem(1));
            }
            break;
            case R.id.iv_add: {
                // Must use the same request code 111 that onActivityResult(int, int, Intent)
                // checks.
                startActivityForResult(new Intent(activity, SearchActivity.class),
                        111);
            }
            break;
            // Adds the stock shown in the result panel, not text typed since its lookup.
            case R.id.tv_operate: {
                // 添加自选
                addFavor(stock.getCode());
            }
            break;
            case R.id.iv_search:
                searchStock();
                break;
            default:
                break;
        }
    }

    /**
     * A failed load keeps the previous rows, but the empty check runs in both cases. For example,
     * a failed first load leaves 0 items and shows list_no_data.
     */
    @Override
    public void onFavorStocks(boolean ok, int status, String msg, GetCurrentUserFavorStocksResponse response) {
        if (ok) {
            List<GetCurrentUserFavorStocksResponse.ResultBean> stocks = response.getResult();
            adapter.setData(stocks);
            adapter.notifyDataSetChanged();
        }
        if (adapter.getItemCount() < 1) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMsg.setText(getString(R.string.list_no_data));
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStockDetail(boolean ok, int status, String msg, GetStockDetailResponse response) {
        if (ok) {
            // An ok response with a null result counts as not found. On success stockCode is
            // replaced by the returned code, and tv_operate adds this stock.
            stock = response.getResult();
            if (stock != null) {
                llSearchResult.setVisibility(View.VISIBLE);
                stockName = stock.getName();
                stockCode = stock.getCode();

                tvName.setText(stockName);
                tvCode.setText(stockCode);
                // Concatenating with "" turns the price into a String, so setText takes the text
                // overload.
                tvCurrentPrice.setText(stock.getCurrentPrice() + "");
                tvOperate.setText(getString(R.string.add_to_optional_stock));
            } else {
                showToast("没有查询到股票");
                llSearchResult.setVisibility(View.GONE);
            }
        } else {
            llSearchResult.setVisibility(View.GONE);
            showToast(TextUtils.isEmpty(msg) ? "没有查询到股票" : msg);
        }
    }
}
