/*
 * Holds a record with ids, a name, a type, width and driver settings, and its printer elements in
 * two forms: a byte array and a string. It converts to and from a binary stream in declaration
 * order, and to and from JSON keyed by field name. Each conversion returns false or null when
 * anything throws. The byte array and the string are stored and serialized separately, and nothing
 * here derives one from the other.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudPrintModel extends Saveable<CloudPrintModel> {

    @Override
    public CloudPrintModel newObject() {
        return new CloudPrintModel();
    }
    public static final CloudPrintModel READER = new CloudPrintModel();

    @Override
    public CloudPrintModel[] newArray(int size) {
        return new CloudPrintModel[size];
    }
    //主键id
    private long id = 0L;
    //酒店信息ID
    private long hotelinfoId = 0L;
    //名称
    private String name = "";
    //类型
    private int type = 0;
    //纸张
    private String widthType = "";
    //驱动
    private String isDriver = "";
    //打印机元素
    private byte[] printelement;

    /**
     * Serialized right after printelement in every form; setting one of the two does not update
     * the other.
     */
    private String printelementS = "";

    /**
     * The order here is the contract with read(DataInput): both handle the eight fields in the
     * same sequence, so a change to one must be mirrored in the other.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(id);
            out.writeLong(hotelinfoId);
            out.writeUTF(name);
            out.writeInt(type);
            out.writeUTF(widthType);
            out.writeUTF(isDriver);
            // The byte array goes through IOTool, so the matching read at this position must be
            // IOTool.readByteArray rather than a plain field read.
            IOTool.writeByteArray(out, printelement);
            out.writeUTF(printelementS);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Assigns fields as it reads them; if the byte array read throws, the six fields before it are
     * already replaced while printelement and printelementS keep their earlier values.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readLong();
            hotelinfoId = in.readLong();
            name = in.readUTF();
            type = in.readInt();
            widthType = in.readUTF();
            isDriver = in.readUTF();
            printelement = IOTool.readByteArray(in);
            printelementS = in.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Reads every field from the JSON key of the same name, the byte array included; returns the
     * reader on success and null on any failure, with earlier fields already overwritten.
     */
    @Override
    public JsonObject read(JsonObject reader) {
        try {
            id = reader.readLong("id");
            hotelinfoId = reader.readLong("hotelinfoId");
            name = reader.readUTF("name");
            type = reader.readInt("type");
            widthType = reader.readUTF("widthType");
            isDriver = reader.readUTF("isDriver");
            printelement = reader.readByteArray("printelement");
            printelementS = reader.readUTF("printelementS");
            return reader;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject writer) {
        try {
            writer.put("id", id);
            writer.put("hotelinfoId", hotelinfoId);
            writer.put("name", name);
            writer.put("type", type);
            writer.put("widthType", widthType);
            writer.put("isDriver", isDriver);
            // The raw byte array is passed to put as is; read(JsonObject) takes it back from the
            // same "printelement" key through readByteArray.
            writer.put("printelement", printelement);
            writer.put("printelementS", printelementS);
            return writer;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the hotelinfoId
     */
    public long getHotelinfoId() {
        return hotelinfoId;
    }

    /**
     * @param hotelinfoId the hotelinfoId to set
     */
    public void setHotelinfoId(long hotelinfoId) {
        this.hotelinfoId = hotelinfoId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the widthType
     */
    public String getWidthType() {
        return widthType;
    }

    /**
     * @param widthType the widthType to set
     */
    public void setWidthType(String widthType) {
        this.widthType = widthType;
    }

    /**
     * @return the isDriver
     */
    public String getIsDriver() {
        return isDriver;
    }

    /**
     * @param isDriver the isDriver to set
     */
    public void setIsDriver(String isDriver) {
        this.isDriver = isDriver;
    }

    /**
     * @return the printelement
     */
    public byte[] getPrintelement() {
        // Returns the stored array itself rather than a copy, so writes to it change this record.
        return printelement;
    }

    /**
     * @param printelement the printelement to set
     */
    public void setPrintelement(byte[] printelement) {
        this.printelement = printelement;
    }

    /**
     * @return the printelementS
     */
    public String getPrintelementS() {
        return printelementS;
    }

    /**
     * @param printelementS the printelementS to set
     */
    public void setPrintelementS(String printelementS) {
        this.printelementS = printelementS;
    }

    @Override
    public String toString() {
        return "CloudPrintModel{" + "id=" + id + ", hotelinfoId=" + hotelinfoId + ", name=" + name + ", type=" + type + ", widthType=" + widthType + ", isDriver=" + isDriver + ", printelement=" + printelement + ", printelementS=" + printelementS + '}';
    }

}
