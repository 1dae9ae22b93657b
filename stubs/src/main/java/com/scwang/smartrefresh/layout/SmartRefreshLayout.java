// Stand-in for SmartRefreshLayout 1.x: only the part this app uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh over SwipeRefreshLayout. Load more is asked for when the user drags upwards
 * while the content cannot scroll further down, and lasts until h().
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static com.scwang.smartrefresh.layout.a.b headerCreator;
    private static com.scwang.smartrefresh.layout.a.a footerCreator;

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private com.scwang.smartrefresh.layout.c.e loadmoreListener;
    private boolean loadmoreEnabled = true;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (headerCreator != null) {
            headerCreator.a(context, this);
        }
        if (footerCreator != null) {
            footerCreator.a(context, this);
        }
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(com.scwang.smartrefresh.layout.a.a creator) {
        footerCreator = creator;
    }

    @Override
    public void c(int... colorIds) {
        if (colorIds.length > 0) {
            setProgressBackgroundColorSchemeResource(colorIds[0]);
        }
        if (colorIds.length > 1) {
            int[] rest = new int[colorIds.length - 1];
            System.arraycopy(colorIds, 1, rest, 0, rest.length);
            setColorSchemeResources(rest);
        }
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Sets a listener for both refresh and load more.
     */
    public void a(com.scwang.smartrefresh.layout.c.e listener) {
        this.refreshListener = listener;
        this.loadmoreListener = listener;
    }

    /**
     * Enables or disables load more.
     */
    public void a(boolean enabled) {
        this.loadmoreEnabled = enabled;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * Finishes load more.
     */
    public void h() {
        loadingMore = false;
    }

    /**
     * Shows the refresh indicator and refreshes, once the current set-up has finished.
     */
    public void i() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && downY - ev.getY() > touchSlop
                && loadmoreEnabled && loadmoreListener != null && !loadingMore && !isRefreshing()
                && !canScrollDown(this)) {
            loadingMore = true;
            loadmoreListener.b(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canScrollDown(View view) {
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollDown(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
