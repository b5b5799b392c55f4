package com.px.client;

import com.chen.message.BaseClient;
import com.px.client.db.ClientBillOrder;
import com.px.cloud.db.CloudNetInfo;
import com.px.db.PxSaveableArrayDataGroup;
import com.px.db.SaveableArrayData;
import com.px.duty.Duty;
import com.px.duty.DutyInfo;
import com.px.order.ServerOrder;

/**
 * Remote interface for table and order operations. Quantities and prices passed as float follow
 * each method's Javadoc units (for example, portions times 100), so a caller must scale the values
 * the same way on both sides.
 */
public interface ServiceClient extends BaseClient {
    /**
     * 查询
     *
     * @return 查询信息
     */
    public QueryInfo query();

    /**
     * 添加菜单项目
     *
     * @param tableId 餐桌Id
     * @param order   下单对象
     * @return 错误代码
     */
    public int addFood(String tableId, Order order);

    /**
     * 注册消息监听事件
     *
     * @param mask 消息代码
     * @return 错误代码
     */
    public int addListener(int mask);

    /**
     * 依据明细号批量催菜
     *
     * @param tableId   桌号
     * @param detailIds 菜编号列表
     * @return ERROR_OK表示完全成功，其它情况下返回的值小于ERROR_OK
     */
    public int batchUrgeFoodByDetail(String tableId, String[] detailIds);

    /**
     * 计算账单
     * 结果内容说明
     * 成功：[0]错误代码 [1]开台信息 [2]最终结账金额(分) [3]原价 [4]整单折扣 [5]抹零 [6]杂费 [7]附加费 [8]消费 [9]已付 [10]VIP卡号 [11]VIP名称 [12]积分
     * VIP说明：[8]消费和[9]付出金额可能跟原价不一样，所以VIP情况下信息[13]实付等同于[9]付出金额，后面会遭到否决(多付)
     * VIP卡号：可能含有换号参数，交换指定数据位置即可，可能需要注意一下旧卡的积分信息
     * VIP名称：优惠信息可直接使用，暂时不处理特别情况（如带圈数会有乱码）
     * VIP剩余值：可能是金额或者次数
     * 否则：[0]错误代码 [1]错误消息
     *
     * @param sessionID 账单号
     * @param arg       账单结算参数
     * @return 请看以上说明
     */
    public BillCalcResult calcBill(String sessionID, BillArg arg, int channel, boolean calcTeVip);

    /**
     * 取消订单
     *
     * @param tableId 桌号
     * @return
     */
    public int cancelOrder(String tableId);

    /**
     * 取消订单(检查未上菜菜品)
     *
     * @param tableId 桌号
     * @return
     */
    public int cancelTable(String tableId);

    /**
     * 取消订单(不检查未上菜菜品)
     *
     * @param tableIds 桌号
     * @return
     */
    public int cancelTable(String[] tableIds);

    /**
     * 清台(只针对没有菜的台可用)
     *
     * @param tableId 桌号
     * @return 错误代码
     */
    public int cleanTable(String tableId);

    /**
     * 清除菜单项目
     *
     * @param tableId 餐桌Id
     * @return 错误代码
     */
    public int clearFood(String tableId);

    /**
     * 删除菜项目
     *
     * @param tableId  餐桌Id
     * @param detailId 菜项目号
     * @param num      指定数量
     * @return
     */
    public int deleteFoodItem(String tableId, String detailId, float num, String remark, boolean requestPwd,
            boolean withComboFood);

    /**
     * 修改本地菜品数量
     *
     * @param tableId  餐桌Id
     * @param detailId 菜单项Id
     * @param targetNum 新数量单位:份\100
     * @return
     */
    public int modifyFoodNum(String tableId, String detailId, float targetNum);

    /**
     * 修改本地菜品价格
     *
     * @param tableId  餐桌Id
     * @param detailId 菜单项Id
     * @param targetPrice 新价格单位:份\100
     */
    public int modifyFoodPrice(String tableId, String detailId, float targetPrice);

    /**
     * 修改流水菜的指定数量到新餐桌
     *
     * @param tableId  餐桌编号
     * @param detailId 菜单项编号
     * @param targetNum 指定数量
     * @return
     */
    public int modifyFoodByTable(String tableId, String detailId, float targetNum);

