/*
 * Gathers server-wide constants: integer ids 0 to 15 naming configuration items, on/off values,
 * wipe modes and precisions, and string parts that getServerVersion joins into a version string.
 * The wipe arrays run in parallel by index. WIPE_METHOD_TYPE[2] is "去零头" and
 * WIPE_METHOD_TYPE_INT[2] is 2, matching WIPE_CL. WIPE_METHOD_ACCURACY[1] is "元" beside
 * WIPE_METHOD_ACCURACY_INT[1], which is 400 and matches WIPE_ONE. Reordering one array without its
 * partner breaks that pairing.
 */
package com.px;

public class ServerConfig {
    /**
     * VERSION is a mutable static rather than a final constant, so other classes do not inline it
     * and any code may reassign it at runtime.
     */
    public static int VERSION = 24307;

    /** 反结 */
    public static final String REOPT_END = "-反结";
    /*************************** 服务器配置相关 ********************************/
    public static final int CONFIG_WIPE = 1;
    /**
     * Each CONFIG_ id from 0 to 15 is distinct, though they are not declared in numeric order (10
     * is declared after 11).
     */
    public static final int CONFIG_AUTO_CLEAN = 2;
    public static final int CONFIG_SPLIT_FOOD = 3;
    public static final int CONFIG_MAX_WIPE = 4;
    public static final int CONFIG_START_TIME = 5;
    public static final int CONFIG_ALL = 0;
    public static final int CONFIG_AUTO_SWITCH = 6;
    public static final int CONFIG_AUTO_BILL = 7;
    public static final int CONFIG_AUTO_OPEN = 8;
    public static final int CONFIG_SNACK = 9;
    /** 是否允许使用不同类型交班 0：否 1：是 */
    public static final int CONFIG_MULTI_DUTY = 11;
    /** 是否使用刷卡设备 0：否 1：是 */
    public static final int CONFIG_USE_CARD = 10;
    /** 是否使用司机模块 0：否 1：是 */
    public static final int CONFIG_USE_DRV_MODEL = 12;
    /** 是否需要进行自动升级 0：否 1：是 */
    public static final int CONFIG_AUTO_UPDATE = 13;
    /** 当前系统主营业务 默认为餐饮 3：餐饮 1:酒店 */
    public static final int CONFIG_TYPE = 14;

    /**
     * This is the highest item id so far. A new item given any id from 0 to 15 would collide with
     * an existing one.
     */
    public static final int CONFIG_VIPCRM = 15;
    /***********************************************************
     * 是否开启自动清台 0：不开启 1：开启
     ***********************************************************/
    public static final int AUTO_CLEAN_ON = 1;
    /**
     * Off is 0 and on is 1, matching the 0/1 flags described for the item switches above.
     */
    public static final int AUTO_CLEAN_OFF = 0;
    /***********************************************************
     * 是否开启分菜 0：不开启 1：开启
     ***********************************************************/
    public static final int FOOD_SPLIT_ON =  1;
    /**
     * Uses the same 0/1 encoding as auto clean.
     */
    public static final int FOOD_SPLIT_OFF = 0;
    /***********************************************************
     * 抹零到十元
     ***********************************************************/
    public static final int WIPE_TEN = 4000;
    /***********************************************************
     * 抹零到元
     ***********************************************************/
    public static final int WIPE_ONE = 400;
    /***********************************************************
     * 抹零到角
     ***********************************************************/
    public static final int WIPE_ONE_JIAO = 40;
    /***********************************************************
     * 抹零到分
     ***********************************************************/
    public static final int WIPE_ONE_FENG = 4;
    /***********************************************************
     * 抹零方式 不抹零
     ***********************************************************/
    public static final int WIPE_NO = 0;

    /***********************************************************
     * 抹零方式 四舍五入
     ***********************************************************/
    public static final int WIPE_FF = 1;
    /***********************************************************
     * 抹零方式 去零头
     ***********************************************************/
    public static final int WIPE_CL = 2;
    /***********************************************************
     * 抹零方式 进位
     ***********************************************************/
    public static final int WIPE_ADD = 3;

    /***********************************************************
     * 抹零方式
     ***********************************************************/
    public static final String[] WIPE_METHOD_TYPE ={"不抹零","四舍五入","去零头","进位"};

    /***********************************************************
     * 抹零精度
     ***********************************************************/
    public static final String[] WIPE_METHOD_ACCURACY = {"十元","元","角","分"};

    /***********************************************************
     * 抹零方式
     ***********************************************************/
    public static final int[] WIPE_METHOD_TYPE_INT ={0,1,2,3};
    /***********************************************************
     * 抹零精度
     ***********************************************************/
    public static final int[] WIPE_METHOD_ACCURACY_INT = {4000,400,40,4};

    /***********************************************************
     * 版本号组成部分
     ***********************************************************/
    public static final String CONFIG_CUSTOM = "000";
    /**
     * Platform parts are one character and trade parts two, so version strings built from them
     * have the same length after the head.
     */
    public static final String CONFIG_PLATFORM_ANDROID="1";
    public static final String CONFIG_PLATFORM_ANDROID_CHANGE="2";
    public static final String CONFIG_PLATFORM_WIN="0";
    /**
     * Trade codes are two-digit strings. getServerVersion always appends CONFIG_TRADE_ALL, "00",
     * whatever the trade.
     */
    public static final String CONFIG_TRADE_SNACK="02";
    public static final String CONFIG_TRADE_DINNER="01";
    public static final String CONFIG_TRADE_ALL="00";

    // 拼接版本号
    public static String getServerVersion(String pPosServerVersionHead,boolean pIsAndroid){
        // Builds head + platform + "00" + "000". For head "X", an Android build gives "X200000"
        // and a Windows build gives "X000000". Android maps to CONFIG_PLATFORM_ANDROID_CHANGE,
        // "2", not CONFIG_PLATFORM_ANDROID. A null head becomes the text "null" through string
        // concatenation.
        return pPosServerVersionHead+(pIsAndroid?ServerConfig.CONFIG_PLATFORM_ANDROID_CHANGE:ServerConfig.CONFIG_PLATFORM_WIN)+ServerConfig.CONFIG_TRADE_ALL+ServerConfig.CONFIG_CUSTOM;
    }

}
