/*
 * Models a dish record with prices, flags, ratings and nested specification, practice and category
 * arrays, and converts it to and from binary streams and JSON. The binary writers and readers walk
 * one fixed field sequence. The versioned pair adds must and incept only above version 75 and the
 * two category arrays only above version 79, so writer and reader must agree on the version. The
 * JSON form stores the category arrays under renamed keys and forces incept to at least 1 on read.
 * getMethodList does not return the stored practice array: it rebuilds one from the practice
 * categories and stamps category data onto each practice.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 饿了么菜品
 */
public class CloudELeMaOutFood extends Saveable<CloudELeMaOutFood> {

    /**
     * Shared default instance whose read methods and array helpers other code calls, as this class
     * does with the READER of each nested type.
     */
    public final static CloudELeMaOutFood READER = new CloudELeMaOutFood();

    private long id = 0;

    //菜品所属类型
    private String categary = "";

    private String code = "";

    //菜品英文名
    private String enname = "";

    /**
     * 酒店Id
     */
    private long hotelinfoId = 0;

    /**
     * 菜品简介
     */
    private String intro = "";

    /**
     * 菜品简介图片
     */
    private String introimg = "";

    /**
     * 菜品名称
     */
    private String name = "";

    /**
     * 菜品原价
     */
    private float price = 0f;

    /**
     * 名称全拼
     */
    private String spell = "";

    /**
     * 菜品描述单位
     */
    private String unit = "";

    /**
     * 菜品会员价
     */
    private float vipprice = 0f;

    /**
     * 是否沽清,0:否,1:是
     */
    private int outage = 0;

    /**
     * 菜品属性辣度信息
     */
    private String spicy = "";

    /**
     * 排序
     */
    private int weigh = 0;

    /**
     * 是否推荐
     */
    private boolean recommend = false;

    /**
     * 是否上榜
     */
    private boolean ranking = false;

    /**
     * 是否季节限定，0:否，1:是
     */
    private int season = 0;

    /**
     * 是否增值
     */
    private boolean foodpro = false;

    /**
     * 最后编辑时间
     */
    private long lastedittime = 0;

    /**
     * 菜品最大点单数
     */
    private int maxcount = 0;

    private int commission = 0;

    /**
     * 菜品标识，0: 无,1:热门,2:招牌
     */
    private int type = 0;

    /**
     * 评分
     */
    private float rate = 0f;

    /**
     * 好评率
     */
    private float comvalue = 0f;

    private String recomtype = "";

    /**
     * 图片id
     */
    private long foodimgcode = 0;

    /**
     * 菜品属性
     */
    private String foodproperty = "";

    /**
     * 铺货id
     */
    private long operationid = 0;

    /**
     * Specification entries, serialized as a Saveable array, read back through
     * CloudFoodSpecification.READER and stored in JSON under the key normsList.
     */
    private CloudFoodSpecification[] normsList;

    /**
     * 口味，做法
     */
    private CloudFoodPractice[] methodList;

    /**
     * 是否必点，0:选点，1：必点
     */
    private int must = 0;

    /**
     * 是否为套餐菜品 0：否，1：是
     */
    private int incept = 1;

    /*--------------------收银端特殊需求开始-------------------------*/

  //菜品做法分类
  private FoodPracticeCategory[] methodGroupList;

  //菜品加料分类
  private FoodAdditionCategory[] additionGroupList;

  /*--------------------收银端特殊需求结束-------------------------*/

    @Override
    public CloudELeMaOutFood newObject() {
        return new CloudELeMaOutFood();
    }

    @Override
    public CloudELeMaOutFood[] newArray(int size) {
        return new CloudELeMaOutFood[size];
    }

