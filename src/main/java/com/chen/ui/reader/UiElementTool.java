/*
 * Serializes trees of UiElement nodes into a compact binary form, reads them back, and converts
 * trees to short-coded IntUiElement form. Writing first walks the tree with processStr to build a
 * deduplicated string table and writes that table. It then writes each node as int indices into
 * the table: type, attribute count and name/value pairs, child count, then the children in order.
 * Readers rebuild the table as a String[] and resolve indices through getValue. The list variant
 * shares one table across many files and stores every tree in a trailing byte block, with a
 * per-file offset that readGroup passes to UiElementGroup.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.UiBuilder;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringArrayList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiElementTool {

    private static final String TAG = "UiElementTool";

    /**
     * Produces the version int followed by the single-tree layout. Any failure is logged and the
     * buffer is returned holding whatever was written before it, so callers can get a truncated
     * stream instead of an exception.
     */
    public static AccessOut toAo(UiElement element, int version) {
        AccessOut o = new AccessOut(4096);
        try {
            o.writeInt(version);
            write(o, element, version);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return o;
    }

    /**
     * Interns a string into the table: its first occurrence takes the next list position and later
     * ones reuse it. For example, type "Label" followed by attribute "text"="Label" yields list
     * [Label, text] and indices 0, 1, 0.
     */
    private static int addString(HashMap<String, Integer> map, StringArrayList list, String string) {
        Integer index = map.get(string);
        if (index == null) {
            index = list.size();
            map.put(string, index);
            list.add(string);
        }

        return index;
    }

    /**
     * Walks the tree depth first, registering the type, every attribute name and value, then each
     * child, so that every string the writer will look up is already in sMap.
     */
    private static void processStr(HashMap<String, Integer> map, StringArrayList list, UiElement element) {
        if (element == null) {
            return;
        }

        {
            String bType = element.getType();
            addString(map, list, bType);
        }

        ArrayList<UiAttr> attrs = element.getAttrs();
        int attrSize = attrs.size();
        for (int i = 0; i < attrSize; i++) {
            UiAttr attr = attrs.get(i);
            String name = attr.getName();
            addString(map, list, name);
            String value = attr.getValue();
            addString(map, list, value);
        }

        ArrayList<UiElement> elements = element.getChilds();
        int eSize = elements.size();
        for (int i = 0; i < eSize; i++) {
            UiElement e = elements.get(i);
            processStr(map, list, e);
        }
    }

    /**
     * Emits one node as type index, attribute count, name/value index pairs, child count, then
     * each child recursively. read(UiElement, DataInput, String[]) consumes exactly this order.
     */
    private static void write(DataOutput co, HashMap<String, Integer> sMap, UiElement element) throws IOException {
        if (element == null) {
            return;
        }

        // Unboxing relies on processStr having registered the string; a string missing from sMap
        // would make get return null and the unboxing would throw.
        int bType = sMap.get(element.getType());
        co.writeInt(bType);

        ArrayList<UiAttr> attrs = element.getAttrs();
        int attrSize = attrs.size();
        co.writeInt(attrSize);
        for (int i = 0; i < attrSize; i++) {
            UiAttr attr = attrs.get(i);
            int name = sMap.get(attr.getName());
            co.writeInt(name);

            int value = sMap.get(attr.getValue());
            co.writeInt(value);
        }

        ArrayList<UiElement> elements = element.getChilds();
        int eSize = elements.size();
        co.writeInt(eSize);
        for (int i = 0; i < eSize; i++) {
            UiElement e = elements.get(i);
            write(co, sMap, e);
        }
    }

    /**
     * A null root writes nothing, not even an empty table, so a reader finds no table after the
     * version int.
     */
    public static void write(DataOutput co, UiElement element, int version) throws IOException {
        if (element == null) {
            return;
        }

        HashMap<String, Integer> sMap = new HashMap<>();
        StringArrayList stringList = new StringArrayList();
        // The table must be complete before anything is written, because it precedes the tree in
        // the stream.
        processStr(sMap, stringList, element);
        int sSize = stringList.size();
        co.writeInt(sSize);
        for (int i = 0; i < sSize; i++) {
            String string = stringList.get(i);
            co.writeUTF(string);
        }

        write(co, sMap, element);
    }

    /**
     * Loads the whole resource into an AccessOut before parsing. Both the stream and the buffer
     * are closed in finally, whether parsing succeeds or not.
     */
    public static UiElement read(UiBuilder uiBuilder, String uiPath) {
        InputStream inputStream = uiBuilder.getResourceAsStream(uiPath);
        AccessOut ao = IOTool.readAccessOutInputStream(inputStream);
        try {
            UiElement element = read(ao);
            return element;
        } finally {
            IOTool.safeClose(inputStream);
            IOTool.safeClose(ao);
        }
    }

    /**
     * Returns null for a null input, an unreadable version int, or any failure while reading the
     * table or the tree.
     */
    public static UiElement read(DataInput uiInput) {
        if (uiInput != null) {
            int version;
            try {
                version = uiInput.readInt();
            } catch (IOException e) {
                return null;
            }
            UiElement element = new UiElement();
            return read(element, uiInput, version) ? element : null;
        } else {
            return null;
        }
    }

    /**
     * Fills element using the already-read string table and recurses for each child with a fresh
     * UiElement. A bad index resolves to an empty string through getValue instead of throwing,
     * while a truncated stream throws IOException to the caller.
     */
    public static UiElement read(UiElement element, DataInput uiInput, String[] strings) throws IOException {
        {
            int bType = uiInput.readInt();
            String sType = getValue(strings, bType);
            element.setType(sType);
        }

        int attrSize = uiInput.readInt();
        for (int i = 0; i < attrSize; i++) {
            int bName = uiInput.readInt();
            String sName = getValue(strings, bName);

            int bValue = uiInput.readInt();
            String sValue = getValue(strings, bValue);

            element.addAttr(sName, sValue);
        }

        int eSize = uiInput.readInt();
        for (int i = 0; i < eSize; i++) {
            UiElement e = read(new UiElement(), uiInput, strings);
            element.addUiElement(e);
        }

        return element;
    }

    /**
     * Reads the string table into an array indexed by the positions addString assigned, then reads
     * the tree. Any Throwable, such as a negative table size or a truncated stream, is logged and
     * reported as false.
     */
    private static boolean read(UiElement element, DataInput uiInput, int version) {
        try {
            int sSize = uiInput.readInt();
            String[] strings;
            strings = new String[sSize];
            for (int i = 0; i < sSize; i++) {
                String string = uiInput.readUTF();
                strings[i] = string;
            }

            read(element, uiInput, strings);
        } catch (Throwable t) {
            Log.e(TAG, t);
            return false;
        }

        return true;
    }

    /**
     * Bounds-checks table lookups, so a corrupt index logs an error and yields "" rather than an
     * ArrayIndexOutOfBoundsException.
     */
    private static String getValue(String[] strings, int index) {
        if (index < 0 || index >= strings.length) {
            Log.e(TAG, "index out of range %d %d", index, strings.length);
            return "";
        }
        return strings[index];
    }

    /**
     * Same contract as the single-tree toAo but for many files, with a larger initial buffer;
     * failures are logged and the partial buffer is returned.
     */
    public static AccessOut toAo(List<FileUiElement> uiElements, int version) {
        AccessOut ao = new AccessOut(4096 * 10);
        try {
            ao.writeInt(version);
            write(ao, uiElements, version);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return ao;
    }

    /**
     * A null or empty list writes nothing after the version, which readGroup later rejects as too
     * short.
     */
    public static void write(DataOutput co, List<FileUiElement> uiElements, int version) throws IOException {
        if (uiElements == null || uiElements.isEmpty()) {
            return;
        }

        // One table is built across all files, so a string shared by several files is stored once.
        HashMap<String, Integer> sMap = new HashMap<>(4096);
        StringArrayList stringList = new StringArrayList(4096);
        {
            for (int i = 0; i < uiElements.size(); i++) {
                FileUiElement fileUiElement = uiElements.get(i);
                processStr(sMap, stringList, fileUiElement.getElement());
            }

            int sSize = stringList.size();
            Log.d(TAG, "strSize=%d", sSize);
            co.writeInt(sSize);
            for (int i = 0; i < sSize; i++) {
                String string = stringList.get(i);
                co.writeUTF(string);
            }
        }

        co.writeInt(uiElements.size());
        // Trees go into a separate buffer so that the per-file entries of path, offset and size
        // can be written contiguously ahead of the tree bytes.
        AccessOut temp = new AccessOut(4096);
        for (int i = 0; i < uiElements.size(); i++) {
            FileUiElement fileUiElement = uiElements.get(i);
            co.writeUTF(fileUiElement.getPath());
            // Offset of this file's tree within the trailing block, taken before the tree is
            // written. If the first tree occupies 40 bytes, the first two entries record 0 and 40.
            co.writeInt(temp.getCount());
            co.writeShort(fileUiElement.getWidthBase());
            co.writeShort(fileUiElement.getHeightBase());
            write(temp, sMap, fileUiElement.getElement());
        }
        // Appends all trees after the entries; the offsets recorded above are relative to the
        // start of this block.
        co.write(temp.getBuf(), 0, temp.getCount());
    }

    /**
     * Parses only the header and the per-file entries and leaves the trees unread. The AccessOut
     * and its current position go to UiElementGroup; that position is the start of the tree block,
     * from which the entry offsets are measured.
     */
    public static UiElementGroup readGroup(byte[] data) {
        try {
            // Eight bytes or fewer cannot hold more than the version and the table size, so such
            // data is treated as no group.
            if (data == null || data.length <= 8) {
                return null;
            }

            AccessOut ao = new AccessOut(data);
            int version = ao.readInt();
            int sSize = ao.readInt();
            String[] strings = new String[sSize];
            for (int i = 0; i < sSize; i++) {
                strings[i] = ao.readUTF();
            }

            int size = ao.readInt();
            // If a path appears twice, the map keeps only the later entry.
            Map<String, FileUiElement> uiElementMap = new HashMap<>(size * 2);
            for (int i = 0; i < size; i++) {
                String string = ao.readUTF();
                // The entry layout read here is path, an int position, then two unsigned shorts,
                // as the list writers here and in IntUiElementTool emit it.
                int pos = ao.readInt();
                int width = ao.readUnsignedShort();
                int height = ao.readUnsignedShort();
                Object value = new FileUiElement(string, pos, width,
                        height);
                uiElementMap.put(string, (FileUiElement) value);
            }

            return new UiElementGroup(uiElementMap, strings, ao, ao.getPos());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Maps each attribute name to its position in UiReader.ATTR_NAMES, narrowed to short, and
     * keeps the value string. A null or empty list gives null rather than an empty array.
     */
    public static IntUiAttr[] toIntUIAttr(ArrayList<UiAttr> attrs) {
        if (attrs == null || attrs.isEmpty()) {
            return null;
        }
        IntUiAttr[] intUiAttrs = new IntUiAttr[attrs.size()];
        for (int i = 0; i < intUiAttrs.length; i++) {
            UiAttr uiAttr = attrs.get(i);
            IntUiAttr iua = new IntUiAttr();
            intUiAttrs[i] = iua;
            iua.setValue(uiAttr.getValue());
            int nIndex = com.chen.util.ArrayTool.findObj(UiReader.ATTR_NAMES,
                    uiAttr.getName());
            iua.setType((short) nIndex);
        }
        return intUiAttrs;
    }

    /**
     * Recursively converts a tree, coding the type as its index in UiMap.TYPES, which equals the
     * matching I* constant in UiMap. A node with null or no children leaves childs unset.
     */
    public static IntUiElement toIntUiElement(UiElement uiElement) {
        if (uiElement == null) {
            return null;
        }
        IntUiElement iue = new IntUiElement();
        iue.setType((short) ArrayTool.findObj(UiMap.TYPES, uiElement.getType()));
        iue.setAttrs(toIntUIAttr(uiElement.getAttrs()));
        ArrayList<UiElement> childs = uiElement.getChilds();
        if (childs != null && !childs.isEmpty()) {
            IntUiElement[] iueChilds = new IntUiElement[childs.size()];
            for (int i = 0; i < iueChilds.length; i++) {
                iueChilds[i] = toIntUiElement(childs.get(i));
            }
            iue.setChilds(iueChilds);
        }

        return iue;
    }
}
