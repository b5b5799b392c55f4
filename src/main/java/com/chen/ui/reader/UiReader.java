/*
 * Declares the contract for turning one parsed element into a view, and the shared vocabulary that
 * such readers use. That vocabulary covers attribute names as strings, the same attributes as
 * short codes, and the value strings some attributes take. ATTR_NAMES joins the two attribute
 * forms, because each code IATTR_x is the index of its string ATTR_x in that array. ViewReader
 * picks an implementation by the element's type code and calls readView, passing itself and a
 * UiReaderArg that carries listeners, controllers, binders and post-build tasks.
 */
package com.chen.ui.reader;

import com.chen.iui.IView;

public interface UiReader {
	/**
	 * Called by ViewReader.readView once it has found this reader for the element's type code. The
	 * first argument is that same ViewReader, so an implementation can read other elements through
	 * it with the same data object, and can use it to resolve colour strings.
	 */
	IView readView(IViewReader reader, IntUiElement xml, UiReaderArg data);

	/**
	 * Attribute names. The string value is the key, not the constant's name: ATTR_IMG_WIDTH holds
	 * "paintWidth" and ATTR_NORMAL_PAINTER holds "normlPainter", so a lookup must use the value
	 * exactly as spelled here.
	 */
	String ATTR_WIDTH = "width";
	String ATTR_HEIGHT = "height";
	String ATTR_WEIGHT = "weight";
	String ATTR_WEIGHT_ADD = "weightAdd";
	String ATTR_GRAVITY = "gravity";
	String ATTR_PLATFORM = "platform";
	String ATTR_LEFT_MARGIN = "leftMargin";
	String ATTR_TOP_MARGIN = "topMargin";
	String ATTR_RIGHT_MARGIN = "rightMargin";
	String ATTR_BOTTOM_MARGIN = "bottomMargin";
	String ATTR_START_MARGIN = "startMargin";
	String ATTR_END_MARGIN = "endMargin";
	String ATTR_MIN_WIDTH = "minWidth";
	String ATTR_MIN_HEIGHT = "minHeight";
	String ATTR_MAX_WIDTH = "maxWidth";
	String ATTR_MAX_HEIGHT = "maxHeight";
	String ATTR_ID = "id";
	String ATTR_NAME = "name";
	String ATTR_CLICK_LISTENER = "clickListener";
	String ATTR_MOUSE_CLICK_LISTENER = "mouseClickListener";
	String ATTR_MOUSE_MOVE_LISTENER = "mouseMoveListener";
	String ATTR_KEY_LISTENER = "keyListener";
	String ATTR_FOCUS_LISTENER = "focusListener";
	String ATTR_EDIT_LISTENER = "editListener";
	String ATTR_CURSOR = "cursor";
	String ATTR_FONT_SIZE = "fontSize";
	String ATTR_FONT_STYLE = "fontStyle";
	String ATTR_TEXT = "text";
	String ATTR_FOREGROUND = "foreground";
	String ATTR_DEFAULT_TEXT_COLOR = "defaultTextColor";
	String ATTR_BACKGROUND = "background";
	/**
	 * Both values use the spelling "Aligment", and any attribute text must match it character for
	 * character.
	 */
	String ATTR_VERTICAL_ALIGMENT = "vAligment";
	String ATTR_HORIZONTAL_ALIGMENT = "hAligment";
	String ATTR_HINT = "hint";
	String ATTR_LINES = "lines";
	String ATTR_VERTICAL = "vertical";
	String ATTR_EMPTY_BACK = "emptyBack";
	String ATTR_INPUT_TYPE = "inputType";
	String ATTR_ICON_SIZE = "iconSize";
	String ATTR_TEST_DATA = "testData";
	String ATTR_PEN_WIDTH = "penWidth";
	String ATTR_BLANK_WIDTH = "blankWidth";
	String ATTR_IMG = "img";
	/**
	 * Unlike most names here, this one uses an underscore ("img_mode"), like the text_ state names
	 * below.
	 */
	String ATTR_IMG_MODE = "img_mode";
	String ATTR_NORMAL = "normal";
	String ATTR_DISABLE = "disable";
	String ATTR_PRESSED = "pressed";
	String ATTR_HOVERD = "hoverd";
	String ATTR_DISABLE_PRESSED = "disablePressed";
	String ATTR_DISABLE_HOVERD = "disableHoverd";
	String ATTR_CHECKED = "checked";
	String ATTR_ENABLE = "enable";
	String ATTR_TEXT_NORMAL = "text_normal";
	String ATTR_TEXT_DISABLE = "text_disable";
	String ATTR_TEXT_PRESSED = "text_pressed";
	String ATTR_TEXT_HOVERD = "text_hoverd";
	String ATTR_BORDER_SIZE = "borderSize";
	String ATTR_BORDER_COLOR = "borderColor";
	String ATTR_X_MARGIN = "xMargin";
	String ATTR_Y_MARGIN = "yMargin";
	String ATTR_ITEM_WIDTH = "itemWidth";
	String ATTR_ITEM_HEIGHT = "itemHeight";
	String ATTR_MAX_LENGTH = "maxLength";
	String ATTR_VIEW_CENTER = "viewCenter";
	String ATTR_PAINTER = "painter";
	String ATTR_IMPORT = "import";
	String ATTR_IMPORT_LAYOUT = "importLayoutParams";
	String ATTR_IMPORT_LAYOUT_ID = "importLayoutId";
	String ATTR_RECYCLER_VIEW = "recyclerView";
	String ATTR_FLOW_LAYOUT = "flowLayout";
	String ATTR_ITEM_WRAP_CONTENT_HEIGHT = "itemWrapContentHeight";
	String ATTR_CONTROLLER = "controller";
	String ATTR_ENABLE_INPUTMETHOD = "enableInputMethod";
	String ATTR_RIGHT_FIRST = "rightFirst";
	String ATTR_RECT_LEFT = "rectLeft";
	String ATTR_RECT_TOP = "rectTop";
	String ATTR_RECT_RIGHT = "rectRight";
	String ATTR_RECT_BOTTOM = "rectBottom";
	/**
	 * The seven ATTR_IMG_ constants all carry a "paint" prefix in their values, not "img".
	 */
	String ATTR_IMG_WIDTH = "paintWidth";
	String ATTR_IMG_HEIGHT = "paintHeight";
	String ATTR_IMG_GRAVITY = "paintGravity";
	String ATTR_IMG_LEFT_MARGIN = "paintLeftMargin";
	String ATTR_IMG_TOP_MARGIN = "paintTopMargin";
	String ATTR_IMG_RIGHT_MARGIN = "paintRightMargin";
	String ATTR_IMG_BOTTOM_MARGIN = "paintBottomMargin";
	String ATTR_VISIBILITY = "visibility";
	String ATTR_MOUSE_SCROLL_PAGE = "mouseScrollPage";
	String ATTR_NORMAL_PAINTER = "normlPainter";
	String ATTR_FOCUS_PAINTER = "focusPainter";
	String ATTR_MEMO = "memo";
	String ATTR_SELECT_GROUP = "selectGroup";
	String ATTR_SELECT_LISTENER = "selectChangeListener";
	String ATTR_REF_ID = "refId";
	String ATTR_TEXT_BIND = "textBind";
	String ATTR_BACK_GROUND_IMG_BIND = "backGroundImgBind";
	String ATTR_HIDE_BIND = "hideBind";
	String ATTR_VIEW_HIDE = "viewHide";
	String ATTR_CLEAR_TEXT = "clearText";
	String ATTR_FILTER = "filter";
	String ATTR_FACTORY = "factory";
	String ATTR_CLEAR_IMG = "clearImage";

