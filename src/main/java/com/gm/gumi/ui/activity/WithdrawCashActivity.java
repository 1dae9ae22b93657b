/*
 * Withdrawal form. It shows the logged-in user's usable balance, real name and a bank card, all
 * read from the LoginUser singleton, and preselects the first card. A dialog lets the user pick
 * another card. Confirm checks that an amount of at least 10 is entered and a card chosen, then
 * hands the card id and amount text to the presenter. The presenter's result shows a toast; on
 * success the local balance is reduced, the record screen opens and this screen finishes. Parts of
 * the tip texts are coloured with spans.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ActivityKit;
import cn.droidlover.xdroidmvp.kit.SpanKit;
import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.TopUpSelectBankCardAdapter;
import com.gm.gumi.model.entity.BankCard;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.presenter.OfflineWithdrawPresenter;
import com.gm.gumi.ui.dialog.CommonSelectListDialog;
import com.gm.gumi.view.NoticeView;

import java.util.List;

public class WithdrawCashActivity extends BaseMvpActivity implements NoticeView {

    @BindView(R.id.tv_usable_amount)
    TextView tvUsableAmount;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_banck_card)
    LinearLayout llBanckCard;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_warm_tips_quick)
    TextView tvWarmTipsQuick;
    @BindView(R.id.tv_warm_tips_service_charge)
    TextView tvWarmTipsServiceCharge;
    @BindView(R.id.tv_warm_tips_banks)
    TextView tvWarmTipsBanks;

    private int yellowColor;
    private int orangeColor;
    /**
     * These are scratch indices reused by showRealName and showWarmTips, and each span recomputes
     * both before use.
     */
    private int nameStart;
    private int nameEnd;

    private LoginUser loginUser;
    private float usableAmount;
    private float withdrawnAmount;
    private List<BankCard> bankCards;
    /**
     * Stays 0 when the user has no cards. submitWithdraw rejects any value ≤ 0.
     */
    private int selectedBankCardId;
    private BankCard selectedBankCard;

    private String cardIdText;
    /**
     * The trimmed amount saved at submit time. onResult reads it again to reduce the shown
     * balance.
     */
    private String amountText;

    @Override
    public OfflineWithdrawPresenter createPresenter() {
        return createWithdrawPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    public boolean isLazyLoad() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean isMoreVisible() {
        return true;
    }

    @Override
    public void onMoreClick() {
        ActivityKit.start(this, WithdrawCashRecordActivity.class);
    }

    public OfflineWithdrawPresenter createWithdrawPresenter() {
        return new OfflineWithdrawPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.withdraw_cash);
        setMoreBackground(R.color.transparent);
        setMoreText(R.string.record);

        // The colours are resolved before showRealName and showWarmTips run, because both read
        // them.
        yellowColor = ContextCompat.getColor(this, R.color.yellow);
        orangeColor = ContextCompat.getColor(this, R.color.orange);

        loginUser = LoginUser.getInstance();
        usableAmount = loginUser.getUsableMoney();
        showUsableAmount(usableAmount);
        showRealName(loginUser.getRealName());
        showWarmTips();


        bankCards = loginUser.getUserBanks();
        // The first card is preselected. With no cards only a bind-card prompt is shown and the id
        // stays 0.
        if (bankCards != null && !bankCards.isEmpty()) {
            selectedBankCard = bankCards.get(0);
            selectedBankCardId = selectedBankCard.getId();
            showBankCard(selectedBankCard);
        } else {
            tvBankName.setText("请绑定银行卡");
        }
    }

    private void showBankCard(BankCard bankCard) {
        if (bankCard != null) {
            String displayName = bankCard.getDisplayName();
            // The display name must contain "(", "*" and ")". For example, "Bank(6222****1234)"
            // gives "Bank" and "1234". If any of them is missing, indexOf returns -1 and substring
            // throws.
            String bankName = displayName.substring(0, displayName.indexOf("("));
            String lastNumber = displayName.substring(displayName.lastIndexOf("*") + 1, displayName.indexOf(")"));
            String bankNameText = String.format(getString(R.string.bank_name_and_last_number_format), bankName, lastNumber);
            String warningText = getString(R.string.withdraw_cash_limit_format);
            cardIdText = bankCard.getId() + "";
            // The card id string fills both placeholders of the limit text.
            String limitText = String.format(warningText, cardIdText, cardIdText);

            tvBankName.setText(bankNameText);
            tvLimit.setText(limitText);
        }
    }

    private void showUsableAmount(float usableAmount) {
        tvUsableAmount.setText(String.format(getString(R.string.usable_amount_format), usableAmount));
    }

    private void showRealName(String realName) {
        if (!TextUtils.isEmpty(realName)) {
            String realNameText = String.format(getString(R.string.user_real_name_format), realName);
            // Locates the name inside the formatted sentence, so only the name itself is coloured
            // yellow.
            nameStart = realNameText.indexOf(realName);
            nameEnd = nameStart + realName.length();
            tvRealName.setText(SpanKit.color(realNameText, yellowColor, nameStart, nameEnd));
        }
    }

    private void showWarmTips() {
        String warmTipsQuick = getString(R.string.warm_tips_quick);
        String timeHeader = getString(R.string.warm_tips_quick_start_time);
        String timeTail = getString(R.string.warm_tips_quick_end_time);
        String timeHeaderSettled = getString(R.string.warm_tips_quick_start_time_settled_time);
        String timeTailSettled = getString(R.string.warm_tips_quick_end_time_settled_time);
        String warmTipsBanks = getString(R.string.warm_tips_banks);
        String severalBanks = getString(R.string.warm_tips_banks_recommand);

        // Each marker string is located by its first occurrence in the tip text. Start and
        // quick-time markers are yellow, settled-time markers orange. Each marker must occur in
        // the text: a -1 start makes setSpan throw.
        nameStart = warmTipsQuick.indexOf(timeHeader);
        nameEnd = nameStart + timeHeader.length();
        SpannableString spannableString = new SpannableString(warmTipsQuick);
        spannableString.setSpan(new ForegroundColorSpan(yellowColor), nameStart, nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        nameStart = warmTipsQuick.indexOf(timeTail);
        nameEnd = nameStart + timeTail.length();
        spannableString.setSpan(new ForegroundColorSpan(yellowColor), nameStart, nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        nameStart = warmTipsQuick.indexOf(timeHeaderSettled);
        nameEnd = nameStart + timeHeaderSettled.length();
        spannableString.setSpan(new ForegroundColorSpan(orangeColor), nameStart, nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        nameStart = warmTipsQuick.indexOf(timeTailSettled);
        nameEnd = nameStart + timeTailSettled.length();
        spannableString.setSpan(new ForegroundColorSpan(orangeColor), nameStart, nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvWarmTipsQuick.setText(spannableString);

        // The bank-recommendation phrase is coloured yellow inside the bank tips.
        nameStart = warmTipsBanks.indexOf(severalBanks);
        nameEnd = nameStart + severalBanks.length();
        tvWarmTipsBanks.setText(SpanKit.color(warmTipsBanks, yellowColor, nameStart, nameEnd));
    }

    private void showBankCardDialog() {

        final CommonSelectListDialog dialog = CommonSelectListDialog.getInstance(1007);

        TopUpSelectBankCardAdapter adapter = new TopUpSelectBankCardAdapter(activity);
        adapter.setData(bankCards);
        adapter.setRecItemClick(new RecyclerItemCallback<BankCard, TopUpSelectBankCardAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BankCard model, int viewType, TopUpSelectBankCardAdapter.ViewHolder holder) {
                super.onItemClick(position, model, viewType, holder);
                // A null item keeps the previous selection. The card is still redisplayed and the
                // dialog closed.
                if (model != null) {
                    selectedBankCard = model;
                    selectedBankCardId = model.getId();
                }
                showBankCard(selectedBankCard);
                dialog.dismiss();
            }
        });
        dialog.setAdapter(adapter);

        dialog.show(getSupportFragmentManager(), "");
    }

    private void submitWithdraw() {
        amountText = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            showToast(getString(R.string.withdraw_cash_amount_hint));
            etAmount.requestFocus();
        } else if (NumberKit.parse(amountText) / 10 < 1) {
            showToast("提现金额不能小于10元");
            etAmount.requestFocus();
        } else if (selectedBankCardId <= 0) {
            showToast("请选择到账银行卡");
        } else {
            ((OfflineWithdrawPresenter) getPresenter()).commitOfflineWithdraw(selectedBankCardId, amountText);
        }
    }

    @OnClick({R.id.ll_banck_card, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_banck_card:
                showBankCardDialog();
                break;
            case R.id.btn_confirm:
                submitWithdraw();
                break;
        }
    }

    /**
     * Left empty on purpose. setLoading(false) calls the base class's hideLoading directly.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading("");
        } else {
            super.hideLoading();
        }
    }

    @Override
    public void onResult(boolean success, int code, String message) {
        // A server message takes precedence. The generic success or failure text is used only when
        // it is empty.
        if (TextUtils.isEmpty(message)) {
            if (success) {
                showToast("提现申请已提交");
            } else {
                showToast("提现申请失败");
            }
        } else {
            showToast(message);
        }

        if (success) {
            etAmount.setText("");
            // amountText already passed the numeric check in submitWithdraw. Only the displayed
            // balance and this field change; LoginUser is not updated here.
            withdrawnAmount = Float.parseFloat(amountText);
            usableAmount = usableAmount - withdrawnAmount;
            showUsableAmount(usableAmount);
            // Opens the withdrawal records and closes the form, so back does not return to a
            // submitted form.
            startActivity(WithdrawCashRecordActivity.class, null);
            finish();
        }
    }


}
