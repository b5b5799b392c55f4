/*
 * Draws onto an Android Canvas through an AWT-style API, sending shape and text calls through one
 * shared Paint. setColor, setFont and setAntiAlias change that Paint, so they must come before the
 * draws they should affect. translate and rotate change the canvas matrix for all later draws.
 * fillRect and drawRoundRect leave the Paint in FILL style, and fillArc and fillRoundRect set no
 * style of their own.
 */
package com.chen.awt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.chen.util.Log;

public class Graphics
{
    /**
     * True from API level LOLLIPOP on, where Canvas takes float bounds for arcs and round
     * rectangles without needing a RectF.
     */
    public static final boolean ANDROID_VERSION43 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private static final String TAG = "Graphics";

    protected final Canvas canvas;

    private Font font;

    /**
     * Tracks the Paint's fake-bold flag so that setFont calls setFakeBoldText only when the value
     * changes; it starts false.
     */
    private boolean bold = false;

    private final Paint paint;

    public Graphics(Canvas canvas)
    {
        this.canvas = canvas;
        paint = new Paint();
    }

    /**
     * Keeps the caller's Paint object itself, so whoever else holds it sees every change made
     * here.
     */
    public Graphics(Canvas canvas, Paint paint)
    {
        this.canvas = canvas;
        this.paint = paint;
    }


    public void fillRect(int x, int y, int width, int height)
    {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void setColor(Color color)
    {
        paint.setColor(color.getRgb());
    }

    public void setFont(Font font)
    {
        // A null font leaves the Paint unchanged.
        if(font == null)
            return;
        if(font.getTypeFace() != null)
            paint.setTypeface(font.getTypeFace());
        paint.setTextSize(font.getSize());
        if(font.isBold() != bold)
        {
            bold = font.isBold();
            paint.setFakeBoldText(bold);
        }
    }

    public void drawImage(Image image, int x, int y, Object abc)
    {
        // The last argument is never read; the bitmap is drawn at its own size with a null Paint,
        // so colour and antialias settings do not apply.
        canvas.drawBitmap(image.getBmp(), x, y, null);
    }

    public void drawImage(Image image, int x, int y, int width, int height, Object abs)
    {
        // Width and height are turned into right and bottom edges; the null source rectangle makes
        // the whole bitmap scale into the destination.
        canvas.drawBitmap(image.getBmp(), null, new Rect(x, y, width + x, height + y), null);
    }

    public void drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Object foo)
    {
        // Both rectangles are corner pairs, and the source region is scaled to fit the destination
        // region.
        canvas.drawBitmap(image.getBmp(), new Rect(sx1, sy1, sx2, sy2), new Rect(dx1, dy1, dx2, dy2), null);
    }

    public FontMetrics getFontMetrics(Font f)
    {
        // The current Paint's metrics are returned only when f is the very object held in the font
        // field; any other font gets a fresh Paint carrying just its size and bold flag, not its
        // typeface.
        if(f == this.font)
            return getFontMetrics();
        Paint p = new Paint();
        if(f != null)
        {
            p.setTextSize(f.getSize());
            p.setFakeBoldText(f.isBold());
        }
        return new FontMetrics(p, p.getFontMetricsInt());
    }

    public void drawString(String text, int x, int y)
    {
        // ascent() is negative, so subtracting it moves the baseline down and y marks the top of
        // the text: ascent -10 at y 5 draws on baseline 15.
        canvas.drawText(text, x, y - paint.ascent(), paint);
    }

    public Canvas getCanvas()
    {
        return canvas;
    }

    public FontMetrics getFontMetrics()
    {
        return new FontMetrics(paint, paint.getFontMetricsInt());
    }

    public void setPaint(Object paint)
    {
    }

    public Paint getPaint()
    {
        return paint;
    }

    public void drawLine(int x1, int y1, int x2, int y2)
    {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        // A full circle in a square box uses drawCircle; integer halving drops odd pixels, so
        // width 11 gives radius 5 centred at x + 5.
        if(startAngle == 0 && arcAngle == 360 && width == height)
        {
            canvas.drawCircle(x + width / 2, y + height / 2, width / 2, paint);
        } else if(ANDROID_VERSION43)
        {
            // Angles are negated because AWT measures them counter-clockwise while Canvas sweeps
            // clockwise; start 0 and extent 90 become 0 and -90, which fills the upper-right
            // quarter.
            canvas.drawArc(x, y, x + width, y + height, -startAngle, -arcAngle, true, paint);
        } else
            canvas.drawArc(new RectF(x, y, x + width, y + height), -startAngle, -arcAngle, true, paint);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        if(ANDROID_VERSION43)
        {
            canvas.drawRoundRect(x, y, x + width, y + height, arcWidth, arcHeight, paint);
        } else
            canvas.drawRoundRect(new RectF(x, y, x + width, y + height), arcWidth, arcHeight, paint);
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        // STROKE draws outlines instead of filling; because the catch only logs, the style is
        // always put back to FILL afterwards, even when drawing throws.
        paint.setStyle(Paint.Style.STROKE);
        try
        {
            if(ANDROID_VERSION43)
            {
                canvas.drawRoundRect(x, y, x + width, y + height, arcWidth, arcHeight, paint);
                canvas.drawRoundRect(x, y, x + width, y + height, arcWidth, arcHeight, paint);
            } else
            {
                RectF r = new RectF(x, y, x + width, y + height);
                canvas.drawRoundRect(r, arcWidth, arcHeight, paint);
                canvas.drawRoundRect(r, arcWidth, arcHeight, paint);
            }
        } catch(Throwable throwable)
        {
            Log.e(TAG, throwable);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public void translate(int x, int y)
    {
        canvas.translate(x, y);
    }

    public void setAntiAlias(boolean aa)
    {
        paint.setAntiAlias(aa);
    }

    public void rotate(double arg, int x, int y)
    {
        canvas.rotate((float) arg, x, y);
    }
}
