package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

/**
 * Has no fields of its own: the result is whatever BaseNetCallBack holds.
 */
public class ChangeTableCallBack extends BaseNetCallBack {
}
