/*
 * Fetches historical orders, bill lists and report sheets from a server through the shared client
 * inherited from AdaptClient, and runs order actions such as printing, deleting and re-uploading.
 * Each method sends its own pair of numeric codes, the fixed code 158 and its arguments through
 * client.list or client.op. Replies are decoded in one of three ways: base64 text in the first
 * reply string, a gzip payload through parseGzipDataRet or parseGzipDataRetAsInput, or raw bytes
 * through parseRet. Every decode uses a READER at client.getVersion(), so the client must already
 * know its protocol version before any call is made.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.px.client.BillInfo;
import com.px.client.HistoryOrderClient;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.db.ReUploadOrderArg;
import com.px.order.BillSheet;
import com.px.order.DailySheet;
import com.px.order.DutySheet;
import com.px.order.FoodCommissionSheet;
import com.px.order.FoodSellSheet;
import com.px.order.OpFoodSheet;
import com.px.order.OpSheet;
import com.px.order.ServerOrder;
import com.px.order.sheet.FoodCommissionInfoSheet;
import com.px.order.sheet.NewDailySheet;
import com.px.order.sheet.TableCommissionInfoSheet;
import com.px.order.sheet.TimeBillSheet;
import com.px.order.sheet.TimeFoodSheet;
import com.px.pay.TableCodePayInfo;
import com.px.table.OpenTable;

public class HistoryOrderClientImpl extends AdaptClient implements HistoryOrderClient {
	
	private static final String TAG = "HistoryOrderClientImpl";

	public HistoryOrderClientImpl(Client c) {
		super(c);
	}
	
	@Override
	public DailySheet getDailySheet(long start, long end,
			String[] creater, String[] shop, int type) {
		String [] rets = client.list(12, 
				158, 
				11, 
				start, end, IOTool.stringArrayToString(creater),
				IOTool.stringArrayToString(shop), type);
		if(rets.length > 0) {
			// Only the first reply string is decoded. An empty reply gives null, so callers must
			// tell "no sheet" apart from a sheet with no rows.
			return DailySheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}

	@Override
	public NewDailySheet getNewDailySheet(long start, long end, String[] creater, String[] shop, int type) {
		String [] rets = client.list(42,
				158,
				41, 
				start, end, IOTool.stringArrayToString(creater),
				IOTool.stringArrayToString(shop), type);
		if(rets.length > 0) {
			return NewDailySheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}
	@Override
	public NewDailySheet getLocalDailySheet(long start, long end, String[] creater, String[] shop, int type) {
		String [] rets = client.list(287,
				158,
				286,
				start, end, IOTool.stringArrayToString(creater),
				IOTool.stringArrayToString(shop), type);
		if(rets.length > 0) {
			return NewDailySheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}
	
	@Override
	public FoodSellSheet getFoodSellSheet(long start, long end,
			String[] creater, String[] shop, int type, int version) {
		// A version of -1 means the client's own version. The resolved value is both sent to the
		// server and used for decoding, so the two sides agree: for example, -1 with client
		// version 30 sends 30 and decodes at 30.
		version = version == -1 ? client.getVersion() : version;
		String [] rets = client.list(14, 
				158, 
				13, 
				start, end, IOTool.stringArrayToString(creater),
				IOTool.stringArrayToString(shop), type, version);
		if(rets.length > 0) {
			return FoodSellSheet.READER.readBase64(rets[0], version);
		}
		return null;
	}

	@Override
	public OpFoodSheet getOpFoodSheet(long start, long end, int type) {
		String [] rets = client.list(16, 
				158, 
				15, 
				start, end, type);
		if(rets.length > 0) {
			return OpFoodSheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}

	@Override
	public OpFoodSheet getOpFoodSheetLarge(long start, long end, int type) {
		String [] rets = client.list(16, 
				158, 
				15, 
				start, end, type, 1);
		// Sends an extra trailing 1 and reads the gzip reply as a stream instead of base64. Unlike
		// getOpFoodSheet, it has no empty-reply check here, so empty-reply behaviour depends on
		// parseGzipDataRetAsInput and the READER.
		return OpFoodSheet.READER.readObject(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public DutySheet getDutySheet(long start, long end) {
		String [] rets = client.list(18, 
				158, 
				17, 
				start, end);
		if(rets.length > 0) {
			return DutySheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}

	@Override
	public OpSheet getOpSheet(long start, long end) {
		// parseRet is given null for its second argument, so no server type or version is
		// collected. Compare parse below, which asks for both.
		byte data [] = parseRet(client.list(20, 
				158, 
				19, 
				start, end), null);
		if(data != null)
			return OpSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}

	public BillSheet getBillSheet(long start, long end) {
		String [] rets = client.list(22, 
				158, 
				21, 
				start, end);
		if(rets.length > 0) {
			return BillSheet.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}

	@Override
	public BillSheet getUploadBillSheetLarge(long start, long end) {
		// Any of these "Large" bill methods returns null when parseGzipDataRet yields no bytes,
		// and otherwise decodes one BillSheet from them.
		byte data [] = parseGzipDataRet(client.list(56, 
				158, 
				55, 
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}


	@Override
	public BillSheet getBillSheetLarge(long start, long end) {
		// Sends the same codes as getBillSheet plus a trailing 1, and takes a gzip payload instead
		// of base64 text.
		byte data [] = parseGzipDataRet(client.list(22, 
				158, 
				21, 
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}
	
	@Override
	public BillSheet getNoFoodsBillSheetLarge(long start, long end) {
		byte data [] = parseGzipDataRet(client.list(62,
				158,
				61,
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}

	@Override
	public BillSheet getNoPayBillSheetLarge(long start, long end) {
		byte data [] = parseGzipDataRet(client.list(64,
				158,
				63,
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}

	@Override
	public BillSheet getOddChangeBillSheetLarge(long start, long end) {
		byte data [] = parseGzipDataRet(client.list(66,
				158,
				65,
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}

	@Override
	public int size(long start, long end, int state) {
		String [] rets = client.list(10, 
				158, 
				9, 
				start, end, state);
		if(rets.length > 0) {
			// The count arrives as text in the first reply string. An empty reply counts as 0.
			return NumTool.atoi(rets[0]);
		}
		return 0;
	}

	/**
	 * Decodes a BillInfo array from a list reply. It returns null when the reply has two or fewer
	 * strings or when parseRet gives no bytes.
	 */
	private BillInfo[] parse(String[] string){
		BillInfo[] billInfos = null;
		if(string.length > 2){
			int version = client.getVersion();
			// parseRet fills this two-slot array, and slot 1 is read as the server's version. Both
			// that version and the local version are passed to the reader.
			int serverType [] = new int[2];
			byte [] rets = parseRet(string, serverType);
			if(rets != null){
				AccessOut out = new AccessOut(rets);
				int serverVersion = serverType[1];
				billInfos = BillInfo.READER.readArray(out, version, serverVersion);
				// A null in either of the first two entries is taken as a format mismatch. The
				// retry builds a fresh AccessOut because the first read has already consumed the
				// previous one.
				if((billInfos.length > 0 && billInfos[0] == null) ||
						(billInfos.length > 1 && billInfos[1] == null)){
					// entries could not be read in the current format, parse again with the older one
					out = new AccessOut(rets);
					billInfos = BillInfo.READER.readArray(out, 25, serverVersion);
				}
			}
		}
		return billInfos;
	}
	
	
	@Override
	public BillInfo[] list(int start, int limit) {
		// This overload and the ones below send the same codes and differ only in the filter
		// arguments that follow them.
		return parse(client.list(8, 
				158, 
				7, 
				start, limit));
	}

	@Override
	public BillInfo[] list(long start, long end, int index, int count,
			int sate, String staffId, String tableNo) {
		return parse(client.list(8, 
				158, 
				7, 
				start, end, index, count, sate, staffId, tableNo));
	}
	
	@Override
	public BillInfo[] list(long start, long end, int index, int count,
			int sate, String staffId, String tableNo, int shopId, String code) {
		return parse(client.list(8, 
				158,
				7, 
				start, end, index, count, sate, staffId, tableNo, shopId, code));
	}
	
	@Override
	public TableCodePayInfo[] listTableCodePayInfos(long start, long end, int index, int count,
			int sate, String staffId, String tableNo) {
		// Returns null when no bytes arrive. The overload below returns an empty array instead, so
		// callers of the two see different empty results.
		byte data [] = parseGzipDataRet(client.list(72, 
				158,
				71, 
				start, end, index, count, sate, staffId, tableNo));
		if(data != null)
			return TableCodePayInfo.READER.readArray(new AccessOut(data), client.getVersion());
		return null;
	}
	
	@Override
	public TableCodePayInfo[] listTableCodePayInfos(long start, long end, int index, int count,
			int sate, String staffId, String tableNo, long roleId, String reserveDate) {
		byte data [] = parseGzipDataRet(client.list(72, 
				158,
				71, 
				start, end, index, count, sate, staffId, tableNo, roleId, reserveDate));
		if(data != null)
			return TableCodePayInfo.READER.readArray(new AccessOut(data), client.getVersion());
		// Gives an empty array rather than null, so callers can iterate the result without a null
		// check.
		return new TableCodePayInfo[0];
	}

	@Override
	public BillInfo[] list(long start, long end, int index, int count,
			int sate, String staffId) {
		// The data follows the reply on the connection: no other call of the shared client may
		// come between the two reads.
		synchronized (client) {
			return parse(client.list(8, 
					158, 
					7, 
					start, end, index, count, sate, staffId));
		}
	}

	@Override
	public String[] reOpt(String billId, String tableName) {
		// The raw reply strings are returned undecoded. listIgnorErr is used here instead of list.
		return client.listIgnorErr(6, 
				158,
				5,
				billId, tableName);
	}

	@Override
	public int size() {
		// Has no filters, unlike size(start, end, state). A missing reply also gives 0 here.
		String [] rets = client.list(10, 
				158, 
				9);
		if(rets.length > 0) {
			return NumTool.atoi(rets[0]);
		}
		return 0;
	}

	@Override
	public ServerOrder getOrderInfo(String orderId) {
		// Looks up one order by id. It returns null when the gzip payload is absent.
		byte data [] = parseGzipDataRet(client.list(24, 
				158,
				23,
				orderId));
		if(data != null) {
			return ServerOrder.READER.readObject(new AccessOut(data), client.getVersion());
		}
		return null;
	}

	@Override
	public int printOrder(String orderId) {
		// Returns the op result code directly. printOrderImg sends the same codes with an extra 1
		// and returns the gzip payload bytes instead.
		return client.op(26, 
				158,
				25, 
				orderId);
	}

	@Override
	public byte[] printOrderImg(String orderId) {
		byte[] data = parseGzipDataRet(client.list(26, 158,
				25, orderId, 1));
		return data;
	}

	@Override
	public int modifyBillInvoiceInfo(String orderId) {
		return client.op(60, 158,
				59, orderId);
	}

	@Override
	public ServerOrder[] listReoptOrder(String orderId) {
		byte data [] = parseGzipDataRet(client.list(28, 
				158, 
				28, 
				orderId, 1));
		if(data != null) {
			return ServerOrder.READER.readArray(new AccessOut(data), client.getVersion());
		}
		return null;
	}

	@Override
	public BillSheet getBillSheetReopt(long start, long end) {
		byte data [] = parseGzipDataRet(client.list(30, 
				158, 
				29, 
				start, end, 1));
		if(data != null)
			return BillSheet.READER.readObject(new AccessOut(data), client.getVersion());
		return null;
	}
	
	@Override
	public ServerOrder[] listObject(long start, long end) {
		// Uses the same codes as the BillInfo list calls but decodes the gzip payload as
		// ServerOrder objects, so the reply format depends on the arguments sent.
		byte data [] = parseGzipDataRet(client.list(8, 
				158, 
				7, start, end));
		if(data != null) {
			return ServerOrder.READER.readArray(new AccessOut(data), client.getVersion());
		}
		return null;
	}
	
	@Override
	public OpenTable getOpenTable(String billId) {
		byte data [] = parseGzipDataRet(client.list(34,
				158,
				33, billId));
		if(data != null) {
			return OpenTable.READER.readObject(new AccessOut(data), client.getVersion());
		}
		return null;
	}

	@Override
	public int printSheet(int type, long start, long end, String key) {
		// The two printSheet overloads send different codes, and only the second passes the
		// creator, shop and food-printing flag.
		return client.op(36,
				158,
				35,
				type, start, end, key);
	}

	@Override
	public int printSheet(int type, long start, long end, String creater, String shop, int isPrintFoods) {
		return client.op(58,
				158,
				57,
				type, start, end, creater, shop, isPrintFoods);
	}

	@Override
	public FoodCommissionSheet getFoodCommissionSheet(long start, long end, int type) {
		String data [] = client.list(38,
				158,
				37,
				start, end, type);
		// The commission methods pass the gzip stream straight to the READER without a null check,
		// as getOpFoodSheetLarge does.
		return FoodCommissionSheet.READER.readObject(parseGzipDataRetAsInput(data), client.getVersion());
	}

	@Override
	public FoodCommissionInfoSheet getFoodCommissionInfoSheet(long start,
			long end, String shopId, String staffId, String foodId) {
		String data [] = client.list(44,
				158,
				43,
				start, end, shopId, staffId, foodId);
		return FoodCommissionInfoSheet.READER.readObject(parseGzipDataRetAsInput(data), client.getVersion());
	}

	@Override
	public TableCommissionInfoSheet getTableCommissionInfoSheet(long start,
			long end, String shopId, String staffId, String tableId) {
		String data [] = client.list(46,
				158,
				45,
				start, end, shopId, staffId, tableId);
		return TableCommissionInfoSheet.READER.readObject(parseGzipDataRetAsInput(data), client.getVersion());
	}

	@Override
	public FoodCommissionSheet getTableCommissionSheet(long start,
			long end, int type) {
		String data [] = client.list(40,
				158,
				39,
				start, end, type);
		return FoodCommissionSheet.READER.readObject(parseGzipDataRetAsInput(data), client.getVersion());
	}

	@Override
	public int delOrder(int type, String orderId) {
		return client.op(4,
				158,
				3, type, orderId);
	}

	@Override
	public int delSameOrder() {
		return client.op(48,
				158,
				47);
	}

	@Override
	public int getTimeFoodSheet(TimeFoodSheet sheet) {
		// Groups are cleared before encoding, so the request carries only the sheet's query fields
		// and not results from an earlier call.
		sheet.setGroups(null);
		String data [] = client.list(52,
				158,
				51,
				sheet.toBase64(client.getVersion()));
		// The state is read immediately after list, before decoding, so the returned value is this
		// request's state. The same sheet object then receives the decoded result in place.
		int res = client.getState();
		sheet.read(parseGzipDataRetAsInput(data), client.getVersion());
		return res;
	}

	@Override
	public int getTimeBillSheet(TimeBillSheet sheet) {
		// Follows the same clear, send, read-state, fill-in-place order as getTimeFoodSheet.
		sheet.setGroups(null);
		String data [] = client.list(50,
				158,
				49,
				sheet.toBase64(client.getVersion()));
		int res = client.getState();
		sheet.read(parseGzipDataRetAsInput(data), client.getVersion());
		return res;
	}
	

	@Override
	public int reUploadOrder(ReUploadOrderArg arg) {
		String data [] = client.list(54, 
				158,
				53,
				arg.toBase64(client.getVersion()));
		// Returns -1 when the reply carries no integer.
		return parseIntRet(data, -1);
	}

	@Override
	public int updateTableCodeInfo(TableCodePayInfo info) {
		// The argument is encoded at the client's version and followed by a fixed -1.
		return client.op(74,
				158,
				73,
				info.toBase64(client.getVersion()),
				-1);
	}

	@Override
	public ServerOrder getOrderByOutOrderId(String billId) {
		byte data [] = parseGzipDataRet(client.list(68,
				158,
				67,
				billId));
		if(data != null) {
			return ServerOrder.READER.readObject(new AccessOut(data), client.getVersion());
		}
		return null;
	}

	@Override
	public CloudOpRet callNum(String orderId) {
		String data [] = client.list(76,
				158,
				75,
				orderId);
		// Only the first reply string is decoded into a CloudOpRet. An empty reply gives null.
		if(data.length > 0) {
			return CloudOpRet.READER.readBase64(data[0], client.getVersion());
		}
		return null;
	}

	@Override
	public DutySheet getNoDutySheet() {
		// Sends no arguments beyond the codes. An empty reply gives null, like getDutySheet.
		String [] data = client.list(78,
                158,
                77);
		if(data.length > 0){
			return DutySheet.READER.readBase64(data[0], client.getVersion());
		}
		return null;
	}

}
