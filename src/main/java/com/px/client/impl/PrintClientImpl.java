/*
 * Forwards printer, cash box, print model, receipt template and printer binding operations to the
 * shared message client inherited from AdaptClient, one message per method. Writes go through
 * client.op and return its int unchanged. Reads go through client.list, and the first reply string
 * is decoded by the matching READER at client.getVersion(). Large payloads (model edit data and
 * receipt extensions) are serialized, gzipped and sent as a binary attachment through
 * sendMsgWithData. Each call pairs a message id with a request code one lower, for example 102
 * with 101, under a group code of 178, 157 or 163.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.client.PrintClient;
import com.px.print.Print;
import com.px.print.api.to.PrintCategoryTO;
import com.px.print.api.to.PrintJobListReq;
import com.px.print.api.to.PrintJobListRsp;
import com.px.print.api.to.PrintMoneyBoxTO;
import com.px.print.api.to.PrintReceiptImageTO;
import com.px.print.api.to.PrintReceiptSettingTO;
import com.px.print.api.to.PrintReceiptTO;
import com.px.print.api.to.PrintSettingTO;
import com.px.print.api.to.PrinterBindDeviceRsp;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.api.to.PrinterSpareTO;
import com.px.print.api.to.PrinterTO;
import com.px.print.module.ModelEditData;
import com.px.print.module.PrintModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own beyond the TAG used for logging; every call goes through the inherited
 * client, so calls share whatever connection and version that client holds.
 */
public class PrintClientImpl extends AdaptClient implements PrintClient
{
	private final static String TAG = "PrintClientImpl";

	public PrintClientImpl(Client client)
	{
		super(client);
	}

	/**
	 * The printer is encoded with the client's current protocol version, so the server must read
	 * the same version for the fields to line up.
	 */
	@Override
	public int add(PrinterTO to)
	{
		int msgId = 102;
		return client.op(msgId, 178,
				101, to.toBase64(client.getVersion()));
	}

	@Override
	public int del(long id)
	{
		int msgId = 104;
		return client.op(msgId, 178,
				103, id);
	}

	@Override
	public int update(PrinterTO to)
	{
		int msgId = 106;
		return client.op(msgId, 178,
				105, to.toBase64(client.getVersion()));
	}

	@Override
	public int updateEnable(long id, boolean isUse)
	{
		int msgId = 108;
		return client.op(msgId, 178,
				107, id, isUse);
	}

	/**
	 * The device list is flattened into one string by IOTool.stringArrayToString and sent as a
	 * single argument after the id.
	 */
	@Override
	public int updateDeviceUse(long id, String[] list)
	{
		int msgId = 110;
		String params = IOTool.stringArrayToString(list);
		return client.op(msgId, 178,
				109, id, params);
	}

	@Override
	public int updateStatus(String puid, int status)
	{
		int msgId = 112;
		return client.op(msgId, 178,
				111, puid, status);
	}

	@Override
	public int updateDisplayPuid(String puid, String displayPuid)
	{
		int msgId = 116;
		return client.op(msgId, 178,
				115, puid, displayPuid);
	}

	/**
	 * Returns null unless the reply holds exactly one element, because that one string carries the
	 * whole encoded array that readArray expands. Zero or several replies both give null.
	 */
	@Override
	public PrinterTO[] queryList()
	{
		int msgId = 114;
		String[] info = client.list(msgId, 178,
				113);
		if (info.length == 1)
		{
			return PrinterTO.READER.readArray(info[0], client.getVersion());
		}
		return null;
	}

	/**
	 * Uses the same codes (114 and 113) as the no-argument overload; the only difference is the
	 * joined filter list sent as an extra argument.
	 */
	@Override
	public PrinterTO[] queryList(String[] list)
	{
		int msgId = 114;
		String params = IOTool.stringArrayToString(list);
		String[] info = client.list(msgId, 178,
				113, params);
		if (info.length == 1)
		{
			return PrinterTO.READER.readArray(info[0], client.getVersion());
		}
		return null;
	}

