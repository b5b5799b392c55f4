package com.px.client;

import com.chen.message.BaseClient;
import com.px.db.VersionUpdateInfo;

/**
 * Remote interface for shop-level settings: logo, shop info, table status bar titles and installer
 * files held in the cloud. Method Javadoc lists the array positions callers rely on.
 */
public interface RestaurantClient extends BaseClient {
    /**
     * 获取当前SessionId
     * @return
     */
    public String getSessionId();

    /**
     * 获取设置信息
     * @return logo,店信息模板,店铺名称,店铺地址,联系电话
     */
    public String[] getInfo();

    /**
     * 获取Logo图片
     * @return
     */
    public byte[] getLogo();

    /**
     * 获取包间状态栏标题,文本格式，0到N个，分别以'|'分隔
     * @return
     */
    public String getTableQtTitle();

    /**
     * 设置Logo图片
     * @param bs 图片的二进制数组,null则为清除之前的图片
     * @return
     */
    public int setLogo(byte[] bs);

    /**
     * 设置店信息
     * @param info 店名,地址,联系方式,额外信息
     * @return
     */
    public int setInfo(String[] info);

    /**
     * 设置包间状态栏标题
     * @param title 文本格式，0到N个，分别以'|'分隔
     * @return
     */
    public int setTableQtTitle(String title);

    /**
     * 获取云端安装文件
     * @param filename
     * @param type
     * @return
     */
    public VersionUpdateInfo getClientAppInfo(String filename, int type);
    /**
     * 获取云端安装文件二进制内容
     * @param filename
     * @param type
     * @return
     */
    public byte[] getClientAppData(String filename, int type);
}
