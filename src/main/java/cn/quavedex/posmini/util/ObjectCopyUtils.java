/*
 * Produces independent copies of objects and lists by writing them out and reading them back.
 * Parcelable types go through an Android Parcel, and Serializable ones go through Java object
 * serialization. A copy is rebuilt only from what the type writes, so fields it does not write,
 * such as transient ones, are not carried over. Each method returns a null source as null. On
 * failure, deepCopyList throws, while deepCopySerObject and clone print the error and return null.
 */
package cn.quavedex.posmini.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectCopyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObjectCopyUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f784c5db0f474b651fc13b93e64d9165", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f784c5db0f474b651fc13b93e64d9165", new Class[0], Void.TYPE);
        }
    }

    public static <T extends Parcelable> T deepCopyObject(T src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, "f163905839ce0ea70ae0d34c523e0763", 4611686018427387904L, new Class[]{Parcelable.class}, Parcelable.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, "f163905839ce0ea70ae0d34c523e0763", new Class[]{Parcelable.class}, Parcelable.class);
        } else if (src == null) {
            return src;
        } else {
            // writeParcelable records the class name ahead of the object's data, so readParcelable
            // can find the type through src's class loader. setDataPosition(0) rewinds the parcel
            // first; without it, reading would start past the written data.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(src, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(src.getClass().getClassLoader());
        }
    }

    public static <T extends Parcelable> ArrayList<T> deepCopyParcelableList(ArrayList<T> src, Parcelable.Creator<T> creator) {
        if (PatchProxy.isSupport(new Object[]{src, creator}, null, changeQuickRedirect, true, "6a58a1aa6d76a043c1c358b12cbb286b", 4611686018427387904L, new Class[]{ArrayList.class, Parcelable.Creator.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{src, creator}, null, changeQuickRedirect, true, "6a58a1aa6d76a043c1c358b12cbb286b", new Class[]{ArrayList.class, Parcelable.Creator.class}, ArrayList.class);
        } else if (src == null) {
            return src;
        } else {
            Parcel parcel = Parcel.obtain();
            // writeTypedList writes the size, then each element's data without a class name. The
            // creator passed in must therefore be the one for T, since createTypedArrayList uses
            // it to rebuild each element after the rewind.
            parcel.writeTypedList(src);
            parcel.setDataPosition(0);
            return parcel.createTypedArrayList(creator);
        }
    }

    public static <T> List<T> deepCopyList(List<T> src) throws IOException, ClassNotFoundException {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, "5f47e831c323386fad03b48c56c9a684", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, "5f47e831c323386fad03b48c56c9a684", new Class[]{List.class}, List.class);
        } else if (src == null) {
            return src;
        } else {
            // The list and every element must be Serializable. Otherwise writeObject throws
            // NotSerializableException, which, like ClassNotFoundException from readObject,
            // reaches the caller. An element referenced twice in src comes back as one shared
            // copy, because serialization keeps object identity within a single stream.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<T> dest = (List) in.readObject();
            in.close();
            byteIn.close();
            out.close();
            byteOut.close();
            return dest;
        }
    }

    public static <T extends Serializable> T deepCopySerObject(T src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, "238bb0cc1a9d14dcc89d55d0a1ee0b9f", 4611686018427387904L, new Class[]{Serializable.class}, Serializable.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, "238bb0cc1a9d14dcc89d55d0a1ee0b9f", new Class[]{Serializable.class}, Serializable.class);
        } else if (src == null) {
            return src;
        } else {
            // Unlike deepCopyList, this method prints failures and turns them into a null return.
            // A null result therefore means either a null source or a failed copy.
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                new ObjectOutputStream(byteOut).writeObject(src);
                return (T) new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray())).readObject();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (ClassNotFoundException ee) {
                ee.printStackTrace();
                return null;
            }
        }
    }

    public static <T extends Serializable> Map<String, List<T>> clone(Map<String, List<T>> original) {
        if (PatchProxy.isSupport(new Object[]{original}, null, changeQuickRedirect, true, "d9a4347fc6ff6882301b110f67195d15", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{original}, null, changeQuickRedirect, true, "d9a4347fc6ff6882301b110f67195d15", new Class[]{Map.class}, Map.class);
        }
        // There is no null check here. A null original is written as a null reference and read
        // back as null.
        Map<String, List<T>> map = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(original);
            // Closing out before toByteArray flushes anything the ObjectOutputStream still
            // buffers, so the reader sees the complete stream.
            out.close();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            map = (Map) in.readObject();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
