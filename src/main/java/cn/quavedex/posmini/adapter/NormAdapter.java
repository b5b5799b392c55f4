/*
 * Lists a dish's specifications as selectable items and tracks one selected index. The constructor
 * preselects the first default specification, setSelection changes the index, getSelection returns
 * the matching item, and convert highlights the row whose position equals the index.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.food.FoodSpecification;

import java.util.List;

public class NormAdapter extends CommonAdapter<FoodSpecification> {
    /**
     * Position of the selected specification in the list, or -1 when none is selected.
     */
    private int clickTemp;

    public NormAdapter(Context mContext, List<FoodSpecification> list) {
        super(mContext, list);
        clickTemp = -1;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first default wins; with no default, or a null list, the index stays
                // -1.
                if (list.get(i).isDefault()) {
                    clickTemp = i;
                    break;
                }
            }
        }
    }

    /**
     * Only stores the index; rows change appearance the next time convert runs for them.
     */
    public void setSelection(int position) {
        clickTemp = position;
    }

    public FoodSpecification getSelection() {
        if (clickTemp == -1) {
            return null;
        }
        return mList.get(clickTemp);
    }

    @Override
    public void convert(ViewHolder holder, FoodSpecification item, int position) {
        TextView tv_norm = holder.getView(R.id.tv_norm);
        // The selected row gets the highlight drawable and color; every other row is reset to grey
        // so reused views lose an old highlight.
        if (clickTemp == position) {
            tv_norm.setBackgroundResource(R.drawable.pay_enter_bg);
            tv_norm.setTextColor(mContext.getResources().getColor(R.color.gradient_start_color));
        } else {
            tv_norm.setTextColor(Color.parseColor("#858585"));
            tv_norm.setBackgroundResource(R.drawable.pay_no_select_bg);
        }
        tv_norm.setText(item.getName());
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_norm;
    }
}
