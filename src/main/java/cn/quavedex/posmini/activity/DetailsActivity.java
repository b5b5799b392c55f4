/*
 * Shows one table's order, loaded from the server by table name, and lets staff add dishes, act on
 * single dishes, pre-pay and go to payment. dealLogic wires the views and calls initData, which
 * fetches the order and the discount reasons in one background task and hands the result to
 * updateBillDetail. updateBillDetail flattens combo and single dishes into mFoodList, which backs
 * the adapter, and recomputes OrderStatus, which feeds the head menu and the pay warning. The
 * order is reloaded in onRestart and on "table_state_change" events while the screen is started.
 * The public methods showModifyWeightDialog and showDiscountDialog take a SingleOrder and its list
 * position and send the change to the server.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.OrderDetailsAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.dialog.DishDiscountDialog;
import cn.quavedex.posmini.dialog.PrePaymentCodeDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.dialog.SingleFoodOperDialog;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.logic.OrderLogicNew;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.net.bean.StringData;
import cn.quavedex.posmini.popup.EditFoodNumberPop;
import cn.quavedex.posmini.popup.MenuPop;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Reporter;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.event.Event;

import com.px.client.BillArg;
import com.px.client.ClientTable;
import com.px.client.SingleDiscount;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.table.Table;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * @Desc 点餐详情
 */
