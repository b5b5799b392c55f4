/*
 * Reads a file from the app's assets into a single string, using the context from PlatformUtils.
 * An empty file name, a missing context or a failed read all give back an empty or partial string
 * instead of throwing an exception.
 */
package com.sankuai.erp.print.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * assets 目录文件读取工具
 */

public class AssetsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AssetsUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4ea47b04455d5d6af8115aed9f94ffd", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4ea47b04455d5d6af8115aed9f94ffd", new Class[0], void.class);
        }
    }

    /**
     * 读取assets目录中的文件到内存中，以字符串形式返回
     *
     * @param fileName 文件名
     * @return 字符串，当文件读取失败时返回空串
     */
    public static String assetsToString(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, "7eb77c11751f28b62b5ec598cc1b822d", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, "7eb77c11751f28b62b5ec598cc1b822d", new Class[]{String.class}, String.class);
        }
        // An empty name returns "" at once and never touches the assets.
        if (StringUtil.isEmpty(fileName)) {
            return "";
        }
        // Without a context there is no AssetManager to read from, so "" is returned.
        Context context = PlatformUtils.getAndroidContext();
        if (context == null) {
            return "";
        }

        StringBuilder resultBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            // The bytes are decoded as UTF-8 whatever encoding the file actually uses.
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators and nothing is added back, so a file with lines
                // "a" and "b" yields "ab".
                resultBuilder.append(line);
            }
        } catch (IOException e) {
            // On failure the text read so far is returned, which is "" if the file could not be
            // opened.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultBuilder.toString();
    }
}
