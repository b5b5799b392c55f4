/*
 * Captures one monitoring event into a Message when the task is constructed, and passes it to
 * Reporter.report only when run is called. Because it is a Runnable, the event can be handed to a
 * thread or executor and reported away from the caller.
 */
package com.meituan.android.common.sniffer.report;

import com.meituan.android.common.sniffer.Reporter;
import com.meituan.android.common.sniffer.bean.Message;

import java.util.List;
import java.util.Map;

public class ReportTask implements Runnable {
    /**
     * Each task owns its own Message, filled once by a constructor; the args array, lists and map
     * passed in go straight to the setters.
     */
    private Message message = new Message();

    /**
     * Variant keyed by a method number string; it does not set traceTime.
     */
    public ReportTask(boolean wrong, String methodNumber, String business, String pageName, String module,
                      String type, String describe, Object[] currentArgs, List<String> activeTrack,
                      List<String> fullTrack, Map<String, String> exts, long weight) {
        message.setWrong(wrong);
        message.setMethodNumber(methodNumber);
        message.setBusiness(business);
        message.setPageName(pageName);
        message.setModule(module);
        message.setType(type);
        message.setDescribe(describe);
        message.setCurrentArgs(currentArgs);
        message.setActiveTrack(activeTrack);
        message.setFullTrack(fullTrack);
        message.setExts(exts);
        message.setWeight(weight);
    }

    /**
     * Sets the same fields as the other constructor, except that a trace time takes the place of
     * the method number, which this one does not set.
     */
    public ReportTask(boolean wrong, long traceTime, String business, String pageName, String module, String type,
                      String describe, Object[] currentArgs, List<String> activeTrack, List<String> fullTrack,
                      Map<String, String> exts, long weight) {
        message.setWrong(wrong);
        message.setTraceTime(traceTime);
        message.setBusiness(business);
        message.setPageName(pageName);
        message.setModule(module);
        message.setType(type);
        message.setDescribe(describe);
        message.setCurrentArgs(currentArgs);
        message.setActiveTrack(activeTrack);
        message.setFullTrack(fullTrack);
        message.setExts(exts);
        message.setWeight(weight);
    }

    @Override
    public void run() {
        // Nothing is reported at construction time; the Message built there is sent here.
        Reporter.report(message);
    }
}
