/*
 * Declares calls that read shop configuration from the cloud: hotel info, system and advanced
 * setups, prints, tables, pay methods, service charges, foods, combos, units, food types, users,
 * dictionaries, discounts, activities, the groupon checker and the server time. It also declares
 * writes that add device pay methods, change the admin and user passwords, and send an
 * update-success note. Most list calls return arrays, while the password changes return an int.
 */
package com.px.cloud.client;

import com.px.AdvancedSetUp;
import com.px.cloud.db.CloudDic;
import com.px.cloud.db.CloudDiscount;
import com.px.cloud.db.CloudPayMethod;
import com.px.cloud.db.CloudPrint;
import com.px.cloud.db.CloudPrintCategory;
import com.px.cloud.db.CloudServiceCharge;
import com.px.cloud.db.CloudSystemSet;
import com.px.cloud.db.CloudTable;
import com.px.cloud.db.CloudUser;
import com.px.cloud.db.CloudUserGroup;
import com.px.cloud.db.HotelInfo;
import com.px.cloud.db.WctConfig;
import com.px.cloud.db.event.TypeNum;
import com.px.cloud.db.food.CloudComboFood;
import com.px.cloud.db.food.CloudFood;
import com.px.cloud.db.food.CloudFoodActivity;
import com.px.cloud.db.food.CloudFoodType;
import com.px.cloud.db.food.CloudFoodUnit;
import com.px.pay.GrouponChecker;
import com.px.user.DevPay;

/**
 * No method takes a shop id; only addDevPay, the two password changes and sendUpdateSuccessNote
 * take arguments.
 */
public interface InfoClient {

    /*获取更新状态*/
    int getState();

    /*获取酒楼信息*/
    HotelInfo getHotelInfo();

    /*获取系统配置*/
    CloudSystemSet getSystemSet();

    /*获取高级配置*/
    AdvancedSetUp getAdvancedSetUp();

    /*印单设置*/
    CloudPrint[] listPrints();

    /*单号设置*/
    TypeNum[] getDevNumSet();

    /*打印分类*/
    CloudPrintCategory[] listPrintCategories();

    /*桌台设置*/
    CloudTable[] listTables();

    /*结账方式设置*/
    CloudPayMethod[] listPayMethods();

    /*服务费率设置*/
    CloudServiceCharge[] listServiceCharge();

    /*套餐设置*/
    CloudComboFood[] listComboFoods();

    /*菜品单位设置*/
    CloudFoodUnit[] listFoodUnits();

    /*菜品分类设置*/
    CloudFoodType[] listFoodTypes();

    /*菜品设置*/
    CloudFood[] listFoods();

    //用户组
    public CloudUserGroup[] listUserGroups();

    //用户
    public CloudUser[] listUsers();


    //新增/修改设备
    public CloudPayMethod[] addDevPay(DevPay[] addPay);

    /*修改管理员密码*/
    int modifyAdminPwd(String productNo, String newPwd, String userId);

    /*修改用户人员密码*/
    int modifyUserPwd(String newPwd, String key);

    CloudDic[] listDics();

    CloudDiscount[] listDiscounts();

    CloudFoodActivity[] listFoodActivity();

    /***
     * 获取尾翼版配置
     * @return
     */
    WctConfig getWctConfig();

    /**
     * Returns nothing, so callers get no result from sending the note.
     */
    void sendUpdateSuccessNote(String updateSuccessNote);

    /***
     * 美大配置
     * @return
     */
    GrouponChecker getGrouponChecker();

    /***
     * 云平台校验团购券开关
     * @return
     */
    boolean getCheckGroupon();

    /***
     * 查询后台服务器时间
     * @return
     */
    long getServerTime();

    /***
     * 云查询后台更新信息
     * @return
     */
    String getUpdateSuccessNote();
}