	/**
	 * Returns the raw first reply string as the server sent it, or null when the reply count is
	 * anything but one.
	 */
	@Override
	public String printTest(PrinterTO to)
	{
		int msgId = 118;
		String[] info = client.list(msgId, 178,
				117, to.toBase64(client.getVersion()));
		if (info.length == 1)
		{
			return info[0];
		}
		return null;
	}

	@Override
	public int clearTask(long id)
	{
		int msgId = 608;
		return client.op(msgId, 178,
				607, id);
	}

	/**
	 * An empty reply counts as zero printers; only the first element is parsed and any further
	 * ones are ignored.
	 */
	@Override
	public int size()
	{
		int msgId = 10;
		String[] info = client.list(msgId, 157,
				9);
		if (info.length > 0)
		{
			return NumTool.atoi(info[0]);
		}
		return 0;
	}

	/**
	 * The two flags go out as the strings "1" and "0", while updateEnable passes its boolean
	 * directly, so the server reads each message in its own way.
	 */
	@Override
	public int setPrintSet(long printId, long tableId, int pointId,
			boolean open, boolean big, String pos, int madeNum)
	{
		int msgId = 14;
		return client.op(msgId, 157,
				13, printId, tableId, pointId, open ? "1"
						: "0", big ? "1" : "0", pos, madeNum);
	}

	@Override
	public String[] getPrintSet()
	{
		int msgId = 16;
		return client.list(msgId, 157,
				15);
	}

	/**
	 * Pages are chosen by pageNum and pageSize; the result is null unless the reply is exactly one
	 * encoded array string.
	 */
	@Override
	public Print[] list(int pageNum, int pageSize)
	{
		int msgId = 8;
		String[] str = client.list(msgId, 157,
				7, pageNum, pageSize);
		if (str.length == 1)
		{
			return Print.READER.readArray(str[0], client.getVersion());
		}
		return null;
	}

	@Override
	public Print[] listMoneyBox(int pageNum, int pageSize)
	{
		int msgId = 80;
		String[] str = client.list(msgId, 157,
				79, pageNum, pageSize);
		if (str.length == 1)
		{
			return Print.READER.readArray(str[0], client.getVersion());
		}
		return null;
	}

	@Override
	public PrintMoneyBoxTO[] listCashBox()
	{
		int msgId = 702;
		String[] str = client.list(msgId, 178,
				701);
		if (str.length == 1)
		{
			return PrintMoneyBoxTO.READER.readArray(str[0],
					client.getVersion());
		}
		return null;
	}

	/**
	 * Sends the box name together with the serialized Print. delMoneyBox sends the same pair and
	 * differs only in its codes (84 and 83).
	 */
	@Override
	public int addMoneyBox(String boxName, Print model)
	{
		int msgId = 82;
		return client.op(msgId, 157,
				81, boxName,
				model.toBase64(client.getVersion()));
	}

	@Override
	public int addCashBox(PrintMoneyBoxTO model)
	{
		int msgId = 704;
		return client.op(msgId, 178,
				703, model.toBase64(client.getVersion()));
	}

	@Override
	public int delMoneyBox(String boxName, Print model)
	{
		int msgId = 84;
		return client.op(msgId, 157,
				83, boxName,
				model.toBase64(client.getVersion()));
	}

	@Override
	public int deleteCashBox(long id)
	{
		int msgId = 706;
		return client.op(msgId, 178,
				705, id);
	}

	@Override
	public int upgradeCashBox()
	{
		int msgId = 710;
		return client.op(msgId, 178,
				709);
	}

	@Override
	public PrintCategoryTO[] listAllPrintCategory()
	{
		int msgId = 402;
		String[] str = client.list(msgId, 178,
				401);

		if (str.length == 1)
		{
			return PrintCategoryTO.READER.readArray(str[0], client.getVersion());
		}
		return null;
	}

	@Override
	public int sizePrintModel()
	{
		int msgId = 32;
		String[] info = client.list(msgId, 157,
				31);
		if (info.length > 0)
		{
			return NumTool.atoi(info[0]);
		}
		return 0;
	}

