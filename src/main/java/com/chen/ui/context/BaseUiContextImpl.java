/*
 * Keeps a stack of dialogs over a root layout and shows toast messages as timed centered dialogs.
 * Each shown dialog is pushed onto dialogs as a DialogInfo whose wrapper panel goes into the root,
 * and current follows the top entry; closing pops the entry, removes its panel and then runs its
 * callback. A click on the top wrapper closes it when that dialog has an empty background. Toast
 * requests move onto the UI thread, build a titled panel and start a task that closes it after a
 * fixed wait.
 */
package com.chen.ui.context;

import android.view.Gravity;

import com.chen.awt.Font;
import com.chen.awt.KeyEventDispatcher;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.CImage;
import com.chen.iui.IFrame;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.BaseRunTask;
import com.chen.util.thread.ThreadTool;

import java.util.ArrayList;

public class BaseUiContextImpl implements BaseUiContext, ClickListener {
    private static final String TAG = "BaseUiContextImpl";

    private final UiBuilder ui;
    private final ILayout all;
    /**
     * Loaded once and handed to each DialogInfo, whose painter draws it behind dialogs without an
     * empty background.
     */
    private final BufferedImage translucent;
    /**
     * Oldest first, so the last element is the top dialog; entries are matched by view identity.
     */
    private final ArrayList<DialogInfo> dialogs;
    private final LayoutParams fullLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    /**
     * Top entry or null; updateCurrent resets it after every close.
     */
    private DialogInfo current = null;
    private IView currentView;
    private IFrame frame;
    private KeyEventDispatcher keyEventDispatcher;

    public BaseUiContextImpl(UiBuilder ui, ILayout all, IFrame frame) {
        this.ui = ui;
        this.all = all;
        this.frame = frame;
        this.dialogs = new ArrayList<>();
        translucent = ui.loadImage("/img/translucent.png");
    }

    @Override
    public UiBuilder getUiBuilder() {
        return ui;
    }

