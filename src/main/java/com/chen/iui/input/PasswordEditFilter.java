/*
 * Validates a password field and its confirmation field as the user types, on top of the inherited
 * character rules, and writes error messages into the two ValidateInput views. The same class can
 * filter either field: with confirm true the new text is the confirmation and is compared with the
 * password field; otherwise it is the password, checked against minLength and against the
 * confirmation. checkPassword() re-checks both fields and returns the confirmed password or null.
 */
package com.chen.iui.input;

import com.chen.ui.ValidateInput;

public class PasswordEditFilter extends CharEditFilter {
    private static final String TAG = "PasswordEditFilter";
    private final ValidateInput passwordInput, passwordConfirmInput;
    /**
     * Separate from the inherited maxLength, which stays Integer.MAX_VALUE, so this field alone
     * caps password length, 16 by default.
     */
    private int minLength = 0, maxLength = LengthEditFilter.MAX_PASSWORD_LENGTH;
    private final boolean confirm;

    /**
     * @param passwordInput 密码输入框
     * @param passwordConfirmInput 密码确认框
     * @param confirm 是否需要二次确认过滤
     */
    public PasswordEditFilter(ValidateInput passwordInput,
                              ValidateInput passwordConfirmInput, boolean confirm) {
        this.passwordInput = passwordInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.confirm = confirm;
    }

    /**
     * @param passwordInput 密码输入框
     * @param passwordConfirmInput 密码确认框
     * @param confirm 是否需要二次确认过滤
     * @param minLength 密码最小长度限制
     * @param maxLength 密码最大长度限制
     */
    public PasswordEditFilter(ValidateInput passwordInput, ValidateInput passwordConfirmInput,
                              boolean confirm, int minLength, int maxLength) {
        this.passwordInput = passwordInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.confirm = confirm;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean checkChange(String oldText, String newText) {
        boolean filter = super.checkChange(oldText, newText);
        // Text that fails the character rules or is longer than maxLength is rejected, and no
        // error message is changed.
        if (filter && newText.length() > maxLength) {
            return false;
        }

        if (filter) {
            if (confirm) {
                checkPassword(passwordConfirmInput, getPassword(), newText);
            } else {
                // Falling short of minLength only sets a message; the short text is still
                // accepted.
                if (newText.length() < minLength) {
                    passwordInput.setErrValue("至少" + minLength + "位数");
                } else {
                    passwordInput.setErrValue("");
                }

                // Changing the password re-compares it with the existing confirmation text, so the
                // mismatch message on the confirmation field follows each password edit.
                checkPassword(passwordConfirmInput, newText, getConfirmPassword());
            }
        }

        return filter;
    }

    /**
     * @param newConfirmPassword 最新需要检测的密码
     */
    private String checkPassword(ValidateInput passwordConfirmInput, String password,
                                 String newConfirmPassword) {
        String confirmPassword = newConfirmPassword;
        boolean checked = confirmPassword.equals(password);
        passwordConfirmInput.setErrValue(checked ? "" : "两次密码输入不同！");
        return !checked ? null : confirmPassword;
    }

    /**
     * 如果密码输入不匹配，返回null，不然返回二次确认密码
     */
    public String checkPassword() {
        String password = getPassword();
        String confirmPassword = getConfirmPassword();
        boolean checked = confirmPassword.equals(password);
        passwordConfirmInput.setErrValue(checked ? "" : "两次密码输入不同！");

        // Length is checked only once the two entries match; a mismatch has already set its
        // message and returns null.
        if (checked && password.length() < minLength) {
            passwordInput.setErrValue("至少" + minLength + "位数");
            return null;
        }

        return !checked ? null : confirmPassword;
    }

    public String getPassword() {
        return passwordInput.getText();
    }

    public String getConfirmPassword() {
        return passwordConfirmInput.getText();
    }

    public ValidateInput getPasswordInput() {
        return passwordInput;
    }

    public ValidateInput getPasswordConfirmInput() {
        return passwordConfirmInput;
    }
}
