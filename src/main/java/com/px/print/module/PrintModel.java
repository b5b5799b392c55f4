/*
 * Holds one print template (a type bit set, a name, an ordered list of print elements and editing
 * records) and turns it into printer bytes. Each pair of write/read methods must use the same
 * field order. The versioned pair adds fields only above fixed version thresholds, so data written
 * at an older version still loads. print walks the elements in order, skips any whose condition
 * the arguments reject, and drives a VirtualPrinter according to each element's type. Nested model
 * elements recurse into their own model once per argument set. getPrintdata picks the printer from
 * the options, may write a font header first, and returns all output as one byte array.
 */
package com.px.print.module;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.qrcode.QrTool;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.print.PrintData;
import com.px.print.element.BarCodeElement;
import com.px.print.element.ConstDrvVarStringElement;
import com.px.print.element.ConstVarStringElement;
import com.px.print.element.DrvDivElement;
import com.px.print.element.DrvImageElement;
import com.px.print.element.DrvStringElement;
import com.px.print.element.DrvVarStringElement;
import com.px.print.element.ImageElement;
import com.px.print.element.ModelElement;
import com.px.print.element.PrintElement;
import com.px.print.element.PrintImageData;
import com.px.print.element.QRCodeElement;
import com.px.print.element.SplitLineElement;
import com.px.print.element.StringElement;
import com.px.print.element.VarImageElement;
import com.px.print.element.VarStringElement;

import java.io.IOException;
import java.util.ArrayList;

public class PrintModel extends Saveable<PrintModel> {
    private static final String TAG = "PrintModel";

    /**
     * Current format version. The versioned read and write handle pocketFontSize only above 80, so
     * 81 is the first version that carries every field.
     */
    public static final int VERSION = 81;
    /**
     * These flag bits sit above the low byte of type: TYPE_58 is 0x400, TYPE_DRV 0x800 and TYPE_76
     * 0x1000. The low byte, read by getRtype, holds a separate code.
     */
    public static final int TYPE_58 = 1024;
    public static final int TYPE_76 = 1024 << 2;
    public static final int TYPE_DRV = 1024 << 1;

    /**
     * Shared instance whose newObject and newArray create fresh PrintModel objects and arrays.
     */
    public static final PrintModel READER = new PrintModel();

    /**
     * Holds the TYPE_ flags plus a code in bits 0..7. For example, TYPE_76 | 3 = 4099 gives is76()
     * true, getRtype() 3 and getPrintPageSize() 2.
     */
    private int type = 0;
    private String name = "";
    /**
     * This field is package-private and getElements returns it directly, so callers can change the
     * list without setting changed.
     */
    ArrayList<PrintElement> elements = new ArrayList<>();
    /**
     * Set only by add and del, and cleared only through setChanged. setElements, read and direct
     * edits through getElements leave it as it is.
     */
    private boolean changed = false;
    private long id;
    /**
     * Accessed through getViwModel and setViwModel. It stays null in a new model until it is set
     * or read.
     */
    private long[] fonts;
    private long option = 0;
    private int blankSize = 4;
    /**
     * Splice point used by PrintModelProcess: the model's own elements go before the first visible
     * record whose position is greater than this value.
     */
    private int index = 0;
    /**
     * PrintModelProcess expands only mar models, and getMarImgNum counts images only for them.
     */
    private boolean marModel = false;
    private long lastSaveTime = 0;//最后保存时间
    /**
     * Filled by the versioned read only above version 75. getMarImgNum counts from it, and
     * PrintModelProcess expands it into elements.
     */
    private ArrayList<ModelEditData> infos = new ArrayList<>();

    public PrintModel() {

    }

    public PrintModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public boolean isMarModel() {
        return marModel;
    }

    public void setMarModel(boolean marModel) {
        this.marModel = marModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBlankSize() {
        return blankSize;
    }

    public void setBlankSize(int blankSize) {
        this.blankSize = blankSize;
    }

    public long getLastSaveTime() {
        return lastSaveTime;
    }

    public void setLastSaveTime(long lastSaveTime) {
        this.lastSaveTime = lastSaveTime;
    }

    public ArrayList<ModelEditData> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<ModelEditData> infos) {
        this.infos = infos;
    }

