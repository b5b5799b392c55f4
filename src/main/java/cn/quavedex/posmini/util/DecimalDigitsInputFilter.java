/*
 * An Android InputFilter that keeps a field's text a non-negative decimal number, with limits on
 * integer digits and on decimal places. For each edit, filter() builds the text that would result,
 * then sends insertions to inputFilter and deletions to outputFilter; both check that text with
 * validate, using a regex from getPattern. Returning null keeps the edit as typed. A returned
 * string takes the place of the inserted text, or, for a deletion, of the removed range. Each
 * method first offers the call to PatchProxy through changeQuickRedirect.
 */
package cn.quavedex.posmini.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Editext输入精度过滤器
 */

public class DecimalDigitsInputFilter implements InputFilter {

    /**
     * Integer-digit limit used by the one-argument constructor.
     */
    private static final int MAX_DIGITS = 32;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 小数点前的最大位数
     */
    private int mDigitsBeforeZeroD;

    /**
     * 小数点后的最大位数
     */
    private int mDigitsAfterZero;

    /**
     * Constructor
     *
     * @param digitsBeforeZero the maximum digits before the decimal point
     * @param digitsAfterZero  the maximum digits after the decimal point
     */
    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        if (PatchProxy.isSupport(new Object[]{new Integer(digitsBeforeZero), new Integer(digitsAfterZero)}, this, changeQuickRedirect, false, "a8138dc5d45831df9f0a8b4aef1d5080", 6917529027641081856L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(digitsBeforeZero), new Integer(digitsAfterZero)}, this, changeQuickRedirect, false, "a8138dc5d45831df9f0a8b4aef1d5080", new Class[]{int.class, int.class}, void.class);
            return;
        }
        // The limits are not range-checked. A digitsBeforeZero of zero or less sends getPattern to
        // its last branch, which allows only a single 0 before the point.
        this.mDigitsBeforeZeroD = digitsBeforeZero;
        mDigitsAfterZero = digitsAfterZero;
    }

    /**
     * @param digitsAfterZero 小数点后的最大位数
     */
    public DecimalDigitsInputFilter(int digitsAfterZero) {
        // Java requires this(...) to come first. The two-argument constructor has therefore
        // already stored MAX_DIGITS and digitsAfterZero, and run its own patch check, before this
        // check runs.
        this(MAX_DIGITS, digitsAfterZero);
        if (PatchProxy.isSupport(new Object[]{new Integer(digitsAfterZero)}, this, changeQuickRedirect, false, "747022e31e6749987942132fcbdd0235", 6917529027641081856L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(digitsAfterZero)}, this, changeQuickRedirect, false, "747022e31e6749987942132fcbdd0235", new Class[]{int.class}, void.class);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "445d0f53ce62cefd0fc3d59e19c8eaeb", 4611686018427387904L, new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "445d0f53ce62cefd0fc3d59e19c8eaeb", new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class}, CharSequence.class);
        }
        String destText = dest.toString();
        //已有小数点时不再接受小数点
        if (source.equals(".") && destText.contains(".")) {
            // Drops a lone "." typed into a field that already holds one. The patterns also allow
            // at most one point, so validate would reject a second one too.
            return "";
        }
        // Builds the text as it would be after the edit: dest up to dstart, then source, then dest
        // from dend on. For example, dest "12.3" with the cursor at the end and "4" typed gives
        // "12.34".
        String firstPart = destText.subSequence(0, dstart).toString();
        String changeText = source.toString();
        String finalText = TextUtils.concat(firstPart, changeText, destText.subSequence(dend, destText.length())).toString();
        // An empty source means the edit only removes text; anything else is an insertion or a
        // replacement.
        String rel;
        if (TextUtils.isEmpty(source))
            rel = outputFilter(finalText, destText);
        else
            rel = inputFilter(finalText, destText, changeText);
        return rel;
    }

    private String inputFilter(String finalText, String destText, String changeText) {
        if (PatchProxy.isSupport(new Object[]{finalText, destText, changeText}, this, changeQuickRedirect, false, "bb2c2ec67c728521f3ca8a4f179ba65d", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{finalText, destText, changeText}, this, changeQuickRedirect, false, "bb2c2ec67c728521f3ca8a4f179ba65d", new Class[]{String.class, String.class, String.class}, String.class);
        }
        //以小数点开头时补0
        if (finalText.startsWith(".") && changeText.equals(".") && (TextUtils.isEmpty(destText) || destText.length() <= mDigitsAfterZero))
            return "0.";
        // Returning an empty string discards the insertion, and the null below keeps it.
        if (!validate(finalText))
            return "";
        return null;
    }

    private String outputFilter(String finalText, String destText) {
        if (PatchProxy.isSupport(new Object[]{finalText, destText}, this, changeQuickRedirect, false, "d022686a052baad42075d1cc9f76f088", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{finalText, destText}, this, changeQuickRedirect, false, "d022686a052baad42075d1cc9f76f088", new Class[]{String.class, String.class}, String.class);
        }
        // A deletion is only checked when the field holds a decimal point. If what is left would
        // start with ".", "0" goes in place of the deleted text. If what is left fails
        // validation, "." is put back in place of the deleted text.
        if (destText.contains(".") && !(TextUtils.isEmpty(finalText))) {
            // Example: deleting "1" from "1.5" leaves ".5", so "0" replaces the "1" and the field
            // reads "0.5". With limits of 3 and 2, deleting the point from "123.45" leaves
            // "12345", which has too many integer digits, so "." is put back.
            if (finalText.startsWith("."))
                return "0";
            if (!validate(finalText))
                return ".";
        }
        // Clearing the whole field, or deleting from a field with no point, is accepted as is.
        return null;
    }

    /**
     * 校验输入文字
     *
     * @param text
     * @return
     */
    private boolean validate(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "af6ade185b1f45218736d8ccdd3fad7b", 4611686018427387904L, new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "af6ade185b1f45218736d8ccdd3fad7b", new Class[]{String.class}, boolean.class);
        }
        // Text starting with "0" can have only that single zero before the point, so "0.25" passes
        // but "05" and "00" fail. All of getPattern's patterns need a leading digit, so text
        // starting with "." never validates.
        Pattern pattern;
        if (text.startsWith("0"))//如果是零开头 那么只能有整数位为0
            pattern = Pattern.compile(getPattern(0, mDigitsAfterZero));
        else
            pattern = Pattern.compile(getPattern(mDigitsBeforeZeroD, mDigitsAfterZero));
        Matcher matcher = pattern.matcher(text);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    private String getPattern(int first, int last) {
        if (PatchProxy.isSupport(new Object[]{new Integer(first), new Integer(last)}, this, changeQuickRedirect, false, "8abd4d93612c4e5dfeb93029dd1e6b01", 4611686018427387904L, new Class[]{int.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(first), new Integer(last)}, this, changeQuickRedirect, false, "8abd4d93612c4e5dfeb93029dd1e6b01", new Class[]{int.class, int.class}, String.class);
        }
        // Builds an anchored regex: a digit from 1 to 9, up to first-1 more digits, then an
        // optional point with up to last decimals. For example, first 3 and last 2 give
        // ^[1-9]{1}\d{0,2}(\.\d{0,2})?$, which accepts "123.45" and "12." but not "1234". The
        // decimal group may be empty, so a number ending in a bare point still validates while it
        // is being typed.
        if (first > 1)
            return "^[1-9]{1}\\d{0," + (first - 1) + "}(\\.\\d{0," + last + "})?$";
        else if (first == 1)
            return "^[1-9]{1}(\\.\\d{0," + last + "})?$";
        else
            return "^[0]{1}(\\.\\d{0," + last + "})?$";
    }

}
