/*
 * Maps FoodInfo objects to rows of the FOOD_INFO SQLite table for greenDAO, with the long uId as
 * the primary key stored in "_id". Writes go through bindValues, and reads go through readEntity
 * and readKey. Both sides use the five-column order set by Properties and createTable, so column
 * ordinal, bind index minus one and cursor offset must stay in step. The Commission field is kept
 * as JSON text through the CommissionConverter that each DAO instance holds. Every method first
 * asks PatchProxy whether an installed patch replaces it, and if so returns the patch's result
 * instead of running its own body.
 */
package cn.quavedex.posmini.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.quavedex.posmini.db.convert.CommissionConverter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.db.Commission;
import com.px.food.FoodInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_INFO".
 */
public class FoodInfoDao extends AbstractDao<FoodInfo, Long> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "FOOD_INFO";
    /**
     * Created only on the unpatched constructor path; bindValues and both readEntity methods call
     * it whenever the commission field or column is not null.
     */
    private CommissionConverter commissionConverter;
    /**
     * Properties of entity FoodInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
    	public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Ordinal 0 and the only primary key; its column "_id" is declared INTEGER PRIMARY KEY, so
         * it aliases the SQLite row id, which updateKeyAfterInsert relies on.
         */
        public final static Property UId =new Property(0, long.class, "uId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Weight = new Property(2, short.class, "weight", false, "WEIGHT");
        public final static Property RealTime = new Property(3, short.class, "realTime", false, "REAL_TIME");
        /**
         * The column is TEXT although the entity field is a Commission, so queries on this
         * property compare against the JSON text the converter writes.
         */
        public final static Property Commission = new Property(4, String.class, "commission", false, "COMMISSION");
    }

    /**
     * super(config) runs before the patch check, so the base DAO is set up either way, while the
     * converter is created only when no patch takes over.
     */
    public FoodInfoDao(DaoConfig config) {
        super(config);
    	if(PatchProxy.isSupport(new Object[]{config},this,changeQuickRedirect,false,"69fac5d695c8a803c198a310c14784a3",6917529027641081856L,new Class[]{DaoConfig.class},Void.TYPE)){
    		PatchProxy.accessDispatch(new Object[]{config},this,changeQuickRedirect, false, "69fac5d695c8a803c198a310c14784a3", new Class[]{DaoConfig.class}, Void.TYPE);
    	}else{
        commissionConverter = new CommissionConverter();
        	}
    }
    
    /**
     * Same setup as the one-argument constructor, also handing the session to the base class.
     */
    public FoodInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    	if(PatchProxy.isSupport(new Object[]{config, daoSession},this,changeQuickRedirect,false,"fcbc909e47ab189dcd506e554edf7259",6917529027641081856L,new Class[]{DaoConfig.class, DaoSession.class},Void.TYPE)){
    		PatchProxy.accessDispatch(new Object[]{config, daoSession},this,changeQuickRedirect, false, "fcbc909e47ab189dcd506e554edf7259", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
    	}else{
        commissionConverter = new CommissionConverter();
        	}
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
    	// The boolean travels in PatchProxy's argument array as a Byte of 1 or 0; a patched call
    	// returns before any table is created.
    	if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9bb93517768e3c229cadca8951b666e0", 4611686018427387904L, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9bb93517768e3c229cadca8951b666e0", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FOOD_INFO"
        // (...), which does nothing on an existing table; with false, an existing table makes the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the ordinals in Properties and the offsets readEntity uses.
        // WEIGHT and REAL_TIME are NOT NULL because they come from primitive shorts, while ID and
        // COMMISSION may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uId
                "\"ID\" TEXT," + // 1: id
                "\"WEIGHT\" INTEGER NOT NULL ," + // 2: weight
                "\"REAL_TIME\" INTEGER NOT NULL ," + // 3: realTime
                "\"COMMISSION\" TEXT);"); // 4: commission
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
    	if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b1840976e0b27b9bb181168b3c8ff01", 4611686018427387904L, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b1840976e0b27b9bb181168b3c8ff01", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FoodInfo entity) {
    	if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a4da7592e4e19a746fd578b8efdb6b9e", 4611686018427387904L, new Class[]{DatabaseStatement.class, FoodInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a4da7592e4e19a746fd578b8efdb6b9e", new Class[]{DatabaseStatement.class, FoodInfo.class}, Void.TYPE);
            return;
        }
        // A prepared statement keeps earlier bindings until they are cleared. Clearing first means
        // a null id or commission, which stays unbound below, is written as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
        // Bind indexes start at 1, so column ordinal n goes to index n + 1.
        stmt.bindLong(1, entity.getUId());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // The short widens to long without loss; a weight of 250 is bound as 250L.
        stmt.bindLong(3, (long) entity.getWeight());
        stmt.bindLong(4, (long) entity.getRealTime());
 
        Commission commission = entity.getCommission();
        // A null Commission never reaches the converter, so the column stays NULL, and readEntity
        // maps it back to null.
        if (commission != null) {
            stmt.bindString(5, commissionConverter.convertToDatabaseValue(commission));
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * the two must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FoodInfo entity) {
    	if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "cdf1962f41e1c61b023d99ad4a2b06f0", 4611686018427387904L, new Class[]{SQLiteStatement.class, FoodInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "cdf1962f41e1c61b023d99ad4a2b06f0", new Class[]{SQLiteStatement.class, FoodInfo.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUId());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, (long) entity.getWeight());
        stmt.bindLong(4, (long) entity.getRealTime());
 
        Commission commission = entity.getCommission();
        if (commission != null) {
            stmt.bindString(5, commissionConverter.convertToDatabaseValue(commission));
        }
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
    	if (PatchProxy.isSupport(new Object[]{cursor, offset}, this, changeQuickRedirect, false, "96c788e0defdc80ff6f13ca53a7a9a2b", 4611686018427387904L, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, offset}, this, changeQuickRedirect, false, "96c788e0defdc80ff6f13ca53a7a9a2b", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them; offset 0 reads column 0 and offset 5 reads column 5.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FoodInfo readEntity(Cursor cursor, int offset) {
    	if (PatchProxy.isSupport(new Object[]{cursor, offset}, this, changeQuickRedirect, false, "4ee3be09cf776d729ee7cea1aaa8ab49", 4611686018427387904L, new Class[]{Cursor.class, Integer.TYPE}, FoodInfo.class)) {
            return (FoodInfo) PatchProxy.accessDispatch(new Object[]{cursor, offset}, this, changeQuickRedirect, false, "4ee3be09cf776d729ee7cea1aaa8ab49", new Class[]{Cursor.class, Integer.TYPE}, FoodInfo.class);
        }
        // Arguments follow the constructor order uId, id, weight, realTime, commission. With
        // offset 2, the id comes from column 3 and the commission JSON from column 6. Only the two
        // nullable columns are checked with isNull.
        FoodInfo entity = new FoodInfo(
            cursor.getLong(offset + 0), // uId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getShort(offset + 2), // weight
            cursor.getShort(offset + 3), // realTime
            cursor.isNull(offset + 4) ? null : commissionConverter.convertToEntityProperty(cursor.getString(offset + 4)) // commission
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodInfo entity, int offset) {
    	if (PatchProxy.isSupport(new Object[]{cursor, entity, offset}, this, changeQuickRedirect, false, "e068506382f27ca9be9a06d0e5ab4ca4", 4611686018427387904L, new Class[]{Cursor.class, FoodInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, offset}, this, changeQuickRedirect, false, "e068506382f27ca9be9a06d0e5ab4ca4", new Class[]{Cursor.class, FoodInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Refills an existing object from the same columns in the same way as the constructing
        // overload, so both must stay aligned with createTable.
        entity.setUId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeight(cursor.getShort(offset + 2));
        entity.setRealTime(cursor.getShort(offset + 3));
        entity.setCommission(cursor.isNull(offset + 4) ? null : commissionConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FoodInfo entity, long rowId) {
    	if (PatchProxy.isSupport(new Object[]{entity, rowId}, this, changeQuickRedirect, false, "5947db1d1dc2e99156af037784077d9d", 4611686018427387904L, new Class[]{FoodInfo.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, rowId}, this, changeQuickRedirect, false, "5947db1d1dc2e99156af037784077d9d", new Class[]{FoodInfo.class, Long.TYPE}, Long.class);
        }
        // Because "_id" aliases the row id, the id returned by the insert is the new key, and
        // writing it back keeps the object matched to its row. For a row inserted with row id 42,
        // uId becomes 42 and 42L is returned.
        entity.setUId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FoodInfo entity) {
    	if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "59cf493b2dc571ca7568e553d81d1777", 4611686018427387904L, new Class[]{FoodInfo.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "59cf493b2dc571ca7568e553d81d1777", new Class[]{FoodInfo.class}, Long.class);
        }
        // The primitive uId is boxed on return, so a non-null entity always yields a key, even 0;
        // only a null entity gives null.
        if(entity != null) {
            return entity.getUId();
        } else {
            return null;
        }
    }

    /**
     * Unless a patch handles the call, this throws UnsupportedOperationException whatever the
     * entity.
     */
    @Override
    public boolean hasKey(FoodInfo entity) {
    	if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "fbf418f2c1fa7d2ddc9072db19c4d2b3", 4611686018427387904L, new Class[]{FoodInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "fbf418f2c1fa7d2ddc9072db19c4d2b3", new Class[]{FoodInfo.class}, Boolean.TYPE);
        }
        // Not-null value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Tells the base DAO that it may change FoodInfo objects, for example by writing the row id
     * into them through updateKeyAfterInsert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
