/*
 * Produces ESC printer bytes for a receipt by drawing it through a bitmap converter and encoding
 * the result. The inner converter comes from BitmapConverter.createBitmapConverter and receives
 * every init, append and destroy call unchanged; init also keeps the gray type and threshold from
 * the init parameter. toData takes the drawn bitmap, reduces it to a gray bitmap with those
 * settings and has BitmapUtil turn it into instructions from the given EscInstructionSet. Each
 * public method first runs checkArgs, so a missing inner converter throws at once.
 */
package com.sankuai.erp.core.parser.generator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.BitmapConverter;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;

public class EscBmToByteDataConverter implements DataConverter<byte[]> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected, so a subclass may replace it; checkArgs throws if it is null.
     */
    protected BitmapDataConverter mBitmapDataConverter;
    protected GrayType mGrayType;
    /**
     * Kept from the last init with a non-null parameter; before that it is 0 and mGrayType is
     * null.
     */
    protected int mThreshold;
    private EscInstructionSet mInstructionSet;

    public EscBmToByteDataConverter(EscInstructionSet instructionSet) {
                super();
        if (PatchProxy.isSupport(new Object[]{instructionSet}, this, changeQuickRedirect, false, "f932e715274a1a55a0af91fbe582a0f1", 6917529027641081856L, new Class[]{EscInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instructionSet}, this, changeQuickRedirect, false, "f932e715274a1a55a0af91fbe582a0f1", new Class[]{EscInstructionSet.class}, Void.TYPE);
            return;
        }
        this.mBitmapDataConverter = BitmapConverter.createBitmapConverter();
        this.mInstructionSet = instructionSet;
    }

    @Override
    public void destroy() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8369fd916b3cb50c9ee891a1335039b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8369fd916b3cb50c9ee891a1335039b6", new Class[0], Void.TYPE);
            return;
        }
        // The check runs before delegation, so destroy without an inner converter throws rather
        // than doing nothing.
        checkArgs();
        this.mBitmapDataConverter.destroy();
    }

    /**
     * Shared precondition for every delegating method: throws IllegalArgumentException when the
     * inner converter is null and otherwise does nothing.
     */
    public void checkArgs() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b8cfa53130e80a43b31fd78122fb511", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b8cfa53130e80a43b31fd78122fb511", new Class[0], Void.TYPE);
        } else if (this.mBitmapDataConverter == null) {
            throw new IllegalArgumentException("mBitmapDataConverter is null ");
        }
    }

    @Override
    public void init(ReceiptInitParameter parameter, int width, int height) {
            if (PatchProxy.isSupport(new Object[]{parameter, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "fc13670dd5779b65568fea68331a1030", 4611686018427387904L, new Class[]{ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parameter, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "fc13670dd5779b65568fea68331a1030", new Class[]{ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        checkArgs();
        // The inner converter is initialised even for a null parameter; only the gray settings
        // below depend on it.
        this.mBitmapDataConverter.init(parameter, width, height);
        if (parameter != null) {
            this.mGrayType = parameter.grayType;
            this.mThreshold = parameter.threshold;
        }
    }

    @Override
    public void appendBitmap(ReceiptImage xImage, ReceiptLayout receiptLayout) {
            if (PatchProxy.isSupport(new Object[]{xImage, receiptLayout}, this, changeQuickRedirect, false, "c02c196ee39590cb3d5289c772e4e8e8", 4611686018427387904L, new Class[]{ReceiptImage.class, ReceiptLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{xImage, receiptLayout}, this, changeQuickRedirect, false, "c02c196ee39590cb3d5289c772e4e8e8", new Class[]{ReceiptImage.class, ReceiptLayout.class}, Void.TYPE);
            return;
        }
        checkArgs();
        // All drawing happens in the inner converter; this class keeps no per-element state.
        this.mBitmapDataConverter.appendBitmap(xImage, receiptLayout);
    }

    @Override
    public void appendText(ReceiptText receiptText, ReceiptLayout layout) {
            if (PatchProxy.isSupport(new Object[]{receiptText, layout}, this, changeQuickRedirect, false, "dd8202fbce5cabdec9ba9bf7dac0b719", 4611686018427387904L, new Class[]{ReceiptText.class, ReceiptLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{receiptText, layout}, this, changeQuickRedirect, false, "dd8202fbce5cabdec9ba9bf7dac0b719", new Class[]{ReceiptText.class, ReceiptLayout.class}, Void.TYPE);
            return;
        }
        checkArgs();
        this.mBitmapDataConverter.appendText(receiptText, layout);
    }

    @Override
    public byte[] toData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0804395374cedcf82b1b733e561273da", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0804395374cedcf82b1b733e561273da", new Class[0], byte[].class);
        }
        checkArgs();
        IBitmap bitmap = this.mBitmapDataConverter.toData();
        if (bitmap == null) {
            // No drawn bitmap yields an empty array rather than null.
            return new byte[0];
        }
        // The bitmap is reduced with the settings from init before encoding; a null result also
        // gives an empty array.
        IBitmap grayBitmap = BitmapUtil.convertToGrayBitmap(this.mGrayType, this.mThreshold, bitmap);
        if (grayBitmap == null) {
            return new byte[0];
        }
        // The width argument is the gray bitmap's own width, not the width given to init.
        return BitmapUtil.imageToEscInstruction(grayBitmap, this.mInstructionSet, grayBitmap.getWidth());
    }
}
