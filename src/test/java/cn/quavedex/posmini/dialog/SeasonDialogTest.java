package cn.quavedex.posmini.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonDialogTest {

    /**
     * The field holds the typed text before priceFilter runs, as right after a keystroke; the
     * result is what the filter leaves in the field.
     */
    private static String filtered(String typed) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(typed);
        SeasonDialog.priceFilter(editText, typed);
        return editText.getText().toString();
    }

    @Test
    public void seasonalPriceKeepsOnePointAndTwoDecimals() {
        assertEquals("12.5", filtered("12.5"));
        assertEquals("12.34", filtered("12.345"));
        assertEquals("12.3", filtered("12.3."));
        // A leading point gets a 0 before it, and a 0 followed by a digit keeps only the 0 ("05"
        // gives "0"), while "0.5" stays as typed.
        assertEquals("0.", filtered("."));
        assertEquals("0", filtered("05"));
        assertEquals("0.5", filtered("0.5"));
    }
}
