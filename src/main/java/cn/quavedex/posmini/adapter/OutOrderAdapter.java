package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.px.order.OutOrderInfo;

import java.util.List;

/**
 * Outside (takeaway) orders, on the order row: customer and phone, order time, type and the
 * amount.
 */
public class OutOrderAdapter extends CommonAdapter<OutOrderInfo> {

    public OutOrderAdapter(Context context, List<OutOrderInfo> list) {
        super(context, list);
    }

    /**
     * The order time is in milliseconds, shown as yyyy-MM-dd HH:mm.
     */
    @Override
    public void convert(ViewHolder holder, OutOrderInfo item, int position) {
        ((TextView) holder.getView(R.id.tv_table_name)).setText(item.getName() + " " + item.getPhone());
        ((TextView) holder.getView(R.id.tv_time)).setText("下单时间 : " + DateUtil.millisecondsFormatDateStr(item.getOrderTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) holder.getView(R.id.tv_status)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_price)).setText("消费金额 ：¥" + StringUtil.onPrice(item.getFoodTotalPrice()));
        // Outside orders use none of the row layout's warning views.
        holder.getView(R.id.warn).setVisibility(View.GONE);
        holder.getView(R.id.warn_label).setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutResId() {
        // A row layout with table-style ids (tv_table_name, warn), so every view it holds is set
        // or hidden here.
        return R.layout.item_micro_restaurant;
    }
}
