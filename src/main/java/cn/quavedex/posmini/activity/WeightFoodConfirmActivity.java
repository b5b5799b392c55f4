/*
 * Lets the user choose cooking practices and a quantity for one weighed dish, then adds it to the
 * cart of the table passed in the launching Intent. dealLogic loads the FoodBean, fills the
 * practice grid and wires its taps. Each tap toggles a practice in both mPracticesMap and
 * mPracticeList, and then refreshFoodPrice redraws the unit price. Quantity changes from the
 * plus/minus buttons or the number popup are written to both the number TextView and the bean's
 * count. Adding to the cart needs a positive quantity and at least one practice. Each method first
 * checks PatchProxy and returns early when a Robust patch handles the call.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.PracticesAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.popup.EditFoodNumberPop;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.FoodPractice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
@ContentView(R.layout.activity_weightfood_cofirm)
public class WeightFoodConfirmActivity extends BaseActivity {

    /**
     * Robust hot-patch redirect shared by every method here; when PatchProxy.isSupport reports a
     * patch for a method, accessDispatch runs the patched body and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 头部视图
     */
    @BindView(R.id.activityHeadView)
    public ActivityHeadView activityHeadView;
    /**
     * 总价栏
     */
    @BindView(R.id.tv_combofood_text)
    public TextView tvCombofoodText;
    /**
     * 右上角添加到购物车的按钮
     */
    @BindView(R.id.bt_add_shoppingcart)
    public Button btAddShoppingcart;
    /**
     * 减少套餐数量
     */
    @BindView(R.id.bt_sub)
    public ImageView btSub;
    /**
     * 菜品的份数
     */
    @BindView(R.id.tv_combofood_number)
    public TextView tvCombofoodNumber;
    /**
     * 套餐数量控制中的加号按钮
     */
    @BindView(R.id.bt_add)
    public ImageView btAdd;
    /**
     * 控制数量的控件
     */
    @BindView(R.id.ll_foodnumber)
    public LinearLayout llFoodnumber;
    /**
     * 当前的美食实体
     */
    private FoodBean foodBean;
    /**
     * 当前美食可选的做法
     */
    private List<FoodPractice> practiceslist = new ArrayList();

    /**
     * Adapter over practiceslist; notified after each tap so the grid redraws its selection state.
     */
    private PracticesAdapter practicesAdapter;
    /**
     * 做法选择界面
     */
    @BindView(R.id.gv_practices)
    public GridView gv_practices;

    /**
     * Selected practices keyed by grid position; a position's presence decides whether the next
     * tap on it deselects or selects.
     */
    public Map<Integer, FoodPractice> mPracticesMap = new HashMap<>();

    /**
     * 桌号
     */
    private String mTableNo;

    /**
     * 菜品的原价
     */
    private int mFoodOriginPrice;

    /**
     * Selected practices in tap order; this list, not the map, feeds the price calculation and is
     * stored on the bean.
     */
    private List<FoodPractice> mPracticeList = new ArrayList<>();

    @BindView(R.id.ll_content)
    public RelativeLayout ll_content;

    /**
     * Working copy of the bean's count during one plus/minus step, written back to the bean at the
     * end of comboFoodNumber.
     */
    private float tempNumber = 0;

    /**
     * Last quantity read from the number TextView or entered in the popup.
     */
    private float comboFoodNumber;

    /**
     * Created on first use and reused, so its input listener is registered only once.
     */
    private EditFoodNumberPop editFoodNumberPop;

    public WeightFoodConfirmActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4d564e76cc4dba62ebbbe8db4fb9d2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4d564e76cc4dba62ebbbe8db4fb9d2d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Runs once the layout is bound, since it writes to the bound views.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7b0f825aedfe5864d191211d48ad4c4f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7b0f825aedfe5864d191211d48ad4c4f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The Intent must carry a FoodBean under "foodBean"; its count is reset to 1 whatever
        // value arrived.
        mTableNo = getIntent().getStringExtra("table");
        foodBean = (FoodBean) getIntent().getSerializableExtra("foodBean");
        // Captured before any setPrice call, so all later price sums start from the dish's own
        // price.
        mFoodOriginPrice = foodBean.getFood().getPrice();
        foodBean.setCount(1);
        activityHeadView.setTitleText(foodBean.getName());
        activityHeadView.setOnActivityHeadViewListener(new SimpleHeadListener(this));

        for (FoodPractice practice : foodBean.getPractices()) {
            practiceslist.add(practice);
        }

        // Starts disabled because the count starts at 1 and minus never goes below that.
        btSub.setEnabled(false);
        gv_practices.setVisibility(View.VISIBLE);
        practicesAdapter = PracticesAdapter.newInstance(getApplicationContext(), practiceslist);
        gv_practices.setAdapter(practicesAdapter);
        gv_practices.setOnItemClickListener((parent, itemView, position, id) -> {
            if (PatchProxy.isSupport(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "147f3d74a5e540caa0c83aae4781cd0f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "147f3d74a5e540caa0c83aae4781cd0f", new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
                return;
            }
            FoodPractice practice = practiceslist.get(position);
            // A second tap on a selected position removes the practice from both collections; a
            // first tap adds it to both, keeping them in step.
            if (mPracticesMap.containsKey(position)) {
                mPracticesMap.remove(position);
                if (mPracticeList != null && mPracticeList.size() > 0) {
                    if (mPracticeList.contains(practice)) {
                        mPracticeList.remove(practice);
                    }
                }
                LogUtil.logI(TAG, "取消选择的做法为" + practice.getName());

            } else {
                mPracticeList.add(practice);
                mPracticesMap.put(position, practice);
                LogUtil.logI(TAG, "当前选择的做法为" + practice.getName());
            }
            // Refreshes the price before notifying the adapter, so the total and the grid update
            // in the same tap.
            refreshFoodPrice();
            practicesAdapter.notifyDataSetChanged();
        });
        // First draw, with no practices selected yet.
        refreshFoodPrice();
    }

     /**
     * 刷新美食的价格
     */
    private void refreshFoodPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0994af2dc4b26163214bd8c00294ba82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0994af2dc4b26163214bd8c00294ba82", new Class[0], Void.TYPE);
            return;
        }
        // Price equals the original price plus whatever FoodLogicNew returns for the selected
        // practices and that base price; it is shown as "price/unit".
        int foodPrice = mFoodOriginPrice + FoodLogicNew.getTotalPracticesPrice(mPracticeList.toArray(new FoodPractice[mPracticeList.size()])
                , mFoodOriginPrice);
        tvCombofoodText.setText(String.format("%s/%s", PriceUtils.toYuanWithSymbol(foodPrice), foodBean.getUnit()));
    }

    /**
     * All four views route here through the generated view binding.
     */
    @OnClick({R.id.bt_add, R.id.bt_add_shoppingcart, R.id.bt_sub, R.id.tv_combofood_number})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b828d5785c2e5eb99bdd41ce29c82f29", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b828d5785c2e5eb99bdd41ce29c82f29", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.bt_add_shoppingcart:
                onClickShoppingCart();
                break;
            case R.id.bt_add:
                comboFoodNumber(true);
                break;
            case R.id.bt_sub:
                comboFoodNumber(false);
                break;
            case R.id.tv_combofood_number:
                showNumberEditDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 点击右上角的添加商品按钮
     */
    private void onClickShoppingCart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008e315b1f68a5684b01d14b6f863eb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008e315b1f68a5684b01d14b6f863eb5", new Class[0], Void.TYPE);
            return;
        }
        // Validates the quantity shown in the TextView, not the bean's count.
        if (Float.valueOf(tvCombofoodNumber.getText().toString()) <= 0) {
            toast("请输入正确的菜品数量");
            return;
        }
        // Adding is refused until at least one practice is selected.
        if (!Utils.isEmpty(mPracticeList)) {
            // 有做法
            foodBean.setPractice(mPracticeList);
            // Same sum as refreshFoodPrice, so the stored price matches the price last shown.
            foodBean.setPrice(mFoodOriginPrice + FoodLogicNew
                    .getTotalPracticesPrice(mPracticeList.toArray(new FoodPractice[mPracticeList.size()]), mFoodOriginPrice));
            // The bean is appended to the list ShoppingCart returns for this table number, and the
            // screen then closes.
            List<FoodBean> shoppingList = ShoppingCart.getDishes(mTableNo);
            shoppingList.add(foodBean);
            finish();
        } else {
            toast("未选择菜品做法");
        }
    }

    private void showNumberEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6af9c78f507b9248f88053ec631c21d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6af9c78f507b9248f88053ec631c21d", new Class[0], Void.TYPE);
            return;
        }
        // The popup is built lazily; later taps only call show with the current bean.
        if (editFoodNumberPop == null) {
            editFoodNumberPop = new EditFoodNumberPop(this);
            editFoodNumberPop.setNumberInputFinishListener(number -> {
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, "b7bc977578dcfb25d25c0e948dbc5490", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{number}, this, changeQuickRedirect, false, "b7bc977578dcfb25d25c0e948dbc5490", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Works on the bean the popup was shown with, which is this screen's foodBean.
                FoodBean foodBean = editFoodNumberPop.getFoodBean();
                comboFoodNumber = StringUtil.StrToFloat(number);
                // Rejects tiny amounts, for example "0.004", while "0.01" passes.
                if (comboFoodNumber < 0.005) {
                    toast("输入数量太小了");
                    return;
                }
                foodBean.setCount(comboFoodNumber);
                tvCombofoodNumber.setText(String.valueOf(comboFoodNumber));
                // Same minus-button rule as comboFoodNumber: enabled only above 1.
                if (comboFoodNumber <= 1) {
                    btSub.setEnabled(false);
                } else {
                    btSub.setEnabled(true);
                }
            });
        }
        editFoodNumberPop.show(foodBean);
    }

    /**
     * Steps the quantity by one. Plus is ignored once the bean count reaches 9999.999, and minus
     * is ignored when the shown value is 1 or less. For example, "2.50" minus gives "1.50" and
     * keeps minus enabled; a further minus gives "0.50" and disables it.
     */
    private void comboFoodNumber(boolean isAdd) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c619f1e189e3c41812fe4a8f5c7a61a5", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c619f1e189e3c41812fe4a8f5c7a61a5", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        tempNumber = foodBean.getCount();
        comboFoodNumber = Float.valueOf(tvCombofoodNumber.getText().toString());
        if (isAdd) {
            if (tempNumber >= 9999.999f) {
                return;
            }
            comboFoodNumber += 1;
            // 同时更改该美食在食物list中的数量
            tempNumber += 1;
            btSub.setEnabled(true);
        } else {
            if (comboFoodNumber <= 1) {
                return;
            }
            comboFoodNumber -= 1;
            // 同时更改该美食在食物list中的数量
            tempNumber -= 1;
        }
        // Shows two decimals, so 3 is displayed as "3.00".
        DecimalFormat f = new DecimalFormat("0.00");
        String number = f.format(comboFoodNumber);

        if (comboFoodNumber <= 1) {
            btSub.setEnabled(false);
        } else {
            btSub.setEnabled(true);
        }

        tvCombofoodNumber.setText(number);
        foodBean.setCount(tempNumber);
    }
}
