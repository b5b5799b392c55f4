/*
 * Rejects an edit whose new text is longer than a fixed maximum; the static constants are length
 * limits for membership card numbers and passwords.
 */
package com.chen.iui.input;

import com.chen.iui.listener.EditFilter;

public class LengthEditFilter implements EditFilter {
    private static final String TAG = "LengthEditFilter";
    public static int MAX_VIP_LENGTH = 27;
    public static final int MAX_PASSWORD_LENGTH = 16, MAX_PASSWORD_LENGTH_SIX = 9,        //6位输密码最大长度
            CRM_MAX_VIP_LENGTH = 27; //crm会员卡号最大长度
    private final int maxLength;

    public LengthEditFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean checkChange(String oldText, String newText) {
        // Unchanged text is always accepted, even when it already exceeds the limit.
        if (!oldText.equals(newText)) {
            if (newText.length() > getMaxLength()) {
                return false;
            }
        }

        return true;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
