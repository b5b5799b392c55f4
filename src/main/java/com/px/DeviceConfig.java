/*
 * Holds one device's type, numeric id and support flag, and converts them to and from a binary
 * stream and a JSON object. The binary writers and readers use one field order (deviceType int, id
 * long, support int), so a record from either write overload can be read by either read overload;
 * the version argument is ignored. Every conversion catches its own exceptions, logs them and
 * reports failure through its return value.
 */
package com.px;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class DeviceConfig extends Saveable<DeviceConfig> {
	private static final String TAG = "DeviceConfig";
	/**
	 * Single shared, mutable instance whose fields start at zero, so a setter call on it is seen
	 * by every user of READER.
	 */
	public final static DeviceConfig READER = new DeviceConfig();
	private int deviceType;
	private long id;
	/**
	 * Meant to hold SUPPORT or DIS_SUPPORT, but setSupport accepts any int and read copies
	 * whatever value the source holds.
	 */
	private int support;
	public static final int IC_READ_TYPE = 7;

	public static final int DIS_SUPPORT = 0;
	public static final int SUPPORT = 1;

	
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setId(long id) {
		this.id = id;
	}
	public void setSupport(int support) {
		this.support = support;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public long getId() {
		return id;
	}
	public int getSupport() {
		return support;
	}


	@Override
	public boolean write(DataOutput out) {
        try {
            out.writeInt(this.deviceType);
            out.writeLong(this.id);
            out.writeInt(this.support);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
	}
	
	@Override
	public boolean write(DataOutput out, int ver) {
        try {
            out.writeInt(this.deviceType);
            out.writeLong(this.id);
            out.writeInt(this.support);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
	}

	@Override
	public boolean read(DataInput input) {
        // Fields are assigned as they are read, so a failure midway leaves this object with some
        // new and some old values.
        try {
            this.deviceType = input.readInt();
            this.id = input.readLong();
            this.support = input.readInt();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
	}
	
	@Override
	public boolean read(DataInput input, int ver) {
        try {
            this.deviceType = input.readInt();
            this.id = input.readLong();
            this.support = input.readInt();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
	}

    @Override
    public JsonObject write(JsonObject jo) {
	    // Returns the object it was given, or null on failure, so callers must null-check before
	    // chaining.
	    try {
            jo.put("deviceType", this.deviceType);
            jo.put("id", this.id);
        	jo.put("support", this.support);
            return jo;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public JsonObject read(JsonObject jo) {
	    try {
            this.deviceType = jo.readInt("deviceType");
            this.id = jo.readLong("id");
        	this.support = jo.readInt("support");
            return jo;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public DeviceConfig newObject() {
        return new DeviceConfig();
    }

    @Override
    public DeviceConfig[] newArray(int size) {
        return new DeviceConfig[size];
    }

}
