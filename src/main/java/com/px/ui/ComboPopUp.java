/*
 * Popup list for CComboBox. Rows go into a vertical line layout placed inside a frame. The dialog
 * content, built lazily by initView, is a bordered frame that holds a scroll pane. updateView puts
 * the row frame into that scroll pane, so it depends on initView having run first.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IScrollPane;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.context.BaseUiContext;
import com.px.view.uis.PopUpDialog;

public class ComboPopUp extends PopUpDialog implements ClickListener {
	private static final String TAG = "ComboPopUp";

	private final UiBuilder uiBuilder;
	private IFrameLayout layout;
	private IScrollPane scrollPane;
	private final ILineLayout lineView;
	private final IFrameLayout frameView;

	public ComboPopUp(BaseUiContext context) {
		super(context);
		this.uiBuilder = context.getUiBuilder();
		lineView = uiBuilder.newVerticalLineLayout();
		frameView = uiBuilder.newFrameLayout();
		frameView.add(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected ILayout initView() {
		// Built only once; later calls return the same layout and scroll pane.
		if (layout == null) {
			final int borderSize = uiBuilder.scaleBorder(2);
			this.layout = uiBuilder.newFrameLayout();
			layout.addBorder(Color.LIGHT_GRAY, borderSize);
			scrollPane = uiBuilder.newScrollPane();
			// Each scroll unit moves the view by 20.
			scrollPane.setVerticalUnitIncrement(20);
			// Margins equal to the border width keep the scroll pane inside the drawn border.
			layout.add(scrollPane, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).setMargins(borderSize, borderSize, borderSize, borderSize));
		}
		return layout;
	}

	public ILineLayout getLineView() {
		return this.lineView;
	}

	@Override
	public void onClick(IView source) {
	}

	public void updateView() {
		scrollPane.setView(frameView.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
