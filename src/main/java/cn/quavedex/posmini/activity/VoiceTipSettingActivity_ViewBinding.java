/*
 * Fills the head view and three switch fields of VoiceTipSettingActivity from its layout, and
 * clears them again in unbind. The one-argument constructor searches from the window's decor view,
 * and the two-argument one does the lookups, each failing if the id is missing or the view has
 * another class. No listeners are set here, so unbind only nulls the fields and refuses a second
 * call.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.SwitchView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceTipSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VoiceTipSettingActivity target;

    @UiThread
    public VoiceTipSettingActivity_ViewBinding(VoiceTipSettingActivity target) {
        this(target, target.getWindow().getDecorView());
        // The delegating call has already bound the fields before this guard is checked, so the
        // guard cannot skip the binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d9289a87b3600f2bfce7a2f6d4d38430", 6917529027641081856L, new Class[]{VoiceTipSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d9289a87b3600f2bfce7a2f6d4d38430", new Class[]{VoiceTipSettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public VoiceTipSettingActivity_ViewBinding(VoiceTipSettingActivity target, View source) {
        // A true guard returns before target is stored, leaving every field unbound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "accfffba721eed9b1d8636b9b3fa820f", 6917529027641081856L, new Class[]{VoiceTipSettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "accfffba721eed9b1d8636b9b3fa820f", new Class[]{VoiceTipSettingActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Kept so unbind can reach the fields; it becomes null afterwards.
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.voice_setting_head, "field 'mHeadView'", ActivityHeadView.class);
        target.svSettle = Utils.findRequiredViewAsType(source, R.id.sv_voice_settle, "field 'svSettle'", SwitchView.class);
        target.svVoiceScanOrder = Utils.findRequiredViewAsType(source, R.id.sv_voice_scan_order, "field 'svVoiceScanOrder'", SwitchView.class);
        target.svVoiceCall = Utils.findRequiredViewAsType(source, R.id.sv_voice_call, "field 'svVoiceCall'", SwitchView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e947570b65bd9be7c33dedf6a7bdef0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e947570b65bd9be7c33dedf6a7bdef0", new Class[0], Void.TYPE);
            return;
        }
        VoiceTipSettingActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields gets null, so the switch handlers must
        // not run after unbind.
        target.mHeadView = null;
        target.svSettle = null;
        target.svVoiceScanOrder = null;
        target.svVoiceCall = null;
    }
}
