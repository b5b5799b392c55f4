/*
 * Builds a LinearLayout panel for returning or gifting a dish: a title, the dish name, a quantity
 * field with minus and plus buttons held under a maximum, a grid of reasons fetched from the
 * network with a trailing "其他" (other) entry that unlocks a free-text box, and back, close and ok
 * buttons that forward to an OnCancelFoodViewListener. Construction inflates the layout and wires
 * click handlers. The caller then calls setIsCancelOrGift to load reasons and setCancelMaxNum to
 * seed the quantity and install its clamping watcher, and reads getFoodNum and getSelectReason
 * after ok. The fields isSelectElseReasonItem and selectReason are written by the load callback,
 * grid taps and the "other" button, and read by onClick and getSelectReason. Most methods first
 * pass a PatchProxy guard that can hand the call to PatchProxy.accessDispatch instead of running
 * the body.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CancelFoodReasonAdapter;
import cn.quavedex.posmini.callback.OnCancelFoodViewListener;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CancelFoodView extends LinearLayout implements View.OnClickListener {
    private static final String CANCEL_FOOD_MAX_WARN = "菜品份数不可大于:";
    private static final String CANCEL_FOOD_MIN_WARN = "菜品数量需大于0";
    private static final String CANCEL_FOOD_REASON_WARN = "退菜&赠菜原因不能为空";
    private static final String TAG = "CancelFoodDialog";
    /**
     * Consulted by the PatchProxy guard at the top of most methods; when PatchProxy.isSupport
     * matches, the call goes to PatchProxy.accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button mBtn_ok;
    private ImageView mIv_addBtn;
    private ImageView mIv_minusBtn;
    private LinearLayout mLl_backBtn;
    private LinearLayout mLl_closeBtn;
    private TextView mTv_foodName;
    private TextView mTv_title;
    private Context context;
    private EditText mEt_cancelNum;
    private GridView mGv_reason_view;
    private ImageView mIv_cancelReason_else_btn;
    private EditText mEt_cancelReason_else;
    /**
     * Root of the inflated layout; setLayoutIsVisible, setLayoutCancelNumToCenter and
     * setCancelFoodNumIsVisable look up children through it.
     */
    private View view;
    /**
     * Upper bound for the quantity, set only by setCancelMaxNum; until then it is 0.0, so
     * setAddOrMusEable disables plus for any NUM of 0 or more.
     */
    private float MAX_NUM;
    /**
     * Set by setCancelFoodViewFlag; its only use is to require non-empty "other" text before ok is
     * forwarded.
     */
    private boolean isCancelFood;
    /**
     * Chooses the reason list requested in initData: code 5 when true, 6 when false.
     */
    private boolean isCancelOrGiftFood;
    private static final float MIN_NUM = 0.0F;
    private CancelFoodReasonAdapter reasonAdapter;
    /**
     * Text of the last highlighted reason entry; getSelectReason replaces it with the typed text
     * when "other" is active and the box is not empty.
     */
    private String selectReason = "";
    /**
     * True when the last adapter entry (the appended "其他") is selected, including the case where
     * the server sent no reasons and that entry is the only one.
     */
    private boolean isSelectElseReasonItem = false;
    /**
     * onClick ignores every click while this is null, so nothing reaches the caller until it is
     * set.
     */
    private OnCancelFoodViewListener onCancelFoodViewListener;

    /**
     * Chains to the two-argument constructor with null attributes; by the time this guard runs,
     * the three-argument constructor has already inflated and wired the layout.
     */
    public CancelFoodView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a8795bc0ac9f40e23a01eca43d7c8b8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a8795bc0ac9f40e23a01eca43d7c8b8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Chains with defStyleAttr 0; as with the one-argument form, init has already run when this
     * guard is reached.
     */
    public CancelFoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e102a008286816434f2ca4645fe58b2b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e102a008286816434f2ca4645fe58b2b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CancelFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4c0ed9004b8233032f4d734aab6ddc0b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4c0ed9004b8233032f4d734aab6ddc0b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // context has to be stored before init, which inflates with it and hands it to the reason
        // adapter.
        this.context = context;
        this.init();
    }

    /**
     * Inflates getLayoutId(), binds every child view by id, creates an empty reason adapter and
     * registers click handlers; reasons are not loaded here, only when setIsCancelOrGift calls
     * initData.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67bedcc4fbdeb567413f819fa9f3e650", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67bedcc4fbdeb567413f819fa9f3e650", new Class[0], Void.TYPE);
        } else {
            // Inflated with no parent, so the MATCH_PARENT params given to addView below decide
            // how the panel fills this view.
            this.view = inflate(this.context, this.getLayoutId(), null);
            this.addView(this.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.mLl_backBtn = (LinearLayout) this.findViewById(R.id.ll_cancelView_back_btn);
            this.mTv_title = (TextView) this.findViewById(R.id.tv_cancelView_title);
            this.mLl_closeBtn = (LinearLayout) this.findViewById(R.id.ll_cancelView_close_btn);
            this.mTv_foodName = (TextView) this.findViewById(R.id.tv_foodName);
            this.mIv_minusBtn = (ImageView) this.findViewById(R.id.iv_minus_cancel_num);
            this.mEt_cancelNum = (EditText) this.findViewById(R.id.et_cancel_num);
            this.mIv_addBtn = (ImageView) this.findViewById(R.id.iv_add_cancel_num);
            this.mGv_reason_view = (GridView) this.findViewById(R.id.gv_cancel_reasons);
            this.mIv_cancelReason_else_btn = (ImageView) this.findViewById(R.id.iv_cancel_reason_else_btn);
            this.mEt_cancelReason_else = (EditText) this.findViewById(R.id.et_cancel_reason_else);
            this.mBtn_ok = (Button) this.findViewById(R.id.btn_cancelView_ok_btn);
            // The adapter starts with no list and is attached to the grid only in the success
            // callback, once reasons arrive.
            this.reasonAdapter = new CancelFoodReasonAdapter(this.context, null);
            this.initListener();
        }
    }

    /**
     * Hides the grid, clears the "other" flag, then runs the reason request through TaskWrapper;
     * success fills and shows the grid, failure shows a toast. The grid's item listener is
     * registered on each call, replacing any earlier one.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "051203f61964d007479c6342ba0ac906", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "051203f61964d007479c6342ba0ac906", new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE rather than GONE keeps the grid's space, so the panel does not change size
        // when the list appears.
        this.mGv_reason_view.setVisibility(INVISIBLE);
        this.isSelectElseReasonItem = false;
        TaskWrapper.execute(new Task.Job() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Object execute() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61e36367738e204bfcbd61e09446d268", 4611686018427387904L, new Class[0], Object.class)) {
                    return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61e36367738e204bfcbd61e09446d268", new Class[0], Object.class);
                } else {
                    // isCancelOrGiftFood is read when the job runs, so it reflects the value set
                    // just before initData was called.
                    return NetService.getReasonList(isCancelOrGiftFood ? 5 : 6);
                }
            }
        }).success(new Task.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void callback(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "693acb4d4a4cb40ff3272be61fc9c07e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "693acb4d4a4cb40ff3272be61fc9c07e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                ListData data = (ListData) result;
                List<String> data1 = data.data;
                // "其他" is appended as the last entry; the "other" button and
                // setSelectCancelReasonItem treat the last index as the free-text choice. Example:
                // server list ["A","B"] becomes ["A","B","其他"], and index 2 enables the text box.
                data1.add("其他");
                // An empty server list leaves only "其他", so the flag is set here and the text box
                // is enabled right away below.
                if (data1.size() == 1) {
                    CancelFoodView.this.isSelectElseReasonItem = true;
                }

                LogUtil.logD("CancelFoodDialog", data1.toString());
                CancelFoodView.this.reasonAdapter.setList(data1);
                CancelFoodView.this.mGv_reason_view.setAdapter(CancelFoodView.this.reasonAdapter);
                // Highlights the first entry after each load; with the one-entry list that is "其他"
                // itself.
                CancelFoodView.this.reasonAdapter.setSelection(0);
                CancelFoodView.this.mGv_reason_view.setVisibility(VISIBLE);
                // Enabling the box also focuses it and toggles the soft keyboard, so a
                // reasons-free load opens the keyboard at once.
                CancelFoodView.this.setCancelReasonElseEnable(CancelFoodView.this.isSelectElseReasonItem);
                // Reads the entry at the adapter's click position so selectReason matches the
                // highlighted item; with only "其他" present this is the label until getSelectReason
                // swaps in typed text.
                CancelFoodView.this.selectReason = data1.get(CancelFoodView.this.reasonAdapter.getClickPos());
            }
        }).fail(new Task.ErrorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void callback(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "f384a357bad140cb68f0b0b47340de6e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "f384a357bad140cb68f0b0b47340de6e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    // On failure the grid stays INVISIBLE and selectReason keeps whatever it held
                    // before; the message is passed through StringUtil.dislogeErrCode before it is
                    // shown.
                    ToastUtil.showToast(context, StringUtil.dislogeErrCode(message));
                }
            }
        });
        // Registered immediately rather than in the success callback; taps can only happen once
        // the grid has been made visible.
        this.mGv_reason_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3d2148ed8eb719feb549cae5798c1e8c", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3d2148ed8eb719feb549cae5798c1e8c", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else {
                    CancelFoodView.this.setSelectCancelReasonItem(position);
                }
            }
        });
    }

    /**
     * Routes the six clickable views to onClick and caps the free-text reason at 64 characters
     * with a LengthFilter.
     */
    public void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a90cfa84679a75b34ef2fcd6dcf6f61a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a90cfa84679a75b34ef2fcd6dcf6f61a", new Class[0], Void.TYPE);
        } else {
            this.mLl_backBtn.setOnClickListener(this);
            this.mLl_closeBtn.setOnClickListener(this);
            this.mIv_minusBtn.setOnClickListener(this);
            this.mIv_addBtn.setOnClickListener(this);
            this.mIv_cancelReason_else_btn.setOnClickListener(this);
            this.mBtn_ok.setOnClickListener(this);
            this.mEt_cancelReason_else.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        }
    }

    /**
     * Dispatches by view id. Ok is the only case with validation: in return mode with "other"
     * selected and an empty text box it shows a toast and does not call listener.ok(); the
     * quantity is not checked here, because the text watcher drives the ok button's enabled state.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1e7a4eb65f2546341d091683a0026e9c", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1e7a4eb65f2546341d091683a0026e9c", new Class[]{View.class}, Void.TYPE);
        } else {
            if (this.onCancelFoodViewListener != null) {
                switch (view.getId()) {
                    case R.id.btn_cancelView_ok_btn:
                        if (this.isCancelFood && this.isSelectElseReasonItem && this.mEt_cancelReason_else.getText().toString().isEmpty()) {
                            ToastUtil.showToast(this.context, CANCEL_FOOD_REASON_WARN);
                        } else {
                            this.onCancelFoodViewListener.ok();
                        }
                        break;
                    case R.id.iv_add_cancel_num:
                        this.onClick_addFoodNum();
                        break;
                    case R.id.iv_cancel_reason_else_btn:
                        // The "other" button selects the last adapter entry, taking the same path
                        // as tapping "其他" in the grid; before reasons load the count is 0 and the
                        // index would be -1.
                        this.setSelectCancelReasonItem(this.reasonAdapter.getCount() - 1);
                        break;
                    case R.id.iv_minus_cancel_num:
                        this.onClick_minusFoodNum();
                        break;
                    case R.id.ll_cancelView_back_btn:
                        this.onCancelFoodViewListener.back();
                        break;
                    case R.id.ll_cancelView_close_btn:
                        this.onCancelFoodViewListener.close();
                    default:
                }
            }

        }
    }

    /**
     * Highlights the entry, redraws the grid, stores the entry's text, and sets the "other" flag
     * only for the last index. Example with 3 entries: position 2 sets the flag and enables and
     * focuses the box; position 0 clears it and disables the box.
     */
    private void setSelectCancelReasonItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25a5ffaeaee0c9fe982dea799431c425", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25a5ffaeaee0c9fe982dea799431c425", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.reasonAdapter.setSelection(position);
        this.reasonAdapter.notifyDataSetChanged();
        this.selectReason = this.reasonAdapter.getItem(position);
        LogUtil.logD("CancelFoodDialog", "selectReason: " + this.selectReason);
        if (position == this.reasonAdapter.getCount() - 1) {
            this.isSelectElseReasonItem = true;
        } else {
            this.isSelectElseReasonItem = false;
        }

        this.setCancelReasonElseEnable(this.isSelectElseReasonItem);
    }

    /**
     * Always updates the enabled state; focusability, focus and the keyboard toggle happen only
     * when enabling, so disabling just greys the box out.
     */
    public void setCancelReasonElseEnable(boolean isEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isEnable ? 1 : 0))}, this, changeQuickRedirect, false, "11e5a47f0d75cb6b5c8a96c15f9bf63d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isEnable ? 1 : 0))}, this, changeQuickRedirect, false, "11e5a47f0d75cb6b5c8a96c15f9bf63d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.logD("CancelFoodDialog", "isEnable: " + isEnable);
        this.mEt_cancelReason_else.setEnabled(isEnable);
        if (isEnable) {
            this.mEt_cancelReason_else.setFocusable(isEnable);
            this.mEt_cancelReason_else.setFocusableInTouchMode(isEnable);
            this.mEt_cancelReason_else.requestFocus();
            LogUtil.logD("CancelFoodDialog", "//打开软键盘");
            // "input_method" is the service name Context.INPUT_METHOD_SERVICE stands for.
            InputMethodManager inputManager = (InputMethodManager) this.context.getSystemService("input_method");
            inputManager.toggleSoftInput(0, 2);
        }

    }

    /**
     * Parses the field, subtracts 1, writes the result back in float form and updates the buttons.
     * Example: "3" becomes "2.0". Unparseable text leaves NUM at 0.0, so the field becomes "0.0".
     * Writing the text also runs any watcher that setCancelMaxNum installed.
     */
    private void onClick_minusFoodNum() {
        if (this.mEt_cancelNum != null) {
            Editable editable = this.mEt_cancelNum.getText();
            if (editable != null && !editable.equals("")) {
                float NUM = 0.0F;

                try {
                    NUM = Float.parseFloat(editable.toString()) - 1.0F;
                } catch (NumberFormatException ignored) {

                }

                LogUtil.logD("CancelFoodDialog", "NUM = " + NUM);
                this.mEt_cancelNum.setText(NUM + "");
                this.setAddOrMusEable(NUM);
            }
        }
    }

    /**
     * Minus stays enabled only while NUM is above 1, so a press from 2.0 lands on 1.0 and disables
     * it, while 1.5 can still drop to 0.5. Plus turns off at or above MAX_NUM. Example with
     * MAX_NUM 3: NUM 1 gives minus off and plus on; NUM 3 gives minus on and plus off.
     */
    private void setAddOrMusEable(float NUM) {
        if (PatchProxy.isSupport(new Object[]{new Float(NUM)}, this, changeQuickRedirect, false, "630627cd850a3f6bfd58db9bbb1e0be9", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(NUM)}, this, changeQuickRedirect, false, "630627cd850a3f6bfd58db9bbb1e0be9", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            if (NUM > 1.0F) {
                this.mIv_minusBtn.setEnabled(true);
            } else {
                this.mIv_minusBtn.setEnabled(false);
            }

            if (NUM >= this.MAX_NUM) {
                this.mIv_addBtn.setEnabled(false);
            } else {
                this.mIv_addBtn.setEnabled(true);
            }
        }

    }

    /**
     * Mirror of onClick_minusFoodNum with +1. An overshoot is clamped by the watcher. Example:
     * with max 2.5 and field "2", the field is written "3.0", afterTextChanged rewrites it to
     * "2.5", and plus ends disabled because 3.0 is at least 2.5.
     */
    private void onClick_addFoodNum() {
        if (this.mEt_cancelNum != null) {
            Editable editable = this.mEt_cancelNum.getText();
            if (editable != null && !editable.equals("")) {
                float NUM = 0.0F;

                try {
                    NUM = Float.parseFloat(editable.toString()) + 1.0F;
                } catch (NumberFormatException ignored) {
                }

                LogUtil.logD("CancelFoodDialog", "NUM = " + NUM);
                this.mEt_cancelNum.setText(NUM + "");
                this.setAddOrMusEable(NUM);
            }
        }

    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "a372358382c002e2a67c09b62ab27b21", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "a372358382c002e2a67c09b62ab27b21", new Class[]{String.class}, Void.TYPE);
        } else {
            if (this.mTv_title != null) {
                this.mTv_title.setText(title);
            }

        }
    }

    /**
     * Names of 10 or more characters are cut to their first 10 plus "...", so a name of exactly 10
     * characters also gets the ellipsis. When StringUtil.isEmpty reports the name empty, the
     * previous text stays.
     */
    public void setFoodName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "d441eea501e8b251f5f2ab7e38b28585", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "d441eea501e8b251f5f2ab7e38b28585", new Class[]{String.class}, Void.TYPE);
        } else {
            if (!StringUtil.isEmpty(name)) {
                if (name.length() >= 10) {
                    name = name.substring(0, 10) + "...";
                }

                this.mTv_foodName.setText(name);
            }

        }
    }

    /**
     * Storing the flag before initData matters because the request reads it. Calling this again
     * reloads the reasons and resets the selection.
     */
    public void setIsCancelOrGift(boolean isCancelOrGiftFood) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isCancelOrGiftFood ? 1 : 0))}, this, changeQuickRedirect, false, "43c3d311dc95403ade203deda71173e5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isCancelOrGiftFood ? 1 : 0))}, this, changeQuickRedirect, false, "43c3d311dc95403ade203deda71173e5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.isCancelOrGiftFood = isCancelOrGiftFood;
        this.initData();
    }

    /**
     * Shows maxNum formatted by StringUtil.onPrice as the starting quantity, stores it as the
     * bound and installs the clamping watcher. Plus is disabled because the field starts at the
     * maximum; minus is disabled when the maximum is 1 or less. The text is set before setRegion,
     * so this first value skips the new watcher. Call it once per view, since each call adds a
     * further watcher.
     */
    public void setCancelMaxNum(float maxNum) {
        if (PatchProxy.isSupport(new Object[]{new Float(maxNum)}, this, changeQuickRedirect, false, "dc1403e161928dfec74774d7817f22a6", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(maxNum)}, this, changeQuickRedirect, false, "dc1403e161928dfec74774d7817f22a6", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            if (this.mEt_cancelNum != null) {
                this.mEt_cancelNum.setText(StringUtil.onPrice(maxNum));
                this.MAX_NUM = maxNum;
                this.setRegion(this.mEt_cancelNum, this.MAX_NUM);
                this.mIv_addBtn.setEnabled(false);
                if (maxNum <= 1.0F) {
                    this.mIv_minusBtn.setEnabled(false);
                }

            }
        }
    }

    /**
     * Has no PatchProxy guard; the flag only affects the empty-"other" check in onClick.
     */
    public void setCancelFoodViewFlag(boolean isCancelFood) {
        this.isCancelFood = isCancelFood;
    }

    /**
     * Installs a TextWatcher that keeps the quantity between 0 and MAX_NUM, limits it to two
     * decimals and keeps the ok, plus and minus buttons in step with the value. A MAX_NUM of -1
     * turns both checks off.
     */
    private void setRegion(EditText editText, final float MAX_NUM) {
        if (PatchProxy.isSupport(new Object[]{editText, new Float(MAX_NUM)}, this, changeQuickRedirect, false, "6354c62120958e5a2cf68e7efbf68366", 4611686018427387904L, new Class[]{EditText.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText, new Float(MAX_NUM)}, this, changeQuickRedirect, false, "6354c62120958e5a2cf68e7efbf68366", new Class[]{EditText.class, Float.TYPE}, Void.TYPE);
        } else {
            final EditText textInput = editText;
            editText.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c13e1c2da0841f85bd22680e33e3fa12", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c13e1c2da0841f85bd22680e33e3fa12", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (start > 1 && MAX_NUM != -1.0F) {
                        float NUM = 0.0F;

                        try {
                            NUM = Float.parseFloat(s.toString());
                        } catch (NumberFormatException ignored) {
                        }

                        LogUtil.logD("CancelFoodDialog", "NUM = " + NUM);
                        String myVal;
                        if (NUM > MAX_NUM) {
                            myVal = String.valueOf(MAX_NUM);
                            textInput.setText(myVal);
                        } else if (NUM < 0.0F) {
                            myVal = String.valueOf(0.0F);
                            textInput.setText(myVal);
                        }
                    }

                }

                // Runs after every change, including programmatic setText. Empty or unparseable
                // text leaves MarkVal at 0 and disables ok. Above the bound the text is reset and
                // ok enabled. Text with more than two decimals is trimmed: "1.234" has its dot at
                // 1, 5-1-1 = 3 > 2, so characters from index 3 are removed, leaving "1.23". The
                // buttons are then updated from MarkVal as parsed before the trim or clamp.
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "9ca18537bb943d3d56cc2f9c90637527", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "9ca18537bb943d3d56cc2f9c90637527", new Class[]{Editable.class}, Void.TYPE);
                    } else if (s != null && !s.equals("") && MAX_NUM != -1.0F) {
                        float MarkVal = 0.0F;

                        try {
                            MarkVal = Float.parseFloat(s.toString());
                        } catch (NumberFormatException ignored) {

                        }

                        LogUtil.logD("CancelFoodDialog", "MarkVal = " + MarkVal);
                        if (MarkVal > MAX_NUM) {
                            textInput.setText(String.valueOf(MAX_NUM));
                            CancelFoodView.this.mBtn_ok.setEnabled(true);
                        } else if (MarkVal <= 0.0F) {
                            CancelFoodView.this.mBtn_ok.setEnabled(false);
                        } else {
                            CancelFoodView.this.mBtn_ok.setEnabled(true);
                        }

                        String temp = s.toString();
                        int posDot = temp.indexOf(".");
                        if (posDot != -1 && temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, temp.length());
                        }

                        CancelFoodView.this.setAddOrMusEable(MarkVal);
                    }

                }
            });
        }
    }

    /**
     * Shows or hides any child of the inflated layout by id; hiding uses GONE, so the space
     * collapses.
     */
    public void setLayoutIsVisible(int layoutId, boolean isVisable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId), new Byte((byte) (isVisable ? 1 : 0))}, this, changeQuickRedirect, false, "8764debb64f03ef0e71640483bec5e96", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutId), new Byte((byte) (isVisable ? 1 : 0))}, this, changeQuickRedirect, false, "8764debb64f03ef0e71640483bec5e96", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (isVisable) {
            this.view.findViewById(layoutId).setVisibility(VISIBLE);
        } else {
            this.view.findViewById(layoutId).setVisibility(GONE);
        }

    }

    /**
     * Shows the up and down labels and centres the quantity row by giving it new wrap-content
     * params.
     */
    public void setLayoutCancelNumToCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d492579ffaaec9222645857265069f27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d492579ffaaec9222645857265069f27", new Class[0], Void.TYPE);
        } else {
            this.view.findViewById(R.id.tv_cancelView_up).setVisibility(View.VISIBLE);
            // LayoutParams here is LinearLayout.LayoutParams, whose gravity applies when the row's
            // parent is a LinearLayout.
            LayoutParams paramsLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These params replace any margins the quantity row had in the layout.
            paramsLayout.gravity = Gravity.CENTER;
            this.view.findViewById(R.id.ll_cancelView_foodNum).setLayoutParams(paramsLayout);
            this.view.findViewById(R.id.tv_cancelView_down).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否有选择 "其他" 退菜原因
     */
    public boolean getIsSelectElseReasonItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9286a59409294b6f6e376c1b7287997f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9286a59409294b6f6e376c1b7287997f", new Class[0], Boolean.TYPE);
        } else {
            LogUtil.logD("CancelFoodDialog", "getIsSelectElseReasonItem(): isSelectElseReasonItem = " + this.isSelectElseReasonItem);
            return this.isSelectElseReasonItem;
        }
    }

    /**
     * When "other" is active and the box has text, the typed text is written into selectReason and
     * returned. Example: choosing "其他" and typing "too salty" returns "too salty". With "other"
     * active and an empty box, the label "其他" is returned.
     */
    public String getSelectReason() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5b9c3b8f43f3f99e254b0f00e673e27", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5b9c3b8f43f3f99e254b0f00e673e27", new Class[0], String.class);
        } else {
            if (this.isSelectElseReasonItem && !this.mEt_cancelReason_else.getText().toString().isEmpty()) {
                this.selectReason = this.mEt_cancelReason_else.getText().toString();
            }
            LogUtil.logD("CancelFoodDialog", "getSelectReason(): selectReason = " + this.selectReason);
            return this.selectReason;
        }
    }

    /**
     * An empty field yields 0. Unlike the plus and minus handlers, this has no try block, so a
     * NumberFormatException from text that is not a number reaches the caller.
     */
    public float getFoodNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "271a6bccc9edb013404bbfcb11662625", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return (Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "271a6bccc9edb013404bbfcb11662625", new Class[0], Float.TYPE);
        } else {
            float foodNum = 0.0F;
            if (!this.mEt_cancelNum.getText().toString().isEmpty()) {
                foodNum = Float.parseFloat(this.mEt_cancelNum.getText().toString());
            }
            LogUtil.logD("CancelFoodDialog", "getFoodNum(): foodNum = " + foodNum);
            return foodNum;
        }
    }

    /**
     * Passing null makes every button click do nothing, since onClick checks the listener first.
     */
    public void setOnCancelFoodViewListener(OnCancelFoodViewListener onCancelFoodViewListener) {
        this.onCancelFoodViewListener = onCancelFoodViewListener;
    }

    public void setCancelFoodNumIsVisable(boolean isVisable) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isVisable ? 1 : 0))}, this, changeQuickRedirect, false, "fa0230cd5fa139a88df6e7a45678a16f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isVisable ? 1 : 0))}, this, changeQuickRedirect, false, "fa0230cd5fa139a88df6e7a45678a16f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE removes the quantity row from layout entirely instead of just hiding it.
            this.view.findViewById(R.id.ll_cancelView_foodNum).setVisibility(isVisable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only changes clickability; the enabled state set by the quantity watcher is separate, and a
     * click needs both to allow it.
     */
    public void setOkClickable(boolean clickable) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (clickable ? 1 : 0))}, this, changeQuickRedirect, false, "f46e1bea169a217afc62e17616f63290", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (clickable ? 1 : 0))}, this, changeQuickRedirect, false, "f46e1bea169a217afc62e17616f63290", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mBtn_ok.setClickable(clickable);
        }
    }

    /**
     * init calls this during construction and then looks up every view by id, so any layout
     * returned here must contain all of those ids.
     */
    public int getLayoutId() {
        return R.layout.view_cancel_food;
    }
}
