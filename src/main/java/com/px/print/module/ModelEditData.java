/*
 * Holds one editable element of a print template, either an image (img true) with top and bottom
 * captions and image bytes, or a text with font sizes, plus its layer index and its position
 * within its row. Through Saveable, write and read handle the same eleven fields in the same
 * order, and the versioned overloads do so only when ver is above 75. getFonts, isNull, canSave
 * and getScaleHeight derive print values from the stored fields.
 */
package com.px.print.module;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.CImage;
import com.chen.iui.ILayout;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

import java.util.UUID;

public class ModelEditData extends Saveable<ModelEditData> {

    /**
     * Fallback used by getFonts when no sizes are stored or, for images, when a stored size is not
     * positive.
     */
    public static final int DEFAULT_FONT_SIZE = 0x0e0e;//默认字体大小

    private int index = 0;//控件所处的层
    private int position = 0;//控件在行中的位置

    private boolean realShow;//真实是否显示
    private boolean img = false;//当前控件内容是否为图片

    //图片数据
    private String topTitle = "";           //显示在图片顶部的字符串
    private String bottomTotle = "";        //显示在图片底部的字符串
    private byte[] imgData = null;          //添加的图片数据对象

    private String text = "";               //填入的打印内容文字字符串
    /**
     * Image elements read two entries from this and text elements only the first; see getFonts.
     */
    private int[] fonts;
    private int imgWidth = 0;               //添加的图片的真实宽度
    private int imgHeight = 0;              //添加的图片的真实高度

    /**
     * This and the fields below, like tempShow, are not part of write/read, so they are lost
     * across a save and restore.
     */
    private ILayout layout;

    private CImage cImg;
    private Object tag;

    private String imgPath;

    public static final ModelEditData READER = new ModelEditData();

    public ModelEditData() {

    }

    public ModelEditData(boolean flg, int index) {
        this();
        img = flg;
        this.index = index;
    }

    /**
     * 获取控件所处的层
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isImg() {
        return img;
    }

    public void setImg(boolean img) {
        this.img = img;
    }

    public boolean isRealShow() {
        return realShow;
    }

    public void setRealShow(boolean realShow) {
        this.realShow = realShow;
    }

    private boolean tempShow;

    public boolean isTempShow() {
        return tempShow;
    }

    public void setTempShow(boolean tempShow) {
        this.tempShow = tempShow;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTotle() {
        return bottomTotle;
    }

    public void setBottomTotle(String bottomTotle) {
        this.bottomTotle = bottomTotle;
    }

    public byte[] getImgData() {
        return imgData;
    }

    public void setImgData(byte[] imgData) {
        this.imgData = imgData;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ILayout getLayout() {
        return layout;
    }

    public void setLayout(ILayout layout) {
        this.layout = layout;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public CImage getcImg() {
        return cImg;
    }

    public void setcImg(CImage cImg) {
        this.cImg = cImg;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Always returns a new array, length 2 for images and 1 for text. For images, stored sizes {0,
     * 0x0a0a} become {0x0e0e, 0x0a0a}, while a stored array of any length other than 2 leaves both
     * entries 0. For text, a stored first entry is returned unchanged even if not positive, and an
     * empty stored array throws.
     */
    public int[] getFonts() {
        int[] fon = null;
        int fontSize = DEFAULT_FONT_SIZE;
        if (isImg()) {
            fon = new int[2];
            if (fonts == null) {
                fon[0] = fontSize;
                fon[1] = fontSize;
            } else if (fonts.length == 2) {
                fon[0] = fonts[0] > 0 ? fonts[0] : fontSize;
                fon[1] = fonts[1] > 0 ? fonts[1] : fontSize;
            }
        } else {
            fon = new int[1];
            if (fonts == null) {
                fon[0] = fontSize;
            } else {
                fon[0] = fonts[0];
            }
        }
        return fon;
    }

    public void setFonts(int[] fonts) {
        this.fonts = fonts;
    }

