/*
 * Builds a label view from a parsed UI element. newView picks a vertical, multi-line or
 * single-line label from the element's vertical and lines attributes. processAttr applies text,
 * colours, alignment and a text binding to that label, and offers any other attribute to a
 * FontReader. getView sets the font the FontReader collected, if any, and returns the label.
 * newView must run first for each element, because it creates the label and resets the FontReader
 * that the other two methods use.
 */
package com.chen.ui.reader;

import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.bind.TextBind;
import com.chen.ui.reader.tool.FontReader;

public class LabelUiReader extends BaseUiReader {
    private static final String TAG = "LabelUiReader";

    /**
     * Created lazily on first use at scaled size 14, then reused for every vertical or single-line
     * label this reader builds.
     */
    private Font defaultFont;
    private final FontReader fontReader = new FontReader();

    private ILabel label;

    public void newView(UiBuilder ui, IntUiElement element) {
        // Vertical takes precedence over lines: for example, vertical=true with lines=3 still
        // gives a vertical label. A multi-line label is built only when the element is not
        // vertical and lines is above 1, and lines defaults to 1 when absent.
        boolean vertical = element.getBoolValue(IATTR_VERTICAL);
        int lineCount = element.getIntValue(IATTR_LINES, 1);
        label = vertical ?
                ui.newVerticalLabel("", getDefaultFont(ui))
                : (lineCount > 1 ? ui.newLabel(lineCount) : ui.newLabel("", getDefaultFont(ui)));
        // Clears font attributes gathered for the previous element so they do not carry over to
        // this label.
        fontReader.reset(ui);
    }

    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        switch (attr) {
            case IATTR_TEXT:
                label.setText(value);
                break;
            case IATTR_FOREGROUND:
                label.setForeGround(reader.getColor(value));
                break;
            case IATTR_BACKGROUND:
                label.setBackGround(reader.getColor(value));
                break;
            case IATTR_VERTICAL_ALIGMENT:
                label.setVerticalAlignment(getAligment(value));
                break;
            case IATTR_HORIZONTAL_ALIGMENT:
                label.setHorizontalAlignment(getAligment(value));
                break;
            // newView has already used these two attributes; returning true marks them as handled,
            // so they are not passed on to the font reader.
            case IATTR_LINES:
            case IATTR_VERTICAL:
                break;
            case IATTR_TEXT_BIND:
                arg.addBind(value, new TextBind(label));
                break;
            default:
                // Any other attribute goes to the FontReader, and its result tells the caller
                // whether the attribute was recognised.
                return fontReader.processAttr(attr, value);
        }
        return true;
    }

    /**
     * Unknown or mixed-case names fall back to ILabel.CENTER, as "center" does. A null value throws.
     */
    public static int getAligment(String value) {
        if (value.equals("top")) {
            return ILabel.TOP;
        } else if (value.equals("right")) {
            return ILabel.RIGHT;
        } else if (value.equals("center")) {
            return ILabel.CENTER;
        } else if (value.equals("bottom")) {
            return ILabel.BOTTOM;
        } else if (value.equals("left")) {
            return ILabel.LEFT;
        }
        return ILabel.CENTER;
    }

    /**
     * Reverse of getAligment for the five known constants, so
     * getAligment(getAligmentStr(ILabel.TOP)) gives ILabel.TOP again; any other int maps to
     * "center".
     */
    public static String getAligmentStr(int alignment) {
        switch (alignment) {
            case ILabel.CENTER:
                return "center";
            case ILabel.BOTTOM:
                return "bottom";
            case ILabel.TOP:
                return "top";
            case ILabel.LEFT:
                return "left";
            case ILabel.RIGHT:
                return "right";
        }
        return "center";
    }

    @Override
    protected IView getView(UiReaderArg arg) {
        Font font = fontReader.getFont();
        // A null font means no font attribute was recognised, so the label keeps the font it was
        // created with.
        if (font != null) {
            label.setFont(font);
        }
        return label;
    }

    private Font getDefaultFont(UiBuilder ui) {
        if (defaultFont == null) {
            defaultFont = ui.newScaleFont(14);
        }
        return defaultFont;
    }

}
