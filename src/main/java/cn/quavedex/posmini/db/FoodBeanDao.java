/*
 * Maps FoodBean objects to and from rows of the FOOD_BEAN table through greenDAO's AbstractDao,
 * keyed by the nullable Long primary key in column _id. Writes go through bindValues, which fills
 * statement slots 1 to 23 and turns nested objects and lists into TEXT with the converter fields.
 * Reads go through readEntity, which takes the same values from cursor columns offset+0 to
 * offset+22 and converts the text back. Because every slot is addressed by position, the column
 * order in Properties, createTable, both bindValues methods and both readEntity methods has to
 * match exactly. The deep methods add a LEFT JOIN to FOOD_INFO on FOOD_INFO_ID and need the
 * DaoSession from the two-argument constructor. Each method except isEntityUpdateable first asks
 * PatchProxy whether changeQuickRedirect supplies a replacement, and if so returns that result
 * instead of running the body.
 */
package cn.quavedex.posmini.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.db.convert.ComboFoodConverter;
import cn.quavedex.posmini.db.convert.CommissionConverter;
import cn.quavedex.posmini.db.convert.FoodBeanConverter;
import cn.quavedex.posmini.db.convert.FoodConverter;
import cn.quavedex.posmini.db.convert.FoodPracticeConverter;
import cn.quavedex.posmini.db.convert.SingleOrderConverter;
import cn.quavedex.posmini.db.convert.StringConvert;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.db.Commission;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.FoodPractice;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * The generic parameters set the entity type to FoodBean and the key type to Long, which is the
 * type readKey, getKey and updateKeyAfterInsert return.
 */
public class FoodBeanDao extends AbstractDao<FoodBean, Long> {
/**
 * Static redirect slot that every PatchProxy.isSupport call in this class passes along with the
 * method's identifying string.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Table name for greenDAO; the SQL strings in createTable, dropTable and getSelectDeep spell
     * FOOD_BEAN literally instead of reading this constant, so renaming the table means changing
     * all of them.
     */
    public static final String TABLENAME = "FOOD_BEAN";

