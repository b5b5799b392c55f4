/*
 * Lets the user configure one dish from a FoodBean (specification, practices, additions and, for
 * season food, a typed price) and pick a quantity before it goes to the cart. Callers must use
 * show(FoodBean); onStart then rebuilds adapters and visibility from that bean through initData.
 * Tapping the add button only validates the selection and reveals the quantity counter. The real
 * commit to the OnAddShoppingCartListener happens later, in checkIfShouldResetNumberView, when the
 * spec, a practice or an addition changes or the dialog is dismissed. The price label is
 * recomputed from a clone of the bean after every change, so the bean itself is never altered for
 * display.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.AfterTextChangedWatcher;
import cn.quavedex.posmini.adapter.AdditionAdapter;
import cn.quavedex.posmini.adapter.NormAdapter;
import cn.quavedex.posmini.adapter.PracticeTypeAdapter;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.NumberEditView;
import cn.quavedex.posmini.view.ShowAllGridView;

import com.px.cloud.db.food.FoodAddition;
import com.px.food.Food;
import com.px.food.FoodPractice;

import java.util.Arrays;
import java.util.List;

public class NormMethodDialog extends NewBaseDialog {

    private String TAG = getClass().getSimpleName();
    private Context context;
    private ShowAllGridView gv_norm;
    //做法
    private ListView gv_practices;
    private TextView tv_norm;
    private TextView tv_addshoppingcart;
    private TextView tv_practices;
    private NormAdapter normAdapter;
    private PracticeTypeAdapter practicesAdapter;

    private TextView mFoodPrice;
    /**
     * Pending quantity for the counter; a float because weight dishes accept up to three decimals
     * in the number dialog.
     */
    private float mFoodNum = 1;
    private FoodBean mFoodBean;
    /**
     * Practice selection used for pricing and for the commit; it is refreshed only after any
     * pending commit, so a commit still sees the practices chosen when its quantity was set.
     */
    private List<FoodPractice> mLastSelectPractices;
    private AdditionAdapter additionAdapter;
    private ListView mAdditionList;
    private NumberEditView mNumberEditView;

    private OnAddShoppingCartListener mListener;

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        mListener = listener;
    }

    private View mAdditionPanel;
    private TextView mAdditionTitile;
    private ScrollView mScrollView;
    private View mSeasonPanel;
    private EditText mPriceInput;
    private View mBottomLine;
    /**
     * Dish price as an int that PriceUtils converts to and from yuan strings; it starts from the
     * food or activity price and is overwritten by the season price input.
     */
    private int mOriginPrice = 0;

    public NormMethodDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int layout() {
        return R.layout.dialog_normmethod;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gv_norm = ((ShowAllGridView) findViewById(R.id.gv_norm));
        tv_addshoppingcart = ((TextView) findViewById(R.id.tv_addshoppingcart));
        tv_norm = ((TextView) findViewById(R.id.tv_norm));
        tv_practices = ((TextView) findViewById(R.id.tv_practices));
        gv_practices = ((ListView) findViewById(R.id.gv_practices));
        mFoodPrice = findViewById(R.id.food_price);
        mAdditionList = findViewById(R.id.addition_list);
        mAdditionPanel = findViewById(R.id.addition_panel);
        mAdditionTitile = findViewById(R.id.tv_addition);
        mNumberEditView = findViewById(R.id.shoppingcart_num);
        mScrollView = findViewById(R.id.content);
        mSeasonPanel = findViewById(R.id.season_panel);
        mPriceInput = findViewById(R.id.et_price);
        mBottomLine = findViewById(R.id.bottom_line);
        // The add button does not add; addShoppingCart only checks the selection and shows the
        // counter.
        tv_addshoppingcart.setOnClickListener(v -> addShoppingCart());
        mNumberEditView.setOnEditListener((isAdd, isEditNumber) -> {

            // Tapping the number opens a typed input, while plus or minus step through the
            // FoodLogicNew increments.
            if (isEditNumber) {
                NumberInputDialog dialog = new NumberInputDialog(context);
                dialog.setLabelInfo("数量:", "", mFoodBean.getUnit());
                dialog.setIgnorePoint(!mFoodBean.isWeight());
                dialog.setMaxPoints(3);
                dialog.setInitialValue(String.valueOf(mFoodNum));
                dialog.setInputListener(num -> {
                    setFoodNumber(num);
                });
                dialog.show();
            } else {
                onEditFoodNumber(isAdd);
            }
        });
        // Dismissing is one of the commit points, so a quantity still showing in the counter is
        // sent to the cart here.
        setOnDismissListener(dialog -> onDismiss());
    }

    public void show(FoodBean foodBean) {
        LogUtil.logI(TAG, "show:" + foodBean.getName());
        mFoodBean = foodBean;
        super.show();
    }

    /**
     * Blocked because initData reads mFoodBean, which only show(FoodBean) sets.
     */
    @Override
    public void show() {
        throw new IllegalStateException("Please use show(FoodBean bean);");
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refreshPriceView();
        }
    }

    /**
     * Runs on every onStart, so the quantity resets to 1 and all adapters are rebuilt from the
     * current bean each time the dialog is shown.
     */
    private void initData() {
        Food food = mFoodBean.getFood();
        mFoodNum = 1;

        mOriginPrice = food.getPrice();
        // An activity detail overrides the base price as the starting value for pricing and the
        // season input.
        if(food.getFoodActivityDetail() != null){
            mOriginPrice = food.getFoodActivityDetail().getPrice();
        }
        mNumberEditView.setNumber(mFoodNum);

        setTitle(mFoodBean.getName());
        if (mFoodBean.isSeasonFood()) {
            mSeasonPanel.setVisibility(View.VISIBLE);
            ViewUtil.setTextWithCursorBehind(mPriceInput, PriceUtils.toYuanStr(mOriginPrice));
            // Caps the typed season price at 7 characters.
            mPriceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            // Each edit is passed through SeasonDialog.priceFilter, converted back with toFen and
            // re-priced, so the label follows the typed price.
            mPriceInput.addTextChangedListener(new AfterTextChangedWatcher(mPriceInput, price -> {
                SeasonDialog.priceFilter(mPriceInput, price);
                mOriginPrice = PriceUtils.toFen(mPriceInput.getText().toString());
                refreshPriceView();
            }));
            mPriceInput.setCursorVisible(false);
            // The cursor stays hidden until the first touch; returning false lets the EditText
            // still handle the touch normally.
            mPriceInput.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPriceInput.setCursorVisible(true);
                    mBottomLine.setBackgroundColor(Color.parseColor("#FF00B595"));
                }
                return false;
            });
        } else {
            mSeasonPanel.setVisibility(View.GONE);
        }


        if (Utils.isEmpty(mFoodBean.getPractices())) {
            LogUtil.logI(TAG, "practices  size  is null");
            // Cleared so getCurrentPrice and realAddToShoppingCart skip setting practices for a
            // dish without any.
            mLastSelectPractices = null;
            gv_practices.setVisibility(View.GONE);
            tv_practices.setVisibility(View.GONE);
        } else {
            tv_practices.setVisibility(View.VISIBLE);
            gv_practices.setVisibility(View.VISIBLE);
            practicesAdapter = PracticeTypeAdapter.newInstance(context, Arrays.asList(mFoodBean.getPractices()));
            mLastSelectPractices = practicesAdapter.getSelectedPractices();
            practicesAdapter.setOnItemClickListener((parent, view, position, id) -> {
                if (mNumberEditView.getVisibility() != View.VISIBLE || !(mFoodNum > 0)) {
                    mLastSelectPractices = practicesAdapter.getSelectedPractices();
                }
                checkIfShouldResetNumberView();
                // Assigned after the commit above, so the commit used the practices held before
                // this click.
                mLastSelectPractices = practicesAdapter.getSelectedPractices();
                refreshPriceView();
            });
            gv_practices.setAdapter(practicesAdapter);

        }

        if (Utils.isEmpty(mFoodBean.getSpecifications())) {
            LogUtil.logI(TAG, "specifications  size  is null");
            gv_norm.setVisibility(View.GONE);
            tv_norm.setVisibility(View.GONE);
        } else {
            tv_norm.setVisibility(View.VISIBLE);
            gv_norm.setVisibility(View.VISIBLE);
            normAdapter = new NormAdapter(context, Arrays.asList(mFoodBean.getSpecifications()));
            gv_norm.setAdapter(normAdapter);
        }
        // These FoodAddition objects have their counts changed in place and are zeroed again in
        // resetAdditionItems.
        FoodAddition[] additions = mFoodBean.getFood().getAllFoodAddition();
        if (Utils.isEmpty(additions)) {
            mAdditionTitile.setVisibility(View.GONE);
            mAdditionPanel.setVisibility(View.GONE);
            mAdditionList.setVisibility(View.GONE);
        } else {
            mAdditionTitile.setVisibility(View.VISIBLE);
            mAdditionPanel.setVisibility(View.VISIBLE);
            mAdditionList.setVisibility(View.VISIBLE);
            additionAdapter = new AdditionAdapter(context, Arrays.asList(additions));
            additionAdapter.setOnEditNumberListener((view, position, isAdd, isEditNumber) -> {
                if(isEditNumber){
                    FoodAddition addition = additionAdapter.getItem(position);
                    NumberInputDialog dialog = new NumberInputDialog(context);
                    dialog.setLabelInfo("数量:", "", mFoodBean.getUnit());
                    // Additions take whole numbers only, limited to three characters.
                    dialog.setMaxLen(3);
                    dialog.setInitialValue(String.valueOf(addition.getNum()));
                    dialog.setInputListener(num -> {
                        setAdditionNumber(position, num);
                    });
                    dialog.show();
                }else{
                    editFoodAdditionNumber(position, isAdd);
                }
            });
            mAdditionList.setAdapter(additionAdapter);
        }
        // The pending quantity is committed before setSelection, so it is priced with the
        // previously selected spec.
        gv_norm.setOnItemClickListener((parent, view, position, id) -> {
            checkIfShouldResetNumberView();
            normAdapter.setSelection(position);
            normAdapter.notifyDataSetChanged();
            refreshPriceView();
        });

    }


    /**
     * Works on a clone whose count is the pending plus the already carted amount, so FoodLogicNew
     * can size the step against the total without changing the bean.
     */
    private void onEditFoodNumber(boolean isAdd) {
        LogUtil.logI(TAG, "onEditFoodNumber:"+isAdd);
        FoodBean fb = mFoodBean.clone();
        fb.setCount(mFoodNum + mFoodBean.getCount());
        if(isAdd){
            int useCount = FoodLogicNew.getAddNum(fb);
            // The limit check uses the quantity after the step, e.g. pending 2 with step 1 checks
            // 3 and leaves mFoodNum at 2 if an error comes back.
            String error = FoodLogicNew.checkSetNumStatus(fb, mFoodNum + useCount);
            if(!error.isEmpty()){
                toast(error);
                return;
            }
            mFoodNum += useCount;
        }else{
            int subCount = FoodLogicNew.getSubNum(fb);
            mFoodNum -= subCount;
            // Reaching zero or below resets the counter and closes the dialog, so the commit check
            // in the dismiss listener finds nothing to commit.
            if(mFoodNum <= 0){
                resetNumberView();
                dismiss();
                return;
            }
        }
        mNumberEditView.setNumber(mFoodNum);
        // Only weight dishes refresh the label after a quantity change; for other dishes it stays
        // as it was.
        if (mFoodBean.isWeight()) {
            refreshPriceView();
        }
    }

    private void setFoodNumber(String input) {
        float num = StringUtil.StrToFloat(input);
        // Zero, negative and near-zero input is ignored without a message.
        if(num < 0.0001){
            return;
        }
        String error = FoodLogicNew.checkSetNumStatus(mFoodBean, num);
        if(!error.isEmpty()){
            toast(error);
            return;
        }
        mFoodNum = num;
        mNumberEditView.setNumber(mFoodNum);
        if (mFoodBean.isWeight()) {
            refreshPriceView();
        }
    }

    private void onDismiss() {
        // Commit first, then clear addition counts and scroll back to the top, so the next show
        // starts from a clean panel.
        checkIfShouldResetNumberView();
        resetAdditionItems();
        mScrollView.scrollTo(0, 0);
    }

    private void editFoodAdditionNumber(int index, boolean isAdd) {
        checkIfShouldResetNumberView();
        FoodAddition addition = additionAdapter.getItem(index);
        LogUtil.logI(TAG, "editFoodAdditionNumber:" + addition.getAdditionName() + " isAdd");
        // The step is always one unit for additions, in either direction.
        int incept = isAdd ? 1 : -1;
        if(isAdd){
            if(addition.getSoldOutState() == 1) {
                // Integer division gives whole units left, e.g. a remain of 250 yields 2 and a
                // remain below 100 yields 0, which counts as sold out.
                int cout = addition.getSoldOutRemain() / 100;
                if (cout == 0) {
                    toast("该加料已沽清");
                    return;
                }
                // Equality is enough here because counts grow one at a time, so reaching the
                // remaining count blocks the next plus.
                if (addition.getNum() == cout) {
                    toast("该加料仅剩" + cout);
                    return;
                }
            }
            if(addition.getNum() == 9999.999f){
                toast("数量达上限");
                return;
            }
        }
        addition.setNum(addition.getNum() + incept);
        additionAdapter.notifyDataSetChanged();
        refreshPriceView();
    }

    private void setAdditionNumber(int index, String input) {
        // Typed values of 10000 or more are rejected before any commit happens.
        int num = StringUtil.StrToInt(input);
        if(num >= 9999.999f){
            toast("数量达上限");
            return;
        }
        // Runs before the sold-out checks, so a pending quantity is committed even when this input
        // is then rejected.
        checkIfShouldResetNumberView();
        FoodAddition addition = additionAdapter.getItem(index);
        if(addition.getSoldOutState() == 1) {
            int cout = addition.getSoldOutRemain() / 100;
            if (cout == 0) {
                toast("该加料已沽清");
                return;
            }
            // Unlike the stepper, typed input may be any value up to the remaining count, e.g.
            // remain 300 allows up to 3.
            if (num > cout) {
                toast("该加料仅剩" + cout);
                return;
            }
        }
        addition.setNum(num);
        additionAdapter.notifyDataSetChanged();
        refreshPriceView();
    }



    private void refreshPriceView() {
        int price = getCurrentPrice();
        mFoodPrice.setText(String.format("%s/%s", PriceUtils.toYuanWithSymbol(price), mFoodBean.getUnit()));
    }

    /**
     * Builds a priced clone with the current spec, practices and season price; the spec is set
     * only when specs exist because normAdapter is created only in that case.
     */
    private int getCurrentPrice() {
        FoodBean fb = mFoodBean.clone();
        if (!Utils.isEmpty(mFoodBean.getSpecifications())) {
            fb.setSpec(normAdapter.getSelection());
        }
        if (!Utils.isEmpty(mLastSelectPractices)) {
            fb.setPractice(mLastSelectPractices);
        }
        fb.setSeasonPrice(mOriginPrice);
        return DishesPrice.getFoodPrice(fb, mFoodNum);
    }

    // Commits the pending quantity to the cart before the selection changes, then resets the counter
    private void checkIfShouldResetNumberView() {
        // Once committed, resetNumberView hides the counter, so calling this again commits nothing
        // until the add button is used again.
        if (mNumberEditView.getVisibility() == View.VISIBLE && mFoodNum > 0) {
            realAddToShoppingCart();
            resetNumberView();
        }
    }

    private void resetNumberView(){
        // Back to the initial state, with the add button showing and the counter hidden at 1.
        mFoodNum = 1;
        mNumberEditView.setNumber(mFoodNum);
        mNumberEditView.setVisibility(View.GONE);
        tv_addshoppingcart.setVisibility(View.VISIBLE);
    }

    private void resetAdditionItems() {
        if (additionAdapter == null) {
            return;
        }
        List<FoodAddition> additions = additionAdapter.getmList();
        for (int i = 0; i < additions.size(); i++) {
            additions.get(i).setNum(0);
        }
        additionAdapter.notifyDataSetChanged();
    }

    /**
     * Collects every missing required choice into one toast, joining spec and practice with a
     * connector when both are missing.
     */
    private void addShoppingCart() {
        LogUtil.logI(TAG, "addShoppingCart" + mFoodBean);
        boolean ok = true;
        StringBuilder sb = new StringBuilder("未选择");
        if (!Utils.isEmpty(mFoodBean.getSpecifications())) {
            if (normAdapter.getSelection() == null) {
                sb.append("菜品规格");
                ok = false;
            }
        }
        if (!Utils.isEmpty(mFoodBean.getPractices())) {
            if (Utils.isEmpty(practicesAdapter.getSelectedPractices())) {
                if (ok) {
                    sb.append("菜品做法");
                } else {
                    sb.append("或菜品做法");
                }
                ok = false;
            }
        }
        if (!ok) {
            ToastUtil.showToast(context, sb.toString());
            return;
        }
        // The first quantity is the dish's own increment, checked against the amount already in
        // the cart plus that increment.
        int incept = FoodLogicNew.getIncept(mFoodBean.getFood());
        String error = FoodLogicNew.checkSetNumStatus(mFoodBean, mFoodBean.getCount() + incept);
        if(error.isEmpty()){
            mFoodNum = incept;
            mNumberEditView.setNumber(mFoodNum);
            mNumberEditView.setVisibility(View.VISIBLE);
            tv_addshoppingcart.setVisibility(View.GONE);
        }else{
            toast(error);
        }
    }

    /**
     * Without a listener nothing is recorded. The clone carries the price, quantity, spec,
     * practices and season price for this line, is stored on mFoodBean through
     * addSpecPracticeItem, and the listener then receives the original bean with the quantity.
     */
    private void realAddToShoppingCart(){
        LogUtil.logI(TAG, "realAddToShoppingCart");
        if (mListener != null) {
            FoodBean fb = mFoodBean.clone();
            fb.setPrice(getCurrentPrice());
            fb.setCount(mFoodNum);
            if (!Utils.isEmpty(mLastSelectPractices)) {
                fb.setPractice(mLastSelectPractices);
            }
            if (!Utils.isEmpty(mFoodBean.getSpecifications())) {
                fb.setSpec(normAdapter.getSelection());
            }
            fb.setSeasonPrice(mOriginPrice);
            mFoodBean.addSpecPracticeItem(fb);
            mListener.onAddShoppingCart(mFoodBean, mFoodNum);
        }
    }

    /**
     * Receives the base bean after the configured line has been attached to it, along with the
     * committed quantity.
     */
    public interface OnAddShoppingCartListener {
        void onAddShoppingCart(FoodBean bean, float num);
    }
}
