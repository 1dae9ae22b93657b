/*
 * Shows a paged, refreshable list of the user's status-2 contracts so one can be picked. initData
 * sets up the RecyclerView, adapter and refresh listener, then calls autoRefresh only when logged
 * in. A refresh resets page to 1, load-more requests the current page, and onUserContracts
 * replaces or appends rows and advances page. Each load goes through getPresenter(), which builds
 * the presenter lazily via createPresenter().
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.TradingStockAdapter;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.payload.ContractItem;
import com.gm.gumi.presenter.ContractListPresenter;
import com.gm.gumi.view.UserContractsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Contract picker that always lists status 2. Tapping a row posts it as a ContractItem event
 * instead of opening a screen. Its presenter comes from createPresenter() through BaseFragment, so
 * onDestroyView() releases it.
 */
public class UserTradingAgreementFragment extends BaseFragment implements UserContractsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.btn_apply_for_trade)
    Button btnApplyForTrade;

    /**
     * Next page to request; it advances only after a non-empty response.
     */
    private int page = 1;  //分页加载的当前页码
    private int selectedContractId;

    private cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    @Override
    public ContractListPresenter createPresenter() {
        // Returns non-null, so BaseFragment attaches this view on the first getPresenter() and
        // detaches it in onDestroyView; after that, the next call builds a new presenter.
        return newPresenter();
    }

    public static UserTradingAgreementFragment newInstance() {
        return new UserTradingAgreementFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_stock_list;
    }

    public ContractListPresenter newPresenter() {
        return new ContractListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views and adapter are prepared before autoRefresh can start a load.
        initRecyclerView();
        initAdapter();
        recyclerView.setAdapter(adapter);

        //已登录时自动刷新，未登录则显示空页面;
        if (checkLogin())
            refreshLayout.autoRefresh();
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

        // Installed before initData calls autoRefresh, so the first refresh reaches onRefresh.
        initRefreshLayout();
    }

    /**
     * 初始化 smart refresh layout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
    }

    /**
     * 初始化Adapter
     */
    public void initAdapter() {
        if (adapter == null) {
            // Created only once, so it survives view recreation along with its data.
            adapter = new TradingStockAdapter(activity, true);
            //设置按钮监听
            adapter.setRecItemClick(new RecyclerItemCallback<GetCurrentUserContractsResponse.ResultBean.DataBean, TradingStockAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GetCurrentUserContractsResponse.ResultBean.DataBean data,
                              int subPosition, TradingStockAdapter.ViewHolder holder) {
                    super.onItemClick(position, data, subPosition, holder);
                    selectedContractId = data.getId();
                    // Every tap posts the whole row, whichever subPosition was hit, and nothing is
                    // launched here.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ContractItem(data));
                }
            });
        }
    }

    /**
     * 为adapter进行第一页的数据加载
     */
    private void loadFirstPage() {
        page = 1;
        loadPage(1);
    }

    /**
     * The cast is needed because BaseFragment is used raw here; status is fixed at 2.
     */
    private void loadPage(int pageIndex) {
        ((ContractListPresenter) getPresenter()).loadContracts(pageIndex, 2);
    }

    @Override
    public void onFinish() {
        // Both are stopped since one callback ends either a refresh or a load-more.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @OnClick(R.id.btn_apply_for_trade)
    public void onViewClicked() {
        // Unlike TradeSubFragment, only posts the event and never finishes the host.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseItem(1));
    }

    @Override
    public void onUserContracts(boolean success, int requestCode, String message, GetCurrentUserContractsResponse data) {
        if (success) {
            GetCurrentUserContractsResponse.ResultBean resultBean = data.getResult();
            if (resultBean != null) {
                List<GetCurrentUserContractsResponse.ResultBean.DataBean> dataBeans = resultBean.getData();
                // Missing or empty data leaves page unchanged; on page 1 it empties the list.
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    // A page value of 1 replaces the rows, and any later page appends; for
                    // example, after page 1 the next load-more asks for page 2.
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
                if (adapter.getItemCount() > 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    // The apply button stays hidden in this list even when it is empty.
                    llEmpty.setVisibility(View.VISIBLE);
                    tvMsg.setText("您还没有操盘中配资合约哦！");
                    btnApplyForTrade.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据当前登录状态，来设定用户状态页面的显示;
     */
    private boolean checkLogin() {
        boolean result = false;
        // Side effect: the empty view is shown only when logged out.
        if (!LoginUser.getInstance().isLogin()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMsg.setText(getString(R.string.user_no_login));
        } else {
            result = true;
        }
        return result;
    }
}
