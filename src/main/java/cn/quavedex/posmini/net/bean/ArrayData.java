/*
 * Wraps a typed array result in a Response. The array constructor sets code 0 with message
 * "success"; the other constructors set an error code or copy an existing Response.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

public class ArrayData<T> extends Response {
    public T data[];

    public ArrayData(T[] data) {
        super(0, "success");
        this.data = data;
    }

    public ArrayData(int code, String msg) {
        super(code, msg);
    }

    public ArrayData(Response response) {
        super(response);
    }
}
