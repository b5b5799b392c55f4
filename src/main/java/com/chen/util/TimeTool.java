package com.chen.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具. 日期与时刻都按北京时间 (GMT+8) 计算.
 * currentTimeMillis() 是按服务器时间校正过的当前时间 ({@link #setNetTime}), localTime() 是本机时间.
 */
public class TimeTool {

    /**
     * A fixed offset with no daylight saving, so every day here is exactly DAY long.
     */
    public static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");
    public static final long DAY = 86400000L;

    private static volatile long netTime = 0;
    private static volatile long netNano = 0;

    /**
     * 记下服务器时间: 在 System.nanoTime() 为 nano 时服务器时间是 serverTime
     */
    public static void setNetTime(long serverTime, long nano) {
        // netNano is written before netTime, so a reader that sees the first non-zero netTime also
        // sees its nano.
        netNano = nano;
        netTime = serverTime;
    }

    /**
     * 当前时间 (设置过服务器时间时按服务器时间)
     */
    public static long currentTimeMillis() {
        long t = netTime;
        // 0 means the server time was never set.
        if (t == 0) {
            return System.currentTimeMillis();
        }
        // nanoTime is monotonic, so later changes to the local clock don't move this. For example,
        // 1500000000 ns after the sync adds 1500 ms.
        return t + (System.nanoTime() - netNano) / 1000000L;
    }

    /**
     * 本机时间
     */
    public static long localTime() {
        return System.currentTimeMillis();
    }

    private static String format(String pattern, long ms) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(GMT8);
        return f.format(new Date(ms));
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String time(long ms) {
        return format("yyyy-MM-dd HH:mm:ss", ms);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String time1(long ms) {
        return format("yyyy年MM月dd日", ms);
    }

    /**
     * yyyy-MM-dd HH:mm, 用 {@link #paseTime2} 读回
     */
    public static String time2(long ms) {
        return format("yyyy-MM-dd HH:mm", ms);
    }

    /**
     * yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String time3(long ms) {
        return format("yyyy-MM-dd HH:mm:ss.SSS", ms);
    }

    /**
     * MM-dd HH:mm
     */
    public static String time6(long ms) {
        return format("MM-dd HH:mm", ms);
    }

    /**
     * yyyy-MM-dd
     */
    public static String date(long ms) {
        return format("yyyy-MM-dd", ms);
    }

    /**
     * yyyyMMdd (可作目录名)
     */
    public static String cnDate(long ms) {
        return format("yyyyMMdd", ms);
    }

    /**
     * yyyyMMdd_HHmmss (可作文件名), 用 {@link #str2Date} 读回
     */
    public static String cnTime(long ms) {
        return format("yyyyMMdd_HHmmss", ms);
    }

    /**
     * 按数字读时间: 依次取出年(4位)月日时分秒(各2位), 其它字符忽略, 如 "2024-01-02 03:04" 或
     * "20240102030405"; 不到年月日时返回 0
     */
    public static long paseTime2(String str) {
        if (str == null) {
            return 0;
        }
        StringBuilder d = new StringBuilder(14);
        // Stops at 14 digits. "2024-01-02 03:04" gives "202401020304", which is padded below to
        // "20240102030400".
        for (int i = 0; i < str.length() && d.length() < 14; i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                d.append(c);
            }
        }
        if (d.length() < 8) {
            return 0;
        }
        while (d.length() < 14) {
            d.append('0');
        }
        String s = d.toString();
        GregorianCalendar cal = new GregorianCalendar(GMT8);
        // Clears the current time's milliseconds, which set() would otherwise leave in place.
        cal.clear();
        // The calendar is lenient by default, so out-of-range fields roll over; month 13 becomes
        // January of the next year.
        cal.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1,
                Integer.parseInt(s.substring(6, 8)), Integer.parseInt(s.substring(8, 10)),
                Integer.parseInt(s.substring(10, 12)), Integer.parseInt(s.substring(12, 14)));
        return cal.getTimeInMillis();
    }

    /**
     * 读 {@link #cnTime} 开头的文件名, 读不出时返回 0
     */
    public static long str2Date(String name) {
        // A cnTime name is 15 characters with '_' at index 8, e.g. "20240102_030405".
        if (name == null || name.length() < 15 || name.charAt(8) != '_') {
            return 0;
        }
        return paseTime2(name.substring(0, 15));
    }

    /**
     * 时长 (毫秒) 为 H:mm:ss
     */
    public static String getTime(long ms) {
        long s = Math.max(ms, 0) / 1000;
        // Hours are not wrapped: 3725000 ms gives "1:02:05", and 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    /**
     * t 在当天中的毫秒数 (0 到 86399999)
     */
    public static long getTimeOff(long t) {
        // For example, t = 0 gives 28800000 (08:00). The check below keeps the result in range for
        // negative t.
        long off = (t + GMT8.getOffset(t)) % DAY;
        return off < 0 ? off + DAY : off;
    }

    /**
     * 营业日的开始时刻: 每天在 timeOff (当天中的毫秒数) 开始, 返回不晚于现在的最近一个开始时刻
     */
    public static long getStartTime(long timeOff) {
        long now = currentTimeMillis();
        // With timeOff at 6 h and now at 03:00, start is today's 06:00, which is later than now,
        // so the loop moves it to yesterday's 06:00.
        long start = now - getTimeOff(now) + timeOff;
        while (start > now) {
            start -= DAY;
        }
        return start;
    }
}
