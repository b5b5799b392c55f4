/*
 * Bitmap image element whose width and height are kept in units of 8 dots. setImage checks them
 * against fixed limits. After the parent's fields it writes width, height and mode bytes, then a
 * 16-bit length and the image bytes.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class ImageElement extends PrintElement {

    private static final String TAG = "ImageElement";

    /**
     * key-单字长能打印的图片宽(不是点阵数)
     */
    public static final int MAX_WIDTH = 0XFF;
    /**
     * key-单字能打印的图片高(不是点阵数)
     */
    public static final int MAX_HEIGHT = 0X30;
    /**
     * key-单字能打印的图片可以容纳的字节数
     */
    public static final int MAX_SIZE = 912;

    private int width;
    private int height;
    private byte[] img;

    /**
     * 针式图片模式
     */
    private int mode;

    public ImageElement() {
        width = 0;
        height = 0;
        img = null;
        mode = 0;
    }

    /**
     * Takes dot dimensions: both must be multiples of 8 and img must be non-null. They are then
     * divided by 8 and checked against the limits. For example, 400 x 128 dots gives 50 x 16
     * units, or 800 cells, which is within MAX_SIZE 912. A failed check throws before any field
     * changes.
     */
    public void setImage(int width, int height, byte[] img) {
        boolean valid = true;
        valid &= width % 8 == 0;
        valid &= height % 8 == 0;
        valid &= img != null;
        width /= 8;
        height /= 8;
        valid &= width <= MAX_WIDTH;
        valid &= height <= MAX_HEIGHT;
        // The area check is separate from the side limits: 255 x 48 passes each side check, but
        // its 12240 cells exceed 912.
        valid &= width * height <= MAX_SIZE;
        if (!valid) {
            throw new RuntimeException("invalid argument");
        }
        this.width = width;
        this.height = height;
        this.img = img;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                width = input.readUnsignedByte();
                height = input.readUnsignedByte();
                mode = input.readUnsignedByte();
                int len = input.readUnsignedShort();
                // A zero length skips allocation and leaves img as it was.
                if (len > 0) {
                    img = new byte[len];
                    input.readFully(img);
                }
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                // Width and height go out in the divided units; setImage's MAX_WIDTH and
                // MAX_HEIGHT checks keep them within one byte.
                output.write(width);
                output.write(height);
                output.write(mode);
                if (img != null) {
                    output.writeShort(img.length);
                    output.write(img);
                } else {
                    output.writeShort(0);
                }
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWidth() {
        return width;
    }

    public byte[] getImg() {
        return img;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getType() {
        return 5;
    }
}
