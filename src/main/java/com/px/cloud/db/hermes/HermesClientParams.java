/*
 * Collects the client's connection settings: server addresses, heartbeat and TCP sub-settings,
 * lower and upper reconnect intervals, a new-heartbeat flag and an abSwitches string. Only JSON
 * reading does any work. It fills the scalar fields, defaults each reconnect interval to 5000 or
 * 30000 when it is null, and then builds the nested values through the READER instances of
 * ServerAddress, HeartbeatParams and TCPParams. The binary read and write touch no data and return
 * true, so none of these settings pass through a DataInput or DataOutput stream.
 */
package com.px.cloud.db.hermes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * hermes client的配置参数.
 */
public class HermesClientParams extends Saveable<HermesClientParams> {

    /**
     * 最小重连间隔.
     */
    public static final long DEF_MIN_RECONNECT_INTERVAL = 5000L;

    /**
     * 最大重连间隔.
     */
    public static final long DEF_MAX_RECONNECT_INTERVAL = 30000L;

    /**
     * reader.
     */
    public static final HermesClientParams READER = new HermesClientParams();

    /**
     * hermes服务器地址列表.
     */
    private ServerAddress[] serverAddresses;

    /**
     * 心跳参数.
     */
    private HeartbeatParams heartbeatParams;

    /**
     * 最小重连间隔.
     */
    private Long minReconnectInterval;

    /**
     * 最大重连间隔.
     */
    private Long maxReconnectInterval;

    /**
     * tcp参数.
     */
    private TCPParams tcpParams;

    /**
     * 是否使用新心跳
     */
    private Boolean enableNewHeartbeat;
    
    /**
     * The string is stored as given; nothing in this class parses it.
     */
    private String abSwitches;

    @Override
    public JsonObject read(JsonObject json) {
        // For a null object the method returns null and leaves every field unchanged.
        if (json == null) {
            return null;
        }
        // The flag is taken straight from getBooleanValue. Unlike the interval fields, it has no
        // default constant here.
        this.enableNewHeartbeat = json.getBooleanValue("enableNewHeartbeat");
        this.abSwitches = json.getString("abSwitches");
        this.minReconnectInterval = json.getLong("minReconnectInterval");
        this.maxReconnectInterval = json.getLong("maxReconnectInterval");
        // Each interval gets its default on its own, and nothing compares the two. A minimum of
        // 40000 with no maximum gives min 40000 and max 30000.
        this.minReconnectInterval = this.minReconnectInterval == null ? DEF_MIN_RECONNECT_INTERVAL
            : this.minReconnectInterval;
        this.maxReconnectInterval = this.maxReconnectInterval == null ? DEF_MAX_RECONNECT_INTERVAL
            : this.maxReconnectInterval;
        // Each nested value is parsed by the shared READER of its own class, so its defaults come
        // from that class's JSON reading and not from here.
        this.serverAddresses = ServerAddress.READER.readArray(json.getJSONArray("serverAddresses"));
        this.heartbeatParams = HeartbeatParams.READER.readObject(json.getJSONObject("heartbeatParams"));
        this.tcpParams = TCPParams.READER.readObject(json.getJSONObject("tcpParams"));
        return json;
    }

    @Override
    public HermesClientParams newObject() {
        return new HermesClientParams();
    }

    @Override
    public HermesClientParams[] newArray(int size) {
        return new HermesClientParams[size];
    }

    public ServerAddress[] getServerAddresses() {
        return serverAddresses;
    }

    public void setServerAddresses(ServerAddress[] serverAddresses) {
        this.serverAddresses = serverAddresses;
    }

    public HeartbeatParams getHeartbeatParams() {
        return heartbeatParams;
    }

    public void setHeartbeatParams(HeartbeatParams heartbeatParams) {
        this.heartbeatParams = heartbeatParams;
    }

    public Long getMinReconnectInterval() {
        return minReconnectInterval;
    }

    public void setMinReconnectInterval(Long minReconnectInterval) {
        this.minReconnectInterval = minReconnectInterval;
    }

    public Long getMaxReconnectInterval() {
        return maxReconnectInterval;
    }

    public void setMaxReconnectInterval(Long maxReconnectInterval) {
        this.maxReconnectInterval = maxReconnectInterval;
    }

    public TCPParams getTcpParams() {
        return tcpParams;
    }

    public void setTcpParams(TCPParams tcpParams) {
        this.tcpParams = tcpParams;
    }

    public Boolean getEnableNewHeartbeat() {
        return enableNewHeartbeat;
    }

    public void setEnableNewHeartbeat(Boolean enableNewHeartbeat) {
        this.enableNewHeartbeat = enableNewHeartbeat;
    }

    public String getAbSwitches() {
        return abSwitches;
    }

    public void setAbSwitches(String abSwitches) {
        this.abSwitches = abSwitches;
    }

    @Override
    public boolean read(DataInput input) {
        // Reads nothing and leaves the stream position unchanged, yet reports success.
        return true;
    }

    @Override
    public boolean write(DataOutput out) {
        // Writes nothing, yet reports success, so a round trip through a stream loses every field.
        return true;
    }

}
