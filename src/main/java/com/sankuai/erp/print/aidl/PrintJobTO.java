/*
 * Carries one print request (printer PUID, data type, template text, job id, raw print bytes,
 * source and printer width) and serialises it field by field as a Parcelable. The Parcel
 * constructor reads the eight values in exactly the order writeToParcel writes them: string, int,
 * string, string, byte, byte array, string, int. Any reordering on one side corrupts every value
 * after it. NewPrintJobTO embeds this class through writeParcelable and readParcelable. Like the
 * other types here, each constructor and parcel method can be replaced at run time through a
 * PatchProxy check.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PrintJobTO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 打印机的PUID
     */
    private String puid;
    /**
     * 打印数据类型
     */
    private int type;
    /**
     * 模板数据。
     */
    private String templatetData;
    /**
     * 打印任务的ID。
     */
    private String jobId;
    private boolean isBizz;
    /**
     * 待打印的数据
     */
    private byte[] printData;
    /**
     * 请求来源。
     */
    private String source;
    /**
     * 打印机的宽度。
     */
    private int width;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    /**
     * printData is left out, so the byte payload never appears in the string, and null strings
     * print as the word null.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3faf07fd959dd120865fe5d7eb6f902d", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3faf07fd959dd120865fe5d7eb6f902d", new Class[0], String.class);
        }
        return "PrintJobTO{" +
                "puid='" + puid + '\'' +
                ", type=" + type +
                ", templatetData='" + templatetData + '\'' +
                ", jobId='" + jobId + '\'' +
                ", isBizz=" + isBizz +
                ", source='" + source + '\'' +
                ", width=" + width +
                '}';
    }

    /**
     * Used by readParcelable in NewPrintJobTO and by any other Parcel reader to rebuild a job.
     */
    public static final Creator<PrintJobTO> CREATOR = new Creator<PrintJobTO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PrintJobTO createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "7c8499b056c110cb4b4c1ba3f852e3b8", 4611686018427387904L, new Class[]{Parcel.class}, PrintJobTO.class)) {
                return (PrintJobTO) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "7c8499b056c110cb4b4c1ba3f852e3b8", new Class[]{Parcel.class}, PrintJobTO.class);
            }
            return new PrintJobTO(in);
        }

        @Override
        public PrintJobTO[] newArray(int size) {
            return new PrintJobTO[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTemplatetData() {
        return templatetData;
    }

    public void setTemplatetData(String templatetData) {
        this.templatetData = templatetData;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public boolean isBizz() {
        return isBizz;
    }

    public void setBizz(boolean bizz) {
        isBizz = bizz;
    }

    public byte[] getPrintData() {
        return printData;
    }

    public void setPrintData(byte[] printData) {
        this.printData = printData;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Fields keep their Java defaults: null strings and array, type and width 0, isBizz false.
     */
    public PrintJobTO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d10d75e7d8c012df0ee52503d8a0283", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d10d75e7d8c012df0ee52503d8a0283", new Class[0], Void.TYPE);
            return;
        }
    }

    public PrintJobTO(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "ba5898ab9b68c1307e65288fe670be2c", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "ba5898ab9b68c1307e65288fe670be2c", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // readString returns null where the writer wrote null, so null strings round-trip
        // unchanged.
        puid = parcel.readString();
        type = parcel.readInt();
        templatetData = parcel.readString();
        jobId = parcel.readString();
        // One byte stands for isBizz; any nonzero value reads as true.
        isBizz = parcel.readByte() != 0;
        // createByteArray allocates a fresh array from the length-prefixed data that
        // writeByteArray produced; a null array comes back as null.
        printData = parcel.createByteArray();
        source = parcel.readString();
        width = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "106d333ef2aaf0a37fb1d6973fec2660", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "106d333ef2aaf0a37fb1d6973fec2660", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Order here defines the wire layout that the Parcel constructor mirrors.
        parcel.writeString(puid);
        parcel.writeInt(type);
        parcel.writeString(templatetData);
        parcel.writeString(jobId);
        parcel.writeByte((byte) (isBizz ? 1 : 0));
        // Writes the array length and then its bytes; writeByteArray also accepts null.
        parcel.writeByteArray(printData);
        parcel.writeString(source);
        parcel.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
