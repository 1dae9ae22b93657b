/*
 * Lists the user's bound bank cards and lets the user unbind them or add new ones. The list is
 * first filled from the bank cards cached on the LoginUser singleton. Then loadUserInfo asks the
 * presenter for fresh user info, which onUserInfo stores back on LoginUser before the list is
 * rebuilt from it. A tap or a long press on a card opens a confirm dialog. Confirming calls
 * deleteBankCard, and a successful result removes the card from the cached list. Adding a card
 * happens in AddBankCardActivity, and a RESULT_OK return triggers a new user-info request.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ItemDivider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.BankCardAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.BankCard;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.presenter.BankCardPresenter;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.view.AccountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class BankCardListActivity extends BaseMvpActivity<BankCardPresenter>
        implements AccountView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BankCardAdapter bankCardAdapter;
    /**
     * The same list instance is handed to the adapter and refilled in place by
     * refreshBankCardList.
     */
    private ArrayList<BankCard> bankCards;
    /**
     * The card last tapped or long-pressed. removeBankCard removes this card once the delete
     * succeeds.
     */
    private BankCard selectedCard;

    @Override
    public BankCardPresenter createPresenter() {
        return createBankCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank_cards;
    }

    public BankCardPresenter createBankCardPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.my_bank_card);
        loadBankCards();
    }

    @Override
    public void initViews() {
        super.initViews();

        // list
        int lineHeight = getResources().getDimensionPixelSize(R.dimen.splite_line_height_content);
        ItemDivider itemDecoration = new ItemDivider(this, lineHeight);
        rvList.addItemDecoration(itemDecoration);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(this);
        rvList.setAdapter(bankCardAdapter);
        // The refresh listener is attached here, after the adapter exists, because initListeners
        // also registers the item click callback on that adapter.
        initListeners();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The list has no paging, so load-more just ends the spinner. A refresh refetches user
        // info.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onFinish();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestBankCards();
            }
        });

        bankCardAdapter.setRecItemClick(new RecyclerItemCallback<BankCard, BankCardAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BankCard data, int action, BankCardAdapter.ViewHolder holder) {
                switch (action) {
                    // Only action 0 from the adapter starts the unbind flow; other actions are
                    // ignored.
                    case 0:
                        selectedCard = data;
                        confirmUnbind(selectedCard.getId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(int position, BankCard data, int action, BankCardAdapter.ViewHolder holder) {
                super.onItemLongClick(position, data, action, holder);
                selectedCard = data;
                confirmUnbind(selectedCard.getId());
            }
        });
    }

    /**
     * Needs bankCardAdapter, which initViews creates. It creates the list that refreshBankCardList
     * later clears.
     */
    protected void loadBankCards() {
        bankCards = new ArrayList<>();
        if (LoginUser.getInstance().getUserBanks() != null) {
            bankCards.addAll(LoginUser.getInstance().getUserBanks());
        }
        bankCardAdapter.setData(bankCards);
        bankCardAdapter.notifyDataSetChanged();
        requestBankCards();
    }

    private void requestBankCards() {
        getPresenter().loadUserInfo(false);
    }

    private void refreshBankCardList() {
        bankCards.clear();
        if (LoginUser.getInstance().getUserBanks() != null) {
            bankCards.addAll(LoginUser.getInstance().getUserBanks());
        }
        bankCardAdapter.setData(bankCards);
        bankCardAdapter.notifyDataSetChanged();
    }

    private void removeBankCard() {
        // The card is matched through the list's contains and remove, which use equals. If it is
        // not in the cached list, the view stays unchanged.
        if (LoginUser.getInstance().getUserBanks() != null && LoginUser.getInstance().getUserBanks().contains(selectedCard)) {
            LoginUser.getInstance().getUserBanks().remove(selectedCard);
            refreshBankCardList();
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Request code 110 is checked in onActivityResult to refetch the cards after a card is
        // added.
        Router.newIntent(this).to(AddBankCardActivity.class).requestCode(110).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                if (resultCode == RESULT_OK) {
                    requestBankCards();
                }
                break;
            default:
                break;
        }
    }

    private void confirmUnbind(final int cardId) {
        // The dialog callback captures cardId, so the id used is the one from the click that
        // opened this dialog.
        CommonDialog dialog = CommonDialog.newInstance(1, "您确定要解绑此银行卡吗？");
        dialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int resultCode, int position, Object result) {
                if (resultCode == RESULT_OK) {
                    unbindCard(cardId);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void unbindCard(int id) {
        getPresenter().deleteBankCard(id);
    }

    @Override
    public void setLoading(boolean status) {
        if (status) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean success, int code, String message) {
        // Shows the presenter's message as it arrives, with no fallback text.
        showToast(message);
    }

    @Override
    public void onFinish() {
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDeleteBankCardResult(boolean success, int code, String message) {
        if (success) {
            removeBankCard();
            // An empty server message falls back to a fixed success text; the failure branch below
            // does the same with a failure text.
            if (TextUtils.isEmpty(message)) {
                showToast("解绑成功");
            } else {
                showToast(message);
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast("解绑失败");
            } else {
                showToast(message);
            }
        }
    }

    @Override
    public void onUserInfo(boolean success, int code, String message, GetUserInfoResponse response) {
        // The spinners are ended even when the response is null. Only a non-null response replaces
        // the cached user info and rebuilds the list.
        onFinish();
        if (response != null) {
            GetUserInfoResponse.ResultBean userInfos = response.getResult();
            LoginUser.getInstance().setUserInfos(userInfos);
            refreshBankCardList();
        }
    }
}
