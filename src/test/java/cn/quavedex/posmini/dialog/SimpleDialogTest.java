package cn.quavedex.posmini.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Activity;
import android.view.View;

import cn.quavedex.posmini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleDialogTest {

    @Test
    public void onlyTheButtonsGivenATextShowAndAClickRunsItsListenerThenCloses() {
        // With Application as the app class, no app start runs; the bare activity only gives the
        // dialog a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        SimpleDialog dialog = SimpleDialog.newBuilder(activity)
                .setText(R.id.message, "清台？")
                .setText(R.id.bt_sure, "确定", (d, v) -> clicks.incrementAndGet())
                .show();
        assertTrue(dialog.isShowing());
        // bt_cancel was given no text, so it stays GONE; a button shows only once setText names
        // it.
        assertEquals(View.GONE, dialog.getView(R.id.bt_cancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.getView(R.id.bt_sure).getVisibility());

        dialog.getView(R.id.bt_sure).performClick();
        assertEquals(1, clicks.get());
        // A listener given through setText runs and then the dialog closes: one click counted, no
        // longer showing.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aViewGivenOnlyAListenerLeavesClosingToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        SimpleDialog dialog = SimpleDialog.newBuilder(activity)
                .layout(R.layout.dialog_can_not_sale)
                .setListener(R.id.bt_dlg_close, (d, v) -> clicks.incrementAndGet())
                .show();
        // setListener alone does not close the dialog; the listener would have to dismiss it
        // itself.
        dialog.getView(R.id.bt_dlg_close).performClick();
        assertEquals(1, clicks.get());
        assertTrue(dialog.isShowing());
    }
}
