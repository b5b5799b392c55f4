/*
 * Carries an order's invoice data: the invoice order id, its line items, a code URL, an invoice
 * type and an expected expiration time. It is encoded to JSON, or to binary with the line items
 * nested between the id and the URL. Versioned and unversioned binary forms differ only in whether
 * version is passed to the nested array. Helpers test whether an invoice is electronic and total
 * its line amounts.
 */
package com.px.order.invoice.bo;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.invoice.common.InvoiceType;

public class InvoiceInfoBO extends Saveable<InvoiceInfoBO> {
    private static final String TAG = "InvoiceInfoBO";

    /**
     * Prototype instance used when InvoiceInfoBO objects are read as arrays.
     */
    public static final InvoiceInfoBO READER = new InvoiceInfoBO();

    private String invoiceOrderId;

    /**
     * Nested line items; invoiceFee sums their fee fields.
     */
    private InvoiceGoodDetailBO[] invoiceGoodDetails;

    private String codeUrl;

    private int invoiceType;

    private long expectedExpirationTime;

    public  static final int bizType = 22;

    //发票二维码过期时间
    public static final long expirationTime =7 * 24 * 60 * 60 * 1000L;

    @Override
    public InvoiceInfoBO[] newArray(int size) {
        return new InvoiceInfoBO[size];
    }

    @Override
    public InvoiceInfoBO newObject() {
        return new InvoiceInfoBO();
    }

    @Override
    public void doRead(JsonObject reader) throws Exception {
        invoiceOrderId = reader.readUTF("invoiceOrderId");
        // Line items are decoded using InvoiceGoodDetailBO.READER.
        invoiceGoodDetails = reader.readSaveableArray("invoiceGoodDetails", InvoiceGoodDetailBO.READER);
        codeUrl = reader.readUTF("codeUrl");
        invoiceType  = reader.readInt("invoiceType");
        expectedExpirationTime = reader.readLong("expectedExpirationTime");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        // The order invoiceOrderId, line items, codeUrl, invoiceType, expectedExpirationTime must
        // match doWrite(DataOutput).
        this.invoiceOrderId = input.readUTF();
        this.invoiceGoodDetails = InvoiceGoodDetailBO.READER.readArray(input);
        this.codeUrl = input.readUTF();
        this.invoiceType = input.readInt();
        this.expectedExpirationTime = input.readLong();
        return true;
    }

    @Override
    public boolean doRead(DataInput input, int version) throws Exception {
        this.invoiceOrderId = input.readUTF();
        this.invoiceGoodDetails = InvoiceGoodDetailBO.READER.readArray(input, version);
        this.codeUrl = input.readUTF();
        this.invoiceType = input.readInt();
        this.expectedExpirationTime = input.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        output.writeUTF(this.invoiceOrderId);
        // The line-item array is written second, because both read methods decode it right after
        // the order id.
        Saveable.writeSaveableArray(output,this.invoiceGoodDetails);
        output.writeUTF(this.codeUrl);
        output.writeInt(this.invoiceType);
        output.writeLong(this.expectedExpirationTime);
    }

    @Override
    public void doWrite(DataOutput output, int version) throws Exception {
        output.writeUTF(this.invoiceOrderId);
        Saveable.writeSaveableArray(output,this.invoiceGoodDetails, version);
        output.writeUTF(this.codeUrl);
        output.writeInt(this.invoiceType);
        output.writeLong(this.expectedExpirationTime);
    }

    public String getInvoiceOrderId() {
        return invoiceOrderId;
    }

    public void setInvoiceOrderId(String invoiceOrderId) {
        this.invoiceOrderId = invoiceOrderId;
    }

    public InvoiceGoodDetailBO[] getInvoiceGoodDetails() {
        return invoiceGoodDetails;
    }

    public void setInvoiceGoodDetails(InvoiceGoodDetailBO[] invoiceGoodDetails) {
        this.invoiceGoodDetails = invoiceGoodDetails;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public void doWrite(JsonObject writer) throws Exception {
        writer.put("invoiceOrderId",invoiceOrderId);
        writer.put("invoiceGoodDetails", invoiceGoodDetails);
        writer.put("codeUrl",codeUrl);
        writer.put("invoiceType",invoiceType);
        writer.put("expectedExpirationTime",expectedExpirationTime);
    }

    public long getExpectedExpirationTime() {
        return expectedExpirationTime;
    }

    public void setExpectedExpirationTime(long expectedExpirationTime) {
        this.expectedExpirationTime = expectedExpirationTime;
    }

    /**
     * Returns false for a null info. Otherwise it returns true only when invoiceType equals the
     * ELECTRONICINVOICE type code.
     */
    public static boolean invoicedElectron(InvoiceInfoBO info) {
        return info != null && info.getInvoiceType() == InvoiceType.ELECTRONICINVOICE.getType();
    }

    /**
     * Adds up fee across all line items. A null array gives 0; for example, fees 100 and 250 give
     * 350.
     */
    public long invoiceFee() {
        long fee = 0;
        if (invoiceGoodDetails != null) {
            // Every element must be non-null, because getFee is called on each element directly.
            for (InvoiceGoodDetailBO goodDetail : invoiceGoodDetails) {
                fee += goodDetail.getFee();
            }
        }
        return fee;
    }
}
