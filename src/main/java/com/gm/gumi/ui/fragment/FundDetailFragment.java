/*
 * Shows a paged list of FundDetail rows, fetched through UserLogPresenter, inside the
 * BaseListFragment list framework. createPresenter first reads the "tag" argument that newInstance
 * stored, then builds the presenter. getAdapter builds a single adapter, and loadPage asks the
 * presenter for the page held in the page field. onDataLoaded replaces or appends rows and
 * advances page only when rows arrived. The page field is therefore the state that refreshData,
 * loadPage, getNextPage and onDataLoaded share.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.adapter.FundDetailAdapter;
import com.gm.gumi.model.entity.FundDetail;
import com.gm.gumi.model.response.GetUserLogsResponse;
import com.gm.gumi.presenter.UserLogPresenter;

import java.util.List;

public class FundDetailFragment extends BaseListFragment {

    /**
     * Set from the "tag" argument, and 0 when that argument is absent.
     */
    private int fundType = 0;
    /**
     * Next page to request: starts at 1, is reset by refreshData and grows by one after each
     * non-empty response.
     */
    private int page = 1;

    cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    /**
     * newPresenter builds the UserLogPresenter that loadPage casts getP() to, so the
     * two must stay in step.
     */
    @Override
    public UserLogPresenter createPresenter() {
        // Arguments are read before the presenter is built; readArguments ignores its parameter
        // and reads getArguments() itself.
        readArguments(getArguments());
        return newPresenter();
    }

    public static FundDetailFragment newInstance(int tag) {
        FundDetailFragment fragment = new FundDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Reads getArguments() rather than the bundle passed in, and leaves fundType at its current
     * value when no arguments were set.
     */
    public void readArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fundType = arguments.getInt("tag", 0);
        }
    }

    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        // Built once and reused, so onDataLoaded writes to the same adapter that the list shows.
        if (adapter == null) {
            adapter = new FundDetailAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<FundDetail, FundDetailAdapter.ViewHolder>() {

                @Override
                public void onItemClick(int position, FundDetail data, int viewType, FundDetailAdapter.ViewHolder holder) {
                    super.onItemClick(position, data, viewType, holder);

                }
            });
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
        // Resetting first means that loadPage, which sends the field, asks for page 1.
        page = 1;
        loadPage(page);
    }

    /**
     * Sends this.page, not the parameter, so each request follows the counter that onDataLoaded
     * advances.
     */
    @Override
    public void loadPage(int page) {
        ((UserLogPresenter) getP()).loadUserLogs(this.page);
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {
        GetUserLogsResponse response = (GetUserLogsResponse) rsp;
        List<FundDetail> data = response.getResult().getData();
        // A null or empty list leaves the counter unchanged, so the same page is requested again
        // next time; on page 1 it empties the list.
        if (data != null && !data.isEmpty()) {
            // Type 1 replaces the rows and any other type appends them; for example, with page 3 a
            // non-empty response appends its rows and sets page to 4.
            if (type == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            adapter.notifyDataSetChanged();
            page++;
        } else if (type == 1) {
            adapter.setData(data);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {

    }

    public UserLogPresenter newPresenter() {
        return new UserLogPresenter();
    }

}
