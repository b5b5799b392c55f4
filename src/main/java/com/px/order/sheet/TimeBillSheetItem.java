/*
 * Holds one bill entry of a time-based sheet: a serial number, a bill id, the amount due and the
 * amount received, the pay type, who checked it, and a timestamp. The entry is written to and read
 * from a binary stream, and to and from a JSON object, using the same eight fields in the same
 * order. calcMoney runs both amounts through the SheetSet money conversion. READER is a shared
 * prototype whose newObject and newArray let generic Saveable code build entries.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 时间账单细目
 * 
 */
public class TimeBillSheetItem extends Saveable<TimeBillSheetItem>
{

    /**
     * Prototype instance used only as a factory. newObject and newArray hand out fresh instances,
     * so READER's own fields are never meant to carry data.
     */
    public static final TimeBillSheetItem READER = new TimeBillSheetItem();

    @Override
    public TimeBillSheetItem newObject()
    {
        return new TimeBillSheetItem();
    }

    @Override
    public TimeBillSheetItem[] newArray(int length)
    {
        return new TimeBillSheetItem[length];
    }

    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            // The binary layout has no field tags, so this order must match read(DataInput)
            // exactly. Reordering or inserting a field breaks every record already written. Any
            // exception returns false, and by then part of the record may already be in the
            // output.
            output.writeInt(this.serialId);
            output.writeUTF(this.billId);
            output.writeFloat(this.needMony);
            output.writeFloat(this.realMony);
            output.writeUTF(this.payType);
            output.writeUTF(this.checkerName);
            output.writeUTF(this.checkerId);
            output.writeLong(this.time);
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input)
    {
        try
        {
            // Reads the fields back in write order. If a read fails partway, the fields before the
            // failure are already overwritten and the method returns false.
            this.serialId = input.readInt();
            this.billId = input.readUTF();
            this.needMony = input.readFloat();
            this.realMony = input.readFloat();
            this.payType = input.readUTF();
            this.checkerName = input.readUTF();
            this.checkerId = input.readUTF();
            this.time = input.readLong();
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject object)
    {
        try
        {
            // The keys match write(JsonObject). Exceptions are swallowed, so fields read before a
            // failure keep their new values and later ones keep their old values. The method
            // returns null whether or not every read succeeded.
            this.serialId = object.readInt("serialId");
            this.billId = object.readUTF("billId");
            this.needMony = object.readFloat("needMony");
            this.realMony = object.readFloat("realMony");
            this.payType = object.readUTF("payType");
            this.checkerName = object.readUTF("checkerName");
            this.checkerId = object.readUTF("checkerId");
            this.time = object.readLong("time");
        }
        catch (Throwable e)
        {
        }

        return null;
    }

    @Override
    public JsonObject write(JsonObject object)
    {
        try
        {
            // On an exception it returns null rather than the partly filled object. On success it
            // returns the same object it was given, now holding all eight keys.
            object.put("serialId", this.serialId);
            object.put("billId", this.billId);
            object.put("needMony", this.needMony);
            object.put("realMony", this.realMony);
            object.put("payType", this.payType);
            object.put("checkerName", this.checkerName);
            object.put("checkerId", this.checkerId);
            object.put("time", this.time);
        }
        catch (Throwable e)
        {
            return null;
        }

        return object;
    }

    // -----
    // 数据区
    private int serialId = 0;
    /**
     * String fields start as empty strings, so a fresh instance can be written before any setter
     * runs.
     */
    private String billId = "";
    private float needMony = 0;
    private float realMony = 0;
    private String payType = "";
    private String checkerName = "";
    private String checkerId = "";
    private long time = 0;

    public int getSerialId()
    {
        return this.serialId;
    }

    public void setSerialId(int serialId)
    {
        this.serialId = serialId;
    }

    public String getBillId()
    {
        return this.billId;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public float getNeedMony()
    {
        return this.needMony;
    }

    public void setNeedMony(float needMony)
    {
        this.needMony = needMony;
    }

    public float getRealMony()
    {
        return this.realMony;
    }

    public void setRealMony(float realMony)
    {
        this.realMony = realMony;
    }

    public String getPayType()
    {
        return this.payType;
    }

    public void setPayType(String payType)
    {
        this.payType = payType;
    }

    public String getCheckerName()
    {
        return this.checkerName;
    }

    public void setCheckerName(String checkerName)
    {
        this.checkerName = checkerName;
    }

    public String getCheckerId()
    {
        return this.checkerId;
    }

    public void setCheckerId(String checkerId)
    {
        this.checkerId = checkerId;
    }

    public long getTime()
    {
        return this.time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // The time is shown formatted through TimeTool.time3 rather than as the raw long.
        return "TimeBillSheetItem{" + "serialId=" + this.serialId + ", billId=" + this.billId + ", needMony="
                + this.needMony + ", realMony=" + this.realMony + ", payType=" + this.payType + ", checkerName="
                + this.checkerName + ", checkerId=" + this.checkerId + ", time=" + TimeTool.time3(this.time) + "}";
    }

    /**
     * Each call converts both amounts in place, so calling it twice applies tranMoney twice. For
     * example, a value converted once is then converted again from its already converted result.
     */
    public void calcMoney(SheetSet sheetSet)
    {
        this.needMony = sheetSet.tranMoney(this.needMony);
        this.realMony = sheetSet.tranMoney(this.realMony);
    }
}
