/*
 * Inflates a gzip-compressed byte array and decodes the result into a String. The static
 * decompress method reads the whole stream into memory before decoding. Like every method here, it
 * first lets the PatchProxy hook supply a replacement result.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class GzipUtils {
    /**
     * Redirect object passed to every PatchProxy check in this class; as a static field it stays
     * null unless assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GzipUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4083d2dae8e87ed6d7adfec100d6d307", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4083d2dae8e87ed6d7adfec100d6d307", new Class[0], void.class);
            return;
        }
    }

    public static String decompress(byte[] data) {
        // When PatchProxy reports a registered replacement, its result is returned and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "63d350ffb07ae7cab07965d4b38ed1a5", 4611686018427387904L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "63d350ffb07ae7cab07965d4b38ed1a5", new Class[]{byte[].class}, String.class);
        }
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            // The second argument sets a 32-byte input buffer, matching the 32-byte read buffer
            // below.
            GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream, 32);
            // Collect all bytes first so multi-byte characters are not split across chunks
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[32];
            while (true) {
                int read = gzipInputStream.read(buffer);
                if (read != -1) {
                    output.write(buffer, 0, read);
                } else {
                    gzipInputStream.close();
                    byteArrayInputStream.close();
                    // Decoded once with the platform default charset after all reads finish; for
                    // example, a 100-byte inflated payload arrives in several reads of at most 32
                    // bytes each.
                    return new String(output.toByteArray());
                }
            }
        } catch (IOException e) {
            // Any IOException, such as input that is not valid gzip, yields an empty string
            // instead of propagating.
            return "";
        }
    }
}
