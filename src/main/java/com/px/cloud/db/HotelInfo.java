/*
 * Holds one hotel record as a flat set of fields and converts it to and from two forms: a JSON
 * object keyed by field name, and a binary stream in a fixed field order. The JSON pair matches
 * fields by key, so their order does not matter. The binary readers and writers must walk the
 * fields in exactly the same sequence, because nothing in the stream marks where one field ends
 * and the next begins. The versioned binary pair handles the three agency fields only when the
 * version is above 24199, so an older stream ends right after optionNum. The accessors read and
 * assign fields directly, with no checks.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Every field is mutable and has a public getter and setter, so an instance can be built by hand,
 * filled by one of the doRead methods, or reused across several reads.
 */
public class HotelInfo extends Saveable<HotelInfo>
{
    private static final String TAG = "HotelInfo";
    /**
     * VERSION is 24200, which passes the `_version_ > 24199` test in both versioned methods, so
     * passing VERSION includes the agency fields; 24199 or any lower value leaves them out.
     */
    public static final int VERSION = 24200;

    /**
     * A single shared instance with default field values; newObject and newArray on it return
     * fresh objects and arrays, while calling doRead on it would overwrite the fields of this one
     * shared object.
     */
    public static final HotelInfo READER = new HotelInfo();

    /**
     * id starts at 0 and most string fields start as empty strings, so a freshly built object has
     * a defined value for each of them before any read or setter runs.
     */
    private long id = 0;
    private String name = "";
    private String hotelUniqueNum = "";//酒店具有唯一性的编号
    private String subName = "";
    private String linkMan = "";
    private String telPhone = "";
    private String cellPhone = "";
    private String dcPhone = "";
    private String tsPhone = "";
    private String caixi = "";
    private String address = "";
    private String remark = "";
    private String hotelNum = "";
    private String province = "";
    private String city = "";
    private String country = "";
    private String accountant = "";
    private String slogan = "";
    private String img = "";
    private String weixinImg = "";
    private String businessTime = "";
    /**
     * The only floating-point field; every form reads and writes it as a double, at its place
     * between businessTime and environment.
     */
    private double personPrice = 0.0;
    private String environment = "";
    private String serverVersion = "";
    private String clientVersion = "";
    private String businessType = "";
    private String appId = "";
    private String mchId = "";
    private String partnerKey = "";
    /**
     * The field name and its JSON key are both spelled appserct, so renaming the field without
     * changing the key in both JSON methods would stop old JSON from mapping onto it.
     */
    private String appserct = "";
    private boolean fastHotel = false;
    private boolean wifi = false;
    private String format = "";
    /**
     * The underscore in publish_version is also the JSON key, so the field name and the key must
     * stay in step.
     */
    private int publish_version = 0;
    private String hotelLabel = "";//酒店标签
    private String hotelUniqueTwocode = "";//酒店二维码
    private int foodTakingMode = 0;//取餐模式
    private int optionNum = 0;//点餐客户端分区批次号

    /**
     * These three fields have no initializer, unlike the ones above: agencyId and agencyType start
     * at 0 and agencyName starts as null until a read or setter assigns them.
     */
    private long agencyId; //代理商Id
    private long agencyType; //代理商类型
    private String agencyName; //代理商名称

