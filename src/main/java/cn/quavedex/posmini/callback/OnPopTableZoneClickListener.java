/*
 * Passes the clicked view, the zone list, curSation and an isOpen flag together.
 */
package cn.quavedex.posmini.callback;

import android.view.View;

import java.util.List;

public interface OnPopTableZoneClickListener {
	public void changeZoneList(View view, List<String> list, String curSation, boolean isOpen);
}
