/*
 * Holds one dish record and converts it between three forms: a fixed-order binary stream, a
 * version-gated binary stream and a JSON object. Both binary writers emit the same leading fields
 * in the same order. The versioned pair then appends later field groups only above set version
 * thresholds, so read(input, version) must be given the version the writer used, or every later
 * field shifts. The unversioned pair always carries every field. getMethodList does not return the
 * stored methodList; it rebuilds a flat list from methodGroupList and stamps each practice with
 * its category's data. Each serializer catches any Throwable and returns false or null instead of
 * throwing.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.DataVersion;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 本地化云食点菜菜品
 */
public class CloudFood extends Saveable<CloudFood> {

    /**
     * Shared instance whose newObject and newArray give fresh CloudFood values, the same way this
     * file uses the nested types' READER fields to read their arrays.
     */
    public static final CloudFood READER = new CloudFood();

    private long id = 0;//菜品ID
    private String categary = "";//菜品分类ID
    private String code = "";//菜品编码
    private String enname = "";//菜品英文名称
    private long hotelinfoId = 0;//酒店信息ID
    private String intro = "";//菜品简介
    private String introimg = "";//菜品展示图片，多张
    private String name = "";//菜品名称
    private float price = 0;//菜品售价
    private String spell = "";//菜品名称拼音
    private String unit = "";//菜品单位
    private float vipprice = 0;//菜品会员价
    private int outage = 0;//缺货 1为是，0为否
    private String spicy = "";//菜品辣度
    private int weigh = 0;//菜品权重
    private boolean recommend = false;//是否推荐 true为推荐，false是不推荐
    private boolean ranking = false;//是否排序 true为排序，false为不排序
    private int season = 0;/*季节 四个季节
	                            1春季，2夏季，3秋季，4冬季*/
    private boolean foodpro = false;//菜品估清
    private long lastedittime = 0;//同步时间
    private int maxcount = 0;//日最大销售量
    private int commission = 0;//销售提成
    private int type = 0;//1时菜 0非时菜 0为非时菜
    private float rate = 0;//菜品折扣率
    private float comvalue = 0;//折扣价
    private String recomtype = "";//非时菜推荐类型 多个用，分开
    private long foodimgcode = 0;//菜品图片编码
    private String foodproperty = "";//菜品属性 属性之间用逗号分隔 --取值来源 多少人份1人份2人份3人份4人份...
    private long operationid = 0;//提交人
    private CloudFoodSpecification[] normsList;//菜品规格
    /**
     * Stored and serialized exactly as set, but getMethodList ignores this field and builds its
     * result from methodGroupList instead.
     */
    private CloudFoodPractice[] methodList;//菜品做法
    private int must = 0;/*是否是必点菜
     *0不是必点菜，1:必点菜
     */
    private int incept = 1;//是否接受用户备注0:不接收，1:接收，一直接收  2:按时间接收
    /**
     * Source of the practices returned by getMethodList; in JSON it uses the key
     * "methodCategoryList", not the field name.
     */
    private FoodPracticeCategory[] methodGroupList;
    /**
     * In JSON it uses the key "additionCategoryList", not the field name.
     */
    private FoodAdditionCategory[] additionGroupList;
    /**
     * This field and the next are written and read in versioned binary only when version is above
     * 88.
     */
    private String salablePeriodDay = "";
    private String salablePeriodTime = "";
    /**
     * This field and the next two are carried in versioned binary only when version is above
     * DataVersion.VERSION_CHECK_23700.
     */
    private int mustFoodType;
    private int mustFoodNum;
    private int inceptStep;//备注数量间隔
    /**
     * Has no initializer, unlike the other string fields, so it is null until it is set or read.
     */
    private String secondaryCategoryCode;//二次菜品分类，默认为空
    /**
     * Travels with secondaryCategoryCode in versioned binary only when version is 24200 or higher.
     */
    private int allFoodSort;//全部菜品排序

    public int getMustFoodType() {
        return mustFoodType;
    }

    public void setMustFoodType(int mustFoodType) {
        this.mustFoodType = mustFoodType;
    }

    public int getMustFoodNum() {
        return mustFoodNum;
    }

    public void setMustFoodNum(int mustFoodNum) {
        this.mustFoodNum = mustFoodNum;
    }

    public int getInceptStep() {
        return inceptStep;
    }

    public void setInceptStep(int inceptStep) {
        this.inceptStep = inceptStep;
    }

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
     * Gives a new instance with all default field values; deserialization fills it through the
     * read methods.
     */
    @Override
    public CloudFood newObject() {
        return new CloudFood();
    }

