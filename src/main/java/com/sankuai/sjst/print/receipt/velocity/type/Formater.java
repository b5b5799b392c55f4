package com.sankuai.sjst.print.receipt.velocity.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.annotation.Hide;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.print.receipt.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 格式化工具类
 *
 */
public class Formater {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(Formater.class);


    //默认样式
    /**
     * 默认数字小数位
     */
    public static final int NUMBER_SCALE = 3;

    /**
     * 默认金额小数位
     */
    public static final int MONEY_SCALE = 2;
    /**
     * 默认时间格式
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 默认小数舍入方式
     */
    public static RoundingMode ROUNDING_MODE;

    //escape
    private static char[] sources;
    private static String[] escapes;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b176ea50e5ba33041a656b0895304816", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b176ea50e5ba33041a656b0895304816", new Class[0], Void.TYPE);
        } else {
            sources = new char[]{'\"', '&', '<', '>', '/', '\n',};
            escapes = new String[]{"*quot~", "*amp~", "*lt~", "*gt~", "*sla~", "",};
            ROUNDING_MODE = RoundingMode.HALF_UP;
        }
    }

    public Formater() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e37e3fc14946311e387bf6d35d500442", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e37e3fc14946311e387bf6d35d500442", new Class[0], Void.TYPE);
        }
    }

    /**
     * 格式化
     *
     * @param object 待格式化的对象
     * @param output 输出注解
     * @param hide   隐藏注解
     * @return 格式化结果
     */
    public static Object format(Object object, Output output, Hide hide) {
        if (PatchProxy.isSupport(new Object[]{object, output, hide}, null, changeQuickRedirect, true, "94369b6652cfe0610cb9ccbe08b0fad9", 4611686018427387904L, new Class[]{Object.class, Output.class, Hide.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{object, output, hide}, null, changeQuickRedirect, true, "94369b6652cfe0610cb9ccbe08b0fad9", new Class[]{Object.class, Output.class, Hide.class}, Object.class);
        }
        try {
            //先处理输出格式，再处理隐藏，最后对文本转义
            if (object == null) {
                if (output != null && StringUtil.isNotEmpty(output.def())) {
                    return output.def();
                }
                return null;
            } else {
                boolean isString = object instanceof String;
                Object outputResult = output(object, output);
                Object hideResult = hide(outputResult, hide);
                return isString ? escape(hideResult) : hideResult;
            }
        } catch (Exception e) {
            logger.error("票据SDK，注解参数错误", e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 多类型的输出
     *
     * @param value  输出值
     * @param output 输出参数
     * @return 输出结果
     */
    private static Object output(Object value, Output output) {
        if (PatchProxy.isSupport(new Object[]{value, output}, null, changeQuickRedirect, true, "51821921db11cb9679bcf39da1238fe7", 4611686018427387904L, new Class[]{Object.class, Output.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value, output}, null, changeQuickRedirect, true, "51821921db11cb9679bcf39da1238fe7", new Class[]{Object.class, Output.class}, Object.class);
        }
        if (output == null) {
            return value;
        }
        StringUtil.isNotEmpty(output.def());
        Type type = output.value();
        switch (type) {
            case money:
                return outputNumber(true, value, output.format()
                        , StringUtil.isNotEmpty(output.scale()) ? Integer.valueOf(output.scale()) : MONEY_SCALE, output.round());
            case number:
                return outputNumber(false, value, output.format()
                        , StringUtil.isNotEmpty(output.scale()) ? Integer.valueOf(output.scale()) : NUMBER_SCALE, output.round());
            case time:
                return outputTime(value, output.format());
            case string:
                return outputString(value, output.format());
        }
        return value;
    }

    /**
     * 数字输出
     *
     * @param money   是否是金额模式，true：金额，false：数字
     * @param value   输出值：输入文本的组合需要注意，当value是数字的时候，format和scale，round需要同时使用；当value是文本的时候，format即可使用
     * @param format  模板
     * @param scale   小数位
     * @param roundin 舍入方式
     * @return 输出结果
     */
    public static String outputNumber(boolean money, Object value, String format, int scale, RoundingMode roundin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(money ? (byte) 1 : (byte) 0), value, format, new Integer(scale), roundin}, null, changeQuickRedirect, true, "efcf528dda1b0f3bc3ee22f81419199f", 4611686018427387904L, new Class[]{Boolean.TYPE, Object.class, String.class, Integer.TYPE, RoundingMode.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(money ? (byte) 1 : (byte) 0), value, format, new Integer(scale), roundin}, null, changeQuickRedirect, true, "efcf528dda1b0f3bc3ee22f81419199f", new Class[]{Boolean.TYPE, Object.class, String.class, Integer.TYPE, RoundingMode.class}, String.class);
        }
        BigDecimal big;
        if (value instanceof Number) {
            if (value instanceof BigDecimal) {
                big = (BigDecimal) value;
            } else {
                big = new BigDecimal(value.toString());
            }
        } else {
            big = new BigDecimal(String.valueOf(value));
        }
        big.setScale(scale, roundin == null ? ROUNDING_MODE : roundin);
        //数据处理
        DecimalFormat decimalFormat;
        if (StringUtil.isNotEmpty(format)) {
            decimalFormat = new DecimalFormat(format);
        } else {
            decimalFormat = new DecimalFormat();
            decimalFormat.setGroupingUsed(false);
        }
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setRoundingMode(roundin == null ? ROUNDING_MODE : roundin);
        if (money) {
            return decimalFormat.format(big.divide(new BigDecimal(100), scale, roundin == null ? ROUNDING_MODE : roundin));
        } else {
            return decimalFormat.format(big);
        }
    }

    /**
     * 时间输出
     *
     * @param value  时间值
     * @param format 时间格式
     * @return 输出结果
     */
    public static String outputTime(Object value, String format) {
        if (PatchProxy.isSupport(new Object[]{value, format}, null, changeQuickRedirect, true, "d6ebd30efd139dae5ae0b04fda8177bd", 4611686018427387904L, new Class[]{Object.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, format}, null, changeQuickRedirect, true, "d6ebd30efd139dae5ae0b04fda8177bd", new Class[]{Object.class, String.class}, String.class);
        }
        String finalFormat = StringUtil.isEmpty(format) ? DATE_FORMAT : format;
        SimpleDateFormat sdf = new SimpleDateFormat(finalFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (value instanceof Number) {
            return sdf.format(new Date(((Number) value).longValue()));
        } else if (value instanceof Date) {
            return sdf.format((Date) value);
        } else {
            return sdf.format(Long.valueOf(String.valueOf(value)));
        }
    }

    /**
     * 文本输出
     *
     * @param value  文本值
     * @param format 格式模板
     * @return 输出结果
     */
    public static String outputString(Object value, String format) {
        if (PatchProxy.isSupport(new Object[]{value, format}, null, changeQuickRedirect, true, "dbbd3c089b8051c0d8830b99a6ded785", 4611686018427387904L, new Class[]{Object.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, format}, null, changeQuickRedirect, true, "dbbd3c089b8051c0d8830b99a6ded785", new Class[]{Object.class, String.class}, String.class);
        }
        if (StringUtil.isEmpty(format)) {
            return String.valueOf(value);
        }
        return String.format(format, value);
    }

    /**
     * 隐藏隐私数据
     *
     * @param object 原始数据
     * @param hide   注解信息
     * @return 封装之后的字符串
     */
    private static Object hide(Object object, Hide hide) {
        if (PatchProxy.isSupport(new Object[]{object, hide}, null, changeQuickRedirect, true, "944303f90ed8335863190224ae66bb43", 4611686018427387904L, new Class[]{Object.class, Hide.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{object, hide}, null, changeQuickRedirect, true, "944303f90ed8335863190224ae66bb43", new Class[]{Object.class, Hide.class}, Object.class);
        }
        if (hide == null) {
            return object;
        }
        String value = String.valueOf(object);
        int len = value.length();
        if (len == 0) {
            return object;
        }
        int join = 0;
        int toEnd = 0;
        int[] lens = hide.value();
        boolean ifCover = hide.cover();
        String cover = hide.string();
        for (int i = 0; i < lens.length - 1; i += 2) {
            //长度超过首尾保留位数之和
            if (len > (join = lens[i]) + (toEnd = lens[i + 1])) {
                break;
            }
        }
        return hide(value, join, toEnd, ifCover, cover);
    }

    /**
     * 隐藏(脱敏)工具类
     *
     * @param value    原始数据
     * @param join     从头开始
     * @param toEnd    从尾开始
     * @param ifCover  是否覆盖
     * @param coverStr 被覆盖的字符串
     * @return 封装之后的字符串
     */
    public static String hide(String value, int join, int toEnd, boolean ifCover, String coverStr) {
        if (PatchProxy.isSupport(new Object[]{value, new Integer(join), new Integer(toEnd), new Byte(ifCover ? (byte) 1 : (byte) 0), coverStr}, null, changeQuickRedirect, true, "44a73aec999136334653a8fc00f17575", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Integer(join), new Integer(toEnd), new Byte(ifCover ? (byte) 1 : (byte) 0), coverStr}, null, changeQuickRedirect, true, "44a73aec999136334653a8fc00f17575", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class}, String.class);
        }
        char[] chars = value.toCharArray();
        //字符串长度
        int valueLen = chars.length;
        int from = join - 1;
        int to = valueLen - toEnd;
        StringBuilder uiValue = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (i <= from || i >= to) {
                uiValue.append(ifCover ? coverStr : chars[i]);
            } else {
                uiValue.append(ifCover ? chars[i] : coverStr);
            }
        }
        return uiValue.toString();
    }

    /**
     * 转义字符
     *
     * @param object 待转义的内容
     * @return 转义之后的内容
     */
    public static String escape(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "7353fac576cd5a571c8978b21b3d313f", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "7353fac576cd5a571c8978b21b3d313f", new Class[]{Object.class}, String.class);
        }
        return escape(object, false);
    }

    /**
     * 转义字符
     *
     * @param object -需要转义的文本对象
     * @param vm     -是否是vm文本输出（是：进行全角字符的转义,#,$）
     * @return 转义之后的文本对象
     */
    public static String escape(Object object, boolean vm) {
        if (PatchProxy.isSupport(new Object[]{object, new Byte(vm ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9d2445f4598f18ac08b1225b09db03cd", 4611686018427387904L, new Class[]{Object.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object, new Byte(vm ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9d2445f4598f18ac08b1225b09db03cd", new Class[]{Object.class, Boolean.TYPE}, String.class);
        }
        if (object == null) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        char[] chars = object.toString().toCharArray();
        for (char chear : chars) {
            int index = escapeIsReplace(chear);
            if (index != -1) {
                value.append(escapes[index]);
            } else {
                if (escapeIsControl(chear)) {
                    value.append(" ");
                } else {
                    value.append(chear);
                }
            }
        }
        String result = value.toString();
        if (vm) {
            //特殊字符处理 #
            result = result.replaceAll("#", "＃");
            //特殊字符处理 $
            result = result.replaceAll("\\$", "＄");
        }
        return result;
    }

    /**
     * 判断是否需要转义
     *
     * @param chear 输出字符
     * @return 转义表中的下标，不需要转义时为-1
     */
    public static int escapeIsReplace(char chear) {
        if (PatchProxy.isSupport(new Object[]{new Character(chear)}, null, changeQuickRedirect, true, "8d8b220d6946f7810745c3da61fbee10", 4611686018427387904L, new Class[]{Character.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Character(chear)}, null, changeQuickRedirect, true, "8d8b220d6946f7810745c3da61fbee10", new Class[]{Character.TYPE}, Integer.TYPE);
        }
        for (int i = 0; i < sources.length; i++) {
            if (chear == sources[i]) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 判断是否是控制字符
     */
    public static boolean escapeIsControl(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "b743e4034e55a7141245734383585bfd", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "b743e4034e55a7141245734383585bfd", new Class[]{Character.TYPE}, Boolean.TYPE);
        }
        return (c >= '\u0000' && c <= '\u001f') || c == '\u007f';
    }

}
