/*
 * Holds a version string, size, crc, two timestamps, a description and an option bit set, and
 * compares them with a caller's current version, size and crc. compareVersion orders dotted
 * version strings part by part. checkLatest builds on it and also matches size and crc when the
 * versions are equal. Serialization covers plain binary, versioned binary and JSON. The versioned
 * form drops the option word when ver is 1, and VERSION is 2. The static helpers test single bits
 * of a raw int, while the instance ones test the held option.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

public class VersionUpdateInfo extends Saveable<VersionUpdateInfo>
{
	public static final int VERSION = 2;
	public static final VersionUpdateInfo READER = new VersionUpdateInfo();

	/**
	 * Each option takes its own bit (1, 2, 4, 8, 16), so options can be combined with | and tested
	 * independently with &.
	 */
	public static final int OPTION_AUTO_UPDATE = 1 << 0;
	public static final int OPTION_FORCE_UPDATE = 1 << 1;
	public static final int OPTION_AUTO_UPDATE_IMM = 1 << 2;
	public static final int OPTION_SILENT_UPDATE = 1 << 3;
	public static final int OPTION_VERSION_SYNC_UPDATE = 1 << 4;


	@Override
	public VersionUpdateInfo newObject() {
		return new VersionUpdateInfo();
	}

	@Override
	public VersionUpdateInfo[] newArray(int size) {
		return new VersionUpdateInfo[size];
	}


	public boolean isAutoUpdate() {
		return (option & OPTION_AUTO_UPDATE) > 0;
	}

	public boolean isForceUpdate() {
		return (option & OPTION_FORCE_UPDATE) > 0;
	}

	/**
	 * Returns true when the current version is newer, or when it is the same version with equal
	 * size and crc. For example, current "1.3" against held "1.2" gives 1 and returns true, while
	 * "1.2" against "1.2" is true only if both size and crc match.
	 */
	public boolean checkLatest(final String currVer, final int currSize, final int currCrc) {
		int vret = compareVersion(currVer, this.version);
		return vret > 0 || (vret == 0 && currSize == this.size && currCrc == this.crc);
	}

	/**
	 * Splits both strings on dots and compares the parts numerically from the left, treating
	 * missing parts as 0. So "1.2" equals "1.2.0", and "1.10" beats "1.9" because 10 - 9 = 1. The
	 * result is the difference of the first unequal parts, not just -1, 0 or 1. Any exception
	 * inside the loop returns -1.
	 */
	public static int compareVersion(final String left, final String right) {
		final String leftAry[] = left.split("\\.");
		final String rightAry[] = right.split("\\.");
		try
		{
			final int cnt = Math.max(leftAry.length, rightAry.length);
			for(int i = 0; i < cnt; ++i) {
				final int v0 = i < leftAry.length ? NumTool.atoi(leftAry[i]) : 0;
				final int v1 = i < rightAry.length ? NumTool.atoi(rightAry[i]) : 0;
				final int ret = v0 - v1;
				if(ret != 0) {
					return ret;
				}
			}
			return 0;
		}
		catch (Throwable t) {
			return -1;
		}
	}


	@Override
	public boolean write(final DataOutput dst)
	{
		try
		{
			dst.writeUTF(version);
			dst.writeInt(size);
			dst.writeInt(crc);
			dst.writeLong(time);
			dst.writeUTF(desc);
			dst.writeLong(updateTime);
			dst.writeInt(option);
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean write(final DataOutput dst, final int ver)
	{
		try
		{
			dst.writeUTF(version);
			dst.writeInt(size);
			dst.writeInt(crc);
			dst.writeLong(time);
			dst.writeUTF(desc);
			dst.writeLong(updateTime);
			// Versions above 1 carry the option word, and a version-1 stream ends after
			// updateTime. read(src, ver) must be given the same ver to stay aligned.
			if(ver > 1) {
				dst.writeInt(option);
			}
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(final DataInput src)
	{
		try
		{
			version = src.readUTF();
			size = src.readInt();
			crc = src.readInt();
			time = src.readLong();
			desc = src.readUTF();
			updateTime = src.readLong();
			option = src.readInt();
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(final DataInput src, final int ver)
	{
		try
		{
			version = src.readUTF();
			size = src.readInt();
			crc = src.readInt();
			time = src.readLong();
			desc = src.readUTF();
			updateTime = src.readLong();
			// When ver is 1, option is not read and keeps whatever value it already had.
			if(ver > 1) {
				option = src.readInt();
			}
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}


	@Override
	public JsonObject read(final JsonObject jo)
	{
		try
		{
			version = jo.readUTF("version");
			size = jo.readInt("size");
			crc = jo.readInt("crc");
			time = jo.readLong("time");
			desc = jo.readUTF("desc");
			updateTime = jo.readLong("updateTime");
			option = jo.readInt("option");
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Override
	public JsonObject write(final JsonObject jo)
	{
		try
		{
			jo.put("version", version);
			jo.put("size", size);
			jo.put("crc", crc);
			jo.put("time", time);
			jo.put("desc", desc);
			jo.put("updateTime", updateTime);
			jo.put("option", option);
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}


	private String version;
	private int size;
	private int crc;
	private long time;
	private String desc;
	private long updateTime;
	private int option;

	public VersionUpdateInfo() {
		version = "";
		size = 0;
		crc = 0;
		time = 0;
		desc = "";
		updateTime = 0;
		option = 0;
	}

	/**
	 * time is not assigned here and stays 0.
	 */
	public VersionUpdateInfo(final String version, final int size, final int crc, final long updateTime, final String desc, final int option) {
		this.version = version;
		this.size = size;
		this.crc = crc;
		this.updateTime = updateTime;
		this.desc = desc;
		this.option = option;
	}


	public String getVersion() {
		return version;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public int getSize() {
		return size;
	}

	public void setSize(final int size) {
		this.size = size;
	}

	public int getCrc() {
		return crc;
	}

	public void setCrc(final int crc) {
		this.crc = crc;
	}

	public long getTime() {
		return time;
	}

	public void setTime(final long time) {
		this.time = time;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(final String desc) {
		this.desc = desc;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(final long updateTime) {
		this.updateTime = updateTime;
	}

	public int getOption() {
		return option;
	}

	public void setOption(final int option) {
		this.option = option;
	}


	public static boolean isAutoUpdate(final int option) {
		return (option & OPTION_AUTO_UPDATE) > 0;
	}

	public static boolean isAutoUpdateImm(final int option) {
		return (option & OPTION_AUTO_UPDATE_IMM) > 0;
	}

	public static boolean isForceUpdate(final int option) {
		return (option & OPTION_FORCE_UPDATE) > 0;
	}

	public static boolean isSilentUpdate(final int option) {
		return (option & OPTION_SILENT_UPDATE) > 0;
	}

	public static boolean isVersionSyncUpdate(final int option) {
		return (option & OPTION_VERSION_SYNC_UPDATE) > 0;
	}

}
