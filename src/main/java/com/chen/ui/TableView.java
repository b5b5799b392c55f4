/*
 * Builds a table: a header row of column titles above a list area held by PageViewData, which
 * creates row views through the given factory. Each header cell takes its layout from its
 * ColumnInfo, and a column with a TableTitleListener gets a clickable title with a down arrow. The
 * shorter constructors chain to the full one with a default title colour, background 0, default
 * wheel handling and no forced page view. setDatas hands a new list or array to the list area and
 * refreshes it.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Font;
import com.chen.awt.event.MouseWheelListener;
import com.chen.iui.IImageButton;
import com.chen.iui.ILabel;
import com.chen.iui.ILineLayout;
import com.chen.iui.IPageView;
import com.chen.iui.IView;
import com.chen.iui.PageViewData;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.PageMouseWhellListener;

import java.util.List;

public class TableView<V extends ViewItem<D>, D> {
  private static final String TAG = "TableView";
  private final PageViewData<V, D> pageView;
  private final ILineLayout view;
  private final ILineLayout title;
  
  public TableView(
      UiBuilder ui, ViewFactory<V> factory, Font font,
      List<ColumnInfo> infos) {
    this(ui, factory, font, infos, -1426063361, 0);
  }
  
  public TableView(
      UiBuilder ui, ViewFactory<V> factory, Font font,
      List<ColumnInfo> infos, int titleBg, int bg) {
    this(ui, factory, font, infos, titleBg, bg, null);
  }
  
  public TableView(
      UiBuilder ui, ViewFactory<V> factory, Font font,
      List<ColumnInfo> infos, int titleBg, int bg,
      MouseWheelListener mouseWheelListener) {
    this(ui, factory, font, infos, titleBg, bg, mouseWheelListener, false);
  }
  
  /**
   * 构造函数.
   * @param ui UiBuilder
   * @param factory factory
   * @param font font
   * @param infos infos
   * @param titleBg 标题的颜色
   * @param bg 列表的backGroundColor
   * @param mouseWheelListener mouseWheelListener, 默认是翻页
   * @param forceUsePageView 强制类型使用PageView显示列表
   */
  public TableView(
      UiBuilder ui, ViewFactory<V> factory, Font font,
      List<ColumnInfo> infos, int titleBg, int bg,
      MouseWheelListener mouseWheelListener, boolean forceUsePageView) {
    view = ui.newVerticalLineLayout();
    title = ui.newLineLayout();
    title.setBackGroundColor(titleBg);
    view.add(title.toJPanel(), new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    int size = infos.size();
    for (int i = 0; i < size; i++) {
      ColumnInfo info = infos.get(i);
      ILabel label = ui.newLabel(info.getTitle(), font);
      label.setHorizontalAlignment(ILabel.CENTER);
      final TableTitleListener tl = info.getTableTitleListener();
      final ColumnInfo finalInfo = info;
      // Top and bottom margins of 10 and a right margin of 5 are fixed; only the left margin comes
      // from the column.
      LayoutParams lp = info.newLayoutParams(LayoutParams.MATCH_PARENT)
          .setMargins(info.getLeftMargin(), 10, 5, 10);
      if (tl != null) {
        ILineLayout line = ui.newLineLayout();
        line.setBackGroundColor(0);
        // One listener is shared by the line, its label and the arrow, so a click on any of them
        // reports the column title and the line holding it.
        ClickListener c = new ClickListener() {
          @Override
          public void onClick(IView v) {
            tl.onTitleClicked(finalInfo.getTitle(), line);
          }
        };
        line.setOnClickListener(c);
        label.setOnClickListener(c);
        line.add(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT)
            .setWeight(1)
            .setGravity(Gravity.CENTER_VERTICAL));
        IImageButton ib = ui.newImageButton("/img/down-arrow-gry.png", null, null);
        ib.setOnClickListener(c);
        line.add(ib.getView(), new LayoutParams(ui, 14, 9)
            .setGravity(Gravity.CENTER_VERTICAL));
        title.add(line.toJPanel(), lp);
      } else {
        // A plain title keeps the column's width settings but wraps its height.
        lp.height = LayoutParams.WRAP_CONTENT;
        title.add(label, lp);
      }
    }
    // With forceUsePageView a page view is always built; otherwise PageViewData.newPageView picks
    // the kind, and isPageView tells later code which one was made.
    pageView = forceUsePageView ? new PageViewData<V, D>(ui.newPageView(factory)) :
        PageViewData.newPageView(ui, factory);
    pageView.setBackGroundColor(bg);
    view.add(pageView.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, 0).setWeight(1));
    // A wheel listener is attached only to a page view; without a custom one, a
    // PageMouseWhellListener on that view handles the wheel.
    if (pageView.isPageView()) {
      IPageView<V, D> pv = pageView.getPageView();
      pv.addMouseWheelListener(mouseWheelListener != null ?
          mouseWheelListener : new PageMouseWhellListener(pv));
    }
  }

  /**
   * 得到view.
   * @return view
   */
  public IView getView() { return view; }

  /**
   * 设置数据, List.
   * @param list list
   */
  public void setDatas(List<D> list) {
    pageView.setDatas(list, false);
    pageView.notifyDataSetChanged();
    pageView.repaint();
  }

  /**
   * 设置数据, Array.
   * @param array array
   */
  public void setDatas(D[] array) {
    // Unlike the list overload, this one does not call repaint.
    pageView.setDatas(array, false);
    pageView.notifyDataSetChanged();
  }

  public PageViewData<V, D> getPageView() {
    return pageView;
  }

  /**
   * Refreshes and repaints the list without handing it new data.
   */
  public void updatePageView() {
    pageView.notifyDataSetChanged();
    pageView.repaint();
  }

  public final boolean isPageView() {
    return pageView.isPageView();
  }
}
