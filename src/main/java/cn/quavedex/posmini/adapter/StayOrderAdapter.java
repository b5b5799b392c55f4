/*
 * Fills each row of the chosen-dishes list from a FoodBean: the name with status icons, spec and
 * practice text, remark and addition lines, a price, a count editor and, for combos, a grid of
 * component orders. convert drives each row and calls showName, showPrice and
 * showComboFoodDetailList in turn. Two optional listeners set from outside receive count edits and
 * clicks on combo items. The edit listener is read when a row is bound, while the combo listener
 * is read at click time.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.ImageSpanBuilder;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.NumberEditView;
import cn.quavedex.posmini.view.event.Event;

import com.px.food.FoodActivityDetail;
import com.px.food.FoodSpecification;
import com.px.order.SingleOrder;

import java.util.List;

/**
 * 选好的菜列表适配器
 */
public class StayOrderAdapter extends CommonAdapter<FoodBean> {

    private static final String TAG = StayOrderAdapter.class.getName();

    private OnComboItemClickListener mListener;
    private OnNumberEditListener mEditListener;

    /**
     * Starts true in the constructor; when false, convert hides the divider under the last row.
     */
    private boolean showBottomLine;

    public StayOrderAdapter(Context context, List<FoodBean> datas) {
        super(context, datas);
        showBottomLine = true;
    }

