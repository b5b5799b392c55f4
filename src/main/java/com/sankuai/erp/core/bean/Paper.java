/*
 * Describes a paper size as an int width and height, with -1 used as the height when only a width
 * is given. Instances have no setters and act as value objects. equals and hashCode both use
 * exactly the two fields, so two Papers with the same numbers behave the same as map keys or set
 * members. Constructors, equals, hashCode and toString each check PatchProxy first and use the
 * patched result when one is registered.
 */
package com.sankuai.erp.core.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.KeepThis;

import java.util.Arrays;

@KeepThis
public class Paper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int width;
    private int height;
    /**
     * Delegates with height -1, so new Paper(58) equals new Paper(58, -1).
     */
    public Paper(int width) {
        this(width, -1);
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "84ad4c5f02bc148a5157f69aaea0b7cf", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "84ad4c5f02bc148a5157f69aaea0b7cf", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public Paper(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "f6931a9ca14fc2ac4bf267297dd72101", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "f6931a9ca14fc2ac4bf267297dd72101", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            // Returning skips the assignments, so both fields stay 0 unless the patch sets them.
            return;
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "6d7ad0add11b43f713d5b461c6331a7c", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "6d7ad0add11b43f713d5b461c6331a7c", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == o) return true;
        // instanceof also rejects null, and it lets a subclass instance compare equal when its two
        // fields match.
        if (!(o instanceof Paper))
            return false;
        Paper paper = (Paper) o;
        return width == paper.width && height == paper.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ff75f9f3bb568d2ddb8d99ed8f8900e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ff75f9f3bb568d2ddb8d99ed8f8900e", new Class[0], Integer.TYPE)).intValue();
        }
        // Boxes both values and hashes them like a list: 31 * (31 + width) + height. For example,
        // width 384 and height -1 gives 31 * 415 - 1 = 12864, and equal Papers get equal hashes
        // because the same two fields are used.
        return Arrays.deepHashCode(new Object[]{width, height});
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b82169cd5ec4db16efe1d63f87ff65c9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b82169cd5ec4db16efe1d63f87ff65c9", new Class[0], String.class);
        }
        // Example: width=384, height=-1, with no class name or braces.
        return "width=" + width +
                ", height=" + height;
    }
}
