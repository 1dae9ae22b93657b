/*
 * Shows a single, unpaged month ranking list through MonthRankingPresenter. loadPage ignores both
 * its page argument and the page field and calls loadMonthRanking. onDataLoaded then replaces
 * every row with the contracts from the response. The page field is reset by refreshData and
 * reported by getNextPage, but nothing in this class advances it.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gm.gumi.adapter.MonthMatchRankingAdapter;
import com.gm.gumi.model.response.GetMonthMatchRankingResponse;
import com.gm.gumi.presenter.MonthRankingPresenter;

public class MonthMatchRankingFragment extends BaseListFragment {

    private MonthMatchRankingAdapter adapter;

    private int page = 1;

    @Override
    public MonthRankingPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MonthMatchRankingAdapter(context);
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
     * Neither the parameter nor the page counter is sent, so every load fetches the same whole
     * ranking.
     */
    @Override
    public void loadPage(int page) {
        ((MonthRankingPresenter) getP()).loadMonthRanking();
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {
        GetMonthMatchRankingResponse response = (GetMonthMatchRankingResponse) rsp;
        // With a null result the old rows stay, although the adapter is still told to redraw.
        if (response.getResult() != null) {
            adapter.setData(response.getResult().getContracts());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {

    }

    public MonthRankingPresenter newPresenter() {
        return new MonthRankingPresenter();
    }

}
