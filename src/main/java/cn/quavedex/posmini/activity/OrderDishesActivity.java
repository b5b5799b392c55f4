/*
 * Runs the ordering screen for one table: a category list on the left and a dish list on the
 * right, both filled from DishRepository once loadFullFoodInfos has fetched the dish data. Taps
 * and plus/minus buttons change counts on the FoodBean objects the repository holds, and each
 * change ends in refreshShoppingCarUI, which recounts the category badges, the item total and the
 * price total. Before the cart popup, checkout or combo selection opens, update writes the
 * selected dishes and the table's temporary dishes to ShoppingCart; onStop does the same unless
 * markCannotUpdate was called. Search mode swaps the right list between the full list and search
 * results, and scrolling onto a header row moves the left selection.
 */
package cn.quavedex.posmini.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CategoryAdapter;
import cn.quavedex.posmini.adapter.FoodAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.bean.AssistCategory;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.dialog.NormMethodDialog;
import cn.quavedex.posmini.dialog.SeasonDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.logic.DishesPrice;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.FoodData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.popup.EditFoodNumberPop;
import cn.quavedex.posmini.popup.GuidePop;
import cn.quavedex.posmini.popup.OperationPop;
import cn.quavedex.posmini.popup.ShoppingCartPop;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.PayMethodManager;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.AnimatorButton;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.Food;
import com.px.food.FoodSellTime;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The class is its own TextWatcher so that dealLogic can register it on the search box; every text
 * change then reaches onTextChanged, which ignores changes made outside search mode.
 */
@ContentView(R.layout.activity_order_dishes)
public class OrderDishesActivity extends NewBaseActivity implements TextWatcher {

    private static final String DEFAULT_CATEGORY = "套餐";

    /**
     * Dish list with STATUS_TITLE header rows between the category sections; click and number
     * callbacks pass positions in whatever list the adapter holds at that moment.
     */
    @BindView(R.id.right_food)
    public ListView rightFood;
    /**
     * Left category list; search mode hides it and exitSearchModel shows it again.
     */
    @BindView(R.id.left_food_type)
    public RecyclerView leftFoodType;

    /**
     * Checkout button; refreshShoppingCartView gives it the selected background only while the
     * item count is above zero.
     */
    @BindView(R.id.is_ok)
    public TextView isOk;
    //开始点菜
    @BindView(R.id.shopping_cart)
    public TextView shoppingCart;
    //总价
    @BindView(R.id.activity_order_dishes)
    public RelativeLayout activityOrderDishes;
    /**
     * Title bar; its title shows the table name and its right handle opens the operation popup.
     */
    @BindView(R.id.headview)
    public ActivityHeadView headview;
    //标题栏
    @BindView(R.id.show_shoppingcart)
    public LinearLayout showShoppingcart;
    //显示底部栏
    @BindView(R.id.et_search_food)
    public EditText etSearchFood;
    //搜索
    @BindView(R.id.tv_coupon)
    public TextView tv_coupon;
    /**
     * Shows the total item count; refreshShoppingCartView shrinks its text as the count grows and
     * blanks it at zero.
     */
    @BindView(R.id.tv_shoppingcart_food_size)
    public TextView tvShoppingcartFoodSize;
    //点菜的总件数
    @BindView(R.id.shopping_cart_layout)
    public FrameLayout shoppingCartLayout;
    /**
     * Clear button inside the search box; onTextChanged shows or hides it from the edit positions
     * it receives.
     */
    @BindView(R.id.clear)
    public View mClearView;
    @BindView(R.id.tv_search_cancel)
    public View tvSearchCancel;
    /**
     * 动画数据
     */
    private AnimatorData mAnimatorData;

    /**
     * Built on first use in showShoppingCart and reused afterwards, so its dismiss and OK
     * listeners are set only once.
     */
    private ShoppingCartPop shoppingCartPop;
    /**
     * Built on first use and reused, so the recall-table setting taken from mIntentData.addFood is
     * applied only once.
     */
    private OperationPop operationPop;
    /**
     * Built on first use; its input-finished callback reads the dish back from the popup, so each
     * show call must pass the row being edited.
     */
    private EditFoodNumberPop editFoodNumberPop;
    /**
     * Replaced by a new dialog on every showSpecPracticeSelectDialog call.
     */
    private NormMethodDialog normMethodDialog;
    /**
     * Replaced by a new dialog on every showSeanDialog call.
     */
    private SeasonDialog seasonDialog;

    /**
     * Built once; the title, the sale days and times, and the OK listener are set again on each
     * call for the current dish.
     */
    private SimpleDialog canNotSaleDialog;
    /**
     * Repository categories plus an optional special-price entry at the front and an optional
     * temporary-dish entry at the end; refreshShoppingCarUI resets and recounts num on each of
     * them.
     */
    private List<FoodCategoryBean> finalFoodCategoryList = new ArrayList<>();
    private FoodAdapter mFoodAdapter;

    /**
     * Set by the load success handler; onRestart uses it to choose between refreshing counts and
     * loading again.
     */
    private boolean mDataLoadSuccess = false;
    private IntentData mIntentData;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Full dish list including header rows. It stays null until loading succeeds, and update and
     * the scroll listener return early while it is null.
     */
    private List<FoodBean> foodList;
    /**
     * Last non-empty keyword typed. Emptying the box keeps it, so the results of that keyword stay
     * on screen until clearSearchData resets it.
     */
    private String searchKeyWord = "";
    private boolean isSearchModel;
    /**
     * The list the adapter shows in search mode; goSearch and clearSearchData(true) point it at
     * the full list.
     */
    private List<FoodBean> searchedFoodBeans = new ArrayList<>();

    /**
     * Static, so it is shared by every instance: markCannotUpdate turns it off, the stop handler
     * then skips saving, and onDestroy turns it back on for the next instance.
     */
    private static boolean canUpdateShoppingCart = true;

