/*
 * A Saveable that holds a string array, args, and writes and reads it with IOTool. Any Throwable
 * is logged and turned into a false result. READER is a shared instance; newObject and newArray
 * create fresh objects and arrays.
 */
package com.px.query;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

public class Query extends Saveable<Query> {
    private static final String TAG = "Query";
    public static final Query READER = new Query();
    private String[] args;

    @Override
    public Query newObject() {
        return new Query();
    }

    @Override
    public Query[] newArray(int length) {
        return new Query[length];
    }

    /**
     * Returns false instead of throwing if IOTool fails, so the caller must check the result.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            IOTool.writeStringArray(output, args);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * args is set only if the whole array is read; on failure it keeps its earlier value.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            args = IOTool.readStringArray(input);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    public String[] getArgs() {
        return args;
    }

    public void setArgs(String[] args) {
        this.args = args;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Query{");
        sb.append("args=").append(StringTool.stringArrayToString(args));
        sb.append('}');
        return sb.toString();
    }
}
