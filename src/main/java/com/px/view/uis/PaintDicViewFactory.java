/*
 * Factory for PaintSelectItemView cells that holds the font, two colours and border size handed to
 * each new view, plus size and margin settings inherited from SimpleViewFactory. Each newView call
 * passes the field values current at that moment, so the setters, which replace fields, reach only
 * views created afterwards. The setScale methods convert their input through uiBuilder.scaleFont
 * and return this for chaining.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.UiBuilder;

public class PaintDicViewFactory extends SimpleViewFactory<PaintSelectItemView> {
    private static final String TAG = "PaintDicViewFactory";
    protected final UiBuilder uiBuilder;
    protected final Color normalColor;
    protected final Color selectedColor;
    protected Font btFont;
    private int borderSize = 6;

    /**
     * fontSize becomes a scaled font; both colours are fixed, so every factory instance uses the
     * same pair.
     */
    public PaintDicViewFactory(UiBuilder uiBuilder, int width, int height, int fontSize) {
        super(uiBuilder, width, height, 10, 10);
        this.uiBuilder = uiBuilder;
        btFont = uiBuilder.newScaleFont(fontSize);
        normalColor = new Color(-2171161);
        selectedColor = new Color(-1013484);
    }

    public PaintDicViewFactory(UiBuilder uiBuilder) {
        // Defaults to 140 by 50, and through the chained constructor a font size of 16.
        this(uiBuilder, 140, 50);
    }

    public PaintDicViewFactory(UiBuilder uiBuilder, int width, int height) {
        this(uiBuilder, width, height, 16);
    }

    public PaintSelectItemView newView() {
        return new PaintSelectItemView(uiBuilder, btFont, normalColor, selectedColor, borderSize);
    }

    /**
     * Overwrites the inherited default size with scaled values and returns this.
     */
    public PaintDicViewFactory setScaleDefaultSize(int scaleDefaultWidth, int scaleDefaultHeight) {
        defaultWidth = uiBuilder.scaleFont(scaleDefaultWidth);
        defaultHeight = uiBuilder.scaleFont(scaleDefaultHeight);
        return this;
    }

    /**
     * Overwrites the inherited margins with scaled values, replacing the 10, 10 given to the
     * superclass.
     */
    public PaintDicViewFactory setScaleMargin(int scaleXMargin, int scaleYMargin) {
        xMargin = uiBuilder.scaleFont(scaleXMargin);
        yMargin = uiBuilder.scaleFont(scaleYMargin);
        return this;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public void setBtFont(Font btFont) {
        this.btFont = btFont;
    }

    public PaintDicViewFactory setScaleFontSize(int scaleFontSize) {
        this.btFont = uiBuilder.newScaleFont(scaleFontSize);
        return this;
    }
}