    /**
     * When ui.isAndroid() is true the new wrapper is appended to the root. Otherwise the root is
     * rebuilt: wrappers go in newest to oldest and currentView last, the reverse of the stack
     * order.
     */
    private void showDialogView(DialogInfo info) {
        IView dialogPanel = info.getView(ui, translucent);
        // Only with this listener can a click on the wrapper reach onClick, so dialogs that allow
        // touching other views never close on a background click.
        if (!info.isCanTouchOther()) {
            dialogPanel.setOnClickListener(this);
        }
        if (ui.isAndroid()) {
            all.add(dialogPanel, fullLayoutParams);
        } else {
            all.removeAll();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                all.add(dialogs.get(i).getView(ui, translucent), fullLayoutParams);
            }
            all.add(currentView, fullLayoutParams);
        }
        all.doLayout();
        all.repaint();
    }

    /**
     * Searches from the top down and removes the first entry holding the same view instance; null
     * or no match returns null and changes nothing.
     */
    private DialogInfo checkCloseDialog(IView dialog) {
        if (dialog == null) {
            return null;
        }
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            DialogInfo info = dialogs.get(i);
            if (info.getDialog() == dialog) {
                dialogs.remove(i);
                return info;
            }
        }
        return null;
    }

    @Override
    public void closeDialog(IView dialog) {
        DialogInfo info = checkCloseDialog(dialog);
        if (info == null) {
            return;
        }
        // For entries shown through showDialogView the wrapper is already cached, so the null
        // image is unused and the panel comes from the same wrapper that was added.
        IView panel = info.getView(ui, null);
        all.remove(panel);
        all.repaint();
        // current is cleared if it was the closed entry and then reset to the new top; the
        // callback runs last, after the stack and root are updated.
        if (info == current) {
            current = null;
        }
        updateCurrent();
        info.close();
    }

    @Override
    public boolean isDialogShowing(IView dialog) {
        if (dialog == null) {
            return false;
        }
        for (int i = 0; i < dialogs.size(); i++) {
            if (dialogs.get(i).getDialog() == dialog) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showDialog(IView dialog, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther) {
        showDialog(dialog, layoutParams, emptyBackGround, canTouchOther, null);
    }

    @Override
    public IFrame getFrame() {
        return frame;
    }

    @Override
    public void updateView() {
        all.doLayout();
        all.repaint();
    }

    public void closeDialog() {
        if (dialogs.size() > 0) {
            closeDialog(dialogs.get(dialogs.size() - 1).getDialog());
        }
    }

    /**
     * Each pass pops the top entry, so the loop ends when the stack is empty and close callbacks
     * run newest first.
     */
    public void closeAllDialog() {
        while (dialogs.size() > 0) {
            closeDialog(dialogs.get(dialogs.size() - 1).getDialog());
        }
    }

    private void updateCurrent() {
        if (dialogs.isEmpty()) {
            current = null;
        } else {
            current = dialogs.get(dialogs.size() - 1);
        }
    }

    @Override
    public void onClick(IView view) {
        // Fetches the top dialog's cached wrapper and closes that dialog only if the click hit
        // exactly that wrapper and the dialog has an empty background; a toast, shown with
        // emptyBackGround false, never closes on a click.
        if (current != null && current.isEmptyBackGround() && view == current.getView(null, translucent)) {
            closeDialog();
        }
    }

    @Override
    public void showDialog(IView dialog, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther, Runnable closeCallBack) {
        // Null or already-listed views are ignored, so no view appears twice in the stack.
        if (!checkShowDialog(dialog)) {
            return;
        }
        current = new DialogInfo(dialog, layoutParams,emptyBackGround, canTouchOther, closeCallBack);
        dialogs.add(current);
        showDialogView(current);
    }

    private boolean checkShowDialog(IView dialog) {
        if (dialog == null) {
            return false;
        }
        for (int i = 0; i < dialogs.size(); i++) {
            if (dialogs.get(i).getDialog() == dialog) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike showDialog, the view goes into the root with no wrapper, click listener or change to
     * current; clearing the root leaves only this dialog followed by currentView, while earlier
     * entries stay on the stack.
     */
    public void showFullDialog(IView dialog, Runnable closeCallBack) {
        if (!checkShowDialog(dialog)) {
            return;
        }
        LayoutParams layoutParams = fullLayoutParams;
        dialogs.add(new DialogInfo(dialog, layoutParams, true, false, closeCallBack));
        all.removeAll();
        all.add(dialog, layoutParams);
        all.add(currentView, layoutParams);
        all.doLayout();
        all.repaint();
    }

    public void showCenterDialog(IView dialog, int width, int height, boolean emptyBackGround, Runnable closeCallBack) {
        if (!checkShowDialog(dialog)) {
            return;
        }
        // gravity 17: centered both ways
        LayoutParams layoutParams = new LayoutParams(width, height).setGravity(Gravity.CENTER);
        // canTouchOther is fixed to false, so the wrapper always gets the click listener.
        current = new DialogInfo(dialog, layoutParams,emptyBackGround, false, closeCallBack);
        dialogs.add(current);
        showDialogView(current);
    }


    public IView setCurrentView(IView view) {
        this.currentView = view;
        return view;
    }

    public void setFrame(IFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean isHaveDialog() {
        return true;
    }

    @Override
    public void quickSyncAudio(int id, int totalTime) {

    }

    @Override
    public void showSuccessToast(String msg, boolean timeClose) {

    }

    @Override
    public void showErrToast(String msg, boolean timeClose) {

    }

    @Override
    public void showToast(String msg) {
        showToast(null, msg, null);
    }

    @Override
    public void showToast(int width, int height, String msg) {
        showToast(width, height, null, msg, null);
    }

    @Override
    public void showToast(String imgPath, String msg) {
        showToast(imgPath, msg, null);
    }

    /**
     * Runs at once on the UI thread, otherwise posts the same call with invokeLater; the default
     * 500 by 200 size is scaled later in doShowToast.
     */
    @Override
    public void showToast(String imgPath, String msg, Runnable toastEndCallBack) {
        if (ui.isUiThread()) {
            doShowToast(500, 200, imgPath, msg, toastEndCallBack);
        } else {
            ui.invokeLater(new Runnable() {
                @Override
                public void run() {
                    doShowToast(500, 200, imgPath, msg, toastEndCallBack);
                }
            });
        }
    }

    public void showToast(int width, int height, String imgPath, String msg, Runnable toastEndCallBack) {
        if (ui.isUiThread()) {
            doShowToast(width, height, imgPath, msg, toastEndCallBack);
        } else {
            ui.invokeLater(new Runnable() {
                @Override
                public void run() {
                    doShowToast(width, height, imgPath, msg, toastEndCallBack);
                }
            });
        }
    }

    @Override
    public void showToast(String msg, boolean timeClose) {

    }

    @Override
    public void showToast(Toast toast) {

    }

    @Override
    public int getX(IView view) {
        return all.getX(view);
    }

    @Override
    public int getY(IView view) {
        return all.getY(view);
    }

    /**
     * The old dispatcher is removed from the builder before the new one is added; passing the same
     * instance changes nothing and null only unregisters. Returns the previous one.
     */
    @Override
    public KeyEventDispatcher setKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher) {
        KeyEventDispatcher old = this.keyEventDispatcher;
        if (old != keyEventDispatcher) {
            if (old != null) {
                ui.removeKeyEventDispatcher(old);
            }
            this.keyEventDispatcher = keyEventDispatcher;
            if (keyEventDispatcher != null) {
                ui.addKeyEventDispatcher(keyEventDispatcher);
            }
        }
        return old;
    }

    @Override
    public KeyEventDispatcher getKeyEventDispatcher() {
        return keyEventDispatcher;
    }


    /**
     * Gives one centered label per line, 5 above and below each, only when a newline appears after
     * the first character; text starting with a newline stays one label. A null msg throws
     * NullPointerException at indexOf.
     */
    private IView getDataView(UiBuilder ui, String msg, Font font) {
        IView dataView;
        if (msg.indexOf('\n') > 0) {
            ILineLayout lineLayout= ui.newVerticalLineLayout();
            dataView = lineLayout;
            String[] message = msg.split("\n");
            for (int i = 0; i < message.length; i++) {
                lineLayout.add(ui.newLabel(message[i], font), new LayoutParams(Gravity.CENTER_HORIZONTAL).setMargins(0, 5, 0, 5));
            }
        } else {
            dataView = ui.newLabel(msg, font);
        }
        return dataView;
    }

    private void doShowToast(int width, int height, String imgPath, String msg, Runnable toastEndCallBack) {
        Log.d(TAG, "doShowToast %s %s %s", imgPath, toastEndCallBack, msg);

        ILineLayout layout = ui.newVerticalLineLayout();

        layout.add(ui.newLabel("提示", ui.newScaleFont(Font.BOLD, 20)), new LayoutParams().setGravity(Gravity.CENTER_HORIZONTAL).setScaleMargins(ui, 0, 10, 0, 10));

        ILayout paddingLayout = ui.newFrameLayout();

        int padding = 8;

        ILayout contentLayout = ui.newLineLayout();

        // Added only when the image loads with a width above 1, in a 40 by 28 (40 * 7 / 10) box
        // with a scaled right margin of 10.
        if (imgPath != null) {
            CImage img = ui.loadCImage(imgPath);
            if (img != null && img.getWidth()> 1) {
                ILayout temp = ui.newFrameLayout();
                temp.setBackGroundImage(img);
                temp.setBackImageMode(ILayout.IMG_MODE_SCALE);

                contentLayout.add(temp.toJPanel(),
                        new LayoutParams(ui, 40, 40 * 7 / 10).setGravity(Gravity.CENTER_VERTICAL).setMargins(0, 0, ui.scaleFont(10), 0));

            }
        }

        IView dataView = getDataView(ui, msg, ui.newScaleFont(16));
        contentLayout.add(dataView, new LayoutParams().setGravity(Gravity.CENTER_VERTICAL));


        paddingLayout.add(contentLayout, new LayoutParams().setGravity(Gravity.CENTER));

        // Weight 1 lets the content fill the height under the title; margins are 8 left and right
        // and 20 (8 * 5 / 2) at the bottom.
        layout.add(paddingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0).setWeight(1).setScaleMargins(ui, padding, 0, padding, padding * 5 / 2));

        final IView panel = layout.toJPanel();

        // Size passes through scaleFont; emptyBackGround false keeps the translucent backdrop, and
        // toastEndCallBack becomes the close callback.
        showCenterDialog(panel, ui.scaleFont(width), ui.scaleFont(height), false, toastEndCallBack);
        Log.i("BaseUiContextImpl-excute", "doShowToast(int, int, String, String, Runnable) - BaseRunTask");

        // first run waits off the UI thread, second run closes the toast on the UI thread
        ThreadTool.excute(new BaseRunTask() {
            // Set before the task reposts itself, so the second run takes the close branch.
            private boolean close = false;

            @Override
            public void subRun() {
                if (close) {
                    Log.d(TAG, "closeToast %s %s %s", imgPath, toastEndCallBack, msg);
                    // A toast already closed another way is no longer listed, so this does
                    // nothing.
                    closeDialog(panel);
                } else {
                    IOTool.safeSleep(1500L);
                    close = true;
                    ui.invokeLater(this);
                }
            }

            @Override
            public String getThreadName() {
                return "自动关闭提示消息(" + msg + ")线程";
            }
        });
    }
}
