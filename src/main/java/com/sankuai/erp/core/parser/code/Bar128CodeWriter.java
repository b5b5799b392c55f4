/*
 * Renders text as a Code 128 barcode pixel array. encode validates the input and reads the margin
 * hint, zxing's Code128Writer turns the text into one bar-or-space flag per module, and
 * renderResult stretches each module to a whole number of pixels and fills set modules over the
 * full height. A margin of zero switches on compact mode, which trims the output width to an exact
 * multiple of modules plus margin instead of centring the bars in the requested width. Each method
 * first offers its call to PatchProxy, whose patched result replaces the body when supported.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.Map;

public class Bar128CodeWriter implements CodeWriter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Bar128CodeWriter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ceafb2e32b41993dfe343dbde4c022f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ceafb2e32b41993dfe343dbde4c022f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.core.parser.code.CodeWriter
    public int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int margin;
        boolean compact;
        Object[] objArr = {contents, new Integer(width), new Integer(height), hints};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "886a59315e0a873492593d9d50b99871", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Map.class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "886a59315e0a873492593d9d50b99871", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Map.class}, int[].class);
        }
        // Empty content and negative sizes are refused with IllegalArgumentException, which
        // CodeCreator catches and turns into a null image.
        if (StringUtil.isEmpty(contents)) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        } else {
            int hintMargin = 0;
            boolean hintCompact = false;
            if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
                // The hint is read through toString, so Integer and numeric String hints both
                // work; a non-numeric value throws NumberFormatException, itself an
                // IllegalArgumentException.
                hintMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                if (hintMargin == 0) {
                    hintCompact = true;
                }
                margin = hintMargin;
                compact = hintCompact;
            } else {
                margin = 0;
                compact = false;
            }
            return renderResult(new Code128Writer().encode(contents), width, height, margin, compact);
        }
    }

    private int[] renderResult(boolean[] bits, int width, int height, int margin, boolean compact) {
        Object[] objArr = {bits, new Integer(width), new Integer(height), new Integer(margin), new Byte(compact ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d419820764c1b6b2cfe4ca771485f24", 4611686018427387904L, new Class[]{boolean[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d419820764c1b6b2cfe4ca771485f24", new Class[]{boolean[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, int[].class);
        }
        // The margin counts as extra modules when fitting, so the output is never narrower than
        // one pixel per module plus margin.
        int inputWidth = bits.length;
        int outputWidth = Math.max(width, inputWidth + margin);
        int outputHeight = Math.max(1, height);
        // Example: 100 modules, margin 10, width 384 gives multiple 3 and left padding (384 - 300)
        // / 2 = 42. With margin 0 the compact branch cuts 384 to 300, so padding is 0 and the
        // image is narrower than requested.
        int multiple = outputWidth / (inputWidth + margin);
        if (compact && outputWidth % (inputWidth + margin) != 0) {
            outputWidth = multiple * (inputWidth + margin);
        }
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputX = 0;
        int outputX = leftPadding;
        // Each set module paints a block multiple pixels wide over the whole output height; unset
        // modules are skipped and keep the matrix's initial value.
        while (inputX < inputWidth) {
            if (bits[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
            inputX++;
            outputX += multiple;
        }
        output.fillPixels();
        return output.getPixels();
    }
}
