/*
 * Connects MineFragment to its layout. The constructor finds each required view by id, casts it
 * into the fragment's field, and gives each of the twelve clickable views a
 * DebouncingOnClickListener that calls onViewClicked. The clickable views are also kept in private
 * fields, so unbind can detach their listeners after it nulls the fragment's fields. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener; the
   * fragment's own fields are nulled before this happens.
   */
  private View viewIvAvatar;

  private View viewBtnLogin;

  private View viewTvArrow;

  private View viewBtnTopUp;

  private View viewBtnWithdrawCash;

  private View viewLlMyTrade;

  private View viewLlFundDetail;

  private View viewLlDiscountCoupon;

  private View viewLlPopularizeEarnMoney;

  private View viewLlAccountSetting;

  private View viewLlAboutUs;

  private View viewLlOnlineCustomerServer;

  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable view. Each one is first found without a type, then
    // castView checks its class, and the same reference receives the listener.
    View view;
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    // The description names both the field and the method, so the exception for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and passes the rest to doClick, so
    // a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view itself, so onViewClicked must branch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrow, "field 'tvArrow' and method 'onViewClicked'");
    target.tvArrow = Utils.castView(view, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    viewTvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four balance TextViews get no listener; MineFragment only sets their text.
    target.tvAccountAsset = Utils.findRequiredViewAsType(source, R.id.tv_account_asset, "field 'tvAccountAsset'", TextView.class);
    target.tvSecurityValue = Utils.findRequiredViewAsType(source, R.id.tv_security_value, "field 'tvSecurityValue'", TextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    target.tvUsalbeBalance = Utils.findRequiredViewAsType(source, R.id.tv_usalbe_balance, "field 'tvUsalbeBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    viewBtnTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btnWithdrawCash' and method 'onViewClicked'");
    target.btnWithdrawCash = Utils.castView(view, R.id.btn_withdraw_cash, "field 'btnWithdrawCash'", Button.class);
    viewBtnWithdrawCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_trade, "field 'llMyTrade' and method 'onViewClicked'");
    target.llMyTrade = Utils.castView(view, R.id.ll_my_trade, "field 'llMyTrade'", LinearLayout.class);
    viewLlMyTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_detail, "field 'llFundDetail' and method 'onViewClicked'");
    target.llFundDetail = Utils.castView(view, R.id.ll_fund_detail, "field 'llFundDetail'", LinearLayout.class);
    viewLlFundDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon' and method 'onViewClicked'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    viewLlDiscountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_popularize_earn_money, "field 'llPopularizeEarnMoney' and method 'onViewClicked'");
    target.llPopularizeEarnMoney = Utils.castView(view, R.id.ll_popularize_earn_money, "field 'llPopularizeEarnMoney'", LinearLayout.class);
    viewLlPopularizeEarnMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound after the popularize view, unlike its place in the @OnClick list. The
    // order has no effect, because every listener calls the same method.
    view = Utils.findRequiredView(source, R.id.ll_account_setting, "field 'llAccountSetting' and method 'onViewClicked'");
    target.llAccountSetting = Utils.castView(view, R.id.ll_account_setting, "field 'llAccountSetting'", LinearLayout.class);
    viewLlAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_customer_server, "field 'llOnlineCustomerServer' and method 'onViewClicked'");
    target.llOnlineCustomerServer = Utils.castView(view, R.id.ll_online_customer_server, "field 'llOnlineCustomerServer'", LinearLayout.class);
    viewLlOnlineCustomerServer = view;
    // This is the last listener. After it, every id in the fragment's @OnClick list has a handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order the constructor bound them.
    target.refreshLayout = null;
    target.rlUserInfo = null;
    target.ivAvatar = null;
    target.btnLogin = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvArrow = null;
    target.tvAccountAsset = null;
    target.tvSecurityValue = null;
    target.tvFrozenAmount = null;
    target.tvUsalbeBalance = null;
    target.btnTopUp = null;
    target.btnWithdrawCash = null;
    target.llMyTrade = null;
    target.llFundDetail = null;
    target.llDiscountCoupon = null;
    target.llPopularizeEarnMoney = null;
    target.llAccountSetting = null;
    target.llAboutUs = null;
    target.llOnlineCustomerServer = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so a view that outlives this binder would otherwise still call into the fragment.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvArrow.setOnClickListener(null);
    viewTvArrow = null;
    viewBtnTopUp.setOnClickListener(null);
    viewBtnTopUp = null;
    viewBtnWithdrawCash.setOnClickListener(null);
    viewBtnWithdrawCash = null;
    viewLlMyTrade.setOnClickListener(null);
    viewLlMyTrade = null;
    viewLlFundDetail.setOnClickListener(null);
    viewLlFundDetail = null;
    viewLlDiscountCoupon.setOnClickListener(null);
    viewLlDiscountCoupon = null;
    viewLlPopularizeEarnMoney.setOnClickListener(null);
    viewLlPopularizeEarnMoney = null;
    viewLlAccountSetting.setOnClickListener(null);
    viewLlAccountSetting = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlOnlineCustomerServer.setOnClickListener(null);
    viewLlOnlineCustomerServer = null;

    // Clearing target last marks this binder as used and makes any further unbind throw.
    this.target = null;
  }
}
