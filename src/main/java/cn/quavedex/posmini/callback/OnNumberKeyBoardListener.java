/*
 * Digit keys pass their text as a String, while delete passes nothing.
 */
package cn.quavedex.posmini.callback;

public interface OnNumberKeyBoardListener {
    /**
     * 删除键的点击响应
     */
    public abstract void onDelete();

    /**
     * 数字键的点击响应
     */
    public abstract void onNumber(String number);
}
