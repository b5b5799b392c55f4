/*
 * Builds the on-screen row for one tree node: a horizontal layout with an expand arrow for
 * non-leaf nodes only, a scalable icon frame and a text label, and routes mouse clicks on them to
 * the owning TreeNodeView. That view is attached after construction through setTreeNodeView, and
 * while it is null, label clicks, expand changes and child operations are skipped. A left click on
 * the arrow toggles expansion. A left click on the icon or label selects the node, and a second
 * click within one second also toggles it. Subclasses hook in through protected methods and
 * initLayout, which runs once on the first getView.
 */
package com.chen.iui.tree;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.CImage;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.BaseMouseClickListener;
import com.chen.iui.listener.CMouseEvent;
import com.chen.ui.LayoutParams;
import com.chen.util.Log;
import com.chen.util.TimeTool;

public class BaseTreeNodeData implements TreeNodeData {
  private static final String TAG = "BaseTreeNodeData";

  /**
   * Ids used only to route clicks: init assigns them and onLeftClick switches on them.
   */
  private static final int ID_ICON = 100;
  private static final int ID_LABEL = 101;

  /**
   * 上一次点击时间
   */
  private long lastClickTime = 0;

  /**
   * 是否为叶子节点
   */
  private final boolean leaf;

  /**
   * 树节点是否允许有子节点
   */
  private final boolean allowChildren;

  private final UiBuilder ui;
  private final ILayout layout;
  private final ILayout icon;
  private final ILayout expandIcon;
  private final ILabel label;
  private TreeNodeView treeNodeView;

  /**
   * Foreground the label returns to when deselected, taken from the builder's default label color.
   */
  private Color normalColor;

  /**
   * 布局是否初始化
   */
  private boolean layoutInited = false;

  public BaseTreeNodeData(UiBuilder ui, String text, Font font, boolean leaf, boolean allowChildren) {
    this.ui = ui;
    this.leaf = leaf;
    this.allowChildren = allowChildren;

    normalColor = ui.getDefaultLabelColor();

    layout = ui.newLineLayout();
    int xMargin = 0;

    if (!leaf) {
      expandIcon = ui.newFrameLayout();
      expandIcon.setBackImageMode(ILayout.IMG_MODE_SCALE);
      layout.add(expandIcon.toJPanel(), new LayoutParams(ui, 9, 9)//
          .setScaleMargins(ui, 3, 3, 5, 3)//
          .setGravity(Gravity.CENTER_VERTICAL));
    } else {
      expandIcon = null;
      // 叶子节点没有展开图标，用左边距对齐
      xMargin = 17;
    }

    icon = ui.newFrameLayout();
    icon.setBackImageMode(ILayout.IMG_MODE_SCALE);
    // The icon frame starts at 0x0 and gets its real size only when setIcon receives an image.
    icon.setLayoutParam(new LayoutParams(0, 0)//
        .setGravity(Gravity.CENTER_VERTICAL)//
        .setScaleMargins(ui, xMargin, 0, 2, 0));

    label = ui.newLabel(text, font);
    label.setHorizontalAlignment(ILabel.CENTER);

    // Must run after expandIcon, icon and label are assigned, since it registers click listeners
    // on each.
    init();
  }

  public BaseTreeNodeData(UiBuilder ui, String text, Font font) {
    this(ui, text, font, false, true);
  }

  public BaseTreeNodeData(UiBuilder ui, String text, Font font, String iconPath) {
    this(ui, text, font, false, true);
    setIcon(ui.loadCImage(iconPath));
  }

  public BaseTreeNodeData(UiBuilder ui, String text, Font font, boolean leaf) {
    // When only leaf is given, allowChildren is its opposite.
    this(ui, text, font, leaf, !leaf);
  }

  public BaseTreeNodeData(UiBuilder ui, String text, Font font, boolean leaf, String iconPath) {
    this(ui, text, font, leaf, !leaf);
    setIcon(ui.loadCImage(iconPath));
  }

  /**
   * 初始化节点布局
   */
  protected void initLayout(ILayout layout, ILayout icon, ILabel label) {
    // Overrides receive parts that are already built. The expand arrow, when present, was added in
    // the constructor and so comes first.
    layout.add(icon.toJPanel(), icon.getLayoutParam());
    layout.add(label, new LayoutParams(Gravity.CENTER_VERTICAL).setWeightAdd(6));
    layout.setBackGroundColor(0);
  }

  @Override
  public boolean isAllowsChildren() {
    return allowChildren;
  }

  @Override
  public boolean isLeaf() {
    return leaf;
  }

  @Override
  public IView getView() {
    // The layout is filled lazily on the first call only, and later calls return the same panel.
    if (!this.layoutInited) {
      this.layoutInited = true;
      initLayout(layout, icon, label);
    }
    return layout.toJPanel();
  }

  public void setText(String text) {
    this.label.setText(text);
  }

