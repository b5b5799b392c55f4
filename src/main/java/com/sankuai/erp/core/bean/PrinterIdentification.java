/*
 * Holds identifying strings for one printer: printer id, ROM id, firmware id, manufacturer name,
 * model name and serial number. The fields are public and also reachable through getters and
 * setters, so both paths read and write the same values. Every field starts null.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrinterIdentification {
    /*
    打印机型号唯一识别ID
     */
    public String printerId;
    /*
    打印机出厂型号识别ID
     */
    public String romID;
    /*
    打印机固件识别ID
     */
    public String firmwareID;
    /*
    厂商名称
     */
    public String manufacturerName;
    /*
    打印机型号名称
     */
    public String printerName;
    /*
    打印机sn号
     */
    public String sn;

    public PrinterIdentification() {

    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public String getRomID() {
        return romID;
    }

    public void setRomID(String romID) {
        this.romID = romID;
    }

    public String getFirmwareID() {
        return firmwareID;
    }

    public void setFirmwareID(String firmwareID) {
        this.firmwareID = firmwareID;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset printerId prints
        // as printerId='null'. The quotes also show any leading or trailing spaces in a value.
        return "PrinterIdentification{" +
                "printerId='" + printerId + '\'' +
                ", romID='" + romID + '\'' +
                ", firmwareID='" + firmwareID + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", printerName='" + printerName + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
