/*
 * Lists the current user's coupons for one status code, which newInstance stores in the fragment
 * arguments and onCreate reads back. The refresh gesture, also started automatically in initData,
 * asks CouponPresenter for the coupons. The result arrives in onUserCoupons, which fills the
 * adapter and toggles the empty view, and onFinish stops the indicators. Load-more is switched
 * off. Tapping a coupon element with tag 1 posts MessageEvent(1) on the default EventBus and
 * closes the host activity.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.CouponAdapter;
import com.gm.gumi.event.MessageEvent;
import com.gm.gumi.model.entity.UserCoupon;
import com.gm.gumi.model.response.GetUserCouponsResponse;
import com.gm.gumi.presenter.CouponPresenter;
import com.gm.gumi.view.CouponsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CouponFragment extends cn.droidlover.xdroidmvp.mvp.XFragment implements CouponsView {
    @BindView(R.id.rv_discount_coupon)
    RecyclerView rvDiscountCoupon;
    @BindView(R.id.tv_exchange_by_point)
    TextView tvExchangeByPoint;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status code sent with each coupon request; it stays 1 when the fragment has no arguments or
     * no StatusCode entry.
     */
    private int statusCode = 1;
    private CouponAdapter adapter;

    public static CouponFragment newInstance(int statusCode) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate(Bundle); when the key is missing, the
        // value falls back to 1.
        bundle.putInt("StatusCode", statusCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onCreate runs before the view is built, so statusCode is set before initData starts the
     * first refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            statusCode = bundle.getInt("StatusCode", 1);
        }
    }

    /**
     * The adapter must exist before initListeners attaches its click callback, and the refresh
     * listener must be set before autoRefresh, so these calls stay in this order.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initAdapter();
        initListeners();
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discount_coupon;
    }

    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @OnClick({R.id.tv_exchange_by_point, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange_by_point:
                break;
            case R.id.tv_exchange:
                break;
        }
    }

    private void initRecyclerView() {
        // The empty view starts hidden and only appears after onUserCoupons finds no items.
        llEmpty.setVisibility(View.GONE);
        // The coupon request has no page parameter, so load-more is disabled and only full
        // refreshes happen.
        refreshLayout.setEnableLoadmore(false);
        rvDiscountCoupon.setLayoutManager(new LinearLayoutManager(context));
        cn.droidlover.xdroidmvp.kit.ItemDivider itemDecoration = new cn.droidlover.xdroidmvp.kit.ItemDivider(context, 1);
        rvDiscountCoupon.addItemDecoration(itemDecoration);
    }

    private void initAdapter() {
        // The adapter is created only once per fragment instance; if initData runs again, the
        // existing adapter and its items are reattached.
        if (adapter == null) adapter = new CouponAdapter(context);
        rvDiscountCoupon.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setRecItemClick(new RecyclerItemCallback<UserCoupon, CouponAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, UserCoupon model, int tag, CouponAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    // Only tag 1 acts; item clicks with any other tag do nothing beyond the
                    // callback's base behaviour.
                    case 1:
                        // Send message back
                        EventBus.getDefault().post(new MessageEvent(1));
                        // getActivity() is dereferenced directly, so this assumes the fragment is
                        // still attached when the tap arrives.
                        getActivity().finish();
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestCoupons();
            }
        });
    }

    /**
     * The fragment extends the raw XFragment, so getP must be cast; the cast holds because
     * createPresenter returns a CouponPresenter.
     */
    private void requestCoupons() {
        ((CouponPresenter) getP()).getUserCoupons(statusCode);
    }

    @Override
    public void onUserCoupons(boolean success, int code, String message, GetUserCouponsResponse response) {
        // response is read only when success is true. A failed result leaves the adapter's
        // previous items in place, and the empty view then follows the adapter's count; an empty
        // one empties the list.
        if (success) {
            List<UserCoupon> result = response.getResult();
            adapter.setData(result);
        }
        if (adapter.getItemCount() < 1) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Called once a request completes; both indicators are stopped even though load-more is
     * disabled here.
     */
    @Override
    public void onFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
