/*
 * Collects bank card details, which the public getters read from the fields on demand and cache.
 * The bank comes from a list dialog: tapping the bank name opens a CommonSelectListDialog over
 * BankCardList's cards, and a tap on a card stores it, caches and shows its name and closes the
 * dialog. checkInput checks only the card number and the bank choice, showing a toast for the
 * first problem it finds.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.BankCardInDialogAdapter;
import com.gm.gumi.kit.BankCardList;
import com.gm.gumi.model.entity.BankCard;
import com.gm.gumi.ui.dialog.CommonSelectListDialog;

import java.util.ArrayList;

/**
 * Form for a bank card. The strings are cached in fields so that initData can put back values read
 * earlier when the view is rebuilt.
 */
public class AddBankCardFragment extends BaseFragment {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.tv_select_bank_name)
    TextView tvSelectBankName;
    @BindView(R.id.et_select_bank_address)
    EditText etSelectBankAddress;
    @BindView(R.id.et_select_bank_branch)
    EditText etSelectBankBranch;
    private ArrayList<BankCard> bankCards;
    private BankCard selectedBankCard;
    private BankCardInDialogAdapter bankCardAdapter;
    private CommonSelectListDialog selectDialog;
    private String realName;
    private String idNumber;
    private String bankNumber;
    private String bankName;
    private String bankAddress;
    private String bankBranch;
    private int bankId;

    public static AddBankCardFragment newInstance() {
        return new AddBankCardFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_bank_card;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        // No presenter: the form sends nothing itself and only exposes its values.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These restore cached values. On first show they are still null, because only the getters
        // and the bank pick fill them.
        etRealName.setText(realName);
        etIdNumber.setText(idNumber);
        etBankNumber.setText(bankNumber);
        etSelectBankAddress.setText(bankAddress);
        etSelectBankBranch.setText(bankBranch);
        tvSelectBankName.setText(bankName);
        bankCards = new ArrayList<>();
        // Placeholder (id 0) until the user picks a bank from the dialog.
        selectedBankCard = new BankCard();
        // The adapter has to exist before the bank field can be tapped, since showBankSelectDialog
        // passes it to the dialog.
        initAdapter();
    }

    @OnClick(R.id.tv_select_bank_name)
    public void onViewClicked() {
        showBankSelectDialog();
    }

    /**
     * Reading also caches the value, so it survives a view rebuild through initData.
     */
    public String getRealName() {
        realName = etRealName.getText().toString().trim();
        return realName;
    }

    public String getIdNumber() {
        idNumber = etIdNumber.getText().toString().trim();
        return idNumber;
    }

    public String getBankNumber() {
        bankNumber = etBankNumber.getText().toString().trim();
        return bankNumber;
    }

    public int getBankId() {
        if (selectedBankCard != null) {
            // When selectedBankCard is null, bankId keeps its last value.
            bankId = selectedBankCard.getId();
        }

        return bankId;
    }

    public String getBankName() {
        // Read from no view: only the bank pick sets it, so it stays null until a bank is chosen,
        // unless an earlier pick set it.
        return bankName;
    }

    public String getBankAddress() {
        bankAddress = etSelectBankAddress.getText().toString().trim();
        return bankAddress;
    }

    public String getBankBranch() {
        bankBranch = etSelectBankBranch.getText().toString().trim();
        return bankBranch;
    }


    public boolean checkInput() {

        boolean isOk = false;
        // Re-read here so the check uses the current text, and the trimmed value is cached for
        // initData.
        bankNumber = etBankNumber.getText().toString().trim();
        if (selectedBankCard != null) {
            bankId = selectedBankCard.getId();
        }

        if (TextUtils.isEmpty(bankNumber)) {
            showToast("请输入银行卡号");
        } else if (bankNumber.length() < 12 || bankNumber.length() > 22) {
            showToast("请输入12-22位的银行卡号");
        } else if (bankId <= 0) {
            showToast("请选择银行");
        } else {
            isOk = true;
        }

        return isOk;
    }

    private void showBankSelectDialog() {
        // Kept in a field because the card click listener dismisses this same dialog.
        selectDialog = CommonSelectListDialog.getInstance(1);
        selectDialog.setTitle("请选择银行");
        selectDialog.setAdapter(bankCardAdapter);
        selectDialog.show(getChildFragmentManager(), "");
    }

    private void initAdapter() {
        bankCardAdapter = new BankCardInDialogAdapter(activity);
        bankCards = BankCardList.getInstance().getCards();
        bankCardAdapter.setData(bankCards);

        bankCardAdapter.setRecItemClick(new RecyclerItemCallback<BankCard, BankCardInDialogAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BankCard bankCard, int childViewId, BankCardInDialogAdapter.ViewHolder viewHolder) {
                super.onItemClick(position, bankCard, childViewId, viewHolder);
                selectedBankCard = bankCard;
                bankName = bankCard.getName();
                // The label is set along with the cached name, so what is shown and what
                // getBankName returns match.
                tvSelectBankName.setText(bankCard.getName());
                selectDialog.dismiss();
            }
        });
    }
}
