package cn.quavedex.posmini.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.px.client.ClientTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLIENT_TABLE": a dining table as last seen, keyed by its id. The deposit and the
 * reservations are not stored.
 */
public class ClientTableDao extends AbstractDao<ClientTable, String> {

    public static final String TABLENAME = "CLIENT_TABLE";

    /**
     * Properties of entity ClientTable: ordinals follow the column order of createTable and the
     * cursor offsets of readEntity.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based; bindValues binds each column at ordinal + 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AreaId = new Property(1, String.class, "areaId", false, "AREA_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Waiter = new Property(4, String.class, "waiter", false, "WAITER");
        /**
         * Primitive columns are NOT NULL and always bound, so a missing value is stored as 0,
         * never as null.
         */
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property Num = new Property(6, int.class, "num", false, "NUM");
        public final static Property UseNum = new Property(7, int.class, "useNum", false, "USE_NUM");
        public final static Property StartTime = new Property(8, long.class, "startTime", false, "START_TIME");
        public final static Property Money = new Property(9, float.class, "money", false, "MONEY");
        public final static Property TimeOutSize = new Property(10, int.class, "timeOutSize", false, "TIME_OUT_SIZE");
        public final static Property FirstStartTime = new Property(11, long.class, "firstStartTime", false, "FIRST_START_TIME");
        public final static Property OpenType = new Property(12, int.class, "openType", false, "OPEN_TYPE");
        /**
         * Stored as INTEGER 1 or 0.
         */
        public final static Property Selected = new Property(13, boolean.class, "selected", false, "SELECTED");
    }

    public ClientTableDao(DaoConfig config) {
        super(config);
    }

    public ClientTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running it on a database that already has the table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT_TABLE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // // 0: id
                "\"AREA_ID\" TEXT ," + // // 1: areaId
                "\"NAME\" TEXT ," + // // 2: name
                "\"DISPLAY_NAME\" TEXT ," + // // 3: displayName
                "\"WAITER\" TEXT ," + // // 4: waiter
                "\"STATE\" INTEGER NOT NULL ," + // // 5: state
                "\"NUM\" INTEGER NOT NULL ," + // // 6: num
                "\"USE_NUM\" INTEGER NOT NULL ," + // // 7: useNum
                "\"START_TIME\" INTEGER NOT NULL ," + // // 8: startTime
                "\"MONEY\" REAL NOT NULL ," + // // 9: money
                "\"TIME_OUT_SIZE\" INTEGER NOT NULL ," + // // 10: timeOutSize
                "\"FIRST_START_TIME\" INTEGER NOT NULL ," + // // 11: firstStartTime
                "\"OPEN_TYPE\" INTEGER NOT NULL ," + // // 12: openType
                "\"SELECTED\" INTEGER NOT NULL );"); // 13: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClientTable entity) {
        // Needed because null strings are left unbound: after clearing, they go in as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        // ID is NOT NULL, so inserting an entity without an id fails.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(2, areaId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
        String waiter = entity.getWaiter();
        if (waiter != null) {
            stmt.bindString(5, waiter);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getNum());
        stmt.bindLong(8, entity.getUseNum());
        stmt.bindLong(9, entity.getStartTime());
        // The float is widened to double here and narrowed again by getFloat when read.
        stmt.bindDouble(10, entity.getMoney());
        stmt.bindLong(11, entity.getTimeOutSize());
        stmt.bindLong(12, entity.getFirstStartTime());
        stmt.bindLong(13, entity.getOpenType());
        stmt.bindLong(14, entity.isSelected() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClientTable entity) {
        // Goes through the same binding as the greenDAO statement, so the two paths cannot drift.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public ClientTable readEntity(Cursor cursor, int offset) {
        ClientTable entity = new ClientTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClientTable entity, int offset) {
        // offset is where this entity's columns start in the cursor; each is read at offset +
        // ordinal.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWaiter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL columns are read without a null check.
        entity.setState(cursor.getInt(offset + 5));
        entity.setNum(cursor.getInt(offset + 6));
        entity.setUseNum(cursor.getInt(offset + 7));
        entity.setStartTime(cursor.getLong(offset + 8));
        entity.setMoney(cursor.getFloat(offset + 9));
        entity.setTimeOutSize(cursor.getInt(offset + 10));
        entity.setFirstStartTime(cursor.getLong(offset + 11));
        entity.setOpenType(cursor.getInt(offset + 12));
        // Any non-zero value reads as true.
        entity.setSelected(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(ClientTable entity, long rowId) {
        // The key is the text id the caller set; the SQLite row id is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(ClientTable entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ClientTable entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