    /**
     * Label is the type word plus "0" and a number: an index below 3 is used as is, otherwise
     * index − 2, so index 2 gives "02" and index 5 gives "03"; indexes 1 and 3 both give "01".
     */
    public String getTextStr() {
        String ss = "0";
        if (index < 3) {
            ss = ss + index;
        } else {
            ss = ss + (index - 2);
        }
        String t = img ? "图片" : "文案";
        return t + ss;
    }

    public boolean isNull() {
        // && binds before ||: an image counts as empty only when both captions are empty and it
        // has no image bytes; a text counts as empty when its text is empty.
        if (img && StringTool.isEmpty(topTitle) && StringTool.isEmpty(bottomTotle) && ArrayTool.arrayLength(imgData) < 1 || !img && StringTool.isEmpty(text)) {
            return true;
        }
        return false;
    }

    /**
     * Stricter than isNull for images: captions alone don't allow saving, only image bytes do.
     */
    public boolean canSave() {
        if (img) {
            return ArrayTool.arrayLength(imgData) > 0;
        }
        return StringTool.isNotEmpty(text);
    }

    /**
     * Field order must stay identical to read, since the stream carries no field markers; any
     * exception returns false, possibly after some fields were written.
     */
    @Override
    public boolean write(DataOutput dout) {
        try {
            dout.writeBoolean(realShow);
            dout.writeInt(index);
            dout.writeInt(position);
            dout.writeBoolean(img);
            dout.writeUTF(topTitle);
            IOTool.writeByteArray(dout, imgData);
            dout.writeUTF(bottomTotle);
            dout.writeUTF(text);
            IOTool.writeIntArray(dout, fonts);
            dout.writeInt(imgWidth);
            dout.writeInt(imgHeight);

            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * For ver 75 or below nothing is written yet true is returned, so the matching read must use
     * the same ver to stay aligned.
     */
    @Override
    public boolean write(DataOutput dout, int ver) {
        try {
            if (ver > 75) {
                dout.writeBoolean(realShow);
                dout.writeInt(index);
                dout.writeInt(position);
                dout.writeBoolean(img);
                dout.writeUTF(topTitle);
                IOTool.writeByteArray(dout, imgData);
                dout.writeUTF(bottomTotle);
                dout.writeUTF(text);
                IOTool.writeIntArray(dout, fonts);
                dout.writeInt(imgWidth);
                dout.writeInt(imgHeight);
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }


    @Override
    public boolean read(DataInput din) {
        try {
            realShow = din.readBoolean();
            index = din.readInt();
            position = din.readInt();
            img = din.readBoolean();
            topTitle = din.readUTF();
            imgData = IOTool.readByteArray(din);
            bottomTotle = din.readUTF();
            text = din.readUTF();
            fonts = IOTool.readIntArray(din);
            imgWidth = din.readInt();
            imgHeight = din.readInt();

            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * For ver 75 or below the fields keep their current values and true is returned.
     */
    @Override
    public boolean read(DataInput din, int ver) {
        try {
            if (ver > 75) {
                realShow = din.readBoolean();
                index = din.readInt();
                position = din.readInt();
                img = din.readBoolean();
                topTitle = din.readUTF();
                imgData = IOTool.readByteArray(din);
                bottomTotle = din.readUTF();
                text = din.readUTF();
                fonts = IOTool.readIntArray(din);
                imgWidth = din.readInt();
                imgHeight = din.readInt();
            }
            return true;
        } catch (Throwable e) {
        }
        return false;

    }

    @Override
    public ModelEditData newObject() {
        return new ModelEditData();
    }

    @Override
    public ModelEditData[] newArray(int size) {
        return new ModelEditData[size];
    }

    public void addPostion() {
        this.position++;
    }

    public void subPostion() {
        this.position--;
    }

    /**
     * Keeps the aspect ratio in integer arithmetic: printWidth 384 with a 200×100 image gives
     * 384*100/200 = 192. With no recorded width it returns printWidth, a square.
     */
    public int getScaleHeight(int printWidth) {
        if (imgWidth != 0) {
            return printWidth * imgHeight / imgWidth;
        } else {
            return printWidth;
        }
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    /**
     * A new random UUID is made on every call and nothing is stored, so the value is not stable
     * for this object.
     */
    public String getImgId() {
        return UUID.randomUUID().toString();
    }
}
