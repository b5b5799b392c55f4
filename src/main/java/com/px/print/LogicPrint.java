/*
 * Wraps a Print with its PrintDetail and current PrintState for local listing and multi-selection.
 * Most getters delegate to the detail or the print. getPuid builds an identifier: "ip:port" when
 * the print has a non-empty ip and a non-zero data port, otherwise "WINDOWS_DRIVER:" followed by
 * the brand.
 */
package com.px.print;

import com.chen.util.ArrayTool;
import com.chen.util.StringTool;
import com.px.client.PrintState;

/**
 * 本地打印机对象
 */
public class LogicPrint{
    /**打印机类型*/
    public static final String[] PRINTER_TYPE_PINYIN={"SHOUYIN","CHUFANG","BIAOQIAN","ZIDINGYI"};
    private String name;//打印机名称
    private PrintDetail detail;//打印机参数
    private boolean selected;//多选字段
    private final int id;
    private final Print print;
    private PrintState printState;

    public LogicPrint(Print print, PrintState printState, PrintDetail detail) {
        // The name and id are copied from the print here; a later setName changes only this
        // wrapper, and the id cannot change.
        this.name=print.getName();
        this.print = print;
        this.printState=printState;
        this.detail=detail;
        this.id=print.getId();
    }

    public String getAreaStr() {
        return detail.getAreaStr();
    }

    public int getPrinterType() {
        // Looks up the detail's type string in PRINT_TYPE_STR; Math.max turns any negative result
        // into 0.
        return Math.max(0,ArrayTool.findObj(PrintDetail.PRINT_TYPE_STR,detail.getPrinterType()));
    }

    public String getWidth() {
        return detail.getPaperWidth();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrintDetail getDetail() {
        return detail;
    }

    public void setDetail(PrintDetail detail) {
        this.detail = detail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public Print getPrint() {
        return print;
    }

    public void setPrintState(PrintState printState) {
        this.printState = printState;
    }

    public PrintState getPrintState() {
        return printState;
    }

    public String isOpenBox() {
        // Converts the cash-box flag into the yes/no display strings.
        return detail.isOpenBox()?"是":"否";
    }

    public String getPuid(){
        if(null==print){
            return "";
        }
        // For example, a port of 9100 gives the ip followed by ":9100"; an empty ip or a port of 0
        // falls back to the brand-based id.
        if(StringTool.isNotEmpty(print.getIp())&&print.getDataPort()!=0) {
            return buildIpPuid(print.getIp(), print.getDataPort());
        }else{
            return buildWindowsDriverPuid(print.getBrand());
        }
    }

    private String buildWindowsDriverPuid(String brand){
        return "WINDOWS_DRIVER:"+brand;
    }

    public String getBrand(){
        if(print!=null){
            return print.getBrand();
        }
        return null;
    }

    public String getModel(){
        if(print!=null){
            return print.getModel();
        }
        return null;
    }

    private String buildIpPuid(String ip,int port){
        // Returns an empty string rather than building ":port" from an empty ip.
        if(StringTool.isEmpty(ip)){
            return "";
        }
        return new StringBuilder(ip)
                .append(":").append(port).toString();
    }
}
