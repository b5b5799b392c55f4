/*
 * Holds one payment channel's settings as eleven strings: app ids, a merchant id, a mode and a
 * type, a key, seller and partner values, and RSA key text. It converts them to and from a binary
 * stream and a JsonObject. All four conversion methods visit the fields in the same order, and the
 * JSON keys match the field names. GetPayConfigResult uses READER to read arrays of these.
 */
package com.px.cloud.db.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class PayConfig extends Saveable<PayConfig>{
    
    /**
     * Every field starts as an empty string, so a newly built object has no null fields until a
     * setter or a read puts one there.
     */
    private String wx_appid = "";
    private String pay_mode = "";
    private String wx_secret = "";
    private String mch_id = "";
    private String type = "";
    private String key = "";
    private String seller = "";
    private String rsa_private = "";
    private String partner = "";
    private String rsa_public = "";
    private String app_id = "";
    
    /**
     * Returns a fresh empty instance on each call and leaves READER untouched.
     */
    public PayConfig newObject() {
        return new PayConfig();
    }
    
    public PayConfig[] newArray(int cnt) {
        return new PayConfig[cnt];
    }
    
    /**
     * Shared static instance. Calling read on it overwrites its fields, which every holder of
     * READER then sees.
     */
    public final static PayConfig READER = new PayConfig();
    
    /**
     * Writes the eleven strings one after another with writeUTF, from wx_appid to app_id. Because
     * the stream holds no field names, read must take them in exactly this order. Any Throwable
     * returns false, with the strings written so far left in the output.
     */
    public boolean write(DataOutput output) {
        try {      
            output.writeUTF(wx_appid);  
            output.writeUTF(pay_mode);
            output.writeUTF(wx_secret);
            output.writeUTF(mch_id);
            output.writeUTF(type);
            output.writeUTF(key);
            output.writeUTF(seller);
            output.writeUTF(rsa_private);
            output.writeUTF(partner);
            output.writeUTF(rsa_public);
            output.writeUTF(app_id);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Reads the eleven strings in write's order. On failure the fields read so far keep their new
     * values, the rest keep their old ones, and false is returned.
     */
    public boolean read(DataInput input) {
        try {
            wx_appid = input.readUTF();
            pay_mode = input.readUTF();
            wx_secret = input.readUTF();
            mch_id = input.readUTF();
            type = input.readUTF();
            key = input.readUTF();
            seller = input.readUTF();
            rsa_private = input.readUTF();
            partner = input.readUTF();
            rsa_public = input.readUTF();
            app_id = input.readUTF();
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Looks up each field by a key equal to its name and returns the same JsonObject. If any
     * lookup throws it returns null, and the fields read before that point stay replaced.
     */
    public JsonObject read(JsonObject json) {
        try {
            wx_appid = json.readUTF("wx_appid");
            pay_mode = json.readUTF("pay_mode");
            wx_secret = json.readUTF("wx_secret");
            mch_id = json.readUTF("mch_id");
            type = json.readUTF("type");
            key = json.readUTF("key");
            seller = json.readUTF("seller");
            rsa_private = json.readUTF("rsa_private");
            partner = json.readUTF("partner");
            rsa_public = json.readUTF("rsa_public");
            app_id = json.readUTF("app_id");
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Puts all eleven fields under their own names, the key and RSA strings included, and returns
     * the same JsonObject, or null if a put throws.
     */
    public JsonObject write(JsonObject json) {
        try {
            json.put("wx_appid", wx_appid);
            json.put("pay_mode", pay_mode);
            json.put("wx_secret", wx_secret);
            json.put("mch_id", mch_id);
            json.put("type", type);
            json.put("key", key);
            json.put("seller", seller);
            json.put("rsa_private", rsa_private);
            json.put("partner", partner);
            json.put("rsa_public", rsa_public);
            json.put("app_id", app_id);
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getWx_secret() {
        return wx_secret;
    }

    public void setWx_secret(String wx_secret) {
        this.wx_secret = wx_secret;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getRsa_private() {
        return rsa_private;
    }

    public void setRsa_private(String rsa_private) {
        this.rsa_private = rsa_private;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getRsa_public() {
        return rsa_public;
    }

    public void setRsa_public(String rsa_public) {
        this.rsa_public = rsa_public;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
    
    
}
