/*
 * Builds a header bar by inflating a layout into this LinearLayout, sets its title, right-side
 * text and right-side image, and forwards taps on that text and image to one listener. All three
 * constructors lead to the three-argument one, which stores the context and calls init unless
 * PatchProxy redirects it. init fills tvTitle, tvTextManage and ivManage, and every setter reads
 * these fields, so they assume init ran. Each method except the two view getters, the listener
 * setter and getLayoutId first asks PatchProxy whether changeQuickRedirect supplies a replacement;
 * if it does, the call is dispatched there and the method's own body is skipped.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.callback.OnFragmentHeadViewListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FragmentHeadView extends LinearLayout implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; each PatchProxy check in this class passes it to
     * decide whether to run the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvTitle; //标题
    private TextView tvTextManage; //右侧文字
    private ImageView ivManage; //右侧图片
    private Context context; //上下文
    private View view;
    private OnFragmentHeadViewListener onFragmentHeadViewListener;

    /**
     * Delegates through the two-argument constructor to the three-argument one, so init has
     * already run by the time this check executes, and a dispatch here cannot prevent it.
     */
    public FragmentHeadView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "184d26bfe5b58f846ccdc4e2a589c62f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "184d26bfe5b58f846ccdc4e2a589c62f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FragmentHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7795fc1abbae879f05f6391b479090a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7795fc1abbae879f05f6391b479090a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Only this constructor can skip init: when PatchProxy dispatches, it returns before context
     * is stored, which leaves every view field null.
     */
    public FragmentHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c2deb6ece8e7c5ea9391ae8c8d0de309", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c2deb6ece8e7c5ea9391ae8c8d0de309", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        init();
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec056720270734a965e1072cbfb991dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec056720270734a965e1072cbfb991dd", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with a null root drops the layout root's own layout parameters, so
        // MATCH_PARENT parameters are passed explicitly when the view is added as a child.
        view = View.inflate(context, getLayoutId(), null);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // findViewById searches the child tree added just above, so the layout must contain
        // tv_title, iv_manage and tv_edit; a missing iv_manage or tv_edit makes the
        // setOnClickListener calls throw NullPointerException.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivManage = (ImageView) findViewById(R.id.iv_manage);
        tvTextManage = (TextView) findViewById(R.id.tv_edit);
        ivManage.setOnClickListener(this);
        tvTextManage.setOnClickListener(this);
    }

    public void setVisibleEdit(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8b9b770ed6811dad2992efc05b43990", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8b9b770ed6811dad2992efc05b43990", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // GONE rather than INVISIBLE, so the hidden text also gives up its space in the bar.
        if (visible)
            tvTextManage.setVisibility(VISIBLE);
        else
            tvTextManage.setVisibility(GONE);
    }

    public void setVisibleIv(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ad8d2d2f54938fd7902ae15743f9be38", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ad8d2d2f54938fd7902ae15743f9be38", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (visible)
            ivManage.setVisibility(VISIBLE);
        else
            ivManage.setVisibility(GONE);
    }

    /**
     * Returns the right-side text as it is currently shown, which is the empty string after
     * setTvTextManage(null).
     */
    public String getEditTextString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1f76c3c78683c493fbd112b2847c593", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1f76c3c78683c493fbd112b2847c593", new Class[0], String.class);
        }
        return tvTextManage.getText().toString();
    }

    public void setTvTextManage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9874152735a1e76480876581f029b7a6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9874152735a1e76480876581f029b7a6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null is turned into the empty string, so the view is cleared instead of being handed
        // null.
        if (str == null)
            str = "";
        tvTextManage.setText(str);
    }

    public void setManageTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "ab7048dddcca0514b90c4ecae668893d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "ab7048dddcca0514b90c4ecae668893d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // TextView.setTextSize(float) reads the value as scaled pixels, so the int is widened to
        // float and shown in sp.
        tvTextManage.setTextSize(size);
    }

    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "1fb56136e2299a5ede65452b87d3eabc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "1fb56136e2299a5ede65452b87d3eabc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null becomes the empty string before any length checks, so the branches below never see
        // null.
        if (title == null)
            title = "";
        // Worked example: a 15-character title becomes its first 10 characters, a line break, then
        // the last 5. A title of exactly 20 characters becomes two lines of 10 with no ellipsis. A
        // 25-character title keeps characters 0 to 19 over two lines, appends "...", and drops the
        // last 5. Titles of 10 characters or fewer are shown unchanged.
        if (title.length() > 10 && title.length() <= 20) {
            title = title.substring(0, 10) + "\n" + title.substring(10, title.length());
        } else if (title.length() > 20) {
            title = title.substring(0, 10) + "\n" + title.substring(10, 20) + "...";
        }
        tvTitle.setText(title);
    }

    /**
     * res is read only when visible is true. Hiding leaves the previous drawable in place, so a
     * later setVisibleIv(true) shows that drawable again.
     */
    public void setRightImageView(boolean visible, int res) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(res)}, this, changeQuickRedirect, false, "75d9f2ce74c7b67d71ae2c7a9fcdea4b", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(res)}, this, changeQuickRedirect, false, "75d9f2ce74c7b67d71ae2c7a9fcdea4b", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (visible) {
            ivManage.setVisibility(VISIBLE);
            ivManage.setImageDrawable(getResources().getDrawable(res));
        } else {
            ivManage.setVisibility(GONE);
        }
    }

    /**
     * Returns the view itself, so text set through it bypasses the null handling and line
     * splitting in setTitleText.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTextManage() {
        return tvTextManage;
    }


    /**
     * Holds a single listener: each call replaces the previous one, and passing null turns click
     * forwarding off.
     */
    public void setOnFragmentHeadViewListener(OnFragmentHeadViewListener onFragmentHeadViewListener) {
        this.onFragmentHeadViewListener = onFragmentHeadViewListener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7ff99b15b7fa193781f8d4286524cd43", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7ff99b15b7fa193781f8d4286524cd43", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only iv_manage and tv_edit have this view as their click listener, so these two cases
        // cover every click it receives; with no listener set, the click is ignored.
        switch (v.getId()) {
            case R.id.iv_manage:
                if (onFragmentHeadViewListener != null) {
                    onFragmentHeadViewListener.menu();
                }
                break;
            case R.id.tv_edit:
                if (onFragmentHeadViewListener != null) {
                    onFragmentHeadViewListener.edit();
                }
                break;
        }
    }

    /**
     * init calls this method while the object is being constructed, so an override runs before any
     * subclass fields are initialised.
     */
    public int getLayoutId() {
        return R.layout.view_fragment_head;
    }
}
