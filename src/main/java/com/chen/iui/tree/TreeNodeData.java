/*
 * Contract between a node's data and its TreeNodeView: supplies leaf and child rules and the row
 * view, and receives expand and selection callbacks.
 */
package com.chen.iui.tree;

import com.chen.iui.IView;

/**
 * 树节点信息
 */
public interface TreeNodeData {

  /**
   * 返回当前节点是否允许有子节点
   */
  boolean isAllowsChildren();

  /**
   * 是否为叶子节点
   *
   * @return true 树节点为叶子
   */
  boolean isLeaf();

  /**
   * 获取树节点UI
   */
  IView getView();

  void setTreeNodeView(TreeNodeView treeNodeView);

  void onExpandChanged();

  void onSelectChange(boolean isSelected);

  TreeNodeData getParent();

  TreeNodeView getTreeNodeView();
}
