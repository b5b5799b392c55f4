/*
 * Pairs a table number with its QR code URL. The pair is serialised as JSON under the keys
 * TABLE_NO and QR_CODE_URL, and as a binary stream of two UTF strings.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QrCodeInfo extends Saveable<QrCodeInfo> {
    private static final String TAG = "QrCodeInfo";
    /**
     * Shared instance whose newObject and newArray create fresh QrCodeInfo objects and arrays.
     */
    public final static QrCodeInfo READER = new QrCodeInfo();
    public final static String TABLE_NO = "tableNo";
    public final static String TABLE_NOS = "tableNos";
    public final static String QR_CODE_URL = "qrCodeUrl";
    private String tableNo;
    private String qrCodeUrl;

    public QrCodeInfo(String tableNo, String qrCodeUrl) {
        this.tableNo = tableNo;
        this.qrCodeUrl = qrCodeUrl;
    }

    public QrCodeInfo() {
    }

    @Override
    public QrCodeInfo[] newArray(int size) {
        return new QrCodeInfo[size];
    }

    @Override
    public QrCodeInfo newObject() {
        return new QrCodeInfo();
    }

    @Override
    public void doRead(JsonObject in) throws Exception {
        tableNo = in.readUTF(TABLE_NO);
        qrCodeUrl = in.readUTF(QR_CODE_URL);
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        tableNo = in.readUTF();
        qrCodeUrl = in.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        // Writes in the same order that doRead(DataInput) expects: table number first, then URL.
        out.writeUTF(tableNo);
        out.writeUTF(qrCodeUrl);
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    @Override
    public void doWrite(JsonObject out) throws Exception {
        out.put(TABLE_NO, tableNo);
        out.put(QR_CODE_URL, qrCodeUrl);
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

}
