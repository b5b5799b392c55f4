/*
 * Listener contract whose data and table callbacks return a boolean result, and which also exposes
 * a DevUser.
 */
package com.px.listener;

import com.chen.util.Saveable;
import com.px.client.ClientTable;
import com.px.user.DevUser;

public interface ServerStateChangeListener {

    boolean dataChanged(int type, int action, int index, Saveable<? extends Saveable<?>> client);

    boolean tableChanged(int action, ClientTable table, int tableid);

    DevUser getDev();
}
