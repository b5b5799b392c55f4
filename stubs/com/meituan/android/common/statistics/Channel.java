// Stand-in for the statistics SDK's event channel: each write is turned into an event and kept in
// memory (the newest MAX_EVENTS), as there is no collection server to send it to.
package com.meituan.android.common.statistics;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Channel {
    private static final int MAX_EVENTS = 200;
    private final String name;
    private final LinkedList<JSONObject> events = new LinkedList<>();

    Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void writePageView(String pageInfoKey, String cid, Map<String, Object> valLab) {
        write(pageInfoKey, EventName.PV, cid, null, valLab, null);
    }

    public void writePageDisappear(String pageInfoKey, String cid, Map<String, Object> valLab) {
        write(pageInfoKey, EventName.PD, cid, null, valLab, null);
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, Object> valLab, String cid) {
        write(pageInfoKey, EventName.MV, cid, bid, valLab, null);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map<String, Object> valLab, String cid) {
        write(pageInfoKey, EventName.MC, cid, bid, valLab, null);
    }

    public void writeModelEdit(String pageInfoKey, String bid, Map<String, Object> valLab, String cid) {
        write(pageInfoKey, EventName.ME, cid, bid, valLab, null);
    }

    public void writeEvent(String pageInfoKey, EventInfo eventInfo) {
        eventInfo.pageInfoKey = pageInfoKey;
        add(eventInfo);
    }

    private void write(String pageInfoKey, EventName nm, String cid, String bid, Map<String, Object> valLab, String act) {
        EventInfo info = new EventInfo();
        info.nm = nm;
        info.val_cid = cid;
        info.val_bid = bid;
        info.val_lab = valLab;
        info.val_act = act;
        info.tm = System.currentTimeMillis();
        info.pageInfoKey = pageInfoKey;
        add(info);
    }

    private synchronized void add(EventInfo info) {
        info.category = name;
        events.add(info.toJson());
        while (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }

    /**
     * The events written so far, oldest first.
     */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }
}
