/*
 * Holds one printer's configuration as plain fields, together with an array of CloudPrintFood code
 * entries, and converts it to and from a binary stream and a JSON object. The binary pair
 * write(DataOutput) and read(DataInput) use one fixed field order. The versioned pair repeats that
 * same order and passes the version only to the nested food array. A stream is therefore readable
 * only by the read that mirrors the write that produced it. The JSON pair uses the field names as
 * keys, and every conversion catches any Throwable and reports failure through its return value
 * (false or null) instead of throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Parameterizing Saveable with CloudPrint itself lets the factory methods below return CloudPrint
 * and CloudPrint[] without casts.
 */
public class CloudPrint extends Saveable<CloudPrint> {

    @Override
    public CloudPrint newObject() {
        // A fresh instance carries the field defaults: empty strings, zero numbers, a tempFoodNum
        // of -1 and a null foodCodeList.
        return new CloudPrint();
    }
    /**
     * Shared static instance meant to be used as a factory through newObject, newArray and the
     * inherited array readers, the way CloudPrintFood.READER is used in read below; reading data
     * into it directly would change state that every user of it sees.
     */
    public static final CloudPrint READER = new CloudPrint();

    @Override
    public CloudPrint[] newArray(int size) {
        // Returns a CloudPrint array of the requested length with every slot null.
        return new CloudPrint[size];
    }
    //主键id
    private long id = 0L;
    //区域
    private String area = "";
    //分类
    private String categary = "";
    //酒店信息ID
    private long hotelinfoId = 0L;
    //地址
    private String ip = "";
    //名称
    private String name = "";
    //端口号
    private int port = 0;
    //类型
    private String type = "";
    //蜂鸣位置
    private String beep = "";
    //蜂鸣次数
    private String beepcounts = "";
    //分单
    private int splitmenu = 0;
    //合并单
    private int combinemenu = 0;
    //是否需要打开钱箱
    private int openmoneybox = 0;
    //是否开启钱箱
    private int isrdno = 0;
    //纸张宽度
    private int widthpage = 0;
    //串口
    private int printertype = 0;
    //打印模式
    private int typeprint = 0;
    //备注
    private String memo = "";
    //打印份数
    private int printcounts = 0;
    //打印机分类编码
    private String printerCategoryCode = "";
    /**
     * Serialized immediately after printerCategoryCode in every conversion, and starts as an empty
     * string like the other text fields.
     */
    private String printerCategoryName = "";

    /**
     * Starts null because it has no initializer; it gets a value only through setFoodCodeList or
     * one of the read methods, and it is the only field whose content is itself an array of
     * Saveable objects.
     */
    private CloudPrintFood[] foodCodeList;

    /**
     * Defaults to -1 rather than 0; nothing in this class derives it from foodCodeList or checks
     * it against that array's length, and every conversion stores it right after the array.
     */
    private int tempFoodNum = -1;//菜品列表大小

