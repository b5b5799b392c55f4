/*
 * Supplies a scope label and a text description for each action number.
 */
package com.px.client.set;

public interface QuickKeyPackage {
	
	String getScope();
	
	String getDesc(int action);
	
}
