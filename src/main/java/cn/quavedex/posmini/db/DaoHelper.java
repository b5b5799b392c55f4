/*
 * Keeps one shared greenDAO session over a writable SQLite database named "posmini" and hands out
 * its table DAOs. The first getInstance call opens the database and builds the master and session.
 * Later calls return that same object and ignore their context argument.
 */
package cn.quavedex.posmini.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DaoHelper {

    private static DaoHelper daoHelper;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper devOpenHelper;
    private DaoMaster dm;
    private DaoSession daoSession;

    private DaoHelper(){}

    /**
     * 私有构造
     * @param context
     */
    private DaoHelper(Context context){
        devOpenHelper = new DaoMaster.DevOpenHelper(context,"posmini");
        // Opening the writable database here means the first getInstance call creates or opens the
        // file at once, before any DAO is requested.
        db = devOpenHelper.getWritableDatabase();
        dm = new DaoMaster(db);
        daoSession = dm.newSession();
    }

    /**
     * 单例
     * @param context
     * @return
     */
    public static DaoHelper getInstance(Context context){
        // Lazy creation: only the first call's context is used to open the database.
        if(daoHelper == null){
            daoHelper = new DaoHelper(context);
        }
        return daoHelper;
    }

    /**
     * 获取session
     */
    public DaoSession getDaoSession(){
        return daoSession;
    }

    /**
     * 获取各种表的Dao
     * 有多少表添加多少方法
     */
    public ClientTableDao getClientTableDao(){
        // Each getter goes through the single session, so all DAOs share its identity scopes.
        return getDaoSession().getClientTableDao();
    }
    public ShoutMessageDao getShoutMessageDao(){
        return getDaoSession().getShoutMessageDao();
    }


}
