/*
 * Connects this handset to a POS terminal and shows the outcome on one screen. launch passes the
 * PC name, shop name and POS IP as extras; dealLogic reads them, sets up the buttons and starts
 * requestData. queryConnection logs in, asks the server to confirm the device, then stores shop
 * and device data in an SpCache. The success and fail callbacks either show a login-success dialog
 * that restarts into LoginActivity, or slide in an error view. The error view shows either a link
 * guide for network failures or a result panel with text per error code.
 */
package cn.quavedex.posmini.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.common.PayDataInfo;
import cn.quavedex.posmini.dialog.LoginSuccessDialog;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.StringArrayData;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.LinkGuideView;

import com.chen.message.ErrCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.PxErrCode;
import com.px.login.LoginCheckInfo;
import com.px.user.DevUser;

/**
 * 检查链接
 */
@ContentView(R.layout.activity_check_connect)
public class CheckConnectActivity extends NewBaseActivity {
    /**
     * Robust redirect hook checked at the top of every method; while it yields no redirect,
     * PatchProxy.isSupport returns false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing beyond the Robust check; the fields are filled later in dealLogic, not here.
     */
    public CheckConnectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bd66a3a28356749fd4d3c192ac1393d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bd66a3a28356749fd4d3c192ac1393d", new Class[0], Void.TYPE);
        }
    }

    /**
     * True only when the shop name is exactly "UNKNOWN"; it switches the screen to one-button
     * mode, where reconnect and select-other are shown one at a time, never both.
     */
    private boolean mShowOne;
    private String mShopName;
    private String mPcName;
    private String mPosIp;
    /**
     * SpCache created in dealLogic; queryConnection writes the login results to it under short
     * keys.
     */
    private Cache mCache;

    /**
     * The extra keys "shop_name", "pc_name" and "pos_ip" must match the ones read back in
     * dealLogic; any of them may be null, since no check is done here.
     */
    public static void launch(Context context, String pcName, String shopName, String posIp) {
        if (PatchProxy.isSupport(new Object[]{context, pcName, shopName, posIp}, null, changeQuickRedirect, true, "fa90eda4c422fead95faaff33ac39487", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pcName, shopName, posIp}, null, changeQuickRedirect, true, "fa90eda4c422fead95faaff33ac39487", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, CheckConnectActivity.class);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("pc_name", pcName);
        intent.putExtra("pos_ip", posIp);
        context.startActivity(intent);
    }

    /**
     * Reads the extras, prepares one-button mode, binds the three buttons and starts the first
     * request right away, so the connecting view shows as soon as the screen opens.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ba2a5beca9d682b2d7222842928185f0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ba2a5beca9d682b2d7222842928185f0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Without an intent there are no POS details to connect with, so the screen toasts the
        // missing-parameter message and closes before any request.
        if (intent == null) {
            toast(getString(R.string.lack_param));
            finish();
            return;
        }
        mCache = new SpCache(this);
        mPcName = intent.getStringExtra("pc_name");
        mShopName = intent.getStringExtra("shop_name");
        mPosIp = intent.getStringExtra("pos_ip");
        // Utils.isEmpty guards the equals call, so a missing shop name leaves mShowOne false and
        // keeps both buttons.
        mShowOne = !Utils.isEmpty(mShopName) && mShopName.equals("UNKNOWN");
        // In one-button mode, select-other gets the white outline and the text for reselecting a
        // POS, and reconnect is hidden until showConnectError shows it.
        if (mShowOne) {
            TextView reconnect = findViewById(R.id.reconnect);
            TextView select = findViewById(R.id.select_other);
            select.setBackgroundResource(R.drawable.stroke_white_50);
            reconnect.setBackgroundResource(R.drawable.button_color_primary_corner_50);
            select.setText(R.string.reselect_pos);
            reconnect.setVisibility(View.GONE);
        }
        // The value cached under "m" is read once here and captured by the reconnect lambda, so
        // each retry sends the same uuid even if the cache changes later.
        String mac = mCache.get("m", "");
        onClick(R.id.close, v -> onCloseClicked(v));
        onClick(R.id.reconnect, v -> onReconnectClicked(mac, v));
        onClick(R.id.select_other, v -> onSelectOtherClicked(v));
        // The first connection attempt uses the same arguments as a reconnect press.
        requestData(mShopName, mPosIp, mac);
        ImageView requestImage = findViewById(R.id.request_image);
        requestImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void onCloseClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e009ce5a195881318ba12807ee9328d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e009ce5a195881318ba12807ee9328d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    private void onReconnectClicked(String uuid, View view) {
        if (PatchProxy.isSupport(new Object[]{uuid, view}, this, changeQuickRedirect, false, "0641b68bb238224c5b4e5872f37641cb", 4611686018427387904L, new Class[]{String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uuid, view}, this, changeQuickRedirect, false, "0641b68bb238224c5b4e5872f37641cb", new Class[]{String.class, View.class}, Void.TYPE);
            return;
        }
        requestData(mShopName, mPosIp, uuid);
    }

    private void onSelectOtherClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "703d0d9f917c40b24725485572be093c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "703d0d9f917c40b24725485572be093c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * Every attempt first switches back to the connecting view, so a retry after an error hides
     * the error view until the new result arrives.
     */
    private void requestData(String shopName, String posIp, String uuid) {
        if (PatchProxy.isSupport(new Object[]{shopName, posIp, uuid}, this, changeQuickRedirect, false, "186535783c76e2b3781085b40031864a", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopName, posIp, uuid}, this, changeQuickRedirect, false, "186535783c76e2b3781085b40031864a", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        showRequestView();
        // queryConnection runs through execute; its Response goes to onRequestSuccess, while the
        // fail lambda receives a code and message that onRequestError uses to pick the error view.
        execute(() -> queryConnection(posIp, uuid))
            .success(o -> onRequestSuccess(o))
            .fail((code, msg) -> onRequestError(code, msg));
    }

    /**
     * Runs three server steps in order, returning at the first failed one: login, confirm request,
     * then restaurant info. The confirm response is returned on success, so the caller sees
     * success only when both login and confirm succeeded.
     */
    private Response queryConnection(String posIp, String uuid) {
        if (PatchProxy.isSupport(new Object[]{posIp, uuid}, this, changeQuickRedirect, false, "6d3f9ac5563ac8af6d459eb12c8984ba", 4611686018427387904L, new Class[]{String.class, String.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{posIp, uuid}, this, changeQuickRedirect, false, "6d3f9ac5563ac8af6d459eb12c8984ba", new Class[]{String.class, String.class}, Response.class);
        }
        // The POS IP becomes the login server and the cached uuid the device id; see getLoginInfo
        // for the fixed port and device type.
        LoginCheckInfo userInfo = getLoginInfo(posIp, uuid, "androidPhonePos", "androidPhonePosDefaultPassword");
        //登录服务器
        ArrayData<String> response = NetService.login(userInfo, null);
        if (!response.isSuccess()) {
            return response;
        }
        //请求确认
        ObjectData confirmResponse = NetService.requestConfirm(HotelInfo.getInstance().getDevId()
            , SystemUtil.isAPOS() ? PayDataInfo.getDevPay() : null, SystemUtil.getIMEI(this));
        if (!confirmResponse.isSuccess()) {
            return confirmResponse;
        }
        //获取餐店信息
        StringArrayData result = NetService.getRestaurantInfo();
        // Restaurant info is optional: a nonzero code skips the caching but does not fail the
        // connection. On code 0 the values array must hold at least ten entries, because indexes
        // 0, 4, 8 and 9 are read. For example, a ten-item array stores items 0, 4, 8 and 9 under
        // "p", "s", "t" and "u".
        if (result.code == 0) {
            mCache.put("p", result.values[0]);
            mCache.put("s", result.values[4]);
            mCache.put("t", result.values[8]);
            mCache.put("u", result.values[9]);
            // The same four values go into the HotelInfo singleton, and item 0 is also passed on
            // as the shop name, so in-memory state matches the cache.
            HotelInfo.getInstance().setInfo(result.values[0], result.values[4], result.values[8], result.values[9], false);
            LoginManager.setShopName(result.values[0]);
        }
        // Device user, POS IP and PC name are cached only after confirm succeeded, so a failed
        // attempt leaves the previous values under "i", "ip" and "l" in place.
        DevUser user = (DevUser) confirmResponse.object;
        //缓存DevUser
        mCache.putObject("i", user);
        mCache.put("ip", posIp);
        mCache.put("l", mPcName);
        return confirmResponse;
    }

    /**
     * The response is not read; any success shows the same dialog, and navigation waits for the
     * dialog's listener.
     */
    private void onRequestSuccess(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9c900a845b76d749599f582eea9acba7", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9c900a845b76d749599f582eea9acba7", new Class[]{Response.class}, Void.TYPE);
            return;
        }
        LoginSuccessDialog dialog = new LoginSuccessDialog(this);
        dialog.setOnLoginSuccessListener(()->onLoginSuccessDialogDone(dialog));
        dialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the current task, so
     * LoginActivity starts alone and Back cannot return to this screen; finish closes this
     * activity as well.
     */
    private void onLoginSuccessDialogDone(LoginSuccessDialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "9cd66c62bd733eeecf8fa5cf59475633", 4611686018427387904L, new Class[]{LoginSuccessDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "9cd66c62bd733eeecf8fa5cf59475633", new Class[]{LoginSuccessDialog.class}, Void.TYPE);
            return;
        }
        ViewUtil.closeDialogs(dialog);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Swaps the connecting view for the error view and slides it up from the bottom edge. On a
     * 1920-pixel-tall display, translationY runs from 1920 to 0 over 300 ms. The code then picks
     * the link guide or the result panel.
     */
    private void onRequestError(int code, String val) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), val}, this, changeQuickRedirect, false, "d68c9602d42557a4f92dbf53f109a8bc", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), val}, this, changeQuickRedirect, false, "d68c9602d42557a4f92dbf53f109a8bc", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        setVisible(R.id.connect_view, View.GONE);
        setVisible(R.id.error_view, View.VISIBLE);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.error_view), "translationY", screenHeight, 0);
        animator.setDuration(300);
        animator.start();
        // Connect and receive failures count as failures to reach the POS. They show the link
        // guide instead of the result panel.
        if (code == ErrCode.CONNECT_FAIL || code == ErrCode.RECIEVE_MSG_FAIL) {
            showConnectError();
            return;
        }
        showOtherError(code, val);
    }

    /**
     * Hides the result panel and runs the link guide carousel with the connection-failure title
     * and no subtitle. In one-button mode only reconnect remains, labelled as a plain reconnect,
     * so the user can retry the same POS.
     */
    private void showConnectError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5595ccc38f845eb1c996a8bfa3ee6d2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5595ccc38f845eb1c996a8bfa3ee6d2b", new Class[0], Void.TYPE);
            return;
        }
        setVisible(R.id.connect_panel, View.GONE);
        setVisible(R.id.link_guide, View.VISIBLE);
        LinkGuideView linkGuide = findViewById(R.id.link_guide);
        linkGuide.setTitle(getString(R.string.connect_pos_fail));
        linkGuide.setSubTitle(null);
        linkGuide.startCarousel();
        if (mShowOne) {
            setVisible(R.id.reconnect, View.VISIBLE);
            setVisible(R.id.select_other, View.GONE);
            setText(R.id.reconnect, getString(R.string.reconnect));
        }
        toast(getString(R.string.request_fail));
    }

    /**
     * Shows the result panel instead of the link guide and adjusts the buttons per error code.
     * Image and title change only for a refused request; the default case uses the server message
     * for both the title and the toast.
     */
    private void showOtherError(int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "74a5e5e0f2d84c60b062ee2460093612", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "74a5e5e0f2d84c60b062ee2460093612", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        setVisible(R.id.connect_panel, View.VISIBLE);
        setVisible(R.id.link_guide, View.GONE);
        switch (code) {
            // A device that already exists shows the device-exist message. In one-button mode it
            // leaves only "select other", so the user picks a different POS.
            case PxErrCode.DEV_ID_EXIST:
                if (mShowOne) {
                    setVisible(R.id.reconnect, View.GONE);
                    setVisible(R.id.select_other, View.VISIBLE);
                }
                toast(getString(R.string.device_exist));
                break;

            // A refused request shows the reject image and title. In one-button mode it offers a
            // retry labelled as a new request.
            case PxErrCode.CONNECT_REQUEST_REDUSED:
                showImage(R.mipmap.request_reject);
                setText(R.id.title, getString(R.string.request_reject));
                if (mShowOne) {
                    setVisible(R.id.reconnect, View.VISIBLE);
                    setVisible(R.id.select_other, View.GONE);
                    setText(R.id.reconnect, getString(R.string.re_request));
                }
                toast(getString(R.string.error_msg));
                break;

            // Too many devices opens NotEnoughActivity and leaves this screen open behind it.
            case PxErrCode.DEV_NUM_MAX:
                if (mShowOne) {
                    setVisible(R.id.reconnect, View.GONE);
                    setVisible(R.id.select_other, View.VISIBLE);
                }
                startActivity(NotEnoughActivity.class);
                break;

            // Any other code, including ones the server adds later, shows the raw message and in
            // one-button mode leaves only select-other.
            default:
                setText(R.id.title, msg);
                if (mShowOne) {
                    setVisible(R.id.reconnect, View.GONE);
                    setVisible(R.id.select_other, View.VISIBLE);
                }
                toast(msg);
                break;
        }
    }

    /**
     * Resets to the connecting state; it does not undo the error view's translation, which the
     * next error animation sets again from the screen height.
     */
    private void showRequestView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c0b55f61018103e1d7f9158e9f6f9c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c0b55f61018103e1d7f9158e9f6f9c2", new Class[0], Void.TYPE);
            return;
        }
        setVisible(R.id.connect_view, View.VISIBLE);
        setVisible(R.id.error_view, View.GONE);
    }

    /**
     * Used only for the refused-request image; other errors keep whatever image the layout already
     * shows.
     */
    private void showImage(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "5645e077b4b4719b8267c932920446e4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "5645e077b4b4719b8267c932920446e4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(res);
    }

    /**
     * Builds login parameters for the POS at the given IP, always on port 6404 and always with
     * device type androidPhoneFoodPos; posWay and pwd become the login name and password. The
     * client version is the installed app's version name, so the server sees which app build is
     * connecting.
     */
    private LoginCheckInfo getLoginInfo(String ip, String devId, String posWay, String pwd) {
        if (PatchProxy.isSupport(new Object[]{ip, devId, posWay, pwd}, this, changeQuickRedirect, false, "27db970a0f6cfdd15cf26f3da09fae3d", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, LoginCheckInfo.class)) {
            return (LoginCheckInfo) PatchProxy.accessDispatch(new Object[]{ip, devId, posWay, pwd}, this, changeQuickRedirect, false, "27db970a0f6cfdd15cf26f3da09fae3d", new Class[]{String.class, String.class, String.class, String.class}, LoginCheckInfo.class);
        }
        LoginCheckInfo userInfo = new LoginCheckInfo();
        userInfo.setServer(ip);
        userInfo.setPort(6404);
        userInfo.setUuid(devId);
        userInfo.setName(posWay);
        userInfo.setPwd(pwd);
        userInfo.setDevType("androidPhoneFoodPos");
        userInfo.setClientVersion(SystemUtil.getAppVersionName(this));
        return userInfo;
    }
}
