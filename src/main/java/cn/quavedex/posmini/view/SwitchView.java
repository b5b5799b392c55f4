package cn.quavedex.posmini.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.quavedex.posmini.util.DensityUtil;

/**
 * On/off switch. A click asks the OnStateChangedListener to turn the switch on or off, and the
 * listener decides by calling setState; with no listener the switch flips itself. The click
 * listener, if any, runs after that.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = Color.parseColor("#FF00B595");
    private static final int COLOR_OFF = Color.parseColor("#FFDDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isOn;
    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets taps reach performClick even when no OnClickListener is set.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 50x30dp. An exact parent size, or a smaller limit, takes priority
        // through resolveSize.
        int width = resolveSize(DensityUtil.dip2px(getContext(), 50), widthMeasureSpec);
        int height = resolveSize(DensityUtil.dip2px(getContext(), 30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(isOn ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob is 2px short of half the height, which leaves a rim of track around it. Its
        // centre sits h/2 from the end. For h = 90 the radius is 43.
        float radius = h / 2 - 2;
        canvas.drawCircle(isOn ? getWidth() - h / 2 : h / 2, h / 2, radius, mPaint);
    }

    @Override
    public boolean performClick() {
        // With a listener set, nothing changes here. The state changes only if the listener calls
        // setState.
        if (mListener == null) {
            setState(!isOn);
        } else if (isOn) {
            mListener.toggleToOff();
        } else {
            mListener.toggleToOn();
        }
        // super.performClick runs the OnClickListener after the request, so that listener sees the
        // new state if setState was called synchronously.
        return super.performClick();
    }

    public void setState(boolean on) {
        isOn = on;
        // setState never calls the listener, so it can safely be called from inside one.
        invalidate();
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * A listener that takes every requested change on the given switch and then reports the new
     * state.
     */
    public static OnStateChangedListener listener(final SwitchView view, final OnChangeListener listener) {
        // The view and the listener must both be non-null, since each is called on every request.
        return new OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                view.setState(true);
                listener.onChanged(true);
            }

            @Override
            public void toggleToOff() {
                view.setState(false);
                listener.onChanged(false);
            }
        };
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    public interface OnChangeListener {
        void onChanged(boolean isCheck);
    }
}
