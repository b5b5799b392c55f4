package com.sankuai.erp.core.bean;

/**
 * 模板 init 标签的参数：ESC 的图片灰度算法与阈值；TSPL 标签纸的尺寸、间隙、速度、浓度、方向、偏移、旋转等。
 */
public class ReceiptInitParameter {
    /**
     * grayType and threshold have no getters and are read directly. BitmapUtil.convertToGrayBitmap
     * turns a pixel black when its gray value (0 to 255) is below threshold. DOUBLE_PEAK_GRAY uses
     * threshold only as a fallback.
     */
    public GrayType grayType;
    public int threshold;
    /**
     * beepConut has no accessors and is read and written directly.
     */
    public int beepConut;
    /**
     * Int fields left unset by the template stay 0.
     */
    private int width;
    private int height;
    private int gap;
    private int bline;
    private int speed;
    private int density;
    private int direction;
    private int offset;
    private int x;
    private int y;
    private float rotateDegrees;
    /**
     * orientation is stored as given, unchecked, and is null until set.
     */
    private String orientation;

    public void setGrayType(GrayType grayType) {
        this.grayType = grayType;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getBline() {
        return bline;
    }

    public void setBline(int bline) {
        this.bline = bline;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public float getRotateDegrees() {
        return rotateDegrees;
    }

    public void setRotateDegrees(float rotateDegrees) {
        this.rotateDegrees = rotateDegrees;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
