/*
 * Holds table state from a network reply and derives tableList, the tables whose area id is not
 * the literal "反结". Both setTables and handlerReuslt rebuild that list from scratch, so each call
 * discards the earlier result. setErrorMsg turns no-error text into an empty string.
 */
package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.client.ClientTable;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.List;

public class TableCallBack extends BaseNetCallBack {
    private ClientTable[] tableState;
    private String errorMsg;
    private List<PayMethod> payMethodList;
    private List<ClientTable> backTableList;

    private List<ClientTable> tableList;

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<PayMethod> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        // For example, "操作无错误" becomes "", while text without that phrase, such as a real error
        // message, is kept as is.
        if(this.errorMsg == null || errorMsg.contains("无错误")) this.errorMsg = "";//要么无错误，要么为NULL
    }

    public void setBackTable(List<ClientTable> backTableList) {
        this.backTableList = backTableList;
    }

    public List<ClientTable> getBackTableList() {
        return backTableList;
    }

    public void setTables(ClientTable[] tableState) {
        //剔除反结
        tableList = new ArrayList<>();
        // A null or empty array leaves tableList empty rather than null, although tableList is
        // still null before the first call.
        if(tableState != null && tableState.length != 0){
            for(ClientTable ct : tableState){
                // Calling equals on the literal means a table with a null area id is kept instead
                // of throwing.
                if(!"反结".equals(ct.getAreaId()))
                    tableList.add(ct);
            }
        }
        this.tableState = tableState;
    }

    /**
     * Runs the same filter over the array saved by setTables, so it rebuilds the list that call
     * made; with no earlier setTables, tableState is null and the list ends up empty.
     */
    @Override
    public void handlerReuslt() {
        //剔除反结
        tableList = new ArrayList<>();
        if(tableState != null && tableState.length != 0){
            for(ClientTable ct : tableState){
                if(!"反结".equals(ct.getAreaId()))
                    tableList.add(ct);
            }
        }
    }

    public List<ClientTable> getTableList() {
        return tableList;
    }
}
