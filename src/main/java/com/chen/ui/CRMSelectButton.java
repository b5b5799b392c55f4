/*
 * A selectable text button made of a frame layout with a label in it. Clicks on the layout or the
 * label both call setSelected(true). setSelected recolors the label, swaps the background when a
 * selected background was given, and draws or clears the selection border. It then reports the
 * change to the owning SelectButtonGroup and repaints. The border is either a colored line of
 * borderSize or, when drawImgBorder is set, this object acting as a Painter that draws an image.
 */
package com.chen.ui;

import android.view.Gravity;
import android.view.View;

import com.chen.awt.Color;
import com.chen.awt.Cursor;
import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.shape.CirclePainter;
import com.chen.util.Log;

public class CRMSelectButton implements ClickListener, ISelectButton, Painter {
    private static final String TAG = "CRMSelectButton";
    private ILabel label;
    private final IFrameLayout view;
    private boolean selected;
    private final Color selectColor;
    private Color labelColor;
    private Color selectLabelColor;
    private int borderSize;
    private UiBuilder ui;
    /**
     * Set by the group through setGroup; while it is null, selection changes are not reported
     * anywhere.
     */
    private SelectButtonGroup group;
    private boolean drawImgBorder;

    /**
     * Layout and label get the same id and the same click listener, so a click anywhere on the
     * button selects it. selectLabelColor starts equal to foreground, so selecting leaves the text
     * color alone unless setSelectLabelColor or the selectedBgColor constructor changes it.
     */
    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, int backGroundColor, Color foreground, Font font, int borderSize) {
        IFrameLayout layout;
        layout = ui.newFrameLayout();
        layout.setBackGroundColor(backGroundColor);
        this.labelColor = foreground;
        this.selectLabelColor = foreground;
        label = ui.newLabel(text, font);
        label.setForeground(foreground);
        layout.add(label, new LayoutParams(Gravity.CENTER));
        layout.setId(id);
        label.setId(id);
        layout.setOnClickListener(this);
        label.setOnClickListener(this);
        view = layout;
        // hand cursor
        view.setCursor(Cursor.HAND_CURSOR);
        selectColor = select;
        this.borderSize = borderSize;
        this.ui = ui;
    }

    /**
     * Background colors for the selected and unselected states. setSelected swaps between them
     * only when normalBackGroundColor is non-null, and only the selectedBgColor constructor sets
     * it.
     */
    private int backGroundColor = -1;
    private Integer normalBackGroundColor;

    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, int backGroundColor, Color foreground, Font font, int borderSize, boolean mark) {
        IFrameLayout layout;
        layout = ui.newFrameLayout();
        layout.setBackGroundColor(backGroundColor);
        this.labelColor = foreground;
        this.selectLabelColor = foreground;
        label = ui.newLabel(text, font);
        label.setForeground(foreground);
        // With mark, the label is centered horizontally at full height, and a 10x10 scaled marker
        // is layered over it. The marker is a white label inside a circle-bordered frame. It
        // starts INVISIBLE.
        if (mark) {
            layout.add(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_HORIZONTAL));

            // small round marker in the top right corner, hidden by default
            ILabel marker = ui.newScaleLabel("  ", Color.WHITE, 6);
            marker.setHorizontalAlignment(ILabel.CENTER);
            IFrameLayout markerLayout = ui.newFrameLayout();
            markerLayout.add(marker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setGravity(Gravity.CENTER_VERTICAL));
            markerLayout.setBorder(new CirclePainter(new Color(0xFFC8152D)));
            markerLayout.setBackGroundColor(0);
            IView marker1 = markerLayout.toJPanel();

            marker1.setVisibility(View.INVISIBLE);
            // Gravity 53 is Android's Gravity.TOP (48) | Gravity.RIGHT (5), which pins the marker
            // to the top right corner.
            layout.add(marker1, new LayoutParams(ui, 10, 10).setScaleMargins(ui, 0, 2, 2, 0).setGravity(53));

        }
        else {
            layout.add(label, new LayoutParams(Gravity.CENTER));
        }
        layout.setId(id);
        label.setId(id);
        layout.setOnClickListener(this);
        label.setOnClickListener(this);
        view = layout;
        // hand cursor
        view.setCursor(Cursor.HAND_CURSOR);
        selectColor = select;
        this.borderSize = borderSize;
        this.ui = ui;
    }

    /**
     * Defaults for the shorter constructors: background 0xFF5E5867, white text, scaled 18 font and
     * a scaled border of 4.
     */
    public CRMSelectButton(UiBuilder ui, Color select, String text, int id) {
        this(ui, select, text, id, 0xFF5E5867, Color.WHITE, ui.newScaleFont(18), ui.scaleBorder(4));
    }

    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, Font font) {
        this(ui, select, text, id, 0xFF5E5867, Color.WHITE, font, ui.scaleBorder(4));
    }

    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, int backGroundColor, Color foreground) {
        this(ui, select, text, id, backGroundColor, foreground, ui.newScaleFont(18), ui.scaleBorder(4));
    }

    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, int backGroundColor, Color foreground, boolean mark) {
        this(ui, select, text, id, backGroundColor, foreground, ui.newScaleFont(18), ui.scaleBorder(4), mark);
    }

    /**
     * The selected background must be stored after the delegated constructor runs.
     * normalBackGroundColor becoming non-null is what makes setSelected swap backgrounds. Selected
     * text is forced to white.
     */
    public CRMSelectButton(UiBuilder ui, Color select, String text, int id, int backGroundColor, Color foreground, int selectedBgColor) {
        this(ui, select, text, id, backGroundColor, foreground, ui.newScaleFont(18), ui.scaleBorder(4));
        this.backGroundColor = selectedBgColor;
        this.normalBackGroundColor = backGroundColor;
        selectLabelColor = Color.WHITE;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    public IView getView() {
        return view.toJPanel();
    }

    public final SelectButtonGroup getGroup() {
        return group;
    }

    @Override
    public final void setGroup(SelectButtonGroup group) {
        this.group = group;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Steps run in a fixed order: label color, optional background swap, border, group
     * notification, repaint. The group is told on every call, whether s is true or false and
     * whether or not the state changed.
     */
    @Override
    public final void setSelected(boolean s) {
        this.selected = s;
        label.setForeground(s ? selectLabelColor : labelColor);
        if (normalBackGroundColor != null) {
            view.setBackGroundColor(s ? backGroundColor : normalBackGroundColor);
        }
        // Image-border mode installs this object as the border painter, so paintChildren draws the
        // image. Otherwise the colored border is added, or removed by passing null.
        if (drawImgBorder) {
            view.setBorder(this.selected ? this : null);
        }
        else {
            view.addBorder(s ? selectColor : null, borderSize);
        }
        if (group != null) {
            group.onCRMSelectChange(this);
        }
        view.repaint();
    }

    /**
     * Always selects and never toggles. Clicking an already selected button reapplies the selected
     * look and notifies the group again.
     */
    @Override
    public void onClick(IView v) {
        Log.d(TAG, "点击 %s %s", label.getText(), selected);
        setSelected(true);
    }

    /**
     * Takes effect on the next setSelected call; the border already drawn is not redrawn.
     */
    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }


    @Override
    public IView getButtonView() {
        return getView();
    }

    /**
     * Painter callback: draws the image at the top-left corner. It is used only while
     * drawImgBorder is set and the button is selected.
     */
    @Override
    public void paintChildren(Graphics g, int width, int height) {
        g.drawImage(ui.loadImage("/img/current.png"), 0, 0, null);
    }

    /**
     * Read only by setSelected, so it changes the look from the next selection change on.
     */
    public void setDrawImgBorder(boolean drawImgBorder) {
        this.drawImgBorder = drawImgBorder;
    }

    /**
     * Null or blank text is ignored, and the label keeps its previous text.
     */
    public void setText(String text) {
        if (text != null && !text.trim().isEmpty()) {
            label.setText(text);
        }
    }

    /**
     * Only the layout's id changes; the label keeps the id it got at construction. getId reads the
     * layout.
     */
    @Override
    public IView setId(int id) {
        view.setId(id);
        return getView();
    }

    public void setSelectLabelColor(Color selectLabelColor) {
        this.selectLabelColor = selectLabelColor;
    }
}
