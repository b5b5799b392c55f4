package cn.quavedex.posmini.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;

/**
 * Base for the app's screens, the activity twin of BaseFragment: sets the layout named by a
 * ContentView annotation, binds views, then hands over to dealLogic; logs page view and leave
 * events when getCid returns a non-empty id, and plays the slide animations on start and finish.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * The runtime subclass name, not "BaseActivity".
     */
    protected String TAG = getClass().getSimpleName();

    private String LifeCycleTag = "LifeCycle";

    protected Context context;

    protected Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onCreate() ");
        super.onCreate(savedInstanceState);
        // Set before dealLogic runs, so subclasses can use context and resources there.
        context = this;
        resources = getResources();
        ContentView annotation = getClass().getAnnotation(ContentView.class);
        // Without the annotation or with a zero id, no layout is set and nothing is bound; the
        // subclass must do both itself.
        if (annotation != null && annotation.value() > 0) {
            setContentView(annotation.value());
            ButterKnife.bind(this);
        }
        // The screen's @MethodEvent methods (table_state_change, REFRESH_MSG_COUNT, soldout...)
        // hear the pushes from here until onDestroy.
        EventBusPlus.getEventBusPlus().registerEvent(this);
        // Runs last, after views are bound and events registered.
        dealLogic(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no push reaches a destroyed screen.
        EventBusPlus.getEventBusPlus().unRegisterEvent(this);
        super.onDestroy();
    }

    public abstract void dealLogic(@Nullable Bundle savedInstanceState);

    public Context getContext() {
        return this;
    }

    public EventBusPlus getEventBusPlus() {
        return EventBusPlus.getEventBusPlus();
    }

    public void toast(String msg) {
        ToastUtil.shortToast(this, msg);
    }

    /**
     * Failure of a task: its message, or the code when the server gave no message.
     */
    public void toast(int code, String msg) {
        toast(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg);
    }

    public void setViewsVisibility(int visibility, View... views) {
        ViewUtil.setViewsVisibility(visibility, views);
    }

    public void hideSoftInput() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start slides; startActivity(Class) comes through here too.
        overridePendingTransition(R.anim.in_to_left, R.anim.out_to_right);
    }

    public void startActivity(Class<? extends Activity> target) {
        startActivity(new Intent(this, target));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.in_to_left, R.anim.out_to_right);
    }

    /**
     * Sets the exit animation; with finish true it closes the screen first. Screens that override
     * finish() pass false and call super.finish() themselves.
     */
    public void exitLeftToRight(boolean finish) {
        if (finish) {
            finish();
        }
        // Called after finish() so it replaces that screen's close animation.
        overridePendingTransition(R.anim.exit_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onResume() {
        // A page view is logged at every resume and a leave at every pause, so each return to the
        // screen counts again.
        show();
        super.onResume();
    }

    @Override
    public void onPause() {
        hide();
        super.onPause();
    }

    public void report(String mc) {
        // A click event under this screen's id.
        StatisticsUtil.logMC(this, getCid(), mc);
    }

    public void show() {
        if (!TextUtils.isEmpty(getCid()))
            StatisticsUtil.logPV(this, getCid());
    }

    public void hide() {
        if (!TextUtils.isEmpty(getCid()))
            StatisticsUtil.logPD(this, getCid());
    }

    /**
     * Screens override this to turn on page statistics.
     */
    public String getCid() {
        return "";
    }
}
