/*
 * Holds one DAO per entity type for a single database connection. Each DAO gets its own copy of
 * the shared configuration, so entity caches belong to this session alone. Registering each DAO
 * under its entity class lets the base session's generic entity calls pick the right DAO. clear
 * empties those caches without touching stored rows.
 */
package cn.quavedex.posmini.db;

import com.px.client.ClientTable;
import com.px.shout.ShoutMessage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig clientTableDaoConfig;
    private final DaoConfig shoutMessageDaoConfig;

    private final ClientTableDao clientTableDao;
    private final ShoutMessageDao shoutMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is not shared with another session
        // built from the same map. If the map lacks the DAO class, get returns null and clone
        // throws.
        clientTableDaoConfig = daoConfigMap.get(ClientTableDao.class).clone();
        // The scope type decides whether loaded entities are cached and reused by key within this
        // session.
        clientTableDaoConfig.initIdentityScope(type);

        shoutMessageDaoConfig = daoConfigMap.get(ShoutMessageDao.class).clone();
        shoutMessageDaoConfig.initIdentityScope(type);

        clientTableDao = new ClientTableDao(clientTableDaoConfig, this);
        shoutMessageDao = new ShoutMessageDao(shoutMessageDaoConfig, this);

        // Registration maps each entity class to its DAO, so a call such as session.insert(entity)
        // reaches the matching DAO.
        registerDao(ClientTable.class, clientTableDao);
        registerDao(ShoutMessage.class, shoutMessageDao);
    }
    
    /**
     * Dropping the cached entities makes later loads read fresh rows from the database; stored
     * data is unchanged.
     */
    public void clear() {
        clientTableDaoConfig.clearIdentityScope();
        shoutMessageDaoConfig.clearIdentityScope();
    }

    public ClientTableDao getClientTableDao() {
        return clientTableDao;
    }

    public ShoutMessageDao getShoutMessageDao() {
        return shoutMessageDao;
    }

}
