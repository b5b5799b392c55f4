package cn.quavedex.posmini.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.quavedex.posmini.util.ViewUtil;

import java.util.List;

/**
 * Base list adapter for one row layout and a list of items; subclasses fill each row in convert.
 * The list is held by reference: a caller's later changes show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public CommonAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Shows the given list (held, not copied).
     */
    public void setList(List<T> list) {
        this.mList = list;
        // Only setList redraws; the constructor does not.
        notifyDataSetChanged();
    }

    public List<T> getmList() {
        return mList;
    }

    @SuppressWarnings("deprecation")
    public int getColor(int colorId) {
        return mContext.getResources().getColor(colorId);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so convert must set every view it touches on each call.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getItemLayoutResId());
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public abstract int getItemLayoutResId();

    public void setViewsVisibility(int visibility, View... views) {
        ViewUtil.setViewsVisibility(visibility, views);
    }
}
