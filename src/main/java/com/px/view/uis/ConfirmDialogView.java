/*
 * Builds a dialog with a title, an optional close button, a subtitle, a split line, a
 * caller-supplied content view and cancel/confirm buttons, then reports the user's choice to a
 * ConfirmListener. Setters that shape the layout must be called before the first show, because
 * initFrame builds the frame only while frame is null and reuses it afterwards. Each show variant
 * stores the listener, builds the frame and passes it to the UiContext. It then installs this
 * dialog's key dispatcher and turns command keys off, saving the previous values. Buttons, the
 * close button and keyboard shortcuts all end in onAction or close. close() ends in run() on the
 * UI thread, which restores the saved key state, removes the dialog, may clear the layout and runs
 * endTask.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.KeyEventDispatcher;
import com.chen.iui.IFrameLayout;
import com.chen.iui.IImageButton;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.ui.UiContext;

import java.util.List;

/**
 * One object plays three roles: it is the click listener of its own buttons, the
 * ConfirmActionListener driven by the keyboard dispatcher, and the Runnable that close() posts to
 * the UI thread.
 */
public class ConfirmDialogView implements ClickListener, ConfirmActionListener, Runnable {
    private static final String TAG = "ConfirmDialogView";

    /**
     * These ids are set on the button views and dispatched in onClick. CMD_CANCEL and CMD_CONFIRM
     * have the same values as the DialogQuickKey commands.
     */
    public static final int CMD_CANCEL = 1;
    public static final int CMD_CONFIRM = 2;
    public static final int CMD_CLOSE = 3;
    public static final int CMD_MANUAL = 5;

    /**
     * Dispatcher that is installed while the dialog is shown. If it is still null when the frame
     * is built, checkKeyEventDispatcher creates a ConfirmViewKeyEventDispatcher. The context's
     * previous dispatcher is kept in oldKeyEventDispatcher so it can be restored.
     */
    protected KeyEventDispatcher keyEventDispatcher = null;
    protected KeyEventDispatcher oldKeyEventDispatcher = null;
    protected boolean haveSplitLine = true;
    protected boolean haveCloseButton = false;

    protected final String title;
    protected final IView view;
    protected final UiContext context;
    protected ConfirmListener onConfirm;
    protected String cancelStr;
    protected String confirmStr;
    protected IView frame;
    /**
     * Command-key flag read from the context when the dialog is shown and written back by
     * recoverKeyEvent.
     */
    protected boolean oldCommanEnable;
    /**
     * Set to true by close() before teardown starts, and back to false each time the dialog is
     * shown.
     */
    protected boolean closed = false;
    /**
     * When true, run() empties mainLayout after the dialog closes.
     */
    protected boolean clearViewOnClose = true;
    /**
     * Applied to the layout only when showBackGroundColor is true, which only setBackGroundColor
     * turns on.
     */
    protected int backGroundColor;
    protected boolean showBackGroundColor;

    private LayoutParams titleLayoutParams;
    protected LayoutParams frameLayoutParams;
    /**
     * Label of the confirm button, captured by the instance newButton. It stays null until the
     * buttons are built, or if there is no confirm button.
     */
    protected ILabel confirmLabel;
    protected Runnable endTask;
    protected ILayout mainLayout;
    private ILayout buttonLayout;
    /**
     * Extra text rendered below the buttons by addSelectContent. If it holds several lines, the
     * last line becomes a clickable link.
     */
    protected String selectContent;
    /**
     * Left and right margin in pixels for the subtitle and the split line. It defaults to
     * scaleWidth(30).
     */
    protected int xMargin;
    private LayoutParams buttonsLayoutParams;
    private Runnable clickCloseTask;
    private boolean confirmLeft;
    private ConfirmCloseListener closeListener;

    public String getTitle() {
        return title;
    }

