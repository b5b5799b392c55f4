/*
 * Carries a daily summary result. It holds a status code and message, several money totals as
 * longs, order and people counts, PayMethodDTO, GiftDTO and AbnormalDTO sub-objects, duty and
 * non-duty order counts, and a start and end time. It serializes to a binary stream in an
 * unversioned form and a versioned form, and to a JSON object. The versioned pair writes and reads
 * the duty counts and the two times only when version is above 89, so writer and reader must agree
 * on the version. The unversioned pair always includes those four fields. The JSON form omits
 * startTime and endTime. Failures are logged under TAG and reported as false or null.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.cloud.db.AbnormalDTO;
import com.px.cloud.db.GiftDTO;
import com.px.cloud.db.PayMethodDTO;

//获取收银系统日报数据
public class CloudDailyFoodResult extends Saveable<CloudDailyFoodResult> {

    public static final String TAG = "CloudDailyFoodResult";
    /**
     * Shared instance through which other classes reach the read helpers for this type.
     */
    public static final CloudDailyFoodResult READER = new CloudDailyFoodResult();

    /**
     * Defaults of 0 and an empty message apply to objects built by either constructor, since
     * neither one assigns code or message.
     */
    private int code = 0;
    private String message = "";

    //消费项
    private PayMethodDTO payMethodDTO = new PayMethodDTO();
    /**
     * Like payMethodDTO, giftDTO and abnormalDTO start as fresh instances. An object from the
     * no-argument constructor therefore has non-null sub-objects until a setter, the full
     * constructor or a read replaces them.
     */
    private GiftDTO giftDTO = new GiftDTO();
    private AbnormalDTO abnormalDTO = new AbnormalDTO();
    private long needMoney;		 //应收总额
    private long excellentFreeMoney; //会员减免
    private long receiveMoney;	 //支付金额
    private long serviceMoney;	 //服务总额
    private int orderCount;	//当日总单数
    private long orderAvgConsume;	//当日单均价
    private int people;		//当日正常开单就餐人数
    private long personAvgConsume;	//当日人均价
    private long foodNeedMoney; //综合实收
    private int dutyOrderCount; //值班单数
    private int unDutyOrderCount; //非值班单数
    /**
     * startTime and endTime travel only in the binary forms and are set only through their setters
     * or a binary read; neither JSON method touches them.
     */
    private long startTime;
    private long endTime;


    public void setAbnormalDTO(AbnormalDTO abnormalDTO) {
        this.abnormalDTO = abnormalDTO;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDutyOrderCount(int dutyOrderCount) {
        this.dutyOrderCount = dutyOrderCount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExcellentFreeMoney(long excellentFreeMoney) {
        this.excellentFreeMoney = excellentFreeMoney;
    }

    public void setFoodNeedMoney(long foodNeedMoney) {
        this.foodNeedMoney = foodNeedMoney;
    }

    public void setGiftDTO(GiftDTO giftDTO) {
        this.giftDTO = giftDTO;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedMoney(long needMoney) {
        this.needMoney = needMoney;
    }

    public void setOrderAvgConsume(long orderAvgConsume) {
        this.orderAvgConsume = orderAvgConsume;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayMethodDTO(PayMethodDTO payMethodDTO) {
        this.payMethodDTO = payMethodDTO;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setPersonAvgConsume(long personAvgConsume) {
        this.personAvgConsume = personAvgConsume;
    }

    public void setReceiveMoney(long receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public void setServiceMoney(long serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUnDutyOrderCount(int unDutyOrderCount) {
        this.unDutyOrderCount = unDutyOrderCount;
    }

    /**
     * newObject relies on this no-argument constructor to create blank instances for reading.
     */
    public CloudDailyFoodResult() {
    }

    /**
     * Assigns every field except code, message, startTime and endTime, which keep 0, an empty
     * string, 0 and 0. The three DTO arguments replace the default sub-objects outright.
     */
    public CloudDailyFoodResult(long needMoney, long excellentFreeMoney,
                                long receiveMoney, long serviceMoney, int orderCount, long orderAvgConsume,
                                PayMethodDTO payMethodDTO, GiftDTO giftDTO, AbnormalDTO abnormalDTO,
                                int people, long personAvgConsume, long foodNeedMoney,int dutyOrderCount,int unDutyOrderCount) {

        this.needMoney = needMoney;
        this.excellentFreeMoney = excellentFreeMoney;
        this.receiveMoney = receiveMoney;
        this.serviceMoney = serviceMoney;
        this.orderCount = orderCount;
        this.orderAvgConsume = orderAvgConsume;
        this.payMethodDTO = payMethodDTO;
        this.giftDTO = giftDTO;
        this.abnormalDTO = abnormalDTO;
        this.people = people;
        this.personAvgConsume = personAvgConsume;
        this.foodNeedMoney = foodNeedMoney;
        this.dutyOrderCount = dutyOrderCount;
        this.unDutyOrderCount = unDutyOrderCount;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getNeedMoney() {
        return needMoney;
    }

    public long getExcellentFreeMoney() {
        return excellentFreeMoney;
    }

    public long getReceiveMoney() {
        return receiveMoney;
    }

    public long getServiceMoney() {
        return serviceMoney;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getOrderAvgConsume() {
        return orderAvgConsume;
    }

    public PayMethodDTO getPayMethodDTO() {
        return payMethodDTO;
    }

    public GiftDTO getGiftDTO() {
        return giftDTO;
    }

    public AbnormalDTO getAbnormalDTO() {
        return abnormalDTO;
    }

    public int getPeople() {
        return people;
    }

    public long getPersonAvgConsume() {
        return personAvgConsume;
    }

    public long getFoodNeedMoney() {
        return foodNeedMoney;
    }

    public int getDutyOrderCount() {
        return dutyOrderCount;
    }

    public int getUnDutyOrderCount() {
        return unDutyOrderCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Writes all fields in a fixed order, always including the four trailing ones. read(DataInput)
     * consumes them in the same order, so the two methods must be changed together.
     */
    @Override
    public boolean write(DataOutput oput) {
        try	{
            oput.writeInt(code);
            oput.writeUTF(message);
            oput.writeLong(needMoney);			//需收入
            oput.writeLong(excellentFreeMoney);	//会员减免
            oput.writeLong(receiveMoney);		//实收入
            oput.writeLong(serviceMoney);		//服务费
            oput.writeInt(orderCount);			//单数
            oput.writeLong(orderAvgConsume);
            // The three sub-objects are written in this order; the read side fetches them through
            // each type's READER.readCheckObject in the same order.
            writeSaveable(oput, payMethodDTO);
            writeSaveable(oput, giftDTO);
            writeSaveable(oput, abnormalDTO);
            oput.writeInt(people);
            oput.writeLong(personAvgConsume);
            oput.writeLong(foodNeedMoney);
            oput.writeInt(dutyOrderCount);
            oput.writeInt(unDutyOrderCount);
            oput.writeLong(startTime);
            oput.writeLong(endTime);
            return true;
        }catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }


    /**
     * Same layout as the unversioned write up to foodNeedMoney. The version is passed down to the
     * sub-objects, whose own layouts may also depend on it.
     */
    @Override
    public boolean write(DataOutput oput, int version) {
        try	{
            oput.writeInt(code);
            oput.writeUTF(message);
            oput.writeLong(needMoney);			//需收入
            oput.writeLong(excellentFreeMoney);	//会员减免
            oput.writeLong(receiveMoney);		//实收入
            oput.writeLong(serviceMoney);		//服务费
            oput.writeInt(orderCount);			//单数
            oput.writeLong(orderAvgConsume);
            writeSaveable(oput, payMethodDTO, version);
            writeSaveable(oput, giftDTO, version);
            writeSaveable(oput, abnormalDTO, version);
            oput.writeInt(people);
            oput.writeLong(personAvgConsume);
            oput.writeLong(foodNeedMoney);
            // Version 90 and above appends dutyOrderCount, unDutyOrderCount, startTime and
            // endTime. For version 89, the record ends after foodNeedMoney, and read(DataInput,
            // 89) must stop at the same point.
            if (version > 89){
                oput.writeInt(dutyOrderCount);
                oput.writeInt(unDutyOrderCount);
                oput.writeLong(startTime);
                oput.writeLong(endTime);
            }
            return true;
        }catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Always expects the four trailing fields, so it matches the unversioned write and the
     * versioned write at version 90 or above, but not a versioned record written at 89 or below.
     */
    @Override
    public boolean read(DataInput input) {
        try	{
            this.code = input.readInt();
            this.message = input.readUTF();
            this.needMoney = input.readLong();			//需收入
            this.excellentFreeMoney = input.readLong();	//会员减免
            this.receiveMoney = input.readLong();		//实收入
            this.serviceMoney =	input.readLong();		//服务费
            this.orderCount = input.readInt();			//单数
            this.orderAvgConsume = input.readLong();

            // Each readCheckObject result replaces the default sub-object created at construction.
            this.payMethodDTO = PayMethodDTO.READER.readCheckObject(input);
            this.giftDTO = GiftDTO.READER.readCheckObject(input);
            this.abnormalDTO = AbnormalDTO.READER.readCheckObject(input);
            this.people = input.readInt();
            this.personAvgConsume = input.readLong();
            this.foodNeedMoney = input.readLong();
            this.dutyOrderCount = input.readInt();
            this.unDutyOrderCount = input.readInt();
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            return true;
        }catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }


    /**
     * Mirrors write(DataOutput, int) step by step, with the same version gate on the trailing
     * fields.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try	{
            this.code = input.readInt();
            this.message = input.readUTF();
            this.needMoney = input.readLong();			//需收入
            this.excellentFreeMoney = input.readLong();	//会员减免
            this.receiveMoney = input.readLong();		//实收入
            this.serviceMoney =	input.readLong();		//服务费
            this.orderCount = input.readInt();			//单数
            this.orderAvgConsume = input.readLong();

            this.payMethodDTO = PayMethodDTO.READER.readCheckObject(input, version);
            this.giftDTO = GiftDTO.READER.readCheckObject(input, version);
            this.abnormalDTO = AbnormalDTO.READER.readCheckObject(input, version);
            this.people = input.readInt();
            this.personAvgConsume = input.readLong();
            this.foodNeedMoney = input.readLong();
            // At version 89 or below these four fields are not read. They keep their prior values,
            // which are 0 on an instance fresh from newObject.
            if (version > 89){
                this.dutyOrderCount = input.readInt();
                this.unDutyOrderCount = input.readInt();
                this.startTime = input.readLong();
                this.endTime = input.readLong();
            }
            return true;
        }catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * JSON keys match the field names, and the sub-objects are put as nested objects. startTime
     * and endTime are not written.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try	{
            object.put("code", this.code);
            object.put("message",this.message);
            object.put("needMoney", this.needMoney);
            object.put("excellentFreeMoney", this.excellentFreeMoney);
            object.put("receiveMoney", this.receiveMoney);
            object.put("serviceMoney", this.serviceMoney);
            object.put("orderCount", this.orderCount);
            object.put("orderAvgConsume", this.orderAvgConsume);
            object.put("payMethodDTO", this.payMethodDTO);
            object.put("giftDTO", this.giftDTO);
            object.put("abnormalDTO", this.abnormalDTO);
            object.put("people", this.people);
            object.put("personAvgConsume", this.personAvgConsume);
            object.put("foodNeedMoney", this.foodNeedMoney);
            object.put("dutyOrderCount", this.dutyOrderCount);
            object.put("unDutyOrderCount", this.unDutyOrderCount);
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Reads the same keys that write(JsonObject) produces. Fields assigned before a failure stay
     * set even though null is returned.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try	{
            this.code = object.readInt("code");
            this.message = object.readUTF("message");
            this.needMoney = object.readLong("needMoney");
            this.excellentFreeMoney = object.readLong("excellentFreeMoney");
            this.receiveMoney = object.readLong("receiveMoney");
            this.serviceMoney = object.readLong("serviceMoney");
            this.orderCount = object.readInt("orderCount");
            this.orderAvgConsume = object.readLong("orderAvgConsume");
            // The sub-objects are parsed through each type's READER, mirroring the nested objects
            // put by write(JsonObject).
            this.payMethodDTO = object.readSaveable("payMethodDTO", PayMethodDTO.READER);
            this.giftDTO = object.readSaveable("giftDTO", GiftDTO.READER);
            this.abnormalDTO = object.readSaveable("abnormalDTO", AbnormalDTO.READER);
            this.people = object.readInt("people");
            this.personAvgConsume = object.readLong("personAvgConsume");
            this.foodNeedMoney = object.readLong("foodNeedMoney");
            this.dutyOrderCount = object.readInt("dutyOrderCount");
            this.unDutyOrderCount = object.readInt("unDutyOrderCount");
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }


    @Override
    public CloudDailyFoodResult newObject() {
        return new CloudDailyFoodResult();
    }
    @Override
    public CloudDailyFoodResult[] newArray(int size) {
        return new CloudDailyFoodResult[size];
    }


}
