package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.order.ServerOrder;
import com.px.pay.ClientServiceCharge;
import com.px.table.Area;

/**
 * Result of a legacy order request (a dish operation, or a table's order with its bill): the
 * outcome code (0 unless a step failed) with its message, and what the request loaded.
 */
public class OrderCallBack extends BaseNetCallBack {
    /**
     * 0 until setErrorMsg runs, then 100 whatever the message, so the code tells success from
     * failure but not which step failed.
     */
    private int retCode;
    private String errorMsg;
    /**
     * What the request loaded; each stays null unless its setter ran.
     */
    private ServerOrder serverOrder;
    private String orderId;
    private Area[] areas;
    private BillArg billArg;
    private BillCalcResult calcResult;
    private ClientServiceCharge[] clientServiceCharges;

    public int getRetCode() {
        return retCode;
    }

    public String getErrMsg() {
        return errorMsg;
    }

    /**
     * Records a failed step: the message, and a non-zero outcome code.
     */
    public void setErrorMsg(String errorMsg) {
        // A later failure replaces the message, and the code stays 100.
        this.errorMsg = errorMsg;
        this.retCode = 100;
    }

    public void setServerOrder(ServerOrder serverOrder) {
        this.serverOrder = serverOrder;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAreas(Area[] areas) {
        this.areas = areas;
    }

    public void setBillArg(BillArg billArg) {
        this.billArg = billArg;
    }

    public void setCalcResult(BillCalcResult calcResult) {
        this.calcResult = calcResult;
    }

    public void setClientServiceCharges(ClientServiceCharge[] clientServiceCharges) {
        this.clientServiceCharges = clientServiceCharges;
    }
}
