/*
 * Adapts an Android Bitmap to the framework's IBitmap interface so that printer code can read its
 * size and pixels and convert it to or from bytes. A missing bitmap is tolerated: the size and
 * pixel reads return 0, toBytes returns an empty array and getPixels does nothing. decodeByteArray
 * replaces the wrapped bitmap in place, so this instance changes state and every later read sees
 * the decoded image.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.ByteUtil;

import java.nio.ByteBuffer;

public class AndroidBitmap implements IBitmap {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, either when it is passed in or after a failed decode; each reader checks for
     * null before using it.
     */
    private Bitmap bitmap;

    public AndroidBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false,
                "48cf971b112fee29019fc369f7754c0d", 6917529027641081856L,
                new Class[]{Bitmap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false,
                    "48cf971b112fee29019fc369f7754c0d", new Class[]{Bitmap.class}, void.class);
            return;
        }
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e8d4ffc623d1a666c865cb0c1644fa97", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e8d4ffc623d1a666c865cb0c1644fa97", new Class[0], int.class)).intValue();
        }
        // A null bitmap reports a width of 0, so callers that loop over the width do no work.
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c24bee9ef272808db0da350ea5c7d387", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c24bee9ef272808db0da350ea5c7d387", new Class[0], int.class)).intValue();
        }
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public int getPixel(int x, int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false,
                "2b9e24df7c4ea996c2a6fa7c0a5c90d6", 4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this,
                    changeQuickRedirect, false, "2b9e24df7c4ea996c2a6fa7c0a5c90d6", new Class[]{Integer.TYPE, Integer.TYPE}, int.class)).intValue();
        }
        // Returns a packed ARGB colour; Bitmap.getPixel throws IllegalArgumentException when x or
        // y lies outside the bitmap.
        return bitmap == null ? 0 : bitmap.getPixel(x, y);
    }

    /**
     * 获取图片
     */
    public Bitmap getImage() {
        // Returns the wrapped reference itself, not a copy, so changes made to it also change this
        // wrapper.
        return bitmap;
    }

    /**
     * 将data转换为字节码并输出
     */
    @Override
    public byte[] toBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7edef9e6a1c9738f0f3757409ac0945f", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7edef9e6a1c9738f0f3757409ac0945f", new Class[0], byte[].class);
        }
        if (bitmap == null) {
            return ByteUtil.emptyArray();
        }
        // The buffer is sized to the bitmap's raw pixel bytes; for example, a 100x50 ARGB_8888
        // bitmap uses 4 bytes per pixel and gives 20000 bytes.
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buf);
        // The result is uncompressed pixel data in the bitmap's own config format, not an encoded
        // image file, so decodeByteArray cannot parse it.
        return buf.array();
    }

    /**
     * 解析字节码
     */
    @Override
    public IBitmap decodeByteArray(byte[] bytes, int offset, int length) {
        if (PatchProxy.isSupport(new Object[]{bytes, new Integer(offset), new Integer(length)}, this, changeQuickRedirect, false,
                "55f8e7b09a911182c63176eeb8b79fec", 4611686018427387904L,
                new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{bytes, new Integer(offset), new Integer(length)}, this,
                    changeQuickRedirect, false, "55f8e7b09a911182c63176eeb8b79fec", new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        }
        // BitmapFactory returns null for bytes it cannot decode, which leaves this wrapper empty
        // and brings the null guards into effect.
        this.bitmap = BitmapFactory.decodeByteArray(bytes, offset, length);
        // Returns this same object rather than a new one, so any other holder of this wrapper also
        // sees the new image.
        return this;
    }

    @Override
    public void getPixels(int[] pixels, int offset, int stride, int x, int y, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{pixels, new Integer(offset), new Integer(stride), new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false,
                "e7c5677de445389d5b8a1ee62d42842b", 4611686018427387904L,
                new Class[]{int[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{pixels, new Integer(offset), new Integer(stride), new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this,
                    changeQuickRedirect, false, "e7c5677de445389d5b8a1ee62d42842b", new Class[]{int[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // With no bitmap, the method returns early and leaves the caller's pixels array untouched.
        if (bitmap == null) {
            return;
        }
        bitmap.getPixels(pixels, offset, stride, x, y, width, height);
    }

    /**
     * Does nothing, so the wrapped Bitmap is not recycled through this method.
     */
    @Override
    public void recycle() {
    }
}
