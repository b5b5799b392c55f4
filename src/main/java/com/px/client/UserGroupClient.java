package com.px.client;

import com.chen.message.BaseClient;
import com.px.usergroup.UserGroup;

/**
 * 用户组管理中心
 * 
 * 
 */
public interface UserGroupClient extends BaseClient {

	/**
	 * 获取用户组所有人员
	 * 
	 * @return 编号,名称
	 */
	public UserGroup[] listUserGroup(int start, int size);
	
	/**
	 * 获取用户组所有人员
	 * 
	 * @return 编号,名称
	 */
	public String[] list(int start, int size);

	/**
	 * 创建用户组
	 * 
	 * @param group
	 *            用户组
	 */
	public int addUserGroup(UserGroup group);
	
	/**
	 * 创建用户组
	 * 
	 * @param gname
	 *            用户组名称
	 */
	public int add(String gname, String name);

	/**
	 * 修改用户组
	 * 
	 * @param group
	 *            用户组
	 * @return (-1)指定用户组不存在
	 */
	public int modifyUserGroup(UserGroup group);
	
	/**
	 * 修改用户组名称
	 * 
	 * @param id
	 *            用户组编号
	 * @param gname
	 *            用户组名称
	 * @return (-1)指定用户组不存在
	 */
	public int modify(String id, String gname, String name);

	/**
	 * 移除用户群组
	 * 
	 * @param name
	 *            用户组名称
	 * @return (-1)指定用户组不存在 (-2)包含用户
	 */
	public int remove(String name);

	/**
	 * Count of user groups. It can be paired with list(start, size) for paging.
	 */
	public int size();
}
