/*
 * Draws a horizontal separator for a receipt row: a solid or dashed bar lineHeight tall, centred
 * vertically in a row of height and inset by border on both sides, all scaled by pageScale.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.px.print.element.PaintElement;

public class SplitLine implements PaintElement {
    private final static String TAG = "SplitLine";
    private final int height;
    private final int border;
    private final int blackWidth;
    private final int whiteWidth;
    private final int lineHeight;
    private int y;

    public SplitLine(int height, int lineHeight, int border, int blackWidth, int whiteWidth) {
        this.height = height;
        this.lineHeight = lineHeight;
        this.border = border;
        this.blackWidth = blackWidth;
        this.whiteWidth = whiteWidth;
    }


    @Override
    public void paint(Graphics g, int alignX, int pageScale) {
        g.setColor(Color.BLACK);
        // Centring example: y 10, height 20 and lineHeight 2 put the bar at 19 before scaling.
        int alignY = (y + (height - lineHeight) / 2) * pageScale;
        int x = border * pageScale;
        // alignX serves as the page width here, and the right end is inset by the same border.
        final int maxX = alignX * pageScale - x;
        int height = lineHeight * pageScale;
        if (whiteWidth > 0) {
            int ox = x;
            int groupWidth = (blackWidth + whiteWidth) * pageScale;
            int blackWidth = this.blackWidth * pageScale;
            // Dash example at scale 1 with border 2, alignX 50, black 3 and white 2: bars start at
            // 2, 7 and so on up to 47, and the last is clipped to width 1 at maxX 48.
            while (x < maxX) {
                g.fillRect(x, alignY, Math.min(blackWidth, maxX - x), height);
                x = ox += groupWidth;
            }
        } else {
            g.fillRect(x, alignY, maxX - x, height);
        }
    }

    @Override
    public int getWidth() {
        return 0;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return height;
    }
}
