/*
 * Holds at most one module per type, kept in an insertion-ordered list and a type-keyed map that
 * add and remove always update together. add replaces a different module of the same type,
 * destroying the old one before initializing the new. A module whose init fails or throws is not
 * registered. clear and onAllModuleAdded walk the list backwards and log each module's exceptions
 * without stopping. It also owns a DBManager built from the given path and a RefWatcher that
 * checkLeak feeds only after setCheckLeak(true).
 */
package com.chen.module;

import com.chen.db.DBManager;
import com.chen.leak.RefWatcher;
import com.chen.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 业务模块集合<br>
 * 用于模块管理
 */
public class ModuleManager {

	private static final String TAG = "ModuleManager";

	/** 模块链 */
	private final ArrayList<Module> modules;
	private final HashMap<String, Module> moduleMap;
	private final DBManager dbManager;
	private final RefWatcher watcher;
	private boolean checkLeak=false;
	public ModuleManager(String dbPath) {
		modules = new ArrayList<Module>(64);
		moduleMap = new HashMap<String, Module>(256);
		dbManager=new DBManager(dbPath);
		watcher=new RefWatcher();
	}

	/** 添加模块 当同一模块已添加时不进行任何操作 */
	public boolean add(Module module) {
		if (null == module)
			return false;
		// The old module is removed even if the new one then fails init, so a failed replacement
		// leaves no module of that type.
		Module old = getModule(module.getType());
		if (old == module) {
			return false;
		}
		remove(old);
		try {
			//添加模块的时候初始化模块
			int result = module.init(this);
			if (result != Module.INIT_OK) {
				Log.e(TAG, "加载模块 %s %s 失败, 错误码为 %d", module.getType(), module.getName(), result);
				return false;
			}
			modules.add(module);
			moduleMap.put(module.getType(), module);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, "加载模块 %s %s 失败", module.getType(), module.getName());
			Log.e(TAG, e);
			return false;
		}
	}

	/** 得到指定类型的模块 */
	public final Module getModule(String type) {
		return moduleMap.get(type);
	}

	/** 移除指定模块 模块管理器安全的卸载模块 */
	public final void remove(Module module) {
		if (null == module) {
			return;
		}
		String type = module.getType();
		// Only the instance currently registered for the type is removed and destroyed; a stale
		// instance with the same type is ignored.
		if (getModule(type) == module) {
			moduleMap.remove(type);
			modules.remove(module);
			try {
				module.destroy(this);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
	}

	/** 卸载所有模块 */
	public final void clear() {
		// Iterates from the end because each remove shrinks the list; the bound check covers
		// destroy callbacks that remove other modules.
		for (int i = modules.size() - 1; i >= 0; i--) {
			try {
				if (i < modules.size()) {
					remove(modules.get(i));
				}
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
	}

	/** 所有的模块都已经加载 */
	public final void onAllModuleAdded() {
		for (int i = modules.size() - 1; i >= 0; i--) {
			try {
				if (i >= modules.size()) {
					continue;
				}
				try {
					Log.i(TAG, "loadModule %s %s", modules.get(i), modules.get(i).getName());
					modules.get(i).onAllModuleAdded();
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
	}

	public DBManager getDbManager() {
		return dbManager;
	}
	public void checkLeak(Object object){
		if(checkLeak) {
			watcher.watch(object);
		}
	}
	public void checkLeak(Object object,String name){
		if(checkLeak) {
			watcher.watch(object, name);
		}
	}
	public void setCheckLeak(boolean checkLeak) {
		this.checkLeak = checkLeak;
	}
}
