package com.px.view.uis;

import com.chen.iui.CImage;
import com.chen.iui.IView;
import com.chen.ui.ViewItem;

/**
 * 用来显示在列表上的信息
 */
public interface SelectItemData{
    /**
     * 得到要显示的字符串
     *
     * @return
     */
    public String getContent();

    /**
     * 得到自定义的view
     *
     * @return
     */
    public IView getView();

    /**
     * 点击事件自己负责
     *
     * @param item
     */
    public void onClicked(ViewItem<SelectItemData> item);

    /**
     * 是否选择该项数据
     *
     * @return
     */
    public boolean isSelected();

    /**
     * 是否可用
     *
     * @return
     */
    public boolean isEnable();

    /**
     * 无效时的图片
     *
     * @return
     */
    public CImage getDisableImage();

    /**
     * 得到状态
     *
     * @return
     */
    public String getState();
}
