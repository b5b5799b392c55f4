/*
 * Packs a list of layout files into one binary stream and reads element trees back from it.
 * Writing converts each file's UiElement tree to an IntUiElement, collects every attribute value
 * into a table of distinct strings and writes that table, then a directory of path, tree offset
 * and size bases, then all trees back to back. In the trees each attribute stores an index into
 * the table instead of its text, and read decodes one tree in that form given the loaded table.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.chen.util.StringArrayList;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class IntUiElementTool {
	
	private static final String TAG = "IntUiElementTool";
	
	/**
	 * Mirrors the private write: short type, int attribute count with type and string-index pairs,
	 * int child count, then each child read recursively. A count of 0 leaves attrs or childs unset
	 * rather than empty, and an out-of-range index is logged while that attribute keeps its
	 * default value.
	 */
	public static IntUiElement read(IntUiElement element, DataInput di, String[] s) throws IOException{
		element.setType(di.readShort());
		
		final int attrSize = di.readInt();
		if(attrSize > 0) {
			final IntUiAttr[] attrs = new IntUiAttr[attrSize];
			for(int i = 0; i < attrSize; i++) {
				final IntUiAttr intUiAttr = new IntUiAttr();    
				attrs[i] = intUiAttr;
				intUiAttr.setType(di.readShort());
				final int index = di.readInt();
				if(index >= 0 && index < s.length) {
					intUiAttr.setValue(s[index]);
				}else {
					Log.e(TAG, "index out of range %d %d", index, s.length);
				}
			}
			element.setAttrs(attrs);
		}
		
		final int childSize = di.readInt();
		if(childSize > 0) {
			final IntUiElement[] childs = new IntUiElement[childSize];
			for(int i = 0; i < childSize; i++) {
				childs[i] = read(new IntUiElement(), di, s);
			}
			element.setChilds(childs);
		}
		return element;
	}
	
	public static AccessOut toAo(List<FileUiElement> fues, int version) {
		// The stream starts with the version; any failure is logged and the partly written buffer
		// is still returned.
		final AccessOut ao = new AccessOut(40960);
		try {
			ao.writeInt(version);
			write(ao, fues, version);
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return ao;
	}
	
	public static void write(DataOutput dataOutput, List<FileUiElement> fues, int version) throws IOException{
		// A null or empty list writes nothing at all, not even a zero count.
		if(fues == null || fues.isEmpty()) {
			return;
		}
		
		// First pass: every value must be in hm before any tree is written, since the tree writer
		// looks each value up and unboxes its index.
		final HashMap<String, Integer> hm = new HashMap<>(4096);
		final StringArrayList saltValue = new StringArrayList(4096);
		for(int i = 0; i < fues.size(); i++) {
			FileUiElement fue = fues.get(i);
			fue.setIntElement(UiElementTool.toIntUiElement(fue.getElement()));
			processStr(hm, saltValue, fue.getIntElement());
		}
		
		final int strSize = saltValue.size();
		Log.d(TAG, "strSize=%d", strSize);
		dataOutput.writeInt(strSize);
		for(int i = 0; i < strSize; i++) {
			dataOutput.writeUTF(saltValue.get(i));
		}
		
		dataOutput.writeInt(fues.size());
		// Trees go to a separate buffer so each directory entry can record that buffer's count at
		// that moment as the tree's offset from the start of the tree data; e.g. if the first tree
		// takes 30 bytes, the second file's offset is 30.
		final AccessOut out = new AccessOut(40960);
		for(int i = 0; i < fues.size(); i++) {
			FileUiElement fue = fues.get(i);
			dataOutput.writeUTF(fue.getPath());
			dataOutput.writeInt(out.getCount());
			dataOutput.writeShort(fue.getWidthBase());
			dataOutput.writeShort(fue.getHeightBase());
			write(out, hm, fues.get(i).getIntElement());
		}
		// The tree data follows the whole directory.
		dataOutput.write(out.getBuf(), 0, out.getCount());
	}
	
	/**
	 * A null element is skipped entirely; a null attrs or childs array is written as count 0.
	 */
	private static void write(DataOutput dataOutput, HashMap<String, Integer> hm, IntUiElement element) throws IOException{
		if(element != null) {
			dataOutput.writeShort(element.getType());
			final IntUiAttr[] attrs = element.getAttrs();
			if(attrs != null) {
				int len = attrs.length;
				dataOutput.writeInt(len);
				for(int i = 0; i < len; i++) {
					IntUiAttr attr = attrs[i];
					dataOutput.writeShort(attr.getType());
					dataOutput.writeInt(hm.get(attr.getValue()));
				}
			}else {
				dataOutput.writeInt(0);
			}
			final IntUiElement[] childs = element.getChilds();
			int len = childs == null ? 0 : childs.length;
			dataOutput.writeInt(len);
			if(childs != null) {
				for(int i = 0; i < len; i++) {
					IntUiElement child = childs[i];
					write(dataOutput, hm, child);
				}
			}
		}
	}
	
	/**
	 * Walks depth first, parent attributes before children, so strings get indices in the order
	 * they are first met.
	 */
	private static void processStr(HashMap<String, Integer> hm, StringArrayList saltValue, IntUiElement element) {
		if(element != null) {
			final IntUiAttr[] attrs = element.getAttrs();
			if(attrs != null) {
				for(IntUiAttr attr : attrs) {
					addString(hm, saltValue, attr.getValue());
				}
			}
			final IntUiElement[] childs = element.getChilds();
			if(childs != null) {
				int len = childs.length;
				for(int i = 0; i < len; i++) {
					processStr(hm, saltValue, childs[i]);
				}
			}
		}
	}
	
	/**
	 * Returns the existing index or appends the value; e.g. adding "a", "b", "a" yields 0, 1, 0
	 * and a table of two strings.
	 */
	private static int addString(HashMap<String, Integer> hm, StringArrayList saltValue, String value) {
		Integer index = hm.get(value);
		if(index == null) {
			index = saltValue.size();
			hm.put(value, index);
			saltValue.add(value);
		}
		return index;
	}

}
