package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.RemarkAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.ShowAllGridView;

import com.px.food.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a temporary dish (one not on the menu) to a table's cart: name, price, count, unit and
 * category (picked on FoodUnitOrFoodStyleActivity) and remarks from the POS's remark list.
 * Started with the table's cart key as the "table" extra.
 */
@ContentView(R.layout.activity_temporary_food)
public class TemporaryFoodActivity extends NewBaseActivity {
    /**
     * Tell which picker answered in onActivityResult. Both pickers are the same activity with a
     * different title.
     */
    private static final int REQUEST_UNIT = 1;
    private static final int REQUEST_STYLE = 2;

    @BindView(R.id.headview)
    public ActivityHeadView headview;
    @BindView(R.id.tv_food_unit)
    public TextView mTvFoodUnit;
    @BindView(R.id.tv_food_type)
    public TextView mTvFoodtype;
    @BindView(R.id.ed_food_name)
    public EditText mEdFoodName;
    @BindView(R.id.ed_food_price)
    public EditText mEdFoodPrice;
    @BindView(R.id.ed_count)
    public EditText mEdFoodNum;
    @BindView(R.id.gridview)
    public ShowAllGridView gridview;

    private String mTable;
    private RemarkAdapter mRemarkAdapter;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        mTable = getIntent().getStringExtra("table");
        headview.setTitleText("临时菜");
        headview.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        // Starts at 1, the smallest count addToCart accepts.
        mEdFoodNum.setText("1");
        // An empty adapter is set first, so addToCart has one to read even if the remark load
        // fails or has not returned yet.
        mRemarkAdapter = new RemarkAdapter(this, new ArrayList<>());
        gridview.setAdapter(mRemarkAdapter);
        executeBackground(NetService::getRemarks).success(data -> {
            mRemarkAdapter = new RemarkAdapter(this, data.remarks);
            gridview.setAdapter(mRemarkAdapter);
        });
    }

    @OnClick({R.id.ll_food_unit, R.id.ll_food_style, R.id.ll_button_addcar, R.id.button_add, R.id.button_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_food_unit:
                pick("菜品单位", REQUEST_UNIT);
                break;
            case R.id.ll_food_style:
                pick("菜品分类", REQUEST_STYLE);
                break;
            case R.id.button_add:
                mEdFoodNum.setText(String.valueOf(getCount() + 1));
                break;
            case R.id.button_sub:
                // Minus stops at 1: from 1 it stays 1.
                mEdFoodNum.setText(String.valueOf(Math.max(1, getCount() - 1)));
                break;
            case R.id.ll_button_addcar:
                addToCart();
                break;
        }
    }

    private void pick(String title, int requestCode) {
        Intent intent = new Intent(this, FoodUnitOrFoodStyleActivity.class);
        intent.putExtra("title", title);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the label as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String selected = data.getStringExtra("selectData");
        if (requestCode == REQUEST_UNIT) {
            mTvFoodUnit.setText(selected);
        } else if (requestCode == REQUEST_STYLE) {
            mTvFoodtype.setText(selected);
        }
    }

    private int getCount() {
        return StringUtil.StrToInt(mEdFoodNum.getText().toString());
    }

    private void addToCart() {
        String name = mEdFoodName.getText().toString().trim();
        double price = StringUtil.StrToDouble(mEdFoodPrice.getText().toString().trim());
        int count = getCount();
        // Checked in the order name, price, count. Only the first failure is shown.
        if (TextUtils.isEmpty(name)) {
            toast("请输入菜品名称");
            return;
        }
        // Zero or a negative price is refused.
        if (price <= 0) {
            toast("请输入正确的价格");
            return;
        }
        if (count <= 0) {
            toast("请输入正确的菜品数量");
            return;
        }
        Food food = new Food();
        // A fresh id for each add, built from "temp" and the clock, so it cannot match a menu dish
        // id.
        food.setId("temp" + System.currentTimeMillis());
        food.setName(name);
        // Stored in fen: 12.5 yuan becomes 1250.
        food.setPrice(PriceUtils.toFen(price));
        // Unit and category take whatever text the labels show, whether or not something was
        // picked.
        food.setUnit(mTvFoodUnit.getText().toString());
        food.setFoodType(mTvFoodtype.getText().toString());
        FoodBean bean = new FoodBean(food);
        bean.setFoodId(food.getId());
        bean.setTemppare(true);
        bean.setCount(count);
        // The remarks are the values of the adapter's selection map.
        bean.setRemark(new ArrayList<>(mRemarkAdapter.getmPracticesMap().values()));
        // A copy of the table's dishes is extended. The whole list is then written back under the
        // same key.
        List<FoodBean> dishes = new ArrayList<>(ShoppingCart.getDishes(mTable));
        dishes.add(bean);
        ShoppingCart.update(mTable, dishes);
        toast("已加入购物车");
        finish();
    }
}
