/*
 * Carries a server's start record, its cloud account and a timestamp, and converts them to and
 * from a binary stream through the Saveable contract. Writer and reader must agree on one field
 * order: the start record, then the account, then the time as a long. Each of the four read and
 * write methods catches every Throwable and reports failure only as false, so callers must check
 * the result because no exception reaches them.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.db.CloudAccount;
import com.px.db.ServerStartLog;

public class ServerInfoResponse extends Saveable<ServerInfoResponse> {

    /**
     * Shared static instance; newObject and newArray create new, separate objects, so state read
     * into one of those does not reach this shared one.
     */
    public static final ServerInfoResponse READER = new ServerInfoResponse();

    private ServerStartLog baseInfo;

    private CloudAccount account;

    /**
     * Raw long that stays 0 until it is set or read; toString formats it with TimeTool.time3.
     */
    private long time = 0;

    @Override
    public ServerInfoResponse newObject() {
        return new ServerInfoResponse();
    }

    @Override
    public ServerInfoResponse[] newArray(int size) {
        return new ServerInfoResponse[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            this.writeSaveable(output, this.baseInfo);
            this.writeSaveable(output, this.account);
            output.writeLong(this.time);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Same layout as the unversioned write, but only the two nested objects receive the version;
     * the trailing long is written the same way in every version.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            this.writeSaveable(output, this.baseInfo, version);
            this.writeSaveable(output, this.account, version);
            output.writeLong(this.time);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * A failure part way through leaves the fields read so far assigned, for example baseInfo
     * replaced while account and time keep their old values, yet the result is false.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            this.baseInfo = ServerStartLog.READER.readCheckObject(input);
            this.account = CloudAccount.READER.readCheckObject(input);
            this.time = input.readLong();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            this.baseInfo = ServerStartLog.READER.readCheckObject(input, version);
            this.account = CloudAccount.READER.readCheckObject(input, version);
            this.time = input.readLong();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    public ServerStartLog getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(ServerStartLog baseInfo) {
        this.baseInfo = baseInfo;
    }

    public CloudAccount getAccount() {
        return account;
    }

    public void setAccount(CloudAccount account) {
        this.account = account;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ServerInfoResponse{" +
                "baseInfo=" + baseInfo +
                ", account=" + account +
                ", time=" + TimeTool.time3(time) +
                '}';
    }
}
