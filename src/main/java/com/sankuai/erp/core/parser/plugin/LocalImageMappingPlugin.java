/*
 * Rewrites the image URL of receipt elements using the local image mappings held in
 * Environment.CONFIG. apply checks the receipt data and its element list, then walks the elements;
 * each one whose elementId is "img" and that carries a ReceiptImage has its mappingId looked up
 * through findImageCache, and the matching mapping's URL is copied into that image. Images with no
 * match keep their URL and an error is logged, and the receipt data is changed in place.
 */
package com.sankuai.erp.core.parser.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.LocalImageMapping;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

public class LocalImageMappingPlugin implements ConverterPlugin<PrintReceiptData<PrintElement>> {
    /**
     * Consulted by each PatchProxy.isSupport check in this class; when a check reports true, the
     * accessDispatch result stands in for the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Logger LOGGER;

    static {
        // When PatchProxy takes over this initializer, the logger assignment in the else branch
        // does not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a30355651bdf10a786d1776080423e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a30355651bdf10a786d1776080423e4", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("LocalImageMappingPlugin");
        }
    }

    public LocalImageMappingPlugin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d1136020663b6222b107abbad44627", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d1136020663b6222b107abbad44627", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData, PrintReceiptParams printReceiptParams) {
        if (PatchProxy.isSupport(new Object[]{printReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "2f1382eb27f0e57f965479cb9d21e87a", 4611686018427387904L, new Class[]{PrintReceiptData.class, PrintReceiptParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "2f1382eb27f0e57f965479cb9d21e87a", new Class[]{PrintReceiptData.class, PrintReceiptParams.class}, Void.TYPE);
            return;
        }
        // Null receipt data or a null element list fails at once, while a null or empty mapping
        // list below just returns with nothing changed.
        if (printReceiptData == null) {
            throw new NullPointerException("LocalImageMappingPlugin -> receiptData is null");
        }
        List<PrintElement> elements = printReceiptData.getElements();
        if (elements == null) {
            throw new NullPointerException("LocalImageMappingPlugin -> No element");
        }
        List<LocalImageMapping> localImageMappings = Environment.CONFIG.getLocalImageMappings();
        // No configured mappings means there is nothing to map, so the elements are left
        // untouched.
        if (CollectionsUtil.isEmpty(localImageMappings)) {
            return;
        }
        for (PrintElement printElement : elements) {
            ReceiptImage receiptImage = printElement.receiptImage;
            // Only elements that already carry an image and whose id is exactly "img" are
            // remapped; every other element passes through as parsed.
            if (receiptImage != null && StringUtil.safeEquals(printElement.elementId, "img")) {
                LocalImageMapping mapping = findImageCache(receiptImage.mappingId, localImageMappings);
                if (mapping == null) {
                    // An unmatched or empty mappingId is logged together with the whole mapping
                    // list, and the image keeps the URL it had.
                    LOGGER.error("imageMapping is null, mappingId: {}, localImageMappings: {}", receiptImage.mappingId, localImageMappings);
                } else {
                    // The image object is changed in place, so later plugins and the converter see
                    // the mapped URL.
                    receiptImage.url = mapping.getUrl();
                }
            }
        }
    }

    /**
     * Linear search for the first mapping whose id equals the given id, so with duplicate ids the
     * earlier entry wins. An empty id returns null without scanning. Otherwise the list must be
     * non-null; apply only calls this with a non-empty list. Example: id "logo" against mappings
     * [a, logo, logo] returns the second entry.
     */
    public LocalImageMapping findImageCache(String str, List<LocalImageMapping> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "a8eb1c8333209aea62c3c00cfbe4049a", 4611686018427387904L, new Class[]{String.class, List.class}, LocalImageMapping.class)) {
            return (LocalImageMapping) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "a8eb1c8333209aea62c3c00cfbe4049a", new Class[]{String.class, List.class}, LocalImageMapping.class);
        }
        if (StringUtil.isEmpty(str)) {
            return null;
        }
        for (LocalImageMapping localImageMapping : list) {
            if (StringUtil.safeEquals(localImageMapping.getMappingId(), str)) {
                return localImageMapping;
            }
        }
        return null;
    }
}
