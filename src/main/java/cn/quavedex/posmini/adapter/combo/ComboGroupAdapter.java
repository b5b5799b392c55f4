/*
 * Binds a combo's food list into two kinds of rows: an item with itemid -1 becomes a group header
 * showing how many to choose and how many are chosen, and any other item becomes a food row with
 * its quantity, an optional replacement grid, a practice list and a selection control. setList
 * runs a practice pass over the items before handing the list to the base adapter, and convert
 * picks header or food layout per row. Small static listener classes capture the adapter, a row
 * position and row views at bind time and call back its public handlers. Those handlers swap an
 * item in mList, store chosen practices, or report to one OnComboItemSelectListener, with position
 * -1 meaning a general change.
 */
package cn.quavedex.posmini.adapter.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.ComboReplaceAdapter;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.NumberEditView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.List;

/**
 * mList holds headers and food items in display order. Row views are recycled between both kinds,
 * so each bind sets the visibility of both blocks and clears the row click listener before setting
 * anything else.
 */
public class ComboGroupAdapter extends CommonAdapter<ComboFoodItem> {
    /**
     * Static redirect hook used by the PatchProxy checks in this class; when isSupport reports a
     * call as supported, the work goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single receiver for row select requests and general change notices; while it is null,
     * onSelect and onSelectChanged do nothing.
     */
    private OnComboItemSelectListener mListener;
    /**
     * Its type decides which selection control a food row shows, and it is passed to every
     * ComboPracticeTypeAdapter built here.
     */
    private ComboFood mCombo;

