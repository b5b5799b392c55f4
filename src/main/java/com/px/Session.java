/*
 * Describes what a per-request session exposes on top of PrintSession: the request method, version
 * and result code, message senders, the logged-in, device and privilege users, client and device
 * identity, a state listener, a log sink, close actions and a lock counter.
 */
package com.px;

import com.chen.message.MessageSender;
import com.chen.util.LogDataProcess;
import com.px.listener.ServerStateChangeListener;
import com.px.print.PrintSession;
import com.px.user.DevUser;
import com.px.user.User;
import com.px.wx.WxMessageSender;

public interface Session extends PrintSession {
    int getMethod();
    void setRet(int ret);



    int getVersion() ;

    public MessageSender getSender();

    public WxMessageSender getWxMessageSender() ;

    public User getUser();
    public void setUser(User pUser);
    /** 获得设备用户 */
    public DevUser getDevUser();

    public void setDevUser(DevUser pDevUser);

    public ClientInfo getClientInfo();


    public int getRet();

    public String getDevid();

    public int getDevType();
    public ServerStateChangeListener getStateChangeListener();

    public LogDataProcess getLogListener();

    public void addCloseAction(Runnable pCloseAction) ;

    /** 判断两个Session是否来源于同一个Client */
    public boolean isSameClient(Session pOtherSession);

    public void setPrintPlaceNames(String[] pPlaceNames);

    public User getPrivilege() ;

    public void setPrivilege(User pPrivilege);

    public void setPuser(User pUser);

    public User getPuser();
    /**
     * The lock count has no setter: it changes only through addLockCount and decLockCount, and
     * getLockCount reads it.
     */
    public void addLockCount() ;
    public void decLockCount();

    public int getLockCount();
}