    /**
     * Writes the full record with no version check: every field, including must, incept and both
     * category arrays, in the same field sequence the versioned writer uses above version 79. Pair
     * it with the unversioned read.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            // From here on, field order is the stream layout shared with read(DataInput), so
            // inserting a field means changing both methods at the same position.
            out.writeLong(id);
            out.writeUTF(categary);
            out.writeUTF(code);
            out.writeUTF(enname);
            out.writeLong(hotelinfoId);
            out.writeUTF(intro);
            out.writeUTF(introimg);
            out.writeUTF(name);
            out.writeFloat(price);
            out.writeUTF(spell);
            out.writeUTF(unit);
            out.writeFloat(vipprice);
            out.writeInt(outage);
            out.writeUTF(spicy);
            out.writeInt(weigh);
            out.writeBoolean(recommend);
            out.writeBoolean(ranking);
            out.writeInt(season);
            out.writeBoolean(foodpro);
            out.writeLong(lastedittime);
            out.writeInt(maxcount);
            out.writeInt(commission);
            out.writeInt(type);
            out.writeFloat(rate);
            out.writeFloat(comvalue);
            out.writeUTF(recomtype);
            out.writeLong(foodimgcode);
            out.writeUTF(foodproperty);
            out.writeLong(operationid);
            // Nested arrays go through the inherited writeSaveableArray helper. The readers
            // rebuild them at this same position using each element type's READER.
            writeSaveableArray(out, normsList);
            writeSaveableArray(out, methodList);
            out.writeInt(must);
            // must and incept are written unconditionally here, unlike in the versioned writer. On
            // any failure this method returns false and the stream may hold a partial record.
            out.writeInt(incept);
          writeSaveableArray(out, methodGroupList);
          writeSaveableArray(out, additionGroupList);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Writes for a given format version. The fields common to every version come first, the
     * version-gated blocks are appended after them, and the nested arrays receive the same
     * version.
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeLong(id);
            out.writeUTF(categary);
            out.writeUTF(code);
            out.writeUTF(enname);
            out.writeLong(hotelinfoId);
            out.writeUTF(intro);
            out.writeUTF(introimg);
            out.writeUTF(name);
            out.writeFloat(price);
            out.writeUTF(spell);
            out.writeUTF(unit);
            out.writeFloat(vipprice);
            out.writeInt(outage);
            out.writeUTF(spicy);
            out.writeInt(weigh);
            out.writeBoolean(recommend);
            out.writeBoolean(ranking);
            out.writeInt(season);
            out.writeBoolean(foodpro);
            out.writeLong(lastedittime);
            out.writeInt(maxcount);
            out.writeInt(commission);
            out.writeInt(type);
            out.writeFloat(rate);
            out.writeFloat(comvalue);
            out.writeUTF(recomtype);
            out.writeLong(foodimgcode);
            out.writeUTF(foodproperty);
            out.writeLong(operationid);
            writeSaveableArray(out, normsList, ver);
            writeSaveableArray(out, methodList, ver);
            // Example: ver 76 writes must and incept but not the category arrays. ver 75 writes
            // neither, so the record ends after methodList.
            if(ver>75)
            {
                out.writeInt(must);
                out.writeInt(incept);
            }
            // The test is strictly greater than 79: ver 80 adds both category arrays, while ver 79
            // omits them.
            if(ver>79)
            {
              writeSaveableArray(out, methodGroupList, ver);
              writeSaveableArray(out, additionGroupList, ver);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the unversioned layout produced by write(DataOutput). It returns false on any failure,
     * and fields read before the failure stay updated.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readLong();
            categary = in.readUTF();
            code = in.readUTF();
            enname = in.readUTF();
            hotelinfoId = in.readLong();
            intro = in.readUTF();
            introimg = in.readUTF();
            name = in.readUTF();
            price = in.readFloat();
            spell = in.readUTF();
            unit = in.readUTF();
            vipprice = in.readFloat();
            outage = in.readInt();
            spicy = in.readUTF();
            weigh = in.readInt();
            recommend = in.readBoolean();
            ranking = in.readBoolean();
            season = in.readInt();
            foodpro = in.readBoolean();
            lastedittime = in.readLong();
            maxcount = in.readInt();
            commission = in.readInt();
            type = in.readInt();
            rate = in.readFloat();
            comvalue = in.readFloat();
            recomtype = in.readUTF();
            foodimgcode = in.readLong();
            foodproperty = in.readUTF();
            operationid = in.readLong();
            // Each nested array is read by its element type's READER, in the order write placed
            // them.
            normsList = CloudFoodSpecification.READER.readArray(in);
            methodList = CloudFoodPractice.READER.readArray(in);
            must = in.readInt();
            incept = in.readInt();
            methodGroupList = FoodPracticeCategory.READER.readArray(in);
            additionGroupList = FoodAdditionCategory.READER.readArray(in);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirror of the versioned writer. It must be given the version the data was written with;
     * otherwise it consumes too few or too many bytes for this record.
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            id = in.readLong();
            categary = in.readUTF();
            code = in.readUTF();
            enname = in.readUTF();
            hotelinfoId = in.readLong();
            intro = in.readUTF();
            introimg = in.readUTF();
            name = in.readUTF();
            price = in.readFloat();
            spell = in.readUTF();
            unit = in.readUTF();
            vipprice = in.readFloat();
            outage = in.readInt();
            spicy = in.readUTF();
            weigh = in.readInt();
            recommend = in.readBoolean();
            ranking = in.readBoolean();
            season = in.readInt();
            foodpro = in.readBoolean();
            lastedittime = in.readLong();
            maxcount = in.readInt();
            commission = in.readInt();
            type = in.readInt();
            rate = in.readFloat();
            comvalue = in.readFloat();
            recomtype = in.readUTF();
            foodimgcode = in.readLong();
            foodproperty = in.readUTF();
            operationid = in.readLong();
            // Unlike the gated fields below, the specification and practice arrays are read at
            // every version.
            normsList = CloudFoodSpecification.READER.readArray(in,ver);
            methodList = CloudFoodPractice.READER.readArray(in, ver);
            // When ver is 75 or lower, must and incept are not read and keep whatever this object
            // held before, which is 0 and 1 on a new instance.
            if(ver>75)
            {
                must = in.readInt();
                incept = in.readInt();
            }
            // At ver 79 or lower the two category arrays keep their prior values. On a new
            // instance they stay null, so getMethodList then returns null.
            if(ver>79)
            {
              methodGroupList = FoodPracticeCategory.READER.readArray(in,ver);
              additionGroupList = FoodAdditionCategory.READER.readArray(in,ver);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads each field from a key of the same name, except the two category arrays. Returns the
     * same JsonObject, or null if any read throws.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {

            id = json.readLong("id");
            categary = json.readUTF("categary");
            code = json.readUTF("code");
            enname = json.readUTF("enname");
            hotelinfoId = json.readLong("hotelinfoId");
            intro = json.readUTF("intro");

            introimg = json.readUTF("introimg");
            name = json.readUTF("name");
            price = json.readFloat("price");
            spell = json.readUTF("spell");

            unit = json.readUTF("unit");
            vipprice = json.readFloat("vipprice");
            outage = json.readInt("outage");
            spicy = json.readUTF("spicy");

            weigh = json.readInt("weigh");
            recommend = json.readBoolean("recommend");
            ranking = json.readBoolean("ranking");
            season = json.readInt("season");

            foodpro = json.readBoolean("foodpro");
            lastedittime = json.readLong("lastedittime");
            maxcount = json.readInt("maxcount");
            commission = json.readInt("commission");

            type = json.readInt("type");
            rate = json.readFloat("rate");
            comvalue = json.readFloat("comvalue");
            recomtype = json.readUTF("recomtype");

            foodimgcode = json.readLong("foodimgcode");
            foodproperty = json.readUTF("foodproperty");
            operationid = json.readLong("operationid");
            normsList = json.readSaveableArray("normsList", CloudFoodSpecification.READER);
            methodList = json.readSaveableArray("methodList", CloudFoodPractice.READER);
            must = json.readInt("must");
            // incept keeps the JSON value only when it is above 1; anything else becomes 1.
            // Example: 2 stays 2, while 0 or 1 both give 1, so an incept of 0 written by
            // write(JsonObject) reads back as 1.
            incept = json.readInt("incept")>1?json.readInt("incept"):1;
            // The category arrays use the keys methodCategoryList and additionCategoryList rather
            // than their field names, matching the keys write(JsonObject) uses.
            methodGroupList = json.readSaveableArray("methodCategoryList",FoodPracticeCategory.READER);
            additionGroupList = json.readSaveableArray("additionCategoryList",FoodAdditionCategory.READER);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Puts every field under its own name, and the two category arrays under the renamed keys that
     * read expects. Returns the given object, or null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("id", id);
            json.put("categary", categary);
            json.put("code", code);
            json.put("enname", enname);
            json.put("hotelinfoId", hotelinfoId);
            json.put("intro", intro);
            json.put("introimg", introimg);
            json.put("name", name);
            json.put("price", price);
            json.put("spell", spell);
            json.put("unit", unit);
            json.put("vipprice", vipprice);
            json.put("outage", outage);
            json.put("spicy", spicy);
            json.put("weigh", weigh);
            json.put("recommend", recommend);
            json.put("ranking", ranking);
            json.put("season", season);
            json.put("foodpro", foodpro);
            json.put("lastedittime", lastedittime);
            json.put("maxcount", maxcount);
            json.put("commission", commission);
            json.put("type", type);
            json.put("rate", rate);
            json.put("comvalue", comvalue);
            json.put("recomtype", recomtype);
            json.put("foodimgcode", foodimgcode);
            json.put("foodproperty", foodproperty);
            json.put("operationid", operationid);
            json.put("normsList", normsList);
            // This is the stored field, not the array getMethodList builds from the categories.
            json.put("methodList", methodList);
            json.put("must", must);
            json.put("incept", incept);
            json.put("methodCategoryList", methodGroupList);
            json.put("additionCategoryList", additionGroupList);
            return json;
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
     * 汇总各做法分类下的做法，并把分类信息写入每个做法
     */
    public CloudFoodPractice[] getMethodList() {
      // The stored methodList field is not consulted here. The result is rebuilt on every call
      // from methodGroupList, and it is null whenever that array is null, even if methodList has
      // been set.
      if(methodGroupList != null){
        // Collects practices in category order, then in array order. Example: categories holding 2
        // and 3 practices give a five-element array with the first category's practices first.
        ArrayList<CloudFoodPractice> methods = new ArrayList<>(4);
        for(int i = 0; i< methodGroupList.length;i++){
          FoodPracticeCategory practiceCategory = methodGroupList[i];
          // Null categories, and categories whose practice array is null, contribute nothing.
          if(practiceCategory != null){
            CloudFoodPractice[] practices = practiceCategory.getMethodList();
            if(practices != null){
              for(int j=0; j<practices.length;j++){
                CloudFoodPractice practice = practices[j];
                if(practice != null){
                  // Stamps the category's index, id and name onto the practice objects returned by
                  // the category, so each call writes these values onto them again.
                  practice.setPracticeCategorySort(practiceCategory.getIndex());
                  practice.setPracticeCategoryId(practiceCategory.getId());
                  practice.setPracticeCategoryName(practiceCategory.getCategoryName());
                  // multiSelect is true only when the category's value is exactly 2; any other
                  // value, such as 0 or 1, gives false.
                  practice.setMultiSelect(practiceCategory.getMultiSelect() == 2);
                }
              }
              // Arrays.asList adds the whole array, so null entries skipped above for tagging
              // still appear in the result.
              methods.addAll(Arrays.asList(practices));
            }
          }
        }
        // If no category contributes any practice, the result is an empty array rather than null.
        return  methods.toArray(new CloudFoodPractice[methods.size()]);
      }else{
        return null;
      }
    }

    /**
     * Sets only the field that the binary and JSON writers emit; getMethodList does not read it
     * back.
     */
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

  /**
   * Replacing this array changes what getMethodList returns, and setting it to null makes that
   * getter return null.
   */
  public void setMethodGroupList(FoodPracticeCategory[] methodGroupList) {
    this.methodGroupList = methodGroupList;
  }

  public FoodAdditionCategory[] getAdditionGroupList() {
    return additionGroupList;
  }

  public void setAdditionGroupList(FoodAdditionCategory[] additionGroupList) {
    this.additionGroupList = additionGroupList;
  }
}
