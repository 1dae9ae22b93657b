package com.gm.gumi.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the views of HomeInfomationAdapter.ViewHolder and clears them on unbind.
 */
public class HomeInfomationAdapter$ViewHolder_ViewBinding<T extends HomeInfomationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeInfomationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;

        this.target = null;
    }
}
