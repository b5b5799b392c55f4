/*
 * Builds a list of practice categories, each row showing the category name above a grid of that
 * category's practices. newInstance sorts the practices by category name and cuts the sorted list
 * into groups. The constructor then creates one PracticesAdapter per group, keyed by row position.
 * convert binds each row's grid to its stored adapter. getSelectedPractices gathers the selections
 * from every group.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeTypeAdapter extends CommonAdapter<PracticeTypeAdapter.PracticeType> {

    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Keyed by row index and built once in the constructor, so each grid keeps its adapter and
     * selection state when rows are recycled and rebound.
     */
    private SparseArray<PracticesAdapter> adapters;

    /**
     * One category: its name, whether several can be chosen, its practices in sorted order, and
     * its default practice if any.
     */
    static class PracticeType {
        public String type;
        public boolean multiSelect;
        public List<FoodPractice> practices;
        public FoodPractice defaultItem;
    }

    public PracticeTypeAdapter(Context context, List<PracticeType> datas) {
        super(context, datas);
        adapters = new SparseArray<>();

        PracticeType practiceType;
        PracticesAdapter practiceAdapter;
        // Index i here matches the row position later passed to convert.
        for (int i = 0; i < datas.size(); i++) {
            practiceType = datas.get(i);
            practiceAdapter = PracticesAdapter.newInstance(mContext, practiceType.practices);
            adapters.put(i, practiceAdapter);
        }
    }

    public static PracticeTypeAdapter newInstance(Context context, List<FoodPractice> practices) {
        List<PracticeType> practiceTypes = new ArrayList<>();

        PracticeType practiceType = null;
        // Start value before any category is seen, so the first practice normally opens a new
        // group.
        String lastPracticeTypeStr = "unknown";
        // Sorts the caller's list in place; equal category names become adjacent, which the
        // grouping loop below depends on.
        Collections.sort(practices, (item1, item2) -> comparePracticeCategories(item1, item2));
        for (int i = 0; i < practices.size(); i++) {
            FoodPractice practice = practices.get(i);

            // A new group starts whenever the category name changes, e.g. sorted names A, A, B
            // give two groups of two and one.
            if (!practice.getPracticeCategoryName().equals(lastPracticeTypeStr)) {
                lastPracticeTypeStr = practice.getPracticeCategoryName();

                practiceType = new PracticeType();
                practiceType.type = lastPracticeTypeStr;
                // The whole group takes its multi-select setting from its first practice.
                practiceType.multiSelect = practice.isMultiSelect();
                practiceType.practices = new ArrayList<>();

                practiceTypes.add(practiceType);
            }

            // If several practices in a group are default, the last one seen is kept.
            if (practice.isDefault())
                practiceType.defaultItem = practice;

            practiceType.practices.add(practice);
        }
        return new PracticeTypeAdapter(context, practiceTypes);
    }

    public static final int comparePracticeCategories(FoodPractice item1, FoodPractice item2) {
        // Plain String ordering, so it is case-sensitive; upper-case names sort before lower-case
        // ones.
        return item1.getPracticeCategoryName().compareTo(item2.getPracticeCategoryName());
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_practice_type;
    }

    @Override
    public void convert(ViewHolder holder, PracticeType item, int position) {
        TextView type = (TextView) holder.getView(R.id.practice_type);
        GridView list = (GridView) holder.getView(R.id.practice_list);
        type.setText(item.type);
        PracticesAdapter adapter = adapters.get(position);
        adapter.bindListView(list);
        // The listener is read when the row binds, so setOnItemClickListener must be called before
        // rows are bound for clicks to be forwarded.
        if (mOnItemClickListener != null)
            adapter.setOnItemClickListener((parent, view, position1, id) -> {
                onPracticeItemClick(parent, view, position1, id);
            });
    }

    private void onPracticeItemClick(AdapterView<?> parent, View view, int position1, long id) {
        // The current listener is looked up at click time.
        mOnItemClickListener.onItemClick(parent, view, position1, id);
    }

    public List<FoodPractice> getSelectedPractices() {
        ArrayList<FoodPractice> selectedPractices = new ArrayList<>();
        // Selections are concatenated in group order, which is category-name order.
        for (int i = 0; i < adapters.size(); i++) {
            selectedPractices.addAll(adapters.valueAt(i).getSelectedPractice());
        }
        return selectedPractices;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
