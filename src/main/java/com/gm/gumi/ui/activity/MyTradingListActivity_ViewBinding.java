/*
 * Binds MyTradingListActivity's TabLayout and ViewPager by id, failing if either is missing from
 * the layout. unbind nulls both fields and the target so the views are no longer held, and calling
 * it a second time throws IllegalStateException.
 */
package com.gm.gumi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class MyTradingListActivity_ViewBinding<T extends MyTradingListActivity> implements Unbinder {
  protected T target;

  public MyTradingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
