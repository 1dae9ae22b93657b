/*
 * Connects an OptionalStockAdapter.ViewHolder to its row view. The constructor looks up five
 * TextViews in the source view and stores them in the holder's fields. unbind() sets those fields
 * back to null and then drops the holder. A second unbind() finds no target and throws
 * IllegalStateException.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class OptionalStockAdapter$ViewHolder_ViewBinding<T extends OptionalStockAdapter.ViewHolder>
		implements Unbinder {
	protected T target;

	public OptionalStockAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
				TextView.class);
		target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'",
				TextView.class);
		target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price,
				"field 'tvCurrentPrice'", TextView.class);
		target.tvUpsAndDownsRange = Utils.findRequiredViewAsType(source, R.id.tv_ups_and_downs_range,
				"field 'tvUpsAndDownsRange'", TextView.class);
		// tvDelete is filled from the tv_operate id, and the adapter hangs its tag 1 click on this
		// view.
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvDelete'",
				TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.tvName = null;
		target.tvCode = null;
		target.tvCurrentPrice = null;
		target.tvUpsAndDownsRange = null;
		target.tvDelete = null;

		this.target = null;
	}
}
