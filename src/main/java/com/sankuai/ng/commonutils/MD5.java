/*
 * Computes the MD5 hash of a byte array, either as a lowercase hex string or as raw digest bytes.
 * Both methods create a fresh MessageDigest per call, so no digest state is shared between calls.
 * Both turn any exception, including the one raised by null input, into a null return.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;

public final class MD5 {
    /**
     * Patch redirect consulted by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MD5() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aef69438d870d96bb8b19875a8df124", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aef69438d870d96bb8b19875a8df124", new Class[0], void.class);
            return;
        }
    }

    public static final String digest(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "2aae8a4789f14bc0568d375abe1e25bb", 4611686018427387904L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "2aae8a4789f14bc0568d375abe1e25bb", new Class[]{byte[].class}, String.class);
        }
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data);
            byte[] digest = instance.digest();
            int length = digest.length;
            // Two hex characters per digest byte, so the 16-byte MD5 digest gives a 32-character
            // string.
            char[] hexChars = new char[length * 2];
            int index = 0;
            int charIndex = 0;
            while (index < length) {
                byte b = digest[index];
                int nextIndex = charIndex + 1;
                // The byte is sign-extended before the shift, so the mask is needed. For 0xA7
                // (-89), b >>> 4 is 0x0FFFFFFA and & 15 gives 10, written as 'a'; then b & 15
                // gives 7.
                hexChars[charIndex] = hexDigits[(b >>> 4) & 15];
                // charIndex advances by two per byte: the high nibble goes first, the low nibble
                // second.
                charIndex = nextIndex + 1;
                hexChars[nextIndex] = hexDigits[b & 15];
                index++;
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }
    }

    public static final byte[] digestBytes(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "d4f4ca329cde07b53a98ab705c332d49", 4611686018427387904L, new Class[]{byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "d4f4ca329cde07b53a98ab705c332d49", new Class[]{byte[].class}, byte[].class);
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data);
            // Returns the same 16 bytes that digest renders as hex.
            return instance.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
