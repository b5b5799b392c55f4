/*
 * Drives the login screen: it fills the form from the most recent login history entry, may log in
 * automatically, and on a tap validates the fields and runs a two-stage server login. doLogin
 * first signs in with device credentials read from cache key "i", sets device payment data on APOS
 * devices, then signs in the typed user, caches permission flags and rejects shop type "1".
 * Results go to onLoginSuccess, which records the user and opens MainActivity, or to onLoginError,
 * which turns codes into a rescan dialog, a retry popup or a toast. The mCache instance is shared
 * by most steps and must exist before initDispatch runs.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.HistoryUserAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.common.PayDataInfo;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.AESUtil;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.LinkGuideView;

import com.chen.message.ErrCode;
import com.px.Permission;
import com.px.PxErrCode;
import com.px.login.LoginCheckInfo;
import com.px.user.DevUser;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：登录Activity
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends NewBaseActivity {

    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_user_history)
    public ImageView ivUserHistory;
    @BindView(R.id.rl_main_container)
    public View rlMainContainer;
    @BindView(R.id.settings)
    public View settings;
    @BindView(R.id.tv_login)
    public View tvLogin;
    @BindView(R.id.iv_remember)
    public CheckBox iv_remember;
    @BindView(R.id.version) //版本
    public TextView mVersion;
    @BindView(R.id.ll_login_history)
    public View LoginHistoryContainer;
    @BindView(R.id.rv_login_history)
    public RecyclerView rvLoginHistory;
    @BindView(R.id.ll_password)
    public View vPasswordContainer;
    @BindView(R.id.ll_remember_pwd)
    public View vRememberPasswordContainer;
    @BindView(R.id.ll_user_history)
    public View btUserHistory;
    @BindView(R.id.tv_hotel_name)
    public TextView tvHotelName;
    /**
     * Built lazily the first time the history list is opened, so it stays null until then and
     * showOrHideUserHistory checks it before building.
     */
    private HistoryUserAdapter mHistoryUserAdapter;

    private Cache mCache; // 数据缓存


    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // Must come before initDispatch, because getCacheNamePwd may auto-login and
        // getCachedDevInfo and getLoginInfo read from mCache.
        mCache = new SpCache(this);
        initDispatch();
        StatisticsUtil.logMV(this, "c_eco_boswibi1", "b_eco_h5f4uyza_mv");
        getWifiIp();
        mVersion.setText(getString(R.string.version, "2.12.9"));

        // Whatever is stored under "p" is shown as the hotel name, and the label is hidden when it
        // is empty.
        String hotelName = mCache.get("p", "");
        tvHotelName.setText(hotelName);
        tvHotelName.setVisibility(TextUtils.isEmpty(hotelName) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initDispatch();
    }

    /**
     * View heights are only measured once the window has been laid out, so the container height is
     * computed when focus arrives rather than in dealLogic.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setRootViewHeight();
        }
    }

    // 设置主页的高：屏幕高度加上设置和登录按钮的高度
    private void setRootViewHeight() {
        // Example: a 1920 px screen with a 120 px settings view and a 144 px login button gives
        // 1920 + 120 + 144 = 2184 px.
        int h1 = settings.getHeight();
        int h2 = tvLogin.getHeight();
        int height = DensityUtil.getScreenHeight(this);
        ViewGroup.LayoutParams lp = rlMainContainer.getLayoutParams();
        lp.height = height + h1 + h2;
    }

    /**
     * Runs on first creation and again on every onNewIntent, so the form is refilled from history
     * and auto-login can fire each time.
     */
    private void initDispatch() {
        //用户名输入完成后让密码框可获取焦点
        etUsername.setOnEditorActionListener(new NetFocusListener(etPassword));
        getCacheNamePwd();
        //历史用户点击 显示或消失
        onClick(btUserHistory, this::onUserHistoryClick);
        onClick(etUsername, this::onUsernameClick);
        onClick(vRememberPasswordContainer, this::onRememberClick);
        onClick(R.id.settings, this::onHelpClick);

        onClick(R.id.tv_refind, this::onRefindClick);
        //登录按钮
        onClick(R.id.tv_login, this::onLoginClick);

        // Registered after getCacheNamePwd, so filling the username on the first pass does not
        // trigger onUsernameTextChanged.
        etUsername.addTextChangedListener(new AfterTextChangedWatcher(etUsername, this::onUsernameTextChanged));
    }

    private void onUserHistoryClick(View v) {
        showOrHideUserHistory();
    }

    private void onUsernameClick(View v) {
        hideUserHistoryIfShowed();
    }

    private void onRememberClick(View v) {
        iv_remember.performClick();
    }

    private void onHelpClick(View v) {
        report("b_eco_me7c8tc9_mc");
        WebViewActivity.start(this, getString(R.string.str_help), "file:///android_asset/login_help.htm");
    }

    private void onRefindClick(View v) {
        report("b_eco_vk0zm4fa_mc");
        startActivity(FindServerActivity.class);
    }

    private void onLoginClick(View v) {
        report("b_eco_savcsprt_mc");
        login();
    }

    //用户名变化时隐藏登录历史并清空密码
    private void onUsernameTextChanged(String text) {
        hideUserHistoryIfShowed();
        // Any edit to the username drops the password, so a password typed for one account is
        // never sent with another; code that fills both fields sets the password after the
        // username for this reason.
        etPassword.setText("");
    }

    /**
     * 展示或隐藏登录历史
     */
    private void showOrHideUserHistory() {
        // GONE means the list is closed, so a tap opens it; any other visibility closes it.
        if (LoginHistoryContainer.getVisibility() == View.GONE) {
            if (mHistoryUserAdapter == null) {
                initHistoryUser();
            }
            changeLoginHistoryStatus(true);
        } else {
            changeLoginHistoryStatus(false);
        }
    }

    private void hideUserHistoryIfShowed() {
        if (LoginHistoryContainer.getVisibility() == View.VISIBLE) {
            changeLoginHistoryStatus(false);
        }
    }

    // 展示或者隐藏登录历史
    private void changeLoginHistoryStatus(boolean show) {
        // Showing the history list hides the password and remember-password rows, and hiding it
        // restores them, so the two areas never appear together.
        if (show) {
            ivUserHistory.setImageResource(R.mipmap.icon_gary_arrow_up);
            LoginHistoryContainer.setVisibility(View.VISIBLE);
            vPasswordContainer.setVisibility(View.GONE);
            vRememberPasswordContainer.setVisibility(View.GONE);
        } else {
            ivUserHistory.setImageResource(R.mipmap.icon_gary_arrow_down);
            LoginHistoryContainer.setVisibility(View.GONE);
            vPasswordContainer.setVisibility(View.VISIBLE);
            vRememberPasswordContainer.setVisibility(View.VISIBLE);
        }
    }

    //初始化历史记录列表
    private void initHistoryUser() {
        List<LoginHistoryUser> userHistoryList = LoginHistoryUserUtil.getUserHistoryList(this);
        rvLoginHistory.setLayoutManager(new LinearLayoutManager(this));
        mHistoryUserAdapter = new HistoryUserAdapter();
        mHistoryUserAdapter.setData(userHistoryList);
        mHistoryUserAdapter.setItemClickListener(new HistoryUserAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, LoginHistoryUser selectUser) {
                //显示选择的用户信息，并隐藏列表
                etUsername.setText(selectUser.getUserName());
                // Set after the username because the username change clears the password field.
                etPassword.setText(AESUtil.decrypt(selectUser.getPassword()));
                iv_remember.setChecked(selectUser.isRememberUser());
                changeLoginHistoryStatus(false);
            }

            @Override
            public void onItemRemoveComplete(List<LoginHistoryUser> updateHistory, LoginHistoryUser removeUser) {
                // With no entries left the list closes and the history toggle icon is hidden,
                // since there is nothing to open.
                if (updateHistory == null || updateHistory.size() == 0) {
                    changeLoginHistoryStatus(false);
                    ivUserHistory.setVisibility(View.GONE);
                }
                // 删除的是当前展示的账号且仍有历史时，改为展示第一个账号，否则清空界面
                String currentUserName = etUsername.getText().toString();
                // If the removed account was on screen and entries remain, the first remaining
                // entry is shown; in every other case, including an empty history, the form is
                // cleared.
                if (removeUser.getUserName().equals(currentUserName)
                        && updateHistory != null && updateHistory.size() > 0) {
                    LoginHistoryUser user = updateHistory.get(0);
                    etUsername.setText(user.getUserName());
                    etPassword.setText(AESUtil.decrypt(user.getPassword()));
                    iv_remember.setChecked(user.isRememberUser());
                } else {
                    clearLoginUi();
                }
            }
        });
        rvLoginHistory.setAdapter(mHistoryUserAdapter);
    }

    /**
     * 处理是否要记住用户名和密码
     *
     * @param userName 用户名
     * @param password 密码
     */
    @SuppressWarnings("WeakerAccess")
    public void isRememberUser(String userName, String password, boolean isRememberUser) {
        // An existing entry for this name is updated and flagged for auto-login; otherwise a new
        // entry is built from the name, password and remember flag, and either one is saved back.
        LoginHistoryUser loginHistoryUser = LoginHistoryUserUtil.getUserFromHistoryByName(this, userName);
        if (loginHistoryUser != null) {
            loginHistoryUser.setUserName(userName);
            loginHistoryUser.setPassword(password);
            loginHistoryUser.setRememberUser(isRememberUser);
            loginHistoryUser.setAutoLogin(true);
        } else {
            loginHistoryUser = new LoginHistoryUser(userName, password, isRememberUser);
        }
        LoginHistoryUserUtil.saveUserToHistory(this, loginHistoryUser, true);
    }

    private void clearLoginUi() {
        etUsername.setText("");
        etPassword.setText("");
        iv_remember.setChecked(false);
    }

    private static class NetFocusListener implements TextView.OnEditorActionListener {
        private View view;

        public NetFocusListener(View v) {
            view = v;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on the IME send or done action, or on an Enter key press, making the target
            // view focusable.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction()) {
                view.setFocusable(true);
            }
            // Returning false leaves the event unconsumed, so the default editor action still runs
            // after focus is enabled.
            return false;
        }
    }

    private DevUser getCachedDevInfo() {
        // Without a cached DevUser under "i" the device cannot sign in, so "ip" is emptied, the
        // rescan dialog is shown and null tells the caller to stop.
        DevUser devUser = (DevUser) mCache.getObject("i");
        if (devUser == null) {
            mCache.put("ip", "");
            showRescanDialog();
            return null;
        }
        return devUser;
    }

    /**
     * Builds the request from the cached server address "ip" and id "m", the fixed port and device
     * type, the app version and the given name and password; doLogin uses it both for the device
     * and for the user.
     */
    private LoginCheckInfo getLoginInfo(String username, String password) {
        LoginCheckInfo loginInfo = new LoginCheckInfo();
        loginInfo.setServer(mCache.get("ip", ""));
        loginInfo.setPort(6404);
        loginInfo.setUuid(mCache.get("m", ""));
        loginInfo.setName(username);
        loginInfo.setPwd(password);
        loginInfo.setDevType("androidPhoneFoodPos");
        loginInfo.setClientVersion(SystemUtil.getAppVersionName(this));
        return loginInfo;
    }

    private void cachePermissions(List<String> permissions) {
        // Each key stores true only when the string form of that permission id appears in the list
        // returned by the user login.
        mCache.put("j", permissions.contains(String.valueOf(Permission.PERMISSION_FOOD_CANCEL)));
        mCache.put("k", permissions.contains(String.valueOf(Permission.PERMISSION_FOOD_GIFT)));
        mCache.put("d", permissions.contains(String.valueOf(Permission.PERMISSION_USE_WIPE)));
        mCache.put("g", permissions.contains(String.valueOf(Permission.PERMISSION_CHECKOUT_DISCOUNT)));
        mCache.put("p_wait_food", permissions.contains(String.valueOf(Permission.PERMISSION_WAIT_FOOD)));
        mCache.put("p_temp_food", permissions.contains(String.valueOf(Permission.PERMISSION_TEMP_FOOD)));
    }

    private void login(String userName, String password) {
        DevUser cachedDevInfo = getCachedDevInfo();
        if (cachedDevInfo == null) {
            return;
        }
        // doLogin runs through execute; a successful Response goes to onLoginSuccess and a
        // failure's code and message go to onLoginError.
        execute(() -> doLogin(cachedDevInfo, userName, password))
                .success(result ->
                        onLoginSuccess(userName, password, result))
                .fail((code, message) -> {
                    onLoginError(code, message);
                });
    }

    private Response doLogin(DevUser devUser, String userName, String password) {
        // Device-level sign-in with the cached device credentials and no DevUser, which must
        // succeed before the user sign-in below.
        ArrayData tempLoginResult = NetService.login(getLoginInfo(devUser.getName(), devUser.getPassword()), null);
        if (!tempLoginResult.isSuccess()) {
            // USER_NAME_NOTFOUND from the device login is remapped to 33, so onLoginError treats
            // it like stale authentication: it clears "ip" and asks for a rescan. Other codes pass
            // through unchanged.
            if (tempLoginResult.code == PxErrCode.USER_NAME_NOTFOUND) {
                tempLoginResult.code = 33;
            }
            return tempLoginResult;
        }
        // On APOS devices a failed payment setup returns its own failure and stops the login
        // before the user is signed in.
        if (SystemUtil.isAPOS()) {//APOS设备需设置设备支付信息
            Response payResult = NetService.setPosDevicePay(PayDataInfo.getDevPay());
            if (!payResult.isSuccess()) {
                return payResult;
            }
        }
        LoginCheckInfo loginInfo = getLoginInfo(userName, password);
        // User sign-in, passing the DevUser so the server links the user to this device.
        ArrayData<String> loginResult = NetService.login(loginInfo, devUser);
        if (!loginResult.isSuccess()) {
            return loginResult;
        }
        //更新登录信息
        ClientDataManager.setLoginInfo(loginInfo);
        //登录成功之后缓存用户权限
        cachePermissions(Arrays.asList(loginResult.data));
        //检测门店类型
        ObjectData baseHotelType = NetService.getShopType();
        if (!baseHotelType.isSuccess()) {
            return baseHotelType;
        }
        String shopType = (String) baseHotelType.object;
        // Shop type "1" ends with failure code 22, which onLoginError turns into the shop-config
        // prompt; any other type saves the user to history and returns the user login result.
        if (shopType.equals("1")) {
            // 当前是快餐模式,不允许登录
            return Response.fail(22, "快餐模式！");
        } else {
            //处理是否要记住用户名
            isRememberUser(userName, password, iv_remember.isChecked());
            return loginResult;
        }
    }

    private void onLoginSuccess(String userName, String password, Response loginResult) {
        // The login flag is set before the user is recorded and MainActivity is started.
        ClientDataManager.setIsLogin(true);
        toast("登录成功");
        //缓存登录用户
        mCache.put("o", userName);
        isRememberUser(userName, password, iv_remember.isChecked());
        // 保存本次登录账号
        mCache.put("e", userName);
        // startMainActivity finishes this activity, so Back from the main screen does not return
        // to login.
        startMainActivity();
    }

    /**
     * 22 is the shop-type rejection, 33 is stale authentication (including the remapped
     * USER_NAME_NOTFOUND), and CONNECT_FAIL opens the retry/rescan popup. Anything else shows a
     * toast with the message.
     */
    private void onLoginError(int code, String msg) {
        // Example: shop type "1" yields code 22, so hotelConfigErro shows an alert whose confirm
        // opens FindServerActivity and closes this screen.
        if (code == 22) {
            hotelConfigErro();
        } else if (code == 33) {
            mCache.put("ip", "");
            showRescanDialog();
        } else if (code == ErrCode.CONNECT_FAIL) {
            connHitDialog();
        } else {
            toast("登录失败:" + msg);
        }
    }

    private void showRescanDialog() {
        alert("认证信息已失效，需重新扫描连接后再登录！", this::onRescanConfirm);
    }

    /**
     * The dialog and view arguments are unused; confirming only reports the click and opens the
     * server search.
     */
    private void onRescanConfirm(Dialog dialog, View view) {
        report("b_eco_0nmqln0h_mc");
        startActivity(FindServerActivity.class);
    }

    private void connHitDialog() {
        StatisticsUtil.logMV(this, getCid(), "b_eco_2ckgko7u_mv");
        View viewDialog = View.inflate(this, R.layout.dialog_faiture_hit, null);
        LinkGuideView linkGuideView = (LinkGuideView) viewDialog.findViewById(R.id.link_guide);
        linkGuideView.setTitle("登录失败");
        linkGuideView.setSubTitle("请尝试重试登录或重新扫描");
        // The popup fills the screen with a white background, anchored at the top-left of the main
        // container.
        final PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(viewDialog);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.showAtLocation(rlMainContainer, Gravity.NO_GRAVITY, 0, 0);
        onClick(viewDialog.findViewById(R.id.close), v -> mPopupWindow.dismiss());
        onClick(viewDialog.findViewById(R.id.bt_cancel), v -> {
            mPopupWindow.dismiss();
            report("b_eco_vk0zm4fa_mc");
            startActivity(FindServerActivity.class);
        });
        // Retry goes through login(), so the current fields are read and checked again rather than
        // reusing the failed values.
        onClick(viewDialog.findViewById(R.id.bt_sure), v -> {
            mPopupWindow.dismiss();
            report("b_eco_f2dm655g_mc");
            login();
        });
    }

    /**
     * 门店配置错误提示，确认后重新查找服务器
     */
    private void hotelConfigErro() {
        alert(resources.getString(R.string.snack_error_hint), true, this::onHotelConfigErrorConfirm);
    }

    private void onHotelConfigErrorConfirm(Dialog dialog, View view) {
        Intent intent = new Intent(this, FindServerActivity.class);
        // Starts the server search with isFormWelCome set, and finish removes this login screen
        // from the back stack.
        intent.putExtra("isFormWelCome", true);
        startActivity(intent);
        finish();
    }


    /**
     * 获取手机的ip地址
     */
    private String getWifiIp() {
        String ip = null;
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int wifiIpAddress = wifiInfo.getIpAddress();
            // The address int holds the lowest byte first, so 0x0101A8C0 is printed as
            // 192.168.1.1.
            ip = ((wifiIpAddress & 0xFF) + "." +
                    ((wifiIpAddress >> 8) & 0xFF) + "." +
                    ((wifiIpAddress >> 16) & 0xFF) + "." +
                    (wifiIpAddress >> 24 & 0xFF));
            LogUtil.logI(TAG, "client ip:" + ip);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logE(TAG, "get wifi ip:" + e);
        }
        return ip;
    }

    /**
     * 缓存打印相关信息
     */
    private void cachePrintInfo(DevUser[] devId) {
        LogUtil.logI(TAG, Utils.toJson(devId));
        if (!Utils.isEmpty(devId)) {
            mCache.put("printID", devId[0].getDevId());
        }
    }

    /**
     * 校验输入的用户名和密码后登录
     */
    private void login() {
        // Both values are trimmed, so whitespace-only input is treated as blank and a padded
        // password is sent without its spaces.
        String userName = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!StringUtil.isNotBlank(userName, password)) {
            toast(resources.getString(R.string.user_pwd_null));
            return;
        }
        login(userName, password);
    }

    /**
     * 从登录历史中取最近的用户显示到界面，有密码且允许自动登录时直接登录，没有历史时清空
     */
    public void getCacheNamePwd() {
        // Auto-login happens only when the entry has a stored password and its autoLogin flag is
        // set; the stored password is decrypted both for the field and for the login call.
        LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(this);
        if (recentUserFromHistory != null) {
            etUsername.setText(recentUserFromHistory.getUserName());
            etPassword.setText(AESUtil.decrypt(recentUserFromHistory.getPassword()));
            iv_remember.setChecked(recentUserFromHistory.isRememberUser());
            ivUserHistory.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(recentUserFromHistory.getPassword()) && recentUserFromHistory.isAutoLogin()) {
                login(recentUserFromHistory.getUserName(), AESUtil.decrypt(recentUserFromHistory.getPassword()));
            }
        } else {
            // With no history the form is emptied and the history toggle icon is hidden.
            clearLoginUi();
            ivUserHistory.setVisibility(View.GONE);
        }
    }

    public void startMainActivity() {
        LogUtil.logI(TAG, "startMainActivity()");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getCid() {
        // The same page id dealLogic logs on entry, and it is also used for the retry popup's view
        // event.
        return "c_eco_boswibi1";
    }
}
