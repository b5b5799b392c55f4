package com.chen.swing;

/**
 * 图标 (由 UiBuilder 的实现加载, 交给其控件显示)
 */
public interface Icon {
}
