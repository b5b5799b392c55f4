/*
 * Shows the cart's foods in a full-screen popup, where quantities can be stepped with add and
 * subtract buttons or typed into an EditFoodNumberPop, and shows the total count and price. The
 * caller's list is kept by reference and changed in place: counts change, items whose number
 * reaches zero are removed, and the clear button empties it. After each change the adapter is
 * notified and refreshSummaryInfo recomputes the count badge and total. initData needs the adapter
 * that initView creates, and every dismissal hands the current list to
 * DishRepository.initOrderNumber.
 */
package cn.quavedex.posmini.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.StayOrderAdapter;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Reporter;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.event.Event;

import java.util.List;

public class ShoppingCartPop extends BasePop implements View.OnClickListener {

    private ListView mitem_food;
    private TextView tv_shoppinglist_size;
    private StayOrderAdapter shoppoingCartAdapter;
    private View rl_clear_shopcar_dialog;
    private TextView mTotalView;
    private TextView mOkView;

    /**
     * This is the same list object the caller passed to initData, so removals and clearing here
     * also change the caller's list.
     */
    private List<FoodBean> mShoppingCartFoods;

    /**
     * Created on the first typed edit and reused after that; its finish callback reads back the
     * food it was shown with.
     */
    private EditFoodNumberPop editFoodNumberPop;

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG;

