/*
 * Node in a tree of print content. It holds an id; optional text, image and layout payloads in
 * public fields; and a list of nested child elements that are themselves PrintElements. The fields
 * are written directly with no checks, so the code that fills them decides which payloads are set
 * and whether childElements is null or empty. toString prints every field and reaches the children
 * through the list's own toString.
 */
package com.sankuai.erp.core.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.KeepThis;

import java.util.List;

/**
 * 打印内容
 * <p>注意类型，对应各实体类</p>
 */
@KeepThis
public class PrintElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 唯一标示
     */
    public String elementId;

    public ReceiptText receiptText;
    public ReceiptImage receiptImage;
    public ReceiptLayout receiptLayout;

    /**
     * 内嵌元素
     */
    public List<PrintElement> childElements;

    /**
     * Leaves every field null; callers fill the public fields afterwards.
     */
    public PrintElement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78ef07b3e98d4989b954b2291cb8f5cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78ef07b3e98d4989b954b2291cb8f5cc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a013dc553df76f783085572535df2d50", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a013dc553df76f783085572535df2d50", new Class[0], String.class);
        }
        // childElements is printed by its list, which calls each child's toString in turn, so the
        // output length grows with the size of the tree.
        return "PrintElement{" +
                "elementId='" + elementId + '\'' +
                ", receiptText=" + receiptText +
                ", receiptImage=" + receiptImage +
                ", receiptLayout=" + receiptLayout +
                ", childElements=" + childElements +
                '}';
    }
}