    /**
     * 修改押金
     *
     * @param tableId 餐桌Id
     * @param deposit 押金
     * @param remark  备注
     * @return 错误代码
     */
    public int modifyDeposit(String tableId, float deposit, String remark);

    /**
     * 修改包间信息
     *
     * @param tableId 包间Id
     * @param seats   人数
     * @param name    包间名称
     */
    public int modifyTable(String tableId, int seats, String name);

    /**
     * 开台
     *
     * @param tableId     餐桌Id
     * @param personCount 就餐人数
     * @param userId      服务员id
     * @param deposit     押金
     * @param remark      餐桌备注
     * @return 错误代码(编号)
     */
    public String openTable(String tableId, int personCount, String userId, float deposit, String remark);

    /**
     * 下单
     *
     * @param tableId 餐桌Id
     * @param userId  操作用户编号
     * @param orders  下单对象
     * @param remark  备注
     * @return 错误代码
     */
    public String[] order(String tableId, String userId, Order[] orders, String remark);

    /**
     * 下单(增量)
     *
     * @param order 订单对象
     * @return 错误代码
     */
    public String[] order(ServerOrder order, boolean checkPrice);

    /**
     * 下单(增量)并返回订单,有些情况下无法获取到，请注意
     *
     * @param order 订单对象
     * @return 错误代码
     */
    public ClientBillOrder orderAndGetClientOrder(ServerOrder order, boolean checkPrice);

    /**
     * 更新订单
     *
     * @param order 订单对象
     * @return 错误代码
     */
    public int updateOrder(ServerOrder order);

    /**
     * 合单
     *
     * @param tableId  调账餐桌Id
     * @param bofTable 被调账餐桌Id
     * @return 错误代码
     */
    public int mergeTable(String tableId, String bofTable);

    /**
     * 预打印账单
     *
     * @param sessionID 账单号
     * @param arg       账单结算参数
     * @return 错误代码
     */
    public String[] prePrint(String sessionID, BillArg arg);

    /**
     * 按餐桌预打印账单
     *
     * @param tableId 餐桌Id
     * @param arg     账单结算参数
     * @return 错误代码
     */
    public int prePrintByTable(String tableId, BillArg arg);

    /**
     * 获取预打印账单图片
     *
     * @param sessionID 账单号
     * @param arg       账单结算参数
     * @return
     */
    public byte[] prePrintImg(String sessionID, BillArg arg);

    /**
     * 按餐桌获取预打印账单图片
     *
     * @param tableId 餐桌Id
     * @param arg     账单结算参数
     * @return
     */
    public byte[] prePrintImgByTable(String tableId, BillArg arg);

    /**
     * 结账
     *
     * @param sessionID
     * @param arg
     * @return
     */
    public String[] bill(String sessionID, BillArg arg);

    /**
     * 转台
     *
     * @param sourceTabId 原餐桌Id
     * @param targetTabId 目标餐桌Id
     * @return 错误代码
     */
    public int switchTable(String sourceTabId, String targetTabId);

    /**
     * 换菜品,可以指定数量
     *
     * @param tableId  原餐桌Id
     * @param detailId 原点菜明细Id
     * @param foodId   新菜品信息
     * @param num      指定数量
     * @return 错误代码
     */
    public int switchFood(String tableId, String detailId, String foodId, float num, boolean kitchen);

    /**
     * 换菜品(多份以逗号分隔)
     *
     * @param tableId
     * @param detailId
     * @param foodIds
     * @return
     */
    public int switchFood(String tableId, String detailId, String... foodIds);

    /**
     * 催餐(催单)
     *
     * @param sessionId 账单号
     * @return 错误代码
     */
    public int urgeAllFood(String sessionId);

    /**
     * 催餐（单独菜品)单位:份*100
     *
     * @param sessionId 账单号
     * @param foodId
     * @return 错误代码
     */
    public int urgeOneFood(String sessionId, String foodId);

    /**
     * 催餐（单独菜品)单位:份*100
     *
     * @param tableId 餐桌Id
     * @param foodId
     * @return 错误代码
     */
    public int urgeOneFoodByTable(String tableId, String foodId);

