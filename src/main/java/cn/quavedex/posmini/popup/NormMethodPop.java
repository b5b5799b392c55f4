/*
 * Lets the user choose a specification and cooking methods for one dish, then adds the dish to the
 * shared order list at the resulting price. The constructor or setData loads the dish whose id
 * matches foodId from foodList into the title, the price text, the market-price editor and two
 * grids, so the views found in initView must already be set. Grid clicks update the selected
 * specification, the toggled methods and, through setChangedFoodPrice, the displayed unit price.
 * On the add button, the selections and the price are written onto the matching bean, the bean is
 * passed to FoodOrderList and a tagged event is posted. If a required choice is missing, a toast
 * appears instead.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.NormAdapter;
import cn.quavedex.posmini.adapter.PracticesAdapter;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:聚合了规格和做法
 */

public class NormMethodPop extends BasePop implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private TextView tv_pop_title;
    private ImageButton bt_pop_close;
    private TextView tv_foodprice;
    /**
     * 锁定菜的状态
     * */
    private boolean isHasSpecification = false,isHasPractices = false;
    /**
     * Market-price dishes skip the computed price and take their price from ed_season_price
     * instead.
     */
    private boolean isSeasonFood = false;
    /**
     * 记录选中的做法实体类
     * */
    Map<Integer,FoodPractice> mPracticesMap = new HashMap<>();
    /**
     * Holds the toggled methods in click order, and this list is what gets priced and stored on
     * the bean. mPracticesMap keys the same entries by grid position, so a second click on a
     * position finds it and deselects it.
     */
    private List<FoodPractice> mPracticeList = new ArrayList<>();
    private GridView gv_norm;
    private TextView tv_norm;
    private TextView tv_practices;
    private GridView gv_practices;
    private TextView tv_addshoppingcart;

    private String mNorm;

    private FoodSpecification [] specifications;
    private FoodPractice[] practices;
    private List<FoodSpecification> foodSpecification ;
    private List<FoodPractice> practiceslist;
    private FoodBean mFoodBean;
    private Context context;
    private NormAdapter normAdapter;
    private PracticesAdapter practicesAdapter;
    private List<FoodBean> foodList;
    private String foodId;
    /**
     * 原始价格、规格价格、变化价格
     * **/
    private float mFoodOriginPrice,mNormPrice,mChangedFoodPrice = 0;
    private EditText ed_season_price;
    private String foodUnit;

    public NormMethodPop(Context context,List<FoodBean> foodList,String foodId,int i,FoodBean foodBean) {
        super(context);
        setWidthAndHeight(DensityUtil.getScreenWidth(context)/2,DensityUtil.getScreenHeight(context)/2);
        this.context=context;
        this.mFoodBean =foodBean;
        this.index=i;
        this.foodId=foodId;
        this.foodList=foodList;
        initData();
    }

    /**
     * Reuses the popup for another dish. Every selection and price field is reset before initData,
     * so nothing from the previous dish leaks into the new price or into the check for required
     * choices.
     */
    public void setData(List<FoodBean> foodList,String foodId,int i,FoodBean foodBean){
        mNorm = null;
        mNormPrice = 0;
        mChangedFoodPrice = 0;
        mPracticeList = new ArrayList<>();
        mPracticesMap.clear();
        isHasSpecification = false;
        isHasPractices = false;
        practices = null;
        specifications = null;
        this.mFoodBean =foodBean;
        this.index=i;
        this.foodId=foodId;
        this.foodList=foodList;
        initData();
    }
    /**
     * Only swaps the list used by later lookups; nothing on screen is reloaded.
     */
    public void setData(List<FoodBean> list){
        this.foodList=list;
    }
    @Override
    protected void initView() {
        tv_pop_title = (TextView) rootView.findViewById(R.id.tv_pop_title);
        bt_pop_close = (ImageButton) rootView.findViewById(R.id.bt_pop_close);
        tv_foodprice = (TextView) rootView.findViewById(R.id.tv_foodprice);
        gv_norm = (GridView) rootView.findViewById(R.id.gv_norm);
        tv_addshoppingcart = (TextView) rootView.findViewById(R.id.tv_addshoppingcart);
        tv_norm = (TextView) rootView.findViewById(R.id.tv_norm);
        tv_practices = (TextView) rootView.findViewById(R.id.tv_practices);
        gv_practices = (GridView) rootView.findViewById(R.id.gv_practices);
        ed_season_price = (EditText) rootView.findViewById(R.id.ed_season_price);
        rootView.findViewById(R.id.ll_norm).setOnClickListener(this);
        bt_pop_close.setOnClickListener(this);
        tv_addshoppingcart.setOnClickListener(this);
        ed_season_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 限制为两位小数，补全前导0，去掉多余的0和小数点
        ed_season_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText inside onTextChanged re-enters this watcher with the corrected
                // text, which then passes these checks unchanged.
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off: "12.345" has its point at
                    // index 2 and three digits after it, so it is cut at index 5, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_season_price.setText(s);
                        ed_season_price.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_season_price.setText(s);
                    ed_season_price.setSelection(2);
                }

                // A leading zero that is not followed by a point collapses to just "0", so "05"
                // becomes "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        ed_season_price.setText(s.subSequence(0, 1));
                        ed_season_price.setSelection(1);
                    }
                } else if (ed_season_price.getText().toString().indexOf(".") >= 0) {
                    // A second point, as in "1.2.", is removed by dropping the last character,
                    // which gives "1.2".
                    if (ed_season_price.getText().toString().indexOf(".", ed_season_price.getText().toString().indexOf(".") + 1) > 0) {
                        ed_season_price.setText(ed_season_price.getText().toString().substring(0, ed_season_price.getText().toString().length()-1));
                        ed_season_price.setSelection(ed_season_price.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        // The loop has no break, so if several beans share foodId, the last one decides the
        // displayed values.
        for (FoodBean bean : foodList) {
            if (foodId.equals(bean.getId())) {
                tv_pop_title.setText(bean.getName());
                foodUnit=bean.getUnit();
                tv_foodprice.setText("单价   " + StringUtil.convert_price_format(bean.getFood().getPrice()/100) + " /" + foodUnit);
                // Bean prices are divided by 100 here and in the specification click, and the
                // chosen price is multiplied by 100 again at add-to-cart.
                mFoodOriginPrice = bean.getFood().getPrice()/100;
                foodSpecification = new ArrayList<>();
                practiceslist = new ArrayList<>();
                practices = bean.getPractices();
                specifications = bean.getSpecifications();
                isSeasonFood = bean.isSeasonFood();
                // Market-price dishes show the base price in the editable field instead of the
                // label, so the user can overwrite it.
                if (bean.isSeasonFood()){
                    tv_foodprice.setText("单价   ");
                    ed_season_price.setEnabled(true);
                    ed_season_price.setTextSize(15);
                    ed_season_price.setText(StringUtil.convert_price_format(bean.getFood().getPrice()/100));
                    ed_season_price.setSelection(ed_season_price.getText().length());
                }else {
                    ed_season_price.setEnabled(false);
                }
            }
        }
        // Missing methods hide the grid with INVISIBLE, which keeps its space, whereas missing
        // specifications below use GONE, which collapses it.
        if (practices == null || practices.length == 0) {
            LogUtil.logI(TAG,"practices  size  is null");
            gv_practices.setVisibility(View.INVISIBLE);
            tv_practices.setVisibility(View.INVISIBLE);
        }else {
            for (int j=0;j<practices.length;j++){
                practiceslist.add(practices[j]);
            }
            tv_practices.setVisibility(View.VISIBLE);
            gv_practices.setVisibility(View.VISIBLE);
            practicesAdapter = new PracticesAdapter(context, practiceslist);
            gv_practices.setAdapter(practicesAdapter);
            // This line and the matching one for isHasSpecification are the only places these
            // flags become true, and add-to-cart uses them to decide which choices are required.
            isHasPractices = true;
        }
        if (specifications == null || specifications.length == 0) {
            LogUtil.logI(TAG,"specifications  size  is null");
            gv_norm.setVisibility(View.GONE);
            tv_norm.setVisibility(View.GONE);
        }else {
            for (int j=0;j<specifications.length;j++){
                foodSpecification.add(specifications[j]);
            }
            tv_norm.setVisibility(View.VISIBLE);
            gv_norm.setVisibility(View.VISIBLE);
            normAdapter = new NormAdapter(context, foodSpecification);
            gv_norm.setAdapter(normAdapter);
            isHasSpecification = true;
        }
        // Listeners are set again on every load, replacing those of the previous dish.
        gridViewListener();
    }

    private void gridViewListener() {
        gv_norm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one specification is selected at a time, and a new click replaces mNorm and
                // mNormPrice.
                normAdapter.setSeclection(position);
                mNorm = foodSpecification.get(position).getName();
                mNormPrice = foodSpecification.get(position).getPrice()/100;
                LogUtil.logI(TAG,"当前选择的规格为"+ mNorm);
                setChangedFoodPrice();
                normAdapter.notifyDataSetChanged();
            }
        });

        gv_practices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a selected position removes it from both the map and the list;
                // otherwise it is added to both, so the two stay consistent.
                FoodPractice foodPractice = practiceslist.get(position);
                if (mPracticesMap.containsKey(position)){
                    mPracticesMap.remove(position);
                    if (mPracticeList != null && mPracticeList.size()>0){
                        if (mPracticeList.contains(foodPractice)){
                            mPracticeList.remove(foodPractice);
                        }
                    }
                    LogUtil.logI(TAG,"取消选择的做法为"+ foodPractice.getName());
                }else {
                    mPracticeList.add(foodPractice);
                    mPracticesMap.put(position, foodPractice);
                    LogUtil.logI(TAG,"当前选择的做法为"+ foodPractice.getName());
                }
                setChangedFoodPrice();
                practicesAdapter.setSeclection(mPracticesMap);
                practicesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据选中的规格和做法计算加价后的价格，时价菜不处理
     * */
    private void setChangedFoodPrice() {
        float foodPrice = mFoodOriginPrice;
        LogUtil.logD(TAG,"菜品原价:"+mFoodOriginPrice);
        // Returns before mChangedFoodPrice or the label is updated, since market-price dishes are
        // priced from the editor.
        if (isSeasonFood){
            return;
        }
        /**
         * 加规格价格
         * */
        if (isHasSpecification && mNorm !=null && !mNorm.isEmpty()){
            // The specification price replaces the base price rather than adding to it.
            foodPrice  = mNormPrice;
            LogUtil.logD(TAG,"菜品规格价: "+mNormPrice);
        }

        /**
         * 加做法价格
         * */
        if (mPracticeList != null && mPracticeList.size()>0){
            LogUtil.logD(TAG,"菜品做法加价处理:");
            int addMoneyType;
            int addMoneyValue;
            // Percentages use the price after the specification and before any method, so they do
            // not compound. With a base of 20, a type 1 method with value 500 adds 5 and a type 2
            // method with value 1000 adds 1000*20/10000 = 2, giving 27 in either order.
            double rateAddBasePrice = foodPrice;
            for (FoodPractice practice : mPracticeList){
                addMoneyType = practice.getAddMoneyType();
                addMoneyValue = practice.getAddMoneyValue();
                // Types other than 0, 1 and 2 add nothing, because the switch has no default.
                switch (addMoneyType){
                    case 0:
                        LogUtil.logD(TAG,"不加价:");
                        foodPrice += 0.0f;
                        break;
                    case 1:
                        LogUtil.logD(TAG,"固定加价: "+addMoneyValue/100);
                        foodPrice += addMoneyValue/100.0;
                        break;
                    case 2:
                        LogUtil.logD(TAG,"按比例加价: "+addMoneyValue*rateAddBasePrice/10000);
                        foodPrice += addMoneyValue*rateAddBasePrice/10000;
                        break;
                }
            }
        }
        mChangedFoodPrice = foodPrice;
        tv_foodprice.setText("单价   " + StringUtil.onPriceNumber(foodPrice) + " /" + foodUnit);
    }

    /**
     * Passed through unchanged to FoodOrderList.addFood.
     */
    private Integer index;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_normmethod;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pop_close:
                dismiss();
                break;
            case R.id.ll_norm:
                dismiss();
                break;
            case R.id.tv_addshoppingcart:
                for (FoodBean foodBean : foodList) {
                    if (foodId.equals(foodBean.getId())) {
                        // Kept so that the bean's own price can be restored after addFood.
                        float original_Price=foodBean.getPrice();
                        // The norm and the practices stay on the bean afterwards; only the price
                        // is restored.
                        if (mNorm != null) {
                            foodBean.setNorm(mNorm);
                        }
                        if (mPracticeList !=null ){
                            foodBean.setSpecial(mPracticeList);
                        }
                        float curFoodPrice = 0;
                        // The editor text is parsed and multiplied by 100, so "12.5" becomes 1250;
                        // an empty field leaves the price at 0.
                        if (isSeasonFood){
                            if (!ed_season_price.getText().toString().isEmpty()){
                                curFoodPrice = Float.valueOf(ed_season_price.getText().toString()) * 100;
                            }
                        }else {
                            // A dish that is not market-priced can only reach the add step after a
                            // grid click, which has already run setChangedFoodPrice, so this value
                            // is never the initial 0.
                            curFoodPrice = mChangedFoodPrice*100;
                        }

                        boolean isSelectSpecification = mNorm != null && mNorm.length() > 0;
                        boolean isSelectPractice = mPracticeList != null && mPracticeList.size() > 0;
                        boolean isSelectFinish;

                        // A dish with both kinds needs one of each. A dish with only one kind
                        // needs a choice from that kind, so a dish with only methods is complete
                        // once one method is toggled on.
                        if (isHasPractices && isHasSpecification){
                            isSelectFinish = isSelectPractice && isSelectSpecification ? true : false;
                        }else if (isSelectPractice || isSelectSpecification){
                            isSelectFinish = true;
                        }else {
                            isSelectFinish = false;
                        }

                        if (isSelectFinish) {
                            LogUtil.logI(TAG, "Norm FoodList  index  :" + index);
                            // The computed price is set only for the addFood call and then
                            // restored, so the bean in foodList keeps its original price for later
                            // lookups.
                            foodBean.setPrice(curFoodPrice);

                            FoodOrderList.getInstance().addFood(index,foodBean,true,TAG);
                            foodBean.setPrice(original_Price);
                            EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
                            LogUtil.logI(TAG,"加入购物车");
                            dismiss();
                            // Both branches break out of the loop after the first matching bean.
                            break;
                        }else {
                            // With both kinds missing, the message becomes 未选择菜品规格或菜品做法; with only
                            // one missing, only that kind is named.
                            StringBuilder showToast = new StringBuilder("未选择");
                            if (isHasSpecification && !isSelectSpecification){
                                showToast.append("菜品规格");
                            }
                            if (isHasPractices && !isSelectPractice){
                                if (isHasSpecification && !isSelectSpecification){
                                    showToast.append("或菜品做法");
                                }else {
                                    showToast.append("菜品做法");
                                }
                            }
                            ToastUtil.showToast(context,showToast.toString());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
