/*
 * Drives a row of table filter tabs, each showing a status icon, its name and an underline bar.
 * The screen width less the close button and left margin is split equally among all tabs so
 * together they fill the row. selectedIndex marks one tab bold with its underline shown; a tap
 * moves it, rebinds every tab and then tells the TableFilterItemClick listener. setData replaces
 * the list and selection together, while setSelectedIndex only changes the field and leaves
 * redrawing to the caller.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.TableFilterStatus;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TableFilterStatusAdapter extends RecyclerView.Adapter<TableFilterStatusAdapter.TableFilterStatusHolder> {
    /**
     * Robust patch hook shared by all instances; each method first asks PatchProxy whether a patch
     * covers it and, if so, returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int marginLeft;//左间距
    private int closeWidth;//退出按钮宽度含间距
    private List<TableFilterStatus> data;
    /**
     * Not range-checked: a value such as -1 or one past the end leaves every tab unselected and
     * makes getSelectedStatus return null.
     */
    private int selectedIndex;
    private TableFilterItemClick mTableFilterItemClick;

    public TableFilterStatusAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "387f38195d06f217b22d6823a147ad6d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "387f38195d06f217b22d6823a147ad6d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both dimensions are truncated to int; divideWidth subtracts both from the screen width.
        closeWidth = (int) context.getResources().getDimension(R.dimen.dp_45);
        marginLeft = (int) context.getResources().getDimension(R.dimen.dp_5);
    }

    @NonNull
    @Override
    public TableFilterStatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cf559f39543b3fddd9f27b9704ff4bb3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, TableFilterStatusHolder.class)) {
            return (TableFilterStatusHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cf559f39543b3fddd9f27b9704ff4bb3", new Class[]{ViewGroup.class, Integer.TYPE}, TableFilterStatusHolder.class);
        }
        // Inflating against the parent without attaching keeps the item's XML layout params, so
        // divideWidth finds params to change.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_filter_status, parent, false);
        TableFilterStatusHolder holder = new TableFilterStatusHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableFilterStatusHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "821f89744b6444f361f006a160013aa8", 4611686018427387904L, new Class[]{TableFilterStatusHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "821f89744b6444f361f006a160013aa8", new Class[]{TableFilterStatusHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Guards against a stale position; it also means divideWidth never runs with zero items.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Width is recomputed on every bind because it depends on the current item count.
        divideWidth(holder.itemView);
        TableFilterStatus status = data.get(position);
        holder.tvSymbol.setImageResource(status.getSymbolIcon());
        holder.tvStateName.setText(status.getStatusName());
        // The selected tab gets a bold name and a visible underline; other tabs set the underline
        // INVISIBLE rather than GONE, so it still takes its space and the tab's layout does not
        // shift.
        holder.tvStateName.setTypeface(selectedIndex == position ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.vItemBottom.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        // The enable flag goes on the row and both children so each of them shows its
        // state-dependent look.
        holder.itemView.setEnabled(status.isEnable());
        holder.tvStateName.setEnabled(status.isEnable());
        holder.tvSymbol.setEnabled(status.isEnable());
        // The handler captures position and status as bound; they stay current because every data
        // change in this class goes through notifyDataSetChanged, which rebinds all rows.
        Event.onClick(holder.itemView, v -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), status, v}, this, changeQuickRedirect, false, "e0faadb7c9c6a8083180d3aa5f0b549f", 4611686018427387904L, new Class[]{Integer.TYPE, TableFilterStatus.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), status, v}, this, changeQuickRedirect, false, "e0faadb7c9c6a8083180d3aa5f0b549f", new Class[]{Integer.TYPE, TableFilterStatus.class, View.class}, Void.TYPE);
                return;
            }
            // Selection is updated and the tabs redrawn before the listener runs, so
            // getSelectedIndex and getSelectedStatus called inside the callback already give the
            // tapped tab.
            selectedIndex = position;
            notifyDataSetChanged();
            if (mTableFilterItemClick != null) {
                mTableFilterItemClick.onItemClick(position, status);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeb2bf95a855a85a9b12c6b481fe6efc", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeb2bf95a855a85a9b12c6b481fe6efc", new Class[0], Integer.TYPE)).intValue();
        }
        // Zero when setData has not run or the list is empty.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    private void divideWidth(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "607b49de00b94609c96570b4121461e5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "607b49de00b94609c96570b4121461e5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Example: screen width 1080, closeWidth 135 and marginLeft 15 with four tabs give (1080 -
        // 135 - 15) / 4 = 232 per tab, with any remainder dropped. Only called after the bind
        // guard, so the count is at least 1.
        int itemWidth = (DensityUtil.getScreenWidth(itemView.getContext()) - closeWidth - marginLeft) / getItemCount();
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
        }
    }

    static class TableFilterStatusHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView tvSymbol;
        public TextView tvStateName;
        public View vItemBottom;

        public TableFilterStatusHolder(@NonNull View itemView) {
            super(itemView);
            tvSymbol = itemView.findViewById(R.id.iv_symbol);
            tvStateName = itemView.findViewById(R.id.tv_state_name);
            vItemBottom = itemView.findViewById(R.id.v_item_bottom);
        }
    }

    public TableFilterStatus getSelectedStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "147e7260a75d06413c2cf24c4842b5a2", 4611686018427387904L, new Class[0], TableFilterStatus.class)) {
            return (TableFilterStatus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "147e7260a75d06413c2cf24c4842b5a2", new Class[0], TableFilterStatus.class);
        }
        // Null when no list is set or selectedIndex is out of range.
        return data != null && selectedIndex >= 0 && selectedIndex < getItemCount() ? data.get(selectedIndex) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not redraw; call notifyDataSetChanged or setData for the change to show.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Copies the caller's list into data unless it is the same list object, since clearing first
     * would also empty the source. A null list gives zero tabs; index is stored unchecked.
     */
    public void setData(List<TableFilterStatus> list, int index) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(index)}, this, changeQuickRedirect, false, "85ea4f60f557073f3333c8f747e2238a", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(index)}, this, changeQuickRedirect, false, "85ea4f60f557073f3333c8f747e2238a", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        selectedIndex = index;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setTableFilterItemClick(TableFilterItemClick tableFilterItemClick) {
        mTableFilterItemClick = tableFilterItemClick;
    }

    /**
     * Called after the tapped tab has become selected and the tabs have been redrawn, with its
     * position and status.
     */
    public interface TableFilterItemClick {
        void onItemClick(int position, TableFilterStatus status);
    }
}
