/*
 * Decides whether the hardware has a cash box, using the device brand and the model read from a
 * system property. It also checks whether the model is one of the three S model constants.
 */
package com.px;

import android.os.Build;

import com.chen.android.AndroidWrap;

import java.util.Arrays;
import java.util.List;

public class AndroidBrand {

    public static final String MODEL_MTA4 = "MT-A4";
    public static final String MODEL_MTA5 = "MT-A5";
    public static final String MODEL_ACR11 = "ACR1.1";
    public static final String MODEL_S2 = "L1531";
    public static final String MODEL_S3 = "L1531_d";
    public static final String MODEL_S1 = "MT-S1";
    private static final List<String> CASH_MODELS = Arrays.asList(MODEL_MTA5, MODEL_MTA4, MODEL_ACR11);
    private static final String TAG = "AndroidBrand";


    public static String getModel() {
        String s;
        try {
            // Any failure reading the property yields an empty string, which matches none of the
            // model constants.
            s = AndroidWrap.get("ro.product.model");
        } catch (Exception e) {
            s = "";
        }
        return s;
    }

    /**
     * Uses Build.BRAND of the running device.
     */
    public static boolean isHaveCashBox() {
        return isHaveCashBox(Build.BRAND);
    }

    /**
     * Two brand checks answer directly, while brand "Android" also needs a model in CASH_MODELS.
     * Example: brand "Android" with model "MT-A4" gives true, and with "MT-S1" gives false.
     */
    public static boolean isHaveCashBox(String brand) {
        if (isSunmiCashBox(brand) || isLandi(brand)) {
            return true;
        }
        if (isAcr11(brand)) {
            String model = getModel();
            if (CASH_MODELS.contains(model)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSunmiCashBox(String brand) {
        return "SUNMI".equals(brand) || "SUNMI_T1".equals(brand) || "SUNMI_D1".equals(brand);
    }

    public static boolean isLandi(String brand) {
        return "LANDI".equals(brand);
    }

    public static boolean isAcr11(String brand) {
        return "Android".equals(brand);
    }

    public static boolean isSSerial() {
        String s = getModel();
        return MODEL_S1.equals(s) || MODEL_S2.equals(s) || MODEL_S3.equals(s);
    }


}
