package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

/**
 * Result of the legacy login request: the reason when it failed.
 */
public class LoginCallBack extends BaseNetCallBack {
    /**
     * Null unless a failed request has set it.
     */
    private String errorMsg;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
