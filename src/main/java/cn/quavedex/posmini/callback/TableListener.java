/*
 * Adds nothing to ChangeListener; its constructor passes the PxClient and the state callback
 * straight to the parent.
 */
package cn.quavedex.posmini.callback;

import com.px.client.PxClient;
import com.px.listener.ChangeListener;
import com.px.listener.StateChangeListener;

public class TableListener extends ChangeListener {

	public TableListener(PxClient client, StateChangeListener callback) {
		super(client, callback);
	}
}
