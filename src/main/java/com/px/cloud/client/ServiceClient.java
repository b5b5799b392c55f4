/*
 * Declares the general cloud service calls: file transfer, token, heartbeat and table set fetches,
 * and payment URL and pay result lookups. It also covers single-server binding checks, duty
 * uploads, web order and cloud event queries, pay info upload, and sending and checking a shop
 * verification code. Results come back as int codes, booleans or dedicated result objects, and the
 * interface fixes no call order.
 */
package com.px.cloud.client;

import com.chen.json.JsonObject;
import com.px.cloud.db.event.QueryCloudEvent;
import com.px.cloud.db.event.WebOrderEventResult;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.duty.Duty;
import com.px.info.GetHeartBeatResult;
import com.px.info.GetTokenResult;
import com.px.info.TableSetInfo;
import com.px.login.BindingInfo;
import com.px.order.PayRealCalc;
import com.px.order.ServerOrder;
import com.px.pay.GetPayUrlResult;

public interface ServiceClient {
    byte[] downloadFile(String name);

    /**
     * 文件上传
     */
    boolean uploadFile(String name, byte[] data, int offset, int size);

    GetTokenResult getToken();

    GetHeartBeatResult getHeartBeat();

    TableSetInfo getTableSetInfo(JsonObject obj);


    public int checkLoginUser(String userName, String pwd);

    /**
     * Besides the returned URL, the caller passes a StringBuilder named errMsg that the signature
     * offers for error text.
     */
    String getRedUrl(ServerOrder order, int payType, PayRealCalc calc, StringBuilder errMsg);

    GetPayUrlResult getCloudSpacePayUrl(String pos,long shopId, String payType, String account, int type, boolean isFree, int productId);

    GetPayUrlResult spacePayResult(String orderNo,String tradeNo,long shopId,int totalFee);

    String getAdminPhone(long shopId);

    /**
     * checkServerSingle and cleanServerSingle take the same binding info and addOrRemove flag and
     * both return an int code.
     */
    public int checkServerSingle(BindingInfo info, boolean addOrRemove);

    public int cleanServerSingle(BindingInfo info, boolean addOrRemove);

    public CloudOpRet uploadDutyInfo(Duty duty, String userName);

    public boolean uploadStartDutyInfo(Duty duty, String userName);

    public boolean isEnableQueryEvent();

    /**
     * Takes a last event id along with rpId and shop id, so successive calls can ask for events
     * after a known point.
     */
    public WebOrderEventResult getWebOrderEvent(long rpId, long lastEventId, long shopId);

    /**
     * Like getRedUrl, this takes a caller-supplied StringBuilder alongside the shop id.
     */
    public QueryCloudEvent[] listCloudEvent(long shopId, StringBuilder sb);

    public UploadPayInfoRet uploadPayInfo(ServerOrder order, int payType, boolean parse, String deviceId, String account, byte reson);

    public int sendCode(long shopId);

    public int checkCode(long shopId, String code, BindingInfo info);
}
