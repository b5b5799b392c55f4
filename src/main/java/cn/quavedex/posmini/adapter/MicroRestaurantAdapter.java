/*
 * Fills each row of the mobile-order list from a WebOrderWrapper: table name, order time, amount,
 * a status label and a warning. CommonAdapter calls convert for each row and inflates the layout
 * named by getItemLayoutResId.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.WebOrderWrapper;
import cn.quavedex.posmini.util.DateUtil;

import java.util.List;

public class MicroRestaurantAdapter extends CommonAdapter<WebOrderWrapper> {

    /**
     * 手机点餐订单列表
     *
     * @param mContext 上下文
     * @param data     微餐厅Model表
     */
    public MicroRestaurantAdapter(Context mContext, List<WebOrderWrapper> data) {
        super(mContext, data);
    }

    @Override
    public void convert(ViewHolder holder, WebOrderWrapper item, int position) {
        TextView tv_table_name = holder.getView(R.id.tv_table_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_status = holder.getView(R.id.tv_status);
        String tableName = "餐台 ：" + item.getTableName();
        tv_table_name.setText(tableName);
        // The order time is in milliseconds and is formatted to minute precision as year-month-day
        // hour:minute.
        String time = DateUtil.millisecondsFormatDateStr(item.getOrderTime(), "yyyy-MM-dd HH:mm");
        String orderTime = "下单时间 : " + time;
        tv_time.setText(orderTime);
        String money = "消费金额 ：¥" + item.getMoney();
        tv_price.setText(money);
        // States 1, 2 and 4 each map to a label; any other state leaves tv_status with whatever
        // text the reused view already held.
        switch (item.getState()) {
            case 1:
                tv_status.setText("未处理");
                break;
            case 2:
                tv_status.setText("已下单");
                break;
            case 4:
                tv_status.setText("已取消");
                break;
        }

        String warnStr = item.getWarnStr();
        TextView warn = (TextView) holder.getView(R.id.warn);
        View warn_label = holder.getView(R.id.warn_label);
        // The text is set even when it will be hidden, so a reused row never shows an older
        // order's warning.
        warn.setText(warnStr);

        // The warning and its label appear only for state 1 with a non-null warning; for example,
        // state 2 with a warning hides both, and state 1 with a null warning hides both too.
        int visibility = (item.getState() == 1 && warnStr != null) ? View.VISIBLE : View.GONE;
        warn.setVisibility(visibility);
        warn_label.setVisibility(visibility);

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_micro_restaurant;
    }

}
