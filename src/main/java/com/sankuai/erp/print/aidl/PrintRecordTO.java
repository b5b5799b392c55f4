/*
 * Holds one print record (an int id, job id, content, source, a long timestamp, an int status and
 * a printer name) and moves it across processes as a Parcelable. The Parcel constructor reads int,
 * three strings, long, int, string, matching the sequence writeToParcel writes, so the two must
 * change together. Among the accessors, only setTimestamp carries a PatchProxy check, so a patch
 * can replace it but none of the other getters or setters. The constructors and the parcel methods
 * also carry these checks.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PrintRecordTO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String jobId;
    private String content;
    private String source;
    /**
     * A 64-bit value that is written with writeLong and read with readLong, so its full range
     * survives the round trip.
     */
    private long timestamp;
    private int status;
    private String printerName;

    /**
     * Lets Parcel readers rebuild records; newArray returns an array of nulls for list
     * unparcelling.
     */
    public static final Creator<PrintRecordTO> CREATOR = new Creator<PrintRecordTO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PrintRecordTO createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "afb13f303bfcb5f88f930b6d2f08dfab", 4611686018427387904L, new Class[]{Parcel.class}, PrintRecordTO.class)) {
                return (PrintRecordTO) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "afb13f303bfcb5f88f930b6d2f08dfab", new Class[]{Parcel.class}, PrintRecordTO.class);
            }
            return new PrintRecordTO(in);
        }

        @Override
        public PrintRecordTO[] newArray(int size) {
            return new PrintRecordTO[size];
        }
    };

    /**
     * Leaves id, timestamp and status at 0 and every string null.
     */
    public PrintRecordTO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "611270545a3f469240f55fb83f95cbc7", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "611270545a3f469240f55fb83f95cbc7", new Class[0], Void.TYPE);
            return;
        }
    }

    public PrintRecordTO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "99554cd2221743ceece4d1dc6fcbb9f8", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "99554cd2221743ceece4d1dc6fcbb9f8", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Read order must stay identical to the write order in writeToParcel; for example,
        // swapping the id and status reads would silently exchange their values.
        id = in.readInt();
        jobId = in.readString();
        content = in.readString();
        source = in.readString();
        timestamp = in.readLong();
        status = in.readInt();
        printerName = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The long is boxed into a Long because PatchProxy takes its arguments as an Object array; if
     * a patch applies, the field is left as the patch leaves it.
     */
    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "ea4196a30888ac92322c736ef0c5ae23", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "ea4196a30888ac92322c736ef0c5ae23", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    /**
     * Zero because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4ce685792fb80ea2a9d4258f23b6f52a", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4ce685792fb80ea2a9d4258f23b6f52a", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Layout is int, string, string, string, long, int, string; null strings are accepted and
        // read back as null.
        dest.writeInt(id);
        dest.writeString(jobId);
        dest.writeString(content);
        dest.writeString(source);
        dest.writeLong(timestamp);
        dest.writeInt(status);
        dest.writeString(printerName);
    }
}
