/*
 * Carries an image id and its raw bytes, serialized to keyed JSON and to a binary stream in which
 * IOTool handles the byte array. PrintReceiptSettingExtTO holds it as a nested value.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.constant.GsonIgnore;
import com.px.print.common.util.GsonUtil;

public class PrintReceiptImageTO extends Saveable<PrintReceiptImageTO> {

    private static final String TAG = PrintReceiptImageTO.class.getSimpleName();

    public static final PrintReceiptImageTO READER = new PrintReceiptImageTO();

    /**
     * 图片id
     */
    private String imageId;

    /**
     * 图片
     */
    @GsonIgnore
    private byte[] image;

    @Override
    public PrintReceiptImageTO[] newArray(int size) {
        return new PrintReceiptImageTO[size];
    }

    @Override
    public PrintReceiptImageTO newObject() {
        return new PrintReceiptImageTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        imageId = io.readUTF("imageId");
        // The bytes are read back from the JSON form under their own key alongside the id.
        image = io.readByteArray("image");

    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("imageId", imageId);
        // io.put writes the bytes explicitly, independent of the @GsonIgnore mark on the field.
        io.put("image", image);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        imageId = data.readUTF();
        // The image bytes follow the UTF id and must stay in the order doWrite(DataOutput) uses.
        image = IOTool.readByteArray(data);

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        data.writeUTF(imageId);
        IOTool.writeByteArray(data, image);
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
