/*
 * Holds a bill's header data, such as bill and table identifiers, open and end times, guest count,
 * payment and invoice details, with order marks kept as bit flags in option. It has two binary
 * forms. The unversioned form always writes the same seventeen fields. The versioned form adds
 * fields as the version number rises, so older records stay readable. Versioned write and read
 * must test the same thresholds in the same order, or the stream falls out of step.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class BillInfo extends Saveable<BillInfo> {
	public static final BillInfo READER = new BillInfo();
	
	/**
	 * The flags are distinct powers of two, so they combine in option; OPTION_OUT | OPTION_REOPT
	 * gives 5.
	 */
	public static final int OPTION_OUT = 0x01;
	public static final int OPTION_SNACK_FROM_OPENID = 0x02;
	public static final int OPTION_REOPT = 0x04;
	
	private String billNo;
	private String tableNo;
	private String totalBill;
	private long openTime;
	private long endTime;
	private int personNum;
	private String payMethods;
	private String needBill;
	private int serialId;
	private String checkName;
	private int printInvoice;
	private String tableName;
	private String cardId;
	private String outOrderId;
	private boolean isJoinTable;
	private String dutyId;
	
	/**
	 * Bit set of the OPTION_ flags; isOut, isSnackOrderFromOpenId and isReopt each test one bit of
	 * it.
	 */
	private int option = 0;
	
	private int invoiceType;//开票类型
	private int callNum;
	
	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setJoinTable(boolean isJoinTable) {
		this.isJoinTable = isJoinTable;;
	}
	
	public void setOption(int option) {
		this.option = option;
	}
	
	public int getOption() {
		return this.option;
	}
	
	public boolean isJoinTable() {
		return this.isJoinTable;
	}
	public int getInvoiceType() {
		return invoiceType;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public String getCardId() {
		return cardId;
	}
	
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	
	public String getBillNo() {
		return billNo;
	}
	
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	
	public String getTableNo() {
		return tableNo;
	}
	
	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}
	
	public String getTotalBill() {
		return totalBill;
	}
	
	public void setTotalBill(String totalBill) {
		this.totalBill = totalBill;
	}
	
	public int getPersonNum() {
		return personNum;
	}
	
	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}
	
	public long getOpenTime() {
		return openTime;
	}
	
	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getSerialId() {
		return serialId;
	}

	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public String getPayMethods() {
		return payMethods;
	}

	public void setPayMethods(String payMethods) {
		this.payMethods = payMethods;
	}

	public int getPrintInvoice() {
		return printInvoice;
	}

	public void setPrintInvoice(int printInvoice) {
		this.printInvoice = printInvoice;
	}

	public String getDutyId() {
		return dutyId;
	}

	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}
	
	/**
	 * Unversioned form: writes seventeen fields in the order read expects. serialId and checkName
	 * are not included, so they are carried only by the versioned form. Any Throwable makes it
	 * return false.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(billNo);
			output.writeUTF(tableNo);
			output.writeUTF(totalBill);
			output.writeLong(openTime);
			output.writeLong(endTime);
			output.writeInt(personNum);
			output.writeUTF(payMethods);
			output.writeUTF(needBill);
			output.writeInt(printInvoice);
			output.writeUTF(tableName);
			output.writeUTF(cardId);
			output.writeUTF(outOrderId);
			output.writeInt(callNum);
			output.writeInt(option);
			output.writeBoolean(isJoinTable);
			output.writeUTF(dutyId);
			output.writeInt(invoiceType);//开票类型
		} catch (Throwable e) {
			return false;
		}
		return true;
	}
	/**
	 * Reads the unversioned layout in write's order; fields read before a failure keep their new
	 * values.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			billNo = input.readUTF();
			tableNo = input.readUTF();
			totalBill = input.readUTF();
			openTime = input.readLong();
			endTime = input.readLong();
			personNum = input.readInt();
			payMethods = input.readUTF();
			needBill = input.readUTF();
			printInvoice = input.readInt();
			tableName = input.readUTF();
			cardId = input.readUTF();
			outOrderId = input.readUTF();
			callNum = input.readInt();
			option = input.readInt();
			isJoinTable = input.readBoolean();
			dutyId = input.readUTF();
			invoiceType = input.readInt();//开票类型
		} catch (Throwable e) {
			return false;
		}
		return true;
	}
	
	@Override
	public BillInfo newObject() {
		return new BillInfo();
	}
	
	@Override
	public BillInfo[] newArray(int size) {
		return new BillInfo[size];
	}

	public String getNeedBill() {
		return needBill;
	}

	public void setNeedBill(String needBill) {
		this.needBill = needBill;
	}

	
	/**
	 * Each field is read only when the version is above its threshold, so an older record leaves
	 * later fields at their current values. option is reset first because versions 74 to 85 store
	 * the out and snack-from-openid marks as separate booleans that are ORed in, while from 86 the
	 * whole int replaces them. For example, version 80 with booleans true then false gives option
	 * 1.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			billNo = input.readUTF();
			tableNo = input.readUTF();
			totalBill = input.readUTF();
			openTime = input.readLong();
			endTime = input.readLong();
			personNum = input.readInt();
			payMethods = input.readUTF();
			option = 0;
			if (version > 6) {
				needBill = input.readUTF();
			}
			if (version > 26) {
				serialId = input.readInt();
				checkName = input.readUTF();
			}
			if (version > 71) {
				printInvoice = input.readInt();
			}
			if (version > 73) {
				tableName = input.readUTF();
				cardId = input.readUTF();
				// The short-circuit matters: the boolean is consumed only when version < 86, which
				// matches what write emits.
				if (version < 86 && input.readBoolean()) {
					option |= OPTION_OUT;
				}
				outOrderId = input.readUTF();
			}
			if (version > 77) {
				callNum = input.readInt();
				if (version < 86 && input.readBoolean()) {
					option |= OPTION_SNACK_FROM_OPENID;
				}
			}
			if (version > 85) {
				option = input.readInt();
			}
			if (version > 86) {
				isJoinTable = input.readBoolean();
			}
			if (version > 89) {
				this.dutyId = input.readUTF();
			}
			// invoiceType is present only above 24199, and write applies the same test.
			if (version > 24199) {
				this.invoiceType = input.readInt();
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Mirrors read(input, version) threshold by threshold. Below 86, option is reduced to two
	 * booleans, so the OPTION_REOPT bit is not stored for those versions.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(billNo);
			output.writeUTF(tableNo);
			output.writeUTF(totalBill);
			output.writeLong(openTime);
			output.writeLong(endTime);
			output.writeInt(personNum);
			output.writeUTF(payMethods);
			if (version > 6) {
				output.writeUTF(needBill);
			}
			if (version > 26) {
				output.writeInt(serialId);
				output.writeUTF(checkName);
			}
			if (version > 71) {
				output.writeInt(printInvoice);
			}
			if (version > 73) {
				output.writeUTF(tableName);
				output.writeUTF(cardId);
				if (version < 86) {
					output.writeBoolean(isOut());
				}
				output.writeUTF(outOrderId);
			}
			if (version > 77) {
				output.writeInt(callNum);
				if (version < 86) {
					output.writeBoolean(isSnackOrderFromOpenId());
				}
			}
			if (version > 85) {
				output.writeInt(option);
			}
			if (version > 86) {
				output.writeBoolean(isJoinTable);
			}
			if (version > 89) {
				output.writeUTF(dutyId);
			}
			if (version > 24199) {
				output.writeInt(invoiceType);
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Shows only some of the fields and formats the two times through TimeTool.time3.
	 */
	@Override
	public String toString() { 
		StringBuilder builder = new StringBuilder();
		builder.append("BillInfo{")
			.append("billNo=").append(billNo)
			.append(", tableNo=").append(tableNo)
			.append(", openTime=").append(TimeTool.time3(openTime))
			.append(", endTime=").append(TimeTool.time3(endTime))
			.append(", personNum=").append(personNum)
			.append(", totalBill=").append(totalBill)
			.append(", payMethods=").append(payMethods)
			.append(", needBill=").append(needBill)
			.append(", option=").append(option)
			.append(", outOrderId=").append(outOrderId)
			.append("}")
			;
		return builder.toString();
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public boolean isOut() {
		return (option & OPTION_OUT) > 0;
	}

	public int getCallNum() {
		return callNum;
	}

	public void setCallNum(int callNum) {
		this.callNum = callNum;
	}
	public boolean isSnackOrderFromOpenId() {
		return (option & OPTION_SNACK_FROM_OPENID) > 0;
	}

	public boolean isReopt() {
		return (option & OPTION_REOPT) > 0;
	}
}
