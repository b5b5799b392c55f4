/*
 * Maps ShoutMessage objects to rows of the SHOUT_MESSAGE table and back. The Properties ordinals
 * fix each column's position. Inserts and updates bind at ordinal plus one, and reads use ordinal
 * plus the cursor offset. messageId is the primary key "_id", and after an insert it is
 * overwritten with the row id SQLite returns. Text fields may be NULL; every primitive field is
 * stored NOT NULL.
 */
package cn.quavedex.posmini.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.px.shout.ShoutMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHOUT_MESSAGE".
*/
public class ShoutMessageDao extends AbstractDao<ShoutMessage, Long> {

    public static final String TABLENAME = "SHOUT_MESSAGE";

    /**
     * Properties of entity ShoutMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 must match the column order in createTable and the indexes used in
         * bindValues and readEntity; only MessageId is marked as the primary key.
         */
        public final static Property MessageId = new Property(0, long.class, "messageId", true, "_id");
        public final static Property TableName = new Property(1, String.class, "tableName", false, "TABLE_NAME");
        public final static Property TableDisplayName = new Property(2, String.class, "tableDisplayName", false, "TABLE_DISPLAY_NAME");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsClean = new Property(5, boolean.class, "isClean", false, "IS_CLEAN");
        public final static Property Count = new Property(6, int.class, "count", false, "COUNT");
        public final static Property OpId = new Property(7, String.class, "opId", false, "OP_ID");
        public final static Property OpName = new Property(8, String.class, "opName", false, "OP_NAME");
        public final static Property OpTime = new Property(9, long.class, "opTime", false, "OP_TIME");
        public final static Property LastTime = new Property(10, long.class, "lastTime", false, "LAST_TIME");
    }


    public ShoutMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ShoutMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the order the bind and read methods rely on; reordering one without
        // the others misplaces values.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOUT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: messageId
                "\"TABLE_NAME\" TEXT," + // 1: tableName
                "\"TABLE_DISPLAY_NAME\" TEXT," + // 2: tableDisplayName
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"IS_CLEAN\" INTEGER NOT NULL ," + // 5: isClean
                "\"COUNT\" INTEGER NOT NULL ," + // 6: count
                "\"OP_ID\" TEXT," + // 7: opId
                "\"OP_NAME\" TEXT," + // 8: opName
                "\"OP_TIME\" INTEGER NOT NULL ," + // 9: opTime
                "\"LAST_TIME\" INTEGER NOT NULL );"); // 10: lastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOUT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoutMessage entity) {
        // Bindings are cleared first because the statement is reused; without this, a null string
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Parameter index is the property ordinal plus one, for example TableName (ordinal 1)
        // binds at parameter 2 and LastTime (ordinal 10) at 11.
        stmt.bindLong(1, entity.getMessageId());
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
 
        String tableDisplayName = entity.getTableDisplayName();
        if (tableDisplayName != null) {
            stmt.bindString(3, tableDisplayName);
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getType());
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsClean() ? 1L: 0L);
        stmt.bindLong(7, entity.getCount());
 
        String opId = entity.getOpId();
        if (opId != null) {
            stmt.bindString(8, opId);
        }
 
        String opName = entity.getOpName();
        if (opName != null) {
            stmt.bindString(9, opName);
        }
        stmt.bindLong(10, entity.getOpTime());
        stmt.bindLong(11, entity.getLastTime());
    }

    /**
     * Same binding as the DatabaseStatement version for the plain SQLiteStatement path; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoutMessage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
 
        String tableDisplayName = entity.getTableDisplayName();
        if (tableDisplayName != null) {
            stmt.bindString(3, tableDisplayName);
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsClean() ? 1L: 0L);
        stmt.bindLong(7, entity.getCount());
 
        String opId = entity.getOpId();
        if (opId != null) {
            stmt.bindString(8, opId);
        }
 
        String opName = entity.getOpName();
        if (opName != null) {
            stmt.bindString(9, opName);
        }
        stmt.bindLong(10, entity.getOpTime());
        stmt.bindLong(11, entity.getLastTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the offset rather than column 0 because the cursor may carry other
        // columns before this entity's.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ShoutMessage readEntity(Cursor cursor, int offset) {
        // Column N of the entity is read at offset + N; text columns are checked with isNull so a
        // NULL column gives a null field.
        ShoutMessage entity = new ShoutMessage( //
            cursor.getLong(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tableDisplayName
            cursor.getInt(offset + 3), // state
            cursor.getInt(offset + 4), // type
            cursor.getShort(offset + 5) != 0, // isClean
            cursor.getInt(offset + 6), // count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // opId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // opName
            cursor.getLong(offset + 9), // opTime
            cursor.getLong(offset + 10) // lastTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShoutMessage entity, int offset) {
        // Refills an existing object in place using the same column order as the constructor form.
        entity.setMessageId(cursor.getLong(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTableDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        // Any non-zero stored value, not only 1, reads back as true.
        entity.setIsClean(cursor.getShort(offset + 5) != 0);
        entity.setCount(cursor.getInt(offset + 6));
        entity.setOpId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpTime(cursor.getLong(offset + 9));
        entity.setLastTime(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShoutMessage entity, long rowId) {
        // The row id from the insert becomes messageId, so the object's key matches the stored
        // "_id", which an INTEGER PRIMARY KEY column shares with SQLite's row id.
        entity.setMessageId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShoutMessage entity) {
        // A null entity yields a null key; since messageId is a primitive long, a non-null entity
        // always yields a value.
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoutMessage entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
    
}