    @Override
    public String getCid() {
        // Page id passed to StatisticsUtil.logMV for this screen's exposure events.
        return "c_eco_5569ijb5";
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceStat) {
        // Animation sizes are read from resources once, before any add animation can run.
        mAnimatorData = new AnimatorData(getResources());
        mIntentData = IntentData.parse(getIntent());
        // Every cart read and write is keyed by the table number, so without one the page shows an
        // alert that finishes the activity, and the return skips all listener and adapter setup.
        if (mIntentData.tableNo == null) {
            alert("数据异常，请重新打开此页面", (dialog, button) -> {
                dialog.dismiss();
                finish();
            });
            return;
        }

        //设置标题文本
        headview.setTitleText(getString(R.string.desk_text, mIntentData.tableName));
        //右边按钮显示为字符串按钮
        headview.setRightText("操作");

        // Registered before any click handler, so text set by the clear helpers also passes
        // through onTextChanged.
        etSearchFood.addTextChangedListener(this);
        onClick(headview.getTvHandle(), this::showOperationPop); //操作菜单
        onClick(R.id.iv_return, (button) -> onBackPressed());//返回
        onClick(etSearchFood, this::goSearch);//搜索
        onClick(mClearView, (button) -> clearSearchData(false));//取消搜索
        onClick(tvSearchCancel, button -> exitSearchModel());//退出搜索模式
        onClick(mClearView, (button) -> etSearchFood.setText("")); //清空输入
        onClick(R.id.shopping_cart, view -> showShoppingCart());//查看购物车
        onClick(R.id.shopping_cart_layout, view -> showShoppingCart());//点击购物车，查看菜单
        onClick(R.id.is_ok, view -> starStayActivity());//点击进入结账页面
        onClick(R.id.tv_coupon, view -> goCouponActivity());//进入券页面

        // Tapping a row goes through the same path as its plus button, because add is passed as
        // true.
        Event.itemClick(rightFood, (parent, view, position, id) -> onListItemClick(view, position, true));
        // Keeps the left category selection in step with the header row at the top of the right
        // list.
        rightFood.setOnScrollListener(new FoodItemScrollListener());

        mCategoryAdapter = new CategoryAdapter();
        mCategoryAdapter.bindView(leftFoodType);
        // A category tap scrolls the right list to that category's header, or opens the
        // temporary-dish page for the temporary entry.
        mCategoryAdapter.setOnClickCategoryListener(id -> onClickCategoryItem(id));
        // Whether dishes can be sent to the kitchen depends on the TYPE_VIP pay way being
        // available.
        boolean canSendToKitchen = PayMethodManager.hasPayWay(PayMethod.TYPE_VIP);
        mFoodAdapter = new FoodAdapter(getContext(), canSendToKitchen);
        // inputNumber is true when the number field of a row is tapped; only simple dishes open
        // the number editor, and the plus and minus buttons go to onListItemClick with their add
        // flag.
        mFoodAdapter.setOnEditNumberListener((v, position, add, inputNumber) -> {
            LogUtil.logI(TAG, "OnEditNumber:" + position + " add:" + add + " input:" + inputNumber);
            FoodBean foodBean = mFoodAdapter.getItem(position);
            if (foodBean == null) {
                LogUtil.logI(TAG, "click item is null.");
                return;
            }
            if (inputNumber) {
                if (foodBean.isSimpleFood()) {
                    // 点击数字输入框 显示编辑数量框
                    showNumberEditDialog(position);
                }
            } else {
                onListItemClick(v, position, add);
            }
        });
        rightFood.setAdapter(mFoodAdapter);
        // Runs after both adapters exist, because its success handler fills them and refreshes the
        // totals.
        loadFullFoodInfos();
        StatisticsUtil.logMV(this, getCid(), "b_eco_tyaioujz_mv");
    }

    /**
     * 退出搜索模式
     */
    private void exitSearchModel() {
        // The steps below undo goSearch: cancel button hidden, category list shown, keyboard
        // closed.
        tvSearchCancel.setVisibility(View.GONE);
        leftFoodType.setVisibility(View.VISIBLE); //恢复显示 左边列表
        SystemUtil.softKeyboard(etSearchFood, false);
        // Runs while isSearchModel is still true, so the text cleared here passes through
        // onTextChanged with an empty keyword and puts the full list (searchedFoodBeans now equals
        // foodList) back into the adapter; setting the flag false first would leave the search
        // results on screen.
        clearSearchData(true); // 恢复数据 清空 搜索相关数据
        isSearchModel = false;
    }
    /**
     * 进入搜索模式
     */
    private void goSearch(View v) {
        report("b_eco_q464308i_mc");
        isSearchModel = true;
        leftFoodType.setVisibility(View.GONE); //隐藏类型列表
        tvSearchCancel.setVisibility(View.VISIBLE); //显示取消按钮
        // Results start as the full list, so an empty search box shows every dish.
        searchedFoodBeans = foodList;
    }

