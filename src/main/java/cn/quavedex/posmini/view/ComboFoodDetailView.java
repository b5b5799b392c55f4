/*
 * Shows the details of one food item, which may be a combo, inside an inflated layout whose child
 * views ButterKnife assigns to the public fields. The matching binding class performs those
 * assignments when bind runs after inflation. setData chooses between two quantity controls based
 * on the activity passed in, and shows the combo list only when the bean has combo food.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.StayOrderActivity;
import cn.quavedex.posmini.bean.FoodBean;

/**
 * 套餐详情弹出窗
 */

public class ComboFoodDetailView extends LinearLayout {

    /**
     * The fields are public because ButterKnife's binding class assigns them directly.
     */
    @BindView(R.id.food_name)
    public TextView foodName;
    @BindView(R.id.food_price)
    public TextView foodPrice;
    @BindView(R.id.food_count)
    public FoodNumberView foodCount;
    @BindView(R.id.tv_norm_practice)
    public TextView tvNormPractice;
    @BindView(R.id.rc_combofood_details)
    public RecyclerView rcCombofoodDetails;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_food_number)
    public TextView tvFoodNumber;

    public ComboFoodDetailView(Context context) {
        this(context, null);
    }

    public ComboFoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboFoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_combofood_details, this);
        // Binding has to follow inflation, because the required lookups search this view's
        // children and fail if the layout is not there yet.
        ButterKnife.bind(this);
    }

    /**
     * setData changes visibility only: the quantity control depends on the given context, and the
     * list depends on whether getComboFood returns null.
     */
    public void setData(Context context, FoodBean foodBean) {
        hideFoodCountView(context);
        if (foodBean.getComboFood() == null) {
            rcCombofoodDetails.setVisibility(View.GONE);
        } else {
            rcCombofoodDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据显示的不同 activity 显示不同的数量控件：在已挂单界面显示 foodCount，其他界面显示数量文本
     */
    private void hideFoodCountView(Context context) {
        // The check uses the context passed to setData, not getContext(), so a caller can choose
        // the mode explicitly.
        if (context instanceof StayOrderActivity) {
            foodCount.setVisibility(View.VISIBLE);
            tvFoodNumber.setVisibility(View.GONE);
        } else {
            foodCount.setVisibility(View.GONE);
            tvFoodNumber.setVisibility(View.VISIBLE);
        }
    }
}
