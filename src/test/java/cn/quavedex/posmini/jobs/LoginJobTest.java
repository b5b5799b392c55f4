package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.util.AESUtil;

import com.px.ErrManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import posserver.PosData;

/**
 * J2: a waiter of the POS's data logs in on a paired phone; a wrong password shows the POS's
 * error; "remember me" keeps the user (and the history drop-down lists it) for the next start;
 * logging out from the More tab goes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void aWaiterLogsInIsRememberedAndLogsOut() throws Exception {
        app = new AppDriver();
        PosData.User user = app.data.users.get(1);
        LoginActivity login = app.paired();

        app.login(login, user.account, "wrong");
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败:" + ErrManager.getErrStrWithCode(10034), ShadowToast.getTextOfLatestToast());

        AppDriver.click(login.findViewById(R.id.ll_remember_pwd));
        assertTrue(((CheckBox) login.findViewById(R.id.iv_remember)).isChecked());
        app.login(login, user.account, user.password);
        MainActivity main = app.startedActivity(MainActivity.class);

        AppDriver.click(AppDriver.viewWithText(main, "更多"));
        assertTrue(AppDriver.visibleTexts(main).contains(user.account));
        AppDriver.click(main.findViewById(R.id.tv_logout));
        assertTrue(main.isFinishing());

        // The next start: the remembered user is filled in, without logging in by itself.
        LoginActivity again = app.startedActivity(LoginActivity.class);
        assertEquals(user.account, ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals(user.password, ((EditText) again.findViewById(R.id.et_password)).getText().toString());
        AppDriver.click(again.findViewById(R.id.ll_user_history));
        AppDriver.idle();
        assertTrue(AppDriver.visibleTexts(again.findViewById(R.id.rv_login_history)).contains(user.account));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRememberedPasswordIsStoredDifferentlyEachTime() {
        String stored = AESUtil.encrypt("1234");
        assertNotEquals(stored, AESUtil.encrypt("1234"));
        assertEquals("1234", AESUtil.decrypt(stored));
    }
}
