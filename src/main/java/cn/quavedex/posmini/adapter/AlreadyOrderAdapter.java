package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.client.BillInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Settled bills of the business day: table, guests, time of settling and the amount paid.
 */
public class AlreadyOrderAdapter extends CommonAdapter<BillInfo> {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public AlreadyOrderAdapter(Context context, List<BillInfo> list) {
        super(context, list);
    }

    public void setList(List<BillInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, BillInfo item, int position) {
        ((TextView) holder.getView(R.id.tv_table_no)).setText(item.getTableNo());
        ((TextView) holder.getView(R.id.tv_person_num)).setText(item.getPersonNum() + "人");
        ((TextView) holder.getView(R.id.tv_order_time)).setText(mFormat.format(new Date(item.getEndTime())));
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + item.getNeedBill());
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_already_order;
    }
}
