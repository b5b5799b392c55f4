/*
 * Turns text into QR or Code 128 symbols with ZXing encoders, then converts the resulting
 * BitMatrix into either a packed ARGB int array or a BufferedImage. Every generator passes its
 * matrix through bitMatrix2Rgb, which writes opaque black for set modules and opaque white for
 * clear ones, in row-major order. bitMatrix2Image wraps that array in an image the size of the
 * matrix. The public generators other than getWithoutWhiteEdgeQRCode catch encoding failures, log
 * them and return null, so callers must check for null. getWithoutWhiteEdgeQRCode crops the QR
 * matrix to the bounding box of its set modules before turning it into an image.
 */
package com.chen.qrcode;

import com.chen.awt.image.BufferedImage;
import com.chen.util.Log;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrTool
{
    private static final String TAG = "QrTool"
    		; 
    /**
     * Asks for a square w by w QR matrix; the image size comes from the matrix, not from w.
     */
    public static BufferedImage genQRCodeImage(String content, int w)
    { 
        try
        {
        	BitMatrix bm = new QRCodeWriter().
                    encode(content, BarcodeFormat.QR_CODE, w, w)
                    ;
        	
            return bitMatrix2Image(bm)
            		; 
        } catch (Exception e)
        {
        	Log.e(TAG, e); 
            return null
            		; 
        } 
    } 

    public static BufferedImage genBarCodeImage(String content, int w,
            int h)
    { 
        try
        {
            BitMatrix bm = new Code128Writer().
                    encode(content, BarcodeFormat.CODE_128, w, h)
                    ;
            
            return bitMatrix2Image(bm)
            		; 
        } catch (Exception e)
        {
        	Log.e(TAG, e); 
            return null
            		; 
        } 
    } 

    /**
     * Pixels come back row by row at index y*width+x, where width is the matrix width rather than
     * the requested w.
     */
    public static int[] genQRCode(String content, int w)
    { 
        try
        {
        	BitMatrix bm = new QRCodeWriter().
                    encode(content, BarcodeFormat.QR_CODE, w, w)
                    ;
            
        	return bitMatrix2Rgb(bm); 
        } catch (Exception e)
        {
        	Log.e(TAG, e); 
            return null
            		; 
        } 
    } 

    public static int[] genBarCode(String content, int w,
            int h)
    { 
        try
        {
            BitMatrix bm = new Code128Writer().
                    encode(content, BarcodeFormat.CODE_128, w, h)
                    ;
            
            int mw = bm.getWidth()
            	, mh = bm.getHeight()
            	; 

            // The encoder can return a matrix whose size differs from the one requested; that case
            // is only logged, so the array length is mw*mh, not w*h.
            if (mw != w || mh != h)
            	Log.w(TAG, "mw=%d mh=%d w=%d h=%d"
            		, mw, mh, w, h)
            	; 

			return bitMatrix2Rgb(bm); 
        } catch (Exception e)
        {
        	Log.e(TAG, e); 
            return null
            		; 
        } 
	} 
    
    private static int[] bitMatrix2Rgb(BitMatrix matrix)
    {
        int w = matrix.getWidth()
        		, h = matrix.getHeight()
        		, rgb = -1
            	; 
        
        int[] rgbs = new int[w*h]; 

        // n advances once per cell, so cell (x, y) lands at y*w+x; for w=3, cell (1, 2) goes to
        // index 7.
        for (int n=0, y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                boolean flag = matrix.get(x, y); 
                rgb = flag ? 0xFF000000 : 0xFFFFFFFF; 
                rgbs[n++] = rgb; 
            } 
        } 
        
        return rgbs
        		; 
    }
    
    public static BufferedImage bitMatrix2Image(BitMatrix matrix)
    {
        int w = matrix.getWidth()
        		, h = matrix.getHeight()
        		; 
        
        int[] rgbs = bitMatrix2Rgb(matrix); 
        
        BufferedImage img = new BufferedImage(w, h
        		, 1
        		)
        		; 
        
        // A scan stride of w matches the row-major layout that bitMatrix2Rgb builds.
        img.setRGB(0, 0, w, h, rgbs, 0, w); 
        return img
        		; 
    } 

    public static BufferedImage getWithoutWhiteEdgeQRCode(String content, int w,
            int h)
    { 
        BitMatrix bm = null
        		; 
        
        try
        {
        	bm = new QRCodeWriter().
                    encode(content, BarcodeFormat.QR_CODE, w, h)
                    ;
        } catch (WriterException e)
        {
        	Log.e(TAG, e); 
        } 
        
        // After the call, rec holds the left, top, width and height of the set modules.
        int[] rec = new int[4]; 
        if (bm != null)
        	rec = bm.getEnclosingRectangle(); 
        
        int resWidth = rec[2]
        		, resHeight = rec[3]
    			; 

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); 
        resMatrix.clear(); 

        // Copies each set module, shifted by the rectangle's top-left corner, so the cropped
        // symbol starts at (0, 0).
        for (int i = 0; i < resWidth; i++)
        {
            for (int j = 0; j < resHeight; j++)
            {
                if (bm.get(rec[0] + i, rec[1] + j))
                {
                	resMatrix.set(i, j); 
                } 
            } 
        } 
        
        return bitMatrix2Image(resMatrix); 
    } 
}
