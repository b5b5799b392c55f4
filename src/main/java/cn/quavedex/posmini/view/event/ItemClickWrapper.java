/*
 * Wraps an AdapterView item-click listener so item clicks arriving within 500 ms of the last
 * accepted one are dropped. Each accepted click logs the parent view's resource name or class
 * name, the position and the adapter's item count. It then forwards the click to the wrapped
 * listener. The throttle time belongs to each wrapper instance.
 */
package cn.quavedex.posmini.view.event;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import cn.quavedex.posmini.util.LogUtil;

public class ItemClickWrapper implements AdapterView.OnItemClickListener {
    private long lastClick;
    private String TAG;
    private static final int CLICK_INTERVAL = 500;
    private AdapterView.OnItemClickListener mListener;

    public ItemClickWrapper(AdapterView.OnItemClickListener mListener) {
        this.lastClick = 0L;
        this.TAG = "ItemClickWrapper";
        this.mListener = mListener;
    }

    public ItemClickWrapper(String tag, AdapterView.OnItemClickListener mListener) {
        this.lastClick = 0L;
        this.TAG = "ItemClickWrapper";
        this.mListener = mListener;
        // The default tag set above is overwritten by the caller's tag.
        this.TAG = tag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long nowTime = System.currentTimeMillis();
        // A click exactly 500 ms after the last accepted one is still dropped, and dropped clicks
        // do not move lastClick.
        if (nowTime - this.lastClick > 500L) {
            this.lastClick = nowTime;
            // views without an id have no resource entry name
            String resName;
            try {
                resName = parent.getId() == -1 ? parent.getClass().getSimpleName()
                        : parent.getResources().getResourceEntryName(parent.getId());
            } catch (Resources.NotFoundException e) {
                resName = parent.getClass().getSimpleName();
            }
            // For position 3 in a 10-item adapter this logs "on_click_item(name):3(10)"; the name
            // identifies the parent view, not the clicked row.
            LogUtil.logI(TAG, "on_click_item(" + resName + "):" + position + "(" + parent.getCount() + ")");
            if (this.mListener != null) {
                this.mListener.onItemClick(parent, view, position, id);
            }
        }
    }
}
