/*
 * Binds ten views of the PopularizeDetailFragment layout into the fragment's fields. It makes
 * tv_link_address and btn_copy forward clicks to onViewClicked, and unbind clears the fields and
 * listeners. The constructor must get a view that contains every listed id.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields and two click listeners are set in the constructor and undone once by unbind().
 */
public class PopularizeDetailFragment_ViewBinding<T extends PopularizeDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View tvLinkAddressView;
  private View btnCopyView;

  /**
   * Each required lookup throws if its id is absent or has the wrong type, so the layout must
   * contain all ten views.
   */
  public PopularizeDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEarnedCommission = Utils.findRequiredViewAsType(source, R.id.tv_earned_commission, "field 'tvEarnedCommission'", TextView.class);
    target.tvCommissionRatio = Utils.findRequiredViewAsType(source, R.id.tv_commission_ratio, "field 'tvCommissionRatio'", TextView.class);
    target.tvPopularizeGrade = Utils.findRequiredViewAsType(source, R.id.tv_popularize_grade, "field 'tvPopularizeGrade'", TextView.class);
    target.tvMyUser = Utils.findRequiredViewAsType(source, R.id.tv_my_user, "field 'tvMyUser'", TextView.class);
    target.tvNumberOfTrade = Utils.findRequiredViewAsType(source, R.id.tv_number_of_trade, "field 'tvNumberOfTrade'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    View view;
    // The link text view is both a field and a click source. Its clicks reach onViewClicked along
    // with those from btn_copy.
    view = Utils.findRequiredView(source, R.id.tv_link_address, "field 'tvLinkAddress' and method 'onViewClicked'");
    target.tvLinkAddress = Utils.castView(view, R.id.tv_link_address, "field 'tvLinkAddress'", TextView.class);
    tvLinkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only. The QR image is loaded into it by the fragment.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the check and the nulling below use one value.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Each @BindView field is nulled, including views with no click handler.
    target.refreshLayout = null;
    target.tvEarnedCommission = null;
    target.tvCommissionRatio = null;
    target.tvPopularizeGrade = null;
    target.tvMyUser = null;
    target.tvNumberOfTrade = null;
    target.tvVisitTime = null;
    target.tvLinkAddress = null;
    target.btnCopy = null;
    target.ivQrCode = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // fragment reachable. target is cleared last, so a second unbind() throws.
    tvLinkAddressView.setOnClickListener(null);
    tvLinkAddressView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;

    this.target = null;
  }
}
