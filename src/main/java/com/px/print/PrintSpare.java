/*
 * Holds one primary printer id and a list of spare printer ids, and converts them to and from a
 * binary stream and a JSON object through the Saveable contract. Both formats carry the id first
 * and then the array. Exceptions are swallowed: the binary methods report false and the JSON
 * methods return null. A read that fails partway leaves any field it already read overwritten.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class PrintSpare extends Saveable<PrintSpare>{
	/**
	 * Shared instance whose newObject and newArray create new, unrelated objects, so it can serve
	 * as a factory.
	 */
	public static final PrintSpare READER = new PrintSpare();
	private long printId;//主打印机的id
	private long[] sparePrintIds;//备用打印机的ids
	{
		printId = 0;
	}
	@Override
	public PrintSpare newObject() {
		return new PrintSpare();
	}

	@Override
	public PrintSpare[] newArray(int len) {
		return new PrintSpare[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(printId);
			IOTool.writeLongArray(out, sparePrintIds);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			printId = in.readLong();
			sparePrintIds = IOTool.readLongArray(in);
			return true;
		} catch (Throwable e) {}
		return false;
	}

    @Override
    public JsonObject read(JsonObject jo) {
        try{
            printId = jo.readLong("printId");
            sparePrintIds = jo.readLongArray("sparePrintIds");
            return jo;
        }catch(Throwable e){
        }
        return null;
    }
    @Override
    public JsonObject write(JsonObject jo) {
        try{
            jo.put("printId", printId);
            jo.put("sparePrintIds", sparePrintIds);
            return jo;
        }catch(Throwable e){
        }
        return null;
    }

	public long getPrintId() {
		return printId;
	}

	public void setPrintId(long printId) {
		this.printId = printId;
	}

	public long[] getSparePrintIds() {
		return sparePrintIds;
	}

	public void setSparePrintIds(long[] sparePrintIds) {
		this.sparePrintIds = sparePrintIds;
	}
	
	/**
	 * 是否有该备用打印机
	 */
	public boolean haveSparePrint(long printId){
		return ArrayTool.findLong(sparePrintIds, printId) >= 0;
	}
	public void addSparePrint(long printId){
		// The field is replaced by whatever array the helper returns.
		sparePrintIds = ArrayTool.addNoSameLong(sparePrintIds, printId);
	}
	public void removeSparePrint(long printId){
		// As with adding, the field takes the helper's returned array.
		sparePrintIds = ArrayTool.delLong(sparePrintIds, printId);
	}
	public boolean isEmpty(){
		// A null array and a zero-length array both count as having no spares.
		return sparePrintIds == null || sparePrintIds.length < 1;
	}
}
