/*
 * Default SelectItemData base: items are enabled, supply no custom view or disable image, and
 * report an empty state, leaving subclasses to override what they need.
 */
package com.px.view.uis;

import com.chen.iui.CImage;
import com.chen.iui.IView;

public abstract class BaseSelectItemData implements SelectItemData{
    private static final String TAG = "BaseSelectItemData";

    @Override
    public boolean isEnable() {
        return true;
    }

    @Override
    public IView getView() {
        return null;
    }

    @Override
    public String getState() {
        return "";
    }

    @Override
    public CImage getDisableImage() {
        return null;
    }

}
