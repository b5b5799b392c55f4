package com.px.client;

import com.chen.message.BaseClient;

/**
 * Remote interface for messages. list takes varargs, so it can be called with no desks at all.
 */
public interface ShoutClient extends BaseClient{
    /**
     * 列表
     * @param desks
     * @return 消息
     */
    public String[] list(String ... desks);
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
