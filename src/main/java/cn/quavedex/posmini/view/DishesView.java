/*
 * Shows one food category as a header plus a grid of dishes, and turns a tap on a grid cell into
 * ordering actions. setData fills the grid from the shared FoodOrderList for a category name, and
 * the click handler reads the same list by position. Depending on the tapped FoodBean, it adds a
 * fixed combo to the cart, opens the combo confirmation screen, or adds a plain dish to
 * FoodOrderList. It also posts tagged EventBusPlus events for specifications, practices and
 * seasonal prices, which other screens handle.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ComboFoodCofirmActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.adapter.PatternFoodAdapter;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.logic.FoodLogic;
import cn.quavedex.posmini.logic.impl.FoodLogicImpl;
import cn.quavedex.posmini.util.LogUtil;

import com.px.food.ComboFood;

import java.util.List;

/**
 * 自定义类，菜的布局
 */
    public class DishesView extends LinearLayout {

        private Context context;
        private PatternGridView gv_dishes;
        private List<FoodBean> foodDataMap;
        private TextView tv_food_type;
        private String foodtypename;

        @BindView(R.id.food_name)
        TextView foodName;
        @BindView(R.id.tv_food_price)
        TextView tvFoodPrice;
        @BindView(R.id.bring_icon)
        TextView bringIcon;
        @BindView(R.id.time_icon)
        TextView timeIcon;
        @BindView(R.id.weight_icon)
        TextView weightIcon;
        @BindView(R.id.bt_norms)
        Button btNorms;
        @BindView(R.id.tv_soldout_state)
        TextView tvSoldoutState;
        @BindView(R.id.food_name_)
        TextView foodName_;
        @BindView(R.id.tv_food_price_)
        TextView tvFoodPrice_;
        @BindView(R.id.bring_icon_)
        TextView bringIcon_;
        @BindView(R.id.time_icon_)
        TextView timeIcon_;
        @BindView(R.id.weight_icon_)
        TextView weightIcon_;
        @BindView(R.id.bt_norms_)
        Button btNorms_;
        @BindView(R.id.tv_soldout_state_)
        TextView tvSoldoutState_;
        @BindView(R.id.iv_combofood_add)
        ImageView ivCombofoodAdd;
        @BindView(R.id.iv_combofood_add_)
        ImageView ivCombofoodAdd_;
        @BindView(R.id.food_count)
        FoodNumberView foodCount;
        @BindView(R.id.food_count_)
        FoodNumberView foodCount_;
        @BindView(R.id.ll_food_number)
        LinearLayout llFoodNumber;
        @BindView(R.id.ll_food_number_)
        LinearLayout llFoodNumber_;
        @BindView(R.id.tv_food_type)
        TextView tvFoodType;
        /**
         * Created in the constructor with this view's context. It supplies the combo checks and
         * adds combos to the shopping cart.
         */
        private FoodLogic foodLogic;

        public DishesView(Context context) {
            this(context, null);
        }

        public DishesView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Every constructor ends here, so inflating, binding, creating the logic object and wiring
         * the listener happen once per view, whichever constructor is used.
         */
        public DishesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            // The layout is inflated as a separate view and added as a child, so the binding and
            // the findViewById calls in initUI can see its views only after addView.
            View view = View.inflate(getContext(), getLayoutID(), null);
            addView(view);
            ButterKnife.bind(this);
            foodLogic = new FoodLogicImpl(context);
            initUI();
        }

        /**
         * tv_food_type looks up the same id as the bound tvFoodType; setData writes only through
         * tvFoodType.
         */
        private void initUI() {
            tv_food_type = (TextView) findViewById(R.id.tv_food_type);
            gv_dishes = (PatternGridView) findViewById(R.id.gv_dishes);

            //给GridView增加监听
            gv_dishesListener();
        }

        /**
         * 给GridView增加监听
         */
        private void gv_dishesListener() {
            gv_dishes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions map straight onto foodDataMap because setData gives that same list
                    // to the adapter. No cell can be tapped before setData installs the adapter.
                    final FoodBean foodBean = foodDataMap.get(position);
                    // Title rows are headers inside the grid, and tapping one does nothing.
                    if (foodBean.getStatus() == FoodBean.STATUS_TITLE) {
                        return;
                    }

                    //套餐：无可选项时直接加入购物车，否则打开套餐确认页
                    if (null != foodBean.getComboFood()) {
                        // Only constant or simple combos with no switchable items or practices
                        // skip the confirmation screen. For example, a simple combo with one
                        // practice goes to the else branch.
                        if ((foodBean.getComboFood().getType() == ComboFood.TYPE_CONST || foodBean.getComboFood().getType() == ComboFood.TYPE_SIMPLE)
                                && !foodLogic.hasSwitchOrPractice(foodBean.getComboFood())) {
                            View viewById = parent.findViewById(R.id.iv_combofood_add);
                            LogUtil.logE("DishesView  GridView id  is ", "Viewid :" + viewById);
                            // The animation event carries the combo add icon inside the tapped
                            // cell. viewById above is looked up in the whole grid and is only
                            // logged.
                            EventBusPlus.getEventBusPlus().postEventMessageByTag("addFoodAnimator", view.findViewById(R.id.iv_combofood_add));

                            foodLogic.addJYComboFoodToShoppingCart(foodBean);
                            return;
                        }else {
                            // The item and its grid position travel as extras. This branch has no
                            // return, so the checks below still run for the same item.
                            Intent intent = new Intent(getContext(), ComboFoodCofirmActivity.class);
                            intent.putExtra("foodBean", foodBean);
                            intent.putExtra("position",position);
                            context.startActivity(intent);
                        }
                    }else{
                        LogUtil.logI(OrderDishesActivity.class.getName(), "onclick not ComboFood");
                    }

                    //普通菜直接加入购物车
                    if (!foodBean.isSpecialOrNorm() && !foodBean.isSeasonFood() && foodBean.getComboFood() == null && !foodBean.getFood().isSoldOutState()) {
                        View viewById = parent.findViewById(R.id.food_count);
                        LogUtil.logE("DishesView  GridView id  is ", "Viewid :" + viewById);
                        EventBusPlus.getEventBusPlus().postEventMessageByTag("addFoodAnimator", view.findViewById(R.id.button_add));
                        FoodOrderList.getInstance().addFood(position, foodBean, true, OrderDishesActivity.class.getName());
                        // Posted after addFood, so listeners read the list with the new dish
                        // already in it.
                        EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
                    }else{
                        LogUtil.logI(OrderDishesActivity.class.getName(), "is not Norms or Season or current prices ");
                    }

                    //有规格或做法时发送规格事件，带上foodID、点击位置和foodBean
                    if ((!foodBean.isSoldOutState() && ((null != foodBean.getSpecifications()) && (foodBean.getSpecifications().length > 0)))
                            || (null != foodBean.getPractices() && foodBean.getPractices().length > 0)) {
                        EventBusPlus.getEventBusPlus().postEventMessageByTag("normsEvent", foodBean.getId(), position, foodBean);
                    }else{
                        LogUtil.logI(OrderDishesActivity.class.getName(), "is not Norms ");

                    }

                    //时价菜发送时价事件
                    if (!foodBean.isSoldOutState() && foodBean.isSeasonFood() && !foodBean.isSpecialOrNorm()) {
                        String foodId = foodBean.getId();
                        LogUtil.logE("时价菜ID   is：" + foodId + "FoodBean   " + foodBean);
                        EventBusPlus.getEventBusPlus().postEventMessageByTag("seasonEvent", foodBean.getId(), position, foodBean);
                    }else{
                        LogUtil.logI(OrderDishesActivity.class.getName(), "is not Season");
                    }
                }
            });
        }

        /**
         * 这里设置了某一类型的菜的适配器
         * @param foodtypeName 菜的类型名
         */
        public void setData(String foodtypeName) {
            foodtypename = foodtypeName;
            tvFoodType.setText(foodtypeName);
            foodDataMap = FoodOrderList.getInstance().getFoodDataMap(foodtypeName);
            PatternFoodAdapter patternFoodAdapter = new PatternFoodAdapter(getContext(), foodDataMap);
            gv_dishes.setAdapter(patternFoodAdapter);
        }

        /**
         * Called from the constructor, so a subclass override runs before that subclass's own
         * fields are set.
         */
        public int getLayoutID() {
            return R.layout.view_dishes;
        }

    }
