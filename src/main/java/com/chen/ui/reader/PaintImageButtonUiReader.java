/*
 * Builds a PaintImageButton and positions its image inside the button. processAttr collects an
 * image rect from four integer edge attributes, and image layout params (size, gravity, margins)
 * scaled through getSize and getMargin; other attributes go to ImageButtonUiReader. getView
 * applies the rect and params and returns the button's view tagged with the button itself, which
 * lets other readers find the button from the view.
 */
package com.chen.ui.reader;

import android.graphics.Rect;
import android.view.Gravity;

import com.chen.iui.CImage;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;
import com.chen.ui.PaintImageButton;
import com.chen.ui.reader.tool.LayoutAttr;
import com.chen.util.NumTool;

public class PaintImageButtonUiReader extends ImageButtonUiReader {
    private static final String TAG = "PaintImageButtonUiReader";
    private PaintImageButton button;
    /**
     * Image rect edges; all four at 0 means no rect is applied.
     */
    private int left, top, right, bottom;
    private LayoutParams layoutParams;

    @Override
    public void newView(UiBuilder ui, IntUiElement element) {
        // Each element gets a new button and fresh insets; the layout params default to full size,
        // centred.
        button = ui.newPaintImageButton((CImage) null, null, null, null);
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        layoutParams = LayoutParams.newFullLayoutParams().setGravity(Gravity.CENTER);
        // Points the parent reader at the same button, so inherited attributes configure this
        // object.
        imageButton = button;
    }

    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        // Fetched once for the size and margin cases, which scale their values through the
        // builder.
        UiBuilder ui = reader.getUi();
        switch (attr) {
            case IATTR_RECT_LEFT:
                left = NumTool.atoi(value);
                return true;
            case IATTR_RECT_RIGHT:
                right = NumTool.atoi(value);
                return true;
            case IATTR_RECT_TOP:
                top = NumTool.atoi(value);
                return true;
            case IATTR_RECT_BOTTOM:
                bottom = NumTool.atoi(value);
                return true;
            case IATTR_IMG_WIDTH:
                layoutParams.width = getSize(ui, value);
                return true;
            case IATTR_IMG_HEIGHT:
                layoutParams.height = getSize(ui, value);
                return true;
            case IATTR_IMG_GRAVITY:
                layoutParams.gravity = LayoutAttr.getGravity(value);
                return true;
            case IATTR_IMG_LEFT_MARGIN:
                layoutParams.leftMargin = getMargin(ui, value);
                return true;
            case IATTR_IMG_RIGHT_MARGIN:
                layoutParams.rightMargin = getMargin(ui, value);
                return true;
            case IATTR_IMG_TOP_MARGIN:
                layoutParams.topMargin = getMargin(ui, value);
                return true;
            case IATTR_IMG_BOTTOM_MARGIN:
                layoutParams.bottomMargin = getMargin(ui, value);
                return true;
        }
        return super.processAttr(reader, attr, value, arg);
    }

    @Override
    protected IView getView(UiReaderArg arg) {
        button.getView().setTag(button);
        // The rect is applied only when at least one edge is nonzero; for example, left=4 with the
        // others at 0 gives Rect(4, 0, 0, 0).
        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            button.setImgRect(new Rect(left, top, right, bottom));
        }
        // The layout params are applied even when no image attribute changed them, so the
        // full-size centred default takes effect.
        button.setImgLayoutParams(layoutParams);
        return button.getView();
    }
}
