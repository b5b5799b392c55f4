/*
 * Pairs a merchant ID with its equipment list and converts the pair both to the com.chen.io binary
 * streams and to JsonObject. The binary layout is the ID as UTF followed by the Equipment array;
 * the versioned overloads differ only in passing version down to the array. The JSON methods use
 * the keys ePoiId and equipmentList, returning the same json on success or null on failure, while
 * the binary methods return true or false.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.Arrays;

public class Epoi extends Saveable<Epoi> {

    public static final Epoi READER = new Epoi();
    public static final int VERSION = 71;
    /**
     * No default, so it stays null until set or read.
     */
    private String ePoiId;//商家ID
    private Equipment[] equipmentList;//设备列表

    public Epoi() {
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(ePoiId);
            writeSaveableArray(out, equipmentList);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Same layout as write(DataOutput); the version only reaches writeSaveableArray for the
     * Equipment elements.
     */
    public boolean write(DataOutput out, int version) {
        try {
            out.writeUTF(ePoiId);
            writeSaveableArray(out, equipmentList, version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean read(DataInput in) {
        try {
            ePoiId = in.readUTF();
            equipmentList = Equipment.READER.readArray(in);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean read(DataInput in, int version) {
        try {
            ePoiId = in.readUTF();
            equipmentList = Equipment.READER.readArray(in, version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fills this object from json and returns that same json, or null if either lookup throws; the
     * ID may already be replaced when the array lookup fails.
     */
    public JsonObject read(JsonObject json) {
        try {
            ePoiId = json.readUTF("ePoiId");
            equipmentList = json.readSaveableArray("equipmentList", Equipment.READER);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public JsonObject write(JsonObject json) {
        try {
            json.put("ePoiId", ePoiId);
            json.put("equipmentList", equipmentList);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public Epoi newObject() {
        return new Epoi();
    }

    @Override
    public Epoi[] newArray(int size) {
        return new Epoi[size];
    }

    public String getePoiId() {
        return ePoiId;
    }

    public void setePoiId(String ePoiId) {
        this.ePoiId = ePoiId;
    }

    public Equipment[] getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(Equipment[] equipmentList) {
        this.equipmentList = equipmentList;
    }

    @Override
    public String toString() {
        return "Epoi{" +
                "ePoiId='" + ePoiId + '\'' +
                ", equipmentList=" + Arrays.toString(equipmentList) +
                '}';
    }
}
