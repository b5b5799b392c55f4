/*
 * Shows the call center: a list of ShoutMessage calls with an "all" tab and a pending tab, where
 * calls can be answered or cleared in edit mode. loadCallData runs in the background through
 * execute(). It checks whether calling is open and fetches the calls for the tables of interest.
 * It drops calls the user already cleared, which are cached by CacheUtil under key "b", and hands
 * the sorted list for the current tab to CallServerAdapter. Clearing stores the selected calls in
 * that cache and posts REFRESH_MSG_COUNT, which reruns loadCallData through @MethodEvent. Edit
 * mode and select-all state are kept in step across the header view, the checkbox and the adapter.
 */
package cn.quavedex.posmini.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.TableSelectActivity;
import cn.quavedex.posmini.adapter.CallServerAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.NewBaseFragment;
import cn.quavedex.posmini.callback.OnFragmentHeadViewListener;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.CallData;
import cn.quavedex.posmini.net.bean.IntResponse;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.Reporter;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.px.shout.ShoutMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 呼叫中心Fragment
 */

@ContentView(R.layout.fragment_call)
public class CallFragment extends NewBaseFragment {

    @BindView(R.id.rc_call)
    public RecyclerView mRecyclerView;

    @BindView(R.id.rl_no_msg)
    public RelativeLayout mEmptyView;

    @BindView(R.id.ll_all_title)
    public LinearLayout llAllTitle;

    @BindView(R.id.ll_pending_title)
    public LinearLayout llPendingTitle;

    @BindView(R.id.tv_all)
    public TextView tvAll;

    @BindView(R.id.tv_all_select)
    public TextView tvAllSelect;

    @BindView(R.id.tv_pending)
    public TextView tvPending;

    @BindView(R.id.tv_pending_select)
    public TextView tvPendingSelect;

    @BindView(R.id.cb_select_all)
    public CheckBox cb_select_all;    //全选按钮

    @BindView(R.id.ll_no_callserver)
    public LinearLayout ll_no_callserver;

    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    @BindView(R.id.tv_prompt)
    public TextView tv_prompt;

    private CallServerAdapter callServerAdapter;
    /**
     * Last filtered call list. getCurrentTabMessages sorts it in place and, on the all tab,
     * returns this same list object.
     */
    private List<ShoutMessage> mCallList = new ArrayList<>();

    // 所有 或待处理
    private boolean isAll = false;
    /**
     * Mirrors the select-all checkbox. It is flipped on checkbox clicks and recomputed by
     * updataSelectAll when single items change.
     */
    private boolean isSelectAll = false;

    /**
     * Set only in setHeadStatus. switchTitleTab and switchEditStatus dereference it, so the header
     * must have been attached before tabs or edit mode change.
     */
    public FragmentHeadView headView;

