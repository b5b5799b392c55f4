/*
 * Holds a schema entry's type, name and SQL text. The fields are set once in the constructor, read
 * through getters, and printed by toString in a brace-wrapped form.
 */
package com.chen.db;

public class SqlTable {

	private final static String TAG = "SqlTable";

	private final String type;
	private final String name;
	private final String sql;

	public SqlTable(String type, String name, String sql) {
		this.type = type;
		this.name = name;
		this.sql = sql;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getSql() {
		return sql;
	}

	@Override
	public String toString() {
		return "SqlTable{" +
				"type=" + type +
				", name=" + name +
				", sql=" + sql +
				"}";
	}
}
