/*
 * Holds the response to an invoice update, made of the base response fields plus a single url
 * string, readable and writable as JSON or as a binary stream. Each path lets the superclass
 * handle its fields first and then reads or writes the url. Because of this, the binary read order
 * matches the write order.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;

/**
 *  更新开票响应体 from cloud
 */
public class InvoiceUpdateResp extends InvoiceBaseResp<InvoiceUpdateResp> {

    private static final String TAG = "InvoiceUpdateResp";

    public static final InvoiceUpdateResp READER = new InvoiceUpdateResp();
    /**
     * 取码地址
     */
    private String url;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof InvoiceUpdateResp;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvoiceUpdateResp)) {
            return false;
        }
        final InvoiceUpdateResp other = (InvoiceUpdateResp) o;
        // Asking the other side as well keeps equality symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        // A null url equals only another null url. Otherwise String equality decides.
        if (this$url == null) {
            if (other$url != null) {
                return false;
            }
        } else if (!this$url.equals(other$url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $url = this.getUrl();
        // A null url adds the fixed 43 in place of a string hash.
        result = result * PRIME + (($url == null) ? 43 : $url.hashCode());
        return result;
    }

    @Override
    public InvoiceUpdateResp[] newArray(int length) {
        return new InvoiceUpdateResp[length];
    }

    @Override
    public InvoiceUpdateResp newObject() {
        return new InvoiceUpdateResp();
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        super.doRead(jsonObject);
        this.url = jsonObject.readUTF("url");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        // If the base read fails, this returns false at once and leaves url unchanged.
        if(false == super.doRead(input))
            return false;
        this.url = input.readUTF();
        return true;
    }

    @Override
    public boolean doRead(DataInput input,int version)throws Exception{
        if(false == super.doRead(input,version))
            return false;
        // The version goes only to the base read. The url is read the same way for every version.
        this.url = input.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        super.doWrite(output);
        // The url is written last, after the base fields, which is where both doRead overloads
        // expect it.
        output.writeUTF(this.url);
    }

    @Override
    public void doWrite(DataOutput output,int version) throws Exception{
        super.doWrite(output,version);
        output.writeUTF(this.url);
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        super.doWrite(jsonObject);
        // The key "url" must match the one read in doRead(JsonObject).
        jsonObject.put("url",url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
