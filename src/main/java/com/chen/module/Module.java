/*
 * Contract for a module keyed by getType: a ModuleManager registers it only when init returns
 * INIT_OK, and calls destroy when it is removed.
 */
package com.chen.module;

public interface Module {
	public static final int INIT_OK = 0;
	public static final int ERR_NEED_MODULE = 1;
	public static final int ERR_MODULE_VERSION_MISSMATCH = 2;

	/** 模块名 */
	public String getName();

	/** 模块类型 */
	public String getType();

	/** 当模块添加到content 中时调用 */
	public int init(ModuleManager content);

	public void destroy(ModuleManager module);

	/** 当所有的模块都添加进来以后 此模块应该执行一些操作 */
	public void onAllModuleAdded();

	public void setWrapModule(Module m);
}
