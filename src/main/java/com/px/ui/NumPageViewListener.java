/*
 * Page listener that shows the page data's item count between a prefix and a suffix in a text
 * view. It relayouts the parent after each change and ignores width changes.
 */
package com.px.ui;

import com.chen.iui.ILayout;
import com.chen.iui.ITextView;
import com.chen.iui.PageViewData;
import com.chen.ui.PageViewListener;

public class NumPageViewListener implements PageViewListener {

	private static final String TAG = "NumPageViewListener";
	private final PageViewData<?, ?> pageView;
	private final String pre;
	private final String end;
	private final ILayout parent;
	private final ITextView textView;

	public NumPageViewListener(PageViewData<?, ?> pageViewData, String pre, String end, ILayout parent,
			ITextView textView) {
		this.pageView = pageViewData;
		this.pre = pre;
		this.end = end;
		this.parent = parent;
		this.textView = textView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.PageViewListener#onInfoChange()
	 */
	@Override
	public void onInfoChange() {
		// With pre "Total ", 12 items and end " rows", the text becomes "Total 12 rows".
		textView.setText(pre + pageView.getItemCount() + end);
		// The parent is optional; when present it relayouts so the resized text fits.
		if (parent != null) {
			parent.doLayout();
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.PageViewListener#onItemWidthChange(int)
	 */
	@Override
	public void onItemWidthChange(int width) {
	}
}
