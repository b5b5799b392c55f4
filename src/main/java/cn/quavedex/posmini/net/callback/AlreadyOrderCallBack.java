package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.client.BillInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bills settled in the business day.
 */
public class AlreadyOrderCallBack extends BaseNetCallBack {
    private ArrayList<BillInfo> alreadyOrder;

    public ArrayList<BillInfo> getAlreadyOrder() {
        return alreadyOrder;
    }

    public void setAlreadyOrder(BillInfo[] billInfos) {
        // Copied into a new list so that sorting or removing does not write through to the array;
        // null stays null.
        this.alreadyOrder = billInfos == null ? null : new ArrayList<>(Arrays.asList(billInfos));
    }
}
