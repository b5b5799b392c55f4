/*
 * Wraps the point-of-sale server calls behind static methods that the rest of the app can call
 * directly. Most public methods get the shared PxClient from ClientDataManager, call one or more
 * of its sub-clients and turn the result into a Response or one of its wrapper types, where code 0
 * means success. Failures come from checkResult, which reads the sub-client's state code after a
 * call, and parseError, which falls back to code 100 when data is missing but the state is 0.
 * checkData rejects arrays that hold null elements with code 4001. Barcode payment moves from
 * barcodePay to the checkPayResult polling loop and back to barcodePay once, in retry mode.
 */
package cn.quavedex.posmini.net;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.bean.CouponInfo;
import cn.quavedex.posmini.bean.CouponList;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.logic.OrderLogicNew;
import cn.quavedex.posmini.logic.PosOrderInfo;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.CallData;
import cn.quavedex.posmini.net.bean.ConfigData;
import cn.quavedex.posmini.net.bean.FoodData;
import cn.quavedex.posmini.net.bean.IntResponse;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.net.bean.PrinterData;
import cn.quavedex.posmini.net.bean.RemarkData;
import cn.quavedex.posmini.net.bean.StringArrayData;
import cn.quavedex.posmini.net.bean.StringData;
import cn.quavedex.posmini.net.bean.TableData;
import cn.quavedex.posmini.net.bean.TableGroupData;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.FoodAssemble;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PayMethodManager;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Reporter;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;

import com.chen.message.BaseClient;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.px.ErrManager;
import com.px.RSet;
import com.px.client.AreaClient;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.ClientTable;
import com.px.client.DevUserClient;
import com.px.client.DicClient;
import com.px.client.FoodClient;
import com.px.client.JoinTableClient;
import com.px.client.OrderClient;
import com.px.client.PayMethodClient;
import com.px.client.PrintClient;
import com.px.client.PxClient;
import com.px.client.RestaurantClient;
import com.px.client.ServiceClient;
import com.px.client.ShoutClient;
import com.px.client.UpdateClient;
import com.px.client.UserClient;
import com.px.client.UserGroupClient;
import com.px.client.VipClient;
import com.px.client.WebServiceClient;
import com.px.client.db.ClientBillOrder;
import com.px.cloud.db.CloudCrmCouponInfo;
import com.px.cloud.db.CloudGetCrmCouponResult;
import com.px.cloud.db.crmvip.CloudCardEquitiesQueryRet;
import com.px.cloud.db.crmvip.CloudCardQueryRet;
import com.px.cloud.db.food.FoodAddition;
import com.px.cloud.db.groupon.cloud.CloudCancelGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudConsumeGrouponResult;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.db.ListArg;
import com.px.db.VersionUpdateInfo;
import com.px.db.WebOrder;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.SecondaryCategory;
import com.px.login.LoginCheckInfo;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DataEntry;
import com.px.pay.DisCount;
import com.px.pay.GrouponChecker;
import com.px.pay.GrouponCheckerArg;
import com.px.pay.GrouponInfo;
import com.px.pay.KickbackPayResult;
import com.px.pay.PayMethod;
import com.px.pay.QueryPayResult;
import com.px.pay.ServiceCharge;
import com.px.print.Print;
import com.px.print.api.to.PrinterBindDeviceRsp;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.api.to.PrinterTO;
import com.px.shout.ShoutMessage;
import com.px.table.Area;
import com.px.user.DevPay;
import com.px.user.DevUser;
import com.px.user.User;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so an instance carries no state; the only mutable field is the
 * process-wide logging flag.
 */
@SuppressWarnings({"SameParameterValue"})
public class NetService {

    // Dictionary type codes that can be given to getReasonList. The calls in this class use other
    // literal types: 1 for tags, 3 for places and 4 for remarks.
    public static final int INFO_TYPE_CANCEL_REASON = 5;
    public static final int INFO_TYPE_GIFT_REASON = 6;
    private static final String TAG = "NetService";
    // Chosen by setEnv. When true, log() prints to standard output instead of LogUtil, so the
    // class can run where LogUtil is not available.
    private static boolean isUnitTest = false;

    public NetService() {
    }

    // Sends the device pay methods to checkPay. The int it returns decides the outcome. A nonzero
    // value becomes a failure whose text is the ErrManager message for that code with a fixed
    // suffix appended.
    public static Response setPosDevicePay(DevPay[] devPayArray) {

        log("setPosDevicePay()");
        DevUserClient client = ClientDataManager.getPxClient().getDevUserClient();
        int ret = client.checkPay(devPayArray);
        // The Response from checkResult is not used here. The call only logs and reports a nonzero
        // client state, with the array as JSON.
        checkResult(client, "checkPay", json(devPayArray));
        if (ret != 0) {
            return Response.fail(ret,
                    "" + ErrManager.getErrStrWithCode(ret) + ",添加美团智能收银方式失败");
        }

        return Response.success("设置成功！");
    }

    // The phone UUID is stored on checkInfo before logging, so the log line already shows the
    // value sent to the server. The whole login sequence is left to LoginManager with the client
    // from getPxClient(false).
    public static ArrayData<String> login(LoginCheckInfo checkInfo, DevUser login) {

        checkInfo.setPhoneUuid(PosMiniApplication.getDeviceId_2());

        log("login(" + checkInfo.getName() + "," + checkInfo.getServer() + "," + checkInfo.getUuid() + "," + checkInfo.getClientVersion() +
                ") PhoneUuid " + checkInfo.getPhoneUuid());
        PxClient client = ClientDataManager.getPxClient(false);
        log("pxClient:"+client);
        return LoginManager.login(client, checkInfo, login);

    }

    // Asks for confirmation with the account, pay methods, password and several SystemUtil device
    // values.
    public static ObjectData<DevUser> requestConfirm(String account, DevPay[] devPayArray, String password) {
        log("requestConfirm(" + account + ")");
        DevUserClient client = ClientDataManager.getPxClient(false).getDevUserClient();
        DevUser devUser1 = client.requestConfirm(account, devPayArray, password,SystemUtil.isAPOS(), SystemUtil.getTem_Release(), SystemUtil.getManufacturer(), SystemUtil.getTem_Model());
        log("devUser 111 : " + devUser1);
        // When the client reports state 10020 after the full request, it asks again with the
        // two-argument overload. That call sends only the account and pay methods, and whatever it
        // returns replaces devUser1.
        if (client.getState() == 10020) {
            log("request confirm2.");
            devUser1 = client.requestConfirm(account,devPayArray);
        }
        // A null DevUser from whichever call ran last goes through parseError. If the client state
        // is 0 at that point, the caller gets the generic code 100.
        if (devUser1 != null) {
            return new ObjectData<>(devUser1);
        } else {
            return new ObjectData<>(parseError(client, "requestConfirm", account));
        }
    }

    // Lists devices with option 1 and no practical size limit.
    public static ArrayData<DevUser> getPosList() {
        log("getPostList()");
        DevUserClient client = ClientDataManager.getPxClient().getDevUserClient();
        ListArg arg = new ListArg();
        arg.setOption(1);
        arg.setSize(Integer.MAX_VALUE);
        DevUser[] devUsers = client.list(arg);

        // The client state is checked before the data. A failed call therefore returns its own
        // error code even if an array also came back.
        Response result = checkResult(client, "list", null);
        if (result != null) {
            return new ArrayData<>(result);
        }
        // A null or empty array is a success with an empty array. A non-empty array is returned
        // only when none of its elements is null; otherwise checkData returns 4001.
        if (Utils.isEmpty(devUsers)) {
            return new ArrayData<>(new DevUser[0]);
        } else {
            Response ret = checkData(devUsers);
            if (ret != null) {
                return new ArrayData<>(ret);
            }

            return new ArrayData<>(devUsers);
        }
    }

    public static ObjectData<String> getShopType() {
        log("getShopType()");

        ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Reads config slot 9. When the state is 0, the string is returned as it came back, even
        // if it is null or empty.
        String shopType = client.getConfig(9);
        log("shop_type:" + shopType);
        Response result = checkResult(client, "getConfig", null);
        if (result != null) {
            return new ObjectData<>(result);
        }

        return new ObjectData<>(shopType);
    }

    public static StringArrayData getRestaurantInfo() {
        log("getRestaurantInfo()");

        final RestaurantClient client = ClientDataManager.getPxClient().getRestaurantClient();
        final String[] info = client.getInfo();
        // Here an empty info array counts as a failure. parseError gives the client's own error,
        // or code 100 when the state is 0.
        if (Utils.isEmpty(info)) {
            Response response = parseError(client, "getInfo", null);
            return new StringArrayData(response);
        } else {
            return new StringArrayData(info);
        }
    }

    // Reads the first GrouponCheckerArg of the pay method client's groupon checker and returns the
    // values of its first two DataEntry items. A missing checker or an empty argument list is an
    // error.
    public static StringArrayData getMeituanAuthInfo() {
        log("getMeituanAuthInfo()");

        PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        GrouponChecker checker = client.getGrouponChecker();
        if (checker == null) {
            Response response = parseError(client, "getGrouponChecker", null);
            return new StringArrayData(response);
        } else {
            GrouponCheckerArg[] args = checker.getCheckArgs();
            if (Utils.isEmpty(args)) {
                Response response = parseError(client, "getCheckArgs", null);
                return new StringArrayData(response);
            } else {
                // The result always has two slots. When the first argument has fewer than two
                // entries, or none at all, both slots stay null and the method still reports
                // success.
                String[] info = new String[2];
                DataEntry[] dataEntries = args[0].getArgs();
                if (dataEntries != null) {
                    if (dataEntries.length > 1) {
                        info[0] = dataEntries[0].getValue();
                        info[1] = dataEntries[1].getValue();
                    }
                }
                return new StringArrayData(info);
            }
        }
    }

