/*
 * Copies five printer identity strings out of a DriverHardWareInfo and carries them as a
 * Parcelable. Both parcel methods use the same string sequence: puid, customBrandName, brandName,
 * modelId, modelVersion. The class has no no-arg constructor, so an instance is built either from
 * driver info or from a Parcel through CREATOR. Constructors and writeToParcel first check
 * PatchProxy for a replacement, and if one applies, they skip their own body.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverHardWareInfo;

@Keep
public class PrinterHardWareInfoTO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String puid;
    /**
     * 打印机厂商用户可变项
     */
    private String customBrandName;
    /**
     * 打印机厂商
     */
    private String brandName;
    /**
     * 打印机ID
     */
    private String modelId;
    /**
     * 打印机固件版本
     */
    private String modelVersion;


    /**
     * Parcel readers obtain instances only through this creator or the driver-info constructor.
     */
    public static final Creator<PrinterHardWareInfoTO> CREATOR = new Creator<PrinterHardWareInfoTO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PrinterHardWareInfoTO createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "886409b3ca6aea57870c163462e99b39", 4611686018427387904L, new Class[]{Parcel.class}, PrinterHardWareInfoTO.class)) {
                return (PrinterHardWareInfoTO) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "886409b3ca6aea57870c163462e99b39", new Class[]{Parcel.class}, PrinterHardWareInfoTO.class);
            }
            return new PrinterHardWareInfoTO(in);
        }

        @Override
        public PrinterHardWareInfoTO[] newArray(int size) {
            return new PrinterHardWareInfoTO[size];
        }
    };

    /**
     * Copies the references at construction time; because Strings are immutable, later setter
     * calls here do not affect hardWareInfo. A null argument throws NullPointerException at the
     * first getter call, after the patch check.
     */
    public PrinterHardWareInfoTO(DriverHardWareInfo hardWareInfo) {
        if (PatchProxy.isSupport(new Object[]{hardWareInfo}, this, changeQuickRedirect, false, "f4cd2dcd10c3e3f69a12d71e7dbbae03", 6917529027641081856L, new Class[]{DriverHardWareInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hardWareInfo}, this, changeQuickRedirect, false, "f4cd2dcd10c3e3f69a12d71e7dbbae03", new Class[]{DriverHardWareInfo.class}, Void.TYPE);
            return;
        }
        puid = hardWareInfo.getPuid();
        customBrandName = hardWareInfo.getCustomBrandName();
        brandName = hardWareInfo.getBrandName();
        modelId = hardWareInfo.getModelId();
        modelVersion = hardWareInfo.getModelVersion();
    }

    public PrinterHardWareInfoTO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "4f087f507baaa6d0a902c4fbacd39a0c", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "4f087f507baaa6d0a902c4fbacd39a0c", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Five readString calls in the same order as writeToParcel; any value written as null
        // comes back as null.
        puid = in.readString();
        customBrandName = in.readString();
        brandName = in.readString();
        modelId = in.readString();
        modelVersion = in.readString();
    }

    /**
     * Zero because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d469a953a8647f8461ec546c9d92f10f", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d469a953a8647f8461ec546c9d92f10f", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Write order defines the layout that the Parcel constructor mirrors; adding a field means
        // appending it at the same position on both sides.
        dest.writeString(puid);
        dest.writeString(customBrandName);
        dest.writeString(brandName);
        dest.writeString(modelId);
        dest.writeString(modelVersion);
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getCustomBrandName() {
        return customBrandName;
    }

    public void setCustomBrandName(String customBrandName) {
        this.customBrandName = customBrandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }
}
