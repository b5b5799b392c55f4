/*
 * Shows a drop-down for choosing between two table views, marks the chosen label in bold, and
 * remembers the choice on the most recent login history user. Each time it opens, it reads the
 * stored type to decide which label is bold. A click bolds the clicked label, reports "0"
 * (all-table label) or "1" (my-table label) to the listener, saves that type back to the history
 * and dismisses the popup.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;

public class ChangeTablePop extends BasePop {
    private TextView tvAllTable;
    private TextView tvMyTable;
    /**
     * Optional; when it is null, a choice is still saved to the history but nobody is notified.
     */
    private ChangeTableListener mChangeTableListener;

    public interface ChangeTableListener {
        void changeTable(String type);
    }

    public ChangeTablePop(Context context) {
        super(context);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        setAnimationStyle(R.style.pop_fade_animation);
        tvAllTable = (TextView) findViewById(R.id.tv_all_table);
        tvMyTable = (TextView) findViewById(R.id.tv_my_table);

        tvAllTable.setOnClickListener(view -> onAllTableClicked(view));
        tvMyTable.setOnClickListener(view -> onMyTableClicked(view));
    }

    private void onAllTableClicked(View view) {
        setAllTableSelected();
        changeType("0");
        dismiss();
    }

    private void onMyTableClicked(View view) {
        setMyTableSelected();
        changeType("1");
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Bolding is applied after the superclass shows the window, so each opening reflects the
        // latest saved type.
        setSelectedStatus();
    }

    // 设置切换桌的选中状态
    private void setSelectedStatus() {
        LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(context);
        String type = recentUserFromHistory.getChangeTableType();
        // Only the exact value "1" selects the my-table label; null, empty or any other stored
        // value falls back to the all-table label. The isEmpty check keeps equals from being
        // called on null.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            setMyTableSelected();
        } else {
            setAllTableSelected();
        }
    }

    private void setMyTableSelected() {
        tvMyTable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAllTable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void setAllTableSelected() {
        tvAllTable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMyTable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void changeType(String type) {
        // The listener runs before the type is persisted, so a listener that reads the login
        // history at this point still sees the previous type.
        if (null != mChangeTableListener) {
            mChangeTableListener.changeTable(type);
        }
        LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(context);
        recentUserFromHistory.setChangeTableType(type);
        LoginHistoryUserUtil.saveUserToHistory(context, recentUserFromHistory);
    }


    public void setChangeTableListener(ChangeTableListener changeTableListener) {
        mChangeTableListener = changeTableListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_change_table;
    }

}