  /**
   * 设置当前节点的图标
   */
  public final TreeNodeData setIcon(CImage bufferImage) {
    if (bufferImage != null) {
      // A non-null image sizes the icon frame to the image's width and height through the
      // builder's scaling, and null collapses it to 0x0 and clears the image.
      icon.getLayoutParam().setScaleSize(ui, bufferImage.getWidth(), bufferImage.getHeight());
    } else {
      icon.getLayoutParam().setSize(0, 0);
    }
    icon.setBackGroundImage(bufferImage);

    return this;
  }

  protected void onLeftClick(IView view) {
    switch (view.getId()) {
      case ID_ICON:
        // ID_ICON is set only on the expand arrow, which exists only for non-leaf nodes, and
        // treeNodeView is not null-checked on this path.
        treeNodeView.onChangeExpand();
        break;
      case ID_LABEL:
        onClickNode();
        break;
      default:
        break;
    }
  }

  private void init() {
    BaseMouseClickListener listener = new BaseMouseClickListener() {
      @Override
      public void onClick(CMouseEvent event) {
        // Button 1 is routed as a left click and 3 as a right click, and other buttons are
        // ignored.
        if (event.getButton() == 1) {
          onLeftClick(event.getSource());
        } else if (event.getButton() == 3) {
          onRightClick(event);
        }
      }
    };


    if (expandIcon != null) {
      expandIcon.setId(ID_ICON);
      expandIcon.setMouseClickListener(listener);
    }
    // The icon frame shares ID_LABEL, so clicking the icon acts like clicking the text.
    icon.setId(ID_LABEL);
    icon.setMouseClickListener(listener);

    label.setId(ID_LABEL);
    label.setMouseClickListener(listener);
  }

  @Override
  public void setTreeNodeView(TreeNodeView treeNodeView) {
    this.treeNodeView = treeNodeView;
    // Attaching the view sets the arrow image to match its current expand state right away.
    updateIcon();
  }

  @Override
  public void onExpandChanged() {
    if (this.treeNodeView != null) {
      updateIcon();
      // A failing treeExpanded hook is logged and swallowed, so the structure-changed notice below
      // still reaches the tree.
      try {
        treeExpanded();
      } catch (Throwable e) {
        Log.e(TAG, e);
      }

      this.treeNodeView.onDataStructChanged();
    }
  }

  private void updateIcon() {
    if (this.treeNodeView != null && expandIcon != null) {
      // The arrow image follows the expand state, and leaf nodes have no arrow to update.
      String path = this.treeNodeView.isExpand() ? "/img/tree_selected.png" : "/img/tree_normal.png";
      expandIcon.setBackGroundImage(path);
    }
  }

  @Override
  public void onSelectChange(boolean isSelected) {
    if (isSelected) {
      // Selected means white text on blue, and the treeNodeSelected hook runs only on selection,
      // never on deselection.
      label.setForeGround(Color.WHITE);
      label.setBackGround(Color.BLUE);
      treeNodeSelected();
    } else {
      label.setForeGround(normalColor);
      label.setBackGround(Color.NO);
    }
  }

  /**
   * 点击节点事件，一秒内的两次点击视为双击
   */
  private void onClickNode() {
    if (treeNodeView != null) {
      treeNodeView.onClickNode();

      // Every click first selects the node. For example, a click at 5000 ms stores 5000, and one
      // at 5600 is 600 < 1000 apart, so it toggles expansion, calls leftDoubleClicked and resets
      // to 0. A third click at 5900 is then compared with 0 and counts as a new first click.
      long nowTime = TimeTool.localTime();
      if (nowTime - lastClickTime < 1000) {
        lastClickTime = 0;
        treeNodeView.onChangeExpand();
        leftDoubleClicked();
      } else {
        lastClickTime = nowTime;
      }
    }
  }

  protected void onRightClick(CMouseEvent event) {
  }

  protected void leftDoubleClicked() {
  }

  protected void treeNodeSelected() {
  }

  protected void treeExpanded() {

  }

  public int getChildCount() {
    if (treeNodeView != null) {
      return treeNodeView.getChildCount();
    }
    return 0;
  }

  public void add(TreeNodeData treeNodeData) {
    if (treeNodeView != null) {
      // Delegates to the view, which wraps data lacking a view in a new TreeNodeView, and does
      // nothing before a view is attached.
      treeNodeView.addChild(treeNodeData);
    }
  }

  public void remove(TreeNodeData treeNodeData) {
    if (treeNodeView != null) {
      // Uses the child's own view, and removeChild ignores it unless that view's parent is this
      // node.
      treeNodeView.removeChild(treeNodeData.getTreeNodeView());
    }
  }

  public ILabel getLabel() {
    return label;
  }

  public UiBuilder getUi() {
    return ui;
  }


  @Override
  public TreeNodeData getParent() {
    // The parent is found through the view tree, and it is null for the root or a node not yet
    // attached.
    if (treeNodeView != null) {
      TreeNodeView parent = treeNodeView.getParent();
      if (parent != null) {
        return parent.getData();
      }
    }
    return null;
  }

  @Override
  public TreeNodeView getTreeNodeView() {
    return treeNodeView;
  }
}
