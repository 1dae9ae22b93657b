/*
 * Serves as the common base for screens. onCreate locks portrait and, on the main screen only,
 * restores the login flag from saved cookies. It then inflates the layout, binds views, runs
 * initViews and wires the title bar before calling initData, so subclasses see bound views and a
 * ready title bar in initData. The presenter and the lifecycle delegate are built lazily on first
 * use. onDestroy releases them together with the EventBus registration and the view bindings.
 * Overridable hooks drive the title bar, whose back and more buttons route through onClick, while
 * shared helpers cover toasts, one reused loading dialog and Router navigation.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.VDelegate;
import cn.droidlover.xdroidmvp.mvp.VDelegateBase;
import cn.droidlover.xdroidmvp.kit.UtilNetwork;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.dialog.LoadingDialog;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseMvpActivity - 应用程序Activity抽象类基类
 * <p>
 * 它干了下面几件事
 * <p>
 * 1. 绑定了控制器视图的标题(Title)
 * 2. 初始化了成员变量: activity界面;
 * 3. 绑定butterKnife
 * 4. 绑定MVP中的P
 * 5. 绑定delegate
 * 6. 绑定EventBus注册
 * 7. 判断网络状态
 * 8. 提供了很多公共实用方法
 */
public abstract class BaseMvpActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity implements View.OnClickListener, cn.droidlover.xdroidmvp.mvp.IView<P>
{

    /**
     * 生命周期委托
     */
    private VDelegate delegate;
    private Unbinder unbinder;

    /**
     * Filled lazily by getPresenter and set back to null in onDestroy.
     */
    private P presenter;

    /**
     * 标题栏
     */
    private LinearLayout titleBar;
    /**
     * These title bar views are looked up only when the layout holds a view with id titlebar;
     * otherwise they stay null, and the setters below then do nothing. etKey is protected, so
     * subclasses reading it must expect null.
     */
    private ImageView ivBack;
    private TextView ivMore;
    private TextView tvTitle;
    private TextView tvRedot;
    protected AutoCompleteTextView etKey;

    /**
     * 成员变量: activity的界面
     */
    protected Activity activity;

    /**
     * 提示框
     */
    private LoadingDialog loadingDialog;

    /**
     * activity声明周期-绑定
     *
     * @param savedInstanceState 保存的实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /**
         * 初始化成员变量: activity 界面
         */
        this.activity = this;
        // Every subclass is locked to portrait, and this is requested before any layout is
        // inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /**
         * 主页启动时根据已保存的cookie同步登录状态
         */
        if (this instanceof MainActivity)
        {
            // This runs before the layout and initData, so LoginUser's flag is already updated
            // when the main screen builds its views and data.
            this.syncLoginState();
        }

        /**
         * 设置 activity 的显示布局
         */
        if (getLayoutId() > 0)
        {
            //设置activity布局视图
            setContentView(getLayoutId());
            //绑定ButterKnife
            this.bindUI(null);
            // Reached only when getLayoutId() returns a positive layout id. initViews runs after
            // binding, and the title bar is set up before initData, so subclasses can call
            // setTitle there.
            initViews();
            /**
             * 绑定标题视图
             */
            initTitleBar();
        }

        //初始化数据
        initData(savedInstanceState);

        //绑定EventBus注册
        if (isEventBusEnabled())
        {
            // Registration happens after initData. onDestroy unregisters under the same
            // isEventBusEnabled() check, so an override must return the same value for the whole
            // lifetime, or unregister runs without a matching register.
            EventBus.getDefault().register(this);
        }

