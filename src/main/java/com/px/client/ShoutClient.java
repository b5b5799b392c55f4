package com.px.client;

import com.chen.message.BaseClient;

/**
 * Remote interface for messages. list takes varargs, so it can be called with no ids at all.
 */
public interface ShoutClient extends BaseClient{
    /**
     * 列表
     * @param id
     * @return 消息
     */
    public String[] list(String ... id);
    /**
     * 获取未处理消息
     * @return 消息
     */
    public String[] getOpen();
    
 
    /**
     * 修改消息状态
     * @param id
     * @param state
     * @return 错误代码
     */
    public int modifyMessageState(long id,int state);
 
}
