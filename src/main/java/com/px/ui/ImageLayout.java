/*
 * Image button built on a frame layout whose background image follows its state. The image is
 * normal, disabled, pressed while mouse button 1 is down, or hovered while the pointer is inside.
 * The click listener fires either on press or on release, as chosen by setPressAction, and only
 * while enabled. The listener receives the frame, whose id is set through setActionCommand.
 */
package com.px.ui;

import com.chen.iui.CImage;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.MouseClickListener;

public class ImageLayout implements MouseClickListener {

	private static final String TAG = "ImageLayout";
	private CImage normal;
	private final CImage pressed;
	private ClickListener onClickListener;
	/**
	 * False means the listener fires on release of button 1; true means it fires on press.
	 */
	private boolean pressAction = false;
	private final IFrameLayout frame;
	private boolean enable = true;
	private CImage disable;
	private final CImage hoverd;

	public ImageLayout(UiBuilder uiBuilder, CImage normal, CImage disable, CImage pressed) {
		this(uiBuilder, normal, disable, pressed, null);
	}

	public ImageLayout(UiBuilder uiBuilder, CImage normal, CImage disable) {
		this(uiBuilder, normal, disable, null, null);
	}

	public ImageLayout(UiBuilder uiBuilder, CImage normal, CImage disable, CImage pressed, CImage hoverd) {
		super();
		this.normal = normal;
		this.pressed = pressed;
		this.disable = disable;
		this.hoverd = hoverd;
		frame = uiBuilder.newFrameLayout();
		frame.setBackImageMode((byte) 1);
		frame.setBackGroundImage(normal);
		frame.toJPanel().setMouseClickListener(this);
		// 手型光标
		frame.toJPanel().setCursor(12);
	}

	/**
	 * The background changes only when enabled, so a disabled button keeps showing its disabled
	 * image.
	 */
	public void setNormal(CImage value) {
		if (normal != value) {
			normal = value;
			if (enable) {
				frame.setBackGroundImage(normal);
			}
		}
	}

	public void setDisable(CImage value) {
		if (disable != value) {
			disable = value;
			if (!enable) {
				frame.setBackGroundImage(disable);
			}
		}
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * Switching state swaps the background between the normal and disabled images.
	 */
	public void setEnable(boolean value) {
		if (enable != value) {
			enable = value;
			frame.setBackGroundImage(enable ? normal : disable);
		}
	}

	/**
	 * Returns this, so calls can be chained after construction.
	 */
	public ImageLayout setActionCommand(int id) {
		frame.setId(id);
		return this;
	}

	private void doAction() {
		if (onClickListener != null) {
			onClickListener.onClick(frame);
		}
	}

	public void setPressAction(boolean b) {
		pressAction = b;
	}

	public void setOnClickListener(ClickListener l) {
		onClickListener = l;
	}

	@Override
	public void onPresed(CMouseEvent e) {
		if (pressed != null) {
			// The pressed image and the press action below both need button 1 and the enabled
			// state.
			if (e.getButton() == 1 && enable)
				frame.setBackGroundImage(pressed);
		}
		// In press mode the listener fires here and onReleased skips it, so each click fires once.
		if (pressAction && e.getButton() == 1 && enable) {
			doAction();
		}
	}

	@Override
	public void onClick(CMouseEvent e) {
	}

	@Override
	public void onCancel(CMouseEvent e) {
		// A cancelled press restores the normal image without firing the listener.
		if (pressed != null) {
			if (e.getButton() == 1 && enable)
				frame.setBackGroundImage(normal);
		}
	}

	@Override
	public void onReleased(CMouseEvent e) {
		if (e.getButton() == 1) {
			// The release restores the normal image, then fires the listener unless press mode
			// already fired it.
			if (pressed != null && enable)
				frame.setBackGroundImage(normal);

			if (!pressAction && enable) {
				doAction();
			}
		}

	}

	@Override
	public void mouseEntered(CMouseEvent e) {
		// Hover swaps in the hover image only when one was given; exiting restores the normal
		// image.
		if (hoverd != null) {
			frame.setBackGroundImage(hoverd);
		}
	}

	@Override
	public void mouseExited(CMouseEvent e) {
		if (hoverd != null) {
			frame.setBackGroundImage(normal);
		}
	}

	/**
	 * Returns the panel view for adding to a parent; getLayout returns the frame itself.
	 */
	public IView getView() {
		return frame.toJPanel();
	}

	public int getId() {
		return frame.getId();
	}

	public ILayout getLayout() {
		return frame;
	}
}
