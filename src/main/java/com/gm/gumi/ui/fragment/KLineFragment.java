/*
 * Shows a five-level buy and sell table for one stock. initData gives both RecyclerViews a
 * vertical LinearLayoutManager and a StockAdapter, then reads a Stock from the fragment arguments
 * and fills a sell list and a buy list from its price and count getters. The adapters must exist
 * before initStockData runs, because it hands each list to its adapter with setData and then
 * redraws. No presenter is created for this screen.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.adapter.StockAdapter;
import com.gm.gumi.model.entity.Stock;
import com.gm.gumi.model.entity.StockBuySell;

import java.util.ArrayList;
import java.util.List;

public class KLineFragment extends BaseFragment {


    @BindView(R.id.iv_k_line)
    ImageView ivKLine;
    @BindView(R.id.iv_bar_chart)
    ImageView ivBarChart;
    @BindView(R.id.rv_sale)
    RecyclerView rvSale;
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    private StockAdapter sellAdapter;
    private StockAdapter buyAdapter;
    /**
     * The sell and buy sides each have their own list and adapter, so each table is filled and
     * redrawn on its own.
     */
    private List<StockBuySell> sellList;
    private List<StockBuySell> buyList;
    private int tag;
    private Stock stock;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_k_line;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        // Returning null gives this fragment no presenter, and nothing in this class calls
        // getPresenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initLayoutManagers();
        sellList = new ArrayList<>();
        buyList = new ArrayList<StockBuySell>();
        sellAdapter = new StockAdapter(activity, 5);
        buyAdapter = new StockAdapter(activity, 5);
        rvSale.setAdapter(sellAdapter);
        rvBuy.setAdapter(buyAdapter);

        // With no arguments, or with a null value under "OBJECT", both lists stay empty and both
        // tables show no rows.
        Bundle args = getArguments();
        if (args != null) {
            tag = args.getInt("tag");

            // The stock arrives as a Serializable under the key "OBJECT". The cast throws
            // ClassCastException if another type is stored there.
            stock = (Stock) args.getSerializable("OBJECT");
            initStockData();
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
     * serve two views.
     */
    private void initLayoutManagers() {
        LinearLayoutManager buyLayoutManager = new LinearLayoutManager(activity);
        rvBuy.setLayoutManager(buyLayoutManager);


        LinearLayoutManager sellLayoutManager = new LinearLayoutManager(activity);
        rvSale.setLayoutManager(sellLayoutManager);
    }

    private void initStockData() {
        if (stock != null) {
            // Sell rows are added from level 5 down to level 1, so the sell level-1 row is the
            // last row of the sell table.
            StockBuySell stockBuySell5 = new StockBuySell("卖5", stock.getSell5Price(), stock.getSell5Count());
            StockBuySell stockBuySell4 = new StockBuySell("卖4", stock.getSell4Price(), stock.getSell4Count());
            StockBuySell stockBuySell3 = new StockBuySell("卖3", stock.getSell3Price(), stock.getSell3Count());
            StockBuySell stockBuySell2 = new StockBuySell("卖2", stock.getSell2Price(), stock.getSell2Count());
            StockBuySell stockBuySell1 = new StockBuySell("卖1", stock.getSell1Price(), stock.getSell1Count());
            sellList.add(stockBuySell5);
            sellList.add(stockBuySell4);
            sellList.add(stockBuySell3);
            sellList.add(stockBuySell2);
            sellList.add(stockBuySell1);
            // notifyDataSetChanged makes the RecyclerView redraw with the five rows just passed to
            // setData.
            sellAdapter.setData(sellList);
            sellAdapter.notifyDataSetChanged();
            // Buy rows go in the opposite order, level 1 first. Read top to bottom, the two tables
            // meet at their level-1 rows.
            StockBuySell stockBuyBuy1 = new StockBuySell("买1", stock.getBuy1Price(), stock.getBuy1Count());
            StockBuySell stockBuyBuy2 = new StockBuySell("买2", stock.getBuy2Price(), stock.getBuy2Count());
            StockBuySell stockBuyBuy3 = new StockBuySell("买3", stock.getBuy3Price(), stock.getBuy3Count());
            StockBuySell stockBuyBuy4 = new StockBuySell("买4", stock.getBuy4Price(), stock.getBuy4Count());
            StockBuySell stockBuyBuy5 = new StockBuySell("买5", stock.getBuy5Price(), stock.getBuy5Count());
            buyList.add(stockBuyBuy1);
            buyList.add(stockBuyBuy2);
            buyList.add(stockBuyBuy3);
            buyList.add(stockBuyBuy4);
            buyList.add(stockBuyBuy5);
            buyAdapter.setData(buyList);
            buyAdapter.notifyDataSetChanged();
        }
    }


}
