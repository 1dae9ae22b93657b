/*
 * Paged list of top-up records backed by TopUpRecordPresenter. loadPage sends the page field.
 * onDataLoaded replaces the rows for type 1 or appends them otherwise, and advances page only when
 * rows arrived; refreshData restarts from page 1. Tapping a row with view type 0 opens
 * FundDetailActivity with that record.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.adapter.TopUpRecordAdapter;
import com.gm.gumi.model.entity.TopUpRecord;
import com.gm.gumi.model.response.GetTopUpRecordResponse;
import com.gm.gumi.presenter.TopUpRecordPresenter;
import com.gm.gumi.ui.activity.FundDetailActivity;
import com.gm.gumi.view.AgreementView;

import java.util.List;

public class TopUpRecordFragment extends BaseListFragment implements AgreementView {

    private TopUpRecordAdapter adapter;

    /**
     * Next page to request, shared by refreshData, loadPage, getNextPage and onDataLoaded.
     */
    private int page = 1;

    @Override
    public TopUpRecordPresenter createPresenter() {
        return newPresenter();
    }

    public static TopUpRecordFragment newInstance() {
        return new TopUpRecordFragment();
    }

    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        // Created once, so the same instance receives the click callbacks and the data from
        // onDataLoaded.
        if (adapter == null) {
            adapter = new TopUpRecordAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<TopUpRecord, TopUpRecordAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, TopUpRecord data, int viewType, TopUpRecordAdapter.ViewHolder holder) {
                    // Only view type 0 opens the detail screen; other view types do nothing.
                    switch (viewType) {

                        case 0:
                            openDetail(data);
                            break;
                    }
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
        page = 1;
        loadPage(page);
    }

    /**
     * Sends the field this.page, so a load after refreshData asks for page 1 and later loads
     * follow the counter.
     */
    @Override
    public void loadPage(int page) {
        ((TopUpRecordPresenter) getP()).loadTopUpRecords(this.page);
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {
        GetTopUpRecordResponse response = (GetTopUpRecordResponse) rsp;
        List<TopUpRecord> data = response.getResult().getData();
        // Empty or null data keeps the counter, so the same page is requested again; on page 1 it
        // empties the list.
        if (data != null && !data.isEmpty()) {
            if (type == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            adapter.notifyDataSetChanged();
            // For example, after page 2 arrives with rows, the next request is for page 3.
            page++;
        } else if (type == 1) {
            adapter.setData(data);
        }
    }

    public TopUpRecordPresenter newPresenter() {
        return new TopUpRecordPresenter();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {

    }

    /**
     * Passes tag 1 and the record under "OBJECT" to FundDetailActivity as a serializable extra;
     * the withdrawal list sends tag 2 to the same screen.
     */
    private void openDetail(TopUpRecord data) {
        Router.newIntent(context)
                .to(FundDetailActivity.class)
                .putInt("tag", 1)
                .putSerializable("OBJECT", data)
                .launch();
    }

}
