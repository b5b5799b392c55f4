/*
 * Response that carries a company name and its list of goods tax entries after the base code and
 * message. Each read and write handles the InvoiceBaseResp fields first, then companyName, then
 * the GoodsTaxInfo array, whose elements are read through GoodsTaxInfo.READER. The binary layout
 * is therefore code, msg, companyName, then the array in the form the inherited writeSaveableArray
 * produces.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class InvoiceInfoResp extends InvoiceBaseResp<InvoiceInfoResp> {
    private static final String TAG = InvoiceInfoResp.class.getSimpleName();
    public static final InvoiceInfoResp READER = new InvoiceInfoResp();

    @Override
    public InvoiceInfoResp[] newArray(int size) {
        return new InvoiceInfoResp[size];
    }

    @Override
    public InvoiceInfoResp newObject() {
        return new InvoiceInfoResp();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        super.doRead(json);
        companyName = json.readUTF("companyName");
        // GoodsTaxInfo.READER is passed so that the array items come back as GoodsTaxInfo objects.
        goodsTaxInfo = json.readSaveableArray("goodsTaxInfo", GoodsTaxInfo.READER);
    }

    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        if (!super.doRead(dataInput)) return false;
        companyName = dataInput.readUTF();
        goodsTaxInfo = GoodsTaxInfo.READER.readArray(dataInput);
        return true;
    }

    /**
     * The version is passed on to the array read so the elements use the same version as the outer
     * object. The base call reaches the versioned read InvoiceBaseResp inherits from Saveable,
     * since that class defines only the unversioned binary pair.
     */
    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        if (!super.doRead(dataInput, version)) return false;
        companyName = dataInput.readUTF();
        goodsTaxInfo = GoodsTaxInfo.READER.readArray(dataInput, version);
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        dataOutput.writeUTF(companyName);
        // The array goes out in the form writeSaveableArray produces, and readArray on
        // GoodsTaxInfo.READER reads it back in that same form.
        writeSaveableArray(dataOutput, goodsTaxInfo);
    }

    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput, version);
        dataOutput.writeUTF(companyName);
        writeSaveableArray(dataOutput, goodsTaxInfo, version);
    }

    /**
     * 企业名称
     */
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 商品税率
     */
    private GoodsTaxInfo[] goodsTaxInfo;

    /**
     * Puts the GoodsTaxInfo array object under goodsTaxInfo as it is, without converting each
     * element here.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {
        super.doWrite(json);
        json.put("companyName",companyName);
        json.put("goodsTaxInfo",goodsTaxInfo);
    }

    public GoodsTaxInfo[] getGoodsTaxInfo() {
        return goodsTaxInfo;
    }

    public void setGoodsTaxInfo(GoodsTaxInfo[] goodsTaxInfo) {
        this.goodsTaxInfo = goodsTaxInfo;
    }
}
