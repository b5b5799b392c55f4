/*
 * Settings for the monitoring helper: an on/off flag, a status text and the path of the helper's
 * executable, saved as a versioned binary record. The unversioned write and read pass VERSION to
 * the versioned methods. Version 1 is the only layout, and any other number goes to the default
 * branch, which calls the unversioned method and so again uses the version 1 layout. Failures
 * return false instead of throwing.
 */
package com.px.cxt;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * 监控助手参数类
 */
public class CxtSet extends Saveable<CxtSet> {
    private boolean enable = false;//是否启用
    /**
     * Starts null, as exePath does; only enable has a default.
     */
    private String stateinfo;//状态信息

    private String exePath;//监控助手exe存放的路径


    /**
     * Layout number used by the unversioned write and read. If it changes, both switches need a
     * matching case, because their default branches call back through this constant.
     */
    public final static int VERSION = 1;

    @Override
    public boolean write(DataOutput output, int ver) {
        switch (ver) {
            case 1:
                try {
                    output.writeBoolean(enable);
                    output.writeUTF(stateinfo);
                    output.writeUTF(getExePath());
                    return true;
                } catch (Throwable e) {
                }
                return false;
            default:
                // Example: write(output, 7) calls write(output), which calls write(output, 1), so
                // the version 1 layout is written.
                return write(output);
        }
    }

    @Override
    public boolean write(DataOutput output) {
        return write(output, VERSION);
    }

    @Override
    public boolean read(DataInput input, int ver) {
        switch (ver) {
            // Reads in the same order write case 1 writes: the flag, the status text, then the
            // path.
            case 1:
                try {
                    enable = input.readBoolean();
                    stateinfo = input.readUTF();
                    setExePath(input.readUTF());
                    return true;
                } catch (Throwable e) {
                }
                return false;
            default:
                return read(input);
        }
    }

    @Override
    public boolean read(DataInput input) {
        return read(input, VERSION);
    }

    @Override
    public CxtSet newObject() {
        return new CxtSet();
    }

    @Override
    public CxtSet[] newArray(int size) {
        return new CxtSet[size];
    }

    public final static CxtSet READER = new CxtSet();

    @Override
    public String toString() {
        return "CxtSet{" +
                "enable=" + enable +
                ", stateinfo=" + stateinfo +
                ", exePath=" + getExePath() +
                '}';
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }


    public String getStateinfo() {
        return stateinfo;
    }

    public void setStateinfo(String stateinfo) {
        this.stateinfo = stateinfo;
    }

    public String getExePath() {
        return exePath;
    }

    public void setExePath(String exePath) {
        this.exePath = exePath;
    }
}
