/*
 * Lets the user pick whole-order remarks from a dictionary-backed grid and type a custom remark,
 * then hands the combined list to an onRemarkListener. The constructor copies the remarks passed
 * in, finds the views in init(), then starts the request in initData(). On success, dictionary
 * entries fill the grid and earlier choices are preselected, while earlier remarks not in the
 * dictionary go into the text box. The TextWatcher keeps the field remark equal to the trimmed box
 * text. Pressing OK rebuilds remarkList from the adapter's selection plus that text, then calls
 * the listener and dismisses.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.RemarkAdapter;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.RemarkCallBack;
import cn.quavedex.posmini.net.request.RemarkRequest;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.px.ErrManager;
import com.px.client.DicClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：整单备注dialog
 */
public class WholeRemarkDialog extends BaseDialog implements View.OnClickListener, TextWatcher {

    private static final String TAG = WholeRemarkDialog.class.getName();

    private GridView gv_remark;
    private FoodBean foodBean;
    //备注集合
    public Map<Integer, String> mRemarkMap = new HashMap<>();
    private RemarkAdapter remarkAdapter;
    private TextView tv_remark_null;
    private onRemarkListener onRemarkLinstener;
    private ImageView iv_remark;
    private EditText ed_remark;
    private String remark;
    //可选的整单备注数据
    private List<String> wholeRemarkList;
    /**
     * Holds the remarks passed to the constructor until OK is pressed, when it is cleared and
     * refilled with the result; this same list object is what the listener receives.
     */
    private List<String> remarkList = new ArrayList<>();

    public WholeRemarkDialog(Context context, List<String> remark) {
        super(context);

        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.getScreenHeight(context);
        LogUtil.logD(TAG, "WIDTH =" + width + "HEIGHT=" + height);
        // The content view is sized to the full screen width and height read just above.
        setContentView(rootView, new ViewGroup.LayoutParams(width, height));


        remarkList.clear();
        if (remark != null && remark.size() > 0) {
            remarkList.addAll(remark);
        }
        // init() must run before initData(), because the request callbacks use gv_remark,
        // tv_remark_null and ed_remark, which init() looks up.
        init();
        initData();


    }

