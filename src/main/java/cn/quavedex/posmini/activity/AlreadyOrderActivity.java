/*
 * Shows the bills the shop has already settled in the current business day and opens a detail
 * screen for the one tapped. initData builds a TableRequest whose first callback, onAsyncRequest,
 * reads the daily start offset from the service config, computes a one-day time window and fetches
 * the history bills into the shared AlreadyOrderCallBack object. onSyncResponse then copies those
 * bills into alreadyOrder, sorts them and attaches the adapter. initHide runs after both success
 * and error, and switches between the empty view and the list based on how many bills alreadyOrder
 * holds.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.AlreadyOrderAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.AlreadyOrderCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.sort.AlreadyOrderTimeSort;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.px.ErrManager;
import com.px.RSet;
import com.px.client.BillInfo;
import com.px.client.HistoryOrderClient;
import com.px.client.PxClient;
import com.px.client.ServiceClient;

import java.util.ArrayList;
import java.util.Collections;

@ContentView(R.layout.activity_already_order)
public class AlreadyOrderActivity extends BaseActivity{

    @BindView(R.id.headview)
    public ActivityHeadView headview;
    @BindView(R.id.order_null)
    public LinearLayout mNull_Icon;
    @BindView(R.id.lv_already)
    public ListView mLv_Already;

    /**
     * Backs both the adapter and the click handler. The adapter is given this same list, so a row
     * position indexes the matching bill here.
     */
    private ArrayList<BillInfo> alreadyOrder;
    private AlreadyOrderAdapter alreadyOrderAdapter;
    /**
     * Offset in milliseconds read from the config, added to the value of DateUtil.getStartTime().
     */
    private long startTime;

    private TableRequest tableRequest;
    /**
     * Window bounds passed to the history query. Both stay 0 when the config cannot be read.
     */
    private long endTime = 0;
    private long newStartTime = 0;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        initData();
        initListnener();
    }

    private void initListnener() {
        mLv_Already.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped bill's fields into extras by key, so that the detail screen
                // needs no second fetch.
                Intent intent = new Intent(AlreadyOrderActivity.this,AlreadyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("openTime", alreadyOrder.get(position).getOpenTime());
                bundle.putLong("endTime", alreadyOrder.get(position).getEndTime());
                bundle.putString("payMethods",alreadyOrder.get(position).getPayMethods());
                bundle.putString("billNo",alreadyOrder.get(position).getBillNo());
                bundle.putString("TableName",alreadyOrder.get(position).getTableNo());
                bundle.putString("totalBill",alreadyOrder.get(position).getTotalBill());
                bundle.putInt("personNum",alreadyOrder.get(position).getPersonNum());
                bundle.putString("needPrice",alreadyOrder.get(position).getNeedBill());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        headview.setTitleText(getString(R.string.already_order_title));

        // Starts with no list and is only attached to the ListView once bills arrive, so an empty
        // result never sets an adapter.
        alreadyOrderAdapter = new AlreadyOrderAdapter(this, null);
        alreadyOrder = new ArrayList<>();
        tableRequest = new TableRequest();
        // Carries the result from onAsyncRequest to onSyncResponse. The first callback fills it
        // and the second reads it.
        final AlreadyOrderCallBack callBack = new AlreadyOrderCallBack();
        tableRequest.getAlreadOrder(this, callBack, new OnNetWorkCallableListener<AlreadyOrderCallBack>() {
            @Override
            public int onAsyncRequest(AlreadyOrderCallBack object, NetWorkRequest<AlreadyOrderCallBack>.NetParams params) {
                PxClient pxClient = ClientDataManager.getPxClient();
                ServiceClient sClient = pxClient.getServiceClient();
                // Config slot 0 holds a base64 string that RSet decodes. startTime is only taken
                // from it when both the string and the decoded set are non-null.
                String base64Str = sClient.getConfig(0);
                if (base64Str != null && base64Str.length() > 0) {
                    RSet set = RSet.READER.readBase64(base64Str);
                    if (set != null) {
                        startTime = set.getStartTime();
                        LogUtil.logD(TAG,"hotel dutytime:"+startTime);
                        long startOfDayTime = DateUtil.getStartTime();
                        newStartTime = startOfDayTime  + startTime;

                        LogUtil.logI(TAG+"days time 24th :  "+(newStartTime - startOfDayTime));
                        LogUtil.logI(TAG+"days time //////// :  "+newStartTime);
                        // Example with a 6 h offset (21,600,000 ms) at 03:00. newStartTime is
                        // 06:00 today, which is later than now, so endTime becomes 06:00 today and
                        // the start moves back by one day minus 1 ms to 06:00:00.001 yesterday. At
                        // 10:00 the else branch gives the window 06:00 today to 06:00 tomorrow.
                        if (newStartTime > System.currentTimeMillis()){
                            endTime = newStartTime;
                            newStartTime -= DateUtils.DAY_IN_MILLIS - 1;
                        }else{
                            endTime = newStartTime + DateUtils.DAY_IN_MILLIS;
                        }
                    }
                }else{
                    // In this branch startTime, newStartTime and endTime are left unchanged, so
                    // the query below runs with their current values, which are 0 on first load.
                    LogUtil.logE(TAG,"error is base64 is null :"+ErrManager.getErrStrWithCode(sClient.getState()));
                }

                LogUtil.logI(TAG+"days time StartTime :  "+ newStartTime);
                LogUtil.logI(TAG+"days time EndTime :  "+endTime);
                HistoryOrderClient historyOrderClient = pxClient.getHistoryOrderClient();
                // Fetches the history bills between newStartTime and endTime, passing
                // Integer.MAX_VALUE as the count argument.
                BillInfo[] billInfos = historyOrderClient.list(newStartTime, endTime, 0, Integer.MAX_VALUE, -1, "");
                if (billInfos != null && billInfos.length > 0) {
                    object.setAlreadyOrder(billInfos);
                    // RESULT_OK only when at least one bill came back. An empty or null result
                    // takes the RESULT_FAILURE path with the client's error text.
                    return OnNetWorkCallableListener.RESULT_OK;
                }
                params.setErrorMessage(ErrManager.getErrStrWithCode(historyOrderClient.getState()));
                LogUtil.logE(TAG,"BillInfo[] is null  :"+ErrManager.getErrStrWithCode(historyOrderClient.getState()));
                return OnNetWorkCallableListener.RESULT_FAILURE;
            }

            @Override
            public void onSyncResponse(AlreadyOrderCallBack object, int state) {
                ArrayList<BillInfo> billInfoArrayList = object.getAlreadyOrder();
                if (billInfoArrayList != null && billInfoArrayList.size() > 0) {
                    // alreadyOrder was created empty in initData, so after addAll it holds exactly
                    // this fetch.
                    alreadyOrder.addAll(billInfoArrayList);
                    if (alreadyOrder != null && alreadyOrder.size() > 0) {
                        // Sorted in place before the adapter gets the list, so rows and click
                        // positions follow AlreadyOrderTimeSort order.
                        Collections.sort(alreadyOrder,new AlreadyOrderTimeSort());
                        alreadyOrderAdapter.setList(alreadyOrder);
                        mLv_Already.setAdapter(alreadyOrderAdapter);
                    }
                } else {
                    LogUtil.logI(TAG, "alreadyOrder  is null");

                }
                // Called on both the success and error paths, so the empty view still shows when
                // nothing is returned.
                initHide();
            }

            @Override
            public void onError(int netThrowable, String msg) {
                initHide();
            }
        });
    }

    /**
     * Shows the list and hides the empty icon when there is at least one bill. Otherwise it does
     * the reverse.
     */
    private void initHide() {
        LogUtil.logI(TAG+"alreadyOrder  Size   is  : ",alreadyOrder.size()+"");
        if (alreadyOrder != null && alreadyOrder.size() > 0) {
            mNull_Icon.setVisibility(View.GONE);
            mLv_Already.setVisibility(View.VISIBLE);
        }else{
            mNull_Icon.setVisibility(View.VISIBLE);
            mLv_Already.setVisibility(View.GONE);
        }
    }

}
