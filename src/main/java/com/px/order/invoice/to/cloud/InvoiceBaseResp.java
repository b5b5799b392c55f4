/*
 * Carries the status code and message shared by invoice responses and serializes them ahead of
 * subclass fields, since InvoiceInfoResp and InvoiceStatusResp call super first. The explicit
 * accessors and toString take the place of those Lombok @Data would generate.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceBaseResp<T extends Saveable<T>> extends Saveable<T> {
    //返回状态码
    private int code;
    //返回信息描述
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Prints only code and msg, so subclass fields such as status or companyName do not show.
     */
    @Override
    public String toString() {
        return "InvoiceBaseResp(" +
                "code=" + getCode() +
                ", msg=" + getMsg() + ")";
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The binary layout is code as an int followed by msg, with subclass fields directly after.
     * This method always returns true, so subclass reads go on.
     */
    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        code = dataInput.readInt();
        msg = dataInput.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        dataOutput.writeInt(code);
        dataOutput.writeUTF(msg);
    }

    /**
     * Writes code and msg into the JSON form so subclasses calling super.doWrite(json) keep them.
     */
    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        jsonObject.put("code", code);
        jsonObject.put("msg", msg);
    }

    /**
     * Reads code and msg back from the JSON form.
     */
    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        code = jsonObject.getIntValue("code");
        msg = jsonObject.getString("msg");
    }
}
