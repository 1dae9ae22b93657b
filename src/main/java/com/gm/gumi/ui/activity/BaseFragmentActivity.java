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
    public int getLayoutId() {
        return R.layout.activity_common_with_fragment;
    }

    @Override
    public Object createPresenter() {
        // These screens have no presenter, so getPresenter() returns null for them.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set here because the base class has already found the title view before
        // calling initData(Bundle).
        setTitle(getTitleRes());
        fragmentManager = this.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.ll_content, getFragment())
                .commit();
    }

    protected abstract Fragment getFragment();

    protected abstract int getTitleRes();

}