    private boolean hasChecked = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged: "+hasFocus);
        // hasChecked limits the guide check to the first time this window gains focus in this
        // instance.
        if (!hasChecked && hasFocus) {
            hasChecked = true;
            checkShowGuide();
        }
    }

    /**
     * With clearResults false the current results stay in searchedFoodBeans; the keyword is reset
     * either way, and clearing the text then sends an empty keyword through onTextChanged, which
     * shows searchedFoodBeans.
     */
    private void clearSearchData(boolean clearResults) {
        if (clearResults) {
            searchedFoodBeans = foodList;
        }
        searchKeyWord = "";
        clearSearchInputData();
    }

    private void clearSearchInputData() {
        // Setting the text goes through onTextChanged; in search mode the stored searchKeyWord is
        // kept, so the search runs again and the results stay in the adapter.
        etSearchFood.setText("");
    }


    /**
     * 从订单回退，刷新界面
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Other pages such as checkout, combo selection or the cart may have changed the stored
        // dishes, so counts are copied back from ShoppingCart into the repository before the rows
        // and totals are redrawn; if the first load failed, it is tried again.
        if (mDataLoadSuccess) {
            DishRepository.initOrderNumber(ShoppingCart.getDishes(mIntentData.tableNo));
            mFoodAdapter.notifyDataSetChanged();
            refreshShoppingCarUI();
        } else {
            loadFullFoodInfos();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the current selection whenever the page stops, unless markCannotUpdate turned the
        // static flag off.
        if (canUpdateShoppingCart) {
            update(getAllSelectedFoods());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is static, so it is switched back on here; otherwise the next instance would
        // never save on stop.
        canUpdateShoppingCart = true;
    }

    /**
     * 标记页面停止时不再更新购物车
     */
    public static void markCannotUpdate() {
        canUpdateShoppingCart = false;
    }

    /**
     * 加载所有菜品信息
     */
    private void loadFullFoodInfos() {
        // The block given to execute fetches the dishes; a non-zero code returns the FoodData
        // response as it is and leaves the repository unset, while success fills DishRepository
        // from the returned categories.
        execute(() -> {
            FoodData foodData = NetService.getFoodData();
            if (foodData.code != 0)
                return foodData;
            DishRepository.init(foodData.categories);
            return Response.success("success");
        }).fail(((code, msg) -> {
            // The retry dialog calls this method again, so loading repeats until it succeeds or
            // the user leaves.
            showRetryDialog("获取菜品信息失败,请重试", this::loadFullFoodInfos);
        })).success(data -> {
            mDataLoadSuccess = true;
            // Order matters: the lists are built first, then initOrderNumber copies the stored
            // cart counts onto the repository dishes, and only then are the rows and totals
            // redrawn.
            initViewWithData(mIntentData.first, mIntentData.num);
            DishRepository.initOrderNumber(ShoppingCart.getDishes(mIntentData.tableNo));
            mFoodAdapter.notifyDataSetChanged();
            refreshShoppingCarUI();
        });
    }

    /**
     * 初始化界面
     *
     * @param isFirstTable 是否首次开台
     * @param num          人数
     */
    private void initViewWithData(boolean isFirstTable, int num) {
        // The returned lists are changed below by adding the special-price and temporary entries.
        foodList = DishRepository.getAllDishesWithCategoryItem();
        finalFoodCategoryList = DishRepository.getAllCategories();
        List<FoodBean> specialFoods = DishRepository.findSpecialFoods();
        // When special-price dishes exist, a category and a header row go in front of everything
        // else, so the special section is both the first category and the top of the list.
        if (!specialFoods.isEmpty()) {
            FoodCategoryBean category = new FoodCategoryBean();
            category.setName("特价菜");
            category.setId("TEJIACAI001");
            finalFoodCategoryList.add(0, category); // 特价菜分类放在第一位

            FoodBean specialHead = new FoodBean();
            specialHead.setName("特价菜");
            // STATUS_TITLE marks a header row: taps on it are ignored and scrolling past it selects
            // its category.
            specialHead.setStatus(FoodBean.STATUS_TITLE);
            // The header id uses the category#second form that FoodItemScrollListener splits on
            // '#'; this one gives "TEJIACAI001" and "null".
            specialHead.setFoodId("TEJIACAI001#null");
            specialFoods.add(0, specialHead); // 特价菜列表也放在第一位
            foodList.addAll(0, specialFoods);
        }

        // The temporary-dish category only goes in the left list and has no header or dishes on
        // the right; onClickCategoryItem recognises it by the id 临时菜#null and opens the
        // temporary-dish page.
        if (ServerEnv.settings.isTempFood()) {
            FoodCategoryBean temporaryCategory = new FoodCategoryBean();
            temporaryCategory.setName("临时菜");
            temporaryCategory.setId("临时菜");
            finalFoodCategoryList.add(temporaryCategory);
            mCategoryAdapter.setShowLastArrow(true);
        }

        // On a table's first opening the mandatory dishes for num guests are written to
        // ShoppingCart; foodList was set above, so update does not return early, and the success
        // handler's initOrderNumber then reads these dishes back as counts.
        if (isFirstTable) {
            List<FoodBean> allForceDishes = DishRepository.getMandatoryDishes(num);
            update(allForceDishes);
        }

        mCategoryAdapter.setData(finalFoodCategoryList);
        mFoodAdapter.setList(foodList);

        // 根据券的开关设置显示入口
        boolean couponSwitch = ServerEnv.isMeituanAuthorized();
        findViewById(R.id.tv_coupon)
                .setVisibility(couponSwitch ? View.VISIBLE : View.GONE);
    }

    private void onClickCategoryItem(String id) {
        LogUtil.logI(TAG, "onClickCategoryItem:" + id);
        // While the search box has text, the right list holds search results, and positions found
        // in foodList would not match it, so category taps are ignored.
        if (etSearchFood.getText().length() > 0) {
            return;
        }
        if (id.equals("临时菜#null")) {
            goTemporaryFoodActivity();
            return;
        }
        // findTitleItemPosition returns 0 when no header matches, which scrolls to the top.
        rightFood.setSelection(findTitleItemPosition(id));
    }

    /**
     * 列表点击具体菜品
     *
     * @param v        点击控件位置，动画用
     * @param position 点击的具体菜品位置
     */
    private void onListItemClick(View v, int position, boolean add) {
        // Clearing the input happens before the adapter is read, so in search mode the list has
        // already been reset from the stored keyword when getItem runs.
        clearSearchInputData();
        FoodBean item = mFoodAdapter.getItem(position);
        if (item == null) {
            // A null item means the position is past the adapter's list; the log records whether
            // the adapter holds the full list or the search results.
            LogUtil.logE(TAG, "click item at " + position + ",but adapter size:" + mFoodAdapter.getCount());
            LogUtil.logE(TAG, "adapter source is full foods list:" + (mFoodAdapter.getmList() == foodList));
            return;
        }
        LogUtil.logI(TAG, "onListItemClick:" + position + " " + item.getName() + " id:" + item.getId()
            + " count:" + item.getCount());

        // Header rows (STATUS_TITLE) cannot be ordered.
        if (item.getStatus() == FoodBean.STATUS_TITLE) { // 这是一条标题
            return;
        }
        // The price view inside the tapped row is the start point for the add animation.
        View animView = v.findViewById(R.id.food_price);// 这里的findViewById是指 在v这个父控件中 找到新的view

        // The left list follows the category of the dish just tapped.
        mCategoryAdapter.setCurrent(item.getCategory(), item.getSecondCategory());
        if (item.isCombo()) {
            onComboFoodItemClick(animView, item, add);
        } else {
            onNormalFoodItemClick(item, position, add, animView);
        }
    }

    private void onComboFoodItemClick(View v, FoodBean item, boolean add) {
        // Outside its sale period a combo goes through a confirmation dialog whose OK button
        // continues with processComboItemClick.
        if (add) {
            if (!FoodLogicNew.isTimeSale(item)) {
                showCanNotSaleDialog(item, v);
                return;
            }
            processComboItemClick(v, item);
        } else {// -号
            // Combos that need no choices just drop one unit. Combos whose selected entries are
            // all the same drop one from the first entry and remove that entry when it reaches
            // zero. Mixed entries cannot be reduced here, so the cart popup opens.
            if (item.isComboSelectNeedless()) {
                // 不用选择
                item.setCount(item.getCount() - 1);
                mFoodAdapter.notifyDataSetChanged();
                refreshShoppingCarUI();
            } else if (item.allSelectedItemSame()){
                // 有选择 移除第一项
                FoodBean firstItem = item.getFirstItem();
                firstItem.setCount(firstItem.getCount() - 1);
                item.setCount(item.getCount() - 1);
                if (firstItem.numberIsZero()) {
                    item.removeFirstItem();
                }
                mFoodAdapter.notifyDataSetChanged();
                refreshShoppingCarUI();
            } else {
                // 都有，跳转到购物车
                showShoppingCart();
            }
        }
    }

    /**
     * 套餐点击加号
     */
    private void processComboItemClick(View v, FoodBean item) {
        // Combos without choices get their fixed details and one more unit; combos that need
        // choices open the selection page, and the count comes back from ShoppingCart in
        // onRestart.
        if (item.isComboSelectNeedless()) {
            // 不用选择
            showAddAnimator(v);
            item.setComboDetails(FoodLogicNew.getComboDetails(item));
            item.setCount(item.getCount() + 1);
            item.setPrice(item.getPrice());
            mFoodAdapter.notifyDataSetChanged();
            refreshShoppingCarUI();
        } else {
            // 选择组合方案，进入选择菜品的页面
            goComboSelectActivity(item);
        }
    }

    private void onNormalFoodItemClick(FoodBean item, int position, boolean add, View v) {
        if (add) {
            // 是否已超出沽清数量
            if (FoodLogicNew.isOutNumSoldOut(item)) {
                toast("抱歉，菜品已超出沽清数量~");
                return;
            }

            if (!FoodLogicNew.isTimeSale(item)) {
                showCanNotSaleDialog(item, v);
                return;
            }

            foodItemClickProcess(item, v);
        } else { //减少菜品
            // getSubNum gives the step to remove; for simple dishes it is passed negated to
            // editFooNum, and for spec or practice dishes it is taken from the single entry and
            // the dish total together.
            int subCount = FoodLogicNew.getSubNum(item);
            if (item.isSimpleFood()) {
                editFooNum(item, false, -subCount);
            } else { //规格，做法
                if (item.allSelectedItemSame()) { //都相同，说明该菜品只有一种配置，即总数量，与配置数量相等
                    FoodBean subSpec = item.getFirstItem();
                    subSpec.setCount(subSpec.getCount() - subCount);
                    item.setCount(item.getCount() - subCount); // 删除一份
                    if (subSpec.numberIsZero()) {
                        item.removeFirstItem(); // 删除了这个规格
                    }
                    // Both the rows and the totals are redrawn, because the entry and the dish
                    // count changed together.
                    mFoodAdapter.notifyDataSetChanged();
                    refreshShoppingCarUI();
                } else {
                    // 都有，跳转到购物车
                    showShoppingCart();
                }
            }
        }
    }

    /**
     * 判断是单品还是规格，做法用户，进行下一步设置具体份数
     */
    private void foodItemClickProcess(FoodBean item, View v) {
        // Simple dishes add getAddNum at once and animate only when editFooNum accepts the new
        // count. Other dishes open the season dialog or the spec and practice dialog, and both
        // dialogs call editFooNum on confirmation.
        if (item.isSimpleFood()) {
            if (editFooNum(item, true, FoodLogicNew.getAddNum(item))) {
                showAddAnimator(v);
            }
        } else {
            if (item.isOnlySeason()) {
                showSeanDialog(item);
            } else {
                showSpecPracticeSelectDialog(item);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Outside search mode the box text never changes the list.
        if(!isSearchModel) return;
        // Edits starting at position 0 toggle the clear button: typing the first character (count
        // 1, before 0) shows it, and setText("") on "abc" (count 0, before 3) hides it. Replacing
        // the whole text sets both, and the second check leaves it hidden.
        if (start == 0) {
            if (count > 0) {
                mClearView.setVisibility(View.VISIBLE);
            }
            if (before > 0) {
                mClearView.setVisibility(View.GONE);
            }
        }

        // An empty keyword leaves searchKeyWord unchanged, so deleting the text runs the last
        // non-empty keyword again instead of showing nothing.
        String keyWord = etSearchFood.getText().toString().trim();
        if (!StringUtil.isEmpty(keyWord)) {
            searchKeyWord = keyWord;
        }
        if (!TextUtils.isEmpty(searchKeyWord)) {
            searchedFoodBeans = DishRepository.searchDishes(searchKeyWord);
            if (searchedFoodBeans.isEmpty()) {
                ToastUtil.showSingleToast(getContext(), "当前搜索结果为空");
            }
        }
        // The adapter is reset on every change, including when the keyword was empty and the
        // existing searchedFoodBeans are shown.
        mFoodAdapter.setList(searchedFoodBeans);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void refreshShoppingCarUI() {
        // Category beans are mapped by id, and their num and the nums of their assist categories
        // are zeroed, so every badge is rebuilt from the dish counts below.
        HashMap<String, FoodCategoryBean> allCategories = new HashMap<>();
        for (FoodCategoryBean categoryBean : finalFoodCategoryList) {
            categoryBean.setNum(0);
            allCategories.put(categoryBean.getId(), categoryBean);
            for (AssistCategory ac : categoryBean.getAssistCategories()) {
                ac.num = 0;
            }
        }
        int totalCount = 0;
        int totalPrice = 0;
        List<FoodBean> allDishes = DishRepository.getAllDishes();
        for (FoodBean foodBean : allDishes) {
            FoodCategoryBean category = allCategories.get(foodBean.getCategory());
            // A dish whose category is not in finalFoodCategoryList is logged and skipped, so it
            // counts toward neither the totals nor any badge.
            if (category == null) {
                Log.e(TAG, "refreshShoppingCarUI: "+foodBean );
                continue;
            }
            AssistCategory assistantCategory = DishRepository
                .getAssistantCategory(category.getId(), foodBean.getSecondCategory());
            // count is only tested for being above zero, to choose between the two counting rules.
            int count = Utils.expansionThousand(foodBean.getCount());
            Food food = foodBean.getFood();
            boolean isWeightFood =  food != null && (foodBean.isWeight() || foodBean.isTemppare());
            // Weighed or temppare dishes count their spec/practice entries instead of their count:
            // two entries add 2 and no entries adds 1, whatever the weight is.
            if (count > 0 && isWeightFood) { // 称重菜等，特殊处理
                List<FoodBean> all = foodBean.getAllSpecPracticeItem();
                int number = all.isEmpty() ? 1 : all.size();
                totalCount += number;
                category.setNum(category.getNum() + number);
                assistantCategory.num += number;
            } else {
                totalCount += foodBean.getCount();
                category.setNum(category.getNum() + foodBean.getCount());
                assistantCategory.num += foodBean.getCount();
            }
            // getPrice gives an integer amount per dish in the units that
            // PriceUtils.toYuanWithSymbol formats.
            totalPrice += getPrice(foodBean);
        }
        // Each temporary dish adds one item whatever its count, and price times count rounded; for
        // example price 1250 and count 2 add 2500.
        List<FoodBean> temporaryFoods = ShoppingCart.getTemporaryFoods(mIntentData.tableNo);
        for (FoodBean bean : temporaryFoods) {
            totalCount++;
            totalPrice += Math.round(bean.getPrice() * bean.getCount());
        }
        // The badges live on the shared category beans, so the category adapter is redrawn to show
        // the new num values.
        allCategories.clear();
        mCategoryAdapter.notifyDataSetChanged();

        tvShoppingcartFoodSize.setText(String.valueOf(totalCount));
        shoppingCart.setText(PriceUtils.toYuanWithSymbol(totalPrice));
        LogUtil.logI(TAG, "数量:" + totalCount + " 总价:" + totalPrice);

        refreshShoppingCartView(totalCount);
    }

    /**
     * 根据菜品数量调整显示
     */
    private void refreshShoppingCartView(int count) {
        // Text size bands: below 10 uses sp_16, 10 to 99 sp_14, 100 to 999 sp_11, and 1000 or more
        // sp_8; for example a count of 120 gets sp_11.
        if (count < 10) {
            tvShoppingcartFoodSize
                .setTextSize(DensityUtil.px2sp(this, getResources().getDimension(R.dimen.sp_16)));
        } else if (count < 100) {
            tvShoppingcartFoodSize
                .setTextSize(DensityUtil.px2sp(this, getResources().getDimension(R.dimen.sp_14)));
        } else if (count < 1000) {
            tvShoppingcartFoodSize
                .setTextSize(DensityUtil.px2sp(this, getResources().getDimension(R.dimen.sp_11)));
        } else {
            tvShoppingcartFoodSize
                .setTextSize(DensityUtil.px2sp(this, getResources().getDimension(R.dimen.sp_8)));
        }

        // An empty cart shows the plain background and the grey button, hides the price, blanks
        // the count and closes an open cart popup.
        if (count > 0) {
            shoppingCartLayout.setBackgroundResource(R.drawable.shoppingcart_size); // 灰色背景，包含边框
            isOk.setBackgroundResource(R.color.bottom_menu_select_text); //绿色背景
            shoppingCart.setVisibility(View.VISIBLE);
        } else {
            shoppingCartLayout.setBackgroundResource(R.drawable.shoppingcart_size_null); //仅灰色背景
            isOk.setBackgroundResource(R.color.foodtype_title); //灰色背景
            shoppingCart.setVisibility(View.INVISIBLE);
            tvShoppingcartFoodSize.setText("");
            if (shoppingCartPop != null && shoppingCartPop.isShowing()) {
                shoppingCartPop.dismiss();
            }
        }
    }

    /**
     * 点击加菜标志时，跳动的加号paopao.
     *
     * @param v 加号按钮
     */
    public void showAddAnimator(View v) {
        // Both points are in window coordinates, so the flying view can be added straight to the
        // content view.
        int[] addLocation = new int[2];
        v.getLocationInWindow(addLocation);
        AnimatorButton button = new AnimatorButton(getContext());
        int[] cartLocation = new int[2];
        shoppingCartLayout.getLocationInWindow(cartLocation);
        // The flight starts animatorStartYOffset above the pressed view and ends at the cart icon
        // moved by the X and Y end offsets.
        button.start(addLocation[0], addLocation[1] - mAnimatorData.animatorStartYOffset,
            cartLocation[0] + mAnimatorData.animatorEndXOffset,
            cartLocation[1] - mAnimatorData.animatorEndYOffset);
        button.setBackgroundResource(R.drawable.circle_green);
        addContentView(button,
            new LinearLayout.LayoutParams(mAnimatorData.animatorViewWidth, mAnimatorData.animatorViewHeight));
        // The cart pulse runs at the same time as the flight.
        setAnimator();
    }

    /**
     * 选中商品 购物车缩放动画
     */
    private void setAnimator() {
        // Both axes go from 0.6 to 1.0 together over 1000 ms, so the cart icon grows back to full
        // size.
        ObjectAnimator animatorX = ObjectAnimator
            .ofFloat(shoppingCartLayout, "scaleX", 0.6f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator
            .ofFloat(shoppingCartLayout, "scaleY", 0.6f, 1.0f);
        animatorX.setInterpolator(new AccelerateInterpolator());
        animatorY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSetSY = new AnimatorSet();
        animatorSetSY.play(animatorX).with(animatorY);
        animatorSetSY.setDuration(1000);
        animatorSetSY.start();
    }

    /**
     * 弹出编辑菜品数量的框框
     *
     * @param position 菜品的序号
     */
    private void showNumberEditDialog(int position) {
        clearSearchInputData();
        // In search mode the input clear above may have reset the list, so the position is read
        // only after it.
        FoodBean foodBean = mFoodAdapter.getItem(position);
        if (foodBean == null) {
            LogUtil.logI(TAG, "showNumberEditDialog:" + position + " 数据为空");
            return;
        }
        // The popup and its listener are made once; each show call passes the dish, which
        // onSetItemNumber reads back with getFoodBean.
        if (editFoodNumberPop == null) {
            editFoodNumberPop = new EditFoodNumberPop(this);
            editFoodNumberPop.setNumberInputFinishListener(this::onSetItemNumber);
        }
        editFoodNumberPop.show(foodBean);
    }

    /**
     * 菜品个数设置完成后回调
     *
     * @param num 菜品数量
     */
    private void onSetItemNumber(String num) {
        FoodBean foodBean = editFoodNumberPop.getFoodBean();
        LogUtil.logI(TAG, "onSetItemNumber:" + foodBean.getName() + ":" + num);
        // The text is turned into a float; checkSetNumStatus returns an empty string when the
        // count is allowed, otherwise the message is shown and the count is left unchanged.
        float setNum = StringUtil.StrToFloat(num);
        String status = FoodLogicNew.checkSetNumStatus(foodBean, setNum);
        if (!status.isEmpty()) {
            toast(status);
            return;
        }
        foodBean.setCount(setNum); // 设置菜品的数量
        mFoodAdapter.notifyDataSetChanged();
        refreshShoppingCarUI();
    }

    /**
     * 弹出差异化价格框
     */
    public void showSeanDialog(FoodBean item) {
        seasonDialog = new SeasonDialog(this);
        // Confirming adds exactly one unit of the dish the dialog hands back.
        seasonDialog.setOnEnsureListener(item1 -> editFooNum(item1, true, 1));
        seasonDialog.show(item);
    }

    /**
     * 弹出做法选择框
     */
    public void showSpecPracticeSelectDialog(FoodBean item) {
        normMethodDialog = new NormMethodDialog(this);
        normMethodDialog.setNeedBottomPadding(false);
        // Confirming adds itemCount units of the configured dish the dialog hands back.
        normMethodDialog.setOnAddShoppingCartListener((foodBean, itemCount) -> {
            editFooNum(foodBean, true, itemCount);
        });
        normMethodDialog.show(item);
    }

    /**
     * 菜品是不是超时，不可点 弹框
     */
    private void showCanNotSaleDialog(FoodBean item, View v) {
        int salablePeriodDay;
        FoodSellTime[] salablePeriodTimes;
        // Combos take their sale days and times from the combo food, other dishes from their Food;
        // a non-combo dish without a Food returns without any dialog.
        if (item.isCombo()) {
            salablePeriodDay = item.getComboFood().getSalablePeriodDay();
            salablePeriodTimes = item.getComboFood().getSalablePeriodTime();
        } else {
            if (item.getFood() == null) {
                return;
            } else {
                salablePeriodDay = item.getFood().getSalablePeriodDay();
                salablePeriodTimes = item.getFood().getSalablePeriodTime();
            }
        }
        String canSaleDays = FoodLogicNew.getSaleDays(salablePeriodDay);
        String canSaleTimes = FoodLogicNew.getSaleTimes(salablePeriodTimes);

        // Only the days and times rows are shown, and the plain content text is hidden; this
        // layout setup is done only when the dialog is first built.
        if (canNotSaleDialog == null) {
            canNotSaleDialog = new SimpleDialog.Builder(this)
                .layout(R.layout.dialog_can_not_sale)
                .setText(R.id.bt_ok, "售卖")
                .setText(R.id.bt_cancel, "不售卖", (dialog, view) -> dialog.dismiss())
                .setListener(R.id.bt_dlg_close, (dialog, view) -> dialog.dismiss())
                .build();
            canNotSaleDialog.getView(R.id.can_sale_days_title).setVisibility(View.VISIBLE);
            canNotSaleDialog.getView(R.id.can_sale_days).setVisibility(View.VISIBLE);
            canNotSaleDialog.getView(R.id.can_sale_times).setVisibility(View.VISIBLE);
            canNotSaleDialog.getView(R.id.can_sale_time_title).setVisibility(View.VISIBLE);
            canNotSaleDialog.getView(R.id.tv_content).setVisibility(View.GONE);
        }
        canNotSaleDialog.setText(R.id.tv_title, String.format("【%s】在不可售时段确定要售卖？", item.getName()));
        canNotSaleDialog.setText(R.id.can_sale_times, canSaleTimes);
        canNotSaleDialog.setText(R.id.can_sale_days, canSaleDays);

        // The OK listener is set again on every call so it acts on the current dish, and it goes
        // straight to the add step without checking the sale time again.
        canNotSaleDialog.getView(R.id.bt_ok).setOnClickListener(view -> {
            canNotSaleDialog.dismiss();
            if (item.isCombo()) {
                processComboItemClick(v, item);
            } else {
                foodItemClickProcess(item, v);
            }
        });
        canNotSaleDialog.show();
    }

    /**
     * 显示已经选中的商品，
     */
    private void showShoppingCart() {
        report("b_eco_w8ztswd1_mc");
        // The popup can change counts, so dismissing it redraws rows, badges and totals and shows
        // the cart icon again.
        if (shoppingCartPop == null) { //新建一个popwindow
            shoppingCartPop = new ShoppingCartPop(this);
            shoppingCartPop.setOnDismissListener(() -> {
                mFoodAdapter.notifyDataSetChanged();
                mCategoryAdapter.notifyDataSetChanged();
                refreshShoppingCarUI();
                shoppingCartLayout.setVisibility(View.VISIBLE);
            });
            shoppingCartPop.setOnOkClickListener(v -> {
                shoppingCartPop.dismiss();
                starStayActivity();
            });
        }

        List<FoodBean> result = getAllSelectedFoods();
        // With nothing selected the popup does not open.
        if (result.isEmpty()) return;

        // The selection is saved first, so ShoppingCart holds what the popup is about to show.
        update(result);//将选好的所有菜品添加到shoppingcart表中
        shoppingCartLayout.setVisibility(View.GONE); //购物车隐藏，显示popwindow
        shoppingCartPop.initData(result);//将选好的菜品显示到popwindow中
        shoppingCartPop.showAtLocation(activityOrderDishes, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示最右边操作的操作pop
     */
    private void showOperationPop(View v) {
        report("b_eco_ww9i7lng_mc");
        // The operation popup and its listener are made once; later calls only show it below the
        // tapped view.
        if (operationPop == null) {
            operationPop = new OperationPop(this);
            operationPop.setRecallTableDisabled(mIntentData.addFood); //设置不同的item项 跳转到不同页面，
            operationPop.setOnOperationListener(value -> {
                if (value == OperationPop.OPT_CANCEL_TABLE) {
                    report("b_eco_z3kar6kl_mc");
                    // OPT_CANCEL_TABLE cancels the table and clears its cart; OPT_SWITCH_TABLE and
                    // other values open the table change page with table state "0" or "123".
                    execute(() -> NetService.cancelTable(mIntentData.tableNo))
                        .success(data -> {
                            toast("撤台成功");
                            // Only after the server reports success is the local cart cleared, and
                            // RESULT_OK is returned to the caller before finishing.
                            ShoppingCart.clear(mIntentData.tableNo);
                            mFoodAdapter.notifyDataSetChanged();
                            setResult(RESULT_OK);
                            finish();
                        })
                        .fail((code, msg) -> toast(msg));
                } else {
                    if (value == OperationPop.OPT_SWITCH_TABLE) {
                        report("b_eco_8kx4dr8y_mc");
                    } else {
                        report("b_eco_0i5jejj6_mc");
                    }

                    Intent intent = new Intent(this, ChangeTableActivity.class);
                    intent.putExtra("displayName", mIntentData.tableName);
                    intent.putExtra("tableName", mIntentData.tableNo);
                    String tableTag = value == OperationPop.OPT_SWITCH_TABLE ? "0" : "123";
                    intent.putExtra("tableState", tableTag);
                    startActivity(intent);
                }
            });
        }
        operationPop.showAsDropDown(v);
    }

    private void checkShowGuide() {
        LoginHistoryUser userFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(this);
        // The guide is shown once per user; the flag is saved in the login history so later
        // openings skip it.
        if (!userFromHistory.isShopTmpDisheGuide()) {
            GuidePop guidePop = new GuidePop(this);
            guidePop.show(headview, R.mipmap.tmp_dish_guide, getString(R.string.tmp_tips));
            userFromHistory.setShopTmpDisheGuide(true);
            LoginHistoryUserUtil.saveUserToHistory(this, userFromHistory);
            StatisticsUtil.logMV(this, getCid(), "b_eco_2ycsizx0_mv");
        }
    }

    /**
     * 进入加临时菜页面
     */
    private void goTemporaryFoodActivity() {
        report("b_eco_yq2i4cc4_mc");

        //加临时菜 是否有权限
        SpCache spCache = new SpCache(this);
        // The permission is read from SpCache under p_temp_food and defaults to false, so without
        // a stored value the page does not open and a toast is shown.
        Boolean tempPermission = spCache.get("p_temp_food", false);
        if (tempPermission) {
            Intent intent = new Intent(OrderDishesActivity.this, TemporaryFoodActivity.class);
            intent.putExtra("table", mIntentData.tableNo);
            startActivity(intent);
            return;
        }
        toast(this.getString(R.string.str_permission_not_enough));
    }

    /**
     * 点击 套餐选择，进入选择套餐规格的页面
     */
    private void goComboSelectActivity(FoodBean item) {
        // The selection page gets a clone with its choices cleared, so it starts empty and leaves
        // the listed bean as it is.
        FoodBean clone = item.clone();
        clone.clearSelect();
        // The current selection is saved before leaving, and onRestart reads it back together with
        // the combo chosen there.
        update(getAllSelectedFoods());
        Intent intent = new Intent(this, ComboFoodCofirmActivity.class);
        intent.putExtra("foodBean", clone);
        intent.putExtra("table", mIntentData.tableNo);
        startActivity(intent);
    }

    /**
     * 进入团购券页面
     */
    private void goCouponActivity() {
        LogUtil.logI("click coupon.");
        Intent intent = new Intent(this, EntercodeActivity.class);
        // beforeOrder tells the coupon page it was opened from ordering, before an order exists.
        intent.putExtra("beforeOrder", true); //是否在点餐页面过来的
        intent.putExtra("table", mIntentData.tableNo);
        startActivity(intent);
    }

    /**
     * 点击结账，进入结账页面
     */
    private void starStayActivity() {
        report("b_eco_6a93itxx_mc");
        List<FoodBean> result = getAllSelectedFoods();
        // Checkout needs at least one selected dish; with none the tap does nothing.
        if (result.isEmpty()) return;

        update(result);

        Intent intent = new Intent(this, StayOrderActivity.class);
        // The extra named tableName carries the table number, the same key IntentData reads into
        // tableNo.
        intent.putExtra("tableName", mIntentData.tableNo);
        startActivity(intent);
    }

    /**
     * 更新所有菜品 到shopping_car表中
     */
    private void update(List<FoodBean> list) {
        // Returns without writing until initViewWithData has set foodList, so a stop before
        // loading finishes leaves ShoppingCart untouched.
        if (foodList == null) return;
        ShoppingCart.update(mIntentData.tableNo, list, mIntentData.openTime);
    }

    /**
     * 返回所有 点过的菜list
     */
    private List<FoodBean> getAllSelectedFoods() {
        // Selected repository dishes with the table's temporary dishes from ShoppingCart appended;
        // this is the list the save, the cart popup and checkout work on.
        List<FoodBean> list = DishRepository.getSelectedDishes();
        list.addAll(ShoppingCart.getTemporaryFoods(mIntentData.tableNo));
        return list;
    }

    /**
     * 加减菜单
     *
     * @return 添加成功还是失败 成功 True
     */
    private boolean editFooNum(FoodBean foodBean, boolean add, float num) {
        LogUtil.logI(TAG, "editFooNum:" + foodBean.getName() + " add:" + add + " num:" + num);

        // Adding checks the new total with checkSetNumStatus and returns false with a toast when
        // it is refused. Subtracting adds num, which callers pass as negative: count 3 with num -1
        // gives 2, while any count below 1, such as 0.5, goes to 0.
        float curCount = foodBean.getCount();
        if (add) {
            float finalNum = curCount + num;
            String status = FoodLogicNew.checkSetNumStatus(foodBean, finalNum);
            if (!status.isEmpty()) {
                toast(status);
                return false;
            }
            foodBean.setCount(finalNum);
        } else { //减号
            if (curCount < 1) { //数量小于 1 时清零
                foodBean.setCount(0);
            } else {
                foodBean.setCount(curCount + num);
            }
        }
        mFoodAdapter.notifyDataSetChanged();
        refreshShoppingCarUI();
        return true;
    }

    private int findCategoryPosition(String name) {
        for (int i = 0; i < finalFoodCategoryList.size(); i++) {
            if (finalFoodCategoryList.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param foodId 通过父item获取该大类列表 第一项的位置
     */
    private int findTitleItemPosition(String foodId) {
        // Only header rows in the full foodList are matched, by their foodId; when none matches
        // the result stays 0.
        int foodListPosition = 0; //返回ListView 的位置
        for (int i = 0; i < foodList.size(); i ++) {
            FoodBean foodBean = foodList.get(i);
            if (foodBean.getStatus() == FoodBean.STATUS_TITLE) { //找到类型标题项，为-1
                if (foodBean.getFoodId().equals(foodId)) {
                    foodListPosition = i;
                    break;
                }
            }
        }
        LogUtil.logI(TAG, "findTitleItemPosition:" + foodId + "," + foodListPosition);
        return foodListPosition;
    }

    /**
     * @return 菜品的价格（包括时价菜套餐）
     */
    private static int getPrice(FoodBean foodBean) {
        // Combos without items (free combos) are price times count. Other combos sum item price
        // times item count and round once: 1250×2 plus 300×1 gives 2800. Simple dishes use
        // DishesPrice on the dish, and spec or practice dishes add up DishesPrice over their
        // entries, with no entries giving 0.
        if (foodBean.isCombo()) {//套餐
            List<FoodBean> details = foodBean.getAllComboItem();
            if (details.isEmpty()) { // 任意套餐
                return Math.round(foodBean.getPrice() * foodBean.getCount());
            } else { // 普通套餐计算子菜品价格的和
                float price = 0;
                for (FoodBean detail : details) {
                    price += detail.getPrice() * detail.getCount();
                }
                return Math.round(price);
            }
        } else if (foodBean.isSimpleFood()) { //单品，
            float price = DishesPrice.getFoodItemTotalPrice(foodBean);
            return Math.round(price);
        } else {
            float price = 0;
            List<FoodBean> itemList = foodBean.getAllSpecPracticeItem();
            if (itemList.isEmpty()) return 0;
            for (int i = 0; i < itemList.size(); i++) {
                price += DishesPrice.getFoodItemTotalPrice(itemList.get(i));
            }
            return Math.round(price);
        }
    }

    /**
     * Handler tied to the soldout MethodEvent; it only redraws the rows and leaves counts and
     * totals as they are.
     */
    @MethodEvent("soldout")
    private void foodSoldOutEvent() {
        Log.i(TAG, "DataChangeListener: food sold out event.");
        mFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back tap is reported after the default back handling.
        report("b_eco_fzqxbzdf_mc");
    }

    /**
     * Values read from the launching intent. Missing extras give null strings, false and 0, and a
     * null intent leaves every field at those defaults, so dealLogic sees a null tableNo and
     * closes the page.
     */
    private static class IntentData {
        String tableName;
        /**
         * Read from the extra named tableName; every ShoppingCart call and every started page gets
         * this value.
         */
        String tableNo;
        boolean addFood;
        /**
         * Passed to ShoppingCart.update with each save of the selection.
         */
        long openTime;
        /**
         * Number of guests, used only on a first opening to get the mandatory dishes.
         */
        int num;
        boolean first;

        public static IntentData parse(Intent intent) {
            IntentData data = new IntentData();
            if (intent != null) {
                data.tableName = intent.getStringExtra("displayName");
                data.tableNo = intent.getStringExtra("tableName");
                data.addFood = intent.getBooleanExtra("isFromAddFood", false);
                data.openTime = intent.getLongExtra("open_time", 0);
                data.first = intent.getBooleanExtra("firstOpenTable", false);
                data.num = intent.getIntExtra("num", 0);
            }
            return data;
        }
    }

    /**
     * 右边列表滚动时，左边选择对应item
     */
    private class FoodItemScrollListener implements AbsListView.OnScrollListener {

        /**
         * Remembers the last first-visible row, so onScroll does its work only when that row
         * changes.
         */
        private int lastVisibleItem = -1;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            if (foodList == null) return;
            if (lastVisibleItem == firstVisibleItem) return;
            lastVisibleItem = firstVisibleItem;
            // The adapter is used rather than foodList, so header rows inside search results also
            // move the selection.
            if (mFoodAdapter.getCount() == 0) return;

            FoodBean first = mFoodAdapter.getItem(firstVisibleItem);
            // Only header rows (STATUS_TITLE) move the left-hand selection; scrolling onto an
            // ordinary dish leaves the current category as it is.
            if (first.getStatus() != FoodBean.STATUS_TITLE) return;
            String foodId = first.getFoodId();
            Log.i(TAG, "onScroll: " + foodId);
            // Header ids have the form category#second; for example "TEJIACAI001#null" selects
            // category "TEJIACAI001" with second category "null".
            String[] ids = foodId.split("#");
            mCategoryAdapter.setCurrent(ids[0], ids[1]);
        }
    }

    /**
     * 点击right_food_item上的+进行动画变化
     */
    private static class AnimatorData {

        public int animatorStartYOffset;
        public int animatorEndYOffset;
        public int animatorEndXOffset;
        public int animatorViewWidth;
        public int animatorViewHeight;

        /**
         * Offsets come from dimension resources in pixels; the width is 15 dp turned into pixels
         * by density, for example 30 px at density 2.0, and the height equals the width, so the
         * flying view is square.
         */
        public AnimatorData(Resources resources) {
            //动画 开始的 Y轴偏移量
            animatorStartYOffset = resources.getDimensionPixelSize(R.dimen.dp_70);
            //动画 结束的 Y轴偏移量
            animatorEndYOffset = resources.getDimensionPixelSize(R.dimen.dp_100);
            //动画 结束的 X轴偏移量
            animatorEndXOffset = resources.getDimensionPixelSize(R.dimen.dp_60);
            //动画 动画View的宽度
            animatorViewWidth = (int) (15 * resources.getDisplayMetrics().density);
            //动画 动画View的高度
            animatorViewHeight = animatorViewWidth;
        }
    }
}
