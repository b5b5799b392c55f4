/*
 * Represents a combo dish: its own scalar attributes plus an array of CloudComboItem entries,
 * converted to and from a binary stream through DataOutput/DataInput and to and from a JsonObject.
 * The stream carries no field names, so each binary write/read pair must visit the same fields in
 * the same order with the same types. The item array is written between operationid and price and
 * decoded through CloudComboItem.READER, which nests each item's layout inside this one. The
 * versioned pair includes some trailing fields only when the version passes a threshold, so
 * streams in older layouts can still be produced and consumed. Every conversion method reports
 * failure through its return value instead of throwing.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudComboFood extends Saveable<CloudComboFood>
{
    /**
     * Shared default instance whose methods can be called without building a new object;
     * CloudComboItem.READER is used the same way below to decode item arrays.
     */
    public final static CloudComboFood READER = new CloudComboFood();

    private long id = 0;
    private String categary = "";
    private String code = "";
    private String enname = "";
    private long hotelinfoId = 0;
    private String intro = "";
    private String introimg = "";
    private String name = "";
    private String spell = "";
    private String unit = "";
    private boolean outage = false;
    private String spicy = "";
    private boolean weigh = false;
    private boolean recommend = false;
    private boolean ranking = false;
    private boolean season = false;
    private boolean foodpro = false;
    private long lastedittime = 0;
    private int maxcount = 0;
    private boolean commission = false;
    private int type = 0;
    private int rate = 0;
    private int comvalue = 0;
    private String recomtype = "";
    private long foodimgcode = 0;
    private String foodproperty = "";
    private long operationid = 0;
    /**
     * Unlike the string fields, this array has no initializer and is null until read, the JSON
     * read or setCombosList assigns it.
     */
    private CloudComboItem[] combosList;
    /**
     * Both prices are single-precision floats stored as 4 bytes each, so a value such as 12.5 is
     * held exactly while 0.1 is only approximated.
     */
    private float price = 0.0f;
    private float vipprice = 0.0f;
    /**
     * 计价方式
     */
    private int pricingType = 0;
    /**
     * 是否是老的数据
     */
    private boolean oldData = false;
    /**
     * 适用日期
     */
    private String salablePeriodDay = "";
    /**
     * 适用时段
     */
    private String salablePeriodTime = "";

    /**
     * Has no initializer, so it is null on a fresh object and stays null after read(input,
     * version) with a version of 24199 or lower.
     */
    private String secondaryCategoryCode;

    /**
     * Defaults to 0 and, like secondaryCategoryCode, is taken from a stream only when the version
     * is above 24199.
     */
    private int allFoodSort;

    public String getSecondaryCategoryCode() {
        return secondaryCategoryCode;
    }

    public void setSecondaryCategoryCode(String secondaryCategoryCode) {
        this.secondaryCategoryCode = secondaryCategoryCode;
    }

    public int getAllFoodSort() {
        return allFoodSort;
    }

    public void setAllFoodSort(int allFoodSort) {
        this.allFoodSort = allFoodSort;
    }

    /**
     * Factory hook required by Saveable; the returned instance has every field at its declared
     * default.
     */
    @Override
    public CloudComboFood newObject()
    {
        return new CloudComboFood();
    }

    /**
     * Factory hook returning an array of the requested length whose slots are all null.
     */
    @Override
    public CloudComboFood[] newArray(int size)
    {
        return new CloudComboFood[size];
    }

    /**
     * Writes every field unconditionally, in the exact order read(DataInput) consumes them;
     * adding, removing or reordering a line here without the same change there shifts every later
     * field for the reader. Any Throwable ends the call with false, and bytes already written stay
     * in the output.
     */
    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            output.writeLong(this.id);
            output.writeUTF(this.categary);
            output.writeUTF(this.code);
            output.writeUTF(this.enname);
            output.writeLong(this.hotelinfoId);
            output.writeUTF(this.intro);
            output.writeUTF(this.introimg);
            output.writeUTF(this.name);
            output.writeUTF(this.spell);
            output.writeUTF(this.unit);
            output.writeBoolean(this.outage);
            output.writeUTF(this.spicy);
            output.writeBoolean(this.weigh);
            output.writeBoolean(this.recommend);
            output.writeBoolean(this.ranking);
            output.writeBoolean(this.season);
            output.writeBoolean(this.foodpro);
            output.writeLong(this.lastedittime);
            output.writeInt(this.maxcount);
            output.writeBoolean(this.commission);
            output.writeInt(this.type);
            output.writeInt(this.rate);
            output.writeInt(this.comvalue);
            output.writeUTF(this.recomtype);
            output.writeLong(this.foodimgcode);
            output.writeUTF(this.foodproperty);
            output.writeLong(this.operationid);
            // The item array sits between operationid and price, so its encoded length decides
            // where the reader finds price and every field after it.
            writeSaveableArray(output, this.combosList);
            output.writeFloat(this.price);
            output.writeFloat(this.vipprice);
            output.writeInt(this.pricingType);
            output.writeBoolean(this.oldData);
            output.writeUTF(this.salablePeriodDay);
            output.writeUTF(this.salablePeriodTime);
            output.writeUTF(this.secondaryCategoryCode);
            output.writeInt(this.allFoodSort);
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Matches write(DataOutput) up to oldData, then appends trailing fields by version so the
     * output is what read(DataInput, int) expects for that same version. The version is also
     * passed down to each CloudComboItem through writeSaveableArray.
     */
    @Override
    public boolean write(DataOutput output, int version)
    {
        try
        {
            output.writeLong(this.id);
            output.writeUTF(this.categary);
            output.writeUTF(this.code);
            output.writeUTF(this.enname);
            output.writeLong(this.hotelinfoId);
            output.writeUTF(this.intro);
            output.writeUTF(this.introimg);
            output.writeUTF(this.name);
            output.writeUTF(this.spell);
            output.writeUTF(this.unit);
            output.writeBoolean(this.outage);
            output.writeUTF(this.spicy);
            output.writeBoolean(this.weigh);
            output.writeBoolean(this.recommend);
            output.writeBoolean(this.ranking);
            output.writeBoolean(this.season);
            output.writeBoolean(this.foodpro);
            output.writeLong(this.lastedittime);
            output.writeInt(this.maxcount);
            output.writeBoolean(this.commission);
            output.writeInt(this.type);
            output.writeInt(this.rate);
            output.writeInt(this.comvalue);
            output.writeUTF(this.recomtype);
            output.writeLong(this.foodimgcode);
            output.writeUTF(this.foodproperty);
            output.writeLong(this.operationid);
            writeSaveableArray(output, this.combosList, version);
            output.writeFloat(this.price);
            output.writeFloat(this.vipprice);
            output.writeInt(this.pricingType);
            output.writeBoolean(this.oldData);

            // Version 88 stops after oldData; version 89 and above add the two salable period
            // strings.
            if (version > 88) {
                output.writeUTF(this.salablePeriodDay);
                output.writeUTF(this.salablePeriodTime);
            }
            // This check is independent of the one above: version 100 writes the salable periods
            // but not these two fields, while version 24200 writes all four.
            if (version > 24199) {
                output.writeUTF(this.secondaryCategoryCode);
                output.writeInt(this.allFoodSort);
            }
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Mirror of write(DataOutput), reading every field in the same order and type. On any
     * Throwable it returns false, but fields assigned before the failure keep their new values, so
     * the object may be left partly overwritten.
     */
    @Override
    public boolean read(DataInput input)
    {
        try
        {
            this.id = input.readLong();
            this.categary = input.readUTF();
            this.code = input.readUTF();
            this.enname = input.readUTF();
            this.hotelinfoId = input.readLong();
            this.intro = input.readUTF();
            this.introimg = input.readUTF();
            this.name = input.readUTF();
            this.spell = input.readUTF();
            this.unit = input.readUTF();
            this.outage = input.readBoolean();
            this.spicy = input.readUTF();
            this.weigh = input.readBoolean();
            this.recommend = input.readBoolean();
            this.ranking = input.readBoolean();
            this.season = input.readBoolean();
            this.foodpro = input.readBoolean();
            this.lastedittime = input.readLong();
            this.maxcount = input.readInt();
            this.commission = input.readBoolean();
            this.type = input.readInt();
            this.rate = input.readInt();
            this.comvalue = input.readInt();
            this.recomtype = input.readUTF();
            this.foodimgcode = input.readLong();
            this.foodproperty = input.readUTF();
            this.operationid = input.readLong();
            // Delegates to the item type so that the whole nested item layout is consumed before
            // price is read.
            this.combosList = CloudComboItem.READER.readArray(input);
            this.price = input.readFloat();
            this.vipprice = input.readFloat();
            this.pricingType = input.readInt();
            this.oldData = input.readBoolean();
            this.salablePeriodDay = input.readUTF();
            this.salablePeriodTime = input.readUTF();
            this.secondaryCategoryCode = input.readUTF();
            this.allFoodSort = input.readInt();
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Must receive the same version that was used to write the stream, or the trailing fields are
     * misaligned. Fields absent for that version are not touched: with version 88 the salable
     * period strings, secondaryCategoryCode and allFoodSort keep whatever values this object
     * already held, which on a fresh object are the declared defaults and null for
     * secondaryCategoryCode.
     */
    @Override
    public boolean read(DataInput input, int version)
    {
        try
        {
            this.id = input.readLong();
            this.categary = input.readUTF();
            this.code = input.readUTF();
            this.enname = input.readUTF();
            this.hotelinfoId = input.readLong();
            this.intro = input.readUTF();
            this.introimg = input.readUTF();
            this.name = input.readUTF();
            this.spell = input.readUTF();
            this.unit = input.readUTF();
            this.outage = input.readBoolean();
            this.spicy = input.readUTF();
            this.weigh = input.readBoolean();
            this.recommend = input.readBoolean();
            this.ranking = input.readBoolean();
            this.season = input.readBoolean();
            this.foodpro = input.readBoolean();
            this.lastedittime = input.readLong();
            this.maxcount = input.readInt();
            this.commission = input.readBoolean();
            this.type = input.readInt();
            this.rate = input.readInt();
            this.comvalue = input.readInt();
            this.recomtype = input.readUTF();
            this.foodimgcode = input.readLong();
            this.foodproperty = input.readUTF();
            this.operationid = input.readLong();
            // The version is forwarded so each item decodes its sub-items with the layout they
            // were written in.
            this.combosList = CloudComboItem.READER.readArray(input, version);
            this.price = input.readFloat();
            this.vipprice = input.readFloat();
            this.pricingType = input.readInt();
            this.oldData = input.readBoolean();
            if (version > 88) {
                this.salablePeriodDay = input.readUTF();
                this.salablePeriodTime = input.readUTF();
            }
            // Version 50 passes neither check and reads nothing past oldData; version 24200 passes
            // both and reads all four trailing fields.
            if (version > 24199) {
                this.secondaryCategoryCode = input.readUTF();
                this.allFoodSort = input.readInt();
            }
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Fills fields from named keys, so key order does not matter but spelling must match
     * write(JsonObject). Returns the same object on success or null if any read throws; fields set
     * before the failure keep their values.
     */
    @Override
    public JsonObject read(JsonObject jo)
    {
        try
        {
            this.id=jo.readLong("id");
            this.categary=jo.readUTF("categary");
            this.code=jo.readUTF("code");
            this.enname=jo.readUTF("enname");
            this.hotelinfoId=jo.readLong("hotelinfoId");
            this.intro=jo.readUTF("intro");
            this.introimg=jo.readUTF("introimg");
            this.name=jo.readUTF("name");
            this.spell=jo.readUTF("spell");
            this.unit=jo.readUTF("unit");
            this.outage=jo.readBoolean("outage");
            this.spicy=jo.readUTF("spicy");
            this.weigh=jo.readBoolean("weigh");
            this.recommend=jo.readBoolean("recommend");
            this.ranking=jo.readBoolean("ranking");
            this.season=jo.readBoolean("season");
            this.foodpro=jo.readBoolean("foodpro");
            this.lastedittime=jo.readLong("lastedittime");
            this.maxcount=jo.readInt("maxcount");
            this.commission=jo.readBoolean("commission");
            this.type=jo.readInt("type");
            this.rate=jo.readInt("rate");
            this.comvalue=jo.readInt("comvalue");
            this.recomtype=jo.readUTF("recomtype");
            this.foodimgcode=jo.readLong("foodimgcode");
            this.foodproperty=jo.readUTF("foodproperty");
            this.operationid=jo.readLong("operationid");
            // Items are decoded by the shared CloudComboItem.READER under the "combosList" key.
            this.combosList = jo.readSaveableArray("combosList", CloudComboItem.READER);
            this.price=jo.readFloat("price");
            this.vipprice=jo.readFloat("vipprice");
            this.pricingType=jo.readInt("pricingType");
            // oldData is derived rather than read: it becomes true exactly when the JSON holds no
            // "pricingType" value. The "oldData" key emitted by write(JsonObject) is not
            // consulted, so the flag follows pricingType on every JSON read.
            this.oldData=jo.getValue("pricingType") == null;
            this.salablePeriodDay = jo.readUTF("salablePeriodDay");
            this.salablePeriodTime = jo.readUTF("salablePeriodTime");
            this.secondaryCategoryCode=jo.readUTF("secondaryCategoryCode");
            this.allFoodSort=jo.readInt("allFoodSort");
            return jo;
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    /**
     * Puts every field under its own name, including oldData and the combosList array as it
     * stands. Returns the same object, or null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject jo)
    {
        try
        {
            jo.put("id", this.id);
            jo.put("categary", this.categary);
            jo.put("code", this.code);
            jo.put("enname", this.enname);
            jo.put("hotelinfoId", this.hotelinfoId);
            jo.put("intro", this.intro);
            jo.put("introimg", this.introimg);
            jo.put("name", this.name);
            jo.put("spell", this.spell);
            jo.put("unit", this.unit);
            jo.put("outage", this.outage);
            jo.put("spicy", this.spicy);
            jo.put("weigh", this.weigh);
            jo.put("recommend", this.recommend);
            jo.put("ranking", this.ranking);
            jo.put("season", this.season);
            jo.put("foodpro", this.foodpro);
            jo.put("lastedittime", this.lastedittime);
            jo.put("maxcount", this.maxcount);
            jo.put("commission", this.commission);
            jo.put("type", this.type);
            jo.put("rate", this.rate);
            jo.put("comvalue", this.comvalue);
            jo.put("recomtype", this.recomtype);
            jo.put("foodimgcode", this.foodimgcode);
            jo.put("foodproperty", this.foodproperty);
            jo.put("operationid", this.operationid);
            jo.put("combosList", this.combosList);
            jo.put("price", this.price);
            jo.put("vipprice", this.vipprice);
            jo.put("pricingType", this.pricingType);
            jo.put("oldData", this.oldData);
            jo.put("salablePeriodDay", this.salablePeriodDay);
            jo.put("salablePeriodTime", this.salablePeriodTime);
            jo.put("secondaryCategoryCode",this.secondaryCategoryCode);
            jo.put("allFoodSort",this.allFoodSort);
            return jo;
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getCategary()
    {
        return categary;
    }

    public void setCategary(String categary)
    {
        this.categary = categary;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getEnname()
    {
        return enname;
    }

    public void setEnname(String enname)
    {
        this.enname = enname;
    }

    public long getHotelinfoId()
    {
        return hotelinfoId;
    }

    public void setHotelinfoId(long hotelinfoId)
    {
        this.hotelinfoId = hotelinfoId;
    }

    public String getIntro()
    {
        return intro;
    }

    public void setIntro(String intro)
    {
        this.intro = intro;
    }

    public String getIntroimg()
    {
        return introimg;
    }

    public void setIntroimg(String introimg)
    {
        this.introimg = introimg;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSpell()
    {
        return spell;
    }

    public void setSpell(String spell)
    {
        this.spell = spell;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public boolean isOutage()
    {
        return outage;
    }

    public void setOutage(boolean outage)
    {
        this.outage = outage;
    }

    public String getSpicy()
    {
        return spicy;
    }

    public void setSpicy(String spicy)
    {
        this.spicy = spicy;
    }

    public boolean isWeigh()
    {
        return weigh;
    }

    public void setWeigh(boolean weigh)
    {
        this.weigh = weigh;
    }

    public boolean isRecommend()
    {
        return recommend;
    }

    public void setRecommend(boolean recommend)
    {
        this.recommend = recommend;
    }

    public boolean isRanking()
    {
        return ranking;
    }

    public void setRanking(boolean ranking)
    {
        this.ranking = ranking;
    }

    public boolean isSeason()
    {
        return season;
    }

    public void setSeason(boolean season)
    {
        this.season = season;
    }

    public boolean isFoodpro()
    {
        return foodpro;
    }

    public void setFoodpro(boolean foodpro)
    {
        this.foodpro = foodpro;
    }

    public long getLastedittime()
    {
        return lastedittime;
    }

    public void setLastedittime(long lastedittime)
    {
        this.lastedittime = lastedittime;
    }

    public int getMaxcount()
    {
        return maxcount;
    }

    public void setMaxcount(int maxcount)
    {
        this.maxcount = maxcount;
    }

    public boolean isCommission()
    {
        return commission;
    }

    public void setCommission(boolean commission)
    {
        this.commission = commission;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getRate()
    {
        return rate;
    }

    public void setRate(int rate)
    {
        this.rate = rate;
    }

    public int getComvalue()
    {
        return comvalue;
    }

    public void setComvalue(int comvalue)
    {
        this.comvalue = comvalue;
    }

    public String getRecomtype()
    {
        return recomtype;
    }

    public void setRecomtype(String recomtype)
    {
        this.recomtype = recomtype;
    }

    public long getFoodimgcode()
    {
        return foodimgcode;
    }

    public void setFoodimgcode(long foodimgcode)
    {
        this.foodimgcode = foodimgcode;
    }

    public String getFoodproperty()
    {
        return foodproperty;
    }

    public void setFoodproperty(String foodproperty)
    {
        this.foodproperty = foodproperty;
    }

    public long getOperationid()
    {
        return operationid;
    }

    public void setOperationid(long operationid)
    {
        this.operationid = operationid;
    }

    /**
     * Returns the internal array itself, so changing its elements changes the items this combo
     * holds and will serialize.
     */
    public CloudComboItem[] getCombosList()
    {
        return combosList;
    }

    /**
     * Stores the caller's array reference without copying, so later changes by the caller show up
     * in this object.
     */
    public void setCombosList(CloudComboItem[] combosList)
    {
        this.combosList = combosList;
    }

    public float getPrice()
    {
        return price;
    }

    public void setPrice(float price)
    {
        this.price = price;
    }

    public float getVipprice()
    {
        return vipprice;
    }

    public void setVipprice(float vipprice)
    {
        this.vipprice = vipprice;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public boolean isOldData() {
        return oldData;
    }

    public void setOldData(boolean oldData) {
        this.oldData = oldData;
    }

    public String getSalablePeriodDay() {
        return salablePeriodDay;
    }

    public void setSalablePeriodDay(String salablePeriodDay) {
        this.salablePeriodDay = salablePeriodDay;
    }

    public String getSalablePeriodTime() {
        return salablePeriodTime;
    }

    public void setSalablePeriodTime(String salablePeriodTime) {
        this.salablePeriodTime = salablePeriodTime;
    }
}
