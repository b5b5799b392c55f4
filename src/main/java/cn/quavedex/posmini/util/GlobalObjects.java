/*
 * Loads the data the POS needs at startup from the network into static holders (ServerEnv,
 * PayMethodManager, DishRepository), and writes each successful result to Cache under short keys
 * so it can be restored later. init fetches the server version, restaurant settings, payment
 * methods and full dish data, falling back to the cached copy when a request fails. Dish data is
 * never cached, so a failed dish request only logs an error. initFromCache restores version,
 * settings and payment methods from the same keys without any network call. refreshCache stores
 * the print device id and restaurant info, and reads ServerEnv.settings, which init always leaves
 * non-null.
 */
package cn.quavedex.posmini.util;

import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.ConfigData;
import cn.quavedex.posmini.net.bean.FoodData;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.StringArrayData;

import com.px.RSet;
import com.px.pay.PayMethod;
import com.px.user.DevUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：全局对象体
 */

public class GlobalObjects {
    private static final String TAG = "GlobalObjects";

    public GlobalObjects() {

    }

    public static void init(Cache cache) {
        //获取pos服务器端版本号
        ObjectData objectData = NetService.getServerVersion();
        if (objectData.isSuccess()) {
            ServerEnv.version = (String) objectData.object;
            cache.put("ab", objectData.object);
            LogUtil.logI(TAG, "server version:" + ServerEnv.version);
        } else {
            // When the request fails, the version written under "ab" by an earlier run is used, or
            // an empty string if none was cached.
            ServerEnv.version = cache.get("ab", "");
            LogUtil.logI(TAG, "get server info from cache:" + ServerEnv.version);
        }
        //餐厅服务器信息
        ConfigData configData = NetService.getConfig();
        if (configData.isSuccess()) {
            ServerEnv.settings = configData.settings;
            cache.putObject("r", configData.settings);
        } else {
            LogUtil.logI(TAG, "get config info from cache.");
            // After init, settings are never null: the cached RSet is used, or a new empty RSet if
            // nothing was cached under "r".
            ServerEnv.settings = (RSet) cache.getObject("r");
            if (ServerEnv.settings == null) {
                ServerEnv.settings = new RSet();
            }
        }

        //支付方式
        List<PayMethod> payMethodList = new ArrayList<>();
        ArrayData arrayData = NetService.loadPayWays();
        if (arrayData.isSuccess()) {
            // On success the data is expected to be a PayMethod array; each entry is copied into
            // the list so it can be cached and handed to the manager.
            for (PayMethod payMethod : (PayMethod[])arrayData.data) {
                payMethodList.add(payMethod);
            }
            cache.putList("q", payMethodList);
            LogUtil.logI(TAG, "支付方式：" + Utils.toJson(arrayData.data));
        } else {
            payMethodList = cache.getList("q");
            LogUtil.logI(TAG, "get pay methods from cache.");
            // Falls back to an empty list, so PayMethodManager.init always gets a non-null list on
            // this path.
            if (payMethodList == null) payMethodList = new ArrayList<>();
        }
        PayMethodManager.init(payMethodList);

        //full info
        FoodData foodData = NetService.getFoodData();
        if (foodData.isSuccess()) {
            // On failure the repository is left as it was and only an error is logged.
            DishRepository.init(foodData.categories);
            FoodLogicNew.printFoodItems(DishRepository.getAllDishes());
        } else {
            LogUtil.logE(TAG, "load full foods info fail.");
        }
    }

    /*
      从网络获取相关信息加入到cache中
     */
    public static void refreshCache(Cache cache) {

        //获取pos列表的信息(获得打印设备号)
        ArrayData postListData = NetService.getPosList();
        // Only the first device's id is cached under "printID"; an empty result leaves any earlier
        // value in place.
        if (!Utils.isEmpty(postListData.data)) {    //有打印设备号时
            cache.put("printID", ((DevUser[])postListData.data)[0].getDevId()); //缓存打印设备号
            LogUtil.logI(TAG, "printers:" + Utils.toJson(postListData.data));
        }

        //获取餐厅信息
        StringArrayData stringArrayData = NetService.getRestaurantInfo();
        // refresh restaurant info
        if (stringArrayData.code == 0) {
            // Code 0 means success; indices 0, 4, 8 and 9 are read, so the response must hold at
            // least ten values.
            cache.put("p", stringArrayData.values[0]);
            cache.put("s", stringArrayData.values[4]);
            cache.put("t", stringArrayData.values[8]);
            cache.put("u", stringArrayData.values[9]);
            HotelInfo.getInstance().setInfo(stringArrayData.values[0], stringArrayData.values[4],
                    stringArrayData.values[8], stringArrayData.values[9], false);
            LoginManager.setShopName(stringArrayData.values[0]);
        }

        //缓存餐厅服务器信息
        cache.put("c", ServerEnv.settings.getHotelId());
    }

    /**
     * Unlike init, no empty RSet is substituted, so settings are whatever the cache returns for
     * "r".
     */
    public static void initFromCache(Cache cache) {
        ServerEnv.version = cache.get("ab", "");
        ServerEnv.settings = (RSet) cache.getObject("r");
        PayMethodManager.init(cache.getList("q"));
    }
}
