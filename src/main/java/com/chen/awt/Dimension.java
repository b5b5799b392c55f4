package com.chen.awt;

/**
 * 宽与高
 */
public class Dimension
{
    public int width;
    public int height;

    public Dimension(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * Both getters return the public int fields widened to double. The fields themselves can be
     * changed freely.
     */
    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    @Override
    public String toString()
    {
        return "Dimension[width=" + width + ",height=" + height + "]";
    }
}
