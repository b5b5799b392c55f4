/*
 * A list whose equality ignores element order: two lists are equal when they hold the same
 * elements with the same counts, in any order. The hash code is the sum of the element hashes, so
 * it ignores order too and stays equal for lists that are equal here. The varargs constructor
 * fills the list through add; everything else is inherited from ArrayList.
 */
package com.sankuai.sjst.print.receipt.collection;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 无序集合
 */
public class DisorderList<E> extends ArrayList<E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisorderList(int initialCapacity) {
        super(initialCapacity);
        if (PatchProxy.isSupport(new Object[]{new Integer(initialCapacity)}, this, changeQuickRedirect, false, "6f50742f3420d248b2f949b9d97d41ad", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(initialCapacity)}, this, changeQuickRedirect, false, "6f50742f3420d248b2f949b9d97d41ad", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public DisorderList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "385bbd9b8fa5dc1547c95e60c2739d49", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "385bbd9b8fa5dc1547c95e60c2739d49", new Class[0], Void.TYPE);
        }
    }

    public DisorderList(Collection<? extends E> c) {
        super(c);
        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, "586efbd3347c14c6f98c7b55d28b2a99", 6917529027641081856L, new Class[]{Collection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, false, "586efbd3347c14c6f98c7b55d28b2a99", new Class[]{Collection.class}, Void.TYPE);
        }
    }

    @SafeVarargs
    public DisorderList(E... array) {
        // Presizes to the argument count so the adds below need no growth.
        super(array.length);
        if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, "cc6944c6d8ad5089d1dae5c8cc79ff36", 6917529027641081856L, new Class[]{Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, false, "cc6944c6d8ad5089d1dae5c8cc79ff36", new Class[]{Object[].class}, Void.TYPE);
            return;
        }
        for (E a : array) {
            add(a);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a306627c09350912854878d084d64293", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a306627c09350912854878d084d64293", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof List)) {
            return false;
        } else {
            List<?> l = (List) obj;
            // Lists of different sizes can never hold the same elements. With equal sizes, finding
            // a distinct partner for every element of this list proves equality.
            if (this.size() != l.size()) {
                return false;
            }
            // Works on a copy so the argument is not reordered. Positions 0 to i-1 of the copy
            // hold partners that are already matched.
            List<E> list = new ArrayList(l);
            for (int i = 0; i < size(); i++) {
                E thisElement = this.get(i);
                // Searches only the unmatched tail and swaps the match into position i, so each
                // element of the other list is used at most once. For example, [a,b,a] against
                // [b,a,a]: a matches at j=1, giving [a,b,a]; then b matches at 1 and a at 2, so
                // the result is true.
                for (int j = i; j < list.size(); j++) {
                    Object otherElement = list.get(j);
                    if (thisElement == null ? otherElement == null : thisElement.equals(otherElement)) {
                        Object tmp = list.get(i);
                        list.set(i, (E) otherElement);
                        list.set(j, (E) tmp);
                        break;
                    }
                    // Reaching the last index without a match means this element has no unused
                    // partner. For example, with [a,a] against [a,b], the second a fails at j=1.
                    if (j == list.size() - 1) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58a654631e99b59f231fe77822ee6c94", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58a654631e99b59f231fe77822ee6c94", new Class[0], Integer.TYPE)).intValue();
        }
        // Addition ignores order, so lists equal under equals get equal hashes. Null elements
        // count as 0, and the int sum may wrap, which still yields a usable hash.
        int ic = 0;
        for (E o : this) {
            ic += null == o ? 0 : o.hashCode();
        }
        return ic;
    }
}
