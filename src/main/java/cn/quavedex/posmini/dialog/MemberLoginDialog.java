/*
 * Verifies a member by phone or card number, and asks for a password if the server needs one.
 * show(phoneNo) seeds tel and resets to account mode, and onStart prefills the field. The ensure
 * button or setScanResult calls loadMemberInfo, which queries one of three NetService lookups on a
 * background task. A password-error failure switches the same dialog into password mode through
 * showPasswordView, reusing the stored tel. A success dismisses the dialog, drops unusable cards
 * in hasError and hands tel plus the remaining cards to the listener. tel and inputPassword are
 * the shared state tying these steps together.
 */
package cn.quavedex.posmini.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.event.Event;

import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 会员验证Dialog
 */
public class MemberLoginDialog extends NewBaseDialog {

    private static final String TAG = "MemberLoginDialog";
    private EditText mCardNoView;
    private OnFinishInputListener mListener;
    private TextView mCardInfoView;
    /**
     * Holds the account typed or scanned in account mode; in password mode it supplies the account
     * while the field holds the password.
     */
    private String tel = null;
    /**
     * Decides whether the field text is sent as account or as password, and which report keys are
     * used.
     */
    private boolean inputPassword = false;

    public MemberLoginDialog(@NonNull Activity context) {
        super(context);
    }


    public interface OnFinishInputListener {
        void onFinishInput(String tel, List<Vip> vips);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员验证");
        setCancelable(false);
        mCardNoView = (EditText) findViewById(R.id.card_no);
        mCardInfoView = (TextView) findViewById(R.id.member_card);
        int padding15px = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
        mRootView.setPadding(padding15px, 0, padding15px, 0);
        Event.onClick(findViewById(R.id.scan_view), view -> {
            report("b_eco_25aouczj_mc");
            if (mListener != null) {
                // Passes null for both tel and the card list, so listeners must accept nulls here.
                mListener.onFinishInput(null, null);
            }
        });
        Event.onClick(findViewById(R.id.ensure), view -> {
            if (inputPassword) {
                report("b_eco_ah867r35_mc");
            } else {
                report("b_eco_i77f4owr_mc");
            }
            final String cardId = mCardNoView.getText().toString();
            if (Utils.isEmpty(cardId)) {
                ToastUtil.shortToast(getContext(), getString(inputPassword ? R.string.alert_input_password : R.string.alert_input_account));
                return;
            }
            // In password mode tel is left alone so the earlier account is kept.
            if (!inputPassword) {
                tel = cardId;
            }
            loadMemberInfo(cardId);
        });
        StatisticsUtil.logMV(this, "c_eco_tsqa7izo", "b_eco_hsjhn696_mv");
    }

    private void showPasswordView(String cardId) {
        inputPassword = true;
        mCardNoView.setText("");
        mCardNoView.setHint(R.string.card_password_hints);
        mCardInfoView.setText(getString(R.string.member_cart, cardId));
        mCardInfoView.setVisibility(View.VISIBLE);
        mCardNoView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        findViewById(R.id.scan_view).setVisibility(View.GONE);
        StatisticsUtil.logMV(this, "c_eco_tsqa7izo", "b_eco_09ueybbr_mv");
    }


    private void loadMemberInfo(String cardId) {
        // In password mode the field text becomes the password and the account comes from the
        // stored tel. For example, account 13800000000 then input 1234 sends tel=13800000000,
        // password=1234; account mode sends an empty password.
        String tel = inputPassword ? this.tel : cardId;
        String password = inputPassword ? cardId : "";
        TaskWrapper.execute(() -> {
            ListData<Vip> vipListData;
            // A CRM setting wins over a chain setting; otherwise the single-store lookup is used.
            if (ServerEnv.settings.isVipCrm()){
                vipListData = NetService.getCrmVipInfo(tel, password);
            } else if (ServerEnv.settings.isChain()) {
                vipListData = NetService.getChainVipInfo(tel, password);
            } else {
                vipListData = NetService.getSingleVipInfo(tel, password);
            }
            // Sorts the list in place so the success handler receives the best card first;
            // sortVip's return value is not used.
            if (vipListData.code == 0) {
                sortVip(vipListData.data);
            }
            return vipListData;
        })
                .state(o -> {
                    this.onLoading(o);
                })
                .fail((code, msg) -> {
                    // Only the first password error switches to password mode; a wrong password
                    // entered in password mode is shown as a toast instead.
                    if (needInputPassword(code, msg) && !inputPassword) {
                        showPasswordView(tel);
                    } else {
                        this.toast(msg);
                    }
                })
                .success(o -> {
                    ListData<Vip> vip = o;
                    // Dismisses before filtering, so the dialog closes even when no usable card
                    // remains and no listener call follows.
                    this.dismiss();
                    //如果没有可用的会员卡，则return
                    if (hasError(vip.data)) return;
                    if (mListener != null) {
                        mListener.onFinishInput(tel, vip.data);
                    }
                });
    }

