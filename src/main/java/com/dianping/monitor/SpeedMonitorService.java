package com.dianping.monitor;

import org.json.JSONObject;

public interface SpeedMonitorService {

    /**
     * 开始采集事件的信息量
     */
    public void startEvent(String pageName);

    /**
     * 开始采集事件的信息量, maxFlowNum 设定本周期能够采集的上限
     *
     * @param maxFlowNum 采样流量上限，单位：个
     */
    public void startEvent(String pageName, long maxFlowNum);

    /**
     * 发送事件, 统计完成该事件耗时多少
     */
    public void sendEvent(String pageName);

    /**
     * 将未完整的耗时事件上报
     */
    public void addEvent(String pageName, int costTime);

    /**
     * 将连续调用的重复事件的数量与耗时一起带上上报
     */
    public void addEvent(String pageName, int costTime, int callTime);

    /**
     * 将连续调用耗时事件上报
     *
     * @param lastTimeStamp 间隔开始时间
     */
    public void addEvent(String pageName, int costTime, long lastTimeStamp);

    /**
     * 获取测速配置信息
     */
    public JSONObject getSpeedMonitorConfig();

}