@ContentView(R.layout.activity_details)
public class DetailsActivity extends NewBaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = DetailsActivity.class.getSimpleName();
    private static final float DEFAULT_WEIGHT_FOOD_DEFAULT_NUM = 1.0f;
    /**
     * True only between onStart and onStop; tableStateChanged drops events while it is false, so a
     * stopped screen neither reloads nor finishes on table changes.
     */
    private boolean isStarting = false;
    @BindView(R.id.headview)
    public ActivityHeadView mHeadView;
    @BindView(R.id.bt_add_food)
    public Button btAddFood;
    @BindView(R.id.bt_pay)
    public Button btPay;
    @BindView(R.id.bt_pre_pay)
    public Button btPrePay;
    @BindView(R.id.order_time)
    public TextView mOrderTime;
    @BindView(R.id.detail_item)
    public ListView mLv_Details;
    @BindView(R.id.tv_food_operate_guide)
    public View tvFoodOperateGuide;

    /*----- Element of Head -----*/
    @BindView(R.id.num)
    public TextView mTableNum;//人数
    @BindView(R.id.waiter)
    public TextView mWaiter;//开台人
    @BindView(R.id.open_table_time)
    public TextView mTv_openTableTime;//开台时间
    /**
     * Created with a null list in dealLogic; its rows are the entries of mFoodList, and
     * getItem(position) indexes that same list.
     */
    private OrderDetailsAdapter mAdapter;
    @BindView(R.id.tv_totalprice)
    public TextView mTv_totalPrice;//总价
    @BindView(R.id.tv_original_price)
    public TextView mTv_original_price;//原价
    /**
     * Kept so that a later pre-pay success dismisses the previous code dialog before a new one is
     * shown.
     */
    private PrePaymentCodeDialog prePaymentCodeDialog;
    /**
     * Rebuilt on each load: combo orders first, then each single order wrapped in its own
     * ComboOrder with food id "-1". Indices into this list are the adapter positions and the keys
     * of the discount SparseArray.
     */
    private ArrayList<ComboOrder> mFoodList;

    private MenuPop mMenuPop;
    /**
     * Null until the first load succeeds; the button and head-menu handlers return early while it
     * is null.
     */
    private OrderData mOrderData;//OrderModel
    private SingleFoodOperDialog singleFoodOperDialog;
    /**
     * Summary of the non-cancelled dishes from the latest load, used to enable head-menu items and
     * to decide on the pay warning.
     */
    private OrderStatus mOrderStatus;
    /**
     * Starts empty and is replaced by the server's reason list (type 9) whenever that request
     * returns code 0; otherwise the previous list stays. Passed to DishDiscountDialog.
     */
    private List<String> mDiscountReasons = new ArrayList<>();
    /**
     * Read once in dealLogic and reused as the message for a refused pre-pay check and for a
     * failed settle check before payment.
     */
    private String prePayFailStr;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        String tableNo = getIntent().getStringExtra("tableName");
        initHeadView();
        //给原始的价格加划线
        mTv_original_price.setPaintFlags(mTv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //list view
        mAdapter = new OrderDetailsAdapter(this, null);
        mLv_Details.setAdapter(mAdapter);
        // Each button does nothing until an order has loaded; otherwise it reports its event code
        // and then starts its check or navigation.
        onClick(btPay, v -> {
            if (mOrderData == null) {
                return;
            }
            report("b_eco_7e8f75k4_mc");
            isCanBillForGoPay();
        });
        onClick(btAddFood, v -> {
            if (mOrderData == null) {
                return;
            }
            report("b_eco_z5kghscg_mc");
            enterOrderDishActivity();
        });
        onClick(btPrePay, v -> {
            if (mOrderData == null) {
                return;
            }
            report("b_eco_71iis2rz_mc");
            isCanBillForPrePay();
        });
        Event.itemClick(mLv_Details, this);
        // Starting a finger drag hides the guide for this screen only (false), while tapping a
        // dish in onItemClick also saves the hidden state to the user history.
        mLv_Details.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    hideFoodOperateGuide(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        prePayFailStr = getString(R.string.pre_pay_failed_handled);
        mOrderStatus = new OrderStatus();
        mFoodList = new ArrayList<>();
        initData(tableNo);
    }

    /**
     * Events for other tables, events that arrive before the first load and events that arrive
     * while stopped are ignored. A reload uses the table name of the loaded order, not the intent
     * extra.
     */
    @MethodEvent(value = "table_state_change")
    private void tableStateChanged(ClientTable clientTable, int oldState) {
        if (!isStarting) {
            return;
        }
        if (clientTable != null && mOrderData != null) {
            if (!clientTable.getId().equals(mOrderData.order.getTableId())) {
                return;
            }
            LogUtil.logE(" ===== 餐台状态：" + clientTable.getState());
            // STATE_FREE changes nothing here. STATE_BILL means the table is paid, so the screen
            // goes back to MainActivity and closes. Any other state triggers a reload.
            if (clientTable.getState() == Table.STATE_FREE) {
                return;
            }
            if (clientTable.getState() == Table.STATE_BILL) {
                toast(resources.getString(R.string.table_is_payed));
                startActivity(MainActivity.class);
                finish();
            } else {
                initData(mOrderData.order.getTableName());
            }
        }
    }

    /**
     * A new MenuPop is built on each tap, so it gets the mOrderStatus flags of the latest load:
     * canUrge, whether any dish waits, canCancel and canChange.
     */
    private void initHeadView() {
        mHeadView.setRightText("操作");
        onClick(mHeadView.getTvHandle(), v -> {
            report("b_eco_gz4g7tkn_mc");
            if (mOrderData == null) {
                return;
            }
            mMenuPop = new MenuPop(this);
            mMenuPop.init(mOrderData.order.getTableDisplayName(), mOrderStatus.canUrge, mOrderStatus.waitNum > 0, mOrderStatus.canCancel, mOrderStatus.canChange);
            mMenuPop.setOnMenuItemClickListener(this::onClickMenuItem);
            mMenuPop.showAsDropDown(v);
        });
    }

    /**
     * Reports the item's code first, then routes the id: 1001 to 1004 are passed on unchanged to
     * goHandleFoodsActivity, and 1005 and 1006 open ChangeTableActivity with tableState "0" and
     * "123". Any other id is only logged.
     */
    private void onClickMenuItem(int menuItemId) {
        LogUtil.logI(TAG, "onClickMenuItem:" + menuItemId);
        sendMc(menuItemId);
        switch (menuItemId) {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                goHandleFoodsActivity(menuItemId);
                break;
            case 1005:
                goTableOperateActivity("0");
                break;
            case 1006:
                goTableOperateActivity("123");
                break;
        }
    }

    /**
     * Maps each of the six menu ids to its report code; for an unknown id mc stays empty and
     * nothing is reported.
     */
    private void sendMc(int menuItemId) {
        String mc = "";
        switch (menuItemId) {
            case 1001:
                mc = "b_eco_0vg8oblp_mc";
                break;
            case 1002:
                mc = "b_eco_dnov3670_mc";
                break;
            case 1003:
                mc = "b_eco_31201dgg_mc";
                break;
            case 1004:
                mc = "b_eco_tmvduq43_mc";
                break;
            case 1005:
                mc = "b_eco_hcbe66u3_mc";
                break;
            case 1006:
                mc = "b_eco_j7tz73gp_mc";
                break;
        }
        if (!TextUtils.isEmpty(mc)) {
            report(mc);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideFoodOperateGuide(true);
        LogUtil.logI(TAG, "detail item click:" + position);
        report("b_eco_fvnd77ky_mc");
        ComboOrder comboOrder = mAdapter.getItem(position);

        SingleOrder singleOrder = comboOrder;
        if (comboOrder.getFoodId().equals("-1")) {
            //单份菜
            singleOrder = comboOrder.getDetails()[0];
        }

        String foodName = singleOrder.getName();
        String billId = singleOrder.getFoodId();
        // Combo rows get a "combo" prefix, so detail id "57" becomes "combo57"; single dishes keep
        // the bare detail id.
        String detailId = (singleOrder.isCombo() ? "combo" : "") + singleOrder.getDetailId();
        float baseCount = singleOrder.getNum();
        boolean isWaitFood = singleOrder.isWait();//排队
        boolean isCancelFood = singleOrder.isCancel();//是否退菜
        boolean isFinishedFood = singleOrder.isFinished();//是否完结

        boolean isGiftFood = singleOrder.isGift();//赠菜
        String orderId = mOrderData.order.getBillId();//订单ID

        singleFoodOperDialog = new SingleFoodOperDialog(this);
        singleFoodOperDialog.setOwnerActivity(this);
        singleFoodOperDialog.setTitle(foodName);
        singleFoodOperDialog.setItemPosition(position);
        singleFoodOperDialog.setSingleOrder(singleOrder);
        // Passes the table name, the order's bill id, the food id, the detail id built above, the
        // current count and whether the dish is weighed.
        singleFoodOperDialog.setDate(mOrderData.order.getTableName(), orderId, billId, detailId, baseCount, singleOrder.getFoodInfo().isWeight());
        //传的参数是当前菜品的状态
        singleFoodOperDialog.initView(isCancelFood, isGiftFood, isWaitFood, isFinishedFood);
        singleFoodOperDialog.show();
    }

    /**
     * Does nothing if the guide is already hidden. With isAction true, the most recent
     * login-history user is marked and saved, so that isNeedShowFoodOperate keeps the guide hidden
     * on later loads.
     */
    private void hideFoodOperateGuide(boolean isAction) {
        if (tvFoodOperateGuide.getVisibility() == View.VISIBLE) {
            tvFoodOperateGuide.setVisibility(View.GONE);
            if (isAction) {
                LoginHistoryUser user = LoginHistoryUserUtil.getRecentUserFromHistory(this);
                user.setHideFoodOperateGuide(true);
                LoginHistoryUserUtil.saveUserToHistory(this, user);
            }
        }
    }

    /**
     * The order and the reason list are fetched in one background task, and the service charge is
     * added only when the order request returns code 0. On failure a retry dialog calls initData
     * again with the same table name; on success the result goes to updateBillDetail.
     */
    private void initData(String tableNo) {
        execute(() -> {
            OrderData orderData = NetService.loadOrderInfoByTableNo(tableNo);
            ListData<String> reasonData = NetService.getReasonList(9);
            if (orderData.code == 0) {
                //加上服务费
                NetService.addServiceCharge(orderData.order);
            }
            if(reasonData.code==0){
                mDiscountReasons = reasonData.data;
            }
            return orderData;
        }).fail((errorId, msg) -> {
            showRetryDialog(msg, () -> {
                initData(tableNo);
            });
        }).success(this::updateBillDetail);
    }

    /**
     * The FoodBean built here only seeds EditFoodNumberPop: weight flag 1, name and unit from the
     * order line, the current count, and the price scaled by 100. The local count changes only
     * after the server accepts the new weight; the order is not reloaded.
     */
    public void showModifyWeightDialog(SingleOrder singleOrder, int itemPosition) {
        //创建一个假的FoodInfo
        FoodInfo foodInfo = new FoodInfo();
        foodInfo.setWeight((short) 1);

        Food food = new Food();
        food.setName(singleOrder.getName());
        food.setUnit(singleOrder.getUnit());

        FoodBean foodBean = new FoodBean(food);
        foodBean.setFoodInfo(foodInfo);
        foodBean.setCount(singleOrder.getNum());
        foodBean.setPrice(singleOrder.getPrice() * 100);

        EditFoodNumberPop editFoodNumberPop = new EditFoodNumberPop(this);
        editFoodNumberPop.setNumberInputFinishListener((number) -> {
            float newNum = StringUtil.StrToFloat(number);
            FoodBean selectedFoodBean = DishRepository.findFoodBean(singleOrder.getFoodId());

            // The dish must also exist in DishRepository, because the stock check below needs its
            // FoodBean; if it is missing, a fatal report is sent and nothing changes.
            if (selectedFoodBean == null) {
                Reporter.reportFatal("DetailActivity", "订单菜品不存在", singleOrder.getFoodId());
                return;
            }
            // Only increases are checked, and only by the difference from the count shown when the
            // pop opened: 1.5 raised to 2.0 checks 0.5. A decrease skips the check.
            float diffNum = newNum - foodBean.getCount();
            if (diffNum > 0) {
                String result = FoodLogicNew.checkSetNumStatus(selectedFoodBean, diffNum);
                if (!result.isEmpty()) {
                    toast(result);
                    return;
                }
            }
            execute(() -> {
                return NetService.modifyFoodsWeight(mOrderData.order, singleOrder, newNum);
            }).fail((errorId, msg) -> {
                toast(msg);
            }).success(result -> {
                // The local SingleOrder is updated and the list is redrawn without a reload.
                singleOrder.setNum(newNum);
                mAdapter.notifyDataSetChanged();
            });
        });
        editFoodNumberPop.show(foodBean);

    }


    /**
     * Requires the cached boolean "g"; without it the method only shows a toast. discount is the
     * discount currently mapped to this row in the adapter.
     */
    public void showDiscountDialog(SingleOrder singleOrder, int position) {
        if (!CacheUtil.getInstance(this).getBoolean("g")) {
            toast("当前操作权限不足");
            return;
        }
        SingleDiscount discount = mAdapter.getDiscount(position);
        DishDiscountDialog dishDiscountDialog = new DishDiscountDialog(this, mDiscountReasons);
        dishDiscountDialog.setOnDiscountListener(newDiscount -> {
            // If there was no discount and none was chosen, both dialogs close and no request is
            // sent.
            if (discount == null && newDiscount == null) {
                singleFoodOperDialog.dismiss();
                dishDiscountDialog.dismiss();
                return;
            }
            // Reuses the order's current calculation argument, or a fresh BillArg when there is
            // none.
            BillArg billArg = mOrderData.order.getCalcBillArg();
            if (billArg == null) {
                billArg = new BillArg();
            }
            final BillArg calcBillArg = billArg;

            SingleDiscount[] oldDiscountArray = calcBillArg.getSingleDiscounts();

            // The new discount goes first, then every old discount for other detail ids; this dish
            // keeps only the new one, or none when newDiscount is null, which removes its
            // discount.
            List<SingleDiscount> tempDiscountList = new ArrayList<>();
            if (newDiscount != null) {
                tempDiscountList.add(newDiscount);
            }
            if (!Utils.isEmpty(oldDiscountArray)) {
                for (SingleDiscount oldDiscount : oldDiscountArray) {
                    if (!oldDiscount.getDetailId().equals(singleOrder.getDetailId())) {
                        tempDiscountList.add(oldDiscount);
                    }
                }
            }

            SingleDiscount[] newDiscountArray = new SingleDiscount[tempDiscountList.size()];
            calcBillArg.setSingleDiscounts(tempDiscountList.toArray(newDiscountArray));
            // Whole-order discount ids are cleared and the reason set to empty before
            // recalculation.
            calcBillArg.setDiscountIds(null);

            calcBillArg.setDiscountReason("");
            execute(() -> {
                return NetService.reCalculateOrder(mOrderData.order.getBillId(), calcBillArg);
            }).success(ret -> {
                singleFoodOperDialog.dismiss();
                dishDiscountDialog.dismiss();
            }).fail((err, msg) -> {
                toast(msg);
            });
        });
        dishDiscountDialog.show(singleOrder, discount);
    }

    /**
     * Clears the list and the status first, so a reload replaces rather than appends. Combo and
     * single dishes must fill mFoodList before getSingleDiscounts, which maps discounts to indices
     * in that list.
     */
    private void updateBillDetail(OrderData data) {
        OrderLogicNew.printOrderData(TAG, data);
        mFoodList.clear();
        mOrderStatus.reset();

        mOrderData = data;
        ServerOrder orderInfo = data.order;
        mHeadView.setTitleText(getString(R.string.desk_text, orderInfo.getTableDisplayName()));
        int peopleCount = orderInfo.getPeople();
        //就餐人数
        mTableNum.setText(String.format("人    数：%d/%d", peopleCount, orderInfo.getTableInfo().getNumber()));
        //1. 开台人
        mWaiter.setText("开台人：" + orderInfo.getOpenerName());
        //2. 开台时间
        long startTime = orderInfo.getBaseOrder().getStartTime();
        // Only hours and minutes are shown, both for the table's opening (base order start) and
        // for the order time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        mTv_openTableTime.setText("开台时间：" + simpleDateFormat.format(new Date(startTime)));
        //3. 下单时间
        mOrderTime.setText("下单时间：" + simpleDateFormat.format(new Date(orderInfo.getStartTime())));
        //设置总价
        mTv_totalPrice.setText(PriceUtils.strWithSymbol(orderInfo.getRealMoney()));//总价
        //如果总价为零，不显示预结按钮
        ViewUtil.setVisible(PriceUtils.toFen(orderInfo.getRealMoney()) > 0, btPrePay);
        // When need money equals real money the struck-through original price is blanked;
        // otherwise it shows the need money after its label.
        if (orderInfo.getNeedMony() == orderInfo.getRealMoney()) {
            mTv_original_price.setText("");
        } else {
            mTv_original_price.setText(getString(R.string.bill_origin_price) + StringUtil.onPrice(orderInfo.getNeedMony()));
        }

        processComboFoods(orderInfo.getComboFoods());
        processSingleFoods(orderInfo.getFoods());

        mAdapter.setDiscountArray(getSingleDiscounts(orderInfo));
        mAdapter.setList(mFoodList);
        isNeedShowFoodOperate();
    }

    /**
     * If there is no recent user, the guide's visibility is left as it is.
     */
    private void isNeedShowFoodOperate() {
        LoginHistoryUser user = LoginHistoryUserUtil.getRecentUserFromHistory(this);
        if (user == null) {
            return;
        }
        if (!user.isHideFoodOperateGuide()) {
            tvFoodOperateGuide.setVisibility(View.VISIBLE);
        } else {
            tvFoodOperateGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Keys are row indices in mFoodList, so it must run after that list is filled; discounts whose
     * detail id matches no row are dropped. Returns an empty array when the order has no single
     * discounts.
     */
    private SparseArray<SingleDiscount> getSingleDiscounts(ServerOrder orderInfo) {
        SparseArray<SingleDiscount> discountArray = new SparseArray<>();
        BillArg billArg = orderInfo.getCalcBillArg();
        if (billArg == null || Utils.isEmpty(billArg.getSingleDiscounts())) {
            return discountArray;
        }
        for (SingleDiscount discount : billArg.getSingleDiscounts()) {
            int index = findComboOrderById(discount.getDetailId());
            if (index != -1) {
                discountArray.put(index, discount);
            }
        }
        return discountArray;
    }

    /**
     * Linear search returning the first row with an equal detail id, or -1 when the list is empty,
     * the id is null or nothing matches. Single-dish wrappers carry their inner detail id, so
     * discounts on single dishes match too.
     */
    private int findComboOrderById(String detailId) {
        if (Utils.isEmpty(mFoodList) || detailId == null) {
            return -1;
        }

        for (int i = 0; i < mFoodList.size(); i++) {
            ComboOrder order = mFoodList.get(i);
            String s = order.getDetailId();
            if (s != null && s.equals(detailId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Every single order becomes its own one-element ComboOrder with food id "-1", so the adapter
     * and onItemClick can treat all rows as ComboOrder. Cancelled dishes are still listed but do
     * not change mOrderStatus.
     */
    private void processSingleFoods(SingleOrder[] singleOrders) {
        if (Utils.isEmpty(singleOrders)) {
            return;
        }
        for (SingleOrder singleOrder : singleOrders) {
            ComboOrder comboOrder = new ComboOrder();
            comboOrder.setDetails(new SingleOrder[]{singleOrder});
            comboOrder.setFoodId("-1");
            comboOrder.setDetailId(singleOrder.getDetailId());
            mFoodList.add(comboOrder);
            // 不需要考虑退菜的菜品
            if (!singleOrder.isCancel()) {
                processOrderStatusBySingleOrder(singleOrder);
            }
        }
    }

    /**
     * Changes the server objects in place: the combo's FoodInfo price is set to its need amount in
     * fen, and each detail count is divided by the combo count, so 2 sets holding 4 of a dish in
     * total show 2 per set.
     */
    private void processComboFoods(ComboOrder[] comboOrders) {
        if (Utils.isEmpty(comboOrders)) {
            return;
        }
        for (ComboOrder comboOrder : comboOrders) {
            //把整套菜的NEED，在FoodInfo中设置一下
            comboOrder.getFoodInfo().setPrice(PriceUtils.toFen(comboOrder.getNeed()));
            for (SingleOrder singleOrder : Arrays.asList(comboOrder.getDetails())) {
                singleOrder.setNum(singleOrder.getNum() / comboOrder.getNum());
            }
            mFoodList.add(comboOrder);
            // 不需要考虑退菜的菜品
            if (!comboOrder.isCancel()) {
                processOrderStatusByComboOrder(comboOrder);
            }
        }
    }

    /**
     * Any non-cancelled dish enables cancel and urge. Waiting dishes are counted, and a non-gift
     * dish enables change. A weighed dish counts as unweighed only when its count is exactly 1.0,
     * so 1.0 counts while 0.98 and 2.0 do not.
     */
    private void processOrderStatusBySingleOrder(SingleOrder order) {
        mOrderStatus.canCancel = true;
        mOrderStatus.canUrge = true;
        if (order.isWait()) {
            mOrderStatus.waitNum++;
        }
        if (!order.isGift()) {
            mOrderStatus.canChange = true;
        }
        if (order.getFoodInfo().isWeight() && Float.compare(order.getNum(), 1.0f) == 0) {
            mOrderStatus.unWeightNum++;
        }
    }

    /**
     * Same flags as for single dishes, but a combo never adds to unWeightNum.
     */
    private void processOrderStatusByComboOrder(ComboOrder order) {
        mOrderStatus.canCancel = true;
        mOrderStatus.canUrge = true;
        if (order.isWait()) {
            mOrderStatus.waitNum++;
        }
        if (!order.isGift()) {
            mOrderStatus.canChange = true;
        }
    }

    /**
     * Confirming the dialog goes on to the pay screen.
     */
    private void showPayWarnDlg(SpannableStringBuilder ret) {
        SimpleDialog.newBuilder(this)
                .setText(R.id.message, ret)
                .setText(R.id.bt_sure, getString(R.string.continue_pay), (dialog, view) -> {
                    enterPayActivity();
                }).show();
    }

    /**
     * After confirmation, cancels every dish of the table and passes the cached "printID" string
     * and an empty string in msg. On success it only shows a toast; this method does not reload
     * the order.
     */
    private void CheckConfirmCancelAllFood() {
        alert(getString(R.string.ask_cancel_all_food), true, ((dialog, choice) -> {
            String mServerName = CacheUtil.getInstance(this).getString("printID");
            final String[] msg = new String[]{mServerName, ""};
            execute(() -> {
                return NetService.cancelAllFoods(mOrderData.order.getTableName(), msg);
            }).success(response -> {
                toast("全单退菜成功!");
            }).fail((errorId, errMsg) -> {
                toast(errMsg);
            });
        }));
    }

    /**
     * 是否可以预结账，通过接口获取
     */
    private void isCanBillForPrePay() {
        LogUtil.logI("click prepare pay.");

        // Captured when clicked, so the task works on the order as it was loaded then, even if a
        // reload replaces mOrderData.
        String orderId = mOrderData.order.getBillId();
        OrderData orderData = mOrderData;
        execute(() -> {
            Response checkCanSettle = NetService.canSettle(orderId);
            if (checkCanSettle.code == 0) {
                //可以结账
                return NetService.getPrePayBarcode(orderData);
            } else {
                //不能结账
                checkCanSettle.message = prePayFailStr;
                return new StringData(checkCanSettle);
            }
        }).success(codeData -> {
            if (prePaymentCodeDialog != null) {
                prePaymentCodeDialog.dismiss();
            }
            prePaymentCodeDialog = new PrePaymentCodeDialog(this);
            prePaymentCodeDialog.setPrePaymentCodeImage(codeData.value);
            prePaymentCodeDialog.show();
        }).fail((errorId, msg) -> {
            toast(msg);
        });
    }

    /**
     * 是否可以去结账
     */
    private void isCanBillForGoPay() {
        LogUtil.logI("click to pay");
        String billId = mOrderData.order.getBillId();
        execute(() -> {
            return NetService.canSettle(billId);
        }).success(checkCanSettle -> {
            if (mOrderStatus.waitNum > 0 || mOrderStatus.unWeightNum > 0) {
                showPayWarnDlg(buildPayWarnTextStyle(mOrderStatus.waitNum, mOrderStatus.unWeightNum));
            } else {
                enterPayActivity();
            }
        }).fail((errorId, msg) -> {
            toast(prePayFailStr);
            finish();
        });
    }

    /**
     * The red span starts two characters after the first already-have phrase and ends where the
     * wait-food phrase begins. When no dish waits, that phrase is absent and the text stays
     * uncolored, including for an empty text.
     */
    public SpannableStringBuilder buildPayWarnTextStyle(int waitNum, int unWeight) {
        String text = buildPayWarnText(waitNum, unWeight);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        //waitStart 为 goPayWarnDlg_already_have 文本的位置
        int waitStart = text.indexOf(getString(R.string.goPayWarnDlg_already_have));
        int waitEnd = text.indexOf(getString(R.string.goPayWarnDlg_wait_food));
        if (waitEnd != -1) {
            ssb.setSpan(new ForegroundColorSpan(Color.RED), waitStart + 2, waitEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * With waitNum 2 and unWeight 1 the result is already-have, "2", the wait phrase, already-have
     * again, "1", the unweighed phrase and the ask-check phrase. When both counts are zero it
     * returns "" without the ask-check phrase.
     */
    private String buildPayWarnText(int waitNum, int unWeight) {
        LogUtil.logI("waitNum: " + waitNum + " unWeightNum: " + unWeight);
        StringBuilder sb = new StringBuilder();
        String alreadyHave = getString(R.string.goPayWarnDlg_already_have);
        String wait = getString(R.string.goPayWarnDlg_wait_food) + getString(R.string.goPayWarnDlg_food_str);
        String unWeightFood = getString(R.string.goPayWarnDlg_unWeight_food) + getString(R.string.goPayWarnDlg_food_str);
        sb.append(alreadyHave);
        if (waitNum > 0 && unWeight > 0) {
            sb.append(waitNum);
            sb.append(wait);
            sb.append(alreadyHave);

            sb.append(unWeight);
            sb.append(unWeightFood);
        } else if (waitNum > 0) {
            sb.append(waitNum);
            sb.append(wait);
        } else if (unWeight > 0) {
            sb.append(unWeight);
            sb.append(unWeightFood);
        } else {
            return "";
        }
        sb.append(getString(R.string.goPayWarnDlg_ask_check));
        return sb.toString();
    }

    /**
     * 进入 点餐界面
     */
    private void enterOrderDishActivity() {
        LogUtil.logI("click add food again.");
        if (mFoodList != null) {
            String id = mOrderData.order.getBillId();//订单ID
            int tableNum = mOrderData.order.getTableInfo().getNumber();
            Intent intent = new Intent(this, OrderDishesActivity.class);
            Bundle bundleObject = new Bundle();
            bundleObject.putString("OrderID", id);
            bundleObject.putString("tableId", mOrderData.order.getTableId());
            bundleObject.putString("tableName", mOrderData.order.getTableName());
            bundleObject.putString("displayName", mOrderData.order.getTableDisplayName());
            bundleObject.putLong("open_time", mOrderData.order.getOpenTime());
            bundleObject.putInt("tableNum", tableNum);
            bundleObject.putInt("isFromAddFood", 100);
            LogUtil.logI(TAG, "TO ADD FOOD,this Order orderID: " +
                    id + " tableName: " + mOrderData.order.getTableName() + " tableNum: " + tableNum);
            intent.putExtras(bundleObject);
            startActivity(intent);
        } else {
            ToastUtil.showToast(getApplicationContext(), getString(R.string.has_no_order_data));
        }
    }

    /**
     * 进入 换台界面
     *
     * @param tableState 餐台操作类型（"0" 或 "123"）
     */
    private void goTableOperateActivity(String tableState) {
        Intent intent = new Intent(this, ChangeTableActivity.class);
        intent.putExtra("displayName", mOrderData.order.getTableDisplayName());
        intent.putExtra("tableName", mOrderData.order.getTableName());
        intent.putExtra("tableId", mOrderData.order.getTableId());
        intent.putExtra("tableState", tableState);
        startActivity(intent);
    }

    /**
     * 进入 处理菜品事件的界面（催菜、退菜等）
     */
    private void goHandleFoodsActivity(int handle_event) {
        if (!ServerEnv.isServerVersionBigThan227() && (handle_event == 1002 || handle_event == 1001)) {
            if (handle_event == 1002) {
                if (!CacheUtil.getInstance(getContext()).getBoolean("PERMISSION_FOOD_CANCEL")) {
                    toast("无退菜权限");
                    return;
                }
                CheckConfirmCancelAllFood();
            } else {
                execute(() -> {
                    return NetService.urgeAllFood(mOrderData.order.getTableName());
                }).success(response -> {
                    toast("催菜成功");
                }).fail((errId, msg) -> {
                    toast(msg);
                });
            }
        } else {
            Intent intent = new Intent(this, HandleFoodActivity.class);
            intent.putExtra("HANDLE_FOOD_EVENT", handle_event);
            intent.putExtra("orderInfo", mOrderData.order);
            startActivity(intent);
        }
    }


    /**
     * intent跳转至支付页面
     */
    private void enterPayActivity() {
        String id = mOrderData.order.getBillId();
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("OrderID", id);
        bundle.putString("TableName", mOrderData.order.getTableName());
        LogUtil.logI(TAG, "TO GO PAY,this Order orderID: " + id + " tableName: " + mOrderData.order.getTableName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getCid() {
        return "c_eco_av7z5bd2";
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mOrderData != null && mOrderData.order != null) {
            initData(mOrderData.order.getTableName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarting = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        isStarting = false;
    }

    /**
     * Starts false and zero, is reset at the start of each updateBillDetail, and is then only set
     * to true or incremented while non-cancelled dishes are processed, so it always describes the
     * latest load.
     */
    private static class OrderStatus {
        public boolean canUrge = false;
        public boolean canCancel = false;
        public boolean canChange = false;
        public int waitNum = 0;
        public int unWeightNum = 0;

        public void reset() {
            canUrge = false;
            canCancel = false;
            canChange = false;
            waitNum = 0;
            unWeightNum = 0;
        }
    }
}
