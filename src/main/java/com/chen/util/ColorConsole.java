/*
 * Writes one colored console line per log record: time, level, thread info, tag, then the message.
 * Each thread keeps its own Ansi buffer and date formatter in ThreadLocals, so no locking is
 * needed. calc measures how far the thread info and the tag fall short of target widths, counting
 * single-byte and other characters apart. printBlank and calcAdd then turn those gaps into ASCII
 * and full-width spaces so the message column lines up.
 */
package com.chen.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ColorConsole {
    private static final String TAG = "ColorConsole";
    private static final boolean DEBUG = false;
    private static final String BLANK = "                                                    ";
    /**
     * Full-width spaces, used to pad for the characters above 255 that calc counts separately.
     */
    private static final String CN_BLANK = "　　　　　　　　　　　　　　　　　　　　";
    private final ThreadLocal<Ansi> localAnsi = new ThreadLocal<>();
    private final ThreadLocal<DateFormat> mLogDateFormat = new ThreadLocal<>();

    /**
     * Target widths for thread info and tag, kept separately for characters up to 255 and for the
     * rest.
     */
    private int minThreadInfoLen = 21;
    private int minThreadInfoLenCn = 8;
    private int minTagLen = 25;
    private int minTagLenCn = 5;

    public ColorConsole(){

    }

    public void logToConsole(long time, String threadName, long threadId, int type, String tag, String msg){
        if(StringFormat.isEmpty(tag)){
            tag = "pos";
        }
        Ansi ansi = localAnsi.get();
        if(ansi == null){
            ansi = Ansi.ansi(2048);
            localAnsi.set(ansi);
        }else{
            ansi.clear();
        }
        DateFormat logDateFormat = mLogDateFormat.get();
        if(logDateFormat == null){
            // Times print as hours to milliseconds in the GMT+08:00 zone, whatever the machine's
            // zone.
            logDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA);
            logDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            mLogDateFormat.set(logDateFormat);
        }

        setFont(type, ansi);
        ansi.a(logDateFormat.format(new Date(time)));
        ansi.a(" ");

        ansi.a(getLevelStr(type)).a("  ");

        ansi.fgBrightCyan();
        // calc example: thread info "1(main) " has 8 single-byte characters, giving gaps {21-8,
        // 8-0} = {13, 8}; tag "pos" gives {22, 5}.
        String threadInfo = threadId + "(" + threadName +") ";
        int[] threadInfoGap = calc(threadInfo, minThreadInfoLen,minThreadInfoLenCn);
        int[] tagGap = calc(tag, minTagLen,minTagLenCn);

        // 先不管中英文，一起填充总共需要的空间
        ansi.a(threadInfo);
        printBlank(ansi, threadInfoGap[0], tagGap[0], true,BLANK);
        printBlank(ansi, threadInfoGap[1], tagGap[1], true,CN_BLANK);
        ansi.fgGreen();
        printBlank(ansi, threadInfoGap[1], tagGap[1], false,CN_BLANK);
        ansi.a(tag);
        printBlank(ansi, threadInfoGap[0], tagGap[0], false,BLANK);

        setFont(type, ansi);

        ansi.a(": ").reset().a(msg);

        System.out.println(ansi);
    }


    /**
     * Appends a prefix of blank whose length is calcAdd's result, capped at the blank string's
     * length; zero or negative appends nothing.
     */
    private void printBlank(Ansi ansi, int threadInfo,int tag,boolean beforeTag,String blank){
        int add = calcAdd(threadInfo,tag,beforeTag);
        if(add > 0){
            ansi.a(blank,0,Math.min(add,blank.length()));
        }
    }

    /**
     * With both gaps non-negative, the padding before the tag is the thread gap and the padding
     * after it is the tag gap. An overlong one borrows from the other: thread gap -3 and tag gap
     * 22 give 0 before and 19 after; thread gap 13 and tag gap -4 give 9 before and 0 after.
     */
    private int calcAdd(int threadInfo,int tag,boolean beforeTag){
        if(threadInfo < 0 || tag < 0){
            if(beforeTag){
                return (threadInfo >= 0) ? (threadInfo + tag) : 0;
            }else{
                return (tag <= 0 && threadInfo >= 0) ? (tag + Math.min(threadInfo,-tag)) : (tag + threadInfo);
            }
        }else{
            return beforeTag ? threadInfo : tag;
        }
    }

    /**
     * 计算需要在英文和中文中填充的空格数
     * @param txt 要显示的文本
     * @param baseEn 英文填充基准
     * @param baseCn 中文填充基准
     * @return 0表示英文填充数，1表示中文填充数
     */
    private int[] calc(String txt,int baseEn,int baseCn){
        // Characters up to 255 count as single-width; a negative result means the text is longer
        // than the base.
        int length = txt.length() - 1;
        int english = 0,cn = 0;
        for(;length >= 0;--length){
            if(txt.charAt(length) <= 255){
                english += 1;
            }else{
                cn += 1;
            }
        }
        return new int[]{baseEn - english,baseCn-cn};
    }

    private void setFont(int type,Ansi ansi){
        switch (type) {
            case Log.DEBUG:
                ansi.fgCyan();
                break;
            case Log.INFO:
                ansi.fgBrightBlue();
                break;
            case Log.WARRING:
                ansi.fgBrightYellow();
                break;
            case Log.ERROR:
                ansi.fgRed();
                break;
            case Log.ASSERT:
                ansi.fgMagenta();
                break;
            default:
                ansi.fgDefault();
                break;
        }
    }

    /**
     * Exercises the Log calls with an overlong tag and with thread names of differing length and
     * script to show the padding.
     */
    public static void main(String[] args){
        Log.i("ColorConsoleuuuuuuuuuuuuuuuuuuuuuuuuuuuu","test info");
        Thread.currentThread().setName("1234567890123456789012");
        Log.w("ColorConsole","test warning");
        Log.e("ColorConsole","test error");
        Thread.currentThread().setName("中文");
        Log.a("ColorConsole","test monitor\n");

        Log.v("TEST","test",new Exception("test verbose exception"));
        Log.d("TEST","test",new Exception("test debug exception"));
        Log.i("TEST","test",new Exception("test info exception"));
        Thread.currentThread().setName("中文测试 中文测试");
        Log.w("TEST","test",new Exception("test warning exception"));
        Log.e("ColorConsole",new Exception("test err exception"));
        Log.a("TEST","test",new Exception("test monitor exception"));
    }

    private String getLevelStr(int type){
        switch (type) {
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                // Leading spaces pad INFO and WARN to five characters, matching DEBUG and ERROR.
                return " INFO";
            case Log.WARRING:
                return " WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "A_ERROR";
            default:
                return "TRACE";
        }
    }
}
