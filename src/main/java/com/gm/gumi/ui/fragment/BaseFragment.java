package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.a_2;

import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.dialog.LoadingDialog;

/**
 * Base for the app's fragments: caches the root view so it is inflated and bound only once per
 * instance, and creates the presenter and provider lazily on first use.
 */
public abstract class BaseFragment<P extends cn.droidlover.xdroidmvp.e.a> extends com.trello.rxlifecycle2.components.support.b implements
        cn.droidlover.xdroidmvp.e.b<P> {

    private Unbinder unbinder;
    protected Activity activity;
    protected LayoutInflater inflater;
    private P presenter;
    private cn.droidlover.xdroidmvp.e.d provider;
    private View rootView;//缓存 根View
    private LoadingDialog loadingDialog;
    private com.a.a.b rxPermissions;

    /**
     * 创建根View，已创建过则从原父布局中移除后复用
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflate and bind only on the first call. Later calls reuse the cached view, so bindViews
        // runs once per instance.
        if (rootView == null && a() > 0) {
            rootView = inflater.inflate(a(), null);
            bindViews(rootView);
        } else {
            // A view can have only one parent, so the cached root must leave its old container
            // before it is returned again.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // Matched by the unregister in g(). Both check useEventBus(), so an override must return
        // the same value every time.
        if (useEventBus()) {
            cn.droidlover.xdroidmvp.b.a.a().a(this);
        }
        // initData runs before a(savedInstanceState), so subclasses can prepare state that
        // a(Bundle) depends on.
        initData();
        a(savedInstanceState);
    }

    public void bindViews(View view) {
        unbinder = cn.droidlover.xdroidmvp.kit.b.a(this, view);
    }


    protected cn.droidlover.xdroidmvp.e.d getProvider() {
        if (provider == null) {
            provider = cn.droidlover.xdroidmvp.e.e.a(activity);
        }
        return provider;
    }

    /**
     * Created on first call from b(). This view is attached only when b() returns non-null; a
     * subclass returning null gets null here every time.
     */
    protected P getPresenter() {
        if (presenter == null) {
            //noinspection unchecked
            presenter = (P) b();
            if (presenter != null) {
                presenter.a(this);
            }
        }
        return presenter;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // activity stays null for a non-Activity context and is cleared again in d().
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void d() {
        super.d();
        activity = null;
    }


    public boolean useEventBus() {
        return false;
    }


    /**
     * 注销事件总线，释放Presenter和缓存
     */
    @Override
    public void g() {
        super.g();
        if (useEventBus()) {
            cn.droidlover.xdroidmvp.b.a.a().b(this);
        }
        if (getPresenter() != null) {
            getPresenter().a();
        }
        getProvider().c();
        // Nulling both lets a later getPresenter() or getProvider() build fresh instances.
        presenter = null;
        provider = null;
    }


    protected com.a.a.b createRxPermissions() {
        rxPermissions = new com.a.a.b(k());
        rxPermissions.a(a_2.i);
        return rxPermissions;
    }


    public void initData() {
    }


    public void showToast(String msg) {
        cn.droidlover.xdroidmvp.kit.d.a(msg);
    }

    public void showToastLong(String msg) {
        cn.droidlover.xdroidmvp.kit.d.b(msg);
    }


    /**
     * 显示对话框
     */
    protected void showLoading(String msg) {
        // One dialog per fragment is reused; later messages are applied through setMessage.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(msg);
        }
        // Any exception while showing is swallowed, so a failed show leaves no dialog and reports
        // nothing.
        try {
            n().b();
            if (!(loadingDialog.p() || loadingDialog.r()
                    || loadingDialog.t())) {
                loadingDialog.setMessage(msg);
                loadingDialog.a(n(), "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏对话框
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.a();
            } catch (Exception e) {

            }
        }
    }

    /*登录*/
    public void goLogin() {
        goLoginWithExtras(null);
    }

    public void goLoginWithExtras(Bundle bundle) {
        cn.droidlover.xdroidmvp.f.a.a(activity).a(LoginActivity.class).a(bundle).a();
    }

    public void startActivity(Class<?> cls) {
        cn.droidlover.xdroidmvp.f.a.a(activity).a(cls).a();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        cn.droidlover.xdroidmvp.f.a.a(activity).a(cls).a(bundle).a();
    }

    public void postRefreshEvent() {
        org.greenrobot.eventbus.c.a().c(new BaseItem(4));
    }
}
