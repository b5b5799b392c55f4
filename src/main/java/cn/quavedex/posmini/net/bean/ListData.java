/*
 * Wraps a typed List result in a Response; the list constructor sets code 0 and an empty message,
 * and the others leave data null.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import java.util.List;

public class ListData<T> extends Response {

    public List<T> data;

    public ListData(List<T> data) {
        super(0, "");
        this.data = data;
    }

    public ListData(int code, String msg) {
        super(code, msg);
    }

    public ListData(Response response) {
        super(response);
    }
}
