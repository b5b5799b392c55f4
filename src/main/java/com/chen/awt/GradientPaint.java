package com.chen.awt;

/**
 * 从 (x1, y1) 的 color1 到 (x2, y2) 的 color2 的线性渐变
 */
public class GradientPaint
{
    /**
     * The coordinates are fixed at construction. The Color objects are the caller's own
     * references, not copies.
     */
    public final float x1;
    public final float y1;
    public final Color color1;
    public final float x2;
    public final float y2;
    public final Color color2;

    public GradientPaint(float x1, float y1, Color color1, float x2, float y2, Color color2)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.color1 = color1;
        this.x2 = x2;
        this.y2 = y2;
        this.color2 = color2;
    }
}
