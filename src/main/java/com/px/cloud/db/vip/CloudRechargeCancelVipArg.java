/*
 * Request payload for cancelling a member-card recharge. It identifies the recharge, member card
 * and hotel, and repeats the recharge amount, gift points, gift amount, pay time and pay type. It
 * also carries the cancel reason, the print and invoice flags, and the operator's identity and
 * privilege. Data moves through paired write and read methods in two forms: a positional binary
 * stream and a keyed JsonObject. Binary methods catch only IOException, while JSON methods catch
 * any Throwable and return null.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudRechargeCancelVipArg extends Saveable<CloudRechargeCancelVipArg> {
    
    /**
     * Shared instance built when the class loads, with all defaults: numeric fields zero, strings
     * empty, and both print and isnoinvoice true.
     */
    public static final CloudRechargeCancelVipArg READER = new CloudRechargeCancelVipArg();
    
    /**
     * 充值ID
     */
    private long rechargeId = 0;
    /**
     * 会员卡ID
     */
    private long memberCardId = 0;
    
    /**
     * 酒店ID
     */
    private long hotelId = 0;
    /**
     * 充值金额
     */
    private double rechargeAmount = 0;
    /**
     * 赠送积分
     */
    private int giftPoints = 0;
    /**
     * 赠送金额
     */
    private double giftAmount = 0;
    /**
     * 取消原因
     */
    private String userReason ="";
    /**
     * 充值交易时间
     */
    private long payTime = 0L;
    
    /**
     * 是否打印小票
     */
    private boolean print = true;
    /**
     * 是否开具电子发票
     */
    private boolean isnoinvoice = true;
    /**
     * 操作员id
     */
    private String opId = "";
    /**
     * 操作员电子卡号
     */
    private String operatorId = "";
    /**
     * 操作员姓名
     */
    private String opName = "";
    /**
     * 当前操作员的权限id
     */
    private String privilegeId = "";
    /**
     * 当前操作员的权限名称
     */
    private String privilegeName = "";
    /**
     * 当前操作的唯一UUID
     */
    private String opUuid = "";
    /**
     * 支付方式
     */
    private int payType = 0;

    /**
     * The fixed order is the three ids, rechargeAmount, giftPoints, giftAmount, payTime, payType,
     * then userReason, the two flags, opId, opName, privilegeId, privilegeName and opUuid, with
     * operatorId last. This is not field declaration order: payTime and payType come before
     * userReason, and operatorId moves to the end. read(DataInput) depends on exactly this
     * sequence, so the two methods must change together.
     */
    @Override
    public boolean write(DataOutput writer) {
        try {

            writer.writeLong(rechargeId);
            writer.writeLong(memberCardId);
            writer.writeLong(hotelId);
            writer.writeDouble(rechargeAmount);
            writer.writeInt(giftPoints);
            writer.writeDouble(giftAmount);
            writer.writeLong(payTime);
            writer.writeInt(payType);
            // Only IOException is caught in this method, so any other exception thrown by the
            // writer leaves the method instead of producing false.
            writer.writeUTF(userReason);
            writer.writeBoolean(print);
            writer.writeBoolean(isnoinvoice);
            writer.writeUTF(opId);
            writer.writeUTF(opName);
            writer.writeUTF(privilegeId);
            writer.writeUTF(privilegeName);
            writer.writeUTF(opUuid);
            writer.writeUTF(operatorId);
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public boolean read(DataInput reader) {
        try {
            this.rechargeId = reader.readLong();
            this.memberCardId = reader.readLong();
            this.hotelId = reader.readLong();
            this.rechargeAmount = reader.readDouble();
            this.giftPoints = reader.readInt();
            this.giftAmount = reader.readDouble();
            this.payTime = reader.readLong();
            this.payType = reader.readInt();
            this.userReason = reader.readUTF();
            this.print = reader.readBoolean();
            this.isnoinvoice = reader.readBoolean();
            this.opId = reader.readUTF();
            this.opName = reader.readUTF();
            this.privilegeId = reader.readUTF();
            this.privilegeName = reader.readUTF();
            this.opUuid = reader.readUTF();
            this.operatorId = reader.readUTF();
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public CloudRechargeCancelVipArg newObject() {
        return new CloudRechargeCancelVipArg();
    }

    @Override
    public CloudRechargeCancelVipArg[] newArray(int size) {
        return new CloudRechargeCancelVipArg[size];
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("rechargeId", this.rechargeId);
            json.put("memberCardId", this.memberCardId);
            json.put("hotelId", this.hotelId);
            json.put("rechargeAmount", this.rechargeAmount);
            json.put("giftPoints", this.giftPoints);
            json.put("giftAmount", this.giftAmount);
            json.put("payTime", this.payTime);
            json.put("payType", this.payType);
            json.put("userReason", this.userReason);
            // Because print and isnoinvoice default to true, an instance written without calling
            // their setters sends both flags as true.
            json.put("print", this.print);
            json.put("isnoinvoice", this.isnoinvoice);
            json.put("opId", this.opId);
            json.put("opName", this.opName);
            json.put("privilegeId", this.privilegeId);
            json.put("privilegeName", this.privilegeName);
            json.put("opUuid", this.opUuid);
            json.put("operatorId", this.operatorId);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.rechargeId = json.readLong("rechargeId");
            this.memberCardId = json.readLong("memberCardId");
            this.hotelId = json.readLong("hotelId");
            this.rechargeAmount = json.readDouble("rechargeAmount");
            // Unlike the two amounts, which are doubles, giftPoints is read as an int, matching
            // writeInt in the binary form.
            this.giftPoints = json.readInt("giftPoints");
            this.giftAmount = json.readDouble("giftAmount");
            this.payTime = json.readLong("payTime");
            this.payType = json.readInt("payType");
            this.userReason = json.readUTF("userReason");
            this.print = json.readBoolean("print");
            this.isnoinvoice = json.readBoolean("isnoinvoice");
            this.opId = json.readUTF("opId");
            this.opName = json.readUTF("opName");
            this.privilegeId = json.readUTF("privilegeId");
            this.privilegeName = json.readUTF("privilegeName");
            this.opUuid = json.readUTF("opUuid");
            this.operatorId = json.readUTF("operatorId");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    public long getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(long rechargeId) {
        this.rechargeId = rechargeId;
    }

    public long getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(long memberCardId) {
        this.memberCardId = memberCardId;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public int getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints(int giftPoints) {
        this.giftPoints = giftPoints;
    }

    public double getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getUserReason() {
        return userReason;
    }

    public void setUserReason(String userReason) {
        this.userReason = userReason;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public boolean isIsnoinvoice() {
        return isnoinvoice;
    }

    public void setIsnoinvoice(boolean isnoinvoice) {
        this.isnoinvoice = isnoinvoice;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(String privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * operatorId is separate from opId and has its own key in JSON and its own position, last, in
     * the binary stream.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
