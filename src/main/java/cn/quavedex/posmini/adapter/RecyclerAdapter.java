/*
 * Base RecyclerView adapter for a vertical list that uses one row layout. Subclasses supply the
 * layout and fill each row, while this class holds the data list, the item count, click dispatch
 * and a per-row view cache. bindView attaches the adapter with a LinearLayoutManager, and setData
 * swaps the list and refreshes it. The Context comes from the first parent view when a row is
 * created, so getString and getColor return empty defaults until then.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.VH> {
    /**
     * May be null, in which case getItemCount reports 0.
     */
    protected List<T> mData;
    protected RecyclerView mRecyclerView;
    protected Context mContext;
    private OnItemClickListener mListener;

    public RecyclerAdapter() {

    }

    /**
     * 修改绑定数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }


    public void bindView(RecyclerView recyclerView) {
        // Leaves mData null, so the list shows nothing until setData is called.
        bindView(recyclerView, null);
    }

    public void bindView(RecyclerView recyclerView, List<T> data) {
        mData = data;
        mRecyclerView = recyclerView;
        // Replaces any layout manager the view already had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }


    public RecyclerView getBindView() {
        return mRecyclerView;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is taken once, from the first parent, and reused for all later inflation and
        // resource lookups.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(layout(), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        // The handler captures the position given at bind time and passes it, with the clicked
        // view, to the listener.
        vh.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(view, position);
            }
        });
        // The subclass fills the row after the click handler is set.
        onBindHolder(vh, position);
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Falls back to an empty string while mContext is still null, that is, before any row has been
     * created.
     */
    public String getString(int resId) {
        if (mContext != null) {
            return mContext.getResources().getString(resId);
        }
        return "";
    }

    /**
     * Returns 0 under the same condition.
     */
    public int getColor(int resId) {
        if (mContext != null) {
            return mContext.getResources().getColor(resId);
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public abstract int layout();

    public abstract void onBindHolder(@NonNull VH holder, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * Maps each view id to the view found under itemView, so repeated getView calls skip
         * findViewById.
         */
        private SparseArray<View> mViewCache;

        public VH(@NonNull View itemView) {
            super(itemView);
            mViewCache = new SparseArray<>();
        }

        /**
         * Looks the view up once and caches it. The cast is unchecked, so asking for the wrong
         * view type fails with a ClassCastException at the caller.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = mViewCache.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViewCache.put(id, view);
            }
            return (T) view;
        }
    }
}
