/*
 * A Painter for a two-state toggle. It fills a coloured block on one side of the view with the
 * current state's text in white: the true state sits on the right, the false state on the left.
 * switchTrue flips the state and starts a bounce translation that run drives on a background
 * thread. run samples the animation's X offset into addX and repaints whenever it changes.
 * paintChildren shifts the block by addX and records diff, the distance the block travels, which
 * the next animation starts from.
 */
package com.px.view.uis;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.FontMetrics;
import com.chen.awt.Graphics;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.util.AndroidWrapTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.ThreadTool;

/**
 * 根据状态切换显示的界面
 */
public class RectMovePainter implements Painter, Runnable {
    private static final String TAG = "RectMovePainter";

    private final IView view;//要重画的View
    private final String trueStr;
    private final String falseStr;
    private final Color trueColor;
    private final Color falseColor;
    private final Font font;
    private boolean isTrue;
    private final UiBuilder ui;
    private Animation animation;

    /**
     * Set on every paint, so showAnimate uses the travel distance from the most recent paint and
     * needs at least one paint beforehand.
     */
    private int diff;
    private boolean animate = false;
    /**
     * The current animated X offset, copied from the animation matrix. It runs from diff down to 0
     * over the animation.
     */
    private int addX = 0;
    private int width = 80;
    private boolean averageSplite;

    public RectMovePainter(UiBuilder ui,
                           IView view,
                           Font font,
                           Color trueColor, Color falseColor,
                           String trueStr, String falseStr, boolean isTrue) {
        this.view = view;
        this.trueStr = trueStr;
        this.falseStr = falseStr;
        this.trueColor = trueColor;
        this.falseColor = falseColor;
        this.font = font;
        this.isTrue = isTrue;
        this.ui = ui;
    }

    public boolean isIsTrue() {
        return isTrue;
    }

    public void setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    @Override
    public void paintChildren(Graphics g, int w, int h) {
        if(w <= 0 || h <= 0) {
            return;
        }
        int x;
        String str;
        Color color;
        g.setAntiAlias(true);
        if(isTrue) {
            str = trueStr;
            color = trueColor;
            x = 1;
        } else {
            str = falseStr;
            color = falseColor;
            x = 0;
        }
        String s1 = null;
        String s2 = null;
        // The separator is the literal two characters "/n", not a newline. Only the first two
        // parts are drawn, and fewer than two parts fall back to a single line.
        if(str != null && str.contains("/n")) {
            String[] strs = str.split("/n");
            if(strs.length >= 2) {
                s1 = strs[0];
                s2 = strs[1];
            }
        }
        g.setColor(color);
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics();
        int strWidth = (int) metrics.getStringBounds(str, g).getWidth();
        int curWidth;
        if(averageSplite) {
            curWidth = w / 2;
        } else {
            // Without even splitting, the block is at least half the view, at least width, and at
            // least as wide as the text. For example, w=200, width=80 and text 50 wide give
            // max(100, max(80, 50)) = 100, so a true block starts at x=100 and diff is 100.
            curWidth = Math.max(w / 2, Math.max(width, strWidth));
        }
        int curX;
        if(x != 0) {
            curX = w - curWidth;
        } else {
            curX = 0;
        }
        //边界值
        diff = w - curWidth;
        if(animate) {
            // isTrue is already flipped when the animation runs. With diff 100, a true block
            // starts at 100-100=0 and slides right to 100, and a false block starts at 0+100=100
            // and slides left to 0, so each move starts from the other side.
            curX = x != 0 ? curX + (-addX) : curX + (addX);
        }
        g.fillRect(curX, 0, curWidth, h);

        g.setColor(Color.WHITE);
        if(s1 != null && s2 != null) {
            int s1Init, s2Init;
            s1Init = s1.length() == 2 ? curWidth / 3 : curWidth / 4;
            s2Init = s2.length() == 2 ? curWidth / 3 : curWidth / 4;
            // For two lines, the first baseline is centred for two line heights and the second
            // starts at mid-height. With h=60, line height 20 and ascent 15, the baselines are 25
            // and 45. Lines of exactly two characters are indented by a third of the block, others
            // by a quarter.
            g.drawString(s1, curX + s1Init, (h - 2 * metrics.getHeight()) / 2 + metrics.getAscent());
            g.drawString(s2, curX + s2Init, h / 2 + metrics.getAscent());
        } else {
            g.drawString(str, curX + (curWidth - strWidth) / 2, (h - metrics.getHeight()) / 2 + metrics.getAscent());
        }
    }

    @Override
    public void run() {
        Thread.currentThread().setName("动画线程");
        animate = true;
        int viewWidth = view.getWidth();
        animation.initialize(viewWidth, viewWidth, viewWidth, view.getHeight());
        Transformation trans = new Transformation();
        Matrix matrix = trans.getMatrix();
        animation.startNow();
        addX = 0;
        // Polls about every 2 ms and stops when the animation ends or showAnimate clears animate.
        // It repaints only when the rounded offset changes, then once more with animate false to
        // draw the block at rest.
        while(true) {
            long time = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(time, trans);
            if(!animate) {
                break;
            }
            if(animation.hasEnded()) {
                break;
            }
            int tmp = (int) (0 + AndroidWrapTool.getTranslateX(matrix));
            if(addX != tmp) {
                addX = tmp;
                view.repaint();
            }
            IOTool.safeSleep(2);
        }
        animate = false;
        view.repaint();
    }

    /**
     * 切换状态，如果是真的就切换到假的，如果是假的就切换到真的
     */
    public boolean switchTrue() {
        isTrue = !isTrue;
        showAnimate();
        return isTrue;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTrueStr() {
        return trueStr;
    }

    public String getFalseStr() {
        return falseStr;
    }

    public void showAnimate() {
        // A toggle during a running animation clears the flag, so the loop exits and the final
        // repaint jumps to the new state. Otherwise a fresh 400 ms bounce from diff to 0 is built
        // and run on a pooled thread.
        if(animate) {
            animate = false;
        } else {
            animation = new TranslateAnimation(diff, 0, 0, 0);
            animation.setDuration(400);
            animation.setInterpolator(new BounceInterpolator());
            Log.i("RectMovePainter-excute", "showAnimate - this");
            ThreadTool.excute(this);
        }
    }

    public void setAverageSplite(boolean average) {
        averageSplite = average;
    }
}
