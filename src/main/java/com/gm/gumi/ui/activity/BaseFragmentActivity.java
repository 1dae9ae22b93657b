package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.gm.gumi.R;

/**
 * Description：activity+fragment 基类
 */
public abstract class BaseFragmentActivity extends BaseMvpActivity {
    private FragmentManager fragmentManager;

    @Override
    public int a() {
        return R.layout.activity_common_with_fragment;
    }

    @Override
    public Object b() {
        // These screens have no presenter, so getPresenter() returns null for them.
        return null;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The title is set here because the base class has already found the title view before
        // calling a(Bundle).
        setTitle(getTitleRes());
        fragmentManager = this.e();
        fragmentManager.a()
                .a(R.id.ll_content, getFragment())
                .b();
    }

    protected abstract Fragment getFragment();

    protected abstract int getTitleRes();

}
