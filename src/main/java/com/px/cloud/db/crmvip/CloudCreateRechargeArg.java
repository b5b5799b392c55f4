/*
 * Carries the inputs of one member-card recharge or creation request and moves them between a
 * binary stream and JSON. write(DataOutput) and read(DataInput) handle the same forty fields in
 * one fixed order, so the stream holds no keys and each value is known only by its position.
 * read(JsonObject) and write(JsonObject) instead use one key per field, spelled exactly as the
 * field name. READER acts as a factory through newObject and newArray. Each reader and writer
 * catches any Throwable and reports failure through its return value rather than an exception.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * Extends Saveable typed to itself, so the factory methods and readers return this concrete type.
 */
public class CloudCreateRechargeArg extends Saveable<CloudCreateRechargeArg> {
    /**地址*/
    private String address = "";
    /**年龄*/
    private int age = 0;
    /**有效期*/
    private long avaiableTime = 0L;
    /**生日*/
    private long birthday = 0L;
    /**会员卡号*/
    private String cardNo = "";
    /**会员类型ID*/
    private long cardTypeId = 0L;
    /**会员类型名称*/
    private String cardTypeName = "";
    /**验证码*/
    private String checkCode = "";
    /**提成人ID*/
    private long commissionId = 0L;
    /**提成人名字*/
    private String commissionName = "";
    /**创建时间*/
    private long ctime = 0L;
    /**是否删除*/
    private int deleted = 0;
    /**卡内余额*/
    private double deposit = 0.0;
    /**
     * giftMoney is a long while deposit just above is a double, so the binary methods must keep
     * writeLong and readLong for one and writeDouble and readDouble for the other.
     */
    private long giftMoney = 0L;
    /**赠送积分*/
    private long giftPointsNum = 0L;
    /**会员等级ID*/
    private long gradeId = 0L;
    /**会员等级名称*/
    private String gradeName = "";
    /**酒店ID*/
    private long hotelId = 0L;
    /**是否为农历*/
    private int lunar = 0;
    /**会员名*/
    private String memberName = "";
    /**手机号码*/
    private String mobile = "";
    /**操作来源*/
    private int opSource = 0;
    /**操作人ID*/
    private long operatorId = 0L;
    /**操作员姓名*/
    private String operatorName = "";
    /**会员卡密码*/
    private String password = "";
    /**支付方式*/
    private int payType = 0;
    /**充值金额*/
    private long rechargeMoney = 0L;
    /**备注*/
    private String remark = "";
    /**
     * Stored as a plain int; its setter does no range check, and it sits between remark and state
     * in the binary layout.
     */
    private int sex = 0;
    /**是否激活*/
    private int state = 0;
    /**会员状态*/
    private int status = 0;
    /**交易号*/
    private String txNo = "";
    /**更新时间*/
    private long utime = 0L;
    /**操作标识*/
    private String opUuid = "";
    /**
     * Defaults to an empty string like the other text fields and sits between opUuid and
     * payMethodId in the binary layout.
     */
    private String code = "";
    /**支付方式ID*/
    private int payMethodId = -1;
    /**支付方式名称*/
    private String payMethodName = "";
    /**
     * Defaults to 0 like most numeric fields.
     */
    private int invoiced = 0;
    /**
     * kindCode starts at 1 and payMethodId at -1, unlike the other numeric fields that start at 0;
     * these defaults last only until a read of either kind overwrites them.
     */
    private int kindCode = 1;
    /**场所名称*/
    private String[] placeNames;

    /**
     * Shared prototype: newObject and newArray build fresh objects and arrays by direct
     * construction, so nothing is taken from READER's own field values.
     */
    public static final CloudCreateRechargeArg READER = new CloudCreateRechargeArg();

    @Override
    public CloudCreateRechargeArg newObject() {
        // Returns an instance holding only the field defaults, not a copy of this object's values.
        return new CloudCreateRechargeArg();
    }

    @Override
    public CloudCreateRechargeArg[] newArray(int size) {
        // Allocates an array of the requested length whose slots are all null until the caller
        // fills them.
        return new CloudCreateRechargeArg[size];
    }

    /**
     * Accessors store and return values unchanged with no validation, so a setter can put null
     * into a string field, which write(DataOutput) then passes straight to writeUTF.
     */
    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getAvaiableTime() {
        return avaiableTime;
    }

