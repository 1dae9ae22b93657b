/*
 * Collects a top-up amount and the card's reserved phone number, lets the user pick one of the
 * logged-in user's bank cards, and runs a two-step authorized top-up through
 * AuthRechargePresenter. initData preselects the first card, and the card row opens a selection
 * dialog that updates selectedBankCard and bankCardId together. submitTopUp validates the input
 * and calls applyAuthRecharge. A successful apply opens ConfirmAuthTopUpDialog, whose callback
 * either resends the SMS code or submits it through confirmAuthRecharge. A successful confirmation
 * opens the top-up record screen and finishes the host activity; every other outcome is reported
 * as a toast.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.TopUpSelectBankCardAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.presenter.AuthRechargePresenter;
import com.gm.gumi.view.TopUpView;
import com.gm.gumi.model.entity.BankCard;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.ApplyAuthTopUpResponse;
import com.gm.gumi.ui.activity.TopUpRecordActivity;
import com.gm.gumi.ui.dialog.CommonSelectListDialog;
import com.gm.gumi.ui.dialog.ConfirmAuthTopUpDialog;

import java.util.List;

/**
 * 充值模块提交，开放用户进行对应的充值
 */
public class QuickTopUpFragment extends BaseFragment<AuthRechargePresenter> implements TopUpView {
    /**
     * The second SMS-confirm step is reached only through the callback that onApplyTopUpResult sets
     * up.
     */
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    // 单笔限额、单日限额
    private String singleLimit = "0";
    /**
     * Both limit strings are passed unchanged into R.string.amount_limit_format by refreshBankCard
     * and are not parsed as numbers.
     */
    private String dailyLimit = "0";
    //充值的金额、预留手机
    private String amount, phoneNumber;
    /**
     * Stays 0 until a card is chosen in initData or in the card dialog; submitTopUp treats any
     * value <= 0 as no card selected.
     */
    private int bankCardId;
    //登录的用户
    private LoginUser loginUser;
    /**
     * The list read from LoginUser in initData; the same list is handed to the card dialog's
     * adapter each time it opens.
     */
    private List<BankCard> bankCards;
    /**
     * Always set together with bankCardId, so the shown card and the submitted id match.
     */
    private BankCard selectedBankCard;
    /**
     * Assigned only in showConfirmDialog, which runs after a successful apply, so
     * onConfirmTopUpResult can dismiss it.
     */
    private ConfirmAuthTopUpDialog confirmDialog;

    /**
     * Takes no arguments; all state comes from LoginUser in initData.
     */
    public static QuickTopUpFragment newInstance() {
        return new QuickTopUpFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_pay;
    }

    @Override
    public AuthRechargePresenter createPresenter() {
        return new AuthRechargePresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The phone number read here is overwritten by the text in etPhoneNumber when the user
        // submits.
        loginUser = LoginUser.getInstance();
        phoneNumber = loginUser.getPhoneNumber();
        bankCards = loginUser.getUserBanks();
        // With no cards, bankCardId stays 0, so a submit shows the choose-card prompt until a card
        // is picked.
        if (bankCards != null && !bankCards.isEmpty()) {
            selectedBankCard = bankCards.get(0);
            bankCardId = selectedBankCard.getId();
            refreshBankCard(selectedBankCard);
        } else {
            tvBankName.setText("请绑定银行卡");
        }
    }


    /**
     * Splits the card's display name into bank name and trailing digits. For example,
     * "Bank(****1234)" gives bankName "Bank" (text before "(") and lastNumber "1234" (text after
     * the last "*" up to ")").
     */
    private void refreshBankCard(BankCard bankCard) {
        // A null card changes nothing, so the previous text stays on screen.
        if (bankCard != null) {
            String displayName = bankCard.getDisplayName();
            // The display name must contain "(" and a ")" that comes after the last "*". Otherwise
            // substring throws StringIndexOutOfBoundsException.
            String bankName = displayName.substring(0, displayName.indexOf("("));
            String lastNumber = displayName.substring(displayName.lastIndexOf("*") + 1, displayName.indexOf(")"));

            String text = String.format(getString(R.string.bank_name_and_last_number_format), bankName, lastNumber);
            String singleAndDailyLimit = String.format(getString(R.string.amount_limit_format), singleLimit, dailyLimit);
            tvBankName.setText(text);
            tvLimit.setText(singleAndDailyLimit);
        }
    }


    @Override
    public void setLoading(boolean isLoading) {
        // Maps the presenter's loading state onto the base fragment's loading indicator.
        if (isLoading) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, final String msg) {
        // A non-empty presenter message always wins; the fixed text is only a fallback when the
        // message is empty.
        if (isSuccess) {
            if (TextUtils.isEmpty(msg)) {
                showToast("充值申请已提交");
            } else {
                showToast(msg);
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                showToast("充值申请失败");
            } else {
                showToast(msg);
            }
        }
    }

    @OnClick({R.id.btn_confirm, R.id.ll_banck_card})
    public void onViewClicked(View view) {
        // Dispatches on view id. Both ids are wired by the generated binding with the same
        // handler.
        switch (view.getId()) {
            case R.id.btn_confirm: {
                submitTopUp();
            }
            break;
            case R.id.ll_banck_card: {
                showBankCardDialog();
            }
            break;
        }
    }

