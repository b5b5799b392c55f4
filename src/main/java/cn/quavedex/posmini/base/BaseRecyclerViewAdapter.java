/*
 * Generic RecyclerView adapter over a List<T>, where subclasses give one item layout id and a
 * convert method that fills a RecyclerViewHolder for each item. onCreateViewHolder builds holders
 * with RecyclerViewHolder.get from getItemLayoutResId, so every row shares one layout and viewType
 * is ignored. onBindViewHolder looks up the item by position and passes it to convert. The list is
 * stored by reference, so callers that change it must notify the adapter before rows reflect the
 * change.
 */
package cn.quavedex.posmini.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.quavedex.posmini.util.ViewUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Static and shared by all instances; each guarded method passes it to PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> list;

    public BaseRecyclerViewAdapter(Context mContext, List<T> list) {
        if (PatchProxy.isSupport(new Object[]{mContext, list}, this, changeQuickRedirect, false, "38ccb11f1c595a416848c96477d92b0c", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, list}, this, changeQuickRedirect, false, "38ccb11f1c595a416848c96477d92b0c", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        // When mContext is null nothing is stored, so list, mContext and mInflater all stay null
        // and getItemCount reports zero rows.
        if (mContext != null) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
            this.list = list;
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "a115b7bb91fb54fc08aca59120e63fce", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerViewHolder.class)) {
            return (RecyclerViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "a115b7bb91fb54fc08aca59120e63fce", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerViewHolder.class);
        }
        // viewType is not used, so every holder is built from the single getItemLayoutResId
        // layout.
        RecyclerViewHolder viewHolder = RecyclerViewHolder.get(mContext, parent, getItemLayoutResId());
        return viewHolder;
    }

    /**
     * Called on every bind with the item at position; subclasses fill the holder's views here.
     */
    public abstract void convert(RecyclerViewHolder viewHolder, T item, int position);

    public abstract int getItemLayoutResId();

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "24e43ec2e5f89a6e4b2f7ee83652cc6e", 4611686018427387904L, new Class[]{RecyclerViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "24e43ec2e5f89a6e4b2f7ee83652cc6e", new Class[]{RecyclerViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Relies on RecyclerView passing positions below the size that getItemCount reported;
        // changing the list without notifying can push position out of range.
        convert(holder, list.get(position), position);
    }

    public void setViewsVisibility(int visibility, View... views) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "1ce8750efd9b7f8b9b62bf3911c4ae15", 4611686018427387904L, new Class[]{Integer.TYPE, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "1ce8750efd9b7f8b9b62bf3911c4ae15", new Class[]{Integer.TYPE, View[].class}, Void.TYPE);
            return;
        }
        // Convenience for convert implementations; all handling of the views is left to ViewUtil.
        ViewUtil.setViewsVisibility(visibility, views);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dcb3299ab76e631624fa8a11eaf9849", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dcb3299ab76e631624fa8a11eaf9849", new Class[0], Integer.TYPE)).intValue();
        } else if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }
}
