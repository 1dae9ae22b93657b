/*
 * Lists a user's stock entrusts or deal records, chosen by the "tag" argument. Types 2, 3 and 5
 * use the entrust adapter and loadEntrusts; types 4 and 6 use the deal adapter and
 * loadDealRecords. newInstance packs the tag, the id and two filters into the arguments, and
 * initData reads them before handing over to the base class. The same listType then drives
 * createAdapter, loadPage and onDataLoaded, which must agree on which response type to cast.
 * refreshData resets the shared page counter, and onDataLoaded raises it after non-empty rows and
 * uses it to choose between replacing and appending.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.UserDealStockAdapter;
import com.gm.gumi.adapter.UserEntrustsStockAdapter;
import com.gm.gumi.model.entity.UserDealStock;
import com.gm.gumi.model.entity.UserEntrustsStock;
import com.gm.gumi.model.response.GetCurrentUserDealRecordsResponse;
import com.gm.gumi.model.response.GetCurrentUserEntrustsResponse;
import com.gm.gumi.presenter.EntrustListPresenter;
import com.gm.gumi.view.RechargeResultView;

import java.util.List;

public class UserStockListFragment extends BaseListWithMultiResponseFragment<EntrustListPresenter> implements RechargeResultView {

    /**
     * listType defaults to 2, an entrust list, when no arguments are set; page starts at 1.
     */
    private int listType = 2, page = 1;

    /**
     * Passed to both presenter loads; it is -1 when the argument is missing.
     */
    private int id;

    /**
     * Sent with both kinds of load; cancelableOnly is sent only with entrust loads and is also
     * handed to the entrust adapter.
     */
    private boolean todayOnly;

    private boolean cancelableOnly;

    cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    @Override
    public EntrustListPresenter createPresenter() {
        return newPresenter();
    }

    public static UserStockListFragment newInstance(int tag, int id, boolean todayOnly, boolean cancelableOnly) {
        UserStockListFragment fragment = new UserStockListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putInt("id", id);
        bundle.putBoolean("TODAY_ONLY", todayOnly);
        bundle.putBoolean("CANCELABLE_ONLY", cancelableOnly);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    public EntrustListPresenter newPresenter() {
        return new EntrustListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments are read before super.initData, so listType and the filters are set before
        // any work that call starts.
        readArguments(getArguments());
        super.initData(savedInstanceState);
    }

    /**
     * Reads getArguments() rather than its parameter. When there are no arguments the defaults
     * stay, and the booleans, if absent from the bundle, read as false.
     */
    public void readArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            listType = arguments.getInt("tag", 2);
            id = arguments.getInt("id", -1);
            todayOnly = arguments.getBoolean("TODAY_ONLY");
            cancelableOnly = arguments.getBoolean("CANCELABLE_ONLY");
        }
    }

    public void createAdapter() {
        // types 2, 3 and 5 list entrusts, types 4 and 6 list deals
        switch (listType) {

            case 2:
            case 3:
            case 5:
                createEntrustsAdapter();
                break;

            case 4:
            case 6:
                createDealAdapter();
                break;
        }
    }

    /**
     * For a listType outside 2 to 6, createAdapter builds nothing, so null is returned.
     */
    @Override
    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        createAdapter();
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

    /**
     * The null check keeps the first adapter, so repeated getAdapter calls return one instance.
     */
    private void createEntrustsAdapter() {
        if (adapter == null) {
            adapter = new UserEntrustsStockAdapter(context, cancelableOnly);
            adapter.setRecItemClick(new RecyclerItemCallback<UserEntrustsStock, UserEntrustsStockAdapter.ViewHolder>() {

                @Override
                public void onItemClick(int position, UserEntrustsStock data, int viewType, UserEntrustsStockAdapter.ViewHolder holder) {
                    super.onItemClick(position, data, viewType, holder);
                    // View type 0 asks the presenter to cancel that entrust by its id. The outcome
                    // arrives through onCancelEntrustResult.
                    switch (viewType) {

                        case 0:
                            getP().cancelEntrust(data.getId());
                            break;
                    }
                }
            });
        }
    }

    private void createDealAdapter() {
        if (adapter == null) {
            adapter = new UserDealStockAdapter(context);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoadingDialog("");
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void refreshData() {
        page = 1;
        loadPage(page);
    }

    /**
     * Passes the page parameter itself; refreshData hands in the field just reset to 1, so both
     * agree on a refresh.
     */
    @Override
    public void loadPage(int page) {
        // A listType outside 2 to 6 sends no request.
        switch (listType) {

            case 2:
            case 3:
            case 5:
                getP().loadEntrusts(page, id, todayOnly, cancelableOnly);
                break;

            case 4:
            case 6:
                getP().loadDealRecords(page, id, todayOnly);
                break;

        }
    }

    @Override
    public void onDataLoaded(int type, Object rsp) {

        // Whether rows are replaced or appended depends on the page field, not on type. Page 1
        // replaces the rows, later pages append, and page grows only when rows arrived. For
        // example, after a refresh page is 1: a response with rows replaces the list and page
        // becomes 2, and the next response is appended.
        switch (listType) {

            case 2:
            case 3:
            case 5:
                GetCurrentUserEntrustsResponse entrustsResponse = (GetCurrentUserEntrustsResponse) rsp;
                GetCurrentUserEntrustsResponse.ResultBean result = entrustsResponse.getResult();
                // A null result leaves the rows untouched; empty data on page 1 empties the list.
                if (result != null) {
                    List<UserEntrustsStock> data = result.getData();
                    if (data != null && !data.isEmpty()) {
                        if (page == 1) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        page++;
                    } else if (page == 1) {
                        adapter.setData(data);
                    }
                }
                break;

            case 4:
            case 6:
                // The cast to the deal response matches only because loadPage chose
                // loadDealRecords for the same listType.
                GetCurrentUserDealRecordsResponse dealsResponse = (GetCurrentUserDealRecordsResponse) rsp;
                GetCurrentUserDealRecordsResponse.ResultBean dealsPageResult = dealsResponse.getResult();
                if (dealsPageResult != null) {
                    List<UserDealStock> data = dealsPageResult.getData();
                    if (data != null && !data.isEmpty()) {
                        if (page == 1) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        page++;
                    } else if (page == 1) {
                        adapter.setData(data);
                    }
                }
                break;

        }
    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {
        // Shows the code and the message from the presenter in a toast.
        showToast(" code = " + code + ", " + message);
    }

    /**
     * A non-empty message from the response replaces the built-in success or failure text. A
     * successful cancel reloads the list from page 1.
     */
    @Override
    public void onCancelEntrustResult(boolean isSuccess, int code, String message) {
        if (isSuccess) {
            if (TextUtils.isEmpty(message)) {
                showToast("撤销成功");
            } else {
                showToast(message);
            }
            refreshData();
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast("撤销失败");
            } else {
                showToast(message);
            }
        }
    }

}