    /**
     * Writes every field in declaration order, and read(DataInput) consumes the same sequence, so
     * a field added, removed or reordered here must change there at the same position, or every
     * later value is read from the wrong bytes.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(id);
            out.writeUTF(area);
            out.writeUTF(categary);
            out.writeLong(hotelinfoId);
            out.writeUTF(ip);
            out.writeUTF(name);
            out.writeInt(port);
            out.writeUTF(type);
            out.writeUTF(beep);
            out.writeUTF(beepcounts);
            out.writeInt(splitmenu);
            out.writeInt(combinemenu);
            out.writeInt(openmoneybox);
            out.writeInt(isrdno);
            out.writeInt(widthpage);
            out.writeInt(printertype);
            out.writeInt(typeprint);
            out.writeUTF(memo);
            out.writeInt(printcounts);
            out.writeUTF(printerCategoryCode);
            out.writeUTF(printerCategoryName);
            // The nested food codes go in before tempFoodNum, so a reader has to get through the
            // whole array before it reaches that int.
            writeSaveableArray(out, foodCodeList);
            out.writeInt(tempFoodNum);
            return true;
        } catch (Throwable t) {
            // A failure partway through leaves whatever was already written in out; the caller
            // learns of it only through false.
            return false;
        }
    }

    @Override
    public boolean write(DataOutput out, int version) {
        try {
            // Only a default branch exists, so every version value, including 0 or a negative one,
            // writes the same fields in the same order as write(DataOutput).
            switch (version) {
                default:
                    out.writeLong(id);
                    out.writeUTF(area);
                    out.writeUTF(categary);
                    out.writeLong(hotelinfoId);
                    out.writeUTF(ip);
                    out.writeUTF(name);
                    out.writeInt(port);
                    out.writeUTF(type);
                    out.writeUTF(beep);
                    out.writeUTF(beepcounts);
                    out.writeInt(splitmenu);
                    out.writeInt(combinemenu);
                    out.writeInt(openmoneybox);
                    out.writeInt(isrdno);
                    out.writeInt(widthpage);
                    out.writeInt(printertype);
                    out.writeInt(typeprint);
                    out.writeUTF(memo);
                    out.writeInt(printcounts);
                    out.writeUTF(printerCategoryCode);
                    out.writeUTF(printerCategoryName);
                    // This nested call is the only use of version in the method; the fields of
                    // this class come out identically for every version.
                    writeSaveableArray(out, foodCodeList, version);
                    out.writeInt(tempFoodNum);
                    return true;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Reads fields in exactly the order write(DataOutput) emits them, assigning each as it goes;
     * if a read throws, fields read earlier keep their new values, later ones keep their old
     * values, and false is returned. For example, a failure at port leaves id, area, categary,
     * hotelinfoId, ip and name already replaced.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readLong();
            area = in.readUTF();
            categary = in.readUTF();
            hotelinfoId = in.readLong();
            ip = in.readUTF();
            name = in.readUTF();
            port = in.readInt();
            type = in.readUTF();
            beep = in.readUTF();
            beepcounts = in.readUTF();
            splitmenu = in.readInt();
            combinemenu = in.readInt();
            openmoneybox = in.readInt();
            isrdno = in.readInt();
            widthpage = in.readInt();
            printertype = in.readInt();
            typeprint = in.readInt();
            memo = in.readUTF();
            printcounts = in.readInt();
            printerCategoryCode = in.readUTF();
            printerCategoryName = in.readUTF();
            // CloudPrintFood.READER acts as the factory for the element type, so the nested list
            // is read with CloudPrintFood's own layout at the same position where write put it.
            foodCodeList = CloudPrintFood.READER.readArray(in);
            tempFoodNum = in.readInt();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Like read(DataInput), it reads the same fixed order for every version; version is passed on
     * only to the food array read, mirroring write(DataOutput, int).
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {
            switch (version) {
                default:
                    id = in.readLong();
                    area = in.readUTF();
                    categary = in.readUTF();
                    hotelinfoId = in.readLong();
                    ip = in.readUTF();
                    name = in.readUTF();
                    port = in.readInt();
                    type = in.readUTF();
                    beep = in.readUTF();
                    beepcounts = in.readUTF();
                    splitmenu = in.readInt();
                    combinemenu = in.readInt();
                    openmoneybox = in.readInt();
                    isrdno = in.readInt();
                    widthpage = in.readInt();
                    printertype = in.readInt();
                    typeprint = in.readInt();
                    memo = in.readUTF();
                    printcounts = in.readInt();
                    printerCategoryCode = in.readUTF();
                    printerCategoryName = in.readUTF();
                    foodCodeList = CloudPrintFood.READER.readArray(in, version);
                    tempFoodNum = in.readInt();
                    return true;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Fills each field from the key with the same name as the field, in the same order as the
     * binary read; returns the same reader on success and null if any lookup throws, with earlier
     * fields already overwritten.
     */
    @Override
    public JsonObject read(JsonObject reader) {
        try {
            id = reader.readLong("id");
            area = reader.readUTF("area");
            categary = reader.readUTF("categary");
            hotelinfoId = reader.readLong("hotelinfoId");
            ip = reader.readUTF("ip");
            name = reader.readUTF("name");
            port = reader.readInt("port");
            type = reader.readUTF("type");
            beep = reader.readUTF("beep");
            beepcounts = reader.readUTF("beepcounts");
            splitmenu = reader.readInt("splitmenu");
            combinemenu = reader.readInt("combinemenu");
            openmoneybox = reader.readInt("openmoneybox");
            isrdno = reader.readInt("isrdno");
            widthpage = reader.readInt("widthpage");
            printertype = reader.readInt("printertype");
            typeprint = reader.readInt("typeprint");
            memo = reader.readUTF("memo");
            printcounts = reader.readInt("printcounts");
            printerCategoryCode = reader.readUTF("printerCategoryCode");
            printerCategoryName = reader.readUTF("printerCategoryName");
            // The element reader given here is CloudPrintFood.READER, whose JSON form holds a
            // single "code" key.
            foodCodeList = reader.readSaveableArray("foodCodeList", CloudPrintFood.READER);
            tempFoodNum = reader.readInt("tempFoodNum");
            return reader;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Puts every field under a key equal to its name and returns the same writer, matching the
     * keys read(JsonObject) looks up; null means a put threw, and keys put before the failure stay
     * in writer.
     */
    @Override
    public JsonObject write(JsonObject writer) {
        try {
            writer.put("id", id);
            writer.put("area", area);
            writer.put("categary", categary);
            writer.put("hotelinfoId", hotelinfoId);
            writer.put("ip", ip);
            writer.put("name", name);
            writer.put("port", port);
            writer.put("type", type);
            writer.put("beep", beep);
            writer.put("beepcounts", beepcounts);
            writer.put("splitmenu", splitmenu);
            writer.put("combinemenu", combinemenu);
            writer.put("openmoneybox", openmoneybox);
            writer.put("isrdno", isrdno);
            writer.put("widthpage", widthpage);
            writer.put("printertype", printertype);
            writer.put("typeprint", typeprint);
            writer.put("memo", memo);
            writer.put("printcounts", printcounts);
            writer.put("printerCategoryCode", printerCategoryCode);
            writer.put("printerCategoryName", printerCategoryName);
            // The array reference is handed to put as it stands, null included.
            writer.put("foodCodeList", foodCodeList);
            writer.put("tempFoodNum", tempFoodNum);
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
     * @return the area
     */
    public String getArea() {
        return area;
    }

    /**
     * @param area the area to set
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * @return the categary
     */
    public String getCategary() {
        return categary;
    }

    /**
     * @param categary the categary to set
     */
    public void setCategary(String categary) {
        this.categary = categary;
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
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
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
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the beep
     */
    public String getBeep() {
        return beep;
    }

    /**
     * @param beep the beep to set
     */
    public void setBeep(String beep) {
        this.beep = beep;
    }

    /**
     * @return the beepcounts
     */
    public String getBeepcounts() {
        return beepcounts;
    }

    /**
     * @param beepcounts the beepcounts to set
     */
    public void setBeepcounts(String beepcounts) {
        this.beepcounts = beepcounts;
    }

    /**
     * @return the splitmenu
     */
    public int getSplitmenu() {
        return splitmenu;
    }

    /**
     * @param splitmenu the splitmenu to set
     */
    public void setSplitmenu(int splitmenu) {
        this.splitmenu = splitmenu;
    }

    /**
     * @return the combinemenu
     */
    public int getCombinemenu() {
        return combinemenu;
    }

    /**
     * @param combinemenu the combinemenu to set
     */
    public void setCombinemenu(int combinemenu) {
        this.combinemenu = combinemenu;
    }

    /**
     * @return the openmoneybox
     */
    public int getOpenmoneybox() {
        return openmoneybox;
    }

    /**
     * @param openmoneybox the openmoneybox to set
     */
    public void setOpenmoneybox(int openmoneybox) {
        this.openmoneybox = openmoneybox;
    }

    /**
     * @return the isrdno
     */
    public int getIsrdno() {
        return isrdno;
    }

    /**
     * @param isrdno the isrdno to set
     */
    public void setIsrdno(int isrdno) {
        this.isrdno = isrdno;
    }

    /**
     * @return the widthpage
     */
    public int getWidthpage() {
        return widthpage;
    }

    /**
     * @param widthpage the widthpage to set
     */
    public void setWidthpage(int widthpage) {
        this.widthpage = widthpage;
    }

    /**
     * @return the printertype
     */
    public int getPrintertype() {
        return printertype;
    }

    /**
     * @param printertype the printertype to set
     */
    public void setPrintertype(int printertype) {
        this.printertype = printertype;
    }

    /**
     * @return the typeprint
     */
    public int getTypeprint() {
        return typeprint;
    }

    /**
     * @param typeprint the typeprint to set
     */
    public void setTypeprint(int typeprint) {
        this.typeprint = typeprint;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo the memo to set
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * @return the printcounts
     */
    public int getPrintcounts() {
        return printcounts;
    }

    /**
     * @param printcounts the printcounts to set
     */
    public void setPrintcounts(int printcounts) {
        this.printcounts = printcounts;
    }

    /**
     * @return the printerCategoryCode
     */
    public String getPrinterCategoryCode() {
        return printerCategoryCode;
    }

    /**
     * @param printerCategoryCode the printerCategoryCode to set
     */
    public void setPrinterCategoryCode(String printerCategoryCode) {
        this.printerCategoryCode = printerCategoryCode;
    }

    /**
     * @return the printerCategoryName
     */
    public String getPrinterCategoryName() {
        return printerCategoryName;
    }

    /**
     * @param printerCategoryName the printerCategoryName to set
     */
    public void setPrinterCategoryName(String printerCategoryName) {
        this.printerCategoryName = printerCategoryName;
    }

    /**
     * @return the foodCodeList
     */
    public CloudPrintFood[] getFoodCodeList() {
        // Returns the stored array itself, so changing its elements changes this object's food
        // codes.
        return foodCodeList;
    }

    /**
     * @param foodCodeList the foodCodeList to set
     */
    public void setFoodCodeList(CloudPrintFood[] foodCodeList) {
        // Keeps the caller's array by reference and leaves tempFoodNum unchanged; the two values
        // are set independently.
        this.foodCodeList = foodCodeList;
    }

    /**
     * @return the tempFoodNum
     */
    public int getTempFoodNum() {
        return tempFoodNum;
    }

    /**
     * @param tempFoodNum the tempFoodNum to set
     */
    public void setTempFoodNum(int tempFoodNum) {
        this.tempFoodNum = tempFoodNum;
    }
}
