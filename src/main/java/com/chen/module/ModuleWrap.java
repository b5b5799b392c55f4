package com.chen.module;

/**
 * Base of the generated module wrappers: a wrapper stands for a module and forwards its calls to
 * the module given by setWrapModule. As a module of its own it needs no set-up.
 */
public abstract class ModuleWrap implements Module {

	@Override
	public String getName() {
		// Name and type are both the runtime class name, so each generated wrapper class has its
		// own.
		return getClass().getName();
	}

	@Override
	public String getType() {
		return getClass().getName();
	}

	@Override
	public int init(ModuleManager content) {
		// Nothing to set up, so init always succeeds.
		return INIT_OK;
	}

	@Override
	public void destroy(ModuleManager module) {
	}

	@Override
	public void onAllModuleAdded() {
	}
}
