/*
 * Pairs a button id with a default-selected flag and serializes the two fields to keyed JSON and
 * to a positional binary stream, with READER as the shared factory for generic readers.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintReceiptButtonTO extends Saveable<PrintReceiptButtonTO> {

    private static final String TAG = PrintReceiptButtonTO.class.getSimpleName();

    public static final PrintReceiptButtonTO READER = new PrintReceiptButtonTO();

    /**
     * 展示按钮id
     */
    private String buttonId;

    /**
     * 是否默认选中
     */
    private boolean selected;

    @Override
    public PrintReceiptButtonTO[] newArray(int size) {
        return new PrintReceiptButtonTO[size];
    }

    @Override
    public PrintReceiptButtonTO newObject() {
        return new PrintReceiptButtonTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        // Both values are read by key, independent of the order doWrite(JsonObject) uses.
        buttonId = io.readUTF("buttonId");
        selected = io.readBoolean("selected");
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("buttonId", buttonId);
        io.put("selected", selected);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // The binary layout is a UTF string followed by one boolean, in the same order
        // doWrite(DataOutput) writes them.
        buttonId = data.readUTF();
        selected = data.readBoolean();

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        data.writeUTF(buttonId);
        data.writeBoolean(selected);
    }

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
