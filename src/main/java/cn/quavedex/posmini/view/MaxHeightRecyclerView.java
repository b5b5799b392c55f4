/*
 * A RecyclerView whose height can be capped by a maximum read from its layout attributes. The cap
 * is read once at construction and then applied on every measure pass by replacing the parent's
 * height spec with an AT_MOST spec of that size, so the list grows with its content up to the cap
 * and scrolls beyond it.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 包含最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
	/**
	 * Patch hook checked at the start of each method; when a redirect is supported, accessDispatch
	 * runs instead of the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 控件的最大高度，为0表示没限制
	 */
	private int mMaxHeight;

	/**
	 * This constructor never calls initialize, so a list created from code keeps mMaxHeight at 0,
	 * meaning no cap.
	 */
	public MaxHeightRecyclerView(Context context) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6d0f90a151c933db8b38ade1ab3275ae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6d0f90a151c933db8b38ade1ab3275ae", new Class[]{Context.class}, Void.TYPE);
		}
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a65d08648c8e7d0e44f47786d7686cef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a65d08648c8e7d0e44f47786d7686cef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
			return;
		}
		initialize(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "c00d194f6d49f36a63005994bc20f4e7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "c00d194f6d49f36a63005994bc20f4e7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		initialize(context, attrs);
	}

	/**
	 * 控件初始化
	 *
	 * @param context 应用上下文
	 * @param attrs   布局属性
	 */
	private void initialize(Context context, AttributeSet attrs) {
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e45108b5976fe35ba6263250aec0dc14", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e45108b5976fe35ba6263250aec0dc14", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
			return;
		}
		// Reads the MaxHeightRecyclerView styleable from the XML attributes of this view.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MaxHeightRecyclerView);
		// Index 0 is the first attribute of the styleable; if it is absent the current value 0 is
		// kept, and MATCH_PARENT or WRAP_CONTENT come back negative, which onMeasure treats as no
		// cap.
		mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
		// The TypedArray must be recycled after reading so the framework can reuse it.
		typedArray.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "32c488ad749fe3c801bbace73f97a162", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "32c488ad749fe3c801bbace73f97a162", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		int measureHeight = heightMeasureSpec;
		// Only a positive cap changes the spec; for example a 600 px cap gives 600 px for 900 px
		// of content and 300 px for 300 px of content. The parent's own height spec is discarded,
		// so the cap also applies when the parent offers less or an exact size.
		if (mMaxHeight > 0) {
			measureHeight = View.MeasureSpec.makeMeasureSpec(mMaxHeight,
					View.MeasureSpec.AT_MOST);
		}
		// Width is passed through unchanged; only the height measurement is limited.
		super.onMeasure(widthMeasureSpec, measureHeight);
	}
}
