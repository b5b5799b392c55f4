/*
 * Renders a menu list of FoodBean rows: category title rows show only a type label, while dish
 * rows show a name with status icons, prices, sell-out and minimum-order state, and either a
 * quantity counter or a selection button. getView recycles each row through a ViewHolder, then
 * passes dish rows to showComboItem or showFoodItem, which fill in prices and choose between
 * counter and button. getView then sizes and shows the badge count, which depends on the button
 * visibility those helpers just set. Most methods first offer the call to the Robust PatchProxy
 * and skip their own body when a patch handles it. Counter and button taps are reported through
 * the listener given to setOnEditNumberListener.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.ImageSpanBuilder;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.NumberEditView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;

import java.util.ArrayList;

public class FoodAdapter extends CommonAdapter<FoodBean> {

    /**
     * Patch hook checked at the top of most methods: when PatchProxy.isSupport accepts the call,
     * accessDispatch runs in its place and the method returns at once, so none of the code below
     * it runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FoodAdapter.class.getSimpleName();
    /**
     * Stays null until setOnEditNumberListener is called; getView only wires the counter and
     * button listeners while this is non-null, so set it before rows are shown.
     */
    private OnEditNumberListener mEditNumberListener;
    /**
     * Static so the static nested ViewHolder can inflate rows; each new adapter overwrites it with
     * an inflater for its own context, and a ViewHolder built before any adapter exists would find
     * it null.
     */
    private static LayoutInflater mInflater;
    /**
     * When false, no row shows a member price, whatever prices the dish or combo carries.
     */
    private boolean hasMemberPrice = false;

    /**
     * Four badge font sizes in sp, chosen in getView by how many digits the badge count has.
     */
    private float textSize7, textSize8, textSize10, textSize13;

    private Context context;

    public FoodAdapter(Context context, boolean hasMemberPrice) {
        // The list starts empty, so getView has no rows to draw until data is added to the shared
        // list.
        super(context, new ArrayList<FoodBean>());
        if (PatchProxy.isSupport(new Object[]{context, hasMemberPrice ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "abb613a875f1bd738fb7b6605cd2f349", 6917529027641081856L, new Class[]{Context.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, hasMemberPrice ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "abb613a875f1bd738fb7b6605cd2f349", new Class[]{Context.class, boolean.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.hasMemberPrice = hasMemberPrice;
        // The dimensions come back in pixels and are converted to sp because getView applies them
        // with TypedValue.COMPLEX_UNIT_SP.
        textSize7 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_6));
        textSize8 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_8));
        textSize10 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_9));
        textSize13 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_10));
        // Must run before any ViewHolder is created, since the ViewHolder constructor inflates its
        // row through this static field.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(cn.quavedex.posmini.base.ViewHolder holder, FoodBean item, int position) {

    }

    @Override
    public int getItemLayoutResId() {
        return 0;
    }

    @Override
    public void setViewsVisibility(int visible, View... views) {
        if (PatchProxy.isSupport(new Object[]{visible, views}, this, changeQuickRedirect, false, "9bc16f07773fe3bc11b2e43d19606c16", 4611686018427387904L, new Class[]{int.class, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible, views}, this, changeQuickRedirect, false, "9bc16f07773fe3bc11b2e43d19606c16", new Class[]{int.class, View[].class}, Void.TYPE);
            return;
        }
        // Passes the visibility straight to ViewUtil for every given view.
        ViewUtil.setViewsVisibility(visible, views);
    }

    /**
     * 重写Adapter的getView方法
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "acb4135e52ad5e0df1aa894f64636273", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "acb4135e52ad5e0df1aa894f64636273", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        }


        // A new holder inflates its own row and is stored as the row's tag; a recycled row gives
        // back its holder, so the child lookups run only once per row view.
        ViewHolder mHolder = null;
        if (convertView == null) {
            //初始化视图
            mHolder = new ViewHolder();
            //设置标签
            convertView = mHolder.view;
            convertView.setTag(mHolder);
        } else {
            //取出标签
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Title rows and dish rows share one layout, so every call must set visibility for both
        // kinds, or a recycled row keeps the look of its last item.
        final FoodBean foodBean = mList.get(position);

        //如果当前项为"特征菜分类"
        mHolder.showItemType(foodBean.getStatus() == FoodBean.STATUS_TITLE);
        if (foodBean.getStatus() == FoodBean.STATUS_TITLE) {
            // Title rows only get their label; the counter, selection button and badge are left as
            // they were.
            mHolder.tv_food_type.setText(foodBean.getName());
        } else {
            //如果当前项为"普通菜品"
            int currentCount = (int) foodBean.getCount();
            int num;
            //当前菜品已点数量显示

            mHolder.food_count.setVisibility(View.VISIBLE);
            mHolder.food_count.setNumber(foodBean.getCount());
            num = currentCount;
            // For weighed dishes the badge counts the chosen spec and practice entries instead of
            // the ordered quantity.
            if(foodBean.isWeight()){
                mHolder.spec_num.setText(String.valueOf(foodBean.getAllSpecPracticeItem().size()));
            }else{
                mHolder.spec_num.setText(String.valueOf(currentCount));
            }
            Resources resources = context.getResources();
            // Icons are appended in order, one for each condition that holds: seasonal,
            // commission, weight, special sale, and the time icon when isTimeSale is false; build
            // then adds the dish name.
            SpannableString name = ImageSpanBuilder.item()
                    .appendImage(foodBean.isSeasonFood(), resources.getDrawable(R.drawable.time_icon_new))
                    .appendImage(foodBean.getCommission() != null, resources.getDrawable(R.drawable.bring_icon))
                    .appendImage(foodBean.getWeight(), resources.getDrawable(R.drawable.weight_icon))
                    .appendImage(FoodLogicNew.isSpecialSale(foodBean), resources.getDrawable(R.mipmap.icon_special))
                    .appendImage(!FoodLogicNew.isTimeSale(foodBean), resources.getDrawable(R.mipmap.icon_time))
                    .build(foodBean.getName());
            mHolder.food_name.setText(name);
            if (foodBean.isCombo()) {
                //如果是套餐
                showComboItem(mHolder, foodBean, convertView);
            } else {
                //如果不是套餐
                showFoodItem(mHolder, foodBean, convertView);
            }
            //根据已选数量调整字号
            if(foodBean.isWeight()){
                // Same choice as for the badge text, so the font size matches the number shown.
                num = foodBean.getAllSpecPracticeItem().size();
            }
            // Fewer digits get a larger font: 1234 uses textSize7, 150 uses textSize8, 12 uses
            // textSize10, and 0 to 9 use textSize13.
            if (num > 999) {
                mHolder.spec_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize7);
            } else if (num > 99) {
                mHolder.spec_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize8);
            } else if (num > 9) {
                mHolder.spec_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize10);
            } else {
                mHolder.spec_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize13);
            }
            // showSelectButton makes the badge visible whenever the button is, so this final check
            // must come after the helpers above; it hides the badge again when the button is
            // hidden or the count is zero.
            mHolder.spec_num.setVisibility((mHolder.bt_norms.getVisibility() == View.VISIBLE && num > 0) ? View.VISIBLE : View.GONE);

            if (mEditNumberListener != null) {
                final View itemView = convertView;
                // Listeners are rebound on every call because a recycled row would otherwise
                // report the position of the item it showed before.
                mHolder.food_count.setOnEditListener((isIncrease, changedByUser) -> mEditNumberListener.onEdit(itemView, position, isIncrease, changedByUser));
                // Tapping the selection button reports an increase that was not made through the
                // counter, with the same row view and position as the counter.
                mHolder.bt_norms.setOnClickListener(v -> {
                    mEditNumberListener.onEdit(itemView, position, true, false);
                });

            }
        }
        return convertView;
    }

    /**
     * Holds the inflated row and its child views so recycled rows avoid repeated findViewById
     * calls, and offers helpers that switch groups of views on and off together.
     */
    static class ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The root of the inflated row; getView returns it as the row view and stores this holder
         * as its tag.
         */
        public View view;

        public LinearLayout ll_root, ll_price;
        public TextView spec_num;
        public View bottom_line;
        public NumberEditView food_count;

        public TextView food_name, combo_food_detail, tv_food_type,
                special_price, tv_soldout_state, tv_starting_sales, tv_remain_count;
        public TextView memberPrice;

        public TextView bt_norms;

        // ll_price--start
        public TextView tv_food_price;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e80e0b58feea9db41d47e864f01e7e29", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e80e0b58feea9db41d47e864f01e7e29", new Class[0], Void.TYPE);
                return;
            }

            // Inflated with no parent, so the row takes no layout parameters from the list at this
            // point.
            view = mInflater.inflate(R.layout.item_food, null);
            ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);

            food_count = (NumberEditView) view.findViewById(R.id.food_count);
            food_name = (TextView) view.findViewById(R.id.food_name);
            // ll_price--start
            tv_food_price = (TextView) view.findViewById(R.id.food_price);
            special_price = (TextView) view.findViewById(R.id.special_price);
            combo_food_detail = (TextView) view.findViewById(R.id.combo_food_detail);
            // ll_price--end
            tv_food_type = (TextView) view.findViewById(R.id.tv_food_type);
            tv_soldout_state = (TextView) view.findViewById(R.id.tv_soldout_state);
            tv_starting_sales = (TextView) view.findViewById(R.id.tv_starting_sales);
            tv_remain_count = (TextView) view.findViewById(R.id.tv_remain_count);
            memberPrice = (TextView) view.findViewById(R.id.member_price);
            // 规格按钮--begin
            bt_norms = (TextView) view.findViewById(R.id.bt_norms);
            spec_num = (TextView) view.findViewById(R.id.spec_num);
            // 规格按钮--end
            bottom_line = view.findViewById(R.id.bottom_line);

            // The strike-through is set once here because special_price only ever shows the
            // original price crossed out next to a special-sale price.
            special_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }

        /**
         * 菜品只显示HeaderView或普通item项
         */
        public void showItemType(boolean isTypeItem) {
            if (PatchProxy.isSupport(new Object[]{isTypeItem ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "516b7ec0b1cac7d38a4c571306ace8f8", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{isTypeItem ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "516b7ec0b1cac7d38a4c571306ace8f8", new Class[]{boolean.class}, Void.TYPE);
                return;
            }

            // A title row shows only the type label and hides the name, combo detail, price block
            // and bottom line; a dish row shows those and hides the label.
            if (isTypeItem) {
                tv_food_type.setVisibility(View.VISIBLE);
                ViewUtil.setViewsVisibility(View.GONE, food_name, combo_food_detail,
                        ll_price, bottom_line);
            } else {
                tv_food_type.setVisibility(View.GONE);
                ViewUtil.setViewsVisibility(View.VISIBLE, food_name, combo_food_detail,
                        ll_price, bottom_line);
            }
        }

        /**
         * 展示选择按钮
         *
         * @param isShow 是否展示
         * @param name   按钮名字
         */
        public void showSelectButton(boolean isShow, String name) {
            if (PatchProxy.isSupport(new Object[]{isShow ? (byte) 1 : (byte) 0, name}, this, changeQuickRedirect, false, "2982b8dfba305b4bf871eee2bcde55a6", 4611686018427387904L, new Class[]{boolean.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{isShow ? (byte) 1 : (byte) 0, name}, this, changeQuickRedirect, false, "2982b8dfba305b4bf871eee2bcde55a6", new Class[]{boolean.class, String.class}, Void.TYPE);
                return;
            }

            // The selection button and the counter are shown as alternatives: with the button, the
            // counter hides and the badge appears; without it, the counter comes back.
            if (isShow) {
                bt_norms.setVisibility(View.VISIBLE);
                spec_num.setVisibility(View.VISIBLE);
                food_count.setVisibility(View.GONE);
                bt_norms.setText(name);
            } else {
                bt_norms.setVisibility(View.GONE);
                spec_num.setVisibility(View.GONE);
                food_count.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 隐藏所有选择按钮
         */
        public void hideAllSelectButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af577976e4ef1d9e52f2d49d2302c234", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af577976e4ef1d9e52f2d49d2302c234", new Class[0], Void.TYPE);
                return;
            }

            // Used when a dish is sold out, so neither the counter nor the button lets the user
            // add it.
            bt_norms.setVisibility(View.GONE);
            spec_num.setVisibility(View.GONE);
            food_count.setVisibility(View.GONE);
        }

    }


    /**
     * 菜品类型：普通品 只显示普通菜品相关属性
     */
    private void showFoodItem(ViewHolder holder, FoodBean foodBean, View convertView) {
        if (PatchProxy.isSupport(new Object[]{holder, foodBean, convertView}, this, changeQuickRedirect, false, "0b89c7a11778fa9b25edb109e89a3230", 4611686018427387904L, new Class[]{ViewHolder.class, FoodBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, foodBean, convertView}, this, changeQuickRedirect, false, "0b89c7a11778fa9b25edb109e89a3230", new Class[]{ViewHolder.class, FoodBean.class, View.class}, Void.TYPE);
            return;
        }
        //设置属性显示不显示--start
        holder.combo_food_detail.setVisibility(View.GONE);
        // The minimum-order hint is shown only when the dish must be ordered more than one at a
        // time; its text is filled in further down.
        holder.tv_starting_sales.setVisibility(foodBean.getFood().getIncept() > 1 ? View.VISIBLE : View.GONE);
        holder.tv_remain_count.setVisibility(foodBean.isSoldOutState() ? View.VISIBLE : View.GONE);

        //处理价格--start
        Food food = foodBean.getFood();
        // In a special sale the main price shows the activity price and the crossed-out field
        // shows the regular price; otherwise only the regular price is shown.
        if (FoodLogicNew.isSpecialSale(foodBean)) {
            //处理特价活动单品
            holder.special_price.setVisibility(View.VISIBLE);
            holder.tv_food_price.setText(PriceUtils.toYuanWithSymbol3(food.getFoodActivityDetail().getPrice()));
            holder.special_price.setText(PriceUtils.toYuanWithSymbol3(food.getPrice()));
        } else {
            //正常菜品单品
            holder.special_price.setVisibility(View.GONE);
            holder.tv_food_price.setText(PriceUtils.toYuanWithSymbol3(food.getPrice()));
        }

        //增加会员价
        if (hasMemberPrice && (food.getVipPrice() != food.getPrice())) {
            holder.memberPrice.setVisibility(View.VISIBLE);
            holder.memberPrice.setText(PriceUtils.fenToYuanWithSymbol(food.getVipPrice()));
        } else {
            holder.memberPrice.setVisibility(View.GONE);
        }

        //处理以下其它属性：起售数量--start
        holder.tv_starting_sales.setText(String.format(context.getResources().getString(R.string.text_starting_sales), food.getIncept() + ""));

        //处理显示按钮 ：选择、选规格--start
        boolean isNormsFoodItem = !foodBean.isSimpleFood();
        // Dishes that are not simple get a selection button instead of the counter, labelled for
        // weight choice when the dish is weighed and as a plain choice otherwise.
        String btText = foodBean.isWeight() ? "选重量" : "选择";
        //处理估清相关
        if (foodBean.isSoldOutState()) {
            //是否处在估清状态

            if (foodBean.getFood().getSoldOutRemain() == 0) {
                //剩余数量为零则显示售罄
                holder.tv_soldout_state.setVisibility(View.VISIBLE);
                // With nothing left the row shows only the sold-out label: counter, remaining
                // count and all selection buttons are hidden, so nothing can be added.
                holder.food_count.setVisibility(View.GONE);
                holder.tv_remain_count.setVisibility(View.GONE);
                holder.hideAllSelectButton();
            } else {
                // Still in stock: the remaining count is shown through the remain-count format,
                // and the usual button or counter choice follows.
                holder.tv_soldout_state.setVisibility(View.GONE);
                holder.food_count.setVisibility(View.VISIBLE);
                holder.tv_remain_count.setVisibility(View.VISIBLE);
                holder.tv_remain_count.setText(String.format(context.getResources().getString(R.string.text_remain_count), StringUtil.formatMoney(foodBean.getFood().getSoldOutRemain())));
                //处理显示按钮 ：选择、选规格--start
                holder.showSelectButton(isNormsFoodItem, btText);
            }
        } else {
            //处理不处在估清状态的情况

            holder.tv_soldout_state.setVisibility(View.GONE);
            // The counter is shown first so that showSelectButton is the step that decides whether
            // the button replaces it.
            holder.food_count.setVisibility(View.VISIBLE);
            holder.showSelectButton(isNormsFoodItem, btText);
        }
    }


    /**
     * 菜品类型：套餐 只显示套餐属性
     */
    private void showComboItem(ViewHolder holder, FoodBean foodBean, View convertView) {
        if (PatchProxy.isSupport(new Object[]{holder, foodBean, convertView}, this, changeQuickRedirect, false, "017613a645dbb977032a09b55d4e44d0", 4611686018427387904L, new Class[]{ViewHolder.class, FoodBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, foodBean, convertView}, this, changeQuickRedirect, false, "017613a645dbb977032a09b55d4e44d0", new Class[]{ViewHolder.class, FoodBean.class, View.class}, Void.TYPE);
            return;
        }
        //设置属性显示不显示--start
        holder.combo_food_detail.setVisibility(View.VISIBLE);
        // Combo rows never show remaining stock, a minimum order, a special price or a sold-out
        // label, so these are cleared in case a recycled row showed a single dish.
        holder.tv_remain_count.setVisibility(View.GONE);
        holder.tv_starting_sales.setVisibility(View.GONE);
        holder.special_price.setVisibility(View.GONE);
        holder.tv_soldout_state.setVisibility(View.GONE);
        //处理显示按钮 ：选择、选规格--start

        holder.showSelectButton(!foodBean.isComboSelectNeedless(), "选择");

        //处理套餐价格和套餐详情--start
        double comboTotalPrice = foodBean.getComboFoodTotalPrice();
        // The detail text is built from the combo's items and may be cut short there; the price is
        // the combo total formatted with its symbol.
        String detailStr = getComboFoodDetailStr(foodBean.getComboFood());
        holder.combo_food_detail.setText(detailStr);
        holder.tv_food_price.setText(PriceUtils.strWithSymbol(comboTotalPrice));
        holder.food_count.setNumber(foodBean.getCount());
        //处理套餐价格和套餐详情--end

        ComboFood comboFood = foodBean.getComboFood();
        // Same rule as for single dishes: the member price is shown only when it is enabled and
        // differs from the combo price.
        if (hasMemberPrice && (comboFood.getVipPrice() != comboFood.getPrice())) {
            holder.memberPrice.setVisibility(View.VISIBLE);
            holder.memberPrice.setText(PriceUtils.fenToYuanWithSymbol(comboFood.getVipPrice()));
        } else {
            holder.memberPrice.setVisibility(View.GONE);
        }
    }


    /**
     * 获取套餐详情
     */
    private String getComboFoodDetailStr(ComboFood comboFood) {
        if (PatchProxy.isSupport(new Object[]{comboFood}, this, changeQuickRedirect, false, "ef2cbba8945301796ba9347d3de1092f", 4611686018427387904L, new Class[]{ComboFood.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{comboFood}, this, changeQuickRedirect, false, "ef2cbba8945301796ba9347d3de1092f", new Class[]{ComboFood.class}, String.class);
        }

        // Joins the names of the combo's items into one line; a null combo or empty item array
        // gives an empty string.
        StringBuilder sb = new StringBuilder("");
        if (comboFood != null) {
            //组菜品集合
            ComboFoodItem[] items = comboFood.getItems();
            if (items != null && items.length > 0) {
                /**
                 * 根据套餐的类型来定--start
                 */
                for (ComboFoodItem item : items) {
                    // The type is checked for each item: fixed and simple combos add the item name
                    // and the operator_add string, while multi types list every swappable choice
                    // with a slash after each.
                    switch (comboFood.getType()) {
                        case ComboFood.TYPE_CONST:
                            sb.append(item.getFoodInfo().getName() + context.getResources().getString(R.string.operator_add));
                            break;
                        case ComboFood.TYPE_SIMPLE:
                            sb.append(item.getFoodInfo().getName() + context.getResources().getString(R.string.operator_add));
                            break;
                        case ComboFood.TYPE_MULTI:
                            //组内切换菜品集合
                            ComboFoodItem[] switchItems = item.getSwitchs();
                            // Every choice is followed by a slash, and only the last character of
                            // the whole text is removed at the end, so in this case the line ends
                            // with all its choices separated by slashes.
                            for (ComboFoodItem silbing : switchItems) {
                                sb.append(silbing.getFoodInfo().getName() + "/");
                            }
                            break;
                        case ComboFood.TYPE_MULTI_GROUP:
                            //组内切换菜品集合
                            ComboFoodItem[] switchItems2 = item.getSwitchs();
                            for (ComboFoodItem silbing : switchItems2) {
                                sb.append(silbing.getFoodInfo().getName() + "/");
                            }
                            // Removes the slash after the last choice before adding the separator,
                            // so choices X and Y then Z give X/Y, the separator, Z, the separator.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append(context.getResources().getString(R.string.operator_add));
                            break;
                    }
                }
                // Removes the final character of the whole text, the trailing slash or the last
                // character of the separator string.
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length() - 1);
                /**
                 * 根据套餐的类型来定--end
                 */
            }
        }
        String s = sb.toString();
        // Text longer than 40 characters is cut to its first 39 plus an ellipsis, so a
        // 45-character line comes back with 42; exactly 40 characters are kept whole.
        return sb.length() > 40 ? s.substring(0, 39) + "..." : s;

    }

    public void setOnEditNumberListener(OnEditNumberListener editNumberListener) {

        // Takes effect when rows are next drawn, because getView binds it to the counter and
        // button each time.
        mEditNumberListener = editNumberListener;
    }
}