    public static IntResponse getCallOpenState() {
        log("getCallOpenState()");

        final ShoutClient client = ClientDataManager.getPxClient().getShoutClient();
        // Only the first element of getOpen is used; StringUtil.StrToInt turns it into the
        // returned int.
        final String[] info = client.getOpen();
        if (Utils.isEmpty(info)) {
            Response response = parseError(client, "getOpen", null);
            return new IntResponse(response);
        } else {
            return new IntResponse(StringUtil.StrToInt(info[0]));
        }
    }

    public static PrinterData getPrinters() {
        log("getPrinters()");
        PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // All printers are requested. The failure report uses the tag "getPrintClient" rather than
        // the name of the method that was called.
        Print[] prints = client.list(0, Integer.MAX_VALUE);
        Response ret = checkResult(client, "getPrintClient", null);
        if (ret != null) {
            return new PrinterData(ret);
        }

        // A null or empty printer array gives a success with an empty list. A non-empty array is
        // copied into the list only after checkData finds no null element.
        List<Print> data = new ArrayList<>();
        if (!Utils.isEmpty(prints)) {
            ret = checkData(prints);
            if (ret != null) {
                return new PrinterData(ret);
            }

            for (Print print : prints) {
                data.add(print);
            }
        }

        PrinterData result = new PrinterData(0, "");
        result.printers = data;
        return result;
    }


    public static CallData getCallList(String... bindCodes) {
        log("getCallList:" + json(bindCodes));

        final ShoutClient client = ClientDataManager.getPxClient().getShoutClient();
        // The element at index 0 is the open flag, and index 1 is skipped. Elements from index 2
        // on are each decoded as one ShoutMessage, using the connection's version. For example,
        // ["1", x, m1, m2] gives open = true and two messages.
        String[] info = client.list(bindCodes);
        if (Utils.isEmpty(info)) {
            Response result = parseError(client, "list", json(bindCodes));
            return new CallData(result);
        } else {
            List<ShoutMessage> data = new ArrayList<>();
            for (int i = 2; i < info.length; i++) {
                final ShoutMessage message = ShoutMessage.READER.readObjectWithVersion(info[i],
                        client.getClient().getVersion());
                data.add(message);
            }
            return new CallData(info[0].equals("1"), data);
        }
    }

    public static Response answerCallMessage(long id) {
        log("answerCallMessage:" + id);

        final ShoutClient client = ClientDataManager.getPxClient().getShoutClient();
        // Sets the message state to 1 and reports success when the call returns 0. Any other
        // return goes through parseError with the id.
        int ret = client.modifyMessageState(id, 1);
        if (ret == 0) {
            return new Response(0, "已应答");
        } else {
            return parseError(client, "modifyMessageState", String.valueOf(id));
        }
    }

    public static ListData<String> getReasonList(int type) {
        log("getReasonList()" + type);
        DicClient client = ClientDataManager.getPxClient().getDicClient();
        // Unlike getRemarks, an empty list here is a success: the client state is checked and an
        // empty reasons list is returned.
        String[] datas = client.list(type, 0, Integer.MAX_VALUE);
        Response ret = checkResult(client, "list", null);
        if (ret != null) {
            return new ListData<>(ret);
        }

        List<String> reasons = new ArrayList<>();
        // The length > 3 guard means at least one full record is present. For a length of 8, the
        // loop reads indexes 1 and 5.
        if (datas != null && datas.length > 3) {
            //每条记录占4项，第2项为原因
            for (int i = 0; i < datas.length; i = i + 4) {
                String reason = datas[i + 1];
                reasons.add(reason);
            }
        }

        return new ListData<>(reasons);
    }

    public static ArrayData<ServerOrder> getMicroOrders() {
        log("getMicroOrders()");

        final WebServiceClient client = ClientDataManager.getPxClient().getWebServiceClient();
        // The window runs from the time DateUtil returns for offset -1 to the time it returns for
        // offset +1, with no limit on the count.
        final long startTime = DateUtil.getBeforeOrAfterTime(-1);
        final long endTime = DateUtil.getBeforeOrAfterTime(1);
        ServerOrder[] list = client.listOrderInfo(startTime, endTime, 0, Integer.MAX_VALUE);

        // The client state is checked before the list. The two window times are passed as the
        // report parameter, joined by an arrow.
        Response result = checkResult(client, "listOrderInfo", startTime + "-->" + endTime);
        if (result != null) {
            return new ArrayData<>(result);
        }

        // A null list is replaced by an empty array so that checkData can run without a null
        // check. An empty result is a success.
        if (list == null) {
            list = new ServerOrder[0];
        }

        Response ret = checkData(list);
        if (ret != null) {
            return new ArrayData<>(ret);
        }

        return new ArrayData<>(list);
    }

    public static ArrayData<WebOrder> getMicroWebOrders() {
        log("getMicroWebOrder()");

        final WebServiceClient client = ClientDataManager.getPxClient().getWebServiceClient();
        final long startTime = DateUtil.getBeforeOrAfterTime(-1);
        final long endTime = DateUtil.getBeforeOrAfterTime(1);
        // Same window and checks as getMicroOrders, but it reads web orders through listWebOrder.
        final WebOrder[] list = client.listWebOrder(startTime, endTime, 0, Integer.MAX_VALUE);
        Response result = checkResult(client, "listWebOrder", startTime + "-->" + endTime);
        if (result != null) {
            return new ArrayData<>(result);
        }

        WebOrder[] webOrders = list;
        if (webOrders == null) {
            webOrders = new WebOrder[0];
        }

        Response ret = checkData(webOrders);
        if (ret != null) {
            return new ArrayData<>(ret);
        }

        return new ArrayData<>(webOrders);
    }

    public static ArrayData<PayMethod> loadPayWays() {
        log("loadPayWays()");

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        PayMethod[] methods = client.listObj(0, Integer.MAX_VALUE);
        // The state is tested directly, so a failed call wins over any array returned with it. On
        // success a null array becomes an empty one, and the elements are not checked for nulls.
        if (client.getState() != 0) {
            Response result = parseError(client, "listObj", null);
            return new ArrayData<>(result);
        }

        PayMethod[] payMethods = methods;
        if (payMethods == null) {
            payMethods = new PayMethod[0];
        }
        return new ArrayData<>(payMethods);
    }

    // Loads several catalogue lists and merges them. The place list, the combo foods and the foods
    // each stop the method on a failed client state, in that order. The second-category call is
    // only reported, and the tags, extra info and additions are not state-checked. Combo foods,
    // foods, extra info and additions are then checked for null elements when present.
    // FoodAssemble.mergeFoodInformation then builds the FoodData from all seven arrays.
    public static FoodData getFoodData() {
        log("getFoodData()");

        final PxClient pxClient = ClientDataManager.getPxClient();
        final FoodClient foodClient = pxClient.getFoodClient();
        final DicClient dicClient = pxClient.getDicClient();

        // Dictionary type 3 is read first. An error here stops the load before any food call is
        // made.
        String[] places = dicClient.list(3, 0, Integer.MAX_VALUE);
        Response ret = checkResult(dicClient, "list", "3,0,max");
        if (ret != null) {
            return new FoodData(ret);
        }

        SecondaryCategory[] subCats = foodClient.listSecondCategories();
        // A failure of listSecondCategories is logged and reported but does not stop the load;
        // subCats may be null when passed to the merge.
        checkResult(foodClient, "listSecondCategories", null);

        ComboFood[] cfgFoods = foodClient.listComboFoods(0, Integer.MAX_VALUE);
        ret = checkResult(foodClient, "listComboFoods", "0,max");
        if (ret != null) {
            return new FoodData(ret);
        }

        Food[] foods = foodClient.listFood(0, Integer.MAX_VALUE, 0);
        ret = checkResult(foodClient, "listFood", "0,max,0");
        if (ret != null) {
            return new FoodData(ret);
        }

        //这里没有判断，菜品标签一般没有时可能是空
        String[] tags = dicClient.list(1, 0, Integer.MAX_VALUE);
        FoodInfo[] foodInfos = foodClient.listExtraInfo();
        FoodAddition[] foodAdditions = foodClient.listFoodAdditions();

        // Each null check only skips arrays that are missing entirely. An array with a null
        // element aborts the whole load with 4001.
        if (foods != null) {
            ret = checkData(foods);
            if (ret != null) {
                return new FoodData(ret);
            }
        }

        if (cfgFoods != null) {
            ret = checkData(cfgFoods);
            if (ret != null) {
                return new FoodData(ret);
            }
        }

        if (foodInfos != null) {
            ret = checkData(foodInfos);
            if (ret != null) {
                return new FoodData(ret);
            }
        }

        if (foodAdditions != null) {
            ret = checkData(foodAdditions);
            if (ret != null) {
                return new FoodData(ret);
            }
        }

        FoodData foodData = FoodAssemble.mergeFoodInformation(places, subCats, cfgFoods, foods, tags, foodInfos, foodAdditions);
        return foodData;
    }

