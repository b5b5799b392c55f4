package com.chen.ui.reader;

import android.graphics.Rect;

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
    private int left, top, right, bottom;
    private LayoutParams layoutParams;

    @Override
    public void newView(UiBuilder ui, IntUiElement element) {
        // Each element gets a new button and fresh insets; the layout params default to full size,
        // gravity 17.
        button = ui.newPaintImageButton((CImage) null, null, null, null);
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        layoutParams = LayoutParams.newFullLayoutParams().setGravity(17);
        imageButton = button;
    }

    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        UiBuilder ui = reader.getUi();
        switch (attr) {
            case 75:
                left = NumTool.atoi(value);
                return true;
            case 77:
                right = NumTool.atoi(value);
                return true;
            case 76:
                top = NumTool.atoi(value);
                return true;
            case 78:
                bottom = NumTool.atoi(value);
                return true;
            case 79:
                layoutParams.width = getSize(ui, value);
                return true;
            case 80:
                layoutParams.height = getSize(ui, value);
                return true;
            case 81:
                layoutParams.gravity = LayoutAttr.getGravity(value);
                return true;
            case 82:
                layoutParams.leftMargin = getMargin(ui, value);
                return true;
            case 84:
                layoutParams.rightMargin = getMargin(ui, value);
                return true;
            case 83:
                layoutParams.topMargin = getMargin(ui, value);
                return true;
            case 85:
                layoutParams.bottomMargin = getMargin(ui, value);
                return true;
        }
        return super.processAttr(reader, attr, value, arg);
    }

    @Override
    protected IView getView(UiReaderArg arg) {
        // The button itself is the tag, so that readers such as PageViewButtonReader can find it
        // through the tag.
        button.getView().setTag(button);
        // All four insets zero means no image rect is set, and the button keeps its own.
        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            button.setImgRect(new Rect(left, top, right, bottom));
        }
        button.setImgLayoutParams(layoutParams);
        return button.getView();
    }
}
