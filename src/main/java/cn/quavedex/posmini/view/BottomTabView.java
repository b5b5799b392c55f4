/*
 * Shows a white bottom bar of four radio-button tabs plus two count badges, all inflated from one
 * layout. The bar listens to its own buttons: when one becomes checked, the others are unchecked
 * by hand and the listener gets that button's tab constant from its tag. selectTab goes through
 * this same path, because setChecked fires onCheckedChanged. The badge setters write the count and
 * hide the badge when the count is zero or less.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.quavedex.posmini.R;

public class BottomTabView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public static final int TAB_TABLE = 1;
    /**
     * 餐厅
     */
    public static final int TAB_RESTAURANT = 2;
    public static final int TAB_CALL = 3;
    public static final int TAB_MORE = 4;

    /**
     * Keyed by the layout view ids, not the tab constants, so selectTab has to map each constant
     * to its id.
     */
    private SparseArray<RadioButton> mTabItems;
    private TextView mOrderCountView;
    private TextView mMessageCountView;
    private OnTabItemClickListener mListener;


    public BottomTabView(Context context) {
        super(context);
        init(context);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Passing this as the root adds the layout's children straight into this LinearLayout, so
        // the findViewById calls below search those children.
        View.inflate(context, R.layout.view_bottom_tab, this);
        mOrderCountView = (TextView) findViewById(R.id.new_order);
        mMessageCountView = (TextView) findViewById(R.id.msg_count);

        RadioButton tableButton = (RadioButton) findViewById(R.id.tab_table);
        RadioButton restaurantButton = (RadioButton) findViewById(R.id.tab_restaurant);
        RadioButton callButton = (RadioButton) findViewById(R.id.tab_call);
        RadioButton moreButton = (RadioButton) findViewById(R.id.tab_more);

        mTabItems = new SparseArray<>();
        mTabItems.put(R.id.tab_table, tableButton);
        mTabItems.put(R.id.tab_restaurant, restaurantButton);
        mTabItems.put(R.id.tab_call, callButton);
        mTabItems.put(R.id.tab_more, moreButton);

        // The ints are boxed to Integer here, and onCheckedChanged casts the tag back to Integer,
        // so a tag must stay an int.
        tableButton.setTag(TAB_TABLE);
        restaurantButton.setTag(TAB_RESTAURANT);
        callButton.setTag(TAB_CALL);
        moreButton.setTag(TAB_MORE);

        tableButton.setOnCheckedChangeListener(this);
        restaurantButton.setOnCheckedChangeListener(this);
        callButton.setOnCheckedChangeListener(this);
        moreButton.setOnCheckedChangeListener(this);
    }

    /**
     * 设置有多少个新单,数量为0时消失
     *
     * @param count 新单数量
     */
    public void setNewOrderCount(int count) {
        mOrderCountView.setText(String.valueOf(count));
        // For example, a count of 0 still sets the text to "0" but hides the badge, and a count of
        // 5 shows "5".
        mOrderCountView.setVisibility(count <= 0 ? GONE : VISIBLE);
    }

    /**
     * 选中指定类型的tab
     *
     * @param tabType 类型
     */
    public void selectTab(int tabType) {
        // A tabType matching no case changes nothing and fires no callback.
        switch (tabType) {
            case TAB_TABLE:
                mTabItems.get(R.id.tab_table).setChecked(true);
                break;
            case TAB_RESTAURANT:
                mTabItems.get(R.id.tab_restaurant).setChecked(true);
                break;
            case TAB_CALL:
                mTabItems.get(R.id.tab_call).setChecked(true);
                break;
            case TAB_MORE:
                mTabItems.get(R.id.tab_more).setChecked(true);
                break;
        }
    }

    /**
     * 设置有多少条未读消息,数量为0时消失
     *
     * @param count 消息数量
     */
    public void setUnDelMessageCount(int count) {
        mMessageCountView.setText(String.valueOf(count));
        mMessageCountView.setVisibility(count <= 0 ? GONE : VISIBLE);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other buttons calls this method again with isChecked false, and that call
        // does nothing. So selecting the call tab unchecks the other three and reports 3 once.
        if (isChecked) {
            for (int index = 0; index < mTabItems.size(); index++) {
                RadioButton button = mTabItems.valueAt(index);
                if (button != buttonView) {
                    button.setChecked(false);
                }
            }
            // With no listener set, the check change still happens; it just isn't reported.
            if (mListener != null) {
                mListener.onTabClick((Integer) buttonView.getTag());
            }
        }
    }


    public interface OnTabItemClickListener {
        /**
         * Tab点击监听器
         *
         * @param viewType view类型
         * @see #TAB_TABLE 表台
         * @see #TAB_CALL 待叫
         * @see #TAB_RESTAURANT 统计
         * @see #TAB_MORE 设置
         */
        void onTabClick(int viewType);
    }

}
