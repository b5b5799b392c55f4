/*
 * Keeps a text view showing the PageViewData item count between a fixed prefix and suffix,
 * refreshed on each info change; item width changes are ignored.
 */
package com.chen.ui;

import com.chen.iui.ITextView;
import com.chen.iui.PageViewData;

public class TotalPageViewListener implements PageViewListener {
  private static final String TAG = "TotalPageViewListener";
  private final String pre;
  private final String end;
  private final ITextView textView;
  private final PageViewData pd;

  public TotalPageViewListener(String pre, String end, ITextView textView, PageViewData pd) {
    this.pre = pre;
    this.end = end;
    this.textView = textView;
    this.pd = pd;
  }

  @Override
  public void onInfoChange() {
    if (textView != null && pd != null) {
      // With pre "Total " and end " items" and 12 items, the text becomes "Total 12 items".
      textView.setText(pre + pd.getItemCount() + end);
    }
  }

  @Override
  public void onItemWidthChange(int itemWidth) {

  }
}
