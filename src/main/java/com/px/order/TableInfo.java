/*
 * Describes a table with ids, names, two int counters, an optional Commission and a service-charge
 * id, and saves it in binary and JSON. The unversioned binary form always includes every field.
 * The versioned form adds the commission only above version 18 and the service-charge id only
 * above version 70, so reads and writes must use the same version. The commission is nested
 * through writeSaveable and Commission.READER.readCheckObject.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.Commission;

public class TableInfo extends Saveable<TableInfo> {
    /**
     * Shared instance for newObject and newArray, and the usual entry point for reading.
     */
    public static final TableInfo READER = new TableInfo();
    private String id = "";
    private String name = "";
    private String areaName = "";
    private String displayName = "";
    private int number = 0;
    private int real = 0;
    /**
     * Nested object, written and read as a separate Saveable.
     */
    private Commission commission;
    /**
     * Defaults to 0, which is also what a versioned read at version 70 or lower leaves on a new
     * object.
     */
    private long serviceChargeId = 0;

    @Override
    public TableInfo newObject() {
        return new TableInfo();
    }

    @Override
    public TableInfo[] newArray(int size) {
        return new TableInfo[size];
    }

    /**
     * Unversioned layout: four strings, two ints, the commission, then the service-charge id.
     * read(DataInput) takes them back in that order.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(areaName);
            output.writeUTF(displayName);
            output.writeInt(number);
            output.writeInt(real);
            writeSaveable(output, commission);
            output.writeLong(serviceChargeId);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(areaName);
            output.writeUTF(displayName);
            output.writeInt(number);
            output.writeInt(real);
            // These version gates must match read(DataInput, int): version 50 writes the
            // commission but not serviceChargeId, and version 10 writes neither.
            if (version > 18) {
                writeSaveable(output, commission, version);
            }

            if (version > 70) {
                output.writeLong(serviceChargeId);
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            areaName = input.readUTF();
            displayName = input.readUTF();
            number = input.readInt();
            real = input.readInt();
            // readCheckObject pairs with the writeSaveable call in write(DataOutput).
            commission = Commission.READER.readCheckObject(input);
            serviceChargeId = input.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            areaName = input.readUTF();
            displayName = input.readUTF();
            number = input.readInt();
            real = input.readInt();
            // Fields skipped for older versions keep their current values instead of being reset.
            if (version > 18) {
                commission = Commission.READER.readCheckObject(input, version);
            }

            if (version > 70) {
                serviceChargeId = input.readLong();
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Writes every field, with commission handed to json.put as the nested object; any failure
     * returns null.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("areaName", areaName);
            json.put("displayName", displayName);
            json.put("number", number);
            json.put("real", real);
            json.put("commission", commission);
            json.put("serviceChargeId", serviceChargeId);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission commission) {
        this.commission = commission;
    }

    public long getServiceChargeId() {
        return serviceChargeId;
    }

    public void setServiceChargeId(long serviceChargeId) {
        this.serviceChargeId = serviceChargeId;
    }
}
