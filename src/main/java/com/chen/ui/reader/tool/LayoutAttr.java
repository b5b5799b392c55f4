/*
 * Converts layout attributes in both directions, between name/value strings and LayoutParams
 * fields. processLayoutAttr parses one attribute, picked by its numeric id, into a LayoutParams.
 * Width and height go through BaseUiReader.getSize, and most other lengths go through getMargin
 * with the UiBuilder. The getLayoutAttrs methods go the other way: they put into a map only the
 * fields that differ from a freshly built LayoutParams, optionally divided by a scale. Gravity
 * text made of '|'-joined names is packed into Android Gravity bits and printed back as one
 * horizontal part and one vertical part.
 */
package com.chen.ui.reader.tool;

import android.view.Gravity;

import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;
import com.chen.ui.reader.BaseUiReader;
import com.chen.util.ArrayTool;
import com.chen.ui.reader.UiReader;
import com.chen.util.Log;
import com.chen.util.NumTool;

import java.util.Map;

public class LayoutAttr {
    private static final String TAG = LayoutAttr.class.getSimpleName();

    /**
     * Holds the default values. getLayoutAttrs writes a field only when it differs from this
     * instance, so attributes left at their default are omitted from the map.
     */
    private static final LayoutParams DEFAULT_LAYOUT_PARAMS = new LayoutParams();

    /**
     * Names accepted by isLayoutParamsAttr and listed by getLayoutAttrs(), in the same order in
     * which the getLayoutAttrs methods write the fields.
     */
    private static final String[] LAYOUT_ATTRS = { "width", "height", "weight", "weightAdd",
            "gravity", "leftMargin", "topMargin", "rightMargin", "bottomMargin",
            "startMargin", "endMargin", "minWidth", "minHeight", "maxWidth",
            "maxHeight" };

    /**
     * Matches attribute names, whereas processLayoutAttr works on the numeric UiReader ids.
     */
    public static boolean isLayoutParamsAttr(String name) {
        return ArrayTool.findObj(LAYOUT_ATTRS, name) >= 0;
    }

    /**
     * Returns false for an id outside the layout set and leaves p untouched. Width and height are
     * parsed with getSize. weightAdd, the margins and the min/max bounds are parsed with
     * getMargin. Gravity is parsed with getGravity.
     */
    public static boolean processLayoutAttr(UiBuilder ui, LayoutParams p, short id, String a) {
        switch (id) {
            case UiReader.IATTR_WIDTH:
                p.width = BaseUiReader.getSize(ui, a);
                break;
            case UiReader.IATTR_HEIGHT:
                p.height = BaseUiReader.getSize(ui, a);
                break;
            case UiReader.IATTR_WEIGHT:
                // Weight is read with plain atoi and is not passed through the UiBuilder; the
                // scaled getLayoutAttrs likewise never divides it.
                p.weight = NumTool.atoi(a);
                break;
            case UiReader.IATTR_WEIGHT_ADD:
                p.weightAdd = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_GRAVITY:
                p.gravity = getGravity(a);
                break;
            case UiReader.IATTR_LEFT_MARGIN:
                p.leftMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_TOP_MARGIN:
                p.topMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_RIGHT_MARGIN:
                p.rightMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_BOTTOM_MARGIN:
                p.bottomMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_START_MARGIN:
                p.startMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_END_MARGIN:
                p.endMargin = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_MIN_WIDTH:
                p.minWidth = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_MIN_HEIGHT:
                p.minHeight = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_MAX_WIDTH:
                p.maxWidth = BaseUiReader.getMargin(ui, a);
                break;
            case UiReader.IATTR_MAX_HEIGHT:
                p.maxHeight = BaseUiReader.getMargin(ui, a);
                break;
            default:
                return false;
        }
        return true;
    }

    public static int getGravity(String s) {
        // Only a '|' after the first character triggers splitting. Each part is looked up on its
        // own and the bits are ORed, so "left|bottom" gives Gravity.LEFT | Gravity.BOTTOM.
        if (s.indexOf('|') > 0) {
            String[] ss = s.split("\\|");
            int g = 0;
            for (int i = 0; i < ss.length; ++i) {
                int a = getSingleGravity(ss[i]);
                g |= a;
            }
            return g;
        } else {
            return getSingleGravity(s);
        }
    }

