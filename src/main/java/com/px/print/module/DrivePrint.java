/*
 * Renders a buffer of printer command bytes into an image. Text is decoded as GBK and laid out on
 * a PrintPageView, while ESC (27) and GS (29) commands change alignment, character size,
 * horizontal offset and font option, or add split lines, bitmaps and driver images. printData
 * resets the state and calls readLine repeatedly; each call consumes bytes up to a line end or a
 * line-ending command, and printData prints the returned text at the current size, offset and
 * alignment. The static helpers pick page width, height and border from the OPTION_58 bit and the
 * version. State lives in fields, so one instance renders one buffer at a time.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.image.BufferedImage;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.px.print.Print;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class DrivePrint {
    private static final String TAG = "DrivePrint";
    private static final int OPTION_58 = (1<<4);
    private static final int FSIZE = 12;

    /**
     * Bitmap bytes and size stored by GS '*' and drawn later by GS '/'. They persist across lines,
     * so '/' draws whatever '*' stored last.
     */
    private byte[] img;
    private int imgw;
    private int imgh;

    /**
     * Text state changed by commands and applied to each printed run. off is in command units and
     * is halved when passed to the page.
     */
    private int alignment = 0;
    private int increasedWSize = 0;
    private int increasedHSize = 0;
    private int off = 0;
    private int fontOption = 0;
    /**
     * Font size passed to printData. Positions from ESC '$' and ESC 1 are scaled by
     * baseSize/FSIZE, so at the default 12 they pass through unchanged.
     */
    private int baseSize;

    /**
     * Chooses how GS '!' size bytes are read and how getFontSize turns increasedWSize into a point
     * size.
     */
    private final boolean isDrv;


    public DrivePrint(boolean isDrv) {
        this.isDrv = isDrv;
    }

    public static int getImageWidth(int printParams,int version) {
        // The OPTION_58 bit picks the narrower of two widths. Version 53 and the other label types
        // have their own pairs, and every other version uses 190 or 290.
        if(version == 53){
            return (printParams&OPTION_58)>0?120:160;
        }
        if(isLabelType(version)){
            return (printParams&OPTION_58)>0?160:200;
        }
        return (printParams&OPTION_58)>0?190:290;
    }
    public static int getImageHeight(int printParams,int version) {
        if(version == 53){
            return (printParams&OPTION_58)>0?160:200;
        }
        if(isLabelType(version)){
            return (printParams&OPTION_58)>0?120:160;
        }
        // Non-label versions get no fixed height and return 0.
        return 0;
    }
    public static int getImageBorder(int printParams,int version) {
        if(isLabelType(version)){
            return (printParams&OPTION_58)>0? Print.LABEL_BORDER_40: Print.LABEL_BORDER_50;
        }
        return 0;
    }

    public static BufferedImage print(byte[] bytes,int printParams,boolean isDrv,int version){
        // The border serves both as left offset and as a margin on each side, so border B gives a
        // printable width of width minus 2B starting at B.
        int border = DrivePrint.getImageBorder(printParams,version),off = border;
        DrivePrint dp = new DrivePrint(isDrv);
        PageView pv = new PageView(0,off,getImageWidth(printParams,version)-border*2);
        return dp.printData(bytes,pv,0);
    }

    public static BufferedImage printScale(byte[] bytes,int printParams,boolean isDrv,int version,int scale){
        int border = DrivePrint.getImageBorder(printParams,version),off = border;
        DrivePrint dp = new DrivePrint(isDrv);
        PageView pv = new PageView(0,off,getImageWidth(printParams,version)-border*2);
        // Unlike print, this sets the page scale before rendering. The font size is FSIZE, the
        // same one print gets through printData's default.
        pv.setScale(scale);
        return dp.printData(bytes,pv,0,FSIZE);
    }

    public static BufferedImage print(byte[] bytes,int printParams,boolean isDrv){
        // Version 0 is not a label type, so this uses the 190/290 widths with no border.
        return print(bytes,printParams,isDrv,0);
    }

    /**
     * In driver mode increasedWSize already is the point size. Otherwise it is an enlargement
     * step, so step 0 gives 12 and step 1 gives 24.
     */
    private float getFontSize(){ return isDrv?(float)increasedWSize:increasedWSize*FSIZE+FSIZE;}

    public BufferedImage printData(byte[] dd,PrintPageView page,int addHeight){
        return printData(dd, page, addHeight, FSIZE);
    }
    public BufferedImage printConstHeightData(byte[] dd,PrintPageView page,int addHeight){
        try {
            // All text state is reset and the page cleared because fields keep values from any
            // earlier call on this instance. Apart from that, this is printData at FSIZE, finished
            // with toConstHeightImg.
            alignment = 0;
            baseSize = increasedHSize=FSIZE;
            increasedWSize = isDrv?FSIZE:0;
            this.off = 0;
            page.clear();
            InputStream input = new ByteArrayInputStream(dd);
            byte[] data = new byte[1024];
            String txt;
            // One-element array that lets readLine report the line ended with a command whose
            // output is already on the page, so the returned empty text is not printed.
            boolean[] nocat = new boolean[1];
            do {
                nocat[0] = false;
                txt = readLine(input, data, page,nocat);
                if (txt == null) break;
                // After printing, off is cleared, so a position set by ESC '$' lasts only for the
                // rest of that line.
                if(!nocat[0]) page.println(txt,getFontSize(), off/2,alignment, Color.BLACK,fontOption);
                off = 0;
            }while (input.available()>=1);
            return page.toConstHeightImg(addHeight);
        }catch (Throwable e){
            Log.e(TAG,e);
        }
        return null;
    }
    public BufferedImage printData(byte[] dd,PrintPageView page,int addHeight,int fontSize){
        try {
            alignment = 0;
            // Outside driver mode increasedWSize starts at 0, so getFontSize yields FSIZE whatever
            // fontSize is. fontSize still scales positions through baseSize and sets
            // increasedHSize.
            baseSize = increasedHSize=fontSize;
            increasedWSize = isDrv?fontSize:0;
            this.off = 0;
            page.clear();
            InputStream input = new ByteArrayInputStream(dd);
            byte[] data = new byte[1024];
            String txt;
            boolean[] nocat = new boolean[1];
            do {
                nocat[0] = false;
                txt = readLine(input, data, page,nocat);
                if (txt == null) break;
                if(!nocat[0]) page.println(txt,getFontSize(), off/2,alignment, Color.BLACK,fontOption);
                off = 0;
            }while (input.available()>=1);
            return page.toImg(addHeight);
        }catch (Throwable e){
            Log.e(TAG,e);
        }
        return null;
    }

    /**
     * Reads a big-endian value, so bytes 0x01 0x2C give 300. A missing byte makes read return -1,
     * the OR goes negative and EOFException is thrown.
     */
    private int readUnsignedShort(InputStream input) throws IOException {
        int ch1 = input.read();
        int ch2 = input.read();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        return (ch1 << 8) + (ch2);
    }

    /**
     * Collects plain bytes into data until a line ends and returns them decoded as GBK. Commands
     * that change style or position first flush buffered text with page.print, so that text keeps
     * the earlier settings. Graphic and control commands set nocat and return an empty string.
     */
    private String readLine(InputStream input, byte[] data, PrintPageView page,boolean[] nocat) {
        String line;
        int len = 0, c = -1,l = data.length,x,y,w;
        byte[] by;
        try {
            LOOP:while((c = input.read()) != -1) {
                switch (c) {
                    case '\n':
                        break LOOP;
                    // CR ends the line and discards the following byte, so a CR LF pair ends only
                    // one line.
                    case '\r':
                        input.read();
                        break LOOP;
                    case 27://ESC
                        switch (input.read()) {
                            case 'J'://走纸
                                // Buffered text is printed as a full line before the feed. The
                                // count byte n moves the page by n/8, so n=24 moves it by 3.
                                if (len > 0) {
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        page.println(line, getFontSize(), off/2,alignment, Color.BLACK,fontOption);
                                    } catch (Exception ignore) {
                                    }
                                }
                                w = input.read()&0xFF;
                                off = 0;
                                page.movePage(w / 8);
                                len = 0;
                                break;
                            case '$'://水平定位
                                if (len > 0) {
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        page.print(line, getFontSize(), off/2,Color.BLACK,fontOption);
                                    } catch (Exception ignore) {
                                    }
                                }
                                len=0;
                                // Java evaluates operands left to right, so the first byte read is
                                // the low one: 0x2C 0x01 gives 300, which becomes 600 when
                                // baseSize is 24.
                                off = (input.read()&0xFF|(input.read()&0xFF)<<8);
                                off = off*baseSize/FSIZE;
                                break;
                            case 'a'://行对齐方式
                                // Only the characters '0' to '2' change alignment. Any other byte,
                                // raw 0 to 2 included, is consumed and ignored.
                                switch (input.read()) {
                                    case '0':
                                        alignment = 0;
                                        break;
                                    case '1':
                                        alignment = 1;
                                        break;
                                    case '2':
                                        alignment = 2;
                                        break;
                                }
                                break;
                            // Three argument bytes are skipped and the line ends here.
                            case 'p'://打印钱箱
                                input.read();
                                input.read();
                                input.read();
                                break LOOP;
                            // Argument bytes of 'B' and 'C' are read and discarded so they never
                            // reach the text buffer.
                            case 'B':
                                input.read();
                                input.read();
                                break;
                            case 'C':
                                input.read();
                                input.read();
                                input.read();
                                break;
                            case 1://常数模式
                                // Starts a fixed-width run. Pending text is flushed, a two-byte
                                // little-endian width is scaled like ESC '$', and the text up to
                                // ESC 2 is drawn by printConst at off/2 with width x/2.
                                if (len > 0) {
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        page.print(line, getFontSize(), off /2,Color.BLACK,fontOption);
                                    } catch (Exception ignore) {
                                    }
                                    len = 0;
                                }
                                x = input.read()&0xFF|(input.read()&0xFF)<<8;
                                x = x*baseSize/FSIZE;
                                // read text until ESC 2; any other ESC pair is skipped
                                while((w = input.read()) != -1){
                                    if(w==27) {
                                        if(input.read()==2) {
                                            break;
                                        }
                                        continue;
                                    }
                                    // Once the buffer is full the run stops early, and the
                                    // remaining bytes, including ESC 2, go back through the main
                                    // loop.
                                    if(len>=l) break;
                                    data[len++] = (byte) w;
                                }
                                if(len>0){
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        page.printConst(line, getFontSize(), off/2,Color.BLACK,fontOption,x/2);
                                    } catch (Exception ignore) {
                                    }
                                }
                                len = 0;
                                break;
                            case 2:
                                Log.d(TAG,"end const no const start");
                                break;
                            case '!'://字符模式
                                // Flushing first keeps earlier text in the old option; the new
                                // option byte applies from the next run on.
                                if (len > 0) {
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        page.print(line, getFontSize(), off / 2, Color.BLACK, fontOption);
                                    } catch (Exception ignore) {
                                    }
                                }
                                len = 0;
                                fontOption = (input.read()&0xFF);
                                break;
                        }
                        break;
                    // FS commands are skipped together with two argument bytes.
                    case 28:
                        input.read();
                        input.read();
                        break;
                    case 29://GS
                        switch (input.read()){
                            case ' '://分割线
                                // Five argument bytes build the split line, then the line ends
                                // with nocat set so no empty text follows it.
                                int h1 = (input.read()&0xFF),h2 = (input.read()&0xFF);
                                int w1 = (input.read()&0xFF),w2 = (input.read()&0xFF),tp = (input.read()&0xFF);
                                page.printSplitLine(new SplitLine(h1,h2,w1,w2,tp));
                                nocat[0] = true;
                                break LOOP;
                            case '*'://绘图
                                imgw = input.read();
                                imgh = input.read();
                                // Expects imgw*imgh*8 bytes of image data, so width 2 and height 3
                                // read 48 bytes. Nothing is drawn until GS '/'.
                                img = new byte[imgw*imgh*8];
                                IOTool.readFully(input,img);
                                nocat[0] = true;
                                break LOOP;
                            case '!':
                                if (len > 0) {
                                    try {
                                        line = new String(data, 0, len, "GBK");
                                        // A pending offset places the text there and is then used
                                        // up; otherwise print is called with no position.
                                        if (off > 0) {
                                            page.print(line, getFontSize(), off / 2, Color.BLACK, fontOption);
                                            off = 0;
                                        } else page.print(line, getFontSize(), Color.BLACK, fontOption);
                                        len = 0;
                                    } catch (Exception ignore) {
                                    }
                                }
                                // Driver mode reads separate width and height bytes, with width
                                // scaled by baseSize/FSIZE. Otherwise a single byte holds the
                                // width step in the high nibble and the height in the low one, so
                                // 0x21 gives width 2 and height 1.
                                if(isDrv){
                                    increasedWSize = (input.read()&0xFF)*baseSize/FSIZE;
                                    increasedHSize = (input.read()&0xFF);
                                }else{
                                    w = (input.read()&0xFF);
                                    increasedWSize = w>>4;
                                    increasedHSize = w&0b1111;
                                }
                                break;
                            case 'V':
                                // A following 'B' carries one more argument byte. Either way the
                                // line ends without text.
                                if(input.read()=='B') {
                                    input.read();
                                }
                                nocat[0] = true;
                                break LOOP;
                            case '/':
                                w = input.read();
                                // Draws the bitmap from the last GS '*' using the next byte w, the
                                // current alignment and offset.
                                page.printImg(img,imgw,imgh,w,alignment,off);
                                off = 0;
                                nocat[0] = true;
                                break LOOP;
                            case ','://移动位置
                                // Sets the page's vertical position from a big-endian two-byte
                                // value.
                                page.setY(readUnsignedShort(input));
                                break;
                            case '+'://打印图片
                                // Three big-endian shorts give x, y and the length of the image
                                // bytes that follow.
                                x = readUnsignedShort(input);
                                y = readUnsignedShort(input);
                                w = readUnsignedShort(input);
                                by = new byte[w];
                                input.read(by);
                                page.printDrvImg(x,y,by);
                                break;
                        }
                        break;
                    default:
                        // Plain bytes are buffered, and once data is full the extra bytes are
                        // dropped until the line ends.
                        if (len < l) data[len++] = (byte) c;
                        break;
                }
            }
        } catch (Exception e) {
            // A failure is logged, and whatever text was read so far is still returned below.
            Log.e(TAG,e);
        }
        // null only when the stream ended with nothing buffered, which stops printData's loop.
        if (c == -1&&len==0) return null;
        if(nocat[0]) return "";
        try {
            return new String(data, 0, len, "GBK");
        } catch (Exception e) {
            // If GBK decoding fails, the platform default charset is used instead.
            return new String(data, 0, len);
        }
    }
    /**
     * Versions 31, 52 and 53 are label types, the only ones with fixed heights and borders.
     */
    public static boolean isLabelType(int version) {
        switch (version){
            case 31:
            case 52:
            case 53:
                return true;
            default: return false;
        }
    }
}
