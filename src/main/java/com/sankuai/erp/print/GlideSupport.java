/*
 * Loads an image named by a string into a Bitmap through Glide and hands it back synchronously.
 * The work is done in the static loadBitmap, and the class keeps no state apart from the
 * PatchProxy hook field.
 */
package com.sankuai.erp.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutionException;

public class GlideSupport {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; when a call is supported,
     * accessDispatch's result is used in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GlideSupport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d22f1b9a129408fa757ca9315529a22", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d22f1b9a129408fa757ca9315529a22", new Class[0], Void.TYPE);
        }
    }

    /**
     * The thread waits until Glide has decoded the full-size bitmap. DiskCacheStrategy.SOURCE
     * keeps the undecoded source on disk, so later calls for the same string can skip the network.
     * A failed load surfaces from get() as ExecutionException, and an interrupted wait as
     * InterruptedException.
     */
    public static Bitmap loadBitmap(Context context, String url) throws ExecutionException, InterruptedException {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "966b0cec9f28b950fa312f88f46247cb", 4611686018427387904L, new Class[]{Context.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "966b0cec9f28b950fa312f88f46247cb", new Class[]{Context.class, String.class}, Bitmap.class);
        }
        // Blocking load at the image's original size
        return Glide.with(context).
                load(url).
                asBitmap().
                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).
                into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).
                get();
    }
}
