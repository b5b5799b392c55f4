/*
 * Inspects a backup file. main reads a fixed file, readData(AccessOut) splits it into entries
 * after a leading version int, and each entry's payload is checked, then decoded by type name into
 * arrays of domain objects that are printed for debugging. Entry type names map to switch cases by
 * their index in the types array, so that array's order ties readData(String, int, AccessOut) and
 * getType together. Names with no decoding case add a case template to the shared sb buffer, which
 * main logs at the end.
 */
package com.px.db;

import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.DebugTool;
import com.chen.util.FileTool;
import com.chen.util.Log;
import com.px.RSet;
import com.px.credit.Credit;
import com.px.dic.Dics;
import com.px.duty.Duty;
import com.px.food.ComboFood;
import com.px.order.Op;
import com.px.order.ServerOrder;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.print.Print;
import com.px.print.PrintData;
import com.px.print.module.PrintModel;
import com.px.table.Area;
import com.px.table.OpenTable;
import com.px.user.User;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;
import com.px.vip.VipCharge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 还原本地数据读取类
 *
 */
public class BackupDataReader
{
	private static final String TAG = "BackupDataReader";
	/**
	 * Collects a switch-case snippet for each unhandled type name; nothing clears it, so text
	 * builds up across calls until main logs it.
	 */
	static StringBuilder sb = new StringBuilder();
	
	/**
	 * Debugging entry point: logging is initialised before the read and closed only after the
	 * buffered text has been logged.
	 */
	public static void main(String[] args)
	{
		Log.initLog(TAG);
		String path = "C:\\Users\\user\\Documents\\backup.bk";
		readData(path);
		Log.d(TAG, "%s", sb.toString());
		Log.closeLog();
	}
	
	/**
	 * Reads the whole file into memory, splits it into entries and decodes each one. An entry
	 * whose payload fails checkData is logged and skipped, and any exception ends the whole run
	 * with a log entry.
	 */
	private static void readData(String path)
	{
		try
		{
			byte[] dat = FileTool.readFile(path);
			List<GzipSaveableData> list = readData(new AccessOut(dat));
			for( int i = 0; i < list.size(); i++ )
			{
				GzipSaveableData da = list.get(i);
				Log.d(TAG, "type=%s size=%d crc=%d gzipLen=%d", da.getType(), da.getSize(), da.getCrc(), da.getGzipLen());
				byte[] datas = da.getData();
				if( !da.checkData(datas) )
				{
					Log.e(TAG, "data check fail");
					continue;
				}
				// Every entry carries the single file-level version, which is passed on to
				// readArray for each object type.
				readData(da.getType(), da.getVersion(), new AccessOut(datas));
			}
		}
		catch( Throwable e )
		{
			Log.e(TAG, e);
		}
	}
	
	/**
	 * The stream starts with one int version shared by all entries, and each entry after it is a
	 * head followed by gzipLen payload bytes. An IOException from the version read propagates to
	 * the caller, but later failures are logged and the entries parsed so far are returned.
	 */
	public static List<GzipSaveableData> readData(AccessOut dIn) throws IOException
	{
		int version = dIn.readInt();
		Log.d(TAG, "version = %d", version);
		List<GzipSaveableData> list = new ArrayList<>();
		try
		{
			while( dIn.available() > 0 )
			{
				GzipSaveableData da = new GzipSaveableData();
				// A head that cannot be read ends the scan early and returns what was collected,
				// without raising an error.
				if( !da.readHead(dIn) )
					return list;
				// The entry records the stream's buffer and the current position rather than
				// extracting the payload here, and the stream then skips gzipLen bytes to the next
				// head. For example, a head ending at position 40 with gzipLen 100 puts the next
				// head at 140.
				da.setGzipData(dIn.getBuf());
				da.setGzipOff(dIn.getPos());
				da.setVersion(version);
				dIn.skip(da.getGzipLen());
				list.add(da);
			}
		}
		catch( Throwable e )
		{
			Log.e(TAG, e);
		}
		return list;
	}
	
	/**
	 * Each name's position is the switch key in both readData(String, int, AccessOut) and getType,
	 * so inserting or reordering a name shifts every case after it.
	 */
	private static final String[] types = {
			"op",
			"area",
			"food",
			"user",
			"userGroup",
			"print",
			"dic",
			"discounts",
			"payMethod",
			"cloudOp",
			"vip",
			"vipCharge",
			"printModel",
			"credit",
			"rset",
			"comboFood",
			"hOrder",
			"hOpenTable",
			"duty",
			"rOrder",
			"rOpenTable",
			"printData",
			"Order",
			"OpenTable",
	};
	
