/*
 * Binds MyTradingActivity's tab RadioGroup by id, failing if the layout lacks it. unbind nulls the
 * field and the target, and a second call throws IllegalStateException.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class MyTradingActivity_ViewBinding<T extends MyTradingActivity> implements Unbinder {
  protected T target;

  public MyTradingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgTab = null;

    this.target = null;
  }
}
