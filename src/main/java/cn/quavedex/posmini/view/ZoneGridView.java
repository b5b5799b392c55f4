package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height grid of the tables of one area in the call settings list.
 */
public class ZoneGridView extends ShowAllGridView {

    /**
     * Measures like ShowAllGridView, so every row of tables shows inside the scrolling list.
     */
    public ZoneGridView(Context context) {
        super(context);
    }

    public ZoneGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
