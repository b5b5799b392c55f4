/*
 * Extends ConfirmDialogView with a third button whose command is CMD_CONFIRM2. genButtons passes
 * ids 1, 2 and CMD_CONFIRM2 to newButton for cancel, confirm and confirm2, and it leaves confirm
 * out of the row when isOnlyCharge holds. A click on a view whose id is CMD_CONFIRM2 reaches
 * onAction2, which asks the listener, cast to CRMConfirmListener, whether to close.
 * disableConfirmButton restyles the confirm button through fl and confirmLabel, both of which are
 * set while genButtons runs.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.ui.UiContext;

/**
 * 带有第二个确认按钮（CMD_CONFIRM2）的确认对话框
 */
public class CRMConfirmDialogView extends ConfirmDialogView {
    private static final String TAG = "CRMConfirmDialogView";

    protected String confirmStr2;
    /**
     * Only the overriding newButton assigns this field, and genButtons calls that override just
     * once, for the confirm button.
     */
    protected IFrameLayout fl;
    /**
     * Null until genButtons runs; until then, disableConfirmButton does nothing.
     */
    protected IView confirmButton;
    public static final int CMD_CONFIRM2 = 4;

    public CRMConfirmDialogView(UiContext context, String title, IView preferedView, String confirm2) {
        super(context, title, preferedView);

        confirmStr2 = confirm2;
    }

    public CRMConfirmDialogView setButton(String cancel, String confirm, String confirm2) {
        super.setButton(cancel, confirm);
        confirmStr2 = confirm2;
        return this;
    }

    public String getConfirmStr2() {
        return confirmStr2;
    }

    public void setConfirmStr2(String confirmStr2) {
        this.confirmStr2 = confirmStr2;
    }

    protected ILineLayout genButtons() {
        UiBuilder builder = context.getUiBuilder();
        ILineLayout linel = builder.newLineLayout();

        Font font = builder.newScaleFont(24);

        boolean isOnlyCharge = isOnlyCharge();
        IView button_cancel = super.newButton(builder, "/img/pay_no.png", cancelStr, font, builder.getDefaultLabelColor(), 1);
        // Only this call goes through the override, so fl ends up holding the confirm button's
        // frame. Routing confirm2 through it as well would repoint fl, and disableConfirmButton
        // would then swap the wrong button's image.
        confirmButton = newButton(builder, "/img/pay_yes.png", confirmStr, font, Color.WHITE, 2);
        IView button_confirm2 = super.newButton(builder, "/img/pay_yes.png", confirmStr2, font, Color.WHITE, CMD_CONFIRM2);

        button_cancel.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        button_confirm2.setOnClickListener(this);

        linel.add(button_cancel,
                new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1).setScaleMargins(builder, 0, 0, builder.scaleFont(20), 0));
        // When confirm is left out of the row, it is still created and assigned, so confirmButton
        // is not null.
        if (!isOnlyCharge) {
            linel.add(confirmButton,
                    new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1).setScaleMargins(builder, 0, 0, builder.scaleFont(20), 0));
        }
        linel.add(button_confirm2, new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1));

        return linel;
    }

    /**
     * 创建按钮，确认按钮的标签赋给父类的confirmLabel
     */
    @Override
    protected IView newButton(UiBuilder builder, String backImage, String text, Font font, Color fg, int id) {
        fl = builder.newFrameLayout();
        fl.setBackGroundImage(backImage);
        fl.setBackImageMode((byte) 1);
        ILabel label = builder.newLabel(text, font);
        label.setForeground(fg);
        label.setHorizontalAlignment(ILabel.CENTER);
        fl.add(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setGravity(16));
        fl.setCursor(12);
        fl.setId(id);
        if (2 == id) {
            confirmLabel = label;
        }

        return fl.toJPanel();
    }

    public void onAction2(int command2) {
        Log.d(TAG, title + confirmStr2);
        boolean close = true;
        if (null != onConfirm) {
            try {
                // If the listener throws, or is not a CRMConfirmListener (the cast fails inside
                // the try), the error is logged and close stays true, so the dialog still closes.
                close = ((CRMConfirmListener) onConfirm).onClicked(command2);
            } catch (Throwable t) {
                Log.e(TAG, t);
            }
        }
        if (true == close) {
            close();
        }
    }

    @Override
    public void onClick(IView c) {
        // The parent's handling runs first for every click; a click with id CMD_CONFIRM2 then also
        // triggers onAction2.
        super.onClick(c);

        if (c.getId() == CMD_CONFIRM2) {
            onAction2(CMD_CONFIRM2);
        }
    }

    public void disableConfirmButton(double doubleValue) {
        if (null != confirmButton) {
            // Any positive value disables the button: 12.5 removes the listener, clears the
            // cursor, and greys the image and label. A value of 0 or below restores the clickable
            // white style.
            if (doubleValue > 0) {
                confirmButton.setOnClickListener(null);
                confirmButton.setCursor(0);
                fl.setBackGroundImage("/img/pay_no.png");
                confirmLabel.setForeground(context.getUiBuilder().getDefaultLabelColor());
            } else {
                confirmButton.setOnClickListener(this);
                confirmButton.setCursor(12);
                fl.setBackGroundImage("/img/pay_yes.png");
                confirmLabel.setForeground(Color.WHITE);
            }
        }
    }

    /**
     * 判断是否是单一确定按钮
     */
    public boolean isOnlyCharge() {
        // confirmStr must not be null here, because isEmpty is called on it; a confirmStr2 of "确定"
        // or an empty confirmStr both give true.
        return StringTool.equals(confirmStr2,"确定") || confirmStr.isEmpty();
    }

}