    /**
     * Fills every field from the JSON object by key name; the keys here must match exactly the
     * keys used in doWrite(JsonObject), or a value written under one name is not found under the
     * other.
     */
    @Override
    public void doRead(JsonObject _jso_) throws Exception
    {
        this.id = _jso_.readLong("id");
        this.name = _jso_.readUTF("name");
        this.hotelUniqueNum = _jso_.readUTF("hotelUniqueNum");
        this.subName = _jso_.readUTF("subName");
        this.linkMan = _jso_.readUTF("linkMan");
        this.telPhone = _jso_.readUTF("telPhone");
        this.cellPhone = _jso_.readUTF("cellPhone");
        this.dcPhone = _jso_.readUTF("dcPhone");
        this.tsPhone = _jso_.readUTF("tsPhone");
        this.caixi = _jso_.readUTF("caixi");
        this.address = _jso_.readUTF("address");
        this.remark = _jso_.readUTF("remark");
        this.hotelNum = _jso_.readUTF("hotelNum");
        this.province = _jso_.readUTF("province");
        this.city = _jso_.readUTF("city");
        this.country = _jso_.readUTF("country");
        this.accountant = _jso_.readUTF("accountant");
        this.slogan = _jso_.readUTF("slogan");
        this.img = _jso_.readUTF("img");
        this.weixinImg = _jso_.readUTF("weixinImg");
        this.businessTime = _jso_.readUTF("businessTime");
        // personPrice is read as a double and the three counters below as ints, so each read call
        // must agree with the type used in doWrite(JsonObject).
        this.personPrice = _jso_.readDouble("personPrice");
        this.environment = _jso_.readUTF("environment");
        this.serverVersion = _jso_.readUTF("serverVersion");
        this.clientVersion = _jso_.readUTF("clientVersion");
        this.businessType = _jso_.readUTF("businessType");
        this.appId = _jso_.readUTF("appId");
        this.mchId = _jso_.readUTF("mchId");
        this.partnerKey = _jso_.readUTF("partnerKey");
        this.appserct = _jso_.readUTF("appserct");
        this.fastHotel = _jso_.readBoolean("fastHotel");
        this.wifi = _jso_.readBoolean("wifi");
        this.format = _jso_.readUTF("format");
        this.publish_version = _jso_.readInt("publish_version");
        this.hotelLabel = _jso_.readUTF("hotelLabel");
        this.hotelUniqueTwocode = _jso_.readUTF("hotelUniqueTwocode");
        this.foodTakingMode = _jso_.readInt("foodTakingMode");
        this.optionNum = _jso_.readInt("optionNum");
        // The JSON form reads the agency fields every time, with no version test, unlike
        // doRead(DataInput, int).
        this.agencyId = _jso_.readLong("agencyId");
        this.agencyType = _jso_.readLong("agencyType");
        this.agencyName = _jso_.readUTF("agencyName");
    }

    /**
     * Reads the full current binary layout, agency fields included, in the same order as
     * doWrite(DataOutput); it returns true once every read has finished, and any failure comes out
     * as an exception instead of a false result.
     */
    @Override
    public boolean doRead(DataInput _in_) throws Exception
    {
        // The order from here to the end must match doWrite(DataOutput) field for field, because a
        // single swapped or missing read shifts every value after it.
        this.id = _in_.readLong();
        this.name = _in_.readUTF();
        this.hotelUniqueNum = _in_.readUTF();
        this.subName = _in_.readUTF();
        this.linkMan = _in_.readUTF();
        this.telPhone = _in_.readUTF();
        this.cellPhone = _in_.readUTF();
        this.dcPhone = _in_.readUTF();
        this.tsPhone = _in_.readUTF();
        this.caixi = _in_.readUTF();
        this.address = _in_.readUTF();
        this.remark = _in_.readUTF();
        this.hotelNum = _in_.readUTF();
        this.province = _in_.readUTF();
        this.city = _in_.readUTF();
        this.country = _in_.readUTF();
        this.accountant = _in_.readUTF();
        this.slogan = _in_.readUTF();
        this.img = _in_.readUTF();
        this.weixinImg = _in_.readUTF();
        this.businessTime = _in_.readUTF();
        // A double sits between two strings here; reading it with any other type would misalign
        // every field that follows.
        this.personPrice = _in_.readDouble();
        this.environment = _in_.readUTF();
        this.serverVersion = _in_.readUTF();
        this.clientVersion = _in_.readUTF();
        this.businessType = _in_.readUTF();
        this.appId = _in_.readUTF();
        this.mchId = _in_.readUTF();
        this.partnerKey = _in_.readUTF();
        this.appserct = _in_.readUTF();
        // The two booleans come straight after appserct and before format, matching the write
        // order.
        this.fastHotel = _in_.readBoolean();
        this.wifi = _in_.readBoolean();
        this.format = _in_.readUTF();
        this.publish_version = _in_.readInt();
        this.hotelLabel = _in_.readUTF();
        this.hotelUniqueTwocode = _in_.readUTF();
        this.foodTakingMode = _in_.readInt();
        this.optionNum = _in_.readInt();
        // The agency fields come last, so everything before them is the same layout that older
        // writers produced.
        this.agencyId = _in_.readLong();
        this.agencyType = _in_.readLong();
        this.agencyName = _in_.readUTF();
        return true;
    }

