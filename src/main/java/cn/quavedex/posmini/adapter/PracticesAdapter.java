/*
 * Wraps each FoodPractice in a PracticeWrapper that carries a selection flag, and shows each one
 * as a styled title row. newInstance builds the wrappers and makes sure something starts selected.
 * bindListView installs the adapter and a click handler that changes the flags in place, refreshes
 * the rows and then passes the click on. getSelectedPractice reads the chosen practices back out.
 * Whether a click acts as single- or multi-select depends only on the practice that was clicked.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.List;

public class PracticesAdapter extends CommonAdapter<PracticesAdapter.PracticeWrapper> {
    private String TAG = this.getClass().getName();
    private AdapterView.OnItemClickListener mOnItemClickListener;


    public PracticesAdapter(Context context, List<PracticeWrapper> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, PracticeWrapper practiceWrapper, int position) {
        TextView tvTitle = holder.getView(R.id.tv_norm);
        if (practiceWrapper.isSelected) {
            tvTitle.setBackgroundResource(R.drawable.pay_enter_bg);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.gradient_start_color));
        } else {
            tvTitle.setBackgroundResource(R.drawable.pay_no_select_bg);
            tvTitle.setTextColor(Color.parseColor("#858585"));
        }
        tvTitle.setText(practiceWrapper.practice.getName());

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_norm;
    }

    /**
     * Each wrapper starts selected if its practice isDefault. If none is, the first item is
     * selected, so a non-empty list always starts with at least one selection. Several defaults
     * all stay selected.
     */
    public static PracticesAdapter newInstance(Context context, List<FoodPractice> practiceList) {
        List<PracticeWrapper> list = new ArrayList<>();
        boolean hasSelect = false;
        for (FoodPractice foodPractice : practiceList) {
            PracticeWrapper wrapper = new PracticeWrapper();
            wrapper.isSelected = foodPractice.isDefault();
            if (wrapper.isSelected) {
                hasSelect = true;
            }
            wrapper.practice = foodPractice;
            list.add(wrapper);
        }
        if (!hasSelect && !list.isEmpty()) {//必须要有一个
            list.get(0).isSelected = true;
        }
        return new PracticesAdapter(context, list);
    }


    public void bindListView(AbsListView listView) {
        listView.setAdapter(this);
        // The mode check looks only at the clicked item, so clicking a single-select practice
        // clears every other row, multi-select rows included.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mList.get(position).practice.isMultiSelect()) {//多选
                selectItemAtLeastOne(position);
            } else {
                clearSelectionWithout(position);//单选
            }
            // The flags are updated before the refresh and before the outside listener runs, so
            // that listener already sees the new selection through getSelectedPractice.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Builds a new list on each call, in adapter order, holding only the flagged practices.
     */
    public List<FoodPractice> getSelectedPractice() {
        List<FoodPractice> list = new ArrayList<>();
        for (PracticeWrapper wrapper : mList) {
            if (wrapper.isSelected) {
                list.add(wrapper.practice);
            }
        }
        return list;
    }

    private void clearSelectionWithout(int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isSelected = (position == i);
        }
    }

    /**
     * Toggles the clicked row unless it is the only one selected. With only row 2 selected,
     * clicking row 2 finds no other selection and leaves it on. With rows 1 and 2 selected,
     * clicking row 2 turns it off.
     */
    private void selectItemAtLeastOne(int position) {
        boolean hasSelect = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected && i != position)
                hasSelect = true;
        }
        PracticeWrapper wrapper = mList.get(position);
        if (hasSelect || !wrapper.isSelected) {
            wrapper.isSelected = !wrapper.isSelected;
        }
    }

    /**
     * A mutable holder whose flag the adapter flips in place, with no copying.
     */
    static class PracticeWrapper {
        public boolean isSelected;
        public FoodPractice practice;
    }


}
