/*
 * Handles taps on tables in a point-of-sale table grid. A table's state decides what a tap does:
 * it may show a clean-table confirmation, show an open-table dialog that asks for a guest count,
 * or go straight to the ordering or details screen. After the user confirms either dialog, the
 * service-client call runs in the callback passed to TableRequest.getTable. That callback returns
 * 4000 on success, or 4001 with an error text taken from the client state, and the result appears
 * as a toast in onSyncResponse or onError. Loading table data is delegated to a new TableOperation
 * on each call, while zone filtering swaps the adapter's list directly.
 */
package cn.quavedex.posmini.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.adapter.TableAdapter;
import cn.quavedex.posmini.bean.TableOperation;
import cn.quavedex.posmini.callback.OnCleanTableClickListener;
import cn.quavedex.posmini.callback.OnOpenTableClickListener;
import cn.quavedex.posmini.common.UserInfo;
import cn.quavedex.posmini.dialog.CleanTableDialog;
import cn.quavedex.posmini.dialog.OpenTableDialog;
import cn.quavedex.posmini.logic.TableLogic;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.TableCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.TableZoneView;

import com.px.ErrManager;
import com.px.client.ClientTable;
import com.px.client.ServiceClient;
import com.px.order.Deposit;

import java.util.LinkedHashMap;
import java.util.List;

public class TableLogicImpl implements TableLogic {
    private static final String TAG = TableLogicImpl.class.getName();
    /**
     * Shared by every flow here: it builds the dialogs, reads string resources, shows toasts and
     * starts the next activities.
     */
    private Context context;
    /**
     * Set only by the third constructor and false otherwise. While it is false, a successful open
     * shows no toast, does not navigate and leaves the dialog on screen.
     */
    private boolean isAdded;
    private int id = -1;

    public TableLogicImpl(Context context) {
        this.context = context;
    }