	/**
	 * Decodes one entry's payload according to its type name and prints the resulting array; op,
	 * food, hOrder and hOpenTable are recognised but not decoded.
	 */
	public static void readData(String type, int version, AccessOut dIn)
	{
		switch( ArrayTool.findObj(types, type) )
		{
			case 0: // op
			case 2: // food
			case 16: // hOrder
			case 17: // hOpenTable
				break;
			case 1: // 桌台信息
				Area[] areas = Area.READER.readArray(dIn, version);
				DebugTool.printObjArray("areas", areas);
				break;
			case 3: // 人员信息
				User[] users = User.READER.readArray(dIn, version);
				DebugTool.printObjArray("users", users);
				break;
			case 4: // 人员组信息
				UserGroup[] userGroups = UserGroup.READER.readArray(dIn, version);
				DebugTool.printObjArray("userGroups", userGroups);
				break;
			case 5: // 打印机信息
				Print[] prints = Print.READER.readArray(dIn, version);
				DebugTool.printObjArray("prints", prints);
				break;
			case 6: // 数据字典
				Dics[] dicss = Dics.READER.readArray(dIn, version);
				DebugTool.printObjArray("dics", dicss);
				// Besides the array dump, the first dictionary object is queried for groups 1
				// through 9 one at a time.
				if( dicss != null && dicss.length > 0 )
				{
					Dics dic = dicss[0];
					Log.d(TAG, "dic=%s", dic);
					for( int i = 1; i < 10; i++ )
					{
						Log.d(TAG, "%d dics = %s", i, dic.getDics(i));
					}
				}
				break;
			case 7: // 每日特价
				DisCount[] discounts = DisCount.READER.readArray(dIn, version);
				DebugTool.printObjArray("discounts", discounts);
				break;
			case 8: // 支付方式
				PayMethod[] payMethods = PayMethod.READER.readArray(dIn, version);
				DebugTool.printObjArray("users", payMethods);
				break;
			case 9: // 云管家操作记录
				Op[] cloudOps = Op.READER.readArray(dIn, version);
				DebugTool.printObjArray("cloudOps", cloudOps);
				break;
			case 10: // 会员
				Vip[] vips = Vip.READER.readArray(dIn, version);
				DebugTool.printObjArray("vips", vips);
				break;
			case 11: // 会员充值
				VipCharge[] vipCharges = VipCharge.READER.readArray(dIn, version);
				DebugTool.printObjArray("vipCharges", vipCharges);
				break;
			case 12: // 打印模板
				PrintModel[] printModels = PrintModel.READER.readArray(dIn, version);
				DebugTool.printObjArray("printModels", printModels);
				break;
			case 13: // 会员充值方式
				Credit[] credits = Credit.READER.readArray(dIn, version);
				DebugTool.printObjArray("credits", credits);
				break;
			case 14: // 主要固定信息
				RSet[] sets = RSet.READER.readArray(dIn, version);
				DebugTool.printObjArray("sets", sets);
				break;
			case 15: // 组合菜品
				ComboFood[] comboFoods = ComboFood.READER.readArray(dIn, version);
				DebugTool.printObjArray("comboFoods", comboFoods);
				break;
			case 18: // 交班信息
				Duty[] dutys = Duty.READER.readArray(dIn, version);
				DebugTool.printObjArray("dutys", dutys);
				break;
			case 19: // rOrder
				ServerOrder[] reoptOrders = ServerOrder.READER.readArray(dIn, version);
				DebugTool.printObjArray("reoptOrders", reoptOrders);
				break;
			case 20: // rOpenTable
				OpenTable[] reoptOpenTables = OpenTable.READER.readArray(dIn, version);
				DebugTool.printObjArray("reoptOpenTables", reoptOpenTables);
				break;
			case 21: // 交班订单打印数据
				PrintData[] printDatas = PrintData.READER.readArray(dIn, version);
				DebugTool.printObjArray("printDatas", printDatas);
				break;
			case 22: // Order
				ServerOrder[] orders = ServerOrder.READER.readArray(dIn, version);
				DebugTool.printObjArray("orders", orders);
				break;
			case 23: // OpenTable
				OpenTable[] openTables = OpenTable.READER.readArray(dIn, version);
				DebugTool.printObjArray("openTables", openTables);
				break;
			// A type name without a case adds a ready-to-paste case stub to sb.
			default:
				sb.append("    case \"").append(type).append("\":\n    break;\n");
				break;
		}
	}
	
	/**
	 * Maps a type name to a fixed int code through the same index. Several names share a code:
	 * hOrder and hOpenTable both give 1, Order and OpenTable both give 2, and rOrder and
	 * rOpenTable both give 20. A name that matches no case gives -1.
	 */
	public static int getType(String type)
	{
		switch( ArrayTool.findObj(types, type) )
		{
			case 0: // op
				return 0;
			case 1: // 桌台信息
				return 3;
			case 2: // food
				return 4;
			case 3: // 人员信息
				return 5;
			case 4: // 人员组信息
				return 6;
			case 5: // 打印机信息
				return 7;
			case 6: // 数据字典
				return 9;
			case 7: // 每日特价
				return 10;
			case 8: // 支付方式
				return 11;
			case 9: // 云管家操作记录
				return 13;
			case 10: // 会员
				return 19;
			case 11: // 会员充值
				return 21;
			case 12: // 打印模板
				return 22;
			case 13: // 会员充值方式
				return 23;
			case 14: // 主要固定信息
				return 24;
			case 15: // 组合菜品
				return 25;
			case 16: // hOrder
				return 1;
			case 17: // hOpenTable
				return 1;
			case 18: // 交班信息
				return 12;
			case 19: // rOrder
			case 20: // rOpenTable
				return 20;
			case 21: // 交班订单打印数据
				return 26;
			case 22: // Order
				return 2;
			case 23: // OpenTable
				return 2;
			default:
				return -1;
		}
	}
}
