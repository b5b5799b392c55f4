/*
 * Base for readers that build layout containers. newView gets the layout from the subclass and
 * clears the per-element border and panel state. processAttr records painter, background, image,
 * border and binding attributes, and processChilds adds child views through SubViewReader. getView
 * then decides whether to return the layout itself or layout.toJPanel(). The shared toJpanel flag
 * drives that choice: a background colour or image, a click or other listener, a complete border,
 * a cursor, or the arg's toJpanelAll option each sets it.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.awt.Cursor;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.ui.bind.BackGroundImgBind;
import com.chen.ui.reader.tool.ColorAttr;
import com.chen.ui.reader.tool.ImageAttr;
import com.chen.ui.reader.tool.PainterAttr;
import com.chen.ui.reader.tool.SubViewReader;

public abstract class LayoutUiReader extends BaseUiReader {
    private static final String TAG = "LayoutUiReader";
    private static final boolean DEBUG = false;
    protected ILayout layout;
    /**
     * When true at the end of getView, the layout is returned in its JPanel form instead of as
     * itself.
     */
    protected boolean toJpanel;
    private Color borderColor;
    /**
     * Stored here and applied only in getView, where the border is added only if a colour is set
     * and the size is above 0.
     */
    private int borderSize;

    @Override
    protected void newView(UiBuilder ui, IntUiElement element) {
        layout = getLayout(ui, element);
        // Resets the state left by the previous element, because one reader instance is reused
        // across elements.
        toJpanel = false;
        borderSize = 0;
        borderColor = null;
    }

    @Override
    protected void processChilds(IViewReader reader, IntUiElement element, UiReaderArg arg) {
        SubViewReader.processChilds(layout, reader, element, arg);
    }

    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        switch (attr) {
            case IATTR_PAINTER:
                Painter painter = PainterAttr.parsePainter(value, reader.getUi());
                if (painter != null) layout.setBorder(painter);
                return true;
            case IATTR_BACKGROUND:
                toJpanel = true;
                layout.setBackGroundColor(ColorAttr.parseColor(value));
                return true;
            case IATTR_IMG:
                toJpanel = true;
                layout.setBackGroundImage(value);
                return true;
            case IATTR_IMG_MODE:
                layout.setBackImageMode(ImageAttr.parseImageMode(value));
                return true;
            case IATTR_BORDER_SIZE:
                // Only recorded here, so the border size and colour attributes may appear in
                // either order; the border itself is added in getView.
                borderSize = getBorderSize(reader.getUi(), value);
                return true;
            case IATTR_BORDER_COLOR:
                borderColor = reader.getColor(value);
                return true;
            case IATTR_BACK_GROUND_IMG_BIND:
                arg.addBind(value, new BackGroundImgBind(layout));
                return true;
            default:
                // Returning false tells the caller this reader did not handle the attribute.
                return false;
        }
    }

    protected abstract ILayout getLayout(UiBuilder ui);

    /**
     * Subclasses that need the element's attributes to choose a layout can override this; by
     * default the element is ignored.
     */
    protected ILayout getLayout(UiBuilder ui, IntUiElement element) {
        return getLayout(ui);
    }

    protected IView getView(UiReaderArg arg) {
        // A click listener always forces the panel form, and adds a hand cursor only when cursor
        // is negative, that is, when no cursor was set.
        if (listenerReader.isClickListener()) {
            toJpanel = true;
            if (cursor < 0) {
                // hand cursor
                layout.setCursor(Cursor.HAND_CURSOR);
            }
        } else if (listenerReader.haveListener() && !toJpanel) {
            toJpanel = true;
            layout.setBackGroundColor(0);
        }
        if (borderColor != null && borderSize > 0) {
            toJpanel = true;
            layout.addBorder(borderColor, borderSize);
        }
        // A cursor value of 0 or more, or the arg-wide toJpanelAll option, also needs the panel
        // form, again setting colour 0 only if nothing has already forced it.
        if ((arg.isToJpanelAll() || cursor >= 0) && !toJpanel) {
            toJpanel = true;
            layout.setBackGroundColor(0);
        }
        return toJpanel ? layout.toJPanel() : layout;
    }

    /**
     * Gives subclasses access to the current element's layout, for example when they add children
     * themselves.
     */
    public ILayout getLayout() {
        return layout;
    }
}
