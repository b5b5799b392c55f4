/*
 * Accepted forms and named values for receipt element attributes: Pattern constants describe which
 * strings are legal, and String or int constants give defaults and the choices those patterns
 * list.
 */
package com.sankuai.sjst.print.receipt.definition;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.regex.Pattern;

/**
 * 取值类型等基础类型
 */
public class ValueConst {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only center and right are listed; left is the default VALUE_ALIGN_DEFAULT and is not matched
     * by this pattern.
     */
    public static final Pattern REGEX_ALIGN = Pattern.compile("center|right");
    public static final Pattern REGEX_ANY = Pattern.compile(".+");
    /**
     * One or more ASCII letters, digits, hyphens or underscores, e.g. row-1_a.
     */
    public static final Pattern REGEX_ID = Pattern.compile("[0-9A-Za-z\\-_]+");

    /**
     * 对齐方式
     */
    public static final String VALUE_ALIGN_DEFAULT = "left";
    public static final String VALUE_ALIGN_CENTER = "center";
    public static final String VALUE_ALIGN_RIGHT = "right";

    public static final Pattern REGEX_TRUE = Pattern.compile("true");

    public static final String VALUE_BR = "br";

    /**
     * An optional minus then digits: -12 matches, while +3 has no matching form.
     */
    public static final Pattern REGEX_INTEGER = Pattern.compile("-?\\d+");

    /**
     * Taken as a whole string, zero and leading zeros are excluded: 7 and 10 match, 0 and 07 do
     * not.
     */
    public static final Pattern REGEX_INTEGER_POSITIVE = Pattern.compile("[1-9]\\d*");

    /**
     * Unlike the positive form, zero and leading zeros are accepted, e.g. 0 or 007.
     */
    public static final Pattern REGEX_INTEGER_NON_NEGATIVE = Pattern.compile("\\d+");

    /**
     * An optional ! then $ and at least one more character, e.g. $name or !$flag; a bare $ fails.
     */
    public static final Pattern REGEX_VARIABLE = Pattern.compile("!?\\$.+");

    /**
     * table元素
     */
    public static final Pattern REGEX_MODEL = Pattern.compile("cross-row");

    /**
     * TSPL字体
     */
    public static final Pattern REGEX_FONT = Pattern.compile("B|W|H|WH|WB|HB|WHB");
    /**
     * 默认字体
     */
    public static final String VALUE_FONT_DEFAULT = "D";
    /**
     * 字体加粗
     */
    public static final String VALUE_FONT_BOLD = "B";
    /**
     * 字体高度加倍
     */
    public static final String VALUE_FONT_HEIGHT_DOUBLE = "H";
    /**
     * 字体宽度加倍
     */
    public static final String VALUE_FONT_WIDTH_DOUBLE = "W";

    /**
     * Only quarter-turn rotations are listed; 0 has no matching value.
     */
    public static final Pattern REGEX_DEGREES = Pattern.compile("90|180|270");

    /**
     *  x = 0.299 * r + 0.587 * g + 0.114 * b;
     */
    public static final String VALUE_GRAY_SUM = "sum";
    /**
     *  s = (r + g + b) / 3
     */
    public static final String VALUE_GRAY_AVE = "ave";
    /**
     * 临界二值化
     */
    public static final String VALUE_GRAY_DOUBLE_PEAK = "double-peak";

    /**
     * Built from the three gray constants, giving sum|double-peak|ave, so the pattern and the
     * value names stay in step.
     */
    public static final Pattern REGEX_GRAY = Pattern.compile(VALUE_GRAY_SUM + "|" + VALUE_GRAY_DOUBLE_PEAK + "|" + VALUE_GRAY_AVE);

    public static final String VALUE_BOOLEAN_DEFAULT = "false";

    /**
     * 水平放置的柱状图
     */
    public static final String VALUE_ORIENTATION_HORIZONTAL = "horizontal";

    /**
     * 垂直放置的柱状图
     */
    public static final String VALUE_ORIENTATION_VERTICAL = "vertical";

    /**
     * 居中对齐的柱状图
     */
    public static final String VALUE_ORIENTATION_CENTER = "center";

    public static final Pattern REGEX_ORIENTATION = Pattern.compile(VALUE_ORIENTATION_CENTER + "|" + VALUE_ORIENTATION_HORIZONTAL + "|" + VALUE_ORIENTATION_VERTICAL);
    /**
     * 旋转角度
     */
    public static final int VALUE_DEGREES_90 = 90;
    public static final int VALUE_DEGREES_180 = 180;
    public static final int VALUE_DEGREES_270 = 270;

    public static final int VALUE_SIZE_SMALL = 24;
    public static final int VALUE_SIZE_MIDDLE = 36;
    public static final int VALUE_SIZE_LARGE = 48;
    /**
     * True only for 90 and 270; 0 and 180 give false. ReceiptValidator.validate repeats this same
     * test inline.
     */
    public static final boolean IS_DEGREES_VERTICAL(int degrees) {
        return degrees == VALUE_DEGREES_90 || degrees == VALUE_DEGREES_270;
    }

    /**
     * 默认实线
     */
    public static final String VALUE_LINE = "line";

}
