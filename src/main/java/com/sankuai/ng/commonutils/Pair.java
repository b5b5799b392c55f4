package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

/**
 * <p>
 * Defines a pair of items of possibly differing types.
 * <p>
 * This class also implements "value equality," delegating to the types' "value equality" implementations.
 */
public class Pair<F, S> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public F first;

    public S second;

    public Pair(F first, S second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "5442a55339680de6463c0395bd98552c",
                6917529027641081856L, new Class[]{Object.class, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "5442a55339680de6463c0395bd98552c", new Class[]{Object.class, Object.class}, void.class);
            return;
        }
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9ec64f73226fef1b6d879eeba1b293d0",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9ec64f73226fef1b6d879eeba1b293d0", new Class[]{Object.class}, boolean.class);
        }
        // The type arguments are erased, so a Pair<String, Integer> can equal a Pair<Object,
        // Object> holding equal values.
        if (!(o instanceof Pair)) {
            return false;
        }

        final Pair pair = (Pair) o;
        // Objects.equals treats two nulls as equal, so Pair(null, null) equals another Pair(null,
        // null).
        return Objects.equals(pair.first, first) && Objects.equals(pair.second, second);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a8345818cf5c858c1b02bf2d7bf03141", 4611686018427387904L, new Class[]{}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a8345818cf5c858c1b02bf2d7bf03141", new Class[]{}, int.class);
        }
        // Each null component counts as 0. Because XOR is symmetric, Pair(a, b) and Pair(b, a)
        // hash the same, and a pair whose two components have equal hashes hashes to 0. This stays
        // consistent with equals.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2f241e1e11b97508a1a0b27486db6706", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2f241e1e11b97508a1a0b27486db6706", new Class[]{}, String.class);
        }
        // The components are joined by one space and null prints as "null". For example, Pair(1,
        // "x") prints as Pair{1 x}.
        return "Pair" + "{" + first + " " + second + "}";
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     *
     * @param a   the first object in the Pair
     * @param b   the second object in the pair
     * @param <A> the type of the first object in the Pair
     * @param <B> the type of the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> Pair<A, B> create(A a, B b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "bbe6a8d5ce3bf119fa00bf486bf00b8f",
                4611686018427387904L, new Class[]{Object.class, Object.class}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "bbe6a8d5ce3bf119fa00bf486bf00b8f", new Class[]{Object.class, Object.class}, Pair.class);
        }
        // The type arguments are inferred from the arguments, so callers need not spell them out.
        return new Pair<A, B>(a, b);
    }
}
