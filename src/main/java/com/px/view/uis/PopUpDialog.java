/*
 * A base for dialogs shown through a BaseUiContext. The subclass builds the content once in
 * initView, and getView converts it and caches the result on first use. Every show overload passes
 * that cached view to showDialog. hideView and isDialogShowing query the context with the same
 * cached view.
 */
package com.px.view.uis;

import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.ui.LayoutParams;
import com.chen.ui.context.BaseUiContext;

/**
 * 弹出对话框
 *
 */
public abstract class PopUpDialog {
    private static final String TAG="PopUpDialog";

    protected final BaseUiContext uiContext;
    private IView view;

    public PopUpDialog(BaseUiContext uiContext) {
        this.view = null;
        this.uiContext=uiContext;
    }
    public final void hideView(){
        uiContext.closeDialog(view);
    }
    /**
     * 是否正在显示Dialog
     * @return
     */
    public final boolean isDialogShowing(){
        return uiContext.isDialogShowing(view);
    }

    /**
     * 第一次调用时创建view
     * @return
     */
    protected IView getView() {
        // Built lazily and kept, so initView runs at most once per instance and every later show
        // reuses the same component.
        if(view==null)
            view=initView().toJPanel();
        return view;
    }

    /**
     * 显示Dialog
     * @param layoutParams
     * @param canHidden 是否可以隐藏
     */
    public final void showView(LayoutParams layoutParams,
                               boolean canHidden){
        // The third argument is always true here. canHidden is passed through as the fourth
        // argument.
        uiContext.showDialog(getView(),layoutParams,true,canHidden);
    }
    /**
     * 在指定位置显示view
     * @param width
     * @param height
     */
    public final void showView(int x,int y,int width, int height){
        // x and y go in as the first two margins of a fixed-size LayoutParams, and canHidden is
        // fixed to false. The overload below does the same and also passes the runnable to
        // showDialog.
        uiContext.showDialog(getView(),
            new LayoutParams(width,height).setMargins(x,y,0,0),true,false);
    }
    /**
     * 在指定位置显示view
     * @param width
     * @param height
     * @param runnable 显示之后的一些任务
     */
    public final void showView(int x,int y,int width, int height,Runnable runnable){
        uiContext.showDialog(getView(),
            new LayoutParams(width,height).setMargins(x,y,0,0),true,false,runnable);
    }

    public BaseUiContext getContext() {
        return uiContext;
    }

    protected abstract ILayout initView();
}
