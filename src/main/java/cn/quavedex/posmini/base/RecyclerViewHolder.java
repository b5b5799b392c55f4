package cn.quavedex.posmini.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of BaseRecyclerViewAdapter.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Made only through get.
     */
    private RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // Inflated against the parent without attaching, so the row takes the parent's layout
        // params.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
