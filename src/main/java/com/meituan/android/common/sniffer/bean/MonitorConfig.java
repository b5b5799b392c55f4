package com.meituan.android.common.sniffer.bean;

import com.meituan.android.common.sniffer.annotation.type.SnifferBoolean;
import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;

import java.util.List;

/**
 * The commands run when one monitored method is hit.
 */
public class MonitorConfig {
    public List<Command> commandList;

    /**
     * The command class for a command name of the configuration, or null for an unknown name.
     */
    public static Class<? extends Command> commandType(String name) {
        // A switch on a String throws NullPointerException for a null name, so callers must check
        // first.
        switch (name) {
            case "normal":
                return NormalCommand.class;
            case "view":
                return ViewCommand.class;
            case "forward":
                return ForwardCommand.class;
            case "start":
                return StartCommand.class;
            case "end":
                return EndCommand.class;
            case "custom":
                return CustomCommand.class;
            default:
                return null;
        }
    }

    /**
     * What to report (business, module, type, describe), under which conditions, and an optional
     * script (with the key that signs it) that decides.
     */
    public static class Command {
        /**
         * Kept unless the configuration gives a business.
         */
        public String business = Constants.DEFAULT_BUSINESS;
        public String module;
        public String type;
        public String describe;
        /**
         * The trace key: a StartCommand and an EndCommand with the same key pair up.
         */
        public String key;
        public String luaScript;
        public String luaKey;
        public SnifferCondition[] conditions;
    }

    /**
     * Reports each hit as it is.
     */
    public static class NormalCommand extends Command {
    }

    /**
     * Checks views of the current page by id: their state against the expected values (NULL for
     * no check; sizes in dp, -1 for no check), at once, after a delay or every interval (ms).
     */
    public static class ViewCommand extends Command {
        /**
         * Starts empty rather than null, so its length can be read without a null check.
         */
        public int[] id = new int[0];
        public SnifferScope scope = SnifferScope.UNSPECIFIED;
        public long delay;
        public long interval;
        public SnifferBoolean enabled = SnifferBoolean.NULL;
        public SnifferBoolean clickable = SnifferBoolean.NULL;
        public SnifferBoolean empty = SnifferBoolean.NULL;
        /**
         * -1 marks no check, so a 0 here expects a size of 0 dp.
         */
        public int width = -1;
        public int height = -1;
        /**
         * The visibility value to expect; -1 for no check, as with the sizes.
         */
        public int visibility = -1;
    }

    /**
     * Expects the page targetClass within step page changes.
     */
    public static class ForwardCommand extends Command {
        public String targetClass;
        public int step;
    }

    /**
     * Starts a trace named by key that an EndCommand of the same key must close within its scope
     * (or timeout ms).
     */
    public static class StartCommand extends Command {
        public SnifferScope scope = SnifferScope.UNSPECIFIED;
        public long timeout;
    }

    /**
     * Closes the trace that a StartCommand with the same key started.
     */
    public static class EndCommand extends Command {
    }

    /**
     * Leaves the decision to the app's IMonitorHandler registered for the method.
     */
    public static class CustomCommand extends Command {
    }
}
