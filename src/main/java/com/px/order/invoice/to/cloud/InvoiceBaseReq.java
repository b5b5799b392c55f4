/*
 * Carries the business type, merchant number and target path shared by invoice requests, and
 * serializes them ahead of subclass fields, since subclasses such as InvoiceCancelReq call super
 * first and then add their own. The type parameter lets a subclass pass its own type on to
 * Saveable. The explicit getters, setters and toString take the place of the ones Lombok @Data
 * would generate.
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
public class InvoiceBaseReq<T extends Saveable<T>> extends Saveable<T> {
    //业务类型
    private int bizType;
    //商户号
    private String bizCustomerId;
    //接口路径
    private String targetPath;

    public void setBizCustomerId(String bizCustomerId) {
        this.bizCustomerId = bizCustomerId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    /**
     * Shows only the three base fields, so fields that subclasses add, such as orderIds, do not
     * appear, because InvoiceCancelReq does not override this method.
     */
    @Override
    public String toString() {
        return "InvoiceBaseReq(" +
                "bizType=" + getBizType() +
                ", bizCustomerId=" + getBizCustomerId() +
                ", targetPath=" + getTargetPath() + ")";
    }

    public int getBizType() {
        return bizType;
    }

    public String getBizCustomerId() {
        return bizCustomerId;
    }

    public String getTargetPath() {
        return targetPath;
    }

    /**
     * The binary layout starts with bizType as an int, followed by bizCustomerId and targetPath.
     * Subclass fields are read directly after these, so any change here shifts every subclass
     * field. This method always returns true, so subclass reads continue.
     */
    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        bizType = dataInput.readInt();
        bizCustomerId = dataInput.readUTF();
        targetPath = dataInput.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        dataOutput.writeInt(bizType);
        dataOutput.writeUTF(bizCustomerId);
        dataOutput.writeUTF(targetPath);
    }

    /**
     * Reads with getIntValue and getString under the same keys that doWrite puts.
     */
    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        bizType = jsonObject.getIntValue("bizType");
        bizCustomerId = jsonObject.getString("bizCustomerId");
        targetPath = jsonObject.getString("targetPath");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        jsonObject.put("bizType",bizType);
        jsonObject.put("bizCustomerId",bizCustomerId);
        jsonObject.put("targetPath",targetPath);
    }
}
