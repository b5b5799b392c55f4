/*
 * Provides a full-screen blurred popup with a numeric keypad for editing the quantity of one food
 * item. show loads the item, resets the first-key state and displays its current count. Keypad
 * callbacks then rebuild the displayed string under the item's rules, and setFoodNumber applies
 * the final formatting. Items for which getWeight or isTemppare is true accept decimals; others
 * stay whole numbers. Pressing OK dismisses the popup and hands the displayed text to the finish
 * listener.
 */
package cn.quavedex.posmini.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseBlurPop;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.NumberKeyBoardView;

public class EditFoodNumberPop extends BaseBlurPop implements View.OnClickListener {
    private NumberKeyBoardView numberkey;
    private TextView tv_food_number, tv_back, tv_ok, food_name, food_price, unit;

    private FoodBean foodBean;
    /**
     * True until the first key after show; that key replaces the displayed count instead of
     * appending to it.
     */
    private boolean isFirstEdit = true;

    @Override
    public int getLayoutId() {
        return R.layout.pop_edit_food_number;
    }

    public EditFoodNumberPop(Context context) {
        super(context);
        int barHeight = 0;
        if (context instanceof Activity) {
            barHeight = DensityUtil.getStatusBarHeight((Activity) context);
        }
        // The size is the screen width and the screen height minus the status bar, converted from
        // pixels with px2dip. The bar height stays 0 when the context is not an Activity.
        setWidthAndHeight(DensityUtil.px2dip(context, DensityUtil.getScreenWidth(context)), DensityUtil.px2dip(context, DensityUtil.getScreenHeight(context) - barHeight));
        init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setTableName(String tableName) {

    }

    private void init() {
        numberkey = (NumberKeyBoardView) rootView.findViewById(R.id.numberkey);
        tv_food_number = (TextView) rootView.findViewById(R.id.tv_food_number);
        tv_back = (TextView) rootView.findViewById(R.id.tv_back);
        tv_ok = (TextView) rootView.findViewById(R.id.tv_ok);
        food_name = (TextView) rootView.findViewById(R.id.food_name);
        food_price = (TextView) rootView.findViewById(R.id.food_price);
        unit = (TextView) rootView.findViewById(R.id.tv_unit);
        rootView.findViewById(R.id.ll_root).setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        numberkey.setNumItemWidth();
        numberkey.setPoint();
        numberkey.setOnNumberKeyBoardListener(new OnNumberKeyBoardListener() {

            @Override
            public void onNumber(String number) {
                // Keys pressed before show has supplied a food item are ignored.
                if (foodBean == null) {
                    return;
                }
                // 是否第一次输入判断
                if (isFirstEdit) {
                    // Example: with count 2.5 shown on a weighed item, pressing "." gives "0.",
                    // while pressing 7 gives "7". On other items a first "." is dropped.
                    if ((foodBean.getFood() != null) && (foodBean.getWeight() || foodBean.isTemppare()) && number.equals(".")) {
                        tv_food_number.setText("0.");
                        isFirstEdit = false;
                        return;
                    } else {
                        if (number.equals(".")) {
                            return;
                        }
                        tv_food_number.setText(number);
                        isFirstEdit = false;
                        return;
                    }
                }

                // 数字大小范围判断
                String currentNumber = tv_food_number.getText().toString();
                // The combined string is converted with StringUtil.StrToInt, and the key is
                // ignored when the result exceeds 9999.999; otherwise point merges the key.
                if (foodBean.isWeight()) {
                    if (StringUtil.StrToInt(currentNumber + number) > 9999.999f) {
                        return;
                    }
                    String point = point(currentNumber, number);
                    LogUtil.logD("food count point :" + point);
                    setFoodNumber(point);
                } else {
                    if (number.equals(".")) {
                        return;
                    }
                    // A lone "0" is replaced rather than extended, so pressing 5 gives "5", not
                    // "05".
                    if (currentNumber.equals("0")) {
                        setFoodNumber(number);
                    } else {
                        if (StringUtil.StrToInt(currentNumber + number) > 9999.999f) {
                            return;
                        }
                        setFoodNumber(currentNumber + number);
                    }
                }


            }

            @Override
            public void onDelete() {
                String current = tv_food_number.getText().toString();
                // Deleting the last remaining character leaves "0", so "12" becomes "1" and then
                // "0"; isFirstEdit is left unchanged.
                if (current.length() > 1) {
                    setFoodNumber(current.substring(0, current.length() - 1));
                } else {
                    setFoodNumber("0");
                }
            }
        });
    }

    public void show(FoodBean foodBean) {
        this.isFirstEdit = true;
        this.foodBean = foodBean;
        food_name.setText(foodBean.getName());
        food_price.setText(PriceUtils.toYuanWithSymbol(foodBean.getPrice()));
        unit.setText(foodBean.getUnit());
        // The stored count is formatted with StringUtil.onPrice3 and passed through setFoodNumber,
        // so non-decimal items show only the whole part.
        setFoodNumber(StringUtil.onPrice3(foodBean.getCount()));
        super.show();// 防止先显示再数字设置
    }

    public FoodBean getFoodBean() {
        return foodBean;
    }

    /**
     * Merges a key into a weighed quantity. A second dot is dropped ("12.5" plus "." stays
     * "12.5"). A fourth decimal is refused ("1.234" plus "5" stays "1.234"). A digit replaces a
     * lone "0", and a digit that would push the value past 9999.999 is refused.
     */
    private String point(String food_number, String number) {
        String str = food_number + number;
        LogUtil.logD("food count  :" + food_number + number);
        if (str.contains(".")) {
            if (str.indexOf(".") != str.lastIndexOf(".")) {// 小数点已经存在，不能继续添加
                return str.substring(0, str.length() - 1);
            }
            if ((str.length() - str.indexOf(".") - 1) > 3) {// 允许最大3位小数
                return food_number;
            }
            return str;
        } else {
            if (food_number == null || food_number.equals("0")) {
                return number;
            } else {
                if (StringUtil.StrToInt(food_number + number) > 9999.999f) {
                    return food_number;
                }
                return food_number + number;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any click on the root area, back or OK dismisses the popup. Only OK reports the trimmed
        // display text, which may end in a dot, such as "0.".
        dismiss();
        if (v.getId() == R.id.tv_ok) {
            String food = tv_food_number.getText().toString().trim();
            if (mListener != null) {
                mListener.onFinish(food);
            }
        }

    }

    private void setFoodNumber(String number) {
        // 设定显示内容
        if (foodBean.getWeight() || foodBean.isTemppare()) {
            tv_food_number.setText(number);
        } else {
            // 非时价非称重
            if (number.contains(".")) {
                String number2 = number.substring(0, number.indexOf("."));
                tv_food_number.setText(number2);
            } else {
                tv_food_number.setText(number);
            }
        }

    }

    /**
     * Receives the quantity as the displayed string; converting it to a number is left to the
     * caller.
     */
    public interface NumberInputFinishListener {
        void onFinish(String food);
    }

    private NumberInputFinishListener mListener;

    public void setNumberInputFinishListener(NumberInputFinishListener listener) {
        mListener = listener;
    }

}
