/*
 * Renders raw receipt-printer bytes into an image by interpreting some ESC and GS commands and
 * drawing onto a PrintPageView. printData pulls one line at a time from readLine and prints it.
 * readLine buffers text bytes for GBK decoding and applies commands as it meets them. Those
 * commands update alignment, font option, size scale and a one-shot offset that the next print
 * call consumes. A bitmap loaded by one command stays in the instance for a later print-image
 * command.
 */
package com.px.print;

import com.chen.awt.Color;
import com.chen.awt.image.BufferedImage;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.px.print.module.DrivePrint;
import com.px.print.module.PrintPageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VirtualPrint {
	private static final String TAG = "VirtualPrint";
	private int alignment;
	private int increasedWSize;
	private int increasedHSize;
	private int fontOption;
	private int imgw,imgh;
	private byte[] img;
	private static final int FSIZE = 12;
	private int off = 0;//偏移
	{
		alignment = 0;
		increasedHSize = increasedWSize = 0;
		fontOption = 0;
		off = 0;
	}
	/**
	 * Hands the bytes straight to DrivePrint and does not use this class's parser.
	 */
	public static BufferedImage print(byte[] data){
		return DrivePrint.print(data, 0, false);
	}
	
	public BufferedImage printData(byte[] data, PrintPageView ppView){
		try {
			// fontOption and any loaded image are not reset here and carry over from earlier
			// calls.
			alignment = 0;
			increasedHSize = increasedWSize = 0;
			off = 0;
			ppView.clear();
			InputStream sin = new ByteArrayInputStream(data);
			byte[] buf = new byte[1024];
			String text;
			do{
			text = readLine(sin, buf, ppView);
			// A null line means the stream ended with nothing buffered, and rendering stops
			// with what has been drawn so far.
			if(text == null)break;
			// Size grows with the width scale, e.g. scale 1 gives 12 + 12 = 24. The offset is
			// halved, so 320 draws at 160.
			ppView.println(text,FSIZE + FSIZE*increasedWSize,off/2,alignment,Color.BLACK,fontOption);//图片的话 需要偏移行
			off = 0;//只用一次
			}while(sin.available()>=1);
			return ppView.toImg(0);
		} catch (IOException e) {
		}
		return null;
	}
	
	/**
	 * 读取一行文本；切纸、开钱箱、加载和打印图片的指令会结束当前行
	 */
	private String readLine(InputStream in,byte[] buf,PrintPageView ppView){
		int len = 0,len2 = buf.length,b = -1,len3;
		try {
			readLoop:
			while((b=in.read())!=-1){
				if(b == '\n'){break;}
				if(b == '\r'){
					// The next byte is discarded, so a CR LF pair ends one line, not two.
					in.read();
					break;
				}//可能进不到这里
				switch(b){
				case 0x1B:
					b = in.read();//SKIP CMD
					switch(b){
					case 0x70://打开钱箱
						in.read();in.read();in.read();
						ppView.printMessage("======开钱箱======", 16.0F, Color.RED);
						break readLoop;
					case '!'://Font option
						if(len > 0){
							try {
								ppView.print(new String(buf,0,len,"GBK"),FSIZE + FSIZE*increasedWSize,off/2,Color.BLACK,fontOption);
							} catch (Exception e) {
							}
						}
						fontOption = 0xFF & in.read();
						len = 0;
						break;
					case 'a'://对齐0Left 1Center 2Right
						b = in.read();
						// Only the ASCII digits '0', '1' and '2' change alignment; other bytes
						// leave it unchanged.
						if(b == '1'){
							alignment = 1;
						}else if(b == '0'){
							alignment = 0;
						}else if(b == '2'){
							alignment = 2;
						}
						break;
					case '$'://绝对位置
						try {
							// Two-byte little-endian position, e.g. 0x40 then 0x01 gives 320.
							// Pending text is flushed before the offset is set.
							len3 = 0xFF & in.read();
							len3 |= (0xFF & in.read()) << 8;
							ppView.print(new String(buf,0,len,"GBK"),FSIZE + FSIZE*increasedWSize,off/2,Color.BLACK,fontOption);
							off = len3;
							len = 0;
						} catch (Exception e) {
							len = 0;
							break;
						}
						break;
					case 'J'://change line
						len3 = 0xFF & in.read();
						try {
							ppView.println(new String(buf,0,len,"GBK"),FSIZE + FSIZE*increasedWSize,off/2,alignment,Color.BLACK,fontOption);
							off = 0;
							// The feed is divided by 8, e.g. 24 moves 3. Unlike cut or image
							// commands, this does not end the line.
							ppView.movePage(len3/8);
							len = 0;
						} catch (Exception e) {
							len = 0;
							break;
						}
						break;
					default:
					}
					break;
				case 0x1D:
					b = in.read();//SKIP CMD
					switch(b){
					case 'V':
						in.read();in.read();
						ppView.printMessage("======切纸======", 16.0F, Color.RED);
						break readLoop;
					case '/'://打印图片
						len3 = in.read();
						ppView.printImg(img, imgw, imgh, len3, alignment, off);
						off = 0;//只用一次
						break readLoop;
					case '*'://加载图片
						imgw = in.read();
						imgh = in.read();
						// The buffer is width × height × 8 bytes, e.g. 10 and 24 give 1920, and it
						// is read fully.
						img = new byte[imgw * imgh *8];
						IOTool.readFully(in, img);
						break readLoop;
					case '!'://FONT SIZE
						if(len > 0){
							try {
								String text = new String(buf,0,len,"GBK");
								if(off > 0){
									ppView.print(text,FSIZE + FSIZE*increasedWSize,off/2,Color.BLACK,fontOption);
									off = 0;
								}else{
									ppView.print(text,FSIZE + FSIZE*increasedWSize,Color.BLACK,fontOption);
								}
								len = 0;
							} catch (Exception e) {
							}
						}
						b = in.read();
						// The high nibble is the width scale and the low nibble the height scale,
						// e.g. 0x21 gives 2 and 1.
						increasedWSize = (0xFF&b)>>4;
						increasedHSize = b&0xF;
						break;
					}
					break;
				default:
					if(len<len2){
						buf[len++] = (byte)b;
					}
					else{
						//出错了
						Log.e(TAG,"readLine buf size too small");
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		// Null only at end of stream with nothing buffered. A command that ends an empty line
		// yields an empty string instead.
		if(b == -1&&len == 0){
			return null;//没有读到数据
		}
		try {
			return new String(buf,0,len,"GBK");
		} catch (Exception e) {
		}
		return new String(buf,0,len);

	}
}
