/*
 * Shows the results of a local server search: startFind opens a loading dialog, clears the shared
 * FindServerCallBack list and sends a SystemRequest whose async step collects each PxServerInfo
 * reported by PxServerFinder. The sync response then shows either the result list or the not-found
 * pane and logs a statistics event. The error path shows the not-found pane and a toast. Clicking
 * a listed server hands it to the OnFindServerListener and may clear the CacheUtil editor. The
 * retry button runs startFind again with the stored ip, and the manual-connect link opens
 * InputIpActivity.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.InputIpActivity;
import cn.quavedex.posmini.adapter.FindServerAdapter;
import cn.quavedex.posmini.callback.OnFindServerListener;
import cn.quavedex.posmini.dialog.LoadingDialog;
import cn.quavedex.posmini.net.NetWork;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.FindServerCallBack;
import cn.quavedex.posmini.net.request.SystemRequest;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;

import com.chen.find.FindCallBack;
import com.chen.login.PxServerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.PxServerFinder;

import java.util.ArrayList;

/**
 * The view is its own item-click and click listener, so onItemClick and onClick receive every
 * event from the list and from both buttons.
 */
public class FindServerView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Each method first passes its arguments and this field to PatchProxy.isSupport; when that
     * returns true, accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.lv_server)
    public ListView lv_server;      //已发现设备IP地址
    @BindView(R.id.tv_ipNum)
    public TextView tv_ipNum;      //已发现服务端ip数量提示
    @BindView(R.id.ll_result)
    public LinearLayout ll_result;      //结果页
    @BindView(R.id.ll_not_found)
    public LinearLayout ll_not_found;  //未发现页
    @BindView(R.id.bt_refind)
    public View bt_refind;        //重新搜索
    @BindView(R.id.tv_handle_link)
    public TextView tvHandleLink; //手动连接


    private SystemRequest systemRequest;
    private Context context;
    private FindServerCallBack findServerCallBack;
    private LoadingDialog findServerDialog;//服务端搜索对话框
    private FindServerAdapter findServerAdapter;
    private OnFindServerListener onFindServerListener;

    /**
     * Holds the value last given to startFind; the retry button passes it back to startFind and
     * onItemClick compares it with the chosen server's IP. It may be null.
     */
    private String ip;
    private static final String TAG = "FindServerView";

    /**
     * Both shorter constructors delegate to the three-argument one, which does the inflation. Java
     * requires the delegating call to come first, so their PatchProxy check runs only after init
     * has finished.
     */
    public FindServerView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "bc775c715cea0bd07dacdd009f72bb6f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "bc775c715cea0bd07dacdd009f72bb6f", new Class[]{Context.class}, void.class);
            return;
        }
    }

    public FindServerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "3d025bebe360a1940020874d15fd0d8c", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "3d025bebe360a1940020874d15fd0d8c", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
    }

    public FindServerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                "8e2004a485ff2f3fee5bf4adf34d80fa", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                    "8e2004a485ff2f3fee5bf4adf34d80fa", new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
            return;
        }
        // The context must be stored before init, because init inflates the layout with it.
        this.context = context;
        init();
    }

    /**
     * 网络请求接口实例化
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82140c6af34e8f52a7d2f17195c5cfbe",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "82140c6af34e8f52a7d2f17195c5cfbe", new Class[0], void.class);
            return;
        }
        // Fresh callback and request objects per view instance. The callback's server list
        // is reset at the start of each startFind call.
        findServerCallBack = new FindServerCallBack();
        systemRequest = new SystemRequest();
        // The layout is inflated and added as a full-size child before binding, so ButterKnife can
        // find the ids. initListener must come after binding, because it dereferences the bound
        // fields.
        addView(inflate(context, getLayoutId(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
        initListener();
    }

    public void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fd2b6e7786a1796d93bd1bf1eaf2012",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1fd2b6e7786a1796d93bd1bf1eaf2012", new Class[0], void.class);
            return;
        }
        // Registering all three listeners as this view sends every click through onItemClick or
        // onClick.
        lv_server.setOnItemClickListener(this);
        bt_refind.setOnClickListener(this);
        tvHandleLink.setOnClickListener(this);
    }


    /**
     * 搜索设备
     *
     * @param ip
     */
    public void startFind(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeQuickRedirect, false, "e46ebf6500b22bdc136086770d45e179",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ip}, this, changeQuickRedirect, false,
                    "e46ebf6500b22bdc136086770d45e179", new Class[]{String.class}, void.class);
            return;
        }
        // Stored so that a retry and a later item click can use it.
        this.ip = ip;
        showLoading();
        // The NetWork singleton is reset and the shared callback's list is nulled before the
        // request, so results from an earlier search never reach onSyncResponse.
        NetWork.newNetWork().reset();
        findServerCallBack.setPxServerInfoList(null);
        systemRequest.findServer(context, findServerCallBack, new OnNetWorkCallableListener<FindServerCallBack>() {

            @Override
            public int onAsyncRequest(final FindServerCallBack request, NetWorkRequest<FindServerCallBack>.NetParams params) {
                // Discovery uses a fixed address and port. Each reported server is appended to the
                // request object that the sync response later reads.
                PxServerFinder.findServer("230.24.15.11", 6403, new FindCallBack<PxServerInfo>() {
                    @Override
                    public boolean onFind(PxServerInfo pxServerInfo) {
                        LogUtil.logI(TAG, "onFind:" + Utils.toJson(pxServerInfo));
                        // The list is created lazily because startFind has just set it to null.
                        if (request.getPxServerInfoList() == null) {
                            request.setPxServerInfoList(new ArrayList<PxServerInfo>());
                        }

                        // contains compares with equals, so a server reported twice is stored
                        // once. For example, two reports of an equal PxServerInfo leave one entry
                        // and the count shows 1.
                        if (!request.getPxServerInfoList().contains(pxServerInfo)) {
                            request.getPxServerInfoList().add(pxServerInfo);
                        }
                        return true;
                    }

                    @Override
                    public boolean onChecked(PxServerInfo pxServerInfo) {
                        return true;
                    }
                });
                // Returns 4 * 1000 = 4000 to the network layer that calls onAsyncRequest.
                return 4 * 1000;
            }

            @Override
            public void onSyncResponse(FindServerCallBack request, int id) {
                closeLoading();
                LogUtil.logI(TAG, "onSyncResponse" + id);
                if(StringUtil.isArrayNotEmpty(request.getPxServerInfoList())){
                    ll_not_found.setVisibility(GONE);
                    ll_result.setVisibility(VISIBLE);
                    // A new adapter is built for each successful search, and onItemClick reads
                    // from it.
                    findServerAdapter = new FindServerAdapter(context, request.getPxServerInfoList());
                    lv_server.setAdapter(findServerAdapter);
                    String size = String.valueOf(request.getPxServerInfoList().size());
                    // The count is put into a string resource; with three servers, size is "3".
                    tv_ipNum.setText(context.getString(R.string.find_server_num_hint, size));
                    // Each branch sends its own event id under the same page id that report uses.
                    report("b_eco_rthlsb58_mc");
                }else {
                    report("b_eco_ce2nfk4z_mc");
                    ll_not_found.setVisibility(VISIBLE);
                    ll_result.setVisibility(GONE);
                }
            }

            @Override
            public void onError(int id, String failInfo) {
                LogUtil.logE(TAG, "error" + id + "--" + failInfo);
                closeLoading();
                ll_result.setVisibility(GONE);
                ll_not_found.setVisibility(VISIBLE);
                ToastUtil.shortToast(getContext(), failInfo);
            }

        });

    }


    /**
     * Logs one click event under a fixed page id, with the event id passed by the caller.
     */
    private void report(String eventId){
        if (PatchProxy.isSupport(new Object[]{eventId}, this, changeQuickRedirect, false, "06eb3b73e3b686b362ccee10f527f466",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{eventId}, this, changeQuickRedirect, false,
                    "06eb3b73e3b686b362ccee10f527f466", new Class[]{String.class}, void.class);
            return;
        }
        StatisticsUtil.logMC(getContext(), "c_eco_6l5xs0hn", eventId);
    }

    /**
     * 点击服务器选择
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                false, "a315a3fe1619ee22c4c76da7ae9d1bcd", 4611686018427387904L,
                new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                    false, "a315a3fe1619ee22c4c76da7ae9d1bcd",
                    new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
            return;
        }
        onFindServerListener.onFindServer(findServerAdapter.getItem(position));
        // The bounds test and the null and blank checks return early, so the cache stays unchanged
        // for any entry that has no IP.
        if (findServerAdapter != null && findServerAdapter.getCount() > position) {
            if (findServerAdapter.getmList() == null ||
                    findServerAdapter.getmList().get(position) == null ||
                    !StringUtil.isNotBlank(findServerAdapter.getmList().get(position).getIp())) {
                return;
            }
            if (ip != null) {
                if (!ip.equals(findServerAdapter.getmList().get(position).getIp())) {
                    // The cache is cleared only when the user picks an IP different from the one
                    // startFind was given.
                    CacheUtil.getEditor().clear();
                }
            } else {
                CacheUtil.getEditor().clear();
            }
        }
    }

    private int getLayoutId() {
        return R.layout.view_find_server;
    }


    /**
     * Dismisses any dialog still open before making a new one, so a second startFind leaves only
     * one dialog in findServerDialog.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f2755dd684d8ddb487d5b9e548c1647",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4f2755dd684d8ddb487d5b9e548c1647", new Class[0], void.class);
            return;
        }
        if (findServerDialog != null) {
            findServerDialog.dismiss();
        }
        findServerDialog = new LoadingDialog(context);
        findServerDialog.show();
    }

    public void closeLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c96228e1b42ddaae9d5789a7a0181b76",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c96228e1b42ddaae9d5789a7a0181b76", new Class[0], void.class);
            return;
        }
        // The field is nulled after dismissing, so repeated calls (for example onSyncResponse
        // followed by another close) do nothing.
        if (findServerDialog != null) {
            findServerDialog.dismiss();
            findServerDialog = null;
        }
    }

    /**
     * onItemClick calls this listener for every item click.
     */
    public void setOnFindServerListener(OnFindServerListener onFindServerListener) {
        this.onFindServerListener = onFindServerListener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                "21b05d4777738568933250b4971e0705", 6917529027641081856L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "21b05d4777738568933250b4971e0705", new Class[]{View.class}, void.class);
            return;
        }
        switch (v.getId()) {
            case R.id.bt_refind:
                // Both panes are hidden so that only the loading dialog shows while the new search
                // runs.
                ll_not_found.setVisibility(GONE);
                ll_result.setVisibility(GONE);
                startFind(ip);
                break;
            case R.id.tv_handle_link:
                try {
                    Intent intent = new Intent(context, InputIpActivity.class);
                    // NEW_TASK lets startActivity work when the stored context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    // Any failure to start the activity is only logged, and the view stays as it
                    // is.
                    LogUtil.logE("start activity fail:" + e);
                }
                break;
        }
    }

}
