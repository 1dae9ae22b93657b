/*
 * Shows a paged, refreshable list of the user's contracts for one status and performs actions on
 * them. initData sets up the list and, only when logged in, calls autoRefresh; the refresh
 * listener then calls loadFirstPage. ContractListPresenter.loadContracts requests a page, and
 * onUserContracts replaces or appends rows and advances page. Row buttons either launch activities
 * or open dialogs whose OK result comes back through onItem, which calls TradingPresenter with the
 * stored selectedContractId. Successful remargin or close results reload page 1 and post a refresh
 * event, and onFinish stops both refresh animations.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.SettledAccountStockAdapter;
import com.gm.gumi.adapter.TradingStockAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.presenter.ContractListPresenter;
import com.gm.gumi.presenter.TradingPresenter;
import com.gm.gumi.ui.activity.FinancingAgreementActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;
import com.gm.gumi.ui.activity.MyTradingListActivity;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.ui.dialog.RemarginDialog;
import com.gm.gumi.view.UserContractsView;
import com.gm.gumi.view.WithdrawView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Contract list for one status code. Status 2 uses TradingStockAdapter with action buttons; any
 * other status uses SettledAccountStockAdapter. Presenters are built here directly, and
 * createPresenter() returns null.
 */
public class TradeSubFragment extends BaseFragment implements UserContractsView, WithdrawView, ItemCallback<String> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Concrete type is picked by status in initAdapter; it is created once and kept across view
     * recreation.
     */
    cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    @BindView(R.id.btn_apply_for_trade)
    Button btnApplyForTrade;

    private ContractListPresenter contractPresenter;
    private TradingPresenter operationPresenter;
    /**
     * Stays 2 when there are no arguments or no "StatusCode" key.
     */
    private int status = 2;
    /**
     * Next page to request: it starts at 1, is reset to 1 by loadFirstPage, and is incremented
     * only after a non-empty page arrives. For example, after pages 1 and 2 have loaded it is 3,
     * so load-more asks for page 3.
     */
    private int page = 1;  //分页加载的当前页码
    private int firstPage = 1;

    private Handler handler = new Handler();
    /**
     * Id of the row last tapped, read in onItem when a dialog returns.
     */
    private int selectedContractId;

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadPage(page);
        }
    };

    /**
     * Status is stored under "StatusCode" and read back in onCreate(Bundle).
     */
    public static TradeSubFragment newInstance(int status) {
        TradeSubFragment fragment = new TradeSubFragment();
        Bundle args = new Bundle();
        // Key and default must match the read in onCreate.
        args.putInt("StatusCode", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_stock_list;
    }

    @Override
    public Object createPresenter() {
        // With null, BaseFragment's getPresenter() stays null, so onDestroyView detaches nothing
        // of this fragment's own presenters.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("StatusCode", 2);
        }
        // Created here and released in onDestroy(), outside BaseFragment's presenter cleanup.
        initPresenters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views and adapter must be ready before autoRefresh triggers a load that fills the
        // adapter.
        initRecyclerView();
        initAdapter();
        recyclerView.setAdapter(adapter);

        //已登录时自动刷新，未登录则显示空页面;
        if (checkLogin())
            refreshLayout.autoRefresh();
    }

    private void initPresenters() {
        contractPresenter = new ContractListPresenter();
        contractPresenter.attachView(this);
        // Both presenters attach this fragment, which implements UserContractsView and
        // WithdrawView.
        operationPresenter = new TradingPresenter<>();
        operationPresenter.attachView(this);
    }

    private void releasePresenters() {
        if (contractPresenter != null)
            contractPresenter.detachView();
        if (operationPresenter != null)
            operationPresenter.detachView();
    }

    /**
     * 初始化Recycler view
     */
    private void initRecyclerView() {
        //空列表的展示页面
        llEmpty.setVisibility(View.GONE);
        //recycler view的基本初始化
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        //分隔线
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.splite_line_height_content);
        cn.droidlover.xdroidmvp.kit.ItemDivider itemDecoration = new cn.droidlover.xdroidmvp.kit.ItemDivider(activity, dividerHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is installed before initData calls autoRefresh, so that refresh reaches
        // onRefresh.
        initRefreshLayout();
    }

    /**
     * 初始化 smart refresh layout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page already points past the last loaded page, so this asks for the next one.
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1.
                loadFirstPage();
            }
        });
    }

    /**
     * 初始化Adapter
     */
    public void initAdapter() {
        // status is fixed in onCreate, and the click callbacks below read it when they launch
        // screens.
        if (status == 2) {
            if (adapter == null) {
                adapter = new TradingStockAdapter(activity);
                //设置按钮监听
                adapter.setRecItemClick(new RecyclerItemCallback<GetCurrentUserContractsResponse.ResultBean.DataBean, TradingStockAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, GetCurrentUserContractsResponse.ResultBean.DataBean data,
                                  int subPosition, TradingStockAdapter.ViewHolder holder) {
                        super.onItemClick(position, data, subPosition, holder);
                        // Stored before the switch so onItem acts on the row that was
                        // tapped.
                        selectedContractId = data.getId();
                        // subPosition tells which button in the row was tapped; 0 and 4 both open
                        // the agreement screen.
                        switch (subPosition) {
                            case 0: //跳转融资协议
                                Router.newIntent(activity).to(FinancingAgreementActivity.class)
                                        .putInt("tag", status)
                                        .putInt("id", data.getId())
                                        .launch();
                                break;
                            case 1: //跳转到交易页面
                                // Thousands separators are removed before parsing; for example
                                // "12,345.60" becomes 12345.6. A value that is still not numeric
                                // makes parseDouble throw NumberFormatException.
                                double amount = Double.parseDouble(data.getUsableMoney().replaceAll(",", ""));
                                Router.newIntent(activity).to(MyTradingActivity.class)
                                        .putInt("id", data.getId())
                                        .putDouble("amount", amount)
                                        .launch();
                                break;
                            case 2: //追加保证金
                                // The remargin and settle dialogs report back through
                                // onItem with request codes 1003 and 1010.
                                showRemarginDialog();
                                break;
                            case 3: //结算合约
                                // The confirm dialog carries request code 1010, which onItem maps
                                // to closeContract.
                                showSettleDialog();
                                break;
                            case 4: //跳转融资协议
                                Router.newIntent(activity).to(FinancingAgreementActivity.class)
                                        .putInt("tag", status)
                                        .putInt("id", data.getId())
                                        .launch();
                                break;
                        }
                    }
                });
            }
        } else {
            if (adapter == null) {
                adapter = new SettledAccountStockAdapter(activity);
                //设置按钮监听
                adapter.setRecItemClick(new RecyclerItemCallback<GetCurrentUserContractsResponse.ResultBean.DataBean, SettledAccountStockAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, GetCurrentUserContractsResponse.ResultBean.DataBean data,
                                  int subPosition, SettledAccountStockAdapter.ViewHolder holder) {
                        super.onItemClick(position, data, subPosition, holder);
                        // This list handles only subPosition 1; taps on other positions only
                        // record the id.
                        selectedContractId = data.getId();
                        switch (subPosition) {
                            case 1: //跳转融资协议
                                Router.newIntent(activity).to(FinancingAgreementActivity.class)
                                        .putInt("tag", status)
                                        .putInt("id", data.getId())
                                        .launch();
                                break;
                        }
                    }
                });
            }
        }

    }

    /**
     * 为adapter进行第一页的数据加载
     */
    private void loadFirstPage() {
        // Resetting first makes onUserContracts treat the response as a first page, so it replaces
        // rows instead of appending them.
        page = 1;
        loadPage(page);
    }

    private void loadPage(int pageIndex) {
        // Every request carries this fragment's status alongside the page.
        contractPresenter.loadContracts(pageIndex, status);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The loading dialog is shown with an empty message.
        if (isLoading)
            showLoading("");
        else
            hideLoading();
    }

    @Override
    public void onResult(boolean isSuccess, int code, String msg) {
        // The message is toasted whether or not the call succeeded.
        showToast(msg);
    }

    @Override
    public void onFinish() {
        // Both are stopped because the same callback ends either kind of load.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCloseContractResult(boolean success, int requestCode, String message) {
        if (success) {
            // Reloads from page 1 so the changed contract is shown, and toasts a default text when
            // the server message is empty.
            loadFirstPage();
            showToast(TextUtils.isEmpty(message) ? "结算申请成功" : message);
            postRefreshEvent();
        } else {
            showToast(TextUtils.isEmpty(message) ? "结算失败" : message);
        }
    }

    @Override
    public void onRemarginResult(boolean success, int requestCode, String message) {
        if (success) {
            loadFirstPage();
            showToast(TextUtils.isEmpty(message) ? "保证金追加成功" : message);
            postRefreshEvent();
        } else {
            showToast(TextUtils.isEmpty(message) ? "保证金追加失败" : message);
        }
    }

    private void showRemarginDialog() {
        // 1003 must match the case in onItem that calls remargin.
        final RemarginDialog dialog = RemarginDialog.newInstance(1003);
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(), "");
    }

    private void showSettleDialog() {
        final CommonDialog dialog = CommonDialog.newInstance(1010, "您确定要结算合约吗?");
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onItem(int requestCode, int resultCode, int from, String result) {
        // Any resultCode other than RESULT_OK does nothing. For remargin, the dialog's result
        // string is passed unchanged along with selectedContractId.
        switch (requestCode) {
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    operationPresenter.remargin(selectedContractId, result);
                }
                break;
            case 1010:
                if (resultCode == Activity.RESULT_OK) {
                    operationPresenter.closeContract(selectedContractId);
                }
                break;
        }
    }

    @OnClick(R.id.btn_apply_for_trade)
    public void onViewClicked() {
        // Posts BaseItem(1), and finishes the host only when it is a MyTradingListActivity.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseItem(1));
        //在合约列表界面中时，点击后关闭该界面;
        if (activity instanceof MyTradingListActivity)
            activity.finish();
    }

    /**
     * 在登录的情况下再刷新一次数据
     */
    public void refreshIfLoggedIn() {
        // Acts only when resumed and logged in. Status 2 always reloads, while other statuses
        // reload only when the list is still empty.
        if (isResumed() && checkLogin()) {
            if (status == 2) {
                loadFirstPage();
            } else if (adapter.getItemCount() == 0) {
                loadFirstPage();
            }
        }
    }

    /**
     * 清除adapter的数据，并显示未登录的提示
     */
    public void clearContracts() {
        // Clears the adapter's data source in place and shows the same not-logged-in text that
        // checkLogin uses.
        adapter.getDataSource().clear();
        adapter.notifyDataSetChanged();
        llEmpty.setVisibility(View.VISIBLE);
        tvMsg.setText(getString(R.string.user_no_login));
    }

    /**
     * 根据当前登录状态，来设定用户状态页面的显示;
     */
    private boolean checkLogin() {
        // Has a side effect: when logged out it shows the empty view; when logged in it leaves the
        // views as they are.
        boolean result = false;
        if (!LoginUser.getInstance().isLogin()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMsg.setText(getString(R.string.user_no_login));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onUserContracts(boolean success, int requestCode, String message, GetCurrentUserContractsResponse data) {
        if (success) {
            // On success, data is read without a null check.
            GetCurrentUserContractsResponse.ResultBean resultBean = data.getResult();
            if (resultBean != null) {
                List<GetCurrentUserContractsResponse.ResultBean.DataBean> dataBeans = resultBean.getData();
                // Missing or empty data leaves page unchanged; on page 1 it empties the list.
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    // A page value of 1 means this is the first-page response, so rows are
                    // replaced; otherwise they are appended. For example, a page-2 response with
                    // 10 rows is appended and page becomes 3.
                    if (page == 1) {
                        adapter.setData(resultBean.getData());
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                    page++;
                } else if (page == 1) {
                    adapter.setData(dataBeans);
                }
                //调用方法进行全部的数据刷新，否则不能显示在界面上;
                adapter.notifyDataSetChanged();
                // The empty text depends on status, and the apply button is shown only for status
                // 2.
                if (adapter.getItemCount() > 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvMsg.setText(status == 2 ? "您还没有操盘中配资合约哦！" : "您还没有已结算配资合约哦！");
                    if (status == 2) {
                        btnApplyForTrade.setVisibility(View.VISIBLE);
                    } else {
                        btnApplyForTrade.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
