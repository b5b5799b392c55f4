/*
 * Holds one dish record and moves it between memory, a positional binary stream and a keyed JSON
 * object. The binary writer and reader pairs must keep the same field order, because nothing in
 * the stream marks where a field starts. The versioned pair leaves out must and incept up to
 * version 75, and the two group arrays up to version 79. getMethodList does not return the stored
 * methodList; it builds a flat list from methodGroupList and stamps each practice with its group's
 * details. Each serializer catches any Throwable and reports failure as false or null instead of
 * throwing.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudMeiTuanOutFood extends Saveable<CloudMeiTuanOutFood>{
	/**
	 * Shared instance that serves as a factory through newObject and newArray; the READER of each
	 * nested type is used the same way to rebuild arrays in the read methods.
	 */
	public static final CloudMeiTuanOutFood READER = new CloudMeiTuanOutFood();
	private long id = 0;
	private String categary = "";
	private String code = "";
	private String enname = "";
	private long hotelinfoId = 0;
	private String intro = "";
	private String introimg = "";
	private String name = "";
	private float price = 0;
	private String spell = "";
	private String unit = "";
	private float vipprice = 0;
	private int outage = 0;
	private String spicy = "";
	private int weigh = 0;
	private boolean recommend = false;
	private boolean ranking = false;
	private int season = 0;
	private boolean foodpro = false;
	private long lastedittime = 0;
	private int maxcount = 0;
	private int commission = 0;
	private int type = 0;
	private float rate = 0;
	private float comvalue = 0;
	private String recomtype = "";
	private long foodimgcode = 0;
	private String foodproperty = "";
	private long operationid = 0; //操作人id
	/**
	 * Unlike the scalar fields this has no default, so on a fresh object it stays null until a
	 * read or setter assigns it.
	 */
	private CloudFoodSpecification[] normsList;
	/**
	 * The write methods serialize this field, but getMethodList never reads it.
	 */
	private CloudFoodPractice[] methodList;
	private int must = 0; // 0: 非必点菜   1：必点菜
	/**
	 * JSON read raises any value of 1 or below to 1, so after a JSON load this is at least 1.
	 */
	private int incept = 1;	//是否收起
	private FoodPracticeCategory[] methodGroupList; // 做法分组信息
	private FoodAdditionCategory[] additionGroupList; // 加料分组信息

	public CloudMeiTuanOutFood() {
	}

	/**
	 * Returns a fresh instance with all defaults, so a generic reader can fill in one element.
	 */
	@Override
	public CloudMeiTuanOutFood newObject() {
		return new CloudMeiTuanOutFood();
	}

	/**
	 * Lets generic array code size a typed array of this class before it fills the elements.
	 */
	@Override
	public CloudMeiTuanOutFood[] newArray(int size) {
		return new CloudMeiTuanOutFood[size];
	}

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
			// Arrays go through the Saveable helper. The read side must use readArray on the
			// READER of the same element type, in the same position.
			writeSaveableArray(output, normsList);
			writeSaveableArray(output, methodList);
			output.writeInt(must);
			output.writeInt(incept);

			writeSaveableArray(output, methodGroupList);
			writeSaveableArray(output, additionGroupList);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int ver) {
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
			// ver is passed down so that each nested element applies its own version rules too.
			writeSaveableArray(output, normsList, ver);
			writeSaveableArray(output, methodList, ver);
			// Only versions 76 and up carry must and incept. For example, ver 75 stops after
			// methodList, while ver 76 adds these two ints.
			if (ver > 75) {
				output.writeInt(must);
				output.writeInt(incept);
			}

			// Only version 80 and up carry the group arrays, so versions 76 to 79 write must and
			// incept but no groups.
			if (ver > 79) {
				writeSaveableArray(output, methodGroupList, ver);
				writeSaveableArray(output, additionGroupList, ver);
			}

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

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
			normsList = CloudFoodSpecification.READER.readArray(input);
			methodList = CloudFoodPractice.READER.readArray(input);
			must = input.readInt();
			incept = input.readInt();

			methodGroupList = FoodPracticeCategory.READER.readArray(input);
			additionGroupList = FoodAdditionCategory.READER.readArray(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int ver) {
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
			normsList = CloudFoodSpecification.READER.readArray(input, ver);
			methodList = CloudFoodPractice.READER.readArray(input, ver);

			// For ver 75 or below, must and incept are not read and keep their current values,
			// which are 0 and 1 on a fresh object.
			if (ver > 75) {
				must = input.readInt();
				incept = input.readInt();
			}

			// For ver 79 or below, both group arrays keep their current values, which are null on
			// a fresh object, so getMethodList then returns null.
			if (ver > 79) {
				methodGroupList = FoodPracticeCategory.READER.readArray(input, ver);
				additionGroupList = FoodAdditionCategory.READER.readArray(input, ver);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject map) {
		try {
			id = map.readLong("id");
			categary = map.readUTF("categary");
			code = map.readUTF("code");
			enname = map.readUTF("enname");
			hotelinfoId = map.readLong("hotelinfoId");
			intro = map.readUTF("intro");
			introimg = map.readUTF("introimg");
			name = map.readUTF("name");
			price = map.readFloat("price");
			spell = map.readUTF("spell");
			unit = map.readUTF("unit");
			vipprice = map.readFloat("vipprice");
			outage = map.readInt("outage");
			spicy = map.readUTF("spicy");
			weigh = map.readInt("weigh");
			recommend = map.readBoolean("recommend");
			ranking = map.readBoolean("ranking");
			season = map.readInt("season");
			foodpro = map.readBoolean("foodpro");
			lastedittime = map.readLong("lastedittime");
			maxcount = map.readInt("maxcount");
			commission = map.readInt("commission");
			type = map.readInt("type");
			rate = map.readFloat("rate");
			comvalue = map.readFloat("comvalue");
			recomtype = map.readUTF("recomtype");
			foodimgcode = map.readLong("foodimgcode");
			foodproperty = map.readUTF("foodproperty");
			operationid = map.readLong("operationid");
			normsList = map.readSaveableArray("normsList", CloudFoodSpecification.READER);
			methodList = map.readSaveableArray("methodList", CloudFoodPractice.READER);
			must = map.readInt("must");
			// Keeps the stored value only when it exceeds 1, otherwise it uses 1. For example, 0
			// becomes 1, 1 stays 1 and 3 stays 3.
			incept = map.readInt("incept") > 1 ? map.readInt("incept") : 1;
			// The JSON keys differ from the field names: methodCategoryList and
			// additionCategoryList feed the two group fields. write(JsonObject) uses the same
			// keys, so a JSON round trip lines up.
			methodGroupList = map.readSaveableArray("methodCategoryList", FoodPracticeCategory.READER);
			additionGroupList = map.readSaveableArray("additionCategoryList", FoodAdditionCategory.READER);

			return map;
		} catch (Throwable e) {
			return null;
		}

	}

	/**
	 * Puts every field under the same keys read(JsonObject) expects, including the renamed group
	 * keys. It returns the map, or null if any put throws.
	 */
	@Override

	public JsonObject write(JsonObject map) {
		try {
			map.put("id", id);
			map.put("categary", categary);
			map.put("code", code);
			map.put("enname", enname);
			map.put("hotelinfoId", hotelinfoId);
			map.put("intro", intro);
			map.put("introimg", introimg);
			map.put("name", name);
			map.put("price", price);
			map.put("spell", spell);
			map.put("unit", unit);
			map.put("vipprice", vipprice);
			map.put("outage", outage);
			map.put("spicy", spicy);
			map.put("weigh", weigh);
			map.put("recommend", recommend);
			map.put("ranking", ranking);
			map.put("season", season);
			map.put("foodpro", foodpro);
			map.put("lastedittime", lastedittime);
			map.put("maxcount", maxcount);
			map.put("commission", commission);
			map.put("type", type);
			map.put("rate", rate);
			map.put("comvalue", comvalue);
			map.put("recomtype", recomtype);
			map.put("foodimgcode", foodimgcode);
			map.put("foodproperty", foodproperty);
			map.put("operationid", operationid);
			map.put("normsList", normsList);
			map.put("methodList", methodList);
			map.put("must", must);
			map.put("incept", incept);

			map.put("methodCategoryList", methodGroupList);
			map.put("additionCategoryList", additionGroupList);
			return map;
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
	 * Returns null when methodGroupList is null. Otherwise it flattens every group's practices, in
	 * group order, into a new array. Null groups and groups with no practices are skipped, but
	 * null entries inside a group's array are kept. For example, groups [A:(p1,p2), null, C:(p3)]
	 * give [p1,p2,p3]. An empty group array gives an empty array, not null.
	 */
	public CloudFoodPractice[] getMethodList() {
		if (methodGroupList != null) {
			ArrayList<CloudFoodPractice> list = new ArrayList<CloudFoodPractice>(4);

			for (int g = 0; g < methodGroupList.length; g++) {
				FoodPracticeCategory category = methodGroupList[g];
				CloudFoodPractice[] methods = category == null ? null : category.getMethodList();

				if (methods != null) {
					for (int m = 0; m < methods.length; ++m) {
						CloudFoodPractice method = methods[m];
						if (method != null) {
							// These setters change the practice objects held by the categories, so
							// the stamped values also show through methodGroupList. multiSelect
							// becomes true only when the group's getMultiSelect() returns exactly
							// 2.
							method.setPracticeCategorySort(category.getIndex());
							method.setPracticeCategoryId(category.getId());
							method.setPracticeCategoryName(category.getCategoryName());
							method.setMultiSelect(category.getMultiSelect() == 2);
						}
					}
					// The group's whole array is appended, so any null entries it contains are
					// appended as well.
					list.addAll(Arrays.asList(methods));
				}
			}
			return list.toArray(new CloudFoodPractice[list.size()]);
		}

		return null;
	}

	/**
	 * The value stored here is what the write methods serialize; getMethodList builds its result
	 * from methodGroupList instead.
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
