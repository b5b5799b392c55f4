/*
 * Formats, parses and compares instants, always reading them in the fixed GMT+08:00 zone with
 * Locale.CHINA. It also keeps an offset between the device clock and a time supplied from outside.
 * Text output comes from a fresh SimpleDateFormat built by generateSimpleDateFormat, and field
 * arithmetic comes from a fresh Calendar built by generateCalendar. syncDate stores the offset in
 * synTime, and getTime adds it to the device clock. The "today" and "from now" helpers read the
 * current time through getTime, so a sync changes their results. Every method and the static block
 * first asks PatchProxy.isSupport with changeQuickRedirect; on true, the result of
 * PatchProxy.accessDispatch is used instead of the local body.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static members. The mutable state is synTime and CALENDAR: syncDate writes synTime,
 * and getTime reads both, so one sync shifts the result of every later getTime-based call in the
 * process.
 */
public final class DateUtils {
    /**
     * Checked at the top of each method. Each method passes its own fixed identifier string and
     * argument types, so the dispatch is per method and per overload.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Calendar TODAY;
    private static final String TAG = "DateUtils";
    /**
     * Patterns for SimpleDateFormat. The methods below write the same strings as literals instead
     * of referring to these constants, so editing a constant only affects callers that pass it in
     * themselves.
     */
    public static final String F_DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * Same text as F_DATE_TIME_WITH_SLASH.
     */
    public static final String F_DATE_TIME_SLANT = "yyyy/MM/dd HH:mm";
    public static final String F_DATE_TIME_COMMON = "yyyy-MM-dd HH:mm:ss";
    public static final String F_DATE_TIME_SECOND_WITH_SLASH = "yyyy/MM/dd HH:mm:ss";
    public static final String F_DATE = "yyyy-MM-dd";
    public static final String F_DATE_SLANT = "yyyy/MM/dd";
    public static final String F_TIME = "HH:mm:ss";
    /**
     * Milliseconds follow a colon, not a dot, so 42 ms past 09:05:07 prints as 09:05:07:042.
     */
    public static final String F_TIME_MICRO = "HH:mm:ss:SSS";
    public static final String F_TIME_FULL_MICRO = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String F_HOUR_MIN = "HH:mm";
    public static final String F_DATE_CHN = "yyyy年MM月dd日";
    public static final String F_YEAR = "yyyy";
    public static final String F_MONTH = "MM";
    public static final String F_DAY = "dd";
    public static final String F_DATE_BUSSINESS = "yyyyMMdd";
    /**
     * Has two spaces between date and time, the same spacing that format(String, String, String)
     * produces by doubling each space.
     */
    public static final String F_DATE_TIME_WITH_BLANK = "yyyy-MM-dd  HH:mm";
    public static final String F_DATE_TIME_WITH_SLASH = "yyyy/MM/dd HH:mm";
    /**
     * Contains a newline, so the formatted text puts the time on one line and the date on the
     * next.
     */
    public static final String F_DATE_TIME_ONE_LINE = "HH:mm\nyyyy-MM-dd";
    /**
     * These values are 1000, 60 × 1000, 60 × 60 × 1000 and 24 × 60 × 60 × 1000. timeToString and
     * timeToNumberString repeat the same numbers as literals rather than reading these fields.
     */
    private static final long NS = 1000L;
    private static final long NM = 60000L;
    private static final long NH = 3600000L;
    private static final long ND = 86400000L;
    public static final int WEEK_NUM = 7;
    /**
     * A fixed-offset zone with no daylight saving. It is read only by the static block, to build
     * CALENDAR.
     */
    private static TimeZone TIME_ZONE;
    /**
     * Shared calendar that getTime writes and then reads back. It is created in the static block,
     * so getTime depends on that initialization having run.
     */
    private static Calendar CALENDAR;
    /**
     * Milliseconds added to System.currentTimeMillis() to get the synced time. It starts at 0, so
     * before any syncDate call getTime equals the device clock. A positive value means the
     * supplied time was ahead of the device.
     */
    private static long synTime;

