/*
 * Holds one POS client's identity, hotel settings and host machine details as private fields with
 * plain getters and setters. It converts to and from two forms: a JSON object keyed by field name,
 * and a binary stream written field after field. The two binary methods must read and write the
 * same fields in the same order with the same widths, because the stream carries no keys. READER
 * is a shared instance whose newObject and newArray overrides give the Saveable base a way to
 * create fresh instances and arrays of this type.
 */
package com.cm.pos;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class PosClientInfo extends Saveable<PosClientInfo> {
    /**
     * Shared instance used as an entry point for reading, as RemoteConnProcess does with
     * ProxyConnRequest.READER; its newObject returns a new PosClientInfo each time, so reads do
     * not need to fill READER itself.
     */
    public static final PosClientInfo READER = new PosClientInfo();
    private static final String TAG = "PosClientInfo";
    public static final int VERSION = 1;

    /**
     * Product codes 1 to 5 are plain values, not bits, so productType holds exactly one of them
     * and is compared with ==.
     */
    public static final int PRODUCT_TYPE_WINDOWS = 1;
    public static final int PRODUCT_TYPE_ANDROID = 2;

    public static final int TPRODUCT_YPE_ANDROID_DINNER = 4;

    public static final int PRODUCT_TYPE_ANDROID_SNACK = 3;
    public static final int PRODUCT_TYPE_ANDROID_ORIGINAL = 5;

    /**
     * Type codes 1 to 5 are plain values too: 1|2 gives 3, which is TYPE_FOOD, so the "|" in the
     * type field's comment cannot mean a combination.
     */
    public static final int TYPE_LOCAL_SERVER = 1;
    public static final int TYPE_POS = 2;

    public static final int TYPE_FOOD = 3;
    public static final int TYPE_PHONE_POS = 4;
    public static final int TYPE_UI = 5;

    /**
     * Option values are single bits, so they can be combined: snack plus CRM is 0x01|0x04 = 5, and
     * (hotelOption & OPTION_CRM) != 0 tests for CRM.
     */
    public static final int OPTION_SNACK = 0x01;  // 快餐
    public static final int OPTION_CHAIN = 0x02;  // 连锁
    public static final int OPTION_CRM = 0x04;  // 使用到CRM系统


    /**
     * Stays 0 until set or read.
     */
    private long hotelId = 0;

    /**
     * All string fields start as "" rather than null, so a new instance can be written before any
     * setter runs; setters do not check their argument, so a null can still be stored.
     */
    private String uuid = "";  //本机ID
    private String serverUuid = ""; //本机所属主服务器ID

    private String hotelName = ""; //酒店名称
    private String userName = ""; //移动pos 用户名


    private String cloudIp = ""; //云服务器地址
    private int hotelOption = 0; //选项 OPTION_SNACK|OPTION_CHAIN|OPTION_CRM

    private int type = 0; //类型 TYPE_LOCAL_SERVER|TYPE_POS|TYPE_FOOD|TYPE_PHONE_POS|TYPE_UI

    private int productType = 0; //PRODUCT_TYPE_WINDOWS |PRODUCT_TYPE_ANDROID|TPRODUCT_YPE_ANDROID_DINNER
    private String version = ""; //版本号
    private String appTime = ""; //app出版时间
    private String pcName = ""; //pc设备
    private String screenSize = ""; //分辨率
    /**
     * Kept as a long in both forms: readLong and writeLong, not the int methods.
     */
    private long memory = 0;    //运行内存
    private int processNum = 0; //核数
    private String systemInfo = ""; //操作系统信息
    private String localIp = "";    //本机ip
    private String serverIp = "";   //主服务器ip
    private String osName = "";
    private String osArch = "";
    private String brand = "";
    private String model = "";


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public PosClientInfo newObject() {
        return new PosClientInfo();
    }

    @Override
    public PosClientInfo[] newArray(int size) {
        return new PosClientInfo[size];
    }

    @Override
    public void doWrite(JsonObject object) throws Exception {
        // Each key equals its field name, and doRead(JsonObject) reads the same keys, so renaming
        // a key in one method without the other leaves that field unread. Key order does not
        // matter here, unlike in the binary form.
        object.put("hotelId", hotelId);

        object.put("uuid", uuid);
        object.put("serverUuid", serverUuid);

        object.put("hotelName", hotelName);

        object.put("userName", userName);
        object.put("cloudIp", cloudIp);
        object.put("hotelOption", hotelOption);
        object.put("type", type);
        object.put("productType", productType);
        object.put("version", version);
        object.put("appTime", appTime);
        object.put("pcName", pcName);
        object.put("screenSize", screenSize);
        object.put("memory", memory);
        object.put("processNum", processNum);
        object.put("systemInfo", systemInfo);
        object.put("localIp", localIp);
        object.put("serverIp", serverIp);
        object.put("osName", osName);
        object.put("osArch", osArch);
        object.put("brand", brand);
        object.put("model", model);
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        // Each call reads its key back with the same kind of value it was written with: long for
        // hotelId and memory, int for the three codes and processNum, string otherwise.
        hotelId = object.readLong("hotelId");
        uuid = object.readUTF("uuid");
        serverUuid = object.readUTF("serverUuid");

        hotelName = object.readUTF("hotelName");

        userName = object.readUTF("userName");
        cloudIp = object.readUTF("cloudIp");
        hotelOption = object.readInt("hotelOption");
        type = object.readInt("type");
        productType = object.readInt("productType");
        version = object.readUTF("version");
        appTime = object.readUTF("appTime");
        pcName = object.readUTF("pcName");
        screenSize = object.readUTF("screenSize");
        memory = object.readLong("memory");
        processNum = object.readInt("processNum");
        systemInfo = object.readUTF("systemInfo");
        localIp = object.readUTF("localIp");
        serverIp = object.readUTF("serverIp");
        osName = object.readUTF("osName");
        osArch = object.readUTF("osArch");
        brand = object.readUTF("brand");
        model = object.readUTF("model");

    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        // Reads in exactly the order doWrite(DataOutput) writes: long, seventeen strings and four
        // ints in between, then model last. Without keys or a length prefix, one field added,
        // removed or moved on only one side shifts every value after it. Read failures surface as
        // exceptions, so true is the only value returned.
        hotelId = input.readLong();
        uuid = input.readUTF();
        serverUuid = input.readUTF();

        hotelName = input.readUTF();

        userName = input.readUTF();
        cloudIp = input.readUTF();
        // hotelOption, type and productType are three consecutive ints between cloudIp and
        // version.
        hotelOption = input.readInt();
        type = input.readInt();
        productType = input.readInt();
        version = input.readUTF();
        appTime = input.readUTF();
        pcName = input.readUTF();
        screenSize = input.readUTF();
        // memory is the second long and sits between screenSize and processNum, not at the end.
        memory = input.readLong();
        processNum = input.readInt();
        systemInfo = input.readUTF();
        localIp = input.readUTF();
        serverIp = input.readUTF();
        osName = input.readUTF();
        osArch = input.readUTF();
        brand = input.readUTF();
        model = input.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        // Write order must stay the mirror of doRead(DataInput); a new field goes at the same
        // place in both.
        output.writeLong(hotelId);
        output.writeUTF(uuid);
        output.writeUTF(serverUuid);
        output.writeUTF(hotelName);
        output.writeUTF(userName);
        output.writeUTF(cloudIp);
        output.writeInt(hotelOption);
        output.writeInt(type);
        output.writeInt(productType);
        output.writeUTF(version);
        output.writeUTF(appTime);
        output.writeUTF(pcName);
        output.writeUTF(screenSize);
        output.writeLong(memory);
        output.writeInt(processNum);
        output.writeUTF(systemInfo);
        output.writeUTF(localIp);
        output.writeUTF(serverIp);
        output.writeUTF(osName);
        output.writeUTF(osArch);
        output.writeUTF(brand);
        output.writeUTF(model);
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCloudIp() {
        return cloudIp;
    }

    public void setCloudIp(String cloudIp) {
        this.cloudIp = cloudIp;
    }

    /**
     * Raw bitmask of OPTION_ values; test a bit with &.
     */
    public int getHotelOption() {
        return hotelOption;
    }

    public void setHotelOption(int hotelOption) {
        this.hotelOption = hotelOption;
    }

    /**
     * One TYPE_ code, not a mask.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public int getProcessNum() {
        return processNum;
    }

    public void setProcessNum(int processNum) {
        this.processNum = processNum;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsArch() {
        return osArch;
    }

    public void setOsArch(String osArch) {
        this.osArch = osArch;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
