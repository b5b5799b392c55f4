/*
 * Creates the labels, text areas and layouts of a print view through a UiBuilder and computes
 * their fonts from each ViewPrintElement's option bits and width. Every label it creates gets the
 * shared click listeners and is tagged with its element, unless varAdd is false. It keeps lists of
 * logo layouts, title labels and highlight layouts so that one call can update all of them:
 * setLogo, setTabQtTileView and setWhite. setLogo and setTabQtTileView raise a flag that isChanged
 * reports once. The field ui is set only by init and initSize, so one of them must run before any
 * method that builds views or uses ui.
 */
package com.px.print.view.model.impl;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.CImage;
import com.chen.iui.FontManager;
import com.chen.iui.FontName;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.BaseMouseClickListener;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.MouseClickListener;

import java.util.ArrayList;
import java.util.List;

public class ViewPrintSet {

    private static final String TAG = "ViewPrintSet";
    /**
     * Set by setLogo and setTabQtTileView; isChanged reads it and clears it.
     */
    private boolean changed = false;
    /**
     * When false, initLabel and initTextArea return labels with no cursor, listeners or tag, and
     * without adding them to their element.
     */
    private boolean varAdd = true;

    private int bigFontSize;//大字体
    private int midFontSize;//中字体
    private int smallFontSize;//小字体
    /**
     * The small font size after UI scaling. It starts equal to smallFontSize, so scaleFont returns
     * sizes unchanged until initSize runs.
     */
    private int scalSmallSize;//小字体
    private ClickListener logoClickListener;
    private final List<ILayout> logos;
    private final List<ILabel> tabQtTitle;
    private ClickListener tableQtTitleClickListener;
    private ClickListener labelClickListener;
    private MouseClickListener mouseClickListener;

    private final FontManager fontManager;

    private UiBuilder ui;
    private List<ILayout> hiLightLayouts;

    public ViewPrintSet(int bigFontSize, int midFontSize, int smallFontSize) {
        this.bigFontSize = bigFontSize;
        this.midFontSize = midFontSize;
        this.smallFontSize = smallFontSize;
        scalSmallSize = this.smallFontSize;
        logos = new ArrayList<>();
        tabQtTitle = new ArrayList<>();
        fontManager = new FontManager(FontName.SONG, null, null);
        hiLightLayouts = new ArrayList<>();
    }

    /**
     * Reports a change only once: a true result clears the flag, so the next call returns false
     * until setLogo or setTabQtTileView runs again.
     */
    public boolean isChanged() {
        if (changed) {
            changed = false;
            return true;
        }
        return false;
    }

    /**
     * Math.max keeps the scaled size at 1 or more. The view lists are cleared because views
     * registered by an earlier build would otherwise keep getting logo, title and color updates.
     */
    public void initSize(UiBuilder ui) {
        this.ui = ui;
        scalSmallSize = Math.max(1, ui.scaleFont(smallFontSize));
        logos.clear();
        tabQtTitle.clear();
        hiLightLayouts.clear();
    }

    /**
     * Same as initSize but leaves scalSmallSize as it was.
     */
    public void init(UiBuilder ui) {
        this.ui = ui;
        logos.clear();
        tabQtTitle.clear();
        hiLightLayouts.clear();
    }

    /**
     * Same style rule as getFont(ViewPrintElement), but the size is the element's width plus 8
     * before scaling; for a width of 16, scaleFont(24) is used.
     */
    public Font getSqlitFont(ViewPrintElement ele) {
        return fontManager.getFont(
                (ele.getCmdOption() & 8) > 0 ? 1 : 0
                , scaleFont(ele.getDrvWidth() + 8));
    }

    public int getBigFontSize() {
        return bigFontSize;
    }

    public void setBigFontSize(int bigFontSize) {
        this.bigFontSize = bigFontSize;
    }

    public int getMidFontSize() {
        return midFontSize;
    }

    public void setMidFontSize(int midFontSize) {
        this.midFontSize = midFontSize;
    }

    public int getSmallFontSize() {
        return smallFontSize;
    }

    public void setSmallFontSize(int smallFontSize) {
        this.smallFontSize = smallFontSize;
    }

    /**
     * Bit value 8 of the command option selects font style 1, otherwise 0. The element's width is
     * the unscaled size.
     */
    public Font getFont(ViewPrintElement ele) {
        return fontManager.getFont(
                (ele.getCmdOption() & 8) > 0 ? 1 : 0
                , scaleFont(ele.getDrvWidth())
        );
    }

    /**
     * Reads the style flags from the top byte and the size from the low byte. For 0x08000018 the
     * top byte 0x08 has bit 8 set, giving style 1, and the size 0x18 = 24 goes through
     * ui.scaleFont rather than this class's scaleFont.
     */
    public Font getFont(int fontType) {
        return fontManager.getFont(
                (((fontType >> 24) & 0xff & 8) > 0 ? 1 : 0)
                , ui.scaleFont(fontType & 0xff)
        );
    }

    public ClickListener getLogoClickListener() {
        return logoClickListener;
    }

