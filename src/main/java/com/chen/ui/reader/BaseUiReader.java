/*
 * Builds one view from a parsed layout element in a fixed order: readView clears the per-element
 * state, has the subclass create its widget through newView, walks the attributes, then takes the
 * finished view from getView and applies id, listeners, name, hide binding, controller, cursor and
 * visibility before reading children and setting layout params. Each attribute goes first to
 * LayoutAttr, then to the shared switch, then to the subclass hook processAttr, then to the
 * listener reader, and is logged when none takes it. The collected values live in instance fields,
 * so one reader instance handles one element at a time. Static helpers turn attribute text into
 * scaled sizes, margins and visibility values.
 */
package com.chen.ui.reader;

import android.view.View;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.IController;
import com.chen.ui.LayoutParams;
import com.chen.ui.bind.HideBind;
import com.chen.ui.reader.tool.CursorAttr;
import com.chen.ui.reader.tool.LayoutAttr;
import com.chen.util.Log;
import com.chen.util.NumTool;

public abstract class BaseUiReader implements UiReader {

	private static final String TAG = "BaseUiReader";

	/**
	 * Cursor read from the cursor attribute; -1 means none was given, so readView leaves the
	 * view's cursor untouched.
	 */
	protected int cursor;
	private int id;
	private String visibility = null;

	/**
	 * Collects listener attributes during processAttrs and attaches them once the view exists.
	 */
	protected final ListenerReader listenerReader = new ListenerReader();

	private String viewName = null;
	private String hideBind = null;
	private String controllerName = null;

	/**
	 * Returns null, skipping everything after attribute processing, when the subclass supplies no
	 * view.
	 */
	public final IView readView(IViewReader viewReader, IntUiElement element, UiReaderArg arg) {
		final LayoutParams layoutParam = new LayoutParams();
		// Every collected value is reset first, because the fields still hold the previous
		// element's attributes when the reader is reused.
		id = 0;
		visibility = null;
		cursor = -1;
		hideBind = null;
		controllerName = null;
		listenerReader.reset();
		viewName = null;

		// The widget must exist before processAttrs, since subclass processAttr calls write
		// straight into it.
		newView(viewReader, element, arg);

		processAttrs(viewReader, element, arg, layoutParam);

		IView view = getView(arg);
		if(view == null) {
			return null;
		}
		view.setId(id);
		listenerReader.bindListener(view, arg);
		if(viewName != null) {
			view.setName(viewName);
		}
		// The hide binding is registered in arg under the attribute's value, wrapping this view.
		if(hideBind != null) {
			arg.addBind(hideBind, new HideBind(view));
		}
		if(controllerName != null){
			IController controller = arg.getController(controllerName);
			if(controller != null){
				// A controller that throws from setView is logged and does not stop the view from
				// being returned.
				try{
					controller.setView(view);
				}catch(Throwable e){
					Log.e(TAG,e);
				}
			}
		}

		if (cursor >= 0) {
			view.setCursor(cursor);
		}

		// A visibility attribute is ignored when arg asks for every view to be shown; otherwise,
		// for example, "gone" becomes View.GONE.
		if (visibility != null) {
			if (!arg.isVisibleAll()) {
				view.setVisibility(getVisibility(visibility));
			}
		}

		// Children are read after this view's own settings, and the layout params gathered from
		// attributes are applied last.
		processChilds(viewReader, element, arg);

		view.setLayoutParam(layoutParam);

		return view;
	}

	/**
	 * Each attribute is offered in turn to LayoutAttr, the switch below, processAttr and the
	 * listener reader, and the first that accepts it ends the search. A null attribute array
	 * leaves every value at its reset state.
	 */
	protected void processAttrs(IViewReader viewReader, IntUiElement element, UiReaderArg arg, LayoutParams layoutParam){
		IntUiAttr[] attrs = element.getAttrs();

		if (attrs == null) {
			return;
		}

		int len = attrs.length;
		final UiBuilder ui = viewReader.getUi();
		for (int i = 0; i < len; i++) {
			IntUiAttr attr = attrs[i];
			short type = attr.getType();
			String attrValue = attr.getValue();
			if (LayoutAttr.processLayoutAttr(ui, layoutParam, type, attrValue)) {

			} else {
				switch (type) {
				case IATTR_ID: {
					id = NumTool.atoi(attrValue);
				}
					break;
				case IATTR_NAME: {
					viewName = attrValue;
				}
				break;
				case IATTR_VISIBILITY: {
					visibility = attrValue;
				}
					break;
				case IATTR_CURSOR: {
					cursor = CursorAttr.getCursor(attrValue);
				}
				break;
				case IATTR_HIDE_BIND: {
					hideBind = attrValue;
				}
				break;
				case IATTR_CONTROLLER: {
					controllerName = attrValue;
				}
				break;
				// attributes handled elsewhere, skipped here
				case IATTR_PLATFORM:
				case IATTR_TEST_DATA:
				case IATTR_X_MARGIN:
				case IATTR_Y_MARGIN:
				case IATTR_ITEM_WIDTH:
				case IATTR_ITEM_HEIGHT:
				case IATTR_VIEW_HIDE:
				case IATTR_CLEAR_TEXT:
				case IATTR_FACTORY:
				case IATTR_CLEAR_IMG:
					break;

				default: {
					// Unclaimed attributes are only logged; the range check keeps type codes
					// outside ATTR_NAMES from indexing past the array.
					if (!processAttr(viewReader, type, attrValue, arg)) {
						if(!listenerReader.processListener(type, attrValue)){
							String attrStrName = "";
							if(type >= 0 && type < UiReader.ATTR_NAMES.length){
								attrStrName = UiReader.ATTR_NAMES[type];
							}
							Log.d(TAG, "%s process fail attr = {%s[%d]->%s}", getClass().getSimpleName(), attrStrName, type, attrValue);
						}
					}
				}
					break;
				}
			}
		}
	}