    @Override
    public PrintModel newObject() {
        return new PrintModel();
    }

    @Override
    public PrintModel[] newArray(int len) {
        return new PrintModel[len];
    }

    /**
     * If both the 58 and 76 bits are set, the 58 test wins and the result is 1. With neither bit
     * set the result is 3.
     */
    public int getPrintPageSize() {
        return is58() ? 1 : (is76() ? 2 : 3);
    }

    public boolean is58() {
        return (type & PrintModel.TYPE_58) > 0;
    }

    public boolean is76() {
        return (type & PrintModel.TYPE_76) > 0;
    }

    public boolean isDrv() {
        return (type & PrintModel.TYPE_DRV) > 0;
    }

    /**
     * Masks to bits 0..7, so the TYPE_ flags never affect it. getRtypeName turns this code into a
     * name.
     */
    public int getRtype() {
        return type & 0xff;
    }

    public long[] getViwModel() {
        return fonts;
    }

    public void setViwModel(long[] fonts) {
        this.fonts = fonts;
    }

    public long getOption() {
        return option;
    }

    public void setOption(long option) {
        this.option = option;
    }

    /**
     * Unversioned layout: every field in one fixed order, which read(DataInput) mirrors exactly.
     * Any Throwable makes it return false, with the output possibly partly written.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(type);
            output.writeUTF(name);
            Saveable.writeSaveableArray(output, elements.toArray(new PrintElement[elements.size()]));
            output.writeLong(id);
            IOTool.writeLongArray(output, fonts);
            output.writeLong(option);
            output.writeInt(blankSize);
            output.writeInt(index);
            Saveable.writeSaveableList(output, infos);
            output.writeBoolean(marModel);
            output.writeLong(lastSaveTime);
            // pocketFontSize is declared near the end of the class, but it is always the last
            // field in the stream.
            output.writeInt(pocketFontSize);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Reads what write(output, version) produced with the same version. Each guard here must match
     * its counterpart there, or every later field is read from the wrong offset.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            type = input.readInt();
            name = input.readUTF();
            readElements(input, version);
            if (version > 28) {
                id = input.readLong();
            }
            if (version > 61) {
                fonts = IOTool.readLongArray(input);
                option = input.readLong();
                // This test sits inside the 61 one. For example, version 65 reads fonts and option
                // but keeps the default blankSize of 4.
                if (version > 70) {
                    blankSize = input.readInt();
                }
            }
            // For versions 71..75 reading stops after blankSize, so index, infos, marModel and
            // lastSaveTime keep their current values.
            if (version > 75) {
                index = input.readInt();
                ModelEditData.READER.readList(infos, input);
                marModel = input.readBoolean();
                lastSaveTime = input.readLong();
            }
            if (version > 80) {
                pocketFontSize = input.readInt();
            }
            return true;
        } catch (Throwable e) {
        }
        // Reached after any Throwable. Fields read before the failure keep their new values, so
        // the model may be partly updated.
        return false;
    }

    /**
     * Counterpart of write(DataOutput): no version tests, and elements are read with version -1.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            type = input.readInt();
            name = input.readUTF();
            readElements(input, -1);
            id = input.readLong();
            fonts = IOTool.readLongArray(input);
            option = input.readLong();
            blankSize = input.readInt();
            index = input.readInt();
            ModelEditData.READER.readList(infos, input);
            marModel = input.readBoolean();
            lastSaveTime = input.readLong();
            pocketFontSize = input.readInt();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Replaces the element list with up to size elements from the stream. It stops at the first
     * element readStatic returns as null, logging size and index.
     */
    private void readElements(DataInput input, int version) throws IOException {
        final int size = input.readInt();
        elements.clear();
        for (int i = 0; i < size; i++) {
            PrintElement element = PrintElement.readStatic(input, version);
            if (element == null) {
                Log.w(TAG, "readElements fail size=%d i=%d", size, i);
                break;
            }
            // Every VarImageElement is dropped on load. Such elements reach print's case 19 only
            // when added at run time, as PrintModelProcess does.
            if (!(element instanceof VarImageElement)) {
                elements.add(element);
            }
        }
    }

