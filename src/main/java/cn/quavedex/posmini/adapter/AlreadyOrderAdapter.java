package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DateUtil;

import com.px.client.BillInfo;

import java.util.List;

/**
 * Settled bills of the business day, on the order row: table, time of settling, guests and the
 * amount paid.
 */
public class AlreadyOrderAdapter extends CommonAdapter<BillInfo> {

    public AlreadyOrderAdapter(Context context, List<BillInfo> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, BillInfo item, int position) {
        ((TextView) holder.getView(R.id.tv_table_name)).setText("餐台 ：" + item.getTableNo());
        ((TextView) holder.getView(R.id.tv_time)).setText("结账时间 : " + DateUtil.millisecondsFormatDateStr(item.getEndTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) holder.getView(R.id.tv_status)).setText(item.getPersonNum() + "人");
        ((TextView) holder.getView(R.id.tv_price)).setText("实收金额 ：¥" + item.getNeedBill());
        // The shared row layout has warning views that settled bills never use. They are hidden on
        // every bind because rows are recycled.
        holder.getView(R.id.warn).setVisibility(View.GONE);
        holder.getView(R.id.warn_label).setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutResId() {
        // The status field of this row shows the guest count here.
        return R.layout.item_micro_restaurant;
    }
}
