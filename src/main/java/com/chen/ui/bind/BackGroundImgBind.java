/*
 * Pushes a bound value into a layout's background image and reports the image type code; any
 * non-null value is applied through its string form.
 */
package com.chen.ui.bind;

import com.chen.iui.CImage;
import com.chen.iui.ILayout;

public class BackGroundImgBind implements IBind {
    private static final String TAG = "BackGroundImgBind";

    private final ILayout layout;

    public BackGroundImgBind(ILayout layout) {
        this.layout = layout;
    }

    @Override
    public int getType() {
        return IBind.TYPE_IMG;
    }

    @Override
    public void bind(Object value) {
        if (value != null) {
            layout.setBackGroundImage(value.toString());
        } else {
            // Casting null picks the CImage overload, which clears the image.
            layout.setBackGroundImage((CImage) null);
        }
    }

    @Override
    public ILayout getView() {
        return layout;
    }
}
