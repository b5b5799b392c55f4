/*
 * Holds one member charge record (paid amount, gift amount, score, balance after the charge,
 * method, member and card names, place names and pay type) and converts it to and from binary
 * streams and JSON objects. A binary reader must use the same field order as the writer. The
 * versioned pair drops placeNames for versions up to 70 and payType for versions up to 24099, so
 * writer and reader must be given the same version. Each converter catches any Throwable and
 * returns false or null instead of throwing. Static copy helpers build VipCharge objects from any
 * IVipCharge, and the class also answers print session calls.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.print.PrintSession;

public class VipCharge extends Saveable<VipCharge> implements IVipCharge, PrintSession {


    /**
     * Log tag used when copying an array of charges fails.
     */
    private static final String TAG = "VipCharge";
    //连接id
    private long id = 0;
    //会员id
    private long uid = 0;
    //充值时间
    private long time = 0;
    //实际交费
    private double money = 0;
    //赠送金额
    private double giftMoney = 0;
    //返积金
    private long score = 0;
    //本次余额
    private double remain = 0;
    //充值方式
    private String chargeMethod = "";
    //会员名
    private String name = "";
    //卡名
    private String card = "";
    /**
     * Place names returned for printing; null until set or read, stored by reference in
     * setPlaceNames and returned as is by both getters.
     */
    private String[] placeNames;
