/*
 * Drives the look of a ValidateInput: it swaps the layout's border painter between focus and
 * normal states and shows a clear button only while the text is non-empty, and clicking that
 * button empties the field. initListener must be called to hook focus and edit events;
 * removeListener unhooks only the edit listener.
 */
package com.chen.ui;

import android.view.View;

import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.EditListener;
import com.chen.iui.listener.FocusListener;
import com.chen.util.StringTool;

public class VaidateInputListener implements FocusListener, EditListener, ClickListener {
  private static final String TAG = "VaidateInputListener";
  private final ValidateInput input;
  private Painter normalPaint;
  private Painter focusPaint;
  private IView clearButton;

  public VaidateInputListener(ValidateInput input) {
    this.input = input;
  }

  public void initListener() {
    ITextField ti = input.getInput();
    if (ti != null) {
      ti.addFocusListener(this);
      ti.addEditListener(this);
    }
  }

  public void removeListener() {
    ITextField ti = input.getInput();
    if (ti != null) {
      ti.removeEditListener(this);
    }
  }

  @Override
  public void focusGained(IView view) {
    // Events from other views are ignored, and a null painter leaves the current border unchanged.
    if (view == input.getInput() && focusPaint != null) {
      input.getLayout().setBorder(focusPaint);
      input.getLayout().repaint();
    }
  }

  @Override
  public void focusLost(IView view) {
    if (view == input.getInput() && normalPaint != null) {
      input.getLayout().setBorder(normalPaint);
      input.getLayout().repaint();
    }
  }

  @Override
  public void onUpdate(ITextField textField) {
    if (textField == input.getInput() && clearButton != null) {
      clearButton.setVisibility(StringTool.isEmpty(textField.getText()) ? View.INVISIBLE : View.VISIBLE);
    }
  }

  public void setClearButton(IView clearButton) {
    // A null button or the one already set is skipped; otherwise the new button's visibility is
    // set here to match the current text.
    if (this.clearButton == clearButton || clearButton == null) {
      return;
    }
    this.clearButton = clearButton;
    clearButton.setOnClickListener(this);
    ITextField ti = input.getInput();
    if (ti != null) {
      clearButton.setVisibility(StringTool.isEmpty(ti.getText()) ? View.INVISIBLE : View.VISIBLE);
    }
  }

  public void setFocusPaint(Painter focusPaint) {
    this.focusPaint = focusPaint;
  }

  public void setNormalPaint(Painter normalPaint) {
    this.normalPaint = normalPaint;
  }

  @Override
  public void onClick(IView view) {
    if (input != null) {
      input.setText("");
    }
  }
}
