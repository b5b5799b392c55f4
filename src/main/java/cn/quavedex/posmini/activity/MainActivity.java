/*
 * Runs the app's main screen: a bottom tab bar switches four fragments inside one content frame,
 * and a shared header takes its title and state from whichever fragment is visible. Setup has two
 * stages. dealLogic builds the tab table, and loadBaseInformation then loads global caches and
 * checks the POS version on a worker. Only after that succeeds is tab 1 selected and printer
 * discovery started. Discovered printers are registered with the server, and printer driver and
 * job status changes are reported back in the background. The tab-state fields are shared by
 * showFragment, onNewIntent and the header logic. The init flag decides whether onRestart retries
 * setup.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.BaseFragment;
import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.fragment.CallFragment;
import cn.quavedex.posmini.fragment.MicroRestaurantFragment;
import cn.quavedex.posmini.fragment.MoreFragment;
import cn.quavedex.posmini.fragment.TableFragment;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.CallData;
import cn.quavedex.posmini.upgrade.UpgradeManager;
import cn.quavedex.posmini.upload.DemoMain;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.GlobalObjects;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PosPushManager;
import cn.quavedex.posmini.util.PrinterManagerUtils;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.ServerVersionChecker;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.BottomTabView;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.db.WebOrder;
import com.px.order.ServerOrder;
import com.px.print.api.to.PrinterTO;
import com.px.print.common.constant.PrinterEnum;
import com.px.shout.ShoutMessage;
import com.sankuai.erp.core.OnDriverStatusListener;
import com.sankuai.erp.core.OnJobStatusListener;
import com.sankuai.erp.core.OnPrinterSearchListener;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.bean.SearchPrintTO;

import java.util.List;

/**
 * The layout comes from the ContentView annotation, and the four BindView fields are filled from
 * its ids; dealLogic dereferences bv_menu directly, so the views must be bound before it runs.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends NewBaseActivity {
    /**
     * Each method and lambda here passes its own key to PatchProxy.isSupport; when that reports a
     * redirect, the arguments go to accessDispatch and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves as both the version threshold and the failure code; the fail handler compares the
     * code against this value to decide whether to show the upgrade dialog. If the checker reports
     * a version below 22800, the task returns fail(22800, ...) and the dialog appears.
     */
    private final static int MIN_POS_VERSION = 22800;

    @BindView(R.id.headview)
    public FragmentHeadView headview;
    @BindView(R.id.bv_menu)
    public BottomTabView bv_menu;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    /**
     * Stays null until the first successful showFragment; onNewIntent passes it back to
     * showFragment, where a null item makes item.fragment throw inside the try, and the exception
     * is logged.
     */
    private TabItem mCurrentTab = null;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press is more than 1000 ms after it and shows the hint.
     */
    private long firstTime;
    /**
     * Created in dealLogic before loadBaseInformation starts, because the background init task
     * reads it.
     */
    private Cache mCache;
    private Fragment mCurrentFragment;
    /**
     * Keyed by the bottom bar's tab index, 1 to 4; an index with no entry yields null, and
     * showFragment then fails inside its try block.
     */
    private SparseArray<TabItem> mTabItems = new SparseArray<>();
    /**
     * Set only in the success branch of loadBaseInformation; while it is false, every onRestart
     * runs the whole init again.
     */
    private boolean mInitSucess = false;
    /**
     * Called for each printer found by searchPrinter in initPrint; each hit gets a local driver
     * and is then registered with the server as a PrinterTO.
     */
    public OnPrinterSearchListener mOnPrinterSearchListener = new OnPrinterSearchListener() {
        @Override
        public void onSearch(SearchPrintTO searchPrintTO) {
            if (PatchProxy.isSupport(new Object[]{searchPrintTO}, this, changeQuickRedirect, false, "52b02604d53fd820a260692c77083cdc", 4611686018427387904L, new Class[]{SearchPrintTO.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{searchPrintTO}, this, changeQuickRedirect, false, "52b02604d53fd820a260692c77083cdc", new Class[]{SearchPrintTO.class}, Void.TYPE);
                return;
            }
            if (searchPrintTO == null) {
                LogUtil.logE(TAG, "onSearch: printer is null");
                return;
            }
            LogUtil.logE(TAG, "onSearch: " + searchPrintTO.getBrand() + "  " + searchPrintTO.toString());
            // The driver is created from puid, brand and model before the server call, so it
            // exists even if the later registration fails.
            PrinterManagerUtils.INSTANCE.createDriver(searchPrintTO.getPuid(), searchPrintTO.getBrand(), searchPrintTO.getModel());
            PrinterTO printerTO = changePrinterData(searchPrintTO);
            if (printerTO != null) {
                addPrinter(printerTO);
            } else {
                LogUtil.logE(TAG, "onSearch: changePrinterData is null!");
            }
        }

        @Override
        public void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a75e1c52720013b87e3ad5b1512cbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a75e1c52720013b87e3ad5b1512cbd", new Class[0], Void.TYPE);
                return;
            }
            LogUtil.logE(TAG, "onFinish: ");
        }
    };
    /**
     * Forwards each driver status change to the server as the status code; failures are only
     * logged, and nothing is retried or shown to the user.
     */
    public OnDriverStatusListener mOnDriverStatusListener = new OnDriverStatusListener() {
        @Override
        public void onStatusChange(String puid, DriverStatus driverStatus) {
            if (PatchProxy.isSupport(new Object[]{puid, driverStatus}, this, changeQuickRedirect, false, "7f927e5fa7e0d203cb19fbe49e383af3", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{puid, driverStatus}, this, changeQuickRedirect, false, "7f927e5fa7e0d203cb19fbe49e383af3", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
                return;
            }
            LogUtil.logE(TAG, "OnDriverStatusListener: driverStatus :" + driverStatus.getStatus());
            // The supplier runs the network call through executeBackground and returns its
            // Response; fail gets the error code and message, and success gets the Response.
            executeBackground(() -> {
                if (PatchProxy.isSupport(new Object[]{puid, driverStatus}, null, changeQuickRedirect, true, "a1ae36a1452c0fe52ef5b92f2e9500c5", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[]{puid, driverStatus}, null, changeQuickRedirect, true, "a1ae36a1452c0fe52ef5b92f2e9500c5", new Class[]{String.class, DriverStatus.class}, Response.class);
                } else {
                    return NetService.updatePrintStatus(puid, driverStatus.getCode());
                }
            }).fail((code, message) -> {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "1bfbd790f233140c2b7d3ea36ea1d9b1", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "1bfbd790f233140c2b7d3ea36ea1d9b1", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    LogUtil.logI(TAG, "updatePrintStatus error : code = " + code + " message : " + message);
                }
            }).success(o -> {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4ffabf390bdda7fbf5bc9ddbd3839181", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4ffabf390bdda7fbf5bc9ddbd3839181", new Class[]{Response.class}, Void.TYPE);
                } else {
                    LogUtil.logI(TAG, "update PrintStatus success");
                }
            });
        }
    };
    /**
     * Mirrors the driver listener for print jobs: each job's status code is sent with its job id
     * via NetService.syncJobStatus, and the result is only logged.
     */
    private OnJobStatusListener mOnJobStatusListener = new OnJobStatusListener() {
        @Override
        public void onStatusChange(String jobId, JobStatus jobStatus) {
            if (PatchProxy.isSupport(new Object[]{jobId, jobStatus}, this, changeQuickRedirect, false, "8b63d99b6f18909e82d7944cf036e71f", 4611686018427387904L, new Class[]{String.class, JobStatus.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{jobId, jobStatus}, this, changeQuickRedirect, false, "8b63d99b6f18909e82d7944cf036e71f", new Class[]{String.class, JobStatus.class}, Void.TYPE);
                return;
            }
            LogUtil.logE(TAG, "onStatusChange: jobId :" + jobId + " status: " + jobStatus.getStatus());
            executeBackground(() -> {
                if (PatchProxy.isSupport(new Object[]{jobId, jobStatus}, null, changeQuickRedirect, true, "dcdbeb6665ea54408afd66d0ce55f863", 4611686018427387904L, new Class[]{String.class, JobStatus.class}, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[]{jobId, jobStatus}, null, changeQuickRedirect, true, "dcdbeb6665ea54408afd66d0ce55f863", new Class[]{String.class, JobStatus.class}, Response.class);
                } else {
                    return NetService.syncJobStatus(jobId, jobStatus.getCode());
                }
            }).fail((code, message) -> {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "398878c34e537281c2a7abdc4938b0ba", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "398878c34e537281c2a7abdc4938b0ba", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    LogUtil.logI(TAG, "syncJobStatus error : code = " + code + " message : " + message);
                }
            }).success(o -> {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "60970242ec02b4c05b1a063ee8b1f2ce", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "60970242ec02b4c05b1a063ee8b1f2ce", new Class[]{Response.class}, Void.TYPE);
                } else {
                    LogUtil.logI(TAG, "syncJobStatus success");
                }
            });
        }
    };

    /**
     * Order matters here: the cache must exist before loadBaseInformation reads it, and the tab
     * table must be filled before the init success branch calls selectTab(1).
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f65960c49ba086ad1f63df2ce7da3395", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f65960c49ba086ad1f63df2ce7da3395", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        mCache = new SpCache(this);
        // Each tab click looks up the TabItem for the clicked index and shows its fragment; the
        // lambda checks two redirect keys in turn, and either one can take over the click.
        bv_menu.setOnTabItemClickListener(index -> {
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "3403bb1606545e88eaf7081a1f914b44", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "3403bb1606545e88eaf7081a1f914b44", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "5a7549413179fdc7ce9bd346e7be8213", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "5a7549413179fdc7ce9bd346e7be8213", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            LogUtil.logI(TAG, "tab click:" + index);
            showFragment(mTabItems.get(index));
        });
        // These indexes must match the bottom bar's tab positions; index 1 is the table tab that
        // is selected once init succeeds.
        mTabItems.put(1, new TabItem("", "table", TableFragment.class));
        mTabItems.put(2, new TabItem("接单", "restaurant", MicroRestaurantFragment.class));
        mTabItems.put(3, new TabItem("呼叫", "call", CallFragment.class));
        mTabItems.put(4, new TabItem("更多", "more", MoreFragment.class));
        // loadBaseInformation returns at once and finishes on a worker; push handling and DemoMain
        // start right after it, without waiting for init to finish.
        loadBaseInformation();
        PosPushManager.start();
        DemoMain.getDemoMain().run(this);
    }

    /**
     * Runs global setup through execute and reports the result as a Response, so version failure
     * and success are handled in the callbacks below. Setup can run more than once, because
     * onRestart calls this again until it succeeds.
     */
    private void loadBaseInformation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b804232745b23b756280392b9d1ecd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b804232745b23b756280392b9d1ecd", new Class[0], Void.TYPE);
            return;
        }
        this.execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25e980d39a08024cc112fc344b055340", 4611686018427387904L, new Class[0], Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25e980d39a08024cc112fc344b055340", new Class[0], Response.class);
            } else {
                // Globals are initialised and then refreshed from the same cache, before the
                // interest tables are built from the cached "e" entry.
                GlobalObjects.init(mCache);
                GlobalObjects.refreshCache(mCache);
                InterestTables.init(mCache.get("e", ""));
                // Setup work is done before the version check, so globals are loaded even when the
                // version turns out too old.
                if (!ServerVersionChecker.isVersionGraterOrEqual(MIN_POS_VERSION)) {
                    return Response.fail(MIN_POS_VERSION, "POS版本过低");
                } else {
                    return Response.success("初始化成功");
                }
            }
        }).fail((code, msg) -> {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, "5c8859080427e2745667808a2b18e51b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, "5c8859080427e2745667808a2b18e51b", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            // Only the version failure has a UI; any other failure code is ignored here,
            // mInitSucess stays false, and the next onRestart retries.
            if (code == MIN_POS_VERSION) {
                SimpleDialog.newBuilder(MainActivity.this)
                        .setText(R.id.message, "请升级POS到最新版本再使用此版本的点餐助手！")
                        .setText(R.id.bt_sure, "确定", (dialog, v) -> {
                            if (PatchProxy.isSupport(new Object[]{dialog, v}, this, changeQuickRedirect, false, "3abc6e5c29c541a421dbd1059a1abdec", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, v}, this, changeQuickRedirect, false, "3abc6e5c29c541a421dbd1059a1abdec", new Class[]{Dialog.class, View.class}, Void.TYPE);
                                return;
                            }
                            // The dialog cannot be cancelled, so this button is the only way out:
                            // it finishes the activity and then ends the whole process.
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        })
                        .cancelable(false)
                        .show();
            }
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f6b79b220424a60c7a6c57e9a4703b52", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f6b79b220424a60c7a6c57e9a4703b52", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            // The flag is set first, so a later onRestart will not rerun init. Selecting tab 1
            // brings up the table tab, and printers are set up only after a successful init.
            mInitSucess = true;
            bv_menu.selectTab(1);
            initPrint();
        });
    }


    /**
     * Brings back the tab recorded in mCurrentTab when the activity is started again while it
     * already exists.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "1ea8eb7e639d000b9da7cb54c373348b", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "1ea8eb7e639d000b9da7cb54c373348b", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        LogUtil.logI(TAG, "onNewIntent: for after many activity operation,and start main to refresh ");
        // If that tab's fragment is already the current one, showFragment returns without any
        // change, including the header.
        showFragment(mCurrentTab);
    }

    /**
     * The badges are recounted on every resume, so counts changed on other screens show up when
     * this screen returns.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b430a3781803acc0d9954ac61bc230ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b430a3781803acc0d9954ac61bc230ab", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        getCallAndMicroOrderCount();
    }

    /**
     * Retries the whole setup only while an earlier attempt has not succeeded.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26122bd5100056220611bce969f4fe1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26122bd5100056220611bce969f4fe1e", new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        if (!mInitSucess) {
            loadBaseInformation();
        }
    }

    /**
     * Also the handler for the REFRESH_MSG_COUNT event named in the annotation. It reads its
     * inputs on the calling thread, then fetches micro orders and the call list in a worker. The
     * two counts are returned in one ArrayData, and the bottom bar badges are set from it.
     */
    @MethodEvent("REFRESH_MSG_COUNT")
    public void getCallAndMicroOrderCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1fd2748dc0945818fe37bf97cd8e23f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1fd2748dc0945818fe37bf97cd8e23f", new Class[0], Void.TYPE);
            return;
        }
        // The interest tables and the deleted-message list are read before the worker starts, and
        // the lambda captures them as final values.
        final String[] interestTableStr = InterestTables.getInterestTableStr();
        final List deletedMessageList = (List) CacheUtil.getInstance(this).getObject("b");
        // Old call messages are cleared against the deleted list before the counts are fetched.
        CallFragment.checkClearOldCallMessage(this, deletedMessageList);

        executeBackground(() -> {
            if (PatchProxy.isSupport(new Object[]{interestTableStr, deletedMessageList}, this, changeQuickRedirect, false, "fdd7bdefcbdd346a4b04a0de40384e1c", 4611686018427387904L, new Class[]{String[].class, List.class}, ArrayData.class)) {
                return (ArrayData) PatchProxy.accessDispatch(new Object[]{interestTableStr, deletedMessageList}, this, changeQuickRedirect, false, "fdd7bdefcbdd346a4b04a0de40384e1c", new Class[]{String[].class, List.class}, ArrayData.class);
            }
            // Example: three orders with states GET, another state and GET give newOrderCount 2.
            final ArrayData<ServerOrder> microOrders = NetService.getMicroOrders();
            int newOrderCount = 0;
            if (!Utils.isEmpty(microOrders.data)) {
                // Only logs, and only when the array contains a null entry; the counting loop
                // below then runs over the same array.
                debugInfo(microOrders.data);
                for (ServerOrder order : microOrders.data) {
                    // Only micro orders whose phone state is STATE_GET are counted for the badge.
                    if (order.getPhoneOrderState() == WebOrder.STATE_GET) {
                        newOrderCount++;
                    }
                }
            }
            // The call list is fetched for the interest tables read above, so only messages for
            // those tables can count.
            final CallData callList = NetService.getCallList(interestTableStr);
            int undealtMessageCount = 0;
            if (!Utils.isEmpty(callList.messages)) {
                // Messages the user has deleted, as listed in the cache, are filtered out first.
                // The remaining ones count only if they are not cleaned and not yet responded to.
                for (Object item : CallFragment.filterMessage(callList.messages, deletedMessageList)) {
                    ShoutMessage message = (ShoutMessage) item;
                    if (!message.isIsClean() && message.getState() != ShoutMessage.STATE_RESPONSE) {
                        undealtMessageCount++;
                    }
                }
            }
            final ArrayData<Integer> data = new ArrayData<>(0, "");
            // The counts are packed in a fixed order, [newOrderCount, undealtMessageCount]; the
            // success handler reads them back by index 0 and index 1.
            data.data = new Integer[]{newOrderCount, undealtMessageCount};
            return data;
        }).success((result) -> {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "bf2c15511f22180df73699cf9c7d0cdf", 4611686018427387904L, new Class[]{ArrayData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "bf2c15511f22180df73699cf9c7d0cdf", new Class[]{ArrayData.class}, Void.TYPE);
                return;
            }
            // The indexes must match the order used when the array was packed in the worker.
            bv_menu.setNewOrderCount(((Integer[]) result.data)[0]);
            bv_menu.setUnDelMessageCount(((Integer[]) result.data)[1]);
        });
    }

    /**
     * Scans for the first null entry and, if it finds one, logs a single diagnostic: the server
     * version, the hotel id and the whole array as JSON. For [o1, null, null], one log is written
     * at index 1 and the scan stops.
     */
    private void debugInfo(ServerOrder[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a2341cc5e084008afb51426699300778", 4611686018427387904L, new Class[]{ServerOrder[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a2341cc5e084008afb51426699300778", new Class[]{ServerOrder[].class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] == null) {
                // Without loaded settings the hotel id is logged as UNKNOWN, so the diagnostic
                // never dereferences null settings.
                String hotelId = ServerEnv.settings == null ? "UNKNOWN" : String.valueOf(ServerEnv.settings.getHotelId());
                LogUtil.logE("不兼容信息:" + ServerEnv.version + "\n商户号:" + hotelId + "\n" + Utils.toJson(data));
                return;
            }
        }
    }

    /**
     * Exits only on a second back press within 1000 ms. Example: a press at 5000 with firstTime 0
     * shows the hint and stores 5000. A press at 5600 is 600 ms later, so the app exits. A press
     * at 6200 instead is 1200 ms later, so it shows the hint again and stores 6200.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8292b3130836b78abd51510a0bb3b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8292b3130836b78abd51510a0bb3b2", new Class[0], Void.TYPE);
            return;
        }
        long secondTime = System.currentTimeMillis();
        // The gap must be strictly greater than 1000 to count as a first press; a gap of exactly
        // 1000 ms exits.
        if (secondTime - firstTime > 1000) {
            ToastUtil.shortToast(this, resources.getString(R.string.exit_app_hint));

            firstTime = secondTime;
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Clears the upgrade task flag before the base teardown and releases printers after it.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac955e229652af429e61bc66806cc7de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac955e229652af429e61bc66806cc7de", new Class[0], Void.TYPE);
            return;
        }
        UpgradeManager.isTaskRuning = false;
        super.onDestroy();
        destroyPrint();
    }

    /**
     * Fragments are tagged with their class's simple name, so each tab class has at most one
     * instance in the manager. An existing fragment is shown, and a missing one is created and
     * added. The current fragment is hidden in both cases, and the header is updated to match.
     */
    private void showFragment(TabItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "ef2424db3d78ca1759f3d5a65e8df615", 4611686018427387904L, new Class[]{TabItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "ef2424db3d78ca1759f3d5a65e8df615", new Class[]{TabItem.class}, Void.TYPE);
            return;
        }
        try {
            Fragment newFragment;
            final FragmentManager fm = this.getSupportFragmentManager();
            Fragment mFragment = fm.findFragmentByTag(item.fragment.getSimpleName());
            if (mFragment != null) {
                // Selecting the tab that is already shown does nothing, and the header is left as
                // it is.
                if (mFragment == mCurrentFragment) {
                    //相同Fragment 不作切换
                    return;
                }

                // For a fragment that already exists, the BaseFragment hide and show hooks are
                // called around the hide and show of the transaction.
                FragmentTransaction transaction = fm.beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                    //执行前一个Fragment的隐藏方法
                    if (mCurrentFragment instanceof BaseFragment) {
                        ((BaseFragment) mCurrentFragment).hide();
                    }
                }
                transaction.show(mFragment);
                newFragment = mFragment;
                //执行新Fragment的显示方法
                if (newFragment instanceof BaseFragment) {
                    ((BaseFragment) newFragment).show();
                }
                // commitAllowingStateLoss does not throw if the activity's state has already been
                // saved, but that transaction may be lost if the state is later restored.
                transaction.commitAllowingStateLoss();

            } else {
                // newInstance needs a public no-argument constructor. If creation or the
                // transaction throws, the catch below is reached before mCurrentFragment and
                // mCurrentTab are assigned, so both keep their previous values.
                newFragment = item.fragment.newInstance();
                FragmentTransaction transaction = fm.beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                //将新Fragment加入栈
                transaction.add(R.id.fl_content, newFragment, item.fragment.getSimpleName());
                // A newly added fragment does not get the BaseFragment show hook here; only
                // fragments that already existed get it on later switches.
                transaction.commitAllowingStateLoss();
            }

            //保存临时变量
            mCurrentFragment = newFragment;
            mCurrentTab = item;

            //每个Fragment修改顶部的标题和状态
            changFragmentHeader(item, newFragment);
        } catch (Exception e) {
            // Any failure, including a null tab item, is printed and logged, and the visible tab
            // stays as it was.
            e.printStackTrace();
            LogUtil.logE("home", "add fragment fail:" + e);
        }
    }

    /**
     * The header is hidden for MoreFragment and shown for every other tab. For all tabs except the
     * table tab, the title's drawables and click listener are cleared, so they do not carry over
     * from the table tab. The fragment's title is then applied and setHeadStatus runs last, so a
     * fragment can override anything set here.
     */
    private void changFragmentHeader(TabItem item, Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{item, fragment}, this, changeQuickRedirect, false, "9b188d0e691d5b483e601740d36b9108", 4611686018427387904L, new Class[]{TabItem.class, Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, fragment}, this, changeQuickRedirect, false, "9b188d0e691d5b483e601740d36b9108", new Class[]{TabItem.class, Fragment.class}, Void.TYPE);
            return;
        }
        //在MoreFragment中，头部View需要被gone
        headview.setVisibility(item.fragment == MoreFragment.class ? View.GONE : View.VISIBLE);
        // The table tab is left out of this reset, so any drawables or click listener on its title
        // stay as they are.
        if (item.fragment != TableFragment.class) {
            headview.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            headview.getTvTitle().setOnClickListener(null);
        }
        if (fragment instanceof BaseFragment) {
            headview.setTitleText(((BaseFragment) fragment).getHeadTitleText());
            ((BaseFragment) fragment).setHeadStatus(headview);
        }
    }

    /**
     * Does nothing unless the server version allows printing. Otherwise, on a ThreadManager worker
     * it initialises printing, starts the search and registers the driver and job status
     * listeners, in that order.
     */
    private void initPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "048e356762a668adc17af75b897234b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "048e356762a668adc17af75b897234b8", new Class[0], Void.TYPE);
            return;
        }
        LogUtil.logE(TAG, "initPrint: ");
        if (!ServerVersionChecker.isVersionCanUsePrinter()) {
            return;
        }
        // The printer work runs off the UI thread; the lambda checks two redirect keys, and either
        // one can replace the body.
        ThreadManager.getInstance().execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0a77ecd81a0432ec651adf77cce520a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0a77ecd81a0432ec651adf77cce520a", new Class[0], Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d5129ff9494185bfd53bf419e92a993", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d5129ff9494185bfd53bf419e92a993", new Class[0], Void.TYPE);
                return;
            }
            LogUtil.logI(TAG, "init printer start.");
            PrinterManagerUtils.INSTANCE.initPrint(this);
            PrinterManagerUtils.INSTANCE.searchPrinter(mOnPrinterSearchListener);
            PrinterManagerUtils.INSTANCE.registerDriverStatusListener(mOnDriverStatusListener);
            PrinterManagerUtils.INSTANCE.registerJobStatusListener(mOnJobStatusListener);
        });
    }

    /**
     * Uses the same version gate as initPrint, so destroyPrint is not called when printing was
     * never set up.
     */
    private void destroyPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bdd86cec97804ec6c34cc7a6c711f01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bdd86cec97804ec6c34cc7a6c711f01", new Class[0], Void.TYPE);
            return;
        }
        if (!ServerVersionChecker.isVersionCanUsePrinter()) {
            return;
        }
        LogUtil.logE(TAG, "destroyPrint: ");
        PrinterManagerUtils.INSTANCE.destroyPrint();
    }

    /**
     * Turns a discovered printer into the server's PrinterTO with fixed defaults: non-network
     * communication, puid also used as the display id, 58 mm paper, cashier receipts, enabled, and
     * normal food merge. Null input gives null.
     */
    private PrinterTO changePrinterData(SearchPrintTO printTO) {
        if (PatchProxy.isSupport(new Object[]{printTO}, this, changeQuickRedirect, false, "27e12ad6e6c6a84d6b1ca225e5818ab6", 4611686018427387904L, new Class[]{SearchPrintTO.class}, PrinterTO.class)) {
            return (PrinterTO) PatchProxy.accessDispatch(new Object[]{printTO}, this, changeQuickRedirect, false, "27e12ad6e6c6a84d6b1ca225e5818ab6", new Class[]{SearchPrintTO.class}, PrinterTO.class);
        }
        if (printTO != null) {
            PrinterTO printerTO = new PrinterTO();
            printerTO.setComm(PrinterEnum.Comm.NON_NET.getValue());
            printerTO.setPuid(printTO.getPuid());
            printerTO.setPuidDisplay(printTO.getPuid());
            printerTO.setBrand(printTO.getBrand());
            printerTO.setModel(printTO.getModel());
            printerTO.setWidth(PaperWidth.WIDTH_58MM.getValue());
            //默认前台小票
            printerTO.setType(PrinterEnum.Type.CASHIER.getValue());
            printerTO.setEnable(true);
            printerTO.setFoodMerge(PrinterEnum.FoodMerge.NOMAL.getValue());
            return printerTO;
        }
        return null;

    }

    /**
     * Registers the printer with the server on a background call; both outcomes are only logged.
     */
    private void addPrinter(PrinterTO printerTO) {
        if (PatchProxy.isSupport(new Object[]{printerTO}, this, changeQuickRedirect, false, "2c8eb12c6bb01ce74452cc9eaabe59b8", 4611686018427387904L, new Class[]{PrinterTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerTO}, this, changeQuickRedirect, false, "2c8eb12c6bb01ce74452cc9eaabe59b8", new Class[]{PrinterTO.class}, Void.TYPE);
            return;
        }
        executeBackground(() -> {
            if (PatchProxy.isSupport(new Object[]{printerTO}, null, changeQuickRedirect, true, "e4540c45d32022d358c81ebacbea1b04", 4611686018427387904L, new Class[]{PrinterTO.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{printerTO}, null, changeQuickRedirect, true, "e4540c45d32022d358c81ebacbea1b04", new Class[]{PrinterTO.class}, Response.class);
            } else {
                return NetService.addPrinter(printerTO);
            }
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "cc8d0e874f7c30f30e620a3a9bf56d5c", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, "cc8d0e874f7c30f30e620a3a9bf56d5c", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                LogUtil.logE(TAG, "addPrinter: fail message " + message);
            }
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "82a2f73e4213949a26cf0f87baccab33", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "82a2f73e4213949a26cf0f87baccab33", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            LogUtil.logE(TAG, "addPrinter: success");
        });
    }

    /**
     * Describes one tab: its label, its tag and the fragment class shown for it. The class's
     * simple name becomes the fragment's transaction tag, and the header logic compares the class
     * by identity with MoreFragment and TableFragment.
     */
    private static class TabItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String tag;
        public Class<? extends BaseFragment> fragment;

        public TabItem(String name, String tag, Class<? extends BaseFragment> fragment) {
            this.name = name;
            this.tag = tag;
            this.fragment = fragment;
        }
    }
}
