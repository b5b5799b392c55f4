/*
 * Two no-argument callbacks, selected and delete, with nothing returned.
 */
package cn.quavedex.posmini.callback;

public interface OnDeleteListener {
    public void selected();
    public void delete();
}
