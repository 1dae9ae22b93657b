/*
 * Builds the financing screen from values set in code, with no presenter. It shows an investor
 * count and a total amount scaled into a unit string, a fixed three-entry financing list and a
 * horizontal strip of three information images. initData sets the amounts, then for each list sets
 * up the layout, builds the adapter and finally loads the data. Each adapter must exist before its
 * load step calls setData on it. Tapping a financing row opens a screen chosen by the row's
 * position, and tapping an information card opens its detail page in WebActivity.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.FinancingItemAdapter;
import com.gm.gumi.adapter.HomeInfomationAdapter;
import com.gm.gumi.kit.GridSpacingItemDecoration;
import com.gm.gumi.model.entity.FinancingItem;
import com.gm.gumi.model.entity.HomeInfomation;
import com.gm.gumi.ui.activity.ApplyForFinancingActivity;
import com.gm.gumi.ui.activity.FreeExperienceActivity;
import com.gm.gumi.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class FinancingFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_investor_amount)
    TextView tvInvestorAmount;
    @BindView(R.id.tv_financing_amount)
    TextView tvFinancingAmount;
    @BindView(R.id.tv_financing_amount_unit)
    TextView tvFinancingAmountUnit;
    @BindView(R.id.rv_financing)
    RecyclerView rvFinancing;
    @BindView(R.id.rv_horizontal_information)
    RecyclerView rvHorizontalInformation;

    private ArrayList<HomeInfomation> infomations;
    private HomeInfomationAdapter infomationAdapter;
    private ArrayList<FinancingItem> financingItems;
    private FinancingItemAdapter financingItemAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static FinancingFragment newInstance() {
        return new FinancingFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The amounts are fixed here instead of coming from a request. With these values,
        // showAmounts shows 62485 investors and 12.43 with the hundred-million unit.
        investorAmount = 62485;
        financingAmount = 1243000000;
        showAmounts(investorAmount, financingAmount);
        initFinancingList();
        initFinancingAdapter();
        loadFinancingItems();
        initInformationList();
        initInformationAdapter();
        loadInformations();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Set in initData just before showAmounts runs; nothing else on this screen writes them.
     */
    private int investorAmount;
    private double financingAmount;

    /**
     * Each threshold uses a strict greater-than check, so an amount exactly at a boundary drops to
     * the next smaller unit. For example, 1e8 is shown as 10.00 ten-million rather than 1
     * hundred-million. Amounts of 100000 or less keep the default rmb unit and are shown through
     * double-to-string conversion, so 50000 becomes "50000.0".
     */
    private void showAmounts(int investorAmount, double financingAmount) {
        String unit = getString(R.string.rmb);
        String amount;
        if (financingAmount > 1e8) {
            // 亿
            amount = NumberKit.format(financingAmount / 1e8, 2);
            unit = getString(R.string.hundred_million_rmb);
        } else if (financingAmount > 1e7) {
            // 千万
            amount = NumberKit.format(financingAmount / 1e7, 2);
            unit = getString(R.string.ten_million_rmb);
        } else if (financingAmount > 1e6) {
            // 百万
            amount = NumberKit.format(financingAmount / 1e6, 2);
            unit = getString(R.string.million_rmb);
        } else if (financingAmount > 100000) {
            // 十万
            amount = NumberKit.format(financingAmount / 100000, 2);
            unit = getString(R.string.ten_thousand_rmb);
        } else {
            amount = financingAmount + "";
        }
        tvInvestorAmount.setText(investorAmount + "");
        tvFinancingAmount.setText(amount);
        tvFinancingAmountUnit.setText(unit);
    }

    /**
     * 初始化借款列表
     */
    private void initFinancingList() {
        // Both overrides return false, so this list never scrolls itself and its three rows are
        // laid out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinancing.setLayoutManager(layoutManager);
        cn.droidlover.xdroidmvp.kit.ItemDivider itemDecoration = new cn.droidlover.xdroidmvp.kit.ItemDivider(activity, 1);
        rvFinancing.addItemDecoration(itemDecoration);
    }

    private void initFinancingAdapter() {
        financingItemAdapter = new FinancingItemAdapter(activity);
        financingItemAdapter.setRecItemClick(new RecyclerItemCallback<FinancingItem, FinancingItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, FinancingItem item, int tag, FinancingItemAdapter.ViewHolder holder) {
                // The action depends on the row position, not on the item or tag, so it depends on
                // the order set in loadFinancingItems. Row 0 opens ApplyForFinancingActivity with
                // TYPE 1, row 1 opens it with TYPE 2, row 2 opens FreeExperienceActivity, and any
                // other position does nothing.
                switch (position) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 1);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, FinancingFragment.this.activity,
                                ApplyForFinancingActivity.class);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", 2);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, FinancingFragment.this.activity,
                                ApplyForFinancingActivity.class);
                        break;
                    case 2:
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(FinancingFragment.this.activity, FreeExperienceActivity.class);
                        break;
                }
            }
        });
    }

    private void loadFinancingItems() {
        financingItems = new ArrayList<>();
        // The order of these three adds must match the position cases in the click callback: by
        // day, by month, then free.
        FinancingItem item = new FinancingItem(R.drawable.icon_financing_by_day, getString(R.string.financing_by_day), getString(R.string.financing_by_day_message));
        financingItems.add(item);
        item = new FinancingItem(R.drawable.icon_financing_by_month, getString(R.string.financing_by_month), getString(R.string.financing_by_month_message));
        financingItems.add(item);
        item = new FinancingItem(R.drawable.icon_financing_by_free, getString(R.string.financing_by_free), getString(R.string.financing_by_free_message));
        financingItems.add(item);
        financingItemAdapter.setData(financingItems);
        // The adapter is attached only after its data is set, which is why initFinancingAdapter
        // must run first.
        rvFinancing.setAdapter(financingItemAdapter);
    }

    /**
     * 初始化资讯列表
     */
    private void initInformationList() {
        // Only horizontal scrolling is allowed, so the information cards scroll sideways and never
        // scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHorizontalInformation.setLayoutManager(layoutManager);
        rvHorizontalInformation.addItemDecoration(new GridSpacingItemDecoration(activity, 0, 10));
    }

    private void initInformationAdapter() {
        infomationAdapter = new HomeInfomationAdapter(activity);
        infomationAdapter.setRecItemClick(new RecyclerItemCallback<HomeInfomation, HomeInfomationAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeInfomation model, int tag, HomeInfomationAdapter.ViewHolder holder) {
                // TextUtils.isEmpty is true for null as well as for an empty string, so a card
                // without a detail URL ignores the tap.
                if (!TextUtils.isEmpty(model.getDetailUrl())) {
                    WebActivity.start(activity, model.getDetailUrl(), model.getTitle());
                }
            }
        });
    }

    private void loadInformations() {
        infomations = new ArrayList<>();
        // Each card is built with an image URL and two null arguments; only cards whose detail URL
        // is non-empty respond to taps.
        HomeInfomation information = new HomeInfomation("https://images.example/frontend/static/img/new-images/home-banner01.png", null, null);
        infomations.add(information);
        information = new HomeInfomation("https://images.example/frontend/static/img/new-images/home-banner02.png", null, null);
        infomations.add(information);
        information = new HomeInfomation("https://images.example/frontend/static/img/new-images/home-banner03.png", null, null);
        infomations.add(information);
        infomationAdapter.setData(infomations);
        rvHorizontalInformation.setAdapter(infomationAdapter);
    }
}