    /**
     * Reads the shared prefix of id through optionNum, then lets _version_ decide whether the
     * three agency fields follow; it must be given the same version the data was written with.
     */
    @Override
    public boolean doRead(DataInput _in_, int _version_) throws Exception
    {
        this.id = _in_.readLong();
        this.name = _in_.readUTF();
        this.hotelUniqueNum = _in_.readUTF();
        this.subName = _in_.readUTF();
        this.linkMan = _in_.readUTF();
        this.telPhone = _in_.readUTF();
        this.cellPhone = _in_.readUTF();
        this.dcPhone = _in_.readUTF();
        this.tsPhone = _in_.readUTF();
        this.caixi = _in_.readUTF();
        this.address = _in_.readUTF();
        this.remark = _in_.readUTF();
        this.hotelNum = _in_.readUTF();
        this.province = _in_.readUTF();
        this.city = _in_.readUTF();
        this.country = _in_.readUTF();
        this.accountant = _in_.readUTF();
        this.slogan = _in_.readUTF();
        this.img = _in_.readUTF();
        this.weixinImg = _in_.readUTF();
        this.businessTime = _in_.readUTF();
        this.personPrice = _in_.readDouble();
        this.environment = _in_.readUTF();
        this.serverVersion = _in_.readUTF();
        this.clientVersion = _in_.readUTF();
        this.businessType = _in_.readUTF();
        this.appId = _in_.readUTF();
        this.mchId = _in_.readUTF();
        this.partnerKey = _in_.readUTF();
        this.appserct = _in_.readUTF();
        this.fastHotel = _in_.readBoolean();
        this.wifi = _in_.readBoolean();
        this.format = _in_.readUTF();
        this.publish_version = _in_.readInt();
        this.hotelLabel = _in_.readUTF();
        this.hotelUniqueTwocode = _in_.readUTF();
        this.foodTakingMode = _in_.readInt();
        this.optionNum = _in_.readInt();
        // With _version_ 24200 the three agency reads run; with 24199 or lower they are skipped
        // and agencyId, agencyType and agencyName keep whatever this object already held, which is
        // 0, 0 and null on a new instance.
        if (_version_ > 24199){
            this.agencyId = _in_.readLong();
            this.agencyType = _in_.readLong();
            this.agencyName = _in_.readUTF();
        }
        // Always returns true after the reads; a short or malformed stream shows up as an
        // exception from a read call instead.
        return true;
    }

    /**
     * Writes all 41 fields in a fixed order, agency fields last, with no version test; the output
     * can be read back with doRead(DataInput) or with the versioned reader given a version above
     * 24199.
     */
    @Override
    public void doWrite(DataOutput _out_) throws Exception
    {
        // The write order here sets the binary layout, so adding a field means appending it at the
        // same spot in every binary reader and writer.
        _out_.writeLong(this.id);
        _out_.writeUTF(this.name);
        _out_.writeUTF(this.hotelUniqueNum);
        _out_.writeUTF(this.subName);
        _out_.writeUTF(this.linkMan);
        _out_.writeUTF(this.telPhone);
        _out_.writeUTF(this.cellPhone);
        _out_.writeUTF(this.dcPhone);
        _out_.writeUTF(this.tsPhone);
        _out_.writeUTF(this.caixi);
        _out_.writeUTF(this.address);
        _out_.writeUTF(this.remark);
        _out_.writeUTF(this.hotelNum);
        _out_.writeUTF(this.province);
        _out_.writeUTF(this.city);
        _out_.writeUTF(this.country);
        _out_.writeUTF(this.accountant);
        _out_.writeUTF(this.slogan);
        _out_.writeUTF(this.img);
        _out_.writeUTF(this.weixinImg);
        _out_.writeUTF(this.businessTime);
        // Written as a double so that doRead reads it back with readDouble at this same position.
        _out_.writeDouble(this.personPrice);
        _out_.writeUTF(this.environment);
        _out_.writeUTF(this.serverVersion);
        _out_.writeUTF(this.clientVersion);
        _out_.writeUTF(this.businessType);
        _out_.writeUTF(this.appId);
        _out_.writeUTF(this.mchId);
        _out_.writeUTF(this.partnerKey);
        _out_.writeUTF(this.appserct);
        _out_.writeBoolean(this.fastHotel);
        _out_.writeBoolean(this.wifi);
        _out_.writeUTF(this.format);
        _out_.writeInt(this.publish_version);
        _out_.writeUTF(this.hotelLabel);
        _out_.writeUTF(this.hotelUniqueTwocode);
        _out_.writeInt(this.foodTakingMode);
        _out_.writeInt(this.optionNum);
        // The three agency fields go out unconditionally here, so this output always carries the
        // newer layout.
        _out_.writeLong(this.agencyId);
        _out_.writeLong(this.agencyType);
        _out_.writeUTF(this.agencyName);
    }

