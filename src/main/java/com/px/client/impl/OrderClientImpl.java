/*
 * A client-side proxy for orders, temporary orders, serial ids and reports. Every method sends one
 * client.op or client.list call, with 161 as the second leading value, on the Client held by
 * AdaptClient. Replies come in three shapes: a base64 string in the first element decoded by a
 * type's READER, a gzip payload unpacked by parseGzipDataRet and read from an AccessOut, or a
 * paged reply handled by the private parse helper. Object reads give null and counts give 0 when
 * the reply is empty. Write calls pass the int status from client.op through unchanged.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.client.BillInfo;
import com.px.client.OrderClient;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.db.SerialInfo;
import com.px.order.BillSheet;
import com.px.order.DailySheet;
import com.px.order.FoodSellSheet;
import com.px.order.OpFoodSheet;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.table.OpenTable;

public class OrderClientImpl extends AdaptClient implements OrderClient {
  private static final String TAG = "OrderClientImpl";

  public OrderClientImpl(Client client) {
    super(client);
  }

  /**
   * The shop ids and pay sources are each flattened into one string. Only the first reply string
   * is decoded, at the client's version.
   */
  @Override
  public DailySheet getDailySheet(
      long startTimeT, long endTimeT, String[] shopIds, String[] paySrcs, int sumType) {
    String[] ret =
        client.list(
            12,
            161,
            11,
            startTimeT,
            endTimeT,
            IOTool.stringArrayToString(shopIds),
            IOTool.stringArrayToString(paySrcs),
            sumType);
    if (ret.length > 0) {
      return DailySheet.READER.readBase64(ret[0], client.getVersion());
    }
    return null;
  }

  /**
   * This takes the same arguments as getDailySheet, but the sheet is decoded without passing the
   * client's version.
   */
  @Override
  public FoodSellSheet getFoodSellSheet(
      long startTimeT, long endTimeT, String[] shopIds, String[] paySrcs, int sumType) {
    String[] ret =
        client.list(
            14,
            161,
            13,
            startTimeT,
            endTimeT,
            IOTool.stringArrayToString(shopIds),
            IOTool.stringArrayToString(paySrcs),
            sumType);
    if (ret.length > 0) {
      return FoodSellSheet.READER.readBase64(ret[0]);
    }
    return null;
  }

  /**
   * A fixed trailing 1 follows the caller's arguments, as in getBillSheetLarge. The reply is a
   * gzip payload rather than a base64 string.
   */
  @Override
  public OpFoodSheet getOpFoodSheetLarge(long startTimeT, long endTimeT, int sumType) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                16,
                161,
                15,
                startTimeT,
                endTimeT,
                sumType,
                1));

    if (data != null) {
      return OpFoodSheet.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public BillSheet getBillSheetLarge(long startTimeT, long endTimeT) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                18,
                161,
                17,
                startTimeT,
                endTimeT,
                1));

    if (data != null) {
      return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  /**
   * The count is parsed from the first reply string, and an empty reply gives 0. This shares its
   * leading triple with size(), which sends no range.
   */
  @Override
  public int size(long startTimeT, long endTimeT, int sumType) {
    String[] ret =
        client.list(
            10,
            161,
            9,
            startTimeT,
            endTimeT,
            sumType);
    if (ret.length > 0) {
      return NumTool.atoi(ret[0]);
    }
    return 0;
  }

  /**
   * Replies with fewer than three strings give null. parseRet fills size, and size[1] is used as
   * the element count, so if it is 20, readArray reads 20 BillInfo entries.
   */
  private BillInfo[] parse(String[] ret) {
    if (ret.length > 2) {
      int version = client.getVersion();
      int[] size = new int[2];
      byte[] data = parseRet(ret, size);
      if (data != null) {
        BillInfo[] infos =
            BillInfo.READER.readArray(new AccessOut(data), version, size[1]);
        //flag: 非常丑陋的兼容处理
        if ((infos.length > 0 && infos[0] == null)
            || (infos.length > 1 && infos[1] == null)) {
          infos = BillInfo.READER.readArray(new AccessOut(data), 25, size[1]);
        }
        return infos;
      }
    }
    return null;
  }

  /**
   * Both list overloads send the same leading triple and differ only in the arguments that follow.
   * Both share parse for decoding.
   */
  @Override
  public BillInfo[] list(int page, int pageSize) {
    String[] ret =
        client.list(
            8,
            161,
            7,
            page,
            pageSize);
    return parse(ret);
  }

  @Override
  public BillInfo[] list(long startTimeT, long endTimeT, int page, int pageSize, int sumType) {
    String[] ret =
        client.list(
            8,
            161,
            7,
            startTimeT,
            endTimeT,
            page,
            pageSize,
            sumType);
    return parse(ret);
  }

  @Override
  public int size() {
    String[] ret =
        client.list(10, 161, 9);
    if (ret.length > 0) {
      return NumTool.atoi(ret[0]);
    }
    return 0;
  }

  @Override
  public ServerOrder getOrderInfo(String id) {

    byte[] data =
        parseGzipDataRet(
            client.list(
                20,
                161,
                19,
                id));
    if (data != null) {
      return ServerOrder.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public OpenTable getOpenTable(String tableId) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                22,
                161,
                21,
                tableId));
    if (data != null) {
      return OpenTable.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  /**
   * The order is encoded as base64 at the client's version. The server's status is returned
   * unchanged.
   */
  @Override
  public int addTempOrder(ServerOrder tOrder) {
    return client.op(
        26,
        161,
        25,
        tOrder.toBase64(client.getVersion()));
  }

  /**
   * The count is parsed from the first reply string, and an empty reply gives 0.
   */
  @Override
  public int countTempOrder() {
    String[] ret =
        client.list(
            30, 161, 29);
    if (ret.length > 0) return NumTool.atoi(ret[0]);
    return 0;
  }

  /**
   * One page of temporary orders arrives as a gzip payload and is read at the client's version. A
   * missing payload gives null.
   */
  @Override
  public ServerOrder[] listTempOrder(int page, int pageSize) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                28,
                161,
                27,
                page,
                pageSize));
    if (data != null) {
      return ServerOrder.READER.readArray(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public int delTempOrder(String id) {
    return client.op(
        32, 161, 31, id);
  }

  /**
   * The raw reply strings are returned without any decoding.
   */
  @Override
  public String[] genSerialID() {
    String[] ret =
        client.list(
            24, 161, 23);
    return ret;
  }

  /**
   * type is sent after the paging values. The result is decoded like listTempOrder.
   */
  @Override
  public ServerOrder[] listOrders(int page, int pageSize, int type) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                34,
                161,
                33,
                page,
                pageSize,
                type));
    if (data != null) {
      return ServerOrder.READER.readArray(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public ServerOrder[] listTableOrders(String tableId) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                36,
                161,
                35,
                tableId));
    if (data != null) {
      return ServerOrder.READER.readArray(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public ServerOrder getOutOrderInfo(String id) {
    byte[] data =
        parseGzipDataRet(
            client.list(
                38,
                161,
                37,
                id));
    if (data != null) {
      return ServerOrder.READER.readObject(new AccessOut(data), client.getVersion());
    }
    return null;
  }

  @Override
  public int sendSerialId(int type, int num) {
    return client.op(
        42,
        161,
        41,
        type,
        num);
  }

  @Override
  public SerialInfo getSerialInfo() {
    String[] ret =
        client.list(
            52, 161, 51);
    if (ret.length > 0) {
      return SerialInfo.READER.readBase64(ret[0], client.getVersion());
    }
    return null;
  }

  /**
   * The boolean is passed to op as is, unlike the "1"/"0" strings used in JoinTableClientImpl.
   */
  @Override
  public int updateTempSerialId(boolean add) {
    return client.op(
        44,
        161,
        43,
        add);
  }

  /**
   * The first reply string is decoded as a CloudOpRet at the client's version. An empty reply
   * gives null.
   */
  @Override
  public CloudOpRet updateWctOrderState(boolean isSuccess) {
    String[] ret =
        client.list(
            50,
            161,
            49,
            isSuccess);
    if (ret.length > 0) {
      return CloudOpRet.READER.readBase64(ret[0], client.getVersion());
    }
    return null;
  }

  @Override
  public int sendMergePrint(boolean merge) {
    return client.op(
        48,
        161,
        47,
        merge);
  }

  /**
   * The pays are serialised as one string at the client's version. The updated order comes back as
   * the first reply string, and its absence gives null.
   */
  @Override
  public ServerOrder updateBillPayTag(String serverBillId, Pay[] pays) {
    String[] result =
            client.list(
                    295,
                    161,
                    294,
                    serverBillId,
                    Saveable.saveableArrayToString(pays, client.getVersion()));
    // ArrayTool.arrayLength is used here instead of reading length directly, unlike the other
    // methods in this class.
    if (ArrayTool.arrayLength(result) > 0) {
      return ServerOrder.READER.readBase64(result[0], client.getVersion());
    }
    return null;
  }
}
