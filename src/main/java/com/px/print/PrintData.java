/*
 * A print job record that holds the bytes to print along with the order, area, food, detail-id and
 * ticket fields that describe the job. It serialises itself in three forms: a fixed binary layout
 * that covers every field, a version-aware binary layout that only includes later field groups
 * once the version passes set thresholds, and a JSON object that holds a subset of the fields.
 * copyInfo and quickCopy make new jobs from an existing one. count holds the number of prints
 * still due and is lowered by finish. printId and state are also reached through the data-port and
 * command-port accessors.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.db.DataVersion;

import java.io.IOException;

/**
 * 打印数据
 */
public class PrintData extends Saveable<PrintData> {

    public static final int WAIT_PRINT = 1;
    public static final int SUCCESS_PRINT = 2;
    public static final int FAIL_PRINT = 3;
    public static final int VERSION = DataVersion.VERSION_24000;
    /**
     * Shared blank instance built with the no-arg constructor, so its time is the moment the class
     * was initialised; its newObject and newArray return fresh PrintData objects.
     */
    public static final PrintData READER = new PrintData();
    private static final String[] cloudTypeName = new String[]{"预充值", "冲账", "免账", "转账"};
    /**
     * 打印类型
     */
    private int type;
    /**
     * 订单id
     */
    private String pid = "";
    /**
     * 区域id
     */
    private String areaId = "";
    /**
     * 打印的id，同时作为数据端口
     */
    private int printId;
    /**
     * 状态，同时作为命令端口
     */
    private int state;
    private int id;
    /**
     * 要打印的数据
     */
    private byte[] data;
    /**
     * 菜品类型id
     */
    private String foodTypeId = "";
    /**
     * 菜品id
     */
    private String foodId = "";
    /**
     * 要打印的次数
     */
    private int count = 1;
    /**
     * 打印明细id列表
     */
    private String printDetailIds = "";
    /**
     * Cache of printDetailIds parsed into numbers, where null means not yet parsed. It is not
     * serialised and not copied by copyInfo or quickCopy, so a copy or a freshly read object
     * parses again on first use. Only setPrintDetailIds updates the string and this cache
     * together; setPrintDetailIdValues replaces the array alone.
     */
    private long[] printDetailIdValues = null;
    /**
     * 打印类别
     */
    private String printCategory = "";
    /**
     * 是否重新打印
     */
    private boolean retryPrint = false;
    /**
     * 数据下标
     */
    private int dataIndex = 0;
    /**
     * 附加字符串
     */
    private String addString = "";
    /**
     * 备用数据
     */
    private byte[] spareData;

    /**
     * 打印状态
     */
    private int printState = 0;

    /**
     *  票据类型
     */
    private String tickerType = "";

    /**
     *  桌号
     */
    private String tableName = "";

    /**
     *  账单号
     */
    private String billId = "";

    /**
     *  打印机
     */
    private String printerName = "";

    /**
     *  原因
     */
    private String reason = "";

    /**
     *  重打次数
     */
    private int rePrintTimes = 0;

    /**
     *  是否测试票
     */
    private boolean testTicket = false;

    /**
     * Creation timestamp taken from TimeTool in every constructor; the copy methods overwrite it
     * with the source's value, and the versioned binary form only carries it when the version is
     * above 2.
     */
    private long time;
    /**
     * Passed in through the constructors or copyInfo, and carried by the versioned binary form
     * only when the version is above 3.
     */
    private int option;

