/*
 * Carries the fields of a member-info update: birthday, hotel, member id, name, sex, operator,
 * remark, lunar flag, opUuid and telephone. It converts them to and from a binary stream and a
 * JsonObject through the Saveable overrides. The binary read and write walk the fields in one
 * fixed order, so the two methods must change together. The JSON methods use keys instead, with
 * memberId stored under "id" and memberName under "name". newObject and newArray give the Saveable
 * base fresh instances and arrays of this type.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudUpdateMemInfoArg extends Saveable<CloudUpdateMemInfoArg> {

    /**
     * Shared instance used as an entry point to the Saveable machinery. It also holds field state,
     * so calling read on it overwrites that shared state.
     */
    public static final CloudUpdateMemInfoArg READER = new CloudUpdateMemInfoArg();

    /**
     * The boxed Long and Integer fields start at 0, so write can unbox them on a fresh object. If
     * a setter stores null, unboxing throws inside write, and write then returns false.
     */
    private Long birthDay = 0L;                // 生日
    private Long hotelId = 0L;                 // 酒店id
    private Long memberId = 0L;                // 会员id
    /**
     * memberName, remark and opUuid have no default and start as null, while operator and
     * telephone start as empty strings.
     */
    private String memberName;                 // 会员姓名
    private Integer sex = 0;
    private Long operatorId = 0L;
    private String operator = "";
    private String remark;
    private int lunar;
    private String opUuid;//同步标志号
    private String telephone = "";//手机号


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getHotelId() {
        return hotelId;
    }

    public void setHotelId(Long hotelId) {
        this.hotelId = hotelId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public Long getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Long birthDay) {
        this.birthDay = birthDay;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(birthDay);
            dataOutput.writeLong(hotelId);
            dataOutput.writeLong(memberId);
            dataOutput.writeUTF(memberName);
            dataOutput.writeInt(sex);
            dataOutput.writeLong(operatorId);
            dataOutput.writeUTF(operator);
            dataOutput.writeUTF(remark);
            dataOutput.writeInt(lunar);
            dataOutput.writeUTF(opUuid);
            dataOutput.writeUTF(telephone);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            birthDay = dataInput.readLong();
            hotelId = dataInput.readLong();
            memberId = dataInput.readLong();
            memberName = dataInput.readUTF();
            sex = dataInput.readInt();
            operatorId = dataInput.readLong();
            operator = dataInput.readUTF();
            remark = dataInput.readUTF();
            lunar = dataInput.readInt();
            opUuid = dataInput.readUTF();
            telephone = dataInput.readUTF();

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            birthDay = jsonObject.readLong("birthDay");
            hotelId = jsonObject.readLong("hotelId");
            memberId = jsonObject.readLong("id");
            memberName = jsonObject.readUTF("name");
            sex = jsonObject.readInt("sex");
            operatorId = jsonObject.readLong("operatorId");
            operator = jsonObject.readUTF("operator");
            remark = jsonObject.readUTF("remark");
            lunar = jsonObject.readInt("lunar");
            opUuid = jsonObject.readUTF("opUuid");
            telephone = jsonObject.readUTF("telephone");

            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("birthDay", birthDay);
            jsonObject.put("hotelId", hotelId);
            jsonObject.put("id", memberId);
            jsonObject.put("name", memberName);
            jsonObject.put("sex", sex);
            jsonObject.put("operatorId", operatorId);
            jsonObject.put("operator", operator);
            jsonObject.put("remark", remark);
            jsonObject.put("lunar", lunar);
            jsonObject.put("opUuid", opUuid);
            jsonObject.put("telephone", telephone);

            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public CloudUpdateMemInfoArg newObject() {
        return new CloudUpdateMemInfoArg();
    }

    @Override
    public CloudUpdateMemInfoArg[] newArray(int size) {
        return new CloudUpdateMemInfoArg[size];
    }
}
