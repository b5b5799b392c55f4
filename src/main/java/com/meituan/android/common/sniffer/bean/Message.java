package com.meituan.android.common.sniffer.bean;

import java.util.List;
import java.util.Map;

/**
 * One report as it is delivered: the outcome, where it happened and what led to it.
 */
public class Message {
    private boolean wrong;
    /**
     * Identifies the monitored method the report is about, as MonitorArgs.methodNumber does for a
     * hit.
     */
    private String methodNumber;
    private long traceTime;
    /**
     * Commands default this to Constants.DEFAULT_BUSINESS when they name none.
     */
    private String business;
    private String pageName;
    private String module;
    private String type;
    private String describe;
    /**
     * The monitored method's arguments; a copy from AssistUtil.cloneArgs is not changed by later
     * writes to the caller's array.
     */
    private Object[] currentArgs;
    private List<String> activeTrack;
    /**
     * Up to Constants.FULL_PAGE_TRACK_COUNT page events.
     */
    private List<String> fullTrack;
    private Map<String, String> exts;
    private long weight;
    private String userId;
    private String cityId;

    public boolean isWrong() {
        return wrong;
    }

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    public String getMethodNumber() {
        return methodNumber;
    }

    public void setMethodNumber(String methodNumber) {
        this.methodNumber = methodNumber;
    }

    public long getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(long traceTime) {
        this.traceTime = traceTime;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Returns the stored array itself, so writes to it change this message.
     */
    public Object[] getCurrentArgs() {
        return currentArgs;
    }

    public void setCurrentArgs(Object[] currentArgs) {
        this.currentArgs = currentArgs;
    }

    /**
     * The lists and the map are returned and set as they are, without copying.
     */
    public List<String> getActiveTrack() {
        return activeTrack;
    }

    public void setActiveTrack(List<String> activeTrack) {
        this.activeTrack = activeTrack;
    }

    public List<String> getFullTrack() {
        return fullTrack;
    }

    public void setFullTrack(List<String> fullTrack) {
        this.fullTrack = fullTrack;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public void setExts(Map<String, String> exts) {
        this.exts = exts;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
