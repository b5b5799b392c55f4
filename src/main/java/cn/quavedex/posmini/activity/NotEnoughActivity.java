/*
 * Shows a screen with a titled header and a vertical list built from seven fixed image resources.
 * dealLogic sets up the header, then gives the list a linear layout and an adapter over the image
 * array.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.NotEnoughAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.view.ActivityHeadView;

import java.util.Arrays;

@ContentView(R.layout.activity_not_enought)
public class NotEnoughActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    /**
     * Image resource IDs in display order; the adapter receives them in this order.
     */
    public Integer[] IMAGES = {
            R.mipmap.ga,
            R.mipmap.gb,
            R.mipmap.gc,
            R.mipmap.gd,
            R.mipmap.ge,
            R.mipmap.gf,
            R.mipmap.gh
    };

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText("\u70b9\u9910\u52a9\u624b");
        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A RecyclerView lays out no items without a layout manager, so this must be set for the
        // list to appear.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Arrays.asList returns a fixed-size list backed by IMAGES, so changes to the array show
        // through the list.
        NotEnoughAdapter notEnoughAdapter = new NotEnoughAdapter(Arrays.asList(IMAGES));
        mRecyclerView.setAdapter(notEnoughAdapter);
    }
}
