package com.chen.swing;

import com.chen.awt.Font;

/**
 * 标签; 这里只用来取得标签的默认字体
 */
public class JLabel {

    /**
     * Never reassigned, so getFont always returns Dialog, plain, size 12.
     */
    private Font font = new Font("Dialog", Font.PLAIN, 12);

    public JLabel() {
    }

    public Font getFont() {
        return font;
    }
}
