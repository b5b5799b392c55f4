/*
 * Holds one online table order from a web or scan-to-order channel and moves it between three
 * forms: a binary stream, a JSON object, and the ServerOrder bill model, with PhoneOrder as
 * another source. Each reader restores fields in exactly the order, or under exactly the keys,
 * that its matching writer uses. The versioned binary pair drops the option field for versions up
 * to 24299. The static helpers turn a WebOrder into a ServerOrder, merge several WebOrders into
 * one bill, and rebuild a WebOrder from a bill, preferring the bill's attached PhoneOrder when
 * there is one. The option bit field carries the paying flag.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.calc.MoneyTool;
import com.px.cloud.db.PhoneOrder;
import com.px.order.ComboOrder;
import com.px.order.Memo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

/**
 * 网络订单类实体
 */
public class WebOrder extends Saveable<WebOrder> {


    // 点餐订单类型
    public static final int TYPE_WCT = 0; // 微呈堂
    public static final int TYPE_MD = 1; // 云点通商圈点餐

    // 点单类型
    public static final int ORDER_TYPE_FIRST_PAY = 1; // “先付款”扫码支付订单标识
    // 订单状态
    public static final int STATE_GET = 1; // 接单成功
    public static final int STATE_CONFIRM = 2; // 手动下单成功
    public static final int STATE_TIME_OUT = 3; // 订单同步超时
    public static final int STATE_CANCEL = 4; // 订单被取消
    public static final int STATE_ERR = 5; // 其他原因下单失败
    public static final int STATE_FIRST_PHONE_END = 7; // 先付电子订单第二笔，先付款单独结单
    public static final int STATE_PRE_ORDER = 11; // 门店处于正在反结状态时的新增订单 (wct订单)

    private static final String TAG = "WebOrder";
    /**
     * Binary format version of this class. The versioned read and write paths include option only
     * for versions above 24299, so 24301 includes it.
     */
    public static final int VERSION = 24301;

    /**
     * Shared instance used as the entry point for reading WebOrder values, in the same way doRead
     * uses SingleOrder.READER and ComboOrder.READER to read its arrays.
     */
    public static final WebOrder READER = new WebOrder();

    @Override
    public WebOrder[] newArray(int size) {
        return new WebOrder[size];
    }

    @Override
    public WebOrder newObject() {
        return new WebOrder();
    }

    public WebOrder() {
    }

    /** 在服务端生成的主键ID */
    private long id;
    /** 云点通在线点餐订单号 */
    private String webOrderId;
    /** 父订单 */
    private String mainWebId;
    /** 下单时间(timeMillis) */
    private long orderTime;
    /** 黑名单key 手机号 */
    private String telephone;
    /** 桌台号 */
    private String tableNo;
    /** 桌台名称 */
    private String tableName;
    /** 就餐人数 */
    private int eatPeople;
    /** 销售单号 */
    private int serialId;
    /** 服务员名称 */
    private String waiterName;
    /** 拟售菜肴清单 */
    private SingleOrder[] foods;
    /** 拟售套餐清单 */
    private ComboOrder[] comboFoods;
    /** 订单总金额（单位：分） */
    private long totalAmt;
    /** 备注 */
    private String memo;
    /** 微信公众号OpenID */
    private String openId;
    /** 发票类型 */
    private String invoiceType;
    /** 发票抬头 */
    private String invoiceTitle;

    /** 订单类型 (1: 1先付款扫码付款订单，0:普通云点通订单) */
    private int orderType;
    /** 订单状态(1: 接单成功，2:手动下单成功，3:订单同步超时，4：订单被取消, 5:其他原因下单失败, 7:先付电子订单第二笔下单即结单, 11:门店处于正在反结状态的新增订单) */
    private int state;
    /** 错误码 */
    private int errCode;

    /** 其他参数, 包含是否支付中的标识 */
    private int option;


