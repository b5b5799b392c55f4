/*
 * Holds the numeric element-type codes, their string names, a per-instance registry from code to
 * UiReader, and a small table of named colors. TYPES is ordered so that each name sits at the
 * index equal to its short code, with an empty entry at 0, which lets type strings be turned into
 * codes by position. The constructor fills the reader array and the color map; afterwards callers
 * look up readers by code and may add or replace them.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.ui.reader.container.AutoPageViewReader;
import com.chen.ui.reader.container.GridViewReader;
import com.chen.ui.reader.container.ImportOutViewReader;
import com.chen.ui.reader.container.ImportViewReader;
import com.chen.ui.reader.container.LineViewReader;
import com.chen.ui.reader.container.PageViewReader;
import com.chen.ui.reader.container.RecyclerViewReader;
import com.chen.ui.reader.input.CheckBoxUiReader;
import com.chen.ui.reader.input.ComboBoxUiReader;
import com.chen.ui.reader.input.RadioUiReader;
import com.chen.ui.reader.input.TextAreaUiReader;
import com.chen.ui.reader.input.TextFieldUiReader;
import com.chen.ui.reader.input.ValidateInputReader;

import java.util.HashMap;

public class UiMap {
    /**
     * Codes 1 to 26 double as indices into both TYPES and readerMap. A new code therefore needs a
     * TYPES entry at the same position and must stay below 64 to fit readerMap.
     */
    public static final short IFRAME_LAYOUT = 1;

    public static final short ILINE_LAYOUT = 2;

    public static final short IVERTICAL_LINE_LAYOUT = 3;

    public static final short ILABEL = 4;

    public static final short IIMAGE_BUTTON = 5;

    public static final short ICOLOR_BUTTON = 6;

    public static final short ICHECK_BOX = 7;

    public static final short IRADIO = 8;

    public static final short ISPLITE_LINE = 9;

    public static final short ITEXT_FIELD = 10;

    public static final short IPASSWORD_FIELD = 11;

    public static final short ITEXT_AREA = 12;

    public static final short ICOMBO_BOX = 13;

    public static final short IPAGE_VIEW = 14;

    public static final short ILINE_VIEW = 15;

    public static final short IGRID_VIEW = 16;

    public static final short IAUTO_PAGE_VIEW = 17;

    public static final short IIMPORT_VIEW = 18;

    public static final short IIMPORT_OUT_VIEW = 19;

    public static final short IRECYCLER_VIEW = 20;

    public static final short IVALIDATE_INPUT = 21;

    public static final short IPAINT_IMAGE_BUTTON = 22;

    public static final short INIGHT_PATCH_IMAGE_BUTTON = 23;

    public static final short IWINDOW = 24;

    public static final short IPAGE_VIEW_BUTTON = 25;
    public static final short IVERTICAL_PAGE_VIEW_BUTTON = 26;


    public static final String FRAME_LAYOUT = "FrameLayout";
    public static final String LINE_LAYOUT = "LineLayout";
    public static final String VERTICAL_LINE_LAYOUT = "VerticalLineLayout";
    public static final String LABEL = "Label";
    public static final String IMAGE_BUTTON = "ImageButton";
    public static final String COLOR_BUTTON = "ColorButton";
    public static final String CHECK_BOX = "CheckBox";
    public static final String RADIO = "Radio";
    public static final String SPLITE_LINE = "SplitLine";
    public static final String TEXT_FIELD = "TextField";
    public static final String PASSWORD_FIELD = "PasswordField";
    public static final String TEXT_AREA = "TextArea";
    public static final String COMBO_BOX = "ComboBox";
    public static final String PAGE_VIEW = "PageView";
    public static final String LINE_VIEW = "LineView";
    public static final String GRID_VIEW = "GridView";
    public static final String AUTO_PAGE_VIEW = "AutoPageView";
    public static final String IMPORT_VIEW = "ImportView";
    public static final String IMPORT_OUT_VIEW = "ImportOutView";
    public static final String RECYCLER_VIEW = "RecyclerView";
    public static final String VALIDATE_INPUT = "ValidateInput";
    public static final String PAINT_IMAGE_BUTTON = "PaintImageButton";
    public static final String NIGHT_PATCH_IMAGE_BUTTON = "NightPatchImageButton";
    /**
     * The WINDOW type is spelled "view" in UI data, not "Window".
     */
    public static final String WINDOW = "view";
    public static final String PAGE_VIEW_BUTTON = "PageViewButton";
    public static final String VERTICAL_PAGE_VIEW_BUTTON = "VerticalPageViewButton";

    private static final String TAG = "UiMap";

    /**
     * Slot 0 is empty so that TYPES[IFRAME_LAYOUT] is FrameLayout, and so on through TYPES[26].
     * Reordering entries would change the codes produced from type names.
     */
    public static final String[] TYPES = new String[]{
            "",
            FRAME_LAYOUT,
            LINE_LAYOUT,
            VERTICAL_LINE_LAYOUT,
            LABEL,
            IMAGE_BUTTON,
            COLOR_BUTTON,
            CHECK_BOX,
            RADIO,
            SPLITE_LINE,
            TEXT_FIELD,
            PASSWORD_FIELD,
            TEXT_AREA,
            COMBO_BOX,
            PAGE_VIEW,
            LINE_VIEW,
            GRID_VIEW,
            AUTO_PAGE_VIEW,
            IMPORT_VIEW,
            IMPORT_OUT_VIEW,
            RECYCLER_VIEW,
            VALIDATE_INPUT,
            PAINT_IMAGE_BUTTON,
            NIGHT_PATCH_IMAGE_BUTTON,
            WINDOW,
            PAGE_VIEW_BUTTON,
            VERTICAL_PAGE_VIEW_BUTTON,
    };

    /**
     * Indexed directly by type code; 64 slots leave room above the 26 built-in codes, and slots
     * with no registered reader stay null.
     */
    private final UiReader[] readerMap = new UiReader[64];
    private final HashMap<String, Color> colorMap = new HashMap<>();

    public UiMap() {
        initUiMap();
        initColorMap();
    }

    /**
     * Returns null for a negative or too-large code as well as for a code with no registered
     * reader.
     */
    public final UiReader findUiReader(short type) {
        if (type >= 0 && type < readerMap.length) {
            return readerMap[type];
        }
        return null;
    }

    /**
     * Overwrites any existing reader for the code; codes outside 0 to 63 are ignored without
     * error.
     */
    public final void addUiReader(short type, UiReader uiReader) {
        if (type >= 0 && type < readerMap.length) {
            readerMap[type] = uiReader;
        }
    }

    /**
     * Lookup is an exact, case-sensitive match on the keys set in initColorMap, so "Red" or any
     * unlisted name returns null.
     */
    public final Color findColor(String name) {
        return colorMap.get(name);
    }

    /**
     * Every code from 1 to 26 except IWINDOW gets a reader, so findUiReader(IWINDOW) returns null
     * until addUiReader supplies one. One reader class serves each of these pairs, differing only
     * in the boolean passed: line and vertical line layouts, text and password fields, and the two
     * page-view buttons.
     */
    private void initUiMap() {
        readerMap[IFRAME_LAYOUT] = new FrameLayoutUiReader();
        readerMap[ILINE_LAYOUT] = new LineLayoutUiReader(false);
        readerMap[IVERTICAL_LINE_LAYOUT] = new LineLayoutUiReader(true);
        readerMap[IPAGE_VIEW] = new PageViewReader();
        readerMap[ILINE_VIEW] = new LineViewReader();
        readerMap[IGRID_VIEW] = new GridViewReader();
        readerMap[IAUTO_PAGE_VIEW] = new AutoPageViewReader();
        readerMap[IIMPORT_VIEW] = new ImportViewReader();
        readerMap[IIMPORT_OUT_VIEW] = new ImportOutViewReader();
        readerMap[ILABEL] = new LabelUiReader();
        readerMap[IIMAGE_BUTTON] = new ImageButtonUiReader();
        readerMap[ICOLOR_BUTTON] = new ColorButtonUiReader();
        readerMap[ICHECK_BOX] = new CheckBoxUiReader();
        readerMap[IRADIO] = new RadioUiReader();
        readerMap[ISPLITE_LINE] = new SplitLineReader();
        readerMap[ITEXT_FIELD] = new TextFieldUiReader(false);
        readerMap[IPASSWORD_FIELD] = new TextFieldUiReader(true);
        readerMap[ICOMBO_BOX] = new ComboBoxUiReader();
        readerMap[ITEXT_AREA] = new TextAreaUiReader();
        readerMap[IRECYCLER_VIEW] = new RecyclerViewReader();
        readerMap[IVALIDATE_INPUT] = new ValidateInputReader();
        readerMap[IPAINT_IMAGE_BUTTON] = new PaintImageButtonUiReader();
        readerMap[INIGHT_PATCH_IMAGE_BUTTON] = new NightPatchImageButtonUiReader();
        readerMap[IPAGE_VIEW_BUTTON] = new PageViewButtonReader(false);
        readerMap[IVERTICAL_PAGE_VIEW_BUTTON] = new PageViewButtonReader(true);
    }

    /**
     * Only these seven lower-case names are registered, each mapped to the matching Color
     * constant.
     */
    private void initColorMap() {
        colorMap.put("red", Color.RED);
        colorMap.put("green", Color.GREEN);
        colorMap.put("blue", Color.BLUE);
        colorMap.put("white", Color.WHITE);
        colorMap.put("black", Color.BLACK);
        colorMap.put("pink", Color.PINK);
        colorMap.put("yellow", Color.YELLOW);
    }
}