	/**
	 * Not an attribute name: it appears neither in ATTR_NAMES nor among the IATTR_ codes.
	 */
	String NIGHT_PATCH = "9patch";

	/**
	 * Indexed by the IATTR_ codes. Slot 0 is an empty placeholder because the codes start at 1, so
	 * ATTR_NAMES[IATTR_GRAVITY] is ATTR_NAMES[5], which is "gravity". The order here differs from
	 * the declarations above in one place: the mouse move listener comes before the mouse click
	 * listener, matching codes 20 and 21. To add an attribute, append its string at the end and
	 * give it the next code, 102; inserting it elsewhere shifts every later index.
	 */
	String[] ATTR_NAMES = new String[] { "", ATTR_WIDTH, ATTR_HEIGHT, ATTR_WEIGHT, ATTR_WEIGHT_ADD, ATTR_GRAVITY,
			ATTR_PLATFORM, ATTR_LEFT_MARGIN, ATTR_TOP_MARGIN, ATTR_RIGHT_MARGIN, ATTR_BOTTOM_MARGIN,
			ATTR_START_MARGIN, ATTR_END_MARGIN, ATTR_MIN_WIDTH, ATTR_MIN_HEIGHT, ATTR_MAX_WIDTH, ATTR_MAX_HEIGHT,
			ATTR_ID, ATTR_NAME, ATTR_CLICK_LISTENER, ATTR_MOUSE_MOVE_LISTENER, ATTR_MOUSE_CLICK_LISTENER,
			ATTR_KEY_LISTENER, ATTR_FOCUS_LISTENER, ATTR_EDIT_LISTENER, ATTR_CURSOR, ATTR_FONT_SIZE, ATTR_FONT_STYLE,
			ATTR_TEXT, ATTR_FOREGROUND, ATTR_DEFAULT_TEXT_COLOR, ATTR_BACKGROUND, ATTR_VERTICAL_ALIGMENT,
			ATTR_HORIZONTAL_ALIGMENT, ATTR_HINT, ATTR_LINES, ATTR_VERTICAL, ATTR_EMPTY_BACK, ATTR_INPUT_TYPE,
			ATTR_ICON_SIZE, ATTR_TEST_DATA, ATTR_PEN_WIDTH, ATTR_BLANK_WIDTH, ATTR_IMG, ATTR_IMG_MODE, ATTR_NORMAL,
			ATTR_DISABLE, ATTR_PRESSED, ATTR_HOVERD, ATTR_DISABLE_PRESSED, ATTR_DISABLE_HOVERD, ATTR_CHECKED,
			ATTR_ENABLE, ATTR_TEXT_NORMAL, ATTR_TEXT_DISABLE, ATTR_TEXT_PRESSED, ATTR_TEXT_HOVERD, ATTR_BORDER_SIZE,
			ATTR_BORDER_COLOR, ATTR_X_MARGIN, ATTR_Y_MARGIN, ATTR_ITEM_WIDTH, ATTR_ITEM_HEIGHT, ATTR_MAX_LENGTH,
			ATTR_VIEW_CENTER, ATTR_PAINTER, ATTR_IMPORT, ATTR_IMPORT_LAYOUT, ATTR_IMPORT_LAYOUT_ID,
			ATTR_RECYCLER_VIEW, ATTR_FLOW_LAYOUT, ATTR_ITEM_WRAP_CONTENT_HEIGHT, ATTR_CONTROLLER,
			ATTR_ENABLE_INPUTMETHOD, ATTR_RIGHT_FIRST, ATTR_RECT_LEFT, ATTR_RECT_TOP, ATTR_RECT_RIGHT,
			ATTR_RECT_BOTTOM, ATTR_IMG_WIDTH, ATTR_IMG_HEIGHT, ATTR_IMG_GRAVITY, ATTR_IMG_LEFT_MARGIN,
			ATTR_IMG_TOP_MARGIN, ATTR_IMG_RIGHT_MARGIN, ATTR_IMG_BOTTOM_MARGIN, ATTR_VISIBILITY,
			ATTR_MOUSE_SCROLL_PAGE, ATTR_NORMAL_PAINTER, ATTR_FOCUS_PAINTER, ATTR_MEMO, ATTR_SELECT_GROUP,
			ATTR_SELECT_LISTENER, ATTR_REF_ID, ATTR_TEXT_BIND, ATTR_BACK_GROUND_IMG_BIND, ATTR_HIDE_BIND,
			ATTR_VIEW_HIDE, ATTR_CLEAR_TEXT, ATTR_FILTER, ATTR_FACTORY, ATTR_CLEAR_IMG };

