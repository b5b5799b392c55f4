/*
 * Selectable item view that either hosts a custom view from its data or paints a label over a
 * colored tile. In painted mode the frame uses this object as its border painter. bindViewData
 * sets paintType from the data's enabled and selected flags. paintChildren then fills a plain
 * tile, or a tile with a selected-color frame, a diagonal corner fill and a check image. Clicks on
 * the label or frame go to the data's onClicked. The single-argument constructor creates a bare
 * frame with no label or colors.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.iui.CImage;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;
import com.chen.util.Log;
import com.px.view.uis.SelectItemData;

public class PaintSelectView implements ViewItem<SelectItemData>, ClickListener, Painter {

	private static final String TAG = "PaintSelectView";
	private static final int TYPE_NORMAL = 1;
	private static final int TYPE_SELECTED = 2;
	private static final int TYPE_NONE = 3;

	/**
	 * Shared with subclasses, which place their own children in it.
	 */
	protected final IFrameLayout layout;

	protected SelectItemData data;

	private int paintType = TYPE_NORMAL;
	private IView view;
	private int borderSize = 0;
	/**
	 * When true, getView returns the frame itself; otherwise it returns the frame's panel.
	 */
	private final boolean viewOnly;
	private final ILabel label;
	/**
	 * Size of the selected-corner area, derived from scaleFont(26).
	 */
	private final int addBound;
	private final Color selectedColor;
	private final Color normalColor;
	private final CImage checkImg;
	private final LayoutParams labelLayoutParams;

	public PaintSelectView(UiBuilder uiBuilder) {
		this.layout = uiBuilder.newFrameLayout();
		this.viewOnly = true;
		this.label = null;
		this.addBound = 0;
		this.selectedColor = null;
		this.normalColor = null;
		this.checkImg = null;
		labelLayoutParams = null;
	}

	public PaintSelectView(UiBuilder uiBuilder, Font btFont, Color normalColor, Color selectedColor, CImage checkImg) {
		this.checkImg = checkImg;
		this.label = uiBuilder.newLabel("", btFont);
		this.label.setFont(btFont);
		this.normalColor = normalColor;
		this.selectedColor = selectedColor;
		layout = uiBuilder.newFrameLayout();
		layout.setBackGroundColor(0);
		// 垂直居中
		labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setMargins(10, 0, 10, 0).setGravity(16);
		layout.add(label, labelLayoutParams);
		label.setHorizontalAlignment(ILabel.CENTER);
		label.setOnClickListener(this);
		layout.setOnClickListener(this);
		// 手型光标
		layout.setCursor(12);
		// Registering this object as the border is what makes paintChildren draw the tile.
		layout.setBorder(this);
		addBound = uiBuilder.scaleFont(26);
		this.viewOnly = false;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	@Override
	public void bindViewData(SelectItemData data) {
		IView lastView = this.view;// 保存，不让lastView和view对象相同
		this.data = data;
		view = data.getView();
		if (view != null) {
			// 自定义试图
			if (view != lastView || lastView == null) {
				layout.removeAll();
				// 清除边框
				layout.setBorder(null);
				layout.add(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		} else {
			// A non-null lastView means a custom view was shown last, so the label and painter are
			// put back. On the first bind the constructor's label is still in place.
			if (lastView != null) {
				layout.removeAll();
				layout.add(label, labelLayoutParams);
				layout.setBorder(this);
			}

			if (this.data.isEnable()) {
				layout.setBackGroundImage((CImage) null);
				paintType = this.data.isSelected() ? TYPE_SELECTED : TYPE_NORMAL;
			} else {
				// Disabled items show the data's disable image and use TYPE_NONE, for which
				// paintChildren draws nothing.
				layout.setBackGroundImage(this.data.getDisableImage());
				paintType = TYPE_NONE;
			}
			label.setText(this.data.getContent());
		}
		layout.repaint();
	}

	public ILabel getLabel() {
		return label;
	}

	@Override
	public IView getView() {
		return viewOnly ? layout : layout.toJPanel();
	}

	@Override
	public void onClick(IView view) {
		Log.d(TAG, "点击 %s %s", data.getContent(), data.isSelected());
		data.onClicked(this);
	}

	@Override
	public SelectItemData getViewData() {
		return data;
	}

	@Override
	public void paintChildren(Graphics graph, int width, int height) {
		// Zero or negative sizes are skipped, which avoids negative rectangles during layout.
		if (width <= 0 || height <= 0) {
			return;
		}
		int addOF;
		switch (paintType) {
		case TYPE_NORMAL:
			graph.setColor(normalColor);
			graph.fillRect(0, 0, width, height);
			break;
		case TYPE_SELECTED:
			// Without an explicit border, the frame is 8% of the height; for height 50 that is
			// 50*4/50 = 4 pixels.
			addOF = borderSize > 0 ? borderSize : height * 4 / 50;
			graph.setColor(normalColor);
			graph.fillRect(addOF, addOF, width - 2 * addOF, height - 2 * addOF);
			graph.setColor(selectedColor);
			// 上下左右关键塞色
			graph.fillRect(0, 0, width, addOF);
			graph.fillRect(0, height - addOF, width, addOF);
			graph.fillRect(0, addOF, addOF, height - 2 * addOF);
			graph.fillRect(width - addOF, addOF, addOF, height - 2 * addOF);
			// 填充选中效果
			int bound = addBound;
			int temp = width - bound;
			// Each row's line starts one pixel further right, filling a triangle in the top-right
			// corner. For width 140, bound 26 and addOF 4, row 4 spans 118 to 140 and row 21 spans
			// 135 to 140.
			for (int y = addOF; y < bound - addOF; y++) {
				graph.drawLine(temp + y, y, width, y);
			}
			// 绘制check图标
			int w = addBound / 2;
			// Keeps a 36:28 aspect ratio; for addBound 26, w is 13 and h is 13*28/36 = 10.
			int h = w * 28 / 36;
			// The icon is inset from the right edge by bound/10 and from the top by bound/8.
			graph.drawImage(checkImg.getScaledInstance(w, h), width - w - bound / 10, bound / 8, null);
			break;
		}
	}

	public LayoutParams getLabelLp() {
		return labelLayoutParams;
	}

}
