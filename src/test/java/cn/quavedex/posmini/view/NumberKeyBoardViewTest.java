package cn.quavedex.posmini.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberKeyBoardViewTest {

    /**
     * Finds a key by its label, rows first. Every child of the view must be a ViewGroup row and
     * every row child a TextView; any other layout fails with ClassCastException rather than "no
     * key".
     */
    private static TextView key(NumberKeyBoardView view, String text) {
        for (int i = 0; i < view.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) view.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView key = (TextView) row.getChildAt(j);
                if (text.contentEquals(key.getText())) {
                    return key;
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    @Test
    public void keysReportDigitsAndDeleteAndThePointShowsOnlyAfterSetPoint() {
        NumberKeyBoardView view = new NumberKeyBoardView(RuntimeEnvironment.getApplication());
        StringBuilder typed = new StringBuilder();
        view.setOnNumberKeyBoardListener(new OnNumberKeyBoardListener() {
            @Override
            public void onDelete() {
                typed.append('<');
            }

            @Override
            public void onNumber(String number) {
                typed.append(number);
            }
        });
        // Before setPoint the point key already exists but is invisible, so key() still finds it.
        assertEquals(View.INVISIBLE, key(view, ".").getVisibility());
        view.setPoint();
        assertEquals(View.VISIBLE, key(view, ".").getVisibility());

        key(view, "1").performClick();
        key(view, ".").performClick();
        key(view, "5").performClick();
        // Looked up by the view's own DELETE label. The listener reports it through onDelete and
        // records it as '<', not as typed text.
        key(view, NumberKeyBoardView.DELETE).performClick();
        assertEquals("1.5<", typed.toString());
    }
}
