package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.order.ServerOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The web (scan-to-order) orders; the pending ones are those still waiting to be taken
 * (phone order state 1).
 */
public class MicroRestaurantCallBack extends BaseNetCallBack {
    private ServerOrder[] serverOrders;

    public void setServerOrders(ServerOrder[] serverOrders) {
        this.serverOrders = serverOrders;
    }

    /**
     * Filters anew into a new list on each call. Null orders and a null array are skipped, so the
     * result is never null.
     */
    public List<ServerOrder> getPendingServerOrder() {
        List<ServerOrder> pending = new ArrayList<>();
        if (serverOrders != null) {
            for (ServerOrder order : serverOrders) {
                if (order != null && order.getPhoneOrderState() == 1) {
                    pending.add(order);
                }
            }
        }
        return pending;
    }
}
