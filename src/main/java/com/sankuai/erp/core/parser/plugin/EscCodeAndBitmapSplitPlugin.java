/*
 * Turns a calculated receipt into ESC byte output in pieces, cutting the element list at every
 * image. Non-image elements gather in a buffer; an image first flushes that buffer as an
 * INSTRUCTION batch and is then sent alone as a BITMAP_TO_INSTRUCTION batch, and the tail is
 * flushed after the loop. Each batch goes through the controller's generate with the shared
 * EscDataConverter, and the bytes reach OnBuildListener in element order. For [t1, img, t2, t3]
 * the callbacks are INSTRUCTION [t1], BITMAP_TO_INSTRUCTION [img], INSTRUCTION [t2, t3].
 */
package com.sankuai.erp.core.parser.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.generator.DataGeneratorController;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.utils.ReceiptUitl;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * esc模式下，将指令和图片进行分离的插件
 */
public class EscCodeAndBitmapSplitPlugin implements ConverterPlugin<CalculateReceiptData<CalculateElement>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger LOGGER = LoggerFactory.getLogger("EscCodeAndBitmapSplitPlugin");
    /**
     * Set once by the constructor and used for every batch; the plugin keeps no per-receipt state
     * beyond the local buffer in apply.
     */
    private DataGeneratorController<CalculateElement, byte[], EscDataConverter> mDataGeneratorController;

    private OnBuildListener<byte[]> mOnBuildListener;

    private EscDataConverter mEscDataConverter;

    public EscCodeAndBitmapSplitPlugin(DataGeneratorController<CalculateElement, byte[], EscDataConverter> dataGeneratorController, EscDataConverter escDataConverter, OnBuildListener<byte[]> onBuildListener) {
        if (PatchProxy.isSupport(new Object[]{dataGeneratorController, escDataConverter, onBuildListener}, this, changeQuickRedirect, false, "4e89a66b7190e5543d2351ee2561b8fc", 6917529027641081856L, new Class[]{DataGeneratorController.class, EscDataConverter.class, OnBuildListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataGeneratorController, escDataConverter, onBuildListener}, this, changeQuickRedirect, false, "4e89a66b7190e5543d2351ee2561b8fc", new Class[]{DataGeneratorController.class, EscDataConverter.class, OnBuildListener.class}, Void.TYPE);
            return;
        }
        mDataGeneratorController = dataGeneratorController;
        mOnBuildListener = onBuildListener;
        mEscDataConverter = escDataConverter;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (PatchProxy.isSupport(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "d91c86ab30ccca20c935c5531a22cdc1", 4611686018427387904L, new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "d91c86ab30ccca20c935c5531a22cdc1", new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE);
            return;
        }
        // Null input or a null element list returns before any callback; an empty list instead
        // reaches the final flush and yields one INSTRUCTION callback for an empty batch.
        if (calculateReceiptData == null) {
            LOGGER.error("apply() -> calculateReceiptData is null");
            return;
        }

        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            LOGGER.error("apply() -> No element");
            return;
        }

        // One buffer is reused for all runs; buildInstructionAndCallback clears it after each
        // batch, so it only holds elements added since the last flush.
        List<CalculateElement> childElements = new ArrayList<>();
        for (CalculateElement element : elements) {
            //如果是图片，则结束上次指令生成，并执行上次的指令回调，生成新的回调
            if (ReceiptUitl.isImage(element.elementId)) {
                // Pending text is flushed before the image so bytes arrive in element order; when
                // nothing is pending, as with a leading image or two images in a row, an empty
                // batch is still sent.
                buildInstructionAndCallback(childElements, ReceiptRenderType.INSTRUCTION);
                childElements.add(element);
                buildInstructionAndCallback(childElements, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
            } else {
                //如果是普通数据，则只做记录
                childElements.add(element);
            }
        }
        buildInstructionAndCallback(childElements, ReceiptRenderType.INSTRUCTION);
        // Empties the list obtained from getElements(); every element has by now been delivered
        // through the listener.
        elements.clear();
    }


    private void buildInstructionAndCallback(List<CalculateElement> elements, ReceiptRenderType type) throws Exception {
        if (PatchProxy.isSupport(new Object[]{elements, type}, this, changeQuickRedirect, false, "1e5f416cd316fae1c6a3adb13feb5ea6", 4611686018427387904L, new Class[]{List.class, ReceiptRenderType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{elements, type}, this, changeQuickRedirect, false, "1e5f416cd316fae1c6a3adb13feb5ea6", new Class[]{List.class, ReceiptRenderType.class}, Void.TYPE);
            return;
        }
        CalculateReceiptData<CalculateElement> tempData = new CalculateReceiptData<>();
        tempData.addElements(elements);
        // The batch is wrapped in new receipt data because generate takes a CalculateReceiptData;
        // an exception from generate or the listener propagates out of apply and leaves the buffer
        // uncleared.
        mOnBuildListener.onBuildData(mDataGeneratorController.generate(tempData, mEscDataConverter, null, Integer.MAX_VALUE, Integer.MAX_VALUE), type);
        elements.clear();
    }
}
