/*
 * Classifies an int value as emoji-like by testing it against fixed inclusive ranges and single
 * values. isEmojiCharacter combines its own ranges with two private helpers through short-circuit
 * ORs, so the order of the tests does not change the result.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类的描述：Emoji工具类
 */
public class EmojiUtils {

    /**
     * Static redirect that PatchProxy checks before each method body; the static methods pass null
     * as the receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmojiUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb2e5cd6adcce7b28b201f24f32a36dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb2e5cd6adcce7b28b201f24f32a36dd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true when any test matches. Example: 9730 lies in 9728..10175, so it is true; 65
     * fails every test, so it is false; any value at or above 65536 is true, and negative values
     * are false since every test needs a positive value.
     */
    public static boolean isEmojiCharacter(int codePoint) {
        if (PatchProxy.isSupport(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "6723de4b60ba57e8ec9af57b8b654104", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "6723de4b60ba57e8ec9af57b8b654104", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The ranges 55296..57343 and 57344..63743 are adjacent, so together they cover
        // 55296..63743 as one span.
        return codePoint >= 9728 && codePoint <= 10175 || espicialChar(codePoint) || normalDigist(codePoint) || codePoint >= 65536 || codePoint >= 55296 && codePoint <= 57343 || codePoint >= 57344 && codePoint <= 63743 || codePoint >= 65024 && codePoint <= 65039;
    }


    /**
     * Matches three single values, 12349, 8265 and 8252, plus four inclusive ranges; it is called
     * only from isEmojiCharacter.
     */
    private static boolean espicialChar(int codePoint) {
        if (PatchProxy.isSupport(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "0a77bd0edea5783056646bc88a956d40", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "0a77bd0edea5783056646bc88a956d40", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return codePoint == 12349 || codePoint == 8265 || codePoint == 8252 || codePoint >= 8192 && codePoint <= 8207 || codePoint >= 8232 && codePoint <= 8239 || codePoint == 8287 || codePoint >= 8293 && codePoint <= 8303;
    }


    /**
     * Five inclusive ranges, not listed in ascending order, which has no effect since they are
     * ORed; for example 9000 lies in 8960..9215 and returns true. Called only from
     * isEmojiCharacter.
     */
    private static boolean normalDigist(int codePoint) {
        if (PatchProxy.isSupport(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "388fe1f4355b81624e8cea88986d6028", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(codePoint)}, null, changeQuickRedirect, true, "388fe1f4355b81624e8cea88986d6028", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return codePoint >= 8448 && codePoint <= 8527 || codePoint >= 8960 && codePoint <= 9215 || codePoint >= 11008 && codePoint <= 11263 || codePoint >= 10496 && codePoint <= 10623 || codePoint >= 12800 && codePoint <= 13055;
    }

}
