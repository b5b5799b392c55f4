// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.bean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The result of one command run: its id and type, a result text, errors and timings.
 */
public class Data {
    private final String id;
    private final String type;
    private String result;
    private String stackTrace;
    private String thread;
    private final List<String> errors = new ArrayList<>();
    private final Map<String, Long> times = new LinkedHashMap<>();

    public Data(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public void addError(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        errors.add(w.toString());
    }

    public void addTime(String name, long millis) {
        times.put(name, millis);
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "Data{id=" + id + ", type=" + type + ", result=" + result + ", errors=" + errors.size() + ", times=" + times + ", thread=" + thread + "}";
    }
}
