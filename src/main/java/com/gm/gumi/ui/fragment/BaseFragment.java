/*
 * Base fragment that inflates and caches its layout, binds views with ButterKnife, and runs
 * subclass setup once the host activity exists. onCreateView inflates getLayoutId() only once and
 * afterwards hands back the same root view. onActivityCreated optionally registers on the event
 * bus and then calls beforeInitData and initData. The presenter and view delegate are created
 * lazily, and onDestroyView tears them down together with the bus registration. Helper methods
 * show toasts, manage a single loading dialog in the child fragment manager, and launch activities
 * through Router from the attached activity.
 */
package com.gm.gumi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.XDroidConf;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseFragment<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends com.trello.rxlifecycle2.components.support.RxFragment implements
        cn.droidlover.xdroidmvp.mvp.IView<P> {

    /**
     * Holds the binding made by bindViews for the cached root view.
     */
    private Unbinder unbinder;
    protected Activity activity;
    protected LayoutInflater inflater;
    private P presenter;
    private cn.droidlover.xdroidmvp.mvp.VDelegate provider;
    private View rootView;//缓存 根View
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;

    /**
     * 创建根View，已创建过则从原父布局中移除后复用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Only the first call with a positive layout id inflates and binds. Passing a null parent
        // means the container's layout params are not applied to the root. Later calls reuse both
        // the view and its bindings, so bindViews runs once per cached root.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), null);
            bindViews(rootView);
        } else {
            // A reused root can still sit in the container of the previous view creation. The
            // framework adds the returned view to a parent, and a view that already has one cannot
            // be added again, so it is detached here first.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matched by the unregister in onDestroyView(). Both check useEventBus(), so an override
        // must return the same value every time.
        if (useEventBus()) {
            cn.droidlover.xdroidmvp.event.BusProvider.getBus().register(this);
        }
        // beforeInitData runs before initData(savedInstanceState), so subclasses can prepare state
        // that initData(Bundle) depends on.
        beforeInitData();
        initData(savedInstanceState);
    }

    public void bindViews(View view) {
        unbinder = cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this, view);
    }


    protected cn.droidlover.xdroidmvp.mvp.VDelegate getProvider() {
        // Built from the activity field, so it needs the fragment attached. onDestroyView nulls
        // it, so the next call after that builds a fresh delegate.
        if (provider == null) {
            provider = cn.droidlover.xdroidmvp.mvp.VDelegateBase.create(activity);
        }
        return provider;
    }

    /**
     * Created on first call from createPresenter(). This view is attached only when it returns
     * non-null; a subclass returning null gets null here every time.
     */
    protected P getPresenter() {
        if (presenter == null) {
            //noinspection unchecked
            presenter = (P) createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for a non-Activity context and is cleared again in onDetach().
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * Default is no bus registration; subclasses return true to be registered in
     * onActivityCreated.
     */
    public boolean useEventBus() {
        return false;
    }


    /**
     * 注销事件总线，释放Presenter和缓存
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            cn.droidlover.xdroidmvp.event.BusProvider.getBus().unregister(this);
        }
        // When no presenter exists yet, getPresenter() creates one here through createPresenter(),
        // then attaches and detaches it. The field is nulled afterwards, so each new view starts
        // with a new presenter.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        // getProvider() likewise creates a delegate if none exists before destroying it.
        getProvider().destory();
        presenter = null;
        provider = null;
    }


    protected RxPermissions createRxPermissions() {
        // Uses getActivity() rather than the activity field; the instance is stored and also
        // returned. Logging follows XDroidConf.DEV.
        rxPermissions = new RxPermissions(getActivity());
        rxPermissions.setLogging(XDroidConf.DEV);
        return rxPermissions;
    }


    public void beforeInitData() {
    }


    public void showToast(String msg) {
        cn.droidlover.xdroidmvp.kit.ToastKit.showShort(msg);
    }

    public void showToastLong(String msg) {
        cn.droidlover.xdroidmvp.kit.ToastKit.showLong(msg);
    }


    /**
     * 显示对话框
     */
    protected void showLoading(String msg) {
        // The dialog is created once with the first message; later calls reuse it and update the
        // text through setMessage.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(msg);
        }
        try {
            // Flushes queued transactions so isAdded() already sees a show() still pending from an
            // earlier call, and the same dialog is not added twice. Any exception from the
            // fragment manager is caught, and the dialog is simply not shown.
            getChildFragmentManager().executePendingTransactions();
            if (!(loadingDialog.isAdded() || loadingDialog.isRemoving()
                    || loadingDialog.isVisible())) {
                loadingDialog.setMessage(msg);
                loadingDialog.show(getChildFragmentManager(), "");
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
                // Does nothing if the dialog was never created; exceptions from dismiss are
                // caught.
                loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /*登录*/
    public void goLogin() {
        goLoginWithExtras(null);
    }

    public void goLoginWithExtras(Bundle bundle) {
        // Uses the activity field, which is set only between onAttach and onDetach.
        Router.newIntent(activity).to(LoginActivity.class).data(bundle).launch();
    }

    public void startActivity(Class<?> cls) {
        Router.newIntent(activity).to(cls).launch();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Router.newIntent(activity).to(cls).data(bundle).launch();
    }

    public void postRefreshEvent() {
        // Posts through EventBus.getDefault(), not through BusProvider.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseItem(4));
    }
}
