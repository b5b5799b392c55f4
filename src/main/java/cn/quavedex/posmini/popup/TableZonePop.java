/*
 * Shows table zones in a grid popup and, on a tap, builds a short zone list around the tapped zone
 * and sends it to two callbacks. initView must run before setData: it finds the root layout and
 * grid, creates zoneAdapter and installs the item handler, while setData only hands the list to
 * the adapter and attaches the adapter to the grid. The item handler reads the tapped zone and one
 * neighbour and fills mZoneList. It then calls OnPopTableZoneClickListener.changeZoneList and, if
 * a name was read, OnTableZoneClickListener.changeZone. A tap on the root layout dismisses the
 * popup, and most methods start with a PatchProxy guard that dispatches to a redirect and returns
 * when one is set.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.TableAddZoneAdapter;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.callback.OnPopTableZoneClickListener;
import cn.quavedex.posmini.callback.OnTableZoneClickListener;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台区域
 */

public class TableZonePop extends BasePop implements View.OnClickListener {

    /**
     * 根View
     */
    private LinearLayout mRoot_ll;
    private GridView mTable_Zone;
    private TableAddZoneAdapter zoneAdapter;
    private OnTableZoneClickListener onTableZoneClickListener;
    private OnPopTableZoneClickListener onPopTableZoneClickListener;
    /**
     * The same list given to setData; the item handler uses its size to decide whether the tapped
     * position is the last item.
     */
    private List<String> mList;
    /**
     * Set to true only during an item click whose position is the last one, and reset to false
     * after changeZoneList is called.
     */
    private boolean isLast;
    private static final String TAG = "this  TableZonePop Log";
    /**
     * The same list object is passed on every click, being cleared and refilled each time.
     */
    private List<String> mZoneList;
    /**
     * Name of the neighbour zone found during the latest item click.
     */
    private String mZoneText;

    public static ChangeQuickRedirect changeQuickRedirect;

    public TableZonePop(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1a1e960b7c6a3554f663ac02cd6775be", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1a1e960b7c6a3554f663ac02cd6775be", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mZoneList = new ArrayList<>();
        isLast = false;//默认当前分区选择非最后一项
        // Stores the context in the inherited field that initView uses to build the adapter.
        this.context = context;
    }

    public void setOnTableZoneClickListener(OnTableZoneClickListener listener) {
        this.onTableZoneClickListener = listener;
    }

    public void setPopOnTableZoneClickListener(OnPopTableZoneClickListener listener) {
        this.onPopTableZoneClickListener = listener;
    }

    @Override
    public void setWidthAndHeight(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "09bbcd3c6c0d675231160c5f334e3c8c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "09bbcd3c6c0d675231160c5f334e3c8c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Forwards to BasePop after the patch guard, so sizing behaves as in the base class.
        super.setWidthAndHeight(width, height);
    }

    /**
     * 设置数据
     */
    public void setData(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "08ca535a16a413ca194a61dcbba0b7d6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "08ca535a16a413ca194a61dcbba0b7d6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Requires initView to have created zoneAdapter and mTable_Zone. The adapter is attached
        // to the grid again on each call.
        this.mList = list;
        zoneAdapter.setList(list);
        mTable_Zone.setAdapter(zoneAdapter);
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "134d403d1d1f42b0bbfe839117a8f5e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "134d403d1d1f42b0bbfe839117a8f5e8", new Class[0], Void.TYPE);
            return;
        }
        setAnimationStyle(R.style.pop_animation);
        mRoot_ll = (LinearLayout) rootView.findViewById(R.id.ll_table_zone_pop);
        // The root layout takes clicks, and onClick dismisses the popup for this id.
        mRoot_ll.setOnClickListener(this);
        // Created with the current mList; setData later replaces the list through
        // zoneAdapter.setList.
        zoneAdapter = new TableAddZoneAdapter(context, mList);
        mTable_Zone = (GridView) rootView.findViewById(R.id.table_zone);
        mTable_Zone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "da36866968cf71d7fd1018da43882bf3", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "da36866968cf71d7fd1018da43882bf3", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                try {
                    // Item text comes from the adapter attached to the grid, while the last-item
                    // test below uses mList.size(); both stand for the list passed to setData.
                    String zoneName = adapterView.getAdapter().getItem(position).toString();
                    // The neighbour zone is the next item, or the previous one when the last item
                    // is tapped. For items [全部, A, B], tapping B (position=2) gives neighbour A and
                    // isLast true; tapping A gives neighbour B.
                    if (position + 1 == mList.size()) {
                        mZoneText = adapterView.getAdapter().getItem(position - 1).toString();
                        isLast = true;
                    } else {
                        mZoneText = adapterView.getAdapter().getItem(position + 1).toString();
                    }
                    mZoneList.clear();
                    // Tapping 全部 leaves mZoneList empty. Any other zone gives three entries: 全部
                    // first, then the tapped zone and its neighbour in list order. For [全部, A, B],
                    // tapping A and tapping B both give [全部, A, B], with isLast true only for B.
                    if (null != zoneName && !zoneName.equals("全部")) {
                        mZoneList.add("全部");

                        if (isLast) {
                            //最后一项时，前一个分区排在当前分区之前
                            mZoneList.add(mZoneText);
                            mZoneList.add(zoneName);
                        } else {
                            mZoneList.add(zoneName);
                            mZoneList.add(mZoneText);
                        }
                    }
                    // Called on every tap, 全部 included, so setPopOnTableZoneClickListener is
                    // expected to have been called first. Unlike a tap on the root layout, an item
                    // tap does not dismiss the popup.
                    onPopTableZoneClickListener.changeZoneList(view, mZoneList, zoneName, isLast);
                    // Reset so the next tap starts from the non-last default set in the
                    // constructor.
                    isLast = false;

                    LogUtil.logI(TAG, zoneName + "");
                    LogUtil.logI(TAG, "分区" + mZoneList + "");
                    // changeZone receives the name only when it is non-empty and its listener is
                    // set; otherwise a failure message is logged.
                    if (null != zoneName && zoneName.length() > 0 && null != onTableZoneClickListener) {
                        onTableZoneClickListener.changeZone(view, zoneName + "");
                    } else {
                        LogUtil.logI(TAG, "获取分区数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e3c5b42089de18d191663fc1c80dbfc2", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e3c5b42089de18d191663fc1c80dbfc2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tap on the root layout registered in initView closes the popup.
        if (view.getId() == R.id.ll_table_zone_pop) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that contains ll_table_zone_pop and table_zone, the views looked up in initView.
        return R.layout.pop_table_zone;
    }
}