    /**
     * Writes exactly the fields a reader of the given version expects. The thresholds must stay in
     * step with read(input, version).
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeInt(type);
            output.writeUTF(name);
            Saveable.writeSaveableArray(output, elements.toArray(new PrintElement[elements.size()]));
            if (version > 28) {
                output.writeLong(id);
            }
            if (version > 61) {
                IOTool.writeLongArray(output, fonts);
                output.writeLong(option);
                if (version > 70) {
                    output.writeInt(blankSize);
                }
            }
            if (version > 75) {
                output.writeInt(index);
                Saveable.writeSaveableList(output, infos);
                output.writeBoolean(marModel);
                output.writeLong(lastSaveTime);
            }
            if (version > 80) {
                output.writeInt(pocketFontSize);
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public int size() {
        return elements.size();
    }

    /**
     * Returns a flat table of eight strings per element, in the order below, for indexes
     * begin..begin+count-1 clipped to size(). For example, size 4, begin 2, count 5 gives end 4
     * and 16 strings. begin must not exceed size(), or the array length would be negative.
     */
    public String[] list(int begin, int count) {
        final int end = Math.min(size(), begin + count);
        String[] texts = new String[(end - begin) * 8];
        int idx = 0;
        for (int i = begin; i < end; i++) {
            PrintElement element = elements.get(i);
            texts[idx++] = element.getTypeName();
            texts[idx++] = element.getOffsetString();
            texts[idx++] = element.getGravityName();
            texts[idx++] = element.getContent();
            texts[idx++] = element.getHeightString();
            texts[idx++] = element.getFontSize();
            texts[idx++] = element.getModeString();
            texts[idx++] = element.getVarList();
        }
        return texts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void add(PrintElement element) {
        elements.add(element);
        changed = true;
    }

    /**
     * index must be in 0..size(); otherwise ArrayList throws before changed is set.
     */
    public void add(int index, PrintElement element) {
        elements.add(index, element);
        changed = true;
    }

    public void del(int index) {
        elements.remove(index);
        changed = true;
    }

    public ArrayList<PrintElement> getElements() {
        return elements;
    }

    /**
     * Replaces the list without marking the model changed.
     */
    public void setElements(ArrayList<PrintElement> elements) {
        this.elements = elements;
    }

    public PrintElement get(int index) {
        return elements.get(index);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Emits the elements in list order; a null args prints nothing. Each element that passes its
     * condition sets the gravity, but sets the position only when its offset is positive, so an
     * offset of 0 keeps the current position. Type codes with no case below get only these two
     * settings.
     */
    public void print(VirtualPrinter printer, PrintArgument args) {
        if (args == null) {
            return;
        }
        ArrayList<PrintElement> temp = getElements();
        for (int i = 0; i < temp.size(); i++) {
            final PrintElement element = temp.get(i);
            if (!args.checkCondition(element.getCondition())) {
                continue;
            }
            printer.setGravity(element.getGravity());
            if (element.getOffset() > 0) {
                printer.setPosition(element.getOffset());
            }
            switch (element.getType()) {
                case 1: {
                    final StringElement ele = (StringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.print(ele.getContent());
                }
                break;
                case 2: {
                    final VarStringElement ele = (VarStringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.print(ele.getContent(args));
                }
                break;
                case 3:
                    printer.movePaper(element.getHeight());
                    break;
                // The nested model prints once for each argument set that args returns for that
                // model's type. A null or empty result prints nothing from it.
                case 4:
                    final PrintModel pm = ((ModelElement) element).getPm();
                    if (pm != null) {
                        PrintArgument[] args_r = args.getArguments(pm.getType());
                        if (args_r != null && args_r.length > 0) {
                            for (int j = 0; j < args_r.length; j++) {
                                pm.print(printer, args_r[j]);
                            }
                        }
                    }
                    break;
                // Writes a four-byte header of two fixed bytes plus width and height, each cast to
                // a byte so values above 255 wrap. Then it sends the raw image and calls printBmp.
                // Any failure is logged and the loop goes on to the next element.
                case 5:
                    try {
                        final ImageElement ele = (ImageElement) element;
                        printer.write(new byte[]{0x1d, 0x2a, (byte) ele.getWidth(), (byte) ele.getHeight()});
                        printer.write(ele.getImg());
                        printer.printBmp(ele.getMode());
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    }
                    break;
                case 6: {
                    final QRCodeElement ele = (QRCodeElement) element;
                    String realData = ele.getContent(args);
                    if (realData.isEmpty()) {
                        break;
                    }
                    // Empty content has already skipped the element. The QR side is qrSize*8 dots;
                    // for example, qrSize 3 gives a 24x24 image.
                    final int b = ele.getQrSize() * 8;
                    final int w = b;
                    final int h = b;
                    printer.printImageLarge(QrTool.genQRCode(realData, b), w, h, ele.getMode(), 6);
                }
                break;
                case 7: {
                    final BarCodeElement ele = (BarCodeElement) element;
                    String realData = ele.getContent(args);
                    if (realData.isEmpty()) {
                        break;
                    }
                    // Width and height are both given in units of 8. For example, barWidth 20 and
                    // barHeight 6 give a 160x48 image.
                    final int w = ele.getBarWidth() * 8;
                    final int h = ele.getBarHeight() * 8;
                    printer.printImageLarge(QrTool.genBarCode(realData, w, h), w, h, ele.getMode(), 7);
                }
                break;

                case 8:
                    printer.openBox();
                    break;
                case 13: {
                    final DrvStringElement ele = (DrvStringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.print(ele.getContent());
                }
                break;
                case 14: {
                    final DrvVarStringElement ele = (DrvVarStringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.print(ele.getContent(args));
                }
                break;
                case 15:
                    try {
                        final DrvImageElement ele = (DrvImageElement) element;
                        printer.printDrvImage(ele.getX(), ele.getY(), ele.getImg());
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    }
                    break;
                case 16:
                    try {
                        final DrvDivElement ele = (DrvDivElement) element;
                        printer.setY(ele.getY());
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    }
                    break;
                // Fixed-range text: printConst gets the element's start offset, its end offset and
                // the resolved text.
                case 17: {
                    final ConstVarStringElement ele = (ConstVarStringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.printConst(ele.getOffset(), ele.getEndOff(), ele.getContent(args));
                }
                break;
                case 18: {
                    final ConstDrvVarStringElement ele = (ConstDrvVarStringElement) element;
                    printer.setModeAndFont(ele.getOption(), ele.getFontWidth(), ele.getFontHeight());
                    printer.printConst(ele.getOffset(), ele.getEndOff(), ele.getContent(args));
                }
                break;
                // The image is built from args at print time. A null result prints nothing, and
                // failures are only logged.
                case 19:
                    try {
                        final VarImageElement ele = (VarImageElement) element;
                        PrintImageData data = ele.getImageData(args);
                        if (data != null) {
                            printer.printImageLarge(data.getRGB(), data.getWidth(), data.getHeight(), ele.getMode(), 19);
                        }
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    }
                    break;
                case 20:
                    printer.addSplitLine((SplitLineElement) element);
                    break;
            }
        }
    }

    /**
     * Renders through a DrvVirtualPrinter into a buffer with an initial size of 512. Unlike the
     * command path, it writes no header bytes.
     */
    private byte[] getDrvPrintData(PrintArgument args) {
        AccessOut out = new AccessOut(512);
        print(new DrvVirtualPrinter(out), args);
        return out.toByteArray();
    }

    /**
     * printerOption is accepted here but not passed on.
     */
    private byte[] getDrvPrintdata(int printerOption, PrintArgument args) {
        return getDrvPrintData(args);
    }

    /**
     * drv selects the driver path, which ignores printerOption and info; otherwise the command
     * path below is used.
     */
    public byte[] getPrintdata(int printerOption, PrintArgument args, boolean drv, PrintData info) {
        return drv ? getDrvPrintdata(printerOption, args) : getPrintdata(printerOption, args, info);
    }

    /**
     * Builds command bytes in order: an optional font header taken from printerOption, then the
     * element output, and info is told where the element bytes begin.
     */
    private byte[] getPrintdata(int printerOption, PrintArgument args, PrintData info) {
        AccessOut out = new AccessOut(512);
        // bits 16..23 hold the font width (high nibble) and height (low nibble)
        final int size = (printerOption >> 16) & 0xff;
        final int w = (size >> 4) & 0x0f;
        final int h = size & 0x0f;
        // A header needs nonzero width and height and bit 0x8000 clear. For example, option
        // 0x00230040 gives size 0x23, w 2 and h 3, and writes 0x1b 0x42 2 3.
        if (w > 0 && h > 0 && (printerOption & 0x8000) == 0) {
            if ((printerOption & 0x40) > 0) {
                out.write(0x1b);
                out.write(0x42);
                out.write(w);
                out.write(h);
            }
            // Bit 0x800 adds two three-byte sequences, the first ending in 0 and the second in h.
            // With both 0x40 and 0x800 set, both blocks are written.
            if ((printerOption & 0x800) > 0) {
                out.write(0x1b);
                out.write(0x08);
                out.write(0x00);
                out.write(0x1b);
                out.write(0x08);
                out.write(h);
            }

            // With neither bit set, a five-byte form is written instead, ending in a fixed 1.
            if ((printerOption & 0x40) == 0 && (printerOption & 0x800) == 0) {
                out.write(0x1b);
                out.write(0x43);
                out.write(w);
                out.write(h);
                out.write(0x01);
            }
        }

        VirtualPrinter printer;
        // Bit 0x8000 selects a different VirtualPrinter subclass, and it also suppressed the
        // header above.
        if ((printerOption & 0x8000) > 0) {
            printer = new SunmiVirtualPrinter(out);
        } else {
            printer = new VirtualPrinter(out);
            // SPRT mode can be enabled only on the plain VirtualPrinter.
            final boolean sprt = (printerOption & 0x20000) > 0;
            if (sprt) {
                printer.setSPRT(sprt);
            }
        }
        // Records the header length as the start of the element data. For example, this is 4 when
        // only the 0x40 sequence was written and 0 when no header was written.
        if (info != null) {
            info.setDataIndex(out.getCount());
        }
        print(printer, args);
        return out.toByteArray();
    }

    /**
     * The JSON form holds only type, name, id and elements.
     */
    @Override
    public JsonObject write(JsonObject object) {
        object.put("type", type);
        object.put("name", name);
        object.put("id", id);
        object.put("elements", elements);
        return object;
    }

    /**
     * getRtype() 1 maps to the first entry of MODEL_TYPE_NANES. A code out of range yields a fixed
     * label followed by the bracketed index; for example, rtype 0 gives index -1.
     */
    public String getRtypeName() {
        final String[] names = PrintVar.MODEL_TYPE_NANES;
        int idx = getRtype() - 1;
        return (idx >= 0 && idx < names.length) ? names[idx] : ("未知" + "[" + idx + "]");
    }

    /**
     * Counts records that are images and really shown, only for a mar model with a non-null list;
     * otherwise the result is 0.
     */
    public int getMarImgNum() {
        int result = 0;
        if (isMarModel() && infos != null) {
            for (int i = 0, size = infos.size(); i < size; i++) {
                ModelEditData info = infos.get(i);
                if (info.isImg() && info.isRealShow()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Serialized only above version 80, and last in both write layouts.
     */
    private int pocketFontSize;

    public int getPocketFontSize() {
        return pocketFontSize;
    }

    public void setPocketFontSize(int pocketFontSize) {
        this.pocketFontSize = pocketFontSize;
    }

    /**
     * Same rule as getPrintPageSize(), applied to a given type value instead of this model's type.
     */
    public static int getPrintPageSize(int position) {
        return (position & PrintModel.TYPE_58) > 0 ? 1 : ((position & PrintModel.TYPE_76) > 0 ? 2 : 3);
    }
}
