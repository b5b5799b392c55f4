/*
 * Shows a RecyclerView of images from a list of drawable resource ids, one item_image view per
 * entry. The list given to the constructor is used directly for both the count and binding.
 */
package cn.quavedex.posmini.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.quavedex.posmini.R;

import java.util.List;

public class NotEnoughAdapter extends RecyclerView.Adapter<NotEnoughAdapter.VHolder> {

    private List<Integer> mImageList;

    public NotEnoughAdapter(List<Integer> mImageList) {
        this.mImageList = mImageList;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout parameters in item_image are not applied
        // and the RecyclerView supplies its defaults.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        final VHolder holder = new VHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        // Each Integer is passed to setImageResource, so every entry must be a drawable resource
        // id.
        holder.image.setImageResource(mImageList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the constructor's list must not be null.
        return mImageList.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public VHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
