package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Strip of table areas above the table grid, handed to the table logic together with the grid.
 */
public class TableZoneView extends LinearLayout {

    /**
     * Behaves exactly as a LinearLayout. The subclass adds no behaviour of its own.
     */
    public TableZoneView(Context context) {
        super(context);
    }

    public TableZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
