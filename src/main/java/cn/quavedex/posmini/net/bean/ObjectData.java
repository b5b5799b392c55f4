/*
 * Wraps a single typed object in a Response; the object constructor sets code 0 with an empty
 * message, and the others leave object null.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

public class ObjectData<T> extends Response {

    public T object;

    public ObjectData(T object) {
        super(0, "");
        this.object = object;
    }

    public ObjectData(int code, String msg) {
        super(code, msg);
    }

    public ObjectData(Response response) {
        super(response);
    }
}