    /**
     * Unversioned layout that always ends with option. It matches doRead(DataInput) field for
     * field, and it matches the versioned reader only when that reader is given a version above
     * 24299.
     */
    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeLong(id);
        out.writeUTF(webOrderId);
        out.writeUTF(mainWebId);
        out.writeLong(orderTime);
        out.writeUTF(telephone);
        out.writeUTF(tableNo);
        out.writeUTF(tableName);

        out.writeInt(eatPeople);
        out.writeInt(serialId);
        out.writeUTF(waiterName);
        // The two arrays keep their positions in the stream, between waiterName and totalAmt.
        // doRead reads them back at the same points, through SingleOrder.READER and
        // ComboOrder.READER.
        Saveable.writeSaveableArray(out, foods);
        Saveable.writeSaveableArray(out, comboFoods);
        out.writeLong(totalAmt);
        out.writeUTF(memo);
        out.writeUTF(openId);
        out.writeUTF(invoiceType);
        out.writeUTF(invoiceTitle);

        out.writeInt(orderType);
        out.writeInt(state);
        out.writeInt(errCode);
        out.writeInt(option);
    }

    /**
     * Same field order as the unversioned writer. The version is also passed down to the food and
     * combo arrays so that they can apply their own layout rules.
     */
    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        out.writeLong(id);
        out.writeUTF(webOrderId);
        out.writeUTF(mainWebId);
        out.writeLong(orderTime);
        out.writeUTF(telephone);
        out.writeUTF(tableNo);
        out.writeUTF(tableName);

        out.writeInt(eatPeople);
        out.writeInt(serialId);
        out.writeUTF(waiterName);
        Saveable.writeSaveableArray(out, foods, version);
        Saveable.writeSaveableArray(out, comboFoods, version);
        out.writeLong(totalAmt);
        out.writeUTF(memo);
        out.writeUTF(openId);
        out.writeUTF(invoiceType);
        out.writeUTF(invoiceTitle);

        out.writeInt(orderType);
        out.writeInt(state);
        out.writeInt(errCode);
        // Example: version 24299 writes 20 entries ending with errCode, while 24300 or VERSION
        // 24301 writes 21 entries ending with option. The reader must get the same version, or
        // every later value in the stream is misread.
        if (version > 24299) {
            out.writeInt(option);
        }
    }

    /**
     * Reads the unversioned layout, including option, and returns true whenever no exception is
     * thrown. A stream error propagates to the caller.
     */
    @Override
    public boolean doRead(DataInput in) throws Exception {
        id = in.readLong();
        webOrderId = in.readUTF();
        mainWebId = in.readUTF();
        orderTime = in.readLong();
        telephone = in.readUTF();
        tableNo = in.readUTF();
        tableName = in.readUTF();

        eatPeople = in.readInt();
        serialId = in.readInt();
        waiterName = in.readUTF();
        foods = SingleOrder.READER.readArray(in);
        comboFoods = (ComboOrder[]) ComboOrder.READER.readArray(in);
        totalAmt = in.readLong();
        memo = in.readUTF();
        openId = in.readUTF();
        invoiceType = in.readUTF();
        invoiceTitle = in.readUTF();

        orderType = in.readInt();
        state = in.readInt();
        errCode = in.readInt();
        option = in.readInt();
        return true;
    }

    /**
     * Reader matching doWrite(DataOutput, int). Pass the same version that was used for writing.
     */
    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        id = in.readLong();
        webOrderId = in.readUTF();
        mainWebId = in.readUTF();
        orderTime = in.readLong();
        telephone = in.readUTF();
        tableNo = in.readUTF();
        tableName = in.readUTF();

        eatPeople = in.readInt();
        serialId = in.readInt();
        waiterName = in.readUTF();
        foods = SingleOrder.READER.readArray(in, version);
        comboFoods = (ComboOrder[]) ComboOrder.READER.readArray(in, version);
        totalAmt = in.readLong();
        memo = in.readUTF();
        openId = in.readUTF();
        invoiceType = in.readUTF();
        invoiceTitle = in.readUTF();

        orderType = in.readInt();
        state = in.readInt();
        errCode = in.readInt();
        // For versions up to 24299 option is not read, so it keeps its previous value, which is 0
        // on an object just built by newObject.
        if (version > 24299) {
            option = in.readInt();
        }

        return true;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWebOrderId() {
        return webOrderId;
    }

    public void setWebOrderId(String webOrderId) {
        this.webOrderId = webOrderId;
    }

    public String getMainWebId() {
        return mainWebId;
    }

    public void setMainWebId(String mainWebId) {
        this.mainWebId = mainWebId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getEatPeople() {
        return eatPeople;
    }

    public void setEatPeople(int eatPeople) {
        this.eatPeople = eatPeople;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public SingleOrder[] getFoods() {
        return foods;
    }

    public void setFoods(SingleOrder[] foods) {
        this.foods = foods;
    }

    public ComboOrder[] getComboFoods() {
        return comboFoods;
    }

    public void setComboFoods(ComboOrder[] comboFoods) {
        this.comboFoods = comboFoods;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    /**
     * JSON keys are the field names. Unlike the versioned binary path, option is always written.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("id", id);
        json.put("webOrderId", webOrderId);
        json.put("mainWebId", mainWebId);
        json.put("orderTime", orderTime);
        json.put("telephone", telephone);
        json.put("tableNo", tableNo);
        json.put("tableName", tableName);

        json.put("eatPeople", eatPeople);
        json.put("serialId", serialId);
        json.put("waiterName", waiterName);
        json.put("foods", foods);
        json.put("comboFoods", comboFoods);
        json.put("totalAmt", totalAmt);
        json.put("memo", memo);
        json.put("openId", openId);
        json.put("invoiceType", invoiceType);
        json.put("invoiceTitle", invoiceTitle);

        json.put("orderType", orderType);
        json.put("state", state);
        json.put("errCode", errCode);
        json.put("option", option);
    }

    /**
     * Reads back the same keys that doWrite(JsonObject) writes, including option.
     */
    @Override
    public void doRead(JsonObject json) throws Exception {
        id = json.readLong("id");
        webOrderId = json.readUTF("webOrderId");
        mainWebId = json.readUTF("mainWebId");
        orderTime = json.readLong("orderTime");
        telephone = json.readUTF("telephone");
        tableNo = json.readUTF("tableNo");
        tableName = json.readUTF("tableName");

        eatPeople = json.readInt("eatPeople");
        serialId = json.readInt("serialId");
        waiterName = json.readUTF("waiterName");
        foods = json.readSaveableArray("foods", SingleOrder.READER);
        comboFoods = (ComboOrder[]) json.readSaveableArray("comboFoods", ComboOrder.READER);
        totalAmt = json.readLong("totalAmt");
        memo = json.readUTF("memo");
        openId = json.readUTF("openId");
        invoiceType = json.readUTF("invoiceType");
        invoiceTitle = json.readUTF("invoiceTitle");

        orderType = json.readInt("orderType");
        state = json.readInt("state");
        errCode = json.readInt("errCode");
        option = json.readInt("option");
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    // region 转换方法

    public static WebOrder phoneOrder2WebOrder(PhoneOrder phoneOrder) {
        // Copies the header fields from a PhoneOrder and returns null for null input. Fields it
        // does not set (id, serialId, foods, comboFoods, orderType, state, option) keep their
        // defaults. serverOrder2WebOrder fills most of them afterwards.
        if (phoneOrder == null) return null;
        WebOrder webOrder = new WebOrder();
        webOrder.setWebOrderId(phoneOrder.getOrderNo());
        webOrder.setMainWebId(phoneOrder.getMainWxId());
        // The order time is parsed from the PhoneOrder's serial number string with NumTool.atol.
        webOrder.setOrderTime(NumTool.atol(phoneOrder.getSerialNumber()));
        webOrder.setTelephone(phoneOrder.getTelephone());
        webOrder.setTableNo(phoneOrder.getTableNo());
        webOrder.setTableName(phoneOrder.getTableName());
        webOrder.setEatPeople(phoneOrder.getNumber());
        webOrder.setWaiterName(phoneOrder.getWaiterName());
        webOrder.setTotalAmt(NumTool.INT_100(phoneOrder.getTotalAmt()));
        webOrder.setMemo(phoneOrder.getMemo());
        webOrder.setOpenId(phoneOrder.getOpenId());
        webOrder.setInvoiceType(phoneOrder.getInvoiceType());
        webOrder.setInvoiceTitle(phoneOrder.getInvoiceTitle());
        webOrder.setErrCode(phoneOrder.getErrCode());
        return webOrder;
    }

    /**
     * Builds a new bill from one web order and returns null for null input. The web order's food
     * and combo arrays are handed to the bill with setFoods and setComboFoods.
     */
    public static ServerOrder webOrder2ServerOrder(WebOrder webOrder) {
        if (webOrder == null) return null;
        ServerOrder serverOrder = new ServerOrder();
        serverOrder.setBillId(webOrder.getWebOrderId());
        // Every bill created here gets the fixed duty id "web".
        serverOrder.setDutyId("web");
        // The table number fills three slots: table id, old table id and the table info name.
        serverOrder.setTableId(webOrder.getTableNo());
        serverOrder.setOldTableId(webOrder.getTableNo());
        serverOrder.getTableInfo().setName(webOrder.getTableNo());

        serverOrder.setFoods(webOrder.getFoods());
        serverOrder.setComboFoods(webOrder.getComboFoods());
        serverOrder.setStartTime(webOrder.getOrderTime());
        // One order time serves as the bill's start time, as the base order's start time and as
        // the web time below.
        serverOrder.getBaseOrder().setBothStartTime(webOrder.getOrderTime()); // 联网点餐，时间即是账单时间
        serverOrder.setMemo(webOrder.getMemo());
        serverOrder.setSerialId(webOrder.getSerialId());
        serverOrder.setCreditId(webOrder.getTelephone());
        serverOrder.setWebTime(webOrder.getOrderTime()); // 保存第一次下单时间
        // The bill's webOrderId field receives the parent id. The bill id and the phone order id
        // list (see addPhoneOrderId) receive this order's own id. So a child order with id B and
        // parent A gives a bill whose billId is B and whose webOrderId is A.
        serverOrder.setWebOrderId(webOrder.getMainWebId());
        serverOrder.setMainWebId(webOrder.getMainWebId());
        serverOrder.setPeople(webOrder.getEatPeople());
        // 追加备注
        serverOrder.getMemos().add(new Memo(serverOrder.getMaxOrderIndex() + 1, webOrder.getMemo()));
        serverOrder.setWctOpenId(webOrder.getOpenId());
        // 先付款订单标识
        serverOrder.setOption(webOrder.isFirstPay() ? 2097152 : 0);
        serverOrder.addPhoneOrderId(webOrder.getWebOrderId());
        serverOrder.setPhoneOrderState(webOrder.getState());

        serverOrder.setDiscountMony(MoneyTool.toFloat(webOrder.totalAmt * 100L));
        return serverOrder;
    }

    /**
     * Merges several web orders into one bill. The first non-null element that gets converted
     * supplies all header fields. Each later element only appends its foods and combos. Returns
     * null for an array that ArrayTool.isNotEmpty rejects.
     */
    public static ServerOrder webOrders2ServerOrder(WebOrder[] webOrders) {
        if (ArrayTool.isNotEmpty(webOrders)) {
            ServerOrder serverOrder = null;
            for (WebOrder webOrder : webOrders) {
                // A null element returns null from webOrder2ServerOrder and leaves serverOrder
                // null, so the next element is converted in its place. If every element is null
                // the method returns null.
                if (serverOrder == null) {
                    serverOrder = webOrder2ServerOrder(webOrder);
                } else {
                    serverOrder.addFoods(webOrder.getFoods());
                    serverOrder.addCombos(webOrder.getComboFoods());
                }
            }
            return serverOrder;
        }
        return null;
    }

    /**
     * 带订单标识（父ID-子ID）的账单模型转换为web单模型
     * @param serverOrder 账单模型
     * @return web单模型
     */
    public static WebOrder serverOrder2WebOrder(ServerOrder serverOrder) {
        // Returns null for null input. Otherwise it builds the header either from the bill's
        // PhoneOrder or from the bill itself, then applies the shared fields below.
        if (serverOrder != null) {
            WebOrder webOrder;
            PhoneOrder phoneOrder = serverOrder.getPhoneOrder();
            if (phoneOrder != null) {
                webOrder = phoneOrder2WebOrder(phoneOrder);
            } else {
                webOrder = new WebOrder();
                webOrder.setWebOrderId(serverOrder.getWebOrderId());
                webOrder.setMainWebId(serverOrder.getMainWebId());
                webOrder.setOrderTime(serverOrder.getWebTime());
                webOrder.setTelephone(serverOrder.getCreditId());
                // This mapping runs in reverse: tableNo comes from the bill's table name and
                // tableName from its display name. webOrder2ServerOrder stores tableNo as the
                // table info name.
                webOrder.setTableNo(serverOrder.getTableName());
                webOrder.setTableName(serverOrder.getTableDisplayName());
                webOrder.setEatPeople(serverOrder.getPeople());
                webOrder.setSerialId(serverOrder.getSerialId());
                webOrder.setWaiterName(serverOrder.getWaiterName());
                webOrder.setTotalAmt(NumTool.INT_100(serverOrder.getNeedMony()));
                webOrder.setMemo(serverOrder.getMemo());
                webOrder.setOpenId(serverOrder.getWctOpenId());
                webOrder.setInvoiceTitle(serverOrder.getInvoiceTitle());
            }
            // These assignments run on both branches. They overwrite the defaults that
            // phoneOrder2WebOrder leaves for id, foods, combos, orderType and state.
            webOrder.setId(serverOrder.getId()); //账单主键id
            webOrder.setFoods(serverOrder.getFoods());
            webOrder.setComboFoods(serverOrder.getComboFoods());

            // Any non-first-pay bill maps to orderType 0.
            webOrder.setOrderType(serverOrder.isFirstPayPhoneOrder() ? ORDER_TYPE_FIRST_PAY : 0);
            webOrder.setState(serverOrder.getPhoneOrderState());
            return webOrder;
        }
        return null;
    }

    // endregion

    /** 判断是否是主订单。 判断准则：当前订单号 和 父订单号一样时，就是主订单。 */
    public boolean isMainOrder() {
        // Example: webOrderId "A" with mainWebId "A" gives true; a child with webOrderId "B" and
        // mainWebId "A" gives false.
        return StringTool.equals(this.webOrderId, this.mainWebId);
    }

    /** 判断是否是"支付后下单" (先付扫码) 电子订单 */
    public boolean isFirstPay() {
        return this.orderType == ORDER_TYPE_FIRST_PAY;
    }

    /** 判断是否正在支付中 */
    public boolean isPaying() {
        // Tests only the OPTION_PAYING bit, so other bits in option do not change the result.
        return (this.option & OPTION_PAYING) > 0;
    }

    public void setPaying() {
        // A bitwise OR leaves all other option bits as they are.
        this.option |= OPTION_PAYING;
    }

    /**
     * Lowest bit of option, tested by isPaying and set by setPaying.
     */
    public static final int OPTION_PAYING = 1;
}
