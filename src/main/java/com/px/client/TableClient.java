package com.px.client;

import com.chen.message.BaseClient;
import com.px.table.Table;
import com.px.table.TableLock;

/**
 * Remote interface for table (private room) management. Several methods return a negative number
 * to mean the failing data row rather than an error code.
 */
public interface TableClient extends BaseClient {

    /**
     * 获取包间绑定的酒水信息
     */
    public String getSnackTableName();
	/**
	 * 返回所有包间对象数据
	 * 
	 * @return 包间类型,包间id,包间名,人数,包间地区,状态,开台时间,最低消费,最低就餐人数,包间备注,包间密码,预订人数,预订台类,台类名称,折扣
	 */
	public String[] list(int page,int pageSize);

	/**
	 * Same as list(int, int), but limited to one area.
	 */
	public String[] list(String areaId,int page,int pageSize);

	/**
	 * 返回所有包间对象数据(第一列保存包间数,包间用#分隔数据,包间数据--包间ID^1.父包间名称|子包间名称,
	 * 2.包间名称,3.包间人数,4.包间地区编号,5.父包间ID|包间ID,6.状态:0空闲1待清台2有菜3锁定)
	 *
	 * @return
	 */
	public String[] list(int page,int size,int areaId,int type,int code);
	
	
	/**
     * 套台
     */
    public int bindSnackTable(String areaId,String tableId);

    /**
     * 获取本集合长度
     * 
     * @return
     */
    public int size();
    
    public int size(String areaId);

    /**
     * 添加包间
     * 
     * @param table
     *            包间信息
     * @return 0:添加成功,大于0错误,小于0,返回值是错误的数据行
     */
    public int add(String type, Table table);

    /**
     * 修改包间信息
     * 
     * @param id
     *            包间编号
     * @param areaId
     *            包间原地区编号
     * @param table
     *            包间信息
     * @return 0:修改成功,大于0错误,小于0,返回值是错误的数据行
     */
    public int modify(String id, String areaId,Table table);

    /**
     * 删除指定包间
     * 
     * @param id
     *            指定包间号
     * @param areaId
     *            指定包间地区编号
     * @return 0:删除成功,大于0错误
     */
    public int remove(String id, String areaId);

    /**
     * 增加包间
     * 
     * @param tableId
     *            包间号
     * @param name
     *            包间名
     * @param areaId
     *            包间地区编号
     * @param remark
     *            包间备注
     * @param seats
     *            函数只能1,2,3中取
     * @param minSeats
     *            最小座位数
     * @param minConsume
     *            最小消费
     * @param passwd
     *            包间密码
     * @param state
     *            包间状态代码:1 空台 2 ...
     * @return 错误代码
     */
    public int add(String tableId, String name, String areaId, String remark, int seats, int minSeats, String minConsume, String passwd,
                   int state);

    /**
     * 修改包间属性
     * 
     * @param id
     *            包间编号
     * @param name
     *            包间名称
     * @param area
     *            当前包间所在分区
     * @param remark
     *            包间备注信息
     * @param type
     *            包间类型
     * @param seats
     *            函数只能1,2,3中取
     * @param minSeats
     *            最小座位数
     * @param minConsume
     *            包间最低消费
     * @param passwd
     *            包间密码
     * @param state
     *            包间状态代码:
     *            0,空台,1,未清台,2,已点菜如此类推，具体请参考com.px.table.Table.text()
     * 
     * @return 错误代码
     */
    public int modify(String id, String name, String area, String remark, String type, int seats, int minSeats,
            String minConsume, String passwd, int state, long openTime);
    /**
     * Lock and unlock return the resulting lock state. Passing force may override a lock held by
     * someone else.
     */
    public TableLock lockTable(String tableId);
    public TableLock unLockTable(String tableId,boolean force);
}
