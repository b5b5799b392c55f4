/*
 * Carries one print job's settings as a Saveable with three encodings: JSON, plain binary and
 * version-aware binary. Each read method must list the fields in the same order and with the same
 * types as its matching write method, because the binary forms carry no field names. The JSON and
 * plain binary paths always include the last five fields. The versioned path includes them only at
 * a single version value.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class EventJobSchedule extends Saveable<EventJobSchedule>{
	private static final String TAG = "EventJobSchedule";

	/**
	 * Shared instance whose newObject and newArray create fresh objects and arrays, so it can act
	 * as a factory.
	 */
	public static final EventJobSchedule READER = new EventJobSchedule();

	private boolean test;
	private String jobId;
	private String data;
	private String devId;
	private String puid;
	private String brand;
	private String model;
	private int width;
	private int buzzLevel;
	private int buzzTimes;
	private boolean tspl;
	private boolean bitmap;
	/**
	 * In binary this goes through IOTool's string-array helpers. In JSON it is stored as an array
	 * under imageIds.
	 */
	private String[] imageIds;
	private int printType;
    /**
     * Held as a string, unlike the two long printer ids below.
     */
    private String printId;
    private int receiptType;
    private long printerIdMaster;
    private long printerIdCurrent;

    @Override
	public EventJobSchedule[] newArray(int len) {
		return new EventJobSchedule[len];
	}

	@Override
	public EventJobSchedule newObject() {
		return new EventJobSchedule();
	}

    @Override
    public void doRead(JsonObject jo)
            throws Exception {
        // Keys match the names used by doWrite(JsonObject). A read that throws propagates, and the
        // fields after it keep their previous values.
        test = jo.readBoolean("test");
        jobId = jo.readUTF("jobId");
        data = jo.readUTF("data");
        devId = jo.readUTF("devId");
        puid = jo.readUTF("puid");
        brand = jo.readUTF("brand");
        model = jo.readUTF("model");
        width = jo.readInt("width");
        buzzLevel = jo.readInt("buzzLevel");
        buzzTimes = jo.readInt("buzzTimes");
        tspl = jo.readBoolean("tspl");
        bitmap = jo.readBoolean("bitmap");
        imageIds = jo.readStringArray("imageIds");
        printType = jo.readInt("printType");
        printId = jo.readUTF("printId");
        receiptType = jo.readInt("receiptType");
        printerIdMaster = jo.readLong("printerIdMaster");
        printerIdCurrent = jo.readLong("printerIdCurrent");
    }

    @Override
	public boolean doRead(DataInput in)throws Exception {
		// Reads all eighteen fields in the exact order doWrite(DataOutput) writes them. A stream
		// from the versioned writer that omitted the last five fields would make this method read
		// past that record.
		test = in.readBoolean();
		jobId = in.readUTF();
		data = in.readUTF();
		devId = in.readUTF();
		puid = in.readUTF();
		brand = in.readUTF();
		model = in.readUTF();
		width = in.readInt();
		buzzLevel = in.readInt();
		buzzTimes = in.readInt();
		tspl = in.readBoolean();
		bitmap = in.readBoolean();
		imageIds = IOTool.readStringArray(in);
        printType = in.readInt();
        printId = in.readUTF();
        receiptType = in.readInt();
        printerIdMaster = in.readLong();
        printerIdCurrent = in.readLong();
		// Always true on completion; failures surface as exceptions instead.
		return true;
	}

    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        test = in.readBoolean();
        jobId = in.readUTF();
        data = in.readUTF();
        devId = in.readUTF();
        puid = in.readUTF();
        brand = in.readUTF();
        model = in.readUTF();
        width = in.readInt();
        buzzLevel = in.readInt();
        buzzTimes = in.readInt();
        tspl = in.readBoolean();
        bitmap = in.readBoolean();
        imageIds = IOTool.readStringArray(in);
        // 2147483646 is Integer.MAX_VALUE minus one, so this holds only for version
        // Integer.MAX_VALUE. For every other version the last five fields are not read and keep
        // their earlier values, which are zero or null on a fresh object.
        if (version > 2147483646) {
            printType = in.readInt();
            printId = in.readUTF();
            receiptType = in.readInt();
            printerIdMaster = in.readLong();
            printerIdCurrent = in.readLong();
        }
        return true;
    }

    @Override
    public void doWrite(JsonObject jo)
            throws Exception {
        // Keys mirror doRead(JsonObject) one for one.
        jo.put("test", test);
        jo.put("jobId", jobId);
        jo.put("data", data);
        jo.put("devId", devId);
        jo.put("puid", puid);
        jo.put("brand", brand);
        jo.put("model", model);
        jo.put("width", width);
        jo.put("buzzLevel", buzzLevel);
        jo.put("buzzTimes", buzzTimes);
        jo.put("tspl", tspl);
        jo.put("bitmap", bitmap);
        jo.put("imageIds", imageIds);
        jo.put("printType", printType);
        jo.put("printId", printId);
        jo.put("receiptType", receiptType);
        jo.put("printerIdMaster", printerIdMaster);
        jo.put("printerIdCurrent", printerIdCurrent);
    }

    @Override
	public void doWrite(DataOutput out)throws Exception {
		// Writes the same eighteen fields in the order doRead(DataInput) expects, so changing
		// either list requires changing the other.
		out.writeBoolean(test);
		out.writeUTF(jobId);
		out.writeUTF(data);
		out.writeUTF(devId);
		out.writeUTF(puid);
		out.writeUTF(brand);
		out.writeUTF(model);
		out.writeInt(width);
		out.writeInt(buzzLevel);
		out.writeInt(buzzTimes);
		out.writeBoolean(tspl);
		out.writeBoolean(bitmap);
		IOTool.writeStringArray(out, imageIds);
        out.writeInt(printType);
        out.writeUTF(printId);
        out.writeInt(receiptType);
        out.writeLong(printerIdMaster);
        out.writeLong(printerIdCurrent);
	}
    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        out.writeBoolean(test);
        out.writeUTF(jobId);
        out.writeUTF(data);
        out.writeUTF(devId);
        out.writeUTF(puid);
        out.writeUTF(brand);
        out.writeUTF(model);
        out.writeInt(width);
        out.writeInt(buzzLevel);
        out.writeInt(buzzTimes);
        out.writeBoolean(tspl);
        out.writeBoolean(bitmap);
        IOTool.writeStringArray(out, imageIds);
        // Must use the same condition as doRead(DataInput, int), so a reader given the same
        // version consumes exactly the bytes written. For any version other than
        // Integer.MAX_VALUE, the output ends after imageIds.
        if (version > 2147483646) {
            out.writeInt(printType);
            out.writeUTF(printId);
            out.writeInt(receiptType);
            out.writeLong(printerIdMaster);
            out.writeLong(printerIdCurrent);
        }
    }

    public boolean isTest() {
		return test;
	}

	public void setTest(boolean test) {
		this.test = test;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDevId() {
		return devId;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public String getPuid() {
		return puid;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getBuzzLevel() {
		return buzzLevel;
	}

	public void setBuzzLevel(int buzzLevel) {
		this.buzzLevel = buzzLevel;
	}

	public int getBuzzTimes() {
		return buzzTimes;
	}

	public void setBuzzTimes(int buzzTimes) {
		this.buzzTimes = buzzTimes;
	}

	public boolean isTspl() {
		return tspl;
	}

	public void setTspl(boolean tspl) {
		this.tspl = tspl;
	}

	public boolean isBitmap() {
		return bitmap;
	}

	public void setBitmap(boolean bitmap) {
		this.bitmap = bitmap;
	}

	public String[] getImageIds() {
		return imageIds;
	}

	public void setImageIds(String[] imageIds) {
		this.imageIds = imageIds;
	}
	
	public int getPrintType() {
		return printType;
	}
	public void setPrintType(int printType) {
		this.printType = printType;
	}


    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public long getPrinterIdMaster() {
        return printerIdMaster;
    }

    public void setPrinterIdMaster(long printerIdMaster) {
        this.printerIdMaster = printerIdMaster;
    }

    public long getPrinterIdCurrent() {
        return printerIdCurrent;
    }

    public void setPrinterIdCurrent(long printerIdCurrent) {
        this.printerIdCurrent = printerIdCurrent;
    }

    @Override
    public String toString() {
        // Delegates to GsonUtil to render the object as text.
        return GsonUtil.toString(this);
    }
}
