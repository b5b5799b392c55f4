/*
 * RecyclerView adapter showing area names as tabs, of which one, selectedIndex, is highlighted.
 * The highlighted tab shows its bottom indicator and uses the larger text size and the title
 * colour. Tapping a tab first passes its position to the optional listener, then makes it the
 * selected tab and rebinds every row. setData copies the caller's names into the adapter's own
 * list and sets the selection at the same time.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台区域
 */
public class TableAreaAdapter extends RecyclerView.Adapter<TableAreaAdapter.TableAreaViewHolder> {
    private List<String> data = new ArrayList<>();
    /**
     * Defaults to 0, so the first tab is highlighted until a selection is set; an out-of-range
     * value highlights none.
     */
    private int selectedIndex;
    private int selectedTextSize;
    private int unSelectedTextSize;
    private int selectedColor;
    private int unSelectedColor;

    public TableAreaAdapter(Context mContext) {
        // Sizes are read in px and converted, because TextView.setTextSize(float) expects sp.
        selectedTextSize = DensityUtil.px2sp(mContext, mContext.getResources().getDimension(R.dimen.sp_18));
        unSelectedTextSize = DensityUtil.px2sp(mContext, mContext.getResources().getDimension(R.dimen.sp_14));
        selectedColor = mContext.getResources().getColor(R.color.colorTextMainTitle);
        unSelectedColor = mContext.getResources().getColor(R.color.server_hint);
    }

    @NonNull
    @Override
    public TableAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's layout_* attributes are not turned
        // into layout params here.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_area, null, false);
        TableAreaViewHolder holder = new TableAreaViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableAreaViewHolder holder, final int position) {
        // Skips binding for positions beyond the current list.
        if (data == null || position >= data.size()) {
            return;
        }
        String area = data.get(position);
        holder.tvTableArea.setText(area);
        if (selectedIndex == position) {
            holder.vItemBottom.setVisibility(View.VISIBLE);
            holder.tvTableArea.setTextColor(selectedColor);
            holder.tvTableArea.setTextSize(selectedTextSize);
        } else {
            holder.vItemBottom.setVisibility(View.GONE);
            holder.tvTableArea.setTextColor(unSelectedColor);
            holder.tvTableArea.setTextSize(unSelectedTextSize);
        }

        // position is the one captured at bind time. The listener runs before the selection moves,
        // so during the callback selectedIndex still holds the previous tab.
        holder.itemView.setOnClickListener(v -> {
            if (mTableAreaItemClick != null) {
                mTableAreaItemClick.onItemClick(position);
            }
            selectedIndex = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * 设置当前item
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }


    static class TableAreaViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTableArea;
        public View vItemBottom;

        public TableAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTableArea = itemView.findViewById(R.id.tv_table_area);
            vItemBottom = itemView.findViewById(R.id.v_item_bottom);
        }
    }

    /**
     * A null list is treated as empty. The copy is skipped when the adapter's own list instance is
     * passed, since clearing it first would empty both. The selection is stored even if it falls
     * outside the new list.
     */
    public void setData(List<String> list, int currentTableArea) {
        this.selectedIndex = currentTableArea;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Optional; when null, a tap only moves the highlight.
     */
    private TableAreaItemClick mTableAreaItemClick;

    public void setTableAreaItemClick(TableAreaItemClick mTableAreaItemClick) {
        this.mTableAreaItemClick = mTableAreaItemClick;
    }

    public interface TableAreaItemClick {
        void onItemClick(int position);
    }
}
