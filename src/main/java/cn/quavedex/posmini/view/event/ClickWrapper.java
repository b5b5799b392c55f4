/*
 * Wraps a click listener so taps arriving within 500 ms of the last accepted tap are dropped. Each
 * accepted click logs the view's resource entry name, or its class name when there is none, and is
 * then passed on to the wrapped listener. The time of the last accepted click is stored per
 * wrapper instance, so only clicks through the same wrapper throttle each other.
 */
package cn.quavedex.posmini.view.event;

import android.content.res.Resources;
import android.view.View;

import cn.quavedex.posmini.util.LogUtil;

public class ClickWrapper implements View.OnClickListener {
    /**
     * Epoch milliseconds of the last accepted click; starting at 0 lets the first click always
     * pass.
     */
    private long lastClick;
    private String TAG;
    private static final int CLICK_INTERVAL = 500;
    private View.OnClickListener mListener;

    public ClickWrapper(View.OnClickListener mListener) {
        this.lastClick = 0L;
        this.TAG = "ClickWrapper";
        this.mListener = mListener;
    }

    /**
     * Same as the one-argument form, except that the given tag replaces the default log tag.
     */
    public ClickWrapper(String tag, View.OnClickListener mListener) {
        this.lastClick = 0L;
        this.TAG = "ClickWrapper";
        this.mListener = mListener;
        this.TAG = tag;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // The test is strict and dropped taps leave lastClick unchanged, so the window counts from
        // the last accepted tap: accepted at 1000, a tap at 1400 is dropped and a tap at 1501 is
        // accepted.
        if (nowTime - this.lastClick > 500L) {
            this.lastClick = nowTime;
            String resName;
            // -1 is View.NO_ID, and such a view has no resource entry to look up.
            if (v.getId() == -1) 
            {
                resName = v.getClass().getSimpleName();
                LogUtil.logI(TAG, "on_click:" + resName);
            }
            else
            {
                try {
                    // An id that is not a declared resource throws NotFoundException, and the
                    // class name is used instead.
                    resName = v.getResources().getResourceEntryName(v.getId());
                } catch (Resources.NotFoundException e) {
                    resName = v.getClass().getSimpleName();
                }
                LogUtil.logI(TAG, "on_click:" + resName);
            }
            // With a null wrapped listener, clicks are still throttled and logged but not
            // forwarded.
            if (this.mListener != null) {
                this.mListener.onClick(v);
            }
        }
    }
}
