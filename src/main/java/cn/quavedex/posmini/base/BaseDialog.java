/*
 * Base for dialogs using the Translucent_NoTitle style. The constructor inflates the subclass root
 * layout, sets it as content, calls initView and makes the dialog cancelable by back and outside
 * touch. Tapping the root view or dismissing hides the soft keyboard through SystemUtil, and show
 * and dismiss both catch exceptions from the framework call. setCanceled(true) blocks the back
 * key, while setCanceledOnTouch switches both cancel paths together. Subclass getRootLayout and
 * initView run inside this constructor, before subclass field initializers.
 */
package cn.quavedex.posmini.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ViewUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description Activity 和 Fragment 都可以continue使用
 */

public abstract class BaseDialog extends Dialog {
	/**
	 * Patch hook: each method first asks PatchProxy whether a replacement is loaded and, if one
	 * is, runs it and returns.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	protected Context context;
	protected DisplayMetrics displayMetrics;
	private InputMethodManager imm;
	protected View rootView;
	private boolean isCanceled;

	public BaseDialog(Context context) {
		super(context, R.style.Translucent_NoTitle);
		// The patch check comes after super because Java requires the superclass call first, so
		// even a redirected constructor gets the styled Dialog.
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "70c64cded57cf93a39a24c2e1674c856", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "70c64cded57cf93a39a24c2e1674c856", new Class[]{Context.class}, Void.TYPE);
			return;
		}

		this.context = context;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		displayMetrics = context.getResources().getDisplayMetrics();
		rootView = View.inflate(context, getRootLayout(), null);
		// A tap on any empty part of the root closes the keyboard for whichever view has focus.
		rootView.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f9f76b12c255a09cd2ae0b74629e87dd", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f9f76b12c255a09cd2ae0b74629e87dd", new Class[]{View.class}, Void.TYPE);
					return;
				}
				SystemUtil.softKeyboard(getCurrentFocus(), false);
			}
		});
		// Content is set before initView so subclasses can find their views through the dialog.
		setContentView(rootView);
		initView();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// On cancel the overridden dismiss runs, which hides the keyboard and drops dismissal
		// errors.
		setOnCancelListener(new OnCancelListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onCancel(DialogInterface dialog) {
				if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "51630eca1873fbf235b0f4c7fc0fe0a0", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "51630eca1873fbf235b0f4c7fc0fe0a0", new Class[]{DialogInterface.class}, Void.TYPE);
					return;
				}
				dismiss();
			}
		});
	}

	/**
	 * 根布局
	 */
	public abstract int getRootLayout();

	@Override
	public void setOnDismissListener(OnDismissListener listener) {
		if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "9a2be6e45013703439890aa2a03aff56", 4611686018427387904L, new Class[]{OnDismissListener.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "9a2be6e45013703439890aa2a03aff56", new Class[]{OnDismissListener.class}, Void.TYPE);
			return;
		}
		super.setOnDismissListener(listener);
	}

	@Override
	public void dismiss() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fdca037dfcd35a06bbcf54a1fda1a96", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fdca037dfcd35a06bbcf54a1fda1a96", new Class[0], Void.TYPE);
			return;
		}
		// The keyboard is hidden before the window goes, using the dialog's focused view.
		SystemUtil.softKeyboard(getCurrentFocus(),false);

		// Exceptions from Dialog.dismiss are dropped without a trace.
		try {
			super.dismiss();
		} catch (Exception ex) {

		}
	}

	public abstract void initView();

	public void setCanceledOnTouch(boolean agree) {
		if (PatchProxy.isSupport(new Object[]{new Byte(agree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "271480a5a20a534753c296b028ef8a43", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(agree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "271480a5a20a534753c296b028ef8a43", new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		// Outside touch and back cancel are switched together; with false the dialog closes only
		// through dismiss calls.
		setCanceledOnTouchOutside(agree);
		setCancelable(agree);
	}

	public void setViewsVisibility(int visibility, View... views) {
		if (PatchProxy.isSupport(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "1807a8c7410d898adf11eca03f328b8c", 4611686018427387904L, new Class[]{Integer.TYPE, View[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(visibility), views}, this, changeQuickRedirect, false, "1807a8c7410d898adf11eca03f328b8c", new Class[]{Integer.TYPE, View[].class}, Void.TYPE);
			return;
		}
		// Passes the visibility and every given view to ViewUtil.
		ViewUtil.setViewsVisibility(visibility, views);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "b36842f91351b1e1a6bc8cd9fceb1c76", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "b36842f91351b1e1a6bc8cd9fceb1c76", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
		}
		// When isCanceled is true the back key is consumed and the dialog stays open, so the flag
		// blocks cancelling despite its name.
		if (keyCode == KeyEvent.KEYCODE_BACK && isCanceled) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only affects the back key in onKeyDown; outside touches still follow setCanceledOnTouch.
	 */
	public void setCanceled(boolean canceled) {
		isCanceled = canceled;
	}

	@Override
	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "264efce037181d6a21dc5839458207a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "264efce037181d6a21dc5839458207a5", new Class[0], Void.TYPE);
			return;
		}
		// Failures from Dialog.show are printed and swallowed, so callers cannot tell whether the
		// dialog appeared.
		try {
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
