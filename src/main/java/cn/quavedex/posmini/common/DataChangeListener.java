/*
 * Receives server state pushes through StateChangeListener and fans them out through EventBusPlus.
 * Table changes are posted by class to four screens. dataChanged switches on the type code to
 * refresh message counts, raise notifications, update cached sold-out state on dishes, schedule
 * print jobs or restart the push connection. Every post goes by tag or class name, so only objects
 * registered with EventBusPlus under those tags or classes react. Pushes are handled on whatever
 * thread delivers them, and EventBusPlus decides where the subscribers run.
 */
package cn.quavedex.posmini.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PayActivity;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.fragment.TableFragment;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PosPushManager;
import cn.quavedex.posmini.util.PrinterManagerUtils;

import com.chen.util.Saveable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;
import com.px.client.SoldOutInfo;
import com.px.food.Food;
import com.px.listener.StateChangeListener;
import com.px.print.api.to.EventJobSchedule;
import com.px.shout.ShoutMessage;

/**
 * 后台数据更改通用监听器
 */
public class DataChangeListener implements StateChangeListener {
    /**
     * Robust patch hook; while no patch sets it, the PatchProxy checks at the head of each method
     * fall through to the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = DataChangeListener.class.getSimpleName();

    public DataChangeListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f9b93f129c2543d2cda9eaccc2f95e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f9b93f129c2543d2cda9eaccc2f95e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.px.listener.StateChangeListener
    public void tableChanged(int action, ClientTable table, int cid) {
        // A patched version takes over the whole method and returns; the same check heads every
        // method in this class.
        if (PatchProxy.isSupport(new Object[]{new Integer(action), table, new Integer(cid)}, this, changeQuickRedirect, false, "c074146d4fb201b97e09a52326f0b5fe", 4611686018427387904L, new Class[]{Integer.TYPE, ClientTable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action), table, new Integer(cid)}, this, changeQuickRedirect, false, "c074146d4fb201b97e09a52326f0b5fe", new Class[]{Integer.TYPE, ClientTable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "tableChanged: " + action + " cid:" + cid + " table:" + table);
        // A null table is logged and then dropped; nothing is posted.
        if (table == null) {
            return;
        }
        // Locks on this class object, so table pushes from several threads post one at a time;
        // this lock is separate from the one EventBusPlus takes.
        synchronized (DataChangeListener.class) {
            // Posts tag table_state_change with arguments (table, action) to whichever of the four
            // classes has a subscriber for that tag, so the subscriber's parameters must accept a
            // ClientTable and an Integer or int.
            EventBusPlus.getEventBusPlus().postEventMessageByClass(new Class[]{DetailsActivity.class, TableFragment.class, PayActivity.class, MainActivity.class}, "table_state_change", table, Integer.valueOf(action));
        }
    }

    @Override // com.px.listener.StateChangeListener
    public void dataChanged(int type, int action, int cid, Saveable<? extends Saveable<?>> obj) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(action), new Integer(cid), obj}, this, changeQuickRedirect, false, "06d28724fc0388a3f553d057d56567bf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Saveable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(action), new Integer(cid), obj}, this, changeQuickRedirect, false, "06d28724fc0388a3f553d057d56567bf", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Saveable.class}, Void.TYPE);
            return;
        }
        // obj must be non-null here, because obj.getClass() is called before any case is chosen.
        LogUtil.logI(TAG, "type : " + type + "action : " + action + " cid : " + cid + " data : " + obj.getClass().getSimpleName() + "-->" + obj);
        // The TYPE_ constants are inherited from StateChangeListener; any other type code falls to
        // default and is ignored.
        switch (type) {
            case TYPE_FOOD_SOLD_OUT:
                notifyFoodChanged(obj);
                return;
            // Phone orders refresh the message count and raise a notification whatever the action
            // value is.
            case TYPE_PHONE_ORDER:
                EventBusPlus.getEventBusPlus().postEventMessageByTag("REFRESH_MSG_COUNT", new Object[0]);
                MicroRestaurantMessageNotice.getInstance(PosMiniApplication.getApplication()).sendMessageNotification(type, action, cid, obj);
                break;
            case TYPE_SHOUT:
                // Only ShoutMessage payloads are filtered by table. A shout whose table
                // InterestTables rejects is dropped with no count refresh, while other payload
                // types pass straight through.
                if (obj instanceof ShoutMessage) {
                    ShoutMessage m = (ShoutMessage) obj;
                    if (!InterestTables.isInterestingNo(m.getTableName())) {
                        return;
                    }
                }
                EventBusPlus.getEventBusPlus().postEventMessageByTag("REFRESH_MSG_COUNT", new Object[0]);
                // Each accepted shout refreshes the count, but only action 1 also raises a
                // notification; for example, action 2 refreshes the count silently.
                if (action == 1) {
                    MicroRestaurantMessageNotice.getInstance(PosMiniApplication.getApplication()).sendMessageNotification(type, action, cid, obj);
                    break;
                }
                break;
            case TYPE_SERVER_SHUTDOWN:
                LogUtil.logI(TAG, "收到升级重启推送，重置所有连接。10s后启动推送线程");
                // Closes every client connection and the push channel first, then schedules
                // PosPushManager.start on the main looper 10000 ms (10 s) later, so the push
                // thread restarts only after the delay.
                ClientDataManager.closeAllClients();
                PosPushManager.close();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd75782c89145b1bb630b7ee925a09ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd75782c89145b1bb630b7ee925a09ce", new Class[0], Void.TYPE);
                        } else {
                            PosPushManager.start();
                        }
                    }
                }, 10000);
                return;
            // Update notices are only logged; connections are left open.
            case TYPE_SERVER_UPDATE:
                LogUtil.logI(TAG, "收到升级推送，重置所有连接");
                return;
            case TYPE_WCT_AUTO_ORDER_EVENT:
                EventBusPlus.getEventBusPlus().postEventMessageByTag("REFRESH_MSG_COUNT", new Object[0]);
                return;
            // Print schedules go to executePrintTask, which acts only on EventJobSchedule
            // payloads.
            case TYPE_PRINT_SCHEDULE:
                executePrintTask(obj);
                return;
            default:
                return;
        }
    }

    /**
     * Hands an EventJobSchedule to PrinterManagerUtils for scheduling; any other payload type,
     * null included, is skipped without a log.
     */
    private void executePrintTask(Saveable<? extends Saveable<?>> obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "17efb4e0d257e4998c2fe8508891b6d3", 4611686018427387904L, new Class[]{Saveable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "17efb4e0d257e4998c2fe8508891b6d3", new Class[]{Saveable.class}, Void.TYPE);
        } else if (obj instanceof EventJobSchedule) {
            LogUtil.logI(TAG, "executePrintTask.");
            PrinterManagerUtils.INSTANCE.schedulePrintJob((EventJobSchedule) obj);
        }
    }

    /**
     * Copies sold-out state from a SoldOutInfo onto the cached Food that DishRepository finds by
     * id, then posts tag soldout. A SoldOutInfo with an unknown id is logged and returns without
     * posting. Any other non-null payload skips the update but still posts soldout.
     */
    private void notifyFoodChanged(Saveable<? extends Saveable<?>> obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4720e2a49f0023e7b0598508661cad28", 4611686018427387904L, new Class[]{Saveable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4720e2a49f0023e7b0598508661cad28", new Class[]{Saveable.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof SoldOutInfo) {
                SoldOutInfo sold = (SoldOutInfo) obj;
                String id = sold.getId();
                FoodBean foodBean = DishRepository.findFoodBean(id);
                if (foodBean == null) {
                    Log.e(TAG, "can not find food id=" + id);
                    return;
                }
                Food food = foodBean.getFood();
                // Only state 1 counts as sold out; any other value, such as 0 or 2, clears the
                // flag.
                boolean soldOut = true;
                if (sold.getSoldOutState() != 1) {
                    soldOut = false;
                }
                food.setSoldOutState(soldOut);
                // Count and remaining are copied as given, with no range check.
                food.setSoldOutCount(sold.getSoldOutCount());
                food.setSoldOutRemain(sold.getSoldOutRemain());
            }
            EventBusPlus.getEventBusPlus().postEventMessageByTag("soldout", new Object[0]);
        }
    }
}
