/*
 * Holds one goods entry as three strings (code, short name and rate) and converts it to and from a
 * JSON object and a binary stream. InvoiceInfoResp passes the shared READER as the element reader
 * when it loads an array of these entries.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class GoodsTaxInfo extends Saveable<GoodsTaxInfo> {
    private static final String TAG = GoodsTaxInfo.class.getSimpleName();
    /**
     * Shared instance that InvoiceInfoResp hands to readArray and readSaveableArray so that array
     * elements are built as GoodsTaxInfo.
     */
    public static final GoodsTaxInfo READER = new GoodsTaxInfo();

    @Override
    public GoodsTaxInfo[] newArray(int size) {
        return new GoodsTaxInfo[size];
    }

    @Override
    public GoodsTaxInfo newObject() {
        return new GoodsTaxInfo();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        goodsCode = json.readUTF("goodsCode");
        goodsName = json.readUTF("goodsName");
        rate = json.readUTF("rate");
    }

    /**
     * Reads the three strings in the order doWrite writes them: goodsCode, then goodsName, then
     * rate. All three are strings, so reading them out of order would swap values without any
     * error.
     */
    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        goodsCode = dataInput.readUTF();
        goodsName = dataInput.readUTF();
        rate = dataInput.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        dataOutput.writeUTF(goodsCode);
        dataOutput.writeUTF(goodsName);
        dataOutput.writeUTF(rate);
    }

    /**
     * 开票商品编码
     */
    private String goodsCode;

    /**
     * 票面商品简称
     */
    private String goodsName;

    /**
     * 商品税率
     */
    private String rate;

    /**
     * Uses the same three keys that the JSON doRead looks up.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("goodsCode",goodsCode);
        json.put("goodsName",goodsName);
        json.put("rate",rate);
    }
}
