package com.px.pay;

public interface IDisCount {
	/**
	 * 获取优惠卷id
	 * 
	 * @return
	 */
	public String getId();

	/**
	 * 获取优惠卷名称
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * 获取优惠卷类型
	 * 
	 * @return
	 */
	public int getType();

	/**
	 * 获取优惠卷上架时间
	 * 
	 * @return
	 */
	public long getUpTime();

	/**
	 * 获取优惠卷说明
	 * 
	 * @return
	 */
	public String getMemo();

	/**
	 * 获取优惠卷状态
	 * 
	 * @return
	 */
	public int getState();

	/**
	 * 获取权限
	 * 
	 * @return
	 */
	public int getPermission();

	/**
	 * 获取总部下发的修改之后的id
	 * 
	 * @return
	 */
	public String getHqIssuedId();

	/**
	 * 获取优惠卷详情
	 * 
	 * @return
	 */
	public IDisCountDetail[] getDetails();

	/**
	 * 获取开始时间
	 * 
	 * @return
	 */
	public long getStartTime();

	/**
	 * 获取结束时间
	 * 
	 * @return
	 */
	public long getEndTime();
}
