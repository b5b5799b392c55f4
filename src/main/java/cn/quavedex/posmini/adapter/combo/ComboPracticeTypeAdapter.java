/*
 * Builds one row per practice category for a combo item, each row holding a grid of that
 * category's practices. newInstance sorts the practices by category name, groups them into
 * PracticeType rows of wrappers, and picks the starting choice in each category: earlier choices
 * on the combo item, else a default, else the first. It writes that choice back to the combo item
 * before the adapter exists. convert then binds each row's grid through a ComboPracticesAdapter
 * cached by position, and getSelectedPractices gathers the wrappers flagged as selected. Listeners
 * must be set before rows bind to be forwarded.
 */
package cn.quavedex.posmini.adapter.combo;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComboPracticeTypeAdapter extends CommonAdapter<ComboPracticeTypeAdapter.PracticeType> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ComboPracticeTypeAdapte";

    /**
     * Set only by newInstance, and convert reads both this and comboItem, so building through the
     * public constructor alone leaves them null.
     */
    private ComboFood food;
    private ComboFoodItem comboItem;
    /**
     * Grid adapters keyed by row position, created on first bind and reused, so rebinding a
     * recycled row keeps the same adapter and its state.
     */
    private SparseArray<ComboPracticesAdapter> adapters;
    /**
     * Forwarded to each grid's adapter when its row is bound; rows bound while this is null get no
     * listener.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public static ComboPracticeTypeAdapter newInstance(Context context, ComboFood food, ComboFoodItem comboItem,
                                                       FoodPractice[] foodPractices) {
        if (PatchProxy.isSupport(new Object[]{context, food, comboItem, foodPractices}, null, changeQuickRedirect, true, "c85da4c6a4448e23dcd5726f4e3063aa", 4611686018427387904L, new Class[]{Context.class, ComboFood.class, ComboFoodItem.class, FoodPractice[].class}, ComboPracticeTypeAdapter.class)) {
            return (ComboPracticeTypeAdapter) PatchProxy.accessDispatch(new Object[]{context, food, comboItem, foodPractices}, null, changeQuickRedirect, true, "c85da4c6a4448e23dcd5726f4e3063aa", new Class[]{Context.class, ComboFood.class, ComboFoodItem.class, FoodPractice[].class}, ComboPracticeTypeAdapter.class);
        }
        List<PracticeType> data = new ArrayList<>();

        // Sorting in place reorders the caller's array and brings each category's practices
        // together, so the loop below makes one group per category.
        Arrays.sort(foodPractices, (o1, o2) -> {
            if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, true, "7772c5a7bb10032943a861b23f5daa16", 4611686018427387904L, new Class[]{FoodPractice.class, FoodPractice.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, true, "7772c5a7bb10032943a861b23f5daa16", new Class[]{FoodPractice.class, FoodPractice.class}, Integer.TYPE);
            }
            return o1.getPracticeCategoryName().compareTo(o2.getPracticeCategoryName());
        });

        // The sentinel makes the first practice open a new group; after that a group opens
        // whenever the category name changes.
        String categoryName = "unknown";
        PracticeType practiceType = null;
        for (int i = 0; i < foodPractices.length; i++) {
            FoodPractice practice = foodPractices[i];
            if (!practice.getPracticeCategoryName().equals(categoryName)) {
                categoryName = practice.getPracticeCategoryName();
                practiceType = new PracticeType();
                practiceType.type = categoryName;
                // A group's multiSelect comes from its first practice only; later practices in the
                // same category don't change it.
                practiceType.multiSelect = practice.isMultiSelect();
                practiceType.practices = new ArrayList<>();
                data.add(practiceType);
            }
            ComboPracticesAdapter.PracticeWrapper wrapper = new ComboPracticesAdapter.PracticeWrapper();
            wrapper.practice = practice;
            practiceType.practices.add(wrapper);
        }

        // Runs before the adapter exists, so the combo item's practices are already replaced with
        // the chosen set before any row is bound.
        setSelections(comboItem, data);
        ComboPracticeTypeAdapter adapter = new ComboPracticeTypeAdapter(context, data);
        adapter.food = food;
        adapter.comboItem = comboItem;
        return adapter;
    }

    /**
     * Replaces the combo item's practices with the union of each category's choice, in category
     * order; every group holds at least one practice, so each contributes at least one entry.
     */
    private static void setSelections(ComboFoodItem comboItem, List<PracticeType> data) {
        if (PatchProxy.isSupport(new Object[]{comboItem, data}, null, changeQuickRedirect, true, "bb7d5d0a62fa624817b2e016c1f382f6", 4611686018427387904L, new Class[]{ComboFoodItem.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboItem, data}, null, changeQuickRedirect, true, "bb7d5d0a62fa624817b2e016c1f382f6", new Class[]{ComboFoodItem.class, List.class}, Void.TYPE);
            return;
        }
        List<FoodPractice> selected = new ArrayList<>();
        for (PracticeType type : data) {
            selected.addAll(getSelections(comboItem, type));
        }
        comboItem.setFoodPractices(selected.toArray(new FoodPractice[selected.size()]));
    }

    /**
     * Marks and returns the starting choice for one category: every practice whose name matches
     * one already on the combo item; if none match, the last default practice; if there is no
     * default, the first practice. Example: A, B(default), C(default) with nothing preselected
     * selects C; with B preselected, only B. multiSelect is not consulted here.
     */
    private static List<FoodPractice> getSelections(ComboFoodItem comboItem, PracticeType type) {
        if (PatchProxy.isSupport(new Object[]{comboItem, type}, null, changeQuickRedirect, true, "3f49dff20361d6df9724b20c13270481", 4611686018427387904L, new Class[]{ComboFoodItem.class, PracticeType.class}, List.class)) {
            return (List<FoodPractice>) PatchProxy.accessDispatch(new Object[]{comboItem, type}, null, changeQuickRedirect, true, "3f49dff20361d6df9724b20c13270481", new Class[]{ComboFoodItem.class, PracticeType.class}, List.class);
        }
        List<FoodPractice> selected = new ArrayList<>();
        if (Utils.isEmpty(type.practices)) {
            return selected;
        }
        boolean isPrevSelected = false;
        ComboPracticesAdapter.PracticeWrapper defaultWrapper = null;
        for (ComboPracticesAdapter.PracticeWrapper w : type.practices) {
            FoodPractice p = w.practice;
            if (isInSelectedList(comboItem, p)) {
                w.isSelected = true;
                selected.add(p);
                isPrevSelected = true;
            } else if (p.isDefault()) {
                defaultWrapper = w;
            }
        }
        if (!isPrevSelected) {
            if (defaultWrapper != null) {
                selected.add(defaultWrapper.practice);
                defaultWrapper.isSelected = true;
            } else {
                ComboPracticesAdapter.PracticeWrapper wrapper = type.practices.get(0);
                selected.add(wrapper.practice);
                wrapper.isSelected = true;
            }
        }
        return selected;
    }

    /**
     * Matches by name with equals, not by identity, so practices from a freshly loaded array still
     * match earlier choices.
     */
    private static boolean isInSelectedList(ComboFoodItem comboItem, FoodPractice practice) {
        if (PatchProxy.isSupport(new Object[]{comboItem, practice}, null, changeQuickRedirect, true, "74e65721eb80bee0fc7b9f0cc60ab888", 4611686018427387904L, new Class[]{ComboFoodItem.class, FoodPractice.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{comboItem, practice}, null, changeQuickRedirect, true, "74e65721eb80bee0fc7b9f0cc60ab888", new Class[]{ComboFoodItem.class, FoodPractice.class}, Boolean.TYPE);
        }
        // An item with no practices yet matches nothing, sending getSelections to its default or
        // first-practice fallback.
        if (Utils.isEmpty(comboItem.getFoodPractices())) {
            return false;
        }
        for (FoodPractice selectedPractice : comboItem.getFoodPractices()) {
            if (selectedPractice.getName().equals(practice.getName())) {
                return true;
            }
        }
        return false;
    }

    public ComboPracticeTypeAdapter(Context context, List<PracticeType> data) {
        super(context, data);
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "32dd5e6e074c3836999b9b4b827013b2", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "32dd5e6e074c3836999b9b4b827013b2", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        adapters = new SparseArray<>();
    }

    @Override
    public void convert(ViewHolder holder, PracticeType item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "da4a0ffa6ad3a3b026792a45477a4bb3", 4611686018427387904L, new Class[]{ViewHolder.class, PracticeType.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "da4a0ffa6ad3a3b026792a45477a4bb3", new Class[]{ViewHolder.class, PracticeType.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView type = holder.getView(R.id.practice_type);
        GridView list = holder.getView(R.id.practice_list);

        // The category name is shown wrapped in angle brackets, e.g. <Spice>.
        type.setText("<" + item.type + ">");
        ComboPracticesAdapter practicesAdapter = adapters.get(position);
        if (practicesAdapter == null) {
            // The third argument is true when the combo item's select count is positive or the
            // food type is below 3; e.g. select count 0 with type 2 gives true, with type 3 false.
            practicesAdapter = new ComboPracticesAdapter(mContext,
                    food.getPrice(),
                    comboItem.getSelectNum() > 0 || food.getType() < 3,
                    item.practices);
            adapters.put(position, practicesAdapter);
        }
        // Binding happens on every convert because the holder's GridView may have last shown
        // another position.
        practicesAdapter.bindListView(list);
        // The lambda reads the field at click time, so replacing the listener later still reaches
        // rows already wired.
        if (mOnItemClickListener != null) {
            practicesAdapter.setOnItemClickListener((parent, view, i, id) -> {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(i), new Long(id)}, this, changeQuickRedirect, false, "df6a5d2a8747c79e7c4f44bcf194c057", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(i), new Long(id)}, this, changeQuickRedirect, false, "df6a5d2a8747c79e7c4f44bcf194c057", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                mOnItemClickListener.onItemClick(parent, view, i, id);
            });
        }
    }

    public List<FoodPractice> getSelectedPractices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "103a317555f3b3d2a9cadeba708a174b", 4611686018427387904L, new Class[0], List.class)) {
            return (List<FoodPractice>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "103a317555f3b3d2a9cadeba708a174b", new Class[0], List.class);
        }
        // Order follows the sorted categories, then each category's practice order.
        List<FoodPractice> selected = new ArrayList<>();
        // Read from the wrappers the row adapters share, so categories never bound on screen still
        // give the defaults setSelections chose for them.
        for (PracticeType type : mList) {
            for (ComboPracticesAdapter.PracticeWrapper wrapper : type.practices) {
                if (wrapper.isSelected) {
                    selected.add(wrapper.practice);
                }
            }
        }
        return selected;
    }

    @Override
    public int getItemLayoutResId() {
        // Row layout holding the practice_type label and practice_list grid that convert fills.
        return R.layout.item_practice_type;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * One category row: its name, its multiSelect flag and the wrappers for its practices; the
     * same wrapper list is passed to the row's ComboPracticesAdapter, and getSelectedPractices
     * reads back their isSelected flags.
     */
    static class PracticeType {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public boolean multiSelect;
        public List<ComboPracticesAdapter.PracticeWrapper> practices;

        public PracticeType() {}
    }
}
