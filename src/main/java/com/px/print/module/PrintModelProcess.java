/*
 * Expands a mar model's editing records into a flat element list that PrintModel.print can walk.
 * The records are sorted by position and then by index. Each visible record becomes text or image
 * elements with newline and blank spacers. The model's own elements are spliced in once, before
 * the first visible record placed after the model's index. Font sizes for generated text arrive
 * packed into one int each, and the small getters at the end unpack them into driver or command
 * width, height and bold flag.
 */
package com.px.print.module;

import com.chen.awt.image.BufferedImage;
import com.chen.iui.CImage;
import com.chen.util.AndroidWrapTool;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.print.element.BlankElement;
import com.px.print.element.DrvStringElement;
import com.px.print.element.PrintElement;
import com.px.print.element.StringElement;
import com.px.print.element.VarImageElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PrintModelProcess {
    private static final String TAG = "PrintModelProcess";

    /**
     * Orders by position, then by index within the same position. Sorting is done on an array
     * copy, so the model's infos list keeps its order.
     */
    private static final Comparator<ModelEditData> dataComparator = new Comparator<ModelEditData>() {
        @Override
        public int compare(ModelEditData a, ModelEditData b) {
            if (a.getPosition() != b.getPosition()) {
                return a.getPosition() - b.getPosition();
            }
            return a.getIndex() - b.getIndex();
        }
    };

    /**
     * Returns null for null input, and an empty model for a non-mar model or one without infos.
     * The result copies name, lastSaveTime, infos and the mar flag but not type or id, so its type
     * stays 0. Element objects are shared with the source model, not copied.
     */
    public static PrintModel processPrintModel(PrintModel model) {
        if (model == null) {
            return null;
        }
        final PrintModel npm = new PrintModel();
        if (model.isMarModel()) {
            ArrayList<ModelEditData> infos = model.getInfos();
            if (infos == null) {
                return npm;
            }
            npm.setMarModel(true);
            npm.setInfos(infos);
            npm.setName(model.getName());
            npm.setLastSaveTime(model.getLastSaveTime());
            List<PrintElement> elements = model.getElements();
            PrintElement end = null;
            final boolean drv = model.isDrv();
            int size = -1;
            // the last element of a command model is kept at the very end
            if (!drv && (size = elements.size()) > 0) {
                end = elements.get(size - 1);
                // subList is a view of the source list and is only read here.
                elements = elements.subList(0, size - 1);
            }
            {
                ModelEditData[] datas = infos.toArray(new ModelEditData[infos.size()]);
                Arrays.sort(datas, dataComparator);
                final int index = model.getIndex();
                // Turns true once the model's elements are spliced in, so they appear exactly
                // once.
                boolean dolast_t = false;
                {
                    ArrayList<PrintElement> temp = new ArrayList<>(elements.size() + 8);
                    for (ModelEditData info : datas) {
                        if (info == null || info.isNull()) {
                            continue;
                        }
                        if (info.isRealShow()) {
                            // Example: with index 2 and visible records at positions 1 and 3, the
                            // output is record 1, the model's elements, a newline and a blank of
                            // 25, then record 3, and finally end.
                            if (!dolast_t && info.getPosition() > index) {
                                dolast_t = true;
                                temp.addAll(elements);
                                PrintElement ele;
                                if (drv) {
                                    ele = new DrvStringElement("\n");
                                } else {
                                    ele = new StringElement("\n");
                                }
                                ele.setGravity(49);
                                ele.setCondition(0);
                                temp.add(ele);

                                BlankElement be = new BlankElement(25, 49);
                                be.setCondition(0);
                                temp.add(be);
                            }
                            final int[] fs = initFontSize(info);
                            if (info.isImg()) {
                                final String text = info.getTopTitle();
                                if (StringTool.isNotEmpty(text)) {
                                    if (fs != null) {
                                        addElement(temp, text, fs[0], drv);
                                    } else {
                                        Log.e(TAG, "processPrintModel fonts is null!");
                                        throw new NullPointerException("processPrintModel fonts is null!");
                                    }
                                }
                                final String text2 = info.getBottomTotle();
                                final boolean ab = StringTool.isNotEmpty(text2);
                                {
                                    byte[] img = info.getImgData();
                                    // A record without image bytes adds neither an image nor the
                                    // spacer after it. Bytes that fail to decode still add a
                                    // VarImageElement, with a null image and a max size of 0.
                                    if (ArrayTool.arrayLength(img) > 0) {
                                        CImage image;
                                        try {
                                            BufferedImage bimg = AndroidWrapTool.read(new ByteArrayInputStream(img));
                                            image = new CImage("", bimg);
                                        } catch (IOException e) {
                                            Log.d(TAG, "toImg ok = false");
                                            image = null;
                                        }
                                        VarImageElement ie = new VarImageElement();
                                        ie.setImg(image);
                                        ie.setMode(0);
                                        ie.setMaxWidth(image != null ? image.getWidth() : 0);
                                        ie.setMaxHeight(image != null ? image.getHeight() : 0);
                                        ie.setGravity(49);
                                        temp.add(ie);

                                        // The spacer after the image is 50 when there is no bottom
                                        // title; otherwise it is 16 for command models and 0 for
                                        // driver models.
                                        BlankElement be = new BlankElement(
                                                ab ? (drv ? 0 : 16) : 50, 49);
                                        be.setCondition(0);
                                        temp.add(be);
                                    }
                                }
                                if (ab) {
                                    if (fs != null) {
                                        addElement(temp, text2, fs[1], drv);
                                    } else {
                                        Log.e(TAG, "processPrintModel fonts position2 is null!");
                                        throw new NullPointerException("processPrintModel fonts position2 is null!");
                                    }

                                }
                            } else {
                                final String text = info.getText();
                                if (StringTool.isNotEmpty(text)) {
                                    if (fs != null) {
                                        addElement(temp, text, fs[0], drv);
                                    } else {
                                        Log.e(TAG, "processPrintModel fonts position3 is null!");
                                        throw new NullPointerException("processPrintModel fonts position3 is null!");
                                    }

                                }
                            }
                        }
                    }
                    // No visible record lay after index, so the elements follow all records with
                    // no newline or blank before them.
                    if (!dolast_t) {
                        temp.addAll(elements);
                    }
                    if (end != null) {
                        temp.add(end);
                    }
                    npm.setElements(temp);
                }
            }
        }
        return npm;
    }

    /**
     * Adds one text line as three elements: the text with its packed font size, a newline at size
     * 20x20, and a blank of 20. The last two use condition 0.
     */
    private static void addElement(final ArrayList<PrintElement> temp, final String text, final int fs, final boolean drv) {
        PrintElement ele;
        if (drv) {
            ele = new DrvStringElement(text, 49, 0);
        } else {
            ele = new StringElement(text, 49, 0);
        }
        writeSize(ele, fs, drv);
        temp.add(ele);
        if (drv) {
            ele = new DrvStringElement("\n");
        } else {
            ele = new StringElement("\n");
        }
        ele.setFontSize(20, 20);
        ele.setGravity(49);
        ele.setCondition(0);
        temp.add(ele);
        BlankElement be = new BlankElement(20, 49);
        be.setCondition(0);
        temp.add(be);
    }

    /**
     * Traced through the getters, 0x0e0e gives a driver width and height of 14, a command width
     * and height of 0, and no bold.
     */
    private static final int[] DEFAULT_IMG_INFO_FONTS = {0x0e0e, 0x0e0e};
    private static final int[] DEFAULT_TEXT_INFO_FONTS = {0x0e0e};

    /**
     * Falls back to the defaults when the stored array has the wrong length. Image records need
     * exactly two entries (top and bottom title) and text records exactly one, so a text record
     * with two entries uses the default.
     */
    private static int[] initFontSize(ModelEditData info) {
        if (info == null) {
            return null;
        }
        int[] fs = info.getFonts();
        final int len = fs == null ? 0 : fs.length;
        if (info.isImg()) {
            if (len != 2) {
                fs = DEFAULT_IMG_INFO_FONTS;
            }
        } else {
            if (len != 1) {
                fs = DEFAULT_TEXT_INFO_FONTS;
            }
        }
        return fs;
    }

    /**
     * Packed layout: bits 0..7 driver width, 8..15 driver height, 16..19 command width, 20..23
     * command height, and 24..31 an option in which the bit of value 8 means bold. For example,
     * 0x08230C18 gives driver 24x12, or command width 3, height 2 and bold.
     */
    private static void writeSize(PrintElement element, int fs, boolean drv) {
        if (drv) {
            element.setFontSize(getDrvWidth(fs), getDrvHeight(fs));
        } else {
            element.setFontSize(getCmdWidth(fs), getCmdHeight(fs));
        }
        // The option becomes exactly 8 or 0, so any other option bits in fs are dropped.
        element.setOption(isBold(fs) ? 8 : 0);
    }

    private static boolean isBold(int fs) {
        return (getCmdOption(fs) & 8) > 0;
    }

    private static int getCmdHeight(int fs) {
        return (fs >> 20) & 0x0f;
    }

    private static int getCmdOption(int fs) {
        return (fs >> 24) & 0xff;
    }

    private static int getCmdWidth(int fs) {
        return (fs >> 16) & 0x0f;
    }

    private static int getDrvHeight(int fs) {
        return (fs >> 8) & 0xff;
    }

    private static int getDrvWidth(int fs) {
        return fs & 0xff;
    }
}
