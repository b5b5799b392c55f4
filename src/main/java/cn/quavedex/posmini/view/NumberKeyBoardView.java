package cn.quavedex.posmini.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;
import cn.quavedex.posmini.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Number pad of four rows: 1-9, then the point key, 0 and the delete key. The point key stays
 * hidden until setPoint is called. Keys share the width of the view unless setNumItemWidth gives
 * each a third of the screen width.
 */
public class NumberKeyBoardView extends LinearLayout {
    /**
     * The label is also the key value onKey compares against, so both must come from this
     * constant.
     */
    static final String DELETE = "删除";
    private static final String POINT = ".";
    /**
     * Row order sets the order of mKeys. The point key is the first key of the last row.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {POINT, "0", DELETE}};

    private final List<TextView> mKeys = new ArrayList<>();
    private TextView mPointKey;
    private OnNumberKeyBoardListener mListener;

    public NumberKeyBoardView(Context context) {
        this(context, null);
    }

    public NumberKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#FFE5E5E5"));
        int height = DensityUtil.dip2px(context, 54);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView tv = new TextView(context);
                tv.setText(key);
                // The delete label is a word, not a digit, so it gets the smaller text size.
                tv.setTextSize(DELETE.equals(key) ? 16 : 24);
                tv.setTextColor(Color.BLACK);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.WHITE);
                tv.setOnClickListener(v -> onKey(key));
                // A width of 0 with weight 1 shares the row equally among its three keys. Each key
                // is 54dp high.
                LayoutParams lp = new LayoutParams(0, height, 1);
                // The 1px margins let the grey background show through as grid lines between keys.
                lp.setMargins(1, 1, 1, 1);
                line.addView(tv, lp);
                mKeys.add(tv);
                if (POINT.equals(key)) {
                    mPointKey = tv;
                    // INVISIBLE rather than GONE, so 0 and delete keep their columns while the
                    // point is hidden.
                    tv.setVisibility(INVISIBLE);
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Presses are dropped while no listener is set.
     */
    private void onKey(String key) {
        if (mListener == null) {
            return;
        }
        if (DELETE.equals(key)) {
            mListener.onDelete();
        } else {
            // Digits and the point are both reported through onNumber, each as its label.
            mListener.onNumber(key);
        }
    }

    /**
     * Shows the point key, for input that may have decimals.
     */
    public void setPoint() {
        mPointKey.setVisibility(VISIBLE);
    }

    /**
     * Gives each key a third of the screen width, for a pad that spans the screen.
     */
    public void setNumItemWidth() {
        // Each key gets a fixed third of the screen width with weight 0. On a 1080px screen that
        // is 360px.
        setItemWidth(DensityUtil.getScreenWidth(getContext()) / 3, 0);
    }

    /**
     * Lets the keys share the width that the view's container gives it, for a pad inside a dialog.
     */
    public void setContextItemWidth() {
        // Width 0 with weight 1 returns the keys to equal shares of the row.
        setItemWidth(0, 1);
    }

    private void setItemWidth(int width, float weight) {
        for (TextView key : mKeys) {
            LayoutParams lp = (LayoutParams) key.getLayoutParams();
            lp.width = width;
            lp.weight = weight;
            // setLayoutParams is called again so the edited params take effect and trigger a new
            // layout.
            key.setLayoutParams(lp);
        }
    }

    public void setOnNumberKeyBoardListener(OnNumberKeyBoardListener listener) {
        mListener = listener;
    }
}
