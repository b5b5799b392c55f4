/*
 * Holds a merchant's display profile (name, phone, address and slogan) plus a device id and a
 * secret and token string, with one lazily created shared instance. getInstance builds that
 * instance on first use and flags it empty, and setInfo fills the four profile fields and sets the
 * flag in one call, so readers can tell whether real data has been loaded. The public constructors
 * also allow separate instances, which start with the flag false.
 */
package cn.quavedex.posmini.common;

import cn.quavedex.posmini.util.LogUtil;

public class HotelInfo {
    /**
     * 商户名称
     */
    private String hotelName;
    /**
     * 电话
     */
    private String phone;
    /**
     * 地址
     */
    private String address;
    /**
     * 口号
     */
    private String slogon;
    //设备号
    private String devId;
    //美团AppSecret
    private String meituanAppSecret;
    //美团AppAuthToken
    private String meituanAppAuthToken;



    @Deprecated
    public String getDevId() {
        return devId;
    }

    @Deprecated
    public void setDevId(String devId) {
        this.devId = devId;
        LogUtil.logD("HoteInfo", "setDevId:" + devId);
    }
    @Deprecated
    public String getMeituanAppSecret() {
        return meituanAppSecret;
    }
    @Deprecated
    public void setMeituanAppSecret(String meituanAppSecret) {
        this.meituanAppSecret = meituanAppSecret;
    }
    @Deprecated
    public String getMeituanAppAuthToken() {
        return meituanAppAuthToken;
    }
    @Deprecated
    public void setMeituanAppAuthToken(String meituanAppAuthToken) {
        this.meituanAppAuthToken = meituanAppAuthToken;
    }

    @Override
    public String toString() {
        // Every field appears here except devId.
        return "HotelInfo{" +
                "hotelName='" + hotelName + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", slogon='" + slogon + '\'' +
                ", meituanAppSecret='" + meituanAppSecret + '\'' +
                ", meituanAppAuthToken='" + meituanAppAuthToken + '\'' +
                ", empty=" + empty+
                '}';
    }

    /**
     * True for the instance made by getInstance until setInfo or setEmpty clears it; objects built
     * with either constructor start false by Java default.
     */
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    private static HotelInfo hotelInfo_=null;


    /**
     * The first call creates the object and marks it empty; every later call returns that same
     * object, which the setters and setInfo change in place.
     */
    public static HotelInfo getInstance(){
        if(hotelInfo_==null){
            hotelInfo_=new HotelInfo();
            hotelInfo_.setEmpty(true);
        }
        return hotelInfo_;
    }

    public HotelInfo() {
    }

    /**
     * Leaves empty false, so an instance built here reads as loaded even if every argument is
     * null.
     */
    public HotelInfo(String hotelName, String phone, String address, String slogon){
        this.hotelName=hotelName;
        this.phone=phone;
        this.address=address;
        this.slogon=slogon;
    }
@Deprecated
    public String getHotelName() {
        return hotelName;
    }

    /**
     * 商户名称
     */
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 商户电话
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 商户地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getSlogon() {
        return slogon;
    }

    /**
     * 商户标语
     */
    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    /**
     * Argument order is name, phone, slogan, address, with slogan before address, unlike the
     * four-argument constructor, so positional calls must follow this order.
     */
    public void setInfo(String hotelName,  String phone, String slogon, String address,boolean empty) {
        this.hotelName = hotelName;
        this.phone = phone;
        this.slogon = slogon;
        this.address = address;
        setEmpty(empty);
    }
}
