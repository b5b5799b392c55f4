package com.chen.iui.tree;

import com.chen.iui.ILayout;

/**
 * 树视图
 */
public interface ITreeView extends ILayout {

  /**
   * 父布局
   */
  void setParentLayout(ILayout treePanel);

  /**
   * 更新整个树的数据
   */
  void onDataChanged();

  /**
   * 更新事件
   *
   * @param node 树节点
   */
  void onDataChanged(TreeNodeView node);

  /**
   * 树结构变了，更新树的结构
   *
   * @param node 变化的节点
   */
  void onDataStructChanged(TreeNodeView node);

  /**
   * Selects the node; it is called when a node is clicked.
   */
  void setSelectedNode(TreeNodeView node);

  /**
   * Sets the root of the tree.
   */
  void setRoot(TreeNodeView root);
}
