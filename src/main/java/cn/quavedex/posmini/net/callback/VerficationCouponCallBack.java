/*
 * Carries the DataEntry array from a coupon reply, kept as the caller's array and returned
 * unchanged.
 */
package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.pay.DataEntry;

public class VerficationCouponCallBack extends BaseNetCallBack {
    private DataEntry[] args;

    public DataEntry[] getArgs(){
        return args;
    }

    public void setArgs(DataEntry[] args){
        this.args = args;
    }
}