	/**
	 * There is no reply length check here, unlike list; the raw reply goes straight to the
	 * inherited parseGzipDataRetAsInput, and its result is read as the model array.
	 */
	@Override
	public PrintModel[] listPrintModel(int pageNum, int pageSize)
	{
		int msgId = 34;
		String[] str = client.list(msgId, 157,
				33, pageNum, pageSize);
		return PrintModel.READER.readArray(
				parseGzipDataRetAsInput(str), client.getVersion());
	}

	@Override
	public PrintModel getModel(int id, boolean withInfo)
	{
		int msgId = 36;
		String[] str = client.list(msgId, 157,
				35, id, withInfo);
		return PrintModel.READER.readObject(
				parseGzipDataRetAsInput(str), client.getVersion());
	}

	@Override
	public int addPrintModel(PrintModel model)
	{
		int msgId = 26;
		return client.op(msgId, 157,
				25, model.toBase64(client.getVersion()));
	}

	@Override
	public int modifyPrintModel(PrintModel model)
	{
		int msgId = 30;
		return client.op(msgId, 157,
				29, model.toBase64(client.getVersion()));
	}

	@Override
	public int delPrintModel(String modelName)
	{
		int msgId = 28;
		return client.op(msgId, 157,
				27, modelName);
	}

	@Override
	public String[] listPrint(int type)
	{
		int msgId = 24;
		String[] str = client.list(msgId, 157,
				23, type);
		return parseSmallStringArrayRet(str);
	}

	@Override
	public int openBox(String moneyBoxName)
	{
		int msgId = 42;
		return client.op(msgId, 157,
				41, moneyBoxName);
	}

	/**
	 * The model edit data travels as a separate gzipped attachment rather than inside either
	 * model's base64 string. Its infos are taken out of the models first and cleared on them, so
	 * the caller's objects come back without infos.
	 */
	@Override
	public int replacePrintModel(PrintModel netModel, PrintModel drvModel)
	{
		ArrayList<ModelEditData> list = new ArrayList<ModelEditData>(5);
		// If both models carry infos, the drvModel check below runs second and overwrites list, so
		// only drvModel's infos are sent.
		if (netModel != null && netModel.getInfos() != null)
		{
			list = netModel.getInfos();
			netModel.setInfos(null);
		}
		if (drvModel != null && drvModel.getInfos() != null)
		{
			list = drvModel.getInfos();
			drvModel.setInfos(null);
		}
		ModelEditData[] editDatas = list.toArray(new ModelEditData[5]);
		// The edit data is serialized at the client version and then gzipped; data.length later
		// tells sendMsgWithData how many bytes to attach.
		byte[] data = Saveable.saveableArrayToData(editDatas, client.getVersion()).toGzip();

		// These checks run only after the payload has been built. A null model is skipped by the
		// extraction above, then logged and rejected here with a NullPointerException.
		if (netModel == null)
		{
			Log.e(TAG, "replacePrintModel netModel is null!");
			throw new NullPointerException("replacePrintModel netModel is null!");
		}
		if (drvModel == null)
		{
			Log.e(TAG, "replacePrintModel drvModel is null!");
			throw new NullPointerException("replacePrintModel drvModel is null!");
		}

		int msgId = 48;
		// Sends the attachment bytes 0 to data.length, followed by both models, which no longer
		// hold their infos.
		return super.sendMsgWithData(msgId, 157,
				47, data, 0, data.length,
				netModel.toBase64(client.getVersion()),
				drvModel.toBase64(client.getVersion()));
	}

	@Override
	public long getLastModifyPrintModel()
	{
		int msgId = 50;
		String[] str = client.list(msgId, 157,
				49);
		if (str.length == 1)
		{
			// Parsed as a long by NumTool.atol. A reply that does not have exactly one element
			// gives 0.
			return NumTool.atol(str[0]);
		}
		return 0;
	}

	@Override
	public int regPrintDev(String printName)
	{
		int msgId = 52;
		return client.op(msgId, 157,
				51, printName);
	}

	/**
	 * Uses the same codes as regPrintDev (52 and 51) and differs only in the trailing true
	 * argument sent after the device uid.
	 */
	@Override
	public int unRegPrintDev(String devUid)
	{
		int msgId = 52;
		return client.op(msgId, 157,
				51, devUid, true);
	}