    /**
     * Known names map to Android Gravity constants. Any other text goes to NumTool.atoi, so a
     * numeric string is taken as raw gravity bits. A null s throws NullPointerException at the
     * first equals.
     */
    public static int getSingleGravity(String s) {
        if (s.equals("top")) {
            return Gravity.TOP;
        } else if (s.equals("left")) {
            return Gravity.LEFT;
        } else if (s.equals("right")) {
            return Gravity.RIGHT;
        } else if (s.equals("center")) {
            return Gravity.CENTER;
        } else if (s.equals("bottom")) {
            return Gravity.BOTTOM;
        } else if (s.equals("center_horizontal")) {
            return Gravity.CENTER_HORIZONTAL;
        } else if (s.equals("center_vertical")) {
            return Gravity.CENTER_VERTICAL;
        } else {
            // Text that starts with a digit is treated as a raw number and accepted without
            // logging; any other unknown text is logged before the same atoi conversion.
            if (!s.isEmpty() && Character.isDigit(s.charAt(0))) {
                return NumTool.atoi(s);
            }
            Log.e(TAG, "unknow gravity %s", s);
            return NumTool.atoi(s);
        }
    }

    /**
     * Writes gravity in the same '|'-joined form that getGravity reads. Both axes are always
     * named, so 0 prints as "left|top", Gravity.RIGHT alone prints as "right|top", and
     * Gravity.CENTER prints as "center".
     */
    public static String getGravityStr(int gravity) {
        StringBuilder sb = new StringBuilder(32);
        boolean center = false;
        // Any horizontal gravity besides center_horizontal or right prints as "left".
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                sb.append("center_horizontal");
                center = true;
                break;
            case Gravity.RIGHT:
                sb.append("right");
                break;
            case Gravity.LEFT:
            default:
                sb.append("left");
                break;
        }
        // Any vertical gravity besides center_vertical or bottom prints as "top", so the output
        // always names both axes.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                sb.append('|').append("bottom");
                break;
            case Gravity.CENTER_VERTICAL:
                if (center) { // horizontal and vertical center together mean center
                    return "center";
                }
                sb.append('|').append("center_vertical");
                break;
            case Gravity.TOP:
            default:
                sb.append('|').append("top");
                break;
        }
        return sb.toString();
    }

    /**
     * The four special size constants come back as their keywords; any other value is printed as
     * the raw number.
     */
    public static String getSizeStr(int a) {
        String s = processSize(a);
        if (s != null) {
            return s;
        }
        return String.valueOf(a);
    }

    /**
     * Works like getSizeStr(int), but a plain size is divided by div using integer division, so 45
     * with div 2 prints "22". The special constants are checked first and never divided. A div of
     * 0 throws ArithmeticException only for plain sizes.
     */
    public static String getSizeStr(int a, int div) {
        String s = processSize(a);
        if (s != null) {
            return s;
        }
        return String.valueOf(a / div);
    }

    /**
     * Writes unscaled values. Sizes go through getSizeStr, so the special constants keep their
     * names, and gravity goes through getGravityStr. Every other field is written as a decimal
     * number. A null p leaves attr unchanged. Keys already in attr are overwritten only for fields
     * that differ from the default.
     */
    public static void getLayoutAttrs(LayoutParams p, Map<String, String> attr) {
        if (p == null) {
            return;
        }
        LayoutParams def = DEFAULT_LAYOUT_PARAMS;
        if (def.width != p.width) {
            attr.put("width", getSizeStr(p.width));
        }
        if (def.height != p.height) {
            attr.put("height", getSizeStr(p.height));
        }
        if (def.weight != p.weight) {
            attr.put("weight", String.valueOf(p.weight));
        }
        if (def.weightAdd != p.weightAdd) {
            attr.put("weightAdd", String.valueOf(p.weightAdd));
        }
        if (def.gravity != p.gravity) {
            attr.put("gravity", getGravityStr(p.gravity));
        }
        if (def.leftMargin != p.leftMargin) {
            attr.put("leftMargin", String.valueOf(p.leftMargin));
        }
        if (def.topMargin != p.topMargin) {
            attr.put("topMargin", String.valueOf(p.topMargin));
        }
        if (def.rightMargin != p.rightMargin) {
            attr.put("rightMargin", String.valueOf(p.rightMargin));
        }
        if (def.bottomMargin != p.bottomMargin) {
            attr.put("bottomMargin", String.valueOf(p.bottomMargin));
        }
        if (def.startMargin != p.startMargin) {
            attr.put("startMargin", String.valueOf(p.startMargin));
        }
        if (def.endMargin != p.endMargin) {
            attr.put("endMargin", String.valueOf(p.endMargin));
        }
        if (def.minWidth != p.minWidth) {
            attr.put("minWidth", String.valueOf(p.minWidth));
        }
        if (def.minHeight != p.minHeight) {
            attr.put("minHeight", String.valueOf(p.minHeight));
        }
        if (def.maxWidth != p.maxWidth) {
            attr.put("maxWidth", String.valueOf(p.maxWidth));
        }
        if (def.maxHeight != p.maxHeight) {
            attr.put("maxHeight", String.valueOf(p.maxHeight));
        }
    }

    /**
     * Compares against the defaults in the same way as the two-argument form, but divides lengths
     * by scale; weight and gravity are not scaled. The check runs on the stored value before
     * dividing, so a field can be written and still print as 0: a margin of 1 with scale 2 gives
     * "0".
     */
    public static void getLayoutAttrs(LayoutParams p, Map<String, String> attr, int scale) {
        if (p == null) {
            return;
        }
        LayoutParams def = DEFAULT_LAYOUT_PARAMS;
        if (def.width != p.width) {
            attr.put("width", getSizeStr(p.width, scale));
        }
        if (def.height != p.height) {
            attr.put("height", getSizeStr(p.height, scale));
        }
        if (def.weight != p.weight) {
            attr.put("weight", String.valueOf(p.weight));
        }
        if (def.weightAdd != p.weightAdd) {
            // weightAdd is divided by scale like the margins, because processLayoutAttr reads it
            // through getMargin.
            attr.put("weightAdd", String.valueOf(p.weightAdd / scale));
        }
        if (def.gravity != p.gravity) {
            attr.put("gravity", getGravityStr(p.gravity));
        }
        if (def.leftMargin != p.leftMargin) {
            attr.put("leftMargin", String.valueOf(p.leftMargin / scale));
        }
        if (def.topMargin != p.topMargin) {
            attr.put("topMargin", String.valueOf(p.topMargin / scale));
        }
        if (def.rightMargin != p.rightMargin) {
            attr.put("rightMargin", String.valueOf(p.rightMargin / scale));
        }
        if (def.bottomMargin != p.bottomMargin) {
            attr.put("bottomMargin", String.valueOf(p.bottomMargin / scale));
        }
        if (def.startMargin != p.startMargin) {
            attr.put("startMargin", String.valueOf(p.startMargin / scale));
        }
        if (def.endMargin != p.endMargin) {
            attr.put("endMargin", String.valueOf(p.endMargin / scale));
        }
        if (def.minWidth != p.minWidth) {
            attr.put("minWidth", String.valueOf(p.minWidth / scale));
        }
        if (def.minHeight != p.minHeight) {
            attr.put("minHeight", String.valueOf(p.minHeight / scale));
        }
        if (def.maxWidth != p.maxWidth) {
            attr.put("maxWidth", String.valueOf(p.maxWidth / scale));
        }
        if (def.maxHeight != p.maxHeight) {
            attr.put("maxHeight", String.valueOf(p.maxHeight / scale));
        }
    }

    public static String[] getLayoutAttrs() {
        return LAYOUT_ATTRS;
    }

    /**
     * Reduces gravity to a single horizontal constant. Any horizontal bits other than
     * center_horizontal or right read as LEFT, as in getGravityStr.
     */
    public static int getHorizontalGravity(int gravity) {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                return Gravity.CENTER_HORIZONTAL;
            case Gravity.RIGHT:
                return Gravity.RIGHT;
            case Gravity.LEFT:
            default:
                return Gravity.LEFT;
        }
    }

    /**
     * The vertical counterpart: anything other than center_vertical or bottom reads as TOP.
     */
    public static int getVerticalGravity(int gravity) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                return Gravity.CENTER_VERTICAL;
            case Gravity.BOTTOM:
                return Gravity.BOTTOM;
            case Gravity.TOP:
            default:
                return Gravity.TOP;
        }
    }

    /**
     * Returns the keyword for one of the four special size constants, or null so that the
     * getSizeStr methods fall back to printing the number.
     */
    private static String processSize(int a) {
        if (LayoutParams.MATCH_PARENT == a) {
            return "match_parent";
        }
        if (LayoutParams.WRAP_CONTENT == a) {
            return "wrap_content";
        }
        if (LayoutParams.MATCH_PARENT_WIDTH == a) {
            return "match_parent_width";
        }
        if (LayoutParams.MATCH_PARENT_HEIGHT == a) {
            return "match_parent_height";
        }
        return null;
    }
}
