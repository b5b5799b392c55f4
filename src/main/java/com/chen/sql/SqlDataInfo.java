/*
 * Holds a table name together with its create-definition text; ReaderSqlLiteManager builds one per
 * table from its column list.
 */
package com.chen.sql;

public class SqlDataInfo
{
	private final String tableName;
	private final String createSql;
	private static final String TAG="SqlDataInfo";

	public SqlDataInfo(String name,String createSql)
	{
		this.tableName=name;
		this.createSql=createSql;
	}
	/**
	 * @return 表名
	 */
	public String getTableName()
	{
		return this.tableName;
	}
	
	/**
	 * @return create语句
	 */
	public String getCreateSql()
	{
		return this.createSql;
	}
}
