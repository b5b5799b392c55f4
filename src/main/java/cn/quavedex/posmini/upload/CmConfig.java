/*
 * Plain mutable holder for this client's identity, version, hotel and device details. DemoMain
 * fills one instance in run and updates it in onHotelInfoChange. PhonePosCmEventContext copies it
 * field by field into a PosClientInfo each time it loads info, so a change here reaches the client
 * info only at that reload.
 */
package cn.quavedex.posmini.upload;

public class CmConfig {
    /**
     * Strings that go on to the client info start empty rather than null, and the version pair
     * starts at a default that DemoMain.run overwrites; dbRoot, logRoot and uuid stay null and
     * hotelId stays 0 until set.
     */
    public CmConfig() {
        hotelName = "";
        loginName = "";
        version = "1.00.00";
        versionTime = "2020-06-05 18:00:00";
        android = true;

        screenSize = "";
        brand = "";
        model = "";
        totalPhysicalMemorySize = 0;
        pcName = "";
        serverIp = "";
    }

    /**
     * Directory the event context reports as both its database root and its database path.
     */
    private String dbRoot;
    /**
     * Directory for log files; DemoMain.run creates it if it is absent.
     */
    private String logRoot;
    private String uuid;
    private long hotelId;
    private String hotelName;
    private String loginName;

    private String version;
    /**
     * Build timestamp as text in the form yyyy-MM-dd HH:mm:ss.
     */
    private String versionTime;
    private boolean android;

    /**
     * Width and height in pixels joined by an x, such as 1080x1920.
     */
    private String screenSize;
    private String brand;
    private String model;
    /**
     * Total memory in bytes; 0 means it could not be read.
     */
    private long totalPhysicalMemorySize;
    private String pcName;
    /**
     * Set in the shown code only by DemoMain.onHotelInfoChange, so it stays empty until that call.
     */
    private String serverIp;

    public String getLogRoot() {
        return logRoot;
    }

    public void setLogRoot(String logRoot) {
        this.logRoot = logRoot;
    }

    public String getDbRoot() {
        return dbRoot;
    }

    public void setDbRoot(String dbRoot) {
        this.dbRoot = dbRoot;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionTime() {
        return versionTime;
    }

    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime;
    }

    public boolean isAndroid() {
        return android;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getTotalPhysicalMemorySize() {
        return totalPhysicalMemorySize;
    }

    public void setTotalPhysicalMemorySize(long totalPhysicalMemorySize) {
        this.totalPhysicalMemorySize = totalPhysicalMemorySize;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
