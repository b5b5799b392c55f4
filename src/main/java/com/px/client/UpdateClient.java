package com.px.client;

import com.chen.message.BaseClient;
import com.chen.message.ProcessCallBack;
import com.px.db.SetUpdateDiff;
import com.px.db.VersionUpdateInfo;
import com.px.db.VersionUpdateState;

import java.io.OutputStream;

/**
 * Remote interface for version checks and uploading or downloading updates. The type codes are
 * listed in the Javadoc of update and netUpdate.
 */
public interface UpdateClient extends BaseClient {
    /**
     * 获取服务器上可更新的版本信息
     * 
     * @return 错误代码 位数从左到右依此是101,100,100，即[个][十][百]
     */
    public SetUpdateDiff getSetUpdateDiff();

    /**
     * 获取服务器上可更新的版本信息,本系统的补丁包
     * 
     * @return 错误代码 以","分隔,不存在就传空,其他作为系统返回
     */
    public String getPatchInfo(String name, String ver, String os, String type);

    /**
     * 获取某一版本的更新信息
     * 
     * @param type
     *            更新类型 1,服务器更新 2,本系统更新 3,服务器插件 5,配置文件(跟app一样的整包更新,与第二类区分开)
     * @param flag
     * @param name
     * 
     * @return 错误代码 以","分隔,不存在就传空,其他作为系统返回
     */
    public VersionUpdateInfo getVersionInfo(int type, int flag, String name);

    /**
     * 更新,以byte数组方式更新
     * 
     * @param type
     *            更新类型 1,服务器更新 2,本系统更新 3,服务器插件 4,网络版本更新 5,配置文件(跟app一样的整包更新,与第二类区分开)
     * @param name
     * @param data
     * @param index
     *            更新起始位置
     * @param flag
     *            滚动更新标志，保留此参数，不使用
     * @param force
     *            是否强制更新
     * @return 错误代码
     */
    public int update(int type, String name, byte[] data, int index, int flag, boolean force, String mkey);

    /**
     * 更新当前版本到指定版本 1,服务器更新 2,本系统更新 3,服务器插件 4,网络版本更新 5,配置文件(跟app一样的整包更新,与第二类区分开)
     * 
     * @param type
     *            以上方案类型
     * @param flag
     *            更新标志:FLAG_ROOL:滚动更新,FLAG_DIRECT:直接覆盖
     * @param option
     * @param force
     *            是否强制更新
     * @return
     */
    public int netUpdate(int type, int flag, int option, boolean force, String mkey);

    /**
     * 确认更新
     * 
     * @param error
     * @return
     */
    public int confirmSetUpdate(boolean error);

    /**
     * 获取网络版本信息，此方法不用调用confirmSetUpdate方法确认
     * 
     * @param type
     * @param flag
     * @param name
     * @return
     */
    public VersionUpdateInfo getNetVersionInfo(int type, int flag, String name);

    /**
     * 获取服务器状态,之后在确认更新
     * 
     * @param id
     * @return
     */
    public VersionUpdateState getState(int id, String name);

    /**
     * Bit flag, so it is meant to be combined into the option argument of netUpdate.
     */
    public static final int OPTION_FORCE_UPDATE = 0x1;

    /**
     * Downloads the data for one version as a whole. The overload that takes offset and length
     * fetches a slice, which lets a caller page through a large package.
     */
    public byte[] getVersionData(int type, String version, String patchKey);

    public byte[] getVersionData(int type, String version, String patchKey, ProcessCallBack callBack);

    public byte[] getVersionData(int type, String version, String patchKey, int offset, int length, ProcessCallBack callBack);

    /**
     * Streams the data into out instead of returning it and reports an int result, which avoids
     * holding the whole package in memory.
     */
    public int getVersionData(int type, String version, String patchKey, ProcessCallBack callBack, OutputStream out);
}
