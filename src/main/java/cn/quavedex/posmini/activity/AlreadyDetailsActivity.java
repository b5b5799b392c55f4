package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.px.ErrManager;
import com.px.client.OrderClient;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

/**
 * One settled bill of the day, as the settled-bills list passes it in its extras: table, bill
 * number, guests, open and close time, amounts and how it was paid; its dishes are read from the
 * POS by the bill number.
 */
@ContentView(R.layout.activity_already_details)
public class AlreadyDetailsActivity extends NewBaseActivity {

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText("账单详情");
        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        Bundle extras = getIntent().getExtras();
        // Without extras there is no bill number to load the dishes by, so the screen closes at
        // once.
        if (extras == null) {
            finish();
            return;
        }
        String billNo = extras.getString("billNo");
        setText(R.id.tv_table_name, extras.getString("TableName"));
        setText(R.id.tv_bill_no, billNo);
        // getInt, and getLong below, give 0 for a missing key, so an absent guest count shows as
        // "0" and an absent time is formatted from 0 ms.
        setText(R.id.tv_person_num, String.valueOf(extras.getInt("personNum")));
        setText(R.id.tv_open_time, DateUtil.millisecondsFormatDateStr(extras.getLong("openTime"), "yyyy-MM-dd HH:mm"));
        setText(R.id.tv_end_time, DateUtil.millisecondsFormatDateStr(extras.getLong("endTime"), "yyyy-MM-dd HH:mm"));
        setText(R.id.tv_total_bill, extras.getString("totalBill"));
        setText(R.id.tv_need_price, extras.getString("needPrice"));
        setText(R.id.tv_pay_methods, extras.getString("payMethods"));
        execute(() -> {
            OrderClient client = ClientDataManager.getPxClient().getOrderClient();
            ServerOrder order = client.getOrderInfo(billNo);
            // No order from the POS: the result carries the client's state code and its error text
            // instead of an order.
            if (order == null) {
                return new ObjectData<ServerOrder>(client.getState(), ErrManager.getErrStrWithCode(client.getState()));
            }
            return new ObjectData<>(order);
        }).success(o -> showDishes((ServerOrder) ((ObjectData) o).object));
    }

    /**
     * One line a dish: name, quantity and the amount it came to.
     */
    private void showDishes(ServerOrder order) {
        LinearLayout dishes = (LinearLayout) findViewById(R.id.ll_dishes);
        // Clears lines from an earlier result so a second load does not show every dish twice.
        dishes.removeAllViews();
        // Either list may be null. Plain dishes are listed first, then combos.
        if (order.getFoods() != null) {
            for (SingleOrder food : order.getFoods()) {
                addDish(dishes, food.getName(), food.getNum(), food.getNeed());
            }
        }
        if (order.getComboFoods() != null) {
            for (ComboOrder food : order.getComboFoods()) {
                addDish(dishes, food.getName(), food.getNum(), food.getNeed());
            }
        }
    }

    private void addDish(LinearLayout dishes, String name, double num, double need) {
        TextView line = new TextView(this);
        // A whole quantity drops its ".0": 2.0 shows as "x2", while 1.5 stays "x1.5". The amount
        // always has two decimals: 12.5 shows as "¥12.50".
        line.setText(name + "  x" + (num == Math.rint(num) ? String.valueOf((long) num) : String.valueOf(num))
                + "  ¥" + String.format("%.2f", need));
        // setPadding takes pixels, not dp.
        line.setPadding(24, 12, 24, 12);
        dishes.addView(line);
    }
}
