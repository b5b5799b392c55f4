/*
 * Declares getting and setting an int type, a WxSet and an EasyOrderConfig. It also declares
 * adding a listener, uploading easy-order data and a varargs message send.
 */
package com.px.client;

import com.chen.easyorder.EasyOrderConfig;
import com.chen.message.BaseClient;
import com.px.wx.WxSet;

public interface OtherWxClient extends BaseClient {
    int getWxType();

    int setWxType(int type);

    WxSet getWxSet();

    int setWxSet(WxSet set);

    EasyOrderConfig getEasyOrderConfig();

    int modifyEasyOrderConfig(EasyOrderConfig config);

    int addListener();

    int sendApMsg(Object... args);

    int uploadEasyOrderData();
}
