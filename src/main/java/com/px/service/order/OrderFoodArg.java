/*
 * Carries the arguments of one client food order from the request to the ordering service. The
 * constructor fixes the time, table, single dishes and people count. Everything else is optional
 * and set afterwards through setters, keeping the defaults below when unset. Two methods derive
 * answers instead of returning a field: isOut reads a bit of option, and isPreordain tests whether
 * a preordain was set. Setters and getters store and return references, so lists and arrays are
 * shared with the caller, not copied.
 */
package com.px.service.order;

import com.px.order.ComboOrder;
import com.px.order.Memo;
import com.px.order.OutOrderInfo;
import com.px.order.Pay;
import com.px.order.PayRecord;
import com.px.order.SingleOrder;
import com.px.pay.PrePayInfo;
import com.px.preordain.PreordainInfo;
import com.px.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端点菜参数的类
 */
public class OrderFoodArg {
    private static final String TAG = "OrderFoodArg";
    /**
     * Empty string, not null, until set.
     */
    private String memo = "";
    private String cardId = "";
    /**
     * Bit flags. Only bit value 4 is interpreted here, by isOut.
     */
    private int option = 0;
    private int serialId = 0;
    private long webTime = 0;
    private String webOrderId = "";
    /**
     * Null means no preordain, and isPreordain depends on exactly that.
     */
    private PreordainInfo preordain = null;
    private String invoiceTitle = "";
    private boolean phoneOrder = false;
    private boolean needClear = false;
    private String billId = "";
    private String billArg = "";
    /**
     * Starts as an empty list. setMemos replaces the reference, and getMemos hands out this same
     * list, so callers that add to it change this object.
     */
    private ArrayList<Memo> memos = new ArrayList<>();
    /**
     * Printing is on unless a caller turns it off.
     */
    private boolean needPrint = true;
    private long quickOpenTime = 0;
    private boolean isNetPreordain = false;
    private boolean isMeiDaPre = false;
    private boolean isWctOrder = false;
    private boolean isAndroidPhone = false;
    private boolean isHandPos = false;
    /**
     * Stays null until setNetPayRecords is called, so readers must handle null.
     */
    private PayRecord[] netPayRecords = null;
    private Table table;
    private List<SingleOrder> singleOrders;
    /**
     * Has no default and is not set by the constructor, so getCombos returns null until setCombos
     * is called.
     */
    private List<ComboOrder> combos;
    /**
     * Final and set only in the constructor, with no setter.
     */
    private final long time;
    /**
     * Zeroed by the constructor and changed only through setRecieveMoney.
     */
    private float recieveMoney;
    /**
     * Final like time, so the people count cannot change after construction.
     */
    private final int peopleNum;
    private OutOrderInfo outOrderInfo;
    private boolean te;
    /**
     * Null until setPays. getPays returns the same array, not a copy.
     */
    private Pay[] pays;
    private int billArgVersion;
    private PrePayInfo[] prePays;
    private boolean firstDinnerPhone;
    private String wctVipTxNo;
    /**
     * Defaults to 0 until setErrCode records a failure code.
     */
    private int errCode;

    public void setAndroidPhone(boolean androidPhone) {
        isAndroidPhone = androidPhone;
    }

    public void setBillArg(String billArg) {
        this.billArg = billArg;
    }

