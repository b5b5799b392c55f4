/*
 * Declares operations on joined tables identified by a long joinId. These cover listing, adding or
 * removing tables by keys and host id, joining or opening and joining tables, and ordering.
 * Per-food actions such as finish, gift, cancel, wait and urge are keyed by bill name, food id and
 * a float quantity.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.client.db.ClientBillOrder;
import com.px.order.JoinTableInfo;
import com.px.order.ServerOrder;

public interface JoinTableClient extends BaseClient {

    JoinTableInfo[] listJoinTable(int start, int maxCount);

    /**
     * addTable and removeTable take the same joinId, keys and hostId triple.
     */
    int addTable(long joinId, String[] keys, String hostId);

    int removeTable(long joinId, String[] keys, String hostId);

    int removeJoinTable(long joinId);

    ClientBillOrder getClientOrder(long joinId);

    String[] bill(String billName, BillArg arg);

    int finishFood(String billName, String foodId, boolean finished, String staff, float num);

    int giftFood(String billName, String foodId, float num, String reason);

    int cancelGiftFood(String billName, String foodId, float num);

    int cancelSingleFood(String billName, String foodId, float num, String reason);

    int cancelCancelFood(String billName, String foodId, float num);

    int waitFood(String billName, boolean willWait, String[] foodIds);

    int urgeSingleFood(String billName, String foodId);

    /**
     * Takes the same arguments as orderFood but returns a ClientBillOrder instead of a String
     * array.
     */
    ClientBillOrder orderAndGetClientOrder(long joinId, ServerOrder order, boolean needGet);

    String[] orderFood(long joinId, ServerOrder order, boolean needGet);

    String[] prePrint(String billName, BillArg arg);

    int joinTable(String[] keys, String hostId);

    int openAndJoinTable(String[] tables, int size, String name, float cost, String hostId);

    int modifyTable(long joinId, int size, String name);

    int urgeAllFood(long joinId);

    int modifyFoodNum(String orderId, String foodId, float num);

    int cancelFoodActivity(String orderId, String foodId);

    /**
     * Unlike the per-bill food calls above, this one is keyed by joinId and carries an includeGift
     * flag.
     */
    int cancelFood(long joinId, String foodId, float num, String reason, boolean includeGift);
}