    /**
     * Creates an empty array of the requested length for array reads of this type.
     */
    @Override
    public CloudFood[] newArray(int size) {
        return new CloudFood[size];
    }

    /**
     * Writes every field with no version gating, including the groups the versioned writer adds
     * later. The order must match read(DataInput) exactly, since the stream has no field names.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeUTF(categary);
            output.writeUTF(code);
            output.writeUTF(enname);
            output.writeLong(hotelinfoId);
            output.writeUTF(intro);
            output.writeUTF(introimg);
            output.writeUTF(name);
            output.writeFloat(price);
            output.writeUTF(spell);
            output.writeUTF(unit);
            output.writeFloat(vipprice);
            output.writeInt(outage);
            output.writeUTF(spicy);
            output.writeInt(weigh);
            output.writeBoolean(recommend);
            output.writeBoolean(ranking);
            output.writeInt(season);
            output.writeBoolean(foodpro);
            output.writeLong(lastedittime);
            output.writeInt(maxcount);
            output.writeInt(commission);
            output.writeInt(type);
            output.writeFloat(rate);
            output.writeFloat(comvalue);
            output.writeUTF(recomtype);
            output.writeLong(foodimgcode);
            output.writeUTF(foodproperty);
            output.writeLong(operationid);
            // Nested arrays go through the Saveable helper without a version, matching the plain
            // readArray calls in read(DataInput).
            writeSaveableArray(output, normsList);
            writeSaveableArray(output, methodList);
            output.writeInt(must);
            output.writeInt(incept);
            writeSaveableArray(output, methodGroupList);
            writeSaveableArray(output, additionGroupList);
            output.writeUTF(salablePeriodDay);
            output.writeUTF(salablePeriodTime);
            output.writeInt(mustFoodType);
            output.writeInt(mustFoodNum);
            output.writeInt(inceptStep);
            output.writeUTF(secondaryCategoryCode);
            output.writeInt(allFoodSort);
            // True only when every field, including the nested arrays, was written without an
            // exception.
            return true;
        } catch (Throwable e) {
            // Bytes written before the failure stay in output; nothing is rolled back, so the
            // caller gets false and a partial record.
            return false;
        }
    }

    /**
     * Writes the same leading block as write(DataOutput), then adds each later group only above
     * its threshold. For example, version 89 adds must and incept, both group arrays and the
     * salable period strings, but not secondaryCategoryCode or allFoodSort, since 89 is not above
     * 24199.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeUTF(categary);
            output.writeUTF(code);
            output.writeUTF(enname);
            output.writeLong(hotelinfoId);
            output.writeUTF(intro);
            output.writeUTF(introimg);
            output.writeUTF(name);
            output.writeFloat(price);
            output.writeUTF(spell);
            output.writeUTF(unit);
            output.writeFloat(vipprice);
            output.writeInt(outage);
            output.writeUTF(spicy);
            output.writeInt(weigh);
            output.writeBoolean(recommend);
            output.writeBoolean(ranking);
            output.writeInt(season);
            output.writeBoolean(foodpro);
            output.writeLong(lastedittime);
            output.writeInt(maxcount);
            output.writeInt(commission);
            output.writeInt(type);
            output.writeFloat(rate);
            output.writeFloat(comvalue);
            output.writeUTF(recomtype);
            output.writeLong(foodimgcode);
            output.writeUTF(foodproperty);
            output.writeLong(operationid);
            // The version is passed on so the nested types can apply their own gates; read(input,
            // version) passes the same value to their readArray.
            writeSaveableArray(output, normsList,version);
            writeSaveableArray(output, methodList,version);
            // Versions 76 and up; a reader at 75 or below must not expect these two ints.
            if (version>75){
                output.writeInt(must);
                output.writeInt(incept);
            }
            // Versions 80 and up carry the two grouped arrays that getMethodList and the addition
            // groups rely on.
            if (version>79){
                writeSaveableArray(output, methodGroupList, version);
                writeSaveableArray(output, additionGroupList, version);
            }

            // Versions 89 and up carry the salable day and time strings.
            if (version>88){
                output.writeUTF(salablePeriodDay);
                output.writeUTF(salablePeriodTime);
            }

            // Unlike the other gates, this threshold is a DataVersion constant rather than a
            // literal; reader and writer both compare against it the same way.
            if (version > DataVersion.VERSION_CHECK_23700) {
                output.writeInt(mustFoodType);
                output.writeInt(mustFoodNum);
                output.writeInt(inceptStep);
            }
            // Versions 24200 and up; 24199 itself is excluded.
            if (version >24199) {
                output.writeUTF(secondaryCategoryCode);
                output.writeInt(allFoodSort);
            }
            // Reaching here means every group allowed by this version was written.
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads every field in exactly the order write(DataOutput) writes them. If an exception stops
     * the read, fields assigned so far keep their new values and false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            categary = input.readUTF();
            code = input.readUTF();
            enname = input.readUTF();
            hotelinfoId = input.readLong();
            intro = input.readUTF();
            introimg = input.readUTF();
            name = input.readUTF();
            price = input.readFloat();
            spell = input.readUTF();
            unit = input.readUTF();
            vipprice = input.readFloat();
            outage = input.readInt();
            spicy = input.readUTF();
            weigh = input.readInt();
            recommend = input.readBoolean();
            ranking = input.readBoolean();
            season = input.readInt();
            foodpro = input.readBoolean();
            lastedittime = input.readLong();
            maxcount = input.readInt();
            commission = input.readInt();
            type = input.readInt();
            rate = input.readFloat();
            comvalue = input.readFloat();
            recomtype = input.readUTF();
            foodimgcode = input.readLong();
            foodproperty = input.readUTF();
            operationid = input.readLong();
            // The nested arrays are read through their own READER instances, with no version,
            // matching write(DataOutput).
            normsList = CloudFoodSpecification.READER.readArray(input);
            methodList = CloudFoodPractice.READER.readArray(input);
            // Read unconditionally here, unlike the versioned reader, so this stream must come
            // from the unversioned writer.
            must = input.readInt();
            incept = input.readInt();
            methodGroupList = FoodPracticeCategory.READER.readArray(input);
            additionGroupList = FoodAdditionCategory.READER.readArray(input);
            salablePeriodDay = input.readUTF();
            salablePeriodTime = input.readUTF();
            mustFoodType = input.readInt();
            mustFoodNum = input.readInt();
            inceptStep = input.readInt();
            secondaryCategoryCode = input.readUTF();
            allFoodSort = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirrors write(output, version) group by group. A group skipped for a low version is not
     * reset, so the field keeps whatever value the object already held. Reusing one object for
     * several reads can therefore keep values from an earlier record.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            categary = input.readUTF();
            code = input.readUTF();
            enname = input.readUTF();
            hotelinfoId = input.readLong();
            intro = input.readUTF();
            introimg = input.readUTF();
            name = input.readUTF();
            price = input.readFloat();
            spell = input.readUTF();
            unit = input.readUTF();
            vipprice = input.readFloat();
            outage = input.readInt();
            spicy = input.readUTF();
            weigh = input.readInt();
            recommend = input.readBoolean();
            ranking = input.readBoolean();
            season = input.readInt();
            foodpro = input.readBoolean();
            lastedittime = input.readLong();
            maxcount = input.readInt();
            commission = input.readInt();
            type = input.readInt();
            rate = input.readFloat();
            comvalue = input.readFloat();
            recomtype = input.readUTF();
            foodimgcode = input.readLong();
            foodproperty = input.readUTF();
            operationid = input.readLong();
            // The version is handed to the nested readers so that they gate their own fields in
            // the same way.
            normsList = CloudFoodSpecification.READER.readArray(input,version);
            methodList = CloudFoodPractice.READER.readArray(input,version);
            
            // For example, at version 75 this block is skipped, so a fresh object keeps must at 0
            // and incept at 1.
            if (version>75){
                must = input.readInt();
                incept = input.readInt();
            }
            // Skipped at 79 and below, which leaves methodGroupList as it was, null on a fresh
            // object, so getMethodList would then return null.
            if (version>79){
                methodGroupList = FoodPracticeCategory.READER.readArray(input, version);
                additionGroupList = FoodAdditionCategory.READER.readArray(input, version);
            }
            // Read only for versions 89 and up, matching the writer.
            if (version>88){
                salablePeriodDay = input.readUTF();
                salablePeriodTime = input.readUTF();
            }

            // Must use the same constant and the same comparison as the writer, or the three ints
            // are misread.
            if (version > DataVersion.VERSION_CHECK_23700) {
                mustFoodType = input.readInt();
                mustFoodNum = input.readInt();
                inceptStep = input.readInt();
            }
            // Versions 24200 and up; older streams leave secondaryCategoryCode null on a fresh
            // object.
            if (version >24199) {
                secondaryCategoryCode = input.readUTF();
                allFoodSort = input.readInt();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fills the fields from JSON keys that match the field names, except the two group arrays.
     * Returns the same object on success and null if any read throws; fields read before the
     * failure keep their new values.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            categary = object.readUTF("categary");
            code = object.readUTF("code");
            enname = object.readUTF("enname");
            hotelinfoId = object.readLong("hotelinfoId");
            intro = object.readUTF("intro");
            introimg = object.readUTF("introimg");
            name = object.readUTF("name");
            price = object.readFloat("price");
            spell = object.readUTF("spell");
            unit = object.readUTF("unit");
            vipprice = object.readFloat("vipprice");
            outage = object.readInt("outage");
            spicy = object.readUTF("spicy");
            weigh = object.readInt("weigh");
            recommend = object.readBoolean("recommend");
            ranking = object.readBoolean("ranking");
            season = object.readInt("season");
            foodpro = object.readBoolean("foodpro");
            lastedittime = object.readLong("lastedittime");
            maxcount = object.readInt("maxcount");
            commission = object.readInt("commission");
            type = object.readInt("type");
            rate = object.readFloat("rate");
            comvalue = object.readFloat("comvalue");
            recomtype = object.readUTF("recomtype");
            foodimgcode = object.readLong("foodimgcode");
            foodproperty = object.readUTF("foodproperty");
            operationid = object.readLong("operationid");
            normsList = object.readSaveableArray("normsList", CloudFoodSpecification.READER);
            methodList = object.readSaveableArray("methodList", CloudFoodPractice.READER);
            must = object.readInt("must");
            // Reads the key twice and keeps it only when it is above 1, so 2 stays 2, while 0 or 1
            // both become 1.
            incept = object.readInt("incept")>1?object.readInt("incept"):1;
            // The JSON key differs from the field name, as does the next line's; write(JsonObject)
            // uses the same two keys.
            methodGroupList = object.readSaveableArray("methodCategoryList", FoodPracticeCategory.READER);
            additionGroupList = object.readSaveableArray("additionCategoryList", FoodAdditionCategory.READER);
            salablePeriodDay = object.readUTF("salablePeriodDay");
            salablePeriodTime = object.readUTF("salablePeriodTime");
            mustFoodType = object.readInt("mustFoodType");
            mustFoodNum = object.readInt("mustFoodNum");
            inceptStep = object.readInt("inceptStep");
            secondaryCategoryCode = object.readUTF("secondaryCategoryCode");
            allFoodSort = object.readInt("allFoodSort");

            // Returning the input object signals success to the caller; null signals failure.
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Puts every field under the keys read(JsonObject) expects, with arrays passed to put
     * directly. incept is written as is, so a stored 0 comes back as 1 after a JSON round trip.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", id);
            object.put("categary", categary);
            object.put("code", code);
            object.put("enname", enname);
            object.put("hotelinfoId", hotelinfoId);
            object.put("intro", intro);
            object.put("introimg", introimg);
            object.put("name", name);
            object.put("price", price);
            object.put("spell", spell);
            object.put("unit", unit);
            object.put("vipprice", vipprice);
            object.put("outage", outage);
            object.put("spicy", spicy);
            object.put("weigh", weigh);
            object.put("recommend", recommend);
            object.put("ranking", ranking);
            object.put("season", season);
            object.put("foodpro", foodpro);
            object.put("lastedittime", lastedittime);
            object.put("maxcount", maxcount);
            object.put("commission", commission);
            object.put("type", type);
            object.put("rate", rate);
            object.put("comvalue", comvalue);
            object.put("recomtype", recomtype);
            object.put("foodimgcode", foodimgcode);
            object.put("foodproperty", foodproperty);
            object.put("operationid", operationid);
            object.put("normsList", normsList);
            object.put("methodList", methodList);
            object.put("must", must);
            object.put("incept", incept);
            // Written under "methodCategoryList" and, on the next line, "additionCategoryList",
            // matching the reader rather than the field names.
            object.put("methodCategoryList", methodGroupList);
            object.put("additionCategoryList", additionGroupList);
            object.put("salablePeriodDay", salablePeriodDay);
            object.put("salablePeriodTime", salablePeriodTime);
            object.put("mustFoodType", mustFoodType);
            object.put("mustFoodNum", mustFoodNum);
            object.put("inceptStep", inceptStep);
            object.put("secondaryCategoryCode", secondaryCategoryCode);
            object.put("allFoodSort", allFoodSort);
            // Returns the same object it was given, now holding the dish's fields.
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategary() {
        return categary;
    }

    public void setCategary(String categary) {
        this.categary = categary;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public long getHotelinfoId() {
        return hotelinfoId;
    }

    public void setHotelinfoId(long hotelinfoId) {
        this.hotelinfoId = hotelinfoId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntroimg() {
        return introimg;
    }

    public void setIntroimg(String introimg) {
        this.introimg = introimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getVipprice() {
        return vipprice;
    }

    public void setVipprice(float vipprice) {
        this.vipprice = vipprice;
    }

    public int getOutage() {
        return outage;
    }

    public void setOutage(int outage) {
        this.outage = outage;
    }

    public String getSpicy() {
        return spicy;
    }

    public void setSpicy(String spicy) {
        this.spicy = spicy;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isRanking() {
        return ranking;
    }

    public void setRanking(boolean ranking) {
        this.ranking = ranking;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public boolean isFoodpro() {
        return foodpro;
    }

    public void setFoodpro(boolean foodpro) {
        this.foodpro = foodpro;
    }

    public long getLastedittime() {
        return lastedittime;
    }

    public void setLastedittime(long lastedittime) {
        this.lastedittime = lastedittime;
    }

    public int getMaxcount() {
        return maxcount;
    }

    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getComvalue() {
        return comvalue;
    }

    public void setComvalue(float comvalue) {
        this.comvalue = comvalue;
    }

    public String getRecomtype() {
        return recomtype;
    }

    public void setRecomtype(String recomtype) {
        this.recomtype = recomtype;
    }

    public long getFoodimgcode() {
        return foodimgcode;
    }

    public void setFoodimgcode(long foodimgcode) {
        this.foodimgcode = foodimgcode;
    }

    public String getFoodproperty() {
        return foodproperty;
    }

    public void setFoodproperty(String foodproperty) {
        this.foodproperty = foodproperty;
    }

    public long getOperationid() {
        return operationid;
    }

    public void setOperationid(long operationid) {
        this.operationid = operationid;
    }

    public CloudFoodSpecification[] getNormsList() {
        return normsList;
    }

    public void setNormsList(CloudFoodSpecification[] normsList) {
        this.normsList = normsList;
    }

    /**
     * Builds a new array from methodGroupList rather than returning the methodList field. Each
     * non-null practice is first stamped with its category's index, id, name and multi-select
     * flag, and the lists are then joined in category order. For example, categories holding 2 and
     * 3 practices give an array of 5.
     */
    public CloudFoodPractice[] getMethodList() {
        // Without groups the result is null even when methodList was set or read.
        if (methodGroupList != null) {
            ArrayList<CloudFoodPractice> practiceList = new ArrayList<>(4);
            for (int i = 0; i < methodGroupList.length; i++) {
                FoodPracticeCategory category = methodGroupList[i];
                if (category != null) {
                    CloudFoodPractice[] childPracticeList = category.getMethodList();
                    if (childPracticeList != null) {
                        for (int j = 0; j < childPracticeList.length; j++) {
                            CloudFoodPractice childPractice = childPracticeList[j];
                            if (childPractice != null) {
                                // Sets values on the practice objects that the category returns,
                                // so those same objects carry the category data afterwards.
                                childPractice.setPracticeCategorySort(category.getIndex());
                                childPractice.setPracticeCategoryId(category.getId());
                                childPractice.setPracticeCategoryName(category.getCategoryName());
                                // Multi-select is true only when the category reports 2; any other
                                // value gives false.
                                childPractice.setMultiSelect(category.getMultiSelect() == 2);
                            }
                        }
                        // Adds the whole child array, so any null entries skipped above still
                        // appear in the result.
                        practiceList.addAll(Arrays.asList(childPracticeList));
                    }
                }
            }
            // Empty when every category is null or has no practices.
            return practiceList.toArray(new CloudFoodPractice[practiceList.size()]);
        }
        return null;
    }

    public void setMethodList(CloudFoodPractice[] methodList) {
        this.methodList = methodList;
    }

    public int getMust() {
        return must;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public int getIncept() {
        return incept;
    }

    public void setIncept(int incept) {
        this.incept = incept;
    }

    public FoodPracticeCategory[] getMethodGroupList() {
        return methodGroupList;
    }

    public void setMethodGroupList(FoodPracticeCategory[] methodGroupList) {
        this.methodGroupList = methodGroupList;
    }

    public FoodAdditionCategory[] getAdditionGroupList() {
        return additionGroupList;
    }

    public void setAdditionGroupList(FoodAdditionCategory[] additionGroupList) {
        this.additionGroupList = additionGroupList;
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
