/*
 * Image button that picks its background from up to five images according to the enabled, pressed
 * and hover state. Each icon setter stores its image and calls onStateChange, which recomputes the
 * image to show. The result passes through setViewBackGround to the overridable
 * onBackGroundImageChange hook, but only when the chosen object differs from the last one. The
 * press and hover flags are inherited fields.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.iui.CImage;
import com.chen.iui.IImageButton;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.util.Log;

public class ImageButton extends BaseButton implements IImageButton{
	private static final String TAG = "ImageButton";
	private boolean enable = true;
	private CImage normal;
	private CImage pressed;
	private CImage disable;
	private CImage hoverd;
	private CImage currentBackGround;
	private CImage disablePressed;

	public ImageButton(UiBuilder ui,CImage normal,CImage disable,CImage pressed,CImage hoverd) {
		super(ui);
		this.normal = normal;
		this.pressed = pressed;
		this.disable = disable;
		this.hoverd = hoverd;
		init();
	}

	/**
	 * Called from the constructor, so a subclass override runs before that subclass's own
	 * constructor body. Here it sets the scale mode, clears the background color and shows the
	 * normal image.
	 */
	protected void init() {
		this.view.setBackImageMode(ILayout.IMG_MODE_SCALE);
		this.view.setBackGroundColor(0);
		this.view.setBackGroundImage(normal);
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		// Only a real change triggers a recompute.
		if(this.enable != enable){
			this.enable = enable;
			onStateChange();
		}
	}

	/**
	 * Writes the same view id as setId; doAction logs that id.
	 */
	@Override
	public ImageButton setActionCommand(int actionCommand) {
		this.view.setId(actionCommand);
		return this;
	}

	public void setIcons(CImage normal, CImage disable, CImage pressed,CImage hoverd) {
		this.normal = normal;
		this.pressed = pressed;
		this.disable = disable;
		this.hoverd = hoverd;
		onStateChange();
	}

	public void setNormalIcon(CImage normal) {
		this.normal = normal;
		onStateChange();
	}

	public void setDisableIcon(CImage disable) {
		this.disable = disable;
		onStateChange();
	}

	public void setPressedIcon(CImage pressed) {
		this.pressed = pressed;
		onStateChange();
	}
	
	public void setHoverdIcon(CImage hoverd) {
		this.hoverd = hoverd;
		onStateChange();
	}

	/**
	 * When enabled, the pressed image is used while pressed if one is set, otherwise the hover
	 * image while the mouse is inside if one is set. When disabled, the disable image is used,
	 * replaced by disablePressed while pressed if that is set. Any null result falls back to
	 * normal; for example, enabled and hovering with hoverd null shows normal.
	 */
	@Override
	protected void onStateChange() {
		CImage current = null;
		if(enable){
			current = mousePressed ? pressed : null;
			if(current == null){
				current = mouseEnter ? hoverd : null;
			}
		}else{
			current = disable;
			if(mousePressed && disablePressed != null){
				current = disablePressed;
			}
		}
		current = current == null ? normal : current;
		setViewBackGround(current);
	}

	private void setViewBackGround(CImage current) {
		// This is an identity comparison, so choosing the same image object again causes no
		// redraw.
		if(current != currentBackGround){
			currentBackGround = current;
		}else{
			return;
		}
		onBackGroundImageChange(current);
	}

	/**
	 * This hook is what actually applies the image; PaintImageButton overrides it to feed a
	 * painter instead.
	 */
	protected void onBackGroundImageChange(CImage current) {
		this.view.setBackGroundImage(current);
	}

	public void setId(int id) {
		this.view.setId(id);
	}

	public void setVisibility(int visibility){
		view.setVisibility(visibility);
	}

	/**
	 * Children are always centered in the button.
	 */
	@Override
	public void add(IView iView) {
		view.add(iView, new LayoutParams(Gravity.CENTER));
	}

	/**
	 * Acts only when a click listener is set, and passes the underlying view, whose id identifies
	 * the button.
	 */
	@Override
	protected void doAction() {
		if(clickListener != null){
			Log.d(TAG, "点击 @"+ this.view.getId());
			clickListener.onClick(this.view);
		}
	}

	@Override
	public CImage getNormalIcon() {
		return this.normal;
	}

	@Override
	public CImage getPressedIcon() {
		return this.pressed;
	}

	@Override
	public CImage getDisableIcon() {
		return this.disable;
	}

	@Override
	public CImage getHoverdIcon() {
		return this.hoverd;
	}

	/**
	 * Used only while disabled and pressed. No constructor takes it, so it stays null until set
	 * here.
	 */
	@Override
	public void setDisablePressedIcon(CImage disablePressedIcon) {
		this.disablePressed = disablePressedIcon;
		onStateChange();
	}
	
	@Override
	public CImage getDisablePressedIcon() {
		return disablePressed;
	}

}