    /**
     * Only rows bound after this call reflect the new value.
     */
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    @Override
    public void convert(ViewHolder helper, FoodBean item, int position) {
        // Row views are reused between binds, so each optional text line below sets its visibility
        // in both branches to avoid keeping a previous item's state.
        NumberEditView foodCount = (NumberEditView) helper.getView(R.id.food_count);
        TextView normPractice = (TextView) helper.getView(R.id.tv_norm_practice);
        TextView addision = (TextView) helper.getView(R.id.tv_addition);
        showName(helper, item);
        TextView spec = (TextView) helper.getView(R.id.tv_spec);
        String specStr = FoodLogicNew.getSpecWithPractices(item);
        if (Utils.isEmpty(specStr)) {
            spec.setVisibility(View.GONE);
        } else {
            spec.setVisibility(View.VISIBLE);
            spec.setText(specStr);
        }
        String remark = Utils.combine(item.getRemarkLits(), "，");
        if (Utils.isEmpty(remark)) {
            normPractice.setVisibility(View.GONE);
        } else {
            // The remark is spaced 10dp below the name when it is the first extra line, and 5dp
            // when the spec line sits above it.
            int dp = Utils.isEmpty(specStr) ? 10 : 5;
            int margin = DensityUtil.dip2px(mContext, dp);
            normPractice.setVisibility(View.VISIBLE);
            normPractice.setPadding(0, margin, 0, 0);
            normPractice.setText("备注：" + remark);
        }
        String addision2 = FoodLogicNew.getAdditions(item);
        if (Utils.isEmpty(addision2)) {
            addision.setVisibility(View.GONE);
        } else {
            // The addition line gets the larger 10dp gap only when neither the spec line nor the
            // remark line is shown.
            int dp = Utils.isEmpty(specStr) && Utils.isEmpty(remark) ? 10 : 5;
            int margin = DensityUtil.dip2px(mContext, dp);
            addision.setVisibility(View.VISIBLE);
            addision.setPadding(0, margin, 0, 0);
            addision.setText(addision2);
        }
        showPrice(helper, item);
        foodCount.setNumber(item.getCount());
        showComboFoodDetailList(helper, item);
        // With 3 items, position 2 gets an INVISIBLE divider and positions 0 and 1 VISIBLE. When
        // showBottomLine is true the divider is not touched here.
        if (!showBottomLine && mList != null) {
            helper.getView(R.id.bottom_line).setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        if (mEditListener != null) {
            // The lambda captures this row's position, so the listener learns which row's count
            // changed.
            foodCount.setOnEditListener((canAdd, canSub) -> mEditListener.onEdit(position, canAdd, canSub));
        }
    }

    private void showName(ViewHolder helper, FoodBean item) {
        TextView foodName = (TextView) helper.getView(R.id.food_name);

        String namePrefix = item.getName();
        // Icons are added only for items backed by a food object. Each appendImage call's flag
        // decides whether that icon is added, and the time icon is added when the item is not a
        // time sale.
        if (item.getFood() != null) {
            Resources resources = mContext.getResources();
            ImageSpanBuilder builder =
                    ImageSpanBuilder.item()
                            .appendImage(item.getWait(), resources.getDrawable(R.drawable.wait_icon))
                            .appendImage(item.isSeasonFood(), resources.getDrawable(R.drawable.time_icon_new))
                            .appendImage(item.getWeight(), resources.getDrawable(R.drawable.weight_icon))
                            .appendImage(FoodLogicNew.isSpecialSale(item), resources.getDrawable(R.mipmap.icon_special))
                            .appendImage(!FoodLogicNew.isTimeSale(item), resources.getDrawable(R.mipmap.icon_time));
            foodName.setText(builder.build(namePrefix));

        } else {
            foodName.setText(namePrefix);
        }
    }

    private void showPrice(ViewHolder helper, FoodBean item) {
        TextView foodPrice = (TextView) helper.getView(R.id.food_price);
        TextView originPrice = (TextView) helper.getView(R.id.origin_price);
        FoodSpecification spec = item.getSpec();
        // The struck-through original price appears only for special-sale items with no spec or
        // the default spec.
        if (FoodLogicNew.isSpecialSale(item) && (spec == null || spec.isDefault())) {
            //展示原价（划线）和现价
            originPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all of the paint's flags with the strike-through flag.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            FoodActivityDetail activityDetail = item.getFood().getFoodActivityDetail();
            //原价
            float originTotalPrice = item.getPrice();
            //现价
            float pureTotalPrice = activityDetail.getPrice();

            // For items that are not simple, the current price is the item's own price, and the
            // original is recomputed from the food's base price rounded to a whole number and the
            // count. For example, a base price of 12.6 is passed as 13.
            if (!item.isSimpleFood()) {
                float butterflyPrice = item.getFood().getPrice();
                pureTotalPrice = item.getPrice();
                originTotalPrice = DishesPrice.getFoodPrice(item, Math.round(butterflyPrice), item.getCount());
            }
            originPrice.setText(PriceUtils.toYuanWithSymbol(originTotalPrice));
            foodPrice.setText(PriceUtils.toYuanWithSymbol(pureTotalPrice));
        } else {
            // INVISIBLE rather than GONE keeps the original-price slot's space in the row.
            originPrice.setVisibility(View.INVISIBLE);
            foodPrice.setText(PriceUtils.toYuanWithSymbol(item.getPrice()));
        }
    }

    private void showComboFoodDetailList(ViewHolder holder, final FoodBean bean) {
        AdapterView gridView = (AdapterView) holder.getView(R.id.gv_combofood_details);
        if (bean.getComboFood() == null) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            // A new ComboFoodAdapter is built on every bind from the combo's component orders.
            List<SingleOrder> singleOrders = bean.getComboDetails();
            ComboFoodAdapter adapter = new ComboFoodAdapter(mContext, singleOrders);
            gridView.setAdapter(adapter);
            // A click reports the combo's FoodBean and the position within the grid, not the row
            // position.
            Event.itemClick(gridView, (parent, view, pos, id) -> {
                if (mListener != null) {
                    mListener.onComboItemClick(bean, pos);
                }
            });
        }
    }

    @Override
    public int getItemLayoutResId() {
        // One layout serves every row, combo or not, and the combo grid inside it is shown or
        // hidden per item.
        return R.layout.item_stayorder_combofood_detail;
    }

    public void setOnComboItemClickListener(OnComboItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnNumberEditListener(OnNumberEditListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    public interface OnComboItemClickListener {
        public void onComboItemClick(FoodBean foodBean, int position);
    }

    /**
     * canAdd and canSub are passed through unchanged from the NumberEditView callback.
     */
    public interface OnNumberEditListener {
        void onEdit(int pos, boolean canAdd, boolean canSub);
    }
}
