/*
 * Carries one string value on a Response; the value constructor sets code 0 with a null message,
 * and the others leave value null.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

public class StringData extends Response {

    public String value;

    public StringData(String value) {
        super(0, null);
        this.value = value;
    }

    public StringData(int code, String msg) {
        super(code, msg);
    }

    public StringData(Response response) {
        super(response);
    }
}
