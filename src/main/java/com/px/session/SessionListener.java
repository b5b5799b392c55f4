/*
 * Callbacks notified when a session is added or removed, with an int.
 */
package com.px.session;

import com.px.Session;

public interface SessionListener {

    public void onAddSession(int sms, Session session);

    public void onRemoveSession(int sms, Session session);

}
