/*
 * Finds the title, author and date text views and the thumbnail image view in a news row, and
 * stores them in the holder. All four are cleared on unbind. The binder keeps the holder only
 * until then.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the views of HomeNewsAdapter.ViewHolder and clears them on unbind.
 */
public class HomeNewsAdapter$ViewHolder_ViewBinding<T extends HomeNewsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeNewsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws while the
        // holder is built, not later when text is set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvDate = null;
        target.ivImage = null;

        this.target = null;
    }
}