    /**
     * Properties of entity FoodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and one less than the bind
         * slot: UId is ordinal 0, bound at slot 1 and read at offset+0.
         */
        public final static Property UId = new Property(0, Long.class, "uId", true, "_id");
        /**
         * Primitive types such as this float map to NOT NULL columns in createTable, while
         * String-typed properties map to nullable TEXT columns.
         */
        public final static Property Price = new Property(1, float.class, "price", false, "PRICE");
        /**
         * Declared as String because the ComboFood object is stored as the text produced by
         * comboFoodConverter, so a query on this property compares against that stored text.
         */
        public final static Property ComboFood = new Property(2, String.class, "comboFood", false, "COMBO_FOOD");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Count = new Property(5, float.class, "count", false, "COUNT");
        public final static Property Food = new Property(6, String.class, "food", false, "FOOD");
        public final static Property Norm = new Property(7, String.class, "norm", false, "NORM");
        public final static Property Commission = new Property(8, String.class, "commission", false, "COMMISSION");
        public final static Property RemarkLits = new Property(9, String.class, "remarkLits", false, "REMARK_LITS");
        /**
         * Boolean properties are stored as INTEGER 1 or 0; see the ternaries in bindValues and the
         * getShort != 0 reads.
         */
        public final static Property IsWait = new Property(10, boolean.class, "isWait", false, "IS_WAIT");
        public final static Property IsGift = new Property(11, boolean.class, "isGift", false, "IS_GIFT");
        public final static Property IsCancle = new Property(12, boolean.class, "isCancle", false, "IS_CANCLE");
        public final static Property FoodId = new Property(13, String.class, "foodId", false, "FOOD_ID");
        public final static Property ComboDetails = new Property(14, String.class, "comboDetails", false, "COMBO_DETAILS");
        public final static Property AddCount = new Property(15, int.class, "addCount", false, "ADD_COUNT");
        /**
         * comboFoodTotalPrice and tempAddPrice are doubles, so unlike price and count they go in
         * and out of their REAL columns without narrowing to float.
         */
        public final static Property ComboFoodTotalPrice = new Property(16, double.class, "comboFoodTotalPrice", false, "COMBO_FOOD_TOTAL_PRICE");
        public final static Property IsTemppare = new Property(17, boolean.class, "isTemppare", false, "IS_TEMPPARE");
        public final static Property IsTick = new Property(18, boolean.class, "isTick", false, "IS_TICK");
        public final static Property Practice = new Property(19, String.class, "practice", false, "PRACTICE");
        /**
         * Holds another FoodBean serialized into text by associateFoodBeanConverter, not a foreign
         * key to another row.
         */
        public final static Property AssociateFoodBean = new Property(20, String.class, "associateFoodBean", false, "ASSOCIATE_FOOD_BEAN");
        /**
         * NOT NULL long that getSelectDeep joins against FOOD_INFO._id; the LEFT JOIN keeps rows
         * whose value has no match.
         */
        public final static Property FoodInfoId = new Property(21, long.class, "foodInfoId", false, "FOOD_INFO_ID");
        public final static Property TempAddPrice = new Property(22, double.class, "tempAddPrice", false, "TEMP_ADD_PRICE");
    }

    /**
     * Set only by the two-argument constructor. attachEntity passes it to each entity, and the
     * deep queries call getFoodInfoDao on it.
     */
    private DaoSession daoSession;

    /**
     * There is one converter per object- or list-valued column. Each turns its value into the TEXT
     * stored in the column and back again, and the bindValues and readEntity methods share it.
     */
    private ComboFoodConverter comboFoodConverter;
    private FoodConverter foodConverter;
    private CommissionConverter commissionConverter;
    private StringConvert remarkLitsConverter;
    private SingleOrderConverter comboDetailsConverter;
    private FoodPracticeConverter practiceConverter;
    private FoodBeanConverter associateFoodBeanConverter;


    public FoodBeanDao(DaoConfig config) {
        super(config);
        // If a redirect handles this constructor, PatchProxy runs it and the constructor returns
        // before any converter is assigned.
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "bf240ca38eaeb7b22dbbf667cf35d73f", 6917529027641081856L, new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "bf240ca38eaeb7b22dbbf667cf35d73f", new Class[]{DaoConfig.class}, Void.TYPE);
            return;
        }
        // Converters belong to this DAO instance; bindValues and readEntity call them for every
        // non-null object column.
        comboFoodConverter = new ComboFoodConverter();
        foodConverter = new FoodConverter();
        commissionConverter = new CommissionConverter();
        remarkLitsConverter = new StringConvert();
        comboDetailsConverter = new SingleOrderConverter();
        practiceConverter = new FoodPracticeConverter();
        associateFoodBeanConverter = new FoodBeanConverter();
    }

    /**
     * This is the form used when the DAO belongs to a DaoSession, which attachEntity and all
     * deep-loading methods depend on.
     */
    public FoodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupport(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d4b507dcbb6268e3babd27612a22be99", 6917529027641081856L, new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d4b507dcbb6268e3babd27612a22be99", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
            return;
        }
        comboFoodConverter = new ComboFoodConverter();
        foodConverter = new FoodConverter();
        commissionConverter = new CommissionConverter();
        remarkLitsConverter = new StringConvert();
        comboDetailsConverter = new SingleOrderConverter();
        practiceConverter = new FoodPracticeConverter();
        associateFoodBeanConverter = new FoodBeanConverter();
        // The session is stored after the converters; the one-argument constructor never sets it,
        // so only a DAO built here can run getSelectDeep and the methods that use it.
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds FOOD_BEAN with the 23 columns in ordinal order. With ifNotExists true, a repeated
        // call does nothing; with false, SQLite rejects a second CREATE for an existing table.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b9a3a3b08cc7b3e27a33d1f752a23aa2", 4611686018427387904L, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b9a3a3b08cc7b3e27a33d1f752a23aa2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The trailing space in the clause keeps it separate from the quoted table name that
        // follows.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when bindValues leaves slot 1 unbound on
        // insert, SQLite assigns the next row id, which updateKeyAfterInsert then copies into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: uId
                "\"PRICE\" REAL NOT NULL ," + // 1: price
                "\"COMBO_FOOD\" TEXT," + // 2: comboFood
                "\"NAME\" TEXT," + // 3: name
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"COUNT\" REAL NOT NULL ," + // 5: count
                "\"FOOD\" TEXT," + // 6: food
                "\"NORM\" TEXT," + // 7: norm
                "\"COMMISSION\" TEXT," + // 8: commission
                "\"REMARK_LITS\" TEXT," + // 9: remarkLits
                "\"IS_WAIT\" INTEGER NOT NULL ," + // 10: isWait
                "\"IS_GIFT\" INTEGER NOT NULL ," + // 11: isGift
                "\"IS_CANCLE\" INTEGER NOT NULL ," + // 12: isCancle
                "\"FOOD_ID\" TEXT," + // 13: foodId
                "\"COMBO_DETAILS\" TEXT," + // 14: comboDetails
                "\"ADD_COUNT\" INTEGER NOT NULL ," + // 15: addCount
                "\"COMBO_FOOD_TOTAL_PRICE\" REAL NOT NULL ," + // 16: comboFoodTotalPrice
                "\"IS_TEMPPARE\" INTEGER NOT NULL ," + // 17: isTemppare
                "\"IS_TICK\" INTEGER NOT NULL ," + // 18: isTick
                "\"PRACTICE\" TEXT," + // 19: practice
                "\"ASSOCIATE_FOOD_BEAN\" TEXT," + // 20: associateFoodBean
                "\"FOOD_INFO_ID\" INTEGER NOT NULL ," + // 21: foodInfoId
                "\"TEMP_ADD_PRICE\" REAL NOT NULL );"); // 22: tempAddPrice
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true, that case
        // is a no-op.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3092e80fdf0a99b8cfde385bf6ad9fc6", 4611686018427387904L, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3092e80fdf0a99b8cfde385bf6ad9fc6", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FoodBean entity) {
        // greenDAO calls this for insert and update statements in its DatabaseStatement form; each
        // slot number is the property ordinal plus one.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a3d07debb6941e7ad2b0d4e3073dfba4", 4611686018427387904L, new Class[]{DatabaseStatement.class, FoodBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a3d07debb6941e7ad2b0d4e3073dfba4", new Class[]{DatabaseStatement.class, FoodBean.class}, Void.TYPE);
            return;
        }
        // Null fields below are skipped rather than bound, so without this clear a reused
        // statement would keep the previous entity's value in those slots; after clearing, a
        // skipped slot is written as NULL.
        stmt.clearBindings();

        // A null uId leaves slot 1 unbound so an insert gets an AUTOINCREMENT id; a non-null uId
        // is written as given.
        Long uId = entity.getUId();
        if (uId != null) {
            stmt.bindLong(1, uId);
        }
        // The float price is widened to double for the REAL column: 12.3f is stored as
        // 12.300000190734863, and readEntity's getFloat narrows it back to 12.3f.
        stmt.bindDouble(2, entity.getPrice());

        ComboFood comboFood = entity.getComboFood();
        if (comboFood != null) {
            // An object column is stored as whatever string the converter returns, and the same
            // converter's convertToEntityProperty must be able to read that string back in
            // readEntity.
            stmt.bindString(3, comboFoodConverter.convertToDatabaseValue(comboFood));
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindDouble(6, entity.getCount());

        Food food = entity.getFood();
        if (food != null) {
            stmt.bindString(7, foodConverter.convertToDatabaseValue(food));
        }

        String norm = entity.getNorm();
        if (norm != null) {
            stmt.bindString(8, norm);
        }

        Commission commission = entity.getCommission();
        if (commission != null) {
            stmt.bindString(9, commissionConverter.convertToDatabaseValue(commission));
        }

        List<String> remarkLits = entity.getRemarkLits();
        if (remarkLits != null) {
            stmt.bindString(10, remarkLitsConverter.convertToDatabaseValue(remarkLits));
        }
        // Each boolean is bound as 1 or 0, and readEntity treats any non-zero value as true.
        stmt.bindLong(11, entity.getIsWait() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsGift() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsCancle() ? 1L : 0L);

        String foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindString(14, foodId);
        }

        List<SingleOrder> comboDetails = entity.getComboDetails();
        if (comboDetails != null) {
            // The whole list is stored as one string in a single column, so individual SingleOrder
            // entries cannot be queried by column.
            stmt.bindString(15, comboDetailsConverter.convertToDatabaseValue(comboDetails));
        }
        stmt.bindLong(16, entity.getAddCount());
        stmt.bindDouble(17, entity.getComboFoodTotalPrice());
        stmt.bindLong(18, entity.getIsTemppare() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsTick() ? 1L : 0L);

        List<FoodPractice> practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(20, practiceConverter.convertToDatabaseValue(practice));
        }

        // The associated FoodBean is flattened into this row's text column, not saved as a row of
        // its own.
        FoodBean associateFoodBean = entity.getAssociateFoodBean();
        if (associateFoodBean != null) {
            stmt.bindString(21, associateFoodBeanConverter.convertToDatabaseValue(associateFoodBean));
        }
        // foodInfoId is primitive, so it is bound on every write even when no FOOD_INFO row has
        // that id; the LEFT JOIN in getSelectDeep allows for that.
        stmt.bindLong(22, entity.getFoodInfoId());
        // Slot 23 is the last one. Adding a column means adding a slot here, in the
        // SQLiteStatement version, in createTable and in both readEntity methods.
        stmt.bindDouble(23, entity.getTempAddPrice());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FoodBean entity) {
        // Same mapping as the DatabaseStatement version, for the Android SQLiteStatement form; any
        // change to one must be mirrored in the other.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "677142b62cf79524f7bcbe2439b76206", 4611686018427387904L, new Class[]{SQLiteStatement.class, FoodBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "677142b62cf79524f7bcbe2439b76206", new Class[]{SQLiteStatement.class, FoodBean.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long uId = entity.getUId();
        if (uId != null) {
            stmt.bindLong(1, uId);
        }
        stmt.bindDouble(2, entity.getPrice());

        ComboFood comboFood = entity.getComboFood();
        if (comboFood != null) {
            stmt.bindString(3, comboFoodConverter.convertToDatabaseValue(comboFood));
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindDouble(6, entity.getCount());

        Food food = entity.getFood();
        if (food != null) {
            stmt.bindString(7, foodConverter.convertToDatabaseValue(food));
        }

        String norm = entity.getNorm();
        if (norm != null) {
            stmt.bindString(8, norm);
        }

        Commission commission = entity.getCommission();
        if (commission != null) {
            stmt.bindString(9, commissionConverter.convertToDatabaseValue(commission));
        }

        List<String> remarkLits = entity.getRemarkLits();
        if (remarkLits != null) {
            stmt.bindString(10, remarkLitsConverter.convertToDatabaseValue(remarkLits));
        }
        stmt.bindLong(11, entity.getIsWait() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsGift() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsCancle() ? 1L : 0L);

        String foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindString(14, foodId);
        }

        List<SingleOrder> comboDetails = entity.getComboDetails();
        if (comboDetails != null) {
            stmt.bindString(15, comboDetailsConverter.convertToDatabaseValue(comboDetails));
        }
        stmt.bindLong(16, entity.getAddCount());
        stmt.bindDouble(17, entity.getComboFoodTotalPrice());
        stmt.bindLong(18, entity.getIsTemppare() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsTick() ? 1L : 0L);

        List<FoodPractice> practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(20, practiceConverter.convertToDatabaseValue(practice));
        }

        FoodBean associateFoodBean = entity.getAssociateFoodBean();
        if (associateFoodBean != null) {
            stmt.bindString(21, associateFoodBeanConverter.convertToDatabaseValue(associateFoodBean));
        }
        stmt.bindLong(22, entity.getFoodInfoId());
        stmt.bindDouble(23, entity.getTempAddPrice());
    }

    /**
     * After the base class registers the entity, it receives this DAO's daoSession, which is null
     * when the DAO was built with the one-argument constructor.
     */
    @Override
    public final void attachEntity(FoodBean entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "7891e7811a3bae6983632959886a1627", 4611686018427387904L, new Class[]{FoodBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "7891e7811a3bae6983632959886a1627", new Class[]{FoodBean.class}, Void.TYPE);
            return;
        }
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0. A NULL there gives a null key instead of the 0 that
        // Cursor.getLong would return.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fd704205cd3b83156ae363b7f37639a8", 4611686018427387904L, new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fd704205cd3b83156ae363b7f37639a8", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FoodBean readEntity(Cursor cursor, int offset) {
        // Builds a new FoodBean through the constructor, whose argument order follows the property
        // ordinals. offset is where this table's columns begin in the cursor: 0 for plain queries,
        // and the same in the deep join because FOOD_BEAN comes first. Nullable columns are
        // checked with isNull first, so absent text becomes null without reaching a converter.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7fb6c0eedb8c5e003379f92e56871230", 4611686018427387904L, new Class[]{Cursor.class, Integer.TYPE}, FoodBean.class) ? (FoodBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7fb6c0eedb8c5e003379f92e56871230", new Class[]{Cursor.class, Integer.TYPE}, FoodBean.class) : new FoodBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uId
                cursor.getFloat(offset + 1), // price
                cursor.isNull(offset + 2) ? null : comboFoodConverter.convertToEntityProperty(cursor.getString(offset + 2)), // comboFood
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // status
                cursor.getFloat(offset + 5), // count
                cursor.isNull(offset + 6) ? null : foodConverter.convertToEntityProperty(cursor.getString(offset + 6)), // food
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // norm
                cursor.isNull(offset + 8) ? null : commissionConverter.convertToEntityProperty(cursor.getString(offset + 8)), // commission
                cursor.isNull(offset + 9) ? null : remarkLitsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // remarkLits
                cursor.getShort(offset + 10) != 0, // isWait
                cursor.getShort(offset + 11) != 0, // isGift
                cursor.getShort(offset + 12) != 0, // isCancle
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // foodId
                cursor.isNull(offset + 14) ? null : comboDetailsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // comboDetails
                cursor.getInt(offset + 15), // addCount
                cursor.getDouble(offset + 16), // comboFoodTotalPrice
                cursor.getShort(offset + 17) != 0, // isTemppare
                cursor.getShort(offset + 18) != 0, // isTick
                cursor.isNull(offset + 19) ? null : practiceConverter.convertToEntityProperty(cursor.getString(offset + 19)), // practice
                cursor.isNull(offset + 20) ? null : associateFoodBeanConverter.convertToEntityProperty(cursor.getString(offset + 20)), // associateFoodBean
                cursor.getLong(offset + 21), // foodInfoId
                cursor.getDouble(offset + 22) // tempAddPrice
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FoodBean entity, int offset) {
        // Refreshes an entity that greenDAO already holds, in place, using the same column mapping
        // as the other readEntity. A column change must be made here, in the other readEntity and
        // in both bindValues methods.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7157978fe013a63472f169b9fac3a51c", 4611686018427387904L, new Class[]{Cursor.class, FoodBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7157978fe013a63472f169b9fac3a51c", new Class[]{Cursor.class, FoodBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setUId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrice(cursor.getFloat(offset + 1));
        entity.setComboFood(cursor.isNull(offset + 2) ? null : comboFoodConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setCount(cursor.getFloat(offset + 5));
        entity.setFood(cursor.isNull(offset + 6) ? null : foodConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setNorm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommission(cursor.isNull(offset + 8) ? null : commissionConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setRemarkLits(cursor.isNull(offset + 9) ? null : remarkLitsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        // getShort != 0 maps a stored 1 to true and 0 to false.
        entity.setIsWait(cursor.getShort(offset + 10) != 0);
        entity.setIsGift(cursor.getShort(offset + 11) != 0);
        entity.setIsCancle(cursor.getShort(offset + 12) != 0);
        entity.setFoodId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComboDetails(cursor.isNull(offset + 14) ? null : comboDetailsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setAddCount(cursor.getInt(offset + 15));
        entity.setComboFoodTotalPrice(cursor.getDouble(offset + 16));
        entity.setIsTemppare(cursor.getShort(offset + 17) != 0);
        entity.setIsTick(cursor.getShort(offset + 18) != 0);
        entity.setPractice(cursor.isNull(offset + 19) ? null : practiceConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setAssociateFoodBean(cursor.isNull(offset + 20) ? null : associateFoodBeanConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setFoodInfoId(cursor.getLong(offset + 21));
        entity.setTempAddPrice(cursor.getDouble(offset + 22));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(FoodBean entity, long rowId) {
        // After an insert, the generated row id is written into uId and returned as the key: an
        // insert that yields row 42 leaves the entity with uId 42, so later updates and deletes
        // target that row.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "edfad95411a8877fe9e15062e9e0068e", 4611686018427387904L, new Class[]{FoodBean.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "edfad95411a8877fe9e15062e9e0068e", new Class[]{FoodBean.class, Long.TYPE}, Long.class);
        }
        entity.setUId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FoodBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "bfcb2f4ddf2bbd544bfe57c5806a542c", 4611686018427387904L, new Class[]{FoodBean.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "bfcb2f4ddf2bbd544bfe57c5806a542c", new Class[]{FoodBean.class}, Long.class) : entity != null ? entity.getUId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FoodBean entity) {
        // Unlike getKey, this calls a method on entity, so entity must not be null; true means uId
        // has been set or assigned by an insert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "538a78ccf94db4be83bad647b139228e", 4611686018427387904L, new Class[]{FoodBean.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "538a78ccf94db4be83bad647b139228e", new Class[]{FoodBean.class}, Boolean.TYPE) : entity.getUId() != null;
    }

    /**
     * Returning true lets greenDAO run update statements for FoodBean; this is the one method with
     * no PatchProxy check.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Cached SELECT prefix for deep loading. getSelectDeep builds it on first use, and loadDeep
     * and queryDeep reuse it.
     */
    private String selectDeep;

    public String getSelectDeep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b055a8b413a9fc4bcebaab81a311f21", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b055a8b413a9fc4bcebaab81a311f21", new Class[0], String.class);
        }
        // Built only once per DAO; later calls return the cached string unchanged.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // All FOOD_BEAN columns come first under alias T, then all FOOD_INFO columns under T0.
            // This sets the cursor layout loadCurrentDeep expects: this table at indexes 0 to 22,
            // then FOOD_INFO from 23.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFoodInfoDao().getAllColumns());
            builder.append(" FROM FOOD_BEAN T");

            // A LEFT JOIN keeps FOOD_BEAN rows whose FOOD_INFO_ID has no match; for those rows the
            // T0 columns come back NULL.
            builder.append(" LEFT JOIN FOOD_INFO T0 ON T.\"FOOD_INFO_ID\"=T0.\"_id\"");

            // The trailing space lets callers append a WHERE or other clause directly, as loadDeep
            // and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }


    /**
     * Reads one joined row at the cursor's current position. lock is passed through to
     * loadCurrent: true for a single load, false when loadAllDeepFromCursor already holds the
     * identity-scope lock.
     */
    public FoodBean loadCurrentDeep(Cursor cursor, boolean lock) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45f8f8c24dfb7f05110d36f543f5833d", 4611686018427387904L, new Class[]{Cursor.class, Boolean.TYPE}, FoodBean.class)) {
            return (FoodBean) PatchProxy.accessDispatch(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45f8f8c24dfb7f05110d36f543f5833d", new Class[]{Cursor.class, Boolean.TYPE}, FoodBean.class);
        }
        FoodBean entity = loadCurrent(cursor, 0, lock);

        // FOOD_INFO columns begin right after this table's own, at index 23 with the current 23
        // properties.
        int offset = getAllColumns().length;

        FoodInfo foodInfo = loadCurrentOther(daoSession.getFoodInfoDao(), cursor, offset);
        // foodInfo is set only when loadCurrentOther returns an object, so an unmatched join does
        // not overwrite it with null.
        if (foodInfo != null) {
            entity.setFoodInfo(foodInfo);
        }

        return entity;
    }

    public FoodBean loadDeep(Long key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "518676588685b0426904d005bd23b6ff", 4611686018427387904L, new Class[]{Long.class}, FoodBean.class)) {
            return (FoodBean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "518676588685b0426904d005bd23b6ff", new Class[]{Long.class}, FoodBean.class);
        }
        // Deep loading by key needs a single-column primary key, which assertSinglePk checks
        // before anything else runs.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the _id column of alias T compared with a placeholder, so the key goes in as a
        // bound argument string: key 42 becomes the argument "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // If no row matches the key, the method returns null; if more than one row comes back,
            // it throws instead of picking one.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this is a single load that no outer loop has locked.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the null return and the
            // exception.
            cursor.close();
        }
    }


    /**
     * Reads all available rows from the given cursor and returns a list of new FoodBean objects.
     */
    public List<FoodBean> loadAllDeepFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "11ffe8a0a4c6720d797372208529f37e", 4611686018427387904L, new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "11ffe8a0a4c6720d797372208529f37e", new Class[]{Cursor.class}, List.class);
        }
        // The row count sizes the list up front and tells identityScope how much room to reserve.
        int count = cursor.getCount();
        List<FoodBean> list = new ArrayList<FoodBean>(count);

        // An empty cursor skips locking entirely and returns an empty list.
        if (cursor.moveToFirst()) {
            // When the DAO has an identityScope, it is locked once for the whole loop and given
            // room for count entries, which is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally means an exception while reading a row does not leave the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor stays open here; loadDeepAllAndCloseCursor is the variant that closes it.
        return list;
    }

    public List<FoodBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "81e4157d43d57aa102834a7964782520", 4611686018427387904L, new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "81e4157d43d57aa102834a7964782520", new Class[]{Cursor.class}, List.class);
        }
        // Closes the cursor even if loading a row throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<FoodBean> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the cached prefix, so it must start with a clause
        // keyword such as WHERE, and selectionArg fills its ? placeholders in order. Column names
        // need the T or T0 alias because both tables have an _id column; for example, "WHERE
        // T.STATUS=?" with the argument "1".
        if (PatchProxy.isSupport(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, "8e8cd89c0e3c14939260433b245fc41d", 4611686018427387904L, new Class[]{String.class, String[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, "8e8cd89c0e3c14939260433b245fc41d", new Class[]{String.class, String[].class}, List.class);
        }
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        // The cursor is fully read and closed before the list is returned.
        return loadDeepAllAndCloseCursor(cursor);
    }

}
