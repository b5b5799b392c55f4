package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.quavedex.posmini.R;

import com.px.shout.ShoutMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Waiter calls, newest first as given: table, how often it called, when, and a button to answer a
 * call not yet answered. In edit status each row shows a check box; the checked state of every
 * listed call is kept by message id.
 */
public class CallServerAdapter extends RecyclerView.Adapter<CallServerAdapter.ViewHolder> {

    private final Context mContext;
    private List<ShoutMessage> mList;
    /**
     * Keyed by message id rather than position, so a checked state follows its call when the list
     * is reordered; the order follows the list.
     */
    private final Map<Long, Boolean> callId_selectStatus_map = new LinkedHashMap<>();
    private boolean isEdit;
    private ResponseCallListener mListener;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public CallServerAdapter(Context context, List<ShoutMessage> list) {
        mContext = context;
        setList(list);
    }

    /**
     * Replaces the calls; a call listed before keeps its checked state, a new one starts unchecked.
     */
    public void setList(List<ShoutMessage> list) {
        mList = list;
        // Copied first because the map is cleared below; a call no longer in the list drops out.
        Map<Long, Boolean> old = new LinkedHashMap<>(callId_selectStatus_map);
        callId_selectStatus_map.clear();
        if (list != null) {
            for (ShoutMessage message : list) {
                Boolean selected = old.get(message.getMessageId());
                // An id not seen before, or with no stored state, starts unchecked.
                callId_selectStatus_map.put(message.getMessageId(), selected != null && selected);
            }
        }
    }

    /**
     * The live map: the caller's changes show in the check boxes at the next bind.
     */
    public Map<Long, Boolean> getCallId_selectStatus_map() {
        return callId_selectStatus_map;
    }

    /**
     * Does not redraw; the caller notifies the adapter to show or hide the boxes.
     */
    public void setEditStatus(boolean edit) {
        isEdit = edit;
    }

    /**
     * Changes only the map; the rows show it after the caller notifies the adapter.
     */
    public void setSelectAll(boolean selectAll) {
        for (Map.Entry<Long, Boolean> entry : callId_selectStatus_map.entrySet()) {
            entry.setValue(selectAll);
        }
    }

    public void setResponseCallListener(ResponseCallListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoutMessage message = mList.get(position);
        holder.tableName.setText(message.getTableDisplayName());
        // For example "呼叫3次" for three calls.
        holder.count.setText("呼叫" + message.getCount() + "次");
        // Last call time in milliseconds, shown as hour and minute, e.g. "14:05".
        holder.time.setText(mFormat.format(new Date(message.getLastTime())));
        if (message.isResponse()) {
            holder.status.setText("已响应");
            holder.status.setEnabled(false);
            // Cleared so a recycled row that held an unanswered call does not answer this one.
            holder.status.setOnClickListener(null);
        } else {
            holder.status.setText("响应");
            holder.status.setEnabled(true);
            holder.status.setOnClickListener(v -> {
                if (mListener != null) {
                    // The position is the one at bind time.
                    mListener.onResponseCall(message, position);
                }
            });
        }
        holder.select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Detached before setChecked, or the recycled row's old listener would write this state
        // under the previous row's message id.
        holder.select.setOnCheckedChangeListener(null);
        Boolean selected = callId_selectStatus_map.get(message.getMessageId());
        holder.select.setChecked(selected != null && selected);
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callId_selectStatus_map.put(message.getMessageId(), isChecked);
            if (mListener != null) {
                mListener.updataSelectAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface ResponseCallListener {
        void onResponseCall(ShoutMessage shoutMessage, int position);

        /**
         * A check box changed; the listener reads the map to see whether all are checked.
         */
        void updataSelectAll();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox select;
        private final TextView tableName;
        private final TextView count;
        private final TextView time;
        private final TextView status;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.cb_select);
            tableName = itemView.findViewById(R.id.tv_table_name);
            count = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