        /**
         * 判断网络状态
         */
        if (!UtilNetwork.isConnected())
        {
            // These only warn with a toast and onCreate carries on either way; the availability
            // check is reached only when a connection exists.
            this.showToast("网络没有连接");
        }
        else if (!UtilNetwork.isAvailable())
        {
            this.showToast("网络连接异常");
        }
    }

    /**
     * 绑定ButterKnife
     */
    public void bindUI(View rootView)
    {
        // The rootView argument is ignored. The activity itself is bound, and the returned
        // Unbinder is kept so onDestroy can release it.
        unbinder = cn.droidlover.xdroidmvp.kit.KnifeKit.bind(this);
    }

    /**
     * 获取生命周期委托, 没有时创建
     */
    protected VDelegate getvDelegate()
    {
        // The delegate is created on first use from onResume, onPause or onDestroy, around the
        // activity field assigned in onCreate.
        if (delegate == null)
        {
            delegate = VDelegateBase.create(activity);
        }
        return delegate;
    }

    protected P getPresenter()
    {
        if (presenter == null)
        {
            // createPresenter() supplies the presenter. When it returns null, as in
            // BaseFragmentActivity, presenter stays null and it is called again on every access.
            presenter = (P) createPresenter();
            if (presenter != null)
            {
                // The view is attached once, right after creation; later calls return the same
                // cached instance.
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The delegate mirrors resume and pause after the framework callback, and it is created
        // here if it does not exist yet.
        getvDelegate().resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        getvDelegate().pause();
    }

    public boolean isEventBusEnabled()
    {
        // Return true in a subclass to have onCreate register and onDestroy unregister this
        // activity with the default EventBus.
        return false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //取消EventBus注册
        if (isEventBusEnabled())
        {
            EventBus.getDefault().unregister(this);
        }

        if (getPresenter() != null)
        {
            getPresenter().detachView();
        }

        getvDelegate().destory();

        // Both references are dropped after teardown, so the lazy getters would build new
        // instances if they were called again.
        presenter = null;

        delegate = null;
        // Null when getLayoutId() gave no layout, so bindUI never ran.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // A menu is inflated only when a subclass returns a positive menu resource; the default 0
        // adds nothing of its own.
        if (getMenuRes() > 0)
        {
            getMenuInflater().inflate(getMenuRes(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public int getMenuRes()
    {
        return 0;
    }

    /**
     * Called from onCreate after view binding and before the title bar is set up; it is skipped
     * when getLayoutId() is not positive.
     */
    public void initViews()
    {
    }

    protected void initListeners()
    {
    }

    /**
     * initTitleBar - 初始化标题栏
     */
    private void initTitleBar()
    {
        // When the bar exists, the back and more views must exist too, since their visibility is
        // set without a null check; the red dot and search field are optional.
        titleBar = (LinearLayout) findViewById(R.id.titlebar);
        if (titleBar != null)
        {
            ivBack = (ImageView) findViewById(R.id.iv_back);
            ivMore = (TextView) findViewById(R.id.iv_more);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvRedot = (TextView) findViewById(R.id.tv_redot);
            etKey = (AutoCompleteTextView) findViewById(R.id.et_key);

            // INVISIBLE rather than GONE keeps the hidden buttons' space in the bar.
            ivBack.setVisibility(isBackVisible() ? View.VISIBLE : View.INVISIBLE);
            ivMore.setVisibility(isMoreVisible() ? View.VISIBLE : View.INVISIBLE);
            if (tvRedot != null)
            {
                tvRedot.setVisibility(isRedotVisible() ? View.VISIBLE : View.INVISIBLE);
            }

            //设置标题栏颜色
            titleBar.setBackgroundColor(ContextCompat.getColor(this, getTitleBarColor()));
            // Both buttons report to this activity's onClick, which tells them apart by id.
            this.setTitleBarListeners();
        }
    }

    private void setTitleBarListeners()
    {
        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    @Override
    public void setTitle(int resId)
    {
        // This does nothing before initTitleBar() has run, so subclasses should set the title from
        // initData(Bundle) or later.
        if (tvTitle != null)
        {
            tvTitle.setText(resId);
        }
    }

    public void setTitle(String title)
    {
        if (tvTitle != null)
        {
            tvTitle.setText(title);
        }
    }

    /**
     * Like setTitle, these setters change nothing when the layout has no title bar.
     */
    public void setMoreBackground(int resId)
    {
        if (ivMore != null)
        {
            ivMore.setBackgroundResource(resId);
        }
    }

    public void setMoreText(int resId)
    {
        if (ivMore != null)
        {
            ivMore.setText(resId);
        }
    }

    public void setTitleBarColor(int resId)
    {
        if (titleBar != null)
        {
            titleBar.setBackgroundColor(ContextCompat.getColor(activity, resId));
        }
    }

    protected void setBackVisibility(int visibility)
    {
        if (ivBack != null)
        {
            ivBack.setVisibility(visibility);
        }
    }


    /**
     * Defaults are back shown, more and red dot hidden, and colorPrimary for the bar. initTitleBar
     * reads these once in onCreate, so later changes need the setters above.
     */
    public boolean isBackVisible()
    {
        return true;
    }

    public boolean isMoreVisible()
    {
        return false;
    }

    public boolean isRedotVisible()
    {
        return false;
    }

    public int getTitleBarColor()
    {
        return R.color.colorPrimary;
    }

    protected void onPreLoad()
    {
    }

    protected void onLoadData()
    {

    }

    protected void onPostLoad()
    {
    }

    protected void onFinish()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Only the two title bar ids are handled; clicks from any other view using this listener
        // are ignored.
        switch (v.getId())
        {
            case R.id.iv_more:
                onMoreClick();
                break;
            case R.id.iv_back:
                onBackClick();
                break;
        }
    }

    //---------------------------------更多操作---------------------------------------
    //titleBar更多
    public void onMoreClick()
    {

    }

    //titleBar返回
    public void onBackClick()
    {
        // The default back action just closes the screen; override onBackClick to intercept it.
        finish();
    }


    //提示信息
    public void showToast(int messageId)
    {
        cn.droidlover.xdroidmvp.kit.ToastKit.showShort(messageId);
    }

    //提示信息
    public void showToast(String message)
    {
        cn.droidlover.xdroidmvp.kit.ToastKit.showShort(message);
    }


    //提示框
    public void showLoading(String title)
    {
        // One dialog is reused. The first call's title creates it, and later calls update its
        // message through setMessage.
        if (loadingDialog == null)
        {
            loadingDialog = LoadingDialog.getInstance(title);
        }
        try
        {
            // Pending fragment transactions are flushed first, so isAdded reflects a show issued
            // just before. Together with the three checks, this keeps a second call from adding
            // the dialog twice.
            getSupportFragmentManager().executePendingTransactions();
            if (!loadingDialog.isAdded() && !loadingDialog.isRemoving() && !loadingDialog.isVisible())
            {
                loadingDialog.setMessage(title);
                loadingDialog.show(getSupportFragmentManager(), "");
            }
        }
        catch (Exception e)
        {
        }
    }

    //隐藏提示框
    public void hideLoading()
    {
        // Does nothing if showLoading was never called; the dialog instance is kept for the next
        // showLoading.
        if (loadingDialog != null)
        {
            try
            {
                loadingDialog.dismiss();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * 根据已保存的cookie同步登录状态,
     * cookie无效时将其从缓存和持久化存储中移除
     */
    private void syncLoginState()
    {
        // Every branch below sets the login flag, and it is true only when the first saved cookie
        // is persistent().
        PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();
        CookieCache cookieCache = CookieCache.getInstance();
        // The cache and the persistent store are both looked up under this fixed URL's host.
        String host = HttpUrl.parse("https://www.stock-app.example/").host();

        //从缓存中获取 cookie
        List<Cookie> cookies = cookieCache.getCookies(host);
        if ((cookies == null) || (cookies.isEmpty()))
        {
            //如果缓存中没有cookie, 那就去持久化存储里读取cookie
            cookies = cookieStore.getCookies(host);
        }

        //根据第一个cookie判断登录状态
        if ((cookies != null) && !(cookies.isEmpty()))
        {
            // Example: the store holds [a, b]. If a is persistent, an empty cache is filled with
            // both and the user counts as logged in. If a is a session cookie, the host's cache
            // entry is cleared and only a is deleted from the store.
            Cookie cookie = cookies.get(0);

            if (cookie != null)
            {
                if (cookie.persistent())
                {
                    // The cache is filled only when empty, so cookies already cached are not
                    // replaced by the list just read.
                    if ((cookieCache.getCookies(host) == null) || (cookieCache.getCookies(host).isEmpty()))
                    {
                        cookieCache.putCookies(host, cookies);
                    }
                    LoginUser.getInstance().setLogin(true);
                }
                else
                {
                    cookieCache.removeCookies(host);
                    cookieStore.removeCookie(host, cookie);
                    LoginUser.getInstance().setLogin(false);
                }
            }
            else
            {
                LoginUser.getInstance().setLogin(false);
            }
        }
        else
        {
            LoginUser.getInstance().setLogin(false);
        }
    }

    //打开登录页
    public void startLoginForResult(Bundle extras, int requestCode)
    {
        // Goes through the same Router path as startActivityForResult below, so the result returns
        // to this activity with requestCode.
        startActivityForResult(LoginActivity.class, extras, requestCode);
    }

    //打开页面 - bundle传参
    public void startActivity(Class<?> clz, Bundle extras)
    {
        Router.newIntent(this).to(clz).data(extras).launch();
    }

    //打开页面 - bundle传参 - 带返回
    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode)
    {
        Router.newIntent(this).to(clz).requestCode(requestCode).data(extras).launch();
    }

}