    /**
     * Mirrors doRead(DataInput, int): the shared 38 fields are always written and the agency
     * fields only when the version is above 24199, so writing with 24199 gives a stream that older
     * readers can parse.
     */
    @Override
    public void doWrite(DataOutput _out_, int _version_) throws Exception
    {
        _out_.writeLong(this.id);
        _out_.writeUTF(this.name);
        _out_.writeUTF(this.hotelUniqueNum);
        _out_.writeUTF(this.subName);
        _out_.writeUTF(this.linkMan);
        _out_.writeUTF(this.telPhone);
        _out_.writeUTF(this.cellPhone);
        _out_.writeUTF(this.dcPhone);
        _out_.writeUTF(this.tsPhone);
        _out_.writeUTF(this.caixi);
        _out_.writeUTF(this.address);
        _out_.writeUTF(this.remark);
        _out_.writeUTF(this.hotelNum);
        _out_.writeUTF(this.province);
        _out_.writeUTF(this.city);
        _out_.writeUTF(this.country);
        _out_.writeUTF(this.accountant);
        _out_.writeUTF(this.slogan);
        _out_.writeUTF(this.img);
        _out_.writeUTF(this.weixinImg);
        _out_.writeUTF(this.businessTime);
        _out_.writeDouble(this.personPrice);
        _out_.writeUTF(this.environment);
        _out_.writeUTF(this.serverVersion);
        _out_.writeUTF(this.clientVersion);
        _out_.writeUTF(this.businessType);
        _out_.writeUTF(this.appId);
        _out_.writeUTF(this.mchId);
        _out_.writeUTF(this.partnerKey);
        _out_.writeUTF(this.appserct);
        _out_.writeBoolean(this.fastHotel);
        _out_.writeBoolean(this.wifi);
        _out_.writeUTF(this.format);
        _out_.writeInt(this.publish_version);
        _out_.writeUTF(this.hotelLabel);
        _out_.writeUTF(this.hotelUniqueTwocode);
        _out_.writeInt(this.foodTakingMode);
        _out_.writeInt(this.optionNum);
        // This threshold must stay identical to the one in doRead(DataInput, int); if the two
        // differ, a round trip reads three fields too many or too few.
        if (_version_ > 24199){
            _out_.writeLong(this.agencyId);
            _out_.writeLong(this.agencyType);
            _out_.writeUTF(this.agencyName);
        }
    }

    /**
     * The accessors assign and return field values directly, with no null checks or validation, so
     * a setter can put null into any string field.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHotelUniqueNum() {
        return hotelUniqueNum;
    }

    public void setHotelUniqueNum(String hotelUniqueNum) {
        this.hotelUniqueNum = hotelUniqueNum;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getDcPhone() {
        return dcPhone;
    }

    public void setDcPhone(String dcPhone) {
        this.dcPhone = dcPhone;
    }

    public String getTsPhone() {
        return tsPhone;
    }

    public void setTsPhone(String tsPhone) {
        this.tsPhone = tsPhone;
    }

    public String getCaixi() {
        return caixi;
    }

    public void setCaixi(String caixi) {
        this.caixi = caixi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHotelNum() {
        return hotelNum;
    }

    public void setHotelNum(String hotelNum) {
        this.hotelNum = hotelNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAccountant() {
        return accountant;
    }

    public void setAccountant(String accountant) {
        this.accountant = accountant;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWeixinImg() {
        return weixinImg;
    }

    public void setWeixinImg(String weixinImg) {
        this.weixinImg = weixinImg;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public double getPersonPrice() {
        return personPrice;
    }

    public void setPersonPrice(double personPrice) {
        this.personPrice = personPrice;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * partnerKey and appserct are stored and returned as plain strings, and every serializer and
     * toString writes them out like any other field.
     */
    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public String getAppserct() {
        return appserct;
    }

    public void setAppserct(String appserct) {
        this.appserct = appserct;
    }

    public boolean isFastHotel() {
        return fastHotel;
    }

