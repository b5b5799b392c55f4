/*
 * Produces TSPL label-printer bytes from content drawn into a bitmap by the inherited ESC bitmap
 * converter. `init` creates a new TSPL converter and stores the gray type and threshold. `toData`
 * converts the collected bitmap to gray, wraps it in an image, and returns the bytes the TSPL
 * converter makes. `init` must run before `toData`.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.instruction.CommonTsplInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;

/**
 * 标签打印机图片打印数据生成器
 * <p>
 * 持有mTsplDataConverter成员，拿到图片数据后，用来重新生成标签打印机ByteArray
 *
 */
public class TsplBmToByteDataConverter extends EscBmToByteDataConverter {
    private TsplDataConverter mTsplDataConverter;

    public TsplBmToByteDataConverter() {
        // No ESC instruction set is given, since the output bytes come from the TSPL converter.
        super(null);
    }

    @Override
    public void init(ReceiptInitParameter parameter, int paperWidth, int height) {
        super.init(parameter, paperWidth, height);
        // Each `init` creates a new TSPL converter, so no state carries over between receipts.
        mTsplDataConverter = new TsplDataConverter(new CommonTsplInstructionSet());
        mTsplDataConverter.init(parameter, paperWidth, height);
        mGrayType = parameter.grayType;
        mThreshold = parameter.threshold;
    }

    @Override
    public byte[] toData() {
        final IBitmap bitmapBuilder = mBitmapDataConverter.toData();
        // With no drawn bitmap, an empty byte array is returned.
        if (bitmapBuilder == null) {
            return new byte[0];
        }
        IBitmap newBitmapBuilder = BitmapUtil.convertToGrayBitmap(mGrayType, mThreshold, bitmapBuilder);

        //通过标签打印机指令生成器生成标签打印数据
        final ReceiptImage image = new ReceiptImage();
        image.bitmap = newBitmapBuilder;
        image.imageHeight = newBitmapBuilder.getHeight();
        image.imageWidth = newBitmapBuilder.getWidth();
        // A default layout is passed, since the TSPL converter only needs the image here.
        final ReceiptLayout layout = new ReceiptLayout();
        mTsplDataConverter.appendBitmap(image, layout);

        return mTsplDataConverter.toData();
    }
}
