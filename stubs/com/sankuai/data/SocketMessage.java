// Stand-in for the print app's socket message types (their package is not in the tree), written from
// the print SDK's socket client that sends and reads them.
package com.sankuai.data;

/**
 * One message on the socket, sent and read as JSON.
 */
public class SocketMessage {
    private int action;
    private String content;
    private String uuid;
    private String sdkVersion;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
