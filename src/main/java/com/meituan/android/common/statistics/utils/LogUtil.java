/*
 * Sends tagged messages to android.util.Log, behind a global on/off switch that starts off and is
 * changed through enable. The level methods w, e, d, i and v turn the message object into text and
 * pass it, with a level character, to the private log method. That method drops everything while
 * the switch is off and otherwise picks the matching Log call. Every method and the static
 * initializer first ask PatchProxy whether changeQuickRedirect claims the call; if it does, the
 * call goes to PatchProxy.accessDispatch and the local body is skipped.
 */
package com.meituan.android.common.statistics.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

public class LogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Global gate read by log. It is false until enable(true) is called, so nothing is printed by
     * default.
     */
    private static boolean LOG_SWITCH;
    /**
     * Level filter compared with each message's level in log. It is assigned only in the static
     * block, to 'v', which every branch in log accepts.
     */
    private static char LOG_TYPE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83700a74037a518b40298073a8541b24", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83700a74037a518b40298073a8541b24", new Class[0], Void.TYPE);
        } else {
            // These defaults apply only when no redirect claims static initialization; otherwise
            // both fields keep Java defaults, false and the zero char.
            LOG_SWITCH = false;
            LOG_TYPE = 'v';
        }
    }

    public LogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f8b09e0cd958ba872968f76c6f0c8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81f8b09e0cd958ba872968f76c6f0c8f", new Class[0], Void.TYPE);
        }
    }

    public static void enable(boolean enabled) {
        // The boolean is boxed as a Byte, 1 or 0, in the argument array, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e380931688b2b03d38bbb25283268b39", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e380931688b2b03d38bbb25283268b39", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        LOG_SWITCH = enabled;
    }

    public static boolean isLogEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ef0ee0a2e18e6640ef2ea57bb39a769f", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ef0ee0a2e18e6640ef2ea57bb39a769f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reports only the switch; LOG_TYPE can still route a message to a different Log level.
        return LOG_SWITCH;
    }

    public static void w(String tag, Object msg, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, err}, null, changeQuickRedirect, true, "889497b8e719abf007f274621221ff1b", 6917529027641081856L, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, err}, null, changeQuickRedirect, true, "889497b8e719abf007f274621221ff1b", new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE);
        } else {
            // msg must not be null. toString runs before log checks the switch, so a null message
            // throws NullPointerException even while logging is off.
            log(tag, msg.toString(), 'w', err);
        }
    }

    public static void e(String tag, Object msg, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, err}, null, changeQuickRedirect, true, "e3b700d581b6c7e33ef7381ac17dc6c6", 6917529027641081856L, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, err}, null, changeQuickRedirect, true, "e3b700d581b6c7e33ef7381ac17dc6c6", new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE);
        } else {
            log(tag, msg.toString(), 'e', err);
        }
    }

    public static void d(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a19438409754aa6cdbb09f70c328f991", 6917529027641081856L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a19438409754aa6cdbb09f70c328f991", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            log(tag, msg.toString(), 'd', null);
        }
    }

    public static void i(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "5ec5f69e8ca84d5d6a5c7313ba074615", 6917529027641081856L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "5ec5f69e8ca84d5d6a5c7313ba074615", new Class[]{String.class, Object.class}, Void.TYPE);
        } else if (tag != null && msg != null) {
            log(tag, msg.toString(), 'i', null);
        }
    }

    public static void v(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0bb916fc7aa12c78f9b3c384a063b5cd", 6917529027641081856L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0bb916fc7aa12c78f9b3c384a063b5cd", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            log(tag, msg.toString(), 'v', null);
        }
    }

    public static void printDebugInfo(String TAG, String... args) {
        if (PatchProxy.isSupport(new Object[]{TAG, args}, null, changeQuickRedirect, true, "da984c8ab593e87c526a41489e1ddcb8", 6917529027641081856L, new Class[]{String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{TAG, args}, null, changeQuickRedirect, true, "da984c8ab593e87c526a41489e1ddcb8", new Class[]{String.class, String[].class}, Void.TYPE);
        } else {
            // Arrays.toString renders the varargs, so "a","b" becomes "[a, b]" and a null array
            // becomes "null"; the text is then logged at debug level.
            d(TAG, Arrays.toString(args));
        }
    }

    private static void log(String tag, String msg, char level, Throwable err) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, new Character(level), err}, null, changeQuickRedirect, true, "119f36465436232dd7f914fd5b2b968a", 6917529027641081856L, new Class[]{String.class, String.class, Character.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, new Character(level), err}, null, changeQuickRedirect, true, "119f36465436232dd7f914fd5b2b968a", new Class[]{String.class, String.class, Character.TYPE, Throwable.class}, Void.TYPE);
        } else if (!LOG_SWITCH) {
        } else {
            // The first branch whose level matches and whose LOG_TYPE allows it wins. With
            // LOG_TYPE 'v', an 'e' message goes to Log.e along with its throwable.
            if ('e' == level && ('e' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.e(tag, msg, err);
            } else if ('w' == level && ('w' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.w(tag, msg, err);
            } else if ('d' == level && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                // Debug and info calls pass no throwable, matching the null that d and i supply.
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.i(tag, msg);
            } else {
                // Reached by any level not caught above, such as an unknown level character, or a
                // 'w' message when LOG_TYPE is 'e'. The throwable is not passed on.
                Log.v(tag, msg);
            }
        }
    }
}
