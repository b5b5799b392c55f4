/*
 * Pairs a ServerOrder with its BillCalcResult on a Response. It is built either from both values
 * with code 0, or from an error code or an existing Response with both left null.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.client.BillCalcResult;
import com.px.order.ServerOrder;

public class OrderData extends Response {
    public ServerOrder order;
    public BillCalcResult result;

    public OrderData(int code, String msg) {
        super(code, msg);
    }

    public OrderData(Response response) {
        super(response);
    }

    public OrderData(ServerOrder order, BillCalcResult result) {
        super(0, "");
        this.order = order;
        this.result = result;
    }

    /**
     * 应付
     */
    public double getShouldPay() {
        // Needs result to be set, as only the two-value constructor does; returns the result's
        // wipe amount as the amount owed.
        return result.getWipe();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (order != null) {
            builder.append("order:");
            builder.append(order.toString());
        }
        // The result part starts on a new line, so with both set the text is order first, then
        // result.
        if (result != null) {
            builder.append("\nresult:");
            builder.append(result.toString());
        }
        // Falls back to the base Response text only when neither part is present, so such an
        // object never prints an empty string.
        if (order == null && result == null) {
            builder.append(super.toString());
        }
        return builder.toString();
    }
}
