/*
 * Holds a greenDAO session for two entity types. Each DAO gets its own clone of the shared config
 * from the map, with this session's identity scope, is built on that clone and is registered under
 * its entity class.
 */
package com.px.client;

import com.px.shout.ShoutMessage;
import com.px.shout.ShoutMessageDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

	private final DaoConfig clientTableDaoConfig;
	private final DaoConfig shoutMessageDaoConfig;

	private final ClientTableDao clientTableDao;
	private final ShoutMessageDao shoutMessageDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap) {
		super(db);

		// Cloning keeps the identity scope local to this session rather than changing the map's
		// shared config; if the map lacks the key, get returns null and clone throws
		// NullPointerException.
		clientTableDaoConfig = daoConfigMap.get(ClientTableDao.class).clone();
		clientTableDaoConfig.initIdentityScope(type);

		shoutMessageDaoConfig = daoConfigMap.get(ShoutMessageDao.class).clone();
		shoutMessageDaoConfig.initIdentityScope(type);

		clientTableDao = new ClientTableDao(clientTableDaoConfig, this);
		shoutMessageDao = new ShoutMessageDao(shoutMessageDaoConfig, this);

		registerDao(ClientTable.class, clientTableDao);
		registerDao(ShoutMessage.class, shoutMessageDao);
	}

	/**
	 * Clears only the identity-scope caches of both configs; database rows are untouched.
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
