/*
 * Holds print settings: whether identical foods are merged, takeout print types, takeout and H5
 * printer ids, and an array of backup print groups. The binary and JSON forms carry the same five
 * fields in the same order, and each read must follow its matching write. The versioned binary
 * form passes the version only to the PrintSpare entries; the other four fields are written
 * unconditionally.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class PrintSet extends Saveable<PrintSet>
{
    /**
     * Factory instance for generic readers, just as PrintSpare.READER is used here to rebuild
     * sparePrints.
     */
    public static final PrintSet READER = new PrintSet();
    public static final int VERSION=1;

    private boolean mergeSameFood = false;                      //合并同类
    private int[] outPrintTypes;                                //外卖打印类型
    private long[] outPrints;                                   //外卖打印机id
    private long[] h5Prints;                                    //H5打印机id

    private PrintSpare[] sparePrints;                           //备用打印组

    @Override
    public PrintSet newObject()
    {
        return new PrintSet();
    }

    @Override
    public PrintSet[] newArray(int count)
    {
        return new PrintSet[count];
    }

    /**
     * The field order here must match read(DataInput) exactly; any exception becomes false,
     * possibly after a partial write.
     */
    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            output.writeBoolean(mergeSameFood);
            IOTool.writeIntArray(output, outPrintTypes);
            IOTool.writeLongArray(output, outPrints);
            IOTool.writeLongArray(output, h5Prints);
            writeSaveableArray(output, sparePrints);
            return true;
        } catch (Throwable e)
        {
            return false;
        }
    }

    /**
     * Same layout as write(DataOutput), except that sparePrints receives the version through
     * writeSaveableArray.
     */
    @Override
    public boolean write(DataOutput output, int version)
    {
        try
        {
            output.writeBoolean(mergeSameFood);
            IOTool.writeIntArray(output, outPrintTypes);
            IOTool.writeLongArray(output, outPrints);
            IOTool.writeLongArray(output, h5Prints);
            writeSaveableArray(output, sparePrints, version);
            return true;
        } catch (Throwable e)
        {
            return false;
        }
    }

    /**
     * On failure returns false, and the fields read before the error keep their new values.
     */
    @Override
    public boolean read(DataInput input)
    {
        try
        {
            mergeSameFood = input.readBoolean();
            outPrintTypes = IOTool.readIntArray(input);
            outPrints = IOTool.readLongArray(input);
            h5Prints = IOTool.readLongArray(input);
            sparePrints = PrintSpare.READER.readArray(input);
            return true;
        } catch (Throwable e)
        {
            return false;
        }
    }

    /**
     * Call this with the version the data was written with, since it is forwarded to
     * PrintSpare.READER.readArray. On failure returns false, with earlier fields already replaced.
     */
    @Override
    public boolean read(DataInput input, int version)
    {
        try
        {
            mergeSameFood = input.readBoolean();
            outPrintTypes = IOTool.readIntArray(input);
            outPrints = IOTool.readLongArray(input);
            h5Prints = IOTool.readLongArray(input);
            sparePrints = PrintSpare.READER.readArray(input, version);
            return true;
        } catch (Throwable e)
        {
            return false;
        }
    }

    /**
     * Reads the same keys that write(JsonObject) puts, returning the object on success and null on
     * any exception.
     */
    @Override
    public JsonObject read(JsonObject object)
    {
        try
        {
            mergeSameFood = object.readBoolean("mergeSameFood");
            outPrintTypes = object.readIntArray("outPrintTypes");
            outPrints = object.readLongArray("outPrints");
            h5Prints = object.readLongArray("h5Prints");
            sparePrints = object.readSaveableArray("sparePrints", PrintSpare.READER);
            return object;
        } catch (Throwable e)
        {
            return null;
        }
    }

    /**
     * These key names must match the ones read(JsonObject) reads back.
     */
    @Override
    public JsonObject write(JsonObject object)
    {
        try
        {
            object.put("mergeSameFood", mergeSameFood);
            object.put("outPrintTypes", outPrintTypes);
            object.put("outPrints", outPrints);
            object.put("h5Prints", h5Prints);
            object.put("sparePrints", sparePrints);
            return object;
        } catch (Throwable e)
        {
            return null;
        }
    }

    public boolean isMergeSameFood()
    {
        return mergeSameFood;
    }

    public void setMergeSameFood(boolean mergeSameFood)
    {
        this.mergeSameFood = mergeSameFood;
    }

    public int[] getOutPrintTypes()
    {
        return outPrintTypes;
    }

    public void setOutPrintTypes(int[] outPrintTypes)
    {
        this.outPrintTypes = outPrintTypes;
    }

    public long[] getOutPrints()
    {
        return outPrints;
    }

    public void setOutPrints(long[] outPrints)
    {
        this.outPrints = outPrints;
    }

    public long[] getH5Prints() {
        return h5Prints;
    }

    public void setH5Prints(long[] h5Prints) {
        this.h5Prints = h5Prints;
    }

    public PrintSpare[] getSparePrints()
    {
        return sparePrints;
    }

    public void setSparePrints(PrintSpare[] sparePrints)
    {
        this.sparePrints = sparePrints;
    }
}
