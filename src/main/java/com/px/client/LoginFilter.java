/*
 * Holds a named list of ids with a type and option integer and persists them through Saveable's
 * write/read pair. write emits name, memo, ids, type and option, and read consumes them in that
 * exact order. Any new field must go into both methods at the same position. READER is a static
 * blank instance, and newObject and newArray build fresh instances and arrays.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class LoginFilter extends Saveable<LoginFilter> {
    public static final LoginFilter READER = new LoginFilter();
    private String name = "";
    private String memo = "";
    /**
     * Has no initializer, so it stays null until setIds or read assigns it.
     */
    private String[] ids;
    private int type = 0;
    private int option = 0;

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(name);
            out.writeUTF(memo);
            IOTool.writeStringArray(out, ids);
            out.writeInt(type);
            out.writeInt(option);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        // Fields are assigned in turn, so an exception partway leaves the earlier ones
        // overwritten. Any Throwable is caught and reported as false.
        try {
            name = in.readUTF();
            memo = in.readUTF();
            ids = IOTool.readStringArray(in);
            type = in.readInt();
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

    public String[] getIds() {
        return ids;
    }

    public int getType() {
        return type;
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

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public LoginFilter newObject() {
        return new LoginFilter();
    }

    @Override
    public LoginFilter[] newArray(int size) {
        return new LoginFilter[size];
    }
}