    public ShoppingCartPop(Activity context) {
        super(context);
        TAG = this.getClass().getName();
        // Filling the screen lets the root click listener in initView treat any tap outside the
        // content as a dismiss.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void toast(String content) {
        ToastUtil.shortToast(context, content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_shoppingcart;
    }

    @Override
    public void initView() {
        mitem_food = (ListView) rootView.findViewById(R.id.lv_item_food);
        tv_shoppinglist_size = (TextView) rootView.findViewById(R.id.tv_shoppinglist_size);
        rl_clear_shopcar_dialog = rootView.findViewById(R.id.clear_shopcar_dialog);
        mTotalView = (TextView) rootView.findViewById(R.id.shopping_cart);
        mOkView = (TextView) rootView.findViewById(R.id.is_ok);

        // The clear-cart confirmation overlay stays hidden until the delete button shows it.
        ViewUtil.setViewsVisibility(View.GONE, rl_clear_shopcar_dialog);

        Event.onClick(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Event.onClick(rootView.findViewById(R.id.ll_delete), this);
        Event.onClick(rootView.findViewById(R.id.bt_cancel), this);
        Event.onClick(rootView.findViewById(R.id.bt_sure), this);
        Event.onClick(rootView.findViewById(R.id.ll_close_btn), this);

        // mShoppingCartFoods may still be null here; initData later gives the adapter the real
        // list through setList.
        shoppoingCartAdapter = new StayOrderAdapter(context, mShoppingCartFoods);
        mitem_food.setAdapter(shoppoingCartAdapter);

        shoppoingCartAdapter.setOnNumberEditListener(new StayOrderAdapter.OnNumberEditListener() {
            @Override
            public void onEdit(int position, boolean add, boolean input) {
                FoodBean foodBean = shoppoingCartAdapter.getItem(position);

                // A missing item is reported through Reporter.impossible and the edit is ignored,
                // so nothing changes.
                if (foodBean == null) {
                    Reporter.impossible("ShoppingCartPop", "Null", "货品为空",
                            "position:"+position+",size:"+shoppoingCartAdapter.getCount());
                    return;
                }

                LogUtil.logI(TAG, "OnEditNumber:" + foodBean.getName() + " add:" + add + " input:" + input);
                if (input) {
                    showNumberEditDialog(position);
                } else {
                    if (add) {
                        int addNum = FoodLogicNew.getAddNum(foodBean);
                        // The new count is checked by setNewFoodNum, which toasts and returns
                        // false on rejection, so a rejected add skips the refresh.
                        if (!setNewFoodNum(foodBean, foodBean.getCount() + addNum)) {
                            return;
                        }
                    } else {
                        int subNum = FoodLogicNew.getSubNum(foodBean);
                        // The subtracted count is set without that check. Example: count 1 with
                        // subNum 1 gives 0, numberIsZero holds, and the item is removed by its
                        // position.
                        foodBean.setCount(foodBean.getCount() - subNum);
                        if (foodBean.numberIsZero()) {
                            mShoppingCartFoods.remove(position);
                            // An emptied cart dismisses the popup first, and the notify and
                            // summary refresh below still run on the empty list.
                            if (mShoppingCartFoods.isEmpty()) {
                                dismiss();
                            }
                        }
                        // Weighed items have their price recomputed from the new count, even when
                        // the item was just removed.
                        if (foodBean.getWeight()) {
                            DishesPrice.alterWeightFoodPrice(foodBean, foodBean.getCount());
                        }
                    }
                    shoppoingCartAdapter.notifyDataSetChanged();
                    refreshSummaryInfo();
                }

            }
        });
    }

    /**
     * mOkView is looked up in initView, so this must be called after that.
     */
    public void setOnOkClickListener(View.OnClickListener listener) {
        Event.onClick(mOkView, listener);
    }

    public void initData(List<FoodBean> foodBeans) {
        LogUtil.logI(TAG, "initData");
        FoodLogicNew.printFoodItems(foodBeans);
        mShoppingCartFoods = foodBeans;
        // Counts are summed as floats because they are kept as floats; refreshSummaryInfo then
        // replaces this badge value with its own calculated count.
        float totalnum = 0;
        for (FoodBean shoppingcartFood : mShoppingCartFoods) {
            totalnum += shoppingcartFood.getCount();
        }
        setShoppinglistSize(totalnum);
        shoppoingCartAdapter.setList(mShoppingCartFoods);
        refreshSummaryInfo();
    }

    private void setShoppinglistSize(float shoppinglistsize) {
        // Counts above 99 use the smaller font. Example: 120 uses sp_8 and shows "120", while 45.5
        // uses sp_11 and shows "46" after Math.round.
        if (shoppinglistsize > 99) {
            tv_shoppinglist_size.setTextSize(DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_8)));
        } else {
            tv_shoppinglist_size.setTextSize(DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_11)));
        }
        tv_shoppinglist_size.setText(String.valueOf(Math.round(shoppinglistsize)));
    }

    private void refreshSummaryInfo() {
        // Index 0 holds the total count and index 1 holds the total price, which is formatted as
        // yuan.
        float totalSumAndPrice[] = DishesPrice.calculateCountAndPrice(mShoppingCartFoods);
        setShoppinglistSize(totalSumAndPrice[0]);
        mTotalView.setText(PriceUtils.toYuanWithSymbol(totalSumAndPrice[1]));
    }

    private void showNumberEditDialog(int position) {
        FoodBean foodBean = shoppoingCartAdapter.getItem(position);
        if (editFoodNumberPop == null) {
            editFoodNumberPop = new EditFoodNumberPop(context);
            editFoodNumberPop.setNumberInputFinishListener(new EditFoodNumberPop.NumberInputFinishListener() {

                @Override
                public void onFinish(String number) {
                    onInputFoodNumber(number);
                }
            });
        }

        editFoodNumberPop.show(foodBean);
    }

    private void onInputFoodNumber(String number) {
        LogUtil.logI(TAG, "onInputFoodNumber:" + number);
        // The food comes from the edit popup rather than a position, so removal below is done by
        // object.
        FoodBean foodBean = editFoodNumberPop.getFoodBean();
        // The typed text is parsed to a float, and checkSetNumStatus then decides whether it is
        // accepted.
        float numF = StringUtil.StrToFloat(number);
        if (setNewFoodNum(foodBean, numF)) {
            if (foodBean.numberIsZero()) {
                mShoppingCartFoods.remove(foodBean);
                if (mShoppingCartFoods.isEmpty()) {
                    dismiss();
                }
            }
            shoppoingCartAdapter.notifyDataSetChanged();
            refreshSummaryInfo();
        }
    }

    private boolean setNewFoodNum(FoodBean foodBean, float newNum) {
        String statusStr = FoodLogicNew.checkSetNumStatus(foodBean, newNum);
        // An empty status string means the number is accepted. Any other string is shown as a
        // toast, and the count stays unchanged.
        if (statusStr.isEmpty()) {
            foodBean.setCount(newNum);
            if (foodBean.getWeight()) {
                DishesPrice.alterWeightFoodPrice(foodBean, newNum);
            }
            return true;
        } else {
            toast(statusStr);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete: {
                // Delete only shows the confirmation overlay. Cancel and close hide it, and sure
                // performs the clear.
                ViewUtil.setViewsVisibility(View.VISIBLE, rl_clear_shopcar_dialog);
                break;
            }
            case R.id.bt_cancel: {
                ViewUtil.setViewsVisibility(View.GONE, rl_clear_shopcar_dialog);
                break;
            }
            case R.id.ll_close_btn: {
                ViewUtil.setViewsVisibility(View.GONE, rl_clear_shopcar_dialog);
                break;
            }
            case R.id.bt_sure: {
                // The selection is reset and the shared list is cleared in place, so the caller's
                // list is empty too before the popup dismisses.
                DishRepository.resetSelection();
                mShoppingCartFoods.clear();
                shoppoingCartAdapter.notifyDataSetChanged();
                ViewUtil.setViewsVisibility(View.GONE, rl_clear_shopcar_dialog);
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every way of closing, including an outside tap and an emptied cart, passes the current
        // list to DishRepository.initOrderNumber before the popup closes.
        DishRepository.initOrderNumber(mShoppingCartFoods);
        super.dismiss();
    }
}