    public static RemarkData getRemarks() {
        log("getRemarks()");

        final DicClient client = ClientDataManager.getPxClient().getDicClient();
        // Remarks are dictionary type 4, four entries per record, with the text in the second
        // entry. Unlike getReasonList, an empty list is treated as a failure.
        final String[] remarksText = client.list(4, 0, Integer.MAX_VALUE);
        if (Utils.isEmpty(remarksText)) {
            Response response = parseError(client, "list", "4,0,max");
            return new RemarkData(response);
        } else {
            List<String> remarks = new ArrayList<>();
            // For an array of length 8 this collects indexes 1 and 5. The loop assumes the length
            // is a multiple of four.
            for (int i = 0; i < remarksText.length; i = i + 4) {
                remarks.add(remarksText[i + 1]);
            }

            RemarkData remarkData = new RemarkData(0, "");
            remarkData.remarks = remarks;
            return remarkData;
        }
    }

    // Gets the state of every table and returns the state of the first one whose name equals
    // tableName exactly. order() uses the result, where state 4 blocks placing an order.
    public static IntResponse getTableStatus(String tableName) {
        log("getTableStatus:" + tableName);

        ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        ClientTable[] tables = client.getTableState(0);
        if (Utils.isEmpty(tables)) {
            Response response = parseError(client, "getTableState", null);
            return new IntResponse(response);
        }

        for (ClientTable table : tables) {
            if (tableName.equals(table.getName())) {
                int state = table.getState();
                return new IntResponse(state);
            }
        }

        // A name missing from a non-empty list is reported through Reporter.impossible and
        // returned as code 100. It is not sent to parseError, because the client call itself
        // succeeded.
        Reporter.impossible("table", "no", "找不到指定桌台", tableName);
        log(client.getClass().getSimpleName() + ":餐台编号不存在");
        return new IntResponse(100, "餐台编号不存在");
    }

    public static ConfigData getConfig() {
        log("getConfig()");

        final ServiceClient serviceClient = ClientDataManager.getPxClient().getServiceClient();
        // Config slot 0 is a Base64-encoded RSet. An empty string is a client failure. A string
        // that RSet cannot read gives code 100 with a parse-failure message.
        final String config = serviceClient.getConfig(0);
        if (!Utils.isEmpty(config)) {
            RSet settings = RSet.READER.readBase64(config);
            if (settings == null) {
                return new ConfigData(100, "解析数据失败");
            } else {
                ConfigData data = new ConfigData(0, "");
                data.settings = settings;
                return data;
            }
        } else {
            Response response = parseError(serviceClient, "getConfig", null);
            return new ConfigData(response);
        }
    }

    public static TableData getTables() {
        log("getTables()");
        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // The same table list as getTableStatus, filtered for display.
        final ClientTable[] tableList = client.getTableState(0);
        ArrayList<ClientTable> tables = new ArrayList<>();
        if (!Utils.isEmpty(tableList)) {
            for (ClientTable table : tableList) {
                if (table != null) {
                    // Tables whose area id equals the literal "反结" are left out of the list. Null
                    // entries are logged and skipped rather than failing the call.
                    if (!"反结".equals(table.getAreaId())) {
                        tables.add(table);
                    }
                } else {
                    log("餐台列表中有空数据~");
                }
            }
            return new TableData(tables);
        } else {
            Response response = parseError(client, "getTableState", null);
            return new TableData(response);
        }
    }

    // Areas are loaded first, with the same status flag 1 and no size limit. No areas means
    // failure before any table state is read.
    public static TableGroupData getTablesGroup() {
        log("getTablesGroup()");
        final PxClient pxClient = ClientDataManager.getPxClient();
        final ServiceClient client = pxClient.getServiceClient();
        final AreaClient areaClient = pxClient.getAreaClient();
        final Area[] areas = areaClient.list(0, Integer.MAX_VALUE, 1);
        if (Utils.isEmpty(areas)) {
            Response result = parseError(areaClient, "list", null);
            return new TableGroupData(result);
        }

        // The table list is filtered the same way as in getTables and returned together with the
        // areas.
        final ClientTable[] tableList = client.getTableState(0);
        ArrayList<ClientTable> tables = new ArrayList<>();
        if (!Utils.isEmpty(tableList)) {
            for (ClientTable table : tableList) {
                if (table != null) {
                    if (!"反结".equals(table.getAreaId())) {
                        tables.add(table);
                    }
                } else {
                    log("餐台列表中有空数据~");
                }
            }
            return new TableGroupData(tables, areas);
        } else {
            Response response = parseError(client, "getTableState", null);
            return new TableGroupData(response);
        }
    }

    // Opens the table by name with the guest count, an empty third argument and the table's
    // deposit. The deposit amount and memo are sent only when the table has a deposit. Otherwise 0
    // and an empty memo are sent.
    public static ObjectData<ClientTable> openTable(ClientTable table, int people) {
        log("openTable: num:" + people + " table:" + json(table));

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        String remark = "";
        float deposit = 0;
        if (table.getDeposit() != null) {
            deposit = table.getDeposit().getMoney();
            remark = table.getDeposit().getMemo();
        }
        final String ret = client.openTable(table.getName(), people, "", deposit, remark);
        // openTable signals failure with an empty string. On success the table states are read
        // again, so the caller gets the table as the server now has it.
        if (Utils.isEmpty(ret)) {
            return new ObjectData<>(parseError(client, "openTable", json(table) + people));
        } else {
            ClientTable[] tables = client.getTableState(0);
            if (!Utils.isEmpty(tables)) {
                for (ClientTable t : tables) {
                    if (table.getName().equals(t.getName())) {
                        return new ObjectData<>(t);
                    }
                }
                log("未找到指定的桌台信息！" + table.getName());
            } else {
                log("getTableState result is null.");
            }
            //如果未找到指定的餐台状态，使用一个默认值
            return new ObjectData<>(new ClientTable());
        }
    }

    // Returns a fixed success text when cleanTable gives 0. Other codes go through parseError with
    // the table name.
    public static Response cleanTable(String table) {
        log("cleanTable:" + table);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        int ret = client.cleanTable(table);
        if (ret == 0) {
            return new Response(0, "清台成功！");
        } else {
            return parseError(client, "cleanTable", table);
        }
    }

    public static Response cancelTable(String table) {
        log("cancelTable:" + table);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // On failure parseError gets a null parameter, so the report does not name the table.
        int ret = client.cancelTable(table);
        if (ret == 0) {
            return new Response(0, "撤台成功");
        } else {
            return parseError(client, "cancelTable", null);
        }
    }

    public static Response mergeTable(String srcTable, String dstTable) {
        log("mergeTable: src-" + srcTable + " dst-" + dstTable);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // The parameter for a failure report names both tables, source first, joined by an arrow.
        int ret = client.mergeTable(srcTable, dstTable);
        if (ret == 0) {
            return new Response(0, "并台成功");
        } else {
            return parseError(client, "mergeTable", srcTable + "-->" + dstTable);
        }
    }

    public static Response switchTable(String srcTable, String dstTable) {
        log("switchTable: src-" + srcTable + " dst-" + dstTable);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        int ret = client.switchTable(srcTable, dstTable);
        if (ret == 0) {
            return new Response(0, "换台成功");
        } else {
            return parseError(client, "switchTable", srcTable + "-->" + dstTable);
        }
    }

    // The account name is first resolved to a User with infoAll, because the table list is stored
    // by user id. An unknown account gives code 100 before the service client is used.
    public static ObjectData<String> getMyTables(String account) {
        log("getMyTables()");
        final PxClient pxClient = ClientDataManager.getPxClient();
        User user = ClientDataManager.getPxClient().getUserClient().infoAll(account);
        if (user == null) {
            return new ObjectData<>(100, "未查询到指定用户");
        }

        final ServiceClient client = pxClient.getServiceClient();
        // Whatever getMyTables returns is passed through when the state is 0, including null or
        // empty.
        final String tables = client.getMyTables(user.getId());
        Response result = checkResult(client, "getMyTables", String.valueOf(user.getId()));
        if (result != null) {
            return new ObjectData<>(result);
        }

        return new ObjectData<>(tables);
    }

    // Saves the table list under the user id that the account resolves to. An unknown account
    // gives code 100 with no write.
    public static Response setMyTables(String account, String tables) {
        log("setMyTables()");
        final PxClient pxClient = ClientDataManager.getPxClient();
        User user = ClientDataManager.getPxClient().getUserClient().infoAll(account);
        if (user == null) {
            return new ObjectData<>(100, "未查询到指定用户");
        }

        final ServiceClient client = pxClient.getServiceClient();
        int ret = client.setMyTables(user.getId(), tables);
        if (ret == 0) {
            return new Response(0, "保存成功");
        } else {
            return parseError(client, "setMyTables", account + "," + tables);
        }
    }

