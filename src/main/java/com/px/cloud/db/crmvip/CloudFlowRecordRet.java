/*
 * Carries twenty-one values (fourteen longs, four strings and three ints) and converts them to and
 * from two forms: a positional binary stream through DataOutput/DataInput and a keyed JsonObject.
 * The binary pair write(DataOutput) and read(DataInput) depend on one shared field order, so a
 * stream from one can be read by the other only while both keep that order and those types. The
 * JSON pair puts each field under a key spelled like the field, so key order there does not
 * matter. Every conversion catches any Throwable and reports failure through its return value
 * instead of throwing.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudFlowRecordRet extends Saveable<CloudFlowRecordRet> {

    /**
     * Shared instance whose newObject and newArray produce fresh objects and arrays; any read into
     * READER itself would change the state that every holder of READER sees.
     */
    public static final CloudFlowRecordRet READER = new CloudFlowRecordRet();


    /**
     * Fields without an initializer still start at zero, as Java does for long fields, so the
     * explicit "= 0" elsewhere changes nothing. The four strings start as "", so a fresh object's
     * strings are empty rather than null.
     */
    private long balance;
    private long canceled = 0;
    private long cardNo = 0;// long,
    private long ctime = 0;// long,
    private long giftOperateMoney;

    private long giftPointsNum;
    private long hotelId = 0;// long,
    private String hotelName = "";// string,
    private long id = 0;// long,
    private long mainOperateMoney;
    private String memberName = "";// string,
    private long operateMoney;
    private long operateType = 0;
    private String operatorName = "";// string,
    private long pointsActMoney;
    private long receiveMoney;
    private String transNo = "";// string,
    private long usePointsNum = 0;// long
    /**
     * total, size and start are ints, not longs, in the binary form: write(DataOutput) uses
     * writeInt and read(DataInput) uses readInt for them, so changing their type means changing
     * both methods together.
     */
    private int total = 0;      // int,
    private int size = 0;       //int,
    private int start = 0;      // int,


    @Override
    public CloudFlowRecordRet newObject() {
        // Returns a new all-default instance, not a copy of this one.
        return new CloudFlowRecordRet();
    }

    @Override
    public CloudFlowRecordRet[] newArray(int size) {
        // Array slots start null; the caller fills them.
        return new CloudFlowRecordRet[size];
    }


    /**
     * Writes all twenty-one fields in declaration order with no key or tag per field, so the
     * reader relies purely on position. It returns true only if every write completes. If one
     * throws partway, the earlier fields have already gone to the writer and false is returned.
     */
    @Override
    public boolean write(DataOutput writer) {
        try {

            writer.writeLong(this.balance);
            writer.writeLong(this.canceled);
            writer.writeLong(this.cardNo);
            writer.writeLong(this.ctime);
            writer.writeLong(this.giftOperateMoney);
            writer.writeLong(this.giftPointsNum);

            writer.writeLong(this.hotelId);
            writer.writeUTF(this.hotelName);
            writer.writeLong(this.id);
            writer.writeLong(this.mainOperateMoney);
            writer.writeUTF(this.memberName);

            writer.writeLong(this.operateMoney);
            writer.writeLong(this.operateType);
            writer.writeUTF(this.operatorName);
            writer.writeLong(this.pointsActMoney);
            writer.writeLong(this.receiveMoney);

            writer.writeUTF(this.transNo);
            writer.writeLong(this.usePointsNum);
            // The three ints come last; read(DataInput) reads them in the same final position.
            writer.writeInt(this.total);
            writer.writeInt(this.size);
            writer.writeInt(this.start);
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }


    /**
     * Mirror of write(DataOutput): it reads the same types in the same order. On failure it
     * returns false, but fields assigned before the failing call keep their new values. For
     * example, if the stream ends right after hotelName, balance through hotelName are replaced
     * while id onward keep their previous values.
     */
    @Override
    public boolean read(final DataInput reader) {
        try {

            this.balance = reader.readLong();
            this.canceled = reader.readLong();
            this.cardNo = reader.readLong();
            this.ctime = reader.readLong();
            this.giftOperateMoney = reader.readLong();
            this.giftPointsNum = reader.readLong();


            this.hotelId = reader.readLong();
            this.hotelName = reader.readUTF();
            this.id = reader.readLong();
            this.mainOperateMoney = reader.readLong();
            this.memberName = reader.readUTF();

            this.operateMoney = reader.readLong();
            this.operateType = reader.readLong();
            this.operatorName = reader.readUTF();
            this.pointsActMoney = reader.readLong();
            this.receiveMoney = reader.readLong();

            // transNo sits between receiveMoney and usePointsNum here exactly as in write, because
            // the layout is positional.
            this.transNo =  reader.readUTF();
            this.usePointsNum = reader.readLong();
            this.total = reader.readInt();
            this.size = reader.readInt();
            this.start = reader.readInt();
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Fills each field from the key of the same name and returns the same json object on success,
     * or null if any lookup throws. As with the binary read, fields set before the failure stay
     * changed, so a null result does not mean the object is untouched.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {

            this.balance = json.readLong("balance");
            this.canceled = json.readLong("canceled");
            this.cardNo = json.readLong("cardNo");
            this.ctime = json.readLong("ctime");
            this.giftOperateMoney = json.readLong("giftOperateMoney");
            this.giftPointsNum = json.readLong("giftPointsNum");

            this.hotelId = json.readLong("hotelId");
            this.hotelName = json.readUTF("hotelName");
            this.id = json.readLong("id");
            this.mainOperateMoney = json.readLong("mainOperateMoney");
            this.memberName = json.readUTF("memberName");

            this.operateMoney = json.readLong("operateMoney");
            this.operateType = json.readLong("operateType");
            this.operatorName = json.readUTF("operatorName");
            this.pointsActMoney = json.readLong("pointsActMoney");
            this.receiveMoney = json.readLong("receiveMoney");

            this.transNo =  json.readUTF("transNo");
            this.usePointsNum = json.readLong("usePointsNum");
            this.total = json.readInt("total");
            this.size = json.readInt("size");
            this.start = json.readInt("start");

            return json;
        } catch (final Throwable ignored) {

        }

        return null;
    }

    /**
     * Puts every field under its own name into the given object and returns that object, or null
     * if a put throws. The longs and ints go in with their own widths, which read(JsonObject)
     * takes back with readLong and readInt.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {

            json.put("balance", this.balance);
            json.put("canceled", this.canceled);
            json.put("cardNo", this.cardNo);
            json.put("ctime", this.ctime);
            json.put("giftOperateMoney", this.giftOperateMoney);
            json.put("giftPointsNum", this.giftPointsNum);

            json.put("hotelId", this.hotelId);
            json.put("hotelName", this.hotelName);
            json.put("id", this.id);
            json.put("mainOperateMoney", this.mainOperateMoney);
            json.put("memberName", this.memberName);

            json.put("operateMoney", this.operateMoney);
            json.put("operateType", this.operateType);
            json.put("operatorName", this.operatorName);
            json.put("pointsActMoney", this.pointsActMoney);
            json.put("receiveMoney", this.receiveMoney);

            json.put("transNo", this.transNo);
            json.put("usePointsNum", this.usePointsNum);
            json.put("total", this.total);
            json.put("size", this.size);
            json.put("start", this.start);
            return json;
        } catch (final Throwable ignored) {
        }

        return null;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getCanceled() {
        return canceled;
    }

    public void setCanceled(long canceled) {
        this.canceled = canceled;
    }

    public long getCardNo() {
        return cardNo;
    }

    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getGiftOperateMoney() {
        return giftOperateMoney;
    }

    public void setGiftOperateMoney(long giftOperateMoney) {
        this.giftOperateMoney = giftOperateMoney;
    }

    public long getGiftPointsNum() {
        return giftPointsNum;
    }

    public void setGiftPointsNum(long giftPointsNum) {
        this.giftPointsNum = giftPointsNum;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMainOperateMoney() {
        return mainOperateMoney;
    }

    public void setMainOperateMoney(long mainOperateMoney) {
        this.mainOperateMoney = mainOperateMoney;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getOperateMoney() {
        return operateMoney;
    }

    public void setOperateMoney(long operateMoney) {
        this.operateMoney = operateMoney;
    }

    public long getOperateType() {
        return operateType;
    }

    public void setOperateType(long operateType) {
        this.operateType = operateType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public long getPointsActMoney() {
        return pointsActMoney;
    }

    public void setPointsActMoney(long pointsActMoney) {
        this.pointsActMoney = pointsActMoney;
    }

    public long getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(long receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public long getUsePointsNum() {
        return usePointsNum;
    }

    public void setUsePointsNum(long usePointsNum) {
        this.usePointsNum = usePointsNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
