/*
 * Hosts the app's five bottom tabs, swapping fragments inside fl_content as the RadioGroup
 * selection changes, and starts session work on launch: a pattern-lock check, then either a
 * user-info refresh when logged in or an auto-login when the password is remembered. Three
 * presenters use this activity as their view. Their callbacks update LoginUser or open the
 * app-update and real-name dialogs. EventBus BaseItem events let other screens ask it to reset
 * after logout, jump to a tab, refresh the user, finish or prompt for real-name auth. refreshData
 * in onResume calls appConfigPresenter, so the presenters must exist by the first resume.
 */
package com.gm.gumi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.ActivityKit;
import cn.droidlover.xdroidmvp.kit.VersionKit;
import cn.droidlover.xdroidmvp.kit.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.event.MessageEvent;
import com.gm.gumi.model.entity.Agent;
import com.gm.gumi.model.entity.AppConfigInfo;
import com.gm.gumi.model.entity.AppUpdateInfo;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.model.response.LoginResponse;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.presenter.ConfigPresenter;
import com.gm.gumi.presenter.LoginPresenter;
import com.gm.gumi.presenter.UserInfoPresenter;
import com.gm.gumi.ui.dialog.AppUpdateDialog;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.ui.fragment.FinancingFragment;
import com.gm.gumi.ui.fragment.HomeFragment;
import com.gm.gumi.ui.fragment.MineFragment;
import com.gm.gumi.ui.fragment.OptionalFragment;
import com.gm.gumi.ui.fragment.TradeFragment;
import com.gm.gumi.view.AppConfigView;
import com.gm.gumi.view.LoginView;
import com.gm.gumi.view.UserInfoView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener,
        AppConfigView,
        LoginView,
        UserInfoView {

    /**
     * Time in ms of the press that last showed the exit hint. Starting at 0 makes the first press
     * always show the hint, since now minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    /**
     * Built and attached in initPresenters and detached in onDestroy; each delivers its results
     * back to this activity.
     */
    private LoginPresenter<LoginView> loginPresenter;
    private UserInfoPresenter<UserInfoView> userInfoPresenter;
    private ConfigPresenter<AppConfigView> appConfigPresenter;

    /**
     * All five tab fragments are created once in initData and reused. Only homeFragment is added
     * at start; the others are added on their first selection.
     */
    private HomeFragment homeFragment;
    private FinancingFragment financingFragment;
    private OptionalFragment optionalFragment;
    private MineFragment mineFragment;
    private TradeFragment tradeFragment;
    /**
     * The fragment now visible; switchFragment hides it before showing another.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private AppUpdateDialog appUpdateDialog;
    private CommonDialog commonDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.app_name);
        initListeners();

        // The fragments must exist and currentFragment must point at home before any tab change,
        // because the first switchFragment hides currentFragment.
        fragmentManager = getSupportFragmentManager();
        homeFragment = HomeFragment.newInstance();//首页
        financingFragment = FinancingFragment.newInstance();//配资
        optionalFragment = OptionalFragment.newInstance();//自选
        tradeFragment = TradeFragment.newInstance();//交易
        mineFragment = MineFragment.newInstance();//我的
        //默认首页
        fragmentManager.beginTransaction().add(R.id.fl_content, homeFragment).commit();
        currentFragment = homeFragment;
        // Launches the lock screen on top of this one when a pattern password is stored.
        checkPatternLock();// 手势密码



        // Presenters must exist before refreshUserInfo or autoLogin, which call into them.
        initPresenters();
        // A live session only reloads the profile. A remembered password triggers a silent login.
        // Otherwise nothing is requested.
        if (LoginUser.getInstance().isLogin()) {
            refreshUserInfo();
        } else if(LoginUser.getInstance().isRememberPwd()) {
            autoLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // App config is reloaded on every resume, so an update prompt can come back after the user
        // returns to this screen.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where initData never reached initPresenters.
        releasePresenters();
    }

    @Override
    protected void initListeners() {
        rgTab.setOnCheckedChangeListener(this);
    }

    @Override
    public Object createPresenter() {
        // Returns null because the three presenters are created and attached by hand in
        // initPresenters.
        return null;
    }

    public boolean isBottomBarVisible() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // onBaseEvent must receive the BaseItem events.
        return true;
    }

    private void initPresenters() {
        loginPresenter = new LoginPresenter<>();
        loginPresenter.attachView(this);
        userInfoPresenter = new UserInfoPresenter<>();
        userInfoPresenter.attachView(this);
        appConfigPresenter = new ConfigPresenter<>();
        appConfigPresenter.attachView(this);
    }

    private void releasePresenters() {
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }

        if (userInfoPresenter != null) {
            userInfoPresenter.detachView();
        }

        if (appConfigPresenter != null) {
            appConfigPresenter.detachView();
        }
    }
    /**
     * 切换页面
     */
    private void switchFragment(Fragment target) {
        // Reselecting the current fragment does nothing. The transaction built depends on
        // target.isAdded(), and only the first branch passes fl_content.
        if (currentFragment != target) {
            // Hidden fragments stay added, so their state survives tab changes and they only need
            // show the next time.
            if (!target.isAdded()) {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.fl_content, target)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(target)
                        .commitAllowingStateLoss();
            }
            // commitAllowingStateLoss lets a switch happen even after the state is saved, at the
            // cost of that transaction being lost on restore.
            currentFragment = target;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Optional, trade and mine each get a refresh call before the switch, so their data is
        // current when they appear. For example, selecting rb_trade runs refreshOnVisible and then
        // shows tradeFragment.
        switch (checkedId) {
            case R.id.rb_home:
                switchFragment(homeFragment);
                setTitle(R.string.home);
                break;
            case R.id.rb_financing:

                switchFragment(financingFragment);
                setTitle(R.string.financing);
                break;
            case R.id.rb_optional:
                optionalFragment.reloadIfEmpty();
                switchFragment(optionalFragment);
                setTitle(R.string.optional);
                break;
            case R.id.rb_trade:
                tradeFragment.refreshOnVisible();
                switchFragment(tradeFragment);
                setTitle(R.string.trade);
                break;
            case R.id.rb_mine:
                mineFragment.refreshIfLoggedIn();
                switchFragment(mineFragment);
                setTitle(R.string.mine);
                break;
        }

    }

    public void openSearch() {
        ActivityKit.start(this, SearchActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and handled by the press-twice rule instead of the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出提示
     */
    private void handleBackPress() {
        // Example: a press at 10000 with the field at 0 shows the hint and stores 10000. A press
        // at 11500 (gap 1500) then finishes. A press at 12500 (gap 2500) shows the hint again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        }else {
            finish();
        }
    }

    //手势
    private void checkPatternLock() {
        // A pattern lock counts as set only when a non-empty PATTERN_LOCK_PWD is stored in the
        // SP_PATTERN_LOCK preferences.
        boolean patternLockPwdExists = !TextUtils.isEmpty(
                SharedPref.getInstance(this, "SP_PATTERN_LOCK").
                        getString("PATTERN_LOCK_PWD"));
        if (patternLockPwdExists) {
            Router.newIntent(this)
                    .to(PatterLockActivity.class)
                    .putInt(PatterLockActivity.KEY_CODE, PatterLockActivity.EVENT_CHECK)
                    .launch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseItem item) {
        // EventBus hands the TextItem and ContractItem subclasses (value 0) here too; they are
        // meant for the stock detail and the contract dialog. A MessageEvent carries its code.
        if (item.getClass() != BaseItem.class && !(item instanceof MessageEvent)) {
            return;
        }
        switch (item.getValue()) {
            // Resets the login-dependent parts of three fragments (optional and trade only once
            // shown) and checks the home tab, which switches fragments through onCheckedChanged.
            // Only then is login opened.
            case 0:
                // 刷新“我的”UI并切换到首页
                mineFragment.updateLoginView();
                if (optionalFragment.isAdded()) {
                    optionalFragment.showNotLogin();
                }
                if (tradeFragment.isAdded()) {
                    tradeFragment.refreshSubFragments();
                }
                // RadioGroup.check fires onCheckedChanged only when the selection changes. If home
                // is already checked, no switch happens, and none is needed.
                rgTab.check(R.id.rb_home);

                ActivityKit.start(this, LoginActivity.class);
                break;

            case 1: // 跳转配资
                // Goes through onCheckedChanged, which switches to financingFragment and sets its
                // title.
                rgTab.check(R.id.rb_financing);
                break;

            case 4: // 刷新用户信息
                refreshUserInfo();
                break;

            // Closes this activity on request from another screen.
            case 6:
                finish();
                break;

            case 8: // 弹出实名认证对话框
                showRealNameDialog();
                break;

            default:
                break;
        }

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        appConfigPresenter.loadAppConfig(false);
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Both the user name and the password must be non-empty. Otherwise auto-login is skipped
        // and the user stays logged out.
        String pwd = LoginUser.getInstance().getPassword();
        String mobile = LoginUser.getInstance().getUserName();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
            loginPresenter.login(false, mobile, pwd,true);
        }
    }

    /**
     * 刷新身份信息
     */
    private void refreshUserInfo() {
        // Does nothing when logged out, so event 4 and the result of request 112 have no effect
        // without a session.
        if (LoginUser.getInstance().isLogin()) {
            userInfoPresenter.loadUserInfo(false);
        }
    }

    /**
     * 实名认证对话框
     */
    private void showRealNameDialog() {
        // Built once with its callback and reused on every later prompt.
        if (commonDialog == null) {
            commonDialog = CommonDialog.newInstance(1,
                    "系统检测到您还没有实名认证，请先认证");
            commonDialog.setConfirmText("去认证");
            commonDialog.setCallback(new ItemCallback() {
                @Override
                public void onItem(int requestCode, int resultCode, int position, Object result) {
                    // Only the positive button leads to authentication; any other result does
                    // nothing here.
                    if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                        gotoRealNameAuth();
                    }
                }
            });
        }

        // show() commits asynchronously. Flushing pending transactions first lets isAdded reflect
        // an earlier show, so two quick calls cannot add the dialog twice.
        getSupportFragmentManager().executePendingTransactions();
        // show is skipped if any of isVisible(), isAdded() or isRemoving() is true on the reused
        // dialog.
        if (!commonDialog.isVisible() && !commonDialog.isAdded() && !commonDialog.isRemoving()) {
            commonDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void gotoRealNameAuth() {
        // Request code 112 is matched in onActivityResult to reload the user after authentication.
        startActivityForResult(RealNameAuthActivity.class, null, 112);
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean success, int code, String msg) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onAppConfig(boolean success, int code, String msg, AppConfigInfo data) {
        // Only the agent with id 1 is checked, and the loop stops at it whether or not an update
        // is offered.
        if (success && data != null) {
            List<Agent> agents = data.getAgents();
            if (agents != null && !agents.isEmpty()) {
                for (Agent agent : agents) {
                    if (agent.getAgentId() == 1) {
                        // 先经过版本校验，如果有需要升级就提示升级
                        AppUpdateInfo info = agent.getUpdateInfo();
                        // The version code is compared with the installed one.
                        if (info != null && info.getVersionCode() > VersionKit.getVersionCode()) {// 有新版本
                            // Example: a remote versionCode of 12 against an installed 11 opens
                            // the dialog; 11 against 11 does nothing.
                            String versionName = info.getVersionName();
                            String content = info.getUpdateInfo();
                            String url = info.getDownloadUrl();
                            boolean forceUpdate = info.isForcedUpdate();
                            long size = info.getSize();
                            // Created only on first need, so later configs with different update
                            // data reuse this instance.
                            if (appUpdateDialog == null) {
                                appUpdateDialog = AppUpdateDialog.newInstance(versionName, content, url, forceUpdate, size);
                            }
                            // Skips the show while the dialog is still attached, since the config
                            // is reloaded on each resume.
                            if (!appUpdateDialog.isAdded()) {
                                getSupportFragmentManager().executePendingTransactions();
                                appUpdateDialog.show(getSupportFragmentManager(), "");
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onUserInfo(boolean success, int code, String msg, GetUserInfoResponse data) {
        if (!success){
            if (data != null){
                // errCode stays -1 when reading the error chain throws. Only an explicit code 0
                // clears the login flag.
                int errCode = -1;
                try {
                    errCode = data.getError().getCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errCode == 0) {
                    LoginUser.getInstance().setLogin(false);
                }
            }
            // The failure message is shown whether or not a response body arrived.
            showToast(msg);
        }else {
            if (data != null) {
                GetUserInfoResponse.ResultBean resultBean = data.getResult();
                // save user info
                LoginUser.getInstance().setUserInfos(resultBean);
                // Unverified users are prompted after each successful refresh; the dialog's own
                // checks stop duplicate shows.
                if (!resultBean.isIdentityValidated()) {
                    // 请先实名认证
                    showRealNameDialog();
                }

            }
        }
        onFinish();
    }

    @Override
    public void onLoginSuccess(LoginResponse data) {
        // Only the login flag is set here; the response data is not stored by this method.
        LoginUser.getInstance().setLogin(true);
    }

    @Override
    public void onLoginFailed(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 comes from gotoRealNameAuth. RESULT_OK reloads the user so that the stored identity
        // state matches the server.
        switch (requestCode) {
            case 112:
                if (resultCode == RESULT_OK) {
                    refreshUserInfo();
                }
                break;
        }
    }
}
