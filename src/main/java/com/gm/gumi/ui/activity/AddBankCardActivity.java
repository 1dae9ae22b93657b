/*
 * Add-bank-card screen. It hosts an AddBankCardFragment that holds the form, and on confirm it
 * validates the form and asks BankCardPresenter to add the card. The presenter reports through
 * onResult, which on success returns RESULT_OK to the caller and finishes. The delete and
 * user-info callbacks of AccountView do nothing here.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.presenter.BankCardPresenter;
import com.gm.gumi.ui.fragment.AddBankCardFragment;
import com.gm.gumi.view.AccountView;

/**
 * Des：添加银行卡
 */

public class AddBankCardActivity extends BaseMvpActivity<BankCardPresenter> implements AccountView {


    private Intent             intent;
    private AddBankCardFragment bankCardFragment;

    /**
     * These are copied from the form on each valid submit, and only cardType and bankNumber reach
     * the presenter.
     */
    private String realName;
    private String idNumber;
    private String bankNumber;
    private int    cardType  ;
    private String bankName;
    private String bankBranch;
    private String bankAddress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.add_bank_card);
        // The fragment is set up here, before the confirm button can be tapped, so submitBankCard
        // can use it.
        initFragment();
        intent = getIntent();


    }

    protected void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // A recreated activity gets back the form the fragment manager restored.
        bankCardFragment = (AddBankCardFragment) manager.findFragmentById(R.id.rl_fragment);
        if (bankCardFragment == null) {
            bankCardFragment = AddBankCardFragment.newInstance();
            // commit is asynchronous, but the field already holds the new instance.
            manager.beginTransaction().add(R.id.rl_fragment,bankCardFragment).commit();
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        submitBankCard();
    }

    /**
     * 提交银行卡
     */
    private void submitBankCard() {
        // checkInput gates the submit, and invalid input sends nothing.
        if (bankCardFragment.checkInput()){
            realName = bankCardFragment.getRealName();
            idNumber = bankCardFragment.getIdNumber();
            bankNumber = bankCardFragment.getBankNumber();
            cardType = bankCardFragment.getBankId();
            bankName = bankCardFragment.getBankName();
            bankBranch = bankCardFragment.getBankBranch();
            bankAddress = bankCardFragment.getBankAddress();
            getPresenter().addBankCard(cardType,bankNumber);
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (show){
            showLoading("");
        }else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int status, String msg) {
        if (isSuccess){
            showToast("添加成功");
            // RESULT_OK tells the calling screen that a card was added.
            setResult(Activity.RESULT_OK);
            finish();
        }else {
            // On failure the screen stays open, and the toast shows the status code and message.
            showToast("添加失败，code = "+status+", "+msg);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDeleteBankCardResult(boolean isSuccess, int status, String msg) {

    }

    @Override
    public void onUserInfo(boolean isSuccess, int status, String msg, GetUserInfoResponse getUserInfoResponse) {

    }
}
