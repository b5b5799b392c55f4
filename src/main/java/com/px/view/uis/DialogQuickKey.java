/*
 * Describes the dialog quick-key group: its scope label and a description for each command id,
 * with a fallback label for any unknown id. The ids match ConfirmDialogView's cancel and confirm
 * ids.
 */
package com.px.view.uis;

import com.px.client.set.QuickKeyPackage;

public class DialogQuickKey implements QuickKeyPackage {

    public static final int CMD_CANCEL = 1;
    public static final int CMD_CONFIRM = 2;

    @Override
    public String getScope() {
        return "弹出窗口";
    }

    @Override
    public String getDesc(int cmd) {
        switch( cmd ){
            case CMD_CANCEL:
                return "\"取消\"按钮";
            case CMD_CONFIRM:
                return "\"确定\"按钮";
        }
        return "未知";
    }

}
