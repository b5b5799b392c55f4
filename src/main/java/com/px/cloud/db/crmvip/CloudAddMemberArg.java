/*
 * Gathers what is needed to enroll one VIP member: personal details, card number, grade, opening
 * deposit, payment password, operator, an operation id and a check code. write and read(DataInput)
 * move all 17 fields in one fixed order. The JSON pair uses keys equal to the field names and
 * reads them through the getLongValue, getDoubleValue, getIntValue and getString accessors. Each
 * conversion catches Throwable and signals failure with false or null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 录入VIP参数
 */
public class CloudAddMemberArg extends Saveable<CloudAddMemberArg> {
    /**
     * This is the template instance. newObject and newArray on it create the objects and arrays of
     * this type.
     */
    public static final CloudAddMemberArg READER = new CloudAddMemberArg();
    /**
     * Strings start as empty strings and numbers as 0, with sex starting at 1, so a fresh instance
     * has a non-null value in every field until a setter or read replaces it.
     */
    private long birthday = 0;  //VIP的生日
    private String cardNo = ""; //卡号
    /**
     * Stored as double in the binary form, and read(JsonObject) loads it with getDoubleValue, so a
     * fractional JSON amount such as 12.5 keeps its fraction.
     */
    private double deposit = 0;//储值金额
    private long grade = 0; //VIP的等级
    private String gradeName = ""; //VIP等级名字
    private long hotelId = 0;
    private long lunar = 0; //判断是阳历还是阴历
    private String mobile = ""; //VIP的手机号码
    private String name = ""; //VIP姓名
    private long operatorId = 0; //录入储值卡的人
    private String operator = ""; //操作人名字
    private String password = "";//储值卡支付密码
    private String remark = ""; //备注
    private int sex = 1;
    private long state = 0; //状态
    private String opUuid = "";
    private String checkCode = "";// 验证码

    public long getBirthday(){
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCardNo(){
        return  cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getDeposit(){
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public long getGrade(){
        return grade;
    }

    public void setGrade(long grade) {
        this.grade = grade;
    }

    public String getGradeName(){
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public long getLunar(){
        return lunar;
    }

    public void setLunar(long lunar) {
        this.lunar = lunar;
    }

    public String getMobile(){
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOperatorId(){
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public String getPassword(){
        return password;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex(){
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getHotelId(){
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getState(){
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public String getOpUuid(){
        return opUuid;
    }

    public void setOpUuid(String uuid) {
        this.opUuid = uuid;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public static final String TYPES[] = {"现金", "刷卡", "其他", "扫码", "微信支付", "支付宝支付"};
    /**
     * The order is birthday, cardNo, deposit, grade, gradeName, hotelId, lunar, mobile, name,
     * operatorId, operator, password, remark, sex, state, opUuid, checkCode. read(DataInput) must
     * follow the same order and types, for example deposit as a double and sex as an int, or every
     * later field is misread.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(birthday);
            output.writeUTF(cardNo);
            output.writeDouble(deposit);
            output.writeLong(grade);
            output.writeUTF(gradeName);
            output.writeLong(hotelId);
            output.writeLong(lunar);
            output.writeUTF(mobile);
            output.writeUTF(name);
            output.writeLong(operatorId);
            output.writeUTF(operator);
            output.writeUTF(password);
            output.writeUTF(remark);
            output.writeInt(sex);
            output.writeLong(state);
            output.writeUTF(opUuid);
            output.writeUTF(checkCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fields are overwritten one at a time. If a read fails at mobile, for example, birthday
     * through lunar hold new values, the rest keep their old ones, and false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            birthday =  input.readLong();
            cardNo = input.readUTF();
            deposit = input.readDouble();
            grade = input.readLong();
            gradeName = input.readUTF();
            hotelId = input.readLong();
            lunar = input.readLong();
            mobile = input.readUTF();
            name = input.readUTF();
            operatorId = input.readLong();
            operator = input.readUTF();
            password = input.readUTF();
            remark = input.readUTF();
            // sex is the only int among the numeric fields, which are otherwise longs plus the
            // double deposit. Reading it with readLong would shift every field after it.
            sex = input.readInt();
            state = input.readLong();
            opUuid = input.readUTF();
            checkCode = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The other DTOs here read JSON with readLong and readUTF, but this one uses the getXxxValue
     * and getString accessors. What a missing key yields is therefore decided by those accessors.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            birthday = object.getLongValue("birthday");
            cardNo = object.getString("cardNo");
            deposit = object.getDoubleValue("deposit");
            grade = object.getLongValue("grade");
            gradeName = object.getString("gradeName");
            hotelId = object.getLongValue("hotelId");
            lunar = object.getLongValue("lunar");
            mobile = object.getString("mobile");
            name = object.getString("name");
            operatorId = object.getLongValue("operatorId");
            operator = object.getString("operator");
            password = object.getString("password");
            remark = object.getString("remark");
            sex = object.getIntValue("sex");
            state = object.getLongValue("state");
            opUuid = object.getString("opUuid");
            checkCode = object.getString("checkCode");
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * deposit is put as a double here, so JSON keeps the fraction on write and on read.
     */
    @Override
    public JsonObject write(JsonObject object) {
        // A Throwable part way returns null, possibly after some keys have already been put into
        // object.
        try {
            object.put("birthday",birthday);
            object.put("cardNo",cardNo);
            object.put("deposit",deposit);
            object.put("grade",grade);
            object.put("gradeName",gradeName);
            object.put("hotelId",hotelId);
            object.put("lunar",lunar);
            object.put("mobile",mobile);
            object.put("name",name);
            object.put("operatorId",operatorId);
            object.put("operator",operator);
            object.put("password",password);
            object.put("remark",remark);
            object.put("sex",sex);
            object.put("state",state);
            object.put("opUuid",opUuid);
            object.put("checkCode",checkCode);
            return object;
        } catch (Throwable e){
            return null;
        }
    }

    /**
     * Returns a fresh instance that carries the field defaults described above.
     */
    @Override
    public CloudAddMemberArg newObject() {
        return new CloudAddMemberArg();
    }

    @Override
    public CloudAddMemberArg[] newArray(int size) {
        return new CloudAddMemberArg[size];
    }
}
