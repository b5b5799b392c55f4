/*
 * Drives the four-tab bottom menu bar and its two count badges. A tap on a tab passes that tab's
 * fragment class to the listener's changeFragment and then calls changeStyle. changeStyle marks
 * the tapped tab by changing its label color and swapping all four icons. The badges are fed
 * through EventBusPlus. A "updatecallmsgcount" event sets the call badge directly. A
 * "reGetMsgCount" event schedules an order query on the main thread after a delay, and on success
 * the new-message badge is set to the number of pending orders. setOnBottomMenuClickListener must
 * be called before the first tap, since onClick uses the listener without a null check.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.callback.OnBottomMenuClickListener;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.common.ThreadMode;
import cn.quavedex.posmini.fragment.CallFragment;
import cn.quavedex.posmini.fragment.MicroRestaurantFragment;
import cn.quavedex.posmini.fragment.MoreFragment;
import cn.quavedex.posmini.fragment.TableFragment;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.MicroRestaurantCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.LogUtil;

import com.px.ErrManager;
import com.px.client.WebServiceClient;
import com.px.order.ServerOrder;

/**
 * 底部菜单按钮
 */
@Deprecated
public class BottomView extends LinearLayout{

    /**
     * The image and text fields stay null until ButterKnife.bind in initView has run over the
     * inflated layout.
     */
    @BindView(R.id.iv_table_icon)
    public ImageView ivTableIcon;
    @BindView(R.id.iv_order_icon)
    public ImageView ivOrderIcon;
    @BindView(R.id.iv_call_icon)
    public ImageView ivCallIcon;
    @BindView(R.id.iv_more_icon)
    public ImageView ivMoreIcon;
    @BindView(R.id.tv_newmsg_count)
    public TextView tv_newmsg_count;
    @BindView(R.id.tv_call_count)
    public TextView tv_undeal_call_count;
    /**
     * Receives the fragment class for each tab tap, and is only assigned through
     * setOnBottomMenuClickListener.
     */
    private OnBottomMenuClickListener onBottomMenuClickListener;
    private Context context;
    /**
     * Holds the four tab container ids that changeStyle walks to recolor labels, in table, order,
     * call, more order.
     */
    private int[] menusId = {R.id.rl_table, R.id.rl_order, R.id.rl_call, R.id.rl_more};

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * construction.
     */
    public BottomView(Context context) {
        this(context,null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Registering with EventBusPlus is what lets "updatecallmsgcount" and "reGetMsgCount"
        // reach this view. It runs in every constructor, because all of them chain to the
        // three-argument one, and again each time the view is attached; detaching unregisters it.
        EventBusPlus.getEventBusPlus().registerEvent(this);
        // Inflating with this as root attaches the layout's children to this LinearLayout. This
        // has to happen before ButterKnife.bind, which looks the bound ids up in that tree.
        View.inflate(context,getLayoutId(),this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusPlus.getEventBusPlus().registerEvent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusPlus.getEventBusPlus().unRegisterEvent(this);
        super.onDetachedFromWindow();
    }

    /**
     * ButterKnife wires only the four tab ids here, so the switch covers every id that can arrive.
     * The style is updated after the listener has switched the fragment.
     */
    @OnClick({R.id.rl_table, R.id.rl_order, R.id.rl_call, R.id.rl_more})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_table:
                onBottomMenuClickListener.changeFragment(TableFragment.class);
                break;
            case R.id.rl_order:
                onBottomMenuClickListener.changeFragment(MicroRestaurantFragment.class);
                break;
            case R.id.rl_call:
                onBottomMenuClickListener.changeFragment(CallFragment.class);
                break;
            case R.id.rl_more:
                onBottomMenuClickListener.changeFragment(MoreFragment.class);
                break;
        }
        changeStyle(view);
    }

    /**
     * The layout is expected to put a LinearLayout first in each tab RelativeLayout, with the
     * label TextView as that LinearLayout's second child; tabs that don't match are skipped
     * silently. For example, tapping rl_order gives the order label bottom_menu_select_text and
     * the other three bottom_menu_text. Passing a view whose id is not a tab leaves every label
     * and icon unselected.
     */
    public void changeStyle(View view){
        for(int id:menusId){
            RelativeLayout rlTemp = (RelativeLayout) findViewById(id);
            if(rlTemp == null){
                continue;
            }
            if(rlTemp.getChildCount() <= 0 || !(rlTemp.getChildAt(0) instanceof LinearLayout)){
                continue;
            }
            LinearLayout llTemp = (LinearLayout)rlTemp.getChildAt(0);
            if(llTemp.getChildCount() <= 1 || !(llTemp.getChildAt(1) instanceof TextView)){
                continue;
            }
            TextView tvTemp = (TextView) llTemp.getChildAt(1);
            if(view.getId() != id){
                tvTemp.setTextColor(context.getResources().getColor(R.color.bottom_menu_text));
            }else{
                tvTemp.setTextColor(context.getResources().getColor(R.color.bottom_menu_select_text));
            }
        }
        // All four icons are reset first so that the switch below leaves exactly one icon in its
        // selected state.
        ivTableIcon.setImageResource(R.drawable.table_unselect);
        ivOrderIcon.setImageResource(R.drawable.order_unselect);
        ivMoreIcon.setImageResource(R.drawable.more_unselect);
        ivCallIcon.setImageResource(R.drawable.call_unselect);
        switch (view.getId()){
            case R.id.rl_table:
                ivTableIcon.setImageResource(R.drawable.table_select);
                break;
            case R.id.rl_order:
                ivOrderIcon.setImageResource(R.drawable.order_select);
                break;
            case R.id.rl_call:
                ivCallIcon.setImageResource(R.drawable.call_select);
                break;
            case R.id.rl_more:
                ivMoreIcon.setImageResource(R.drawable.more_select);
                break;
        }
    }


