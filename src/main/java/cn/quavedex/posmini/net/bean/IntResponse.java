/*
 * Carries one int on a Response; the value constructor sets code 0 with a null message rather than
 * an empty one.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

public class IntResponse extends Response {

    public int value;

    public IntResponse(int value) {
        super(0, null);
        this.value = value;
    }

    public IntResponse(int code, String msg) {
        super(code, msg);
    }

    public IntResponse(Response response) {
        super(response);
    }
}
