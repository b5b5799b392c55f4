/*
 * Holds an array of ServerOrder on a Response; no constructor sets orders, so it stays null until
 * assigned.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.order.ServerOrder;

public class MicroOrderData extends Response {

    public ServerOrder[] orders;

    public MicroOrderData(int code, String msg) {
        super(code, msg);
    }

    public MicroOrderData(Response response) {
        super(response);
    }
}