    /**
     * 依据明细号催菜
     *
     * @param sessionId 账单号
     * @param detailId  明细Id
     * @return 错误代码
     */
    public int urgeOneFoodByDetail(String sessionId, String detailId);

    /**
     * 催餐（某样菜品 )
     *
     * @param sessionId 账单号
     * @param klassId   类型Id列表,以'-'分隔
     * @return 错误代码
     */
    public int urgeTypeFood(String sessionId, String klassId);

    /**
     * 依据菜类型,按餐桌号催
     *
     * @param tableId 桌号
     * @param klassId 菜类型Id,'-'号分隔
     * @return ERROR_OK表示完全成功，其它情况下返回的值小于ERROR_OK
     */
    public int urgeTypeFoodByTable(String tableId, String klassId);

    /**
     * 催餐（全部菜品 )
     *
     * @param tableId 餐桌Id
     * @return 错误代码
     */
    public int urgeAllFoodByTable(String tableId);

    /**
     * 确认催单
     *
     * @param tableId
     * @param finish
     * @param foodId
     * @param num
     * @return
     */
    public int finishFood(String tableId, boolean finish, String foodId, float num);

    /**
     * 等菜
     * @param tableId 餐桌Id
     * @param isWait 是否等菜,true 等菜
     * @param detailIds 指定菜品明细的菜,为空时对所有菜进行等菜操作
     * @return
     */
    public int waitFood(String tableId, boolean isWait, String[] detailIds);

    /**
     * 回滚指定按钮等待催菜(清除黄色标志)
     *
     * @param tableId  餐桌Id
     * @param detailId 菜项目号
     * @param num      指定数量
     * @return 错误代码
     */
    public int cancelCancelFood(String tableId, String detailId, float num, boolean hasChild, boolean kitchen);

    /**
     * 退菜
     *
     * @param tableId  餐桌Id
     * @param detailId 菜项目号
     * @param num      指定数量
     * @return
     */
    public int cancelFood(String tableId, String detailId, float num, String reason, boolean hasChild,
            boolean kitchen);

    /**
     * 赠菜(免单)
     *
     * @param tableId  餐桌Id
     * @param detailId 菜项目号
     * @param num      指定数量
     * @return
     */
    public int giftFood(String tableId, String detailId, float num, String reason, boolean hasChild, boolean kitchen);

    /**
     * 取消赠菜
     *
     * @param tableId
     * @param detailId
     * @param num
     * @param hasChild
     * @param kitchen
     * @return
     */
    public int cancelGiftFood(String tableId, String detailId, float num, boolean hasChild, boolean kitchen);

    /**
     * 拆菜
     *
     * @param tableId
     * @param detailId
     * @param total
     * @return 错误代码,错误消息
     */
    public String splitFood(String tableId, String detailId, float total);

    /*************扫码结账组*******************/
    /**
     * 获取需要结账的订单Id
     *
     * @param tableId
     * @return Id1|Id2|Id3
     */
    public String[] getOrderIds(String tableId);

    /**
     * 从桌台号获取对应的微信openId
     *
     * @param tableId
     * @return openId列表
     */
    public String[] getOpenIds(String tableId);

    /**
     * 从订单号获取订单概要
     *
     * @param id
     * @return [0]桌号 [1]餐位数 [2]下单时间戳 [3]实收 [4]教育 [5]消费次数 [6]消费额 [7]是否免单 [8]支付方式 [9]支付账号 [10]支付时间
     */
    public String[] getOrderDetail(String id);

    /**
     * 从订单号获取大额订单概要
     *
     * @param id
     * @return [0]桌号 [1]餐位数 [2]下单时间戳 [3]实收 [4]教育 [5]消费次数 [6]消费额 [7]是否免单 [8]支付方式 [9]支付账号 [10]支付时间
     */
    public String[] getOrderDetailLarge(String id);
    /*************扫码结账结束*******************/

    /**
     * 快速清台
     *
     * @param areaId
     * @param time
     * @return
     */
    public String quickFinishFood(int areaId, float time);

    /**
     * 预结班
     *
     * @param cash
     * @return
     */
    public int preDuty(float cash);

