/*
 * Builds the home screen: a banner carousel, a rotating notification strip, a three-column grid of
 * shortcut items, a financing list, a horizontal information strip and a news list, all filled
 * with entries built in this class. initData creates the backing lists and runs initAll, which
 * sets up each list in three steps: layout manager, then adapter with its click callback, then
 * data, which also attaches the adapter. Taps on items open other activities, and some of those
 * taps are gated on LoginUser's login state. Pull-to-refresh rebuilds the information and news
 * lists and then ends the refresh, while load-more ends at once.
 */
package com.gm.gumi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.FinancingItemAdapter;
import com.gm.gumi.adapter.HomeInfomationAdapter;
import com.gm.gumi.adapter.HomeNewsAdapter;
import com.gm.gumi.adapter.HomeTopItemAdapter;
import com.gm.gumi.kit.GlideImageLoader;
import com.gm.gumi.kit.GridSpacingItemDecoration;
import com.gm.gumi.model.entity.FinancingItem;
import com.gm.gumi.model.entity.HomeBanner;
import com.gm.gumi.model.entity.HomeInfomation;
import com.gm.gumi.model.entity.HomeNewsItem;
import com.gm.gumi.model.entity.HomeNotification;
import com.gm.gumi.model.entity.HomeTopItem;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.ApplyForFinancingActivity;
import com.gm.gumi.ui.activity.CouponListActivity;
import com.gm.gumi.ui.activity.FreeExperienceActivity;
import com.gm.gumi.ui.activity.MothMatchRankingActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;
import com.gm.gumi.ui.activity.PopularizeForMoneyActivity;
import com.gm.gumi.ui.activity.TopUpActivity;
import com.gm.gumi.ui.activity.WebActivity;
import com.gm.gumi.ui.activity.WithdrawCashActivity;
import com.gm.gumi.widget.UpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * These fields are assigned by HomeFragment_ViewBinding, which finds each id in the inflated
     * layout and casts it, and they are set back to null by its unbind.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_financing)
    RecyclerView rvFinancing;
    @BindView(R.id.rv_horizontal_information)
    RecyclerView rvHorizontalInformation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rv_top_items)
    RecyclerView rvTopItems;
    @BindView(R.id.tv_message)
    UpView tvMessage;

    /**
     * Milliseconds between banner slides: 5 * 1000 = 5000, so each image shows for five seconds.
     */
    private int bannerInterval = 5 * 1000;
    /**
     * bannerUrls and banners are parallel lists. Entry i of banners describes image i of
     * bannerUrls, and onBannerClick relies on that pairing.
     */
    private ArrayList<String> bannerUrls;
    private ArrayList<HomeBanner> banners;
    /**
     * These lists are null until initData runs, and every init method appends to them instead of
     * replacing them.
     */
    private ArrayList<HomeInfomation> informations;
    private ArrayList<HomeNewsItem> newsItems;
    private ArrayList<FinancingItem> financingItems;
    private ArrayList<HomeTopItem> topItems;
    private ArrayList<HomeNotification> notifications;
    /**
     * Holds one inflated row per entry in notifications, in the same order, which is handed to the
     * UpView.
     */
    private ArrayList<View> notificationViews;
    /**
     * Each adapter is created by its initXAdapter method and read by the matching initXData
     * method, so it must exist before that data step runs.
     */
    private FinancingItemAdapter financingAdapter;
    private HomeInfomationAdapter informationAdapter;
    private HomeTopItemAdapter topItemAdapter;
    private HomeNewsAdapter newsAdapter;


    /**
     * Takes no arguments, because all content is built inside the fragment.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Returns no presenter, since this fragment builds and binds its data itself.
     */
    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * initListeners may run before the lists exist because its callbacks read them only when a
     * refresh or click fires, and by then initAll has filled them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        initListeners();
        banners = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        notifications = new ArrayList<>();
        notificationViews = new ArrayList<>();
        topItems = new ArrayList<>();
        financingItems = new ArrayList<>();
        informations = new ArrayList<>();
        newsItems = new ArrayList<>();
        initAll();
    }

    /**
     * The order within each group matters. Each data step calls setData and setAdapter on the
     * adapter, so running it before its initXAdapter would hit a null adapter.
     */
    private void initAll() {
        // Fills banners before the banner starts, so a click on any of the five images finds a
        // matching entry.
        initBannerData();
        initBanner();
        initNotifications();

        initTopItemsRecycler();
        initTopItemsAdapter();
        initTopItemsData();

        initFinancingRecycler();
        initFinancingAdapter();
        initFinancingData();

        initInformationRecycler();
        initInformationAdapter();
        initInformationData();

        initNewsRecycler();
        initNewsAdapter();
        loadNews();
    }

    private void initListeners() {
        // Load-more only closes the spinner, because no further pages are fetched.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //更新完成
                refreshFinish();
            }

            // The clear calls are needed because initInformationData and loadNews append. Without
            // them, each pull would add 3 more information cards and 1 more news item.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新获取数据
                informations.clear();
                initInformationData();
                newsItems.clear();
                // Ending the refresh animation is left to loadNews, which calls refreshFinish
                // after attaching the news data.
                loadNews();
            }
        });
        // Passes the tapped image's index to onBannerClick, which looks it up in banners.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onBannerClick(position);
            }
        });
    }

    /**
     * Banner初始化
     */
    private void initBanner() {
        bannerUrls.add("https://www.finance-app.example/frontend/static/img/new-images/home-banner01.png");
        bannerUrls.add("https://www.finance-app.example/frontend/static/img/new-images/home-banner02.png");
        bannerUrls.add("https://www.finance-app.example/frontend/static/img/new-images/home-banner03.png");
        bannerUrls.add("https://www.finance-app.example/frontend/static/img/new-images/home-banner04.png");
        bannerUrls.add("https://www.finance-app.example/frontend/static/img/new-images/home-banner05.png");
        // Both constructor arguments get the same placeholder drawable, and images are
        // center-cropped through the loader's options.
        GlideImageLoader glideImageLoader = new GlideImageLoader(R.drawable.bg_image_placeholder, R.drawable.bg_image_placeholder);
        glideImageLoader.getOptions().centerCrop();

        banner.setImageLoader(glideImageLoader);
        banner.setImages(bannerUrls);
        //设置轮播间隔时间
        banner.setDelayTime(bannerInterval);
        // start is called last, so autoplay begins with the loader, all five URLs and the 5000 ms
        // delay already in place.
        banner.start();
    }

    private void initBannerData() {
        HomeBanner dataBanner;
        // Builds five entries titled "title0" to "title4", one for each URL added in initBanner
        // and in the same order. No detail URL is passed to the constructor.
        for (int i = 0; i < 5; i++) {
            dataBanner = new HomeBanner(null, null, "title" + i);
            banners.add(dataBanner);
        }
    }

    private void initNotifications() {
        // Builds three notifications with only a title set. Each one becomes one row in
        // initNotificationViews.
        HomeNotification data = new HomeNotification();
        data.setTitle("10倍杠杆  单票满仓 盈利分成 免息操盘");
        notifications.add(data);
        data = new HomeNotification();
        data.setTitle("重磅！！3月上新，爆款产品！");
        notifications.add(data);
        data = new HomeNotification();
        data.setTitle("月配6-8倍 让您盈利更轻松");
        notifications.add(data);
        initNotificationViews();
    }

    private void initNotificationViews() {
        LinearLayout viewContainer;
        LinearLayout notificationContainer;
        TextView textView;
        // Adds one inflated row per notification, and the size is read once into n.
        for (int i = 0, n = notifications.size(); i < n; i++) {
            // This is declared final so each row's click listener keeps its own notification
            // instead of the last one in the loop.
            final HomeNotification notification = notifications.get(i);
            // Inflating with a null root returns the layout's own root, here cast to LinearLayout,
            // without attaching it to a parent.
            viewContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_home_notification, null);
            notificationContainer = viewContainer.findViewById(R.id.ll_notification);
            textView = viewContainer.findViewById(R.id.tv_message);
            textView.setText(notification.getTitle());
            notificationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens WebActivity only when the notification has a non-empty detail
                    // URL, and it passes both the id and the url as extras.
                    if (!TextUtils.isEmpty(notification.getDetailUrl())) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("id", notification.getId());
                        intent.putExtra("url", notification.getDetailUrl());
                        startActivity(intent);
                    }
                }
            });
            notificationViews.add(viewContainer);
        }
        // The views are handed to the UpView only after the loop, so it receives every row at
        // once.
        tvMessage.setInterval(3000);
        tvMessage.setViews(notificationViews);
    }

    /**
     * 点击事件回调
     */
    private void onBannerClick(int position) {
        // The position indexes banners. Both lists hold five entries in matching order, so
        // positions 0 to 4 resolve to the entry for the tapped image.
        if (bannerUrls != null) {
            HomeBanner data = banners.get(position);
            if (!TextUtils.isEmpty(data.getDetailUrl())) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("url", data.getDetailUrl());
                startActivity(intent);
            }
        }
    }

    private void initTopItemsRecycler() {
        // Uses three columns, so the six items added in initTopItemsData form two rows. Both
        // scroll directions are turned off, so this list does not take drag gestures itself.
        GridLayoutManager layout = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopItems.setLayoutManager(layout);

        //设置item的间距
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(activity, 1, 0);
        rvTopItems.addItemDecoration(decoration);
    }

    private void initTopItemsAdapter() {
        topItemAdapter = new HomeTopItemAdapter(activity);
        // Maps by position: 0 opens ApplyForFinancingActivity with TYPE 1, 1 opens it with TYPE 2,
        // and 2 opens FreeExperienceActivity. Other positions do nothing.
        topItemAdapter.setRecItemClick(new RecyclerItemCallback<HomeTopItem, HomeTopItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeTopItem homeTopItem, int viewType, HomeTopItemAdapter.ViewHolder holder) {
                Bundle bundle;
                switch (position) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", 1);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, activity, ApplyForFinancingActivity.class);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", 2);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, activity, ApplyForFinancingActivity.class);
                        break;
                    case 2://免费体验
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, FreeExperienceActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initTopItemsData() {
        HomeTopItem topItem;
        // The last constructor argument is a type code from 2 to 7, which the click callback below
        // switches on instead of on the position.
        topItem = new HomeTopItem(R.drawable.icon_champion, getString(R.string.champion_list), "", 2);
        topItems.add(topItem);
        topItem = new HomeTopItem(R.drawable.icon_discount, getString(R.string.coupon), "", 3);
        topItems.add(topItem);
        topItem = new HomeTopItem(R.drawable.icon_withdrawals, getString(R.string.top_up), "", 4);
        topItems.add(topItem);
        topItem = new HomeTopItem(R.drawable.icon_withdrawals, getString(R.string.withdraw_cash), "", 5);
        topItems.add(topItem);
        topItem = new HomeTopItem(R.drawable.icon_purchase, getString(R.string.buy_stock), "", 6);
        topItems.add(topItem);
        topItem = new HomeTopItem(R.drawable.icon_sell_out, getString(R.string.sale_stock), "", 7);
        topItems.add(topItem);

        topItemAdapter.setData(topItems);
        // Any tap first requires a logged-in user and otherwise shows the not-logged-in toast.
        // After that the item's type picks the screen, so for example tapping the coupon item
        // (type 3) opens CouponListActivity.
        topItemAdapter.setRecItemClick(new RecyclerItemCallback<HomeTopItem, HomeTopItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeTopItem homeTopItem, int viewType, HomeTopItemAdapter.ViewHolder holder) {
                if (!LoginUser.getInstance().isLogin()) {
                    showToast(getString(R.string.user_no_login));
                    return;
                }
                Bundle bundle;
                switch (homeTopItem.getType()) {
                    case 2://冠军榜
                        startActivity(MothMatchRankingActivity.class);
                        break;
                    case 3://优惠券
                        startActivity(CouponListActivity.class);
                        break;
                    case 4://充值
                        openActivityIfLoggedIn(TopUpActivity.class);
                        break;
                    case 5://取现
                        openActivityIfLoggedIn(WithdrawCashActivity.class);
                        break;
                    case 6://我的买入
                        bundle = new Bundle();
                        // Both trading entries open MyTradingActivity, and the "tag" extra of 0 or
                        // 1 tells it which list to show.
                        bundle.putInt("tag", 0);//buy
                        openActivityIfLoggedIn(MyTradingActivity.class, bundle);
                        break;
                    case 7://我的卖出
                        bundle = new Bundle();
                        bundle.putInt("tag", 1);//sale
                        openActivityIfLoggedIn(MyTradingActivity.class, bundle);
                        break;
                    case 8://推广
                        openActivityIfLoggedIn(PopularizeForMoneyActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        rvTopItems.setAdapter(topItemAdapter);
    }

    /**
     * Delegates with a null bundle, for screens that need no extras.
     */
    private void openActivityIfLoggedIn(Class<?> cls) {
        openActivityIfLoggedIn(cls, null);
    }

    /**
     * Reads the login state at the moment of the tap. When no user is logged in, only the toast is
     * shown and nothing is started.
     */
    private void openActivityIfLoggedIn(Class<?> cls, Bundle bundle) {
        if (!LoginUser.getInstance().isLogin()) {
            showToast(getString(R.string.user_no_login));
        } else {
            startActivity(cls, bundle);
        }
    }

    private void initFinancingRecycler() {
        // Vertical list with scrolling turned off in both directions, so it does not take drag
        // gestures itself.
        LinearLayoutManager layout = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinancing.setLayoutManager(layout);
        cn.droidlover.xdroidmvp.kit.ItemDivider decoration = new cn.droidlover.xdroidmvp.kit.ItemDivider(activity, 1);
        rvFinancing.addItemDecoration(decoration);
    }

    private void initFinancingAdapter() {
        financingAdapter = new FinancingItemAdapter(activity);
        // The position maps onto the three entries from initFinancingData. Position 0 is the
        // by-day item and opens ApplyForFinancingActivity with TYPE 1, position 1 is the by-month
        // item with TYPE 2, and position 2 is the free item, which opens FreeExperienceActivity.
        financingAdapter.setRecItemClick(new RecyclerItemCallback<FinancingItem, FinancingItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, FinancingItem financingItem, int viewType, FinancingItemAdapter.ViewHolder holder) {
                Bundle bundle;
                switch (position) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", 1);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, activity, ApplyForFinancingActivity.class);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", 2);
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(bundle, activity, ApplyForFinancingActivity.class);
                        break;
                    case 2:
                        cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, FreeExperienceActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The order of these three entries fixes the positions that the click callback in
     * initFinancingAdapter switches on.
     */
    private void initFinancingData() {
        FinancingItem financing;
        financing = new FinancingItem(R.drawable.icon_financing_by_day, getString(R.string.financing_by_day), getString(R.string.financing_by_day_message));
        financingItems.add(financing);
        financing = new FinancingItem(R.drawable.icon_financing_by_month, getString(R.string.financing_by_month), getString(R.string.financing_by_month_message));
        financingItems.add(financing);
        financing = new FinancingItem(R.drawable.icon_financing_by_free, getString(R.string.financing_by_free), getString(R.string.financing_by_free_message));
        financingItems.add(financing);
        financingAdapter.setData(financingItems);
        rvFinancing.setAdapter(financingAdapter);
    }

    private void initInformationRecycler() {
        // Vertical scrolling is turned off, so vertical drags over this strip are not taken by the
        // list.
        LinearLayoutManager layout = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Horizontal list. Unlike the other three managers, canScrollHorizontally() returns true
        // here.
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHorizontalInformation.setLayoutManager(layout);

        //设置item的间距
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(activity, 0, 10);
        rvHorizontalInformation.addItemDecoration(decoration);
    }

    private void initInformationAdapter() {
        informationAdapter = new HomeInfomationAdapter(activity);
        // A tap opens a web page only when the card has a non-empty detail URL.
        informationAdapter.setRecItemClick(new RecyclerItemCallback<HomeInfomation, HomeInfomationAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeInfomation homeInfomation, int viewType, HomeInfomationAdapter.ViewHolder holder) {
                if (!TextUtils.isEmpty(homeInfomation.getDetailUrl())) {
                    WebActivity.start(activity, homeInfomation.getDetailUrl(), homeInfomation.getTitle());
                }
            }
        });
    }

    private void initInformationData() {
        HomeInfomation information;
        // Each card gets only an image URL, and the other two constructor arguments are null.
        information = new HomeInfomation("https://www.finance-app.example/frontend/static/img/new-images/home-banner01.png", null, null);
        informations.add(information);
        information = new HomeInfomation("https://www.finance-app.example/frontend/static/img/new-images/home-banner02.png", null, null);
        informations.add(information);
        information = new HomeInfomation("https://www.finance-app.example/frontend/static/img/new-images/home-banner03.png", null, null);
        informations.add(information);
        // On refresh this runs again after informations was cleared, and setting the adapter again
        // shows the rebuilt list.
        informationAdapter.setData(informations);
        rvHorizontalInformation.setAdapter(informationAdapter);
    }

    private void initNewsRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layout);

        // getDimension returns pixels as a float, and the cast truncates toward zero, so 1.5 px
        // becomes 1. That value is passed as all four divider arguments.
        int padding = (int) getResources().getDimension(R.dimen.splite_line_height_content);
        //设置item的间距
        cn.droidlover.xdroidmvp.kit.ItemDivider decoration = new cn.droidlover.xdroidmvp.kit.ItemDivider(activity, padding, padding, padding, padding);
        rvNews.addItemDecoration(decoration);
    }

    private void initNewsAdapter() {
        newsAdapter = new HomeNewsAdapter(activity);
        // A tap always opens the item's content URL with its title, with no empty check.
        newsAdapter.setRecItemClick(new RecyclerItemCallback<HomeNewsItem, HomeNewsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeNewsItem homeNewsItem, int viewType, HomeNewsAdapter.ViewHolder holder) {
                WebActivity.start(activity, homeNewsItem.getContentUrl(), homeNewsItem.getTitle());
            }
        });
    }

    /**
     * Shared by the first load and by pull-to-refresh. It appends one news item, attaches the
     * adapter and always ends with refreshFinish.
     */
    private void loadNews() {
        HomeNewsItem news;
        com.gm.gumi.kit.DelayKit.delay(1200L);
        news = new HomeNewsItem("十月A股路在何方？", "晓风", "2018-04-11", "https://www.finance-app.example/#/info/id/title", "https://www.finance-app.example/frontend/static/img/new-images/news_01.png");
        newsItems.add(news);

        newsAdapter.setData(newsItems);
        rvNews.setAdapter(newsAdapter);

        refreshFinish();
    }

    /**
     * Both calls are made so whichever animation is running, refresh or load-more, is closed.
     */
    private void refreshFinish() {
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    /**
     * Stops the carousel's autoplay when the view goes away. The null check covers a banner field
     * that has already been cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Called through the debounced click listener that HomeFragment_ViewBinding puts on
     * tv_message.
     */
    @OnClick(R.id.tv_message)
    public void onViewClicked() {
    }
}
