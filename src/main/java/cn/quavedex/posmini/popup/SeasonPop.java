/*
 * Popup for setting a dish's price when it is ordered. It shows the dish name and its stored
 * price, converted from cents, and lets the user type a new price with at most two decimals. On
 * confirm it adds one portion at that price to the shared order list. The constructor sizes the
 * popup and then runs init, which binds the views and fills them through initData. onTextChanged
 * cleans every edit in the price field.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import java.util.List;

public class SeasonPop extends BasePop implements View.OnClickListener, TextWatcher {

    private static final String TAG = SeasonPop.class.getName();

    private List<FoodBean> foodBeans;
    private String foodId;
    private FoodBean mFoodBean;
    private int index;

    private EditText ed_season_price;
    private TextView tv_pop_title;


    /**
     * position is the slot passed to FoodOrderList.addFood, and foodBean is the dish being priced,
     * with its price held in cents.
     */
    public SeasonPop(Context context, List<FoodBean> foodList, String id, int position, FoodBean foodBean) {
        super(context);
        foodBeans = foodList;
        mFoodBean = foodBean;
        foodId = id;
        index = position;
        // The popup is half the screen width and half the screen height.
        setWidthAndHeight(DensityUtil.getScreenWidth(context) / 2, DensityUtil.getScreenHeight(context) / 2);
        init();
    }

    private void init() {
        tv_pop_title = rootView.findViewById(R.id.tv_pop_title);
        rootView.findViewById(R.id.tv_addshoppingcart).setOnClickListener(this);
        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);
        rootView.findViewById(R.id.ll_season).setOnClickListener(this);
        ed_season_price = rootView.findViewById(R.id.ed_season_price);
        //设置输入框类型
        ed_season_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The popup watches its own field, so onTextChanged sees every edit, including the text
        // that initData sets.
        ed_season_price.addTextChangedListener(this);
        LogUtil.logI(TAG, "season food  is ,foodbean:" + foodBeans.hashCode());
        initData();
    }

    private void initData() {
        // The stored price is in cents, so 1250 is shown as the formatted 12.5. The caret is then
        // placed after the text so typing appends to it.
        ed_season_price.setText(StringUtil.onPrice(mFoodBean.getFood().getPrice() / 100f));
        ed_season_price.setSelection(ed_season_price.getText().length());
        tv_pop_title.setText(mFoodBean.getName());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_season;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pop_close:
                dismiss();
                return;
            case R.id.ll_season:
                dismiss();
                return;
            case R.id.tv_addshoppingcart:
                // Keep the bean's own price so it can be restored after the order entry is made.
                float original_Price = mFoodBean.getPrice();
                //add to shoppingcart
                float seasonFoodPrice = 0f;
                String seasonPrice = ed_season_price.getText().toString().trim();
                //时价菜只能点一份
                mFoodBean.setCount(1f);
                if (seasonPrice != null && seasonPrice.length() > 0) {
                    // An empty field leaves the price at 0. Otherwise the typed major-unit value
                    // is stored times 100, so 12.34 becomes 1234 cents.
                    seasonFoodPrice = Float.valueOf(ed_season_price.getText().toString().trim());
                }
                mFoodBean.setPrice(seasonFoodPrice * 100);
                FoodOrderList.getInstance().addFood(index, mFoodBean, true, TAG);
                // Listeners tagged shoppingFoodListEvent are told to refresh the cart after the
                // add.
                EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
                // Put the original price back so mFoodBean keeps its listed price after the popup
                // closes.
                mFoodBean.setPrice(original_Price);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ed_season_price.setTextSize(17);
        ed_season_price.setTextColor(Color.BLACK);
        //控制小数点后只能两位小数

        if (s.toString().contains(".")) {
            // Trim to two decimals. For "12.345", length 6 minus 1 minus dot index 2 gives 3
            // digits, so subSequence(0, 5) keeps "12.34". The setText call fires this watcher
            // again, and that pass finds nothing to trim.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                ed_season_price.setText(s);
                ed_season_price.setSelection(s.length());
            }
        }
        //如果没输入就输入点.把他变成0.
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0.", and the caret goes after the dot at position 2.
            s = "0" + s;
            ed_season_price.setText(s);
            ed_season_price.setSelection(2);
        }
        //如果首位是0且第二位不是点，就只保留首位的0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            // A leading 0 not followed by a dot keeps only the 0, so "05" becomes "0".
            ed_season_price.setText(s.subSequence(0, 1));
            ed_season_price.setSelection(1);
        } else if (ed_season_price.getText().toString().indexOf(".") >= 0) {
            //判断是否有重复的小数点，比如222.33.4，222.3.22.3 等等
            if (ed_season_price.getText().toString().indexOf(".", ed_season_price.getText().toString().indexOf(".") + 1) > 0) {
                // A second dot anywhere after the first causes the last character to be dropped,
                // so "12.3." becomes "12.3".
                ed_season_price.setText(ed_season_price.getText().toString().substring(0, ed_season_price.getText().toString().length() - 1));
                ed_season_price.setSelection(ed_season_price.getText().toString().length());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
