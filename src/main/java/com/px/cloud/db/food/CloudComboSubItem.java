/*
 * Holds one sub-item of a combo (the chosen dish, its combo price and original price, quantity,
 * selection flags and practice names) and converts it to and from a binary stream and a JSON
 * object. The binary write and read walk the fields in one fixed order, so that order is the
 * stream layout and the two methods must change together. The JSON methods use the field names as
 * keys. Each converter catches any Throwable and reports failure as false or null instead of
 * throwing.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudComboSubItem extends Saveable<CloudComboSubItem> {
	/**
	 * Shared instance with default values, so code that holds no object of this type can still
	 * call newObject, newArray or the read methods.
	 */
	public static final CloudComboSubItem READER = new CloudComboSubItem();
  private long id = 0L;
  private long foodid = 0L;   //菜品ID
  private long choosefoodid = 0L; //子菜品ID
  private String foodname = ""; //菜品名称
  private float comboprice = 0F;  //子菜品在套餐中的价格
  private float originalprice = 0F;    //子菜品原价
  private float count = 0F;    //菜品数量
  private String isnoselect = ""; //是否必选
  private String defaultfood = ""; //是否默认
  private String norms = "";//如果norms == "1" ,则本身就是规格  如果norms == "0",则本身不是规格
  /**
   * Stays null until set or read, and is passed as-is to IOTool.writeStringArray and to the JSON
   * writer.
   */
  private String[] practices;
  private float priceDiff = 0F;
	private int itemId = 0;
  /**
   * 创建一个新的实例对象
   * */
  public CloudComboSubItem newObject(){
    return new CloudComboSubItem();
  }
  /**
   * 创建一个新的数组
   * @param size 数组长度
   * */
  public CloudComboSubItem[] newArray(int size){
    return new CloudComboSubItem[size];
  }
  /**
   * Writes all thirteen fields in declaration order, which is the order read consumes them.
   * Returns false on any failure, and by then the stream may already hold part of the record.
   */
  public boolean write(final DataOutput out){
    try{
      out.writeLong(id);
      out.writeLong(foodid);
      out.writeLong(choosefoodid);
      out.writeUTF(foodname);
      out.writeFloat(comboprice);
      out.writeFloat(originalprice);
      out.writeFloat(count);
      out.writeUTF(isnoselect);
      out.writeUTF(defaultfood);
      out.writeUTF(norms);
      IOTool.writeStringArray(out, practices);
      out.writeFloat(priceDiff);
			out.writeInt(itemId);
      return true;
    }
    catch(Throwable e){
      return false;
    }
  }
  /**
   * Reads in exactly the order write emits, so one field out of place shifts every later field. On
   * failure it returns false; fields read before the failure keep their new values and later ones
   * keep their old values.
   */
  public boolean read(final DataInput in){
    try{
      id = in.readLong();
      foodid = in.readLong();
      choosefoodid = in.readLong();
      foodname = in.readUTF();
      comboprice = in.readFloat();
      originalprice = in.readFloat();
      count = in.readFloat();
      isnoselect = in.readUTF();
      defaultfood = in.readUTF();
      norms = in.readUTF();
      practices = IOTool.readStringArray(in);
      priceDiff = in.readFloat();
		  itemId = in.readInt();
      return true;
    }
    catch(Throwable e){
      return false;
    }
  }   
  /**
   * Fills each field from the key of the same name and returns the same JsonObject, or null if any
   * read throws. As with the binary read, fields assigned before a failure stay changed.
   */
  public JsonObject read(final JsonObject json){
    try{
      id = json.readLong("id");
      foodid = json.readLong("foodid");
      choosefoodid = json.readLong("choosefoodid");
      foodname = json.readUTF("foodname");
      comboprice = json.readFloat("comboprice");
      originalprice = json.readFloat("originalprice");
      count = json.readFloat("count");
      isnoselect = json.readUTF("isnoselect");
      defaultfood = json.readUTF("defaultfood");
      norms = json.readUTF("norms");
      practices = json.readStringArray("practices");
      priceDiff = json.readFloat("priceDiff");
		  itemId = json.readInt("itemId");
      return json;
    }
    catch(Throwable e){
      return null;
    }
  }
  /**
   * Puts every field under its own name and returns the given object, or null if any put throws.
   * The practices array is handed to put as it stands.
   */
  public JsonObject write(final JsonObject json){
    try{
      json.put("id",id);
      json.put("foodid",foodid);
      json.put("choosefoodid",choosefoodid);
      json.put("foodname",foodname);
      json.put("comboprice",comboprice);
      json.put("originalprice",originalprice);
      json.put("count",count);
      json.put("isnoselect",isnoselect);
      json.put("defaultfood",defaultfood);
      json.put("norms",norms);
      json.put("practices",practices);
		json.put("priceDiff",priceDiff);
		json.put("itemId",itemId);
      return json;
    }
    catch(Throwable e){
      return null;
    }
  }
  public long getId() {
    return id;
  }
  public void setId(long id) {
    this.id = id;
  }
  public long getFoodid() {
    return foodid;
  }
  public void setFoodid(long foodid) {
    this.foodid = foodid;
  }
  public long getChoosefoodid() {
    return choosefoodid;
  }
  public void setChoosefoodid(long choosefoodid) {
    this.choosefoodid = choosefoodid;
  }
  public String getFoodname() {
    return foodname;
  }
  public void setFoodname(String foodname) {
    this.foodname = foodname;
  }
  public float getComboprice() {
    return comboprice;
  }
  public void setComboprice(float comboprice) {
    this.comboprice = comboprice;
  }
  public float getOriginalprice() {
    return originalprice;
  }
  public void setOriginalprice(float originalprice) {
    this.originalprice = originalprice;
  }
  public float getCount() {
    return count;
  }
  public void setCount(float count) {
    this.count = count;
  }
  public String getIsnoselect() {
    return isnoselect;
  }
  public void setIsnoselect(String isnoselect) {
    this.isnoselect = isnoselect;
  }
  public String getDefaultfood() {
    return defaultfood;
  }
  public void setDefaultfood(String defaultfood) {
    this.defaultfood = defaultfood;
  }
  public String getNorms() {
    return norms;
  }
  public void setNorms(String norms) {
    this.norms = norms;
  }
    
  public String[] getPractices() {
    return practices;
  }
  public void setPractices(String[] practices) {
    this.practices = practices;
  }
	public float getPriceDiff() {
		return priceDiff;
	}
	public void setPriceDiff(float priceDiff) {
		this.priceDiff = priceDiff;
	}
  	public int getItemId() {
    	return itemId;
  	}
  	public void setItemId(int itemId) {
    	this.itemId = itemId;
  	}
}