    public static Response switchSingleFood(String srcTable, String dstTable, String fi, float num) {
        log("switchSingleFood: src-" + srcTable + " dst-" + dstTable + " foodId:" + fi + " num:" + num);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Moves num units of the one detail fi from srcTable to dstTable. The last argument is
        // false for this single-item overload.
        int ret = client.switchFood(srcTable, dstTable, fi, num, false);
        if (ret == 0) {
            return new Response(0, "转菜成功");
        } else {
            return parseError(client, "switchFood", srcTable + "-->" + dstTable + "fi:" + fi + "," + num);
        }
    }

    public static Response switchBatchFoods(String srcTable, String dstTable, String[] details) {
        log("switchBatchFoods: src-" + srcTable + " dst-" + dstTable + " details:" + json(details));

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // The batch overload moves every detail id in details in one call and has one result code
        // for all of them.
        int ret = client.switchFood(srcTable, dstTable, details);
        if (ret == 0) {
            return new Response(0, "转菜成功");
        } else {
            return parseError(client, "switchFood", srcTable + " dst-" + dstTable + " details:" + json(details));
        }
    }

    // Places or confirms an order for a table. It first checks that the table is in a state that
    // accepts orders, then picks the call from the order's bill id. Success depends only on the
    // client state after that call. The returned string array is only logged.
    public static Response order(String table, ServerOrder order, String[] devPlaces) {
        log("order():" + table + " printers:" + json(devPlaces) + " order:" + json(order));

        final PxClient pxClient = ClientDataManager.getPxClient();
        final ServiceClient serviceClient = pxClient.getServiceClient();
        final WebServiceClient client = pxClient.getWebServiceClient();
        // Print places are set on the login client before anything else, so the printing for this
        // order uses devPlaces. They stay set after the method returns.
        pxClient.getLoginClient().setPrintPlaces(devPlaces);

        // A failed table lookup is returned as it is, including the code 100 for an unknown table
        // name.
        IntResponse tableStatus = getTableStatus(table);
        if (tableStatus.code != 0) {
            return tableStatus;
        }
        if (tableStatus.value == 4) {
            return new Response(100, "该餐台未清台,请返回餐台界面处理");
        }

        Response result = null;
        // An order with a bill id already has a bill on the server, so it is confirmed through the
        // web service client. An order without one is placed as new through the service client.
        if (!Utils.isEmpty(order.getBillId())) {
            String[] ret = client.confirmOrder(order.getBillId(), order, true);
            if (!Utils.isEmpty(ret)) {
                log("confirmOrder:" + Utils.combine(Arrays.asList(ret), "#"));
            }
            result = checkResult(client, "confirmOrder", json(order));
        } else {
            String[] ret = serviceClient.order(order, true);
            if (!Utils.isEmpty(ret)) {
                log("order:" + Utils.combine(Arrays.asList(ret), "#"));
            }
            result = checkResult(serviceClient, "order", json(order));
        }

        // checkResult returns null when the state is 0, and that null is turned into the fixed
        // success response.
        if (result == null) {
            result = new Response(0, "下单成功");
        }
        return result;
    }

    public static Response cancelOrder(String orderId) {
        log("cancelOrder:" + orderId);

        final WebServiceClient serviceClient = ClientDataManager.getPxClient().getWebServiceClient();
        // Deletes the order by id through the web service client; 0 means it was cancelled.
        final int ret = serviceClient.delOrder(orderId);
        if (ret == 0) {
            return new Response(0, "取消成功");
        } else {
            return parseError(serviceClient, "delOrder", orderId);
        }
    }

    public static StringData getTableOrderId(String table) {
        log("getTableOrderId:" + table);

        final ServiceClient serviceClient = ClientDataManager.getPxClient().getServiceClient();
        if (serviceClient == null) {
            return new StringData(100, "内部错误");
        }

        // Only the first id is used when the table has more than one. An empty or null array is
        // reported as an error.
        final String[] ids = serviceClient.getOrderIds(table);
        if (!Utils.isEmpty(ids)) {
            return new StringData(ids[0]);
        } else {
            return new StringData(parseError(serviceClient, "getOrderIds", table));
        }
    }

    // Records redeemed groupon codes as a prepayment on an order. A PayMethod of type 6 is built
    // from the check result, together with GrouponInfo for food rules. One Pay covers all codes.
    // beforePay picks addPrePayBefore over addPrePay.
    public static Response couponPay(String orderId, CloudCheckGrouponResult info, List<String> checkCodes, boolean beforePay) {
        log("couponPay:" + orderId + " before:" + beforePay + " coupon:" +
                info + "codes:" + Utils.combine(checkCodes, ","));

        PayMethod pm = new PayMethod();
        pm.setName(info.getDealTitle());
        pm.setId(String.valueOf(info.getDealId()));
        pm.setType(6);
        // The deal value and real money in the check result are converted with PriceUtils.toYuan
        // before they are stored on the PayMethod.
        pm.setValue(PriceUtils.toYuan(info.getDealValue()));
        pm.setPrice(PriceUtils.toYuan(info.getRealMoney()));
        GrouponInfo grouponInfo = new GrouponInfo();
        grouponInfo.setMt(true);
        grouponInfo.setCheckType(1);
        grouponInfo.setType(info.getcouponType());
        // For couponType 1 the food id list becomes the excluded foods, and only when it is
        // non-empty. Any other type uses the first food id in the list as the one food the coupon
        // covers.
        if (info.getcouponType() == 1) {
            if (!Utils.isEmpty(info.getFoodId())) {
                String[] noSupportedFoodIds = info.getFoodId().toArray(
                        new String[info.getFoodId().size()]);

                grouponInfo.setExcludeFoodIds(noSupportedFoodIds);
            }
        } else {
            grouponInfo.setFoodId(info.getFoodId().get(0));
        }
        pm.setGrouponInfo(grouponInfo);

        Pay payInfo = new Pay();
        payInfo.setDevId(HotelInfo.getInstance().getDevId());
        payInfo.setPrePay(true);
        payInfo.setDevType(1);
        payInfo.setPm(pm);
        // The amount is the deal value times the number of codes. A value of 30 with three codes
        // gives money 90, num 3, and codeId "a,b,c".
        payInfo.setMoney(pm.getValue() * checkCodes.size());
        payInfo.setNum(checkCodes.size());
        payInfo.setPayMethodId(pm.getId());
        payInfo.setCodeId(Utils.combine(checkCodes, ","));

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        int ret = beforePay ? client.addPrePayBefore(orderId, new Pay[]{payInfo}) :
                client.addPrePay(orderId, new Pay[]{payInfo});
        if (ret == 0) {
            return new Response(0, "菜品券支付成功");
        } else {
            return parseError(client, beforePay? "addPrePayBefore" : "addPrePay",
                    orderId + " before:" + beforePay + " coupon:" + info + "codes:" + Utils.combine(checkCodes, ","));
        }
    }

    public static ObjectData<CloudCheckGrouponResult> checkGrouponByIrs(String irs) {
        // For a non-null result the server's own success flag decides. A failed check returns its
        // code and message instead of the object.
        log("checkGrouponByIrs:%s", irs);

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        CloudCheckGrouponResult result = client.checkGrouponByIrs(irs);
        if (result == null) {
            return new ObjectData<>(parseError(client, "checkGrouponByIrs", irs));
        } else {
            if (result.isSuccess()) {
                return new ObjectData<>(result);
            } else {
                return new ObjectData<>(result.getCode(), result.getMessage());
            }
        }
    }

    // Redeems count coupons for couponCode. On success only the coupon code array is returned; on
    // failure the result's code and message are passed through.
    public static ObjectData<String[]> consumeGrouponByIrs(String irs, String couponCode, int count) {
        log("consumeGrouponByIrs:%s,code:%s,count:%d", irs, couponCode, count);

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        CloudConsumeGrouponResult result = client.consumeGrouponByIrs(couponCode, count, irs);
        if (result == null) {
            return new ObjectData<>(parseError(client, "consumeGrouponByIrs",
                    String.format("%s,code:%s,count:%d", irs, couponCode, count)));
        } else {
            if (result.isSuccess()) {
                return new ObjectData<>(result.getCouponCodes());
            } else {
                return new ObjectData<>(result.getCode(), result.getMessage());
            }
        }
    }

    public static Response cancelGrouponByIrs(String irs, String cardNo) {
        log("cancelGrouponByIrs:%s,code:%s", irs, cardNo);

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        // A null result means the client call failed. Otherwise the server's success flag maps to
        // code 0, and failure keeps the result's code, with the message in both cases.
        CloudCancelGrouponResult result = client.cancelGrouponByIrs(cardNo, irs);
        if (result == null) {
            return new Response(parseError(client, "cancelGrouponByIrs", irs + "," + cardNo));
        } else {
            return new Response(result.isSuccess() ? 0 : result.getCode(), result.getMessage());
        }
    }

    // Returns null when the client state is 0, so callers must take null as success. Otherwise the
    // client's error response is returned.
    public static Response removePrePay(String orderId, String payMethodId) {
        log("removePrePay:%s,code:%s", orderId, payMethodId);

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        client.removePrePay(orderId, payMethodId);
        return checkResult(client, "removePrePay", orderId + "," + payMethodId);
    }

    private static Pay getPay(String orderId, PayMethod payway, float amount, int num) {
        Pay payInfo = new Pay();
        payInfo.setDevId(HotelInfo.getInstance().getDevId());
        payInfo.setPrePay(true);
        payInfo.setDevType(1);
        payInfo.setPm(payway);
        payInfo.setMoney(amount);
        payInfo.setNum(num);
        payInfo.setPayMethodId(orderId);
        return payInfo;
    }

