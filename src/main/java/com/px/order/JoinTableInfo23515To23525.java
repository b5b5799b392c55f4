/*
 * Same group-of-tables record as JoinTableInfo, with identical fields, JSON keys and binary field
 * order, except that its orders are ServerOrder23515To23525 elements, each read and written by
 * that class. It lets data in that order layout be loaded and saved through the same Saveable
 * contract: binary with or without a version, and JsonObject. Every serialization method walks the
 * fields in one fixed order, and each one swallows failures and reports them only through its
 * return value.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class JoinTableInfo23515To23525 extends Saveable<JoinTableInfo23515To23525>
{
    /**
     * Shared instance acting as the factory and reader when lists of this type are loaded.
     */
    public static final JoinTableInfo23515To23525 READER =new JoinTableInfo23515To23525();

    private long id = 0;
    private String name = "";
    private String mianTableName = "";
    private String[] tableNames;
    private String[] openIds;
    /**
     * Element type decides how each order's bytes are parsed; it is read through
     * ServerOrder23515To23525.READER rather than ServerOrder.READER.
     */
    private ArrayList<ServerOrder23515To23525> orders23515To23525 = new ArrayList<>();
    /**
     * Typed as plain ServerOrder, unlike the serialized list above, and included in none of the
     * read or write methods, so it lives only in memory.
     */
    private ArrayList<ServerOrder> serverOrders = new ArrayList<>();
    /**
     * 是否有网络支付
     */
    private boolean haveNetPay;


    @Override
    public JoinTableInfo23515To23525 newObject()
    {
        return new JoinTableInfo23515To23525();
    }

    @Override
    public JoinTableInfo23515To23525[] newArray(int len)
    {
        return new JoinTableInfo23515To23525[len];
    }

    /**
     * Order on the wire is id, name, mianTableName, tableNames, openIds, the orders list, then
     * haveNetPay; both read methods depend on this exact sequence. Any throwable yields false.
     */
    @Override
    public boolean write(DataOutput output)
    {
        try{
            output.writeLong(id);
            output.writeUTF(name);
            output.writeUTF(mianTableName);

            IOTool.writeStringArray(output,tableNames);
            IOTool.writeStringArray(output,openIds);

            Saveable.writeSaveableList(output, orders23515To23525);

            output.writeBoolean(haveNetPay);
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * Differs from the unversioned write only in passing the version down to each order element.
     */
    @Override
    public boolean write(DataOutput output, int version)
    {
        try{
            output.writeLong(id);
            output.writeUTF(name);
            output.writeUTF(mianTableName);

            IOTool.writeStringArray(output,tableNames);
            IOTool.writeStringArray(output,openIds);

            Saveable.writeSaveableList(output, orders23515To23525,version);

            output.writeBoolean(haveNetPay);
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * Mirror of write(DataOutput). On failure false is returned, and the fields read before the
     * exception keep their new values while later ones keep their old ones.
     */
    @Override
    public boolean read(DataInput input)
    {
        try{
            id = input.readLong();
            name = input.readUTF();
            mianTableName = input.readUTF();

            tableNames = IOTool.readStringArray(input);
            openIds = IOTool.readStringArray(input);

            // Orders are decoded with ServerOrder23515To23525.READER into the existing list;
            // changing this reader changes how every order's bytes are interpreted.
            ServerOrder23515To23525.READER.readList(orders23515To23525,input);

            haveNetPay = input.readBoolean();
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    @Override
    public boolean read(DataInput input, int version)
    {
        try{
            id = input.readLong();
            name = input.readUTF();
            mianTableName = input.readUTF();

            tableNames = IOTool.readStringArray(input);
            openIds = IOTool.readStringArray(input);

            // The version is handed on to each order element so its own version checks apply.
            ServerOrder23515To23525.READER.readList(orders23515To23525,input,version);

            haveNetPay = input.readBoolean();
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * Uses the key "orders" for the ServerOrder23515To23525 list, the same key JoinTableInfo uses
     * for its ServerOrder list. Returns the object on success and null on failure, with the
     * earlier fields already assigned.
     */
    @Override
    public JsonObject read(JsonObject object)
    {
        try
        {
            id = object.readLong("id");
            name = object.readUTF("name");
            mianTableName = object.readUTF("mianTableName");

            tableNames = object.readStringArray("tableNames");
            openIds = object.readStringArray("openIds");

            object.readList("orders", orders23515To23525,ServerOrder23515To23525.READER);

            haveNetPay = object.readBoolean("haveNetPay");
            return object;
        }
        catch(Throwable ex)
        {}

        return null;
    }

    /**
     * Writes the seven keys read(JsonObject) expects; serverOrders is not included. Returns null
     * if any put throws.
     */
    @Override
    public JsonObject write(JsonObject object)
    {
        try
        {
            object.put("id",id);
            object.put("name",name);
            object.put("mianTableName",mianTableName);
            object.put("tableNames",tableNames);
            object.put("openIds",openIds);
            object.put("orders", orders23515To23525);
            object.put("haveNetPay",haveNetPay);
            return object;
        }
        catch(Throwable ex)
        {}

        return null;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMianTableName()
    {
        return mianTableName;
    }

    public void setMianTableName(String mianTableName)
    {
        this.mianTableName = mianTableName;
    }

    public String[] getTableNames()
    {
        return tableNames;
    }

    public void setTableNames(String[] tableNames)
    {
        this.tableNames = tableNames;
    }

    public String[] getOpenIds()
    {
        return openIds;
    }

    public void setOpenIds(String[] openIds)
    {
        this.openIds = openIds;
    }

    /**
     * Returns the serialized ServerOrder23515To23525 list itself, not a copy, so caller edits are
     * saved by the next write.
     */
    public ArrayList<ServerOrder23515To23525> getOrders()
    {
        return orders23515To23525;
    }

    public void setOrders(ArrayList<ServerOrder23515To23525> orders23515To23525)
    {
        this.orders23515To23525 = orders23515To23525;
    }

    public ArrayList<ServerOrder> getServerOrders()
    {
        return serverOrders;
    }

    public void setServerOrders(ArrayList<ServerOrder> serverOrders)
    {
        this.serverOrders = serverOrders;
    }

    public boolean isHaveNetPay()
    {
        return haveNetPay;
    }

    public void setHaveNetPay(boolean haveNetPay)
    {
        this.haveNetPay = haveNetPay;
    }
}
