/*
 * Provides a base for a pull-to-refresh list screen built on a shared list layout that holds a
 * RecyclerView, an empty-state view and a SmartRefreshLayout. initData turns on the refresh and
 * load-more options, lets the subclass set up the list, then attaches the listener and the
 * adapter. Pull-to-refresh calls refreshData and load-more calls loadPage(getNextPage()). The
 * presenter hands results to onUpdate, which passes them to onDataLoaded, redraws the list and
 * shows or hides the empty view; onFinish stops the indicators.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.ui.dialog.LoadingDialog;
import com.gm.gumi.view.UpdateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public abstract class BaseListFragment<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends cn.droidlover.xdroidmvp.mvp.XFragment<P>
        implements UpdateView<P> {
    /**
     * Created on the first showLoadingDialog call and kept afterwards, so every later show and
     * dismiss acts on this one dialog instance.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This and the two other boolean hooks below return true unless a subclass overrides them.
        if (isAutoRefresh()) {
            refreshLayout.autoRefresh();
        }
        // Despite its name, isRefreshEnabled only switches load-more here; this call leaves
        // pull-to-refresh as it is.
        refreshLayout.setEnableLoadmore(isRefreshEnabled());
        initRecyclerView(recyclerView);
        initRefreshListener();
        initRecyclerAdapter();
    }

    public abstract void initRecyclerView(RecyclerView recyclerView);

    /**
     * getAdapter is also called on every onUpdate, so notifyDataSetChanged only reaches the list
     * if the subclass returns the same instance each time.
     */
    private void initRecyclerAdapter() {
        recyclerView.setAdapter(getAdapter());
    }

    public abstract cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter();

    private void initRefreshListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // This class keeps no page counter; the next page number comes entirely from the
                // subclass.
                loadPage(getNextPage());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    public abstract int getNextPage();

    protected boolean isAutoRefresh() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public <T> void onUpdate(int taskId, T data) {
        onDataLoaded(taskId, data);
        getAdapter().notifyDataSetChanged();
        if (getAdapter().getItemCount() < 1) {
            if (isEmptyViewEnabled()) llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    public abstract void refreshData();

    public abstract <T> void onDataLoaded(int taskId, T data);

    public abstract void loadPage(int page);

    @Override
    public void onFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick(R.id.ll_empty)
    public void onViewClicked() {
        reload();
    }

    /**
     * By default a tap on the empty view takes the same path as pull-to-refresh; subclasses may
     * override this to retry another way.
     */
    protected void reload() {
        refreshData();
    }

    /**
     * The dialog is created once, with the first message; later calls reuse it and only change the
     * message. Nothing changes if isAdded(), isRemoving() or isVisible() reports true. Any
     * exception is discarded and the caller gets no signal.
     */
    protected void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(message);
        }
        try {
            // Pending transactions run first, so the checks below see a show or dismiss from an
            // earlier call that has not yet been committed.
            getChildFragmentManager().executePendingTransactions();
            if (loadingDialog.isAdded()) return;
            if (loadingDialog.isRemoving()) return;
            if (loadingDialog.isVisible()) return;
            loadingDialog.setMessage(message);
            loadingDialog.show(getChildFragmentManager(), "");
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing until showLoadingDialog has created the dialog; the instance stays, so a later
     * show reuses it.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    protected void showToast(String msg) {
        cn.droidlover.xdroidmvp.kit.ToastKit.showShort(msg);
    }
}
