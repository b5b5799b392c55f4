/*
 * Declares what a screen needs from its host: a stack of dialogs, with flags for an empty
 * background and for touching other views plus an optional close callback; toast messages in
 * several forms; a swappable key event dispatcher; the frame and view builder; a layout refresh;
 * and view coordinates.
 */
package com.chen.ui.context;

import com.chen.awt.KeyEventDispatcher;
import com.chen.iui.IFrame;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;

public interface BaseUiContext {
    UiBuilder getUiBuilder();
    boolean isDialogShowing(IView view);
    void closeDialog(IView view);
    KeyEventDispatcher setKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher);
    KeyEventDispatcher getKeyEventDispatcher();

    void showDialog(IView view, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther);
    void showDialog(IView view, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther, Runnable closeCallBack);

    IFrame getFrame();
    void updateView();

    boolean isHaveDialog();

    void quickSyncAudio(int id, int totalTime);

    void showSuccessToast(String msg, boolean timeClose);
    void showErrToast(String msg, boolean timeClose);

    void showToast(String imgPath, String msg, Runnable toastEndCallBack);
    void showToast(int width, int height, String msg);

    void showToast(String imgPath, String msg);

    void showToast(String msg, boolean timeClose);

    void showToast(Toast toast);

    int getX(IView view);
    int getY(IView view);

    void showToast(String msg);
}
