/*
 * Turns dialog quick keys into cancel and confirm actions on a ConfirmActionListener. The
 * constructor records its creation time and registers the given quick-key list. onKeyEvent then
 * handles key presses only. It ignores those that arrive too soon after creation and calls
 * onAction(false) or onAction(true), consuming the event.
 */
package com.px.view.uis;

import com.chen.awt.event.KeyEvent;
import com.chen.util.Log;
import com.chen.util.TimeTool;
import com.px.client.set.QuickKey;
import com.px.ui.BaseKeyEventDispatcher;

import java.util.List;

public class ConfirmViewKeyEventDispatcher extends BaseKeyEventDispatcher {
    private static final String TAG = "ConfirmViewKeyEventDispatcher";

    private final ConfirmActionListener view;
    private final long startTime;

    public ConfirmViewKeyEventDispatcher(List<QuickKey> dialogQuicks, ConfirmActionListener view, String viewName) {
        super("Dialog_" + viewName);
        this.view = view;
        this.startTime = TimeTool.localTime();
        addKeyMap(dialogQuicks);
    }

    @Override
    protected void onKeyEvent(int action, KeyEvent keyEvent) {
        if(keyEvent.getID() != KeyEvent.KEY_PRESSED){// 只处理按下事件
            return;
        }
        long nowTime = TimeTool.localTime();
        long betwenTime = nowTime - startTime;
        // A press whose time since creation is below 300, for example 250, is logged and ignored,
        // so a key press that arrives right after the dialog opens does nothing.
        if(betwenTime<300){// 防止组合键误点
            Log.d(TAG, "dialog diff time = %d skip", betwenTime);
            return;
        }

        switch(action){
            case DialogQuickKey.CMD_CANCEL:
                Log.d(TAG, "键盘快捷键 取消");
                view.onAction(false);
                keyEvent.consume();
                break;
            case DialogQuickKey.CMD_CONFIRM:
                Log.d(TAG, "键盘快捷键 确定");
                view.onAction(true);
                keyEvent.consume();
                break;
        }
    }
}
