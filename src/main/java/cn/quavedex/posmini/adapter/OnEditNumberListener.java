/*
 * Callback interface reporting a number edit from a view with two boolean flags.
 */
package cn.quavedex.posmini.adapter;

import android.view.View;

public interface OnEditNumberListener {
    void onEdit(View v, int num, boolean add, boolean byHand);
}
