/*
 * Shows past login users in a RecyclerView, one username and a delete control per row. setData
 * supplies the list, onBindViewHolder wires each row's clicks, and deleting a row removes the user
 * from stored history through LoginHistoryUserUtil and from the in-memory list, then redraws. A
 * registered ItemClickListener hears of username taps and finished removals; with no listener set,
 * delete still works but nothing is reported.
 */
package cn.quavedex.posmini.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryUserAdapter extends RecyclerView.Adapter<HistoryUserAdapter.HistoryUserViewHolder> {

    private List<LoginHistoryUser> data;
    private ItemClickListener mItemClickListener;

    public HistoryUserAdapter() {
    }

    @Override
    public HistoryUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_user, parent, false);
        return new HistoryUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryUserViewHolder holder, int position) {
        // Guards against binding before setData has run, or against a position past the end of the
        // current list.
        if (null == data || position >= data.size()) return;
        final LoginHistoryUser user = data.get(position);
        holder.tvUsername.setText(user.getUserName());
        // The lambda captures this row's user, not its position, so a delete targets the right
        // entry even after earlier rows were removed.
        holder.btDelete.setOnClickListener(v -> {
            deleteUserHistory(v, user);
            if (null != mItemClickListener) {
                mItemClickListener.onItemRemoveComplete(data, user);
            }
        });
        holder.tvUsername.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(v, user);
            }
        });
    }

    /**
     * 删除用户历史登陆记录
     */
    private void deleteUserHistory(View v, LoginHistoryUser user) {
        LoginHistoryUserUtil.deleteUserToHistory(v.getContext(), user);
        // The index is looked up again in data rather than taken from the bound position; a
        // negative result means the user is not in the list and nothing is removed.
        int historyIndex = LoginHistoryUserUtil.isInHistory(data, user);
        if (historyIndex >= 0) {
            data.remove(historyIndex);
        }
        // A full refresh is used, so every visible row is rebound with fresh listeners after the
        // removal.
        HistoryUserAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    public void setData(List<LoginHistoryUser> data) {
        // A null argument becomes an empty list, so data is non-null once setData has been called.
        this.data = null == data ? new ArrayList<>() : data;
        HistoryUserAdapter.this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    /**
     * Caches the username text and delete view so each bind avoids findViewById lookups.
     */
    static class HistoryUserViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUsername;
        private View btDelete;

        public HistoryUserViewHolder(View itemView) {
            super(itemView);
            btDelete = itemView.findViewById(R.id.bt_delete);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
        }
    }

    public interface ItemClickListener {
        /**
         * item 用户名点击监听
         */
        void onItemClick(View v, LoginHistoryUser user);

        /**
         * item 删除监听完成
         *
         * @param list 完整的数据
         * @param user 操作的数据
         */
        void onItemRemoveComplete(List<LoginHistoryUser> list, LoginHistoryUser user);
    }
}
