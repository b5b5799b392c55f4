/*
 * A floating window placed over an existing frame that hides itself when its content loses focus.
 * The first showView creates the window, adds the lazily built content, makes the content
 * focusable, listens for its focus and requests focus. Later calls only move, resize and show the
 * same window. focusLost records when it hid the window, and checkCloseTime compares against that
 * moment.
 */
package com.px.view.uis;

import com.chen.iui.IFrame;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.IWindow;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.FocusListener;
import com.chen.util.Log;
import com.chen.util.TimeTool;

/**
 * 是浮在原有的View 上面的,失去焦点时隐藏
 */
public abstract class PopUpView implements FocusListener{
    private static final String TAG="PopUpView";

    private final UiBuilder uiBuilder;
    private IWindow frame;
    private ILayout view;
    private long closeTime;

    public PopUpView(UiBuilder uiBuilder){
        this.view=null;
        this.frame=null;
        this.uiBuilder =uiBuilder;
        closeTime=0;
    }

    /**
     * 隐藏弹出框
     */
    public final void hideView(){
        if(frame!=null){
            frame.setVisible(false);
        }
    }

    protected abstract ILayout initView();

    /**
     * 第一次调用时创建view
     * @return
     */
    public final ILayout getView() {
        if(view==null)
            view = initView();
        return view;
    }

    /**
     * 显示的时候弹出框
     * @param frame
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public final void showView(IFrame frame,int x,int y,int w,int h){
        // The window and the focus listener are set up once. Repeat calls skip this block, so the
        // listener is never registered twice.
        if(this.frame ==null){
            this.frame = uiBuilder.newWindow(frame);
            //得到顶层视图
            IView view=getView().toJPanel();
            this.frame.add(view);
            //失去焦点的时候隐藏
            view.setFocusable(true);
            view.addFocusListener(this);
            view.requestViewFocus();
        }
        Log.d(TAG,"showView(%d,%d,%d,%d)",x,y,w,h);
        this.frame.setBounds(x,y,w,h);
        this.frame.setVisible(true);
    }

    /**
     * 失去焦点
     * @param view
     */
    @Override
    public final void focusLost(IView view) {
        // Only focus loss updates closeTime; hideView hides the window without touching it.
        frame.setVisible(false);
        closeTime=TimeTool.localTime();
    }

    @Override
    public void focusGained(IView view) {

    }

    public final long getCloseTime() {
        return closeTime;
    }

    /**
     * 关闭后超过100毫秒才能再弹出PopUpView
     * @return
     */
    public boolean checkCloseTime() {
        // True only when more than 100 ms have passed since the last focus-loss hide. For example,
        // a hide at t=1000 gives false at t=1080 and true at t=1101.
        return TimeTool.localTime()-closeTime>100;
    }
}
