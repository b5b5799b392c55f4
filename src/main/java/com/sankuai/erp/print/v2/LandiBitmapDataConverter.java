/*
 * Wraps the default bitmap converter. Layout calls pass straight to the delegate. toData takes the
 * delegate's rendered bitmap, converts it to gray using the gray type and threshold saved in init,
 * and wraps the result with BitmapFactory. init must run first for those settings to apply; until
 * then the fields keep their Java defaults.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.BitmapConverter;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.utils.BitmapUtil;

/**
 * 委托默认位图转换器生成位图,再按灰度类型和阈值转换输出
 */
public class LandiBitmapDataConverter implements DataConverter<IBitmap> {

    /**
     * Every public method calls checkArgs first, so a null delegate surfaces as
     * IllegalArgumentException rather than NullPointerException.
     */
    protected BitmapDataConverter mBitmapDataConverter;

    /**
     * Set only by init from a non-null parameter; a later init with null keeps the earlier values.
     */
    private GrayType mGrayType;
    private int mThreshold;

    public LandiBitmapDataConverter() {
        mBitmapDataConverter = BitmapConverter.createBitmapConverter();
    }

    @Override
    public void destroy() {
        checkArgs();
        mBitmapDataConverter.destroy();
    }

    private void checkArgs() {
        if (mBitmapDataConverter == null) {
            throw new IllegalArgumentException("mBitmapDataConverter is null ");
        }
    }

    @Override
    public void init(ReceiptInitParameter receiptInitParameter, int maxWidth, int maxHeight) {
        checkArgs();
        mBitmapDataConverter.init(receiptInitParameter, maxWidth, maxHeight);

        // The delegate still receives a null parameter; only the local gray settings are skipped.
        if (receiptInitParameter != null) {
            mGrayType = receiptInitParameter.grayType;
            mThreshold = receiptInitParameter.threshold;
        }
    }

    @Override
    public void appendBitmap(ReceiptImage receiptImage, ReceiptLayout receiptLayout) {
        checkArgs();
        mBitmapDataConverter.appendBitmap(receiptImage, receiptLayout);
    }

    @Override
    public void appendText(ReceiptText receiptText, ReceiptLayout receiptLayout) {
        checkArgs();
        mBitmapDataConverter.appendText(receiptText, receiptLayout);
    }

    @Override
    public IBitmap toData() {
        checkArgs();

        IBitmap bitmap = mBitmapDataConverter.toData();
        // A null from the delegate or from the gray conversion both yield null rather than an
        // exception.
        if (bitmap == null) {
            return null;
        }

        IBitmap grayScaleBitmap = BitmapUtil.convertToGrayBitmap(mGrayType, mThreshold, bitmap);
        if (grayScaleBitmap == null) {
            return null;
        }

        return BitmapFactory.createBitmap(grayScaleBitmap);
    }

}
