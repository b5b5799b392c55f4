/*
 * Lets the user fill in one combo dish and add it to a table's shopping cart. The table number and
 * food come from the launching intent, and the combo is expanded into one flat list of group
 * header entries and dish entries. The adapter reports taps to onComboItemSelect, which updates
 * selection counts on the dish and its group header and then recomputes the price into foodBean.
 * Adding to the cart checks the count, that each group is full and that practices are chosen, then
 * stores the combo details and closes.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.combo.ComboGroupAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.callback.OnActivityHeadViewListener;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.popup.EditFoodNumberPop;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NumberEditView;

import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;

import java.util.List;

@ContentView(R.layout.activity_combofood_cofirm)
public class ComboFoodCofirmActivity extends BaseActivity {
    @BindView(R.id.activityHeadView)
    public ActivityHeadView activityHeadView;
    @BindView(R.id.tv_combofood_text)
    public TextView tvCombofoodText;
    @BindView(R.id.food_count)
    public NumberEditView mNumberEditView;
    @BindView(R.id.bt_add_shoppingcart)
    public Button btAddShoppingcart;
    @BindView(R.id.list_item)
    public ListView mListView;
    private String tableNo;
    private FoodBean foodBean;
    /**
     * Group headers (itemid -1) and dish entries are mixed in this list; the adapter shows the
     * same list and the selection code changes it in place.
     */
    private List<ComboFoodItem> comboFoodItemList;
    private ComboGroupAdapter mAdapter;
    private EditFoodNumberPop editFoodNumberPop;
    /**
     * Rounded price read before any refresh, because refreshTotalPrice overwrites foodBean's price
     * and would otherwise add the extras again on each refresh.
     */
    private int mOriginPrice;


    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        //1.获取界面所需原料
        tableNo = getIntent().getStringExtra("table");
        foodBean = (FoodBean) getIntent().getSerializableExtra("foodBean");
        // The count always starts at 1, whatever count the passed bean held.
        foodBean.setCount(1);
        mOriginPrice = Math.round(foodBean.getPrice());
        comboFoodItemList = FoodLogicNew.getComboFoodItem(foodBean);
        //2.初始化界面显示
        activityHeadView.setTitleText(foodBean.getName());
        //设置套餐数量控件
        mNumberEditView.setNumber(Math.round(foodBean.getCount()));
        // The listener's arguments are passed in swapped order, so its second flag decides whether
        // the number dialog opens.
        mNumberEditView.setOnEditListener((reduce, speed) -> onNumberEditEvent(speed, reduce));
        //设置添加菜品按钮
        btAddShoppingcart.setOnClickListener(v -> onClickAddShoppingCart());
        //3.处理列表数据显示
        mAdapter = new ComboGroupAdapter(this, foodBean.getComboFood());
        mAdapter.setOnComboItemSelectListener((packId, isAdd) -> onComboItemSelect(packId, isAdd));
        mAdapter.setList(comboFoodItemList);
        mListView.setAdapter(mAdapter);
        refreshTotalPrice();
        /**标题栏点击事件*/
        OnClickListener();
    }

    /**
     * @param foodPosition 菜品选择的位置
     * @param isSelected   选中标志(true为选中,false为取消)
     */
    private void onComboItemSelect(int foodPosition, boolean isSelected) {
        // A position of -1 only asks for a price refresh, with no change to the selection.
        if (foodPosition == -1) { //手动刷新列表
            refreshTotalPrice();
            return;
        }
        //获取当前item
        ComboFoodItem comboFoodItem = comboFoodItemList.get(foodPosition);
        //获取对应firmSetGroup
        ComboFoodItem packItem = findComboFoodItemGroup(comboFoodItem.getGroupId());
        //异常处理
        if (packItem == null) {
            LogUtil.logE("异常数据");
            return;
        }
        int foodSelectNum = comboFoodItem.getSelectNum();

        // The group's num is kept scaled by 100, so a num of 200 allows 2 picks.
        int packNumber = packItem.getNum() / 100;
        int packSelectNum = packItem.getSelectNum();

        if (!isSelected) {//如果是取消菜品,修改数据
            comboFoodItem.setSelectNum(foodSelectNum - 1);
            packItem.setSelectNum(packSelectNum - 1);
        } else {
            if (packSelectNum >= packNumber) {//如果允许所选的菜品数量已经满足
                // When a full group has a single slot and is not multi-choice, the new pick
                // replaces the old one: with dish A chosen, tapping B clears the group's counts
                // (header included), then sets B and the header to 1.
                if (packItem.isMulti() || packNumber > 1) {//多选组或可选数量大于1时不再添加,否则替换该组已选菜品
                    return;
                }
                resetComboFoodItem(packItem.getGroupId());
                // The reset also cleared the header, so the local copy must match before it is
                // incremented below.
                packSelectNum = 0;//手动置0
            }
            comboFoodItem.setSelectNum(foodSelectNum + 1);
            packItem.setSelectNum(packSelectNum + 1);
        }
        mAdapter.notifyDataSetChanged();
        refreshTotalPrice();//刷新价格
    }

    private void onNumberEditEvent(boolean reduce, boolean speed) {
        if (reduce) {
            showNumberEditDialog();
        } else {
            int foodCount = Math.round(foodBean.getCount());
            // Decrementing stops at 1. For example, a count of 3 with speed false becomes 2, and 1
            // stays 1.
            if (!speed && foodCount == 1) return;
            foodCount = foodCount + (speed ? 1 : -1);
            foodBean.setCount(foodCount);
            mNumberEditView.setNumber((float) foodCount);
        }
    }

    private void refreshTotalPrice() { //套餐总价格
        ComboFood comboFood = foodBean.getComboFood();
        int totalPrice;
        // For combo types above 2 with price type 2, the price is the summed item prices minus the
        // combo's own price. Every other case adds the extras to the original price.
        if (comboFood.getType() > 2 && comboFood.getPriceType() == 2) {
            totalPrice = FoodLogicNew.getTotalPrice(comboFoodItemList) - comboFood.getPrice();
        } else {
            int addPrice = FoodLogicNew.getTotalAddPrice(comboFoodItemList, comboFood.getType());
            totalPrice = Math.round(mOriginPrice) + addPrice;
        }
        // A negative result is clamped to 0 before it is stored and shown.
        if (totalPrice < 0) totalPrice = 0;
        foodBean.setPrice(totalPrice);
        tvCombofoodText.setText(String.format("%s/%s", PriceUtils.toYuanWithSymbol(totalPrice), foodBean.getUnit()));
    }

    /**
     * 获取组的统计对象
     */
    private ComboFoodItem findComboFoodItemGroup(int groupId) {
        for (ComboFoodItem comboFoodItem : comboFoodItemList) {
            // Only a header entry (itemid -1) with the matching group id counts. Null comes back
            // when no header exists.
            if (comboFoodItem.getItemid() == -1 && comboFoodItem.getGroupId() == groupId) {
                return comboFoodItem;
            }
        }
        return null;
    }

    /**
     * 将同一分组中的菜品都置为未选择
     */
    private void resetComboFoodItem(int groupId) {
        for (ComboFoodItem comboFoodItem : comboFoodItemList) {
            // This also zeroes the group's header, because it shares the group id.
            if (comboFoodItem.getGroupId() == groupId) {
                comboFoodItem.setSelectNum(0);
            }
        }
    }

    private void showNumberEditDialog() {
        // The popup is created once and reused. Its listener ignores numbers below 1.
        if (null == editFoodNumberPop) {
            editFoodNumberPop = new EditFoodNumberPop(this);
            editFoodNumberPop.setNumberInputFinishListener(s -> {
                int number = StringUtil.StrToInt(s);
                if (number < 1) return;
                foodBean.setCount(number);
                mNumberEditView.setNumber((float) number);
            });
        }
        editFoodNumberPop.show(foodBean);
    }

    /**
     * 标题
     */
    private void OnClickListener() {
        // Only exit acts: it closes the screen. The other two callbacks do nothing.
        activityHeadView.setOnActivityHeadViewListener(new OnActivityHeadViewListener() {
            @Override
            public void exit() {
                finish();
            }

            @Override
            public void model() {

            }

            @Override
            public void manage() {

            }
        });
    }

    private void onClickAddShoppingCart() {
        // A count of zero or less closes the screen without adding anything.
        if (Math.round(foodBean.getCount()) <= 0) {
            finish();
            toast("请输入正确的菜品数量");
            return;
        }
        //检查是否已选满套餐
        if (!isNumberEnough()) {
            toast("数量不足！");
            return;
        }
        //是否选择菜品做法
        if (!isPracticesSelected()) {
            toast("请选择菜品做法！");
            return;
        }
        //转格式 保存数据
        foodBean.setComboDetails(FoodLogicNew.getComboDetails(comboFoodItemList, foodBean.getComboFood().getType()));
        // The bean goes into the cart kept for this table number, with its price and details as
        // computed on this screen.
        ShoppingCart.getDishes(tableNo).add(foodBean);
        finish();
    }

    private boolean isNumberEnough() {
        int type = foodBean.getComboFood().getType();
        // Combo types below 3 need no group fill check.
        if (type < 3) return true;
        int groupId = -1;
        int selectNum = 0, packNum = 0;
        for (int i = 0; i < comboFoodItemList.size(); i++) {
            ComboFoodItem currentItem = comboFoodItemList.get(i);
            // Each group's entries must be contiguous and open with the header. The first entry of
            // a new group gives the required count, and the following entries add their
            // selections. The group just finished is checked when the id changes; the initial
            // zeros let the first check pass. Example: header num 200 with one pick fails.
            if (currentItem.getGroupId() != groupId) {
                if (selectNum < packNum) return false; //是否已经选满
                groupId = currentItem.getGroupId();
                packNum = currentItem.getNum() / 100;//得到打包数量
                selectNum = 0;
            } else {
                selectNum += currentItem.getSelectNum();//将单个添加的数量放入组中计算
            }
        }
        //验证最后一个分组
        return selectNum >= packNum;
    }

    private boolean isPracticesSelected() {
        int type = foodBean.getComboFood().getType();
        // For types 1 and 2 every entry is checked. For other types, headers and unselected dishes
        // are skipped.
        boolean flat = type == 1 || type == 2;
        for (ComboFoodItem item : comboFoodItemList) {
            //判断是否需要选做法
            if (!flat && (item.getItemid() == -1 || item.getSelectNum() == 0)) {
                continue;
            }
            //该菜品是否绑定多做法
            if (Utils.isEmpty(DishRepository.getPractices(item.getFoodInfo().getId()))) {
                continue;
            }
            //是否选择做法
            if (Utils.isEmpty(item.getFoodPractices())) {
                return false;
            }
        }
        return true;
    }

}
