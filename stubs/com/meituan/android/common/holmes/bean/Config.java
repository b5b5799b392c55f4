// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.bean;

import java.util.List;
import java.util.Map;

/**
 * The command configuration, read by Gson: whether commands run, and which.
 */
public class Config {
    private boolean enabled;
    private List<Command> commands;

    public boolean isEnabled() {
        return enabled;
    }

    public List<Command> getCommands() {
        return commands;
    }

    public static class Command {
        private String id;
        private String name;
        private Map<String, String> args;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getArgs() {
            return args;
        }
    }
}
