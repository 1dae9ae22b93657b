/*
 * Offline Alipay top-up screen: it lets the user save a bundled QR code image to storage and
 * submit a transfer record. initData chooses the save path and sets the save label by whether an
 * image already sits there; tapping the label shows the saved path in a confirm dialog or saves
 * the image, asking for storage permission first when needed. Confirm checks the amount and the
 * payer's account, then passes all four fields with payChannel to OfflineRechargePresenter.
 * onResult, from SimpleResultView, opens the top-up record screen and finishes the activity on
 * success, and keeps the form on failure.
 */
package com.gm.gumi.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.FileKit;
import cn.droidlover.xdroidmvp.kit.BitmapKit;
import cn.droidlover.xdroidmvp.kit.SdCardKit;
import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.presenter.OfflineRechargePresenter;
import com.gm.gumi.ui.activity.TopUpRecordActivity;
import com.gm.gumi.ui.dialog.CommonConfirmDialog;
import com.gm.gumi.view.SimpleResultView;

public class AliPayFragment extends BaseFragment implements SimpleResultView {

    @BindView(R.id.tv_receiver_ali_pay_id)
    TextView tvReceiverAliPayId;
    @BindView(R.id.tv_receiver_ali_pay_name)
    TextView tvReceiverAliPayName;
    @BindView(R.id.tv_save_ali_pay_qr_code)
    TextView tvSaveAliPayQrCode;
    @BindView(R.id.iv_ali_pay_qr_code)
    ImageView ivAliPayQrCode;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_your_ali_pay_id)
    EditText etYourAliPayId;
    @BindView(R.id.et_serial_number)
    EditText etSerialNumber;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private String amount;
    private String aliPayId;
    private String serialNumber;
    private String remarks;

    /**
     * One file name is shared by both storage locations, so the path differs only in its
     * directory.
     */
    private String qrCodeFileName = "ali_pay_qrcode.jpg";
    private String qrCodePath;
    /**
     * Decides what a tap on the save label does: true shows the saved path, false saves the image.
     */
    private boolean qrCodeSaved = false;
    /**
     * Passed unchanged to the presenter with each submission.
     */
    private int payChannel = 3;

    @Override
    public OfflineRechargePresenter createPresenter() {
        // Delegates to newPresenter, so the concrete presenter type is chosen in one place.
        return newPresenter();
    }

    public static AliPayFragment newInstance() {
        return new AliPayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ali_pay;
    }

    public OfflineRechargePresenter newPresenter() {
        return new OfflineRechargePresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (SdCardKit.isMounted()) {
            // The path depends on SdCardKit.isMounted(). Saving and the check below both use this same path
            // for the same file.
            qrCodePath = SdCardKit.getRootPath() + "com.gm.gumi/" + qrCodeFileName;
        } else {
            // Without mounted external storage the image goes into the app's internal files
            // directory.
            qrCodePath = getActivity().getFilesDir().getAbsolutePath() + "/" + qrCodeFileName;
        }

        if (FileKit.exists(qrCodePath)) {
            // A file that exists but is not an image gets the save label, and qrCodeSaved stays
            // false, so the next tap writes over it.
            if (BitmapKit.isImage(qrCodePath)) {
                tvSaveAliPayQrCode.setText(getString(R.string.show_ali_pay_qr_code_save_path));
                qrCodeSaved = true;
            } else {
                tvSaveAliPayQrCode.setText(getString(R.string.save_qr_code_image));
            }
        } else {
            tvSaveAliPayQrCode.setText(getString(R.string.save_qr_code_image));
        }
    }

    @OnClick({R.id.tv_save_ali_pay_qr_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_ali_pay_qr_code:
                if (qrCodeSaved) {
                    showSavedDialog();
                } else {
                    // This only checks the permission; the system prompt is shown only when it is
                    // missing.
                    boolean isGranted = createRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isGranted) {
                        saveQrCode();
                    } else {
                        showToastLong("保存图片需要您授权访问SD卡");
                        requestStoragePermission();
                    }
                }
                break;
            case R.id.btn_confirm:
                submitTransfer();
                break;
        }
    }

    private void submitTransfer() {
        // All four values are read and cached, but only the amount and the account are required;
        // serialNumber and remarks may be empty.
        amount = etAmount.getText().toString().trim();
        aliPayId = etYourAliPayId.getText().toString().trim();
        serialNumber = etSerialNumber.getText().toString().trim();
        remarks = etRemarks.getText().toString().trim();


        // An amount that is empty, does not parse (a lone ".") or parses to zero is rejected, and
        // focus moves back to its field.
        if (TextUtils.isEmpty(amount) || (NumberKit.parse(amount) == 0.0)) {
            showToast(getString(R.string.transfer_amount_hint));
            etAmount.requestFocus();
        } else if (TextUtils.isEmpty(aliPayId)) {
            showToast("请填写您转账的支付宝账号，以便核实");
            etYourAliPayId.requestFocus();
        } else {
            ((OfflineRechargePresenter) getPresenter()).commitOfflineRecharge(amount, aliPayId, serialNumber, remarks, payChannel);
        }
    }

    private void requestStoragePermission() {
        // With a raw Consumer each result arrives as an Object and is cast to Boolean, the grant
        // result for the one requested permission.
        createRxPermissions().request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                onPermissionResult((Boolean) result);
            }

            public void onPermissionResult(Boolean value) throws Exception {
                if (value) {
                    saveQrCode();
                } else {
                    showToast("获取权限失败");
                }
            }
        });
    }


    private void saveQrCode() {
        // Decode and save run on the calling thread, with the loading view shown around them.
        setLoading(true);
        Bitmap qrCodeImage = BitmapKit.decodeResource(R.drawable.img_ali_pay_qrcode);
        // The flag takes the save result, so after a failure it is false and the next tap tries to
        // save again.
        qrCodeSaved = BitmapKit.save(qrCodeImage, qrCodePath, Bitmap.CompressFormat.JPEG);
        if (qrCodeSaved) {
            tvSaveAliPayQrCode.setText(getString(R.string.show_ali_pay_qr_code_save_path));
            showToast("已保存");
        } else {
            showToast("保存失败");
        }
        setLoading(false);
    }

    private void showSavedDialog() {
        // Hands the saved path to the confirm dialog with id 1.
        CommonConfirmDialog.newInstance(1, qrCodePath).show(getChildFragmentManager(), "");
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // Null is passed straight to showLoading.
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean success, int id, String msg) {
        if (success) {
            if (TextUtils.isEmpty(msg)) {
                showToast("充值申请已提交");
            } else {
                showToast(msg);
            }
            // On success the screen moves to the top-up records and the current activity closes.
            startActivity(TopUpRecordActivity.class, null);
            activity.finish();
        } else {
            // On failure the form stays filled in so the user can submit again; a message from the
            // server wins over the default text.
            if (TextUtils.isEmpty(msg)) {
                showToast("充值申请失败");
            } else {
                showToast(msg);
            }
        }
    }

}
