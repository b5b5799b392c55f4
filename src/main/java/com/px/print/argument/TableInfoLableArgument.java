/*
 * Builds a table label job that carries a QR code string, the table's area name, the table name
 * and a title line. The title comes from the print source captured in the constructor. buildData
 * names the job after the area and table and passes the area id.
 */
package com.px.print.argument;

import com.chen.util.StringTool;
import com.px.print.PrintData;
import com.px.print.PrintSource;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.table.Area;
import com.px.table.Table;

public class TableInfoLableArgument extends BaseArgument{
	@SuppressWarnings("unused")
	private static final String TAG = "TableInfoLableArgument";
	private final Table table;
	private final String qrCode;
	private PrintSource printSource;
	
	public TableInfoLableArgument(PrintType printType, Table table,String qrCode) {
		super(printType);
		printSource = printType.getPrintSource();
		this.table = table;
		this.qrCode = qrCode;
	}

	@Override
	protected int getModelType() {
		return 53;
	}

	@Override
	protected PrintArgument buildArgument(int id) {
		Area area = table.getArea();
		// An empty or blank configured title falls back to the fixed text "点餐+支付".
		String text = printSource.getTableQtTitle();
		if(StringTool.isEmptyOrBlank(text)){
			text = "点餐+支付";
		}
		ArrayPrintArgument tablePrint = new ArrayPrintArgument(
				new Object[]{
						qrCode,
						area.getName(), 
						table.getName(),
						text,

				}, 0,(PrintArgument[][])null,new boolean[0]);
		return tablePrint;
	}

	@Override
	protected PrintData buildData() {
		PrintData pd = new PrintData(0,53,"桌台码 "+table.getArea().getName()+"_"+table.getName(),table.getArea().getId());
		return pd;
	}

}
