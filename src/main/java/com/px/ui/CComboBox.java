/*
 * Builds a combo box from a text view and an arrow button laid out in one line, with the list of
 * items shown in a ComboPopUp. Each added data value gets a view from the ComboViewFactory,
 * wrapped in a clickable frame and stored in the parallel lists datas and views, whose indexes
 * match. Clicking the arrow or its frame shows the popup, sized and placed against the window
 * frame. Choosing an item recolours the old and new rows, notifies the factory, writes the item's
 * text into the text view, hides the popup and informs the SelectItemChangeListener.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.iui.IFrame;
import com.chen.iui.IFrameLayout;
import com.chen.iui.IImageButton;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.IViewGetter;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.LayoutListener;
import com.chen.iui.shape.RectCenterPainter;
import com.chen.report.BuryingEvent;
import com.chen.ui.ComboViewFactory;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;
import com.chen.ui.context.BaseUiContext;
import com.chen.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CComboBox<V extends ViewItem<D>, D> implements ClickListener, IViewGetter {
	private static final String TAG = "CComboBox";

	private final UiBuilder ui;
	private final Painter backGround;
	private final ILayout view;
	private final List<D> datas;
	private final List<ComboItem<V>> views;
	private final ITextView textField;
	private final IImageButton listButton;
	private ComboViewFactory<V, D> factory;
	/**
	 * Index of the selected item in both views and datas, -1 when none; selectItemChanged keeps it
	 * in step with currentItem.
	 */
	private int current = -1;
	private ComboItem<V> currentItem = null;
	/**
	 * When true, the popup starts at the text view's x and spans the text view plus the arrow,
	 * instead of the whole line layout.
	 */
	private boolean popUpStartWithTextField = false;
	private Color normalColor = Color.WHITE;
	private Color selectColor = new Color(0xFFED8D03);

	private String combox_down = "/img/login/combobox_down.png";
	private String combox_up = "/img/login/combobox_up.png";

	/**
	 * Upper bound on popup height, set to scaleFont(204) in the constructor.
	 */
	private int maxHeight;
	/**
	 * When false, an arrow click only reports clickBurying and opens nothing.
	 */
	private boolean showSelect = true;
	private ComboPopUp popup;
	/**
	 * One params object reused for every showing and changed in place by the relayout listener.
	 */
	private final LayoutParams popupLayoutParams;
	private SelectItemChangeListener selectItemChangeListener;
	/**
	 * If true, the first item added while nothing is selected becomes selected at once.
	 */
	private boolean showFirstItem;
	/**
	 * Reported on every arrow click, before showSelect is checked.
	 */
	private BuryingEvent clickBurying;

	public void setClickBurying(BuryingEvent point) {
		this.clickBurying = point;
	}

	/**
	 * Defaults: white fill with a light gray border 2 units wide, arrow size 20, down arrow, first
	 * item auto-selected.
	 */
	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin) {
		this(context, factory, textField, leftMargin, new RectCenterPainter(Color.WHITE, Color.LIGHT_GRAY, context.getUiBuilder().scaleBorder(2)), 20, false, true);
	}

	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin, boolean arrowUp) {
		this(context, factory, textField, leftMargin, new RectCenterPainter(Color.WHITE, Color.LIGHT_GRAY, context.getUiBuilder().scaleBorder(2)), 20, arrowUp, true);
	}

	/**
	 * Border width is 1 unit here and in the Color-only overload, against 2 units in the first two
	 * overloads.
	 */
	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin, Color color, int arrowSize) {
		this(context, factory, textField, leftMargin, new RectCenterPainter(Color.WHITE, color, context.getUiBuilder().scaleBorder(1)), arrowSize, false, true);
	}

	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin, Color color) {
		this(context, factory, textField, leftMargin, new RectCenterPainter(Color.WHITE, color, context.getUiBuilder().scaleBorder(1)), 20, false, true);
	}

	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin, Painter border, int arrowSize, boolean arrowUp) {
		this(context, factory, textField, leftMargin, border, arrowSize, arrowUp, true);
	}

	/**
	 * Lays out the text view and a frame holding the arrow button side by side; a null border
	 * makes getView return the raw layout.
	 */
	public CComboBox(BaseUiContext context, ComboViewFactory<V, D> factory, ITextView textField, int leftMargin, Painter border, int arrowSize, boolean arrowUp, boolean showFirstItem) {
		this.showFirstItem = showFirstItem;
		this.popup = new ComboPopUp(context);
		this.factory = factory;
		this.backGround = border;
		ui = context.getUiBuilder();
		maxHeight = ui.scaleFont(204);
		view = ui.newLineLayout();
		int borderWidth = ui.scaleBorder(2);
		LayoutParams layoutParams = textField.getLayoutParam();

		// A text view without its own params takes all spare width (weight 1), with the scaled
		// left margin and a border-width gap above and below.
		if (layoutParams == null) {
			layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1).setMargins(ui.scaleFont(leftMargin), borderWidth, 0, borderWidth);
		}
		view.add(textField, layoutParams);
		this.textField = textField;
		datas = new ArrayList<D>();
		views = new ArrayList<ComboItem<V>>();
		int arrowButtonSize = ui.scaleFont(arrowSize);
		ILayout buttonLayout = ui.newFrameLayout();

		if (arrowUp) {
			listButton = ui.newImageButton(combox_up, null, null);

		} else {
			listButton = ui.newImageButton(combox_down, null, null);
		}
		buttonLayout.setBackGroundColor(0);

		listButton.setOnClickListener(this);
		listButton.setPressAction(true);

		int rightButtonMargin = ui.scaleFont(12);
		// 16: vertically centered
		LayoutParams params = new LayoutParams(arrowButtonSize, arrowButtonSize).setGravity(16).setMargins(0, 0, rightButtonMargin, 0);
		listButton.getView().setLayoutParam(params);
		buttonLayout.add(listButton.getView(), params);
		// The button cell's width is the arrow size plus its right margin, e.g. arrowSize 20 gives
		// scaleFont(20) + scaleFont(12).
		view.add(buttonLayout.toJPanel(), new LayoutParams(rightButtonMargin + arrowButtonSize, LayoutParams.MATCH_PARENT));
		popupLayoutParams = new LayoutParams();

		view.setBorder(border);

		// The surrounding frame listens too, so clicks beside the arrow also open the popup.
		buttonLayout.setOnClickListener(this);
		// 12: hand cursor
		buttonLayout.setCursor(12);
	}

	public void add(D[] d) {
		if (d == null) {
			return;
		}
		for (int i = 0; i < d.length; i++) {
			add(d[i]);
		}
	}

	public void add(List<D> list) {
		if (list == null) {
			return;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			add(list.get(i));
		}
	}

	/**
	 * Nulls are skipped, so datas and views always grow together and stay index-aligned.
	 */
	public void add(D d) {
		if (d == null) {
			return;
		}
		datas.add(d);

		final V view = this.factory.newView();
		view.bindViewData(d);
		final ILineLayout listView = popup.getLineView();
		// A separator goes before every row but the first, so n items get n-1 lines.
		if (datas.size() > 1) {
			listView.add(ui.newSplitLine(8, 0, Color.GRAY), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		}

		final IFrameLayout selfView = ui.newFrameLayout();

		final ComboItem<V> item = new ComboItem<V>(view, selfView);
		views.add(item);
		IView rawView = view.getView();
		LayoutParams layoutParams = rawView.getLayoutParam();
		// Factory views without their own params fill the row width with small fixed margins.
		if (layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setMargins(5, 10, 0, 10);
		}

		selfView.add(rawView, layoutParams);

		listView.add(selfView.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		final ClickListener clickListener = new ClickListener() {
			public void onClick(IView v) {
				selectItemChanged(item);
			}

		};
		selfView.setOnClickListener(clickListener);
		// Both the frame and the inner view listen, so a click anywhere in the row selects it.
		rawView.setOnClickListener(clickListener);
		// With showFirstItem, the first item added after construction or clear is selected, which
		// also writes its text and fires the change listener.
		if (currentItem == null && showFirstItem) {
			selectItemChanged(item);
		}
	}

	/**
	 * Reselecting the current item skips recolouring and the factory callbacks, but still rewrites
	 * the text, hides the popup, recomputes current and notifies the listener.
	 */
	protected void selectItemChanged(ComboItem<V> item) {
		ComboItem<V> old = currentItem;
		currentItem = item;
		if (old != item) {
			if (old != null) {
				// A failure while restoring the old row is logged, so the new row is still
				// highlighted and selected.
				try {
					old.getView().setBackGroundColor(this.normalColor.getRGB());
					factory.itemUnSelected(old.getViewItem());
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
			}
			item.getView().setBackGroundColor(this.selectColor.getRGB());
			factory.itemSelected(item.getViewItem());
		}
		final D d = item.getViewItem().getViewData();
		actionPerformed(this.factory.getText(d));
		current = views.indexOf(item);
		// Listener exceptions are logged so they do not break the caller that triggered the
		// selection.
		try {
			if (selectItemChangeListener != null) {
				selectItemChangeListener.onSelectItemChanged(this);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}

	@SuppressWarnings("deprecation")
	private void actionPerformed(String text) {
		textField.setText(text);
		popup.hideView();
	}

	public ILineLayout getLineView() {
		return popup.getLineView();
	}

	public void updateView() {
		popup.updateView();
	}

	@Override
	public void onClick(IView source) {
		if (clickBurying != null) {
			clickBurying.report();
		}
		if (showSelect) {
			showPopUp();
		}
	}

	/**
	 * With a border painter the layout is returned through toJPanel, otherwise as is; getIView
	 * does the same.
	 */
	public IView getView() {
		if (backGround == null) {
			return view;
		} else {
			return view.toJPanel();
		}
	}

	private int getPopUpWidth() {
		if (this.popUpStartWithTextField) {
			return textField.getWidth() + listButton.getView().getWidth();
		}
		return view.getWidth();
	}

	public void showPopUp() {
		// Nothing is shown while there are no items.
		if (this.views.isEmpty()) {
			return;
		}
		// Drops the relayout listener from an earlier showing before a new one is installed.
		view.setLayoutListener(null);
		final BaseUiContext context = popup.getContext();
		// Height is the list's expected height plus 5, capped at maxHeight; e.g. an expected
		// height of 300 gives min(maxHeight, 305).
		int height = (int) getLineView().getExpectedSize().getHeight() + 5;
		height = Math.min(maxHeight, height);

		final IFrame frame = context.getFrame();
		popupLayoutParams.height = height;
		updatePopupLayoutParams(frame, popupLayoutParams);
		popup.showView(popupLayoutParams, false);
		// updateView needs the scroll pane created in ComboPopUp.initView; here it is called after
		// the popup is shown.
		updateView();
		// Off Android, the popup position is recomputed on every relayout of the box.
		if (!context.getUiBuilder().isAndroid()) {
			view.setLayoutListener(new LayoutListener() {

				@Override
				public void onSizeChange(int width, int height, int oldWidth, int oldHeight) {

				}

				@Override
				public void onReLayout() {
					updatePopupLayoutParams(frame, popupLayoutParams);
				}
			});
		}
	}

	/**
	 * Places the popup just below the box and flips it above when it would pass the frame bottom:
	 * with y 500, box height 40, popup height 200 and frame height 600, 540 + 200 exceeds 600, so
	 * the top becomes 300.
	 */
	private void updatePopupLayoutParams(IFrame frame, LayoutParams params) {
		final IView view = this.view;
		params.width = getPopUpWidth();
		params.leftMargin = frame.getX(popUpStartWithTextField ? textField : this.view);
		int y = frame.getY(view);
		params.topMargin = y + view.getHeight();
		if (params.topMargin + params.height > frame.getHeight()) {
			params.topMargin = y - params.height;
		}
	}

	public List<D> getDatas() {
		return datas;
	}

	/**
	 * Negative or too-large indexes are ignored; a valid index selects the item as if its row were
	 * clicked.
	 */
	public void setSelectedIndex(int index) {
		if (index < 0) {
			return;
		}
		if (index < datas.size()) {
			current = index;
			selectItemChanged(views.get(index));
		}
	}

	public int getSelectedIndex() {
		return current;
	}

	/**
	 * Returns null when nothing is selected or current is out of range.
	 */
	public D getSelected() {
		final int size = datas.size();
		return current < 0 || current >= size ? null : datas.get(current);
	}

	public boolean isPopUpStartWithTextField() {
		return popUpStartWithTextField;
	}

	public void setPopUpStartWithTextField(boolean popUpStartWithTextField) {
		this.popUpStartWithTextField = popUpStartWithTextField;
	}

	public Color getNormalColor() {
		return normalColor;
	}

	public void setNormalColor(Color normalColor) {
		this.normalColor = normalColor;
	}

	public Color getSelectColor() {
		return selectColor;
	}

	public void setSelectColor(Color selectColor) {
		this.selectColor = selectColor;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public SelectItemChangeListener getSelectItemChangeListener() {
		return selectItemChangeListener;
	}

	public void setSelectItemChangeListener(SelectItemChangeListener selectItemChangeListener) {
		this.selectItemChangeListener = selectItemChangeListener;
	}

	@Override
	public IView getIView() {
		if (backGround == null) {
			return view;
		} else {
			return view.toJPanel();
		}
	}

	/**
	 * Views created later come from the new factory, and selection callbacks and getText for
	 * existing items also go to it.
	 */
	public void setFactory(ComboViewFactory<V, D> factory) {
		this.factory = factory;
	}

	/**
	 * Rescales the arrow's existing params in place, then lays out the box again.
	 */
	public void setIconSize(int s) {
		listButton.getView().getLayoutParam().setScaleSize(ui, s, s);
		view.doLayout();
	}

	public void setShowSelect(boolean showSelect) {
		this.showSelect = showSelect;
	}

	public boolean isShowSelect() {
		return showSelect;
	}

	/**
	 * The popup is replaced right away, so items added afterwards go into the new popup.
	 */
	public void clear() {
		this.datas.clear();
		this.views.clear();
		// Resetting currentItem lets showFirstItem auto-select again on the next add.
		this.currentItem = null;
		final BaseUiContext context = popup.getContext();
		this.popup = new ComboPopUp(context);
		this.current = -1;
	}

	/**
	 * Performs exactly the same reset as clear.
	 */
	public void clearVip() {
		this.datas.clear();
		this.views.clear();
		this.currentItem = null;
		final BaseUiContext context = popup.getContext();
		this.popup = new ComboPopUp(context);
		this.current = -1;
	}

}
