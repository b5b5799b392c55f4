/*
 * Shows specification names as chips with at most one drawn as selected. setSeclection stores the
 * chosen position and refreshes the list, and convert picks each row's background and text color
 * by comparing its position with that stored value.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import java.util.List;

/**
 * @Description
 * 规格
 */
public class FoodUnitAdapter extends CommonAdapter<String> {

    private TextView tv_name;
    /**
     * Position of the selected row. No position equals -1, so no row is drawn as selected until
     * setSeclection is called.
     */
    private int clickTemp = -1;

    public FoodUnitAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setSeclection(int position) {
        clickTemp = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String bean, int position) {
        tv_name = holder.getView(R.id.zone_name);
        //如果当前的位置等于选中同一tiaomu 是背景变色
        if (clickTemp == position) {
            tv_name.setBackgroundResource(R.drawable.pay_enter_bg);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.bottom_menu_select_text));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.server_hint));
            tv_name.setBackgroundResource(R.drawable.pay_no_select_bg);
        }
        tv_name.setText(bean);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_add_zone;
    }


}
