package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height grid of the dishes of one row of the picture menu.
 */
public class PatternGridView extends ShowAllGridView {

    /**
     * Measures like ShowAllGridView, so every row of dishes is shown.
     */
    public PatternGridView(Context context) {
        super(context);
    }

    public PatternGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
