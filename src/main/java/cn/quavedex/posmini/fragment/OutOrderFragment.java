/*
 * Shows OutOrderInfo orders from the cache entry "OurOrderList" as a tabbed list, with one tab for
 * all orders and five tabs that each show the orders of one state value. dealLogic starts a fixed
 * chain: it creates the per-state lists, then initData sorts the cached orders into them and
 * builds a single OutOrderAdapter, initView sizes the underline and attaches the adapter, and
 * initListener registers the six tabs. A tap swaps the adapter's list, recolors the tabs, moves
 * the underline and switches between the list and the empty-data view. Orders that arrive through
 * the "outorder" method event are sorted the same way and appended to the full list.
 */
package cn.quavedex.posmini.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.OutOrderAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.BaseFragment;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.OutOrderInfo;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_outorder)
public class OutOrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OutOrderFragment() {
        // Every method here opens with the same check: when PatchProxy.isSupport reports a patch
        // for the method through changeQuickRedirect, accessDispatch runs it and the original body
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "503f8beed786c61bb4205e3e15c3bf4c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "503f8beed786c61bb4205e3e15c3bf4c", new Class[0], Void.TYPE);
            return;
        }
        this.mState = 0;
        // The six tab ids that changeOptionColorAndLine resets to the normal color on each tap; a
        // new tab must be added here, in initListener and in onClick.
        this.optionsId = new int[]{R.id.tv_all, R.id.tv_pending, R.id.tv_already_cancel, R.id.tv_already_toOrder, R.id.tv_already_send, R.id.tv_already_deal};
    }

    /**
     * The per-state lists are filled by initData and updateOutOrders: booked holds state 2, cancel
     * holds state 5, deal holds state 4 and send holds state 6.
     */
    private List<OutOrderInfo> alreadyBookOutOrders;
    private List<OutOrderInfo> alreadyCancelOutOrders;
    private List<OutOrderInfo> alreadyDealOutOrders;
    private List<OutOrderInfo> alreadySendOutOrders;
    /**
     * The underline under the chosen tab. initView gives it the width of one tab, and
     * changeOptionColorAndLine moves it.
     */
    @BindView(R.id.iv_horizontal_line)
    public ImageView ivHorizontalLine;
    /**
     * Shown in place of lvOutOrder whenever the list the adapter currently holds is empty.
     */
    @BindView(R.id.ll_empty_data)
    public LinearLayout llEmptyData;
    @BindView(R.id.ll_options)
    public LinearLayout ll_options;
    @BindView(R.id.lv_order)
    public ListView lvOutOrder;
    private int mState;
    private OutOrderAdapter outOrderAdapter;
    /**
     * Holds every order: the cached list, or a new empty one, plus each order added by
     * updateOutOrders. The adapter starts on this list, which matches the all tab.
     */
    private List<OutOrderInfo> outOrders;
    private int[] optionsId;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_already_toOrder)
    public TextView tvAlreadyBook;
    @BindView(R.id.tv_already_deal)
    public TextView tvAlreadyDeal;
    @BindView(R.id.tv_already_send)
    public TextView tvAlreadySend;
    @BindView(R.id.tv_already_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_pending)
    public TextView tvPending;
    /**
     * Holds the orders whose state is 1, shown under the pending tab.
     */
    private List<OutOrderInfo> unDealOutOrders;

    @Override
    public void dealLogic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50c4b571f2f3d4b35f728aa3fd0cdb0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50c4b571f2f3d4b35f728aa3fd0cdb0f", new Class[0], Void.TYPE);
            return;
        }
        // The lists must exist before initData adds to them, and before any "outorder" event
        // arrives; if updateOutOrders ran earlier, it would throw NullPointerException.
        this.unDealOutOrders = new ArrayList();
        this.alreadyBookOutOrders = new ArrayList();
        this.alreadySendOutOrders = new ArrayList();
        this.alreadyDealOutOrders = new ArrayList();
        this.alreadyCancelOutOrders = new ArrayList();
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45f853a033d93214ad53552985a65dca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45f853a033d93214ad53552985a65dca", new Class[0], Void.TYPE);
            return;
        }
        // The cache returns null when nothing is stored. A stored object that is not a List throws
        // ClassCastException here.
        this.outOrders = (List) CacheUtil.getInstance(getContext()).getObject("OurOrderList");
        if (this.outOrders != null) {
            // Sort the cached orders into one list per state
            for (OutOrderInfo outOrderInfo : this.outOrders) {
                // An order whose state is not 1, 2, 4, 5 or 6 (for example 3) stays only in
                // outOrders, so it shows under the all tab and under no other tab.
                if (outOrderInfo.getState() == 1) {
                    this.unDealOutOrders.add(outOrderInfo);
                } else if (outOrderInfo.getState() == 2) {
                    this.alreadyBookOutOrders.add(outOrderInfo);
                } else if (outOrderInfo.getState() == 6) {
                    this.alreadySendOutOrders.add(outOrderInfo);
                } else if (outOrderInfo.getState() == 4) {
                    this.alreadyDealOutOrders.add(outOrderInfo);
                } else if (outOrderInfo.getState() == 5) {
                    this.alreadyCancelOutOrders.add(outOrderInfo);
                }
            }
        } else {
            // An empty list instead of null, so the adapter, initView and updateOutOrders can use
            // it without checking for null.
            this.outOrders = new ArrayList();
        }
        // Built once on outOrders. Later taps replace its list with setList instead of creating a
        // new adapter.
        this.outOrderAdapter = new OutOrderAdapter(getContext(), this.outOrders);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "526f7d226f447720835d76cdd8c95a23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "526f7d226f447720835d76cdd8c95a23", new Class[0], Void.TYPE);
            return;
        }
        ViewUtil.cutViewWidth(DensityUtil.getScreenWidth(getContext()), this.ll_options);
        // The underline is one tab wide: on a 1080-pixel screen with six children in ll_options it
        // gets 1080 / 6 = 180 pixels. ll_options needs at least one child, or the integer division
        // throws ArithmeticException.
        this.ivHorizontalLine.getLayoutParams().width = DensityUtil.getScreenWidth(getContext()) / this.ll_options.getChildCount();
        // At start the adapter shows outOrders, so the empty view appears only when no order at
        // all is cached.
        if (this.outOrders == null || this.outOrders.size() <= 0) {
            this.lvOutOrder.setVisibility(View.GONE);
            this.llEmptyData.setVisibility(View.VISIBLE);
            this.lvOutOrder.setAdapter(this.outOrderAdapter);
        } else {
            this.lvOutOrder.setVisibility(View.VISIBLE);
            this.llEmptyData.setVisibility(View.GONE);
            // The adapter is attached in both branches, so a list view that starts empty can
            // still show rows once a tab is picked.
            this.lvOutOrder.setAdapter(this.outOrderAdapter);
        }
        // Listeners are registered last because onClick uses outOrderAdapter, which exists only
        // after initData.
        initListener();
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94db83d9cf5c8e6c5d88cda6113221d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94db83d9cf5c8e6c5d88cda6113221d1", new Class[0], Void.TYPE);
            return;
        }
        // Each tab shares this fragment as its listener, and onClick tells the tabs apart by view
        // id.
        this.tvPending.setOnClickListener(this);
        this.tvAlreadyBook.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
        this.tvAll.setOnClickListener(this);
        this.tvAlreadySend.setOnClickListener(this);
        this.tvAlreadyDeal.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Starts true and is cleared only when the list now in the adapter is empty.
        boolean hasData = true;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a82b16872dd7a0290753dda196799d52", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a82b16872dd7a0290753dda196799d52", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // For example, tapping tv_already_cancel hands alreadyCancelOutOrders, the state 5 orders,
        // to the adapter. If none were cached, the empty view then shows.
        switch (view.getId()) {
            case R.id.tv_already_cancel:
                this.mState = 5;
                this.outOrderAdapter.setList(this.alreadyCancelOutOrders);
                break;
            case R.id.tv_already_deal:
                this.mState = 1;
                this.outOrderAdapter.setList(this.alreadyDealOutOrders);
                break;
            case R.id.tv_already_send:
                this.mState = 1;
                this.outOrderAdapter.setList(this.alreadySendOutOrders);
                break;
            case R.id.tv_already_toOrder:
                this.mState = 2;
                this.outOrderAdapter.setList(this.alreadyBookOutOrders);
                break;
            case R.id.tv_all:
                this.mState = 0;
                this.outOrderAdapter.setList(this.outOrders);
                break;
            case R.id.tv_pending:
                this.mState = 1;
                this.outOrderAdapter.setList(this.unDealOutOrders);
                break;
        }
        // Recoloring runs for every tapped tab, before the visibility is updated.
        changeOptionColorAndLine(view);
        // The flag passed on is true when the current list has rows; setDataIsVisible then
        // shows the list and hides the empty view.
        if (this.outOrderAdapter == null || this.outOrderAdapter.getmList().size() <= 0) {
            hasData = false;
        }
        setDataIsVisible(hasData);
    }

    /**
     * True means there is data: the empty view is hidden (GONE) and the list is shown (VISIBLE).
     * False does the reverse.
     */
    public void setDataIsVisible(boolean hasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8c7be480eddb5a9a77503ef890bc7f4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8c7be480eddb5a9a77503ef890bc7f4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.llEmptyData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        this.lvOutOrder.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the tapped tab. Every id in optionsId gets the viewfinder_mask color, then the tapped
     * view gets gradient_start_color and the underline moves to its x position. The view must be a
     * TextView, which holds for the six tabs registered in initListener.
     */
    public void changeOptionColorAndLine(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "61b84f3ede7656dbf32e0a0cf8341396", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "61b84f3ede7656dbf32e0a0cf8341396", new Class[]{View.class}, Void.TYPE);
        } else if (getHost() != null) {
            for (int i = 0; i < this.optionsId.length; i++) {
                ((TextView) findViewById(this.optionsId[i])).setTextColor(getResources().getColor(R.color.viewfinder_mask));
            }
            TextView textView = (TextView) view;
            textView.setTextColor(getResources().getColor(R.color.gradient_start_color));
            this.ivHorizontalLine.setX(textView.getX());
        }
    }

    /**
     * Receives a new order through the "outorder" method event. It adds the order to its state
     * list and to the full list, then refreshes the adapter and the empty view.
     */
    @MethodEvent("outorder")
    private void updateOutOrders(OutOrderInfo outOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{outOrderInfo}, this, changeQuickRedirect, false, "10f69f24442b0d7836696a34de7985d6", 4611686018427387904L, new Class[]{OutOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outOrderInfo}, this, changeQuickRedirect, false, "10f69f24442b0d7836696a34de7985d6", new Class[]{OutOrderInfo.class}, Void.TYPE);
            return;
        }
        // Uses the same state mapping as initData. A state outside 1, 2, 4, 5 and 6 only reaches
        // outOrders.
        if (outOrderInfo.getState() == 1) {
            this.unDealOutOrders.add(outOrderInfo);
        } else if (outOrderInfo.getState() == 2) {
            this.alreadyBookOutOrders.add(outOrderInfo);
        } else if (outOrderInfo.getState() == 6) {
            this.alreadySendOutOrders.add(outOrderInfo);
        } else if (outOrderInfo.getState() == 4) {
            this.alreadyDealOutOrders.add(outOrderInfo);
        } else if (outOrderInfo.getState() == 5) {
            this.alreadyCancelOutOrders.add(outOrderInfo);
        }
        // Every order is added to outOrders, whatever its state.
        this.outOrders.add(outOrderInfo);
        // Refreshes whichever list the adapter shows at the moment.
        this.outOrderAdapter.notifyDataSetChanged();
        // Visibility follows the list that is shown. For example, a state 5 order that arrives
        // while the pending tab is open and empty leaves the empty view in place.
        setDataIsVisible(this.outOrderAdapter.getmList().size() > 0);
    }

    /**
     * Leaves the head view as it is.
     */
    @Override
    public void setHeadStatus(FragmentHeadView fragmentHeadView) {
    }

    /**
     * Supplies no head title text.
     */
    @Override
    public String getHeadTitleText() {
        return null;
    }
}