    public ComboGroupAdapter(Context context, ComboFood combo) {
        // No list is given to the base adapter here; items arrive later through setList.
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, combo}, this, changeQuickRedirect, false, "90a00427e67c8ebcb1d9b9cec78f9e67", 6917529027641081856L, new Class[]{Context.class, ComboFood.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, combo}, this, changeQuickRedirect, false, "90a00427e67c8ebcb1d9b9cec78f9e67", new Class[]{Context.class, ComboFood.class}, Void.TYPE);
            return;
        }
        this.mCombo = combo;
    }

    @Override
    public void setList(List<ComboFoodItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0fecc6b54f264b49110ee2c246356b62", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0fecc6b54f264b49110ee2c246356b62", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list skips the practice pass but is still handed to the base adapter.
        if (list != null) {
            for (ComboFoodItem comboFoodItem : list) {
                // getFoodInfo is dereferenced for every entry, header rows included, so each item
                // in a non-null list needs food info.
                FoodPractice[] practices = DishRepository.getPractices(comboFoodItem.getFoodInfo().getId());
                if (!Utils.isEmpty(practices)) {
                    // The returned adapter is not kept here; showPractices builds another with the
                    // same arguments each time the row is bound.
                    ComboPracticeTypeAdapter.newInstance(this.mContext, this.mCombo, comboFoodItem, practices);
                }
            }
        }
        super.setList(list);
    }

    @Override
    public int getItemLayoutResId() {
        // One layout holds both the header block and the food block; the bind methods toggle which
        // one is visible.
        return R.layout.item_combo_group;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ComboFoodItem comboFoodItem, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "8b86e3396429abeb3806df6a3703921f", 4611686018427387904L, new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "8b86e3396429abeb3806df6a3703921f", new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An itemid of -1 marks a group header; any other value is a food entry.
        int itemid = comboFoodItem.getItemid();
        // A recycled view may still carry the row click listener that initNumberSelectView sets
        // for toggle rows, so it is cleared first; only that toggle case sets it again.
        viewHolder.getConvertView().setOnClickListener(null);
        if (itemid == -1) {
            initGroupItem(viewHolder, comboFoodItem);
        } else {
            // The selection control is set before initComboItem, which may end in showPractices
            // and a change notice to the listener.
            initNumberSelectView(viewHolder, comboFoodItem, position);
            initComboItem(viewHolder, comboFoodItem, position);
        }
    }

    private void initGroupItem(ViewHolder viewHolder, ComboFoodItem comboFoodItem) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, comboFoodItem}, this, changeQuickRedirect, false, "2d36ca2f3deee85769c0248845d1f0de", 4611686018427387904L, new Class[]{ViewHolder.class, ComboFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, comboFoodItem}, this, changeQuickRedirect, false, "2d36ca2f3deee85769c0248845d1f0de", new Class[]{ViewHolder.class, ComboFoodItem.class}, Void.TYPE);
            return;
        }
        TextView titleView = (TextView) viewHolder.getView(R.id.tv_food_title);
        TextView repetitionView = (TextView) viewHolder.getView(R.id.tv_repetition_text);
        TextView needView = (TextView) viewHolder.getView(R.id.tv_need);
        TextView selectedView = (TextView) viewHolder.getView(R.id.tv_selected);
        // Headers show the title block and hide the food block; initComboItem does the opposite,
        // which matters because the same view can be rebound as either kind.
        viewHolder.getView(R.id.rr_type_title).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.combo_item_view).setVisibility(View.GONE);
        titleView.setText(comboFoodItem.getGroupName());
        // The repetition text is shown only when isMulti is true.
        repetitionView.setVisibility(comboFoodItem.isMulti() ? View.VISIBLE : View.GONE);
        // getNum is divided by 100 with integer division, so a num of 200 shows 需选2 and 250 also
        // shows 2; getSelectNum is shown as is, without scaling.
        needView.setText("需选" + (comboFoodItem.getNum() / 100));
        selectedView.setText("已选" + comboFoodItem.getSelectNum());
    }

    private void initComboItem(final ViewHolder viewHolder, final ComboFoodItem comboFoodItem, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "fd5e12ed62aacab05d513170d72a37f7", 4611686018427387904L, new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "fd5e12ed62aacab05d513170d72a37f7", new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        viewHolder.getView(R.id.rr_type_title).setVisibility(View.GONE);
        viewHolder.getView(R.id.combo_item_view).setVisibility(View.VISIBLE);
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_food_name);
        TextView numberView = (TextView) viewHolder.getView(R.id.tv_food_number);
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_replaceable);
        GridView gridView = (GridView) viewHolder.getView(R.id.gv_replaceable);
        nameView.setText(comboFoodItem.getFoodInfo().getName());
        // Same hundredths scaling as the header: a num of 300 shows "x 3", and 350 shows "x 3"
        // too.
        numberView.setText(String.format("x %d", Integer.valueOf(comboFoodItem.getNum() / 100)));
        if (Utils.isEmpty(comboFoodItem.getSwitchs())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // The grid list is the item's switches with a copy of the current item put first, so
            // index 0 always stands for the current choice; for item A with switches [B, C] the
            // grid shows [A', B, C].
            List newList = Utils.newList(comboFoodItem.getSwitchs());
            newList.add(0, comboFoodItem.copy());
            final ComboReplaceAdapter comboReplaceAdapter = new ComboReplaceAdapter(this.mContext, newList);
            gridView.setAdapter(comboReplaceAdapter);
            // Checking index 0 marks the current choice, matching that layout.
            gridView.setItemChecked(0, true);
            // Captures the list position, so the swap writes to the group row that was bound
            // here. It also captures this row's name view and holder, so the swap can refresh them
            // directly.
            gridView.setOnItemClickListener(new ReplaceItemClickListener(this, comboReplaceAdapter, position, nameView, viewHolder));
        }
        // Practices are shown for the bound item whether or not it has replacements.
        showPractices(viewHolder, comboFoodItem);
    }

    /**
     * Swaps the combo entry at {@code position} for the replacement picked at {@code clickPosition}.
     */
    public final void onReplaceItemClick(ComboReplaceAdapter comboReplaceAdapter, int position, TextView nameView, ViewHolder viewHolder, AdapterView adapterView, View view, int clickPosition, long id) {
        if (PatchProxy.isSupport(new Object[]{comboReplaceAdapter, new Integer(position), nameView, viewHolder, adapterView, view, new Integer(clickPosition), new Long(id)}, this, changeQuickRedirect, false, "1c04fc74ee9fa3df492a3bd57aa335af", 4611686018427387904L, new Class[]{ComboReplaceAdapter.class, Integer.TYPE, TextView.class, ViewHolder.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboReplaceAdapter, new Integer(position), nameView, viewHolder, adapterView, view, new Integer(clickPosition), new Long(id)}, this, changeQuickRedirect, false, "1c04fc74ee9fa3df492a3bd57aa335af", new Class[]{ComboReplaceAdapter.class, Integer.TYPE, TextView.class, ViewHolder.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The picked grid entry becomes the row's item; replacedItem is read from mList before the
        // swap.
        ComboFoodItem item = comboReplaceAdapter.getItem(clickPosition);
        ComboFoodItem replacedItem = this.mList.get(position);
        // The picked item's practices are cleared, so it enters the row with none chosen.
        item.setPractices(null);
        // getOtherItems runs before setSwitchs and nulls the switches of every grid entry, the
        // picked one included, then the picked item gets the rest. With grid [A', B, C] and C
        // clicked, C's switches become [A', B], so the next bind shows [C', A', B]. Clicking index
        // 0 puts the copy A' in the row with switches [B, C].
        item.setSwitchs(getOtherItems(comboReplaceAdapter.getmList(), clickPosition));
        // The row's item is swapped in place at the position captured when the row was bound.
        this.mList.set(position, item);
        // The name and practices are refreshed on the captured views directly instead of rebinding
        // the row; the quantity text is left as it was.
        nameView.setText(item.getFoodInfo().getName());
        showPractices(viewHolder, item);
        // showPractices already sends a change notice when the new item has practices, so in that
        // case the listener receives (-1, false) twice.
        onSelectChanged();
    }

    /**
     * Returns the grid entries other than the one at excludedIndex, in their list order.
     */
    private ComboFoodItem[] getOtherItems(List<ComboFoodItem> list, int excludedIndex) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(excludedIndex)}, this, changeQuickRedirect, false, "cd519b7e43ebfe8544736c598cf9cac7", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, ComboFoodItem[].class)) {
            return (ComboFoodItem[]) PatchProxy.accessDispatch(new Object[]{list, new Integer(excludedIndex)}, this, changeQuickRedirect, false, "cd519b7e43ebfe8544736c598cf9cac7", new Class[]{List.class, Integer.TYPE}, ComboFoodItem[].class);
        }
        // Every entry has its switches cleared, the excluded one included, so no entry keeps a
        // nested switch list.
        int size = list.size();
        ArrayList otherItems = new ArrayList();
        for (int index = 0; index < size; index++) {
            ComboFoodItem comboFoodItem = list.get(index);
            comboFoodItem.setSwitchs(null);
            if (index != excludedIndex) {
                otherItems.add(comboFoodItem);
            }
        }
        // The result has size minus one entries when excludedIndex is a valid index. If
        // excludedIndex is out of range, every entry is kept.
        return (ComboFoodItem[]) otherItems.toArray(new ComboFoodItem[otherItems.size()]);
    }

    /**
     * Fills the practice block of a food row from the practices stored for the item's food id.
     */
    private void showPractices(ViewHolder viewHolder, final ComboFoodItem comboFoodItem) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, comboFoodItem}, this, changeQuickRedirect, false, "4044edf02c61501f4460546d69b81000", 4611686018427387904L, new Class[]{ViewHolder.class, ComboFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, comboFoodItem}, this, changeQuickRedirect, false, "4044edf02c61501f4460546d69b81000", new Class[]{ViewHolder.class, ComboFoodItem.class}, Void.TYPE);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_practice);
        ListView listView = (ListView) viewHolder.getView(R.id.gv_practice);
        // Practices are looked up by food id on every bind rather than read from the item.
        FoodPractice[] practices = DishRepository.getPractices(comboFoodItem.getFoodInfo().getId());
        // With no practices the block is hidden and no change notice is sent.
        if (Utils.isEmpty(practices)) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        // A new adapter is made on every bind, and the click listener captures that adapter
        // together with this item.
        final ComboPracticeTypeAdapter practiceAdapter = ComboPracticeTypeAdapter.newInstance(this.mContext, this.mCombo, comboFoodItem, practices);
        listView.setAdapter(practiceAdapter);
        practiceAdapter.setOnItemClickListener(new PracticeItemClickListener(this, practiceAdapter, comboFoodItem));
        // Binding a row that has practices sends a change notice, so the listener hears from every
        // such bind as well as from clicks.
        onSelectChanged();
    }

    /**
     * Called with the practice adapter and item captured at bind time.
     */
    public final void onPracticeItemClick(ComboPracticeTypeAdapter practiceAdapter, ComboFoodItem comboFoodItem, AdapterView adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{practiceAdapter, comboFoodItem, adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "4a4f0a5b91c1f71d28a83fa8a2cd0ecd", 4611686018427387904L, new Class[]{ComboPracticeTypeAdapter.class, ComboFoodItem.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{practiceAdapter, comboFoodItem, adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "4a4f0a5b91c1f71d28a83fa8a2cd0ecd", new Class[]{ComboPracticeTypeAdapter.class, ComboFoodItem.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The whole current selection is read back from the practice adapter, so the item's
        // practices are replaced as a set; an empty selection stores an empty array.
        List<FoodPractice> selectedPractices = practiceAdapter.getSelectedPractices();
        comboFoodItem.setFoodPractices(selectedPractices.toArray(new FoodPractice[selectedPractices.size()]));
        onSelectChanged();
    }

    /**
     * Marks grid cells for practices already chosen; nothing is checked when Utils.isEmpty reports
     * the selected array empty.
     */
    private void selectPractices(FoodPractice[] selectedPractices, FoodPractice[] allPractices, GridView gridView) {
        if (PatchProxy.isSupport(new Object[]{selectedPractices, allPractices, gridView}, this, changeQuickRedirect, false, "ec4b0cea1f8aaed44a7af2e995c89d4e", 4611686018427387904L, new Class[]{FoodPractice[].class, FoodPractice[].class, GridView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedPractices, allPractices, gridView}, this, changeQuickRedirect, false, "ec4b0cea1f8aaed44a7af2e995c89d4e", new Class[]{FoodPractice[].class, FoodPractice[].class, GridView.class}, Void.TYPE);
        } else if (!Utils.isEmpty(selectedPractices)) {
            // Cells are only checked here, never unchecked, so earlier checks stay in place.
            for (FoodPractice foodPractice : selectedPractices) {
                // An id not found in allPractices maps to position 0 (see practicePosition).
                // An unknown practice therefore checks the first grid cell.
                gridView.setItemChecked(practicePosition(foodPractice.getId(), allPractices), true);
            }
        }
    }

    /**
     * Returns the index of the first practice whose id matches: for ids [5, 8, 8], id 8 gives 1
     * and id 9 gives 0, the same as id 5.
     */
    private int practicePosition(int practiceId, FoodPractice[] practices) {
        if (PatchProxy.isSupport(new Object[]{new Integer(practiceId), practices}, this, changeQuickRedirect, false, "ba169aef10be5cde4af5888b92eaa98b", 4611686018427387904L, new Class[]{Integer.TYPE, FoodPractice[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(practiceId), practices}, this, changeQuickRedirect, false, "ba169aef10be5cde4af5888b92eaa98b", new Class[]{Integer.TYPE, FoodPractice[].class}, Integer.TYPE)).intValue();
        }
        // practices must not be null. Unlike the first array in selectPractices, it is never
        // checked for emptiness.
        for (int index = 0; index < practices.length; index++) {
            if (practices[index].getId() == practiceId) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Chooses between no control, a toggle icon and a number editor for a food row.
     */
    private void initNumberSelectView(ViewHolder viewHolder, final ComboFoodItem comboFoodItem, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "02371c83e2249b9b711f33058d5b655e", 4611686018427387904L, new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, comboFoodItem, new Integer(position)}, this, changeQuickRedirect, false, "02371c83e2249b9b711f33058d5b655e", new Class[]{ViewHolder.class, ComboFoodItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Combos of TYPE_CONST or TYPE_SIMPLE get neither control; other types choose by
        // repeatOption.
        int type = this.mCombo.getType();
        if (type != ComboFood.TYPE_CONST && type != ComboFood.TYPE_SIMPLE) {
            // A repeatOption of zero or less gets the single on/off icon instead of the number
            // editor.
            if (comboFoodItem.getRepeatOption() <= 0) {
                viewHolder.getView(R.id.cfn_select).setVisibility(View.GONE);
                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_select);
                imageView.setVisibility(View.VISIBLE);
                // The icon shows round_circle when selectNum is 0 and select_true for any other
                // count.
                imageView.setBackgroundResource(comboFoodItem.getSelectNum() == 0 ? R.drawable.round_circle : R.drawable.select_true);
                // Both the whole row and the icon toggle the same item, and both capture the
                // position at bind time.
                viewHolder.getConvertView().setOnClickListener(new ItemViewClickListener(this, comboFoodItem, position));
                imageView.setOnClickListener(new SelectIconClickListener(this, comboFoodItem, position));
                return;
            }
            viewHolder.getView(R.id.iv_select).setVisibility(View.GONE);
            NumberEditView numberEditView = (NumberEditView) viewHolder.getView(R.id.cfn_select);
            numberEditView.setVisibility(View.VISIBLE);
            // With repeatOption above zero the editor shows selectNum and reports each edit as an
            // add or a remove.
            numberEditView.setNumber(comboFoodItem.getSelectNum());
            numberEditView.setOnEditListener(new NumberEditListener(this, position));
            return;
        }
        viewHolder.getView(R.id.iv_select).setVisibility(View.GONE);
        viewHolder.getView(R.id.cfn_select).setVisibility(View.GONE);
    }

    /**
     * The input flag is not used; add maps straight to select, so each edit becomes one add or
     * remove request for the captured position.
     */
    public final void onNumberEdit(int position, boolean add, boolean input) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(add ? (byte) 1 : (byte) 0), new Byte(input ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e43a7f4c7232b1fabe5bdeb005d7ace", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(add ? (byte) 1 : (byte) 0), new Byte(input ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e43a7f4c7232b1fabe5bdeb005d7ace", new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        onSelect(add, position);
    }

    public final void onItemViewClick(ComboFoodItem comboFoodItem, int position, View view) {
        if (PatchProxy.isSupport(new Object[]{comboFoodItem, new Integer(position), view}, this, changeQuickRedirect, false, "a327e2b4a4c201282f45de1c10b6738a", 4611686018427387904L, new Class[]{ComboFoodItem.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboFoodItem, new Integer(position), view}, this, changeQuickRedirect, false, "a327e2b4a4c201282f45de1c10b6738a", new Class[]{ComboFoodItem.class, Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // Toggle: a count of 0 asks to select and any other count asks to deselect; the count
        // itself is not changed here.
        onSelect(comboFoodItem.getSelectNum() == 0, position);
    }

    public final void onSelectIconClick(ComboFoodItem comboFoodItem, int position, View view) {
        if (PatchProxy.isSupport(new Object[]{comboFoodItem, new Integer(position), view}, this, changeQuickRedirect, false, "a88ca8aab5a8d545306495f87164a25c", 4611686018427387904L, new Class[]{ComboFoodItem.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboFoodItem, new Integer(position), view}, this, changeQuickRedirect, false, "a88ca8aab5a8d545306495f87164a25c", new Class[]{ComboFoodItem.class, Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // Same toggle as the row click, so tapping the icon and tapping the row act alike.
        onSelect(comboFoodItem.getSelectNum() == 0, position);
    }

    /**
     * This adapter never changes selectNum itself; the icon and editor show a new count only when
     * the row is bound again.
     */
    private void onSelect(boolean select, int position) {
        if (PatchProxy.isSupport(new Object[]{new Byte(select ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "b1083ae0d95e0d9ca42bbf784118368b", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(select ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "b1083ae0d95e0d9ca42bbf784118368b", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.mListener != null) {
            this.mListener.onSelect(position, select);
        }
    }

    /**
     * Position -1 with select false is the general change notice, apart from any real row index.
     */
    private void onSelectChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "729a992a5b184bce50ed2763425d60a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "729a992a5b184bce50ed2763425d60a0", new Class[0], Void.TYPE);
        } else if (this.mListener != null) {
            this.mListener.onSelect(-1, false);
        }
    }

    /**
     * Receives (position, select) for a row request, or (-1, false) after a replacement, a
     * practice change or a bind that shows practices.
     */
    public interface OnComboItemSelectListener {
        void onSelect(int position, boolean select);
    }

    /**
     * A later call replaces the earlier listener; passing null stops all notices.
     */
    public void setOnComboItemSelectListener(OnComboItemSelectListener onComboItemSelectListener) {
        this.mListener = onComboItemSelectListener;
    }

    /**
     * Holds the adapter, grid adapter, row position and row views from bind time and forwards grid
     * clicks to onReplaceItemClick.
     */
    public static final class ReplaceItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ComboGroupAdapter adapter;
        private final ComboReplaceAdapter replaceAdapter;
        private final int position;
        private final TextView nameView;
        private final ViewHolder holder;

        public ReplaceItemClickListener(ComboGroupAdapter adapter, ComboReplaceAdapter replaceAdapter, int position, TextView nameView, ViewHolder holder) {
            this.adapter = adapter;
            this.replaceAdapter = replaceAdapter;
            this.position = position;
            this.nameView = nameView;
            this.holder = holder;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int clickPosition, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(clickPosition), new Long(id)}, this, changeQuickRedirect, false, "74e2961038b40d26293e21027e8f134d", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(clickPosition), new Long(id)}, this, changeQuickRedirect, false, "74e2961038b40d26293e21027e8f134d", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            adapter.onReplaceItemClick(replaceAdapter, position, nameView, holder, adapterView, view, clickPosition, id);
        }
    }

    /**
     * Forwards practice list clicks so the chosen practices are stored on the item captured at
     * bind time.
     */
    public static final class PracticeItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ComboGroupAdapter adapter;
        private final ComboPracticeTypeAdapter practiceAdapter;
        private final ComboFoodItem item;

        public PracticeItemClickListener(ComboGroupAdapter adapter, ComboPracticeTypeAdapter practiceAdapter, ComboFoodItem item) {
            this.adapter = adapter;
            this.practiceAdapter = practiceAdapter;
            this.item = item;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3880be17cfd9cb8b719f91fbc4f0b961", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3880be17cfd9cb8b719f91fbc4f0b961", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            adapter.onPracticeItemClick(practiceAdapter, item, adapterView, view, position, id);
        }
    }

    /**
     * Forwards number edits with the row position fixed at bind time.
     */
    public static final class NumberEditListener implements NumberEditView.OnEditListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ComboGroupAdapter adapter;
        private final int position;

        public NumberEditListener(ComboGroupAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onEdit(boolean add, boolean input) {
            if (PatchProxy.isSupport(new Object[]{new Byte(add ? (byte) 1 : (byte) 0), new Byte(input ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39905f0f6ed0991efd4303d33e685672", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(add ? (byte) 1 : (byte) 0), new Byte(input ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39905f0f6ed0991efd4303d33e685672", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            adapter.onNumberEdit(position, add, input);
        }
    }

    /**
     * Row-wide click that toggles the captured item; set only for toggle rows and cleared by
     * convert on every bind.
     */
    public static final class ItemViewClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ComboGroupAdapter adapter;
        private final ComboFoodItem item;
        private final int position;

        public ItemViewClickListener(ComboGroupAdapter adapter, ComboFoodItem item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "51eff72e91cbccaf2dfd314aeacb4aa0", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "51eff72e91cbccaf2dfd314aeacb4aa0", new Class[]{View.class}, Void.TYPE);
                return;
            }
            adapter.onItemViewClick(item, position, view);
        }
    }

    /**
     * Icon click that toggles the captured item the same way as ItemViewClickListener.
     */
    public static final class SelectIconClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ComboGroupAdapter adapter;
        private final ComboFoodItem item;
        private final int position;

        public SelectIconClickListener(ComboGroupAdapter adapter, ComboFoodItem item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6c1650cf4fc23a1e88a2f2f5291ed325", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6c1650cf4fc23a1e88a2f2f5291ed325", new Class[]{View.class}, Void.TYPE);
                return;
            }
            adapter.onSelectIconClick(item, position, view);
        }
    }
}
