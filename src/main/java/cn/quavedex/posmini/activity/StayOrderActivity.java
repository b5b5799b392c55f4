/*
 * Shows the dishes picked for a table, or those of an existing micro-restaurant order passed in
 * the intent, and lets the user change counts and remarks, then submit or cancel the order. All
 * state is shared with ShoppingCart under getTableKey, which adds a "micro" prefix while a server
 * order is edited, so the two carts for one table stay apart. Submitting runs onClickOrder, then
 * checkFoodsOfOrder (plain carts only, a network check of voucher pre-payments on the table's
 * existing order), then checkOtherInfo (stock and sale-time checks), then toOrder, which sends the
 * order and empties the cart on success. finish writes the list and remarks back to the cart, so
 * edits survive leaving the screen.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.StayOrderAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.dialog.SingleRemarkDialog;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.popup.EditFoodNumberPop;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.event.Event;

import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_stay_order)
public class StayOrderActivity extends NewBaseActivity {
    /**
     * Views are injected by Butter Knife from the layout ids named in each BindView.
     */
    @BindView(R.id.headview)
    public ActivityHeadView headView;
    @BindView(R.id.tv_showfood_size)
    public TextView tvShowfoodSize;
    @BindView(R.id.tv_totalprice)
    public TextView tvTotalprice;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.tv_up_order)
    public TextView tvUpOrder;
    @BindView(R.id.ll_delete)
    public View llDelete;
    @BindView(R.id.lv_stay_food)
    public ListView lvStayFood;
    private StayOrderAdapter stayOrderAdapter;


    /**
     * Comes from the "tableName" extra, but is replaced by the server order's own table name when
     * one is passed; it is also the table id sent to the network calls.
     */
    private String tableName;
    /**
     * Added before the table name in cart keys while a server order is edited, e.g. table "A5"
     * uses key "microA5" instead of "A5".
     */
    private static final String MICRO_ORDER_PREFIX = "micro";
    //微餐厅订单
    private ServerOrder mMicroOrder;

    //菜品列表
    private List<FoodBean> mFoodList;
    /**
     * Text view in the list footer that shows the whole-order remarks.
     */
    private TextView mRemarkView;
    /**
     * Whole-order remarks; toOrder joins them with spaces into the order memo.
     */
    private List<String> mRemarkList;
    /**
     * Built lazily on the first remark request, after the remark options are loaded, and reused
     * afterwards.
     */
    private SingleRemarkDialog mRemarkDialog;
    /**
     * Built lazily in showNumberEditDialog; it also holds the dish being edited, which
     * onSetFoodNum reads back.
     */
    private EditFoodNumberPop editFoodNumberPop;

    private static final String ALL_PRINTERS = "";

    /**
     * Sets up the screen: loads dishes and remarks, builds the list with its remark footer and
     * wires the buttons.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tableName = getIntent().getStringExtra("tableName");

        // With a server order, its dishes and remarks overwrite the micro cart, so cart and screen
        // start equal; without one, the plain cart supplies both.
        mMicroOrder = (ServerOrder) getIntent().getSerializableExtra("serverOrder");
        if (mMicroOrder != null) {
            tableName = mMicroOrder.getTableName();
            mFoodList = FoodLogicNew.parseServerOrderFoodBeans(mMicroOrder);
            mRemarkList = FoodLogicNew.getOrderRemarks(mMicroOrder);
            ShoppingCart.updateRemarks(getTableKey(), mRemarkList);
            //同步菜品到购物车
            ShoppingCart.update(getTableKey(), mFoodList);
        } else {
            mRemarkList = ShoppingCart.getRemarks(getTableKey());
            mFoodList = ShoppingCart.getDishes(getTableKey());
        }

        LogUtil.logI(TAG, "已点菜品：");
        FoodLogicNew.printFoodItems(mFoodList);

        headView.setTitleText(getString(R.string.already_details));

        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));

        LinearLayout remarkView = (LinearLayout) View.inflate(this, R.layout.item_whole_remark, null);
        mRemarkView = (TextView) remarkView.findViewById(R.id.tv_whole_remark);
        // Remarks are joined with spaces here; after an edit in the remark dialog they are shown
        // joined with commas.
        mRemarkView.setText(Utils.combine(mRemarkList, " "));

        //整单备注作为列表的footer
        lvStayFood.addFooterView(remarkView);

        stayOrderAdapter = new StayOrderAdapter(this, mFoodList);
        stayOrderAdapter.setShowBottomLine(false);
        // Combo rows are handled here, not by the row click below; the callback's second value is
        // handed on as remarkMaxSize.
        stayOrderAdapter.setOnComboItemClickListener((bean, position) -> {
            showRemarksDialog(bean, position);
        });

        // The listener gives (position, isAdd, isInput) while onNumberEditorEvent takes (position,
        // isInput, isAdd), so the two flags are swapped back into place here.
        stayOrderAdapter.setOnNumberEditListener((position, isAdd, isInput) -> {
            onNumberEditorEvent(position, isInput, isAdd);
        });

        lvStayFood.setAdapter(stayOrderAdapter);
        Event.itemClick(lvStayFood, (parent, view, position, id) -> {
            // The footer comes after the adapter's items, so position equal to getCount is the
            // footer: with 3 dishes, positions 0 to 2 are dishes and 3 is the whole-order remark
            // row.
            if (position == stayOrderAdapter.getCount()) {
                //整单备注
                showRemarksDialog(mRemarkList);
                report("b_eco_oagl58x9_mc");
            } else {
                FoodBean foodBean = stayOrderAdapter.getItem(position);
                if (foodBean.isCombo()) {
                    return;
                }
                report("b_eco_tgc3ctwm_mc");
                //单个菜品备注
                showRemarksDialog(foodBean);
            }
        });

        onClick(R.id.tv_wait, (v) -> goWaitSelectActivity());
        onClick(R.id.tv_up_order, (v) -> onClickOrder());
        // With a server order the delete button cancels that whole order; otherwise it only
        // empties the cart.
        onClick(R.id.ll_delete, (v) -> showCleanOrderListPop(mMicroOrder != null));

        refreshSummaryView();
    }

    /**
     * Reloads the dishes from the cart so changes made by screens opened from here show up. A null
     * adapter means dealLogic never ran, so the screen just closes.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (stayOrderAdapter == null) {
            LogUtil.logE(TAG, "异常onRestart");
            finish();
            return;
        }
        mFoodList = ShoppingCart.getDishes(getTableKey());
        stayOrderAdapter.setList(mFoodList);
        refreshSummaryView();
    }

    /**
     * Runs in the background: loads the table's existing order and, when it has pre-payments,
     * checks each voucher that has pay info against the old dishes plus the cart. A food voucher
     * fails with code 101 if its dish is absent; a money voucher fails with code 102 when
     * checkMoneyGroupon returns false. Code 0 goes on to checkOtherInfo.
     */
    private void checkFoodsOfOrder() {
        execute(() -> {
            ObjectData data = NetService.loadExistsOrderInfo(tableName);
            if (data.object != null) {
                ServerOrder order = (ServerOrder) data.object;
                if (!Utils.isEmpty(order.getPrePays())) {
                    List<FoodBean> orderFoods = FoodLogicNew.parseServerOrderFoodBeans((ServerOrder) data.object);
                    // Cart dishes are added so a voucher may match either already-ordered or new
                    // dishes.
                    orderFoods.addAll(mFoodList);
                    for (PrePayInfo prePayInfo : order.getPrePays()) {
                        if (!prePayInfo.isGroupon()) {
                            continue;
                        }
                        if (prePayInfo.getPayInfo() != null) {
                            PayMethod payMethod = prePayInfo.getPayInfo().getPm();
                            // For a food voucher this holds one dish id; for a money voucher it is
                            // split on commas into a list.
                            String ids = payMethod.getGrouponInfo().getFoodId();
                            if (payMethod.isFoodGroupon()) {
                                if (findFood(orderFoods, ids) == null) {
                                    FoodBean foodBean = DishRepository.findFoodBean(ids);
                                    String name = foodBean != null ? foodBean.getName() : "";
                                    return new Response(101, "未添加已验券菜品：" + name);
                                }
                            } else {
                                boolean checkResult = checkMoneyGroupon(Utils.split(ids, ","), orderFoods);
                                if (!checkResult) {
                                    return new Response(102, "请添加现金券可适用菜品，再下单！");
                                }
                            }
                        }
                    }
                }
            }
            return new Response(0, "OK");
        }).fail((code, message) -> {
            SimpleDialog.Builder builder = SimpleDialog.newBuilder(this)
                    .setText(R.id.message, message)
                    .cancelable(false);
            // For 102 the dialog only acknowledges and the user stays; for other failures its
            // button closes the screen so dishes can be chosen again.
            if (code == 102) {
                builder.setText(R.id.bt_sure, "确定");
            } else {
                builder.setText(R.id.bt_sure, "重新选择菜品", (dialog, view) -> finish());
            }
            builder.show();
        }).success(response -> checkOtherInfo());
    }

    /**
     * Linear search returning the first dish whose id equals id, or null; id itself must be
     * non-null because equals is called on it.
     */
    private static FoodBean findFood(List<FoodBean> list, String id) {
        for (FoodBean foodBean : list) {
            if (id.equals(foodBean.getId())) {
                return foodBean;
            }
        }
        return null;
    }

    /**
     * Returns the name of the first dish whose id is in filters, or an empty string when none is.
     */
    private static String findNotFitFood(List<FoodBean> list, List<String> filters) {
        for (FoodBean foodBean : list) {
            if (filters.contains(foodBean.getId())) {
                return foodBean.getName();
            }
        }
        return "";
    }

    /**
     * Typed input opens the number dialog; taps on plus or minus change the count by one step.
     */
    private void onNumberEditorEvent(int position, boolean isInput, boolean isAdd) {
        LogUtil.logI(TAG, "onNumberEditorEvent:" + position + " input:" + isInput + " add:" + isAdd);
        if (isInput) {
            //手工录入
            showNumberEditDialog(position);
        } else {
            editFoodNumber(position, isAdd);
        }
    }

    private void editFoodNumber(int position, boolean isAdd) {
        // Out-of-range positions are logged and ignored.
        if (!Utils.validIndex(position, mFoodList)) {
            LogUtil.logE(TAG, "invalid position:" + position + "--" + mFoodList.size());
            return;
        }
        FoodBean food = mFoodList.get(position);
        if (isAdd) {
            // Adding goes through setNewFoodNum, so the new count is validated before it is set.
            int increment = FoodLogicNew.getAddNum(food);
            setNewFoodNum(food, food.getCount() + increment);
        } else {
            //减
            int decrement = FoodLogicNew.getSubNum(food);
            // Subtracting sets the count directly; when it reaches zero the row is removed, and
            // removing the last dish closes the screen.
            food.setCount(food.getCount() - decrement);
            if (food.numberIsZero()) {
                mFoodList.remove(position);
                stayOrderAdapter.notifyDataSetChanged();
                if (mFoodList.isEmpty()) {
                    finish();
                }
            }

            // Weighed dishes are repriced for the new count.
            if (food.getWeight()) {
                DishesPrice.alterWeightFoodPrice(food, food.getCount());
            }
            stayOrderAdapter.notifyDataSetChanged();
            refreshSummaryView();
        }
    }

    /**
     * The typed text is parsed to a float and set through setNewFoodNum; a zero result removes the
     * dish by object, since the popup holds the bean, not a position.
     */
    private void onSetFoodNum(String numberStr) {
        FoodBean foodBean = editFoodNumberPop.getFoodBean();

        LogUtil.logI(TAG, "onSetFoodNum:" + foodBean.getName() + ":" + numberStr);
        setNewFoodNum(foodBean, StringUtil.StrToFloat(numberStr));
        if (foodBean.numberIsZero()) {
            mFoodList.remove(foodBean);
            stayOrderAdapter.notifyDataSetChanged();
            if (mFoodList.isEmpty()) {
                finish();
            }
        }
        stayOrderAdapter.notifyDataSetChanged();
        refreshSummaryView();
    }

    /**
     * A non-empty message from checkSetNumStatus is toasted and the count stays as it was;
     * otherwise the count is set, weighed dishes are repriced, and list and totals refresh.
     */
    private void setNewFoodNum(FoodBean food, float newNumber) {
        String err = FoodLogicNew.checkSetNumStatus(food, newNumber);
        if (!err.isEmpty()) {
            toast(err);
            return;
        }

        food.setCount(newNumber);
        if (food.getWeight()) {
            DishesPrice.alterWeightFoodPrice(food, newNumber);
        }
        stayOrderAdapter.notifyDataSetChanged();
        refreshSummaryView();
    }

    private void refreshSummaryView() {
        // result[0] is the dish count, rounded for display, e.g. 2.5 shows as 3; result[1] is the
        // total price, shown with the currency symbol.
        float[] result = DishesPrice.calculateCountAndPrice(mFoodList);
        tvShowfoodSize.setText(String.format("一共点了%d道菜", Math.round(result[0])));
        tvTotalprice.setText(PriceUtils.toYuanWithSymbol(result[1]));

        LogUtil.logI(TAG, "refreshSummaryView:" + result[0] + "--" + result[1]);
    }

    private void showRemarksDialog(List<String> remarkList) {
        // A null dish means the dialog edits whole-order remarks; -1 is passed as remarkMaxSize.
        showRemarksDialog(null, -1, remarkList);
    }

    private void showRemarksDialog(FoodBean foodBean) {
        showRemarksDialog(foodBean, -1);
    }

    private void showRemarksDialog(FoodBean foodBean, int remarkMaxSize) {
        showRemarksDialog(foodBean, remarkMaxSize, null);
    }

    /**
     * The first call loads the remark options from the network and then builds the dialog; if
     * loading fails it is built with no options. Later calls reuse it.
     */
    private void showRemarksDialog(FoodBean foodBean, int remarkMaxSize, List<String> remarks) {
        if (mRemarkDialog == null) {
            execute(NetService::getRemarks).success(data -> {
                initRemarkDialog(foodBean, remarkMaxSize, remarks, data.remarks);
            }).fail((code, message) -> {
                initRemarkDialog(foodBean, remarkMaxSize, remarks, new ArrayList<String>());
            });

        } else {
            mRemarkDialog.show(foodBean, remarkMaxSize, remarks);
        }
    }

    private void initRemarkDialog(FoodBean foodBean, int remarkMaxSize, List<String> remarks, List<String> allRemarks) {
        mRemarkDialog = new SingleRemarkDialog(this, allRemarks);
        // A null dish means whole-order remarks were edited, so the field, footer and cart are
        // updated; otherwise the list refreshes and all dishes are written back to the cart.
        mRemarkDialog.setOnRemarkListener((remarks1, food) -> {
            if (food == null) {
                mRemarkList = remarks1;
                mRemarkView.setText(Utils.combine(remarks1, ","));
                ShoppingCart.updateRemarks(getTableKey(), mRemarkList);
            } else {
                stayOrderAdapter.notifyDataSetChanged();
                ShoppingCart.update(getTableKey(), mFoodList);
            }
        });

        mRemarkDialog.show(foodBean, remarkMaxSize, remarks);
    }

    /**
     * The popup is built once, and its finish listener feeds typed text to onSetFoodNum.
     */
    private void showNumberEditDialog(int position) {
        FoodBean foodBean = stayOrderAdapter.getItem(position);
        if (editFoodNumberPop == null) {
            editFoodNumberPop = new EditFoodNumberPop(this);
            editFoodNumberPop.setNumberInputFinishListener(numberStr -> {
                onSetFoodNum(numberStr);
            });
        }
        editFoodNumberPop.show(foodBean);
    }


    /**
     * After confirming, the list is cleared first; a whole order is then cancelled on the server,
     * while a plain cart is cleared and the screen closes.
     */
    private void showCleanOrderListPop(boolean isWholeOrder) {
        LogUtil.logI(TAG, "click clear:" + (mMicroOrder == null));
        String message = isWholeOrder ? "确定要取消该订单吗？" : "确定要将菜品全部清除吗？";
        SimpleDialog.newBuilder(this).setText(R.id.message, message)
                .setText(R.id.bt_cancel, "取消")
                .setText(R.id.bt_sure, "确定", (dialog, view) -> {
                    mFoodList.clear();
                    if (isWholeOrder) {
                        cancelOrder();
                    } else {
                        ShoppingCart.clear(getTableKey());
                        stayOrderAdapter.notifyDataSetChanged();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Lists dishes not on sale right now; "continue" calls toOrder with null, which builds a fresh
     * order from the list, and the content view scrolls for long lists.
     */
    private void showCanNotSaleDialog(String message) {
        SimpleDialog dialog = new SimpleDialog.Builder(this).layout(R.layout.dialog_can_not_sale)
                .setText(R.id.tv_content, message)
                .setText(R.id.bt_ok, "继续下单", (dlg, view) -> {
                    dlg.dismiss();
                    toOrder(null);
                })
                .setText(R.id.bt_cancel, "放弃下单", (dlg, view) -> {
                    dlg.dismiss();
                })
                .setListener(R.id.bt_dlg_close, (dlg, view) -> dlg.dismiss())
                .build();
        ((TextView) dialog.getView(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog.show();
    }

    private void onClickOrder() {
        StatisticsUtil.logMC(this, getCid(), "b_yepe64qg", StatisticsUtil.appendModelParams(new HashMap<>()));
        // Only a plain cart gets the voucher check; a server order goes straight to the stock and
        // sale-time checks.
        if (mMicroOrder == null) {
            checkFoodsOfOrder();
        } else {
            checkOtherInfo();
        }
    }

    /**
     * Stock shortage blocks the order with a toast; otherwise dishes outside their sale time open
     * showCanNotSaleDialog, which can still go on; with neither, the built order is sent.
     */
    private void checkOtherInfo() {
        ServerOrder order = getServerOrder();

        /*筛选余量不足菜品*/
        StringBuilder saleOutBuilder = new StringBuilder();
        for (SingleOrder item : order.getAllFoods()) {
            FoodBean foodBean = DishRepository.findFoodBean(item.getFoodId());
            // The count is scaled by 100 and rounded before the stock check, e.g. 1.5 becomes 150.
            if (FoodLogicNew.isOutNumSoldOut(foodBean, Math.round(item.getCount() * 100))) {
                saleOutBuilder.append(item.getName()).append("、");
            }
        }
        if (saleOutBuilder.length() > 0) {
            // Names are joined with "、" and the trailing one is dropped before the message is
            // added.
            saleOutBuilder.deleteCharAt(saleOutBuilder.length() - 1);
            toast(saleOutBuilder.append("余量不足，不能下单！").toString());
        } else {

            StringBuilder saleBuilder = new StringBuilder();
            for (FoodBean food : mFoodList) {
                if (!FoodLogicNew.isTimeSale(food)) {
                    saleBuilder.append(food.getName());
                    if (food.getSpec() != null) {
                        // Dishes with a spec show it in brackets, e.g. "Noodles(Large)、".
                        saleBuilder.append("(").append(food.getSpec().getName()).append(")");
                    }
                    saleBuilder.append("、");
                }
            }
            // A length above one means at least one name and its separator were added.
            if (saleBuilder.length() > 1) {
                saleBuilder.deleteCharAt(saleBuilder.length() - 1);
                showCanNotSaleDialog(saleBuilder.toString());
            } else {
                toOrder(order);
            }
        }

    }

    private void toOrder(ServerOrder order) {

        // Decides whether the affirm bit below is added.
        final boolean isNewOrder = order == null;
        if (order == null) {
            order = getServerOrder();
        }
        // The table id and the space-joined remarks are set on every order sent.
        order.setTableId(tableName);
        order.setMemo(Utils.combine(mRemarkList, " "));
        // The device flag, hand POS or phone, is OR-ed into the existing option bits, so flags
        // already on the order are kept.
        final int deviceOption = SystemUtil.isAPOS() ? ServerOrder.OPTION_HAND_POS : ServerOrder.OPTION_PHONE;
        order.setOption(order.getOption() | deviceOption);

        // Only an order built here from the cart (order passed as null) gets the extra
        // OPTION_AFFIRM_ORDER bit; an order checked by checkOtherInfo is sent with the device flag
        // alone.
        if (isNewOrder) {
            order.setOption(order.getOption() | ServerOrder.OPTION_AFFIRM_ORDER);
        }

        // The cached "printID" is sent along with ALL_PRINTERS as the printer ids.
        String printId = CacheUtil.getInstance(getContext()).getString("printID");
        // A final copy is needed because order is reassigned above and a lambda can only capture
        // effectively final locals.
        final ServerOrder orderToSend = order;
        execute(() -> {
            return NetService.order(tableName, orderToSend, new String[]{printId, ALL_PRINTERS});
        }).success(response -> {
            toast("下单成功");

            OrderDishesActivity.markCannotUpdate();

            // On success the list, remarks and cart are emptied before returning to the main
            // screen, so finish saves an empty cart.
            mFoodList.clear();
            mRemarkList.clear();
            ShoppingCart.clear(getTableKey());
            stayOrderAdapter.notifyDataSetChanged();
            StatisticsUtil.logMC(this, getCid(), "b_7xq830hn", StatisticsUtil.appendModelParams(new HashMap<>()));
            startActivity(MainActivity.class);
            finish();
        }).fail((code, message) -> {
            toast(message);
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Needs mMicroOrder non-null; it is only reached from the delete dialog when a server
        // order exists. On success the list, remarks and cart are emptied, as after an order.
        execute(() -> NetService.cancelOrder(mMicroOrder.getBillId())).success(response -> {
            mFoodList.clear();
            mRemarkList.clear();
            ShoppingCart.clear(getTableKey());
            stayOrderAdapter.notifyDataSetChanged();
            toast("取消成功");
            startActivity(MainActivity.class);
            finish();
        }).fail((code, message) -> toast(message));
    }

    /**
     * With a server order the current dishes are merged into it; otherwise a new order is built
     * from the dishes.
     */
    private ServerOrder getServerOrder() {
        return mMicroOrder != null ? FoodLogicNew.changeOrderFoodsInfo(mMicroOrder, mFoodList) :
                FoodLogicNew.translateFoodBeanToServerOrder(mFoodList);
    }

    /**
     * Opens the hold-dish screen only when the "p_wait_food" flag in SpCache is true (default
     * false), passing the table key; any cart changes are picked up in onRestart.
     */
    private void goWaitSelectActivity() {
        report("b_eco_w7pba0it_mc");

        boolean permission = new SpCache(this).get("p_wait_food", false);
        if (permission) {
            LogUtil.logI("click go waiting foods activity.");
            Intent intent = new Intent(this, HandleFoodActivity.class);
            intent.putExtra("table", getTableKey());
            intent.putExtra("HANDLE_FOOD_EVENT", 1006);
            startActivityForResult(intent, 7);
        } else {
            toast(getString(R.string.str_permission_not_enough));
        }
    }

    /**
     * Writes the dishes and remarks back to the cart on every close. The null check covers closing
     * from onRestart before the adapter exists.
     */
    @Override
    public void finish() {
        ShoppingCart.update(getTableKey(), mFoodList);
        ShoppingCart.updateRemarks(getTableKey(), mRemarkList);
        if (stayOrderAdapter != null) {
            stayOrderAdapter.notifyDataSetChanged();
        }
        super.finish();
    }

    /*检查金额抵用券菜品限制条件*/
    public boolean checkMoneyGroupon(List<String> foodIds, List<FoodBean> orderFoodBeans) {
        List<String> unSelectFoodIds = new ArrayList<>();

        if (!Utils.isEmpty(orderFoodBeans)) {
            for (int j = 0; j < orderFoodBeans.size(); j++) {
                unSelectFoodIds.add(orderFoodBeans.get(j).getId());
            }
        }

        unSelectFoodIds.removeAll(foodIds);

        return unSelectFoodIds.size() > 0;
    }

    /**
     * Key under which this table's dishes and remarks are kept in ShoppingCart.
     */
    private String getTableKey() {
        return (mMicroOrder == null ? "" : MICRO_ORDER_PREFIX) + tableName;
    }

    /**
     * Page id passed with the statistics events logged here.
     */
    @Override
    public String getCid() {
        return "c_ei0a37mn";
    }
}