    //返回值 true return
    //      false 继续做后续操作
    private boolean hasError(List<Vip> data) {
        // Removes every card with a nonzero state from the list in place, collecting those states.
        // Only if nothing remains does it toast, checking 3, then 4, then 1, then a generic
        // message. For example, states [1,3] toast the lost-card message. An empty list also ends
        // with the generic toast and returns true.
        List<Integer> stateList = new ArrayList<>();
        Iterator<Vip> iterator = data.iterator();
        while (iterator.hasNext()) {
            Vip vip = iterator.next();
            if (vip.getState() != 0) {
                stateList.add(vip.getState());
                iterator.remove();
            }
        }
        if (data.isEmpty()) {
            if (stateList.contains(3)) {
                toast("会员卡已挂失！");
            } else if (stateList.contains(4)) {
                toast("会员卡已过期！");
            } else if (stateList.contains(1)) {
                toast("会员卡已停用！");
            } else {
                toast("会员卡不可用！");
            }
            return true;
        }
        return false;
    }


    private boolean needInputPassword(int code, String msg) {
        if ("会员密码错误！".equals(msg)) {
            return true;
        }
        return false;
    }

    private Vip sortVip(List<Vip> vipList) {
        Vip vip = null;
        // A null or empty list gives null, and a single card is returned without sorting.
        if (vipList != null && vipList.size() > 0) {
            if (vipList.size() == 1) {
                vip = vipList.get(0);
            } else {
                // Orders cards by remain, highest first, and breaks ties by score, highest first.
                // For example, remain 50 sorts before remain 20.
                Collections.sort(vipList, (o1, o2) -> {
                    if (o2.getRemain() > o1.getRemain()) {
                        return 1;
                    } else if (o2.getRemain() == o1.getRemain()) {
                        if (o2.getScore() > o1.getScore()) {
                            return 1;
                        }
                    }
                    return -1;
                });
                vip = vipList.get(0);
            }
        }
        return vip;
    }


    @Override
    public int layout() {
        return R.layout.dialog_member_valid;
    }


    public void show(String phoneNo) {
        // Resets to account mode before showing, so a reopened dialog starts from the account
        // step.
        tel = phoneNo;
        inputPassword = false;
        super.show();
    }

    public void setScanResult(String userInput) {
        // Does nothing before onCreate has found the field; otherwise it looks up at once, without
        // the ensure click.
        if (mCardNoView != null) {
            mCardNoView.setText(userInput);
            tel = userInput;
            loadMemberInfo(userInput);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the account-mode view that showPasswordView changed: the prefilled tel, plain
        // text input, the hidden card info and the visible scan button.
        ViewUtil.setTextWithCursorBehind(mCardNoView, tel);
        mCardNoView.requestFocus();
        mCardNoView.setInputType(InputType.TYPE_CLASS_TEXT);
        mCardInfoView.setVisibility(View.GONE);
        findViewById(R.id.scan_view).setVisibility(View.VISIBLE);
        mCardNoView.setHint(R.string.card_input_hints);
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged: " + hasFocus);
        if (hasFocus) {
            // Posting defers the soft keyboard until the focus change has been handled.
            post(() -> {
                SystemUtil.softKeyboard(mCardNoView, true);
            });
        }
    }

    @Override
    public void onClose() {
        // The close event key depends on which step the dialog was in.
        if (inputPassword) {
            report("b_eco_r0kjb2gl_mc");
        } else {
            report("b_eco_hvbx895p_mc");
        }
    }


    private void report(String mcKey) {
        StatisticsUtil.logMC(this, "c_eco_tsqa7izo", mcKey);
    }

    public void setOnFinishInputListener(OnFinishInputListener listener) {
        mListener = listener;
    }
}
