/*
 * Base fragment that inflates its layout from a ContentView annotation, binds views with
 * ButterKnife, and then hands control to the subclass's dealLogic. Lifecycle callbacks log their
 * names under the LifeCycle tag; onCreate and onAttach always log, the others only when
 * isPrintLifeCycle is set. onResume and onPause drive show and hide, which report through
 * StatisticsUtil.logPV and logPD, but only for subclasses that return a non-empty getCid. The
 * context field is set in onAttach and cleared in onDetach, and getContext falls back to the
 * activity or the application outside that window. Activity launches and finish apply slide
 * transition animations, and most methods first check PatchProxy and dispatch there instead of
 * running their own body when it reports a redirect.
 */
package cn.quavedex.posmini.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance; each guarded method passes it to
     * PatchProxy.isSupport to decide whether to redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the simple name of the concrete subclass, not BaseFragment, because getClass runs on
     * the actual instance.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Off by default, so only onCreate and onAttach log; set it to true to log every lifecycle
     * step and each show and hide.
     */
    private boolean isPrintLifeCycle = false;
    private String LifeCycleTag = "LifeCycle";

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; getContext
     * covers that case.
     */
    protected Context context;

    /**
     * Root view built in onCreateView; it stays null when the subclass has no positive ContentView
     * value and never calls setFragmentView.
     */
    protected View fragmentView;

    /**
     * Captured in onCreate, so it is null before that callback runs.
     */
    protected Resources resources;

    /**
     * Apart from the PatchProxy check the constructor does nothing; it does not return after
     * dispatching, but nothing follows, so the result is the same.
     */
    public BaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c95d6da4b269f30fb54d7414f5d4fd1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c95d6da4b269f30fb54d7414f5d4fd1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a redirect is reported, the dispatched code runs instead, and super.onCreate and
        // the resources assignment below are not reached.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5d2236507628cb248fa403d66caab9ea", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5d2236507628cb248fa403d66caab9ea", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onCreate() ");
        super.onCreate(savedInstanceState);
        resources = getResources();
    }

    /**
     * Builds the view in a fixed order: inflate from the ContentView layout id, bind ButterKnife
     * fields, attach a keyboard-hiding click listener, then call dealLogic. Any exception in these
     * steps is printed and swallowed, and whatever fragmentView holds at that point is returned,
     * which may be null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c730a76c43e99248c8920f2cb869d5aa", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c730a76c43e99248c8920f2cb869d5aa", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        try {
            if (isPrintLifeCycle)
                LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onCreateView() ");
            Class clazz = this.getClass();
            ContentView annotation = (ContentView) clazz.getAnnotation(ContentView.class);
            if (annotation != null) {
                int contentId = annotation.value();
                // Ids of zero or below are ignored, which leaves fragmentView as it was, for
                // example a view supplied through setFragmentView.
                if (contentId > 0) {
                    // Inflated with a null parent, so the container's layout parameters are not
                    // applied to the root.
                    fragmentView = View.inflate(getContext(), contentId, null);
                }
            }
            ButterKnife.bind(this, fragmentView);
            // If fragmentView is still null this call throws, the catch swallows it, dealLogic is
            // skipped and null is returned. Taps on the root background close the soft keyboard,
            // but child views that consume clicks keep them from reaching this listener.
            fragmentView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "18d3eccd32a2f0c16806574e3e154859", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "18d3eccd32a2f0c16806574e3e154859", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    hideSoftInput();
                }
            });

            // Runs last so that subclass logic sees bound views and an inflated root.
            dealLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragmentView;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    /**
     * Lets a subclass supply the root view; onCreateView still replaces it when the annotation
     * gives a positive layout id.
     */
    public void setFragmentView(View fragmentView) {
        this.fragmentView = fragmentView;
    }

    /**
     * Closes the whole host activity instead of removing only this fragment.
     */
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20512d7ee9f39bdea46ea2ccdd231a9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20512d7ee9f39bdea46ea2ccdd231a9a", new Class[0], Void.TYPE);
            return;
        }
        exitLeftToRight();
    }

    public void exitLeftToRight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b1c170678af6c4ab55b4f70f9f15f26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b1c170678af6c4ab55b4f70f9f15f26", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
            // Called after finish so this exit animation pair replaces the default closing
            // transition.
            getActivity().overridePendingTransition(R.anim.exit_from_right, R.anim.exit_to_left);
        }
    }

    /**
     * Subclass entry point, called once per onCreateView after inflation and binding; exceptions
     * it throws are printed and swallowed by onCreateView.
     */
    public abstract void dealLogic();

    @Override
    public void startActivity(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "ebc2345ea0a25aa8c87aac830ae31f72", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "ebc2345ea0a25aa8c87aac830ae31f72", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Launches through the framework first, then replaces the opening transition when an
        // activity is attached.
        super.startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.in_to_left, R.anim.out_to_right);
        }
    }

    /**
     * Builds an explicit intent for target and goes through the overriding startActivity, so the
     * same animation applies; it silently does nothing while detached.
     */
    public void startActivity(Class<? extends Activity> target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "faca8aa5930a8e427bd1c9a3566d9405", 4611686018427387904L, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "faca8aa5930a8e427bd1c9a3566d9405", new Class[]{Class.class}, Void.TYPE);
            return;
        }
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), target);
            startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "1f9fd18781a835e624434a08afa71ae3", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "1f9fd18781a835e624434a08afa71ae3", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same animation handling as startActivity, applied after the framework starts the
        // activity for a result.
        super.startActivityForResult(intent, requestCode);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.in_to_left, R.anim.out_to_right);
        }
    }

    /**
     * Searches only inside fragmentView, so it throws a NullPointerException before onCreateView
     * has produced a view.
     */
    @Nullable
    public View findViewById(@IdRes int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "5810ffce8a7d5b1237c77d3b45208fa8", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "5810ffce8a7d5b1237c77d3b45208fa8", new Class[]{Integer.TYPE}, View.class);
        }
        return fragmentView.findViewById(id);
    }

    public void hideSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd36c07eea117999be2fcb4a0e76744a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd36c07eea117999be2fcb4a0e76744a", new Class[0], Void.TYPE);
            return;
        }
        // Targets whichever view in the host activity currently has focus; it does nothing when
        // detached or when no view is focused.
        if (getActivity() != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open explicitly.
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * The first argument is a visibility value passed straight to ViewUtil, for example View.GONE
     * or View.VISIBLE.
     */
    public void setViewsVisibility(int visibility, View... views) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "2aab83d392e516b7f7533693aef69a7a", 4611686018427387904L, new Class[]{Integer.TYPE, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "2aab83d392e516b7f7533693aef69a7a", new Class[]{Integer.TYPE, View[].class}, Void.TYPE);
            return;
        }
        // All handling of the views, including any null entries, is left to ViewUtil.
        ViewUtil.setViewsVisibility(visibility, views);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7292cd5d41b9d8ddfa7d285698d7140c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7292cd5d41b9d8ddfa7d285698d7140c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Logs unconditionally, unlike most other callbacks, and stores the context only after
        // super.onAttach returns.
        LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onAttach() ");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6010e3422469c8b043f8d50c57409092", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6010e3422469c8b043f8d50c57409092", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onActivityCreated() ");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24290f76d36e054204d1a9cd82d50ded", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24290f76d36e054204d1a9cd82d50ded", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onStart() ");
        super.onStart();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffa77058870240654ed06e95ea0d6908", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffa77058870240654ed06e95ea0d6908", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onPause() ");
        // The hide statistics are sent before the framework pause runs.
        hide();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba5e8acb889f41bf9856f5fc60f9a437", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Uses an else block instead of an early return, with the same effect: the log and
            // super.onStop run only when no redirect is reported.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba5e8acb889f41bf9856f5fc60f9a437", new Class[0], Void.TYPE);
        } else {
            if (isPrintLifeCycle)
                LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onStop() ");
            super.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47981a8fdcfe3bc4c6546d8c0d23413b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47981a8fdcfe3bc4c6546d8c0d23413b", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onDestroyView() ");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ea11e4815a2c5c4743ef96bdd050efb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ea11e4815a2c5c4743ef96bdd050efb", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onDestroy() ");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63d7004404c112d8f062191aae110473", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d7004404c112d8f062191aae110473", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " onDetach() ");
        super.onDetach();
        // Cleared so the fragment no longer holds the old host context; getContext then falls back
        // to the activity or the application.
        this.context = null;
    }

    /**
     * Resolution order is the stored context, then the host activity, then the application object.
     * For example, after onDetach the context is null and getActivity returns null, so
     * PosMiniApplication.getApplication is returned. If that lookup throws, the catch returns the
     * stored context, which is null in that branch.
     */
    @Override
    public Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10937b0d7f0b9a8048657cd17845b61f", 4611686018427387904L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10937b0d7f0b9a8048657cd17845b61f", new Class[0], Context.class);
        }
        if (context == null)
            try {
                if (getActivity() == null)
                    return PosMiniApplication.getApplication();
                else
                    return getActivity();
            } catch (Exception e) {
                return context;
            }
        else
            return context;
    }

    /**
     * Returns the shared instance from EventBusPlus.getEventBusPlus; nothing in this class
     * registers or unregisters the fragment.
     */
    public EventBusPlus getEventBusPlus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9093cadf2333bf2955b1d43b3a6bf964", 4611686018427387904L, new Class[0], EventBusPlus.class)) {
            return (EventBusPlus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9093cadf2333bf2955b1d43b3a6bf964", new Class[0], EventBusPlus.class);
        }
        return EventBusPlus.getEventBusPlus();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "263bb3877fbd7fa0e9d639991f78a43b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "263bb3877fbd7fa0e9d639991f78a43b", new Class[0], Void.TYPE);
            return;
        }
        // Page statistics are sent before the framework resume runs.
        show();
        super.onResume();
    }

    /**
     * Sends a statistics event tagged with getCid and mc; unlike show and hide, it does not skip
     * an empty cid.
     */
    public void report(String mc) {
        if (PatchProxy.isSupport(new Object[]{mc}, this, changeQuickRedirect, false, "01cf747b6bb925478224cc8146499cda", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mc}, this, changeQuickRedirect, false, "01cf747b6bb925478224cc8146499cda", new Class[]{String.class}, Void.TYPE);
        } else {
            StatisticsUtil.logMC(this, getCid(), mc);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a679805e0e4eeffa358a61476acc2eea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a679805e0e4eeffa358a61476acc2eea", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " show() ");
        // Skipped when getCid is empty, which is the default, so only subclasses that override
        // getCid send page statistics.
        if (!TextUtils.isEmpty(getCid()))
            StatisticsUtil.logPV(this, getCid());
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a6d6545efbab05c3b181c5d706d7189", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a6d6545efbab05c3b181c5d706d7189", new Class[0], Void.TYPE);
            return;
        }
        if (isPrintLifeCycle)
            LogUtil.logI(LifeCycleTag, getClass().getSimpleName() + " hide() ");
        // Mirrors show: with the default empty getCid nothing is sent.
        if (!TextUtils.isEmpty(getCid()))
            StatisticsUtil.logPD(this, getCid());
    }

    /**
     * Returns an empty string, which turns off show and hide statistics; override it with a
     * non-empty value to enable them.
     */
    public String getCid() {
        return "";
    }

    /**
     * Nothing in this class calls this; callers elsewhere read the title from it.
     */
    public abstract String getHeadTitleText();

    /**
     * Lets the subclass configure the given FragmentHeadView; it is not invoked within this class.
     */
    public abstract void setHeadStatus(FragmentHeadView view);
}
