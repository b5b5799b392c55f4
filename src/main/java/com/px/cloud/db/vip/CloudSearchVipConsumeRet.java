/*
 * Carries the result of a search for consumption records: a success flag, an error code and
 * message, three paging counts and an array of VipConsume records. Both binary writers emit the
 * six scalar fields first and then the array through writeVipConsumeArray. That method drops null
 * entries and puts a count before the records. The readers follow the same order and pass the
 * array to VipConsume.READER. Failures in any codec method are swallowed and reported as false or
 * null.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.vip.VipConsume;

import java.io.IOException;

public class CloudSearchVipConsumeRet extends Saveable<CloudSearchVipConsumeRet>
{
	public static final CloudSearchVipConsumeRet READER = new CloudSearchVipConsumeRet();

	@Override
	public CloudSearchVipConsumeRet newObject()
	{
		return new CloudSearchVipConsumeRet();
	}
	
	@Override
	public CloudSearchVipConsumeRet[] newArray(int size)
	{
		return new CloudSearchVipConsumeRet[size];
	}
	
	/**
	 * Writes a count followed by each non-null record at the given version. For example, [a, null,
	 * b] writes 2, then a and b, while a null or empty array writes only 0.
	 */
	public static void writeVipConsumeArray(DataOutput out, VipConsume[] cs, int ver) throws IOException
	{
		if(cs == null || cs.length < 1)
		{
			out.writeInt(0);
			return;
		}
		int count = cs.length;
		// This first pass counts the non-null entries so the count can be written before any
		// record.
		for(int i=0, len=cs.length; i < len; i++)
		{
			if(cs[i] == null)
				count--;
		}
		out.writeInt(count);
		for(int i=0, len=cs.length; i < len; i++)
		{
			if(cs[i] != null)
				cs[i].write(out, ver);
		}
	}
	
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeBoolean(success);
			out.writeInt(errorCode);
			out.writeUTF(errorMsg);
			out.writeInt(total);
			out.writeInt(start);
			out.writeInt(size);
			// Integer.MAX_VALUE is passed as the version, the largest an int allows, so the
			// unversioned form writes the records at the highest possible version number.
			writeVipConsumeArray(out, vipconsumes, Integer.MAX_VALUE);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public boolean write(DataOutput out, int ver)
	{
		try
		{
			out.writeBoolean(success);
			out.writeInt(errorCode);
			out.writeUTF(errorMsg);
			out.writeInt(total);
			out.writeInt(start);
			out.writeInt(size);
			// The caller's version is passed to every record, so the scalar header carries no
			// version of its own.
			writeVipConsumeArray(out, vipconsumes, ver);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			success = in.readBoolean();
			errorCode = in.readInt();
			errorMsg = in.readUTF();
			total = in.readInt();
			start = in.readInt();
			size = in.readInt();
			vipconsumes = VipConsume.READER.readArray(in);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in, int ver)
	{
		try
		{
			success = in.readBoolean();
			errorCode = in.readInt();
			errorMsg = in.readUTF();
			total = in.readInt();
			start = in.readInt();
			size = in.readInt();
			// Passes ver through so the records are read with the same version number the writer
			// used.
			vipconsumes = VipConsume.READER.readArray(in, ver);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject in)
	{
		try
		{
			success = in.readBoolean("success");
			errorCode = in.readInt("errorCode");
			errorMsg = in.readUTF("errorMsg");
			total = in.readInt("total");
			start = in.readInt("start");
			size = in.readInt("size");
			// The array is read from key "vipConsumes".
			vipconsumes = in.readSaveableArray("vipConsumes", VipConsume.READER);
			return in;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject out)
	{
		try
		{
			out.put("success", success);
			out.put("errorCode", errorCode);
			out.put("errorMsg", errorMsg);
			out.put("total", total);
			out.put("start", start);
			out.put("size", size);
			// Written under the key vipConsumes, the same key the JSON reader uses, even though
			// the field is spelled vipconsumes.
			out.put("vipConsumes", vipconsumes);
			return out;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	private boolean success = false; //查询操作是否成功，true, 成功; false, 失败
    private int errorCode = 0;                        
    private String errorMsg = ""; 
	/**
	 * Starts as null, so a binary write before any records are set emits a count of 0.
	 */
	private VipConsume[] vipconsumes; //查询得到的会员消费记录
	/**
	 * total, start and size are carried as set by the producer; nothing here checks them against
	 * the length of the array.
	 */
	private int total = 0; //查询得到的总共条数
	private int start = 0; //查询得到的起始条数
	private int size = 0; //查询最大的查询条数

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public VipConsume[] getVipConsumes() {
		return vipconsumes;
	}

	public void setVipconsumes(VipConsume[] vipconsumes) {
		this.vipconsumes = vipconsumes;
	}
}
