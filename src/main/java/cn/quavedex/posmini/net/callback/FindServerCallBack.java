package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.chen.login.PxServerInfo;

import java.util.List;

/**
 * The POS servers that answered a LAN search; null until the first answer.
 */
public class FindServerCallBack extends BaseNetCallBack {
    private List<PxServerInfo> pxServerInfoList;

    public List<PxServerInfo> getPxServerInfoList() {
        return pxServerInfoList;
    }

    public void setPxServerInfoList(List<PxServerInfo> pxServerInfoList) {
        // Kept as given, not copied, so later changes by the caller show through here.
        this.pxServerInfoList = pxServerInfoList;
    }
}
