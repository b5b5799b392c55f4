/*
 * Holds one invoice line (item name, item code, amount, tax rate and issuing company) and moves it
 * to and from a binary stream through the Saveable contract, and out to JSON. write and read go
 * over the six fields in one fixed order, so a change to either method has to be made in the other
 * as well.
 */
package com.px.cloud.db.invoice;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

//发票详情
public class InvoiceDetail extends Saveable<InvoiceDetail> {

    /**
     * Returns a new, empty instance on each call, so READER itself is never the object being
     * filled.
     */
    public InvoiceDetail newObject() {
        return new InvoiceDetail();
    }

    public InvoiceDetail[] newArray(int size) {
        return new InvoiceDetail[size];
    }

    public static final InvoiceDetail READER=new InvoiceDetail();

    private int invoiceLinePropType=0;
    private String googdsName;  //开票项目
    private String googdsCode;  //商品编码
    private long invoiceMoney;   //开票金额
    private String taxRate;    //税率
    private String companyName; //开票单位


    /**
     * Writes the int type first, then two UTF strings, the long amount and two more strings, which
     * is the order read expects. Any Throwable becomes false, and whatever was written before the
     * failure stays in the output.
     */
    @Override
    public boolean write(DataOutput buf) {
        try {
            buf.writeInt(invoiceLinePropType);
            buf.writeUTF(googdsName);
            buf.writeUTF(googdsCode);
            buf.writeLong(invoiceMoney);
            buf.writeUTF(taxRate);
            buf.writeUTF(companyName);
        } catch (Throwable e) {
            return false;
        }

        return true;

    }

    /**
     * Reads in write's order and assigns the fields one by one. If the read fails part way, the
     * earlier fields already hold new values and the later ones keep their old values.
     */
    @Override
    public boolean read(DataInput buf) {
        try {
            invoiceLinePropType=buf.readInt();
            googdsName=buf.readUTF();
            googdsCode=buf.readUTF();
            invoiceMoney=buf.readLong();
            taxRate=buf.readUTF();
            companyName=buf.readUTF();
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }


    /**
     * Each field goes under a key equal to its name, and the same JsonObject is returned.
     */
    @Override
    public JsonObject write(JsonObject json) {
        json.put("invoiceLinePropType", invoiceLinePropType);
        json.put("googdsName", googdsName);
        json.put("googdsCode", googdsCode);
        json.put("invoiceMoney", invoiceMoney);
        json.put("taxRate", taxRate);
        json.put("companyName", companyName);

        return json;
    }

    public void setInvoiceLinePropType(int invoiceLinePropType) {
        this.invoiceLinePropType = invoiceLinePropType;
    }

    public void setGoogdsName(String googdsName) {
        this.googdsName = googdsName;
    }

    /**
     * 商品编码
     * @param googdsCode
     */
    public void setGoogdsCode(String googdsCode) {
        this.googdsCode = googdsCode;
    }


    public void setInvoiceMoney(long invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public int getInvoiceLinePropType() {
        return invoiceLinePropType;
    }

    public String getGoogdsName() {
        return googdsName;
    }

    public String getGoogdsCode() {
        return googdsCode;
    }

    public long getInvoiceMoney() {
        return invoiceMoney;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getCompanyName() {
        return companyName;
    }
}
