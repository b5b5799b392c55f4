/*
 * Holds a named IP list with an option bit mask and decides whether an address passes the filter.
 * It persists through the Saveable write/read pair, which must keep the same field order. READER
 * is a static blank instance whose newObject and newArray build fresh objects.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class IpFilter extends Saveable<IpFilter> {
    public static final IpFilter READER = new IpFilter();
    /**
     * Bit flags in option that can combine; option 3 means pattern lookup with the result
     * inverted.
     */
    public static final int OPTION_OPPOSE = 1;
    public static final int OPTION_MATCH = 2;
    public static final int VERSION = 1;
    private String name = "";
    private String memo = "";
    /**
     * Has no initializer, so it stays null until setIps or read assigns it.
     */
    private String[] ips;
    private int option = 0;

    @Override
    public IpFilter newObject() {
        return new IpFilter();
    }

    @Override
    public IpFilter[] newArray(int size) {
        return new IpFilter[size];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(name);
            out.writeUTF(memo);
            IOTool.writeStringArray(out, ips);
            out.writeInt(option);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            name = in.readUTF();
            memo = in.readUTF();
            ips = IOTool.readStringArray(in);
            option = in.readInt();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String[] getIps() {
        return ips;
    }

    public int getOption() {
        return option;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setIps(String[] ips) {
        this.ips = ips;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public boolean isOppose() {
        return (option & OPTION_OPPOSE) > 0;
    }

    public boolean isMatch() {
        return (option & OPTION_MATCH) > 0;
    }

    /**
     * With the OPTION_MATCH bit, lookup uses ArrayTool.findMatch, otherwise findObj. A
     * non-negative index counts as found. OPPOSE inverts the result: with option 1 and the ip in
     * the list, the result is false.
     */
    public boolean checkIp(String ip) {
        boolean isMatch = isMatch();
        boolean has = isMatch ? ArrayTool.findMatch(getIps(), ip) >= 0 : ArrayTool.findObj(getIps(), ip) >= 0;
        if (isOppose()) {
            return !has;
        }
        return has;
    }

    /**
     * Each entry is followed by a newline, including the last: {"a","b"} gives "a\nb\n". A null or
     * empty list gives "".
     */
    public String getIpStr() {
        if (ips == null || ips.length < 1) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < ips.length; i++) {
            buf.append(ips[i]);
            buf.append('\n');
        }
        return buf.toString();
    }
}