	/**
	 * Attribute values rather than names; none of them is in ATTR_NAMES. Some values are equal to
	 * one another: TEXT_CURSOR and INPUT_TYPE_TEXT are both "text", the same string as the
	 * attribute name ATTR_TEXT. A plain string comparison cannot tell these apart, so only the
	 * attribute being read gives them meaning.
	 */
	String DEFAULT_CURSOR = "default";
	String HAND_CURSOR = "hand";
	String TEXT_CURSOR = "text";
	String SCALE = "scale";
	String TILING = "tiling";
	String PLAIN = "plain";
	String BOLD = "bold";
	String ITALIC = "italic";
	String CENTER = "center";
	String CENTER_HORIZONTAL = "center_horizontal";
	String CENTER_VERTICAL = "center_vertical";
	String LEFT = "left";
	String RIGHT = "right";
	String TOP = "top";
	String BOTTOM = "bottom";
	/**
	 * Size keywords. MATCH_PARENT_WIDTH and MATCH_PARENT_HEIGHT are separate strings from
	 * MATCH_PARENT, so an equality test against one never matches the others.
	 */
	String MATCH_PARENT = "match_parent";
	String WRAP_CONTENT = "wrap_content";
	String MATCH_PARENT_WIDTH = "match_parent_width";
	String MATCH_PARENT_HEIGHT = "match_parent_height";
	String INPUT_TYPE_NUMBER = "number";
	String INPUT_TYPE_TEXT = "text";
	String INPUT_TYPE_IP = "ip";
	String INPUT_TYPE_DOUBLE = "double";
	String VISIBILITY_VISIBLE = "visible";
	String VISIBILITY_INVISIBLE = "invisible";
	String VISIBILITY_GONE = "gone";
	/**
	 * Booleans spelled as lowercase strings.
	 */
	String TRUE = "true";
	String FALSE = "false";

