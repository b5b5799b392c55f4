/*
 * Binds each shopping-cart FoodBean to one row of the item_food_shoppingcart layout through
 * CommonAdapter's convert callback. Each row gets a styled name, the count, a price with an
 * optional struck-through original price, a spec-and-practice line and an additions line. The only
 * state kept between calls is the edit-number listener. That listener must be set before rows
 * bind, because convert checks it once per bind.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.CenterAlignImageSpan;
import cn.quavedex.posmini.view.NumberEditView;

import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

import java.util.List;

@Deprecated
public class ShoppoingCartAdapter extends CommonAdapter<FoodBean> {

    /**
     * Receives count-edit events from each row's NumberEditView, passed with the row's convert
     * view and position; null means rows get no edit listener.
     */
    private OnEditNumberListener mEditNumberListener;

    public ShoppoingCartAdapter(Context context, List<FoodBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_food_shoppingcart;
    }

    @Override
    public void convert(ViewHolder holder, FoodBean shoppingCartFoodBean, int position) {
        TextView tv_specification= (TextView) holder.getView(R.id.tv_norm_practice);
        TextView tv_price= (TextView) holder.getView(R.id.food_price);
        TextView tv_originPrice= (TextView) holder.getView(R.id.origin_price);
        TextView tv_name = (TextView) holder.getView(R.id.food_name);
        NumberEditView numberEditView = (NumberEditView) holder.getView(R.id.food_count);
        TextView tv_addition= (TextView) holder.getView(R.id.tv_addition);

        tv_name.setText(getInfoSpan(shoppingCartFoodBean));
        numberEditView.setNumber(shoppingCartFoodBean.getCount());

        // The special-sale layout is used only when the food has no spec or its default spec, so
        // non-default specs always take the plain price branch.
        FoodSpecification spec = shoppingCartFoodBean.getSpec();
        if(FoodLogicNew.isSpecialSale(shoppingCartFoodBean) && (spec == null || spec.isDefault())){
            tv_originPrice.setVisibility(View.VISIBLE);
            // origin price 上面一条横线
            tv_originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // 特价处理
            FoodActivityDetail foodActivityDetail = shoppingCartFoodBean.getFood().getFoodActivityDetail();
            float originPrice = shoppingCartFoodBean.getPrice(); //原价
            float specialPrice = foodActivityDetail.getPrice();   //特价
            float displayPrice =specialPrice;  //显示额的价格
            // For non-simple food the shown price falls back to the bean's own price instead of
            // the activity price, so both text views then show the same amount.
            if(!shoppingCartFoodBean.isSimpleFood()){   //标准菜品
                displayPrice = shoppingCartFoodBean.getPrice();   //显示额的价格
                float simpleFoodPrice = shoppingCartFoodBean.getFood().getPrice();   //简单菜品的基础价格
                float specPrice = spec !=null? spec.getPrice(): 0;  //规格价格

            }

            tv_originPrice.setText(PriceUtils.toYuanWithSymbol(originPrice));
            tv_price.setText(PriceUtils.toYuanWithSymbol(displayPrice));
        }else {
            // INVISIBLE rather than GONE keeps the row's layout width stable when no original
            // price is shown.
            tv_originPrice.setVisibility(View.INVISIBLE);
            tv_price.setText(PriceUtils.toYuanWithSymbol(shoppingCartFoodBean.getPrice()));
        }
        // Wired only if a listener exists at bind time, and the row position is captured at that
        // moment.
        if (mEditNumberListener != null) {
            numberEditView.setOnEditListener((isEditLeft, isEditRight) -> notifyEditNumber(holder, position, isEditLeft, isEditRight));
        }

        String name = null;
        if (shoppingCartFoodBean.getSpec() != null) {
            name = shoppingCartFoodBean.getSpec().getName();
        }
        String practiceStr = getPracticeStr(shoppingCartFoodBean);
        // Builds "spec practice", with the separating space added only when both parts are
        // present; an empty result hides the view entirely.
        StringBuilder builder = new StringBuilder();
        if (name != null) {
            builder.append(name);
        }
        if (practiceStr != null) {
            if (name != null) {
                builder.append(" ");
            }
            builder.append(practiceStr);
        }
        tv_specification.setVisibility(builder.length() > 0 ? View.VISIBLE : View.GONE);
        tv_specification.setText(builder);
        String additions = FoodLogicNew.getAdditions(shoppingCartFoodBean);
        if (Utils.isEmpty(additions)) {    //无加料
            tv_addition.setVisibility(View.GONE);
        } else {
            tv_addition.setVisibility(View.VISIBLE);
            tv_addition.setText(additions);
        }

    }

    private void notifyEditNumber(ViewHolder holder, int position, boolean isEditLeft, boolean isEditRight) {
        mEditNumberListener.onEdit(holder.getConvertView(), position, isEditLeft, isEditRight);
    }

    /**
     * 获取菜品名称SPAN
     * (必选菜品后面显示"[必选]",非限时折扣菜品后显示时间图标)
     */
    private SpannableString getInfoSpan(FoodBean shoppingCartFoodBean) {
        // A null food is treated as not required, so no tag is added.
        boolean forceSelect = shoppingCartFoodBean.getFood() != null && shoppingCartFoodBean.getFood().isMust();
        boolean isTimeDiscount = FoodLogicNew.isTimeSale(shoppingCartFoodBean);        //处理折扣逻辑
        //基本字符串 和 限时折扣部分
        StringBuilder builder1 =new StringBuilder(shoppingCartFoodBean.getName());
        if(forceSelect){
            // The bracketed tag is four characters long, which matches the +4 end index of the
            // colour span below.
            builder1.append("[\u5fc5\u9009]");
        }
        // Two spaces are appended: the first stays as a gap after the name and the last one is
        // covered by the time icon.
        if(!isTimeDiscount){
            builder1.append("  ");
        }
        SpannableString info =new SpannableString(builder1);
        if(forceSelect){
            // The span starts at the name's length, so it colours exactly the appended tag and
            // never the name.
            info.setSpan(new ForegroundColorSpan(Color.parseColor("#fff96a27")),shoppingCartFoodBean.getName().length(),shoppingCartFoodBean.getName().length()+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //用图标替换末尾追加的空格
        if (!isTimeDiscount) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_time);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            // Replaces only the final character with the icon. For example, the name "Tea" plus
            // two spaces has length 5, so the span covers index 4 to 5.
            info.setSpan(imageSpan, builder1.length()-1, builder1.length(), ImageSpan.ALIGN_BASELINE);
        }
        return info;
    }

    /**
     * Returns null for an empty practice list, which convert treats as "no practice text".
     */
    private static String getPracticeStr(FoodBean shoppingCartFoodBean) {
        StringBuilder practiceBuilder = new StringBuilder();
        List<FoodPractice> practice = shoppingCartFoodBean.getPractice();
        if (Utils.isEmpty(practice)) {
            return null;
        }
        for (int x = 0; x< practice.size(); x++) {
            practiceBuilder.append(practice.get(x).getName());
            practiceBuilder.append(",");
        }
        // Drops the trailing comma left by the loop; the list is known to be non-empty here, so
        // the index is valid.
        practiceBuilder.deleteCharAt(practiceBuilder.length() - 1);
        // Caps the text at 8 characters plus "...". For example, "Spicy,Less oil" (14 chars)
        // becomes "Spicy,Le...".
        if (practiceBuilder.length() > 8) {
            return practiceBuilder.substring(0, 8) + "...";
        }
        return practiceBuilder.toString();
    }

    /**
     * Takes effect only for rows bound after this call; rows that are already bound keep whatever
     * listener they were given earlier.
     */
    public void setOnEditNumberListener(OnEditNumberListener editNumberListener) {
        mEditNumberListener = editNumberListener;
    }
}