    // Resolves the table's first order id, then loads the order by that id. A failed lookup
    // returns the lookup error wrapped in OrderData.
    public static OrderData loadOrderInfoByTableNo(String table) {
        log("loadOrderInfoByTableNo:" + table);

        StringData orderId = getTableOrderId(table);

        if (orderId.code != 0) {
            return new OrderData(orderId);
        }
        return loadOrderInfoById(orderId.value);
    }

    public static StringData getOpenId(String table) {
        log("getOpenId:" + table);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Only the first open id is returned. An empty or null array goes through parseError with
        // the table name.
        final String[] openIds = client.getOpenIds(table);
        if (!Utils.isEmpty(openIds)) {
            String openId = openIds[0];
            return new StringData(openId);
        } else {
            return new StringData(parseError(client, "getOpenIds", table));
        }
    }

    public static ObjectData<ServerOrder> loadExistsOrderInfo(String tableNo) {
        log("loadExistsOrderInfo:" + tableNo);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Only the ServerOrder inside the ClientBillOrder is returned. A null ClientBillOrder is
        // an error.
        final ClientBillOrder clientOrder = client.getClientOrderBefor(tableNo);
        if (clientOrder == null) {
            return new ObjectData<>(parseError(client, "getClientOrderBefor", tableNo));
        } else {
            final ServerOrder serverOrder = clientOrder.getOrder();
            return new ObjectData<>(serverOrder);
        }
    }

    // Loads without member data; it is the same as passing a null Vip.
    public static OrderData loadOrderInfoById(String orderId) {
        return loadOrderInfoById(orderId, null);
    }

    // Loads an order together with a fresh bill calculation. It reuses the order's own calculation
    // arguments, adds the member's id and password when one is given, and runs calcBill. It then
    // reads the order again and corrects its prepaid amount through OrderLogicNew before pairing
    // it with the calculation result. Each of the three server calls can end the method with its
    // own error.
    public static OrderData loadOrderInfoById(String orderId, Vip vip) {
        log("loadOrderInfoById:" + orderId + " vip:" + vip);

        final PxClient pxClient = ClientDataManager.getPxClient();
        final OrderClient orderClient = pxClient.getOrderClient();
        ServerOrder order = orderClient.getOrderInfo(orderId);
        if (order == null) {
            Response ret = parseError(orderClient, "getOrderInfo", orderId + json(vip));
            return new OrderData(ret);
        }

        // An order without saved BillArg gets a new empty one, so the member fields below always
        // have an object to go on.
        BillArg arg = order.getCalcBillArg();
        if (arg == null) {
            arg = new BillArg();
        }

        if (vip != null) {
            arg.setVip(vip);
            arg.setVipId(vip.getId());
            arg.setVipPwd(vip.getPwd());
        }
        log("loadOrderInfoById-billArg:" + arg);

        final ServiceClient serviceClient = pxClient.getServiceClient();
        //先计算一下账单
        BillCalcResult ret = serviceClient.calcBill(orderId, arg, 1, false);
        if (ret == null) {
            return new OrderData(parseError(serviceClient, "calcBill", orderId + json(vip)));
        } else {
            log("calc result:" + ret);
        }

        //再重新取订单信息
        order = orderClient.getOrderInfo(orderId);
        if (order == null) {
            return new OrderData(parseError(orderClient, "getOrderInfo2", orderId + json(vip)));
        }

        log("prepay before:" + order.getPrePayMoney());
        // updatePrePayMoney changes the re-read order in place; the two log lines show its prepaid
        // amount before and after.
        OrderLogicNew.updatePrePayMoney(order, arg, vip);
        log("prepay after:" + order.getPrePayMoney());

        OrderData info = new OrderData(order, ret);
        return wrapper(info);
    }

    // Like loadOrderInfoById, but it uses the caller's BillArg as it is and does not read the
    // order again after calcBill. The order returned is the copy read before the calculation.
    public static OrderData reCalculateOrder(String orderId, BillArg arg) {
        log("loadOrderInfoById:" + orderId + " billArg:" + arg);

        final PxClient pxClient = ClientDataManager.getPxClient();
        final OrderClient orderClient = pxClient.getOrderClient();
        ServerOrder order = orderClient.getOrderInfo(orderId);
        if (order == null) {
            Response ret = parseError(orderClient, "getOrderInfo", orderId + json(arg));
            return new OrderData(ret);
        }

        final ServiceClient serviceClient = pxClient.getServiceClient();
        BillCalcResult ret = serviceClient.calcBill(orderId, arg, 1, false);
        if (ret == null) {
            return new OrderData(parseError(serviceClient, "calcBill", orderId + json(arg)));
        }

        OrderData info = new OrderData(order, ret);
        return wrapper(info);
    }

    // Runs calcBill only for its effect on the server. The result object is not returned, and
    // failure comes back as an OrderData error.
    public static Response calc(String orderId, BillArg billArg) {
        log("calc:" + orderId + "," + json(billArg));

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        final BillCalcResult calcResult = client.calcBill(orderId, billArg, 1, false);
        if (calcResult == null) {
            return new OrderData(parseError(client, "calcBill", orderId + json(billArg)));
        } else {
            return new Response(0, "success");
        }
    }

    public static Response urgeAllFood(String table) {
        log("urgeAllFood:" + table);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Urges every food of the table in one call; the table name is the only argument and the
        // report parameter.
        int ret = client.urgeAllFoodByTable(table);
        if (ret == 0) {
            return new Response(0, "等叫成功");
        } else {
            return parseError(client, "urgeAllFoodByTable", table);
        }
    }

    public static Response batchUrgeFoods(String table, String[] details) {
        log("batchUrgeFoods:" + table + " details:" + json(details));

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Urges only the listed detail ids of the table, with one result code for the batch.
        int ret = client.batchUrgeFoodByDetail(table, details);
        if (ret == 0) {
            return new Response(0, "催菜成功");
        } else {
            return parseError(client, "batchUrgeFoodByDetail", table + " details:" + json(details));
        }
    }

    public static Response cancelWaitFoods(String table, String[] details) {
        log("cancelWaitFoods:" + table + " details:" + json(details));

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // Calls waitFood with false for the given details, which is the cancel direction of the
        // same call.
        int ret = client.waitFood(table, false, details);
        if (ret == 0) {
            return new Response(0, "等叫成功");
        } else {
            return parseError(client, "waitFood", table + " details:" + json(details));
        }
    }

    // Cancels the table's whole order by passing "all" with the fixed arguments shown. As in
    // order(), the print places are set on the login client first so the cancellation prints at
    // the given stations.
    public static Response cancelAllFoods(String table, String[] stations) {
        log("cancelAllFoods:" + table + " printers:" + json(stations));

        final PxClient pxClient = ClientDataManager.getPxClient();
        pxClient.getLoginClient().setPrintPlaces(stations);
        final ServiceClient client = pxClient.getServiceClient();
        int ret = client.cancelFood(table, "all", 1, "", true, true);
        if (ret == 0) {
            return new Response(0, "全单退菜成功");
        } else {
            return parseError(client, "cancelFood", table + " printers:" + json(stations));
        }
    }

    public static Response finishFood(String table, boolean isFinish, String foodId, float num) {
        log("finishFood:" + table + " finish:" + isFinish + " foodId:" + foodId + " num:" + num);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        // The return value of finishFood is ignored; only the client state decides. isFinish picks
        // between the two success texts.
        client.finishFood(table, isFinish, foodId, num);
        Response result = checkResult(client, "finishFood", table
                + " finish:" + isFinish + " foodId:" + foodId + " num:" + num);
        if (result == null) {
            return new Response(0, isFinish ? "划菜成功" : "已取消划菜");
        } else {
            return result;
        }
    }

    // Checks whether this device may settle the order. It reads the order and asks
    // PosOrderInfo.isCanBill with this device's id. A missing order gives 100, and an order that
    // cannot be billed from this device gives 200.
    public static Response canSettle(String orderId) {

        final PxClient pxClient = ClientDataManager.getPxClient();
        final OrderClient orderClient = pxClient.getOrderClient();
        final ServerOrder order = orderClient.getOrderInfo(orderId);
        if (order == null) {
            return new Response(100, "内部错误");
        }

        PosOrderInfo posOrderInfo = new PosOrderInfo(order);
        final String devId = HotelInfo.getInstance().getDevId();
        if (!posOrderInfo.isCanBill(devId)) {
            return new Response(200, "收银端已处理,请与收银员联系!");
        }

        return new Response(0, "OK");
    }

    // Public entry for a first barcode payment attempt, with no retry flag, status or trade
    // number.
    public static Response barcodePay(String orderId, int payCode, String barcode) {
        return barcodePay(orderId, payCode, barcode, false, null, null);
    }

