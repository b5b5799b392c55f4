/*
 * Feeds area names to a GridView through CommonAdapter, with convert filling each label and
 * setData replacing the list. Each label is sized to a third of the screen width minus margins,
 * and the label at selectedIndex is marked checked in the GridView handed to setData. No label is
 * checked until setData has supplied that GridView.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DensityUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TableAreaLabelAdapter extends CommonAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the label to mark checked; starts at 0 and is changed only by setData.
     */
    private int selectedIndex;
    private GridView mGridView;
    private int margin;

    private static final int COUNT_SPAN = 3;

    public TableAreaLabelAdapter(Context context, List<String> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "4e6d03cd7878bb0a982ed8e1acfef5d0", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "4e6d03cd7878bb0a982ed8e1acfef5d0", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        // dp_10 as a dimension value, truncated to int; used both for the two outer edges and as
        // the gap taken off each label.
        margin = (int) context.getResources().getDimension(R.dimen.dp_10);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_table_area_label;
    }

    @Override
    public void convert(ViewHolder holder, String area, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, area, new Integer(position)}, this, changeQuickRedirect, false, "33c34ed2f80093c97e9140f4d301177f", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, area, new Integer(position)}, this, changeQuickRedirect, false, "33c34ed2f80093c97e9140f4d301177f", new Class[]{ViewHolder.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView tvTableArea = (TextView) holder.getView(R.id.tv_table_area);
        divideWidth(tvTableArea);
        String text = area;
        tvTableArea.setText(text);
        // Only the selected position is checked here and nothing is unchecked; in single-choice
        // mode GridView clears the previous check itself, while in CHOICE_MODE_NONE the call has
        // no effect.
        if (selectedIndex == position && mGridView != null && position >= 0 && position < getCount()) {
            mGridView.setItemChecked(position, true);
        }
    }

    private void divideWidth(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "04654ebf019d8edd944a961d1a6696ca", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "04654ebf019d8edd944a961d1a6696ca", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Example: screen width 1080 and margin 30 give contentWidth (1080 - 60) / 3 = 340 and
        // itemWidth 340 - 30 = 310; integer division drops any remainder.
        int contentWidth = (DensityUtil.getScreenWidth(itemView.getContext()) - margin * 2) / COUNT_SPAN;
        int itemWidth = contentWidth - margin;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // A view with no layout params yet keeps its XML width on this bind.
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
        }
    }

    public void setData(List<String> list, int index, GridView gridView) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(index), gridView}, this, changeQuickRedirect, false, "cbb886331a134f6b82e58d2d26a0040c", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, GridView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(index), gridView}, this, changeQuickRedirect, false, "cbb886331a134f6b82e58d2d26a0040c", new Class[]{List.class, Integer.TYPE, GridView.class}, Void.TYPE);
            return;
        }
        selectedIndex = index;
        mGridView = gridView;
        // A null list clears the labels instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Skipped when the caller passes the adapter's own list, since clearing mList first would
        // also empty the source and addAll would then add nothing.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
