/*
 * Callbacks for a scroll pane reaching its maximum or minimum, and for showing page controls.
 */
package com.chen.iui.listener;

import com.chen.ui.ViewItem;

/**
 * 仅供参考，状态被调用前，数据已经变化了 <br>
 */
public interface ScrollPaneListener<V extends ViewItem<D>, D> {
    void onMaxValueListener(boolean removeViews);

    void onMinValueListener(boolean addViews);

    void showPageControlView(boolean show);
}
