/*
 * Shows the action menu for one ordered dish on a table and runs the chosen action: urge, cancel
 * waiting, return, undo return, gift, undo gift, switch table, mark finished or unmark, discount
 * and weight change. Callers first supply the dish data through setDate, setTitle, setSingleOrder
 * and setItemPosition, then call initView with the dish's state flags to decide which menu rows
 * appear, then show the dialog. Every click goes through onClick, which forwards the rarer rows to
 * processOtherClick. Return, gift and their undo swap the menu panel for the embedded
 * CancelFoodView; that view's ok sends a TableRequest to the service client and maps result 0 to
 * success. The return and gift permissions are read once, when the dialog is built.
 */
package cn.quavedex.posmini.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ChangeTableActivity;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.NewBaseActivity;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.callback.OnCancelFoodViewListener;
import cn.quavedex.posmini.logic.OrderLogic;
import cn.quavedex.posmini.logic.impl.OrderLogicImpl;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.net.callback.OrderCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.CancelFoodView;

import com.px.ErrManager;
import com.px.client.PxClient;
import com.px.client.ServiceClient;
import com.px.order.SingleOrder;

/**
 * The dialog is the click listener for every menu row, so one switch in onClick handles all of
 * them; the layout comes from getRootLayout and its views are bound in initView().
 */
