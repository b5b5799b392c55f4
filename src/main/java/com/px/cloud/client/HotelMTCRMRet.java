package com.px.cloud.client;

import lombok.Data;

/**
 * 接口的远程参数接收对象
 * <p>
 * 用于接收请求结果，入参无
 */
@Data
public class HotelMTCRMRet {
    //ture为接口请求成功，false为接口请求失败
    private boolean requestSuccess;
    //为true为告知客户端绑定卡时只展示非第三方线上会员卡，为false或空为告知客户端绑定卡时展示线上会员卡和线下卡
    private boolean isHotelMTCRM;
}
