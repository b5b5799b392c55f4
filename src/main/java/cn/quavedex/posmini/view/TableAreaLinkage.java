/*
 * Keeps a strip of table areas and a scrolling list of tables in step with each other. Scrolling
 * the list changes the selected area, and picking an area smooth-scrolls the list so that row sits
 * at the top, unless the list is already moving. The shared isScroll flag, set from the list's
 * scroll state, blocks area-driven scrolling during any scroll. TableAreaView's clicking flag
 * blocks list-driven selection, and this class only clears it when scrolling goes idle. All three
 * constructor arguments must be non-null, and the list must already have a LinearLayoutManager,
 * because init reads it once.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TableAreaLinkage {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TableAreaView tableArea;
    private RecyclerView tables;
    /**
     * True in any non-idle scroll state, including dragging and settling; onTableAreaSelected
     * ignores taps while it is true.
     */
    private boolean isScroll;

    private RecyclerView.SmoothScroller mSmoothScroller;
    private Context mContext;

    /**
     * Set only by init; the other methods use it without a null check, so the list needs its
     * layout manager before construction.
     */
    private LinearLayoutManager tablesLayoutManager;

    public TableAreaLinkage(Context context, TableAreaView tableArea, RecyclerView tables) {

        // When PatchProxy reports a patch for this call, the call goes to the patch and the normal
        // body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, tableArea, tables}, this, changeQuickRedirect, false, "02e263d5beb31da1fbc752ac12c38933", 6917529027641081856L, new Class[]{Context.class, TableAreaView.class, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tableArea, tables}, this, changeQuickRedirect, false, "02e263d5beb31da1fbc752ac12c38933", new Class[]{Context.class, TableAreaView.class, RecyclerView.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.tableArea = tableArea;
        this.tables = tables;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9792c12b76c021e7ec5f40d3ae706d41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9792c12b76c021e7ec5f40d3ae706d41", new Class[0], Void.TYPE);
            return;
        }
        // A missing collaborator leaves the linkage unwired: no scroll listener, no select
        // listener and no smooth scroller.
        if (tableArea == null || tables == null || mContext == null) {
            return;
        }
        // Any layout manager that is not a LinearLayoutManager makes this cast throw a
        // ClassCastException.
        tablesLayoutManager = (LinearLayoutManager) tables.getLayoutManager();
        if (tablesLayoutManager == null) {
            return;
        }

        // Built before the select listener is attached, so the scroller exists by the time a tap
        // reaches onTableAreaSelected.
        initSmoothScroller();

        tables.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "ed775e094527979610430e8c12b7fc8a", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "ed775e094527979610430e8c12b7fc8a", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle ends a scroll, so both flags are cleared here and the next tap can
                // start a smooth scroll again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                    tableArea.setClicking(false);
                } else {
                    isScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "4ea17ebfc650063551121b79be61bb79", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "4ea17ebfc650063551121b79be61bb79", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Leaves the selection alone while the area strip reports a click in progress, so
                // rows passing by do not pull the highlight away from the tapped area.
                if (tableArea.isClicking()) {
                    return;
                }
                // With 10 rows, a fully visible row 9 selects the last area even when the first
                // visible row is 6. The list cannot scroll past its end, so the first visible
                // position may never reach the final index.
                if (tablesLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        tablesLayoutManager.getItemCount() - 1) {
                    tableArea.selectLast();
                } else {
                    // The row position is passed straight in as the area index, which assumes one
                    // area per row.
                    tableArea.changeSelect(tablesLayoutManager.findFirstVisibleItemPosition());
                }
            }
        });

        tableArea.setTableAreaSelectListener(new TableAreaView.TableAreaSelectListener() {

            @Override
            public void selected(int pos) {

                if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "b1fa8b0e9d47b148efb3066237a3dc5c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "b1fa8b0e9d47b148efb3066237a3dc5c", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                onTableAreaSelected(pos);
            }
        });
    }


    public final void onTableAreaSelected(int pos) {

        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "0ff9ca33310fd517a9b1ad3fac83202d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "0ff9ca33310fd517a9b1ad3fac83202d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A single scroller is reused, and only its target changes per call. Tapping area 3 while
        // the list is idle makes row 3 slide to the top.
        if (!isScroll) {
            mSmoothScroller.setTargetPosition(pos);
            tablesLayoutManager.startSmoothScroll(mSmoothScroller);
        }
    }

    private void initSmoothScroller() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a421841cabd32aa9641b56af2f118fc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a421841cabd32aa9641b56af2f118fc6", new Class[0], Void.TYPE);
            return;
        }
        mSmoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            public int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the target row with the top edge of a vertical list instead
                // of scrolling just far enough to show it.
                return SNAP_TO_START;
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {

                if (PatchProxy.isSupport(new Object[]{new Integer(targetPosition)}, this, changeQuickRedirect, false, "445c3df63deaeb99d50a211197df079c", 4611686018427387904L, new Class[]{Integer.TYPE}, PointF.class)) {
                    return (PointF) PatchProxy.accessDispatch(new Object[]{new Integer(targetPosition)}, this, changeQuickRedirect, false, "445c3df63deaeb99d50a211197df079c", new Class[]{Integer.TYPE}, PointF.class);
                }
                // Delegates the scroll direction to the list's layout manager, which knows where
                // the target lies relative to the visible rows.
                return tablesLayoutManager.computeScrollVectorForPosition(targetPosition);
            }
        };
    }


    /**
     * 让两个tableArea,tables都滑到初始位置
     */
    public void reSet() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec25fa00b94c572515127b86889f72b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec25fa00b94c572515127b86889f72b7", new Class[0], Void.TYPE);
            return;
        }
        // Unlike a tap, this jumps without animation and sets the selection directly rather than
        // waiting for onScrolled.
        if (tableArea == null || tables == null)
            return;
        tables.scrollToPosition(0);
        tableArea.changeSelect(0);
    }

    public TableAreaView getTableArea() {
        return tableArea;
    }

    /**
     * Only swaps the reference. The select listener stays on the view passed at construction,
     * while the scroll listener will now update this new view.
     */
    public void setTableArea(TableAreaView tableArea) {
        this.tableArea = tableArea;
    }

    public RecyclerView getTables() {
        return tables;
    }

    /**
     * Only swaps the reference. The scroll listener and the cached layout manager still belong to
     * the list passed at construction.
     */
    public void setTables(RecyclerView tables) {
        this.tables = tables;
    }

}
