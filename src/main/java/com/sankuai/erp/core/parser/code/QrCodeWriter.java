/*
 * Encodes a non-empty string as a QR code with ZXing's Encoder and scales its module matrix into a
 * pixel array at least as large as requested. encode reads the error-correction level and margin
 * from the optional hints, defaulting to level L and no margin, then passes the encoded symbol to
 * renderResult. renderResult picks one whole-number scale that fits symbol plus margin, centres
 * the scaled symbol, marks each dark module as a square block in a BitMatrix and returns that
 * matrix's pixels.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.Map;

public class QrCodeWriter implements CodeWriter {
    /**
     * Hook for the Robust hot-patch library: each method first asks PatchProxy whether a patch
     * handles it and, if so, returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public QrCodeWriter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77b9a5b894704142a135c5ddb9b7cb7b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77b9a5b894704142a135c5ddb9b7cb7b", new Class[0], void.class);
        }
    }

    @Override
    public int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (PatchProxy.isSupport(new Object[]{contents, new Integer(width), new Integer(height), hints}, this, changeQuickRedirect, false, "8d756b26aba3120ec73d44c909433692", 4611686018427387904L, new Class[]{String.class, int.class, int.class, Map.class}, int[].class)) {
            return (int[])PatchProxy.accessDispatch(new Object[]{contents, new Integer(width), new Integer(height), hints}, this, changeQuickRedirect, false, "8d756b26aba3120ec73d44c909433692", new Class[]{String.class, int.class, int.class, Map.class}, int[].class);
        } else if (StringUtil.isEmpty(contents)) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width >= 0 && height >= 0) {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 0;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // The hint's toString goes to valueOf, so either an ErrorCorrectionLevel or
                    // its name such as "M" works; any other text throws IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }

                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    // The margin is counted in modules on each side; a non-numeric value throws
                    // NumberFormatException.
                    quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                }
            }

            // The whole hints map also goes to Encoder, which reads its own keys such as the
            // character set.
            QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
            return renderResult(code, width, height, quietZone);
        } else {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
    }

    private static int[] renderResult(QRCode code, int width, int height, int quietZone) {
        if (PatchProxy.isSupport(new Object[]{code, new Integer(width), new Integer(height), new Integer(quietZone)}, (Object)null, changeQuickRedirect, true, "f4be3d226d26242a8b39378a8768c26c", 4611686018427387904L, new Class[]{QRCode.class, int.class, int.class, int.class}, int[].class)) {
            return (int[])PatchProxy.accessDispatch(new Object[]{code, new Integer(width), new Integer(height), new Integer(quietZone)}, (Object)null, changeQuickRedirect, true, "f4be3d226d26242a8b39378a8768c26c", new Class[]{QRCode.class, int.class, int.class, int.class}, int[].class);
        } else {
            ByteMatrix input = code.getMatrix();
            if (input == null) {
                throw new IllegalStateException();
            } else {
                int inputWidth = input.getWidth();
                int inputHeight = input.getHeight();
                int qrWidth = inputWidth + (quietZone << 1);
                int qrHeight = inputHeight + (quietZone << 1);
                int outputWidth = Math.max(width, qrWidth);
                int outputHeight = Math.max(height, qrHeight);
                // One integer scale keeps modules square: a 21-module symbol with margin 4 gives
                // qrWidth 29, and a 100x100 request gives multiple 100/29 = 3.
                int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
                // Padding centres the scaled symbol alone, not symbol plus margin, so the margin
                // only lowers the scale; in the example the left padding is (100 - 21*3)/2 = 18.
                int leftPadding = (outputWidth - inputWidth * multiple) / 2;
                int topPadding = (outputHeight - inputHeight * multiple) / 2;
                BitMatrix output = new BitMatrix(outputWidth, outputHeight);
                int inputY = 0;

                for(int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                    int inputX = 0;

                    for(int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                        // Only modules equal to 1 are drawn; all others stay unset in the output.
                        if (input.get(inputX, inputY) == 1) {
                            output.setRegion(outputX, outputY, multiple, multiple);
                        }

                        ++inputX;
                    }

                    ++inputY;
                }

                output.fillPixels();
                return output.getPixels();
            }
        }
    }
}
