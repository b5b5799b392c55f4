/*
 * Binds food categories into rows showing each name and a rounded count badge, and highlights the
 * row whose name equals the category given to setCurrentCategory. Switching category stores the
 * new name and redraws every row, so the old row loses its highlight and the new one gains it.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodCategoryBean;

import java.util.List;

public class FoodTypeAdapter extends CommonAdapter<FoodCategoryBean> {

    private String mCurrentCategory = "";

    public FoodTypeAdapter(Context context, List<FoodCategoryBean> list) {
        super(context, list);
    }

    public void setCurrentCategory(String category) {
        mCurrentCategory = category;
        notifyDataSetChanged();
    }

    public String getCurrentCategory() {
        return mCurrentCategory;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_food_type;
    }

    @Override
    public void convert(ViewHolder holder, FoodCategoryBean bean, int position) {
        TextView typeName = holder.getView(R.id.tv_food_type);
        TextView numberTv = holder.getView(R.id.tv_number);
        View ll_back = holder.getView(R.id.ll_food_type_back);
        // The count is rounded to a whole number. For example, 2.5 shows 3, while 0.4 becomes 0
        // and so hides the badge below.
        int orderNumber = Math.round(bean.getNum());
        typeName.setText(bean.getName());
        numberTv.setText(String.valueOf(orderNumber));
        numberTv.setVisibility((orderNumber == 0) ? View.GONE : View.VISIBLE);
        TextPaint textPaint = typeName.getPaint();
        if (bean.getName().equals(mCurrentCategory)) {
            ll_back.setBackgroundColor(getColor(R.color.white));
            typeName.setTextColor(getColor(R.color.colorTextMainTitle));
            // Fake bold is set on the TextView's own paint, so the else branch must clear it or a
            // reused row would stay bold.
            textPaint.setFakeBoldText(true);
        } else {
            ll_back.setBackgroundColor(getColor(R.color.colorTabBackground));
            typeName.setTextColor(getColor(R.color.colorTextSubTitle));
            textPaint.setFakeBoldText(false);
        }
    }

}
