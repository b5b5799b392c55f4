/*
 * Builds a check box from an element's attributes. newView resets all state and creates the
 * widget, processAttr applies each attribute or hands it to the font reader, and getView applies
 * the font and icons last. Because the state lives in fields, newView must run before processAttr
 * and getView for each element.
 */
package com.chen.ui.reader.input;

import com.chen.awt.Font;
import com.chen.iui.ICheckBox;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.swing.Icon;
import com.chen.ui.SelectButtonGroup;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.LabelUiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.FontReader;
import com.chen.util.StringTool;

public class CheckBoxUiReader extends BaseUiReader {
	private static final String TAG = "CheckBoxUiReader";
	// 文字字体
	private final FontReader fontReader = new FontReader();
	// 插图大小
	private int iconSize;
	/**
	 * Widget and builder kept from newView; processAttr and getIcon use them.
	 */
	private ICheckBox checkBox;
	private UiBuilder ui;
	/**
	 * Icon paths for the three states; newView sets them to null, so getIcon uses its default
	 * paths.
	 */
	private String normal;
	private String checked;
	private String disable;

	@Override
	public void newView(final UiBuilder ui, IntUiElement e) {
		this.ui = ui;
		// Default icon size is 16 font-scaled units, overridable by the icon size attribute.
		iconSize = ui.scaleFont(16);
		checkBox = newCheckBox(ui);
		fontReader.reset(ui);
		normal = disable = checked = null;
	}

	/**
	 * Subclasses override this to create a different kind of checkable widget.
	 */
	protected ICheckBox newCheckBox(UiBuilder ui) {
		return ui.newCheckBox(null, null);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_ICON_SIZE:// 插图大小
			iconSize = getIconSize(ui, value);
			break;
		case IATTR_TEXT:
			this.checkBox.setText(value);
			break;
		case IATTR_FOREGROUND:
			this.checkBox.setForeGround(viewReader.getColor(value));
			break;
		case IATTR_BACKGROUND:
			this.checkBox.setBackGround(viewReader.getColor(value));
			break;
		case IATTR_VERTICAL_ALIGMENT:
			this.checkBox.setVerticalAlignment(LabelUiReader.getAligment(value));
			break;
		case IATTR_HORIZONTAL_ALIGMENT:
			this.checkBox.setHorizontalAlignment(LabelUiReader.getAligment(value));
			break;
		case IATTR_LINES:
			break;
		case IATTR_VERTICAL:
			break;
		// Buttons that share a group name share one SelectButtonGroup stored in arg. The first
		// button with the name creates it, and later ones join it.
		case IATTR_SELECT_GROUP: {
			if (StringTool.isNotEmpty(value)) {
				SelectButtonGroup group = arg.get(value, SelectButtonGroup.class);
				if (group == null) {
					group = new SelectButtonGroup();
					arg.put(value, group);
				}
				group.addButton(checkBox);
			}
			break;
		}
		case IATTR_SELECT_LISTENER:
			checkBox.setSelectChangeListener(arg.getSelectChangeListener());
			break;
		default:
			// Any other attribute counts as handled only if the font reader accepts it.
			return fontReader.processAttr(type, value);
		}
		return true;
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		// Font and icons are applied here, after all attributes, so size and font attributes take
		// effect whatever their order.
		Font font = fontReader.getFont();
		if (font != null) {
			this.checkBox.setFont(font);
		}
		processIcon(checkBox, normal, checked, disable);
		return checkBox;
	}

	protected void processIcon(ICheckBox checkBox, String normal, String checked, String disable) {
		checkBox.setNormalImg(getIcon(normal, "/img/login/uncheck.png"));
		checkBox.setCheckedImg(getIcon(checked, "/img/login/check.png"));
		checkBox.setDisableImg(getIcon(disable, "/img/login/check_disable.png"));
	}


	/**
	 * An empty or null path falls back to the default, loaded as a square of iconSize by iconSize.
	 */
	protected Icon getIcon(final String path, String defaultPath) {
		return ui.loadImageIcon(StringTool.isEmpty(path) ? defaultPath : path, iconSize, iconSize);
	}


}
