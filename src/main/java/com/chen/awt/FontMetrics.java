package com.chen.awt;

import android.graphics.Paint;

public class FontMetrics
{
    private final Paint.FontMetricsInt fontMetricsInt;

    private final Paint paint;

    public FontMetrics(Paint paint, Paint.FontMetricsInt fontMetricsInt)
    {
        this.fontMetricsInt = fontMetricsInt;
        this.paint = paint;
    }

    public int getAscent()
    {
        // Distance from the top of the line to the baseline, since top lies at or above ascent.
        // Example: ascent -10, top -12 gives 12.
        return -fontMetricsInt.top;
    }

    public int getHeight()
    {
        return fontMetricsInt.bottom - fontMetricsInt.top;
    }

    public int charWidth(char ch)
    {
        return (int) paint.measureText(String.valueOf(ch));
    }


    public Dimension getStringBounds(String text, Graphics g)
    {
        Paint p = g == null ? paint : g.getPaint();
        // Only the width is measured; the height is always 0.
        return new Dimension((int) p.measureText(text), 0);
    }

}
