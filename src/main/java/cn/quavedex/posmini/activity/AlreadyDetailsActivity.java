package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.view.ActivityHeadView;

/**
 * One settled bill of the day, as the settled-bills list passes it in its extras: table, bill
 * number, guests, open and close time, amounts and how it was paid.
 */
@ContentView(R.layout.activity_already_details)
public class AlreadyDetailsActivity extends BaseActivity {

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText("账单详情");
        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        setText(R.id.tv_table_name, extras.getString("TableName"));
        setText(R.id.tv_bill_no, extras.getString("billNo"));
        setText(R.id.tv_person_num, String.valueOf(extras.getInt("personNum")));
        setText(R.id.tv_open_time, DateUtil.millisecondsFormatDateStr(extras.getLong("openTime"), "yyyy-MM-dd HH:mm"));
        setText(R.id.tv_end_time, DateUtil.millisecondsFormatDateStr(extras.getLong("endTime"), "yyyy-MM-dd HH:mm"));
        setText(R.id.tv_total_bill, extras.getString("totalBill"));
        setText(R.id.tv_need_price, extras.getString("needPrice"));
        setText(R.id.tv_pay_methods, extras.getString("payMethods"));
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
