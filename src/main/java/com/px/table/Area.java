/*
 * Models an area that owns an ordered list of Table objects, and converts it to and from a binary
 * stream and a JSON object. Each read method consumes fields in exactly the order its matching
 * write method produces them, with the table list nested in the middle. The lookup, delete and
 * modify helpers scan the list in order and act on the first match.
 */
package com.px.table;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Area extends Saveable<Area> {
    private static final String TAG = "Area";
    /**
     * Shared instance whose newObject and newArray let generic reading code build Area objects, in
     * the same way Table.READER is used here to read the tables.
     */
    public static final Area READER = new Area();
    private String id;
    private String name;
    private String floor;
    private String memo;
    private int useState;
    /**
     * Final and never replaced: setTables and read refill this same list, so a reference obtained
     * from getTables stays live.
     */
    private final ArrayList<Table> tables;
    private long upTime;
    private long uuid;

    public Area() {
        id = "";
        name = "";
        floor = "";
        memo = "";
        useState = 0;
        tables = new ArrayList<>();
        upTime = 0;
        uuid = 0;
    }

    public Area(String id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    @Override
    public Area newObject() {
        return new Area();
    }

    @Override
    public Area[] newArray(int size) {
        return new Area[size];
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(floor);
            output.writeUTF(memo);
            output.writeInt(useState);
            writeSaveableList(output, tables, version);
            output.writeLong(upTime);
            // The uuid exists in the stream only above version 48, and read tests the same
            // condition, so both sides must agree on the version or later fields fall out of step.
            if (version > 48) {
                output.writeLong(uuid);
            }
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            floor = input.readUTF();
            memo = input.readUTF();
            useState = input.readInt();
            // A null array keeps the current tables; otherwise the list is emptied first, so
            // reading replaces the tables rather than appending to them.
            Table[] tableArray = Table.READER.readArray(input, version);
            if (tableArray != null) {
                tables.clear();
                tables.addAll(Arrays.asList(tableArray));
            }
            upTime = input.readLong();
            // At version 48 or lower the uuid keeps its previous value, which is zero for a fresh
            // object.
            if (version > 48) {
                uuid = input.readLong();
            }
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(floor);
            output.writeUTF(memo);
            output.writeInt(useState);
            writeSaveableList(output, tables);
            output.writeLong(upTime);
            output.writeLong(uuid);
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    /**
     * Mirrors write(DataOutput); a stream from the versioned writer at version 48 or lower lacks
     * the uuid.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            floor = input.readUTF();
            memo = input.readUTF();
            useState = input.readInt();
            Table[] tableArray = Table.READER.readArray(input);
            if (tableArray != null) {
                tables.clear();
                tables.addAll(Arrays.asList(tableArray));
            }
            upTime = input.readLong();
            uuid = input.readLong();
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFloor() {
        return floor;
    }

    public String getMemo() {
        return memo;
    }

    public int getUseState() {
        return useState;
    }

    /**
     * Returns the internal list, not a copy, so callers' changes alter this area directly.
     */
    public List<Table> getTables() {
        return tables;
    }

    public int size() {
        return tables.size();
    }

    public long getUpTime() {
        return upTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public void setTables(List<Table> tables) {
        this.tables.clear();
        this.tables.addAll(tables);
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    /**
     * Only 0 gives the normal label; any other value gives the disabled label.
     */
    public String getUseStateString() {
        return 0 == useState ? "正常" : "停用";
    }

    public void add(Table table) {
        tables.add(table);
    }

    public Table findByName(String name) {
        final int N = tables.size();
        for (int i = 0; i < N; ++i) {
            if (tables.get(i).getName().equals(name)) {
                return tables.get(i);
            }
        }
        return null;
    }

    /**
     * Matches against each table's sort id and returns the first match, or null when nothing
     * matches.
     */
    public Table findById(String id) {
        final int N = tables.size();
        for (int i = 0; i < N; ++i) {
            if (tables.get(i).getSortId().equals(id)) {
                return tables.get(i);
            }
        }
        return null;
    }

    /**
     * Removes only the first table with a matching sort id and returns at once, so indexes never
     * shift mid-loop; 0 means removed and 1 means not found. With sort ids A, B, B, del("B")
     * removes index 1 and keeps the later B.
     */
    public int del(String id) {
        final int N = tables.size();
        for (int i = 0; i < N; ++i) {
            if (tables.get(i).getSortId().equals(id)) {
                tables.remove(i);
                return 0;
            }
        }
        return 1;
    }

    /**
     * Compares by reference, so an equal but distinct Table is not removed; the 0/1 result matches
     * del(String).
     */
    public int del(Table table) {
        final int N = tables.size();
        for (int i = 0; i < N; ++i) {
            if (tables.get(i) == table) {
                tables.remove(i);
                return 0;
            }
        }
        return 1;
    }

    /**
     * Finds the table by its current sort id oldId, then overwrites its fields including the sort
     * id, so later lookups must use sortId; returns 0 on success and 1 if no table has oldId.
     */
    public int modify(String oldId,
                      String sortId,
                      String name,
                      int number,
                      int type,
                      String assign,
                      String memo,
                      int useState,
                      String displayName) {
        Table table = findById(oldId);
        if (null != table) {
            table.setName(name);
            table.setSortId(sortId);
            table.setNumber(number);
            table.setDisplayName(displayName);
            table.setType(type);
            table.setWaiter(assign);
            table.setMemo(memo);
            table.setUseState(useState);
            return 0;
        }
        return 1;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the filled object, or logs and returns null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("floor", floor);
            json.put("memo", memo);
            json.put("useState", useState);
            json.put("tables", tables);
            json.put("upTime", upTime);
            json.put("uuid", uuid);
            return json;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return null;
    }
}
