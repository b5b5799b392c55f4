/*
 * Serializable holder that pairs a receipt type and a description with a list of printer bindings.
 * Both constructors first ask PatchProxy whether a patch is registered on changeQuickRedirect; if
 * one is, the call goes to the patch and the constructor body is skipped. The accessors store and
 * return the fields as they are, so the list passed in is the same object the getter hands back.
 */
package cn.quavedex.posmini.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.common.constant.ReceiptType;

import java.io.Serializable;
import java.util.ArrayList;

public class ReceiptInfo implements Serializable{

    /**
     * Static hook read by each PatchProxy check below, together with that method's own key string
     * and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReceiptType receiptType;
    private String receiptDescribe;
    private ArrayList<PrinterBindDeviceTO> receiptPrinterBinds;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public ReceiptInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60de5facb11a4f049ca7faeb9354d468",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "60de5facb11a4f049ca7faeb9354d468", new Class[0], void.class);
            return;
        }
    }

    public ReceiptInfo(ReceiptType receiptType, String receiptDescribe, ArrayList<PrinterBindDeviceTO> receiptPrinterBinds) {
        if (PatchProxy.isSupport(new Object[]{receiptType, receiptDescribe, receiptPrinterBinds}, this,
                changeQuickRedirect, false, "8efebbfc634da172cdbd92f07842828a", 6917529027641081856L,
                new Class[]{ReceiptType.class, String.class, ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{receiptType, receiptDescribe, receiptPrinterBinds}, this,
                    changeQuickRedirect, false, "8efebbfc634da172cdbd92f07842828a",
                    new Class[]{ReceiptType.class, String.class, ArrayList.class}, void.class);
            // Returning here skips the assignments below, so the fields stay null unless the patch
            // sets them.
            return;
        }
        this.receiptType = receiptType;
        this.receiptDescribe = receiptDescribe;
        // The list is kept by reference, so later changes the caller makes to it show up through
        // getReceiptPrinterBinds.
        this.receiptPrinterBinds = receiptPrinterBinds;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(ReceiptType receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptDescribe() {
        return receiptDescribe;
    }

    public void setReceiptDescribe(String receiptDescribe) {
        this.receiptDescribe = receiptDescribe;
    }

    public ArrayList<PrinterBindDeviceTO> getReceiptPrinterBinds() {
        return receiptPrinterBinds;
    }

    public void setReceiptPrinterBinds(ArrayList<PrinterBindDeviceTO> receiptPrinterBinds) {
        this.receiptPrinterBinds = receiptPrinterBinds;
    }
}
