package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.view.NumberEditView;

import com.px.cloud.db.food.FoodAddition;

import java.util.List;

/**
 * Additions of a dish, each with its surcharge and a count editor. An edit is reported with the
 * row's position: add tells plus from minus, byHand a tap on the count itself.
 */
public class AdditionAdapter extends CommonAdapter<FoodAddition> {

    /**
     * Optional. While it is null, count edits are ignored.
     */
    private OnEditNumberListener mListener;

    public AdditionAdapter(Context context, List<FoodAddition> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, FoodAddition item, int position) {
        ((TextView) holder.getView(R.id.food_name)).setText(item.getAdditionName());
        ((TextView) holder.getView(R.id.food_price)).setText("+" + PriceUtils.toYuanWithSymbol(item.getPriceUpValue()));
        NumberEditView count = (NumberEditView) holder.getView(R.id.food_count);
        count.setNumber(item.getNum());
        // The row is the cart's: its lines for the original price, spec, practices and additions
        // stay hidden here.
        setViewsVisibility(View.GONE, holder.getView(R.id.origin_price), holder.getView(R.id.tv_norm_practice), holder.getView(R.id.tv_addition));
        // A new listener is set on every bind, so a recycled row reports its current position, not
        // an old one.
        count.setOnEditListener((add, input) -> {
            if (mListener != null) {
                // The row view goes along so the receiver can update that row in place.
                mListener.onEdit(holder.getConvertView(), position, add, input);
            }
        });
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_food_shoppingcart;
    }

    public void setOnEditNumberListener(OnEditNumberListener listener) {
        mListener = listener;
    }
}
