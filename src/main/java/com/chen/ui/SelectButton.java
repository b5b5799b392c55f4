package com.chen.ui;

import android.view.Gravity;
import android.view.View;

import com.chen.awt.Color;
import com.chen.awt.Cursor;
import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.iui.IAttrGetter;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.shape.CirclePainter;
import com.chen.json.JsonObject;
import com.chen.util.Log;

import lombok.NonNull;

public class SelectButton implements ClickListener, ISelectButton, Painter, IAttrGetter {
  private static final String TAG = "SelectButton";
  private final IFrameLayout view;
  private final UiBuilder ui;
  private final Color selectColor;
  private int borderSize;
  private boolean selected;
  private boolean drawImgBorder;
  private SelectButtonGroup group;
  private ILabel label;
  private int backGroundColor = -1;
  private Color labelColor;
  private Color selectLabelColor;
  private boolean forOrderEdit;

  /**
   * construct.
   * @param ui UiBuilder
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param font font
   * @param borderSize borderSize
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor, Font font, int borderSize) {
    IFrameLayout button = ui.newFrameLayout();
    button.setBackGroundColor(backGroundColor);
    this.labelColor = labelColor;
    selectLabelColor = this.labelColor;
    label = ui.newLabel(text, font);
    label.setForeGround(labelColor);
    int w = ui.scaleFont(2);
    button
        .add(label, new LayoutParams(Gravity.CENTER)
               .setMargins(w + borderSize, borderSize, w + borderSize, borderSize));
    button.setId(id);
    label.setId(id);
    button.setOnClickListener(this);
    label.setOnClickListener(this);
    this.view = button;
    // Only this constructor tags the view with the button; views from the haveCurrent constructor
    // carry no tag.
    this.view.setTag(this);
    this.view.setCursor(Cursor.HAND_CURSOR);
    this.selectColor = selectColor;
    this.borderSize = borderSize;
    this.ui = ui;
  }

  /**
   * construct.
   * @param ui UiBuilder
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param font font
   * @param borderSize borderSize
   * @param haveCurrent haveCurrent
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor, Font font, int borderSize, boolean haveCurrent) {
    IFrameLayout button = ui.newFrameLayout();
    button.setBackGroundColor(backGroundColor);
    this.labelColor = labelColor;
    selectLabelColor = this.labelColor;
    label = ui.newLabel(text, font);
    label.setForeground(labelColor);
    // The second child is a small circle marker placed at gravity 53 and started invisible; no
    // reference to it is kept here.
    if (haveCurrent) {
      button.add(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_HORIZONTAL));
      ILabel current = ui.newScaleLabel("  ", Color.WHITE, 6);
      current.setHorizontalAlignment(ILabel.CENTER);
      IFrameLayout c = ui.newFrameLayout();
      c.add(current, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
              .setGravity(Gravity.CENTER_VERTICAL));
      c.setBorder(new CirclePainter(new Color(-3664595)));
      c.setBackGroundColor(0x0);
      IView cc = c.toJPanel();
      cc.setVisibility(View.INVISIBLE);
      button.add(cc, new LayoutParams(ui, 10, 10)
          .setScaleMargins(ui, 0, 2, 2, 0)
          .setGravity(53));
    } else {
      button.add(label, new LayoutParams(Gravity.CENTER));
    }
    button.setId(id);
    label.setId(id);
    button.setOnClickListener(this);
    label.setOnClickListener(this);
    this.view = button;
    this.view.setCursor(Cursor.HAND_CURSOR);
    this.selectColor = selectColor;
    this.borderSize = borderSize;
    this.ui = ui;
  }
  
  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id) {
    this(ui, selectColor, text, id, -10594201,
        Color.WHITE, ui.newScaleFont(18), ui.scaleBorder(4));
  }

  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param font font
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id, Font font) {
    this(ui, selectColor, text, id, -10594201,
        Color.WHITE, font, ui.scaleBorder(4));
  }

  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor) {
    this(ui, selectColor, text, id, backGroundColor, labelColor,
        ui.newScaleFont(18), ui.scaleBorder(4));
  }

  /**
   * construct.
   * @param ui ui
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param fontSize fontSize
   */
  public SelectButton(
      UiBuilder ui,  String text, int id,
      int backGroundColor, Color labelColor, int fontSize) {
    this(ui, new Color(-1209085), text, id, backGroundColor, labelColor,
        ui.newScaleFont(fontSize), ui.scaleBorder(4));
  }

  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param haveCurrent haveCurrent
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor, boolean haveCurrent) {
    this(ui, selectColor, text, id, backGroundColor, labelColor,
        ui.newScaleFont(18), ui.scaleBorder(4), haveCurrent);
  }

  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param selectBackGroundColor selectBackGroundColor selectLabelColor->Color.WHITE
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor, int selectBackGroundColor) {
    this(ui, selectColor, text, id, backGroundColor, labelColor,
        ui.newScaleFont(18), ui.scaleBorder(4));
    // Set after the delegated constructor runs, so it overrides the -1 default and turns on the
    // background swap in setSelected.
    this.backGroundColor  = selectBackGroundColor;
    selectLabelColor = Color.WHITE;
  }

  /**
   * construct.
   * @param ui ui
   * @param selectColor selectColor
   * @param text text
   * @param id id
   * @param backGroundColor backGroundColor
   * @param labelColor labelColor
   * @param selectBackGroundColor selectBackGroundColor  selectLabelColor->Color.WHITE
   * @param font font
   */
  public SelectButton(
      UiBuilder ui, Color selectColor, String text, int id,
      int backGroundColor, Color labelColor, int selectBackGroundColor, Font font) {
    this(ui, selectColor, text, id, backGroundColor, labelColor,
        font, ui.scaleBorder(4));
    this.backGroundColor  = selectBackGroundColor;
    selectLabelColor = Color.WHITE;
    // Marks order-edit buttons, which fall back to background -1 instead of -2171160 when
    // deselected.
    forOrderEdit = true;
  }

  @Override
  public int getId() { return view.getId(); }

  @Override
  public IView setId(int id) {
    // The label and the frame share one id so clicks on either report the same id.
    label.setId(id);
    view.setId(id);
    return getView();
  }

  /**
   * getView.
   * @return view
   */
  public IView getView() { return view.toJPanel(); }

  /**
   * getGroup.
   * @return group.
   */
  public final SelectButtonGroup getGroup() { return group; }

  @Override
  public final void setGroup(SelectButtonGroup group) {
    this.group = group;
  }

  @Override
  public final boolean isSelected() { return selected; }

  @Override
  public final void setSelected(boolean selected) {
    // Setting the current state again does nothing: no repaint, no group notice.
    if (this.selected != selected) {
      this.selected = selected;
      label.setForeGround(this.selected ? selectLabelColor : labelColor);
      // With drawImgBorder, this object paints the border through paintChildren; otherwise a plain
      // border of selectColor is added or removed.
      if (drawImgBorder) {
        view.setBorder(this.selected ? this : null);
      } else {
        view.addBorder(this.selected ? selectColor : null, borderSize);
      }
      // backGroundColor stays -1 unless a constructor that takes selectBackGroundColor set it, so
      // only those buttons swap background on selection.
      if (backGroundColor != -1) {
        if (this.selected) {
          view.setBackGroundColor(backGroundColor);
        } else {
          view.setBackGroundColor(forOrderEdit? -1 : -2171160);
        }
      }
      // The group is told after the state changes, so it sees isSelected() already true and can
      // deselect the previous button.
      if (group != null) {
        group.onSelectChange(this);
      }
      view.repaint();
    }
  }

  public void setSelectLabelColor(Color selectLabelColor) {
    this.selectLabelColor = selectLabelColor;
  }

  @Override
  public void onClick(IView view) {
    Log.d(TAG, "点击 %s %s", label.getText(), selected);
    // A click only ever selects; deselection happens when another button in the group is selected.
    setSelected(true);
  }

  public void setBorderSize(int borderSize) {
    this.borderSize = borderSize;
  }

  @Override
  public IView getButtonView() { return getView(); }

  /**
   * Replaces every child, including the label; later setText still updates the detached label.
   */
  public void setView(IView view) {
    this.view.removeAll();
    this.view.add(view, new LayoutParams(Gravity.CENTER));
    this.view.doLayout();
  }

  @Override
  public void paintChildren(Graphics g, int width, int height) {
    g.drawImage(ui.loadImage("/img/current.png"), 0, 0, null);
  }

  public void setDrawImgBorder(boolean drawImgBorder) {
    this.drawImgBorder = drawImgBorder;
  }

  /**
   * setText.
   * @param text text
   */
  public void setText(String text) {
    // Blank or null text is ignored, so the label keeps its previous text.
    if (text == null || text.trim().isEmpty()) {
      return;
    }
    label.setText(text);
  }

  /**
   * getText.
   * @return text
   */
  public String getText() {
    return label != null ? label.getText() : null;
  }

  @Override
  public void getAttrs(@NonNull JsonObject attrs) {
    attrs.put("checked", isSelected());
  }
}
