package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.CheckConnectActivity;
import cn.quavedex.posmini.activity.FindServerActivity;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.util.PosPushManager;
import cn.quavedex.posmini.util.SpCache;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.Closeable;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import posserver.PosData;
import posserver.PosServer;
import posserver.PosState;

/**
 * Drives the app as a waiter does, under Robolectric, against the stand-in POS server
 * (stubs/posserver) started in-process on a free loopback port. The app's settings aim its
 * discovery (SpCache scan_address) and its TCP port (server_port) at the stand-in, and the
 * network shows as wifi. Close it after each test (it stops the stand-in and the app's clients).
 */
public class AppDriver implements Closeable {
    public final Application app;
    public final PosData data;
    public final PosServer pos;
    /**
     * Every screen started through this driver, in start order; close() tears them down from the
     * last one.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The stand-in with its data file as shipped. */
    public AppDriver() throws Exception {
        this(loadData());
    }

    /** The stand-in with data the test may have changed first (autoApprove, deviceLimit...). */
    public AppDriver(PosData data) throws Exception {
        this.app = RuntimeEnvironment.getApplication();
        this.data = data;
        // The server takes the UDP port for discovery and the next port up for TCP.
        this.pos = new PosServer(data, freePortPair());
        // start() returns false when it cannot bind, so the test fails here instead of timing out
        // later.
        assertTrue("stand-in POS could not bind", pos.start());
        SpCache cache = new SpCache(app);
        // Discovery goes to loopback at the server's find port, and the app's TCP connections go
        // to its TCP port.
        cache.put(LoginManager.KEY_SCAN_ADDRESS, "127.0.0.1:" + pos.getFindPort());
        cache.put(LoginManager.KEY_SERVER_PORT, pos.getTcpPort());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static PosData loadData() throws Exception {
        // A relative path, resolved against the working directory, so the tests must run from the
        // directory holding stubs/.
        return PosData.load(Paths.get("stubs/posserver/posserver.json"));
    }

    /** A UDP port whose next port is free on TCP as well (the stand-in listens on udp+1). */
    private static int freePortPair() throws Exception {
        // Up to 50 tries: the system picks a free TCP port, which is closed, then UDP is bound one
        // below it. Both sockets are closed on return, so the pair is known free only at that
        // moment.
        for (int i = 0; i < 50; i++) {
            int tcp;
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                tcp = s.getLocalPort();
            }
            try (DatagramSocket d = new DatagramSocket(tcp - 1, InetAddress.getLoopbackAddress())) {
                return d.getLocalPort();
            } catch (Exception busy) {
                // try another pair
            }
        }
        throw new IllegalStateException("no free port pair");
    }

    @Override
    public void close() {
        // the screens close as they would on the phone, so their event subscriptions leave with them
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // After the screens, the app's push and data clients close, then the server; the final
        // idle runs the main-looper work those closes leave due.
        PosPushManager.close();
        ClientDataManager.closeAllClients();
        pos.close();
        idle();
    }

    // ---- the app's screens ----

    /** The manifest's launcher activity, as the home screen starts it. */
    public Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Builds, creates, starts, resumes and shows the activity that intent names. */
    public <T extends Activity> T start(Intent intent) {
        return start(intent, null);
    }

