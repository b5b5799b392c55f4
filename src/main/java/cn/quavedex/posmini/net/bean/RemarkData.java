/*
 * Holds a list of remark strings on a Response; the constructors leave remarks null until it is
 * assigned.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import java.util.List;

public class RemarkData extends Response {

    public List<String> remarks;

    public RemarkData(int code, String msg) {
        super(code, msg);
    }

    public RemarkData(Response response) {
        super(response);
    }
}
