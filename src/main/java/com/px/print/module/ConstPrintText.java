/*
 * Draws text inside a column that ends at EndX, wrapping whenever the next character would
 * overflow it. Width is estimated, not measured: characters below 0xFF count as half the font size
 * and all others as a full size. Each line advances by the size plus a fifth. paint and checkSize
 * wrap by the same rule, so the height checkSize returns matches the lines paint draws.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.FontMetrics;
import com.chen.awt.Graphics;

import java.math.BigDecimal;

public class ConstPrintText extends PrintText{
    private final int EndX;
    public ConstPrintText(String str, int x, int y, float fontSize, Color color, int style, int endX) {
        super(str, x, y, fontSize, color, style);
        EndX = endX;
    }
    @Override
    public void paint(Graphics g, int nouse, int xyMul){
        Font font = getFont(bold,size*xyMul);
        g.setColor(color);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics(font);
        int maxWidth = EndX-getX();
        // Truncated line step, so size 12 gives 14 (12 + 2.4).
        int dis = (int) (size+size/5.0F);
        int i = 0, last = 0;
        int w = 0;
        int drawY = y;
        for (; i < str.length(); i++) {
            char c = str.charAt(i);
            float cw = w+(c< '\u00ff' ?size/2.0F:size);
            // A break happens only when the line already holds text (w>0), so a character wider
            // than the column still goes on its own line instead of producing an empty one.
            if(cw>maxWidth&&w>0){
                String tmp = str.substring(last, i);
                // Coordinates are unscaled and are multiplied by xyMul here. The ascent is added
                // because the font was built at size*xyMul and drawString expects the baseline.
                g.drawString(tmp,x*xyMul,drawY*xyMul+fm.getAscent());
                last = i;
                drawY+=dis;
                w=(int)(c< '\u00ff' ?size/2.0F:size);
            }else {
                w = (int)cw;
            }
        }
        if(last<str.length()) {
            String tmp = str.substring(last);
            g.drawString(tmp,x*xyMul,drawY*xyMul+fm.getAscent());
        }
    }
    @Override
    public int getWidth() {
        getX();
        return EndX-getX();
    }
    @Override
    public int getWidth(int mul) {
        return (EndX-getX())*mul;
    }
    @Override
    public String toString() {
        return "ConstPrintText{" +
            "EndX=" + EndX +
            "}"+super.toString();
    }

    @Override
    public int checkSize(float size) {
        // A different requested size only moves y down by the difference. this.size is unchanged,
        // so the line count below still uses the current size.
        if(BigDecimal.valueOf(size).compareTo(BigDecimal.valueOf(this.size))!=0){
            float s = size-this.size;
            y= (int) (y+s);
        }
        int maxWidth = EndX-getX();
        int lines = 1, len = 0;
        float w;
        for (int i = 0; i < str.length(); i++) {
            w = len + (str.charAt(i) < '\u00ff' ? this.size / 2.0F : this.size);
            if(w > maxWidth && len>0){
                lines++;
                len = (int) (str.charAt(i) < '\u00ff' ? this.size / 2.0F : this.size);
            }else {
                len = (int) w;
            }
        }
        return ((int) (this.size+this.size/5.0F))*lines;
    }
}
