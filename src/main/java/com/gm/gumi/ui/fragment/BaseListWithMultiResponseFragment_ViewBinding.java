/*
 * Connects the multi-response list fragment's fields to the views in its layout and forwards taps
 * on the empty view to onViewClicked. Every lookup is required, so a missing id fails when the
 * binding is built. unbind reverses this once: it nulls each field and removes the listener, and a
 * second call throws.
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

public class BaseListWithMultiResponseFragment_ViewBinding<T extends BaseListWithMultiResponseFragment> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can detach the click listener from the empty view.
     */
    private View emptyView;

    public BaseListWithMultiResponseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        // The empty view is found once as a plain View, because it serves both as a typed field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        emptyView = view;
        // Repeat taps within the debounce window are ignored, so rapid taps on the empty view do
        // not queue several reloads.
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
        // target becomes null at the end of unbind, so this check turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivImg = null;
        target.tvMsg = null;
        target.llEmpty = null;
        target.refreshLayout = null;

        // Detaching the listener first stops the view from calling into the fragment after the
        // binding is released.
        emptyView.setOnClickListener(null);
        emptyView = null;

        this.target = null;
    }
}
