/*
 * Puts a text field inside a horizontal line layout that carries a background image, with the
 * field's own background emptied so the image shows behind its text.
 */
package com.px.view.uis;

import com.chen.iui.ILineLayout;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;

public class BackImageInput {
    private static final String TAG = "BackImageInput";

    private final ILineLayout lineLayout;

    public BackImageInput(UiBuilder uiBuilder, String imagePath, ITextField field, int left, int right) {
        ILineLayout lineLayout = uiBuilder.newLineLayout();
        // A zero width with weight 1 lets the field take all remaining width, and the left and
        // right margins inset its text from the image edges.
        lineLayout.add(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT).setGravity(16).setWeight(1).setMargins(left, 0, right, 0));
        field.setEmptyBackGround(true);
        lineLayout.setBackGroundImage(imagePath);
        lineLayout.setBackImageMode((byte) 1);
        this.lineLayout = lineLayout;
    }

    public IView getView(){
        return lineLayout.toJPanel();
    }

}
