/*
 * Records one shown dialog with its layout parameters, flags and close callback, and lazily builds
 * the wrapper panel that BaseUiContextImpl adds to the root. The wrapper is made once and reused,
 * so later lookups return the same wrapper whatever arguments they pass.
 */
package com.chen.ui.context;

import com.chen.awt.image.BufferedImage;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.LayoutParams;

public class DialogInfo {
    private static final String TAG = "DialogInfo";


    private final IView dialog;
    private final LayoutParams layoutParams;
    private final boolean canTouchOther, emptyBackGround;
    private final Runnable closeCallBack;

    private ILayout translucentPanel;

    public DialogInfo(IView dialog, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther, Runnable closeCallBack) {
        this.dialog = dialog;
        this.layoutParams = layoutParams;
        this.emptyBackGround = emptyBackGround;
        this.canTouchOther = canTouchOther;
        this.closeCallBack = closeCallBack;
    }

    public IView getDialog() {
        return dialog;
    }

    public LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isEmptyBackGround() {
        return emptyBackGround;
    }

    public boolean isCanTouchOther() {
        return canTouchOther;
    }

    /**
     * On the first call a dialog with no parent gets a new frame layout wrapping it with an
     * ImagePainter border; a dialog that already has a parent reuses that parent, cast to ILayout,
     * as the wrapper. Later calls return the cached wrapper.
     */
    public IView getView(UiBuilder ui, BufferedImage translucent) {
        if (translucentPanel == null) {
            IView parent = dialog.getParentView();

            if (parent == null) {
                translucentPanel = ui.newFrameLayout();
                translucentPanel.setBackGroundColor(0x00000000);
                translucentPanel.setBorder(new ImagePainter(emptyBackGround, translucent));
                translucentPanel.add(dialog, layoutParams);
            } else {
                translucentPanel = (ILayout) parent;
            }
        }
        return translucentPanel.toJPanel();
    }

    public void close() {
        if (closeCallBack != null) {
            closeCallBack.run();
        }
    }
}