    // Requests a barcode payment and decides whether to poll for the result. Code 1000 is success.
    // In retry mode, which only checkPayResult uses, any other code is returned as failure 100.
    // That limits the back-and-forth between the two methods to one return trip.
    private static Response barcodePay(String orderId, int payCode, String barcode,
                                       boolean isRetry, String payStatus, String tradeNo) {
        log(String.format("barcodePay(%s,%d,%s,%b)", orderId, payCode, barcode, isRetry));

        final PxClient pxClient = ClientDataManager.getPxClient();
        KickbackPayResult result = pxClient.getPayMethodClient().requestKickbackPay(
                payCode, orderId, barcode, isRetry, payStatus, tradeNo);

        // A null result is a client-level failure and goes through parseError, with the order, pay
        // code and barcode as the parameter.
        if (result == null) {
            return parseError(pxClient.getPayMethodClient(), "requestKickbackPay",
                    orderId + "," + payCode + "," + barcode);
        } else {
            log(result.toString());

            if (result.getCode() == 1000) {
                return new Response(0, "支付成功");
            }

            String message = result.getMsg();
            String payStatus1 = result.getData();
            String status = result.getPayState();

            if (isRetry) {
                return new Response(100, message);
            }

            // Polling starts when the pay state is USERPAYING. It also starts when the pay state
            // is empty, the result has data and the message contains either of the two fixed
            // phrases. Any other non-1000 result is returned at once as code 100 with the server's
            // message.
            if ("USERPAYING".equals(status)
                    || (status.isEmpty() && StringTool.isNotEmpty(payStatus1)
                    && (message.contains("支付密码") || message.contains("网络故障")))) {
                return checkPayResult(orderId, payCode, barcode, payStatus1);
            }

            return new Response(100, message);
        }
    }

    // Polls the payment status for up to 50 seconds, waiting 2 seconds after each query that is
    // still pending. That is at most about 25 queries, plus the time each query takes.
    private static Response checkPayResult(String orderId, int payCode, String barcode, String payStatus) {
        log(String.format("checkPayResult(%s,%d,%s,%s)", orderId, payCode, barcode, payStatus));

        final long time = System.currentTimeMillis();
        // The pay way sent to the query depends only on the first character of the barcode: 6 when
        // it starts with "1", otherwise 7.
        final int payWay = (barcode.startsWith("1")) ? 6 : 7;
        final int timeout = 50 * 1000;

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        int wait = 0;
        while (System.currentTimeMillis() - time < timeout) {
            QueryPayResult result = client.queryKickBackPayResult(orderId, payWay, payStatus);
            log("check pay status:" + result);
            // A null query result ends polling at once with code 101 rather than trying again.
            if (result == null) {
                return new Response(101, "查询支付结果失败");
            } else {
                String status = result.getTrade_state().toUpperCase();
                // On SUCCESS the payment is submitted again in retry mode with the trade serial
                // number. That call returns success for code 1000 and failure 100 for anything
                // else, so it never polls again.
                if (status.equals("SUCCESS")) {
                    return barcodePay(orderId, payCode, barcode, true, payStatus, result.getTradeSerialNo());
                } else if (status.equals("ORDERNOTEXIST") ||
                        result.getMsg().contains("订单号不存在")) {
                    return new Response(100, "订单号不存在");
                }

                IOTool.safeSleep(2000);
                log("retry check pay status:" + (++wait));
            }
        }

        return new Response(100, "支付超时");
    }

    // Gets the prepay code for an order that the customer pays with the configured WeChat pay
    // method. It builds a prepay BillArg from the order and its last calculation, then calls
    // prePrint on the order's bill. The second element of the reply is returned. With no WeChat
    // method configured, no server call is made.
    public static StringData getPrePayBarcode(OrderData data) {
        log("getPrePayBarcode:" + data);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        final PayMethod payMethod = PayMethodManager.getWXinPay();
        if (payMethod == null) {
            return new StringData(100, "餐厅不支持微信支付。如需，请前往后台进行配置!");
        }

        BillArg billArg = OrderLogicNew.getPrePayBillArg(data.order, data.result, payMethod);
        log("getPrePayBarcode billArg:" + json(billArg));

        String[] ret = client.prePrint(data.order.getBillId(), billArg);
        Response response = checkResult(client, "prePrint", data.order.getBillId() + json(billArg));
        if (response != null) {
            return new StringData(response);
        }

        // At least two elements are needed because element 1 is the returned value. A shorter or
        // null reply is failure 100.
        if (ret == null || ret.length < 2) {
            return new StringData(100, "获取数据失败");
        }
        // After a successful prePrint, the print places are reset to one empty entry. A failed
        // reset is only logged and does not change the result. The early returns above skip this
        // reset.
        final int reset = client.setPrintPlaces(new String[]{""});
        if (reset == 0) {
            LogUtil.logI(TAG, "重置打印机收银点为默认收银点:成功!");
        } else {
            LogUtil.logE(TAG, "重置打印机收银点为默认收银点:失败!");
        }
        return new StringData(ret[1]);
    }

    // Settles the order with the given BillArg after setting the print places for this bill. The
    // state is checked first. Then only a reply of exactly seven elements counts as success, and
    // any other length or null gives 100.
    public static Response finishOrder(String orderId, BillArg billArg, String[] devPlaces) {
        log("finishOrder: orderId:" + orderId + " printers:" + json(devPlaces) + " BillArg:" + json(billArg));

        final PxClient pxClient = ClientDataManager.getPxClient();
        final ServiceClient client = pxClient.getServiceClient();
        pxClient.getLoginClient().setPrintPlaces(devPlaces);

        String[] ret = client.bill(orderId, billArg);
        Response response = checkResult(client, "bill", orderId + json(billArg));
        if (response != null) {
            return response;
        }

        log("finishOrder:" + json(ret));
        boolean result = ret != null && ret.length == 7;
        if (result) {
            return new Response(0, "支付成功");
        } else {
            return new Response(100, "获取支付结果失败！");
        }
    }

    // Returns the name of the first user, among at most 1000, whose first group id is 1. It
    // returns null when no such user exists or the client is not available. Null entries are
    // logged and skipped.
    public static String getRegisterUser() {
        log("getRegisterUser");
        final PxClient pxClient = ClientDataManager.getPxClient();
        if (pxClient == null || pxClient.getUserClient() == null) {
            return null;
        }
        final UserClient client = pxClient.getUserClient();
        User[] users = client.listUser(0, 1000);
        User register = null;
        if (!Utils.isEmpty(users)) {
            for (User user : users) {
                if (user == null) {
                    LogUtil.logE("user is null." + users.length);
                } else if (!Utils.isEmpty(user.getGroups()) && user.getGroups()[0] == 1) {
                    register = user;
                    log("got user:" + user);
                    break;
                }
            }
        }

        // The error text comes from the client's current state, so it is only informative when
        // listUser itself failed.
        if (register == null && client != null) {
            LogUtil.logE(TAG, "can not get register user:" +
                    ErrManager.getErrStrWithCode(client.getState()));
        }
        return register == null ? null : register.getName();
    }

    public static ObjectData<String> getServerVersion() {
        log("getServerVersion");
        final UpdateClient client = ClientDataManager.getPxClient().getUpdateClient();
        // Asks for version information with the fixed arguments 3, 1 and null, and returns only
        // the version string.
        VersionUpdateInfo info = client.getVersionInfo(3, 1, null);
        if (info == null) {
            return new ObjectData<>(parseError(client, "getVersionInfo", "3,1,null"));
        } else {
            return new ObjectData<>(info.getVersion());
        }
    }

    // Adds the table's service charge to an order through a bill calculation. It stops when the
    // order already has a charge with a nonzero value, or when no charge matches the table. The
    // charge value comes from calcServiceCharge and is sent in the order's own BillArg, or in a
    // new one.
    public static Response addServiceCharge(ServerOrder serverOrder) {
        if (serverOrder == null) {
            log("ServerOrder is null!!!!!");
            return new Response(1002, "订单信息为空");
        }

        if (serverOrder.getServiceCharge() != null && serverOrder.getServiceChargeValue() != 0) {
            LogUtil.logI(TAG, "已add过计时服务费. " + "服务费类型type: ");
            return new Response(100, "已经添加过服务费");
        }

        ServiceCharge serviceCharge = new ServiceCharge();
        ClientServiceCharge clientServiceCharge = getServiceChange(serverOrder);
        if (clientServiceCharge == null) {
            return new Response(100, "没有对应的服务费");
        }
        serviceCharge.setId(String.valueOf(clientServiceCharge.getId()));
        serviceCharge.setType(clientServiceCharge.getType());
        // The configured discount is divided by 100 before it is stored on the ServiceCharge.
        serviceCharge.setDiscount(clientServiceCharge.getDiscount() / 100);

        serviceCharge.setValue(calcServiceCharge(clientServiceCharge, serverOrder.getBaseOrder().getFirstStartTime()));

        BillArg arg = serverOrder.getCalcBillArg();
        if (arg == null) {
            arg = new BillArg();
        }
        arg.setSc(serviceCharge);

        final ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
        final BillCalcResult calcResult = client.calcBill(serverOrder.getBillId(), arg, 1, false);
        if (calcResult != null) {
            return new Response(0, "添加成功");
        } else {
            return parseError(client, "calcBill", json(serverOrder));
        }
    }

