/*
 * Draws text heavier than the typeface alone by stroking each glyph's outline as well as filling
 * it. Each onDraw sets the paint's stroke width from strokeWidth and its style to FILL_AND_STROKE
 * before the normal text drawing runs. A value given to setStrokeWidth therefore takes effect on
 * the next redraw, and setStrokeWidth itself does not request one.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Desc 自定义粗细体TextView.
 */

public class CustomBoldTextView extends android.support.v7.widget.AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 控制粗体字的粗细
    private static final float DEF_STROKE_WIDTH = 2.f;

    /**
     * Stroke width in pixels applied to the text paint; both constructors start it at
     * DEF_STROKE_WIDTH, which is 2.
     */
    private float strokeWidth;

    public CustomBoldTextView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3e2884b6a4e98fb71bd0a80db8f435ae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3e2884b6a4e98fb71bd0a80db8f435ae", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        strokeWidth = DEF_STROKE_WIDTH;

    }

    public CustomBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "22f2428d45a03e6e889d9d79ae2d3421", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "22f2428d45a03e6e889d9d79ae2d3421", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

        strokeWidth = DEF_STROKE_WIDTH;

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "fb2ff922db39a5cebcfe6cc3ba1e1af2", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "fb2ff922db39a5cebcfe6cc3ba1e1af2", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        TextPaint paint = getPaint();
        // getPaint returns the view's own paint, so these settings stay on it after this draw as
        // well.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Runs after the paint is changed, so the parent's text drawing uses the stroked style.
        super.onDraw(canvas);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Only stores the value; invalidate() is needed for it to show, since onDraw is where it is
     * read.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
