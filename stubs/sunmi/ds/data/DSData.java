/*
 * Stand-in for the Sunmi customer-display SDK's packet: receiving package, kind of data, the data
 * (text, JSON command or file path), task and file ids, and the caller's send callback; sent as JSON.
 */
package sunmi.ds.data;

import com.google.gson.JsonObject;

import sunmi.ds.callback.ISendCallback;

public class DSData {

    public enum DataType {
        DATA,
        CMD,
        FILE,
        CHECK_CONN,
        OK_CONN,
        CHECK_FILE,
        PRE_FILES
    }

    public String sender;
    public DataType dataType;
    public String data;
    public long taskId;
    public long fileId;
    public ISendCallback callback;

    public DSData(String sender, DataType dataType, String data, ISendCallback callback) {
        this.sender = sender;
        this.dataType = dataType;
        this.data = data;
        this.callback = callback;
        this.taskId = System.nanoTime();
    }

    public DataType getDataType() {
        return dataType;
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("sender", sender);
        json.addProperty("dataType", dataType == null ? null : dataType.name());
        json.addProperty("data", data);
        json.addProperty("taskId", taskId);
        json.addProperty("fileId", fileId);
        return json.toString();
    }
}
