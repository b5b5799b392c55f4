/*
 * Builds a Painter from a space-separated spec. The first word chooses the shape, and the
 * remaining words give colors, arc and border sizes and a direction. Colors are parsed as hex by
 * getColor, sizes go through BaseUiReader.getBorderSize, and directions go through NumTool.atoi.
 * Specs with fewer than two words, or with an unknown type, yield null.
 */
package com.chen.ui.reader.tool;

import com.chen.awt.Color;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.shape.CircleBorderPainter;
import com.chen.iui.shape.CirclePainter;
import com.chen.iui.shape.NightPatchPainter;
import com.chen.iui.shape.RoundRectBorderPainter;
import com.chen.iui.shape.RoundRectPainter;
import com.chen.ui.reader.BaseUiReader;
import com.chen.util.NumTool;

public class PainterAttr {
    private static final String TAG = PainterAttr.class.getSimpleName();

    public static Painter parsePainter(String s, UiBuilder ui) {
        String[] ss = s.split(" ");
        if (ss.length > 1) {
            String type = ss[0];
            if (type.startsWith("Circle")) {
                return parseCircle(ui, ss);
            } else if (type.startsWith("RoundRect")) {
                return parseRoundRect(ui, ss);
            } else if (type.startsWith("9Patch")) {
                return parse9Patch(ui, ss);
            }
        }
        return null;
    }

    /**
     * Chooses the painter by token count. Counts of three to five give a bordered circle, using
     * ui.scaleBorder(2) when no border size is given and direction 0 when no direction is given.
     * Any other count, including more than five, gives a filled circle of ss[1].
     */
    public static Painter parseCircle(UiBuilder ui, String[] ss) {
        switch (ss.length) {
            case 3: // Circle ff ccc
                return new CircleBorderPainter(ui.scaleBorder(2), getColor(ss[1]), getColor(ss[2]), 0);
            case 4: // Circle ff ccc border_size
                return new CircleBorderPainter(BaseUiReader.getBorderSize(ui, ss[3]), getColor(ss[1]),
                        getColor(ss[2]), 0);
            case 5: // Circle ff ccc border_size dir
                return new CircleBorderPainter(BaseUiReader.getBorderSize(ui, ss[3]), getColor(ss[1]),
                        getColor(ss[2]), NumTool.atoi(ss[4]));
            default: // Circle ff
                return new CirclePainter(getColor(ss[1]));
        }
    }

    public static Painter parseRoundRect(UiBuilder ui, String[] ss) {
        // Needs at least four tokens (type, arc width, arc height, color), otherwise it returns
        // null. Counts of 4 and of more than 7 both fall to the plain fill.
        if (ss.length > 3) {
            int arcw = BaseUiReader.getBorderSize(ui, ss[1]);
            int arch = BaseUiReader.getBorderSize(ui, ss[2]);
            switch (ss.length) {
                case 7: // RoundRect arcw arch ff ccc border_size dir
                    return new RoundRectBorderPainter(getColor(ss[3]), getColor(ss[4]), arcw, arch,
                            BaseUiReader.getBorderSize(ui, ss[5])).setDirction(NumTool.atoi(ss[6]));
                case 6: // RoundRect arcw arch ff ccc border_size
                    return new RoundRectBorderPainter(getColor(ss[3]), getColor(ss[4]), arcw, arch,
                            BaseUiReader.getBorderSize(ui, ss[5]));
                case 5: // RoundRect arcw arch ff dir
                    return new RoundRectPainter(getColor(ss[3]), arcw, arch).setDirction(NumTool.atoi(ss[4]));
                default: // RoundRect arcw arch ff
                    return new RoundRectPainter(getColor(ss[3]), arcw, arch);
            }
        }
        return null;
    }

    public static Painter parse9Patch(UiBuilder ui, String[] ss) {
        // With exactly six tokens, the last two give the second inset pair; otherwise left and top
        // are reused, so "9Patch img 4 6" passes 4, 6, 4, 6.
        if (ss.length > 3) {
            int left = NumTool.atoi(ss[2]);
            int top = NumTool.atoi(ss[3]);
            BufferedImage image = ui.loadImage(ss[1]);
            if (ss.length == 6) { // x1 y1 x2 y2
                return new NightPatchPainter(ui, image, left, top, NumTool.atoi(ss[4]), NumTool.atoi(ss[5]));
            } else {
                return new NightPatchPainter(ui, image, left, top, left, top);
            }
        }
        return null;
    }

    public static final Color getColor(String s) {
        // The value is parsed as a long so that eight-digit values fit before the int cast. A #
        // prefix or any non-hex text throws NumberFormatException to the caller.
        return new Color((int) Long.parseLong(s, 16), true);
    }
}
