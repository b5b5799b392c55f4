/*
 * Holds the results of a payment-related network call on top of BaseNetCallBack: the order and its
 * bill calculation, the SingleOrder array in foods, pay methods, coupons, service charges, areas
 * and error text. Each field is written by its setter and read back by its getter. No method here
 * computes, checks or copies anything, so arrays and lists are shared by reference with whoever
 * set them. Any field not yet set reads as null, false or zero.
 */
package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;
import cn.quavedex.posmini.bean.BeanPayMethod;
import cn.quavedex.posmini.logic.PosOrderInfo;

import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.PayMethod;
import com.px.table.Area;

import java.util.List;

public class PayCallBack extends BaseNetCallBack {
    private List<PayMethod> payMethods;
    private SingleOrder[] foods;
    private BillCalcResult billCalcResult;
    private ServerOrder serverOrder;
    private BillArg billArg;
    private String msg;
    private PosOrderInfo poi;
    /**
     * Starts false and changes only through setIsSupportWXPay; nothing here keeps it in step with
     * wxPayMethod, so the flag can be true while wxPayMethod is still null, or the reverse.
     */
    private boolean isSupportWXPay = false;
    private PayMethod wxPayMethod;
    private List<BeanPayMethod> couponList;
    private String[] cloudPay;
    /**
     * Stored exactly as given, null included, unlike TableCallBack, which turns a null error text
     * into an empty string; msg is a separate field, and setting one leaves the other alone.
     */
    private String errorMsg;
    /**
     * Reads 0 until set; this class gives its values no meaning.
     */
    private int errmsgState;
    private ClientServiceCharge[] clientServiceCharges;
    private Area[] list;
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Area[] getList() {
        return list;
    }

    public void setList(Area[] list) {
        this.list = list;
    }

    public ClientServiceCharge[] getClientServiceCharges() {
        return clientServiceCharges;
    }

    public void setClientServiceCharges(ClientServiceCharge[] clientServiceCharges) {
        this.clientServiceCharges = clientServiceCharges;
    }

    public int getErrmsgState() {
        return errmsgState;
    }

    public void setErrmsgState(int errmsgState) {
        this.errmsgState = errmsgState;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String[] getCloudPay() {
        return cloudPay;
    }

    public void setCloudPay(String[] cloudPay) {
        this.cloudPay = cloudPay;
    }

    public List<BeanPayMethod> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<BeanPayMethod> couponList) {
        this.couponList = couponList;
    }

    public PayMethod getWxPayMethod() {
        return wxPayMethod;
    }

    public void setWxPayMethod(PayMethod wxPayMethod) {
        this.wxPayMethod = wxPayMethod;
    }

    public boolean getIsSupportWXPay() {
        return isSupportWXPay;
    }

    public void setIsSupportWXPay(boolean isSupportWXPay) {
        this.isSupportWXPay = isSupportWXPay;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BillArg getBillArg() {
        return billArg;
    }

    public void setBillArg(BillArg billArg) {
        this.billArg = billArg;
    }

    public PosOrderInfo getPoi() {
        return poi;
    }

    public void setPoi(PosOrderInfo poi) {
        this.poi = poi;
    }

    /**
     * Returns the stored list itself, so adding or removing pay methods through it changes what
     * later callers of this getter see.
     */
    public List<PayMethod> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethod> payMethods) {
        this.payMethods = payMethods;
    }

    public SingleOrder[] getFoods() {
        return foods;
    }

    /**
     * Keeps the caller's array rather than a copy, so later writes into that array show up through
     * getFoods.
     */
    public void setFoods(SingleOrder[] foods) {
        this.foods = foods;
    }

    public BillCalcResult getBillCalcResult() {
        return billCalcResult;
    }

    public void setBillCalcResult(BillCalcResult billCalcResult) {
        this.billCalcResult = billCalcResult;
    }

    public ServerOrder getServerOrder() {
        return serverOrder;
    }

    public void setServerOrder(ServerOrder serverOrder) {
        this.serverOrder = serverOrder;
    }
}
