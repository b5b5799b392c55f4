/*
 * Builds a split line view from a pen width, blank width, pen colour and background colour.
 * newView stores the UiBuilder and restores the defaults of 2, 2, black and white; processAttr
 * overrides them, and getView creates the line from the final values.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;

public class SplitLineReader extends BaseUiReader {
    private static final String TAG = "SplitLineReader";
    private int penWidth, blankWidth;
    private Color penColor, bkColor;
    private UiBuilder ui;

    @Override
    protected IView getView(UiReaderArg arg) {
        return ui.newSplitLine(penWidth, blankWidth, penColor, bkColor);
    }

    @Override
    protected void newView(UiBuilder ui, IntUiElement element) {
        this.ui = ui;
        penWidth = 2;
        blankWidth = 2;
        penColor = Color.BLACK;
        bkColor = Color.WHITE;
    }


    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        switch (attr) {
            case IATTR_PEN_WIDTH:
                // The pen width is scaled as a border size, while the blank width below is scaled
                // as an icon size.
                penWidth = getBorderSize(ui, value);
                return true;
            case IATTR_BLANK_WIDTH:
                blankWidth = getIconSize(ui, value);
                return true;
            case IATTR_FOREGROUND:
                penColor = reader.getColor(value);
                return true;
            case IATTR_BACKGROUND:
                bkColor = reader.getColor(value);
                return true;
            default:
                // Attributes other than these four are reported as unhandled.
                return false;
        }
    }
}
