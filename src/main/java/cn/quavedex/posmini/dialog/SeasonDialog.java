package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.AfterTextChangedWatcher;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ViewUtil;

/**
 * Asks for the price of a dish sold at a seasonal price. Confirming adds one portion at the typed
 * price to the dish's selection and hands the dish to the OnEnsureListener.
 */
public class SeasonDialog extends Dialog {

    private final EditText mPriceInput;
    private final TextView mTitle;
    private FoodBean mFoodBean;
    private OnEnsureListener mListener;

    public SeasonDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        setContentView(R.layout.pop_season);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mTitle = findViewById(R.id.tv_pop_title);
        mPriceInput = findViewById(R.id.ed_season_price);
        // Digits and one decimal point only; priceFilter limits the form further.
        mPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mPriceInput.addTextChangedListener(new AfterTextChangedWatcher(mPriceInput, price -> priceFilter(mPriceInput, price)));
        findViewById(R.id.bt_pop_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.ll_season).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_addshoppingcart).setOnClickListener(v -> ensure());
    }

    /**
     * Shows the dish's name and its menu price as the starting price.
     */
    public void show(FoodBean foodBean) {
        mFoodBean = foodBean;
        mTitle.setText(foodBean.getName());
        // The field shows yuan; ensure turns the typed text back into fen.
        ViewUtil.setTextWithCursorBehind(mPriceInput, PriceUtils.toYuanStr(foodBean.getFood().getPrice()));
        show();
    }

    private void ensure() {
        // An empty input is a price of 0.
        int seasonPrice = PriceUtils.toFen(mPriceInput.getText().toString());
        FoodBean fb = mFoodBean.clone();
        // In fen, for example 12.50 typed gives 1250.
        fb.setSeasonPrice(seasonPrice);
        fb.setCount(1);
        fb.setPrice(DishesPrice.getFoodPrice(fb, 1));
        mFoodBean.addSpecPracticeItem(fb);
        dismiss();
        if (mListener != null) {
            // The listener gets the dish, not the one-portion item just added to it.
            mListener.onEnsure(mFoodBean);
        }
    }

    public void setOnEnsureListener(OnEnsureListener listener) {
        mListener = listener;
    }

    /**
     * Keeps a typed price in a valid form: one point at most, two decimals at most, a lone point
     * becomes "0." and a leading 0 can only be followed by the point. The text is replaced, with
     * the cursor at its end, only when it had to change.
     */
    public static void priceFilter(EditText editText, String price) {
        // Empty text passes unchanged.
        String s = price;
        int point = s.indexOf('.');
        if (point >= 0) {
            // A second point and everything after it are dropped: "1.2.3" becomes "1.2".
            int second = s.indexOf('.', point + 1);
            if (second >= 0) {
                s = s.substring(0, second);
            }
            // More than two decimals are cut, not rounded: "3.456" becomes "3.45".
            if (s.length() - point - 1 > 2) {
                s = s.substring(0, point + 3);
            }
        }
        // ".5" becomes "0.5" and a lone "." becomes "0.".
        if (s.startsWith(".")) {
            s = "0" + s;
        } else if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
            // The rest is dropped, not kept: "05" and "00" both become "0".
            s = "0";
        }
        // setText runs the text watcher again; the filtered text passes unchanged, so there is no
        // loop.
        if (!s.equals(price)) {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    public interface OnEnsureListener {
        void onEnsure(FoodBean foodBean);
    }
}
