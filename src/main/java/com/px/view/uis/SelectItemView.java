/*
 * Shows one selectable item as a frame holding a centred label, or the data's own view when it
 * supplies one. bindViewData decides which of the two is shown and, in label mode, picks a
 * background image from the enabled and selected flags. Clicks on the label or on the frame are
 * sent back to the bound data through onClicked(this). getAttrs reports the checked state.
 */
package com.px.view.uis;

import com.chen.awt.Font;
import com.chen.iui.CImage;
import com.chen.iui.IAttrGetter;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.json.JsonObject;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;

import lombok.NonNull;

public class SelectItemView implements ViewItem<SelectItemData>, ClickListener, IAttrGetter {

    private static final String TAG = "SelectItemView";
    private final CImage normal;
	private final CImage selected;
	private IFrameLayout layout;
	private ILabel label;
	private SelectItemData data;
	private IView view;
	
	/**
	 * The frame stores this object as its tag, and both the frame and the label forward clicks to
	 * onClick.
	 */
	public SelectItemView(UiBuilder builder, Font font, CImage normal, CImage selected) {
		label = builder.newLabel("", font);
		this.normal = normal;
		this.selected = selected;
		layout = builder.newFrameLayout();
		layout.setBackImageMode((byte) 1);
		layout.add(label, new LayoutParams().setGravity(17).setScaleMargins(builder, 5, 0, 5, 0));
		label.setOnClickListener(this);
		layout.setOnClickListener(this);
		layout.setCursor(12);
		layout.setTag(this);
	}
	
	public SelectItemView(UiBuilder builder, Font font) {
		this(builder, font, builder.loadCImage("/img/foodOperBtn.png"), builder.loadCImage("/img/foodOperBtn_Pressed.png"));
	}
	
	/**
	 * If data supplies a view, it replaces the previous custom view and the label is hidden. The
	 * background and text are then left unchanged. Otherwise any previous custom view is removed
	 * and the label is refreshed.
	 */
	@Override
	public void bindViewData(SelectItemData data) {
		// The previous view is kept so a rebind to the same custom view skips the remove and add
		// steps.
		IView oldView = view;
		this.data = data;
		if((view = data.getView()) != null) {
			label.setVisibility(4);
			if(oldView != view) {
				if(oldView != null) {
					layout.remove(oldView);
				}
				layout.add(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		} else {
			if(oldView != null) {
				label.setVisibility(0);
				layout.remove(oldView);
			}
			// A disabled item always uses its own disable image, whatever its selected flag says.
			layout.setBackGroundImage(data.isEnable() ? (data.isSelected() ? selected : normal ) : data.getDisableImage());
			label.setText(this.data.getContent());
		}
		layout.doLayout();
	}

	@Override
	public IView getView() {
		return layout.toJPanel();
	}

	/**
	 * This relies on bindViewData having run first, because it calls into data.
	 */
	@Override
	public void onClick(IView view) {
		data.onClicked(this);
	}
	
	@Override
	public SelectItemData getViewData() {
		return data;
	}

	/**
	 * This reports false while no data is bound.
	 */
	@Override
	public void getAttrs(@NonNull JsonObject attrs) {
		attrs.put("checked", data != null && data.isSelected());
	}
	
}