    public void setLogoClickListener(ClickListener logoClickListener) {
        this.logoClickListener = logoClickListener;
    }

    public ClickListener getTableQtTitleClickListener() {
        return tableQtTitleClickListener;
    }

    public void setTableQtTitleClickListener(ClickListener tableQtTitleClickListener) {
        this.tableQtTitleClickListener = tableQtTitleClickListener;
    }

    public void setLabelClickListener(ClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public ClickListener getLabelClickListener() {
        return labelClickListener;
    }

    public void setMouseClickListener(MouseClickListener mouseClickListener) {
        this.mouseClickListener = mouseClickListener;
    }

    public MouseClickListener getMouseClickListener() {
        return mouseClickListener;
    }

    public void addLogoView(ILayout logoView) {
        logos.add(logoView);
    }

    public void addHLView(ILayout logoView) {
        hiLightLayouts.add(logoView);
    }

    public void addTabQtTileView(ILabel logoView) {
        tabQtTitle.add(logoView);
    }

    /**
     * Marks a change even when no title labels are registered.
     */
    public void setTabQtTileView(String title) {
        changed = true;
        for (int i = 0, s = tabQtTitle.size(); i < s; i++) {
            tabQtTitle.get(i).setText(title);
        }
    }

    public void setLogo(CImage logo) {
        changed = true;
        for (int i = 0, s = logos.size(); i < s; i++) {
            logos.get(i).setBackGroundImage(logo);
        }
    }

    /**
     * Unlike setLogo, this does not set the changed flag.
     */
    public void setWhite() {
        for (int i = 0, s = hiLightLayouts.size(); i < s; i++) {
            hiLightLayouts.get(i).setBackGroundColor(Color.WHITE.getRGB());
        }
    }

    public ILayout newLineLayout() {
        return ui.newLineLayout();
    }


    public ILayout newVerticalLineLayout() {
        return ui.newVerticalLineLayout();
    }

    public ILayout newFrameLayout() {
        IFrameLayout frame = ui.newFrameLayout();
        frame.setFlow(true);
        return frame;
    }

    public ILabel newLabel(String s, Font font, ViewPrintElement ele) {
        return initLabel(ui.newLabel(s, font), ele);
    }

    public ILabel newLineLabel(String s, Font font, ViewPrintElement ele) {
        ILabel label = ui.newLabel(2);
        label.setText(s);
        label.setFont(font);
        label.setVerticalAlignment(1);
        return initLabel(label, ele);
    }

    public ILabel newTextArea(String s, Font font, ViewPrintElement ele) {
        ILabel label = ui.newTextAreaWithoutScroll();
        label.setFont(font);
        label.setText(s);
        return initTextArea(label, ele);
    }

    /**
     * Applies the same wiring as initLabel.
     */
    private ILabel initTextArea(ILabel label, ViewPrintElement ele) {
        if (varAdd) {
            label.setCursor(12);
            label.setOnClickListener(labelClickListener);
            label.setMouseClickListener(mouseClickListener);
            label.setTag(ele);
            if (ele != null) {
                ele.addLabel(label);
            }
        }
        return label;
    }

    /**
     * Multiplies before dividing so that integer division loses less. With smallFontSize 12,
     * scalSmallSize 18 and 20 as input: 20 * 18 / 12 = 30. Negative sizes are returned unchanged.
     */
    public int scaleFont(int defaultSize) {
        if (defaultSize >= 0) {
            return defaultSize * scalSmallSize / smallFontSize;
        }
        return defaultSize;
    }

    public ILabel newScaleLabel(String s, Color color, int fontSize, ViewPrintElement ele) {
        return initLabel(ui.newLabel(s, color, scaleFont(fontSize)), ele);
    }

    public Color getDefaultLabelColor() {
        return ui.getDefaultLabelColor();
    }

    /**
     * Sets cursor 12, the shared click and mouse listeners and the element as tag, and passes the
     * label to ele.addLabel when ele is not null.
     */
    private ILabel initLabel(ILabel label, ViewPrintElement ele) {
        if (varAdd) {
            label.setCursor(12);
            label.setOnClickListener(labelClickListener);
            label.setMouseClickListener(mouseClickListener);
            label.setTag(ele);
            if (ele != null) {
                ele.addLabel(label);
            }
        }
        return label;
    }

    public boolean isVarAdd() {
        return varAdd;
    }

    public void setVarAdd(boolean varAdd) {
        this.varAdd = varAdd;
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect later
     * setTabQtTileView calls.
     */
    public List<ILabel> getTabQtTitle() {
        return tabQtTitle;
    }

    /**
     * One shared listener that turns every registered highlight layout white when the mouse
     * enters.
     */
    private final MouseClickListener mouseEnteredListener = new BaseMouseClickListener() {
        @Override
        public void mouseEntered(CMouseEvent e) {
            ViewPrintSet.this.setWhite();
        }
    };

    public MouseClickListener getMouseEnteredListener() {
        return mouseEnteredListener;
    }
}
