package com.px.client;

import com.chen.message.BaseClient;
import com.px.db.CloudAccount;
import com.px.login.LoginCheckInfo;
import com.px.user.User;

/**
 * 用户管理服务
 * 
 * 
 */
public interface UserClient extends BaseClient {
	/**
	 * 查找用户
	 * 
	 * @param account
	 *            用户名
	 * @return null:用户不存在,否则返回用户数据
	 */
	public String[] info(String account);

	/**
	 * 查找所有用户下所有消息
	 * 
	 * @param account
	 *            用户名
	 * @return null:用户不存在,否则返回用户数据
	 */
	public User infoAll(String account);

	/**
	 * 获取用户总数
	 * 
	 * @return 用户数
	 */
	public int userSize(int flag);

	/**
	 * 根据指定分区查用户
	 * 
	 * @param page
	 *            页码
	 * @param size
	 *            个数(应小于用户总数)
	 * @return null:查询分区不存在
	 */
	public String[] listUser(int page, int size, int flag);
	
	/**
	 * 根据指定分区查用户
	 * 
	 * @param page
	 *            页码
	 * @param size
	 *            个数(应小于用户总数)
	 * @return null:查询分区不存在
	 */
	public User[] listUser(int page, int size);

	/**
	 * 修改用户(不判断userId对应的用户是否在列表中)
	 * 
	 * @param userId
	 *            即将被修改用户的用户名
	 * @param id
	 *            要更改为的用户名
	 * @param secret
	 *            新登录密码
	 * @param tel
	 *            telephone
	 * @param mask
	 *            用户权限
	 * @param citizeId
	 *            citizenId
	 * @param address
	 *            address
	 * @param age
	 *            age
	 * @param comment
	 *            comment
	 * @param short_uid
	 *            短码
	 * @param use_limt
	 *            是否是管理员
	 * @return 错误码
	 */
	public int modifyUser(String userId, String id, String secret,
			String tel, int mask, String citizeId, String address, int age,
			String comment, String short_uid, String use_limt, String ruid, String password2);

	/**
	 * 增加用户
	 * 
	 * @param name
	 *            用户名
	 * @param tel
	 *            电话
	 * @param mask
	 *            用户权限
	 * @param address
	 *            地址
	 */
	public int addUser(String name, String code, String id, int level,
			String tel, String email, int mask, String address, String agent, String synCode, String uids, String data);

	/**
	 * 修改管理员密码
	 * 
	 * @param userId
	 *            管理者用户名
	 * @param ps
	 *            用户密码
	 * @return 错误代码
	 */
	public int updatePwd(String userId, String ps);

	/**
	 * 移除指定用户
	 * 
	 * @param account
	 *            用户名
	 * @return 错误代码
	 */
	public int removeUser(String account);
	
	/**
	 * 验证操作者指定uid与指定权限是否相符
	 * 
	 * @param loginInfo
	 *            操作者信息
	 * @return <li>=0:表示已经找到用户,且信息一致 
	 *         <li>-1:表示绑定错误
	 */
	public int checkLogin(LoginCheckInfo loginInfo);
	
	/**
	 * 获取最大折扣
	 * @return
	 */
	public double getMaxDiscount();
	
	/**
	 * 获取代金券最大金额。
	 * @return
	 */
	public double getMaxWipe();
	
	/**
	 * 获取管理员账号。
	 * @return
	 */
	public CloudAccount getAdminUser();
}
