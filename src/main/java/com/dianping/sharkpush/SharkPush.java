package com.dianping.sharkpush;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the push channel. The tunnel to the push servers is not part of this build (its
 * servers can't be had), so after init the channel reports itself down and stays down.
 */
public class SharkPush {
    private static final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;
    private static volatile boolean tunnelUp;
    private static volatile boolean debug;

    public interface StatusListener {
        void onChange(boolean status);
    }

    public static void addStatusListener(StatusListener listener) {
        // Each listener is added at most once, compared by equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Runs once; listeners added before it hear the first status.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Listeners are called on this thread while the class lock is held.
        setTunnelStatus(false);
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isSharkPushReady() {
        return initialized && tunnelUp;
    }

    public static boolean tunnelStatus() {
        return tunnelUp;
    }

    private static void setTunnelStatus(boolean up) {
        tunnelUp = up;
        // Iterates a snapshot, so a listener added during notification is not called in this
        // round.
        for (StatusListener listener : listeners) {
            listener.onChange(up);
        }
    }
}
