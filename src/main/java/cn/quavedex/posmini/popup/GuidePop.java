/*
 * Full-screen guide popup that shows a caller-chosen background image and tip text, centred over a
 * parent view, and closes from its close button. initView sizes it to MATCH_PARENT and gives
 * close_bt a handler that dismisses the popup. show fills guide_image and guide_tips and then
 * displays the popup. Each method first lets an installed PatchProxy patch take over, and skips
 * its own body when one does.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuidePop extends BasePop {
    /**
     * Shared hook passed to every PatchProxy check in this class, including the one in the
     * anonymous close listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuidePop(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a212d8e9ab0c043071333bbcabf79bd8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a212d8e9ab0c043071333bbcabf79bd8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72235eb3d69fed273942a01581852989", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72235eb3d69fed273942a01581852989", new Class[0], Void.TYPE);
            return;
        }
        // MATCH_PARENT on both axes lets the guide cover the whole window it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        onClick(R.id.close_bt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous listener passes GuidePop.this rather than itself, so the patch is
                // looked up against the popup.
                if (PatchProxy.isSupport(new Object[]{view}, GuidePop.this, changeQuickRedirect, false, "f1d74aea169afde64c623e998cb1afcd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, GuidePop.this, changeQuickRedirect, false, "f1d74aea169afde64c623e998cb1afcd", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_tmp_dish_guide;
    }

    public void show(View parent, int bgResId, String content) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(bgResId), content}, this, changeQuickRedirect, false, "18abfb1db9432e863629f0092e3a6cca", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(bgResId), content}, this, changeQuickRedirect, false, "18abfb1db9432e863629f0092e3a6cca", new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The views are looked up on each call, so show can be reused with different images and
        // texts. The layout must contain guide_image and guide_tips, or the next lines throw
        // NullPointerException.
        View guideImage = findViewById(R.id.guide_image);
        TextView guideTips = (TextView) findViewById(R.id.guide_tips);
        guideImage.setBackgroundResource(bgResId);
        guideTips.setText(content);
        // Gravity.CENTER with offsets 0, 0 places the popup at the centre of the window that
        // parent belongs to.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
