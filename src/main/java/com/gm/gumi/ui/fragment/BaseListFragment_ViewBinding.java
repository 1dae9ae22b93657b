/*
 * Binds the base list fragment's views by id into its fields and routes taps on the empty view to
 * onViewClicked. Every lookup is required, so a layout missing one of these ids fails while the
 * binding is built. unbind clears the fields and the click listener, and it may run only once.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it sets on this view.
     */
    private View emptyView;

    public BaseListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        // The empty view is both a bound field and a click target, so it is looked up once and
        // then cast, instead of using findRequiredViewAsType.
        View view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        emptyView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivImg = null;
        target.tvMsg = null;
        target.llEmpty = null;
        target.refreshLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;

        this.target = null;
    }
}
