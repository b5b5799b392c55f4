/*
 * A group of tables handled together, with an id, a display name, a main table name, the names of
 * all tables in the group, open ids, the orders attached, and a flag for network payment. It saves
 * and restores itself through the Saveable contract, both as a binary stream (with and without a
 * version number) and as a JsonObject. Every binary method uses the same field order, so reads and
 * writes must be changed together. Any failure while saving or loading is swallowed and reported
 * only through the return value.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class JoinTableInfo extends Saveable<JoinTableInfo>
{
    /**
     * Shared instance used as the factory and reader when lists of this type are loaded, as
     * ServerOrder.READER is used for the orders below.
     */
    public static final JoinTableInfo READER =new JoinTableInfo();

    private long id = 0;
    private String name = "";
    private String mianTableName = "";
    private String[] tableNames;
    private String[] openIds;
    private ArrayList<ServerOrder> orders = new ArrayList<>();
    /**
     * Held only in memory: no read or write method below includes this list, so its contents are
     * lost on every save and load round trip.
     */
    private ArrayList<ServerOrder> serverOrders = new ArrayList<>();
    /**
     * 是否有网络支付
     */
    private boolean haveNetPay;


    @Override
    public JoinTableInfo newObject()
    {
        return new JoinTableInfo();
    }

    @Override
    public JoinTableInfo[] newArray(int len)
    {
        return new JoinTableInfo[len];
    }

    /**
     * Field order is id, name, mianTableName, tableNames, openIds, orders, haveNetPay; the read
     * methods consume exactly this order, so inserting or moving a field misaligns everything
     * after it. Any throwable returns false, leaving whatever was already written in the output.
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

            Saveable.writeSaveableList(output,orders);

            output.writeBoolean(haveNetPay);
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * Same layout as the unversioned write; only the orders list receives the version, so each
     * ServerOrder decides its own version-dependent fields.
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

            Saveable.writeSaveableList(output,orders,version);

            output.writeBoolean(haveNetPay);
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * Mirror of write(DataOutput). Fields are assigned as they are read, so when an exception
     * stops the read part-way, the fields before the failure hold new values and the rest keep
     * their old ones, and false is returned.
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

            // Orders are read with ServerOrder.READER filling the existing orders list, rather
            // than a new list being assigned.
            ServerOrder.READER.readList(orders,input);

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

            // The version is handed on to each order, matching write(DataOutput, int).
            ServerOrder.READER.readList(orders,input,version);

            haveNetPay = input.readBoolean();
            return true;
        }
        catch(Throwable ex)
        {}

        return false;
    }

    /**
     * JSON keys match the names used by write(JsonObject), including mianTableName. Returns the
     * same object on success and null on any failure, with the fields read before the failure
     * already updated.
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

            object.readList("orders",orders,ServerOrder.READER);

            haveNetPay = object.readBoolean("haveNetPay");
            return object;
        }
        catch(Throwable ex)
        {}

        return null;
    }

    /**
     * Writes the same seven keys that read(JsonObject) expects; serverOrders is left out here too.
     * Returns null instead of the object if any put throws.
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
            object.put("orders",orders);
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
     * Returns the live list, so changes made by the caller are what the next write saves.
     */
    public ArrayList<ServerOrder> getOrders()
    {
        return orders;
    }

    public void setOrders(ArrayList<ServerOrder> orders)
    {
        this.orders = orders;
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
