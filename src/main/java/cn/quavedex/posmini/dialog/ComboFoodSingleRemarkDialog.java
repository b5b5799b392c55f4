/*
 * Full-screen remark dialog for one item of a combo. ButterKnife binds the annotated views, the
 * content is sized to the whole screen, and the title shows the SingleOrder's name. Both the close
 * button and tv_ok reach onClick through ButterKnife's @OnClick and only dismiss the dialog. Text
 * typed into ed_remark is never read or returned.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.util.DensityUtil;

import com.px.order.SingleOrder;

public class ComboFoodSingleRemarkDialog extends BaseDialog {
    private static final String TAG = ComboFoodSingleRemarkDialog.class.getName();
    @BindView(R.id.tv_pop_title)
    public TextView tvPopTitle;
    @BindView(R.id.bt_pop_close)
    public ImageButton btPopClose;
    @BindView(R.id.iv_remark)
    public ImageView ivRemark;
    @BindView(R.id.ed_remark)
    public EditText edRemark;
    @BindView(R.id.tv_remark_null)
    public TextView tvRemarkNull;
    @BindView(R.id.gv_remark)
    public GridView gvRemark;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_remark)
    public LinearLayout llRemark;

    public ComboFoodSingleRemarkDialog(Context context, SingleOrder singleOrder) {
        super(context);
        // Binding must come before init, which writes to tvPopTitle.
        ButterKnife.bind(this);
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // Screen width and height in pixels make the content fill the display.
        setContentView(rootView,new ViewGroup.LayoutParams(screenWidth, screenHeight));
        init(singleOrder);
    }

    private void init(SingleOrder singleOrder) {
        // singleOrder must be non-null; its name becomes the title.
        tvPopTitle.setText(singleOrder.getName());
        singleOrder.getMemo();
    }
    /**
     * The listed ids are wired by ButterKnife during bind, so no setOnClickListener calls are
     * needed.
     */
    @OnClick({R.id.bt_pop_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pop_close:
               dismiss();
                break;
            // tv_ok behaves like close: it dismisses without saving anything.
            case R.id.tv_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_single_remark;
    }


}
