/*
 * Image button reader whose button draws through a NightPatchPainter. The four rect attributes set
 * the painter's left, right, top and bottom from integer values, and every other attribute goes to
 * ImageButtonUiReader.
 */
package com.chen.ui.reader;

import com.chen.iui.CImage;
import com.chen.iui.UiBuilder;
import com.chen.iui.shape.NightPatchPainter;
import com.chen.ui.PaintImageButton;
import com.chen.util.NumTool;

public class NightPatchImageButtonUiReader extends ImageButtonUiReader {
    private static final String TAG = "NightPatchImageButtonUiReader";
    private PaintImageButton button;
    private NightPatchPainter nightPatchPainter;

    @Override
    public void newView(UiBuilder ui, IntUiElement element) {
        // Creates a new painter for each element and keeps it in the field so processAttr can set
        // its edges. imageButton is pointed at the same button so the parent reader configures
        // this object.
        button = new PaintImageButton(ui, (CImage) null, null, null, null, nightPatchPainter = new NightPatchPainter(ui));
        imageButton = button;
    }

    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        reader.getUi();
        switch (attr) {
            case IATTR_RECT_LEFT:
                // Each edge is parsed with NumTool.atoi and passed straight to the painter,
                // without scaling.
                nightPatchPainter.setLeft(NumTool.atoi(value));
                return true;
            case IATTR_RECT_RIGHT:
                nightPatchPainter.setRight(NumTool.atoi(value));
                return true;
            case IATTR_RECT_TOP:
                nightPatchPainter.setTop(NumTool.atoi(value));
                return true;
            case IATTR_RECT_BOTTOM:
                nightPatchPainter.setBottom(NumTool.atoi(value));
                return true;
        }
        return super.processAttr(reader, attr, value, arg);
    }
}
