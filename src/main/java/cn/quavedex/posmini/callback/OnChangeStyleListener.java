package cn.quavedex.posmini.callback;

/**
 * TableListFragment点击左侧刷新图标的监听
 */
public interface OnChangeStyleListener {
    //列表样式
    public void listStyle();
    //宫格样式
    public void gridStyle();
    //开设临时台
    public void temporary();
}
