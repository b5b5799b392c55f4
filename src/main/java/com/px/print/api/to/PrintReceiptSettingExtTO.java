/*
 * Describes one extra element of a receipt layout: an index, a position, an optional nested image,
 * top and bottom titles, free text and an int array of fonts. It serializes to keyed JSON and to
 * binary, in both unversioned and versioned binary forms. The version reaches only the nested
 * image, while every other field is laid out identically. isImage and isText classify the element
 * from its content, and both first require a positive position.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;
import com.sankuai.sjst.print.receipt.util.StringUtil;

public class PrintReceiptSettingExtTO extends Saveable<PrintReceiptSettingExtTO> {

    private static final String TAG = PrintReceiptSettingExtTO.class.getSimpleName();

    public static final PrintReceiptSettingExtTO READER = new PrintReceiptSettingExtTO();

    /**
     * index
     */
    private int index;

    /**
     * 位置
     */
    private int position;

    /**
     * 图片信息
     */
    private PrintReceiptImageTO image;

    /**
     * 顶部标题
     */
    private String topTitle;

    /**
     * 下方标题
     */
    private String bottomTitle;

    /**
     * 自定义文字文本
     */
    private String text;
    
    /**
     * 字体信息
     */
    private int[] fonts;

    @Override
    public PrintReceiptSettingExtTO[] newArray(int size) {
        return new PrintReceiptSettingExtTO[size];
    }

    @Override
    public PrintReceiptSettingExtTO newObject() {
        return new PrintReceiptSettingExtTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        index = io.readInt("index");
        position = io.readInt("position");
        // The nested image is decoded by PrintReceiptImageTO's JSON reader, with its READER as the
        // factory.
        image = io.readSaveable("image", PrintReceiptImageTO.READER);
        topTitle = io.readUTF("topTitle");
        bottomTitle = io.readUTF("bottomTitle");
        text = io.readUTF("text");
        fonts = io.readIntArray("fonts");
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        index = data.readInt();
        position = data.readInt();
        // readCheckObject pairs with writeSaveable in doWrite(DataOutput). The image sits between
        // position and topTitle, so its encoding must be consumed exactly before the titles are
        // read.
        image = PrintReceiptImageTO.READER.readCheckObject(data);
        topTitle = data.readUTF();
        bottomTitle = data.readUTF();
        text = data.readUTF();
        fonts = IOTool.readIntArray(data);

        return true;
    }

    @Override
    public boolean doRead(DataInput data, int version) throws Exception {
        index = data.readInt();
        position = data.readInt();
        // Same layout as doRead(DataInput), except that the version is handed to the image reader;
        // it must pair with doWrite(DataOutput, int) at the same version.
        image = PrintReceiptImageTO.READER.readCheckObject(data, version);
        topTitle = data.readUTF();
        bottomTitle = data.readUTF();
        text = data.readUTF();
        // fonts is read without a version in both binary read paths.
        fonts = IOTool.readIntArray(data);

        return true;
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("index", index);
        io.put("position", position);
        io.put("image", image);
        io.put("topTitle", topTitle);
        io.put("bottomTitle", bottomTitle);
        io.put("text", text);
        io.put("fonts", fonts);
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        data.writeInt(index);
        data.writeInt(position);
        // Counterpart of readCheckObject on the read side; the image must sit between position and
        // topTitle in the stream.
        writeSaveable(data, image);
        data.writeUTF(topTitle);
        data.writeUTF(bottomTitle);
        data.writeUTF(text);
        IOTool.writeIntArray(data, fonts);
    }

    @Override
    public void doWrite(DataOutput data, int version) throws Exception {
        data.writeInt(index);
        data.writeInt(position);
        // Only the image receives the version; the titles, text and fonts are written exactly as
        // in doWrite(DataOutput).
        writeSaveable(data, image, version);
        data.writeUTF(topTitle);
        data.writeUTF(bottomTitle);
        data.writeUTF(text);
        IOTool.writeIntArray(data, fonts);
    }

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

    public PrintReceiptImageTO getImage() {
        return image;
    }

    public void setImage(PrintReceiptImageTO image) {
        this.image = image;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public int[] getFonts() {
        return fonts;
    }

    public void setFonts(int[] fonts) {
        this.fonts = fonts;
    }

    /**
     * 是否为图文混排元素
     */
    public boolean isImage() {
        // True only for a positive position together with either a complete image (a non-blank id
        // and a non-empty byte array) or a non-blank top or bottom title. Example: position 1,
        // image null and topTitle "A" gives true. Position 0 gives false whatever the content. An
        // image with an id but an empty byte array, together with blank titles, gives false.
        return position > 0
                && ((image != null
                && StringUtil.isNotBlank(image.getImageId())
                && image.getImage() != null
                && image.getImage().length > 0)
                || StringUtil.isNotBlank(topTitle)
                || StringUtil.isNotBlank(bottomTitle));
    }

    /**
     * 是否为文本混排元素
     */
    public boolean isText() {
        // Requires a positive position and non-blank text. An element can be both image and text
        // at once, because the two checks share only the position test.
        return position > 0
                && StringUtil.isNotBlank(text);
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
