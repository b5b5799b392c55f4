package cn.quavedex.posmini.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.AssistCategory;

/**
 * The assist categories under one expanded category. Tapping one makes it the current one and
 * reports its code.
 */
public class AssistAdapter extends RecyclerAdapter<AssistCategory> {

    private CategoryAdapter.OnClickCategoryListener mListener;

    @Override
    public int layout() {
        return R.layout.item_text;
    }

    @Override
    public void onBindHolder(@NonNull VH holder, int position) {
        AssistCategory category = mData.get(position);
        TextView tv = (TextView) holder.itemView;
        // A count is shown only once dishes of this assist category are in the cart.
        tv.setText(category.num > 0 ? category.name + " " + Math.round(category.num) : category.name);
        tv.setTextColor(getColor(category.current ? R.color.colorTextMainTitle : R.color.colorTextSubTitle));
        tv.setOnClickListener(v -> {
            // Every other flag is cleared, so at most one category is current after a tap.
            for (AssistCategory item : mData) {
                item.current = item == category;
            }
            // The whole list is redrawn because the previously current row must change color too.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onClick(category.code);
            }
        });
    }

    /**
     * The code of the current assist category, or of the first one when none is current; null when
     * there are none (the order screen's keys "临时菜#null", "TEJIACAI001#null").
     */
    public String getCurrentCategory() {
        if (mData == null || mData.isEmpty()) {
            return null;
        }
        for (AssistCategory category : mData) {
            if (category.current) {
                return category.code;
            }
        }
        // With nothing marked current, the first is reported without setting its flag.
        return mData.get(0).code;
    }

    public void setOnClickCategoryListener(CategoryAdapter.OnClickCategoryListener listener) {
        mListener = listener;
    }
}
