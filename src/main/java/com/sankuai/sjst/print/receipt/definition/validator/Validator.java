/*
 * Maps every NodeEnum and AttrEnum constant by its name once, in the static initializer, then
 * answers name checks for receipt-definition nodes and attributes by reading those constants' type
 * masks, face flag or value pattern. All checks are static and share only the two maps, and each
 * returns false for an unregistered name rather than throwing. Each method first asks PatchProxy
 * whether a redirect applies to it and, if so, returns the dispatched result without running its
 * own body.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验
 *
 */
public class Validator {
	/**
	 * Handle passed to every PatchProxy.isSupport and accessDispatch call in this class, for the
	 * static block, the constructor and every check.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Node name to constant, written only in the static block and only read afterwards; if two
	 * constants share a name, put keeps the later one in values() order.
	 */
	private static Map<String, NodeEnum> nodes;
	/**
	 * Attribute name to constant, built the same way as nodes, so the same last-wins rule applies
	 * to duplicate names.
	 */
	private static Map<String, AttrEnum> attrs;

	static {
		if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72728e46454d3cc0008339567b8d3e9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72728e46454d3cc0008339567b8d3e9e", new Class[0], Void.TYPE);
		} else {
			// Capacity is sized from the constant count; the maps are filled only on this branch,
			// and every check below reads them.
			nodes = new HashMap<>(NodeEnum.values().length);
			attrs = new HashMap<>(AttrEnum.values().length);

			for (NodeEnum nodeEnum : NodeEnum.values()) {
				nodes.put(nodeEnum.getName(), nodeEnum);
			}

			for (AttrEnum attrEnum : AttrEnum.values()) {
				attrs.put(attrEnum.getName(), attrEnum);
			}
		}
	}

	public Validator() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cedacccfa4c8feb55cf9ae6fa530686", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cedacccfa4c8feb55cf9ae6fa530686", new Class[0], Void.TYPE);
		}
	}

	
	/**
	* 判断是否是节点
	* @param nodeName
	* @return
	*/
	public static boolean isNode(String nodeName) {
		if(PatchProxy.isSupport(new Object[]{nodeName}, null, changeQuickRedirect, true, "ce1205973e1dcdf44cebd8ff54d21b4e", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{nodeName}, null, changeQuickRedirect, true, "ce1205973e1dcdf44cebd8ff54d21b4e", new Class[]{String.class}, Boolean.TYPE);
		}

		return nodes.get(nodeName) != null;
	}


	/**
	 * 判断该节点是否为某个节点类型
	 * @param nodeName
	 * @param nodeType
	 * @return
	 */
	public static boolean isNodeType(String nodeName, int nodeType) {
		if(PatchProxy.isSupport(new Object[]{nodeName, new Integer(nodeType)}, null, changeQuickRedirect, true, "f31402fac652aa5a308536c9cb3a4cc8", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{nodeName, new Integer(nodeType)}, null, changeQuickRedirect, true, "f31402fac652aa5a308536c9cb3a4cc8", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE);
		}

		NodeEnum node = nodes.get(nodeName);
		if (node == null) {
			return false;
		}

		// The type is treated as a bit mask, so any shared bit passes: a node of type 6 (binary
		// 110) passes for nodeType 2 or 3 but not for 8, and nodeType 0 never passes.
		return (node.getType() & nodeType) != 0;
	}

	
	/**
	* 判断节点是否为父节点
	* @param name
	* @param parent
	* @return
	*/
	public static boolean isNodeParent(String name, String parent) {
		if(PatchProxy.isSupport(new Object[]{name, parent}, null, changeQuickRedirect, true, "1a13abcab2b45d4f6c96600d4fac9df7", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{name, parent}, null, changeQuickRedirect, true, "1a13abcab2b45d4f6c96600d4fac9df7", new Class[]{String.class, String.class}, Boolean.TYPE);
		}

		// The parent is resolved first, so an unknown parent name gives false whatever the child
		// is.
		NodeEnum parentNode = nodes.get(parent);
		if (parentNode == null) {
			return false;
		}

		NodeEnum node = nodes.get(name);
		// Only the parent constant picks the rule: under PRINT the child must be a name that is
		// not a registered node at all, under TD it must be TR, under IMPORT it must be PRINT, and
		// under any other registered parent it must be PRINT or BLOCK.
		if (parentNode == NodeEnum.PRINT) {
			return node == null;

		} else if (parentNode == NodeEnum.TD) {
			return node == NodeEnum.TR;

		} else if (parentNode == NodeEnum.IMPORT) {
			return node == NodeEnum.PRINT;

		} else {
			return node == NodeEnum.PRINT || node == NodeEnum.BLOCK;
		}
	}

	
	/**
	* 指定节点，指定属性并判断
	* @param nodeName
	* @param attrName
	* @return
	*/
	public static boolean isNodeAttr(String nodeName, String attrName) {
		if(PatchProxy.isSupport(new Object[]{nodeName, attrName}, null, changeQuickRedirect, true, "00041729711f2a0201304228894936f4", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{nodeName, attrName}, null, changeQuickRedirect, true, "00041729711f2a0201304228894936f4", new Class[]{String.class, String.class}, Boolean.TYPE);
		}

		NodeEnum node = nodes.get(nodeName);
		AttrEnum attr = attrs.get(attrName);
		if (node == null || attr == null) {
			return false;
		}

		// The attribute's type is used as a mask of the node types that accept it, so the pair is
		// valid when both masks share a bit; an unknown node or attribute name gives false.
		return (node.getType() & attr.getType()) != 0;
	}


	/**
	 * 是否展示属性
	 * @param attrName
	 * @return
	 */
	public static boolean isAttrFace(String attrName) {
		if(PatchProxy.isSupport(new Object[]{attrName}, null, changeQuickRedirect, true, "1ad38388b6f4a3ebddd449169266eb8a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{attrName}, null, changeQuickRedirect, true, "1ad38388b6f4a3ebddd449169266eb8a", new Class[]{String.class}, Boolean.TYPE);
		}

		AttrEnum attr = attrs.get(attrName);
		if (attr == null) {
			return false;
		}

		return attr.isFace();
	}


	/**
	 * 判断该属性是否属于某个类型
	 * @param attrName
	 * @param attrType
	 * @return
	 */
	public static boolean isAttrType(String attrName, int attrType) {
		if(PatchProxy.isSupport(new Object[]{attrName, new Integer(attrType)}, null, changeQuickRedirect, true, "9d70062cd9768ac4f4dae72043d1c467", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{attrName, new Integer(attrType)}, null, changeQuickRedirect, true, "9d70062cd9768ac4f4dae72043d1c467", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE);
		}

		AttrEnum attr = attrs.get(attrName);
		if (attr == null) {
			return false;
		}

		// Unlike isNodeType this tests equality, so a combined mask such as 3 matches only an
		// attribute whose type is exactly 3, not one of type 1.
		return attr.getType() == attrType;
	}


	/**
	 * 判断该属性是否符合某种模式
	 * @param attrName
	 * @param attrValue
	 * @return
	 */
	public static boolean isAttrValue(String attrName, String attrValue) {
		if(PatchProxy.isSupport(new Object[]{attrName, attrValue}, null, changeQuickRedirect, true, "4cb4c649cf9a2641515cf3940b3962d5", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{attrName, attrValue}, null, changeQuickRedirect, true, "4cb4c649cf9a2641515cf3940b3962d5", new Class[]{String.class, String.class}, Boolean.TYPE);
		}

		// A null value is rejected before the lookup, so it gives false even for a registered
		// attribute.
		if (attrValue == null) {
			return false;
		}

		AttrEnum attr = attrs.get(attrName);
		if (attr == null) {
			return false;
		}

		// matches() tests the whole value against the pattern, so a value with extra text around a
		// matching part fails.
		return attr.getPattern().matcher(attrValue).matches();
	}

}
