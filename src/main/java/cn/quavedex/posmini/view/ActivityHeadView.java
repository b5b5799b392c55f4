package cn.quavedex.posmini.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.callback.OnActivityHeadViewListener;

/**
 * Title bar of an activity: a return button on the left, the title in the middle, and on the
 * right an image button (iv_manage) and a text button (tv_handle). Return reports exit, the two
 * right buttons report manage, the title and the select area report model. Without a listener,
 * return finishes the activity that holds the bar.
 */
public class ActivityHeadView extends LinearLayout {
    /**
     * These fields are filled by ButterKnife.bind in the constructor, and they are null before
     * that call.
     */
    public ImageView ivReturn;
    public TextView tvTitle;
    public ImageView ivManage;
    public RelativeLayout rlHeadview;
    public TextView tvHandle;
    public RelativeLayout rlSelect;
    public ImageView ivSelect;
    public LinearLayout llTitle;
    public ImageView ivDown;

    private OnActivityHeadViewListener onActivityHeadViewListener;

    public ActivityHeadView(Context context) {
        this(context, null);
    }

    public ActivityHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, and ActivityHeadView_ViewBinding binds its
        // fields and clicks with this view as the source.
        inflate(context, R.layout.view_activity_head, this);
        // The bind must follow inflate, since the ids it looks up exist only once the layout is
        // inside this view.
        ButterKnife.bind(this);
    }

    /**
     * The generated binding calls this for the bound ids. Any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                if (onActivityHeadViewListener != null) {
                    onActivityHeadViewListener.exit();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.iv_manage:
            case R.id.tv_handle:
                if (onActivityHeadViewListener != null) {
                    onActivityHeadViewListener.manage();
                }
                break;
            case R.id.ll_title:
            case R.id.rl_select:
                if (onActivityHeadViewListener != null) {
                    onActivityHeadViewListener.model();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This replaces any earlier listener. Passing null makes return finish the activity again and
     * the other buttons do nothing.
     */
    public void setOnActivityHeadViewListener(OnActivityHeadViewListener onActivityHeadViewListener) {
        this.onActivityHeadViewListener = onActivityHeadViewListener;
    }

    public void setTitleText(String title) {
        // A null title shows as empty text.
        tvTitle.setText(title == null ? "" : title);
    }

    /**
     * Shows the right text button with the given text.
     */
    public void setRightText(String text) {
        tvHandle.setText(text);
        // The button is also made visible, so this undoes an earlier
        // setTv_handleIsVisiable(false).
        tvHandle.setVisibility(VISIBLE);
    }

    public TextView getTvHandle() {
        return tvHandle;
    }

    /**
     * Sets the background of the bar from a drawable resource.
     */
    public void setBackgroundDrawable(int resId) {
        // This overloads View.setBackgroundDrawable with a resource id. It styles the inner
        // rlHeadview, not this view.
        rlHeadview.setBackgroundResource(resId);
    }

    public void setIv_returnIsShow(boolean show) {
        // GONE rather than INVISIBLE, so the title area can use the freed space.
        ivReturn.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTv_handleIsVisiable(boolean visible) {
        tvHandle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIv_manageIsVisiable(boolean visible) {
        ivManage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIv_manageSrc(int resId) {
        ivManage.setImageResource(resId);
    }
}
