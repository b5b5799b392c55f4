/*
 * Holds a list of Print entries on a Response; both constructors leave printers null until a
 * caller assigns it.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.print.Print;

import java.util.List;

public class PrinterData extends Response {

    public List<Print> printers;

    public PrinterData(int code, String msg) {
        super(code, msg);
    }

    public PrinterData(Response response) {
        super(response);
    }
}
