package com.chen.ui.reader.container;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.list.IRecyclerView;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReaderArg;

/**
 * Recycler view reader; accepts but ignores the view center attribute.
 */
public class RecyclerViewReader extends BaseUiReader {
	private static final String TAG = "RecyclerViewReader";
	private IRecyclerView recyclerView;

	@Override
	protected IView getView(UiReaderArg arg) {
		return recyclerView;
	}

	@Override
	protected void newView(UiBuilder ui, IntUiElement e) {
		recyclerView = ui.newRecyclerView(null);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_ITEM_WRAP_CONTENT_HEIGHT:
			recyclerView.setWrapContentHeight("true".equals(value));
			break;
		case IATTR_VIEW_CENTER:
			break;
		// The recycler view and flow layout attributes fall through to a no-op so they are reported
		// as handled.
		case IATTR_RECYCLER_VIEW:

		case IATTR_FLOW_LAYOUT:
			break;
		default:
			return super.processAttr(viewReader, type, value, arg);
		}
		return true;
	}


}
