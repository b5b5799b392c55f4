/*
 * Shows a scrolling guide that cycles through three help images in a ViewPager every 5000 ms, with
 * an advice text under them and, on the first page, the name of the connected Wi-Fi. init inflates
 * the layout, attaches GuideAdapter to the pager and creates a Carousel that posts itself on the
 * pager to move one page forward per tick. Each page change recolors the indicator dots and calls
 * showGuideText for the new position. Window visibility drives the carousel: becoming visible
 * resets to page 0 and starts it, and any other state cancels it. Touching the pager pauses page
 * changes until the finger lifts or the gesture is cancelled.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LinkGuideView extends ScrollView {
	/**
	 * Patch hook read by the PatchProxy checks of this class: when PatchProxy.isSupport reports a
	 * redirect for a method, accessDispatch runs in its place and the method body after the check
	 * is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private static final String TAG = "LinkGuideView";
	/**
	 * 轮播间隔
	 */
	private static final int INTERVAL_CAROUSEL = 5000;
	/**
	 * 轮播控件
	 */
	private Carousel mCarousel;
	/**
	 * 帮助图片轮播器
	 */
	private ViewPager mViewPager;

	/**
	 * All three constructors run init only when no patch takes over, so the pager, adapter and
	 * carousel exist before any other method touches them.
	 */
	public LinkGuideView(Context context) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e8b29cbda80ec1018ba487163a3ed427", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e8b29cbda80ec1018ba487163a3ed427", new Class[]{Context.class}, Void.TYPE);
			return;
		}
		init(context);
	}

	public LinkGuideView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc377a6d34909e0cd78ea48bd52b1e61", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc377a6d34909e0cd78ea48bd52b1e61", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
			return;
		}
		init(context);
	}

	public LinkGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "a4dfc7c284c391d2907f51004ad0f468", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "a4dfc7c284c391d2907f51004ad0f468", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		init(context);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "2c0100fd8c33d28fecf7cd85d3bbef1b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "2c0100fd8c33d28fecf7cd85d3bbef1b", new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		// VISIBLE starts the carousel from page 0; INVISIBLE and GONE both stop it, so no ticks
		// are queued while the window is hidden.
		super.onWindowVisibilityChanged(visibility);
		Log.i(TAG, "onWindowVisibilityChanged: " + visibility);
		if (visibility == View.VISIBLE) {
			startCarousel();
		} else {
			stopCarousel();
		}
	}

	/**
	 * 开始轮播
	 */
	public void startCarousel() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15c3cee4d8f0386017d75b4b2ce23cc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15c3cee4d8f0386017d75b4b2ce23cc4", new Class[0], Void.TYPE);
			return;
		}
		// Drops any queued Carousel run before scheduling a new one, so repeated starts do not
		// leave several ticks queued.
		removeCallbacks(mCarousel);
		// setCurrentItem(0) only fires onPageSelected when the page actually changes, so the next
		// line sets the page-0 text explicitly for the case where the pager is already on 0.
		mViewPager.setCurrentItem(0);
		showGuideText(0);
		// The first page change happens one interval after this call, not immediately.
		mCarousel.start();
	}

	/**
	 * 停止轮播
	 */
	public void stopCarousel() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "298790b6f28ff0b1d57ac62ef9c8f226", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "298790b6f28ff0b1d57ac62ef9c8f226", new Class[0], Void.TYPE);
			return;
		}
		// Only cancels the queued tick; the current page and the pause flag are left as they are.
		removeCallbacks(mCarousel);
	}

	/**
	 * 设置title提示
	 */
	public void setTitle(String title) {
		if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "899e0c178b6742a768579eed779cc178", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "899e0c178b6742a768579eed779cc178", new Class[]{String.class}, Void.TYPE);
			return;
		}
		setText(R.id.title, title);
	}

	/**
	 * 设置subTitle提示
	 */
	public void setSubTitle(String subTitle) {
		if (PatchProxy.isSupport(new Object[]{subTitle}, this, changeQuickRedirect, false, "f45038cb7a7ff7a7198d4ed19e481a2e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{subTitle}, this, changeQuickRedirect, false, "f45038cb7a7ff7a7198d4ed19e481a2e", new Class[]{String.class}, Void.TYPE);
			return;
		}
		// Writes to the help_tips view, separate from advise_content, which showGuideText
		// overwrites on every page change.
		setText(R.id.help_tips, subTitle);
	}

	private void init(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "160635cd51e466b95b506881d6349130", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "160635cd51e466b95b506881d6349130", new Class[]{Context.class}, Void.TYPE);
			return;
		}
		// Passing this with attachToRoot true adds the inflated layout as the ScrollView's child,
		// so the findViewById calls below search it.
		LayoutInflater.from(context).inflate(R.layout.view_advice, this, true);
		setClipToPadding(true);
		mViewPager = findViewById(R.id.guide_list);
		// The adapter must be set before the Carousel runs, because run reads its count to wrap
		// around.
		mViewPager.setAdapter(new GuideAdapter());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "3a8584e00683b7fb48b76d9240db7190", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "3a8584e00683b7fb48b76d9240db7190", new Class[]{Integer.TYPE}, Void.TYPE);
					return;
				}
				// The indicator is looked up on every selection; its child at the selected index
				// turns green and all other children turn gray, so the number of dots in the
				// layout must match the adapter's three pages.
				LinearLayout indicator = findViewById(R.id.indicator);
				for (int i = 0; i < indicator.getChildCount(); ++i) {
					View child = indicator.getChildAt(i);
					if (i == position) {
						child.setBackgroundResource(R.drawable.radius_selected_green);
					} else {
						child.setBackgroundResource(R.drawable.radius_unselected_gray);
					}
				}
				showGuideText(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Routes raw touch events to onGuideTouch, which only toggles the pause flag and lets the
		// pager keep handling the swipe.
		mViewPager.setOnTouchListener((v, event) -> onGuideTouch(v, event));
		// The carousel is bound to this pager and posts its runs through it.
		mCarousel = new Carousel(mViewPager);
		// Fills the text for page 0 at construction, since no page-selected event fires for the
		// initial page.
		showGuideText(0);
	}

	/**
	 * 指引界面触摸事件
	 */
	private boolean onGuideTouch(View v, MotionEvent event) {
		if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "edcc8a0e1f2d6a78bdb8395eeab24e3c", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "edcc8a0e1f2d6a78bdb8395eeab24e3c", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
		}
		// DOWN pauses and UP or CANCEL resumes; MOVE and other actions leave the flag unchanged,
		// so the pager stays paused for the whole drag.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mCarousel.setPause(true);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mCarousel.setPause(false);
				break;
		}
		// Returning false leaves the event unconsumed, so the ViewPager still scrolls and pages
		// normally.
		return false;
	}

	/**
	 * 显示指定位置引导文本
	 *
	 * @param position 引导图片位置
	 */
	private void showGuideText(int position) {
		if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "f607c459181d7bb4a66afa1a5fb9828a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "f607c459181d7bb4a66afa1a5fb9828a", new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		Resources resources = getResources();
		// Page 0 shows the first advice text plus the Wi-Fi panel; page 1 uses advise_content2 and
		// any higher position uses advise_content3, with the panel hidden.
		if (position == 0) {
			setText(R.id.advise_content, resources.getString(R.string.advise_content1));
			String ssid = getWifiName();
			// A null name means the device is not on a Wi-Fi network, so the panel is hidden
			// rather than shown empty.
			if (ssid != null) {
				setVisible(R.id.wifi_panel, View.VISIBLE);
				setText(R.id.wifi_name, ssid);
			} else {
				setVisible(R.id.wifi_panel, View.INVISIBLE);
			}
		} else {
			// INVISIBLE keeps the panel's space in the layout, so the text below it does not shift
			// between pages.
			setVisible(R.id.wifi_panel, View.INVISIBLE);
			int stringId = position == 1 ? R.string.advise_content2 : R.string.advise_content3;
			setText(R.id.advise_content, resources.getString(stringId));
		}

	}

	/**
	 * 设置指定控件的文本
	 *
	 * @param viewId        控件id
	 * @param stringContent 显示的文本
	 */
	private void setText(int viewId, String stringContent) {
		if (PatchProxy.isSupport(new Object[]{viewId, stringContent}, this, changeQuickRedirect, false, "45bcd9a681a23a64dd85e403fc9eb37f", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{viewId, stringContent}, this, changeQuickRedirect, false, "45bcd9a681a23a64dd85e403fc9eb37f", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
		// Assumes the id exists in the inflated layout and names a TextView; unlike setVisible
		// there is no null check.
		TextView textView = findViewById(viewId);
		textView.setText(stringContent);
	}

	/**
	 * 设置指定控件的可见性
	 *
	 * @param viewId     控件id
	 * @param visibility 控件可见性
	 */
	public void setVisible(int viewId, int visibility) {
		if (PatchProxy.isSupport(new Object[]{viewId, visibility}, this, changeQuickRedirect, false, "4ad8f1cba18996b4ebc2514b21bb0bf6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{viewId, visibility}, this, changeQuickRedirect, false, "4ad8f1cba18996b4ebc2514b21bb0bf6", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		View view = findViewById(viewId);
		// A missing id is ignored silently instead of throwing.
		if (view == null) {
			return;
		}
		view.setVisibility(visibility);
	}

	/**
	 * 获取连接Wi-Fi
	 *
	 * @return 连接Wi-Fi名
	 */
	private String getWifiName() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "502589545199bded8059ea4248133574", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "502589545199bded8059ea4248133574", new Class[0], String.class);
		}
		try {
			// The system service is taken from the application context rather than the view's
			// context.
			Context context = LinkGuideView.this.getContext().getApplicationContext();
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager != null) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					// A DISCONNECTED supplicant state or a network id of -1 both mean no current
					// network, and null tells showGuideText to hide the Wi-Fi panel.
					if (wifiInfo.getSupplicantState() == SupplicantState.DISCONNECTED || wifiInfo.getNetworkId() == -1) {
						return null;
					}
					String rawName = wifiInfo.getSSID();
					// getSSID usually wraps the name in double quotes, so every quote character is
					// stripped; for example "\"Shop\"" becomes Shop.
					return rawName.replace("\"", "");
				}
			}
		} catch (Throwable e) {
			LogUtil.logE(TAG, "get wifi name fail:" + e);
		}
		// Reached when the Wi-Fi service or connection info is null or a call threw, so the panel
		// still shows with this fixed fallback text instead of being hidden.
		return "未知WIFI";
	}

	/**
	 * 帮助页图片适配器
	 */
	private static class GuideAdapter extends PagerAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;
		private static final String TAG = "GuideAdapter";
		public Integer[] images;

		public GuideAdapter() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09fef65617d0d2066c0d301d6423e03a", 6917529027641081856L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09fef65617d0d2066c0d301d6423e03a", new Class[0], Void.TYPE);
				return;
			}
			// Three pages in this order; the position-based texts in showGuideText and the
			// indicator dots assume this count and order.
			images = new Integer[]{R.mipmap.net, R.mipmap.wifi, R.mipmap.firewall};
		}

		public int getCount() {
			return images.length;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "91ac66296d6ca390bfa335c8c6d948e8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
				return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "91ac66296d6ca390bfa335c8c6d948e8", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
			}
			// Inflated with attachToRoot false and added by hand on the next lines, so the
			// returned view is the same object that isViewFromObject compares against.
			View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_image, container, false);
			ImageView imageView = view.findViewById(R.id.image);
			imageView.setImageResource(images[position]);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "0092665f6ac160d300f5c7a2ff12669d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "0092665f6ac160d300f5c7a2ff12669d", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
				return;
			}
			// The object is the view returned by instantiateItem, so the cast holds.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// its key.
			return view == object;
		}
	}

	/**
	 * 图片轮播控件
	 */
	private static class Carousel implements Runnable {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Set and cleared by touch events from the outer view; while true, ticks keep being
		 * scheduled but do not change the page.
		 */
		private boolean pause;
		private ViewPager pager;

		public Carousel(ViewPager pager) {
			if (PatchProxy.isSupport(new Object[]{pager}, this, changeQuickRedirect, false, "cff202df8d61d09aebae4b6df84d4e98", 6917529027641081856L, new Class[]{ViewPager.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{pager}, this, changeQuickRedirect, false, "cff202df8d61d09aebae4b6df84d4e98", new Class[]{ViewPager.class}, Void.TYPE);
				return;
			}
			pause = false;
			this.pager = pager;
		}

		/**
		 * Not wrapped in a PatchProxy check, unlike the other methods here.
		 */
		public void setPause(boolean pause) {
			this.pause = pause;
		}

		public void start() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aae48d77be98d3610903456a36f7b08", 4611686018427387904L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aae48d77be98d3610903456a36f7b08", new Class[0], Void.TYPE);
				return;
			}
			// Schedules only the first tick; run reschedules itself afterwards, so one start gives
			// an endless chain until the callback is removed.
			pager.postDelayed(this, INTERVAL_CAROUSEL);
		}

		@Override
		public void run() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "007f91c1bec40ed3b4921bd8cd2ced6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "007f91c1bec40ed3b4921bd8cd2ced6a", new Class[0], Void.TYPE);
				return;
			}
			// Rescheduling happens before the pause and adapter checks, so a paused carousel
			// resumes on the next interval without needing another start call.
			pager.postDelayed(this, INTERVAL_CAROUSEL);
			if (pause) {
				return;
			}
			int current = pager.getCurrentItem();
			if (pager.getAdapter() == null) {
				return;
			}
			int count = pager.getAdapter().getCount();
			// The modulo wraps the last page back to the first: with three pages, current 2 gives
			// (2 + 1) % 3 = 0.
			int next = (current + 1) % count;
			pager.setCurrentItem(next);
		}
	}
}
