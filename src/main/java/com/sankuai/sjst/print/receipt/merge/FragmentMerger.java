/*
 * Copies fragment content into documents that import it. For each document, only the direct
 * children of the root element are scanned for import elements. Each one's target attribute names
 * a fragment, and that fragment's top-level child elements are deep-copied into the document and
 * appended under the import element. The documents in the map are changed in place.
 */
package com.sankuai.sjst.print.receipt.merge;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Fragment 合并器
 */
public class FragmentMerger {

    /**
     * 合并
     * 将 import 节点引用的 Fragment 子节点导入到该节点下
     *
     * @param documents Document定义列表
     * @param fragments Fragment定义表
     */
    public void merge(
            Map<String, Document> documents,
            Map<String, Document> fragments
    ) throws ReceiptException {
        Document fragmentDoc;
        Element importElm;
        Document docClone;
        String name;
        String fragmentName;
        for (Map.Entry<String, Document> entry : documents.entrySet()) {
            name = entry.getKey();
            docClone = entry.getValue();
            // Only first-level children are checked, so an import element nested deeper in the
            // tree is not expanded.
            for (Element element : XmlUtil.getChildrenElement(docClone.getDocumentElement())) {
                if (NodeEnum.IMPORT.getName().equals(element.getTagName())) {
                    importElm = element;
                    fragmentName = XmlUtil.getAttrString(importElm, AttrEnum.TARGET.getName());
                    fragmentDoc = fragments.get(fragmentName);
                    // An unknown or missing target stops the whole merge with an exception naming
                    // both the document and the fragment.
                    if (null == fragmentDoc) {
                        throw new ReceiptException("document " + name + " not find fragment " + fragmentName);
                    }
                    for (Element e : XmlUtil.getChildrenElement(fragmentDoc.getDocumentElement())) {
                        // importNode makes a deep copy owned by this document, which appendChild
                        // needs; the fragment's own document stays unchanged and can serve other
                        // documents.
                        importElm.appendChild(docClone.importNode(e, true));
                    }
                }
            }
        }
    }
}
