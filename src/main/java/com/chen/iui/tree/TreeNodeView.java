/*
 * Keeps a node's place in the tree: its ordered children, its parent link, its expand flag and the
 * ITreeView it belongs to, while the paired TreeNodeData supplies the view and the leaf rules.
 * Constructing one binds the data to it. Attaching a child sets its parent and pushes the tree
 * reference down the whole subtree, and removing clears both. Expand changes go to the data, which
 * in BaseTreeNodeData updates the arrow and asks the tree to rebuild. addChild, removeChild and
 * the move methods do not notify the tree themselves.
 */
package com.chen.iui.tree;

import com.chen.iui.IView;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeView {
  /**
   * 树的子节点集合
   */
  private final List<TreeNodeView> childs = new ArrayList<>();
  /**
   * Stays null until setTree, and onDataStructChanged, onDataChanged and onClickNode do nothing
   * while it is null.
   */
  private ITreeView treeView = null;
  /**
   * 父节点，非根节点必须有父节点
   */
  private TreeNodeView parent = null;
  private boolean expand = false;

  private final TreeNodeData data;

  public TreeNodeView(TreeNodeData data) {
    this.data = data;
    // Registers itself with the data, so getTreeNodeView then returns this, and addChild(int,
    // TreeNodeData) relies on that to reuse an existing view.
    this.data.setTreeNodeView(this);
  }

  public TreeNodeView getChildAt(int index) {
    return childs.get(index);
  }

  public int getChildCount() {
    return childs.size();
  }

  public TreeNodeView getParent() {
    return parent;
  }

  public int getIndex(TreeNodeView node) {
    return childs.indexOf(node);
  }

  public boolean getAllowsChildren() {
    return data.isAllowsChildren();
  }

  public boolean isLeaf() {
    return data.isLeaf();
  }

  public boolean isExpand() {
    return expand;
  }

  public void setExpand(boolean expand) {
    // Setting the same value again does not call onExpandChanged.
    if (this.expand != expand) {
      this.expand = expand;
      this.data.onExpandChanged();
    }
  }

  public void setTree(ITreeView tree) {
    // Recursion stops at any subtree that already points at this tree.
    if (this.treeView != tree) {
      this.treeView = tree;

      int n = childs.size();
      for (int i = 0; i < n; i++) {
        childs.get(i).setTree(tree);
      }
    }
  }

  /**
   * 添加子节点，index为负数或越界时添加到末尾
   */
  public final void addChild(int index, TreeNodeView child) {
    // Detaches the child from a previous parent first, and a child already under this node is not
    // added again.
    if (child != this && child.parent != this) {
      if (child.parent != null) {
        child.parent.removeChild(child);
      }
      child.parent = this;
      child.setTree(this.treeView);
      // With 2 children, index 0 to 2 inserts at that place, while -1 or 5 appends at the end.
      if (index >= 0 && index <= childs.size()) {
        childs.add(index, child);
      } else {
        childs.add(child);
      }
    }
  }

  public void addChild(TreeNodeView child) {
    this.addChild(-1, child);
  }

  public void addChild(int index, TreeNodeData treeNodeData) {
    TreeNodeView node = treeNodeData.getTreeNodeView();

    this.addChild(index, node != null ? node : new TreeNodeView(treeNodeData));
  }

  public void addChild(TreeNodeData treeNodeData) {
    this.addChild(-1, treeNodeData);
  }

  public void removeChild(TreeNodeView child) {
    if (child.parent == this) {
      child.parent = null;
      // The removed child's whole subtree loses its tree reference.
      child.setTree(null);
      childs.remove(child);
    }
  }

  public IView getView() {
    return this.data.getView();
  }

  /**
   * 子节点数量变化了，更新树的结构
   */
  public void onDataStructChanged() {
    if (this.treeView != null) {
      this.treeView.onDataStructChanged(this);
    }
  }

  public void onDataChanged() {
    if (this.treeView != null) {
      this.treeView.onDataChanged(this);
    }
  }

  /**
   * 改变展开收起状态
   */
  public boolean onChangeExpand() {
    // Leaf status comes from the data, not from the child count, and a leaf is never toggled.
    if (!isLeaf()) {
      this.setExpand(!this.expand);
      return true;
    }
    return false;
  }

  public void onSelectChange(boolean isSelected) {
    this.data.onSelectChange(isSelected);
  }

  public void onClickNode() {
    if (this.treeView != null) {
      this.treeView.setSelectedNode(this);
    }
  }

  public TreeNodeData getData() {
    return this.data;
  }

  public void removeAllChild() {
    // Walks backwards because each removeChild shrinks the list.
    for (int i = childs.size() - 1; i >= 0; i--) {
      removeChild(childs.get(i));
    }
  }

  public boolean moveUp() {
    if (this.parent != null) {
      return this.parent.moveUp(this);
    }
    return false;
  }

  public boolean moveDown() {
    if (this.parent != null) {
      return this.parent.moveDown(this);
    }
    return false;
  }

  /**
   * node上移一位
   *
   * @param node 节点
   * @return boolean 是否上移成功
   */
  private boolean moveUp(TreeNodeView node) {
    final int index = this.childs.indexOf(node);
    // Index 0 or -1 (not a child) returns false. Otherwise the node swaps with the one before it,
    // so moveUp(c) on [a, b, c] gives [a, c, b].
    if (index > 0) {
      TreeNodeView node2 = this.childs.get(index - 1);
      this.childs.set(index, node2);
      this.childs.set(index - 1, node);
      return true;
    }
    return false;
  }

  /**
   * node下移一位
   *
   * @param node 节点
   * @return boolean 是否下移成功
   */
  private boolean moveDown(TreeNodeView node) {
    final int index = this.childs.indexOf(node);
    // The last child returns false. Otherwise the node swaps with the next one, so moveDown(a) on
    // [a, b, c] gives [b, a, c].
    if (index < this.childs.size() - 1) {
      TreeNodeView node2 = this.childs.get(index + 1);
      this.childs.set(index, node2);
      this.childs.set(index + 1, node);
      return true;
    }
    return false;
  }

  public List<TreeNodeView> getChilds() {
    // Returns the live list itself, so edits through it skip addChild's parent and tree
    // bookkeeping.
    return childs;
  }
}
