/*
 * Plain holder that pairs a module name with a child module name, both public and mutable.
 */
package com.px.tag;

public class ModuleInfo {
	public String moduleName;
	public String childModuleName;

	public ModuleInfo(String moduleName, String childModuleName) {
		this.moduleName = moduleName;
		this.childModuleName = childModuleName;
	}
}
