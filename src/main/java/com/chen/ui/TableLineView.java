/*
 * Renders one table row: a horizontal line of centred labels, one per column, above a one-pixel
 * gray divider, all wrapped in the frame that getView returns. Each label's layout comes from the
 * ColumnInfo at the same index, so infos needs at least labelsLen entries. bindViewData copies the
 * row's strings into the labels and applies the row's background colour.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;

import java.util.List;

public class TableLineView implements ViewItem<TableLineData> {
  private static final String TAG = "TableLineView";
  private TableLineData data;
  private final ILineLayout view;
  private final ILayout main;
  private final ILabel[] labels;

  public TableLineView(UiBuilder ui, Font font, int labelsLen, List<ColumnInfo> infos) {
    view = ui.newVerticalLineLayout();
    ILineLayout tableLine = ui.newLineLayout();
    labels = new ILabel[labelsLen];
    for (int i = 0; i < labels.length; i++) {
      ILabel label = ui.newLabel(3);
      labels[i] = label;
      label.setFont(font);
      IFrameLayout fl = ui.newFrameLayout();
      fl.add(label, new LayoutParams(Gravity.CENTER));
      ColumnInfo info = infos.get(i);
      tableLine.add(fl, info.newLayoutParams(LayoutParams.WRAP_CONTENT)
          .setGravity(Gravity.CENTER_VERTICAL)
          .setMargins(5, 0, 5, 0));
    }
    // The label row takes all height left over by the one-pixel divider below it.
    view.add(tableLine, new LayoutParams(
        LayoutParams.MATCH_PARENT, 0).setWeight(1));
    IView line = ui.newSplitLine(4, 2, Color.GRAY);
    view.add(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    main = ui.newFrameLayout();
    main.add(view.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  public void bindViewData(TableLineData data) {
    this.data = data;
    String[] datas = data.loadDatas();
    if (datas != null) {
      // Extra strings or extra labels are ignored, and unmatched labels keep text from the
      // previous bind; with 5 labels and 3 strings, labels 3 and 4 stay unchanged.
      for (int i = 0; i < Math.min(labels.length, datas.length); i++) {
        labels[i].setText(datas[i]);
      }
    }
    view.setBackGroundColor(data.getBackGroundColor());
    view.doLayout();
  }

  @Override
  public IView getView()  {
    return main;
  }

  @Override
  public TableLineData getViewData() {
    return data;
  }

}
