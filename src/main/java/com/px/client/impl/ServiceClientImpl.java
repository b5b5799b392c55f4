/*
 * Maps the ServiceClient calls onto the shared Client. Each method packs its arguments behind a
 * number pair and 155, then sends them by op for an integer status or by list for a string reply,
 * and turns that reply into the result type. Table and food lists arrive as a five-field header
 * followed by an encrypted, gzipped body read straight from the connection; the body is checked
 * against the header lengths and parsed field by field. Other results come as Base64 or gzip
 * payloads decoded with the client's protocol version, which also decides which fields are sent
 * and read. The object is also the comparator that sorts the table list.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringArrayReader;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.ClientFood;
import com.px.client.ClientTable;
import com.px.client.Order;
import com.px.client.QueryInfo;
import com.px.client.ServiceClient;
import com.px.client.db.ClientBillOrder;
import com.px.cloud.db.CloudNetInfo;
import com.px.db.PxSaveableArrayDataGroup;
import com.px.db.SaveableArrayData;
import com.px.duty.Duty;
import com.px.duty.DutyInfo;
import com.px.order.Deposit;
import com.px.order.ServerOrder;
import com.px.preordain.TablePreInfo;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 服务接口对象
 *
 */
public class ServiceClientImpl extends AdaptClient implements
		ServiceClient,Comparator<ClientTable>{

	private static final String TAG = "ServiceClientImpl";

	public ServiceClientImpl(Client client) {
		super(client);
	}

	@Override
	public String openTable(String tableId, int personCount, String userId, float deposit,
			String remark) {
		// Returns the single reply string, or null when the server answers with any other count of
		// strings, including none.
		String[] arr = client.list(12, Integer.valueOf(155),
				Integer.valueOf(11), tableId, Integer.valueOf(personCount), userId,
				Float.valueOf(deposit), remark);
		if (arr.length == 1) {
			return arr[0];
		}
		return null;
	}

	@Override
	public ClientTable[] getTableState(int style) {
		// The body follows the reply on the connection: no other call of the shared client may
		// come between the two reads (the tables screen loads twice at once when it first shows).
		synchronized (client) {
			return readTableState(style);
		}
	}

	/**
	 * Must run only under the lock on client that getTableState takes. Every failure returns an
	 * empty array, never null: a header that is not five strings, a failed read, a zero count, a
	 * decryption or decompression failure, a size mismatch or a parse error.
	 */
	private ClientTable[] readTableState(int style) {
		String[] arr = client.list(14, Integer.valueOf(155),
				Integer.valueOf(13), Integer.valueOf(style));
		/*
		 * 版本号 count dataLeng gzipDataLeng encDataLeng
		 */
		if (arr.length == 5) {
			int version = NumTool.atoi(arr[0]);
			int count = NumTool.atoi(arr[1]);
			int dataLeng = NumTool.atoi(arr[2]);
			int gzipDataLeng = NumTool.atoi(arr[3]);
			int encDataLeng = NumTool.atoi(arr[4]);
			Log.i(TAG, "table dataLeng=%d gzipLeng=%d encLen=%d count=%d", dataLeng,
					gzipDataLeng, encDataLeng, count);
			// The whole body is read before count is checked, so a reply announcing zero tables
			// still has its bytes taken off the connection.
			byte[] datas = new byte[encDataLeng];
			int ret = client.readData(datas, 0, datas.length);
			// Parsing goes on only when readData returns 0 and at least one table is announced.
			if (count > 0 && ret == 0) {
				datas = client.getCrypt().decrypt(datas);
				// Each stage is matched against the header: the decrypted bytes must be exactly
				// gzipDataLeng long and the unzipped data exactly dataLeng. For example, a header
				// with dataLeng 3000 rejects an unzipped size of 2999.
				if (datas == null || datas.length != gzipDataLeng) {
					return new ClientTable[0];
				}
				AccessOut ao = Gzip.decrypt(datas);
				if (ao == null) {
					return new ClientTable[0];
				}
				if (ao.size() != dataLeng) {
					// The stream is closed here by hand because the try/finally that closes it
					// later is not yet entered.
					IOTool.safeClose(ao);
					return new ClientTable[0];
				}
				try {
					ClientTable[] tables = new ClientTable[count];
					ClientTable table = null;
					// Fields are read in exactly the order the server wrote them; reading one out
					// of turn shifts every later field and every later table.
					for (int i = 0; i < tables.length; i++) {
						table = new ClientTable();
						tables[i] = table;
						table.setId(ao.readUTF());
						table.setAreaId(ao.readUTF());
						table.setName(ao.readUTF());
						table.setDisplayName(ao.readUTF());
						table.setWaiter(ao.readUTF());
						table.setState(ao.readUnsignedShort());
						table.setNum(ao.readUnsignedShort());
						table.setUseNum(ao.readUnsignedShort());
						table.setStartTime(ao.readLong());
						table.setMoney(ao.readFloat());
						// Newer servers append fields. Versions above 10 add the timeout size,
						// above 11 a deposit, and above 12 the first start time; older replies
						// copy the start time instead, so the first start time is set in every
						// case.
						if(version > 10) {
							table.setTimeOutSize(ao.readInt());
						}
						if(version > 11) {
							table.setDeposit(Deposit.READER.readCheckObject(ao));
						}
						if(version > 12) {
							table.setFirstStartTime(ao.readLong());
						}else {
							table.setFirstStartTime(table.getStartTime());
						}
						// 附带预订信息
						if ((style & 8) > 0) {
							TablePreInfo[] preInfo = TablePreInfo.READER.readArray(ao,client.getVersion());
							table.setTablePreInfo(preInfo);
						}
						// 附带开台类型
						if ((style & 0x10) > 0) {
							table.setOpenType(ao.readInt());
						}
					}
					// Sorting goes through compare below, so tables come back ordered by numeric
					// name rather than in server order.
					Arrays.sort(tables,this);
					return tables;
				} catch (Throwable e) {
					// A parse error falls through to the empty array at the end, after finally has
					// closed the stream.
					Log.e(TAG, e);
				}finally{
					IOTool.safeClose(ao);
				}
			}
		}
		return new ClientTable[0];
	}

	@Override
	public String[] getOpenIds(String code) {
		return client.list(118, Integer.valueOf(155),
				Integer.valueOf(117), code);
	}

	@Override
	public int setMyTables(long userId, String config) {
		return client.op(146, 155, 145, Long.valueOf(userId), config);
	}

	@Override
	public String getMyTables(long userId) {
		// Returns null unless the reply holds exactly one string.
		String[] arr = client.list(148, Integer.valueOf(155),
				Integer.valueOf(147), Long.valueOf(userId));
		if(arr.length == 1) {
			return arr[0];
		}
		return null;
	}

	@Override
	public int mergeTable(String tableId, String bofTable) {
		return client.op(16, 155, 15, tableId, bofTable);
	}

	@Override
	public int switchTable(String sourceTabId, String targetTabId) {
		return client.op(18, 155, 17, sourceTabId, targetTabId);
	}

	@Override
	public int cleanTable(String tableid) {
		return client.op(20, 155, 19, tableid);
	}

	@Override
	public int modifyTable(String tableid, int num,String name) {
		return client.op(60, 155, 59, tableid, num, name);
	}

	@Override
	public int cancelTable(String tableId) {
		return client.op(24, 155, 23, tableId);
	}

	@Override
	public int cancelOrder(String orderId) {
		return client.op(26, 155, 25, orderId);
	}

	@Override
	public String[] order(String code, String userID, Order[] orders,
			String remark) {
		// The remark is sent only to servers of version 16 or above; older servers get no trailing
		// slot even when a remark is given.
		boolean hasRemark = remark != null;
		int version = client.getVersion();
		if(version < 16) {
			hasRemark = false;
		}
		// The layout is code, user, order count, fields per order (7), then 7 values per order in
		// fixed order, then the optional remark. For example, 2 orders with a remark on version 16
		// give 4 + 14 + 1 = 19 slots, with the remark at index 18.
		Object[] ret = new Object[4 + 7 * orders.length + (hasRemark ? 1 : 0)];
		ret[0] = code;
		ret[1] = userID;
		ret[2] = orders.length;
		ret[3] = 7;
		int index = 4;
		for (int i = 0; i < orders.length; i++) {
			Order order = orders[i];
			ret[index++] = order.foodId;
			ret[index++] = order.packageId;
			ret[index++] = order.method;
			ret[index++] = order.reason;
			ret[index++] = order.num;
			ret[index++] = order.price;
			ret[index++] = order.option;
		}
		if(hasRemark) {
			ret[index++] = remark;
		}
		String[] arr = client.list2(28, 155, 27, ret);
		// Only a reply of exactly three strings is returned; any other length gives null.
		if (arr.length == 3) {
			return arr;
		}
		return null;
	}

	@Override
	public ClientFood[] searchFood(String key, String typeId) {
		String[] arr = client.list(34, Integer.valueOf(155),
				Integer.valueOf(33), key, typeId);
		/*
		 * 版本号 count dataLeng gzipDataLeng encDataLeng
		 */
		if (arr.length == 5) {
			// Uses the same header and the same chain of length checks as readTableState, but the
			// version field is not read. Foods keep server order because no sort follows.
			int count = NumTool.atoi(arr[1]);
			int dataLeng = NumTool.atoi(arr[2]);
			int gzipDataLeng = NumTool.atoi(arr[3]);
			int encDataLeng = NumTool.atoi(arr[4]);
			Log.i(TAG, "food dataLeng=%d gzipLeng=%d encLen=%d count=%d", dataLeng,
					gzipDataLeng, encDataLeng, count);
			byte[] datas = new byte[encDataLeng];
			int ret = client.readData(datas, 0, datas.length);
			if (count > 0 && ret == 0) {
				datas = client.getCrypt().decrypt(datas);
				if (datas == null || datas.length != gzipDataLeng) {
					return new ClientFood[0];
				}
				AccessOut ao = Gzip.decrypt(datas);
				if (ao == null) {
					return new ClientFood[0];
				}
				if (ao.size() != dataLeng) {
					IOTool.safeClose(ao);
					return new ClientFood[0];
				}
				try {
					ClientFood[] foods = new ClientFood[count];
					ClientFood food = null;
					for (int i = 0; i < foods.length; i++) {
						food = new ClientFood();
						foods[i] = food;
						// Every food field, price included, is read as a UTF string in this fixed
						// order.
						food.id = ao.readUTF();
						food.name = ao.readUTF();
						food.code = ao.readUTF();
						food.unit = ao.readUTF();
						food.price = ao.readUTF();
						food.vipPrice = ao.readUTF();
						food.type = ao.readUTF();
						food.style = ao.readUTF();
					}
					return foods;
				} catch (Throwable e) {
					Log.e(TAG,e);
				} finally {
					IOTool.safeClose(ao);
				}
			}
		}
		return new ClientFood[0];
	}

	@Override
	public int startDuty(String id, String name, double needSaveMoney) {
		return client.op(38, 155, 37, id, name,Double.valueOf(needSaveMoney));
	}

	@Override
	public DutyInfo getDutyInfo(String name,boolean brief,
			boolean order,boolean orderDetail) {
		// The 1 after name is fixed. Only a reply of exactly one string is decoded from Base64
		// with the client's version; any other count gives null.
		String[] arr = client.list(56, Integer.valueOf(155),
				Integer.valueOf(55), name, Integer.valueOf(1),
				Boolean.valueOf(brief),
				Boolean.valueOf(order),
				Boolean.valueOf(orderDetail));
		if (arr.length == 1) {
			return DutyInfo.READER.readBase64(arr[0],client.getVersion());
		}
		return null;
	}

	@Override
	public String[] getDutyNames() {
		return client.list(58, Integer.valueOf(155), Integer.valueOf(57));
	}

	@Override
	public int endDuty(String id, String name, float cashMoney, float otherMoney,
			String info, boolean hasDeposit,boolean resetNeed,boolean autoDuty,int autoTime) {
		// hasDeposit goes as "1"/"0" text, while resetNeed and autoDuty pass as autoboxed Booleans
		// and autoTime as an Integer.
		return client.op(40, 155, 39, id, name, Float.valueOf(cashMoney),
				Float.valueOf(otherMoney), info,hasDeposit ? "1" : "0",resetNeed,autoDuty,Integer.valueOf(autoTime));
	}

	@Override
	public int rePrintShift(String dutyId, Duty duty, float moneyLimit) {
		// The duty is serialised to Base64 at the client's version before sending.
		return client.op(940, 155, 939, dutyId, duty.toBase64(
				client.getVersion()), Float.valueOf(moneyLimit));
	}

	@Override
	public int deviceUpload(String deviceId, boolean printFinish, String msg) {
		return client.op(122, 155, 121, deviceId,printFinish,msg);
	}

	@Override
	public String[] getOrderDetail(String code) {
		return client.list(42, Integer.valueOf(155),Integer.valueOf(41), code);
	}
	
	@Override
	public String[] getOrderDetailLarge(String code) {
		// Sends the same request as getOrderDetail with a trailing 1. The reply goes through
		// parseGzipDataRet, and a non-null result is read as a string array; the method gives null
		// otherwise or when reading throws.
		String[] arr = client.list(42, Integer.valueOf(155),Integer.valueOf(41), code,1);
		byte[] datas = parseGzipDataRet(arr);
		if(datas != null) {
			try {
				return IOTool.readStringArray(new AccessOut(datas));
			} catch (Throwable e) {
				Log.e(TAG,e);
			}
		}
		return null;
	}
	

	@Override
	public String[] getOrderIds(String tableId) {
		return client.list(44, Integer.valueOf(155),
				Integer.valueOf(43), tableId);
	}

	@Override
	public int addFood(String code, Order order) {
		return client.op(30, 155, 29, order.foodId, order.packageId,
				order.method, order.reason, order.num,
				order.price,order.option);
	}

	@Override
	public String[] bill(String sessionID, BillArg arg) {
		// The BillArg travels as text made by Saveable at the client's version, as in calcBill and
		// the prePrint calls.
		return client.listIgnorErr(48, 155,
				Integer.valueOf(47), sessionID, Saveable.saveableToString(client.getVersion(), arg));
	}

	@Override
	public BillCalcResult calcBill(String sessionID, BillArg arg,int start,boolean calcCoupon) {
		String[] arr = client.list(50, Integer.valueOf(155), Integer.valueOf(49), sessionID,
				Saveable.saveableToString(client.getVersion(), arg),Integer.valueOf(start),Boolean.valueOf(calcCoupon));
		// Needs more than one string. The values are then read as doubles in a fixed order that
		// must match the server's.
		if ((arr != null) && (arr.length > 1)) {
			BillCalcResult cal = new BillCalcResult();
			StringArrayReader reader =  new StringArrayReader(arr);
			cal.setNeed(reader.readDouble());
			cal.setDiscount(reader.readDouble());
			cal.setWipe(reader.readDouble());
			
			cal.setVipDiscount(reader.readDouble());
			cal.setPartDiscount(reader.readDouble());
			cal.setFullDiscount(reader.readDouble());
			cal.setSingleDiscount(reader.readDouble());
			cal.setServiceCharge(reader.readDouble());
			cal.setGift(reader.readDouble());
			cal.setMinMoney(reader.readDouble());
			cal.setTimeDiscountMoney((float)reader.readDouble());
			// This value is read and dropped only to step past its slot, so the coupon fields that
			// follow line up.
			reader.readDouble();

			cal.setCouponVipDiscount(reader.readDouble());
			cal.setCouponPartDiscount(reader.readDouble());
			cal.setCouponFullDiscount(reader.readDouble());
			cal.setCouponSingleDiscount(reader.readDouble());
			cal.setCouponServiceCharge(reader.readDouble());
			cal.setRealPrice(reader.readDouble());
			cal.setSystemWipeMoney(reader.readDouble());
			cal.setNeedSystemWipeMoney(reader.readDouble());
			cal.setGiftTimeDiscount(reader.readDouble());
			return cal;
		}
		return null;
	}

	@Override
	public String[] prePrint(String sessionID, BillArg arg) {
		// A null arg is sent as an empty string. The same request pair also serves
		// prePrintByTable, prePrintImg and prePrintImgByTable, which add a trailing 2, 1 or 3;
		// this call sends none.
		return client.list(52, Integer.valueOf(155),
				Integer.valueOf(51), sessionID,
				arg == null ? "" : Saveable.saveableToString(client.getVersion(), arg));
	}

	@Override
	public int prePrintByTable(String tableId, BillArg arg) {
		return client.op(52, 155,
				Integer.valueOf(51), tableId,
				arg == null ? "" : Saveable.saveableToString(client.getVersion(), arg),Integer.valueOf(2));
	}

	@Override
	public int addListener(int type) {
		return client.op(54, 155, 53, Integer.valueOf(type));
	}

	@Override
	public int compare(ClientTable lhs, ClientTable rhs) {
		// Orders tables by their names read as numbers, so "2" sorts before "10". getTableState
		// uses this through Arrays.sort.
		return NumTool.atoi(lhs.getName()) - NumTool.atoi(rhs.getName());
	}

	@Override
	public int urgeAllFood(String sessionId) {
		// All urge calls share one request. The number after 21 is 1 here, 2 for a type, 3 for one
		// food and 4 for one detail; the ByTable forms pass a table id and add a trailing 1.
		return client.op(22, 155, 21, Integer.valueOf(1), sessionId);
	}
	
	@Override
	public int urgeAllFoodByTable(String tableId) {
		return client.op(22, 155, 21, Integer.valueOf(1), tableId,Integer.valueOf(1));
	}

	@Override
	public int urgeTypeFood(String sessionId, String typeCode) {
		return client.op(22, 155, 21, Integer.valueOf(2), sessionId,
				typeCode);
	}
	
	@Override
	public int urgeTypeFoodByTable(String tableId, String typeCode) {
		return client.op(22, 155, 21, Integer.valueOf(2), tableId,
				typeCode,Integer.valueOf(1));
	}
	
	@Override
	public int batchUrgeFoodByDetail(String tableId, String[] detailIds) {
		// The op(code, params) form is built by hand: 155, 131, the detail mode 4, the table id,
		// the count, then each detail id. For example, 3 ids give 8 slots.
		int leng = detailIds.length + 5;
		Object[] params = new Object[leng];
		params[0] = Integer.valueOf(155);
		params[1] = Integer.valueOf(131);
		params[2] = Integer.valueOf(4);
		params[3] = tableId;
		params[4] = Integer.valueOf(detailIds.length);
		for(int i = 0;i < detailIds.length;i++) {
			params[5 + i] = detailIds[i];
		}
		return client.op(132,params);
	}
	
	@Override
	public int batchCancelFoodByDetail(String tableId, String[] detailIds,String reason) {
		// The slots are 155, 133, the table id and the id count, then the ids from index 4 on,
		// with the reason last. For example, 2 ids fill slots 4 and 5, and the reason goes into
		// slot 6 of 7.
		int leng = 5 + detailIds.length;
		Object[] params = new Object[leng];
		params[0] = 155;
		params[1] = 133;
		params[2] = tableId;
		params[3] = detailIds.length;
		for(int i = 0,j = 4;i < detailIds.length;i++,j++) {
			params[j] = detailIds[i];
		}
		params[leng - 1] = reason;
		return client.op(134,params);
	}

	@Override
	public int urgeOneFood(String sessionId, String foodId) {
		return client.op(22, 155, 21, Integer.valueOf(3), sessionId,
				foodId);
	}
	
	@Override
	public int urgeOneFoodByDetail(String sessionId, String detailId) {
		return client.op(22, 155, 21, Integer.valueOf(4), sessionId,
				detailId);
	}
	
	@Override
	public int urgeOneFoodByTable(String tableId, String foodId) {
		return client.op(22, 155, 21, Integer.valueOf(3), tableId,
				foodId,Integer.valueOf(1));
	}

	@Override
	public int cancelFood(String tableId, String id, float num, String reason,
			boolean backCount,boolean backCost) {
		// Both flags go as "1"/"0" text, as in the other food corrections below.
		return client.op(32, 155, 31, tableId, id,
				Float.valueOf(num), reason, backCount ? "1" : "0",backCost ? "1" : "0");
	}
	
	@Override
	public int cancelCancelFood(String tableId, String id, float num,
			boolean countBackCost,boolean costBackCost) {
		return client.op(96, 155, 95, tableId, id,
				Float.valueOf(num), countBackCost ? "1" : "0",costBackCost ? "1" : "0");
	}

	@Override
	public int giftFood(String tableId, String id, float num, String reason,
			boolean subCost,boolean giftSubNum) {
		return client.op(46, 155, 45, tableId, id,
				Float.valueOf(num), reason, subCost ? "1" : "0",giftSubNum ? "1" : "0");
	}
	
	@Override
	public int cancelGiftFood(String tableId, String id, float num,
			boolean countGift,boolean giftSubNum) {
		return client.op(74, 155, 73, tableId, id,
				Float.valueOf(num), countGift ? "1" : "0",giftSubNum ? "1" : "0");
	}
	
	@Override
	public int switchFood(String tableId, String id, String... foodId) {
		// The varargs food ids are joined into one string by IOTool.stringArrayToString. The other
		// overload uses the same request with a single food, a count and a flag.
		return client.op(68, 155, 67, tableId, id,
				IOTool.stringArrayToString(foodId));
	}

	@Override
	public int switchFood(String tableId, String id, String foodId,float num,
			boolean returnCost) {
		return client.op(68, 155, 67, tableId, id,foodId,Float.valueOf(num),returnCost ? "1" : "0");
	}
	
	@Override
	public int modifyFoodByTable(String tableId, String id, float targetNum) {
		return client.op(70, 155, 69, tableId, id,Float.valueOf(targetNum));
	}

	@Override
	public String[] upgradePermission(String id, String account) {
		return client.list(66, Integer.valueOf(155),
				Integer.valueOf(65), id, account);
	}

	@Override
	public String getConfig(int key) {
		String[] arr = client.list(64, Integer.valueOf(155),
				Integer.valueOf(63), Integer.valueOf(key));
		// Gives an empty string, not null, when the reply holds no strings.
		if (arr.length > 0) {
			return arr[0];
		}
		return "";
	}

	@Override
	public int setConfig(int key, String value) {
		return client.op(62, 155, 61, Integer.valueOf(key), value);
	}

	@Override
	public String[] getChangeVerion() {
		return client.list(72, Integer.valueOf(155),
				Integer.valueOf(71));
	}

	@Override
	public byte[] prePrintImg(String sessionID, BillArg arg) {
		String[] arr = client.list(52, Integer.valueOf(155),
				Integer.valueOf(51), sessionID,arg == null ? "" : Saveable.saveableToString(client.getVersion(), arg),Integer.valueOf(1));
		return parseGzipDataRet(arr);
	}
	
	@Override
	public byte[] prePrintImgByTable(String tableId, BillArg arg) {
		String[] arr = client.list(52, Integer.valueOf(155),
				Integer.valueOf(51), tableId,arg == null ? "" : Saveable.saveableToString(client.getVersion(), arg),Integer.valueOf(3));
		return parseGzipDataRet(arr);
	}

	@Override
	public String splitFood(String sessionID, String foodId, float num) {
		String[] arr = client.list(76, Integer.valueOf(155),
				Integer.valueOf(75), sessionID, foodId,
				Float.valueOf(num));
		// Returns only the first string of a non-empty reply, and null otherwise.
		if ((arr != null) && (arr.length > 0)) {
			return arr[0];
		}
		return null;
	}

	@Override
	public QueryInfo query() {
		String[] arr = client.list(78, Integer.valueOf(155),
				Integer.valueOf(77));
		if ((arr != null) && (arr.length > 0)) {
			return QueryInfo.READER.readBase64(arr[0],client.getVersion());
		}
		return null;
	}

	@Override
	public int setPrintPlaces(String[] ids) {
		return client.op(82, 155, 81,
				IOTool.stringArrayToString(ids));
	}

	@Override
	public BillArg getBillArg(String sessionID) {
		String[] arr = client.list(84, Integer.valueOf(155),
				Integer.valueOf(83), sessionID);
		if ((arr != null) && (arr.length > 0)) {
			return BillArg.READER.readBase64(arr[0],client.getVersion());
		}
		return null;
	}

	@Override
	public int modifyFoodNum(String tableId, String detailId, float targetNum) {
		return client.op(86, 155, 85, tableId, detailId,
				Float.valueOf(targetNum));
	}

	@Override
	public int modifyFoodPrice(String tableId, String detailId, float targetPrice) {
		return client.op(88, 155, 87, tableId, detailId,
				Float.valueOf(targetPrice));
	}

	@Override
	public int finishFood(String tableId, boolean finish, String foodId,
			float finishCount) {
		return client.op(90, 155, 89, tableId, finish ? "1" : "0",
				foodId, Float.valueOf(finishCount));
	}

	@Override
	public int waitFood(String tableId, boolean wait, String[] detailIds) {
		return client.op(92, 155, 91, tableId, wait ? "1" : "0",
				IOTool.stringArrayToString(detailIds));
	}

	@Override
	public String[] order(ServerOrder order,boolean isFood) {
		// Sent on the same request pair as the array-based order. The order goes as Base64 at the
		// client's version together with isFood; any non-empty reply is returned, and an empty one
		// gives null.
		String[] arr = client.listIgnorErr(28, 155,
				Integer.valueOf(27), order.toBase64(client.getVersion()),isFood);
		if(arr.length > 0) {
			return arr;
		}
		return null;
	}

	@Override
	public int clearFood(String tableId) {
		return client.op(94, 155, 93, tableId);
	}
	
	
	@Override
	public String quickFinishFood(int backType, float backNum) {
		// Returns the first string of a non-empty reply, and null otherwise.
		String[] arr = client.listNoErr(98, 155,
				Integer.valueOf(97), Integer.valueOf(backType), Float.valueOf(backNum));
		if(arr != null && arr.length > 0) {
			return arr[0];
		}
		return null;
	}

	@Override
	public int cancelFoodActivity(String tableId, String foodId) {
		return client.op(100, 155, 99, tableId, foodId);
	}

	@Override
	public int modifyDeposit(String tableId, float deposit, String remark) {
		return client.op(102, 155, 101, tableId, Float.valueOf(deposit),remark);
	}

	@Override
	public String[] getUnBillInfo(int type) {
		return client.list(104, Integer.valueOf(155),
				Integer.valueOf(103), Integer.valueOf(type));
	}

	@Override
	public SaveableArrayData[] getDatas(int style, int[] ids) {
		String[] arr = client.list(106, Integer.valueOf(155),
				Integer.valueOf(105), Integer.valueOf(style), NumTool.intArrayToString(ids));
		// The reply is handed to parseGzipDataRetAsInput, and its result is read as a
		// SaveableArrayData array with the client's version.
		return SaveableArrayData.READER.readArray(parseGzipDataRetAsInput(arr),client.getVersion());
	}

	@Override
	public int deleteFoodItem(String tableId, String id, float num, String reason,
			boolean returnCookCount,boolean returnCost) {
		return client.op(112, 155, 111, tableId, id,
				Float.valueOf(num), reason, returnCookCount ? "1" : "0",returnCost ? "1" : "0");
	}
	
	@Override
	public PxSaveableArrayDataGroup getDatas(int[] ids) {
		// Delegates to the overload above and wraps a non-null result in a group; a null result
		// gives null.
		SaveableArrayData[] last = getDatas(getClient().getVersion(), ids);
		return last == null ? null : new PxSaveableArrayDataGroup(last);
	}

	@Override
	public ClientBillOrder getClientOrder(String code) {
		// The gzip payload, when present, is read as one ClientBillOrder at the client's version;
		// otherwise the method gives null.
		byte[] datas = parseGzipDataRet(client.list(108, Integer.valueOf(155),
				Integer.valueOf(107), code));
		if(datas != null) {
			return ClientBillOrder.READER.readObject(new AccessOut(datas), client.getVersion());
		}
		return null;
	}

	@Override
	public ClientBillOrder orderAndGetClientOrder(ServerOrder order,boolean isFood) {
		String[] errs = client.listIgnorErr(110, 155,
				Integer.valueOf(109), order.toBase64(client.getVersion()),isFood);
		// A non-zero client state or an empty reply still yields a ClientBillOrder, never null.
		// That object carries the raw reply, which may be null, as its errors. Otherwise the first
		// string is decoded from Base64.
		if(client.getState() != 0 || errs == null || errs.length <= 0) {
			ClientBillOrder cbo = new ClientBillOrder();
			cbo.setErrs(errs);
			return cbo;
		}
		return ClientBillOrder.READER.readBase64(errs[0],client.getVersion());
	}

	@Override
	public int cancelTable(String[] tableIds) {
		// Same request as the single-table cancelTable, with a leading true and the ids joined
		// into one string.
		return client.op(24, 155, 23, Boolean.valueOf(true),
				IOTool.stringArrayToString(tableIds));
	}

	@Override
	public int updateOrder(ServerOrder order) {
		String code = order.toBase64(client.getVersion());
		return client.op(114, 155, 113, code);
	}

	@Override
	public ClientBillOrder getClientOrderBefor(String code) {
		String[] arr = client.list(120, Integer.valueOf(155),
				Integer.valueOf(119), code);
		// Unlike getClientOrder, a missing payload does not give null: the raw reply is kept as
		// the errors of an otherwise empty ClientBillOrder.
		byte[] datas = parseGzipDataRet(arr);
		if(datas != null) {
			return ClientBillOrder.READER.readObject(new AccessOut(datas), client.getVersion());
		}
		ClientBillOrder cbo = new ClientBillOrder();
		cbo.setErrs(arr);
		return cbo;
	}

	@Override
	public CloudNetInfo queryNetInfo() {
		String[] arr = client.list(124, Integer.valueOf(155),
				Integer.valueOf(123));
		if ((arr != null) && (arr.length > 0)) {
			return CloudNetInfo.READER.readBase64(arr[0],client.getVersion());
		}
		return null;
	}

	@Override
	public int preDuty(float money) {
		return client.op(136, 155, 135,Float.valueOf(money));
	}

}
