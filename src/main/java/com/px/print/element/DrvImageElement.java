/*
 * Image element placed at x,y that carries a raw image byte array. After the parent's fields it
 * writes x, y, a 16-bit length and the bytes, and read takes them back in the same order.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class DrvImageElement extends PrintElement {

    private static final String TAG = "DrvImageElement";

    private byte[] img;
    private int x;
    private int y;

    public DrvImageElement() {
        img = null;
        x = 0;
        y = 0;
    }

    /**
     * Stores the array reference as given, with no size check.
     */
    public void setImage(int x, int y, byte[] img) {
        this.x = x;
        this.y = y;
        this.img = img;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                x = input.readUnsignedShort();
                y = input.readUnsignedShort();
                // A length of 0 skips allocation and leaves img as it was.
                int len = input.readUnsignedShort();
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
                output.writeShort(x);
                output.writeShort(y);
                if (img != null) {
                    // The length field is 16 bits and read treats it as unsigned, so arrays up to
                    // 65535 bytes round-trip. A null image is written as length 0.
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

    public byte[] getImg() {
        return img;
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

    @Override
    public int getType() {
        return 15;
    }
}