	/**
	 * The base reads no children; subclasses that hold nested elements override this.
	 */
	protected void processChilds(IViewReader viewReader, IntUiElement element, UiReaderArg arg) {

	}

	protected void newView(IViewReader viewReader, IntUiElement element, UiReaderArg arg) {
		newView(viewReader.getUi(), element);
	}

	/**
	 * Subclass hook: return true when the attribute was consumed, false to let the listener reader
	 * try it.
	 */
	protected boolean processAttr(IViewReader viewReader, short type, String attrValue, UiReaderArg arg) {
		return false;
	}

	protected abstract void newView(UiBuilder ui, IntUiElement element);

	protected abstract IView getView(UiReaderArg arg);

	public static int getNum(UiBuilder ui, String value){
		return ui.scaleFont(NumTool.atoi(value));
	}

	/**
	 * Unknown keywords fall back to WRAP_CONTENT, the same result as "wrap_content".
	 */
	public static int processLayoutSize(String value) {
		if (value.equals("wrap_content")) {
			return LayoutParams.WRAP_CONTENT;
		} else if (value.equals("match_parent")) {
			return LayoutParams.MATCH_PARENT;
		} else if (value.equals("match_parent_width")) {
			return LayoutParams.MATCH_PARENT_WIDTH;
		} else if (value.equals("match_parent_height")) {
			return LayoutParams.MATCH_PARENT_HEIGHT;
		} else {
			return LayoutParams.WRAP_CONTENT;
		}
	}

	/**
	 * Text starting with a digit or '-' is scaled; a positive value that scales to 0 becomes 1 so
	 * the view keeps some size, e.g. "1" at a scale giving 0 returns 1. Any other text is read as
	 * a size keyword.
	 */
	public static int getSize(UiBuilder ui, String attrValue) {
		if (attrValue.length() > 0) {
			char firstChar = attrValue.charAt(0);
			if ((firstChar >= '0' && firstChar <= '9') || firstChar == '-') {
				int value = NumTool.atoi(attrValue);
				int size = ui.scaleFont(value);
				if(value > 0 && size == 0) {
					return 1;
				}
				return size;
			} else {
				return processLayoutSize(attrValue);
			}
		} else {
			// An empty value is treated like wrap_content.
			return LayoutParams.WRAP_CONTENT;
		}
	}

	/**
	 * A nonzero margin that scales to 0 keeps its sign as 1 or -1; a zero value stays 0.
	 */
	public static int getMargin(UiBuilder ui, String attrValue) {
		if (attrValue.length() > 0) {
			int value = NumTool.atoi(attrValue);
			final int size = ui.scaleFont(value);
			if(size == 0) {
				if(value > 0) {
					return 1;
				}else if(value < 0) {
					return -1;
				}
			}
			return size;
		} else {
			return 0;
		}
	}

	public static int getIconSize(UiBuilder ui, String attrValue) {
		return ui.scaleFont(NumTool.atoi(attrValue));
	}

	/**
	 * Border widths use scaleBorder instead of the font scale the other helpers use.
	 */
	public static int getBorderSize(UiBuilder ui, String attrValue) {
		return ui.scaleBorder(NumTool.atoi(attrValue));
	}

	public int getId() {
		return id;
	}

	public String getViewName() {
		return viewName;
	}

	public static int getVisibility(String visibility) {
		// Maps "gone" and "invisible" to their View values, and anything else, including null, to
		// View.VISIBLE.
		return "gone".equals(visibility) ? View.GONE : ("invisible".equals(visibility) ? View.INVISIBLE : View.VISIBLE);
	}

}
