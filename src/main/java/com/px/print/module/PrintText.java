/*
 * Holds one positioned run of text for a rendered receipt page and draws it onto a Graphics,
 * scaling both position and font by the page scale. Fonts are derived lazily from a shared base
 * font, chosen by setPrintFont, into two static caches indexed by integer size: one plain and one
 * bold. Width measurement and line splitting use a shared 1x1 image Graphics, synchronized on it,
 * so layout can measure text without a real page. The static settings (font name, antialias,
 * android) apply to every instance.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.FontMetrics;
import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.FontName;
import com.chen.swing.JLabel;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.print.element.PaintElement;

import java.math.BigDecimal;
import java.util.Arrays;

public class PrintText implements PaintElement {
    private final static String TAG = "PrintText";
    /**
     * Indexed by the truncated font size, so size times pageScale must stay below 100.
     */
    private final static Font[] FONTS;
    private final static Font[] BOLD_FONTS;
    public static boolean android;
    private static Font font;
    private static String fontName;
    private static boolean fontAntialias;

    static {
        FONTS = new Font[100];
        BOLD_FONTS = new Font[100];
        setPrintFont(FontName.SONG);
    }

    protected final boolean bold;
    protected final float size;
    protected final Color color;
    protected String str;
    protected int x;
    protected int y;
    private final int option;

    public PrintText(String str, int x, int y, float size, Color color, int option) {
        this.str = str;
        this.x = x;
        this.size = size;
        this.color = color;
        this.y = y;

        // Bit 0x08 of option selects bold; the full option is kept so that pieces made by split
        // inherit it.
        this.bold = (option & 8) > 0;
        this.option = option;
    }

    protected static Font getFont(boolean bold, float fontSize) {
        int size = (int) fontSize;
        // Example: a bold size of 10.5 reads BOLD_FONTS[10] and derives at 10.5 on a miss, so
        // sizes with the same integer part share whichever font was derived first.
        Font fonts = (bold ? BOLD_FONTS : FONTS)[size];
        if (fonts == null) {
            fonts = font.deriveFont(bold ? Font.BOLD : Font.PLAIN, fontSize);
            (bold ? BOLD_FONTS : FONTS)[size] = fonts;
        }
        return fonts;
    }

    public static void setPrintFont(String name) {
        // Returning early keeps the caches when the same name is set again.
        if (StringTool.equals(name, fontName)) {
            return;
        }
        Log.d(TAG, "set PrintFont %s", name);
        fontName = name;
        // The name "Java" takes the default JLabel font at size 12 instead of looking up a font by
        // name.
        if (StringTool.equals(name, "Java")) {
            font = new JLabel().getFont().deriveFont(12.0f);
        } else {
            font = new Font(name, Font.PLAIN, 12);
        }
        // Cached fonts were derived from the old base font, so both caches are emptied.
        Arrays.fill(FONTS, null);
        Arrays.fill(BOLD_FONTS, null);
    }

    public static String getFontName() {
        return fontName;
    }

    @Override
    public void paint(Graphics g, int alignX, int pageScale) {
        Font font = getFont(bold, size * pageScale);
        g.setColor(color);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics(font);
        if (fontAntialias) g.setAntiAlias(true);
        // drawString takes a baseline, so adding the ascent makes y the top edge of the text.
        g.drawString(str, x * pageScale, y * pageScale + fm.getAscent());
    }

    /**
     * Returns a line height of size plus one fifth, truncated: size 20 gives 24. When d differs
     * from size, y shifts by the difference: d 24 with size 20 moves y down by 4, and the int
     * compound assignment drops any fraction.
     */
    public int checkSize(float d) {
        if (BigDecimal.valueOf(d).compareTo(BigDecimal.valueOf(size)) != 0) {
            float diff = d - size;
            y += diff;
        }
        return (int) (size + size / 5);
    }

    @Override
    public int getWidth() {
        return getWidth(1);
    }

    public int getWidth(int pageScale) {
        // cg is shared by all instances, so measuring is serialized on it.
        synchronized (cg) {
            FontMetrics fm = cg.getFontMetrics(getFont(bold, size * pageScale));
            // On android the bounds are taken without a Graphics context; otherwise cg is given
            // the font first.
            if (android) {
                return (int) fm.getStringBounds(str, null).getWidth();
            } else {
                cg.setFont(getFont(bold, size * pageScale));
                return (int) fm.getStringBounds(str, cg).getWidth();
            }
        }
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public float getSize() {
        return size;
    }

    public void addX(int sub) {
        this.x += sub;
    }

    /**
     * A 1x1 ARGB image whose Graphics only supplies font metrics.
     */
    static Graphics cg = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();

    /**
     * Cuts this text at pixel width w. The leading characters that fit stay here, and the rest is
     * returned as a new PrintText at x 0 with the same y. Example with 10-pixel characters and w
     * 25: the width reaches 30 at index 2, so two characters stay and the new text starts at index
     * 2.
     */
    public PrintText split(int w, int pageScale) {
        FontMetrics fm;
        synchronized (cg) {
            fm = cg.getFontMetrics(getFont(bold, size * pageScale));
        }
        String str = this.str;
        int strLen = str.length();

        for (int i = 0, wi = 0; i < strLen; i++) {
            wi += fm.charWidth(str.charAt(i));
            if (wi > w) {
                // A first character wider than w is kept anyway, so each split makes progress.
                if (i == 0) {
                    i++;
                }
                this.str = str.substring(0, i);
                return new PrintText(str.substring(i), 0, y, size, color, option);
            }
        }
        // When everything fits, this text is unchanged and an empty PrintText of size zero is
        // returned.
        return new PrintText("", 0, 0, 0, color, 0);
    }

    @Override
    public String toString() {
        return "CText{" +
                "str=" + str +
                ", x=" + x +
                ", y=" + y +
                ", bold=" + bold +
                ", size=" + size +
                ", color=" + color +
                ", option=" + option +
                '}';
    }

    public static void setFontAntialias(boolean fontAntialias) {
        PrintText.fontAntialias = fontAntialias;
    }

    public static void setAndroid(boolean a) {
        android = a;
    }
}
