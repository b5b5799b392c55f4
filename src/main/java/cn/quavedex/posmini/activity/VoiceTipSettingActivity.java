/*
 * Shows three voice-tip switches and stores each switch's on or off state through SpCache under
 * its own key. dealLogic runs initData, which creates the cache and sets each switch from its
 * stored value, and then initViews, which sets the title and attaches the listeners. A toggle goes
 * through its listener to a handler that writes the new state with SwitchViewUtils.setStatus and
 * shows the matching open or close toast. The keys read in initData must match the keys the
 * handlers write, or a setting will not survive reopening the screen.
 */
package cn.quavedex.posmini.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.SwitchViewUtils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.SwitchView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ContentView(R.layout.activity_voice_tip_setting)
public class VoiceTipSettingActivity extends NewBaseActivity {

    /**
     * Static redirect read by every PatchProxy guard here, including the one in the static start
     * method, which passes null as the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.voice_setting_head)
    public ActivityHeadView mHeadView;

    @BindView(R.id.sv_voice_settle)
    public SwitchView svSettle;
    @BindView(R.id.sv_voice_scan_order)
    public SwitchView svVoiceScanOrder;
    @BindView(R.id.sv_voice_call)
    public SwitchView svVoiceCall;

    /**
     * Created in initData and shared by all three handlers; it is null until dealLogic has run.
     */
    private SpCache mSpCache;

    public VoiceTipSettingActivity() {
        // There is no return after the dispatch because the constructor has no body of its own to
        // skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51beccbc9da774639dd02216b4b75d64", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51beccbc9da774639dd02216b4b75d64", new Class[0], void.class);
        }
    }

    /**
     * Opens the screen from the given context with no extras, because all of its state comes from
     * the cache.
     */
    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fe1ed6a6936804bea2bbb85f5ae4b49f", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fe1ed6a6936804bea2bbb85f5ae4b49f", new Class[]{Context.class}, void.class);
            return;
        }
        Intent intent = new Intent(context, VoiceTipSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The saved state is ignored, so the screen always reloads the switch states from the cache.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "903dc58e7069536e15868e386e41d055", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "903dc58e7069536e15868e386e41d055", new Class[]{Bundle.class}, void.class);
            return;
        }
        // initData must run first. It creates mSpCache, which the handlers need, and it sets the
        // switch states before initViews attaches the listeners, so those first setState calls
        // cannot reach the save-and-toast handlers.
        initData();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36663cb55565dd3ab026503be37f047d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36663cb55565dd3ab026503be37f047d", new Class[0], void.class);
            return;
        }
        mHeadView.setTitleText(getString(R.string.str_voice_tip));
        // Each switch gets a listener built by SwitchView.listener from that switch and a callback
        // that forwards the new state to the switch's own handler.
        svSettle.setOnStateChangedListener(SwitchView.listener(svSettle, new SwitchView.OnChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean isCheck) {
                // The boolean is boxed as a Byte of 1 or 0 to fit the Object array passed to
                // PatchProxy, while the class array still declares boolean.
                if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "75554b519e0d3608fa4e54e74ae6513c", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "75554b519e0d3608fa4e54e74ae6513c", new Class[]{boolean.class}, void.class);
                    return;
                }
                onSettleStateChanged(isCheck);
            }
        }));
        svVoiceScanOrder.setOnStateChangedListener(SwitchView.listener(svVoiceScanOrder, new SwitchView.OnChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean isCheck) {
                if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0eb02220eac896b1c4c8359032013848", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0eb02220eac896b1c4c8359032013848", new Class[]{boolean.class}, void.class);
                    return;
                }
                onScanOrderStateChanged(isCheck);
            }
        }));
        svVoiceCall.setOnStateChangedListener(SwitchView.listener(svVoiceCall, new SwitchView.OnChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean isCheck) {
                if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80c25fadbe5ec4d621f6a1e5baecd909", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80c25fadbe5ec4d621f6a1e5baecd909", new Class[]{boolean.class}, void.class);
                    return;
                }
                onCallStateChanged(isCheck);
            }
        }));
    }

    /**
     * Stores the settle switch under the key voice_settle and confirms with the toast for the new
     * state. For example, switching it off stores false and shows the close tip.
     */
    private void onSettleStateChanged(boolean isCheck) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d15be069d9d7f198407a3ceabb9f07d8", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d15be069d9d7f198407a3ceabb9f07d8", new Class[]{boolean.class}, void.class);
            return;
        }
        SwitchViewUtils.setStatus(mSpCache, "voice_settle", isCheck);
        toast(isCheck ? getString(R.string.str_voice_settle_open_tip) : getString(R.string.str_voice_settle_close_tip));
    }

    /**
     * Same pattern as the settle handler, but under the key voice_scan_order with its own pair of
     * tips.
     */
    private void onScanOrderStateChanged(boolean isCheck) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "52edfac07ef2c84c5c5c93ebfd50fcca", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "52edfac07ef2c84c5c5c93ebfd50fcca", new Class[]{boolean.class}, void.class);
            return;
        }
        SwitchViewUtils.setStatus(mSpCache, "voice_scan_order", isCheck);
        toast(isCheck ? getString(R.string.str_voice_scan_order_open_tip) : getString(R.string.str_voice_scan_order_close_tip));
    }

    /**
     * Same pattern again, under the key voice_call with its own pair of tips.
     */
    private void onCallStateChanged(boolean isCheck) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a95636e2cf70ad0cf5b14cc756256a25", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a95636e2cf70ad0cf5b14cc756256a25", new Class[]{boolean.class}, void.class);
            return;
        }
        SwitchViewUtils.setStatus(mSpCache, "voice_call", isCheck);
        toast(isCheck ? getString(R.string.str_voice_call_open_tip) : getString(R.string.str_voice_call_close_tip));
    }

    /**
     * Reads each switch's stored state using the same keys the handlers write.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "013312fb57d39c06abab2c786d0895f5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "013312fb57d39c06abab2c786d0895f5", new Class[0], void.class);
            return;
        }
        // Built with the activity as context; this one instance is reused by every handler.
        mSpCache = new SpCache(this);
        // Settle is the only setting read with true as the last argument; the scan-order and call
        // settings are read with false.
        boolean isSettle = SwitchViewUtils.getOpenStatus(mSpCache, "voice_settle", true);
        svSettle.setState(isSettle);

        boolean isScanOrderOpen = SwitchViewUtils.getOpenStatus(mSpCache, "voice_scan_order", false);
        svVoiceScanOrder.setState(isScanOrderOpen);

        boolean isCall = SwitchViewUtils.getOpenStatus(mSpCache, "voice_call", false);
        svVoiceCall.setState(isCall);
    }
}
