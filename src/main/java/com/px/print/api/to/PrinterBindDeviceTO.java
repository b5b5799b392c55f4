/*
 * Describes one terminal that a printer is bound to: bind type, terminal id, display name and a
 * location tag. It is carried in JSON and binary form, with fields in the same order in each.
 * Sorting puts the entry whose bindName equals NAME_MASTER ahead of the others.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Objects;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrinterBindDeviceTO extends Saveable<PrinterBindDeviceTO> implements Comparable<PrinterBindDeviceTO> {
    private static final String TAG = PrinterBindDeviceTO.class.getSimpleName();

    public final static PrinterBindDeviceTO READER = new PrinterBindDeviceTO();
    /**
     * Display names for the two cashier roles; compareTo checks bindName only against NAME_MASTER.
     */
    public final static String NAME_MASTER = "主收银";
    public final static String NAME_SLAVE = "副收银";

    @Override
    public PrinterBindDeviceTO[] newArray(int size) {
        return new PrinterBindDeviceTO[size];
    }

    @Override
    public PrinterBindDeviceTO newObject() {
        return new PrinterBindDeviceTO();
    }

    /**
     * 绑定终端类型,1收银机，2捡料播报器,3服务模式
     */
    private int bindType;

    /**
     * 绑定终端id,bind_type = 1 ： 收银机id ； bind_type = 2 : poss_id
     */
    private String bindId;

    /**
     * 绑定终端名称,bind_type = 1，主收银、副收银
     */
    private String bindName;

    /**
     * 终端的分定位: 捡料播报器需要分定位自动获取
     */
    private String bindTag;

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        bindType = ctx.readInt("bindType");
        bindId = ctx.readUTF("bindId");
        bindName = ctx.readUTF("bindName");
        bindTag = ctx.readUTF("bindTag");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        bindType = in.readInt();
        bindId = in.readUTF();
        bindName = in.readUTF();
        bindTag = in.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(bindType);
        out.writeUTF(bindId);
        out.writeUTF(bindName);
        out.writeUTF(bindTag);
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("bindType", bindType);
        ctx.put("bindId", bindId);
        ctx.put("bindName", bindName);
        ctx.put("bindTag", bindTag);
    }

    public String getBindTag() {
        return bindTag;
    }

    public void setBindTag(String bindTag) {
        this.bindTag = bindTag;
    }

    @Override
    public int compareTo(PrinterBindDeviceTO po) {
        if (Objects.equals(bindName, NAME_MASTER)) {
            return -1;
        }
        if (Objects.equals(po.bindName, NAME_MASTER)) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
