/*
 * Accepts an edit only when the whole new text is within a maximum length and every character is
 * in an enabled class: ASCII digits, uppercase Latin letters or lowercase Latin letters. The three
 * flags and the limit can be changed after construction and apply from the next check, and the
 * result depends only on the new text.
 */
package com.chen.iui.input;

import com.chen.iui.listener.EditFilter;

/**
 * 只能输入英文字符和数字
 * @see LengthEditFilter 长度最大限制
 */
public class CharEditFilter implements EditFilter {
    private static final String TAG = "CharEditFilter";
    private boolean number, upLetter, lowLetter;
    private int maxLength = Integer.MAX_VALUE;

    public CharEditFilter(boolean number, boolean upLetter, boolean lowLetter) {
        this.number = number;
        this.upLetter = upLetter;
        this.lowLetter = lowLetter;
    }

    public CharEditFilter() {
        this(true, true, true);
    }

    public CharEditFilter(int maxLength) {
        this(true, true, true);
        this.maxLength = maxLength;
    }

    @Override
    public boolean checkChange(String oldText, String newText) {
        char c;
        int count = newText.length();
        // Length is checked before any character is scanned; the default limit of
        // Integer.MAX_VALUE imposes no cap, and empty text always passes.
        if (count > getMaxLength()) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            c = newText.charAt(i);
            // A character passes if any enabled class contains it; for example, with only number
            // enabled, "a1" is rejected at 'a', and with all three flags off any non-empty text
            // fails.
            if (!(number && c >= '0' && c <= '9') && !(upLetter && c >= 'A' && c <= 'Z') &&
                    !(lowLetter && c >= 'a' && c <= 'z')) {
                return false;
            }
        }

        return true;
    }

    public boolean isNumber() {
        return number;
    }

    public void setNumber(boolean number) {
        this.number = number;
    }

    public boolean isUpLetter() {
        return upLetter;
    }

    public void setUpLetter(boolean upLetter) {
        this.upLetter = upLetter;
    }

    public boolean isLowLetter() {
        return lowLetter;
    }

    public void setLowLetter(boolean lowLetter) {
        this.lowLetter = lowLetter;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public CharEditFilter setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }
}
