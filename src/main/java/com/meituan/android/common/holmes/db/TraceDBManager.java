package com.meituan.android.common.holmes.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * The method traces kept for diagnosis: per method number, the newest MAX_TRACES traces, each a
 * text id. Traces are recorded by the tracer when remote configuration turns it on.
 */
public class TraceDBManager {
    private static final int MAX_TRACES = 1000;
    private static final TraceDBManager instance = new TraceDBManager();
    /**
     * One list for all methods, oldest first; each entry is {method, traceId}.
     */
    private final LinkedList<String[]> traces = new LinkedList<>();

    public static TraceDBManager getInstance() {
        return instance;
    }

    public synchronized void record(String method, String traceId) {
        traces.add(new String[]{method, traceId});
        int count = 0;
        for (String[] t : traces) {
            if (Objects.equals(method, t[0])) {
                count++;
            }
        }
        // Drops only this method's oldest entries; e.g. its 1001st trace removes its first. Other
        // methods are untouched.
        for (Iterator<String[]> it = traces.iterator(); count > MAX_TRACES && it.hasNext(); ) {
            if (Objects.equals(method, it.next()[0])) {
                it.remove();
                count--;
            }
        }
    }

    /**
     * The ids of the newest traces of method (at most limit, newest first), joined by commas, or
     * null when there is none. depth is how many calls up a trace may start; traces are kept flat
     * here, so every depth from 1 finds the same.
     */
    public synchronized String fetchTrace(String method, int limit, int depth) {
        if (method == null || depth < 1) {
            return null;
        }
        List<String> found = new ArrayList<>();
        // Walks from the end so the newest come first; a limit of 0 or less finds nothing.
        for (int i = traces.size() - 1; i >= 0 && found.size() < limit; i--) {
            if (method.equals(traces.get(i)[0])) {
                found.add(traces.get(i)[1]);
            }
        }
        // Ids are joined as "a,b,c".
        return found.isEmpty() ? null : String.join(",", found);
    }
}