    private void initData() {

        //此处请求网络
        RemarkCallBack remarkCallBack = new RemarkCallBack();

        RemarkRequest remarkRequest = new RemarkRequest();
        remarkRequest.getRequest(context, remarkCallBack, new OnNetWorkCallableListener<RemarkCallBack>() {
            @Override
            public int onAsyncRequest(RemarkCallBack mRequestResult, NetWorkRequest<RemarkCallBack>.NetParams params) {
                //查询备注字典，每4项中的第2项为备注内容
                DicClient dicClient = ClientDataManager.getPxClient().getDicClient();
                // This local array hides the field of the same name inside onAsyncRequest; with
                // the modulo test below, an array of 8 entries keeps indexes 1 and 5.
                String[] remarkList = dicClient.list(4, 0, Integer.MAX_VALUE);
                List<String> list = new ArrayList<String>();
                if (remarkList != null && remarkList.length > 0) {
                    for (int i = 0; i < remarkList.length; i++) {
                        if (i % 4 == 1) {
                            list.add(remarkList[i]);
                        }
                    }
                    // Returns RESULT_OK only when the dictionary gave at least one entry; both
                    // other branches return RESULT_FAILURE.
                    mRequestResult.setSingleRemark(list);

                    //加载成功
                    return OnNetWorkCallableListener.RESULT_OK;

                } else if (remarkList != null && remarkList.length == 0) {

                    LogUtil.logI(TAG, "remarkList's length == 0");
                    //加载失败
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                } else {
                    LogUtil.logI(TAG, ErrManager.getErrStrWithCode(dicClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }


            }

            @Override
            public void onSyncResponse(RemarkCallBack mRequestResult, int operateType) {
                // Shows the grid in place of the empty-state text and builds remarkAdapter before
                // selectedItem runs, since selectedItem passes its map to that adapter.
                tv_remark_null.setVisibility(View.GONE);
                gv_remark.setVisibility(View.VISIBLE);
                wholeRemarkList = mRequestResult.getSingleRemarkList();
                remarkAdapter = new RemarkAdapter(context, wholeRemarkList);
                gv_remark.setAdapter(remarkAdapter);
                //选中指定的备注
                selectedItem(wholeRemarkList);
                //点击更多
                remarkAdapter.setNumClickListener(new RemarkAdapter.NumClickListener() {
                    @Override
                    public void moreClick(Map<Integer, String> map) {
                    }
                });
            }

            @Override
            public void onError(int operateType, String errorMsg) {
                //此处请求数据库无数据
                gv_remark.setVisibility(View.GONE);
                tv_remark_null.setVisibility(View.VISIBLE);
                // With no grid to select from, the passed-in remarks are joined with no separator
                // into the text box, so "A" and "B" become "AB". setText fires onTextChanged, so
                // remark takes that text as well.
                if (remarkList != null && remarkList.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (String remark : remarkList) {
                        sb.append(remark + "");
                    }
                    ed_remark.setText(sb);
                    ed_remark.setSelection(ed_remark.getText().length());

                }

            }
        });

    }

    /**
     * Marks the passed-in remarks that exist in the dictionary as selected and moves the rest into
     * the custom-remark box. For example, dictionary ["a","b","c"] and remarks ["b","x"] give
     * mRemarkMap {1:"b"} and append "x" to the box.
     */
    private void selectedItem(List<String> wholeRemarkList) {

        if (remarkList != null && remarkList.size() > 0) {

            for (String value : remarkList) {
                LogUtil.logE(TAG, "String s :  " + value);
                for (int i = 0; i < wholeRemarkList.size(); i++) {
                    // Every index whose entry equals the value is recorded, so a text that appears
                    // twice in the dictionary selects both cells.
                    if (value.equals(wholeRemarkList.get(i))) {
                        mRemarkMap.put(i, value);
                    }
                }
                if (!wholeRemarkList.contains(value)) {
                    // Unmatched values are appended with no separator, and each setText triggers
                    // onTextChanged, which updates remark.
                    ed_remark.setText(ed_remark.getText().toString() + value);
                    ed_remark.setSelection(ed_remark.getText().length());
                }
            }
            // Runs only when there were remarks to restore; the adapter receives the index-to-text
            // map built above.
            remarkAdapter.setSeclection(mRemarkMap);
        }


    }


    /**
     * Binds the views of rootView and registers this dialog as the click listener and text
     * watcher; the fields set here are used by the request callbacks and by onClick.
     */
    public void init() {


        gv_remark = (GridView) rootView.findViewById(R.id.gv_remark);
        rootView.findViewById(R.id.ll_remark).setOnClickListener(this);

        ((TextView) rootView.findViewById(R.id.tv_pop_title)).setText("整单备注");
        rootView.findViewById(R.id.tv_ok).setOnClickListener(this);
        iv_remark = (ImageView) rootView.findViewById(R.id.iv_remark);
        iv_remark.setOnClickListener(this);
        ed_remark = (EditText) rootView.findViewById(R.id.ed_remark);
        ed_remark.addTextChangedListener(this);
        tv_remark_null = (TextView) rootView.findViewById(R.id.tv_remark_null);

        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_pop_close:
                dismiss();
                break;
            case R.id.tv_ok:


                LogUtil.logE(TAG, "remarkList : " + remarkList + " remark :" + remark);
                // Cleared first so the result holds only what is selected now, not the remarks
                // passed in.
                remarkList.clear();
                //适配器不为空
                if (remarkAdapter != null) {

                    // Reached only after the grid was built; without an adapter the result holds
                    // at most the typed remark.
                    Map<Integer, String> map = remarkAdapter.getmPracticesMap();

                    //判断取值不为空
                    if (map != null && map.size() > 0) {

                        for (Integer key : map.keySet()) {
                            //取值不为空则添加
                            if (StringUtil.isNotBlank(map.get(key))) {
                                // Blank entries are skipped and the others are trimmed before
                                // being added.
                                remarkList.add(map.get(key).trim());
                            }

                        }
                    }

                }


                //如果自定义备注不为空
                if (remark != null && StringUtil.isNotBlank(remark)) {

                    // remark is already trimmed by onTextChanged, so whitespace-only input becomes
                    // empty and is not added.
                    remarkList.add(remark);


                } else {

                    LogUtil.logI(TAG, "自定义备注为null");
                }


                onRemarkLinstener.Remark(remarkList);
                dismiss();
                // The listener is cleared after the dialog closes, so this dialog delivers one
                // result to it unless it is set again.
                onRemarkLinstener = null;

                break;
            case R.id.ll_remark:

                // Closes without calling the listener, so the remarks passed in are not reported
                // back.
                dismiss();
                break;
            case R.id.iv_remark:
                // Makes the box focusable and focused before toggling the soft keyboard, so typed
                // input lands in ed_remark.
                ed_remark.setFocusable(true);
                ed_remark.setFocusableInTouchMode(true);
                ed_remark.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;

        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_single_remark;
    }

    @Override
    public void initView() {

    }

    public void setOnWholeRemarkLinstener(onRemarkListener onRemarkLinstener) {

        this.onRemarkLinstener = onRemarkLinstener;

    }

    public onRemarkListener getOnRemarkLinstener() {
        return onRemarkLinstener;
    }


    public interface onRemarkListener {

        void Remark(List<String> remarkList);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //自定义备注
        remark = ed_remark.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