    @Override
    public void dealLogic() {
        // Registration lets the REFRESH_MSG_COUNT event posted by clearSelectedCall reach
        // loadCallData; it is undone in onDestroy.
        EventBusPlus.getEventBusPlus().registerEvent(this);
        // Starts with no list; showCurrentTabMessages supplies the data after each load.
        callServerAdapter = new CallServerAdapter(getContext(), null);
        callServerAdapter.setResponseCallListener(new CallServerAdapter.ResponseCallListener() {
            @Override
            public void onResponseCall(ShoutMessage shoutMessage, int position) {
                report("b_eco_1z9jodnh_mc");
                responseCall(shoutMessage);
            }

            @Override
            public void updataSelectAll() {
                // Ends true only if every selection value is true; the first false sets it false
                // and stops. For values {true, false, true}, the second value sets false. An empty
                // map leaves the previous value unchanged.
                for (Boolean bool : callServerAdapter.getCallId_selectStatus_map().values()) {
                    if (!bool) {      //如果有一个没有选中
                        isSelectAll = false;
                        break;
                    } else {
                        isSelectAll = true;
                    }
                }
                cb_select_all.setChecked(isSelectAll);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(callServerAdapter);
        loadCallData();
    }

    @Override
    public void show() {
        super.show();
        // Reloads every time the fragment is shown, so calls that arrived while it was hidden
        // appear.
        loadCallData();
    }

    @MethodEvent("REFRESH_MSG_COUNT")
    private void loadCallData() {
        execute(() -> {
            IntResponse callOpenState = NetService.getCallOpenState();
            // When the open-state request fails, the list request is skipped and CallData is built
            // from the state response alone.
            if (callOpenState.code != 0) {
                return new CallData(callOpenState);
            }
            CallData data = NetService.getCallList(InterestTables.getInterestTableStr());
            // Calling counts as open only when the state value is exactly 1.
            data.isOpen = callOpenState.value == 1;
            return data;
        }).fail((code, msg) -> {
            toast(msg);
        }).success(o -> {
            CallData data = o;
            if (data.isOpen) {
                ll_content.setVisibility(View.VISIBLE);
                ll_no_callserver.setVisibility(View.GONE);
                /*过滤重复呼叫的消息*/
                mCallList = filterMessage(data.messages);
                // The list is filtered before display so calls the user already cleared stay
                // hidden.
                showCurrentTabMessages();
            } else {
                ll_no_callserver.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                // Built from the plain string, which drops any earlier span, so repeated loads do
                // not stack colors.
                SpannableStringBuilder style = new SpannableStringBuilder(tv_prompt.getText().toString());
                int color = getResources().getColor(R.color.bottom_menu_select_text);
                // Colors the prompt from character index 20 to its end; setSpan needs the text to
                // be at least 20 characters long.
                style.setSpan(new ForegroundColorSpan(color), 20, tv_prompt.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_prompt.setText(style);
            }
        });
    }

    /**
     * Pushes the current tab's calls to the adapter and shows either the list or the empty view.
     */
    private void showCurrentTabMessages() {
        List<ShoutMessage> currentTabMessages = getCurrentTabMessages();
        callServerAdapter.setList(currentTabMessages);
        callServerAdapter.notifyDataSetChanged();
        if (currentTabMessages.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private List<ShoutMessage> getCurrentTabMessages() {
        //根据时间倒序
        Collections.sort(mCallList, (lhs, rhs) -> {
            Long time1 = lhs.getLastTime();
            Long time2 = rhs.getLastTime();
            return Long.valueOf(time2).compareTo(time1);
        });
        if (isAll) {
            return mCallList;
        } else {
            List<ShoutMessage> messages = new ArrayList<>();
            for (ShoutMessage message : mCallList) {
                // The pending tab keeps only messages that are neither cleaned nor responded to.
                if (!message.isIsClean() && message.getState() != ShoutMessage.STATE_RESPONSE) {
                    messages.add(message);
                }
            }
            return messages;
        }
    }

    /**
     * Marks a call as answered on the server. Only after success is it removed locally and the
     * list redrawn.
     */
    private void responseCall(ShoutMessage shoutMessage) {
        execute(() -> {
            /*已响应*/
            return NetService.answerCallMessage(shoutMessage.getMessageId());
        }).fail((code, msg) -> {
            toast(msg);
        }).success(o -> {
            Response lastCount = o;
            mCallList.remove(shoutMessage);
            showCurrentTabMessages();
            //更新数字
            if (getActivity() != null) {
                ((MainActivity) getActivity()).getCallAndMicroOrderCount();
            }
        });
    }

    @OnClick({R.id.cb_select_all, R.id.tv_all, R.id.tv_pending, R.id.btn_clear_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:        //全选
                LogUtil.logD("全选按钮");
                // The flag is flipped here and pushed to both the checkbox and the adapter, so the
                // view and the adapter agree.
                isSelectAll = !isSelectAll;
                switchSelectAllStatus(isSelectAll);
                break;
            case R.id.tv_all:
                // Changing tabs also leaves edit mode, which clears any selection before the tab's
                // calls are shown.
                switchTitleTab(true);
                switchEditStatus(false);
                showCurrentTabMessages();
                break;
            case R.id.tv_pending:
                switchTitleTab(false);
                switchEditStatus(false);
                showCurrentTabMessages();
                break;
            case R.id.btn_clear_call:   //删除呼叫
                // The list is not redrawn here; the REFRESH_MSG_COUNT event posted inside
                // clearSelectedCall reloads and refilters it.
                clearSelectedCall();
                switchEditStatus(false);
                break;
            default:
                break;
        }
    }

    private void switchTitleTab(boolean isAll) {
        this.isAll = isAll;
        if (this.isAll) {
            switchTextColor(tvPending, false);
            tvPendingSelect.setVisibility(View.GONE);
            switchTextColor(tvAll, true);
            tvAllSelect.setVisibility(View.VISIBLE);
            // Editing, and so clearing, is offered only on the all tab.
            headView.setVisibleEdit(true);  //显示编辑按钮
        } else {
            switchTextColor(tvPending, true);
            tvPendingSelect.setVisibility(View.VISIBLE);
            switchTextColor(tvAll, false);
            tvAllSelect.setVisibility(View.GONE);
            headView.setVisibleEdit(false);  //不显示编辑按钮
        }
    }

    private void switchTextColor(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(getResources().getColor(R.color.gradient_start_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.server_hint));
        }
    }

    /**
     * 转换编辑状态
     */
    private void switchEditStatus(boolean isEdit) {
        if (isEdit) {
            headView.setTvTextManage("完成");
            callServerAdapter.setEditStatus(true);
            findViewById(R.id.ll_all_remove).setVisibility(View.VISIBLE);
        } else {
            headView.setTvTextManage("编辑");
            // Leaving edit mode also unselects every item, so no stale selection carries into the
            // next edit.
            switchSelectAllStatus(false);
            callServerAdapter.setEditStatus(false);
            findViewById(R.id.ll_all_remove).setVisibility(View.GONE);
        }
        callServerAdapter.notifyDataSetChanged();
    }

    /**
     * 转换全选状态
     */
    private void switchSelectAllStatus(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        if (isSelectAll) {
            cb_select_all.setChecked(true);
            callServerAdapter.setSelectAll(true);
        } else {
            cb_select_all.setChecked(false);
            callServerAdapter.setSelectAll(false);
        }
        callServerAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the selected calls into the cached cleared list and removes them from mCallList.
     * Without an activity there is no cache to write, so nothing happens.
     */
    private void clearSelectedCall() {
        if (getActivity() == null) {
            return;
        }

        // The cached list is null until something has been cleared once; a fresh list is used in
        // that case.
        List<ShoutMessage> clearedMessages = (List<ShoutMessage>) CacheUtil.getInstance(getActivity()).getObject("b");
        if (clearedMessages == null) {
            clearedMessages = new ArrayList<>();
        }
        Map<Long, Boolean> map = callServerAdapter.getCallId_selectStatus_map();
        Iterator<ShoutMessage> iterator = mCallList.iterator();
        while (iterator.hasNext()) {
            ShoutMessage item = iterator.next();
            //如果是被选中的
            if (map.get(item.getMessageId())) {
                int index = findItem(clearedMessages, item);
                if (index == -1) {
                    clearedMessages.add(item);
                } else {
                    clearedMessages.set(index, item);
                }
                iterator.remove();
            }
        }
        // Persists the updated cleared list so later loads keep hiding these calls.
        CacheUtil.getInstance(getActivity()).cacheObject("b", clearedMessages);
        callServerAdapter.notifyDataSetChanged();
        EventBusPlus.getEventBusPlus().postEventMessageByTag("REFRESH_MSG_COUNT");
    }

    /**
     * 过滤重复消息
     *
     * @param newMessages 新呼叫消息
     * @return 新呼叫消息
     */
    private List<ShoutMessage> filterMessage(List<ShoutMessage> newMessages) {
        // Loads the cleared list, resets it if it belongs to an earlier day, and filters the new
        // calls against it.
        List<ShoutMessage> clearedMessages = (List<ShoutMessage>) CacheUtil.getInstance(getActivity()).getObject("b");
        // 检查是否是第二天，如果是则清除clearedMessages
        checkClearOldCallMessage(getActivity(), clearedMessages);
        int size = clearedMessages != null ? clearedMessages.size() : 0;
        newMessages = filterMessage(newMessages, clearedMessages);
        // The cache is rewritten only when the static filter removed entries, which happens when a
        // cleared call came back with a new count.
        if (clearedMessages != null && clearedMessages.size() != size) {
            CacheUtil.getInstance(getActivity()).cacheObject("b", clearedMessages);
        }
        return newMessages;
    }

    /**
     * 过滤重复消息
     *
     * @param newMessages     新呼叫消息
     * @param clearedMessages 已清除的呼叫消息
     * @return 新呼叫消息
     */
    public static List<ShoutMessage> filterMessage(List<ShoutMessage> newMessages, List<ShoutMessage> clearedMessages) {
        // Keeps a new call if its id is not in the cleared list, or if its count differs, which
        // means it was called again after being cleared. The matching cleared entry is then
        // removed so the call is not hidden later. Example: cleared id 7 with count 2; a new id 7
        // with count 2 is dropped, while one with count 3 is kept and entry 7 is deleted. If the
        // cleared list is empty, newMessages itself is returned.
        List<ShoutMessage> filterMessages = new ArrayList<>();
        if (Utils.isEmpty(clearedMessages)) {
            return newMessages;
        }

        for (ShoutMessage newMessage : newMessages) {
            int index = findItem(clearedMessages, newMessage);
            if (index == -1) {
                filterMessages.add(newMessage);
            } else {
                if (clearedMessages.get(index).getCount() != newMessage.getCount()) {
                    filterMessages.add(newMessage);
                    clearedMessages.remove(index);
                }
            }
        }
        return filterMessages;
    }

    /**
     * Linear search by message id that returns the index of the first match. The loop only
     * finishes when nothing matched, so index then equals the size and -1 is returned.
     */
    private static int findItem(List<ShoutMessage> clearedMessages, ShoutMessage shoutMessage) {
        int index = 0;
        for (ShoutMessage msg : clearedMessages) {
            if (msg.getMessageId() == shoutMessage.getMessageId()) {
                return index;
            }
            index++;
        }
        return index == clearedMessages.size() ? -1 : index;
    }

    /**
     * 检查是否是跨天消息,如果是跨天，则删除clearedMessages
     */
    public static void checkClearOldCallMessage(Context context, List<ShoutMessage> clearedMessages) {
        if (Utils.isEmpty(clearedMessages)) {
            return;
        }
        // The first entry's day decides for the whole list: if it is today, everything is kept,
        // otherwise everything is dropped.
        if (isTodayMessage(clearedMessages.get(0))) {
            return;
        }
        LogUtil.logI("CallMessage", "Cleared message is old,remove all.");
        clearedMessages.clear();
        // Writes the emptied list to the cache at once, so the reset persists even if the caller
        // saves nothing.
        CacheUtil.getInstance(context).cacheObject("b", clearedMessages);
    }

    /**
     * Compares only the day of the year of the call's last time with the current day; the year is
     * not compared.
     */
    private static boolean isTodayMessage(ShoutMessage message) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(message.getLastTime()));

        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        return today == calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public String getHeadTitleText() {
        return getContext().getString(R.string.call_center);
    }

    @Override
    public void setHeadStatus(FragmentHeadView headView) {
        if (headView != null) {
            this.headView = headView;
            headView.setRightImageView(false, R.drawable.menu_call);
            headView.setTvTextManage("编辑");
            // Editing starts hidden because the fragment opens on the pending tab.
            headView.setVisibleEdit(false);

            headView.setOnFragmentHeadViewListener(new OnFragmentHeadViewListener() {
                @Override
                public void menu() {
                    report("b_eco_04xw8hyo_mc");
                    startActivity(TableSelectActivity.class);
                }

                @Override
                public void edit() {
                    String tvText = headView.getEditTextString();
                    // An empty label means there is no edit state to toggle.
                    if (tvText.equals("")) {
                        return;
                    }
                    if (callServerAdapter == null) {
                        Reporter.impossible("CallFragment", "Null", "Adapter为空", "state:" + isDetached());
                        return;
                    }
                    // Edit mode is entered only from the "编辑" label and only when the adapter has
                    // items. Otherwise, for example from "完成", edit mode is left.
                    boolean isEdit = tvText.equals("编辑") && callServerAdapter.getItemCount() > 0;
                    switchEditStatus(isEdit);
                }
            });
        }
    }

    @Override
    public String getCid() {
        return "c_eco_e1di22tb";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in dealLogic so the destroyed fragment no longer receives
        // refresh events.
        EventBusPlus.getEventBusPlus().unRegisterEvent(this);
    }

}
