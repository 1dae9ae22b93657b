package com.gm.gumi.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gm.gumi.R;
import com.gm.gumi.adapter.MyPopularizeUserAdapter;
import com.gm.gumi.model.entity.MyPopularizeUser;
import com.gm.gumi.model.response.GetReferedUsersResponse;
import com.gm.gumi.presenter.ReferredUsersPresenter;

import java.util.List;

/**
 * Paged list of referred users. The page counter advances only when a response carries rows.
 */
public class MyPopularizeUserFragment extends BaseListFragment {

    cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    private int page = 1;

    /**
     * Not sent: loadPage passes the referral grade 1 itself, and the presenter asks for pages of 10.
     */
    private int pageSize = 1;

    @Override
    public ReferredUsersPresenter createPresenter() {
        return newPresenter();
    }

    public static MyPopularizeUserFragment newInstance() {
        return new MyPopularizeUserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_user;
    }

    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyPopularizeUserAdapter(context);
        }
        return adapter;
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        cn.droidlover.xdroidmvp.kit.ItemDivider divider = new cn.droidlover.xdroidmvp.kit.ItemDivider(context, 1, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public int getNextPage() {
        return page;
    }

    @Override
    public void refreshData() {
        page = 1;
        loadPage(page);
    }

    /**
     * This sends the field page, not the parameter, with grade 1. refreshData resets the field to 1
     * before calling here.
     */
    @Override
    public void loadPage(int page) {
        ((ReferredUsersPresenter) getP()).loadReferredUsers(this.page, 1);
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {
        GetReferedUsersResponse response = (GetReferedUsersResponse) rsp;
        // getResult() is dereferenced without a check, so a response with no result throws here.
        List<MyPopularizeUser> data = response.getResult().getData();
        // Null or empty data leaves the counter as it is, so the same page is requested again; on
        // page 1 it empties the list.
        if (data != null && !data.isEmpty()) {
            if (type == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            adapter.notifyDataSetChanged();
            // Once page 1 has loaded, getNextPage returns 2.
            page++;
        } else if (type == 1) {
            adapter.setData(data);
        }
    }

    public ReferredUsersPresenter newPresenter() {
        return new ReferredUsersPresenter();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // true shows a loading dialog with an empty message, and false dismisses it.
        if (pullToRefresh) {
            showLoadingDialog("");
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {

    }

}