    /**
     * 提交充值的金额和预留手机
     */
    private void submitTopUp() {
        // Both values are read fresh and trimmed on every submit, so spaces typed around the
        // number are ignored.
        amount = etAmount.getText().toString().trim();
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // The amount must be non-empty and parse to a nonzero number. Input like "0", "0.00" or a
        // lone "." is treated the same as an empty field.
        if (!TextUtils.isEmpty(amount) && NumberKit.parse(amount) != 0) {
            // Checks run in order: empty phone, then the mobile-number format from RegexKit, then
            // card selection. The first failure shows a toast, and no request is sent.
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast("请输入银行卡预留手机号");
                etPhoneNumber.requestFocus();
            } else if (!cn.droidlover.xdroidmvp.kit.RegexKit.isMobile(phoneNumber)) {
                showToast("手机号不正确");
                etPhoneNumber.requestFocus();
            } else if (bankCardId <= 0) {
                showToast("请选择银行卡");
            } else {
                // This is the only path that starts a top-up. The result comes back in
                // onApplyTopUpResult.
                getPresenter().applyAuthRecharge(bankCardId, phoneNumber, amount);
            }
        } else {
            // Reached for an empty amount or one that parses to zero; focus moves back to the
            // amount field.
            showToast(getString(R.string.transfer_amount_hint));
            etAmount.requestFocus();
        }
    }


    /**
     * 重新发送验证码
     */
    private void resendSmsCode(int rechargeId) {
        // The outcome comes back in onResendCodeResult; the confirm dialog stays open.
        getPresenter().resendAuthCode(rechargeId);
    }

    /**
     * 提交短信验证码，确认授权充值订单
     */
    private void verifyOrderCode(int rechargeId, String code) {
        // The outcome comes back in onConfirmTopUpResult.
        getPresenter().confirmAuthRecharge(rechargeId, code);
    }

    /**
     * 显示银行卡弹框
     */
    private void showBankCardDialog() {
        // A new dialog and adapter are built on each open, so the list always reflects the current
        // bankCards.
        final CommonSelectListDialog dialog = CommonSelectListDialog.getInstance(1007);
        TopUpSelectBankCardAdapter bankCardAdapter = new TopUpSelectBankCardAdapter(activity);
        bankCardAdapter.setData(bankCards);
        // A null model keeps the previous selection, but the view is still refreshed and the
        // dialog still closes.
        bankCardAdapter.setRecItemClick(new RecyclerItemCallback<BankCard, TopUpSelectBankCardAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BankCard model, int tag, TopUpSelectBankCardAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (model != null) {
                    selectedBankCard = model;
                    bankCardId = model.getId();
                }
                refreshBankCard(selectedBankCard);
                dialog.dismiss();
            }
        });

        dialog.setAdapter(bankCardAdapter);
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * The dialog shows the order number, while resend and confirm use the order id. Index 0 means
     * resend and index 1 means submit the entered code; a result other than RESULT_OK is ignored.
     */
    private void showConfirmDialog(final ApplyAuthTopUpResponse.Order order) {
        confirmDialog = ConfirmAuthTopUpDialog.newInstance(0, order.getUnspayOrderNumber());
        confirmDialog.setCallback(new ItemCallback<String>() {
            @Override
            public void onItem(int requestCode, int resultCode, int index, String code) {
                if (resultCode == Activity.RESULT_OK) {
                    if (index == 0) {
                        resendSmsCode(order.getUnspayOrderId());
                    } else if (index == 1) {
                        verifyOrderCode(order.getUnspayOrderId(), code);
                    }
                }
            }
        });
        confirmDialog.show(getChildFragmentManager(), "");
    }


    @Override
    public void onApplyTopUpResult(boolean isSuccess, int errorCode, String message, ApplyAuthTopUpResponse data) {
        // On success the response must carry an order, because showConfirmDialog reads its number
        // and id at once.
        if (isSuccess) {
            showConfirmDialog(data.getResult());
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast("充值申请失败");
            } else {
                showToast(message);
            }
        }
    }

    @Override
    public void onConfirmTopUpResult(boolean isSuccess, int errorCode, String message) {
        // On success the dialog is dismissed before the activity switch. The record screen is
        // started before finish() so the user lands there.
        if (isSuccess) {
            confirmDialog.dismiss();
            if (TextUtils.isEmpty(message)) {
                showToast("充值成功");
            } else {
                showToast(message);
            }
            startActivity(TopUpRecordActivity.class, null);
            activity.finish();
        } else {
            // On failure the confirm dialog stays open, so the user can retry the code or request
            // a new one.
            if (TextUtils.isEmpty(message)) {
                showToast("充值失败 : " + message);
            } else {
                showToast(message);
            }
        }

    }

    @Override
    public void onResendCodeResult(boolean isSuccess, int errorCode, String message) {
        // Only reports the resend outcome; the order id and the open dialog are unchanged.
        if (isSuccess) {
            if (TextUtils.isEmpty(message)) {
                showToast("短信验证码已发送，请注意查看");
            } else {
                showToast(message);
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast("短信验证码发送失败");
            } else {
                showToast(message);
            }
        }
    }
}