    // Finds the service charge whose id equals the table's service charge id. It returns null when
    // the order has no table info, when no charges are defined, or when none matches. Null entries
    // in the list are skipped.
    private static ClientServiceCharge getServiceChange(ServerOrder serverOrder) {
        TableInfo tableInfo = serverOrder.getTableInfo();
        ClientServiceCharge clientServiceCharge = null;

        if (tableInfo == null) {
            return clientServiceCharge;
        }

        ClientServiceCharge[] datas = ClientDataManager.getPxClient().getDisCountClient()
                .listServiceCharges(0, Integer.MAX_VALUE);
        if (Utils.isEmpty(datas)) {
            return clientServiceCharge;
        }

        for (ClientServiceCharge data : datas) {
            if (data == null) {
                continue;
            }
            if (data.getId() == tableInfo.getServiceChargeId()) {
                clientServiceCharge = data;
                break;
            }
        }

        return clientServiceCharge;
    }

    // Non-time charges give the flat rValue. Time charges bill each started unit: for example, 95
    // minutes with a 30-minute unit (1,800,000 ms) is 5,700,000 ms. That divides to 3 with 300,000
    // left over, so 4 units times rValue are charged.
    private static int calcServiceCharge(ClientServiceCharge clientServiceCharge, long startTime) {
        if (clientServiceCharge.getType() != ServiceCharge.TYPE_TIME) {
            return clientServiceCharge.getRValue();
        } else {
            // The DateUtil result is multiplied by 60000, so it is read as minutes and the
            // duration is in milliseconds.
            long duration = DateUtil.getStandardDate(startTime) * 60000;
            // A zero or negative duration becomes 1 ms, so at least one unit is always charged.
            // The duration is also capped at 999 minutes, which is 59,940,000 ms and fits in an
            // int.
            duration = duration <= 0 ? 1 : Math.min(duration, 1000 * 60 * 999);
            // The unit length is in the same milliseconds as the duration. A unit that is not
            // positive falls back to one minute, which also avoids dividing by zero.
            long time = clientServiceCharge.getTime() > 0 ? clientServiceCharge.getTime() : 60000;
            int count = (int) (duration / time);
            if (duration - time * count > 0) {
                count++;
            }
            return count * clientServiceCharge.getRValue();
        }
    }

