/*
 * Moves version packages between this client and the server under service number 150 of the shared
 * Client. An upload sends a header with the length and CRC, then the raw bytes, then fetches the
 * final result. A download first asks for a size, then reads exactly that many bytes from the
 * message stream into an array or an OutputStream, optionally reporting progress. Version info and
 * state replies are flat string arrays read field by field through StringArrayList, so the read
 * order must match the order the server writes.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.message.ProcessCallBack;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;
import com.px.client.UpdateClient;
import com.px.db.SetUpdateDiff;
import com.px.db.VersionUpdateInfo;
import com.px.db.VersionUpdateState;

import java.io.OutputStream;

public class UpdateClientImpl extends AdaptClient implements UpdateClient {

    private static final String TAG = "UpdateClientImpl";

    public UpdateClientImpl(Client client) {
        super(client);
    }

    @Override
    public int update(int type, String version, byte[] data,
                      int updateType, int updateOp, boolean isCover, String patchKey) {
        int len = data.length;
        // The CRC and length let the server check the bytes that follow the header.
        int crc = IOTool.getCrc(data);
        int ret = client.op(12, 150, 11,
                type, version, len, crc, updateType, updateOp, isCover, patchKey);
        // The payload is written only after the header is accepted with 0. Any nonzero code from
        // op, writeData or getOpRet is returned at once, so for example a header reply of -1 means
        // no bytes are sent.
        if (ret == 0) {
            ret = client.writeData(data, 0, len);
            if (ret == 0) {
                // The final result is collected with the same leading code 12 that started the
                // exchange.
                ret = client.getOpRet(12);
            }
        }
        return ret;
    }

    @Override
    public int netUpdate(int type, int updateType, int updateOp, boolean isCover, String patchKey) {
        return client.op(14, 150, 13,
                type, updateType, updateOp, isCover, patchKey);
    }

    /**
     * The reply holds six fields in a fixed order: version, size, crc, time, desc, option. Null or
     * empty input gives null.
     */
    private VersionUpdateInfo parsVersionInfo(String[] ret){
        if (ret!=null&&ret.length>0){
            VersionUpdateInfo info = new VersionUpdateInfo();
            StringArrayList sal = new StringArrayList(ret);
            info.setVersion(sal.readUTF());
            info.setSize(sal.readInt());
            info.setCrc(sal.readInt());
            info.setTime(sal.readLong());
            info.setDesc(sal.readUTF());
            info.setOption(sal.readInt());
            return info;
        }
        return null;
    }

    /**
     * Nine fields are read in sequence, ending with errMsg and process, and the order has to match
     * the server's. Null or empty input gives null.
     */
    private VersionUpdateState parsVersionState(String[] ret){
        if (ret!=null&&ret.length>0){
            VersionUpdateState state = new VersionUpdateState();
            StringArrayList sal = new StringArrayList(ret);
            state.setVersion(sal.readUTF());
            state.setSize(sal.readInt());
            state.setCrc(sal.readInt());
            state.setStartTime(sal.readLong());
            state.setState(sal.readInt());
            state.setValue(sal.readInt());
            state.setErrCode(sal.readInt());
            state.setErrMsg(sal.readUTF());
            state.setProcess(sal.readUTF());
            return state;
        }
        return null;
    }

    @Override
    public VersionUpdateInfo getVersionInfo(int type, int updateType, String patchKey) {
        String[] ret = client.list(16, 150,
                15, type, updateType, patchKey);
        return parsVersionInfo(ret);
    }

    @Override
    public VersionUpdateInfo getNetVersionInfo(int type, int updateType, String patchKey) {
        String[] ret = client.list(18, 150,
                17, type, updateType, patchKey);
        return parsVersionInfo(ret);
    }

    @Override
    public VersionUpdateState getState(int updateType, String patchKey) {
        // A constant 1 is sent between updateType and patchKey.
        String[] ret = client.list(20, 150,
                19, updateType, 1, patchKey);
        return parsVersionState(ret);
    }

    @Override
    public byte[] getVersionData(int type, String version, String patchKey) {
        String[] ret = client.list(22, 150,
                21, type, version, patchKey);
        if (ret.length > 0) {
            // The first element is the byte count still waiting on the stream. Data is returned
            // only when the count is positive and readData reports 0, so a count of 0 or a failed
            // read yields null.
            int size = NumTool.atoi(ret[0]);
            if (size > 0) {
                byte[] data = new byte[size];
                int r = client.readData(data, 0, data.length);
                if (0 == r) {
                    return data;
                }
            }
        }
        return null;
    }


    @Override
    public byte[] getVersionData(int type, String version, String patchKey,
                                 ProcessCallBack process) {
        // Starting at 0 with Integer.MAX_VALUE as the length asks for the whole package.
        return getVersionData(type, version, patchKey, 0, Integer.MAX_VALUE, process);
    }

    @Override
    public byte[] getVersionData(int type, String version, String patchKey,
                                 int start, int length, ProcessCallBack process) {
        // This uses the same code 21 as the plain overload, but through clientList2, with start
        // and length added.
        String[] ret = super.clientList2(150, 21,
                type, version, patchKey, start, length);
        if (ret.length > 0) {
            int size = NumTool.atoi(ret[0]);
            if (size > 0) {
                byte[] data = new byte[size];
                if (process != null) {
                    // Progress is reset to 0 of size before reading, so the callback's maximum
                    // equals the byte count announced by the server.
                    process.setMax(size);
                    process.setValue(0);
                }
                int r = client.getMessage().readData(data, 0, data.length, process);
                if (0 == r) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public int getVersionData(int moduleType, String version, String patchKey, ProcessCallBack process,
                              OutputStream os) {
        String[] ret = super.clientList2(150, 21,
                moduleType, version, patchKey, 0, Integer.MAX_VALUE);
        if (ret.length > 0) {
            int size = NumTool.atoi(ret[0]);
            if (size > 0) {
                if (process != null) {
                    process.setMax(size);
                    process.setValue(0);
                }
                // The bytes go straight to os in chunks, so the package is never held in memory at
                // once.
                return client.getMessage().readData(os, size, process);
            } else if (size == 0) {
                // An empty package still resets the progress to 0 of 0 and then falls through to
                // the same return as an empty reply.
                if (process != null) {
                    process.setMax(0);
                    process.setValue(0);
                }
            }
        }
        // When nothing was streamed, the result comes from the inherited no-argument getState().
        return getState();
    }

    @Override
    public SetUpdateDiff getSetUpdateDiff() {
        String[] ret = client.list(24, 150,
                23);
        // The diff arrives as one Base64 string and is decoded against the client's version.
        return SetUpdateDiff.READER.readBase64(parseStringRet(ret), client.getVersion());
    }

    @Override
    public int confirmSetUpdate(boolean isOk) {
        return client.op(26, 150,
                25, isOk);
    }

    @Override
    public String getPatchInfo(String patchType, String patchKey,
                               String patchSubType, String extra) {
        return parseStringRet(client.list(28, 150,
                27, patchType, patchKey, patchSubType, extra));
    }
}
