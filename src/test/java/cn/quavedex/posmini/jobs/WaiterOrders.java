package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;

import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetService;

import com.px.client.BillArg;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

/**
 * A table opened, a dish ordered and the bill settled by the logged-in waiter, through the app's
 * own calls to the POS (NetService), as the ordering and pay screens make them.
 */
final class WaiterOrders {
    private WaiterOrders() {
    }

    /** Opens the table for two, orders num of the dish (price in fen), answers the bill id. */
    static String order(String table, String foodId, String name, int fen, int num, String... printers) {
        String billId = ClientDataManager.getPxClient().getServiceClient().openTable(table, 2, "", 0f, "");
        ServerOrder order = new ServerOrder();
        order.setTableId(table);
        SingleOrder dish = new SingleOrder();
        dish.setDetailId(table + "-" + foodId);
        dish.setFoodId(foodId);
        dish.setName(name);
        dish.getFoodInfo().setPrice(fen);
        dish.setNum(num);
        dish.setNeed(fen * num / 100f);
        order.addFood(dish);
        assertEquals(0, NetService.order(table, order, printers).code);
        return billId;
    }

    /** Settles the bill with one payment. */
    static void settle(String billId, String payMethodId, double money, String... printers) {
        BillArg arg = new BillArg();
        Pay pay = new Pay();
        pay.setPayMethodId(payMethodId);
        pay.setMoney(money);
        arg.setPays(new Pay[]{pay});
        assertEquals(0, NetService.finishOrder(billId, arg, printers).code);
    }
}
