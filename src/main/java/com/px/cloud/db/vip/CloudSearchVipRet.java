/*
 * Carries the result of a member search: a success flag, an error code and message, three paging
 * counts and an array of Vip records. Both binary writers emit the six scalar fields first and
 * then the array through writeVipArray, which skips null entries and puts a count of the rest
 * before them. The readers consume the fields in the same order and decode the array with
 * Vip.READER. In JSON the array sits under the key vips. Each codec method swallows any Throwable
 * and returns false or null on failure.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.vip.Vip;

import java.io.IOException;

public class CloudSearchVipRet extends Saveable<CloudSearchVipRet>
{
	public static final CloudSearchVipRet READER = new CloudSearchVipRet();

	@Override
	public CloudSearchVipRet newObject()
	{
		return new CloudSearchVipRet();
	}
	
	@Override
	public CloudSearchVipRet[] newArray(int size)
	{
		return new CloudSearchVipRet[size];
	}
	
	/**
	 * Same count-then-records layout as the consume writer: [a, null] writes 1 followed by a, and
	 * null or an empty array writes only 0.
	 */
	public static void writeVipArray(DataOutput out, Vip[] vips, int ver) throws IOException
	{
		if(vips == null || vips.length < 1)
		{
			out.writeInt(0);
			return;
		}
		int count = vips.length;
		// Counting first is needed because the count must come before the records in the stream.
		for(int i=0, len=vips.length; i < len; i++)
		{
			if(vips[i] == null)
				count--;
		}
		out.writeInt(count);
		for(int i=0, len=vips.length; i < len; i++)
		{
			if(vips[i] != null)
				vips[i].write(out, ver, 1);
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
			// Integer.MAX_VALUE is the largest int, so the unversioned writer always uses the
			// highest version number possible for the records.
			writeVipArray(out, vips, Integer.MAX_VALUE);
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
			writeVipArray(out, vips, ver);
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
			// The unversioned reader decodes the array with no version; the versioned reader
			// passes ver through.
			vips = Vip.READER.readArray(in);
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
			vips = Vip.READER.readArray(in, ver);
			return true;
		}
		catch (Throwable e)
		{
		}
		// False means some fields may already have been overwritten before the failure.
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
			// Uses the same key, vips, as the JSON writer, so a written object can be read back by
			// this method.
			vips = in.readSaveableArray("vips", Vip.READER);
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
			out.put("vips", vips);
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
	 * Starts as null, so writing before any results are set emits a count of 0.
	 */
	private Vip[] vips; //查询得到的会员信息
	/**
	 * total, start and size are taken as given; nothing here checks them against the array length.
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

	public Vip[] getVips() {
		return vips;
	}

	public void setVips(Vip[] vips) {
		this.vips = vips;
	}
}