    public void setBillArgVersion(int billArgVersion) {
        this.billArgVersion = billArgVersion;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCombos(List<ComboOrder> combos) {
        this.combos = combos;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setFirstDinnerPhone(boolean firstDinnerPhone) {
        this.firstDinnerPhone = firstDinnerPhone;
    }

    public void setHandPos(boolean handPos) {
        isHandPos = handPos;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setMeiDaPre(boolean meiDaPre) {
        isMeiDaPre = meiDaPre;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Stores the given list itself, so a later change by the caller shows through getMemos.
     * Passing null replaces the empty default with null.
     */
    public void setMemos(ArrayList<Memo> memos) {
        this.memos = memos;
    }

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
    }

    public void setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
    }

    /**
     * Keeps the caller's array reference as given.
     */
    public void setNetPayRecords(PayRecord[] netPayRecords) {
        this.netPayRecords = netPayRecords;
    }

    public void setNetPreordain(boolean netPreordain) {
        isNetPreordain = netPreordain;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setOutOrderInfo(OutOrderInfo outOrderInfo) {
        this.outOrderInfo = outOrderInfo;
    }

    public void setPays(Pay[] pays) {
        this.pays = pays;
    }

    public void setPhoneOrder(boolean phoneOrder) {
        this.phoneOrder = phoneOrder;
    }

    public void setPrePays(PrePayInfo[] prePays) {
        this.prePays = prePays;
    }

    public void setPreordain(PreordainInfo preordain) {
        this.preordain = preordain;
    }

    public void setQuickOpenTime(long quickOpenTime) {
        this.quickOpenTime = quickOpenTime;
    }

    public void setRecieveMoney(float recieveMoney) {
        this.recieveMoney = recieveMoney;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    /**
     * Replaces the list given to the constructor, including with null.
     */
    public void setSingleOrders(List<SingleOrder> singleOrders) {
        this.singleOrders = singleOrders;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public void setTe(boolean te) {
        this.te = te;
    }

    public void setWctOrder(boolean wctOrder) {
        isWctOrder = wctOrder;
    }

    public void setWctVipTxNo(String wctVipTxNo) {
        this.wctVipTxNo = wctVipTxNo;
    }

    public void setWebOrderId(String webOrderId) {
        this.webOrderId = webOrderId;
    }

    public void setWebTime(long webTime) {
        this.webTime = webTime;
    }

    public Table getTable() {
        return table;
    }

    public List<SingleOrder> getSingleOrders() {
        return singleOrders;
    }

    public List<ComboOrder> getCombos() {
        return combos;
    }

    /**
     * Only time and peopleNum are fixed here. The table and single dishes can still be replaced
     * through setters.
     */
    public OrderFoodArg(long time, Table table, List<SingleOrder> singleOrders, int peopleNum) {
        this.table = table;
        this.singleOrders = singleOrders;
        this.time = time;
        this.recieveMoney = 0;
        this.peopleNum = peopleNum;
    }


    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return time;
    }



    /**
     * @return the cardId
     */
    public String getCardId() {
        return cardId;
    }


    /**
     * @return the option
     */
    public int getOption() {
        return option;
    }


    /**
     * @return the serialId
     */
    public int getSerialId() {
        return serialId;
    }


    /**
     * @return the recieveMoney
     */
    public float getRecieveMoney() {
        return recieveMoney;
    }

    /**
     * @return the peopleNum
     */
    public int getPeopleNum() {
        return peopleNum;
    }


    /**
     * @return the webTime
     */
    public long getWebTime() {
        return webTime;
    }


    /**
     * @return the webOrderId
     */
    public String getWebOrderId() {
        return webOrderId;
    }


    /**
     * @return the preordain
     */
    public PreordainInfo getPreordain() {
        return preordain;
    }


    /**
     * @return the invoiceTitle
     */
    public String getInvoiceTitle() {
        return invoiceTitle;
    }


    /**
     * @return the phoneOrder
     */
    public boolean isPhoneOrder() {
        return phoneOrder;
    }


    /**
     * @return the outOrderInfo
     */
    public OutOrderInfo getOutOrderInfo() {
        return outOrderInfo;
    }


    /**
     * @return the te
     */
    public boolean isTe() {
        return te;
    }


    /**
     * @return the needClear
     */
    public boolean isNeedClear() {
        return needClear;
    }


    /**
     * @return the pays
     */
    public Pay[] getPays() {
        return pays;
    }


    /**
     * @return the billId
     */
    public String getBillId() {
        return billId;
    }


    /**
     * @return the billArg
     */
    public String getBillArg() {
        return billArg;
    }


    /**
     * @return the prePays
     */
    public PrePayInfo[] getPrePays() {
        return prePays;
    }


    /**
     * @return the firstDinnerPhone
     */
    public boolean isFirstDinnerPhone() {
        return firstDinnerPhone;
    }


    /**
     * @return the memos
     */
    public ArrayList<Memo> getMemos() {
        // Returns the live list, not a copy.
        return memos;
    }


    /**
     * @return the needPrint
     */
    public boolean isNeedPrint() {
        return needPrint;
    }

    /**
     * @return the billArgVersion
     */
    public int getBillArgVersion() {
        return billArgVersion;
    }

    /**
     * @return the wctVipTxNo
     */
    public String getWctVipTxNo() {
        return wctVipTxNo;
    }
    /**
     * @return the errCode
     */
    public int getErrCode() {
        return errCode;
    }
    /**
     * @return the quickOpenTime
     */
    public long getQuickOpenTime() {
        return quickOpenTime;
    }


    /**
     * @return the isNetPreordain
     */
    public boolean isNetPreordain() {
        return isNetPreordain;
    }


    /**
     * @return the isMeiDaPre
     */
    public boolean isMeiDaPre() {
        return isMeiDaPre;
    }


    /**
     * @return the isWctOrder
     */
    public boolean isWctOrder() {
        return isWctOrder;
    }


    /**
     * @return the isAndroidPhone
     */
    public boolean isAndroidPhone() {
        return isAndroidPhone;
    }


    /**
     * @return the isHandPos
     */
    public boolean isHandPos() {
        return isHandPos;
    }


    /**
     * @return the netPayRecords
     */
    public PayRecord[] getNetPayRecords() {
        return netPayRecords;
    }


    /**
     * option 中是否带有 4 这一位
     */
    public boolean isOut() {
        // The bitwise AND gives either 0 or 4, so the test works even for negative option. For
        // example, option 5 (binary 101) gives 4 and returns true, while option 3 (binary 011)
        // gives 0 and returns false.
        return (option & 4) > 0;
    }

    /**
     * 是否预点
     */
    public boolean isPreordain() {
        // True exactly when setPreordain received a non-null value.
        return preordain != null;
    }

}
