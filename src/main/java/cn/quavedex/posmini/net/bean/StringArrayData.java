/*
 * Wraps a String array in a Response; the array constructor sets code 0 with an empty message, and
 * there is no error-code constructor.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

public class StringArrayData extends Response {

    public String values[];

    public StringArrayData(String[] values) {
        super(0, "");
        this.values = values;
    }

    public StringArrayData(Response response) {
        super(response);
    }
}
