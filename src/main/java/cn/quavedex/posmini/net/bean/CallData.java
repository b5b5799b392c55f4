/*
 * Carries a list of ShoutMessage items and an open flag on a Response.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.shout.ShoutMessage;

import java.util.List;

public class CallData extends Response {

    public List<ShoutMessage> messages;
    public boolean isOpen;

    public CallData(boolean isOpen, List<ShoutMessage> messages) {
        super(0, "");
        this.messages = messages;
        this.isOpen = isOpen;
    }

    /**
     * The error and copy constructors leave the message list null and the flag false.
     */
    public CallData(int code, String msg) {
        super(code, msg);
    }

    public CallData(Response response) {
        super(response);
    }
}
