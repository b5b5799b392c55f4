/*
 * Packs a colour into one 32-bit ARGB int, alpha in the top byte, and exposes it through two
 * identical getters that Graphics.setColor hands to the Android Paint. Some constructors force
 * full opacity and others keep the caller's alpha.
 */
package com.chen.awt;

public class Color
{
    private static final String TAG = "Color";

    /**
     * Built with hasAlpha true and value 0, so it is fully transparent black.
     */
    public static final Color NO = new Color(0, true);

    public static final Color WHITE = new Color(0xFFFFFFFF);

    public static final Color GREEN = new Color(0xFF00FF00);

    public static final Color RED = new Color(0xFFFF0000);

    public static final Color BLUE = new Color(0xFF0000FF);

    public static final Color BLACK = new Color(0xFF000000);

    public static final Color LIGHT_GRAY = new Color(0xFFC0C0C0);

    public static final Color DARK_GRAY = new Color(0xFF404040);

    public static final Color GRAY = new Color(0xFF808080);

    public static final Color ORANGE = new Color(0xFFFFC800);

    public static final Color MAGENTA = new Color(0xFFFF00FF);

    public static final Color PINK = new Color(0xFFFFAFAF);

    public static final Color YELLOW = new Color(0xFFFFFF00);

    private final int argb;

    public Color(int rgb)
    {
        // OR-ing sets the alpha byte to FF, so 0x123456 becomes 0xFF123456 and any alpha already
        // in the argument is overwritten.
        argb = rgb | 0xff000000;
    }

    public Color(int r, int g, int b)
    {
        this(r, g, b, 255);
    }

    public Color(int r, int g, int b, int a)
    {
        // Each channel is masked to 8 bits before shifting, so r = 300 keeps only 300 & 0xFF = 44.
        argb = ((r & 0xFF) << 16) | ((a & 0xFF) << 24) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    public Color(int argb, boolean hasAlpha)
    {
        if(hasAlpha)
            this.argb = argb;
        else
            this.argb = argb | 0xff000000;
    }

    public int getRgb()
    {
        return argb;
    }

    public int getRGB()
    {
        return argb;
    }

    @Override
    public String toString()
    {
        // toHexString drops leading zeros, so NO prints as #0.
        return "Color{ argb=#" + Integer.toHexString(getRgb()) + "}";
    }

}
