/*
 * A dialog that hosts a UserTradingAgreementFragment as a child and returns the chosen contract
 * through an ItemCallback. The choice arrives as a ContractItem event on the default EventBus,
 * which this dialog is registered for from onCreate until onDestroyView. The handler reports the
 * contract and then dismisses. Tapping close opens a nested CommonDialog first, and only that
 * dialog's confirm button reports a cancel and dismisses this one. The instance is shared through
 * getInstance and cleared in onDestroyView, and onStart sizes the window from the screen metrics.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.payload.ContractItem;
import com.gm.gumi.ui.fragment.UserTradingAgreementFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 标的协议选择
 */

public class FinancingAgreementSelectDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Used with themeResId in onCreate(Bundle). The final size is then forced in onStart().
     */
    private final int noTitleStyle = STYLE_NO_TITLE;
    private final int themeResId = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    private View rootView;
    private Activity activity;
    /**
     * Static shared object handed out by getInstance; it stays set until onDestroyView clears it.
     */
    private static FinancingAgreementSelectDialog instance;
    private ImageView closeButton;
    private UserTradingAgreementFragment agreementFragment;
    private int dialogId = 1000;
    /**
     * Set from each ContractItem event. Only this contract goes to the callback; agreementId is
     * stored but never reported.
     */
    private GetCurrentUserContractsResponse.ResultBean.DataBean selectedAgreement;
    private int agreementId;

    public FinancingAgreementSelectDialog() {
    }

    /**
     * Receives the contract on selection and null on cancel.
     */
    private ItemCallback<GetCurrentUserContractsResponse.ResultBean.DataBean> callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call creates the shared instance and stores its dialogId. Later calls return that
     * same object and ignore their dialogId argument, until onDestroyView lets it go.
     */
    public static FinancingAgreementSelectDialog getInstance(int dialogId) {
        if (instance == null) {
            synchronized (FinancingAgreementSelectDialog.class) {
                if (instance == null) {
                    instance = new FinancingAgreementSelectDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("dialogId", dialogId);
                    instance.setArguments(bundle);
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 1005 applies only when the key is missing, and getInstance always sets it.
            dialogId = bundle.getInt("dialogId", 1005);
        }
        activity = getActivity();
        setCancelable(false);
        setStyle(noTitleStyle, themeResId);

        // This call is paired with the matching one in onDestroyView(), and onAgreementSelect relies on it.
        // Removing either call breaks that pairing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置尺寸
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and sizing is skipped
        // then.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a 1080 by 1920 display the window becomes 972 by 1440 pixels; the int
            // casts drop any fraction.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.75));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The next caller gets a fresh dialog, not this one with the old screen's references.
        instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_select_financing_agreement, container, false);

        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();

        showAgreementFragment();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void showAgreementFragment() {
        // A new child fragment is added to ll_fragment each time the view is created. It goes
        // through the child manager, so it is tied to this dialog's lifecycle.
        agreementFragment = UserTradingAgreementFragment.newInstance();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.ll_fragment, agreementFragment)
                .commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close never dismisses directly; it asks for confirmation first.
                showCancelConfirm();
                break;
        }
    }

    /**
     * Reports BUTTON_NEGATIVE with BUTTON_POSITIVE as the code and null data, then dismisses. Its
     * only caller is the nested confirmation's positive button.
     */
    private void cancelSelect() {
        if (callback != null) {
            callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_POSITIVE, null);
        }
        dismiss();
    }

    /**
     * Runs on ThreadMode.MAIN, so it is safe to touch the UI and to call dismiss(). It reports the
     * chosen contract as BUTTON_POSITIVE and then closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementSelect(ContractItem contractItem) {
        // Any ContractItem posted on the default bus while this dialog is registered lands here,
        // not only one sent by its child fragment.
        selectedAgreement = contractItem.getContract();
        agreementId = contractItem.getIndex();
        if (callback != null) {
            callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, selectedAgreement);
        }
        dismiss();
    }

    private void showCancelConfirm() {
        // Id 1 tags the nested dialog, but its callback ignores the id. The confirm button,
        // labelled 取消交易, cancels the trade, and the cancel button, labelled 选择合约, returns to
        // choosing.
        CommonDialog dialog = CommonDialog.newInstance(1, "您确定不选择合约并取消本次交易吗？");
        dialog.setCancelText("选择合约");
        dialog.setConfirmText("取消交易");
        dialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int dialogId, int type, int code, Object object) {
                // A negative answer only closes the nested dialog and leaves this one open for a
                // choice.
                if (type == Dialog.BUTTON_POSITIVE) {
                    cancelSelect();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }
}
