/*
 * Declares a pooled cloud client, since it extends IPool, that holds a session and hands out
 * feature clients such as login, reports, updates, server info, services, VIP, CRM, coupons,
 * messages, invoices and orders. Callers log in through login or loginCloud before using the
 * session, and cleanSession or close end it. State, retry time and the server-time fetch flag are
 * set through setters, and copy returns a fresh instance.
 */
package com.px.cloud.client;

import com.chen.util.pool.IPool;

/**
 * 持有session的云客户端。使用前应先调用login()方法
 */
public interface PxCloudClient extends IPool {
    /**
     * 成功返回码
     */
    public static final String HTTP_SUCC_CODE = "HTTP/1.1 200";

    /**
     * @return 返回客户端状态
     */
    int getState();

    /**
     * 获取可选的会话ID
     *
     * @return 会话ID
     */
    String getSessionId();

    /**
     * 清空会话信息，注销
     */
    void cleanSession();

    boolean isJson();

    /**
     * 获取收银服务登陆相关请求处理
     */
    public LoginClient getLoginClient();

    /**
     * 获取当前类的复制，该复制是一个全新的实例。
     */
    public PxCloudClient copy();




    public int loginCloud(String serve, int port, String account, String pwd);



    @Override
    public void close();

    String getLonginErrMessage();

    public CloudReportClient getCloudReportClient();

    /**
     * 获取下载图片等功能
     * @return
     */
    public CloudUpdateClient getCloudUpdateClient();

    public String getHttpResponse();

    /**
     * Overload of copy taking a follow flag; its effect is left to implementations.
     */
    public PxCloudClient copy(boolean follow);

    public String[] login(String serve, int port, String account, String pwd, String code, String deviceId, String version);

    public void setState(int state);

    public void setReTryTime(int tryTime);

    /**
     * 只是终端获取服务器时间
     * @param fetch
     */
    public void setGetServerTime(boolean fetch);

    public ServerInfoClient getServerInfoClient();
    public InfoClient getInfoClient();

    public ServiceClient getServiceClient();

    public HermesCloudClient getHermesCloudClient();
    public VipClient getVipClient();
    public CrmMemberClient getCrmMemberClient();
    public CrmCardClient getCrmCardClient();
    public CouponClient getCouponClient();
    public MsgClient getMsgClient();
    public InvoiceClient getInvoiceClient();
    public  CloudOrderClient getCloudOrderClient();
    public CloudOutOrderReportClient getCloudOutOrderReportClient();
}
