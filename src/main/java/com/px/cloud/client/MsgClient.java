/*
 * Declares listing of CesMessage entries for an account, shop id and password.
 */
package com.px.cloud.client;

import com.px.cloud.db.CesMessage;

public interface MsgClient {
    public CesMessage[] listMsgs(String account,long shopId,String pwd);
}
