/*
 * Provides a quantity stepper (minus button, count field, plus button) for one food item on the
 * ordering screens. It turns each tap into an update of the shared FoodOrderList and a set of
 * EventBusPlus messages. The host passes its own class name through setName and binds the item
 * with setCurrentNumber; both must happen before any tap, because onClick reads name and the bean.
 * On each tap the current quantity is read again, and addNumber or subNumber picks
 * dealCommonAddFood for plain items or dealSeasonOrSpecialOrNormAddFood for seasonal and spec
 * items. Both paths end with the same three refresh events. Weighed items keep their quantity in
 * tempWeightCount instead of the text field.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MicroRestaurantDetailActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.activity.StayOrderActivity;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.popup.ShoppingCartPop;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FoodNumberView extends LinearLayout implements View.OnClickListener {
    private EditText mCount;
    private ImageView addButton, subButton;
    private int index;
    private FoodBean mFoodbean;
    private boolean isSeason;
    /**
     * Current weight of a weighed item. For those items getNumber reads this value instead of the
     * text field, and each step clamps it at 0.
     */
    private float tempWeightCount;
    private String TAG;
    /**
     * Class name of the hosting screen. It is compared with several activity and popup class names
     * to choose which list, visibility rule and add path apply.
     */
    private String name;
    /**
     * Rebuilt from FoodOrderList on every click and sent with the stayOrderEvent message.
     */
    private List<FoodBean> mFoodBeanlist;
    private String mFoodId;
    private boolean isSpecialOrNorm;
    /**
     * Sold-out cap for the bound item, set in setCurrentNumber. It holds Integer.MAX_VALUE when
     * the item is not in sold-out state.
     */
    private int SoldOutcount;

    public void setSoldoutnumber(int soldout) {
        this.SoldOutcount = soldout;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FoodNumberView(Context context) {
        this(context, null);
    }

    public FoodNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TAG = this.getClass().getName();
        mFoodBeanlist = new ArrayList<>();
        this.isSpecialOrNorm = false;
        tempWeightCount = 0;
        init(context, attrs);
        hideView();
    }

    //设置当前是否是季节菜品
    public void setIsSeason(boolean isSeason) {
        this.isSeason = isSeason;
    }


    public void setIsSpecialOrNorm(boolean isSpecialOrNorm) {
        this.isSpecialOrNorm = isSpecialOrNorm;
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the stepper layout into this view and makes this the click listener for itself
        // and its three children. Each optional NumberButton size defaults to -1, so only values
        // above 0 override the layout.
        LayoutInflater.from(context).inflate(R.layout.view_foodnumber, this);
        this.setOnClickListener(this);
        addButton = (ImageView) findViewById(R.id.button_add);
        addButton.setOnClickListener(this);
        subButton = (ImageView) findViewById(R.id.button_sub);
        subButton.setOnClickListener(this);
        mCount = (EditText) findViewById(R.id.text_count);
        mCount.setOnClickListener(this);

        //Attributes
        //注意使用R.styleable.NumberButton
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        boolean editable = a.getBoolean(R.styleable.NumberButton_editable, true);
        int buttonWidth = a.getDimensionPixelSize(R.styleable.NumberButton_buttonWidth, -1);
        int countWidth = a.getDimensionPixelSize(R.styleable.NumberButton_countWidth, -1);
        int textSize = a.getDimensionPixelSize(R.styleable.NumberButton_textSize, -1);
        a.recycle();

        if (textSize > 0) {
            mCount.setTextSize(textSize);
        }

        if (buttonWidth > 0) {
            LayoutParams buttonParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
            subButton.setLayoutParams(buttonParams);
            addButton.setLayoutParams(buttonParams);
        }

        if (countWidth > 0) {
            LayoutParams countParams = new LayoutParams(countWidth, LayoutParams.MATCH_PARENT);
            mCount.setLayoutParams(countParams);
        }
    }


    //获取当前已添加的数量
    private String getNumber() {
        // Weighed items (those with a food record and the weight flag) report tempWeightCount. All
        // other items report the text in the count field, which onClick parses as a float.
        return (mFoodbean.getFood() != null && mFoodbean.getWeight()) ? tempWeightCount + "" : mCount.getText().toString();
    }

    private void hideView() {

        // A count of 0 or less always hides the minus button and the count field; the plus button
        // is never changed. With a positive count, the cart popup and the stay-order screen always
        // show them, seasonal items on other screens keep them hidden, and every other case shows
        // them.
        if (StringUtil.StrToFloat(mCount.getText().toString()) <= 0) {
            ViewUtil.setViewsVisibility(GONE, subButton, mCount);
        } else {
            if (name.equals(ShoppingCartPop.class.getName()) || name.equals(StayOrderActivity.class.getName())) {
                mCount.setVisibility(VISIBLE);
                subButton.setVisibility(VISIBLE);
            } else if (isSeason) {
                ViewUtil.setViewsVisibility(GONE, subButton, mCount);
            } else {
                mCount.setVisibility(VISIBLE);
                subButton.setVisibility(VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Cart-based screens work on the shopping list, and all other screens use the full food
        // list.
        if (name.equals(MicroRestaurantDetailActivity.class.getName())) {
            mFoodBeanlist = FoodOrderList.getInstance().getShoppingList();
        } else if (name.equals(ShoppingCartPop.class.getName())) {
            mFoodBeanlist = FoodOrderList.getInstance().getShoppingList();
        } else {
            mFoodBeanlist = FoodOrderList.getInstance().getAllFoodList();
        }
        float count = Float.valueOf(getNumber());  //获取当前菜品数量  每次点击都要重新计算
        LogUtil.logE(TAG, "onClick():food current count = " + count);
        switch (v.getId()) {
            case R.id.button_sub:
                subNumber(count);
                break;
            case R.id.button_add:
                // Taps on plus are ignored once the quantity reaches 9999.999.
                if (count < 9999.999F) {
                    addNumber(count, v);
                }
                break;
            case R.id.text_count:
                // A tap on the count field hands editing to a listener through edit_food_number,
                // passing the bean, the index and the host name.
                EventBusPlus.getEventBusPlus().postEventMessageByTag("edit_food_number", mFoodbean,
                        index, name);
                break;
        }
    }

    //寻找菜单中已有同名菜品，获取已有同名菜品数量，当都加和大于估清禁用值时，提示菜品库存不足
    private int getAlreadyAddCount() {
        //在购物车中获取所有菜品已加菜品
        List<FoodBean> myFoodList = FoodOrderList.getInstance().getShoppingList();

        // Returns the rounded count of the first cart entry that has a food record and the same
        // food id, or 0 if there is none. For example, a cart entry with count 2.6 gives 3.
        if (myFoodList != null && myFoodList.size() > 0) {
            for (int x = 0; x < myFoodList.size(); x++) {
                FoodBean _food = myFoodList.get(x);
                if (_food.getFood() != null && _food.getFoodId().equals(mFoodbean.getFoodId()))
                    return Math.round(_food.getCount());
            }
        }
        return 0;
    }

    private void addNumber(float count, View v) {
        if (mFoodbean.isSoldOutState()) {//估清逻辑
            // Refuses the add when it would pass the sold-out cap. With a cap of 5 and 5 already
            // in the cart, 5 + 1 > 5, so the toast shows and nothing changes.
            if (getAlreadyAddCount() + 1 > StringUtil.StrToFloat(StringUtil.formatMoney(SoldOutcount))) {
                ToastUtil.showSingleToast(getContext(), "抱歉，菜品已超出估清数量~");
                return;
            }
        }
        // Set meals on the dish ordering screen are not counted here. The comboFood event hands
        // the bean to a listener and the count stays as it is.
        if (mFoodbean.getComboFood() != null && name.equals(OrderDishesActivity.class.getName())) {
            //套餐逻辑
            EventBusPlus.getEventBusPlus().postEventMessageByTag("comboFood", mFoodbean);
            return;
        } else {
            //单品
            LogUtil.logI(TAG, "Passed the  class  Name is" + name);
            if (!isSeason && !isSpecialOrNorm) {
                //非季节性菜品 普通菜品
                EventBusPlus.getEventBusPlus().postEventMessageByTag("addFoodAnimator", v);
                dealCommonAddFood(true, count);
            } else {
                // Seasonal or spec items are stepped directly on the cart popup and the stay-order
                // screen. On other screens, spec items are also stepped directly, while seasonal
                // items go out through seasonEvent with no change to the count.
                if (name.equals(ShoppingCartPop.class.getName()) || name.equals(StayOrderActivity.class.getName())) {
                    //季节性菜品 规格套餐 在另外两个页面将点击事件自行处理
                    dealSeasonOrSpecialOrNormAddFood(true, count);
                } else if (isSpecialOrNorm) {
                    dealSeasonOrSpecialOrNormAddFood(true, count);
                } else if (isSeason) {
                    EventBusPlus.getEventBusPlus().postEventMessageByTag("seasonEvent", mFoodId, index, mFoodbean);
                }
            }
        }

    }

    private void subNumber(float count) {
        // Nothing happens at zero, so this button never steps the count below it.
        if (count > 0) {
            if (!isSeason && !isSpecialOrNorm) {
                dealCommonAddFood(false, count);
            } else {
                dealSeasonOrSpecialOrNormAddFood(false, count);
            }
            EventBusPlus.getEventBusPlus().postEventMessageByTag("removeFoodAnimator");
        }
        LogUtil.logE(TAG, " after onClick():food count = " + count);

    }

    //处理一般菜品添加逻辑
    private void dealCommonAddFood(boolean type, float count) {
        // The count is turned into onPrice's string form and parsed back before the step of plus
        // or minus one.
        float c = Float.valueOf(StringUtil.onPrice(count));
        float tempCount = 0;
        if (type) {
            tempCount = c + 1;
        } else {
            tempCount = c - 1;
        }
        // Weighed items are clamped at 0: for example, 0.5 minus 1 gives -0.5, and 0 is stored and
        // shown. Unweighed items show the stepped value as it is.
        if (mFoodbean.getFood() != null && mFoodbean.getWeight()) {
            if (tempCount <= 0) {
                tempWeightCount = 0;
            } else {
                tempWeightCount = tempCount;
            }

            mCount.setText(foodWeight(mFoodbean, tempWeightCount));//显示出数量
        } else {
            mCount.setText(foodWeight(mFoodbean, tempCount));//显示出数量
        }
        // The order list is updated after the field changes. The three events then tell listeners
        // to refresh the cart, the stay-order list and the number displays.
        dealOrderFood(type);
        EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
        EventBusPlus.getEventBusPlus().postEventMessageByTag("stayOrderEvent", mFoodBeanlist, name);
        EventBusPlus.getEventBusPlus().postEventMessageByTag("updateFoodNumber");

    }

    //订单相关操作（加菜或一减）
    private void dealOrderFood(boolean type) {
        // When a weighed item is stepped to 0 or below, the bean's count is set to zero first, so
        // addFood sees an empty quantity.
        if (!type && mFoodbean.getFood() != null && mFoodbean.getWeight() && tempWeightCount <= 0) {
            mFoodbean.setCount(0);
        }
        FoodOrderList.getInstance().addFood(index, mFoodbean, type, name);
    }

    // 额外逻辑（规格套餐的单品，部分时令菜） 处理逻辑
    private void dealSeasonOrSpecialOrNormAddFood(boolean type, float count) {
        float temp = -1;

        if (mFoodbean.getFood() != null && mFoodbean.getWeight()) {

            //加菜减菜的基点是1 但是此时是需要按权操作
            BigDecimal num1 = new BigDecimal(Float.toString(count));
            // Both operands are built from Float.toString strings, so the step is done in decimal:
            // for example, 2.5 and -1 give 1.5. A result of 0 or below becomes 0.
            BigDecimal num2 = new BigDecimal(Float.toString(type ? 1 : temp));

            tempWeightCount = num1.add(num2).floatValue() > 0 ? num1.add(num2).floatValue() : 0;
            //显示结果
            float showWeight = StringUtil.getFormatNumber2(tempWeightCount);

            // The field shows the formatted value, while editFoodNumber receives the unformatted
            // weight together with the bean's current count.
            mCount.setText(foodWeight(mFoodbean, showWeight));

            //加菜减菜操作
            FoodOrderList.getInstance().editFoodNumber(mFoodbean, tempWeightCount,
                    name, index, mFoodbean.getCount());
        } else {
            // Unweighed items go through dealOrderFood the same way plain items do, and the field
            // shows the count plus or minus one, so 3 becomes 4 on add.
            float tempcount = 1;
            if (!type) {
                tempcount = -1;
            }
            dealOrderFood(type);
            mCount.setText(foodWeight(mFoodbean, count + tempcount));
        }
        EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
        EventBusPlus.getEventBusPlus().postEventMessageByTag("stayOrderEvent", mFoodBeanlist, name);
        EventBusPlus.getEventBusPlus().postEventMessageByTag("updateFoodNumber");
    }

    public void setCurrentNumber(float count, String _foodId, int ind, FoodBean bean) {
        // Binds the view to a bean and its list index, loads the sold-out cap and stores the
        // starting weight for weighed items. It then fills the count field and applies the
        // visibility rule again; with a positive count, that rule reads name, so setName must come
        // first.
        mFoodbean = bean;
        mFoodId = _foodId;
        if (bean.getFood() != null && bean.isSoldOutState()) {
            SoldOutcount = bean.getFood().getSoldOutCount();
        } else {
            SoldOutcount = Integer.MAX_VALUE;
        }
        if (mFoodbean.getFood() != null && mFoodbean.getWeight()) {
            tempWeightCount = count;//获得计重商品原始数量
            mCount.setText(foodWeight(mFoodbean, count));
        } else {
            mCount.setText(foodWeight(mFoodbean, count));

        }
        index = ind;
        hideView();
    }

    private String foodWeight(FoodBean bean, float count) {
        // Weighed and temppare items show onPrice's string, with 1000.00 shown as 1000. All other
        // items show the count cut down to an int, so 2.7 shows as 2.
        if (bean.getWeight() || bean.isTemppare()) {
            String food = StringUtil.onPrice(count);
            if (food.equals("1000.00")) {
                food = "1000";
            }
            return food;
        } else {
            return String.valueOf((int) count);
        }
    }

}
