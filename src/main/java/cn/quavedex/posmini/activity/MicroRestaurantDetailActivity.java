package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.MicroRestaurantDetailAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.AlreadyListView;

import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A web (scan-to-order) order: its table, guests, amount, time and dishes. A pending order (the
 * list opens it for a result) can be cancelled, which answers RESULT_OK, or taken to the order
 * confirmation screen to be sent to the kitchen.
 */
@ContentView(R.layout.activity_micro_restaurant_detail)
public class MicroRestaurantDetailActivity extends NewBaseActivity {
    @BindView(R.id.headview)
    public ActivityHeadView headview;
    @BindView(R.id.tv_table_no)
    public TextView tvTableNo;
    @BindView(R.id.tv_person_num)
    public TextView tvPersonNum;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.alv_food)
    public AlreadyListView alvFood;
    @BindView(R.id.rl_option)
    public LinearLayout rl_option;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_toOrder)
    public TextView tvToOrder;

    /**
     * The order from the "serverOrder" extra. It is passed unchanged to StayOrderActivity.
     */
    private ServerOrder mOrder;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        headview.setTitleText("订单详情");
        headview.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        mOrder = (ServerOrder) getIntent().getSerializableExtra("serverOrder");
        // Without the extra there is nothing to show, so the screen reports the missing parameter
        // and closes.
        if (mOrder == null) {
            toast(getString(R.string.lack_param));
            finish();
            return;
        }
        // A null dish array becomes an empty list. Arrays.asList is a fixed-size view over the
        // array.
        List<SingleOrder> foods = mOrder.getFoods() == null ? new ArrayList<>() : Arrays.asList(mOrder.getFoods());
        // The shown amount is the sum of each dish's need, not a total from the order. For
        // example, 12.5 + 8 gives 20.5 before onPrice formats it.
        double total = 0;
        for (SingleOrder food : foods) {
            total += food.getNeed();
        }
        // The order must carry table info. A null one would throw here.
        tvTableNo.setText(mOrder.getTableInfo().getDisplayName());
        tvPersonNum.setText(mOrder.getPeople() + "人");
        tvPrice.setText("¥" + StringUtil.onPrice(total));
        tvOrderTime.setText(DateUtil.millisecondsFormatDateStr(mOrder.getStartTime(), "yyyy-MM-dd HH:mm"));
        alvFood.setAdapter(new MicroRestaurantDetailAdapter(this, foods));
        // Only a pending order is opened for a result, and only a pending order can be handled.
        rl_option.setVisibility(getCallingActivity() != null ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_toOrder})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            SimpleDialog.newBuilder(this)
                    .setText(R.id.message, "确定取消该订单？")
                    .setText(R.id.bt_cancel, "取消")
                    .setText(R.id.bt_sure, "确定", (dialog, v) -> cancelOrder())
                    .show();
        } else if (view.getId() == R.id.tv_toOrder) {
            // The same order goes on to the confirmation screen. No result is set before finish,
            // so the list sees RESULT_CANCELED.
            Intent intent = new Intent(this, StayOrderActivity.class);
            intent.putExtra("serverOrder", mOrder);
            startActivity(intent);
            finish();
        }
    }

    private void cancelOrder() {
        // Cancels by bill id. Only success answers RESULT_OK. A failure shows its code and message
        // and keeps the screen open.
        execute(() -> NetService.cancelOrder(mOrder.getBillId()))
                .success(response -> {
                    toast(response.message);
                    setResult(RESULT_OK);
                    finish();
                })
                .fail((code, message) -> toast(code, message));
    }
}
