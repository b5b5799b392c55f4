/*
 * Passes the clicked view and the chosen table zone name to changeZone.
 */
package cn.quavedex.posmini.callback;

import android.view.View;

public interface OnTableZoneClickListener {
	public void changeZone(View view, String tableZone);
}
