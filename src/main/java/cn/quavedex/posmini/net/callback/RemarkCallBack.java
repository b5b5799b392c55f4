/*
 * Holds a list of remark strings from a reply, kept by reference and null until setSingleRemark is
 * called.
 */
package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import java.util.List;

public class RemarkCallBack extends BaseNetCallBack{
    private List<String> remarkList;

    public void setSingleRemark(List<String> remarkList){
        this.remarkList = remarkList;
    }

    public List<String> getSingleRemarkList() {
        return remarkList;
    }
}
