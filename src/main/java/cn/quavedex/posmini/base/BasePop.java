package cn.quavedex.posmini.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of the app's plain popups: inflates getLayoutId() as the content, binds its views, then
 * calls initView. Both run from this constructor, before the subclass's own fields are set.
 * A touch outside the popup closes it.
 */
public abstract class BasePop extends PopupWindow {
    protected Context context;
    protected DisplayMetrics displayMetrics;
    protected View rootView;

    public BasePop(Context context) {
        super(context);
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Called from the constructor, so getLayoutId and initView must not rely on the subclass's
        // own fields, which still hold defaults.
        rootView = View.inflate(context, getLayoutId(), null);
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Width and height in dp.
     */
    public void setWidthAndHeight(int width, int height) {
        // dp to px, truncated: 300 dp at density 2 gives 600 px.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics));
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics));
    }

    public void setVisible(int viewId, boolean visible) {
        View view = findViewById(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onClick(int viewId, View.OnClickListener listener) {
        // Unlike setVisible, this expects the view to exist.
        findViewById(viewId).setOnClickListener(listener);
    }
}
