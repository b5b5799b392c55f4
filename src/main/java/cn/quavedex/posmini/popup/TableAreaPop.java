/*
 * Shows table-area labels in a grid popup and reports the tapped position to one optional
 * listener. initView sets the animation and calls initAllTableArea, which finds the grid in
 * rootView, builds a TableAreaLabelAdapter over the current tableAreas and wires item clicks.
 * setData keeps the list and, once the adapter exists, passes it on with a selected index. Most
 * methods first ask PatchProxy whether a redirect is set for them; if so, they dispatch there and
 * return without running their own body.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.TableAreaLabelAdapter;
import cn.quavedex.posmini.base.BasePop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TableAreaPop extends BasePop {

    private List<String> tableAreas;
    private GridView mGridView;
    public TableAreaLabelAdapter mTableAreaLabelAdapter;
    public TableAreaPop.ItemSelectedListener mItemSelectedListener;

    /**
     * Static hook passed to each PatchProxy guard in this class and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TableAreaPop(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // the window settings below are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3f53a872982d8df291e7d7a343cf96ca", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3f53a872982d8df291e7d7a343cf96ca", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The popup does not take focus and accepts touches outside its bounds. It spans the full
        // width and is as tall as its content.
        setFocusable(false);
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36040a1d33706252d5cc4a5417a431e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36040a1d33706252d5cc4a5417a431e4", new Class[0], Void.TYPE);
            return;
        }
        setAnimationStyle(R.style.pop_animation);
        initAllTableArea();
    }

    private void initAllTableArea() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9666c611103b6d3009acda69ee9e38e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9666c611103b6d3009acda69ee9e38e", new Class[0], Void.TYPE);
            return;
        }
        // rootView and context are inherited from BasePop, and the grid is looked up by
        // R.id.gv_table_area inside rootView.
        mGridView = (GridView) rootView.findViewById(R.id.gv_table_area);
        // The adapter receives whatever tableAreas holds at this moment. If setData ran earlier,
        // its list is used here; later setData calls push data through the adapter instead.
        mTableAreaLabelAdapter = new TableAreaLabelAdapter(context, tableAreas);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, TableAreaPop.this, changeQuickRedirect, false, "cb01173f70cea6263cf53401844fd056", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, TableAreaPop.this, changeQuickRedirect, false, "cb01173f70cea6263cf53401844fd056", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The listener is optional, and the popup closes after a tap whether or not a
                // listener is set.
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.onItemSelected(position);
                }
                dismiss();
            }
        });
        mGridView.setAdapter(mTableAreaLabelAdapter);
    }

    /**
     * 所有可选择数据
     */
    public void setData(List<String> tableAreas, int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{tableAreas, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "e5c67a3a23f0b0df72595e9fa24b3a11", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableAreas, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "e5c67a3a23f0b0df72595e9fa24b3a11", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The field is kept so initAllTableArea can hand it to a new adapter. When the adapter
        // already exists, the list, selectedIndex and the grid go to TableAreaLabelAdapter.setData
        // as well.
        this.tableAreas = tableAreas;
        if (mTableAreaLabelAdapter != null) {
            mTableAreaLabelAdapter.setData(tableAreas, selectedIndex, mGridView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_all_table_area;
    }

    /**
     * Receives the grid position of the tapped area, which indexes the list given to setData.
     */
    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.mItemSelectedListener = itemSelectedListener;
    }
}
