/*
 * Declares the printing operations a client can request: printer records, print models and receipt
 * settings, spare printers, cash boxes, print jobs and bound thermal printers. Most calls return
 * an int result code, while lookups return the transfer objects named in each signature. Printers
 * are addressed by a long id in add, delete and enable calls, by an int in listPrint and by a
 * String puid or id elsewhere, so callers must pass the key type each method asks for.
 */
package com.px.client;

import com.chen.message.BaseClient;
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
import com.px.print.module.PrintModel;

public interface PrintClient extends BaseClient {
	
	/**
	 * The total printer count, to page against with list(start, maxsize).
	 */
	public abstract int size();

	public abstract Print[] list(int start, int maxsize);

	public abstract int add(PrinterTO printer);

	public abstract int del(long id);

	public abstract int update(PrinterTO printer);
	
	public abstract int updateDisplayPuid(String id, String name);
	
	/**
	 * Status is keyed by printer puid, not by id.
	 */
	public abstract int updateStatus(String puid, int status);
	
	/**
	 * Takes the whole array of device addresses for one printer in a single call.
	 */
	public abstract int updateDeviceUse(long printId, String[] address);
	
	/**
	 * 更新打印机可用状态
	 * @param printId
	 * @param isUse
	 * @return
	 */
	int updateEnable(long printId, boolean isUse);
	
	public abstract String [] listPrint(int printId);
	
	public abstract int openPosCashBox();
	
	public abstract PrintSettingTO getAddedPrintSet();

    /**
     * One call carries the whole setting: the printer and receipt ids, the nature, the enable and
     * delayed-open flags, the fetch time as a String and the cash box id.
     */
    public abstract int setPrintSet(long id, long receiptId, int nature, boolean enable,
            boolean delayOpen, String fetchTime, int openBoxId);
	
	public abstract String [] getPrintSet();
	
	/**
	 * Each of these three returns its own last-modified value as a long, one per model variant
	 * named by the suffix.
	 */
	public abstract long getLastModifyPrintModel();
	public abstract long getLastModifyPrintModel80();
	public abstract long getLastModifyPrintModel76();
	
	public abstract PrintModel getModel(int type, boolean autoSpare);
	
	public abstract int addPrintModel(PrintModel model);
	
	public abstract int sizePrintModel();
	
	public abstract PrintModel[] listPrintModel(int start, int maxsize);
	
	
	public abstract int delPrintModel(String name);
	
	/**
	 * These deprecated money-box calls work on a Print record, while the cash-box calls further
	 * down use PrintMoneyBoxTO and a long id.
	 */
	@Deprecated
	public abstract int addMoneyBox(String id, Print print);
	
	@Deprecated
	public abstract int delMoneyBox(String id, Print print);
	
	@Deprecated
	public abstract Print[] listMoneyBox(int start, int maxsize);
	
	public abstract int modifyPrintModel(PrintModel model);
	
	/**
	 * Overloaded by printTest(PrinterTO) below, which returns a String rather than an int result.
	 */
	public abstract int printTest(PrintReceiptSettingTO receipt, long uid, int height, String port);
	
	public abstract int modifyAddPrintSet(PrintSettingTO setting);
	
	/**
	 * Spare printers are keyed by the pair of printer id and spare id; modifySparePrint takes the
	 * old pair first, then the new pair.
	 */
	public abstract int addSparePrint(long id, long spareId);

	public abstract int modifySparePrint(long id, long spareId, long newId, long newSpareId);
	
	public abstract int removeSparePrint(long id, long spareId);
	
	public abstract PrinterSpareTO [] getSparePrinterList();
	
	//落单当次打印
	public abstract int rePrintOutOrder(String orderId);
	
	//打印账单
	public abstract int rePrintOutOrderBill(String orderId);
	
	//重印
	public abstract int againDoPrint(String jobId);
	
	//打开现金柜
    public abstract int openBox(String boxId);

	//新增现金柜
    public abstract int addCashBox(PrintMoneyBoxTO moneyBox);
	
	//删除现金柜
    public abstract int deleteCashBox(long id);
	
	//更新现金柜
    public abstract int upgradeCashBox();
	
	//获取现金柜列表
    public abstract PrintMoneyBoxTO[] listCashBox();

    //保存 同菜名下合并打印的菜品配置
    public abstract int saveMergeFoodSet(boolean enable);

    /**
     * Takes both the model being replaced and its replacement in one call.
     */
    public abstract int replacePrintModel(PrintModel oldModel, PrintModel newModel);

    public abstract String printTest(PrinterTO printer);

    public abstract int clearTask(long id);

    public abstract int syncJobStatus(String jobId, int state);

    public abstract int savePrintReceipt(PrintReceiptSettingTO setting);

    public abstract PrintJobListRsp getPrintJobList(PrintJobListReq req);

    public abstract PrintCategoryTO[] listAllPrintCategory();

    /**
     * 获取热敏打印机配置信息列表
     * @return 热敏打印机列表
     */
    public abstract PrinterBindDeviceRsp printerBindList();

    /**
     *  检测热敏打印机的连接情况
     * @param device 需要检测的设备信息
     * @return 检测结果
     */
    public abstract String printerBindTest(PrinterBindDeviceTO device);

    /**
     * 保存热敏打印机打印设置
     * @param bindTOs 新的配置列表
     * @return 处理结果
     */
    public abstract int printerBindSave(PrinterBindTO[] bindTOs);

    /**
     * 获取所有打印单据样式
     */
    PrintReceiptTO[] loadAllModels();
    PrintReceiptTO[] loadAllModelDocs();
    PrintReceiptSettingTO[] loadAllModelSettings();
    PrintReceiptImageTO[] queryReceiptImage(String[] keys);

    /**
     * The overload with an array narrows the result to the given device ids.
     */
    PrinterTO [] queryList();
    PrinterTO [] queryList(String [] deviceIds);

    /**
     * Registration and unregistration are a matched pair keyed by the same document id.
     */
    int regPrintDev(String docId);
    int unRegPrintDev(String docId);
}