	@Override
	public PrintSettingTO getAddedPrintSet()
	{
		int msgId = 502;
		String[] str = client.list(msgId, 178,
				501);
		// Unlike most reads here, this one also tolerates a null reply array and returns null for
		// it.
		if (str != null && str.length > 0)
		{
			return PrintSettingTO.READER.readBase64(str[0],
					client.getVersion());
		}

		return null;
	}

	@Override
	public int modifyAddPrintSet(PrintSettingTO set)
	{
		int msgId = 504;
		return client.op(msgId, 178,
				503, set.toBase64(client.getVersion()));
	}

	@Override
	public int saveMergeFoodSet(boolean flag)
	{
		int msgId = 506;
		return client.op(msgId, 178,
				505, flag);
	}

	@Override
	public int openPosCashBox()
	{
		int msgId = 708;
		return client.op(msgId, 178,
				707);
	}

	@Override
	public PrintReceiptImageTO[] queryReceiptImage(String[] uids)
	{
		int msgId = 306;
		String param = IOTool.stringArrayToString(uids);
		String[] str = client.list(msgId, 178,
				305, param);
		// The reply bytes go through Gzip.decrypt before readList fills the list. The result is
		// sized to exactly what readList added, so it may be empty but toArray never returns null.
		byte[] ret = parseDataRet(str);
		List<PrintReceiptImageTO> tos = new ArrayList<PrintReceiptImageTO>();
		PrintReceiptImageTO.READER.readList(tos, Gzip.decrypt(ret));
		return tos
				.toArray(new PrintReceiptImageTO[tos.size()]);
	}

	@Override
	public PrinterSpareTO[] getSparePrinterList()
	{
		int msgId = 202;
		String[] strs = client.list(msgId, 178,
				201);
		// An empty reply yields null.
		if (strs.length > 0)
		{
			return PrinterSpareTO.READER.readArray(strs[0], client.getVersion());
		}
		return null;
	}

	@Override
	public int addSparePrint(long sparePrinter, long masterPrinter)
	{
		int msgId = 204;
		return client.op(msgId, 178,
				203, sparePrinter, masterPrinter);
	}

	@Override
	public int modifySparePrint(long oldSparePrinter, long oldMasterPrinter,
			long sparePrinter, long masterPrinter)
	{
		int msgId = 206;
		return client.op(msgId, 178,
				205, oldSparePrinter, oldMasterPrinter,
				sparePrinter, masterPrinter);
	}

	@Override
	public int removeSparePrint(long sparePrinter, long masterPrinter)
	{
		int msgId = 208;
		return client.op(msgId, 178,
				207, sparePrinter, masterPrinter);
	}

	@Override
	public long getLastModifyPrintModel76()
	{
		// Same parsing as getLastModifyPrintModel but with its own codes (86 and 85); gives 0
		// unless the reply has exactly one element.
		int msgId = 86;
		String[] str = client.list(msgId, 157,
				85);
		if (str.length == 1)
		{
			return NumTool.atol(str[0]);
		}
		return 0;
	}

	@Override
	public long getLastModifyPrintModel80()
	{
		int msgId = 88;
		String[] str = client.list(msgId, 157,
				87);
		if (str.length == 1)
		{
			return NumTool.atol(str[0]);
		}
		return 0;
	}

	@Override
	public int rePrintOutOrder(String code)
	{
		int msgId = 98;
		// Sent under group code 163, not 157 or 178 like the other calls in this class.
		return client.op(msgId, 163,
				97, code);

	}

	@Override
	public int rePrintOutOrderBill(String code)
	{
		int msgId = 106;
		return client.op(msgId, 163,
				105, code);

	}

	@Override
	public PrintJobListRsp getPrintJobList(PrintJobListReq req)
	{
		int msgId = 602;
		String[] str = client.list(msgId, 178,
				601, req.toBase64(client.getVersion()));
		// An empty reply yields null; the reply is read with the client version.
		if (str.length > 0)
		{
			return PrintJobListRsp.READER.readBase64(str[0],
					client.getVersion());
		}
		return null;
	}

	@Override
	public int againDoPrint(String jobId)
	{
		int msgId = 604;
		return client.op(msgId, 178,
				603, jobId);
	}