    public void setAvaiableTime(long avaiableTime) {
        this.avaiableTime = avaiableTime;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public long getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(long commissionId) {
        this.commissionId = commissionId;
    }

    public String getCommissionName() {
        return commissionName;
    }

    public void setCommissionName(String commissionName) {
        this.commissionName = commissionName;
    }

    public int getOpSource() {
        return opSource;
    }

    public void setOpSource(int opSource) {
        this.opSource = opSource;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(long rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getTxNo() {
        return txNo;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }

    public long getGiftPointsNum() {
        return giftPointsNum;
    }

    public void setGiftPointsNum(long giftPointsNum) {
        this.giftPointsNum = giftPointsNum;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(int payMethodId) {
        this.payMethodId = payMethodId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public int getInvoiced() {
        return invoiced;
    }

    public void setInvoiced(int invoiced) {
        this.invoiced = invoiced;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    /**
     * 写入数据队列
     * @param output 数据队列
     * @return 执行结果
     */
    @Override
    public boolean write(DataOutput output) {
        // The order of these calls is the wire format: read(DataInput) must consume the same
        // fields in the same order with the same types, because the stream carries no names.
        // Moving or adding a field on only one side misaligns every later value; for example,
        // swapping age and avaiableTime in write alone would make read take avaiableTime's data as
        // age.
        try {
            output.writeUTF(address);
            output.writeInt(age);
            output.writeLong(avaiableTime);
            output.writeLong(birthday);
            output.writeUTF(cardNo);
            output.writeLong(cardTypeId);
            output.writeUTF(cardTypeName);
            output.writeUTF(checkCode);
            output.writeLong(commissionId);
            output.writeUTF(commissionName);
            output.writeLong(ctime);
            output.writeInt(deleted);
            // deposit is the only floating-point value in the layout, so it uses writeDouble where
            // the other money fields use writeLong.
            output.writeDouble(deposit);
            output.writeLong(giftMoney);
            output.writeLong(giftPointsNum);
            output.writeLong(gradeId);
            output.writeUTF(gradeName);
            output.writeLong(hotelId);
            output.writeInt(lunar);
            output.writeUTF(memberName);
            output.writeUTF(mobile);
            output.writeInt(opSource);
            output.writeLong(operatorId);
            output.writeUTF(operatorName);
            output.writeUTF(password);
            output.writeInt(payType);
            output.writeLong(rechargeMoney);
            output.writeUTF(remark);
            output.writeInt(sex);
            output.writeInt(state);
            output.writeInt(status);
            output.writeUTF(txNo);
            output.writeLong(utime);
            // opUuid through kindCode follow utime in the layout; read(DataInput) takes them in
            // this same sequence.
            output.writeUTF(opUuid);
            output.writeUTF(code);
            output.writeInt(payMethodId);
            output.writeUTF(payMethodName);
            output.writeInt(invoiced);
            output.writeInt(kindCode);
            // placeNames is written last through IOTool, so read(DataInput) must also take it
            // last, via IOTool.readStringArray.
            IOTool.writeStringArray(output, placeNames);
            return true;
        } catch (Throwable e) {
            // Any failure returns false, even one partway through; values written before it stay
            // in output, so that output must not be treated as a complete record.
            return false;
        }
    }

    /**
     * 从数据队列中读取
     * @param input 数据队列
     * @return 执行结果
     */
    @Override
    public boolean read(DataInput input) {
        try {
            // Assignments mirror write(DataOutput) one for one; kindCode and payMethodId are
            // overwritten here, which replaces their non-zero defaults.
            address = input.readUTF();
            age = input.readInt();
            avaiableTime = input.readLong();
            birthday = input.readLong();
            cardNo = input.readUTF();
            cardTypeId = input.readLong();
            cardTypeName = input.readUTF();
            checkCode = input.readUTF();
            commissionId = input.readLong();
            commissionName = input.readUTF();
            ctime = input.readLong();
            deleted = input.readInt();
            // readDouble pairs with the writeDouble used for deposit; a different read call here
            // would misread it and shift every field after it.
            deposit = input.readDouble();
            giftMoney = input.readLong();
            giftPointsNum = input.readLong();
            gradeId = input.readLong();
            gradeName = input.readUTF();
            hotelId = input.readLong();
            lunar = input.readInt();
            memberName = input.readUTF();
            mobile = input.readUTF();
            opSource = input.readInt();
            operatorId = input.readLong();
            operatorName = input.readUTF();
            password = input.readUTF();
            payType = input.readInt();
            rechargeMoney = input.readLong();
            remark = input.readUTF();
            sex = input.readInt();
            state = input.readInt();
            status = input.readInt();
            txNo = input.readUTF();
            utime = input.readLong();
            opUuid = input.readUTF();
            code = input.readUTF();
            payMethodId = input.readInt();
            payMethodName = input.readUTF();
            invoiced = input.readInt();
            kindCode = input.readInt();
            // Reads the array written last by write(DataOutput), so no field can be read after it.
            placeNames = IOTool.readStringArray(input);
            return true;
        } catch (Throwable e) {
            // On failure, fields assigned before the error keep their new values and the rest keep
            // their old ones, so the object is left mixed; the false result is the only signal of
            // this.
            return false;
        }
    }

    /**
     * 按给定字段解析json的属性
     * @param objectOfJson 按字段顺序存放的json数据
     * @return 解析后的json数据
     */
    @Override
    public JsonObject read(JsonObject objectOfJson) {
        try {
            // Each value is looked up by its own key, so unlike the binary form the order of these
            // lines does not matter; the keys, including avaiableTime as spelled, must match what
            // the JSON producer sends.
            address = objectOfJson.readUTF("address");
            age = objectOfJson.readInt("age");
            avaiableTime = objectOfJson.readLong("avaiableTime");
            birthday = objectOfJson.readLong("birthday");
            cardNo = objectOfJson.readUTF("cardNo");
            cardTypeId = objectOfJson.readLong("cardTypeId");
            cardTypeName = objectOfJson.readUTF("cardTypeName");
            checkCode = objectOfJson.readUTF("checkCode");
            commissionId = objectOfJson.readLong("commissionId");
            commissionName = objectOfJson.readUTF("commissionName");
            ctime = objectOfJson.readLong("ctime");
            deleted = objectOfJson.readInt("deleted");
            deposit = objectOfJson.readDouble("deposit");
            giftMoney = objectOfJson.readLong("giftMoney");
            giftPointsNum = objectOfJson.readLong("giftPointsNum");
            gradeId = objectOfJson.readLong("gradeId");
            gradeName = objectOfJson.readUTF("gradeName");
            hotelId = objectOfJson.readLong("hotelId");
            lunar = objectOfJson.readInt("lunar");
            memberName = objectOfJson.readUTF("memberName");
            mobile = objectOfJson.readUTF("mobile");
            opSource = objectOfJson.readInt("opSource");
            operatorId = objectOfJson.readLong("operatorId");
            operatorName = objectOfJson.readUTF("operatorName");
            password = objectOfJson.readUTF("password");
            payType = objectOfJson.readInt("payType");
            rechargeMoney = objectOfJson.readLong("rechargeMoney");
            remark = objectOfJson.readUTF("remark");
            sex = objectOfJson.readInt("sex");
            state = objectOfJson.readInt("state");
            status = objectOfJson.readInt("status");
            txNo = objectOfJson.readUTF("txNo");
            utime = objectOfJson.readLong("utime");
            opUuid = objectOfJson.readUTF("opUuid");
            code = objectOfJson.readUTF("code");
            payMethodId = objectOfJson.readInt("payMethodId");
            payMethodName = objectOfJson.readUTF("payMethodName");
            invoiced = objectOfJson.readInt("invoiced");
            kindCode = objectOfJson.readInt("kindCode");
            placeNames = objectOfJson.readStringArray("placeNames");
            // Returns the same JsonObject it was given, so a non-null result means every lookup
            // completed.
            return objectOfJson;
        } catch (Throwable e) {
            // null signals failure; as with the binary read, fields set before the error are not
            // rolled back.
            return null;
        }
    }

    /**
     * 按给定字段顺序存放数据后转换为json对象
     * @param objectOfJson json对象
     * @return 转换后的数据
     */
    @Override
    public JsonObject write(JsonObject objectOfJson) {
        try {
            // Uses the same keys that read(JsonObject) looks up, field for field.
            objectOfJson.put("address", address);
            objectOfJson.put("age", age);
            objectOfJson.put("avaiableTime", avaiableTime);
            objectOfJson.put("birthday", birthday);
            objectOfJson.put("cardNo", cardNo);
            objectOfJson.put("cardTypeId", cardTypeId);
            objectOfJson.put("cardTypeName", cardTypeName);
            objectOfJson.put("checkCode", checkCode);
            objectOfJson.put("commissionId", commissionId);
            objectOfJson.put("commissionName", commissionName);
            objectOfJson.put("ctime", ctime);
            objectOfJson.put("deleted", deleted);
            objectOfJson.put("deposit", deposit);
            objectOfJson.put("giftMoney", giftMoney);
            objectOfJson.put("giftPointsNum", giftPointsNum);
            objectOfJson.put("gradeId", gradeId);
            objectOfJson.put("gradeName", gradeName);
            objectOfJson.put("hotelId", hotelId);
            objectOfJson.put("lunar", lunar);
            objectOfJson.put("memberName", memberName);
            objectOfJson.put("mobile", mobile);
            objectOfJson.put("opSource", opSource);
            objectOfJson.put("operatorId", operatorId);
            objectOfJson.put("operatorName", operatorName);
            objectOfJson.put("password", password);
            objectOfJson.put("payType", payType);
            objectOfJson.put("rechargeMoney", rechargeMoney);
            objectOfJson.put("remark", remark);
            objectOfJson.put("sex", sex);
            objectOfJson.put("state", state);
            objectOfJson.put("status", status);
            objectOfJson.put("txNo", txNo);
            objectOfJson.put("utime", utime);
            objectOfJson.put("opUuid", opUuid);
            objectOfJson.put("code", code);
            objectOfJson.put("payMethodId", payMethodId);
            objectOfJson.put("payMethodName", payMethodName);
            objectOfJson.put("invoiced", invoiced);
            objectOfJson.put("kindCode", kindCode);
            // placeNames is put as a String array; it is null here when it was never set or read.
            objectOfJson.put("placeNames", placeNames);
            return objectOfJson;
        } catch (Throwable e) {
            // Returns null if any put throws; keys put before the failure remain in the given
            // object.
            return null;
        }
    }
}
