/*
 * Holds a table state code and starts a network check of whether a web order can be billed.
 * canBill tags the listener with the order id and submits a PayCallBack task through
 * NetWorkRequest. The state is set from outside through setTableState.
 */
package cn.quavedex.posmini.callback;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.callback.BillCheckerListener;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.util.LogUtil;

public class BillStatusChecker {
    private static final String TAG = BillStatusChecker.class.getName();
    private int tableState;

    public BillStatusChecker(String tableName) {
        tableState = -1;
    }

    public void canBill(Context context, String webOrderId, BillCheckerListener<PayCallBack> listener) {
        listener.setOrderId(webOrderId);
        NetWorkRequest.newNetRequest(context).submitTask(new PayCallBack(), listener);
    }

    /**
     * True for codes 2 and 3 and for the initial -1, so a checker whose state was never set also
     * returns true; each call logs the result.
     */
    public boolean isUnorderd() {
        boolean ret =  getTableState() == 2 || getTableState() == 3 || getTableState() == -1;
        LogUtil.logE(TAG,"isUnorderd return:" + ret+",status:"+getTableState());
        return ret;
    }

    public int getTableState() {
        return tableState;
    }

    public void setTableState(int tableState) {
        this.tableState = tableState;
    }
}
