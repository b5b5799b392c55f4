/*
 * Element wrapping a nested PrintModel. It is written as type byte 4, then the condition, then a
 * presence flag of 1 or 0, then the model's own data when the flag is 1. The overloads that take a
 * format value pass it on to the model's read or write. The JSON write puts the model under the
 * key "pm" before the parent adds its fields.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.px.print.module.PrintModel;

/**
 * 模块打印元素
 */
public class ModelElement extends PrintElement {

    private static final String TAG = "ModelElement";

    private PrintModel pm;

    public ModelElement() {
        pm = null;
    }

    public ModelElement(PrintModel pm) {
        this.pm = pm;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            super.setCondition(input.readUnsignedByte());
            // Any flag other than 1 means no model follows and leaves pm as it was.
            if (input.readUnsignedByte() == 0x01) {
                pm = new PrintModel();
                // The model's read result is not checked; only a thrown error makes this method
                // return false.
                pm.read(input);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // read begins at the condition byte and does not consume this type byte.
            output.write(4);
            output.write(getCondition());
            if (pm == null) {
                output.write(0X00);
            } else {
                output.write(0X01);
                pm.write(output);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input, int format) {
        try {
            super.setCondition(input.readUnsignedByte());
            if (input.readUnsignedByte() == 0x01) {
                pm = new PrintModel();
                pm.read(input, format);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput output, int format) {
        try {
            output.write(4);
            output.write(getCondition());
            if (pm == null) {
                output.write(0X00);
            } else {
                output.write(0X01);
                pm.write(output, format);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }


    public PrintModel getPm() {
        return pm;
    }

    public void setPm(PrintModel pm) {
        this.pm = pm;
    }

    @Override
    public JsonObject write(JsonObject object) {
        // The model object itself is stored under "pm", even when it is null.
        object.put("pm", pm);
        return super.write(object);
    }

    @Override
    public int getType() {
        return 4;
    }
}
