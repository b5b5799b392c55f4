/*
 * Builds a flat list of alternating key and value strings that describe nearby mobile cells and
 * visible Wi-Fi access points. getCellAndWifiInfo reads the operator codes first. It then takes a
 * GSM-style path through getNeighboringCellList or a CDMA path through the current cell location,
 * and appends Wi-Fi scan results last. Each method first asks PatchProxy whether a patch applies
 * and, if so, returns the dispatched result without running its own body.
 */
package com.sankuai.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CellUtils {
    /**
     * Shared static redirect handed to every PatchProxy check; while it offers no patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CellUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb15c9f124b4bea61dcd874642669f0f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb15c9f124b4bea61dcd874642669f0f", new Class[0], Void.TYPE);
        }
    }

    @SuppressLint({"MissingPermission"})
    public static ArrayList<String> getCellAndWifiInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2d0c66df2a836cdeb6ebac0b1f83732a", 4611686018427387904L, new Class[]{Context.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2d0c66df2a836cdeb6ebac0b1f83732a", new Class[]{Context.class}, ArrayList.class);
        }
        // The lint permission check is suppressed above, so nothing here verifies permissions
        // before the telephony and Wi-Fi calls.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        CellLocation cellLocation = telephonyManager.getCellLocation();
        ArrayList<String> arrayList = new ArrayList<>();
        String networkOperator = telephonyManager.getNetworkOperator();
        String str = "";
        String str2 = "";
        // The operator string starts with the 3-digit country code followed by the network code;
        // "46000" yields "460" and "00". Null or shorter strings leave both codes empty.
        if (!(networkOperator == null || networkOperator.length() < 5)) {
            str = networkOperator.substring(0, 3);
            str2 = networkOperator.substring(3, 5);
        }
        // Type 2 is TelephonyManager.PHONE_TYPE_CDMA; every other phone type takes the
        // neighbour-list path and is labelled gsm.
        if (telephonyManager.getPhoneType() != 2) {
            List<NeighboringCellInfo> neighboringCellList = getNeighboringCellList(telephonyManager);
            int size = neighboringCellList.size();
            // Header pairs are written only when at least one known neighbour remains, and the
            // area code comes from the first neighbour alone.
            if (size > 0) {
                arrayList.add("loc.mobileCountryCode");
                arrayList.add(str);
                arrayList.add("loc.mobileNetworkCode");
                arrayList.add(str2);
                arrayList.add("loc.radioType");
                arrayList.add("gsm");
                arrayList.add("loc.locationAreaCode");
                arrayList.add(String.valueOf(SDKTools.neighboringCellInfoGetlac(neighboringCellList.get(0))));
                // Each neighbour adds one cell pair and one level pair, so two neighbours add four
                // pairs.
                for (int i = 0; i < size; i++) {
                    arrayList.add("loc.cell");
                    arrayList.add(String.valueOf(neighboringCellList.get(i).getCid()));
                    arrayList.add("loc.celllevel");
                    arrayList.add(String.valueOf(neighboringCellList.get(i).getRssi()));
                }
            }
        } else if (!(cellLocation == null || !(cellLocation instanceof CdmaCellLocation))) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            arrayList.add("loc.mobileCountryCode");
            arrayList.add(str);
            arrayList.add("loc.mobileNetworkCode");
            arrayList.add(String.valueOf(cdmaCellLocation.getSystemId()));
            arrayList.add("loc.radioType");
            arrayList.add("cdma");
            arrayList.add("loc.locationAreaCode");
            arrayList.add(String.valueOf(cdmaCellLocation.getNetworkId()));
            arrayList.add("loc.cell");
            arrayList.add(String.valueOf(cdmaCellLocation.getBaseStationId()));
        }
        // Wi-Fi pairs are appended after any cell pairs whatever the phone type, and results with
        // a null BSSID are skipped.
        List<ScanResult> scanResults = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getScanResults();
        if (scanResults != null) {
            int size2 = scanResults.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ScanResult scanResult = scanResults.get(i2);
                if (scanResult.BSSID != null) {
                    arrayList.add("loc.mac");
                    arrayList.add(scanResult.BSSID);
                    arrayList.add("loc.maclevel");
                    arrayList.add(String.valueOf(scanResult.level));
                }
            }
        }
        // Keys sit at even indexes with their values right after; the list is empty when there is
        // no cell or Wi-Fi data.
        return arrayList;
    }

    /**
     * Returns the telephony neighbour list itself, with unknown cells removed in place, or an
     * empty list when the telephony list is unavailable.
     */
    public static List<NeighboringCellInfo> getNeighboringCellList(TelephonyManager telephonyManager) {
        if (PatchProxy.isSupport(new Object[]{telephonyManager}, null, changeQuickRedirect, true, "0e8a072a93bcb11304b85b785aa4e2ba", 4611686018427387904L, new Class[]{TelephonyManager.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{telephonyManager}, null, changeQuickRedirect, true, "0e8a072a93bcb11304b85b785aa4e2ba", new Class[]{TelephonyManager.class}, List.class);
        }
        List<NeighboringCellInfo> neighboringCellInfo = telephonyManager.getNeighboringCellInfo();
        if (neighboringCellInfo == null) {
            return new ArrayList<>();
        }
        int i = 0;
        // 65535 marks an unknown cell id; such entries are dropped
        for (int size = neighboringCellInfo.size(); i < size; i++) {
            if (neighboringCellInfo.get(i).getCid() == 65535) {
                neighboringCellInfo.remove(i);
                i--;
                size--;
            }
        }
        return neighboringCellInfo;
    }
}
