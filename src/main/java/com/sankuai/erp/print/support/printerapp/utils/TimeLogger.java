/*
 * Measures elapsed time between paired start and end calls that share a tag, and logs both the
 * start and the duration. Start times sit in one static concurrent map keyed by tag, so the pair
 * may be called from different places or threads, but start must come first for end to log
 * anything.
 */
package com.sankuai.erp.print.support.printerapp.utils;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

public class TimeLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger LOGGER = LoggerFactory.getLogger("TimeLogger");
    /**
     * Holds System.nanoTime values keyed by tag; an entry lives from start until the matching end.
     */
    private static final ConcurrentHashMap<String, Long> TIME_MAP = new ConcurrentHashMap<>();

    public TimeLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98846e132c576da96af82602f1495699", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98846e132c576da96af82602f1495699", new Class[0], void.class);
        }
    }

    /**
     * 开始记录时间
     *
     * @param tag TAG
     */
    public static void start(@NonNull String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "98d5cf713244c624102df27e6674db5a", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "98d5cf713244c624102df27e6674db5a", new Class[]{String.class}, void.class);
            return;
        }
        // A second start with the same tag overwrites the earlier time, so overlapping uses of one
        // tag measure only from the latest start.
        TIME_MAP.put(tag, System.nanoTime());
        LOGGER.info("TAG:{},开始时间:{}", tag, TIME_MAP.get(tag));
    }

    /**
     * 结束记录，打印信息
     *
     * @param tag     TAG
     * @param message 要打印的消息
     */
    public static void end(@NonNull String tag, @NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "e915d002b013ed268605a9a95624c449", 4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "e915d002b013ed268605a9a95624c449", new Class[]{String.class, String.class}, void.class);
            return;
        }
        Long time = TIME_MAP.get(tag);
        // If no start was recorded for this tag, nothing is logged; the remove below still runs
        // and does nothing.
        if (time != null) {
            // Integer division truncates to whole milliseconds: 2,500,000 ns elapsed logs as 2.
            LOGGER.info("TAG:{},消息:{},耗时:{}ms", tag, message, (System.nanoTime() - time) / 1000000L);
        }
        TIME_MAP.remove(tag);
    }
}
