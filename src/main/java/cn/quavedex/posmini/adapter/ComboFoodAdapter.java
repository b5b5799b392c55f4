package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.Utils;

import com.px.order.SingleOrder;

import java.util.List;

/**
 * The dishes inside a combo, each shown as its name and count, e.g. "Cola x2".
 */
public class ComboFoodAdapter extends CommonAdapter<SingleOrder> {

    public ComboFoodAdapter(Context context, List<SingleOrder> list) {
        super(context, list);
    }

    /**
     * The row layout is a single TextView, so the row view itself is cast; e.g. "Cola x2".
     */
    @Override
    public void convert(ViewHolder holder, SingleOrder item, int position) {
        ((TextView) holder.getConvertView()).setText(item.getFoodInfo().getName() + " x" + Utils.simpleStr(item.getNum()));
    }

    @Override
    public int getItemLayoutResId() {
        // Must have a TextView as its root, since convert casts the row view.
        return R.layout.item_text;
    }
}
