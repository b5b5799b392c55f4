/*
 * Compares float values by turning each into a BigDecimal holding the float's exact binary value
 * and calling compareTo, then builds greater, less, equal and bound tests on that one compare
 * method. No tolerance is applied, so two floats count as equal only when they hold the same
 * value. Each method first lets PatchProxy run a registered replacement via changeQuickRedirect.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public class MathUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MathUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1282c792484346c620be524a69a20c9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1282c792484346c620be524a69a20c9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns -1, 0 or 1 as left is less than, equal to or greater than right. Widening to double
     * is exact, so for finite values the result matches plain float ordering, and -0.0f and 0.0f
     * both become BigDecimal zero and compare equal. NaN or an infinity makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static int compare(float left, float right) {
        if (PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "1a2690da1eb8a442a12aedfb4f5b1393", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "1a2690da1eb8a442a12aedfb4f5b1393", new Class[]{Float.TYPE, Float.TYPE}, Integer.TYPE)).intValue();
        } else {
            // Example: compare(1.5f, 2f) turns 1.5 and 2 into BigDecimals and returns -1, so
            // isSmaller(1.5f, 2f) is true and isBigger(1.5f, 2f) is false.
            BigDecimal leftDecimal = new BigDecimal((double)left);
            BigDecimal rightDecimal = new BigDecimal((double)right);
            return leftDecimal.compareTo(rightDecimal);
        }
    }

    public static boolean isBigger(float left, float right) {
        return PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "a28926bf913ff80d307a364388fdf89e", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "a28926bf913ff80d307a364388fdf89e", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, right) > 0;
    }

    public static boolean isSmaller(float left, float right) {
        return PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "592833771aad13a7e31781018fffae1d", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "592833771aad13a7e31781018fffae1d", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, right) < 0;
    }

    /**
     * Exact equality: 0.1f and the next float above it are unequal even though they differ only in
     * the last bit.
     */
    public static boolean isEqual(float left, float right) {
        return PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "bd0b814c7e6be87ee0391c1de4424383", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "bd0b814c7e6be87ee0391c1de4424383", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, right) == 0;
    }

    /**
     * Strictly positive only: 0.0f and -0.0f give false, because both compare equal to 0.0F.
     */
    public static boolean isBiggerZero(float left) {
        return PatchProxy.isSupport(new Object[]{new Float(left)}, null, changeQuickRedirect, true, "c880a3a93f461c13ac869e3518284954", 4611686018427387904L, new Class[]{Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left)}, null, changeQuickRedirect, true, "c880a3a93f461c13ac869e3518284954", new Class[]{Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, 0.0F) > 0;
    }

    /**
     * True when left is greater than or equal to right; notSmallThan(2f, 2f) is true while
     * isBigger(2f, 2f) is false.
     */
    public static boolean notSmallThan(float left, float right) {
        return PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "9b0e758cbec11f14e6876cd763b830c2", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "9b0e758cbec11f14e6876cd763b830c2", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, right) >= 0;
    }

    /**
     * True when left is less than or equal to right, the opposite of isBigger for finite inputs.
     */
    public static boolean notBigThan(float left, float right) {
        return PatchProxy.isSupport(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "12c03e189879d22249aa93c00a9995e0", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{new Float(left), new Float(right)}, null, changeQuickRedirect, true, "12c03e189879d22249aa93c00a9995e0", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : compare(left, right) <= 0;
    }
}