//支付方式
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
    /**
     * Pay type, always serialized last; its default 0 stays when a versioned read skips it for
     * versions up to 24099.
     */
    private int payType=0;

    //reader
    public static final VipCharge READER = new VipCharge();

    @Override
    public VipCharge newObject() {
        return new VipCharge();
    }

    @Override
    public VipCharge[] newArray(int length) {
        return new VipCharge[length];
    }

    /**
     * Writes all twelve fields unconditionally, in the order read(DataInput) expects; any
     * exception makes it return false, and the stream may then already hold part of the record.
     */
    @Override
    public boolean write(DataOutput o) {
        //solve exception
        try {
            o.writeLong(id);
            o.writeLong(uid);
            o.writeLong(time);
            o.writeDouble(money);
            o.writeDouble(giftMoney);
            o.writeLong(score);
            o.writeDouble(remain);
            o.writeUTF(chargeMethod);
            o.writeUTF(name);
            o.writeUTF(card);
            IOTool.writeStringArray(o, placeNames);
            o.writeInt(payType);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Version gates: version 70 writes only the ten leading fields, 71 to 24099 add the place
     * names, and from 24100 the pay type follows too, so 24100 gives the same layout as
     * write(DataOutput).
     */
    @Override
    public boolean write(DataOutput o, int version) {
        //solve exception
        try {
            o.writeLong(id);
            o.writeLong(uid);
            o.writeLong(time);
            o.writeDouble(money);
            o.writeDouble(giftMoney);
            o.writeLong(score);
            o.writeDouble(remain);
            o.writeUTF(chargeMethod);
            o.writeUTF(name);
            o.writeUTF(card);
            if (version>70){
                IOTool.writeStringArray(o, placeNames);
            }
            if(version>24099){
                o.writeInt(payType);
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Reads the full twelve-field layout; on failure it returns false, and fields read before the
     * error keep their new values.
     */
    @Override
    public boolean read(DataInput i) {
        //solve exception
        try {
            id = i.readLong();
            uid = i.readLong();
            time = i.readLong();
            money = i.readDouble();
            giftMoney = i.readDouble();
            score = i.readLong();
            remain = i.readDouble();
            chargeMethod = i.readUTF();
            name = i.readUTF();
            card = i.readUTF();
            placeNames = IOTool.readStringArray(i);
            payType = i.readInt();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Must get the version the data was written with; fields a lower version skips are left
     * untouched, so placeNames and payType keep whatever this object already held.
     */
    @Override
    public boolean read(DataInput i, int version) {
        //solve exception
        try {
            id = i.readLong();
            uid = i.readLong();
            time = i.readLong();
            money = i.readDouble();
            giftMoney = i.readDouble();
            score = i.readLong();
            remain = i.readDouble();
            chargeMethod = i.readUTF();
            name = i.readUTF();
            card = i.readUTF();
            if (version>70){
                placeNames = IOTool.readStringArray(i);
            }
            if(version>24099){
                payType = i.readInt();
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Any Throwable is swallowed and null returned, with earlier fields already assigned; on
     * success the same object comes back.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            uid = object.readLong("uid");
            time = object.readLong("time");
            money = object.readDouble("money");
            giftMoney = object.readDouble("giftMoney");
            score = object.readLong("score");
            remain = object.readDouble("remain");
            chargeMethod = object.readUTF("chargeMethod");
            name = object.readUTF("name");
            card = object.readUTF("card");
            placeNames = object.readStringArray("placeNames");
            payType = object.readInt("payType");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Puts every field, placeNames and payType included, regardless of any version, and returns
     * the given object, or null if a put throws.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", id);
            object.put("uid", uid);
            object.put("time", time);
            object.put("money", money);
            object.put("giftMoney", giftMoney);
            object.put("score", score);
            object.put("remain", remain);
            object.put("chargeMethod", chargeMethod);
            object.put("name", name);
            object.put("card", card);
            object.put("placeNames", placeNames);
            object.put("payType", payType);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id){
        this.id = id;
    }

    @Override
    public long getUid() {
        return uid;
    }

    public void setUid(long uid){
        this.uid = uid;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time){
        this.time = time;
    }

    @Override
    public double getMoney() {
        return money;
    }


    public void setMoney(double money){
        this.money = money;
    }

    @Override
    public double getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(double giftMoney){
        this.giftMoney = giftMoney;
    }

    @Override
    public long getScore() {
        return score;
    }

    public void setScore(long score){
        this.score = score;
    }

    @Override
    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain){
        this.remain = remain;
    }

    @Override
    public String getChargeMethod() {
        return chargeMethod;
    }

    public void setChargeMethod(String chargeMethod){
        this.chargeMethod = chargeMethod;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    @Override
    public String getCard() {
        return card;
    }

    public void setCard(String card){
        this.card = card;
    }

    /**
     * Print session hook; returns the same array as getPlaceNames, possibly null.
     */
    @Override
    public String[] getPrintPlaceNames() {
        return placeNames;
    }

    public String[] getPlaceNames(){return placeNames;}

    public void setPlaceNames(String[] names){
        this.placeNames=names;
    }

    /**
     * Always false for a charge record.
     */
    @Override
    public boolean isAuto() {
        return false;
    }

    /**
     * copy charges
     */
    public static VipCharge[] copy(IVipCharge[] charges) {
        // A null input array gives null; otherwise each element goes through copy(IVipCharge), so
        // null elements stay null in the result.
        if (charges == null) {
            return null;
        }
        try {
            VipCharge[] copy = new VipCharge[charges.length];
            for (int i = 0; i < copy.length; i++) {
                copy[i] = copy(charges[i]);
            }
            return copy;
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
        return null;
    }

    /**
     * copy charge
     */
    public static VipCharge copy(IVipCharge charge) {
        // Copies the ten values IVipCharge exposes; placeNames and payType are not taken from the
        // source, so the copy keeps null and 0. A null charge gives null.
        if (charge != null) {
            VipCharge copy = new VipCharge();
            copy.id = charge.getId();
            copy.uid = charge.getUid();
            copy.time = charge.getTime();
            copy.money = charge.getMoney();
            copy.giftMoney = charge.getGiftMoney();
            copy.score = charge.getScore();
            copy.remain = charge.getRemain();
            copy.chargeMethod = charge.getChargeMethod();
            copy.name = charge.getName();
            copy.card = charge.getCard();
            return copy;
        }
        return null;
    }
}
