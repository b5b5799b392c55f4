/*
 * A client-side proxy for joined-table and dish operations. Each method packs its arguments into
 * one client.op or client.list call on the Client held by AdaptClient, with 171 as the second
 * leading value. Write calls return the int status from client.op unchanged. Reads either unpack a
 * gzip payload with parseGzipDataRet and decode it with a READER, or decode the first reply
 * string. String arrays are flattened with IOTool.stringArrayToString, and objects are serialised
 * with client.getVersion(), so the client's current version governs every encoding.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.client.BillArg;
import com.px.client.JoinTableClient;
import com.px.client.db.ClientBillOrder;
import com.px.order.JoinTableInfo;
import com.px.order.ServerOrder;

public class JoinTableClientImpl extends AdaptClient implements JoinTableClient {
  private static final String TAG = "JoinTableClientImpl";

  public JoinTableClientImpl(Client client) {
    super(client);
  }

  @Override
  public JoinTableInfo[] listJoinTable(int page, int pageSize) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                12,
                171,
                11,
                page,
                pageSize));
    // parseGzipDataRet gives null when there is no usable payload, so a missing reply becomes a
    // null array rather than an empty one.
    if (data != null) {
      return JoinTableInfo.READER.readArray(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public int removeJoinTable(long removeId) {
    return client.op(
        14,
        171,
        13,
        removeId);
  }

  @Override
  public int openAndJoinTable(String[] src, int people, String user, float deposit, String phone) {
    return client.op(
        16,
        171,
        15,
        IOTool.stringArrayToString(src),
        people,
        user,
        deposit,
        phone);
  }

  @Override
  public int joinTable(String[] src, String dst) {
    return client.op(
        18,
        171,
        17,
        IOTool.stringArrayToString(src),
        dst);
  }

  @Override
  public int addTable(long joinId, String[] add, String target) {
    return client.op(
        20,
        171,
        19,
        joinId,
        IOTool.stringArrayToString(add),
        target);
  }

  @Override
  public int removeTable(long joinId, String[] remove, String target) {
    return client.op(
        22,
        171,
        21,
        joinId,
        IOTool.stringArrayToString(remove),
        target);
  }

  /**
   * The order is sent as base64 encoded at the client's current version, and repeat is passed as a
   * boolean. An empty reply becomes null, so callers get either null or at least one string, never
   * a zero-length array.
   */
  @Override
  public String[] orderFood(long id, ServerOrder order, boolean repeat) {
    String[] ret =
        client.listIgnorErr(
            24,
            171,
            23,
            id,
            order.toBase64(client.getVersion()),
            repeat);
    if (ret.length > 0) {
      return ret;
    }
    return null;
  }

  /**
   * tuicai is sent as the string "1" or "0", not as a boolean. orderFood, by contrast, passes its
   * flag as a boolean.
   */
  @Override
  public int cancelFood(long id, String foodId, float num, String desc, boolean tuicai) {
    return client.op(
        26,
        171,
        25,
        id,
        foodId,
        num,
        desc,
        tuicai ? "1" : "0");
  }

  @Override
  public int cancelCancelFood(String tableId, String foodId, float num) {
    return client.op(
        28,
        171,
        27,
        tableId,
        foodId,
        num);
  }

  /**
   * A fixed 1 is sent ahead of the table id, so callers supply only the id.
   */
  @Override
  public int urgeAllFood(long hiddenDstTableId) {
    return client.op(
        30,
        171,
        29,
        1,
        hiddenDstTableId);
  }

  /**
   * willWait is encoded as "1" or "0", and the food ids are flattened into one string.
   */
  @Override
  public int waitFood(String billName, boolean willWait, String[] foodIds) {
    return client.op(
        32,
        171,
        31,
        billName,
        willWait ? "1" : "0",
        IOTool.stringArrayToString(foodIds));
  }

  @Override
  public int modifyTable(long joinId, int people, String phone) {
    return client.op(
        34,
        171,
        33,
        joinId,
        people,
        phone);
  }

  @Override
  public int urgeSingleFood(String billName, String foodId) {
    return client.op(
        36,
        171,
        35,
        billName,
        foodId);
  }

  @Override
  public int giftFood(String tableId, String foodId, float num, String reason) {
    return client.op(
        38,
        171,
        37,
        tableId,
        foodId,
        num,
        reason);
  }

  @Override
  public int cancelGiftFood(String tableId, String foodId, float num) {
    return client.op(
        44,
        171,
        43,
        tableId,
        foodId,
        num);
  }

  @Override
  public int cancelSingleFood(String tableId, String foodId, float num, String reason) {
    return client.op(
        40,
        171,
        39,
        tableId,
        foodId,
        num,
        reason);
  }

  /**
   * finished is sent as "1" or "0" and sits between foodId and userId in the argument order.
   */
  @Override
  public int finishFood(String tableId, String foodId, boolean finished, String userId, float num) {
    return client.op(
        42,
        171,
        41,
        tableId,
        foodId,
        finished ? "1" : "0",
        userId,
        num);
  }

  @Override
  public int cancelFoodActivity(String orderId, String foodId) {
    return client.op(
        52,
        171,
        51,
        orderId,
        foodId);
  }

  @Override
  public int modifyFoodNum(String orderId, String foodId, float num) {
    return client.op(
        54,
        171,
        53,
        orderId,
        foodId,
        num);
  }

  /**
   * Unlike getClientOrder, this never returns null, so callers must check the returned object for
   * errors.
   */
  @Override
  public ClientBillOrder orderAndGetClientOrder(long joinId, ServerOrder order, boolean repeat) {
    String[] ret =
        client.listIgnorErr(
            56,
            171,
            55,
            joinId,
            order.toBase64(client.getVersion()),
            repeat);
    // Success needs client state 0 and a non-empty reply, and only the first string is decoded. In
    // any other case an empty ClientBillOrder carries the raw reply as its errors. For example, a
    // nonzero state with reply ["x"] yields an order whose errs are ["x"].
    if (client.getState() == 0 && ret != null && ret.length > 0) {
      return ClientBillOrder.READER.readBase64(ret[0], client.getVersion());
    } else {
      ClientBillOrder clientBillOrder = new ClientBillOrder();
      clientBillOrder.setErrs(ret);
      return clientBillOrder;
    }
  }

  /**
   * The reply strings are returned as they are, with no decoding or empty-to-null mapping. billArg
   * is serialised at the client's version.
   */
  @Override
  public String[] bill(String billName, BillArg billArg) {
    return client.listIgnorErr(
        46,
        171,
        45,
        billName,
        Saveable.saveableToString(client.getVersion(), billArg));
  }

  @Override
  public ClientBillOrder getClientOrder(long tableId) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                48,
                171,
                47,
                tableId));
    // The order is read from the unpacked bytes at the client's version. A missing payload yields
    // null.
    if (data != null) {
      return ClientBillOrder.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  /**
   * A null billArg is sent as an empty string, so the call still carries the same number of
   * arguments.
   */
  @Override
  public String[] prePrint(String tableId, BillArg billArg) {
    return client.list(
        50,
        171,
        49,
        tableId,
        billArg == null ? "" : Saveable.saveableToString(client.getVersion(), billArg));
  }
}
