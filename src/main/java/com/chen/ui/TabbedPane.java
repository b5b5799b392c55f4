/*
 * Builds a tab control: a strip of SelectButtons above a bordered content area that shows one tab
 * view at a time. Every button joins one SelectButtonGroup whose listener is this pane, and each
 * button's id is its index in views, so a click reaches onSelectChange with the index of the view
 * to show. Removing a tab renumbers the later buttons so ids keep matching indices.
 */
package com.chen.ui;

import com.chen.awt.Color;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.IViewGetter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.SelectChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TabbedPane implements SelectChangeListener, IViewGetter {
  private static final String TAG = "TabbedPane";
  private final ILayout view;
  private final ILayout down;
  private final SelectButtonGroup tabGroup = new SelectButtonGroup();
  private final List<TabInfo> views = new ArrayList<>();
  /**
   * One instance is reused for whichever content view is shown.
   */
  private final LayoutParams fullLayoutParams = new LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).setMargins(1, 1, 1, 1);
  private Runnable selectChangeListener;
  private final ILayout tabLine;
  private int selectedId = -1;
  private final UiBuilder ui;

  /**
   * construct.
   * @param ui ui
   */
  public TabbedPane(UiBuilder ui) {
    this.ui = ui;
    view = ui.newVerticalLineLayout();
    down = ui.newFrameLayout();
    tabLine = ui.newLineLayout();
    // The strip has a fixed scaled height of 30; the content area has zero height and weight 1, so
    // it takes all remaining vertical space.
    view.add(tabLine, new LayoutParams(ui,
        LayoutParams.MATCH_PARENT,
        30).setScaleMargins(ui, 0, 0, 0, 2));
    view.add(down.toJPanel(), new LayoutParams(
        LayoutParams.MATCH_PARENT, 0).setWeight(1));
    down.addBorder(Color.LIGHT_GRAY, 1);
    tabGroup.setSelectChangeListener(this);
  }

  private SelectButton newSelectButton(SelectButtonGroup g,
                                       UiBuilder ui, String text, int id) {
    SelectButton button = new SelectButton(
        ui, new Color(-1209085),
        text, id,
        -2171160,
        ui.getDefaultLabelColor(), ui.newScaleFont(14),
        ui.scaleBorder(3));
    g.addButton(button);
    return button;
  }

  /**
   * addTab.
   * @param text title
   * @param view IView
   */
  public void addTab(String text, IView view) {
    TabInfo tabInfo = new TabInfo(view);
    // The new tab's id is views.size() before the add, which is its index once added.
    tabInfo.setButton(newSelectButton(
        tabGroup, ui, text, views.size()));
    tabLine.add(tabInfo.getButton().getButtonView(), new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        .setScaleMargins(ui, 3, 0, 0, 0));
    views.add(tabInfo);
    // addButton selected the first button while it had no group, so no event fired; its content is
    // shown here directly.
    if (views.size() == 1) {
      onSelectChange(0, 0);
    }
    tabLine.doLayout();
  }

  public ILayout getView() { return view; }

  @Override
  public void onSelectChange(int groupId, int tabId) {
    down.removeAll();
    // An id outside the list clears the content and sets selectedId to -1.
    if (tabId >= 0 && tabId < views.size()) {
      down.add(views.get(tabId).getView(), fullLayoutParams);
      selectedId = tabId;
    } else {
      selectedId = -1;
    }
    if (selectChangeListener != null) {
      selectChangeListener.run();
    }
    down.doLayout();
    view.repaint();
  }

  @Override
  public IView getIView() {
    return view;
  }

  public int getTabCount() {
    return views.size();
  }

  public void remove(IView view) {
    for (int i = 0; i < views.size(); i++) {
      TabInfo info = views.get(i);
      if (info.getView() == view) {
        views.remove(i);
        // Later tabs shift down by one, so their ids are lowered to match their new indices.
        for (int j = i;j < views.size(); j++) {
          views.get(j).getButton().setId(j);
        }
        tabLine.remove(info.getButton().getButtonView());
        tabLine.doLayout();
        // After removal the first tab's button is selected and its content is shown.
        if (!views.isEmpty()) {
          views.get(0).getButton().setSelected(true);
        }
        // Shows tab 0 directly, because setSelected(true) fires nothing if that button was already
        // selected; with no tabs left this just clears the content and sets selectedId to -1.
        onSelectChange(0, 0);
        break;
      }
    }
  }

  public void setSelectedComponent(IView view) {
    for (int i = 0; i < views.size(); i++) {
      TabInfo info = views.get(i);
      if (info.getView() == view) {
        // Going through the button lets the group deselect the old tab and call onSelectChange;
        // nothing happens if the view is not a tab.
        info.getButton().setSelected(true);
        break;
      }
    }
  }

  public void setTabComponentAt(int index, IView contentView) {
    if (index < 0 || index >= views.size()) {
      return;
    }
    // Replaces what the tab button shows, not the tab's content view.
    views.get(index).getButton().setView(contentView);
    tabLine.doLayout();
  }

  public int getSelectedId() {
    return selectedId;
  }

  public Runnable getSelectChangeListener() {
    return selectChangeListener;
  }

  public void setSelectChangeListener(Runnable selectChangeListener) {
    this.selectChangeListener = selectChangeListener;
  }
}
