/*
 * Binds the user name, real name and time text views of a referred-user row into the holder and
 * sets them to null on unbind. A second unbind throws because the target is gone.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the user name, real name and time views of MyPopularizeUserAdapter.ViewHolder.
 */
public class MyPopularizeUserAdapter$ViewHolder_ViewBinding<T extends MyPopularizeUserAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyPopularizeUserAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or holds a view of another class
    // there.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserName = null;
    target.tvRealName = null;
    target.tvTime = null;

    this.target = null;
  }
}
