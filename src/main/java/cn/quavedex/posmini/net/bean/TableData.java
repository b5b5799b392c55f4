/*
 * Wraps a list of ClientTable entries in a Response; the list constructor sets code 0 with an
 * empty message, while the error and copy constructors leave tables null.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.client.ClientTable;

import java.util.List;

public class TableData extends Response {

    public List<ClientTable> tables;

    public TableData(List<ClientTable> tables) {
        super(0, "");
        this.tables = tables;
    }

    public TableData(int code, String msg) {
        super(code, msg);
    }

    public TableData(Response response) {
        super(response);
    }
}
