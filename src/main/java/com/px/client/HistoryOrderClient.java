/*
 * Declares queries over past orders. Most take a start and end time as longs and return listings,
 * bill sheets, daily, duty, commission, sell and operation sheets. It also declares printing,
 * reprinting as images, deletion, re-upload, table-code pay records and lookups by id. Sheet
 * builders often share filters such as creater and shop id arrays plus an int type. Two of them
 * take a sheet object instead of a time range.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.db.ReUploadOrderArg;
import com.px.order.BillSheet;
import com.px.order.DailySheet;
import com.px.order.DutySheet;
import com.px.order.FoodCommissionSheet;
import com.px.order.FoodSellSheet;
import com.px.order.OpFoodSheet;
import com.px.order.OpSheet;
import com.px.order.ServerOrder;
import com.px.order.sheet.FoodCommissionInfoSheet;
import com.px.order.sheet.NewDailySheet;
import com.px.order.sheet.TableCommissionInfoSheet;
import com.px.order.sheet.TimeBillSheet;
import com.px.order.sheet.TimeFoodSheet;
import com.px.pay.TableCodePayInfo;
import com.px.table.OpenTable;

public interface HistoryOrderClient extends BaseClient {

    /**
     * The next two overloads keep these arguments and append station, then orderType and
     * tableName; the overload after them takes only an index range.
     */
    BillInfo[] list(long start, long end, int startIndex, int count, int option, String keyword);

    BillInfo[] list(long start, long end, int startIndex, int count, int option, String keyword, String station);

    BillInfo[] list(long start, long end, int startIndex, int count, int option, String keyword, String station, int orderType, String tableName);

    BillInfo[] list(int start, int count);

    int printOrder(String id);

    int size();

    /**
     * Takes a bill id and a table name and returns a String array rather than an int code like
     * most calls here.
     */
    String[] reOpt(String billId, String tableName);

    int size(long start, long end, int option);

    BillSheet getBillSheetReopt(long start, long end);

    BillSheet getNoPayBillSheetLarge(long start, long end);

    BillSheet getNoFoodsBillSheetLarge(long start, long end);

    BillSheet getBillSheetLarge(long start, long end);

    /**
     * type, creater and shop narrow which orders the sheet counts.
     */
    DailySheet getDailySheet(long start, long end, String[] creater, String[] shop, int type);

    DutySheet getDutySheet(long start, long end);

    byte[] printOrderImg(String id);

    DutySheet getNoDutySheet();

    OpSheet getOpSheet(long start, long end);

    FoodCommissionSheet getFoodCommissionSheet(long start, long end, int type);

    FoodCommissionSheet getTableCommissionSheet(long start, long end, int type);

    /**
     * Same time range and creater/shop filters as getDailySheet, plus an extra version argument.
     */
    FoodSellSheet getFoodSellSheet(long start, long end, String[] creater, String[] shop, int type, int version);

    BillSheet getOddChangeBillSheetLarge(long start, long end);

    BillSheet getUploadBillSheetLarge(long start, long end);

    /**
     * Takes the sheet object itself as the argument and returns an int, not a new sheet;
     * getTimeFoodSheet follows the same pattern.
     */
    int getTimeBillSheet(TimeBillSheet sheet);

    OpFoodSheet getOpFoodSheet(long start, long end, int type);

    int modifyBillInvoiceInfo(String id);

    int updateTableCodeInfo(TableCodePayInfo tableCodePayInfo);

    TableCodePayInfo[] listTableCodePayInfos(long start, long end, int startIndex, int count, int option, String keyword, String station);

    /**
     * Extends the preceding overload with offsetTime and a filter string.
     */
    TableCodePayInfo[] listTableCodePayInfos(long start, long end, int startIndex, int count, int option, String keyword, String station, long offsetTime, String filter);

    ServerOrder[] listObject(long start, long end);

    int delOrder(int type, String id);

    int getTimeFoodSheet(TimeFoodSheet timeFoodSheet);

    int delSameOrder();

    /**
     * getLocalDailySheet below takes exactly the same parameters and return type.
     */
    NewDailySheet getNewDailySheet(long start, long end, String[] creater, String[] shop, int orderType);

    /**
     * Narrowed by shop, staff and table ids; the food variant below swaps the table id for a food
     * id.
     */
    TableCommissionInfoSheet getTableCommissionInfoSheet(long start, long end, String shopId, String staffId, String tableId);

    FoodCommissionInfoSheet getFoodCommissionInfoSheet(long start, long end, String shopId, String staffId, String foodId);

    NewDailySheet getLocalDailySheet(long start, long end, String[] creater, String[] shop, int orderType);

    ServerOrder[] listReoptOrder(String id);

    int printSheet(int title, long start, long end, String template);

    /**
     * Adds a printer name and an int type to the shorter overload's arguments.
     */
    int printSheet(int title, long start, long end, String printer, String template, int type);

    int reUploadOrder(ReUploadOrderArg arg);

    OpenTable getOpenTable(String id);

    ServerOrder getOrderInfo(String id);

    ServerOrder getOrderByOutOrderId(String billId);

    OpFoodSheet getOpFoodSheetLarge(long start, long end, int type);

    CloudOpRet callNum(String orderId);
}