    /**
     * 开启新的交班
     *
     * @param onusName
     * @param onusLogin
     * @param originCash
     * @return
     */
    public int startDuty(String onusName, String onusLogin, double originCash);

    /**
     * 结束当前交班
     *
     * @return 处理结果
     */
    public int endDuty(String realCashier, String unClearOrder, float cash, float total, String fjd, boolean bank,
            boolean finishChit, boolean wifiUpload, int mode);

    /**
     * 获取交班名称组
     *
     * @return 返回交班名称
     */
    public String[] getDutyNames();

    /**
     * 从数据库获取交班信息
     *
     * @param name        交班名称
     * @param brief       含概要信息
     * @param order       含订单信息
     * @param orderDetail 含菜信息
     * @return
     */
    public DutyInfo getDutyInfo(String name, boolean brief, boolean order, boolean orderDetail);

    /**
     * 收款机操作
     *
     * @param mask
     * @param desc
     * @param info
     * @return
     */
    public int deviceUpload(String mask, boolean desc, String info);

    /**
     * 重新打印交班单
     *
     * @param dutyName
     * @param duty
     * @param totalNetIncome
     * @return
     */
    public int rePrintShift(String dutyName, Duty duty, float totalNetIncome);

    /**
     * 获取菜品信息
     *
     * @param key
     * @param typeId
     * @return
     */
    public ClientFood[] searchFood(String key, String typeId);

    /**
     * 获取单个订单
     *
     * @param id
     * @return
     */
    public ClientBillOrder getClientOrder(String id);

    /**
     * 获取序列化后的订单（在后台操作后，可能会与前面的不同，请使用)
     *
     * @param tableId
     * @return
     */
    public ClientBillOrder getClientOrderBefor(String tableId);
    
    /**
     * 设置公共配置
     * @param key 配置名称
     * @param value 配置内容
     * @return
     */
    public int setConfig(int key,String value);
    
    /**
     * 获取公共配置
     * @param key
     * @return
     */
    public String getConfig(int key);

    /**
     * 获取餐桌状态
     * @param style 附带信息标志,8:预订信息,0x10:开台类型
     * @return
     */
    public ClientTable[] getTableState(int style);

    /**
     * 获取状态为0的订单数(待清台)
     * @param areaId
     * @return
     */
    public String[] getUnBillInfo(int areaId);

    /**
     * 计算并获取账单计算参数
     * @param tableId
     * @return
     */
    public BillArg getBillArg(String tableId);
    
    /**
     * 获取数据文件最后变动时间
     * @return
     */
    public String[] getChangeVerion();
    
    /**
     * 获取指定类型的数据
     * @param type
     * @param ids
     * @return
     */
    public SaveableArrayData[] getDatas(int type,int[] ids);
    
    /**
     * 获取指定id
     * @param id 0:计费规则,1:支付方式
     * @return
     */
    public PxSaveableArrayDataGroup getDatas(int[] id);
    
    /**
     * 获取我的个人配置
     * @param userId
     * @return
     */
    public String getMyTables(long userId);
    /**
     * 设置我的个人配置
     * @param userId
     * @param config
     * @return
     */
    public int setMyTables(long userId,String config);
    
    /**
     * 临时增加管理打印点功能,当前终端可临时打印订单到指定账号
     * @param ids 账户列表
     * @return 错误代码,结果
     */
    public int setPrintPlaces(String[] ids);

    /**
     * 获取服务器上联网信息
     * @return
     */
    public CloudNetInfo queryNetInfo();

    /**
     * 取消特惠
     * @param tableId
     * @param detailId
     * @return
     */
    public int cancelFoodActivity(String tableId, String detailId);

    /**
     * 提升指定用户权限
     * @param userId
     * @param pwd1
     * @return
     */
    public String[] upgradePermission(String userId, String pwd1);
    
    /**
     * 依据明细号批量删菜
     *
     * @param tableId   桌号
     * @param detailIds 菜编号列表
     * @param reason    退菜原因
     * @return ERROR_OK表示完全成功，其它情况下返回的值小于ERROR_OK
     */
    public int batchCancelFoodByDetail(String tableId, String[] detailIds, String reason);
}
