/*
 * Shows micro-restaurant orders loaded from the server under four tabs: all orders, pending,
 * cancelled and sent to order. dealLogic registers the fragment with EventBusPlus, sets up the
 * list and adapter, and starts the first load. Each load runs through initData, which also runs
 * when the fragment is shown, when the two event-bus methods fire, and when the detail screen
 * returns RESULT_OK. A successful load refills four shared lists, reselects the stored tab to
 * refresh the adapter, tab colors and empty view, and puts the pending count on the bottom tab
 * bar.
 */
package cn.quavedex.posmini.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.MicroRestaurantDetailActivity;
import cn.quavedex.posmini.adapter.MicroRestaurantAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.NewBaseFragment;
import cn.quavedex.posmini.bean.WebOrderWrapper;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.view.BottomTabView;
import cn.quavedex.posmini.view.FragmentHeadView;
import cn.quavedex.posmini.view.event.Event;

import com.chen.message.ErrCode;
import com.px.db.WebOrder;
import com.px.order.ServerOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

@ContentView(R.layout.fragment_micro_restaurant)
public class MicroRestaurantFragment extends NewBaseFragment {
    @BindView(R.id.iv_horizontal_line)
    public ImageView ivHorizontalLine;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_pending)
    public TextView tvPending;
    @BindView(R.id.tv_already_cancel)
    public TextView tvAlreadyCancel;
    @BindView(R.id.tv_already_toOrder)
    public TextView tvAlreadyToOrder;
    @BindView(R.id.ll_options)
    public LinearLayout ll_options;

    @BindView(R.id.lv_order)
    public ListView lvOrder;

    @BindView(R.id.ll_empty_data)
    public LinearLayout ll_empty_data;
    private MicroRestaurantAdapter microRestaurantAdapter;

    /**
     * Request code used only for the pending-order detail screen; onActivityResult reloads only
     * when this code comes back with RESULT_OK.
     */
    private int CANCEL_ORDER_CODE = 1;

    /**
     * The four tab view ids, which changeOptionColorAndLine sets to the unselected color before it
     * highlights the chosen tab.
     */
    private int[] optionsId = new int[]{R.id.tv_all, R.id.tv_pending, R.id.tv_already_cancel, R.id.tv_already_toOrder};

    /**
     * The pending tab is selected first. The selected id is kept across reloads so that the
     * success callback in initData can reselect the same tab.
     */
    private int currentSelectId = R.id.tv_pending;

    /**
     * allServerOrder holds every loaded order, and each of the other three lists holds the orders
     * in one state. An order is in allServerOrder and in at most one other list. All four are
     * cleared and refilled together after each successful load.
     */
    private List<WebOrderWrapper> allServerOrder = new LinkedList<WebOrderWrapper>(),
            pendingServerOrder = new LinkedList<WebOrderWrapper>(),
            alreadyCancelServerOrder = new LinkedList<WebOrderWrapper>(),
            alreadyToOrderServerOrder = new LinkedList<WebOrderWrapper>();


    @Override
    public void dealLogic() {
        // Balanced by unRegisterEvent in onDetach.
        EventBusPlus.getEventBusPlus().registerEvent(this);
        // The empty-data view shows until a load finishes and setDataIsVisible picks between the
        // view and the list.
        ll_empty_data.setVisibility(View.VISIBLE);
        lvOrder.setVisibility(View.GONE);
        // Sets the underline to one tab's width; for example, a 1080 px wide screen with four
        // children in ll_options gives 270 px.
        ivHorizontalLine.getLayoutParams().width = DensityUtil.
                getScreenWidth(getContext()) / ll_options.getChildCount();

        microRestaurantAdapter = new MicroRestaurantAdapter(getContext(), allServerOrder);
        lvOrder.setAdapter(microRestaurantAdapter);

        Event.itemClick(lvOrder, (parent, view, position, id) -> {
            LogUtil.logI(TAG, "onClickOrderItem:" + position);
            report("b_eco_k6b512ly_mc");
            WebOrderWrapper order = microRestaurantAdapter.getItem(position);
            Intent intent = new Intent(getContext(), MicroRestaurantDetailActivity.class);
            intent.putExtra("serverOrder", order.getOrder());
            // Only pending orders (STATE_GET) open the detail screen for a result, since only
            // those can be cancelled there; a RESULT_OK back triggers a reload in onActivityResult.
            if (order.getState() == WebOrder.STATE_GET) {
                startActivityForResult(intent, CANCEL_ORDER_CODE);
            } else {
                startActivity(intent);
            }
        });
        // The first load runs with no delay.
        initData(0);
    }


    @Override
    public void show() {
        super.show();
        // Reloads every time the fragment is shown again, so the tabs reflect the server's current
        // orders.
        initData(0);
    }

    @OnClick({R.id.tv_all, R.id.tv_pending,
            R.id.tv_already_cancel, R.id.tv_already_toOrder})
    public void onClick(View view) {
        // Stored before the switch so that later reloads reselect this tab.
        currentSelectId = view.getId();
        switch (view.getId()) {
            case R.id.tv_all:
                report("b_eco_p90wpn2x_mc");
                microRestaurantAdapter.setList(allServerOrder);
                break;
            case R.id.tv_pending:
                report("b_eco_3fvpk6vv_mc");
                microRestaurantAdapter.setList(pendingServerOrder);
                break;
            case R.id.tv_already_cancel:
                report("b_eco_p99l9uu6_mc");
                microRestaurantAdapter.setList(alreadyCancelServerOrder);
                break;
            case R.id.tv_already_toOrder:
                report("b_eco_8vcsv07q_mc");
                microRestaurantAdapter.setList(alreadyToOrderServerOrder);
                break;
            default:
                break;
        }
        changeOptionColorAndLine(view);
        // Whether the list or the empty-data view shows depends on the size of the list the
        // adapter now holds, so an empty tab shows the empty view.
        setDataIsVisible(microRestaurantAdapter != null &&
                microRestaurantAdapter.getmList().size() > 0);
    }

    @MethodEvent("REFRESH_MSG_COUNT")
    public void reloadData() {
        // The REFRESH_MSG_COUNT event triggers an immediate reload.
        initData(0);
    }

    @MethodEvent("reGetMsgCount")
    public void initData(int delayed) {
        new Handler().postDelayed(() -> {
            execute(() -> {
                List<WebOrderWrapper> result = new ArrayList<>();
                // First tries the web-order request. Each order is wrapped with a table name
                // resolved from its table number.
                ArrayData arr = NetService.getMicroWebOrders();
                if (arr.isSuccess()) {
                    WebOrder[] orders = (WebOrder[]) arr.data;
                    for (WebOrder order : orders) {
                        String s = InterestTables.tableName(order.getTableNo());
                        result.add(new WebOrderWrapper(order, s));
                    }
                    // Newest orders come first, so every tab lists them newest first.
                    Collections.sort(result, ORDER_TIME_COMPARE);
                    return new ListData<>(result);
                } else if (arr.code == ErrCode.NOT_SUPPORTED) {
                    // on NOT_SUPPORTED the orders are loaded through getMicroOrders instead
                    ArrayData otherMicroList = NetService.getMicroOrders();
                    if (otherMicroList.isSuccess()) {
                        ServerOrder[] orders = (ServerOrder[]) otherMicroList.data;
                        for (ServerOrder order : orders) {
                            String s = InterestTables.tableName(order.getTableName());
                            result.add(new WebOrderWrapper(order, s));
                        }
                        Collections.sort(result, ORDER_TIME_COMPARE);
                        return new ListData<>(result);
                    } else {
                        // When the fallback request fails too, its response is wrapped into a
                        // ListData as it is, the same way as the first request's failure below.
                        return new ListData<WebOrderWrapper>(otherMicroList);
                    }
                } else {
                    return new ListData<WebOrderWrapper>(arr);
                }
            }).fail((code, msg) -> {
                toast(code, msg);
            }).success(data -> {
                ListData<WebOrderWrapper> listData = data;
                LogUtil.logI(TAG, "after load  micro orders: success." + listData.data.size());
                // Clearing first keeps repeated loads from adding the same orders again.
                clear();
                for (WebOrderWrapper order : listData.data) {
                    allServerOrder.add(order);
                    // STATE_GET is pending, STATE_CONFIRM is sent to order, STATE_CANCEL is
                    // cancelled; any other state appears only under the "all" tab.
                    switch (order.getState()) {
                        case WebOrder.STATE_CONFIRM:
                            alreadyToOrderServerOrder.add(order);
                            break;
                        case WebOrder.STATE_CANCEL:
                            alreadyCancelServerOrder.add(order);
                            break;
                        case WebOrder.STATE_GET:
                            pendingServerOrder.add(order);
                            break;
                        default:
                            break;
                    }
                }
                // Reapplies the stored tab through onClick. This swaps the adapter's list,
                // recolors the tabs, updates the empty view, and also sends that tab's report
                // event.
                onClick(findViewById(currentSelectId));

                // getActivity is null once the fragment is detached, so the badge update is
                // skipped then.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    BottomTabView view = (BottomTabView) activity.findViewById(R.id.bv_menu);
                    if (view != null) {
                        // The bottom tab badge shows how many orders are pending, that is, in
                        // state STATE_GET.
                        view.setNewOrderCount(pendingServerOrder.size());
                    }
                }
            });
        }, delayed);
    }

    /**
     * Empties all four tab lists together so that no list keeps orders from the previous load.
     */
    private void clear() {
        allServerOrder.clear();
        pendingServerOrder.clear();
        alreadyToOrderServerOrder.clear();
        alreadyCancelServerOrder.clear();
    }

    public void setDataIsVisible(boolean isVisible) {
        // The empty-data view and the order list are always set to opposite visibility.
        ll_empty_data.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        lvOrder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void changeOptionColorAndLine(View view) {
        // Returns early when the fragment has no host, because getResources throws while the
        // fragment is not attached.
        if (getHost() == null) return;
        for (int i = 0; i < optionsId.length; i++) {
            ((TextView) findViewById(optionsId[i])).setTextColor(getResources().getColor(R.color.viewfinder_mask));
        }

        TextView tab = (TextView) view;
        tab.setTextColor(getResources().getColor(R.color.gradient_start_color));

        // Moves the underline to the selected tab's x position. Its width was set in dealLogic to
        // match one tab.
        ivHorizontalLine.setX(tab.getX());
    }

    // newest orders first
    private Comparator<WebOrderWrapper> ORDER_TIME_COMPARE = (o1, o2) -> {
        return Long.compare(o2.getOrderTime(), o1.getOrderTime());
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only after a pending order's detail screen reports RESULT_OK. Other results, and
        // the detail screens opened for non-pending orders, do not trigger a reload.
        if (requestCode == CANCEL_ORDER_CODE && resultCode == Activity.RESULT_OK) {
            initData(0);
        }
    }

    @Override
    public String getCid() {
        return "c_eco_9m8uhqis";
    }

    @Override
    public void onDetach() {
        // Removes the registration made in dealLogic before the fragment detaches.
        EventBusPlus.getEventBusPlus().unRegisterEvent(this);
        super.onDetach();
    }

    @Override
    public String getHeadTitleText() {
        return getContext().getString(R.string.micro_restaurant);
    }

    @Override
    public void setHeadStatus(FragmentHeadView fragmentHeadView) {
        // Hides the header's right image and its edit control on this screen.
        if (fragmentHeadView != null) {
            fragmentHeadView.setRightImageView(false, 0);
            fragmentHeadView.setVisibleEdit(false);
        }
    }

}
