/*
 * Base for popups that cover an activity. The constructor finds the activity, or its parent
 * activity, whose content view is the anchor. It then builds a FrameLayout with a full-size
 * ImageView below the subclass layout and makes that frame the popup content. Subclasses supply
 * the layout through getLayoutId and bind views in initView, and both run inside this constructor,
 * before any subclass field initializer. Callers size the popup with setWidthAndHeight or let a
 * drop-down method compute a height from the anchor, then display it with show or a drop-down
 * method.
 */
package cn.quavedex.posmini.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.quavedex.posmini.util.DensityUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 *****************************************
 *      Activity/Fragment = show()
 *****************************************
 */
public abstract class BaseBlurPop extends PopupWindow {
	/**
	 * Hook read by each PatchProxy.isSupport check below; when a patch claims a method,
	 * accessDispatch runs the patch and the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Added to mContentView before rootView, so it lies underneath the subclass layout and fills
	 * the whole popup.
	 */
	private ImageView mBlurImageView;//背景的模糊图片
	protected FrameLayout mContentView;//全视图布局（包含根视图）
	protected View rootView;//根视图
	protected Context context;
	protected Resources resources;
	protected DisplayMetrics displayMetrics;
	/**
	 * Window content child that show() centres the popup over; it comes from the parent activity's
	 * window when there is one.
	 */
	private View mRootView;
	public boolean isAnimRuning;

	/**
	 * The context must be an Activity: with no parent activity the cast below throws
	 * ClassCastException for any other context. resources and displayMetrics come from the
	 * original context, but this.context is switched to the parent before any view is built, so
	 * popup views use the parent's context.
	 */
	public BaseBlurPop(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "72d7253d9cb468d46afd202df40d05eb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "72d7253d9cb468d46afd202df40d05eb", new Class[]{Context.class}, Void.TYPE);
			return;
		}
		this.context = context;
		resources = context.getResources();
		displayMetrics = resources.getDisplayMetrics();

		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.getParent() != null) {
				// For an embedded activity the anchor is the first child of the parent window's
				// content frame, not the child's own window.
				mRootView = ((ViewGroup) activity.getParent().getWindow().findViewById(android.R.id.content)).getChildAt(0);
				this.context = activity.getParent();
			}
		}
		if (mRootView == null) {
			mRootView = ((ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content)).getChildAt(0);
		}
		setFocusable(true);
		// Content must exist before initView, because subclasses look up views through
		// findViewById, which searches mContentView.
		generateContentView();
		initView();
	}

	/**
	 * Layout resource inflated as rootView; it is called from the constructor, so implementations
	 * must not rely on their own instance fields.
	 */
	public abstract int getLayoutId();

	/**
	 * Empty hook for subclasses to override.
	 */
	public void initUI() {

	}
	public abstract void setTableName(String tableName);

	public abstract void initView();

	/**
	 * Searches the whole content frame, image view included; the result is cast unchecked to T, so
	 * a wrong type fails with ClassCastException at the caller.
	 */
	public <T extends View> T findViewById(int id) {
		if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "e0b2fd4aac9871788a4e140f17da1641", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
			return (T) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "e0b2fd4aac9871788a4e140f17da1641", new Class[]{Integer.TYPE}, View.class);
		}
		return mContentView.findViewById(id);
	}

	/**
	 * 设置Pop宽高
	 *
	 * @param width  宽
	 * @param height 高
	 */
	public void setWidthAndHeight(int width, int height) {
		if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "019fd8894a2281858d1e5e6f91ca2df4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "019fd8894a2281858d1e5e6f91ca2df4", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		// Arguments are in dp: at density 2.0 a width of 300 becomes 600 px, and any fraction is
		// cut off by the int cast.
		setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics));
		setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics));
	}

	/**
	 * 动画开始前调用
	 */
	public void onShowAnimStart() {

	}

	public void onShowAnimEnd() {

	}

	@Override
	public void dismiss() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbcfd433443f6ea749875dabf0e74988", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbcfd433443f6ea749875dabf0e74988", new Class[0], Void.TYPE);
			return;
		}
		// Any exception thrown by PopupWindow.dismiss is caught and dropped, so dismiss never
		// fails for the caller.
		try {
			super.dismiss();
		} catch (Exception ex) {

		}
	}

	private void generateContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f6172b3f6d258556a2fd44214780398", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f6172b3f6d258556a2fd44214780398", new Class[0], Void.TYPE);
			return;
		}
		mContentView = new FrameLayout(context);

		mBlurImageView = new ImageView(context);
		mBlurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// MATCH_PARENT both ways so the image covers the frame; rootView is added after it and is
		// drawn on top.
		FrameLayout.LayoutParams FFParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mContentView.addView(mBlurImageView, FFParams);

		// Inflated with a null parent, so the XML root's layout attributes are dropped and addView
		// gives it FrameLayout's default params.
		rootView = View.inflate(context, getLayoutId(), null);
		mContentView.addView(rootView);
		setContentView(mContentView);

		// A style of 0 turns off window animations for showing and hiding.
		setAnimationStyle(0);//动画
		setOutsideTouchable(false);

		// The content can hold focus even in touch mode, so its views keep input focus while the
		// user is touching the screen.
		mContentView.setFocusableInTouchMode(true);
		mContentView.setFocusable(true);
		// ADJUST_RESIZE resizes the popup window when the soft keyboard opens.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		//设置透明 取消阴影--否则盖不住软键盘
		ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(colorDrawable);
		// Applies the settings above to the window if the popup is already showing.
		update();
	}

	/**
	 * 居中显示
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c70d1c652f0cfbb9315f90d97cdc07c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c70d1c652f0cfbb9315f90d97cdc07c5", new Class[0], Void.TYPE);
			return;
		}
		// Gravity.CENTER with offsets 0,0 places the popup in the middle of the window that holds
		// mRootView.
		showAtLocation(mRootView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 原生方法修复高度
	 *
	 * @param view
	 */
	@Override
	public void showAsDropDown(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9567f19f8964d304967b4e8c995a8715", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9567f19f8964d304967b4e8c995a8715", new Class[]{View.class}, Void.TYPE);
			return;
		}
		// From API 24 the height is set to the space below the anchor: a 1920 px screen with the
		// anchor bottom at 400 gives 1520 px. Older versions keep whatever height was set before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}
		super.showAsDropDown(view);
	}

	public void MeizushowAsDropDown(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0bb388af52343e25aed78338bd4d5aad", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0bb388af52343e25aed78338bd4d5aad", new Class[]{View.class}, Void.TYPE);
			return;
		}
		// Same gap as showAsDropDown, plus DensityUtil.getScreenHeight(context) minus 50: a 1520
		// gap and a returned 1920 give 3390.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h + DensityUtil.getScreenHeight(context) - 50);
		}
		super.showAsDropDown(view);
	}

	public void showAsDropTop(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45ef9776b19e8f7567f70dc48358d25a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45ef9776b19e8f7567f70dc48358d25a", new Class[]{View.class}, Void.TYPE);
			return;
		}
		// Same as MeizushowAsDropDown but subtracts 130; it still calls super.showAsDropDown, so
		// the popup opens below the anchor, not above it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h + DensityUtil.getScreenHeight(context) - 130);
		}
		super.showAsDropDown(view);
	}

	/**
	 * Applies the showAsDropDown height rule without showing the popup; below API 24 it changes
	 * nothing.
	 */
	private void setNewHeight(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8579f6c5faa92d2c66dc4489a0c2dcdf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8579f6c5faa92d2c66dc4489a0c2dcdf", new Class[]{View.class}, Void.TYPE);
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}
	}

}
