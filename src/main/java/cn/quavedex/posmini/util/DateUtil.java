/*
 * Static helpers that convert between millisecond timestamps, Date objects and formatted date
 * strings, find the start and end of the current local day, shift a day by a number of days, split
 * a duration into days, hours, minutes and seconds, and debounce clicks. Each method first asks
 * PatchProxy.isSupport about the changeQuickRedirect hook and, when it reports support, returns
 * the result of PatchProxy.accessDispatch instead of running its own body. Each formatting or
 * parsing call builds a new SimpleDateFormat, which uses the default locale and time zone, so no
 * formatter is shared between calls. Apart from the hook, the only mutable shared state is
 * lastClickTime, which filter() reads and writes.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期工具类
 */

public class DateUtil {

    /**
     * Hook handed to every PatchProxy.isSupport and accessDispatch call in this class; PatchProxy
     * decides from it whether a method body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SimpleDateFormat patterns. The one-argument millisecondsFormatDateStr uses yyyy_MM_dd as its
     * default and getCurrentHMSTime uses HH_mm_ss; the other methods write out their literal
     * patterns instead of referring to these constants.
     */
    public static final String yyyyYearMMMonthddDay = "yyyy年MM月dd日";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String HH_mm_ss = "HH:mm:ss";

    /**
     * Runs nothing beyond the patch check, because every member of the class is static.
     */
    public DateUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f6d073effe1daba7a217300f2e1159", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f6d073effe1daba7a217300f2e1159", new Class[0], void.class);
        }
    }

    /**
     * 毫秒时间戳转换字符串
     *
     * @param ms 毫秒级时间戳
     *
     * @return 字符串，如 2016-07-08
     */
    public static String millisecondsFormatDateStr(long ms) {
        if (PatchProxy.isSupport(new Object[]{new Long(ms)}, null, changeQuickRedirect, true, "d765ca2b131693d78ba19d673b5ee328", 4611686018427387904L, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(ms)}, null, changeQuickRedirect, true, "d765ca2b131693d78ba19d673b5ee328", new Class[]{long.class}, String.class);
        }
        // Zero counts as "no timestamp" and gives an empty string, not the epoch date. The
        // two-argument overload repeats this check, so a zero passed to either one gives an empty
        // string.
        if (ms == 0)
            return "";
        return millisecondsFormatDateStr(ms, yyyy_MM_dd);
    }

    /**
     * 日期字符串转换为毫秒时间戳
     *
     * @param ms  日期字符串
     * @param pattern 格式
     *  yyyy_MM_dd_HH_mm_ss; yyyy_MM_dd; HH_mm_ss
     * @return 毫秒级时间戳，解析失败返回0
     */
    public static long dateStrFormatMilliseconds(String ms, String pattern) {
        if (PatchProxy.isSupport(new Object[]{ms, pattern}, null, changeQuickRedirect, true, "dba0c523b1c1bef325151ae05e5d6968", 4611686018427387904L, new Class[]{String.class, String.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{ms, pattern}, null, changeQuickRedirect, true, "dba0c523b1c1bef325151ae05e5d6968", new Class[]{String.class, String.class}, long.class);
        }
        // The pattern is compiled outside the try. A null or malformed pattern therefore throws
        // from this constructor straight to the caller, and only parse failures are turned into 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            // DateFormat is lenient by default, so out-of-range fields roll over: month 13 with
            // yyyy-MM-dd parses as January of the next year. Parsing starts at the beginning of
            // the string and may not use all of it.
            return simpleDateFormat.parse(ms).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 is the failure value. It is also the value the formatting methods treat as "no
            // timestamp", so a failed parse formats back to an empty string.
            return 0;
        }
    }

    /**
     * 毫秒时间戳转换字符串(包含时分秒)
     *
     * @param ms  毫秒级时间戳
     * @param pattern 格式
     * */
    public static String millisecondsFormatDateStr(long ms, String pattern) {
        if (PatchProxy.isSupport(new Object[]{new Long(ms), pattern}, null, changeQuickRedirect, true, "36d0fac0f93f30cef19c47fee8f34b6f", 4611686018427387904L, new Class[]{long.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(ms), pattern}, null, changeQuickRedirect, true, "36d0fac0f93f30cef19c47fee8f34b6f", new Class[]{long.class, String.class}, String.class);
        }
        if (ms == 0)
            return "";

        Date date = new Date(ms);
        SimpleDateFormat sdf;
        // Unlike the parser, this method builds the formatter inside the try. A bad pattern is
        // only logged, and the method falls through to the empty string below.
        try {
            sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 毫秒数转换为，天，小时，分钟，秒
     *
     * @param millSeconds 毫秒
     *
     * @return 长度为4的long[] 0日, 1时, 2分, 3秒
     */
    public static long[] getStringFromMillisSeconds(long millSeconds) {

        if (PatchProxy.isSupport(new Object[]{new Long(millSeconds)}, null, changeQuickRedirect, true, "79d2a6abb47b1a4f6c211d92dca29055", 4611686018427387904L, new Class[]{long.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{new Long(millSeconds)}, null, changeQuickRedirect, true, "79d2a6abb47b1a4f6c211d92dca29055", new Class[]{long.class}, long[].class);
        }

        // Worked example: 90061000 ms gives 1 day (86400000 ms), leaving 3661000 ms. That is 1
        // hour, leaving 61000 ms, then 1 minute, leaving 1000 ms, then 1 second, so the result is
        // [1, 1, 1, 1]. Milliseconds under one second are dropped. Java division truncates toward
        // zero, so a negative input gives parts that are zero or negative.
        long days = millSeconds / 1000 / 60 / 60 / 24;
        // Each step subtracts what the larger unit already counted, so the next division sees only
        // the remainder. days is a long, so the product is computed in long arithmetic.
        millSeconds = millSeconds - days * 24 * 60 * 60 * 1000;
        long hours = millSeconds / 1000 / 60 / 60;
        millSeconds = millSeconds - hours * 60 * 60 * 1000;
        long minutes = millSeconds / 1000 / 60;
        millSeconds = millSeconds - minutes * 60 * 1000;
        long second = millSeconds / 1000;

        long[] longs = new long[4];
        longs[0] = days;
        longs[1] = hours;
        longs[2] = minutes;
        longs[3] = second;
        return longs;
    }

    /**
     * 对日期加或者减天数
     * 正数表示之后，负数表示之前
     *
     * @param date 日期
     * @param day  天数
     *
     * @return 日期
     */
    public static Date addDate(Date date, int day) {
        if (PatchProxy.isSupport(new Object[]{date, new Integer(day)}, null, changeQuickRedirect, true, "e1132400197d944848b24fe13e54b41e", 4611686018427387904L, new Class[]{Date.class, int.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{date, new Integer(day)}, null, changeQuickRedirect, true, "e1132400197d944848b24fe13e54b41e", new Class[]{Date.class, int.class}, Date.class);
        }
        // Uses the default time zone. Adding to DAY_OF_MONTH carries into the next month or year,
        // so the last day of a month plus 1 becomes the first of the next, and the time of day is
        // kept. The result comes from cal.getTime(), so the caller's Date is left unchanged.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, day);
        return cal.getTime();
    }

    /**
     * 时间转换为时间字符串
     *
     * @param time 系统时间
     */
    public static String timeToDateStr(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "0879a23d94ad67cd8ab535df2ffcf0d6", 4611686018427387904L, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "0879a23d94ad67cd8ab535df2ffcf0d6", new Class[]{long.class}, String.class);
        }
        // Unlike millisecondsFormatDateStr, 0 is not treated specially here: it formats as the
        // epoch in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = format.format(new Date(time));
        return dateStr;
    }

    /**
     * 时间转换为时间字符串，日期与时分秒之间换行
     */
    public static String timeToDateStrLin(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "c653e2968eac4e965cfe63968e087173", 4611686018427387904L, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "c653e2968eac4e965cfe63968e087173", new Class[]{long.class}, String.class);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = format.format(new Date(time));
        // The yyyy-MM-dd HH:mm:ss output holds one space, between the date and the time. The split
        // therefore gives two parts, and the space becomes a line break, as in "date\ntime".
        String[] split = dateStr.split(" ");
        if (split != null && split.length == 2) {
            dateStr = split[0] + "\n" + split[1];
        }
        return dateStr;
    }

    /**
     * 时间字符串转换为毫秒时间戳
     */
    public static long DateToTime(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, "e6a1ac3a7fe7571b3c138d6722a61354", 4611686018427387904L, new Class[]{String.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, "e6a1ac3a7fe7571b3c138d6722a61354", new Class[]{String.class}, long.class);
        }
        // Parses like dateStrFormatMilliseconds with the full pattern, but also prints the parsed
        // value to standard output. A string with only a date and no time part fails to parse, so
        // the method returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(time);
            System.out.print("Format To times:" + date.getTime());
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获得当前时间（年月日时分秒）
     *
     * @return String 当前时间
     */
    public static String getCurrentTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c1f5efe661941acf21d9fc90bf25469b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c1f5efe661941acf21d9fc90bf25469b", new Class[0], String.class);
        }
        // Each getCurrent* method reads System.currentTimeMillis() when called. Two calls in a row
        // can therefore fall on different sides of a second or of midnight and give values that
        // don't match.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateStr = formatter.format(curDate);
        return dateStr;
    }

    /**
     * 获得当前时间（年月日）
     *
     * @return String 当前时间
     */
    public static String getCurrentYMDTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4ad361d81944c6dbb7373c6014a34bd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4ad361d81944c6dbb7373c6014a34bd", new Class[0], String.class);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateStr = formatter.format(curDate);
        return dateStr;
    }

    /**
     * 获取当前的时间  时分秒
     *
     * @return String 当前时间
     */
    public static String getCurrentHMSTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "30ae345a911bfe5efa585d1c2b569821", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "30ae345a911bfe5efa585d1c2b569821", new Class[0], String.class);
        }
        SimpleDateFormat formatter = new SimpleDateFormat(HH_mm_ss);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateStr = formatter.format(curDate);
        return dateStr;
    }

    /**
     * Time of the last accepted click, shared by every caller of filter(). Because it starts at 0,
     * the first call passes the interval test.
     */
    public static long lastClickTime = 0;
    public static final long INTERVAL = 500L;//500毫秒

    /**
     * 点击过滤
     *
     * @return boolean
     */
    public static boolean filter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13596e65b369f1692aa01af563481737", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13596e65b369f1692aa01af563481737", new Class[0], boolean.class);
        }
        long currTm = System.currentTimeMillis();
        // The test is strictly greater than, so a click exactly 500 ms after the last accepted one
        // is still rejected. A rejected click leaves lastClickTime unchanged, so the window runs
        // from the last accepted click. For example, clicks at t=1000, 1300 and 1501 give
        // accepted, rejected, accepted.
        if (currTm - lastClickTime > INTERVAL) {
            // The clock is read again here rather than reusing currTm, so the stored value can be
            // slightly later than the one just compared.
            lastClickTime = System.currentTimeMillis();//赋值给上次点击按钮的时间
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前时间的开始时间
     *
     * @return long
     */
    public static long getStartTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ff03225cfad7cc67081915ed467ce5f", 4611686018427387904L, new Class[0], long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ff03225cfad7cc67081915ed467ce5f", new Class[0], long.class);
        }
        // Keeps the current local date in the default time zone and sets the hour, minute and
        // second fields to zero.
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        return todayStart.getTime().getTime();
    }

    /**
     * 获取当前时间的结束时间
     *
     * @return long
     */
    public static long getEndTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e61bb6cd85347b4e7fac0f588ef52e26", 4611686018427387904L, new Class[0], long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e61bb6cd85347b4e7fac0f588ef52e26", new Class[0], long.class);
        }
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTime(new Date());
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        // Moves to 00:00:00 of the next day, then steps back one second, landing on 23:59:59 of
        // the current day. The day carry is handled by Calendar, including month and year ends.
        todayEnd.add(Calendar.DATE, 1);//日期加1天
        todayEnd.add(Calendar.SECOND, -1);//日期减一秒
        return todayEnd.getTime().getTime();
    }

    /**
     * 获取距离当前时间 n 天的时间
     *
     * @param time n天
     *
     * @return data
     */
    public static long getBeforeOrAfterTime(int time) {
        if (PatchProxy.isSupport(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, "8a8d65fd427b3994722ea7c51e31a298", 4611686018427387904L, new Class[]{int.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, "8a8d65fd427b3994722ea7c51e31a298", new Class[]{int.class}, long.class);
        }
        // Shifts the current date by time days first and clears hour, minute and second
        // afterwards, so the result is the start of that day. For example, 0 gives the start of
        // today, -1 the start of yesterday and 1 the start of tomorrow.
        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 标准日期 如当前时间是8:00 AM 点单时间是7:40 AM  那么点单的标准时间为20 即过了20分钟
     *
     * @param orderTime 下单时间
     */
    public static long getStandardDate(long orderTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderTime)}, null, changeQuickRedirect, true, "2ec7b0c64315b47a1fb961e72bd293f7", 4611686018427387904L, new Class[]{long.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{new Long(orderTime)}, null, changeQuickRedirect, true, "2ec7b0c64315b47a1fb961e72bd293f7", new Class[]{long.class}, long.class);
        }
        StringBuffer date = new StringBuffer();
        // Elapsed milliseconds since orderTime. The value is first divided by 60 as a long, then
        // by 1000.0F, and rounded up to whole minutes. For example, 1200000 ms gives 20000, then
        // 20.0, so 20. 1201000 ms gives 20016, then 20.016, so 21.
        long currtime = System.currentTimeMillis() - orderTime;
        double second = Math.ceil(currtime / 1000);
        double minute = Math.ceil(currtime / 60 / 1000.0F);
        // Results above 999 minutes are clamped to 999. An orderTime in the future makes the
        // elapsed time negative, and ceil rounds such a value toward zero: -30000 ms gives -0.5,
        // which becomes 0, while -90000 ms gives -1.
        if (minute > 999) {
            minute = 999L;
        }
        return (long) minute;
    }

}
