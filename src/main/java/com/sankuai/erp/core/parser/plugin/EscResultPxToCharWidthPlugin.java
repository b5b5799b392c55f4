/*
 * Rewrites the layout of every element in a calculated receipt from pixels into character units by
 * integer division by 12, descending into child elements. The eight converted fields are both
 * margins, the measured and user widths, pad, height, x and y; the layout objects change in place
 * and the element list itself is left as is. For example, x = 100 becomes 8 and measureWidth = 30
 * becomes 2, so remainders are lost, and a second pass would turn that 8 into 0.
 */
package com.sankuai.erp.core.parser.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

/**
 * 用于将Esc模式下的Px宽度转化为以字符为倍数.
 */
public class EscResultPxToCharWidthPlugin implements ConverterPlugin<CalculateReceiptData<CalculateElement>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //日志接口.
    private static final Logger LOGGER = LoggerFactory.getLogger("EscResultPxToCharWidthPlugin");

    /**
     * The constructor does no setup and the class has no instance fields, so one instance can be
     * reused for any number of receipts.
     */
    public EscResultPxToCharWidthPlugin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bad9ee9b3f234dd1afb75867b39ef16", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bad9ee9b3f234dd1afb75867b39ef16", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (PatchProxy.isSupport(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "86bb5e8b6d96739e76d5bd0e42c876f4", 4611686018427387904L, new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "86bb5e8b6d96739e76d5bd0e42c876f4", new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE);
            return;
        }
        // Null data or a null element list only logs and returns; nothing is converted.
        if (calculateReceiptData == null) {
            LOGGER.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            LOGGER.error("apply() -> No element");
            return;
        }
        pxToCharWidth(elements);
    }

    /**
     * px计算为以字符为单位的宽度.
     */
    private void pxToCharWidth(List<CalculateElement> childElements) {
        if (PatchProxy.isSupport(new Object[]{childElements}, this, changeQuickRedirect, false, "3c6dfe49e79d0b0a6ede0e3ce4692fb4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{childElements}, this, changeQuickRedirect, false, "3c6dfe49e79d0b0a6ede0e3ce4692fb4", new Class[]{List.class}, Void.TYPE);
            return;
        }

        for (CalculateElement element : childElements) {
            // Null entries are skipped; an element without a layout is not converted itself, but
            // its children still are.
            if (element == null) {
                continue;
            }
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptLayout != null) {
                receiptLayout.marginStart = pxToCharWidth(receiptLayout.marginStart);
                receiptLayout.marginEnd = pxToCharWidth(receiptLayout.marginEnd);
                receiptLayout.measureWidth = pxToCharWidth(receiptLayout.measureWidth);
                receiptLayout.userCustomWidth = pxToCharWidth(receiptLayout.userCustomWidth);
                receiptLayout.pad = pxToCharWidth(receiptLayout.pad);
                receiptLayout.height = pxToCharWidth(receiptLayout.height);
                receiptLayout.x = pxToCharWidth(receiptLayout.x);
                receiptLayout.y = pxToCharWidth(receiptLayout.y);
            }
            List<CalculateElement> childElementList = element.childElements;
            // Recursion follows childElements to any depth, converting nested layouts by the same
            // rules.
            if (!CollectionsUtil.isEmpty(childElementList)) {
                pxToCharWidth(childElementList);
            }
        }
    }

    /**
     * px计算为以字符为单位的宽度.
     */
    private int pxToCharWidth(int px) {

        // Java integer division truncates toward zero: 11 gives 0, 25 gives 2 and -13 gives -1.
        return px / 12;
    }
}