	@Override
	public int syncJobStatus(String jobId, int status)
	{
		int msgId = 606;
		return client.op(msgId, 178,
				605, jobId, status);
	}

	//****** 小票打印 *********//
	@Override
	public int savePrintReceipt(PrintReceiptSettingTO setting)
	{
		// The extensions are gzipped into the binary attachment and then cleared, so
		// setting.toBase64() carries only the remaining fields. The caller's setting is left with
		// no extensions.
		byte[] data = Saveable.saveableArrayToData(setting.getExts()).toGzip();
		setting.setExts(null);
		int msgId = 302;
		return super.sendMsgWithData(msgId, 178,
				301, data, 0, data.length,
				setting.toBase64());
	}

	@Override
	public PrintReceiptTO[] loadAllModels()
	{
		int msgId = 308;
		String[] str = client.list(msgId, 178,
				307);
		// Same decoding path as queryReceiptImage: the reply data is gunzipped through
		// Gzip.decrypt and read into a list, which gives an empty array rather than null when
		// nothing is read.
		byte[] ret = parseDataRet(str);
		List<PrintReceiptTO> tos = new ArrayList<PrintReceiptTO>();
		PrintReceiptTO.READER.readList(tos, Gzip.decrypt(ret));
		return tos.toArray(new PrintReceiptTO[tos.size()]);
	}

	@Override
	public PrintReceiptTO[] loadAllModelDocs()
	{
		int msgId = 310;
		String[] str = client.list(msgId, 178,
				309);
		byte[] ret = parseDataRet(str);
		List<PrintReceiptTO> tos = new ArrayList<PrintReceiptTO>();
		PrintReceiptTO.READER.readList(tos, Gzip.decrypt(ret));
		return tos.toArray(new PrintReceiptTO[tos.size()]);
	}

	@Override
	public PrintReceiptSettingTO[] loadAllModelSettings()
	{
		int msgId = 312;
		String[] str = client.list(msgId, 178,
				311);
		byte[] ret = parseDataRet(str);
		List<PrintReceiptSettingTO> tos = new ArrayList<PrintReceiptSettingTO>();
		PrintReceiptSettingTO.READER.readList(tos, Gzip.decrypt(ret));
		return tos.toArray(new PrintReceiptSettingTO[tos
				.size()]);
	}

	@Override
	public int printTest(PrintReceiptSettingTO setting, long reportId,
			int printId, String distIp)
	{
		// The extensions are split off into the gzipped attachment and cleared, as in
		// savePrintReceipt. The setting is then encoded at the client version and followed by the
		// report id, printer id and destination address.
		byte[] data = Saveable.saveableArrayToData(setting.getExts()).toGzip();
		setting.setExts(null);
		int msgId = 304;
		return super.sendMsgWithData(msgId, 178,
				303, data, 0, data.length,
				setting.toBase64(client.getVersion()), reportId, printId,
				distIp);
	}

	//****** 小票打印 end *********//


	//*************** 绑定打印 *******************//
	@Override
	public PrinterBindDeviceRsp printerBindList()
	{
		int msgId = 210;
		String[] strs = client.list(msgId, 178,
				209);
		if (strs.length > 0)
		{
			return PrinterBindDeviceRsp.READER.readBase64(strs[0],
					client.getVersion());
		}
		return null;
	}


	@Override
	public int printerBindSave(PrinterBindTO[] bindList)
	{
		// The whole binding array is serialized into one string at the client version and sent as
		// a single argument.
		String attr = Saveable.saveableArrayToString(bindList,
				client.getVersion());
		int id = 212;
		return client.op(id, 178,
				211, attr);
	}


	@Override
	public String printerBindTest(PrinterBindDeviceTO deviceto)
	{
		int msgId = 214;
		// The device is sent encoded at the client version; the first reply string is returned as
		// is, or null for an empty reply.
		String[] rets = client.list(msgId, 178,
				213,
				deviceto.toBase64(client.getVersion()));
		if (rets.length > 0)
		{
			return rets[0];
		}
		return null;
	}
	//*************** 绑定打印 end *******************//
}
