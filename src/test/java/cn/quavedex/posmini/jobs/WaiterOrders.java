package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;

import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetService;

import com.px.client.BillArg;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * A table opened, a dish ordered and the bill settled by the logged-in waiter, through the app's
 * own calls to the POS (NetService), as the ordering and pay screens make them: as jobs of the
 * app's job thread, which the app's other calls wait for.
 */
final class WaiterOrders {
    private WaiterOrders() {
    }

    /** Opens the table for two, orders num of the dish (price in fen), answers the bill id. */
    static String order(String table, String foodId, String name, int fen, int num, String... printers)
            throws Exception {
        SingleOrder dish = dish(foodId, name, fen, num);
        // table-foodId keeps the detail id distinct per table and dish.
        dish.setDetailId(table + "-" + foodId);
        return order(table, 2, new SingleOrder[]{dish}, printers);
    }

    /** Opens the table for the diners and orders the dishes, answers the bill id. */
    static String order(String table, int people, SingleOrder[] dishes, String... printers) throws Exception {
        ServerOrder order = new ServerOrder();
        order.setTableId(table);
        for (SingleOrder dish : dishes) {
            order.addFood(dish);
        }
        // openTable answers the bill id that settle() later needs. It runs on the job thread like
        // the app's own call.
        String billId = onJobThread(() -> ClientDataManager.getPxClient().getServiceClient()
                .openTable(table, people, "", 0f, ""));
        // Code 0 is the success the ordering screen expects; anything else fails here rather than
        // in a later wait.
        assertEquals(0, onJobThread(() -> NetService.order(table, order, printers)).code);
        return billId;
    }

    /** num of a dish of the menu (price in fen), as the ordering screen sends it. */
    static SingleOrder dish(String foodId, String name, int fen, int num) {
        SingleOrder dish = new SingleOrder();
        dish.setFoodId(foodId);
        dish.setName(name);
        dish.getFoodInfo().setId(foodId);
        dish.getFoodInfo().setName(name);
        dish.getFoodInfo().setPrice(fen);
        dish.setRealPrice(fen);
        dish.setNum(num);
        // need is in yuan: 2800 fen × 2 / 100 = 56.0. The float division keeps fen such as 1205 →
        // 12.05.
        dish.setNeed(fen * num / 100f);
        return dish;
    }

    /** Settles the bill with one payment. */
    static void settle(String billId, String payMethodId, double money, String... printers) throws Exception {
        BillArg arg = new BillArg();
        Pay pay = new Pay();
        pay.setPayMethodId(payMethodId);
        pay.setMoney(money);
        arg.setPays(new Pay[]{pay});
        assertEquals(0, onJobThread(() -> NetService.finishOrder(billId, arg, printers)).code);
    }

    /**
     * The task runs on ThreadManager's executor, so it is ordered with the app's own POS calls.
     * get() fails the test after 30 s instead of hanging, and a throw inside call comes out as
     * ExecutionException.
     */
    private static <T> T onJobThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        ThreadManager.getInstance().execute(task);
        return task.get(30, TimeUnit.SECONDS);
    }
}
