/*
 * Static helpers that attach throttled, logging wrappers around click and item-click listeners.
 */
package cn.quavedex.posmini.view.event;

import android.view.View;
import android.widget.AdapterView;

public class Event {
    public Event() {
    }

    public static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new ClickWrapper(listener));
    }

    public static void onClick(View[] views, View.OnClickListener listener) {
        if (views != null && views.length != 0) {
            View[] viewArray = views;
            int count = views.length;

            for(int index = 0; index < count; ++index) {
                View view = viewArray[index];
                // Each view gets its own ClickWrapper, so the 500 ms window is kept per view and
                // not shared across the array; a null or empty array does nothing.
                onClick(view, listener);
            }

        }
    }

    public static void itemClick(AdapterView<?> view, AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(new ItemClickWrapper(listener));
    }
}