    /** As start(intent), the screen started for a result by caller (getCallingActivity names it). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent, Activity caller) {
        try {
            // The class comes from the intent's component name, so the intent must be explicit.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent);
            if (caller != null) {
                // The calling activity is set before setup() so that onCreate already sees
                // getCallingActivity.
                shadowOf(screen.get()).setCallingActivity(caller.getComponentName());
            }
            screen.setup();
            screens.add(screen);
            T activity = screen.get();
            // Runs work posted during create, start and resume before the screen is handed back.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The finished screen closes and the screen under it comes back with its result, as Android
     * brings a stopped screen back: paused and stopped under the other, it gets the result, then
     * restarts and resumes.
     */
    public void back(Activity finished, Activity under) {
        // under must be a screen started through this driver; otherwise screen stays null and
        // pause() throws.
        ActivityController<? extends Activity> screen = null;
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == under) {
                screen = c;
            }
        }
        // under is stopped before the result arrives and restarts only after it, the order Android
        // uses for a screen brought back.
        screen.pause().stop();
        shadowOf(under).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        screen.restart().resume();
        idle();
    }

    /**
     * Waits for the next activity started (by any screen) and brings it up; checks its class. One
     * started for a result comes up with its caller, the screen on top, as Android brings it.
     */
    public <T extends Activity> T startedActivity(Class<T> expected) {
        Intent[] next = new Intent[1];
        // The application's queue holds starts from every screen, so this catches a start made by
        // any of them.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // The caller is the last-started screen that is not finishing, the top of the stack; at
        // least one screen must have been started.
        Activity caller = screens.get(0).get();
        for (ActivityController<? extends Activity> c : screens) {
            if (!c.get().isFinishing()) {
                caller = c.get();
            }
        }
        // the same start in the list with request codes (starts taken from the other list alone go)
        ShadowActivity.IntentForResult started;
        // The caller's own list also holds the start, with its request code. Entries up to the one
        // that is this very intent (compared by identity) are taken off, so the two lists stay in
        // step.
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (started.intent != next[0]);
        // A request code of -1 means a plain startActivity, so the new screen gets no calling
        // activity.
        return start(next[0], started.requestCode >= 0 ? caller : null);
    }

    /** From the launcher of a phone never paired to the find-server screen ("重新查找"). */
    public FindServerActivity findServer() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        click(login.findViewById(R.id.tv_refind));
        return startedActivity(FindServerActivity.class);
    }

    /**
     * Pairs through the real screens: find-server lists the stand-in by its shop name, a tap
     * opens check-connect, the operator approves (unless the data approves by itself), and the
     * success dialog leads to the login screen.
     */
    public LoginActivity paired() {
        FindServerActivity find = findServer();
        // The shop name is listed once the server has answered the search.
        waitFor(() -> visibleTexts(find).contains(data.shop.name));
        click(viewWithText(find, data.shop.name));
        startedActivity(CheckConnectActivity.class);
        // With autoApprove, the server approves by itself; otherwise the test approves while
        // check-connect waits.
        if (!data.autoApprove) {
            approve();
        }
        return startedActivity(LoginActivity.class);
    }

    /** The operator approves the pairing request that waits. */
    public void approve() {
        waitFor(() -> !pos.pendingRequests().isEmpty());
        // Approves the oldest waiting request; decide returns false if that request cannot be
        // decided.
        assertTrue(pos.decide(pos.pendingRequests().get(0), true));
    }

    /** Types the user and password and taps login. */
    public void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.tv_login));
    }

    /**
     * Paired, then logged in as the first user of the data file: the main screen, once its tables
     * tab shows the first table of the data file.
     */
    public MainActivity pairedAndLoggedIn() {
        LoginActivity login = paired();
        PosData.User user = data.users.get(0);
        login(login, user.account, user.password);
        MainActivity main = startedActivity(MainActivity.class);
        // Waits until the first table's name shows, so the tables tab has loaded from the server.
        waitFor(() -> visibleTexts(main).contains(data.tables.get(0).name));
        return main;
    }

    /** The state of a table in the stand-in's state (PosState.FREE, ORDERED, ...). */
    public static int tableState(PosState state, String table) {
        try {
            return state.findTable(table).state;
        } catch (PosState.PosError e) {
            throw new AssertionError(e);
        }
    }

    // ---- waiting, clicking, reading ----

    /** Runs the main looper's due work and lets 100 ms pass on its clock. */
    public static void idle() {
        // idleFor moves the looper's clock on by 100 ms, so posts delayed within that window run
        // as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper (its clock going on) until condition holds; fails after about 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The 30 s limit is on the real clock, while each round also moves the looper's clock 100
        // ms. A post delayed by n ms therefore needs about n/100 rounds.
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting");
            }
            try {
                // The real sleep gives the app's and the server's background threads time to work
                // between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Static, so it is shared by every test in the JVM; it starts at 0, so the first tap never
     * waits.
     */
    private static long lastClick;

    /**
     * A tap, past the app's double-click guard: ClickWrapper drops a click that comes within
     * 500 ms of the last one by System.currentTimeMillis, which runs on the real clock here, so a
     * tap waits until 500 ms have passed since the last one. A waiter taps only what shows: the
     * view is shown, has a size, and its middle lies in the part of its window that shows it.
     */
    public static void click(View view) {
        assertSeen(view);
        pastClickGuard();
        view.performClick();
        idle();
    }

    private static void assertSeen(View view) {
        assertNotNull(view);
        String name = view.getClass().getSimpleName() + " " + (view.getId() == View.NO_ID ? ""
                : view.getResources().getResourceEntryName(view.getId()));
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect seen = new Rect();
        // The middle of the view must lie in its visible part, so a view scrolled or clipped off
        // at its middle is refused.
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(seen)
                && seen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
    }

    /** Scrolls the view's scrolling parents until it shows, as a waiter's finger scrolls. */
    public static void scrollTo(View view) {
        // immediate=true scrolls without animation, so one idle settles it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
    }

    private static void pastClickGuard() {
        // 510 clears the 500 ms guard with 10 ms to spare. Example: last tap at t and now t+200
        // gives a sleep of 310 ms.
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Taken after the sleep: the time of this tap is what the next one waits on.
        lastClick = System.currentTimeMillis();
    }

    /** The nearest clickable view holding the shown text under the activity's window. */
    public static View viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    public static View viewWithText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        // Climbs from the matched TextView to the nearest ancestor with a click listener; with
        // none, the TextView itself is returned.
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return found;
    }

    private static View find(View view, String text) {
        // Depth-first, first match in child order, whole-text equality; an INVISIBLE or GONE view
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The shown dialog's texts (the latest dialog). */
    public static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty list when no dialog was shown or the latest one is dismissed; an older
        // dialog still showing is not read.
        return d == null || !d.isShowing() ? new ArrayList<>() : visibleTexts(d.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and null texts are skipped; hints are not read, only getText.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the row of a list (an AdapterView) that shows the text, as a finger on the row does. */
    public static void clickItem(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        // The text must lie inside a row of an AdapterView; otherwise the climb reaches a parent
        // that is not a View and the cast throws.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        assertSeen(row);
        int position = list.getPositionForView(row);
        pastClickGuard();
        // Goes to the list's item-click listener, not the row's own click listener, after the same
        // click guard as click().
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The windows shown (activities, dialogs, popups), the latest last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal is not public API, so its mViews list of window roots is read by
            // reflection; only roots now shown are kept.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isShown()) {
                    shown.add(v);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest window shown: a dialog or a popup over the screen, or the screen itself. */
    public static View topWindow() {
        List<View> shown = windows();
        // Throws when no window is shown.
        return shown.get(shown.size() - 1);
    }
}
