/*
 * Describes a message for a client to show: a title, a body, a link and a flag for showing it as a
 * dialog. These are converted to and from a binary stream and JSON. Every converter catches all
 * Throwables and returns false or null on failure, so callers must check the result.
 */
package com.px.cloud.db.event.pos;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class RequestShowMessage extends Saveable<RequestShowMessage> {

    public static final RequestShowMessage READER = new RequestShowMessage();

    /**
     * The three strings default to empty and dialog defaults to false, so an object that was never
     * set still has defined values.
     */
    private String title = "";

    private String message = "";

    private String url = "";

    private boolean dialog = false;

    @Override
    public RequestShowMessage newObject() {
        return new RequestShowMessage();
    }

    @Override
    public RequestShowMessage[] newArray(int size) {
        return new RequestShowMessage[size];
    }

    /**
     * The layout is three UTF strings, title, message and url, then one boolean. Read uses the
     * same order, so adding a field to only one of the two methods would shift every value after
     * it.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(this.title);
            output.writeUTF(this.message);
            output.writeUTF(this.url);
            output.writeBoolean(this.dialog);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.title = input.readUTF();
            this.message = input.readUTF();
            this.url = input.readUTF();
            this.dialog = input.readBoolean();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Keys equal the field names; an exception at any key returns null, and fields read before it
     * are already replaced.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.title = object.readUTF("title");
            this.message = object.readUTF("message");
            this.url = object.readUTF("url");
            this.dialog = object.readBoolean("dialog");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("title", this.title);
            object.put("message", this.message);
            object.put("url", this.url);
            object.put("dialog", this.dialog);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }
}
