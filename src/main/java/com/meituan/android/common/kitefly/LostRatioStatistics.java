/*
 * Tracks, only while ISNEED is true, how many log events occur and how many appear in upload
 * payloads, and derives a loss ratio from them into LOSSRATIO. happenLogic and reportLogic each
 * load their counter from a per-process SharedPreferences file on first use, add to it in memory
 * and write it back with commit. calculateRatio reads both stored values. All three methods share
 * debugLock and the lazily opened preferences, and each swallows any exception it meets.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LostRatioStatistics {
    /**
     * Loaded from preferences only on first use in the process; after that the in-memory value is
     * the source of truth and overwrites the stored one on each write.
     */
    private static AtomicInteger happenCount;
    private static AtomicInteger reportCount;
    private static SharedPreferences statistics;
    private static final byte[] debugLock = new byte[0];
    /**
     * Stays -1 until calculateRatio succeeds; after that it holds a value from 0 to 1.
     */
    public static double LOSSRATIO = -1d;
    /**
     * False by default, so all three methods do nothing until it is set.
     */
    public static boolean ISNEED = false;

    /**
     * 匹配上报条数
     */
    private static int matchKey(String input, String regular) {
        // Counts the matches of the pattern, then subtracts one for each "type":"KiteflyRatio"
        // occurrence. For example, 5 matches of tags with 1 ratio entry gives 4, and 0 matches
        // with 1 ratio entry gives -1.
        int result = 0;

        // regular is treated as a regular expression, not a literal string, and is compiled again
        // on every call.
        Pattern pattern = Pattern.compile(regular);
        Matcher m = pattern.matcher(input);

        while (m.find()) {
            result++;
        }

        pattern = Pattern.compile("\"type\":\"KiteflyRatio\"");
        m = pattern.matcher(input);

        while (m.find()) {
            result--;
        }

        return result;
    }

    /**
     * @param context ctx
     * @param content 上报内容
     */
    public static void reportLogic(Context context, String content) {
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        // The file name includes the process name, so each process keeps its own
                        // counts.
                        statistics = context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }
                    int report = 0;
                    if (statistics != null) {
                        report = statistics.getInt("report", 0);
                    }
                    // The saved value is read on every call but only used on the first one, when
                    // the counter is still null.
                    if (reportCount == null) {
                        reportCount = new AtomicInteger(report);
                    }

                    int count = matchKey(content, "tags");

                    // A zero or negative count, such as the -1 case of matchKey, adds nothing.
                    while (count > 0) {
                        reportCount.incrementAndGet();
                        count--;
                    }

                    if (statistics != null) {
                        // commit writes before returning, and it does so while debugLock is still
                        // held.
                        statistics.edit().putInt("report", reportCount.get()).commit();
                    }

                    Logw.i("FLY_DEBUG", "report count:" + reportCount.get());
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * @param context ctx
     */
    public static void happenLogic(Context context) {
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        statistics = context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }
                    int happen = 0;
                    if (statistics != null) {
                        happen = statistics.getInt("happen", 0);
                    }
                    if (happenCount == null) {
                        happenCount = new AtomicInteger(happen);
                    }
                    // Each call counts exactly one event.
                    happenCount.incrementAndGet();
                    if (statistics != null) {
                        statistics.edit().putInt("happen", happenCount.get()).commit();
                    }
                    Logw.i("FLY_DEBUG", "happen count:" + happenCount.get());
                }
            }
        } catch (Throwable e) {
        }

    }

    public static void calculateRatio(Context context) {
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        statistics = context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }
                    double happenValue = 0d;
                    double reportValue = 0d;
                    if (statistics != null) {
                        // Uses the stored counts, which match the in-memory counters after each
                        // commit in this process.
                        happenValue = statistics.getInt("happen", 0);
                        reportValue = statistics.getInt("report", 0);
                    }

                    // Example: 200 events and 190 reports give 190/200 = 0.95000 at five decimals,
                    // so the ratio comes out at about 0.05.
                    BigDecimal happent = new BigDecimal(happenValue);
                    BigDecimal report = new BigDecimal(reportValue);

                    Logw.i("FLY_DEBUG", "loss ratio happenValue:" + happenValue);
                    Logw.i("FLY_DEBUG", "loss ratio reportValue:" + reportValue);
                    Logw.i("FLY_DEBUG", "loss ratio unti:" +
                            report.divide(happent, 5, BigDecimal.ROUND_HALF_UP).doubleValue());
                    // More reports than events would make the ratio negative, so it is clamped to
                    // 0. A happen count of 0 makes divide throw; that is swallowed and leaves
                    // LOSSRATIO unchanged.
                    double ratio = 1 - report.divide(happent, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                    Logw.i("FLY_DEBUG", "loss ratio:" + (ratio < 0 ? 0 : ratio));

                    LOSSRATIO = ratio < 0 ? 0 : ratio;
                }
            }
        } catch (Throwable e) {
        }
    }
}
