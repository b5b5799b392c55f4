/*
 * Turns a calculated receipt's element list into the output of a DataConverter. generate checks
 * its inputs and calls init on the converter with the receipt width and paper height.
 * convertElement then passes each element to the Generator registered under its elementId, which
 * feeds the converter. After all elements are handled, generate takes the converter's result and
 * calls destroy. The id-to-generator map is set once in the constructor and read on every
 * conversion.
 */
package com.sankuai.erp.core.parser.generator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;
import java.util.Map;

public class DataGeneratorController<T extends CalculateElement, R, S extends DataConverter<R>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Logger LOGGER = LoggerFactory.getLogger("DataGeneratorController");

    protected Map<String, Generator<T>> mElementMap;

    public DataGeneratorController(Map<String, Generator<T>> elementMap) {
            super();
        if (PatchProxy.isSupport(new Object[]{elementMap}, this, changeQuickRedirect, false, "58c56c430b3b63281c2edd4eca780e66", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{elementMap}, this, changeQuickRedirect, false, "58c56c430b3b63281c2edd4eca780e66", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        this.mElementMap = elementMap;
    }

    public R generate(CalculateReceiptData<T> data, S converter, ReceiptInitParameter receiptInitParameter, int receiptWidth, int paperHeight) {
            if (PatchProxy.isSupport(new Object[]{data, converter, receiptInitParameter, new Integer(receiptWidth), new Integer(paperHeight)}, this, changeQuickRedirect, false, "3846578e9dfe8a9df858a7c8999d916f", 4611686018427387904L, new Class[]{CalculateReceiptData.class, DataConverter.class, ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Object.class)) {
            return (R) PatchProxy.accessDispatch(new Object[]{data, converter, receiptInitParameter, new Integer(receiptWidth), new Integer(paperHeight)}, this, changeQuickRedirect, false, "3846578e9dfe8a9df858a7c8999d916f", new Class[]{CalculateReceiptData.class, DataConverter.class, ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Object.class);
        } else if (data == null || converter == null) {
            LOGGER.error("generate() -> param is null");
            return null;
        } else if (receiptWidth <= 0 || paperHeight <= 0) {
            LOGGER.error("generate() -> param is null");
            return null;
        } else {
            // init runs before the element list is checked, so even an empty receipt initialises
            // the converter.
            converter.init(receiptInitParameter, receiptWidth, paperHeight);
            List<T> elementList = data.getElements();
            if (CollectionsUtil.isEmpty(elementList)) {
                // An empty element list returns null here, so neither toData nor destroy is
                // called.
                return null;
            }
            convertElement(elementList, converter);
            R r = converter.toData();
            converter.destroy();
            return r;
        }
    }

    public void convertElement(List<T> elementList, S converter) {
            if (PatchProxy.isSupport(new Object[]{elementList, converter}, this, changeQuickRedirect, false, "d3e2f8c1b62200d4e3ed456366ccaf8e", 4611686018427387904L, new Class[]{List.class, DataConverter.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{elementList, converter}, this, changeQuickRedirect, false, "d3e2f8c1b62200d4e3ed456366ccaf8e", new Class[]{List.class, DataConverter.class}, Void.TYPE);
        } else {
            for (T element : elementList) {
                // The lookup is by exact elementId; elements with no registered generator are
                // skipped without a log, and generators run in list order.
                Generator<T> generator = this.mElementMap.get(element.elementId);
                if (generator != null) {
                    generator.generate(element, converter);
                }
            }
        }
    }
}
