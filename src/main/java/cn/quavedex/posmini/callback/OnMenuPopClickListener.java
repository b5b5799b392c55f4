/*
 * Seven no-argument callbacks, one per pop-up menu entry; the implementer carries out each table
 * or dish action itself.
 */
package cn.quavedex.posmini.callback;

public interface OnMenuPopClickListener {
    //转菜
    public void onClickMenu_turnFood();

    //开台修改
    public void onClickMenu_modifyTable();

    //换台
    public void onClickMenu_switchTable();

    //合台
    public void onClickMenu_mergeTable();

    //退菜
    public void onClickMenu_cancelAllFood();

    //叫起
    public void onClickMenu_callUp();

    //催全单
    public void onClickMenu_urgeAllFood();
}
