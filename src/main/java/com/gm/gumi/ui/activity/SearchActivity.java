/*
 * Search screen for stock codes, showing a grid of hot keys and a grid of recent keys from the
 * local SearchKey table, plus a drop-down of suggestions on the title-bar input. A search action
 * with a six-character code, a chosen suggestion or a tap on either grid opens StockDetailActivity
 * with the name and code under the "title" and "Code" extras. Typed codes and chosen suggestions
 * are inserted as new rows; once more than six exist, the first row loadAll returns is deleted and
 * the recent grid is reloaded. Both grids are filled from the same loadAll query.
 */
package com.gm.gumi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.adapter.SearchAutoCompleteAdapter;
import com.gm.gumi.adapter.SearchKeyAdapter;
import com.gm.gumi.gen.SearchKeyDao;
import com.gm.gumi.kit.DatabaseHolder;
import com.gm.gumi.model.entity.SearchKey;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.rv_recent_search)
    RecyclerView rvRecentSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.ll_recent_search)
    LinearLayout llRecentSearch;

    /**
     * Backing lists handed to the adapters; the refresh methods clear and refill them in place.
     */
    private ArrayList<SearchKey> hotKeys;
    private ArrayList<SearchKey> recentKeys;

    private SearchKeyAdapter hotAdapter;
    private SearchKeyAdapter recentAdapter;

    private SearchAutoCompleteAdapter suggestAdapter;
    /**
     * suggestNames feeds the drop-down text and suggestKeys holds the matching entries at the same
     * positions, so one clicked position indexes both.
     */
    private ArrayList<String> suggestNames;
    private ArrayList<SearchKey> suggestKeys;


    @Override
    public void initData(Bundle savedInstanceState) {

        // The base class has already run initViews, so both grids have their layout managers
        // before any data arrives. The input belongs to the title bar, which the base class sets
        // up after initViews, so its input type is set here. It accepts digits only, and
        // onEditorAction further requires exactly six of them.
        etKey.setInputType(InputType.TYPE_CLASS_NUMBER);
        recentKeys = new ArrayList<>();
        recentAdapter = new SearchKeyAdapter(this);
        recentAdapter.setTabIndex(1);

        hotKeys = new ArrayList<>();
        hotAdapter = new SearchKeyAdapter(this);
        hotAdapter.setTabIndex(0);

        rvHotSearch.setAdapter(hotAdapter);
        rvRecentSearch.setAdapter(recentAdapter);

        suggestKeys = new ArrayList<>();
        suggestNames = new ArrayList<>();
        // Five fixed suggestions, each using one string in all three text fields, with the loop
        // index 0 to 4 appended.
        for (int i = 0; i < 5; i++) {
            SearchKey searchKey = new SearchKey(null, "00055" + i, "00055" + i, "00055" + i);
            suggestKeys.add(searchKey);
            suggestNames.add("00055" + i);
        }

        suggestAdapter = new SearchAutoCompleteAdapter(this, R.layout.adapter_search_auto_complete, suggestNames);
        suggestAdapter.setOnItemClickListener(new SearchAutoCompleteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String term) {
                etKey.setText(term);
                etKey.dismissDropDown();
                // size - position > 0 means position < size, so with five entries positions 0 to 4
                // pass. The text is cleared only after the detail screen has been launched.
                if (suggestKeys != null && suggestKeys.size() - position > 0) {
                    SearchKey searchKey = suggestKeys.get(position);
                    saveSearchKey(searchKey);
                    openStockDetail(searchKey.getStockName(), searchKey.getStockCode());
                    etKey.setText(null);
                }
            }
        });
        etKey.setAdapter(suggestAdapter);

        // initListeners sets callbacks on hotAdapter and recentAdapter, so it is called only after
        // both have been created above.
        initListeners();
        refreshRecentKeys();
        refreshHotKeys();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Three-column grids with scrolling turned off in both directions, so neither grid scrolls
        // on its own.
        GridLayoutManager hotLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHotSearch.setLayoutManager(hotLayoutManager);

        GridLayoutManager recentLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRecentSearch.setLayoutManager(recentLayoutManager);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        etKey.setOnEditorActionListener(this);

        hotAdapter.setRecItemClick(new RecyclerItemCallback<SearchKey, SearchKeyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, SearchKey data, int subPosition, SearchKeyAdapter.ViewHolder holder) {
                openStockDetail(data.getStockName(), data.getStockCode());
            }
        });

        recentAdapter.setRecItemClick(new RecyclerItemCallback<SearchKey, SearchKeyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, SearchKey data, int subPosition, SearchKeyAdapter.ViewHolder holder) {
                openStockDetail(data.getStockName(), data.getStockCode());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden before validation, so it closes even when the code is
            // rejected.
            InputMethodManager im = (InputMethodManager) etKey.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            String keyword = v.getText().toString().trim();
            // Only the length is checked here: "600000" is saved and opened with an empty name,
            // while "60000" shows a prompt and stays in the field.
            if (keyword.length() == 6) {
                saveKeyword(keyword);
                openStockDetail("", keyword);
                v.setText(null);
            } else {
                showToast("请输入6位股票代码");
            }
            // Every search action is reported as handled, valid or not, so the IME does not apply
            // its default handling.
            handled = true;
        }
        return handled;
    }

    private void refreshRecentKeys() {
        recentKeys.clear();

        recentKeys.addAll(loadAllKeys());
        recentAdapter.setData(recentKeys);
        recentAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the same full table as refreshRecentKeys, so both grids list the same rows.
     */
    private void refreshHotKeys() {
        hotKeys.clear();

        hotKeys.addAll(loadAllKeys());
        hotAdapter.setData(hotKeys);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * The count is taken after the insert: with six rows stored the insert makes seven, so the
     * first row loadAll returns is deleted and six remain. Each check loads the whole table again.
     */
    private void saveKeyword(String keyword) {
        SearchKey key = new SearchKey(null, keyword, null, keyword);
        getSearchKeyDao().insert(key);

        if (countKeys() > 6) {
            deleteKey(loadAllKeys().get(0).getId());
        }
        refreshRecentKeys();
    }

    private void saveSearchKey(SearchKey searchKey) {
        // The given SearchKey is inserted as a new row, with no duplicate check here; the id a
        // previous insert gave it is cleared first.
        searchKey.setId(null);
        getSearchKeyDao().insert(searchKey);
        if (countKeys() > 6) {
            deleteKey(loadAllKeys().get(0).getId());
        }
        refreshRecentKeys();
    }

    private List<SearchKey> loadAllKeys() {
        return getSearchKeyDao().loadAll();
    }

    /**
     * Counts by loading every row rather than with a count query.
     */
    private int countKeys() {
        return loadAllKeys().size();
    }

    public void deleteKey(Long id) {
        getSearchKeyDao().deleteByKey(id);
    }

    private SearchKeyDao getSearchKeyDao() {
        return DatabaseHolder.getInstance().getDaoSession().getSearchKeyDao();
    }

    /**
     * "title" and "Code" are the extra keys that StockDetailActivity reads.
     */
    private void openStockDetail(String stockName, String stockCode) {
        Router.newIntent(this)
                .to(StockDetailActivity.class)
                .putString("title", stockName)
                .putString("Code", stockCode)
                .launch();
    }
}