public class SingleFoodOperDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SingleFoodOperDialog";
    //退出|催菜
    public final static int ITEM_URGE = 1;
    //退出|开始做菜
    public final static int ITEM_START = 2;
    //退出|取消上菜
    public final static int ITEM_CANCEL = 3;
    //退出|撤销取消上菜
    public final static int ITEM_CANCEL_CANCEL = 4;
    //退出|转台
    public final static int ITEM_TURN = 5;
    //退出|赠送
    public final static int ITEM_GIFT = 6;
    //退出|取消赠送
    public final static int ITEM_CANCEL_GIFT = 7;

    /**
     * Built in the constructor from the same context; used only by the urge and cancel-waiting
     * actions, which dismiss the dialog right away without waiting for any result.
     */
    private OrderLogic orderLogic;

    private FrameLayout mFl_singleDlg_title;
    /**
     * showItem and hideItem address rows by child index in this container, so an index means a
     * position among its children, not a view id.
     */
    public LinearLayout mContentView;
    private LinearLayout mLl_singleDlg_view,
            mLl_singleDlg_menus;
    private LinearLayout mLl_cancelFood, mLl_cancelCancelFood,
            mLl_urgeFood,
            mLl_cancelWaitFood,
            mLl_switchFood, mLl_maskFood, mLl_cancelMaskFood,
            mLl_giftFood, mLl_cancelGiftFood, mLl_discount,// 折扣
            mLl_closeBtn, mLl_modifyWeight;
    private TextView mTv_cancelFood, mTv_cancelCancelFood,
            mTv_urgeFood,
            mTv_cancelWaitFood,
            mTv_switchFood, mTv_maskFood, mTv_cancelMaskFood,
            mTv_giftFood, mTv_cancelGiftFood,
            mTv_discount, mTv_modifyWeight;
    private TextView mTv_foodName;

    /**
     * Embedded form that takes the place of mLl_singleDlg_view while a return, gift or undo is in
     * progress; retSingleDlgView swaps the two panels back.
     */
    private CancelFoodView mCancelFoodView;

    /**
     * Rebuilt on every cancel-waiting click, so it holds exactly one entry, the current detailId.
     */
    private String[] detailIds;

    /**
     * foodId, detailId, tableName, foodNum, isWeight and orderID are all filled by setDate, and
     * every network action and the switch intent reads them from here.
     */
    private String foodId;
    private String detailId;
    private String tableName;
    private float foodNum;
    private boolean isWeight;
    private String orderID;
    /**
     * Starts empty rather than null, so the forms and the switch intent get an empty name if
     * setTitle was never called.
     */
    private String foodName = "";
    /**
     * Both permission flags default to false and are overwritten from the cache in the
     * constructor; a later change in the cache is not seen by an existing dialog.
     */
    private boolean ifCanCancelFood = false;
    private boolean ifCanGiftFood = false;

    private Context context;
    /**
     * Stays -1 until setItemPosition is called; it is passed unchanged to the discount and weight
     * dialogs of DetailsActivity.
     */
    private int mPosition = -1;
    /**
     * Dereferenced without a null check by setDishFinished and initView(boolean...), so
     * setSingleOrder must be called before either of them runs.
     */
    private SingleOrder mSingleOrder;

    public SingleFoodOperDialog(Context context) {
        super(context);
        this.context = context;

        // The content is sized to the whole screen, so the outer ll_singleDlg view covers
        // everything around the panel and can act as a backdrop that closes the dialog when
        // tapped.
        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.getScreenHeight(context);
        LogUtil.logD(TAG, "WIDTH =" + width + "HEIGHT=" + height);

        setContentView(rootView, new ViewGroup.LayoutParams(width, height));
        orderLogic = new OrderLogicImpl(context);
        // The two permission flags are read once, with false as the fallback when the key is
        // absent.
        Cache cache = new SpCache(getContext());
        ifCanCancelFood = cache.get("j", false);
        ifCanGiftFood = cache.get("k", false);
    }

    /**
     * Binds every view the other methods use. It must run before initListener and before any
     * setMenu... or initView(boolean...) call, because those work on the fields set here.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void initView() {
        mLl_singleDlg_view = findViewById(R.id.ll_singleDlg_view);
        mFl_singleDlg_title = findViewById(R.id.fl_singleDlg_title);
        mTv_foodName = findViewById(R.id.tv_singleDlg_foodName);
        mLl_closeBtn = findViewById(R.id.ll_singleDlg_close_btn);
        mLl_singleDlg_menus = findViewById(R.id.ll_singleDlg_menus);
        mLl_urgeFood = findViewById(R.id.ll_single_urgeFood);
        mTv_urgeFood = findViewById(R.id.tv_single_urgeFood);
        mLl_cancelWaitFood = findViewById(R.id.ll_single_cancelWaitFood);
        mTv_cancelWaitFood = findViewById(R.id.tv_single_cancelWaitFood);
        mLl_cancelFood = findViewById(R.id.ll_single_cancelFood);
        mTv_cancelFood = findViewById(R.id.tv_single_cancelFood);
        mLl_cancelCancelFood = findViewById(R.id.ll_single_cancelCancelFood);
        mTv_cancelCancelFood = findViewById(R.id.tv_single_cancelCancelFood);
        mLl_switchFood = findViewById(R.id.ll_single_switchFood);
        mTv_switchFood = findViewById(R.id.tv_single_switchFood);
        mLl_maskFood = findViewById(R.id.ll_single_mark);
        mTv_maskFood = findViewById(R.id.tv_single_mark);
        mLl_cancelMaskFood = findViewById(R.id.ll_single_cancel_mask);
        mTv_cancelMaskFood = findViewById(R.id.tv_single_cancel_mask);
        mLl_discount = findViewById(R.id.ll_single_discount);
        mTv_discount = findViewById(R.id.tv_single_discount);
        mLl_modifyWeight = findViewById(R.id.ll_modify_weight);
        mTv_modifyWeight = findViewById(R.id.tv_modify_weight);

        mCancelFoodView = findViewById(R.id.cancel_food_view);
        mLl_giftFood = findViewById(R.id.ll_single_giftFood);
        mTv_giftFood = findViewById(R.id.tv_single_giftFood);
        mLl_cancelGiftFood = findViewById(R.id.ll_single_cancelGiftFood);
        mTv_cancelGiftFood = findViewById(R.id.tv_single_cancelGiftFood);

        // Called last, because attaching listeners needs the fields bound above to be non-null.
        initListener();
    }

    public void initListener() {
        // Tapping the full-screen backdrop is handled like the close button; both reach dismiss()
        // in onClick.
        findViewById(R.id.ll_singleDlg).setOnClickListener(this);
        mLl_closeBtn.setOnClickListener(this);
        //催菜
        mLl_urgeFood.setOnClickListener(this);
        //取消等菜
        mLl_cancelWaitFood.setOnClickListener(this);

        //退菜
        mLl_cancelFood.setOnClickListener(this);
        //贴标签
        mLl_maskFood.setOnClickListener(this);
        //撤销贴标签
        mLl_cancelMaskFood.setOnClickListener(this);
        //折扣
        mLl_discount.setOnClickListener(this);

        //撤销退菜、转菜
        mLl_cancelCancelFood.setOnClickListener(this);
        mLl_switchFood.setOnClickListener(this);

        //赠送
        mLl_giftFood.setOnClickListener(this);

        //撤销赠送
        mLl_cancelGiftFood.setOnClickListener(this);

        // Gets no statistics call here; processOtherClick records it before opening the weight
        // dialog.
        mLl_modifyWeight.setOnClickListener(this);
    }

    /**
     * 设置菜单项是否显示
     *
     * @param resID
     * @param show
     */
    public void setMenuIsVisible(int resID, boolean show) {
        // Changes visibility only and leaves the enabled state as it was, unlike setMenuIsEnable,
        // which also disables.
        if (show) {
            rootView.findViewById(resID).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(resID).setVisibility(View.GONE);
        }
    }

    /**
     * 设置菜单项是否可点击
     *
     * @param resID
     * @param enable
     */
    public void setMenuIsEnable(int resID, boolean enable) {
        // Looks the id up on the dialog rather than on rootView. Passing false both removes the
        // row from the layout (GONE) and disables it, so a disabled row is never shown greyed out.
        View v = findViewById(resID);
        v.setVisibility(enable ? View.VISIBLE : View.GONE);
        v.setEnabled(enable);
    }

    /**
     * Hides the soft keyboard of whatever view has focus, then brings back the menu panel. The
     * form's back button and show() both call it, so the dialog always reopens on the menu and not
     * on a half-filled form.
     */
    private void retSingleDlgView() {
        SystemUtil.softKeyboard(getCurrentFocus(), false);
        mLl_singleDlg_view.setVisibility(View.VISIBLE);
        mCancelFoodView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // When DateUtil.filter() returns false, the click is dropped before any action runs.
        if (!DateUtil.filter()) return;
        switch (v.getId()) {
            case R.id.ll_singleDlg:
            case R.id.ll_singleDlg_close_btn:
                dismiss();
                break;
            //催菜
            case R.id.ll_single_urgeFood:
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_0rb5qu4f_mc");
                // The request is handed to orderLogic and the dialog closes at once; any result is
                // left to OrderLogic.
                orderLogic.urgeOneFoodByDetail(orderID, detailId);
                dismiss();
                break;
            //取消等菜
            case R.id.ll_single_cancelWaitFood:
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_7tjry8bu_mc");
                // waitFood takes an array of detail ids; here it gets only this dish's id,
                // together with the table name and the flag as given.
                detailIds = new String[1];
                detailIds[0] = detailId;
                orderLogic.waitFood(tableName, false, detailIds);
                dismiss();
                break;
            //退菜
            case R.id.ll_single_cancelFood:
                // Without the return permission, a toast is shown and the dialog stays on the
                // menu; the form is not opened.
                if (!ifCanCancelFood) {
                    ToastUtil.showToast(context, "无此权限");
                    break;
                }
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_2y8hcogk_mc");
                // Only opens the return form; the dialog closes later, after the server succeeds
                // or the user presses close.
                cancelFood(true);
                break;
            //取消退菜
            case R.id.ll_single_cancelCancelFood:
                // Undo return and undo gift have no permission check and log no statistics.
                cancelCancelFood(true);
                break;
            //转菜
            case R.id.ll_single_switchFood:
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_j76ipxxa_mc");
                // The target screen gets the table, dish name, quantity, id and weight flag as
                // extras, along with a fixed tableState literal; the dialog dismisses as soon as
                // the activity is started.
                Intent intent = new Intent(context, ChangeTableActivity.class);
                intent.putExtra("isSwitchFood", true);
                intent.putExtra("tableName", tableName);
                intent.putExtra("tableState", "123");
                intent.putExtra("foodName", foodName);
                intent.putExtra("foodNum", foodNum);
                intent.putExtra("foodId", foodId);
                intent.putExtra("isWeight", isWeight);
                context.startActivity(intent);
                dismiss();
                break;
            //赠送
            case R.id.ll_single_giftFood:
                if (!ifCanGiftFood) {
                    ToastUtil.showToast(context, "无此权限");
                    break;
                }
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_aqg1qhpk_mc");
                // Gifting reuses the return form with isCancelOrGift set to false, behind its own
                // permission flag.
                cancelFood(false);
                break;
            //取消赠送
            case R.id.ll_single_cancelGiftFood:
                cancelCancelFood(false);
                break;

            default:
                // Marking, unmarking, discount and weight change are handled in a second switch.
                processOtherClick(v.getId());
                break;
        }
    }

    /**
     * 处理其余菜单项的点击
     *
     * @param id
     */
    private void processOtherClick(int id) {
        switch (id) {
            case R.id.ll_single_mark:
                //为菜贴标签
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_cfvw1xwr_mc");
                // Marks the dish finished; setDishFinished(false) below undoes the mark with the
                // same request.
                setDishFinished(true);
                break;
            //撤销贴标签
            case R.id.ll_single_cancel_mask:
                setDishFinished(false);
                break;
            case R.id.ll_single_discount://折扣
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_jrfmbwc6_mc");
                // The dialog stays open here; the discount dialog is opened by the owning
                // DetailsActivity.
                showDiscountDialog();
                break;
            //改重
            case R.id.ll_modify_weight:
                // Dismisses first, so the menu is gone before the activity's weight dialog opens.
                dismiss();
                StatisticsUtil.logMC(this, "c_eco_av7z5bd2", "b_eco_hd17m4xq_mc");
                showModifyWeightDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Runs NetService.finishFood through TaskWrapper with the table, the flag, the detail id and
     * the count from mSingleOrder. The state callback turns the owner activity's loading dialog on
     * and off; on success the server message is shown and the dialog closes; on failure the
     * message is shown and the dialog stays open so the user can retry.
     */
    private void setDishFinished(boolean isFinished) {
        TaskWrapper.execute(() -> NetService.finishFood(tableName, isFinished, detailId, mSingleOrder.getNum())).state(loading -> {
            // getOwnerActivity() can be null, which the check below covers; when it is not null it
            // must be a NewBaseActivity, or the cast throws.
            NewBaseActivity targetActivity = (NewBaseActivity) getOwnerActivity();
            if (targetActivity != null) {
                if (loading) {
                    targetActivity.showLoadingDialog();
                } else {
                    targetActivity.hideLoadingDialog();
                }
            }
        }).success(arg -> {
            ToastUtil.showLongToast(getContext(), arg.message);
            dismiss();
        }).fail((errorCode, msg) -> {
            ToastUtil.showLongToast(getContext(), msg);
        });
    }

    /**
     * The owner activity must be a DetailsActivity; it receives this dish's SingleOrder and its
     * list position.
     */
    private void showDiscountDialog() {
        ((DetailsActivity) getOwnerActivity()).showDiscountDialog(mSingleOrder, mPosition);
    }

    /**
     * Same owner requirement as showDiscountDialog; the caller has already dismissed this dialog.
     */
    private void showModifyWeightDialog() {
        ((DetailsActivity) getOwnerActivity()).showModifyWeightDialog(mSingleOrder, mPosition);
    }

    /**
     * 退菜或赠菜
     *
     * @param isCancelOrGift isCancelOrGift为true为退菜，false为赠菜
     */
    private void cancelFood(final boolean isCancelOrGift) {
        // Swaps the menu for the form, then sets it up for return or gift mode. The title, name,
        // maximum quantity and reason section are set again on every call, because the same view
        // instance also serves the undo actions.
        mLl_singleDlg_view.setVisibility(View.GONE);
        mCancelFoodView.setVisibility(View.VISIBLE);
        mCancelFoodView.setIsCancelOrGift(isCancelOrGift);
        // Return and gift show the reason section; the undo actions hide it in cancelCancelFood.
        mCancelFoodView.setLayoutIsVisible(R.id.ll_cancelView_reason, true);
        mCancelFoodView.setTitle(context.getString(isCancelOrGift ? R.string.cancel_food : R.string.gift_food));
        mCancelFoodView.setFoodName(foodName);
        // The upper bound for the quantity is the dish's full foodNum from setDate.
        mCancelFoodView.setCancelMaxNum(foodNum);
        mCancelFoodView.setCancelFoodViewFlag(true);
        // Brings the enabled state of the free-text reason in line with whichever reason item is
        // currently selected, so text left over from an earlier opening stays consistent.
        mCancelFoodView.setCancelReasonElseEnable(mCancelFoodView.getIsSelectElseReasonItem());
        // A new listener replaces the previous one on every call, so ok always acts in the mode
        // chosen last.
        mCancelFoodView.setOnCancelFoodViewListener(new OnCancelFoodViewListener() {
            @Override
            public void back() {
                retSingleDlgView();
            }

            @Override
            public void close() {
                dismiss();
            }

            @Override
            public void ok() {
                // Quantity and reason are read when ok is pressed, not when the form opens, and
                // the anonymous request listener captures them as effectively final locals.
                float num = mCancelFoodView.getFoodNum();
                String reason = mCancelFoodView.getSelectReason();
                LogUtil.logD(TAG, "num: " + num + " reason: " + reason);
                TableRequest request = new TableRequest();
                OrderCallBack callBack = new OrderCallBack();

                request.cancelFood(context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {

                    @Override
                    public int onAsyncRequest(OrderCallBack callBack,
                                              NetWorkRequest<OrderCallBack>.NetParams params) {
                        int res;
                        PxClient pxClient = ClientDataManager
                                .getPxClient();
                        ServiceClient serviceClient = pxClient
                                .getServiceClient();
                        // Before the call, the print places on the login client are set to the
                        // cached printID followed by an empty string; only this return and gift
                        // path does so.
                        pxClient.getLoginClient().setPrintPlaces(new String[]{
                                CacheUtil.getInstance(context).getString("printID"), ""});

                        // Return and gift take the same table, detail, quantity and reason
                        // arguments; the two trailing true flags are passed unchanged in both
                        // branches.
                        if (isCancelOrGift) {
                            res = serviceClient.cancelFood(tableName,
                                    detailId, num, reason,
                                    true, true);
                        } else {
                            res = serviceClient.giftFood(tableName, detailId, num, reason, true, true);
                        }
                        // A server result of 0 means success and is mapped to RESULT_OK, which leads
                        // to onSyncResponse. Any other code is turned into a readable message and
                        // mapped to RESULT_FAILURE, which leads to onError.
                        if (res == 0) {
                            return OnNetWorkCallableListener.RESULT_OK;
                        } else {
                            params.setErrorMessage(StringUtil.dislogeErrCode(
                                    ErrManager.getErrStrWithCode(res)));
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }
                    }

                    @Override
                    public void onSyncResponse(OrderCallBack callBack, int resultCode) {
                        // The success text depends on the mode, and dismiss() closes both the form
                        // and the dialog.
                        ToastUtil.showToast(context,
                                context.getString(isCancelOrGift ? R.string.succ_cancel_food : R.string.succ_gift_food));
                        dismiss();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure only the message is shown; the form stays open so the user
                        // can change the quantity, go back or close.
                        ToastUtil.showToast(context, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 取消退菜或取消赠菜
     *
     * @param isCancelOrGift isCancelOrGift为true为取消退菜，false为取消赠菜
     */
    private void cancelCancelFood(final boolean isCancelOrGift) {
        // Undo mode hides the reason section and centres the quantity layout, and it passes false
        // as the view flag where cancelFood passes true.
        mLl_singleDlg_view.setVisibility(View.GONE);
        mCancelFoodView.setVisibility(View.VISIBLE);
        mCancelFoodView.setLayoutIsVisible(R.id.ll_cancelView_reason, false);
        mCancelFoodView.setLayoutCancelNumToCenter();
        mCancelFoodView.setTitle(context.getString(isCancelOrGift ? R.string.cancel_cancel_food : R.string.cancel_gift_food));
        mCancelFoodView.setFoodName(foodName);
        mCancelFoodView.setCancelMaxNum(foodNum);
        mCancelFoodView.setCancelFoodViewFlag(false);

        // As in cancelFood, each opening replaces the listener, so ok uses the mode from this
        // call.
        mCancelFoodView.setOnCancelFoodViewListener(new OnCancelFoodViewListener() {
            @Override
            public void back() {
                retSingleDlgView();
            }

            @Override
            public void close() {
                dismiss();
            }

            @Override
            public void ok() {
                // The undo-return menu row becomes unclickable as soon as ok is pressed, in
                // undo-gift mode as well.
                mLl_cancelCancelFood.setClickable(false);
                TableRequest request = new TableRequest();
                OrderCallBack callBack = new OrderCallBack();
                float num = mCancelFoodView.getFoodNum();
                LogUtil.logD(TAG, "num: " + num);

                request.cancelCancelFood(context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {

                    @Override
                    public int onAsyncRequest(OrderCallBack callBack,
                                              NetWorkRequest<OrderCallBack>.NetParams params) {
                        int res;
                        // Unlike cancelFood, this path sets no print places and sends no reason,
                        // only the quantity and the two true flags.
                        if (isCancelOrGift) {
                            res = ClientDataManager
                                    .getPxClient()
                                    .getServiceClient()
                                    .cancelCancelFood(tableName,
                                            detailId, num, true, true);
                        } else {
                            res = ClientDataManager
                                    .getPxClient()
                                    .getServiceClient()
                                    .cancelGiftFood(tableName,
                                            detailId, num, true, true);
                        }
                        // Same result-code mapping as in cancelFood: 0 becomes RESULT_OK, anything
                        // else becomes RESULT_FAILURE with a message.
                        if (res == 0) {
                            return OnNetWorkCallableListener.RESULT_OK;
                        } else {
                            params.setErrorMessage(StringUtil.dislogeErrCode(
                                    ErrManager.getErrStrWithCode(res)));
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }
                    }

                    @Override
                    public void onSyncResponse(OrderCallBack callBack, int resultCode) {
                        // The success text depends on the mode, then the whole dialog closes.
                        ToastUtil.showToast(context,
                                context.getString(isCancelOrGift ? R.string.succ_cancel_cancel_food : R.string.succ_cancel_gift_food));
                        dismiss();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Failure keeps the form open, matching cancelFood.
                        ToastUtil.showToast(context, errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public int getRootLayout() {
        // The layout that BaseDialog supplies as rootView and that initView() binds.
        return R.layout.dialog_singleorder_operate;
    }

    /**
     * Keeps the full name for the forms and the switch intent, but the label shortens names of 10
     * or more characters: a 12-character name shows its first 10 plus "...", and so does a name of
     * exactly 10. Before the views are bound, the name is only stored; after that, a null name
     * would throw on length().
     */
    public void setTitle(String foodName) {
        this.foodName = foodName;
        LogUtil.logD(TAG, "setTitle:" + foodName);
        if (mTv_foodName != null) {
            mTv_foodName.setText(foodName.length() >= 10 ? foodName.substring(0, 10) + "..." : foodName);
        }
    }

    /**
     * Stores the identifiers every action reads, so it must be called before show(). foodNum is a
     * float so that weighed dishes can carry fractional quantities.
     */
    public void setDate(String tableName, String orderId, final String foodId,
                        final String detailId, final float foodNum, boolean isWeight) {
        LogUtil.logD(TAG, "tableName:" + tableName + ";foodId:" + foodId);
        LogUtil.logD(TAG, "detailId:" + detailId + ";foodNum:" + foodNum);
        this.tableName = tableName;
        this.orderID = orderId;
        this.foodId = foodId;
        this.detailId = detailId;
        this.foodNum = foodNum;
        this.isWeight = isWeight;
    }

    public void setItemPosition(int position) {
        mPosition = position;
    }

    public void setSingleOrder(SingleOrder singleOrder) {
        mSingleOrder = singleOrder;
    }

    @Override
    public void show() {
        // After the base show, the menu panel is restored, so a form left open from an earlier
        // showing never comes back.
        super.show();
        retSingleDlgView();
    }

    /**
     * 初始化撤销退菜菜单
     */
    public void initCancelView() {
        // Sets up a dish that has already been returned: of the rows touched here, only undo
        // return stays visible. The weight row is hidden separately by initView when
        // isInReturnMenu is true.
        setMenuIsEnable(R.id.ll_single_urgeFood, false);
        setMenuIsEnable(R.id.ll_single_cancelWaitFood, false);
        setMenuIsVisible(R.id.ll_single_cancelFood, false);
        setMenuIsVisible(R.id.ll_single_cancelCancelFood, true);
        setMenuIsEnable(R.id.ll_single_switchFood, false);
        setMenuIsEnable(R.id.ll_single_giftFood, false);
        setMenuIsVisible(R.id.ll_single_cancelGiftFood, false);
        setMenuIsVisible(R.id.ll_single_cancel_mask, false);
        setMenuIsEnable(R.id.ll_single_mark, false);
        setMenuIsEnable(R.id.ll_single_discount, false);
    }

    //初始化View, 通过传入参数判断菜品的状态以及当前用户的权限更新
    public void initView(boolean isInReturnMenu, boolean isInGiftMenu, boolean isStartCooking, boolean isMask) {
        // The weight-change row appears only for a weighed dish that is not in the returned state.
        ViewUtil.setVisible(mSingleOrder.isWeight() && !isInReturnMenu, mLl_modifyWeight);

        //撤销退菜
        if (isInReturnMenu) {
            initCancelView();
        }
        //赠菜或正常
        else {
            // Gifted and normal dishes both hide undo return before their own rows are set.
            setMenuIsVisible(R.id.ll_single_cancelCancelFood, false);
            if (isInGiftMenu) {//是赠菜
                initGiftView(isStartCooking, isMask);
            }
            //正常的
            else {
                // Normal dish: return and gift are shown, undo gift is hidden, and mark and unmark
                // take turns according to isMask.
                setMenuIsEnable(R.id.ll_single_cancelFood, true);
                setMenuIsVisible(R.id.ll_single_giftFood, true);
                setMenuIsEnable(R.id.tv_single_giftFood, true);
                setMenuIsVisible(R.id.ll_single_cancelGiftFood, false);
                if (isMask) {
                    setMenuIsVisible(R.id.ll_single_cancel_mask, true);
                    setMenuIsVisible(R.id.ll_single_mark, false);
                } else {
                    setMenuIsVisible(R.id.ll_single_cancel_mask, false);
                    setMenuIsVisible(R.id.ll_single_mark, true);
                }
                // The four branches reduce to two rules: urge is shown only when isMask is false,
                // and cancel waiting only when isStartCooking is true. For example, started and
                // not marked shows both rows, while not started and marked hides both.
                if (isStartCooking && isMask) {
                    setMenuIsEnable(R.id.ll_single_urgeFood, false);
                    setMenuIsEnable(R.id.ll_single_cancelWaitFood, true);
                } else if (isStartCooking && !isMask) {
                    setMenuIsEnable(R.id.ll_single_urgeFood, true);
                    setMenuIsEnable(R.id.ll_single_cancelWaitFood, true);
                } else if (!isStartCooking && !isMask) {
                    setMenuIsEnable(R.id.ll_single_urgeFood, true);
                    setMenuIsEnable(R.id.ll_single_cancelWaitFood, false);
                } else if (!isStartCooking && isMask) {
                    setMenuIsEnable(R.id.ll_single_urgeFood, false);
                    setMenuIsEnable(R.id.ll_single_cancelWaitFood, false);
                }
            }
        }
    }

    /**
     * Gifted dish: return and switch are disabled and hidden, gift and discount are hidden, and
     * undo gift is shown. Mark, urge and cancel waiting follow the same rules as for a normal
     * dish.
     */
    private void initGiftView(boolean isStartCooking, boolean isMask) {
        //撤销赠菜
        setMenuIsEnable(R.id.ll_single_cancelFood, false);
        setMenuIsEnable(R.id.ll_single_switchFood, false);
        setMenuIsVisible(R.id.ll_single_giftFood, false);
        setMenuIsVisible(R.id.ll_single_discount, false);
        setMenuIsVisible(R.id.ll_single_cancelGiftFood, true);
        if (isMask) {
            setMenuIsVisible(R.id.ll_single_cancel_mask, true);
            setMenuIsVisible(R.id.ll_single_mark, false);
        } else {
            setMenuIsVisible(R.id.ll_single_cancel_mask, false);
            setMenuIsVisible(R.id.ll_single_mark, true);
        }
        if (isStartCooking && isMask) {
            setMenuIsEnable(R.id.ll_single_urgeFood, false);
            setMenuIsEnable(R.id.ll_single_cancelWaitFood, true);
        } else if (isStartCooking && !isMask) {
            setMenuIsEnable(R.id.ll_single_urgeFood, true);
            setMenuIsEnable(R.id.ll_single_cancelWaitFood, true);
        } else if (!isStartCooking && !isMask) {
            setMenuIsEnable(R.id.ll_single_urgeFood, true);
            setMenuIsEnable(R.id.ll_single_cancelWaitFood, false);
        } else if (!isStartCooking && isMask) {
            setMenuIsEnable(R.id.ll_single_urgeFood, false);
            setMenuIsEnable(R.id.ll_single_cancelWaitFood, false);
        }
    }

    //显示某个item
    public void showItem(int index, boolean haveAuth, boolean hasNum) {
        // The index must name an existing child of mContentView that is a LinearLayout; otherwise
        // the cast or the call below fails.
        LinearLayout item = (LinearLayout) mContentView.getChildAt(index);
        showItem(item, haveAuth, hasNum);
    }

    /**
     * Expects the row's first child to be a LinearLayout whose second child is the count view.
     * Without permission the row is still shown, but its listener is removed, so taps on it do
     * nothing.
     */
    private void showItem(LinearLayout item, boolean haveAuth, boolean hasNum) {
        item.setVisibility(View.VISIBLE);
        item.setOnClickListener(haveAuth ? this : null);
        LinearLayout bg = (LinearLayout) item.getChildAt(0);
        View num = bg.getChildAt(1);
        num.setVisibility(hasNum ? View.VISIBLE : View.GONE);
    }

    //隐藏某个Menu
    public void hideItem(int index) {
        // Hides the row at that child index of mContentView; its listener is left in place.
        mContentView.getChildAt(index).setVisibility(View.GONE);
    }

}
