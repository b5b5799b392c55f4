package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.StringUtil;

import com.px.order.OutOrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Outside (takeaway) orders: customer, phone, order time, type and the amount.
 */
public class OutOrderAdapter extends CommonAdapter<OutOrderInfo> {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public OutOrderAdapter(Context context, List<OutOrderInfo> list) {
        super(context, list);
    }

    public void setList(List<OutOrderInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, OutOrderInfo item, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() + " " + item.getPhone());
        ((TextView) holder.getView(R.id.tv_order_time)).setText(mFormat.format(new Date(item.getOrderTime())));
        ((TextView) holder.getView(R.id.tv_status)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + StringUtil.onPrice(item.getFoodTotalPrice()));
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_out_order;
    }
}
