/*
 * Holds a list of PayMethod entries on a Response; both constructors leave payMethods null until a
 * caller assigns it.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.pay.PayMethod;

import java.util.List;

public class PayMethodData extends Response {

    public List<PayMethod> payMethods;

    public PayMethodData(int code, String msg) {
        super(code, msg);
    }

    public PayMethodData(Response response) {
        super(response);
    }
}