    public TableLogicImpl(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    public TableLogicImpl(Context context, boolean isAdded) {
        this.context = context;
        this.isAdded = isAdded;
    }

    /**
     * 清台
     */
    public void cleanTable(final ClientTable clientTable) {
        // The hint is the resource prefix, then the table's display name, then the resource
        // suffix.
        CleanTableDialog dialog = new CleanTableDialog(context);
        dialog.setButtonText(context.getResources().getString(R.string.ok_text));
        dialog.setHintMessage(context.getResources().getString(R.string.clean_table_front) + clientTable.getDisplayName() + context.getResources().getString(R.string.clean_table_foot));
        dialog.setOnCleanTableClickListener(new OnCleanTableClickListener() {
            @Override
            public void OnCleanTableClickListener() {
                // The network clean-up runs only once the user confirms in the dialog; dismissing
                // it sends no request.
                cleanTableRequest(clientTable);
            }
        });
        dialog.show();
    }

    /**
     * 清台网络请求
     */
    private void cleanTableRequest(final ClientTable clientTable) {
        TableRequest request = new TableRequest();
        TableCallBack tableCallBack = new TableCallBack();
        request.getTable(context, tableCallBack, new OnNetWorkCallableListener<TableCallBack>() {
            @Override
            public int onAsyncRequest(TableCallBack netWorkCallBack, NetWorkRequest<TableCallBack>.NetParams mngParams) {
                ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
                if (client == null) {
                    // No error message is set on this path, unlike the failure path below.
                    return 4001;
                } else {
                    int result = client.cleanTable(clientTable.getName());
                    LogUtil.logE(TAG, "cleanTable   ： " + result);
                    // Zero from cleanTable counts as success; any other value reads the error text
                    // from the client's current state.
                    if (result == 0) {
                        return 4000;
                    } else {
                        mngParams.setErrorMessage(ErrManager.getErrStrWithCode(client.getState()));
                        return 4001;
                    }
                }
            }

            @Override
            public void onSyncResponse(TableCallBack netWorkCallBack, int retCode) {
                // Only a toast is shown here; nothing in this method reloads the table list or
                // adapter.
                ToastUtil.showToast(context, context.getResources().getString(R.string.clean_table_success));
            }

            @Override
            public void onError(int retCode, String errorMessage) {
                ToastUtil.showToast(context, StringUtil.dislogeErrCode(errorMessage));
            }
        });
    }

    /**
     * 开台
     */
    public void openTable(final ClientTable clientTable) {
        final OpenTableDialog openTableDialog = new OpenTableDialog(context);
        openTableDialog.setTable_name(clientTable.getDisplayName());
        openTableDialog.setOnOpenTableClickListener(new OnOpenTableClickListener() {
            @Override
            public void setOnOpenTableClickListener(String personNum) {
                // The guest count arrives as the raw string from the dialog and is converted with
                // StringUtil.StrToInt both for the request and for the ordering screen.
                openTableRequest(personNum, clientTable, openTableDialog);
            }
        });
        openTableDialog.show();
    }

    /**
     * 开台网络请求
     */
    private void openTableRequest(final String personNum, final ClientTable clientTable, final OpenTableDialog openTableDialog) {
        TableRequest request = new TableRequest();
        TableCallBack tableCallBack = new TableCallBack();
        request.getTable(context, tableCallBack, new OnNetWorkCallableListener<TableCallBack>() {
            @Override
            public int onAsyncRequest(TableCallBack netWorkCallBack, NetWorkRequest<TableCallBack>.NetParams mngParams) {
                Deposit deposit = clientTable.getDeposit();
                ServiceClient client = ClientDataManager.getPxClient().getServiceClient();
                String tableName = null;
                // A missing service client is reported as 4001, as in cleanTableRequest.
                if (client == null) {
                    return 4001;
                }
                // A table that carries a deposit passes its money and memo to openTable; otherwise
                // 0.0F and an empty memo are sent.
                if (deposit != null) {
                    tableName = client.openTable(clientTable.getName(), StringUtil.StrToInt(personNum), UserInfo.getUserName(), deposit.getMoney(), deposit.getMemo());
                } else {
                    tableName = client.openTable(clientTable.getName(), StringUtil.StrToInt(personNum), UserInfo.getUserName(), 0.0F, "");
                }
                LogUtil.logE("tablename  :  " + tableName);
                // Success is judged by a non-blank table name coming back from openTable, not by a
                // numeric code.
                if (StringUtil.isNotBlank(tableName)) {
                    return 4000;
                } else {
                    mngParams.setErrorMessage(ErrManager.getErrStrWithCode(client.getState()));
                    return 4001;
                }
            }

            @Override
            public void onSyncResponse(TableCallBack netWorkCallBack, int retCode) {
                // Without this flag the open still succeeded on the service side, but the UI stays
                // where it is and the dialog remains shown.
                if (!isAdded) {
                    return;
                }
                ToastUtil.showToast(context, context.getResources().getString(R.string.open_table_success));
                startOrderDishesActivity(clientTable, StringUtil.StrToInt(personNum));
                // The dialog is closed only after the ordering screen has been requested, so the
                // user does not see the grid flash back first.
                openTableDialog.dismiss();
            }

            @Override
            public void onError(int retCode, String errorMessage) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.open_table_fail) + StringUtil.dislogeErrCode(errorMessage));
                // On failure the dialog is closed too, so retrying means tapping the table again.
                openTableDialog.dismiss();
            }
        });
    }

    /**
     * 开台成功跳转点餐Activity
     */
    private void startOrderDishesActivity(ClientTable clientTable, int personNumber) {
        // Unlike the item-click path, extras are put directly on the intent and include the person
        // count, the start time and firstOpenTable set to true.
        Intent intent = new Intent(context, OrderDishesActivity.class);
        intent.putExtra("tableName", clientTable.getName());
        intent.putExtra("displayName", clientTable.getDisplayName());
        intent.putExtra("tableId", clientTable.getId());
        intent.putExtra("tableNum", clientTable.getNum());
        intent.putExtra("num", personNumber);
        intent.putExtra("tableOpenTime", clientTable.getStartTime());
        intent.putExtra("firstOpenTable", true);
        context.startActivity(intent);
    }

    //列表项点击处理
    @Override
    public void itemClickListeren(int position, TableAdapter adapter) {
        ClientTable clientTable = adapter.getItem(position);
        // State codes drive the tap: 4 asks to clean, 0 asks to open, 1 goes to ordering, and any
        // other value goes to details. For example, state 2 falls through to DetailsActivity.
        int state = clientTable.getState();
        if (state == 4) {//清台
            cleanTable(clientTable);
        } else if (state == 0) {//开台
            openTable(clientTable);
        } else {//详情或点餐
            // This path sends no person count and no firstOpenTable flag, only the four table
            // identifiers in a bundle.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("displayName", clientTable.getDisplayName());
            bundle.putString("tableName", clientTable.getName());
            bundle.putString("tableId", clientTable.getId());
            bundle.putInt("tableNum", clientTable.getNum());
            if (state == 1) {
                intent.setClass(context, OrderDishesActivity.class);
            } else {
                intent.setClass(context, DetailsActivity.class);
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 设置仅显示某一区域桌台
     */
    @Override
    public void zoneViewListeren(String position, LinkedHashMap<String, List<ClientTable>> tablesMap, TableAdapter adapter) {
        // The position is a zone key into the map. If that key has no list, the adapter keeps
        // whatever it showed before and only a log line is written.
        if (tablesMap.get(position) != null) {
            adapter.setList(tablesMap.get(position));
        } else {
            LogUtil.logI(TAG, "tablesMap is null");
        }
    }

    /**
     * 获取数据
     */
    @Override
    public void getTableData(TableZoneView mZoneView, GridView mTableGridView, TableAdapter mTableAdapter, List<ClientTable> clientTables, LinkedHashMap<String, List<ClientTable>> mLinkedHashMap) {
        // A fresh TableOperation is built on every call, so nothing is kept between loads; the
        // views, adapter, list and map passed in are what it works on.
        TableOperation tableOperation = new TableOperation(context, mZoneView, mTableGridView, mTableAdapter, clientTables, mLinkedHashMap);
        tableOperation.getTableList();
    }

    @Override
    public void setDataChange(ClientTable clientTable, TableZoneView mZoneView, GridView mTableGridView, TableAdapter mTableAdapter, List<ClientTable> clientTables, LinkedHashMap<String, List<ClientTable>> mLinkedHashMap) {
        TableOperation tableOperation = new TableOperation(context, mZoneView, mTableGridView, mTableAdapter, clientTables, mLinkedHashMap);
        // The changed table is applied first, and only then is the list reloaded, so the reload
        // includes that change.
        tableOperation.setDataChange(clientTable);
        tableOperation.getTableList();
    }

    @Override
    public void startBackTableActivity() {
        // This path needs only the context, since no grid, adapter or table data is involved.
        TableOperation tableOperation = new TableOperation(context);
        tableOperation.startActivity(context);
    }
}