    public void setFastHotel(boolean fastHotel) {
        this.fastHotel = fastHotel;
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The accessor names keep the underscore of the field name.
     */
    public int getPublish_version() {
        return publish_version;
    }

    public void setPublish_version(int publish_version) {
        this.publish_version = publish_version;
    }

    public String getHotelLabel() {
        return hotelLabel;
    }

    public void setHotelLabel(String hotelLabel) {
        this.hotelLabel = hotelLabel;
    }

    public String getHotelUniqueTwocode() {
        return hotelUniqueTwocode;
    }

    public void setHotelUniqueTwocode(String hotelUniqueTwocode) {
        this.hotelUniqueTwocode = hotelUniqueTwocode;
    }

    public int getFoodTakingMode() {
        return foodTakingMode;
    }

    public void setFoodTakingMode(int foodTakingMode) {
        this.foodTakingMode = foodTakingMode;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    public long getAgencyId() {
        return agencyId;
    }

    /**
     * A value set here reaches the binary output of the versioned writer only when its version is
     * above 24199; the JSON writer and the unversioned binary writer always include it.
     */
    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public long getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(long agencyType) {
        this.agencyType = agencyType;
    }

    /**
     * Puts every field under a key equal to its field name, agency fields included, with no
     * version test; doRead(JsonObject) reads the same keys back.
     */
    @Override
    public void doWrite(JsonObject _jso_) throws Exception
    {
        // Each key string must match the one in doRead(JsonObject) exactly; key order does not
        // matter in the JSON form.
        _jso_.put("id", id);
        _jso_.put("name", name);
        _jso_.put("hotelUniqueNum", hotelUniqueNum);
        _jso_.put("subName", subName);
        _jso_.put("linkMan", linkMan);
        _jso_.put("telPhone", telPhone);
        _jso_.put("cellPhone", cellPhone);
        _jso_.put("dcPhone", dcPhone);
        _jso_.put("tsPhone", tsPhone);
        _jso_.put("caixi", caixi);
        _jso_.put("address", address);
        _jso_.put("remark", remark);
        _jso_.put("hotelNum", hotelNum);
        _jso_.put("province", province);
        _jso_.put("city", city);
        _jso_.put("country", country);
        _jso_.put("accountant", accountant);
        _jso_.put("slogan", slogan);
        _jso_.put("img", img);
        _jso_.put("weixinImg", weixinImg);
        _jso_.put("businessTime", businessTime);
        // personPrice is put as a double, so the JSON value comes back through readDouble.
        _jso_.put("personPrice", personPrice);
        _jso_.put("environment", environment);
        _jso_.put("serverVersion", serverVersion);
        _jso_.put("clientVersion", clientVersion);
        _jso_.put("businessType", businessType);
        _jso_.put("appId", appId);
        _jso_.put("mchId", mchId);
        _jso_.put("partnerKey", partnerKey);
        _jso_.put("appserct", appserct);
        _jso_.put("fastHotel", fastHotel);
        _jso_.put("wifi", wifi);
        _jso_.put("format", format);
        _jso_.put("publish_version", publish_version);
        _jso_.put("hotelLabel", hotelLabel);
        _jso_.put("hotelUniqueTwocode", hotelUniqueTwocode);
        _jso_.put("foodTakingMode", foodTakingMode);
        _jso_.put("optionNum", optionNum);
        // The agency fields are always emitted here, and agencyName is passed as null if it was
        // never set.
        _jso_.put("agencyId", agencyId);
        _jso_.put("agencyType", agencyType);
        _jso_.put("agencyName", agencyName);
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Returns a new instance with default field values, whatever this object holds; called on
     * READER it gives a blank record to read into.
     */
    @Override
    public HotelInfo newObject() {
        return new HotelInfo();
    }

    /**
     * The returned array has length slots, each null until the caller fills it.
     */
    @Override
    public HotelInfo[] newArray(int length) {
        return new HotelInfo[length];
    }

    /**
     * Lists every field in declaration order, with strings in single quotes and numbers and
     * booleans bare; an unset agencyName appears as the text null, and partnerKey and appserct are
     * printed as they are stored.
     */
    @Override
    public String toString() {
        return "HotelInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", hotelUniqueNum='" + hotelUniqueNum + '\'' +
                ", subName='" + subName + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", telPhone='" + telPhone + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", dcPhone='" + dcPhone + '\'' +
                ", tsPhone='" + tsPhone + '\'' +
                ", caixi='" + caixi + '\'' +
                ", address='" + address + '\'' +
                ", remark='" + remark + '\'' +
                ", hotelNum='" + hotelNum + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", accountant='" + accountant + '\'' +
                ", slogan='" + slogan + '\'' +
                ", img='" + img + '\'' +
                ", weixinImg='" + weixinImg + '\'' +
                ", businessTime='" + businessTime + '\'' +
                ", personPrice=" + personPrice +
                ", environment='" + environment + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", businessType='" + businessType + '\'' +
                ", appId='" + appId + '\'' +
                ", mchId='" + mchId + '\'' +
                ", partnerKey='" + partnerKey + '\'' +
                ", appserct='" + appserct + '\'' +
                ", fastHotel=" + fastHotel +
                ", wifi=" + wifi +
                ", format='" + format + '\'' +
                ", publish_version=" + publish_version +
                ", hotelLabel='" + hotelLabel + '\'' +
                ", hotelUniqueTwocode='" + hotelUniqueTwocode + '\'' +
                ", foodTakingMode=" + foodTakingMode +
                ", optionNum=" + optionNum +
                ", agencyId=" + agencyId +
                ", agencyType=" + agencyType +
                ", agencyName='" + agencyName + '\'' +
                '}';
    }
}
