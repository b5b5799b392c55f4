/*
 * Compares money amounts held as double or float using a fixed absolute tolerance of 1e-6, so that
 * rounding noise from binary fractions does not flip a comparison. eq decides equality, and lt and
 * gt demand a strict order that eq does not also call equal. le and ge combine eq with the strict
 * test. The float overloads repeat the same logic, and every method is static.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoneyCompare {
    private static final double EPS = 1e-6;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MoneyCompare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be2ad0803a513ae066ec92e3cfb77928", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be2ad0803a513ae066ec92e3cfb77928", new Class[0], Void.TYPE);
        }
    }

    public static boolean eq(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "957a1b9b52d14d1e2794e4cee07d5f54", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "957a1b9b52d14d1e2794e4cee07d5f54", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // The tolerance is absolute, not relative. 0.1 + 0.2 and 0.3 differ by about 5.5e-17
            // and compare equal, and so do 1.0 and 1.0000005. 1.0 and 1.00001 differ by 1e-5 and
            // do not. NaN on either side makes the difference NaN and the result false.
            return Math.abs(x - y) <= 1e-6;
        }
    }

    public static boolean lt(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "101e6b76993eed9cb82b6e4b054bef86", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "101e6b76993eed9cb82b6e4b054bef86", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // x < y alone would call 1.0 less than 1.0000005. The eq check removes such pairs, so
            // lt(1.0, 1.0000005) is false and lt(1.0, 1.00001) is true.
            return x < y && !eq(x, y);
        }
    }

    public static boolean gt(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "5893a27ffd7d19bf7e4d0854fdd2c4c5", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "5893a27ffd7d19bf7e4d0854fdd2c4c5", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // Mirrors lt, so gt(1.0000005, 1.0) is false because the pair is within tolerance.
            return x > y && !eq(x, y);
        }
    }

    public static boolean le(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "2682395a2d60bf6abe3458f71a9e0442", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "2682395a2d60bf6abe3458f71a9e0442", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // lt already excludes pairs within tolerance, so eq is what admits them. le(1.0000005,
            // 1.0) is true through eq even though x is larger.
            return eq(x, y) || lt(x, y);
        }
    }

    public static boolean ge(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "dbb4f2654b1fe9b0191cc5c71e51329e", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(x), new Double(y)}, null, changeQuickRedirect, true, "dbb4f2654b1fe9b0191cc5c71e51329e", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // ge(1.0, 1.0000005) is true through eq even though x is smaller.
            return eq(x, y) || gt(x, y);
        }
    }

    public static boolean eq(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "80d82a59e32b27143c3045c6adb634bf", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "80d82a59e32b27143c3045c6adb634bf", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // x - y is computed in float and widened to double for the comparison against 1e-6.
            // Float spacing near 100 is about 7.6e-6, so at that size two distinct floats always
            // differ by more than the tolerance, and eq acts as exact equality.
            return Math.abs(x - y) <= 1e-6;
        }
    }

    public static boolean lt(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "7e5a9288e94ec3ab6283bf7764d140b6", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "7e5a9288e94ec3ab6283bf7764d140b6", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // Same rule as the double lt, with the difference taken in float precision.
            return x < y && !eq(x, y);
        }
    }

    public static boolean gt(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "4ccfc23077810c64342eab7bdb05bd09", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "4ccfc23077810c64342eab7bdb05bd09", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            return x > y && !eq(x, y);
        }
    }

    public static boolean le(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "e0ca528f0b716aa7147cda8bc0f504da", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "e0ca528f0b716aa7147cda8bc0f504da", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // The float le and ge mirror the double versions, combining eq with the strict test.
            return eq(x, y) || lt(x, y);
        }
    }

    public static boolean ge(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "60c9d30004ce833fa135825d907b79e0", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "60c9d30004ce833fa135825d907b79e0", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            return eq(x, y) || gt(x, y);
        }
    }
}
