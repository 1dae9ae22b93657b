package com.gm.gumi.ui.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.adapter.WithdrawCashRecordAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.WithdrawCashRecord;
import com.gm.gumi.model.response.GetWithdrawCashRecordResponse;
import com.gm.gumi.presenter.WithdrawPresenter;
import com.gm.gumi.ui.activity.FundDetailActivity;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.view.StockFavorView;

import java.util.List;

/**
 * Paged withdrawal record list. Rows open a detail screen or start a cancel, and the cancel
 * outcome arrives through onCancelResult.
 */
public class WithdrawCashRecordFragment extends BaseListFragment<WithdrawPresenter> implements StockFavorView {

    /**
     * Created once in getAdapter and reused by onDataLoaded.
     */
    private WithdrawCashRecordAdapter adapter;

    /**
     * Next page to request: reset to 1 by refreshData, raised after each non-empty response, and
     * sent by loadPage.
     */
    private int page = 1;

    @Override
    public WithdrawPresenter createPresenter() {
        return newPresenter();
    }

    public static WithdrawCashRecordFragment newInstance() {
        return new WithdrawCashRecordFragment();
    }

    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new WithdrawCashRecordAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<WithdrawCashRecord, WithdrawCashRecordAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, WithdrawCashRecord data, int viewType, WithdrawCashRecordAdapter.ViewHolder holder) {

                    // View type 0 opens the detail screen, view type 1 asks the user to confirm a
                    // cancel, and other view types do nothing.
                    switch (viewType) {

                        case 0:
                            openDetail(data);
                            break;

                        case 1:
                            showCancelDialog(data.getId());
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

    @Override
    public void loadPage(int page) {
        // Sends the field rather than the parameter, so the request follows the counter that
        // refreshData and onDataLoaded keep.
        getP().loadWithdrawRecords(this.page);
    }

    private void showCancelDialog(int id) {

        // Nothing is cancelled until the positive button is pressed; any other button leaves the
        // record as it is.
        CommonDialog dialog = CommonDialog.newInstance(1, "您确定要撤销此笔提现吗？");
        dialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int type, int which, int extra, final Object data) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    cancelWithdraw(id);
                }
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "");
    }

    private void cancelWithdraw(int id) {
        getP().cancelWithdraw(id);
    }

    private void openDetail(WithdrawCashRecord data) {

        // Passes tag 2 and the record under "OBJECT" to FundDetailActivity; top-up records send
        // tag 1 to the same screen.
        Router.newIntent(context)
                .to(FundDetailActivity.class)
                .putInt("tag", 2)
                .putSerializable("OBJECT", data)
                .launch();
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {
        GetWithdrawCashRecordResponse response = (GetWithdrawCashRecordResponse) rsp;
        List<WithdrawCashRecord> data = response.getResult().getData();
        // Null or empty data changes nothing here, not even on page 1, so the old rows remain and
        // the counter stays where it was.
        if (data != null && !data.isEmpty()) {
            if (type == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            adapter.notifyDataSetChanged();
            page++;
        }
    }

    public WithdrawPresenter newPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {

    }

    @Override
    public void onCancelResult(boolean isSuccess, int code, String message) {
        // A non-empty message is shown as it is; otherwise a built-in success or failure text is
        // shown.
        if (TextUtils.isEmpty(message)) {
            if (isSuccess) {
                showToast("撤销提现申请已提交");
            } else {
                showToast("撤销提现申请失败");
            }
        } else {
            showToast(message);
        }
        // Only a successful cancel reloads from page 1, so the changed record is fetched again.
        if (isSuccess) {
            refreshData();
        }
    }

}