    /**
     * Sets the default button labels. onConfirm stays null until a show method supplies one.
     */
    public ConfirmDialogView(UiContext context, String title, IView view, boolean confirmLeft) {
        this.title = title;
        this.view = view;
        this.context = context;
        onConfirm = null;
        cancelStr = "取消";
        confirmStr = "确定";
        xMargin = context.getUiBuilder().scaleWidth(30);
        this.confirmLeft = confirmLeft;
    }
    public KeyEventDispatcher getKeyEventDispatcher() {
        return keyEventDispatcher;
    }

    public void setKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher) {
        this.keyEventDispatcher = keyEventDispatcher;
    }

    /**
     * Same as the main constructor with confirmLeft false.
     */
    public ConfirmDialogView(UiContext context, String title, IView view) {
        this(context, title, view, false);
    }

    public ConfirmDialogView setHaveCloseButton(boolean haveCloseButton) {
        this.haveCloseButton = haveCloseButton;
        return this;
    }

    public ConfirmDialogView setButton(String cancelStr, String confirmStr) {
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;
        return this;
    }
    /**
     * Clearing cancelStr makes genButtons build only the confirm button, placed between two empty
     * spacers.
     */
    public ConfirmDialogView setButton(String confirmStr) {
        this.confirmStr = confirmStr;
        this.cancelStr = "";
        return this;
    }
    public ConfirmDialogView setxMargin(int xMargin) {
        this.xMargin = xMargin;
        return this;
    }
    public ConfirmDialogView setScalexMargin(int margin) {
        xMargin = context.getUiBuilder().scaleFont(margin);
        return this;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public ConfirmDialogView setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public String getConfirmStr() {
        return confirmStr;
    }

    public ConfirmDialogView setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    /**
     * Builds a button frame with a background image and a centred label. Unlike the instance
     * overload below, it sets no id and keeps no label reference.
     */
    public static IView newButton(UiBuilder builder, String img, String text, Font font, Color foreGround) {
        IFrameLayout buttonLayout = builder.newFrameLayout();
        buttonLayout.setBackGroundImage(img);
        buttonLayout.setBackImageMode((byte) 1);
        ILabel cancel = builder.newLabel(text, font);
        cancel.setForeGround(foreGround);
        cancel.setHorizontalAlignment(ILabel.CENTER);
        buttonLayout.add(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setGravity(16));
        buttonLayout.setCursor(12);
        return buttonLayout.toJPanel();
    }

    /**
     * The id set here is what onClick switches on. When the id is CMD_CONFIRM, the label is kept
     * so updateConfirmButton can change its text later.
     */
    protected IView newButton(UiBuilder builder, String img, String text, Font font, Color foreGround, int id) {
        IFrameLayout buttonLayout = builder.newFrameLayout();
        buttonLayout.setBackGroundImage(img);
        buttonLayout.setBackImageMode((byte) 1);
        ILabel cancel = builder.newLabel(text, font);
        cancel.setForeGround(foreGround);
        cancel.setHorizontalAlignment(ILabel.CENTER);
        buttonLayout.add(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setGravity(16));
        buttonLayout.setCursor(12);
        buttonLayout.setId(id);
        if(CMD_CONFIRM == id){
            this.confirmLabel = cancel;
        }
        return buttonLayout.toJPanel();
    }

    /**
     * Creates a button only when its label is non-empty, with this object as the click listener,
     * then arranges the one or two buttons in a horizontal row.
     */
    protected ILineLayout genButtons() {
        UiBuilder builder = context.getUiBuilder();
        ILineLayout lineLayout = builder.newLineLayout();
        Font font = builder.newScaleFont(24);
        IView cancelButton = null;
        IView confirmButton = null;
        if (StringTool.isNotEmpty(cancelStr)) {
            cancelButton = newButton(builder, "/img/pay_no.png", cancelStr, font, builder.getDefaultLabelColor(), CMD_CANCEL);
            cancelButton.setOnClickListener(this);
        }
        if (StringTool.isNotEmpty(confirmStr)) {
            confirmButton = newButton(builder, "/img/pay_yes.png", confirmStr, font, Color.WHITE, CMD_CONFIRM);
            confirmButton.setOnClickListener(this);
        }
        // When exactly one button exists, it gets weight 2 and sits between two empty frames of
        // weight 1. With only the confirm label set, the row is spacer, confirm, spacer.
        if (cancelButton == null || confirmButton == null) {// 只有一个按钮
            lineLayout.add(builder.newFrameLayout(), new LayoutParams(0, 0).setWeight(1));
            IView button;
            if (cancelButton != null) {
                button = cancelButton;
            }else{
                button = confirmButton;
            }
            lineLayout.add(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                .setWeight(2).setScaleMargins(builder, 20, 0, 20, 0));
            lineLayout.add(builder.newFrameLayout(), new LayoutParams(0, 0).setWeight(1));
        }else if(!cancelStr.isEmpty()){
            lineLayout.add(cancelButton, new LayoutParams(0, LayoutParams.MATCH_PARENT)
                    .setWeight(1).setScaleMargins(builder, 0, 0, builder.scaleFont(40), 0));
            lineLayout.add(confirmButton, new LayoutParams(0, LayoutParams.MATCH_PARENT)
                    .setWeight(1));
        }else{// 一个按钮
            lineLayout.add(confirmLeft?confirmButton:cancelButton,
                new LayoutParams(0, LayoutParams.MATCH_PARENT)
                .setWeight(1).setScaleMargins(builder, 0, 0, builder.scaleFont(40), 0));
            lineLayout.add(confirmLeft?cancelButton:confirmButton, new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(2));
            cancelButton.setVisibility(4);
            // 另加一个空建
            IView fakButton = newButton(builder, "/img/pay_yes.png", confirmStr, font, Color.WHITE, 10);
            lineLayout.add(fakButton, new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1));
            fakButton.setVisibility(4);
        }
        return lineLayout;
    }

    /**
     * The content view is the only child added by initFrame that has a weight. It also gets a
     * margin of scaleFont(10) on every side.
     */
    protected void addView(UiBuilder builder, ILayout layout, IView view) {
        int margin = builder.scaleFont(10);
        layout.add(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setWeight(1).setMargins(margin, margin, margin, margin));
    }

    /**
     * The row is kept in buttonLayout so setButtonEnable can find it later. Without
     * setButtonsLayoutParams, the row is full width and 60 high, built through the builder, with
     * scaled margins of 40, 0, 40, 30.
     */
    protected void addButtons(UiBuilder builder, ILayout layout) {
        buttonLayout = genButtons();
        layout.add(buttonLayout, buttonsLayoutParams==null?new LayoutParams(builder, LayoutParams.MATCH_PARENT, 60).setScaleMargins(builder, 40, 0, 40, 30):buttonsLayoutParams);
    }

    /**
     * Only changes how the buttons look. The shown code leaves click handling untouched, and
     * nothing happens before the buttons are built.
     */
    public void setButtonEnable(boolean enable) {
        if(buttonLayout!=null){
            List<IView> views = buttonLayout.getSubViews();
            if(views != null){
                for (int i = 0; i < views.size(); i++) {
                    IView v = views.get(i);
                    Log.d(TAG, "v=%s", v);
                    ILayout realLayout = v.getRealLayout();
                    // Spacer frames from genButtons have no children, so this check skips them.
                    // Get(0) is the button's label.
                    if(realLayout!=null && realLayout.getSubViews()!=null && !realLayout.getSubViews().isEmpty()){
                        if(!enable){
                            realLayout.setBackGroundImage("/img/pay_no.png");
                            realLayout.getSubViews().get(0).setForeGround(new Color(-6710887));
                        }else{
                            // On enable, any id other than CMD_CANCEL gets the confirm style back
                            // (white text), and the cancel button gets its cancel style back.
                            if(realLayout.getId()!= CMD_CANCEL){
                                realLayout.setBackGroundImage("/img/pay_yes.png");
                                realLayout.getSubViews().get(0).setForeGround(Color.WHITE);
                            }else{
                                realLayout.setBackGroundImage("/img/pay_no.png");
                                realLayout.getSubViews().get(0).setForeGround(context.getUiBuilder().getDefaultLabelColor());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only text that is not blank is shown. A newline at index 0 fails the check below, because
     * indexOf returns 0, so that text is shown as one plain label.
     */
    protected void addSelectContent(UiBuilder builder, ILayout layout) {
        if(StringTool.isNotEmptyOrBlank(selectContent)) {
            Font font = builder.newScaleFont(14);
            if(selectContent.indexOf('\n')>0){
                ILineLayout cell = builder.newLineLayout();
                ILineLayout center = builder.newLineLayout();
                // For "A\nB", "A" becomes a plain label and "B" becomes a blue label with id
                // CMD_MANUAL, which onClick treats as cancel. Each line is a cell of weight 1 in
                // one horizontal row.
                String[] ss = selectContent.split("\n");
                for (int i = 0; i < ss.length; i++) {
                    IFrameLayout rel = builder.newFrameLayout();
                    ILabel label;
                    boolean lest = i==ss.length-1;
                    if(lest){
                        label = builder.newLabel(ss[i], Color.BLUE, font.getSize());
                        label.setOnClickListener(this);
                        label.setId(CMD_MANUAL);
                        label.setCursor(12);
                    }else{
                        label = builder.newLabel(ss[i], font);
                    }
                    rel.add(label);
                    center.add(rel, new LayoutParams().setWeight(1));
                }
                cell.add(center, new LayoutParams().setGravity(17).setScaleMargins(builder, 180, 0, 180, 30));
                layout.add(cell);
            }else{
                layout.add(builder.newLabel(selectContent, font));
            }
        }
    }

    /**
     * Builds the image button from three loaded images, with null as the second image argument.
     */
    public static IImageButton newCloseButton(UiBuilder builder) {
        return builder.newImageButton(builder.loadCImage("/img/bill/close_btn_3.png"), null
            , builder.loadCImage("/img/bill/close_btn_1.png"), builder.loadCImage("/img/bill/close_btn_2.png"));
    }
    /**
     * Returns square params with sides of scaleFont(22).
     */
    public static LayoutParams newCloseLayoutParams(UiBuilder builder){
        int size = builder.scaleFont(22);
        return new LayoutParams(size, size).setGravity(5);
    }

    /**
     * Builds the frame only once. Later calls, even with a different subTitle, keep the first
     * layout. The order is: title row, optional subtitle, optional split line, content, buttons,
     * then select content.
     */
    private void initFrame(String subTitle) {
        if (frame == null) {
            UiBuilder builder = context.getUiBuilder();
            ILayout all = builder.newVerticalLineLayout();
            mainLayout = all;
            ILayout titleLayout = builder.newFrameLayout();
            titleLayout.add(builder.newLabel(title, builder.newScaleFont(1, 24)),
                titleLayoutParams==null?new LayoutParams(17).setMargins(0, builder.scaleFont(20), 0, 0):titleLayoutParams);
            if (haveCloseButton) {
                addCloseButton(builder, titleLayout);
            }
            all.add(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (null != subTitle) {
                all.add(builder.newLabel(subTitle, builder.newScaleFont(18)), new LayoutParams().setMargins(xMargin, builder.scaleFont(6), 0, 0));
            }
            if (haveSplitLine) {
                all.add(builder.newSplitLine(builder.scaleBorder(1), 0, new Color(-3355444)), new LayoutParams(LayoutParams.MATCH_PARENT, 1).setMargins(xMargin, builder.scaleFont(6), xMargin, 0));
            }
            addView(builder, all, view);
            addButtons(builder, all);
            if(StringTool.isNotEmptyOrBlank(selectContent)){
                addSelectContent(builder, all);
            }
            if (showBackGroundColor) {
                all.setBackGroundColor(backGroundColor);
            }
            frame = all.toJPanel();
            frame.setOnClickListener(this);
            // Creates the dispatcher here so that one exists before initEventDispatcher installs
            // it.
            checkKeyEventDispatcher();
        }
    }
    /**
     * This variant can leave out the buttons, and it never adds selectContent. Since both variants
     * check frame==null, whichever runs first fixes the layout.
     */
    private void initFrame(String subTitle, boolean showButton) {
        if (frame == null){
            UiBuilder builder = context.getUiBuilder();
            ILayout all = builder.newVerticalLineLayout();
            mainLayout = all;
            ILayout titleLayout = builder.newFrameLayout();
            titleLayout.add(builder.newLabel(title, builder.newScaleFont(1, 24)),
                new LayoutParams(17).setMargins(0, builder.scaleFont(20), 0, 0));
            if(haveCloseButton){
                addCloseButton(builder, titleLayout);
            }
            all.add(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if(null != subTitle){
                all.add(builder.newLabel(subTitle, builder.newScaleFont(18)), new LayoutParams().setMargins(xMargin, builder.scaleFont(6), 0, 0));
            }
            if(haveSplitLine){
                all.add(builder.newSplitLine(builder.scaleBorder(1),0,new Color(-3355444)), new LayoutParams(LayoutParams.MATCH_PARENT, 1).setMargins(xMargin, builder.scaleFont(6), xMargin, 0));
            }
            addView(builder, all, view);
            if(showButton){
                addButtons(builder, all);
            }
            if (showBackGroundColor) {
                all.setBackGroundColor(backGroundColor);
            }
            frame = all.toJPanel();
            frame.setOnClickListener(this);
            checkKeyEventDispatcher();
        }
    }

    /**
     * Centred dialog of exactly width by height pixels, with no subtitle.
     */
    public void show(int width, int height, ConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        show(0, 0, width, height, true, null);
    }

    /**
     * Same as show, but width and height pass through scaleFont first.
     */
    public void showScale(int width, int height, ConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        UiBuilder builder = context.getUiBuilder();
        show(0, 0, builder.scaleFont(width), builder.scaleFont(height), true, null);
    }

    /**
     * endTask is stored before showing, so run() calls it after the dialog closes.
     */
    public void showScale(int width, int height, ConfirmListener onConfirm, Runnable endTask) {
        this.onConfirm = onConfirm;
        UiBuilder builder = context.getUiBuilder();
        this.endTask = endTask;
        show(0, 0, builder.scaleFont(width), builder.scaleFont(height), true, null);
    }
    /**
     * Width is fixed at scaleFont(600); only the height is given.
     */
    public void showScale(int height, ConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        UiBuilder builder = context.getUiBuilder();
        show(0, 0, builder.scaleFont(600), builder.scaleFont(height), true, null);
    }
    /**
     * Uses the caller's LayoutParams and topPadding flag. frameLayoutParams is not set here, so
     * updateHeight depends on an earlier show that did set it.
     */
    public void show(LayoutParams loc, boolean topPadding, ConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        initFrame(null);
        context.showDialog(frame, loc, topPadding, false);
        initEventDispatcher();
    }
    public void show(int width, int height, ConfirmListener onConfirm, String subTitle) {
        this.onConfirm = onConfirm;
        show(0, 0, width, height, true, subTitle);
    }
    public void show(int width, int height, ConfirmListener onConfirm, String subTitle, boolean showButton) {
        this.onConfirm = onConfirm;
        show(0, 0, width, height, true, subTitle, showButton);
    }

    /**
     * Places the dialog at offset x, y through margins instead of centring it.
     */
    public void show(int x, int y, int width, int height, ConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        show(x, y, width, height, false, null);
    }
    public void show(int x, int y, int width, int height, ConfirmListener onConfirm, boolean showButton) {
        this.onConfirm = onConfirm;
        show(x, y, width, height, false, null, showButton);
    }

    /**
     * Centred dialogs use gravity 17 with false as the third showDialog argument. Placed dialogs
     * use margins with true. The params are kept in frameLayoutParams so updateHeight can resize
     * the dialog later.
     */
    private void show(int x, int y, int width, int height, boolean center, String subTitle) {
        initFrame(subTitle);
        if (center) {
            frameLayoutParams = new LayoutParams(width, height).setGravity(17);
            context.showDialog(frame, frameLayoutParams, false, false);
        } else {
            frameLayoutParams = new LayoutParams(width, height).setMargins(x, y, 0, 0);
            context.showDialog(frame, frameLayoutParams, true, false);
        }
        initEventDispatcher();
    }
    private void show(int x, int y, int width, int height, boolean center, String subTitle, boolean showButtons) {
        initFrame(subTitle, showButtons);
        if (center) {
            frameLayoutParams = new LayoutParams(width, height).setGravity(17);
            context.showDialog(frame, frameLayoutParams, false, false);
        } else {
            frameLayoutParams = new LayoutParams(width, height).setMargins(x, y, 0, 0);
            context.showDialog(frame, frameLayoutParams, true, false);
        }
        initEventDispatcher();
    }

    /**
     * Saves the context's current dispatcher and command-key flag before overriding them, so
     * recoverKeyEvent can restore them when the dialog closes.
     */
    private void initEventDispatcher() {
        closed = false;
        oldKeyEventDispatcher = context.getKeyEventDispatcher();
        context.setKeyEventDispatcher(keyEventDispatcher);
        oldCommanEnable = context.isCommanKeyEnable();
        context.setCommanKeyEnable(false);
    }

    /**
     * Marks the dialog closed right away. Teardown runs inline on the UI thread; from any other
     * thread, this object is posted through invokeLater.
     */
    public void close() {
        closed = true;
        UiBuilder builder = context.getUiBuilder();
        if (builder.isUiThread()) {
            run();
        } else {
            builder.invokeLater(this);
        }
    }

    /**
     * The listener decides whether to close: returning false keeps the dialog open. With no
     * listener, or if the listener throws (the exception is logged), close stays true and the
     * dialog closes.
     */
    @Override
    public void onAction(boolean comfirm) {
        Log.d(TAG, title + " 点击’" + (comfirm ? confirmStr : cancelStr) + "'按钮");
        boolean close = true;
        if (onConfirm != null) {
            try {
                close = onConfirm.onClicked(comfirm);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        if (close) {
            close();
        }
    }

    /**
     * Hides the soft keyboard before dispatching. Any id not listed here only hides the keyboard.
     */
    @Override
    public void onClick(IView view) {
        context.showKeyBoard(false);
        switch (view.getId()) {
            case CMD_CANCEL:
                onAction(false);
                break;
            case CMD_CONFIRM:
                onAction(true);
                break;
            // The close path runs clickCloseTask, then closeListener, then close(). It never calls
            // onConfirm.
            case CMD_CLOSE:
                if(clickCloseTask!=null){
                    clickCloseTask.run();
                }
                if(closeListener!=null){
                    closeListener.onClosed();
                }
                Log.d(TAG, title + " 点击’关闭'按钮");
                close();
                break;
            case CMD_MANUAL:
                onAction(false);
                break;
        }
    }

    /**
     * Restores key handling before removing the dialog, and runs endTask last, after the layout
     * may have been cleared.
     */
    @Override
    public void run() {
        recoverKeyEvent();
        context.closeDialog(frame);
        if (clearViewOnClose) {
            mainLayout.removeAllRecursion();
        }
        if (endTask != null) {
            endTask.run();
        }
    }

    /**
     * Restores the saved state only if this dialog's dispatcher is still current or none is set. A
     * dispatcher installed later by another dialog is therefore left in place.
     */
    public void recoverKeyEvent() {
        KeyEventDispatcher ked = context.getKeyEventDispatcher();
        if (this.keyEventDispatcher == ked || ked == null) {
            context.setKeyEventDispatcher(oldKeyEventDispatcher);
            context.setCommanKeyEnable(oldCommanEnable);
        }
    }

    public ConfirmDialogView setHaveSplitLine(boolean haveSplitLine) {
        this.haveSplitLine = haveSplitLine;
        return this;
    }

    /**
     * Centred dialog whose scaled endMargin is set to the negative of scaleHeight(offY). The title
     * argument is used as the subtitle.
     */
    public void showScale(int width, int height, int offY, ConfirmListener onConfirm, String title) {
        this.onConfirm = onConfirm;
        UiBuilder builder = context.getUiBuilder();
        LayoutParams loc = new LayoutParams(builder.scaleFont(width), builder.scaleFont(height)).setGravity(17);
        loc.endMargin = -builder.scaleHeight(offY);
        initFrame(title);
        context.showDialog(frame, loc, false, false);
        initEventDispatcher();
    }

    public void showScale(int width, int height, ConfirmListener onConfirm, String subTitle) {
        this.onConfirm = onConfirm;
        UiBuilder builder = context.getUiBuilder();
        show(0, 0, builder.scaleFont(width), builder.scaleFont(height), true, subTitle);
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClearViewOnClose(boolean clearViewOnClose) {
        this.clearViewOnClose = clearViewOnClose;
    }

    /**
     * Changes the stored params and asks the context to lay out again. It needs an earlier show
     * that set frameLayoutParams.
     */
    public void updateHeight(int height) {
        frameLayoutParams.height = context.getUiBuilder().scaleFont(height);
        context.updateView();
    }

    public void updateView() {
        context.updateView();
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
        showBackGroundColor = true;
    }
    /**
     * Has no effect until a confirm button has been built.
     */
    public void updateConfirmButton(String text){
        if(confirmLabel!=null){
            confirmLabel.setText(text);
        }
    }
    public ConfirmDialogView setEndTask(Runnable endTask) {
        this.endTask = endTask;
        return this;
    }

    public ConfirmDialogView setButtonsLayoutParams(LayoutParams buttonsLayoutParams) {
        this.buttonsLayoutParams = buttonsLayoutParams;
        return this;
    }

    public void setTitleLayoutParams(LayoutParams titleLayoutParams) {
        this.titleLayoutParams = titleLayoutParams;
    }

    public ConfirmDialogView setSelectContent(String selectContent) {
        this.selectContent = selectContent;
        return this;
    }
    /**
     * The wrapper frame and the inner image button both get CMD_CLOSE and this listener, so a
     * click on either one takes the close path. The wrapper is built with LayoutParams(builder,
     * 80, 60).
     */
    private void addCloseButton(UiBuilder builder, ILayout title){
        IImageButton closeButton = newCloseButton(builder);
        IFrameLayout relButton = builder.newFrameLayout();
        relButton.setId(CMD_CLOSE);
        relButton.setOnClickListener(this);
        relButton.add(closeButton.getView(), newCloseLayoutParams(builder).setGravity(17));
        title.add(relButton, new LayoutParams(builder, 80, 60).setGravity(5));
        closeButton.setId(CMD_CLOSE);
        closeButton.setOnClickListener(this);
    }

    /**
     * Returns null until the first show builds the frame.
     */
    public IView getView() {
        return frame;
    }
    public ConfirmDialogView setClickCloseTask(Runnable clickCloseTask) {
        this.clickCloseTask = clickCloseTask;
        return this;
    }

    public void setCloseListener(ConfirmCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * A dispatcher supplied through setKeyEventDispatcher before showing is kept. Otherwise a
     * default one is built from the context's dialog quick keys, with this object as the action
     * target and the title as its name.
     */
    private void checkKeyEventDispatcher() {
        if(keyEventDispatcher==null){
            keyEventDispatcher = new ConfirmViewKeyEventDispatcher(context.getDialogQuicks(), this, title);
        }
    }
}
