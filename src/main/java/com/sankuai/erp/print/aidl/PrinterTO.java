/*
 * Carries one printer's description across process boundaries as a Parcelable: id, brand, type,
 * status, name and a string map of extras. The parcel constructor and writeToParcel must handle
 * fields in the same order. The printer model is not a field of its own; setPrinterModel stores it
 * in the extras under EXTRA_MODEL_KEY, and getPrinterModel rebuilds a DriverModel from that key
 * and the brand.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;

import java.util.HashMap;
import java.util.Map;

@Keep
public class PrinterTO implements Parcelable {
    public static final String EXTRA_MODEL_KEY = "model";

    public static final Parcelable.Creator<PrinterTO> CREATOR = new Parcelable.Creator<PrinterTO>() {
        @Override
        public PrinterTO createFromParcel(Parcel source) {
            return new PrinterTO(source);
        }

        @Override
        public PrinterTO[] newArray(int size) {
            return new PrinterTO[size];
        }
    };
    private String puid;
    private String brand;
    private int type;
    private int status;
    private String name;
    /**
     * Starts as an empty map, but the Parcel constructor replaces it with whatever readHashMap
     * returns.
     */
    private Map<String, String> extra = new HashMap<>();

    public PrinterTO() {
    }

    /**
     * Reads puid, brand, type, status, name, extra in exactly the order writeToParcel writes them;
     * reordering either side shifts every later value.
     */
    public PrinterTO(Parcel source) {
        puid = source.readString();
        brand = source.readString();
        type = source.readInt();
        status = source.readInt();
        name = source.readString();
        extra = source.readHashMap(PrinterTO.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(puid);
        dest.writeString(brand);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeMap(extra);
    }

    /**
     * 打印机型号信息
     * 只能获取型号和品牌都有的信息，否则只能得到品牌信息
     * @return DriverModel
     */
    public DriverModel getPrinterModel(){
        // Brand-only fallback, returned when no model was ever stored in extra.
        DriverModel m = DriverModel.fromBrandForOther(brand);
        if(extra == null || !extra.containsKey(EXTRA_MODEL_KEY)){
            return m;
        }
        return DriverModel.fromModel(DriverBrand.fromBrand(brand),extra.get(EXTRA_MODEL_KEY));
    }

    /**
     * 设置品牌同时设置打印机型号到extra中
     * @param brand 品牌
     * @param model 型号
     */
    public void setPrinterModel(String brand,String model){
        // With a null extra nothing is stored, so getPrinterModel will keep returning the
        // brand-only fallback.
        if(extra == null){
            return;
        }
        // A null or empty model is replaced by the brand's fallback model name, so the key is
        // always written when extra exists; e.g. model "" with brand B stores
        // DriverModel.fromBrandForOther(B).getModel().
        if(!TextUtils.isEmpty(model)){
            extra.put(EXTRA_MODEL_KEY,model);
        }else{
            extra.put(EXTRA_MODEL_KEY,DriverModel.fromBrandForOther(brand).getModel());
        }
    }
}
