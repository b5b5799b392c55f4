/*
 * Row access for a sortable table: row count, string slices and column sorting.
 */
package com.chen.db;

public interface SheetData
{
	public int size();
	
	public String[] list( int from, int count );
	
	public void sort( int colId );
}
