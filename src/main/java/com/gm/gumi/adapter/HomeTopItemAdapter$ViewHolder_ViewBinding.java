/*
 * Binds the icon image view and title text view of a shortcut cell into the holder, then sets both
 * to null on unbind, after which the binder holds no target.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the views of HomeTopItemAdapter.ViewHolder and clears them on unbind.
 */
public class HomeTopItemAdapter$ViewHolder_ViewBinding<T extends HomeTopItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeTopItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view, or one of the wrong class, makes this lookup throw while the holder is
        // built.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;

        this.target = null;
    }
}
