/*
 * Formats an 11-character mobile number into three space-separated groups of 3, 4 and 4
 * characters, optionally masking the middle group. Empty input becomes a dash, and a value of any
 * other length is returned unchanged.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * Description: 手机号格式化
 */
public final class PhoneNumberUtils {

    /**
     * Only values of exactly this length are split into groups; the characters themselves are not
     * checked to be digits.
     */
    private static final int MOBILE_LENGTH = 11;

    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneNumberUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24af6ab7e55b8455399a7e60bceffdd6",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24af6ab7e55b8455399a7e60bceffdd6", new Class[0], void.class);
            return;
        }
    }

    /**
     * 格式化手机号
     *
     * @param encryptPhone 手机号
     * @param isMockAll    true: 中间四位显示为****  false: 完整显示
     * @return String
     */
    public static String formatMobile(String encryptPhone, boolean isMockAll) {
        if (PatchProxy.isSupport(new Object[]{encryptPhone, new Byte(isMockAll ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ded1cfd1efd393016a6148eb8f5f540b",
                4611686018427387904L, new Class[]{String.class, boolean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{encryptPhone, new Byte(isMockAll ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ded1cfd1efd393016a6148eb8f5f540b", new Class[]{String.class, boolean.class}, String.class);
        }
        // Whatever StringUtils.isEmpty accepts is shown as the placeholder "-" instead of a
        // number.
        if (StringUtils.isEmpty(encryptPhone)) {
            return "-";
        }
        String mobile = encryptPhone;
        if (mobile.length() != MOBILE_LENGTH) {
            return mobile;
        }
        // For "12345678901", head is "123" and tail is "8901". The result is "123 4567 8901" when
        // unmasked, or "123 **** 8901" when isMockAll is true.
        String head = mobile.substring(0, 3);
        String tail = mobile.substring(7);
        String center;
        if (isMockAll) {
            center = "****";
        } else {
            center = mobile.substring(3, 7);
        }
        return head + " " + center + " " + tail;
    }

}
