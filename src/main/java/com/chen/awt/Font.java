/*
 * Describes a font by name, style bits and integer size, and carries an Android Typeface that
 * Graphics.setFont applies to its Paint. The constructor builds the typeface from the sans-serif
 * family and the style; the name is stored but plays no part in that.
 */
package com.chen.awt;

import android.graphics.Typeface;

public class Font
{
    private static final String TAG = "Font";

    public static final int PLAIN = 0;

    /**
     * The style values match Typeface NORMAL, BOLD and ITALIC, which lets the constructor pass
     * style straight to Typeface.create.
     */
    public static final int BOLD = 1;

    public static final int ITALIC = 2;

    private final String name;

    private final int style;

    private final int size;

    private Typeface typeFace;

    public Font(final String name, final int style, final int size)
    {
        this.name = name;
        this.style = style;
        this.size = size;
        this.typeFace = Typeface.create(Typeface.SANS_SERIF, style);
    }

    public Font deriveFont(int style, float size)
    {
        // The float size is truncated, so 12.9 becomes 12, and the source font's typeface replaces
        // the one the new constructor built.
        return new Font(name, style, (int) size).setTypeFace(typeFace);
    }

    public Font deriveFont(float size)
    {
        return new Font(name, style, (int) size).setTypeFace(typeFace);
    }

    public String getName()
    {
        return name;
    }

    public int getStyle()
    {
        return style;
    }

    public int getSize()
    {
        return size;
    }

    public boolean isBold()
    {
        // Tests only the BOLD bit, so style 3 (BOLD | ITALIC) also counts as bold.
        return (style & BOLD) > 0;
    }

    public Typeface getTypeFace()
    {
        return typeFace;
    }

    public Font setTypeFace(Typeface typeFace)
    {
        this.typeFace = typeFace;
        return this;
    }
}
