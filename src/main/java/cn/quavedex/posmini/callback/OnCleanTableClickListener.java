/*
 * Its single method shares the interface's own name and takes no arguments.
 */
package cn.quavedex.posmini.callback;

/**
 * 点击清台回调实现好却换台和并台的跳转
 */
public interface OnCleanTableClickListener {
    public  void OnCleanTableClickListener();
}