    // Looks up member cards by card number and password and maps each card to a Vip. Each card
    // then needs a second call for its benefits. A null reply means the member system version is
    // not supported. An unsuccessful reply passes its code and message through.
    public static ListData<Vip> getCrmVipInfo(String cardNo, String pswd) {
        log("getCrmVipInfo:" + cardNo);

        final VipClient client = ClientDataManager.getPxClient().getVipClient();
        CloudCardQueryRet ret = client.getCardArray("", "", pswd, true, cardNo);
        if (ret == null) {
            return new ListData<>(100, "抱歉，暂不支持您的会员系统版本");
        }
        if (ret.isSuccess()) {
            CloudCardEquitiesQueryRet[] list = ret.getCards();
            List<Vip> data = new ArrayList<>();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    CloudCardEquitiesQueryRet rt = list[i];
                    // One null card ends the whole lookup with code 100. Cards already mapped are
                    // dropped.
                    if (rt == null) {
                        return new ListData<>(100, "获取会员信息失败(数据异常)");
                    }
                    Vip vip = new Vip();
                    vip.setCarId(rt.getId());
                    // The balance is the sum of the main and gift balances, converted by
                    // NumTool.longToDouble to a string and then parsed back into a double.
                    String dataStr = NumTool.longToDouble(rt.getMainBalance() + rt.getGiftBalance());
                    vip.setRemain(Double.parseDouble(dataStr));
                    vip.setMemberId(rt.getMemberId());
                    vip.setId(rt.getCardNo());
                    vip.setPhone(rt.getMobile());
                    vip.setScore(rt.getPointsNum());
                    // A member name equal to the mobile number is stored as empty. Sex 1 maps to
                    // the first literal, and any other value maps to the second.
                    vip.setName(StringTool.equals(rt.getMemberName(), rt.getMobile()) ?
                            "" : rt.getMemberName());
                    vip.setBindTime(rt.getStartDate());
                    vip.setLunar(CloudCardEquitiesQueryRet.transformLunar(rt.getLunar()));
                    vip.setPid(rt.getId());
                    vip.setBirthDay(rt.getBirtday());
                    vip.setFinishTime(rt.getAvaiableTime());
                    vip.setSex(rt.getSex() == 1 ? "女" : "男");
                    vip.setState(CloudCardEquitiesQueryRet.transformState(rt.getStatus()));
                    vip.setCarId(rt.getId());
                    vip.setVipState(rt.getState());
                    vip.setType(2);
                    vip.setPwd(rt.getPassword());
                    vip.setIsCheck(rt.getIsCheck());
                    vip.setCardTypeId(rt.getCardTypeId());
                    vip.setIsCheck(rt.getIsCheck());
                    vip.setKindCode(rt.getKindCode());

                    //会员权益查询
                    CloudCardEquitiesQueryRet equitiesQueryRet =
                            client.getCardEquities(vip.getPid(), "", "");
                    if (equitiesQueryRet != null) {
                        vip.setScoreBase((int) equitiesQueryRet.getPointsAmount());
                        vip.setScoreRate((int) equitiesQueryRet.getAsMoney());
                        vip.setUseVipPrice(equitiesQueryRet.getVipPrice() == 1);
                        // Discount kind 1 stores the discount value, and kind 3 stores the
                        // discount id. Kind 0 and any other kind leave the discount unset. The raw
                        // kind is still stored as the discount type.
                        switch (equitiesQueryRet.getDiscount()) {
                            case 0:
                                break;
                            case 1:
                                vip.setDiscount(String.valueOf(equitiesQueryRet.getDiscountValue()));
                                break;
                            case 3:
                                vip.setDiscount(String.valueOf(equitiesQueryRet.getDiscountId()));
                                break;
                        }
                        vip.setDiscountType(equitiesQueryRet.getDiscount());
                        vip.setDeposit(equitiesQueryRet.getDeposit());
                        vip.setLevel(equitiesQueryRet.getGradeName());
                    }
                    data.add(vip);
                }
            }
            return new ListData<>(data);
        } else {
            log("getCrmVipInfo:" + ret.getCode() + "," + ret.getMessage());
            return new ListData<>(ret.getCode(), ret.getMessage());
        }
    }

    // Searches members with filter option 27 and up to 100 results. The client state is checked
    // first. A null result or a size of 0 is failure 100. An unsuccessful search passes its own
    // error code and message through.
    public static ListData<Vip> getChainVipInfo(String cardNo, String pswd) {
        log("getChainVipInfo:" + cardNo);

        final VipClient client = ClientDataManager.getPxClient().getVipClient();
        CloudSearchVipArg arg = new CloudSearchVipArg();
        arg.setFilter(cardNo);
        arg.setPassword(pswd);
        arg.setFilterOption(27);
        arg.setSize(100);
        final CloudSearchVipRet vipRet = client.searchVip(arg);
        Response response = checkResult(client, "searchVip", cardNo);
        if (response != null) {
            return new ListData<>(response);
        } else {
            if (vipRet != null && vipRet.getSize() != 0) {
                if (vipRet.isSuccess()) {
                    List<Vip> rel = new ArrayList<>();
                    Collections.addAll(rel, vipRet.getVips());
                    return new ListData<>(rel);
                } else {
                    return new ListData<>(vipRet.getErrorCode(), vipRet.getErrorMsg());
                }
            } else {
                return new ListData<>(100, "获取数据失败");
            }
        }
    }

    public static ListData<Vip> getSingleVipInfo(String cardNo, String pswd) {
        log("getSingleVipInfo:" + cardNo);

        final VipClient client = ClientDataManager.getPxClient().getVipClient();
        // A failed client state wins. After that, a null or empty array is failure 100, and any
        // other array is returned as a list.
        Vip[] vips = client.checkVipMul(cardNo, pswd);
        Response response = checkResult(client, "checkVipMul", cardNo);
        if (response != null) {
            return new ListData<>(response);
        } else if (Utils.isEmpty(vips)) {
            return new ListData<>(100, "获取数据失败");
        } else {
            List<Vip> rel = new ArrayList<>();
            Collections.addAll(rel, vips);
            return new ListData<>(rel);
        }
    }

    // Lists the member's CRM coupons for the brand and shop values given, with the fixed last
    // argument "3". Code 200 is success, and null coupon entries are skipped.
    public static ObjectData<CouponList> getCrmCouponInfo(final long brandObtained, final long shopObtained, final String openId) {
        log("getCrmCouponInfo(" + brandObtained + "," + shopObtained + "," + openId);

        final PayMethodClient client = ClientDataManager.getPxClient().getPayMethodClient();
        CloudGetCrmCouponResult result = client.listCrmCoupon(String.valueOf(brandObtained),
                openId, String.valueOf(shopObtained), "3");
        if (result != null) {
            int ret = result.getCode();
            if (ret == 200) {
                CloudCrmCouponInfo[] coupons = result.getData();
                // No coupons come back as a null array (Saveable reads an empty array as null).
                if (coupons == null) {
                    coupons = new CloudCrmCouponInfo[0];
                }
                ArrayList<CouponInfo> couponTempList = new ArrayList<>();
                for (CloudCrmCouponInfo couponInfo : coupons) {
                    if (couponInfo == null) {
                        continue;
                    }
                    CouponInfo item = new CouponInfo();
                    item.setCloudCrmCouponInfo(couponInfo);
                    couponTempList.add(item);
                }
                CouponList list = new CouponList();
                list.setCouponInfoList(couponTempList);
                log("get crm coupons size:" + couponTempList.size());
                return new ObjectData<>(list);
            } else {
                log("get crm coupon fail:" + ret + "," + result.getMessage());
                // A failure that reports code 0 is changed to 1, because code 0 would be read as
                // success by the caller.
                if (ret == 0) {
                    ret = 1;
                }
                return new ObjectData<>(ret, result.getMessage());
            }
        } else {
            // A null result is returned as a success with an empty CouponList, not as an error.
            log("get crm coupon info is null.");
            return new ObjectData<>(new CouponList());
        }
    }

    // Returns the user's maximum wipe amount in fen, taken from the erase limit of the group whose
    // id equals the user's first group id. Groups are read first, up to 100, and then the user.
    // Each missing piece gives its own error.
    public static ObjectData<Integer> getMaxWipe(String account) {
        log("getMaxWipe:" + account);

        final UserGroupClient client = ClientDataManager.getPxClient().getUserGroupClient();
        final UserClient userClient = ClientDataManager.getPxClient().getUserClient();
        UserGroup[] groups = client.listUserGroup(0, 100);
        if (Utils.isEmpty(groups)) {
            return new ObjectData<>(parseError(client, "listUserGroup", account));
        } else {
            User user = userClient.infoAll(account);
            if (user == null) {
                return new ObjectData<>(100, "未查询到指定用户");
            } else {
                long[] gids = user.getGroups();
                if (gids != null && gids.length != 0) {
                    long gid = gids[0];
                    for (UserGroup group : groups) {
                        if (group.getId() == gid) {
                            // The limit is converted with PriceUtils.toFen. A negative limit
                            // becomes Integer.MAX_VALUE, so callers can compare any amount against
                            // it.
                            double wipe = group.getEraseLimit();
                            int value = PriceUtils.toFen(wipe);
                            if (wipe < 0) {
                                value = Integer.MAX_VALUE;
                            }
                            return new ObjectData<>(Integer.valueOf(value));
                        }
                    }

                    return new ObjectData<>(100, "未找到用户分组信息");
                } else {
                    return new ObjectData<>(100, "用户信息异常");
                }
            }
        }
    }

    public static ListData<DisCount> getDiscounts() {
        log("getDiscounts()");
        // No client state is checked. A null or empty array is a success with an empty list, and
        // an array with a null element gives 4001.
        final DisCount[] discounts = ClientDataManager.getPxClient().getDisCountClient().list(0, Integer.MAX_VALUE);
        ListData<DisCount> data = new ListData<>(new ArrayList<>());
        if (Utils.isEmpty(discounts)) {
            return data;
        } else {
            Response ret = checkData(discounts);
            if (ret != null) {
                return new ListData<>(ret);
            } else {
                data.data.addAll(Arrays.asList(discounts));
                return data;
            }
        }
    }

    // Changes the weight of one food line. A joined-table order goes through JoinTableClient with
    // the bill id and the line's merge id. Any other order goes through the service client with
    // the table name and detail id.
    public static Response modifyFoodsWeight(ServerOrder order, SingleOrder food, float weight) {
        log("modifyFoodsWeight:" + order.isJoinTable() + " bill:" + order.getBillId()
                + " food:" + food.getDetailId() + " weight:" + weight);

        String msg;
        final PxClient pxClient = ClientDataManager.getPxClient();
        int ret;
        if (order.isJoinTable()) {
            final JoinTableClient client = pxClient.getJoinTableClient();
            ret = client.modifyFoodNum(order.getBillId(), food.getMergeId(), weight);
            msg = ErrManager.getErrStrWithCode(client.getState());
        } else {
            final ServiceClient client = pxClient.getServiceClient();
            ret = client.modifyFoodNum(order.getTableName(), food.getDetailId(), weight);
            msg = ErrManager.getErrStrWithCode(client.getState());
        }
        log("modifyFoodsWeight:" + msg);
        // The code is the call's return value, and the text comes from the client's state code
        // whatever that return was.
        return new Response(ret, msg);
    }

    public static Response addPrinter(PrinterTO to) {
        log("addPrinter: printer " + (to == null ? " is null ~" : to.toString()));

        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // For every printer call below, a nonzero return gives the client's state code and its
        // ErrManager text, not the return value itself.
        int ret = client.add(to);
        if (ret != 0) {
            return new Response(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        } else {
            return new Response(0, "OK");
        }
    }

    public static ObjectData<PrinterBindDeviceRsp> printerList() {
        log("printerList: ");
        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // A null bind list gives the client's state code and text. Otherwise the response object
        // is returned as it is.
        PrinterBindDeviceRsp bindDeviceRsp = client.printerBindList();
        if (bindDeviceRsp == null) {
            return new ObjectData<>(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        }
        return new ObjectData<>(bindDeviceRsp);
    }

    public static Response printerBindSave(PrinterBindTO[] tos) {
        log("printerBindSave: binds " + (tos == null ? " is null !" : tos.length));

        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        int ret = client.printerBindSave(tos);
        if (ret != 0) {
            return new Response(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        } else {
            return new Response(0, "OK");
        }
    }

    public static ObjectData<String> printBindTest(PrinterBindDeviceTO to) {
        log("printBindTest bind " + (to == null ? " is null~ " : to.toString()));

        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // A null test result is the only failure signal. Any non-null string, even an empty one,
        // is returned as success.
        String bindTestResult = client.printerBindTest(to);
        if (bindTestResult == null) {
            return new ObjectData<>(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        }
        return new ObjectData<>(bindTestResult);
    }

    public static Response updatePrintStatus(String pUid, int status) {
        log("addPrinter: printer pUid = " + pUid + " status = " + status);

        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // Sends the status for the printer pUid; only a return of 0 counts as success.
        int ret = client.updateStatus(pUid, status);
        if (ret != 0) {
            return new Response(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        } else {
            return new Response(0, "OK");
        }
    }

    public static Response syncJobStatus(String pUid, int status) {
        log("addPrinter: printer pUid = " + pUid + " status = " + status);

        final PrintClient client = ClientDataManager.getPxClient().getPrintClient();
        // Same pattern as updatePrintStatus, but the status is sent through syncJobStatus.
        int ret = client.syncJobStatus(pUid, status);
        if (ret != 0) {
            return new Response(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
        } else {
            return new Response(0, "OK");
        }
    }

    // For calls whose failure shows as missing data. The client's own error is used when its state
    // is nonzero. Otherwise the data was missing without an error code, so it is logged and
    // reported as "invalid" and the caller gets the generic code 100.
    private static Response parseError(BaseClient client, String method, String param) {
        Response result = checkResult(client, method, param);
        if (result == null) {
            log(client.getClass().getSimpleName() + ":获取数据异常");
            result = new Response(100, "获取数据异常");
            String tag = client.getClass().getSimpleName() + "." + method;
            Reporter.i(tag, tag, "invalid", null, param);
        }
        return result;
    }

    // Returns null when the client's last call left state 0, and otherwise a Response with that
    // code and its ErrManager text. Callers therefore test the result for null. The state is
    // reported under the tag of the client's class name and the method name.
    public static Response checkResult(BaseClient client, String method, String param) {
        int ret = client.getState();
        if (ret != 0) {
            String msg = ErrManager.getErrStrWithCode(client.getState());
            String tag = client.getClass().getSimpleName() + "." + method;
            log(tag + "():" + msg);
            Reporter.i(tag, tag, String.valueOf(ret), msg, param);

            // The state is read again after logging and reporting. A different value is reported
            // as impossible, but the first value read is still the one returned.
            if (ret != client.getState()) {
                final String info = "State is changed: old_state:" + ret + " new_state:" + client.getState();
                log(info);
                Reporter.impossible(TAG, "state_change", "接口状态改变", info);
            }

            return new Response(ret, msg);
        }
        return null;
    }

    // Returns 4001 as soon as an element is null, after reporting the whole array as JSON with the
    // server version. A null array is not accepted, so callers check for null or empty first.
    private static Response checkData(final Object[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == null) {
                String info = ServerEnv.version + "不兼容数据:\n" + json(data);
                Reporter.i("不兼容数据", "data", data.getClass().getSimpleName(),
                        "数据不兼容：", info);
                log(info);
                return new Response(4001, "获取数据异常,请重试!");
            }
        }

        return null;
    }

    // Sets the process-wide logging flag read by log(String).
    public static void setEnv(boolean isTest) {
        NetService.isUnitTest = isTest;
    }

    // Formats with String.format before logging. The pattern must match the arguments, as in the
    // %s and %d uses above.
    private static void log(String format, Object... args) {
        log(String.format(format, args));
    }

    // The dotted prefix marks these lines in standard output during unit tests; otherwise the line
    // goes to LogUtil under this class's tag.
    private static void log(String s) {
        if (isUnitTest) {
            System.out.println("........." + s);
        } else {
            LogUtil.logI(TAG, s);
        }
    }

    // Used for log and report text only; the conversion is left to Utils.toJson.
    private static String json(Object object) {
        return Utils.toJson(object);
    }

    // Returns its argument unchanged, so loadOrderInfoById and reCalculateOrder return the
    // OrderData they built as it is.
    private static <T> T wrapper(final T obj) {
        return obj;
    }
}