    public void setAddString(String addString) {
        this.addString = addString;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /**
     * Stores the given array reference as is, without parsing or syncing printDetailIds.
     */
    public void setPrintDetailIdValues(long[] printDetailIdValues) {
        this.printDetailIdValues = printDetailIdValues;
    }

    public void setRetryPrint(boolean retryPrint) {
        this.retryPrint = retryPrint;
    }

    public void setSpareData(byte[] spareData) {
        this.spareData = spareData;
    }

    /**
     * Leaves every field except time at its declared default, such as count 1 and empty strings.
     * newObject and both copy methods start from this constructor.
     */
    public PrintData() {
        time = TimeTool.currentTimeMillis();
    }

    /**
     * Root of the constructor chain: each longer constructor calls the next shorter one and then
     * sets one extra field. count stays at its default of 1.
     */
    public PrintData(int option, int type, String pid, String areaId) {
        this.option = option;
        this.type = type;
        this.pid = pid;
        this.areaId = areaId;
        this.time = TimeTool.currentTimeMillis();
    }

    public boolean isRetryPrint() {
        return retryPrint;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public String getAddString() {
        return addString;
    }

    public byte[] getSpareData() {
        return spareData;
    }

    public int getPrintState() {
        return printState;
    }

    public void setPrintState(int printState) {
        this.printState = printState;
    }

    public String getTickerType() {
        return tickerType;
    }

    public void setTickerType(String tickerType) {
        this.tickerType = tickerType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRePrintTimes() {
        return rePrintTimes;
    }

    public void setRePrintTimes(int rePrintTimes) {
        this.rePrintTimes = rePrintTimes;
    }

    public boolean isTestTicket() {
        return testTicket;
    }

    public void setTestTicket(boolean testTicket) {
        this.testTicket = testTicket;
    }

    /**
     * Builds a new job that shares this job's descriptive fields but takes option and count from
     * the arguments. data, printId and id are not copied, so the new job has null data and zero
     * ports until the caller sets them. spareData is shared by reference, not cloned. For example,
     * copyInfo(option, 3) gives a job that needs three finish calls before it reports done.
     */
    public PrintData copyInfo(int option, int count) {
        PrintData data = new PrintData();
        data.type = this.type;
        data.pid = this.pid;
        data.areaId = this.areaId;
        data.state = this.state;
        data.foodTypeId = this.foodTypeId;
        data.foodId = this.foodId;
        data.time = this.time;
        data.count = count;
        data.option = option;
        data.printDetailIds = printDetailIds;
        data.printCategory = printCategory;
        data.retryPrint = retryPrint;
        data.addString = addString;
        data.dataIndex = dataIndex;
        data.spareData = spareData;
        data.printState = printState;
        data.tickerType = tickerType;
        data.tableName = tableName;
        data.billId = billId;
        data.printerName = printerName;
        data.reason = reason;
        data.rePrintTimes = rePrintTimes;
        data.testTicket = testTicket;
        return data;
    }

    /**
     * Same field set as copyInfo, but it keeps this job's own count and option and shares the same
     * data array, so changing the bytes through one job also changes them for the other. printId
     * and id still start at zero.
     */
    public PrintData quickCopy() {
        PrintData data = new PrintData();
        data.type = this.type;
        data.pid = this.pid;
        data.areaId = this.areaId;
        data.state = this.state;
        data.foodTypeId = this.foodTypeId;
        data.foodId = this.foodId;
        data.time = this.time;
        data.count = count;
        data.option = option;
        data.printDetailIds = printDetailIds;
        data.data = this.data;
        data.printCategory = printCategory;
        data.retryPrint = retryPrint;
        data.addString = addString;
        data.dataIndex = dataIndex;
        data.spareData = spareData;
        data.printState = printState;
        data.tickerType = tickerType;
        data.tableName = tableName;
        data.billId = billId;
        data.printerName = printerName;
        data.reason = reason;
        data.rePrintTimes = rePrintTimes;
        data.testTicket = testTicket;
        return data;
    }

    @Override
    public PrintData newObject() {
        return new PrintData();
    }

    @Override
    public PrintData[] newArray(int count) {
        return new PrintData[count];
    }

    public PrintData(int option, int type, String pid, String areaId, String foodTypeId) {
        this(option, type, pid, areaId);
        this.foodTypeId = foodTypeId;
    }

    public PrintData(int option, int type, String pid, String areaId, String foodTypeId, String foodId) {
        this(option, type, pid, areaId, foodTypeId);
        this.foodId = foodId;
    }

    public PrintData(int option, int type, String pid, String areaId, String foodTypeId, String foodId, String printDetailIds) {
        this(option, type, pid, areaId, foodTypeId, foodId);
        this.printDetailIds = printDetailIds;
    }

    public PrintData(int option, int type, String pid, String areaId, String foodTypeId, String foodId, String printDetailIds, String printCategory) {
        this(option, type, pid, areaId, foodTypeId, foodId, printDetailIds);
        this.printCategory = printCategory;
    }

    /**
     * Writes every field in a fixed order that read(DataInput) must follow exactly; reordering,
     * inserting or removing a field here without the same change there breaks streams already
     * written. An IOException makes the method return false, and the stream may then hold a
     * partial record.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(type);
            out.writeUTF(pid);
            out.writeUTF(areaId);
            IOTool.writeByteArray(out, data);
            out.writeInt(printId);
            out.writeInt(state);
            out.writeInt(id);
            out.writeUTF(foodTypeId);
            out.writeUTF(foodId);
            out.writeLong(time);
            out.writeInt(option);
            out.writeInt(count);
            out.writeUTF(printDetailIds);
            out.writeUTF(printCategory);
            out.writeBoolean(retryPrint);
            out.writeUTF(addString);
            out.writeInt(dataIndex);
            IOTool.writeByteArray(out, spareData);
            out.writeInt(printState);
            out.writeUTF(tickerType);
            out.writeUTF(tableName);
            out.writeUTF(billId);
            out.writeUTF(printerName);
            out.writeUTF(reason);
            out.writeInt(rePrintTimes);
            out.writeBoolean(testTicket);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads fields in the same order write(DataOutput) wrote them. Any Throwable, such as a
     * truncated stream, returns false and leaves the fields read so far overwritten and the rest
     * unchanged.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            type = in.readInt();
            pid = in.readUTF();
            areaId = in.readUTF();
            data = IOTool.readByteArray(in);
            printId = in.readInt();
            state = in.readInt();
            id = in.readInt();
            foodTypeId = in.readUTF();
            foodId = in.readUTF();
            time = in.readLong();
            option = in.readInt();
            count = in.readInt();
            printDetailIds = in.readUTF();
            printCategory = in.readUTF();
            retryPrint = in.readBoolean();
            addString = in.readUTF();
            dataIndex = in.readInt();
            spareData = IOTool.readByteArray(in);
            printState = in.readInt();
            tickerType = in.readUTF();
            tableName = in.readUTF();
            billId = in.readUTF();
            printerName = in.readUTF();
            reason = in.readUTF();
            rePrintTimes = in.readInt();
            testTicket = in.readBoolean();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Maps type 29 to 6 and type 39 to 12, and returns every other type unchanged; for example a
     * job of type 29 reports 6 here while getType still returns 29.
     */
    public int getCheckType() {
        switch (type) {
            case 29:
                return 6;
            case 39:
                return 12;
            default:
                return type;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFoodTypeId() {
        return foodTypeId;
    }

    public void setFoodTypeId(String foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public int getPrintId() {
        return printId;
    }

    public void setPrintId(int printId) {
        this.printId = printId;
    }

    /**
     * Puts only part of the fields into the given object: data, tickerType, tableName, billId,
     * printerName, reason, rePrintTimes and testTicket are left out. spareData is passed as the
     * raw array. Any Throwable makes the method return null instead of the object, though the
     * object may already hold some of the keys.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("type", type);
            object.put("pid", pid);
            object.put("areaId", areaId);
            object.put("printId", printId);
            object.put("state", state);
            object.put("id", id);
            object.put("foodTypeId", foodTypeId);
            object.put("foodId", foodId);
            object.put("time", time);
            object.put("option", option);
            object.put("count", count);
            object.put("printDetailIds", printDetailIds);
            object.put("printCategory", printCategory);
            object.put("retryPrint", retryPrint);
            object.put("addString", addString);
            object.put("dataIndex", dataIndex);
            object.put("spareData", spareData);
            object.put("printState", printState);
        } catch (Throwable t) {
            return null;
        }
        return object;
    }

    /**
     * The base fields are always written; each later group is added only when the version is
     * strictly greater than its threshold, and read(DataInput, int) checks the same thresholds so
     * that both sides agree on the layout. For example, version 50 writes time, option, count and
     * printDetailIds but not printCategory, which needs a version above 73.
     */
    @Override
    public boolean write(DataOutput out, int verison) {
        try {
            out.writeInt(type);
            out.writeUTF(pid);
            out.writeUTF(areaId);
            IOTool.writeByteArray(out, data);
            out.writeInt(printId);
            out.writeInt(state);
            out.writeInt(id);
            out.writeUTF(foodTypeId);
            out.writeUTF(foodId);
            if (verison > 2) {
                out.writeLong(time);
            }
            if (verison > 3) {
                out.writeInt(option);
            }
            if (verison > 4) {
                out.writeInt(count);
            }
            if (verison > 48) {
                out.writeUTF(printDetailIds);
            }
            if (verison > 73) {
                out.writeUTF(printCategory);
            }
            // These four fields form one group, so they are written together or not at all; the
            // read side must keep the same group and order.
            if (verison > DataVersion.VERSION_CHECK_23700) {
                out.writeBoolean(retryPrint);
                out.writeUTF(addString);
                out.writeInt(dataIndex);
                IOTool.writeByteArray(out, spareData);
            }
            // Last group; a new field belongs at the end of the stream behind its own version
            // check so that older layouts still read correctly.
            if (verison > DataVersion.VERSION_CHECK_24000) {
                out.writeInt(printState);
                out.writeUTF(tickerType);
                out.writeUTF(tableName);
                out.writeUTF(billId);
                out.writeUTF(printerName);
                out.writeUTF(reason);
                out.writeInt(rePrintTimes);
                out.writeBoolean(testTicket);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fields outside the given version's layout are not touched, so they keep their current
     * values. On a fresh object that means count stays 1, time stays the creation time and the
     * strings stay empty.
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {
            type = in.readInt();
            pid = in.readUTF();
            areaId = in.readUTF();
            data = IOTool.readByteArray(in);
            // At version 1 printId was stored as an int array, and only its first element is kept.
            // An empty array throws, the catch turns that into false, and the rest of the record
            // is not read.
            if (version == 1) {
                int[] values = IOTool.readIntArray(in);
                printId = values[0];
            } else {
                printId = in.readInt();
            }
            state = in.readInt();
            id = in.readInt();
            foodTypeId = in.readUTF();
            foodId = in.readUTF();
            if (version > 2) {
                time = in.readLong();
            }
            if (version > 3) {
                option = in.readInt();
            }
            // For versions 4 and below, count is not in the stream and so keeps its existing
            // value.
            if (version > 4) {
                count = in.readInt();
            }
            if (version > 48) {
                this.printDetailIds = in.readUTF();
            }
            if (version > 73) {
                printCategory = in.readUTF();
            }
            if (version > DataVersion.VERSION_CHECK_23700) {
                retryPrint = in.readBoolean();
                addString = in.readUTF();
                dataIndex = in.readInt();
                spareData = IOTool.readByteArray(in);
            }
            if (version > DataVersion.VERSION_CHECK_24000) {
                printState = in.readInt();
                tickerType = in.readUTF();
                tableName = in.readUTF();
                billId = in.readUTF();
                printerName = in.readUTF();
                reason = in.readUTF();
                rePrintTimes = in.readInt();
                testTicket = in.readBoolean();
            }
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrintDetailIds() {
        return printDetailIds;
    }

    /**
     * Parses the new string into the cache right away, so getPrintDetailIdValues matches this
     * string until setPrintDetailIdValues replaces the array.
     */
    public void setPrintDetailIds(String printDetailIds) {
        this.printDetailIds = printDetailIds;
        this.printDetailIdValues = NumTool.stringToLongArray(printDetailIds);
    }

    /**
     * Parses printDetailIds only on the first call while the cache is null, then returns the same
     * cached array on later calls. Callers that change the returned array change the cache too.
     */
    public long[] getPrintDetailIdValues() {
        if (printDetailIdValues == null) {
            printDetailIdValues = NumTool.stringToLongArray(printDetailIds);
        }
        return printDetailIdValues;
    }

    /**
     * Sets count directly, exactly as setCount does in this class.
     */
    public void setCountForce(int count) {
        this.count = count;
    }

    /**
     * Lowers count by one and reports true once no prints are left. For example, a count of 2
     * returns false on the first call (count 1) and true on the second (count 0). A count already
     * at 0 or below returns true at once and keeps going negative.
     */
    public boolean finish() {
        this.count--;
        return count <= 0;
    }

    /**
     * The data port is stored in printId, so setDataPort and setPrintId overwrite each other.
     */
    public void setDataPort(int dataPort) {
        this.printId = dataPort;
    }

    public int getDataPort() {
        return this.printId;
    }

    /**
     * The command port is stored in state, so setCmdPort and setState overwrite each other, and
     * copies carry the port as their state.
     */
    public void setCmdPort(int cmdPort) {
        this.state = cmdPort;
    }

    public int getCmdPort() {
        return this.state;
    }

    public String getPrintCategory() {
        return printCategory;
    }

    public void setPrintCategory(String printCategory) {
        this.printCategory = printCategory;
    }
}
