/*
 * Renders one row of a combo-meal confirmation list and keeps that row's food choice in step with
 * its options. A row is either a group header, when the item id is -1, showing the group name and
 * how many items must be picked, or a food row showing name, specification, quantity, a grid of
 * replacement foods and a grid of practices. setData must run first, because the click handlers
 * and adapter callbacks read the items and shared map it stores. Choosing a replacement or a
 * practice rewrites the current food item in place. Each item's practice state is recorded in a
 * caller-owned map keyed by item id.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ComboFoodCofirmActivity;
import cn.quavedex.posmini.adapter.ComboFoodPracticeAdapter;
import cn.quavedex.posmini.adapter.ComboFoodReplaceableAdapter;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.logic.FoodLogic;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.px.db.Commodity;
import com.px.food.ComboFoodItem;
import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ComboFoodView extends LinearLayout {
    private static final String TAG = ComboFoodView.class.getName();
    @BindView(R.id.tv_food_name)
    public TextView tvFoodName;
    @BindView(R.id.tv_food_number)
    public TextView tvFoodNumber;
    @BindView(R.id.tv_repetition_text)
    public TextView tvRepetitionText;
    @BindView(R.id.tv_need)
    public TextView tvNeed;
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.ll_replaceable)
    public LinearLayout llReplaceable;
    @BindView(R.id.ll_practice)
    public LinearLayout llPractice;
    @BindView(R.id.gv_replaceable)
    public ShowAllGridView gvReplaceable;
    @BindView(R.id.tv_food_title)
    public TextView tvFoodTitle;
    @BindView(R.id.gv_practice)
    public ShowAllGridView gvPractice;
    @BindView(R.id.ll_food_item)
    public LinearLayout llFoodItem;
    @BindView(R.id.ll_combofood_title)
    public LinearLayout llCombofoodTitle;
    @BindView(R.id.rr_type_title)
    public RelativeLayout rrTypeTitle;
    @BindView(R.id.cfn_select)
    public ComboFoodNumberView cfnSelect;
    /**
     * Assigned in setData from a variable of the same name.
     */
    private ComboFoodCofirmActivity comboFoodCofirmActivity;
    private int maxSelectCount;
    private List<ComboFoodItem> m_ComboSwitchList;
    /**
     * Group id passed to the practice adapter and sent with the SelectFoodNumber event.
     */
    private int pId;
    /**
     * Row mode: 1 and 2 hide the number selector, and 2 also lists the current food among its
     * replacements.
     */
    private int type = 0;
    private boolean Select = false;
    /**
     * Owned by the caller and shared across rows: false means the item has practices but none
     * chosen, true means none are needed or some are chosen.
     */
    private HashMap<Integer, Boolean> isAddShoppingCartMap;
    /**
     * Item given to setData; onClick reads its group settings.
     */
    private ComboFoodItem comboitem;
    private ComboFoodPracticeAdapter comboFoodPracticeAdapter;
    /**
     * Food currently shown in a food row; replaced when a replacement is picked and written to by
     * the practice callback.
     */
    private ComboFoodItem m_ComboFoodItem;
    private FoodLogic foodLogic;
    private List<ComboFoodItem> comboFoodItemList;
    /**
     * Stays -1 until setData supplies the row's position.
     */
    private int position = -1;


    /**
     * Only this constructor does the work, and the other two delegate to it; the view registers
     * with the event bus before its layout is inflated.
     */
    public ComboFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBusPlus.getEventBusPlus().registerEvent(this);
        init(context);
    }


    public ComboFoodView(Context context) {
        this(context, null);
    }

    public ComboFoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_combofoodview, this);
        ButterKnife.bind(this);
        comboFoodPracticeAdapter = new ComboFoodPracticeAdapter(getContext(), null);
        cfnSelect.setComBoFoodView(this);
    }

    @Override
    public Object getTag() {
        return super.getTag();
    }

    /**
     * Call once per row before any click. For a header row (item id -1) m_ComboFoodItem is not set
     * here, so onClick relies on a value left by earlier use.
     */
    public void setData(ComboFoodCofirmActivity activity, ComboFoodItem comboitem, int type, int position, int pId, HashMap<Integer, Boolean> isAddShoppingCartMap, FoodLogic foodLogic, List<ComboFoodItem> comboFoodItemList) {

        comboFoodCofirmActivity = comboFoodCofirmActivity;
        this.isAddShoppingCartMap = isAddShoppingCartMap;
        this.type = type;
        this.position = position;
        this.pId = pId;
        this.comboitem = comboitem;
        this.foodLogic = foodLogic;
        this.comboFoodItemList = comboFoodItemList;
        rrTypeTitle.setVisibility(VISIBLE);
        if (comboitem.getItemid() == -1) {//头条目
            this.comboitem = comboitem;
            llFoodItem.setVisibility(GONE);
            rrTypeTitle.setVisibility(VISIBLE);
            tvFoodTitle.setText(comboitem.getGroupName());
            // The repetition hint appears only for group option 4.
            tvRepetitionText.setVisibility(comboitem.getOption() == 4 ? VISIBLE : GONE);
            tvSelected.setText("已选0");
            // Counts are stored times 100 and divided with integer division, so a num of 300 shows
            // 需选3 and 250 shows 需选2.
            tvNeed.setText("需选" + comboitem.getNum() / 100);
        } else {
            llFoodItem.setVisibility(VISIBLE);
            rrTypeTitle.setVisibility(GONE);
            m_ComboFoodItem = comboitem;
            if (StringUtil.isNotBlank(comboitem.getSpecification())) {//有规格
                tvFoodName.setText(comboitem.getFoodInfo().getName() + "(" + comboitem.getSpecification() + ")");
                setSpecFoodPrice(comboitem, comboitem.getFoodInfo().getId(), comboitem.getSpecification());//规格的菜加上规格的钱
            } else {
                tvFoodName.setText(comboitem.getFoodInfo().getName());
            }
            tvFoodNumber.setText("×" + comboitem.getNum() / 100);
            updateFoodPractice(comboitem.getFoodInfo().getId(), comboitem.getItemid(), comboitem.getFoodInfo().getPrice());
            LogUtil.logD(TAG, "comboFood item practice test :" + comboitem);
            setGvReplaceable(comboitem.getSwitchs());
            // The return value is ignored; the call is made only to set the selector's visibility
            // and type.
            isSelect(type, comboitem.getRepeatOption());
            maxSelectCount = comboitem.getMaxSelectCount();
        }
        // The selector always receives the original item, for header and food rows alike.
        cfnSelect.ComboFoodItem(comboitem);
    }

    /**
     * Overwrites the price on the item's own Commodity with the price looked up by food id and
     * specification. A blank specification leaves the price untouched.
     */
    public void setSpecFoodPrice(ComboFoodItem item, String foodId, String specification) {
        if(StringUtil.isNotBlank(specification)){//有规格,修改价格
            int foodSpecPrice = FoodOrderList.getInstance().getFoodSpectificationPrice(foodId, specification);
            LogUtil.logD("==========foodSpecPrice: " + foodSpecPrice);
            item.getFoodInfo().setPrice(foodSpecPrice);
            LogUtil.logD("==========item.getFoodInfo().getPrice(): " + item.getFoodInfo().getPrice());
        }
    }

    public HashMap<Integer, Integer> getFoodSelectCounts() {
        return null;
    }

    public void setSelectCount() {
    }

    /**
     * 是否可以点击
     */

    public boolean isSelect(int type, int repeatOption) {
        if (type == 1 || type == 2) {
            cfnSelect.setVisibility(GONE);
        } else {
            cfnSelect.setVisibility(VISIBLE);
            cfnSelect.setType(repeatOption);
        }
        return this.Select;
    }

    /**
     * A null or empty array hides the replacement area. In type 2 the current food goes first, so
     * two switches give a three-entry grid whose first entry switches back.
     */
    public void setGvReplaceable(ComboFoodItem[] switchItems) {
        //替换食物的判断
        if (switchItems == null || switchItems.length == 0) {
            llReplaceable.setVisibility(GONE);
        } else {
            List<ComboFoodItem> list = new ArrayList<>();
            if(type == 2){//替换列表要加入当前项
                list.add(m_ComboFoodItem);
            }
            Collections.addAll(list, switchItems);
            m_ComboSwitchList = list;
            Replaceable(list);
        }
    }

    /**
     * 替换菜品
     */
    public void Replaceable(List<ComboFoodItem> list) {
        if (list != null && list.size() > 0) {
            llReplaceable.setVisibility(VISIBLE);
            final ComboFoodReplaceableAdapter comboFoodReplaceableAdapter = new ComboFoodReplaceableAdapter(getContext(), list);
            gvReplaceable.setAdapter(comboFoodReplaceableAdapter);
            gvReplaceable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click on the entry that is already chosen does nothing, so its practices
                    // are not reset.
                    if (position != comboFoodReplaceableAdapter.getClickPos()) {
                        comboFoodReplaceableAdapter.setSelection(position);
                        comboFoodReplaceableAdapter.notifyDataSetChanged();
                        ComboFoodItem FoodItem = (ComboFoodItem) comboFoodReplaceableAdapter.getItem(position);
                        m_ComboFoodItem = FoodItem;
                        // Clearing the new food's practices before rebuilding the practice grid
                        // drops earlier choices for that item.
                        FoodItem.setFoodPractices(null);
                        String foodName = FoodItem.getFoodInfo().getName();
                        LogUtil.logD(TAG, "selectFood: " + foodName);
                        if (StringUtil.isNotBlank(FoodItem.getSpecification())) {//有规格
                            tvFoodName.setText(foodName + "(" + FoodItem.getSpecification() + ")");
                            setSpecFoodPrice(FoodItem, FoodItem.getFoodInfo().getId(), FoodItem.getSpecification());//规格的菜加上规格的钱
                        } else {
                            tvFoodName.setText(foodName);
                        }
                        tvFoodNumber.setText("×" + (FoodItem.getNum() / 100));
                        updateFoodPractice(FoodItem.getFoodInfo().getId(), FoodItem.getItemid(), FoodItem.getFoodInfo().getPrice());
                    }
                }
            });
        } else {
            llReplaceable.setVisibility(GONE);
        }
    }

    /**
     * 做法
     */
    @MethodEvent("resetPracticesMap")
    public void updateFoodPractice(String foodId, int itemId, int price) {
        FoodPractice[] practicesByFoodId = FoodOrderList.getInstance().getPracticesByFoodId(foodId);
        if (practicesByFoodId != null && practicesByFoodId.length > 0) {
            isAddShoppingCartMap.put(itemId, false);
            Practice(Arrays.asList(practicesByFoodId), price, itemId);
        } else {
            isAddShoppingCartMap.put(itemId, true);
            llPractice.setVisibility(GONE);
        }
    }

    /**
     * The third argument receives the item id from updateFoodPractice. The shared adapter is reset
     * and then fully reconfigured before it is attached to the grid again.
     */
    public void Practice(List<FoodPractice> list, final int foodPrice, final int foodId) {

        if (list != null && list.size() > 0) {
            llPractice.setVisibility(VISIBLE);
            if (comboFoodPracticeAdapter != null) {
                comboFoodPracticeAdapter.resetData();
                comboFoodPracticeAdapter.setFoodPrice(foodPrice);
                comboFoodPracticeAdapter.setFoodLogic(foodLogic);
                comboFoodPracticeAdapter.setFoodId(foodId);
                comboFoodPracticeAdapter.setList(list);
                comboFoodPracticeAdapter.setComboFoodList(comboFoodItemList);
                comboFoodPracticeAdapter.setComboFoodItem(m_ComboFoodItem);
                comboFoodPracticeAdapter.setComboType(type);
                comboFoodPracticeAdapter.setGroupId(pId);
            }
            final int position = this.position;
            comboFoodPracticeAdapter.setNumClickListener(new ComboFoodPracticeAdapter.NumClickListener() {
                @Override
                public void moreClick(Map<Integer, FoodPractice> practicesMap, int foodPractice) {
                    // m_ComboFoodItem is read when the callback fires, so the practices go to
                    // whichever food is current at that moment.
                    m_ComboFoodItem.setFoodPractices(getSelectPractices(practicesMap, foodPractice));
                }
            });
            gvPractice.setAdapter(comboFoodPracticeAdapter);
        } else {
            llPractice.setVisibility(GONE);
        }
    }

    /**
     * A non-empty map marks the item true and returns its values in the map's iteration order; two
     * entries give an array of length 2. A null or empty map marks it false and returns null.
     */
    public FoodPractice[] getSelectPractices(Map<Integer, FoodPractice> practicesMap, int itemId) {
        if (practicesMap != null && practicesMap.size() > 0) {
            isAddShoppingCartMap.put(itemId, true);
            List<FoodPractice> list = new ArrayList<>();
            for (FoodPractice practice : practicesMap.values()) {
                list.add(practice);
            }
            int size = list.size();
            LogUtil.logI(TAG, "practices: " + list.toString());
            return list.toArray(new FoodPractice[size]);
        }
        isAddShoppingCartMap.put(itemId, false);
        return null;
    }

    @OnClick(R.id.ll_combofood_title)
    public void onClick(View view) {
        // Rows in groups with repeat option 4 ignore the click entirely.
        if (comboitem.getRepeatOption() != 4) {
            if(view.getId()==R.id.ll_combofood_title){
               // For a single-choice group, the count is reset and an event is posted with the
               // group id so other rows of the group can clear. This row's practices are then
               // rebuilt from the current food.
               if(comboitem.getMaxSelectCount() == 1){//当前套餐如果不支持多选
                   comboitem.setSelectNum(0);
                   EventBusPlus.getEventBusPlus().postEventMessageByTag("SelectFoodNumber", pId, m_ComboFoodItem.getGroupId());
                   Commodity foodInfo = m_ComboFoodItem.getFoodInfo();
                   updateFoodPractice(foodInfo.getId(), m_ComboFoodItem.getItemid(), foodInfo.getPrice());
               }
               // Runs for any group that is not option 4, whether single- or multi-choice.
               cfnSelect.setDraw();
            }
        }

    }

    /**
     * True only when the practice adapter's map is non-null and holds at least one entry.
     */
    public boolean isAllow() {
        comboFoodPracticeAdapter.getmPracticesMap();
        return comboFoodPracticeAdapter.getmPracticesMap() != null && comboFoodPracticeAdapter.getmPracticesMap().size() > 0;
    }

}
