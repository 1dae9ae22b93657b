package com.gm.gumi.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.kit.qrcode.QrCodeUtils;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.presenter.UserInfoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;

public class PopularizeDetailFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_earned_commission)
    TextView tvEarnedCommission;
    @BindView(R.id.tv_commission_ratio)
    TextView tvCommissionRatio;
    @BindView(R.id.tv_popularize_grade)
    TextView tvPopularizeGrade;
    @BindView(R.id.tv_my_user)
    TextView tvMyUser;
    @BindView(R.id.tv_number_of_trade)
    TextView tvNumberOfTrade;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_link_address)
    TextView tvLinkAddress;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private String shareLink;
    /**
     * One file per sharing key on external storage, reused across launches by that user only.
     */
    private String qrCodePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "gumi" + File.separator + "qrcode" + LoginUser.getInstance().getSharingKey() + ".jpg";

    public static PopularizeDetailFragment newInstance() {
        return new PopularizeDetailFragment();
    }


    // Layout resource of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_popularize_detail;
    }

    // Presenter handed to the base fragment
    @Override
    public UserInfoPresenter createPresenter() {
        return newUserInfoPresenter();
    }

    public UserInfoPresenter newUserInfoPresenter() {
        return new UserInfoPresenter<>();
    }

    // Shows the share link and its QR code, creating the QR image if it is missing
    @Override
    public void initData(Bundle savedInstanceState) {
        setupRefresh();
        shareLink = "https://www.share-host.example/share/sharing?key="
                + LoginUser.getInstance().getSharingKey();
        tvLinkAddress.setText(shareLink);

        // The file is named by the sharing key, so an existing one encodes this shareLink.
        // The image is generated only when the file is missing.
        if (new File(qrCodePath).exists()) {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadFile(ivQrCode, new File(qrCodePath), null);
        } else {
            new File(qrCodePath).getParentFile().mkdirs();
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            // Generates a 200 by 200 image with the logo. If saving returns false, ivQrCode is
            // left unchanged.
            if (QrCodeUtils.saveQrCode(shareLink, 200, 200, logo, qrCodePath)) {
                cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadFile(ivQrCode, new File(qrCodePath), null);
            }
        }
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Nothing is reloaded on pull-to-refresh
            }
        });
    }


    @OnClick({R.id.tv_link_address, R.id.btn_copy})
    public void onViewClicked(View view) {
        // Only btn_copy acts. tv_link_address is also bound to this method but falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_copy: {
                cn.droidlover.xdroidmvp.kit.ClipboardKit.copy(shareLink);
                showToast("推广链接已复制到剪贴板");
            }
            break;
            default:
                break;
        }
    }
}
