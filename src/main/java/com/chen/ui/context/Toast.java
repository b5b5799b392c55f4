/*
 * Holds the settings of one toast: image path, message, colour, font, end callback, optional
 * custom view, toast and image sizes, show time and a hand-close flag. Constructors fill a subset
 * and leave the rest at defaults; most setters return this so calls can be chained.
 */
package com.chen.ui.context;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.ILayout;

public class Toast {
    private static final String TAG = "Toast";

    private String img;
    private String msg;
    private Color msgColor;
    private Font msgFont;
    private Runnable endCallBack;

    private ILayout view;

    /**
     * Both pairs stay 0 until setSize or setImageSize sets them together.
     */
    private int width = 0, height = 0;
    private int imgWidth = 0, imgHeight = 0;

    /**
     * Defaults to 1500, the same wait BaseUiContextImpl uses before closing its toast dialog.
     */
    private long showTime = 1500;

    /**
     * False by default; only the five-argument constructor and setHandClose change it.
     */
    private boolean handClose = false;

    /**
     * Message-only toast; every other field keeps its default, so colour, font, image and view
     * stay null.
     */
    public Toast(String msg) {
        this.msg = msg;
    }

    public Toast(String msg, Color msgColor) {
        this.msg = msg;
        this.msgColor = msgColor;
    }

    public Toast(String msg, ILayout view) {
        this.msg = msg;
        this.view = view;
    }

    public Toast(String msg, Runnable endCallBack) {
        this.msg = msg;
        this.endCallBack = endCallBack;
    }

    public Toast(String img, String msg, Color msgColor) {
        this.img = img;
        this.msg = msg;
        this.msgColor = msgColor;
    }

    public Toast(String img, String msg, Color msgColor, Runnable endCallBack) {
        this.img = img;
        this.msg = msg;
        this.msgColor = msgColor;
        this.endCallBack = endCallBack;
    }

    public Toast(String img, String msg, Color msgColor, Runnable endCallBack, boolean handClose) {
        this.img = img;
        this.msg = msg;
        this.msgColor = msgColor;
        this.endCallBack = endCallBack;
        this.handClose = handClose;
    }

    public String getImg() {
        return img;
    }

    public Toast setImg(String img) {
        this.img = img;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public Toast setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Color getMsgColor() {
        return msgColor;
    }

    public Toast setMsgColor(Color msgColor) {
        this.msgColor = msgColor;
        return this;
    }

    public Runnable getEndCallBack() {
        return endCallBack;
    }

    /**
     * Named differently from its getter but sets the same endCallBack field.
     */
    public Toast setToastEndCallBack(Runnable endCallBack) {
        this.endCallBack = endCallBack;
        return this;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Sets the toast size only; the image size is kept apart by setImageSize.
     */
    public Toast setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Toast setImageSize(int imgWidth, int imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public Font getMsgFont() {
        return msgFont;
    }

    public Toast setMsgFont(Font msgFont) {
        this.msgFont = msgFont;
        return this;
    }

    public long getShowTime() {
        return showTime;
    }

    public Toast setShowTime(long showTime) {
        this.showTime = showTime;
        return this;
    }

    public ILayout getView() {
        return view;
    }

    public Toast setView(ILayout view) {
        this.view = view;
        return this;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public boolean isHandClose() {
        return handClose;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be chained.
     */
    public void setHandClose(boolean handClose) {
        this.handClose = handClose;
    }

    /**
     * Only img, msg and endCallBack appear; colour, font, sizes, view and timing are left out.
     */
    @Override
    public String toString() {
        return "Toast{" +
                "img=" + img +
                ", msg=" + msg +
                ", endCallBack=" + endCallBack +
                '}';
    }
}
