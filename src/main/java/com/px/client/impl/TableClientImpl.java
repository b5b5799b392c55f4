/*
 * Turns table operations into requests on the shared Client inherited from AdaptClient. Writes go
 * through client.op and return its int code. Reads go through client.list and decode the returned
 * string array. Every request carries service number 142, and apart from bindSnackTable, which
 * uses the inherited op2, each passes a pair of codes where the leading one is one above the
 * trailing one. Table and TableLock objects cross the wire as Base64 encoded against
 * client.getVersion(), so both sides must use the same version.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.px.client.TableClient;
import com.px.table.Table;
import com.px.table.TableLock;

public class TableClientImpl extends AdaptClient implements TableClient {

    private static final String TAG = "TableClientImpl";

    public TableClientImpl(Client client) {
        super(client);
    }


    @Override
    public int add(String tableId, String name, String areaId, String remark,
                   int seats, int minSeats, String minConsume, String passwd, int state) {
        // Arguments go out in this positional order, not the method's order: remark is sent
        // last, so reordering either list changes what the server reads.
        return client.op(2, 142, 1, tableId, name,
                areaId, seats, minSeats, minConsume, passwd, state,remark);
    }

    @Override
    public int remove(String id, String areaId) {
        return client.op(4, 142, 3, id, areaId);
    }



    @Override
    public int modify(String id, String name, String area, String remark, String type, int seats, int minSeats, String minConsume, String passwd, int state, long openTime) {
        // type is sent after passwd and state rather than beside remark, so the wire order
        // differs from the parameter order.
        return client.op(6, 142, 5, id, name,
                area, remark, seats, minSeats, minConsume,passwd,state, type, openTime);
    }

    @Override
    public int size(String areaId) {
        // The count comes back as the first string and is parsed with NumTool.atoi. For example, a
        // reply of {"12"} gives 12, and an empty reply gives 0.
        String[] ret = client.list(10, 142, 9, areaId);
        if (ret.length > 0) {
            return NumTool.atoi(ret[0]);
        }
        return 0;
    }

    @Override
    public int size() {
        // This is the same request as size(areaId), sent with no area argument.
        String[] ret = client.list(10, 142, 9);
        if (ret.length > 0) {
            return NumTool.atoi(ret[0]);
        }
        return 0;
    }


    @Override
    public String[] list(int index, int length) {
        // The reply strings are returned unparsed, so callers must decode each row themselves.
        return client.list(8, 142, 7,
                index, length);
    }

    @Override
    public String[] list(String areaId, int index, int length) {
        return client.list(8, 142, 7,
                areaId, index, length);
    }

    @Override
    public String[] list(int pageType, int tableType, int groupId, int index, int length) {
        return client.list(8, 142, 7,
                pageType, tableType);
    }

    @Override
    public String getSnackTableName() {
        String[] ret = client.list(12, 142,
                11);
        // Either a null or an empty reply gives null here.
        if (ret!=null&&ret.length>0){
            return ret[0];
        }
        return null;
    }

    @Override
    public int add(String type, Table table) {
        // The table is serialized with the client's negotiated version so the server decodes it
        // with the matching layout.
        return client.op(14, 142, 13,
                type,table.toBase64(client.getVersion()));
    }

    @Override
    public int modify(String id, String areaId, Table table) {
        return client.op(16, 142, 15,
                id,areaId,table.toBase64(client.getVersion()));
    }

    @Override
    public TableLock lockTable(String tableId) {
        // The lock comes back Base64 encoded in the first element. An empty reply returns null
        // instead of a lock.
        String[] ret = client.list(18, 142, 17,
                tableId);
        if (ret.length>0){
            return TableLock.READER.readBase64(ret[0],client.getVersion());
        }
        return null;
    }

    @Override
    public TableLock unLockTable(String tableId, boolean isForce) {
        // isForce travels as the string "1" or "0", not as a boolean.
        String[] ret = client.list(20, 142, 19,
                tableId,isForce?"1":"0");
        if (ret.length>0){
            return TableLock.READER.readBase64(ret[0],client.getVersion());
        }
        return null;
    }

    @Override
    public int bindSnackTable(String areaId, String tableId) {
        // This call goes through the inherited op2 helper, which takes only the service and one
        // code, unlike the other writes here.
        return op2(142, 21,
                areaId,tableId);
    }
}