	/**
	 * Platform value strings. "preView" is mixed case, unlike the other three.
	 */
	String PLATFORM_ALL = "all";
	String PLATFORM_J2SE = "j2se";
	String PLATFORM_ANDROID = "android";
	String PLATFORM_PRE_VIEW = "preView";

	/**
	 * Attribute codes, running from 1 to 101 without gaps. Each equals the index of the matching
	 * name in ATTR_NAMES; code 0 is unused and maps to the empty placeholder.
	 */
	short IATTR_WIDTH = 1;
	short IATTR_HEIGHT = 2;
	short IATTR_WEIGHT = 3;
	short IATTR_WEIGHT_ADD = 4;
	short IATTR_GRAVITY = 5;
	short IATTR_PLATFORM = 6;
	short IATTR_LEFT_MARGIN = 7;
	short IATTR_TOP_MARGIN = 8;
	short IATTR_RIGHT_MARGIN = 9;
	short IATTR_BOTTOM_MARGIN = 10;
	short IATTR_START_MARGIN = 11;
	short IATTR_END_MARGIN = 12;
	short IATTR_MIN_WIDTH = 13;
	short IATTR_MIN_HEIGHT = 14;
	short IATTR_MAX_WIDTH = 15;
	short IATTR_MAX_HEIGHT = 16;
	short IATTR_ID = 17;
	short IATTR_NAME = 18;
	short IATTR_CLICK_LISTENER = 19;
	/**
	 * The move listener takes 20 and the click listener 21, the reverse of the string declaration
	 * order but the same as ATTR_NAMES.
	 */
	short IATTR_MOUSE_MOVE_LISTENER = 20;
	short IATTR_MOUSE_CLICK_LISTENER = 21;
	short IATTR_KEY_LISTENER = 22;
	short IATTR_FOCUS_LISTENER = 23;
	short IATTR_EDIT_LISTENER = 24;
	short IATTR_CURSOR = 25;
	short IATTR_FONT_SIZE = 26;
	short IATTR_FONT_STYLE = 27;
	short IATTR_TEXT = 28;
	short IATTR_FOREGROUND = 29;
	short IATTR_DEFAULT_TEXT_COLOR = 30;
	short IATTR_BACKGROUND = 31;
	short IATTR_VERTICAL_ALIGMENT = 32;
	short IATTR_HORIZONTAL_ALIGMENT = 33;
	short IATTR_HINT = 34;
	short IATTR_LINES = 35;
	short IATTR_VERTICAL = 36;
	short IATTR_EMPTY_BACK = 37;
	short IATTR_INPUT_TYPE = 38;
	short IATTR_ICON_SIZE = 39;
	short IATTR_TEST_DATA = 40;
	short IATTR_PEN_WIDTH = 41;
	short IATTR_BLANK_WIDTH = 42;
	short IATTR_IMG = 43;
	short IATTR_IMG_MODE = 44;
	short IATTR_NORMAL = 45;
	short IATTR_DISABLE = 46;
	short IATTR_PRESSED = 47;
	short IATTR_HOVERD = 48;
	short IATTR_DISABLE_PRESSED = 49;
	short IATTR_DISABLE_HOVERD = 50;
	short IATTR_CHECKED = 51;
	short IATTR_ENABLE = 52;
	short IATTR_TEXT_NORMAL = 53;
	short IATTR_TEXT_DISABLE = 54;
	short IATTR_TEXT_PRESSED = 55;
	short IATTR_TEXT_HOVERD = 56;
	short IATTR_BORDER_SIZE = 57;
	short IATTR_BORDER_COLOR = 58;
	short IATTR_X_MARGIN = 59;
	short IATTR_Y_MARGIN = 60;
	short IATTR_ITEM_WIDTH = 61;
	short IATTR_ITEM_HEIGHT = 62;
	short IATTR_MAX_LENGTH = 63;
	short IATTR_VIEW_CENTER = 64;
	short IATTR_PAINTER = 65;
	short IATTR_IMPORT = 66;
	short IATTR_IMPORT_LAYOUT = 67;
	short IATTR_IMPORT_LAYOUT_ID = 68;
	short IATTR_RECYCLER_VIEW = 69;
	short IATTR_FLOW_LAYOUT = 70;
	short IATTR_ITEM_WRAP_CONTENT_HEIGHT = 71;
	short IATTR_CONTROLLER = 72;
	short IATTR_ENABLE_INPUTMETHOD = 73;
	short IATTR_RIGHT_FIRST = 74;
	short IATTR_RECT_LEFT = 75;
	short IATTR_RECT_TOP = 76;
	short IATTR_RECT_RIGHT = 77;
	short IATTR_RECT_BOTTOM = 78;
	short IATTR_IMG_WIDTH = 79;
	short IATTR_IMG_HEIGHT = 80;
	short IATTR_IMG_GRAVITY = 81;
	short IATTR_IMG_LEFT_MARGIN = 82;
	short IATTR_IMG_TOP_MARGIN = 83;
	short IATTR_IMG_RIGHT_MARGIN = 84;
	short IATTR_IMG_BOTTOM_MARGIN = 85;
	short IATTR_VISIBILITY = 86;
	short IATTR_MOUSE_SCROLL_PAGE = 87;
	short IATTR_NORMAL_PAINTER = 88;
	short IATTR_FOCUS_PAINTER = 89;
	short IATTR_MEMO = 90;
	short IATTR_SELECT_GROUP = 91;
	short IATTR_SELECT_LISTENER = 92;
	short IATTR_REF_ID = 93;
	short IATTR_TEXT_BIND = 94;
	short IATTR_BACK_GROUND_IMG_BIND = 95;
	short IATTR_HIDE_BIND = 96;
	short IATTR_VIEW_HIDE = 97;
	short IATTR_CLEAR_TEXT = 98;
	short IATTR_FILTER = 99;
	short IATTR_FACTORY = 100;
	/**
	 * Highest code. ATTR_NAMES has 102 slots, so 101 is its last valid index and any larger code
	 * would be past the end of the array.
	 */
	short IATTR_CLEAR_IMG = 101;

}