    /**
     * initView calls this during construction, so an override here picks the inflated layout.
     */
    public int getLayoutId() {
        return R.layout.view_bottom;
    }

    public void setOnBottomMenuClickListener(OnBottomMenuClickListener onBottomMenuClickListener) {
        this.onBottomMenuClickListener = onBottomMenuClickListener;
    }

    /**
     * Any value of zero or below, negative included, resets the text to "0" and hides the badge
     * with INVISIBLE, so it keeps its layout space.
     */
    public void setUnMessageCount(int num) {
        LogUtil.logI(this,"setUnMessageCount count : " + num);
        if (num>0){
            // Both branches of the conditional give VISIBLE, so the badge always ends up shown
            // here.
            tv_newmsg_count.setVisibility(tv_newmsg_count.getVisibility() == VISIBLE?tv_newmsg_count.getVisibility():View.VISIBLE);
            tv_newmsg_count.setText(String.valueOf(num));
        }else {
            tv_newmsg_count.setText("0");
            tv_newmsg_count.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike setUnMessageCount, hiding the badge here leaves its old text in place.
     */
    public void setUnDealCallCount(int num) {
        if(num>0){
            tv_undeal_call_count.setVisibility(View.VISIBLE);
            tv_undeal_call_count.setText(num + "");
        }else {
            tv_undeal_call_count.setVisibility(View.INVISIBLE);
        }
    }


    //更新呼叫消息数量
    @MethodEvent(value = "updatecallmsgcount", threadMode = ThreadMode.THREAD_MAIN)
    public void updateCallMsgCount(int count) {
        // The event is declared with THREAD_MAIN, so it is delivered on the main thread and can
        // touch the badge view directly.
        setUnDealCallCount(count);
    }



    //获取是否有点餐订单消息
    @MethodEvent("reGetMsgCount")
    public void setNewMessageCount(final int delayMillis){
        // The event's integer payload is used as the delay before the query starts, and the
        // runnable is posted to the main thread.
        ThreadManager.getInstance().postMainDelayed(delayMillis,new Runnable() {
            @Override
            public void run() {
                // Each run builds a fresh request and callback, so results from overlapping polls
                // do not share one holder.
                TableRequest tableRequest=new TableRequest();
                MicroRestaurantCallBack microRestaurantCallBack=new MicroRestaurantCallBack();
                tableRequest.getMicroRestaurantList(context, microRestaurantCallBack, new OnNetWorkCallableListener<MicroRestaurantCallBack>() {
                    // RESULT_OK: 请求成功, RESULT_FAILURE: 请求失败
                    @Override
                    public int onAsyncRequest(MicroRestaurantCallBack callBack, NetWorkRequest<MicroRestaurantCallBack>.NetParams parameter) {
                        WebServiceClient webServiceClient = ClientDataManager.getPxClient().getWebServiceClient();
                        if(webServiceClient == null){
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }
                        // The query window ends at the current time, and its start comes from
                        // DateUtil.getBeforeOrAfterTime(-10).
                        ServerOrder [] serverOrders = webServiceClient.listOrderInfo(DateUtil.getBeforeOrAfterTime(-10), System.currentTimeMillis(), 0, Integer.MAX_VALUE);
                        // A null or empty array counts as failure (RESULT_FAILURE), not as zero orders. The
                        // message comes from the client state, and the badge is not reset on this
                        // path.
                        if(serverOrders != null && serverOrders.length > 0){
                            callBack.setServerOrders(serverOrders);
                            return OnNetWorkCallableListener.RESULT_OK;
                        } else {
                            parameter.setErrorMessage(ErrManager.getErrStrWithCode(webServiceClient.getState()));
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }
                    }

                    @Override
                    public void onSyncResponse(MicroRestaurantCallBack callBack, int state) {
                        // The badge shows only the pending orders the callback picks out of the
                        // fetched set, not every order returned.
                        setUnMessageCount(callBack.getPendingServerOrder().size());
                    }

                    @Override
                    public void onError(int state, String errorMessage) {

                    }
                });
            }
        });
    }

}
