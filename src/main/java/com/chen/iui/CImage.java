/*
 * Wraps a BufferedImage with the path it came from, keeps one scaled copy, and makes rotated or
 * mirrored copies as new wrappers. The width and height fields hold the size of the copy in last,
 * not the source size; getWidth and getHeight read the source size from the image itself. Each
 * static pixel routine reads the source pixels into an int array with getRGB, rearranges them, and
 * writes them into a new image with setRGB, so the source is not changed. Each routine returns
 * null for a null source, so the instance methods then give a wrapper whose image is null.
 */
package com.chen.iui;

import com.chen.awt.Image;
import com.chen.awt.image.BufferedImage;

public class CImage {
    private static final String TAG = CImage.class.getSimpleName();
    /**
     * Size of the image held in last. It starts at the source size, so a request for the original
     * size returns the unscaled image.
     */
    private int width;
    private int height;

    private final BufferedImage img;
    private final String path;
    /**
     * Result of the last getScaledInstance call. It starts as the source image itself and is null
     * when img is null.
     */
    private Image last;

    public CImage(String path, BufferedImage img) {
        this.img = img;
        this.path = path;
        if(img!=null){
            this.width = img.getWidth();
            this.height = img.getHeight();
        }
        this.last=this.img;
    }

    public int getWidth() {
        return img == null ? 0 : img.getWidth();
    }

    public int getHeight() {
        return img == null ? 0 : img.getHeight();
    }

    public BufferedImage getImg() {
        return img;
    }

    /**
     * Scales only when the requested size differs from the one last served, so repeated calls with
     * the same size return the same Image. For a 100x50 source, asking for 100x50 returns img
     * itself. Asking for 200x100 scales once and records that size, and asking for 200x100 again
     * returns the stored copy. Asking for 100x50 after that scales again instead of returning img.
     */
    public Image  getScaledInstance(int width, int height){
        if(this.width!=width||this.height!=height){
            this.width=width;
            this.height=height;
            last=img==null?null:img.getScaledInstance(width,height, 4);
        }
        return last;
    }

    @Override
    public String toString(){
        // Adds the hash from Object, so two wrappers of the same path print differently.
        return "CImage{path="+path+"}"+super.hashCode();
    }

    public CImage rotate180(){
        return new CImage(path,rotate180(img));
    }

    public CImage rotate90(){
        return new CImage(path,rotate90(img));
    }

    public CImage mirror(){
        return new CImage(path,mirror(img));
    }

    /**
     * Rotates a quarter turn clockwise: the output width is the source height and the output
     * height is the source width. A 3x2 source with rows a b c / d e f gives a 2x3 image with rows
     * d a / e b / f c.
     */
    public static BufferedImage rotate90(BufferedImage extendedScreenBufferedImage) {
        if (extendedScreenBufferedImage != null) {
            int w = extendedScreenBufferedImage.getWidth();
            int h = extendedScreenBufferedImage.getHeight();
            int count = w * h;
            int[] oldData = new int[count];
            extendedScreenBufferedImage.getRGB(0, 0, w, h, oldData, 0, w);
            int[] newData = new int[count];
            // start at the first pixel of the last row and walk each column upwards
            int xOff = oldData.length - w;
            int off = 0;
            for (int i = 0; i < w; i++) {
                int xPos = xOff + i;
                for (int j = 0; j < h; j++) {
                    newData[off++] = oldData[xPos];
                    xPos -= w;
                }
            }
            // Width and height swap here, and the setRGB scanline stride must be the new width h.
            BufferedImage img = new BufferedImage(h, w, 1);
            img.setRGB(0, 0, h, w, newData, 0, h);
            return img;
        } else {
            return null;
        }
    }

    public static BufferedImage rotate180(BufferedImage extendedScreenBufferedImage) {
        if (extendedScreenBufferedImage != null) {
            BufferedImage img = new BufferedImage(extendedScreenBufferedImage.getWidth(), extendedScreenBufferedImage.getHeight(), 1);
            int[] oldData = new int[extendedScreenBufferedImage.getWidth() * extendedScreenBufferedImage.getHeight()];
            extendedScreenBufferedImage.getRGB(0, 0, extendedScreenBufferedImage.getWidth(),extendedScreenBufferedImage.getHeight(), oldData, 0, extendedScreenBufferedImage.getWidth());
            // Reversing the whole row-major array flips both axes at once, so a 2x2 image stored
            // as [1 2 3 4] becomes [4 3 2 1]. The two indices meet in the middle, so with an odd
            // pixel count the centre pixel stays where it is.
            int count = oldData.length - 1;
            for (int i = 0; i < count; i++, count--) {
                int a = oldData[i];
                oldData[i] = oldData[count];
                oldData[count] = a;
            }
            img.setRGB(0, 0, extendedScreenBufferedImage.getWidth(), extendedScreenBufferedImage.getHeight(), oldData, 0, extendedScreenBufferedImage.getWidth());
            return img;
        } else {
            return null;
        }
    }

    public static BufferedImage mirror(BufferedImage extendedScreenBufferedImage) {
        if (extendedScreenBufferedImage != null) {
            int w=extendedScreenBufferedImage.getWidth();
            int h=extendedScreenBufferedImage.getHeight();
            BufferedImage img = new BufferedImage(w, h, 1);
            int[] oldData = new int[w * h];
            extendedScreenBufferedImage.getRGB(0, 0, w, h, oldData, 0, w);
            // Only the left half of each row is swapped with its partner on the right; for width
            // 5, hw is 2 and the middle column stays where it is.
            int hw=w/2;
            int count=0;
            int a;
            for(int i=0;i<h;i++){
                for (int j=0;j<hw;j++){
                    a = oldData[count+j];
                    oldData[count+j] = oldData[count+w-j-1];
                    oldData[count+w-j-1] = a;
                }
                // count holds the start offset of the current row in the row-major array.
                count+=w;
            }
            img.setRGB(0, 0, w, h, oldData, 0, w);
            return img;
        } else {
            return null;
        }
    }

    public String getPath() {
        return path;
    }
}
