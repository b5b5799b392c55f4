/*
 * Shows a horizontal, scrollable strip of area names with an "all areas" button that opens a
 * dropdown list of the same areas. setData feeds the strip's adapter and keeps the list and
 * selected index for the popup. A tap in either the strip or the popup goes through
 * clickToPosition, which records the index and tells the TableAreaSelectListener. Every method
 * first asks PatchProxy, through changeQuickRedirect, whether it can handle the call; if it can,
 * the call is dispatched there and the body is skipped.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.TableAreaAdapter;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.popup.TableAreaPop;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 餐位区域
 */
public class TableAreaView extends LinearLayout {
    /**
     * Static, so every instance shares it. Each PatchProxy.isSupport check below reads it to
     * decide whether a method body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the chosen area's index from clickToPosition, whether the user tapped the strip or
     * picked from the popup.
     */
    public interface TableAreaSelectListener {
        void selected(int index);
    }

    /**
     * This chains through the two-argument constructor to the three-argument one, so init has
     * already run before this constructor's own patch check.
     */
    public TableAreaView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "574270cbf7c1d22988e2a3309fffd2cb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "574270cbf7c1d22988e2a3309fffd2cb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public TableAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4d6dd71d732a82057a46f5d1619e8b4c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4d6dd71d732a82057a46f5d1619e8b4c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Only this constructor calls init, and the others end up here, so the child views exist after
     * any way of constructing the view.
     */
    public TableAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "17e10184a27364389bbdf507cc5f03cf", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "17e10184a27364389bbdf507cc5f03cf", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        init();
    }

    /**
     * The layout must be added before the findViewById calls, because they search this view's
     * children. The adapter's item clicks and the popup's selections both end in clickToPosition.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3237bea6bfddf95a6e455735fe8e0fe7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3237bea6bfddf95a6e455735fe8e0fe7", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with no parent and then adding with MATCH_PARENT params makes the inflated
        // layout fill this LinearLayout.
        addView(View.inflate(getContext(), getLayoutId(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rlAreaList = (RecyclerView) findViewById(R.id.rl_area_list);
        llRightPart = findViewById(R.id.ll_right_part);
        vAllArea = (ImageView) findViewById(R.id.v_all_area);
        llAllArea = findViewById(R.id.ll_all_area);
        llRoot = findViewById(R.id.ll_root);
        Event.onClick(llAllArea, v -> onAllAreaClick(v));
        rlAreaList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tableAreaAdapter = new TableAreaAdapter(getContext());
        tableAreaAdapter.setTableAreaItemClick(pos -> clickToPosition(pos));
        rlAreaList.setAdapter(tableAreaAdapter);
        initPop();
    }

    public View llAllArea;

    /**
     * Clicks are ignored while isPopShow is true. The flag stays true until 400 ms after the popup
     * closes, so a tap that closes the popup does not reopen it at once. The statistics event is
     * logged only when the click goes through.
     */
    public void onAllAreaClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4d76950cfceef78f05b60475d05939aa", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4d76950cfceef78f05b60475d05939aa", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (!isPopShow) {
            showAreaPop();
            StatisticsUtil.logMV(this,"c_eco_jk7sm3ea","b_eco_hevo1w2h_mv");
        }
    }

    /**
     * Created once in initPop and reused; showAreaPop hands it the current data before each show.
     */
    private TableAreaPop mTableAreaPop;

    /**
     * Wires the popup's dismiss and selection callbacks back into this view so that its icon, flag
     * and selection stay in step with the popup.
     */
    private void initPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d153d2148a71391028e0f06ba3e63d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d153d2148a71391028e0f06ba3e63d7", new Class[0], Void.TYPE);
            return;
        }
        mTableAreaPop = new TableAreaPop(getContext());
        mTableAreaPop.setOnDismissListener(() -> onPopDismiss());
        mTableAreaPop.setItemSelectedListener(index -> onPopItemSelected(index));
    }

    /**
     * Restores the collapsed icon at once, but clears isPopShow only after a delay, as the
     * existing note says.
     */
    private void onPopDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed062fa528f08b9861762682a7ad4db5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed062fa528f08b9861762682a7ad4db5", new Class[0], Void.TYPE);
            return;
        }
        showPopIcon(false);
        //延迟处理，防止快速点击
        postDelayed(() -> resetPopShow(), 400);

    }

    private void resetPopShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "667243cec4be6d1963abb01abd3c04ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "667243cec4be6d1963abb01abd3c04ff", new Class[0], Void.TYPE);
            return;
        }
        isPopShow = false;
    }

    /**
     * changeSelect moves the strip's highlight and scroll; it does nothing if the index is outside
     * the adapter's range. clickToPosition then tells the listener either way.
     */
    private void onPopItemSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "d0ef6340e9a3c33920ca7a39e5bd069b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "d0ef6340e9a3c33920ca7a39e5bd069b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        changeSelect(index);
        clickToPosition(index);
    }

    /**
     * Works as a toggle: a second call while the popup is showing closes it and leaves the flags
     * alone. Otherwise it passes the stored list and index, opens the popup below llRoot, and
     * marks it shown.
     */
    private void showAreaPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6809fc7ffd2b825768fbb30d2ceaf3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6809fc7ffd2b825768fbb30d2ceaf3c", new Class[0], Void.TYPE);
            return;
        }
        //如果已经显示，则关闭
        if (mTableAreaPop != null && mTableAreaPop.isShowing()) {
            ViewUtil.closePopupWindows(mTableAreaPop);
            return;
        }
        StatisticsUtil.logMC(this,"c_eco_jk7sm3ea","b_eco_iabui0dk_mc");
        mTableAreaPop.setData(areaList, selectedIndex);
        mTableAreaPop.showAsDropDown(llRoot);
        isPopShow = true;
        showPopIcon(true);
    }

    /**
     * The list and index are stored before the size check, so even a hidden view keeps them for
     * the popup. For example, a list of one area gives GONE, and a list of three gives VISIBLE and
     * refreshes the adapter.
     */
    public void setData(List<String> areaList, int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{areaList, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "bfa73a319c117e44f082a2e7b4eabb87", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{areaList, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "bfa73a319c117e44f082a2e7b4eabb87", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.areaList = areaList;
        this.selectedIndex = selectedIndex;
        // With no areas or with a single area there is nothing to choose from, so the whole view
        // is hidden and the adapter keeps its old data. A later call with two or more areas
        // makes the view visible again.
        if (areaList == null || areaList.size() <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (tableAreaAdapter != null) {
            tableAreaAdapter.setData(areaList, selectedIndex);
        }
    }

    /**
     * Keeps the index selected last, so replacing the list does not move the selection on its own.
     */
    public void setData(List<String> areaList) {
        if (PatchProxy.isSupport(new Object[]{areaList}, this, changeQuickRedirect, false, "c2c9204bf2bd712b7f91ed3085f31dc8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{areaList}, this, changeQuickRedirect, false, "c2c9204bf2bd712b7f91ed3085f31dc8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        setData(areaList, selectedIndex);
    }

    /**
     * The range is checked against the adapter's count, not areaList. With four items, index 4 is
     * ignored and index 2 scrolls into view and is highlighted. The listener is not told, so a
     * selection set from code does not echo back as a user choice.
     */
    public void changeSelect(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "19fdcb20e047cad0510fef4e8aff5425", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "19fdcb20e047cad0510fef4e8aff5425", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (index < 0 || index >= tableAreaAdapter.getItemCount()) {
            return;
        }
        selectedIndex = index;
        rlAreaList.scrollToPosition(index);
        tableAreaAdapter.setSelectedIndex(index);
    }

    /**
     * With an empty adapter this passes -1, which changeSelect rejects, so nothing changes.
     */
    public void selectLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a40e63e2c9b8dd6848a688af7e6ae0d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a40e63e2c9b8dd6848a688af7e6ae0d4", new Class[0], Void.TYPE);
            return;
        }
        changeSelect(tableAreaAdapter.getItemCount() - 1);
    }

    /**
     * Marks the change as user-driven by setting isClicking. Only setClicking clears it, so a
     * caller can check isClicking() when handling the callback. This method does not change the
     * strip's highlight.
     */
    private void clickToPosition(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "91caade1a767c74d3ea2a5232dd3aacc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "91caade1a767c74d3ea2a5232dd3aacc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        isClicking = true;
        selectedIndex = index;
        if (mTableAreaSelectListener != null) {
            mTableAreaSelectListener.selected(index);
        }
    }

    /**
     * Swaps the button's background so it shows whether the dropdown is open.
     */
    private void showPopIcon(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a17db1da21ebddb81c517ee676ce7d1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a17db1da21ebddb81c517ee676ce7d1", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (show) {
            vAllArea.setBackgroundResource(R.drawable.addzone_icon);
        } else {
            vAllArea.setBackgroundResource(R.drawable.table_zone_bottom);
        }
    }

    /**
     * After the normal measure, the right part is shown only when the strip's items would not fit
     * beside it. For example, with a 1080 px screen, a 120 px right part and dp_14 at 28 px, the
     * limit is 932: items totalling 1000 px make it VISIBLE, and 800 px make it INVISIBLE.
     * INVISIBLE keeps its space, so its measured width still counts on the next pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "42958e4c30b285268b5b383266283cda", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "42958e4c30b285268b5b383266283cda", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int allItemWidth = getAllItemWidth();
        // A total of 0 means no item views are attached yet, so the right part keeps its current
        // visibility.
        if (allItemWidth == 0) {
            return;
        }
        if (allItemWidth >= (int) (DensityUtil.getScreenWidth(getContext()) - llRightPart.getMeasuredWidth() - getContext().getResources().getDimension(R.dimen.dp_14))) {
            llRightPart.setVisibility(VISIBLE);
        } else {
            llRightPart.setVisibility(INVISIBLE);
        }
    }

    /**
     * Adds up the measured widths of the RecyclerView's attached children only, so items that are
     * not laid out are not counted.
     */
    private int getAllItemWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8504a1b921d62964f2e306ddaf47f648", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8504a1b921d62964f2e306ddaf47f648", new Class[0], Integer.TYPE)).intValue();
        }
        int all = 0;
        int count = rlAreaList.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View v = rlAreaList.getChildAt(i);
                all += v.getMeasuredWidth();
            }
        }
        return all;
    }

    /**
     * Horizontal list of area names, filled by tableAreaAdapter.
     */
    public RecyclerView rlAreaList;
    private TableAreaAdapter tableAreaAdapter;
    private List<String> areaList;
    /**
     * Starts at 0, so the first area counts as selected until setData, changeSelect or a click
     * changes it.
     */
    private int selectedIndex;
    /**
     * isClicking is set only by clickToPosition and cleared only by setClicking. isPopShow is set
     * when the popup opens and cleared by resetPopShow.
     */
    private boolean isClicking, isPopShow;

    public boolean isClicking() {
        return isClicking;
    }

    public void setClicking(boolean clicking) {
        isClicking = clicking;
    }

    private TableAreaSelectListener mTableAreaSelectListener;

    public void setTableAreaSelectListener(TableAreaSelectListener tableAreaSelectListener) {
        this.mTableAreaSelectListener = tableAreaSelectListener;
    }

    public View llRightPart, llRoot;
    public ImageView vAllArea;

    /**
     * Layout that init inflates; it must contain every view id that init looks up.
     */
    private int getLayoutId() {
        return R.layout.view_table_area;
    }
}
