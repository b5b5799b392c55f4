package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.food.ComboFoodItem;

import java.util.List;

/**
 * Foods a combo entry can be swapped for, the current one first; the grid's checked item marks
 * the choice.
 */
public class ComboReplaceAdapter extends CommonAdapter<ComboFoodItem> {

    public ComboReplaceAdapter(Context context, List<ComboFoodItem> list) {
        super(context, list);
    }

    /**
     * The row view is the TextView; the checked state is held by the grid, not here.
     */
    @Override
    public void convert(ViewHolder holder, ComboFoodItem item, int position) {
        ((TextView) holder.getConvertView()).setText(item.getFoodInfo().getName());
    }

    @Override
    public int getItemLayoutResId() {
        // Must have a TextView as its root, since convert casts the row view.
        return R.layout.item_text;
    }
}