    /**
     * There is no instance state to set up; the body only offers the call to PatchProxy.
     */
    public DateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01cc3e9d1be583760fc3c54f4bd70fc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01cc3e9d1be583760fc3c54f4bd70fc", new Class[0], Void.TYPE);
        }
    }

    /**
     * tick is whole seconds written as decimal text, and it is multiplied by 1000 before
     * formatting. Any exception, including a null or non-numeric tick or a bad pattern, makes the
     * method return tick unchanged: "abc" comes back as "abc". By contrast, "60" with "HH:mm"
     * gives 08:01, because 60 000 ms after the epoch is 08:01 in GMT+08:00.
     */
    public static String formatDate(String tick, String pattern) {
        if (PatchProxy.isSupport(new Object[]{tick, pattern}, (Object)null, changeQuickRedirect, true, "4bc133f3c53032304957db96962a070e", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{tick, pattern}, (Object)null, changeQuickRedirect, true, "4bc133f3c53032304957db96962a070e", new Class[]{String.class, String.class}, String.class);
        } else {
            try {
                long ms = Long.parseLong(tick) * 1000L;
                return generateSimpleDateFormat(pattern).format(new Date(ms));
            } catch (Exception e) {
                return tick;
            }
        }
    }

    /**
     * Uses the same seconds-to-milliseconds scaling as formatDate(String, String), so "60" becomes
     * 60 000 ms. On failure it returns new Date(), which is the current device time: synTime is
     * not applied on that path.
     */
    public static Date parseTimestamp(String tick) {
        if (PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "0498afb705753bfcf9f4ecd6e0d4c25f", 4611686018427387904L, new Class[]{String.class}, Date.class)) {
            return (Date)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "0498afb705753bfcf9f4ecd6e0d4c25f", new Class[]{String.class}, Date.class);
        } else {
            try {
                long ms = Long.parseLong(tick) * 1000L;
                return new Date(ms);
            } catch (Exception e) {
                return new Date();
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds by integer division, truncating toward zero: 1999
     * gives 1 and -1999 gives -1. A null argument throws NullPointerException when it is unboxed
     * for the division.
     */
    public static long formateSyncTime(Long ms) {
        return PatchProxy.isSupport(new Object[]{ms}, (Object)null, changeQuickRedirect, true, "cc6dae4c59634df6c128a097779f5a50", 4611686018427387904L, new Class[]{Long.class}, Long.TYPE) ? (Long)PatchProxy.accessDispatch(new Object[]{ms}, (Object)null, changeQuickRedirect, true, "cc6dae4c59634df6c128a097779f5a50", new Class[]{Long.class}, Long.TYPE) : ms / 1000L;
    }

    /**
     * time is epoch milliseconds, not the seconds that formatDate(String, String) expects.
     */
    public static String format(long time, String pattern) {
        return PatchProxy.isSupport(new Object[]{time, pattern}, (Object)null, changeQuickRedirect, true, "34bc908c8181ca6128447d1060880a3f", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time, pattern}, (Object)null, changeQuickRedirect, true, "34bc908c8181ca6128447d1060880a3f", new Class[]{Long.TYPE, String.class}, String.class) : generateSimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * A new GMT+08:00 formatter is built for each call, so the output never depends on the
     * device's default zone.
     */
    public static String format(Date date, String pattern) {
        return PatchProxy.isSupport(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "f6158bdb993cc3c5ea162e479dd91fce", 4611686018427387904L, new Class[]{Date.class, String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "f6158bdb993cc3c5ea162e479dd91fce", new Class[]{Date.class, String.class}, String.class) : generateSimpleDateFormat(pattern).format(date);
    }

    /**
     * Gives the same text as format(date, F_DATE), but builds its own formatter instead of calling
     * that overload.
     */
    public static String formatDate(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "ccff227563f487f65e3ff9c8e678732f", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "ccff227563f487f65e3ff9c8e678732f", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatDateWithSlant(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "a9e120ce7779efc8d22162111ab0d840", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "a9e120ce7779efc8d22162111ab0d840", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("yyyy/MM/dd").format(date);
    }

    public static String formatTime(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "2a5748a47cf8acf0d6b43485bba5570d", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "2a5748a47cf8acf0d6b43485bba5570d", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("HH:mm:ss").format(date);
    }

    /**
     * Returns whatever formatDateTime(Date, String) returns for the minute-precision pattern,
     * including a result dispatched for that overload.
     */
    public static String formatDateTime(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "d88f2b9cc7f0a55c68dceea5797c1a86", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "d88f2b9cc7f0a55c68dceea5797c1a86", new Class[]{Date.class}, String.class) : formatDateTime(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(Date date, String pattern) {
        return PatchProxy.isSupport(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "132087f7f22030de5b100285073b47d0", 4611686018427387904L, new Class[]{Date.class, String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "132087f7f22030de5b100285073b47d0", new Class[]{Date.class, String.class}, String.class) : generateSimpleDateFormat(pattern).format(date);
    }

    public static String formatDateTimeWithSlant(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "e190c64da4991a7ea3a701d23fd1024c", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "e190c64da4991a7ea3a701d23fd1024c", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
    }

    /**
     * Returns the year as text; getYear returns the same field as an int.
     */
    public static String formatYear(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "c5fd3e6a3dc9151760c6c2e5ee0649cd", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "c5fd3e6a3dc9151760c6c2e5ee0649cd", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("yyyy").format(date);
    }

    /**
     * Returns two-digit text from 01 to 12, which is one more than the zero-based value getMonth
     * returns for the same instant.
     */
    public static String formatMonth(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "2a64716cfcc7ab188b26b4ec1ca216b8", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "2a64716cfcc7ab188b26b4ec1ca216b8", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("MM").format(date);
    }

    public static String formatDay(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "1230dc76e57a93376fc6ff2e4e855855", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "1230dc76e57a93376fc6ff2e4e855855", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("dd").format(date);
    }

    /**
     * HH is the 24-hour field, so the text reads 13:05 rather than 01:05.
     */
    public static String formatShortTime(Date date) {
        return PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, "26b18fc3bcf38463bb5be2fda575d419", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, "26b18fc3bcf38463bb5be2fda575d419", new Class[]{Date.class}, String.class) : generateSimpleDateFormat("HH:mm").format(date);
    }

    /**
     * The long goes straight to DateFormat.format(Object), which treats a Number as epoch
     * milliseconds, so the result matches formatDate(new Date(timeStamp)).
     */
    public static String formatDate(long timeStamp) {
        return PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "94d1f16eb990e257b824d0ff97bbd68a", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "94d1f16eb990e257b824d0ff97bbd68a", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy-MM-dd").format(timeStamp);
    }

    public static String formatDateWithSlant(long timeStamp) {
        return PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "45eb3a53bdf9ec46073892f0ad3abed8", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "45eb3a53bdf9ec46073892f0ad3abed8", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy/MM/dd").format(timeStamp);
    }

    /**
     * Produces the same yyyy-MM-dd text as formatDate(long). tick here is milliseconds, unlike the
     * seconds string taken by formatDate(String, String).
     */
    public static String formatTimestamp(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "f29f5b9b122ea4e23ed5c16d578dd127", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "f29f5b9b122ea4e23ed5c16d578dd127", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy-MM-dd").format(tick);
    }

    public static String formatTime(long time) {
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "3e9ef0d54412916a93f5ef21b980a7c3", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "3e9ef0d54412916a93f5ef21b980a7c3", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("HH:mm:ss").format(time);
    }

    /**
     * Prints milliseconds as a fourth colon-separated group, padded to three digits.
     */
    public static String formatMicroTime(long time) {
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "926efe330bfe3e23364c182abe01edab", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "926efe330bfe3e23364c182abe01edab", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("HH:mm:ss:SSS").format(time);
    }

    /**
     * Combines the date with the colon-separated millisecond time, so text from
     * formatFullMicroTime sorts in time order as plain strings within the four-digit-year range.
     */
    public static String formatFullMicroTime(long time) {
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "536851ea3a504b80dd956faf119da11d", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "536851ea3a504b80dd956faf119da11d", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(time);
    }

    /**
     * Returns the result of formatDateTime(long, String) with the minute-precision pattern.
     */
    public static String formatDateTime(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "efae58bc850cc96df65519d3a1dcd9e4", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "efae58bc850cc96df65519d3a1dcd9e4", new Class[]{Long.TYPE}, String.class) : formatDateTime(tick, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(long tick, String pattern) {
        return PatchProxy.isSupport(new Object[]{tick, pattern}, (Object)null, changeQuickRedirect, true, "d4ab9220ac3956306dae3ad406906cfc", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick, pattern}, (Object)null, changeQuickRedirect, true, "d4ab9220ac3956306dae3ad406906cfc", new Class[]{Long.TYPE, String.class}, String.class) : generateSimpleDateFormat(pattern).format(tick);
    }

    /**
     * Uses the slash pattern with minutes. Seconds are not shown, so two ticks in the same minute
     * produce identical text.
     */
    public static String formatDateTimeWithSlant(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "f5c20cb42b63a0129fac28fb156dd6a5", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "f5c20cb42b63a0129fac28fb156dd6a5", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy/MM/dd HH:mm").format(tick);
    }

    public static String formatYear(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "5d5ba403be7a5520d8e92e50ad131583", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "5d5ba403be7a5520d8e92e50ad131583", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("yyyy").format(tick);
    }

    public static String formatMonth(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "db5fb7267ddcfe9cad05f098a6cdf6ad", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "db5fb7267ddcfe9cad05f098a6cdf6ad", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("MM").format(tick);
    }

    public static String formatDay(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "de1397865c63b67df72edc97fa715e8c", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "de1397865c63b67df72edc97fa715e8c", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("dd").format(tick);
    }

    /**
     * getHourMinute forwards here, so both give the same text.
     */
    public static String formatShortTime(long tick) {
        return PatchProxy.isSupport(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "75dcd8ff1241813a20d5fb289a10c9e8", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{tick}, (Object)null, changeQuickRedirect, true, "75dcd8ff1241813a20d5fb289a10c9e8", new Class[]{Long.TYPE}, String.class) : generateSimpleDateFormat("HH:mm").format(tick);
    }

    /**
     * Compares YEAR and DAY_OF_YEAR. Each calendar is read in its own time
     * zone, so two calendars set to different zones can disagree for the same instant.
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        // Neither calendar is modified. Unlike isSameDate, this compares day-of-year, and it does
        // not force GMT+08:00; it uses whatever zone each calendar already carries.
        return PatchProxy.isSupport(new Object[]{day1, day2}, (Object)null, changeQuickRedirect, true, "1439f47db800cda06adca5ea4adc89d2", 4611686018427387904L, new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{day1, day2}, (Object)null, changeQuickRedirect, true, "1439f47db800cda06adca5ea4adc89d2", new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE) : day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) && day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares YEAR, MONTH and DAY_OF_MONTH, with both dates read in GMT+08:00.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        if (PatchProxy.isSupport(new Object[]{date1, date2}, (Object)null, changeQuickRedirect, true, "190ccb57114f574fd6e98f290b10dcc8", 4611686018427387904L, new Class[]{Date.class, Date.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{date1, date2}, (Object)null, changeQuickRedirect, true, "190ccb57114f574fd6e98f290b10dcc8", new Class[]{Date.class, Date.class}, Boolean.TYPE);
        } else {
            // Two separate calendars are needed because each holds its own instant; reusing one
            // would overwrite date1's fields before the comparison. Example: 15:30 and 16:30 UTC
            // on one UTC day are 23:30 and 00:30 of the next day in GMT+08:00, so the result is
            // false.
            Calendar calendar1 = generateCalendar();
            calendar1.setTime(date1);
            Calendar calendar2 = generateCalendar();
            calendar2.setTime(date2);
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Returns true for any earlier year, or for the same year when the day-of-year is not after
     * today's, so today itself counts as true. Today is read from the device clock on each call.
     */
    public static boolean isBeforeToday(Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, (Object)null, changeQuickRedirect, true, "83a513c8cb15718358701732c44a5ec2", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{calendar}, (Object)null, changeQuickRedirect, true, "83a513c8cb15718358701732c44a5ec2", new Class[]{Calendar.class}, Boolean.TYPE);
        } else {
            // This changes the zone of the caller's own calendar object, and the change stays
            // after the method returns. The instant it holds is unchanged; only the fields read
            // below are recomputed in GMT+08:00.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Calendar today = generateCalendar();
            // A different year or a later day-of-year lands in this branch, where only an earlier
            // year returns true. With today at day 100, day 101 of the same year gives false, and
            // day 300 of the previous year gives true.
            if (calendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) || calendar.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR)) {
                if (calendar.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
                    return true;
                }

                return false;
            }

            // Reached only for the same year with a day-of-year at or before today's.
            return true;
        }
    }

    public static boolean isToday(long time) {
        // time is epoch milliseconds, compared with the synced clock from getTime, both read in
        // GMT+08:00. One millisecond before today's GMT+08:00 midnight already returns false.
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "d0019a53ff1fdcee4ba5a94cf83a7cc8", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "d0019a53ff1fdcee4ba5a94cf83a7cc8", new Class[]{Long.TYPE}, Boolean.TYPE) : isSameDate(new Date(time), new Date(getTime()));
    }

    public static String getHourMinute(long timeStamp) {
        return PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "2a794adf02bf48cfc17d0ca921463df5", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "2a794adf02bf48cfc17d0ca921463df5", new Class[]{Long.TYPE}, String.class) : formatShortTime(timeStamp);
    }

    public static String getDateMinute(long timeStamp) {
        // Joins month, day and short time in the shape MM-dd HH:mm. Each part builds its own
        // formatter, so one call creates three. The arguments are already strings, so
        // MessageFormat inserts them without number formatting.
        return PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "f2379c6c65fe7b2df6beddbe4f112922", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "f2379c6c65fe7b2df6beddbe4f112922", new Class[]{Long.TYPE}, String.class) : MessageFormat.format("{0}-{1} {2}", formatMonth(timeStamp), formatDay(timeStamp), formatShortTime(timeStamp));
    }

    public static Date parse(String date, String pattern) throws ParseException {
        // The text is read as GMT+08:00. The formatter keeps SimpleDateFormat's default lenient
        // mode, so out-of-range fields roll over instead of failing; for example, month 13 moves
        // into the next year. Parsing may also stop before the end of the text, and any failure
        // reaches the caller as ParseException.
        return PatchProxy.isSupport(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "ce9845fb706f3525ca51804f2ea4d9cd", 4611686018427387904L, new Class[]{String.class, String.class}, Date.class) ? (Date)PatchProxy.accessDispatch(new Object[]{date, pattern}, (Object)null, changeQuickRedirect, true, "ce9845fb706f3525ca51804f2ea4d9cd", new Class[]{String.class, String.class}, Date.class) : generateSimpleDateFormat(pattern).parse(date);
    }

    public static String format(String text, String start, String end) {
        // Picks start unless it is null, empty or "0", in which case it picks end. Every single
        // space in the picked value becomes two spaces, and the result is appended to text.
        // Example: text "T", start "0" and end "a b" give "Ta  b".
        return PatchProxy.isSupport(new Object[]{text, start, end}, (Object)null, changeQuickRedirect, true, "83bff43657c1de077f691121411b4284", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{text, start, end}, (Object)null, changeQuickRedirect, true, "83bff43657c1de077f691121411b4284", new Class[]{String.class, String.class, String.class}, String.class) : text + (start == null || start.length() == 0 || "0".equals(start) ? end : start).replace(" ", "  ");
    }

    public static long getTime() {
        if (PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "e8ca03e47c8feefea029de5eb2abb2f0", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "e8ca03e47c8feefea029de5eb2abb2f0", new Class[0], Long.TYPE);
        } else {
            // Adds the sync offset to the device clock. Going through CALENDAR returns the same
            // millisecond value that was set, so the result is that sum: a device clock of 1 000
            // 000 with synTime 5000 gives 1 005 000.
            CALENDAR.setTimeInMillis(System.currentTimeMillis() + synTime);
            return CALENDAR.getTimeInMillis();
        }
    }

    public static int getYear(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "41b4aab7a35c467883389f6003fdfa0f", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "41b4aab7a35c467883389f6003fdfa0f", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // Builds a fresh GMT+08:00 calendar per call, so the year can differ from the UTC year
            // near midnight on the year boundary.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.YEAR);
        }
    }

    public static int getMonth(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "67cb9bb110435e778afc84bb5de25c1f", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "67cb9bb110435e778afc84bb5de25c1f", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // MONTH is zero-based, running from 0 for the first month to 11 for the last, unlike
            // the 01 to 12 text from formatMonth.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.MONTH);
        }
    }

    public static int getDay(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "06ced22860e4d0d8f91e102d174a6487", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "06ced22860e4d0d8f91e102d174a6487", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // DAY_OF_MONTH starts at 1.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Returns HOUR_OF_DAY, in the range 0 to 23.
     */
    public static int getHours(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "75028945ab2db55b198fc5d1adc00cb1", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "75028945ab2db55b198fc5d1adc00cb1", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // Read in GMT+08:00, so the epoch instant 0 gives 8.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.HOUR_OF_DAY);
        }
    }

    public static int getMinutes(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "9b1869c3cff8bee35fac1bf5d6103d5a", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "9b1869c3cff8bee35fac1bf5d6103d5a", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // MINUTE ranges from 0 to 59; whole-hour offsets such as GMT+08:00 leave it the same
            // as in UTC.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.MINUTE);
        }
    }

    public static int getSeconds(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "f73281aa5cf437c480bdecf18881c142", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "f73281aa5cf437c480bdecf18881c142", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // SECOND ranges from 0 to 59, and the milliseconds are discarded.
            Calendar c = generateCalendar();
            c.setTimeInMillis(timeStamp);
            return c.get(Calendar.SECOND);
        }
    }

    public static long getTodayStartTime() {
        // Returns midnight of the synced today, in GMT+08:00, by passing getTime to
        // getSomeDayStartTime.
        return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "14777e1d06a981a6d2eb374ed3ad7c48", 4611686018427387904L, new Class[0], Long.TYPE) ? (Long)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "14777e1d06a981a6d2eb374ed3ad7c48", new Class[0], Long.TYPE) : getSomeDayStartTime(getTime());
    }

    public static long getSomeDayStartTime(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "27d3b679645a4bc93aa5c99ec924f728", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "27d3b679645a4bc93aa5c99ec924f728", new Class[]{Long.TYPE}, Long.TYPE);
        } else {
            // Clears every field below the day, which lands on 00:00:00.000 GMT+08:00 of the same
            // calendar day. timeStamp 0, which is 08:00 in that zone, returns -28 800 000, eight
            // hours earlier.
            Calendar startDate = generateCalendar();
            startDate.setTimeInMillis(timeStamp);
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            return startDate.getTimeInMillis();
        }
    }

    public static long getTodayEndTime() {
        // Returns the last millisecond of the synced today, in GMT+08:00.
        return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "f1ea0b0eddde7f45d48366700755e0ed", 4611686018427387904L, new Class[0], Long.TYPE) ? (Long)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "f1ea0b0eddde7f45d48366700755e0ed", new Class[0], Long.TYPE) : getSomeDayEndTime(getTime());
    }

    public static long getSomeDayEndTime(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "a15a19ab6dc65463fc88e1b6b8dad6da", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "a15a19ab6dc65463fc88e1b6b8dad6da", new Class[]{Long.TYPE}, Long.TYPE);
        } else {
            // GMT+08:00 has no daylight saving, so the result is always the same day's start plus
            // 86 399 999 ms. timeStamp 0 gives 57 599 999.
            Calendar endDate = generateCalendar();
            endDate.setTimeInMillis(timeStamp);
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
            endDate.set(Calendar.MILLISECOND, 999);
            return endDate.getTimeInMillis();
        }
    }

    public static void syncDate(long time) {
        if (PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "fc91c92d167a97386ac4759331039cf9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "fc91c92d167a97386ac4759331039cf9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Stores the gap rather than the time itself, so getTime keeps advancing with the
            // device clock afterwards. time must be epoch milliseconds. Each call replaces the
            // previous offset: a device clock of 1 000 000 with time 1 005 000 stores 5000.
            synTime = time - System.currentTimeMillis();
        }
    }

    public static boolean isTime(String time) {
        // True only when StringUtils.isEmpty reports false and StringUtils.isDigitsOnly reports
        // true, so a sign or decimal point makes it false.
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "5e086c04721665d1819531be5214569d", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "5e086c04721665d1819531be5214569d", new Class[]{String.class}, Boolean.TYPE) : !StringUtils.isEmpty(time) && StringUtils.isDigitsOnly(time);
    }

    public static long getDayByOffset(int offset) {
        // Shifts today's end by whole days of 86 400 000 ms in long arithmetic. Offset 0 equals
        // getTodayEndTime(), and -1 gives the last millisecond of yesterday.
        return PatchProxy.isSupport(new Object[]{offset}, (Object)null, changeQuickRedirect, true, "22e2661268dd023c458841b43de1866d", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE) ? (Long)PatchProxy.accessDispatch(new Object[]{offset}, (Object)null, changeQuickRedirect, true, "22e2661268dd023c458841b43de1866d", new Class[]{Integer.TYPE}, Long.TYPE) : getTodayEndTime() + (long)offset * 24L * 60L * 60L * 1000L;
    }

    public static long getTheDayStartTime(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "8b1f6ded5885a2ccbddafbce5546deca", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "8b1f6ded5885a2ccbddafbce5546deca", new Class[]{Long.TYPE}, Long.TYPE);
        } else {
            // Same steps and result as getSomeDayStartTime, but written separately, so a change to
            // one is not picked up by the other.
            Calendar startDate = generateCalendar();
            startDate.setTimeInMillis(timeStamp);
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            return startDate.getTimeInMillis();
        }
    }

    public static long getTheDayEndTime(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "a421e4fb0704ae4f7b73f4fb7e574708", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{timeStamp}, (Object)null, changeQuickRedirect, true, "a421e4fb0704ae4f7b73f4fb7e574708", new Class[]{Long.TYPE}, Long.TYPE);
        } else {
            // Same steps and result as getSomeDayEndTime, kept as a separate copy.
            Calendar startDate = generateCalendar();
            startDate.setTimeInMillis(timeStamp);
            startDate.set(Calendar.HOUR_OF_DAY, 23);
            startDate.set(Calendar.MINUTE, 59);
            startDate.set(Calendar.SECOND, 59);
            startDate.set(Calendar.MILLISECOND, 999);
            return startDate.getTimeInMillis();
        }
    }

    /**
     * Returns DAY_OF_WEEK, in the range 1 for Sunday to 7 for Saturday, not 0 to 6.
     */
    public static int getWeek(long time) {
        if (PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "e9fdf3d0f184e8b07c657e5861bdd162", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "e9fdf3d0f184e8b07c657e5861bdd162", new Class[]{Long.TYPE}, Integer.TYPE);
        } else {
            // Read in GMT+08:00, so an instant late in a UTC day can already fall on the next
            // weekday here.
            Calendar calendar = generateCalendar();
            calendar.setTimeInMillis(time);
            return calendar.get(Calendar.DAY_OF_WEEK);
        }
    }

    public static String timeToString(long startTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, (Object)null, changeQuickRedirect, true, "74aae1fda1cd15c328da1d82e3d33fbb", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{startTime, endTime}, (Object)null, changeQuickRedirect, true, "74aae1fda1cd15c328da1d82e3d33fbb", new Class[]{Long.TYPE, Long.TYPE}, String.class);
        } else if (endTime < startTime) {
            return "0分";
        } else {
            // The integer divisions drop seconds and milliseconds rather than rounding. Example:
            // diff 90 061 000 is 1 day (86 400 000) with 3 661 000 left. That is 1 hour (3 600
            // 000) plus 61 000, which is 1 minute, giving 1天1时1分.
            long diff = endTime - startTime;
            long day = diff / 86400000L;
            long hour = diff % 86400000L / 3600000L;
            long min = diff % 86400000L % 3600000L / 60000L;
            // Once there is at least one day, hour and minute are printed even when zero, so
            // exactly two days gives 2天0时0分. MessageFormat formats these longs as numbers in the
            // default locale, which can add grouping separators at 1000 or more.
            if (day != 0L) {
                return MessageFormat.format("{0}天{1}时{2}分", day, hour, min);
            } else {
                // Under a day, a zero hour drops the hour part, so 45 minutes gives 45分.
                return hour != 0L ? MessageFormat.format("{0}时{1}分", hour, min) : MessageFormat.format("{0}分", min);
            }
        }
    }

    public static String timeToNumberString(long startTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, (Object)null, changeQuickRedirect, true, "04bf48fdfde62f8760ed5c8210254ba2", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{startTime, endTime}, (Object)null, changeQuickRedirect, true, "04bf48fdfde62f8760ed5c8210254ba2", new Class[]{Long.TYPE, Long.TYPE}, String.class);
        } else if (endTime < startTime) {
            // A reversed range returns the same 0分 text as timeToString, not a value in the HH:mm
            // shape.
            return "0分";
        } else {
            long diff = endTime - startTime;
            long day = diff / 86400000L;
            long hour = diff % 86400000L / 3600000L;
            // Uses the same breakdown as timeToString; seconds are dropped, never rounded.
            long min = diff % 86400000L % 3600000L / 60000L;
            if (day != 0L) {
                // Days fold into hours, so the hour part can pass 24 and grow past two digits. The
                // 90 061 000 ms example gives 25:01.
                return String.format(Locale.CHINA, "%02d:%02d", day * 24L + hour, min);
            } else {
                // %02d pads each value to at least two digits, so 30 minutes gives 00:30.
                return hour != 0L ? String.format(Locale.CHINA, "%02d:%02d", hour, min) : String.format(Locale.CHINA, "00:%02d", min);
            }
        }
    }

    public static String timeFromNowToString(long time) {
        // time is the start and the synced now is the end, so a time in the future returns 0分.
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "bdf00454007b8a057472bf6bfc0f9ec2", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "bdf00454007b8a057472bf6bfc0f9ec2", new Class[]{Long.TYPE}, String.class) : timeToString(time, getTime());
    }

    public static String timeFromNowToNumberString(long time) {
        // Same ordering as timeFromNowToString, so a future time gives the non-numeric 0分.
        return PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "f600471dd0b16e3a2840b1c7f24b67ef", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "f600471dd0b16e3a2840b1c7f24b67ef", new Class[]{Long.TYPE}, String.class) : timeToNumberString(time, getTime());
    }

    public static Long getTimeStampByString(String date, SimpleDateFormat format) {
        if (PatchProxy.isSupport(new Object[]{date, format}, (Object)null, changeQuickRedirect, true, "f58460f4f8242b67c2f2e85a2dba5b60", 4611686018427387904L, new Class[]{String.class, SimpleDateFormat.class}, Long.class)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{date, format}, (Object)null, changeQuickRedirect, true, "f58460f4f8242b67c2f2e85a2dba5b60", new Class[]{String.class, SimpleDateFormat.class}, Long.class);
        } else {
            // Stays 0 when parsing fails, so a return of 0 cannot be told apart from text that
            // parses to the epoch.
            long timeStampTemp = 0L;

            try {
                // Changes the zone of the caller's formatter object, and that change remains after
                // return.
                format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                timeStampTemp = format.parse(date).getTime();
            } catch (ParseException e) {
                // Only ParseException is caught. It is printed, and the method still returns 0.
                e.printStackTrace();
            }

            return timeStampTemp;
        }
    }

    public static long getDayStartByOffset(int offset) {
        // Moves today's synced midnight by whole days: offset 1 gives tomorrow's 00:00:00.000, and
        // -1 gives yesterday's.
        return PatchProxy.isSupport(new Object[]{offset}, (Object)null, changeQuickRedirect, true, "fe6efb94bea494f3157a26bd4de04fb5", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE) ? (Long)PatchProxy.accessDispatch(new Object[]{offset}, (Object)null, changeQuickRedirect, true, "fe6efb94bea494f3157a26bd4de04fb5", new Class[]{Integer.TYPE}, Long.TYPE) : getTodayStartTime() + (long)offset * 86400000L;
    }

    public static SimpleDateFormat generateSimpleDateFormat(String pattern) {
        if (PatchProxy.isSupport(new Object[]{pattern}, (Object)null, changeQuickRedirect, true, "aee1bd9b872dde209956e0b7e2196a6b", 4611686018427387904L, new Class[]{String.class}, SimpleDateFormat.class)) {
            return (SimpleDateFormat)PatchProxy.accessDispatch(new Object[]{pattern}, (Object)null, changeQuickRedirect, true, "aee1bd9b872dde209956e0b7e2196a6b", new Class[]{String.class}, SimpleDateFormat.class);
        } else {
            // Builds a new formatter per call, so no formatter object is shared between calls or
            // threads. The formatting methods and parse all go through here. The constructor
            // rejects an invalid pattern with IllegalArgumentException.
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return f;
        }
    }

    public static Calendar generateCalendar() {
        if (PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "4db018b9ab89155b4098476ea6057071", 4611686018427387904L, new Class[0], Calendar.class)) {
            return (Calendar)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "4db018b9ab89155b4098476ea6057071", new Class[0], Calendar.class);
        } else {
            // Calendar.getInstance starts at the current device time, not getTime. Setting the
            // zone afterwards keeps that instant and only changes how fields are read; callers
            // that need another instant replace it with setTime or setTimeInMillis.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return calendar;
        }
    }

    static {
        // Runs once when the class loads and fills the shared fields; getTime needs CALENDAR to be
        // set here before its first call.
        if (PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "e26bf77529f5083f23d2dc0ec509063c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "e26bf77529f5083f23d2dc0ec509063c", new Class[0], Void.TYPE);
        } else {
            TODAY = generateCalendar();
            TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");
            CALENDAR = Calendar.getInstance(TIME_ZONE, Locale.CHINA);
            synTime = 0L;
        }

    }
}
