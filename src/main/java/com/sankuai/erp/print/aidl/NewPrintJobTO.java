/*
 * Wraps a PrintJobTO together with three boolean flags so the bundle can be passed between
 * processes as an Android Parcelable. writeToParcel writes the nested job first and then one byte
 * per flag. The Parcel constructor, reached through CREATOR, reads the values back in that same
 * order, so changing the order on one side without the other shifts every later value. Before
 * running its own body, each constructor and parcel method asks the Robust PatchProxy whether a
 * patch replaces it; if one does, the patch runs and the body is skipped.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewPrintJobTO implements Parcelable {
    /**
     * Static hook passed to every PatchProxy check in this class; the patch library consults it to
     * decide whether a replacement applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PrintJobTO printJobTO;
    private boolean isBitmap;
    private boolean isOpenBox;
    private boolean isContainsInstructions;

    /**
     * Parcel.readParcelable uses this creator to rebuild instances; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<NewPrintJobTO> CREATOR = new Creator<NewPrintJobTO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NewPrintJobTO createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "bb7856d76dfc58da93a150ad53a4989e", 4611686018427387904L, new Class[]{Parcel.class}, NewPrintJobTO.class)) {
                return (NewPrintJobTO) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "bb7856d76dfc58da93a150ad53a4989e", new Class[]{Parcel.class}, NewPrintJobTO.class);
            }
            return new NewPrintJobTO(in);
        }

        @Override
        public NewPrintJobTO[] newArray(int size) {
            return new NewPrintJobTO[size];
        }
    };

    /**
     * Leaves printJobTO null and all three flags false until the setters are called; in that state
     * writeToParcel writes a null parcelable.
     */
    public NewPrintJobTO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ee038fcae630a43ac158d105d70886a", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ee038fcae630a43ac158d105d70886a", new Class[0], Void.TYPE);
            return;
        }
    }

    public NewPrintJobTO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "479fb56ab343542120a341244ea8e719", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "479fb56ab343542120a341244ea8e719", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Passes PrintJobTO's class loader so the receiving side can resolve the nested class; if
        // the writer wrote null, this yields null.
        printJobTO = in.readParcelable(PrintJobTO.class.getClassLoader());
        // Each flag takes one byte and any nonzero byte reads as true. The order is bitmap,
        // containsInstructions, openBox, which differs from the field declaration order and must
        // match writeToParcel.
        isBitmap = in.readByte() != 0;
        isContainsInstructions = in.readByte() != 0;
        isOpenBox = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "922ad568787c2bd71b7ec233d526cbf8", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "922ad568787c2bd71b7ec233d526cbf8", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The caller's flags are forwarded so the nested job is written under the same flags.
        dest.writeParcelable(printJobTO, flags);
        // Booleans become 1 or 0 here, in the same sequence the Parcel constructor reads them.
        dest.writeByte((byte) (isBitmap ? 1 : 0));
        dest.writeByte((byte) (isContainsInstructions ? 1 : 0));
        dest.writeByte((byte) (isOpenBox ? 1 : 0));
    }

    public PrintJobTO getPrintJobTO() {
        return printJobTO;
    }

    public void setPrintJobTO(PrintJobTO printJobTO) {
        this.printJobTO = printJobTO;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }

    public boolean isContainsInstructions() {
        return isContainsInstructions;
    }

    public void setContainsInstructions(boolean containsInstructions) {
        isContainsInstructions = containsInstructions;
    }
}
