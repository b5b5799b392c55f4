/*
 * Plain holder that pairs an error code and a typed result with the IDs of the sent and received
 * messages. It has no logic beyond getters, setters and a toString listing all four fields.
 */
package com.chen.message;

public class ClientResult<T> {
    private static final String TAG = "ClientResult";

    private int errCode;
    private T result;
    private int sendMessageID;
    private int recvMessageID;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getSendMessageID() {
        return sendMessageID;
    }

    public void setSendMessageID(int sendMessageID) {
        this.sendMessageID = sendMessageID;
    }

    public int getRecvMessageID() {
        return recvMessageID;
    }

    public void setRecvMessageID(int recvMessageID) {
        this.recvMessageID = recvMessageID;
    }

    @Override
    public String toString() {
        return "ClientResult{" +
                "errCode=" + errCode +
                ", sendMessageID=" + sendMessageID +
                ", recvMessageID=" + recvMessageID +
                ", result=" + result +
                '}';
    }
}
