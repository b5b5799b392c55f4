/*
 * Static helpers for parsing XML into W3C DOM trees, searching them, reading typed attribute
 * values, editing siblings and children, and rendering elements or whole documents back to text.
 * The read overloads narrow a path to a File and then to a stream, and all parsing goes through
 * one DocumentBuilderFactory built in the static initializer. getElementById and
 * getElementByAttribute walk the tree depth-first, using getChildrenElement to find each level's
 * element children. Every method, the constructor and the static initializer first ask PatchProxy
 * whether to route the call to accessDispatch with the shared changeQuickRedirect field, and run
 * their own body only when it does not.
 */
package com.sankuai.sjst.print.receipt.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no instance state; every member is static, so callers use it without creating an instance.
 */
public class XmlUtil {
    /**
     * Shared by every PatchProxy guard in this class; it is public and static so each guard reads
     * the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the static initializer and shared by every read call; each parse asks it for a
     * fresh DocumentBuilder.
     */
    private static DocumentBuilderFactory documentBuilderFactory;

    static {
        // When the guard routes this initializer to accessDispatch, the factory is not created in
        // this block.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "727208e95fe7329e537946b3787fa6cd", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "727208e95fe7329e537946b3787fa6cd", new Class[]{}, Void.TYPE);
        } else {
            // The factory is created before the features are set, so the feature settings apply to
            // every builder it later hands out.
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // 禁止解析外部实体；解析器不支持这些特性时保持默认配置
            try {
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
        }
    }

    /**
     * The body does nothing beyond the PatchProxy guard; instances carry no fields.
     */
    public XmlUtil() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "96ff5f77c913496bea9f28ecb226cf14", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "96ff5f77c913496bea9f28ecb226cf14", new Class[]{}, Void.TYPE);
        }
    }

    public static Document read(String filename) throws Exception {
        if (PatchProxy.isSupport(new Object[]{filename}, null, changeQuickRedirect, true, "4de5440769352dc2fd0c32dc80d21eb8", 4611686018427387904L, new Class[]{String.class}, Document.class)) {
            return (Document) PatchProxy.accessDispatch(new Object[]{filename}, null, changeQuickRedirect, true, "4de5440769352dc2fd0c32dc80d21eb8", new Class[]{String.class}, Document.class);
        }

        // Wraps the path in a File so the open, parse and close steps live in one overload.
        return read(new File(filename));
    }

    public static Document read(File file) throws Exception {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "b743440aeb029cfd2fc62cfd259beead", 4611686018427387904L, new Class[]{File.class}, Document.class)) {
            return (Document) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "b743440aeb029cfd2fc62cfd259beead", new Class[]{File.class}, Document.class);
        }

        // Buffering wraps the file stream; the finally block closes it even when parsing throws,
        // so this overload owns the stream it opens.
        InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            return read(inputStream);
        } finally {
            inputStream.close();
        }
    }

    public static Document read(InputStream inputStream) throws Exception {
        if (PatchProxy.isSupport(new Object[]{inputStream}, null, changeQuickRedirect, true, "a86860401006f150557f2483ec49fdb8", 4611686018427387904L, new Class[]{InputStream.class}, Document.class)) {
            return (Document) PatchProxy.accessDispatch(new Object[]{inputStream}, null, changeQuickRedirect, true, "a86860401006f150557f2483ec49fdb8", new Class[]{InputStream.class}, Document.class);
        }

        // A new DocumentBuilder is taken from the shared factory on each call; the caller's stream
        // is not closed here, so the caller keeps ownership of it.
        return documentBuilderFactory.newDocumentBuilder().parse(inputStream);
    }

    /**
     * Returns every descendant element with the given tag name in document order, not including
     * parent itself, following DOM getElementsByTagName.
     */
    public static List<Element> getElementsByTagName(Element parent, String tagName) {
        if (PatchProxy.isSupport(new Object[]{parent, tagName}, null, changeQuickRedirect, true, "74c23b148dddfb95999c6621bfb31d90", 4611686018427387904L, new Class[]{Element.class, String.class}, List.class)) {
            return (List<Element>) PatchProxy.accessDispatch(new Object[]{parent, tagName}, null, changeQuickRedirect, true, "74c23b148dddfb95999c6621bfb31d90", new Class[]{Element.class, String.class}, List.class);
        }

        NodeList nodeList = parent.getElementsByTagName(tagName);
        // No match gives Collections.emptyList, which is immutable, while a match gives a mutable
        // ArrayList; callers that add to the result must allow for both.
        if (nodeList == null || nodeList.getLength() == 0) {
            return Collections.emptyList();
        }
        // Copies the live NodeList into a plain list so later edits to the tree do not shift the
        // returned elements.
        List<Element> result = new ArrayList<Element>(nodeList.getLength());
        for (int i = 0; i < nodeList.getLength(); i++) {
            result.add((Element) nodeList.item(i));
        }
        return result;
    }

    /**
     * Depth-first search that checks node first and then each element child in order, returning
     * the first element whose id attribute equals id, or null.
     */
    public static Element getElementById(Node node, String id) {
        if (PatchProxy.isSupport(new Object[]{node, id}, null, changeQuickRedirect, true, "8bbd3f70fd8cffa2c457b6bb73aff387", 4611686018427387904L, new Class[]{Node.class, String.class}, Element.class)) {
            return (Element) PatchProxy.accessDispatch(new Object[]{node, id}, null, changeQuickRedirect, true, "8bbd3f70fd8cffa2c457b6bb73aff387", new Class[]{Node.class, String.class}, Element.class);
        }

        // A null or empty id never matches, so the walk is skipped entirely.
        if (id == null || id.length() == 0) {
            return null;
        }

        // A Document has no attributes, so it is only searched through its children; any other
        // node reaching this check is treated as an Element.
        if (node.getNodeType() != Node.DOCUMENT_NODE) {
            Element element = (Element) node;
            // The attribute name comes from AttrEnum.ID; hasAttribute is checked first so an
            // absent attribute yields null rather than an empty string.
            String eid = element.hasAttribute(AttrEnum.ID.getName()) ? element.getAttribute(AttrEnum.ID.getName()) : null;
            if (eid != null && eid.equals(id)) {
                return element;
            }
        }

        // Children are visited in document order and the first non-null result stops the loop, so
        // for a tree root→(a→(x id=1), y id=1) the deeper x is returned before the later sibling
        // y.
        List<Element> children = getChildrenElement(node);
        for (Element child : children) {
            Element target = getElementById(child, id);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    /**
     * Collects node and every descendant whose attribute equals value exactly, in preorder.
     */
    public static List<Element> getElementByAttribute(Element node, String attribute, String value) {
        if (PatchProxy.isSupport(new Object[]{node, attribute, value}, null, changeQuickRedirect, true, "1e385333732fa2e57100f0994c58c4d3", 4611686018427387904L, new Class[]{Element.class, String.class, String.class}, List.class)) {
            return (List<Element>) PatchProxy.accessDispatch(new Object[]{node, attribute, value}, null, changeQuickRedirect, true, "1e385333732fa2e57100f0994c58c4d3", new Class[]{Element.class, String.class, String.class}, List.class);
        }

        // A blank attribute name or a null value gives an immutable empty list; otherwise the
        // result is a mutable LinkedList.
        if (StringUtil.isBlank(attribute) || value == null) {
            return Collections.emptyList();
        }

        // One list is created here and passed down the recursion, so every level appends to the
        // same target.
        List<Element> target = new LinkedList<Element>();
        getElementByAttribute(node, attribute, value, target);
        return target;
    }

    private static void getElementByAttribute(Element node, String attribute, String value, List<Element> target) {
        if (PatchProxy.isSupport(new Object[]{node, attribute, value, target}, null, changeQuickRedirect, true, "5b14f75ee2bfa6e58558a437a92df95a", 4611686018427387904L, new Class[]{Element.class, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, attribute, value, target}, null, changeQuickRedirect, true, "5b14f75ee2bfa6e58558a437a92df95a", new Class[]{Element.class, String.class, String.class, List.class}, Void.TYPE);
            return;
        }

        // The element itself is tested before its children, which keeps the result in document
        // order.
        if (node.hasAttribute(attribute) && node.getAttribute(attribute).equals(value)) {
            target.add(node);
        }

        List<Element> children = getChildrenElement(node);
        for (Element child : children) {
            getElementByAttribute(child, attribute, value, target);
        }
    }

    /**
     * Returns null when the attribute is absent; otherwise Boolean.parseBoolean gives true only
     * for "true" in any letter case, so "yes" or "1" yield false.
     */
    public static Boolean getAttrBoolean(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "b22183b884d0a3a0a9eed2308e1b5963", 4611686018427387904L, new Class[]{Element.class, String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "b22183b884d0a3a0a9eed2308e1b5963", new Class[]{Element.class, String.class}, Boolean.class);
        }

        return element.hasAttribute(name) ? Boolean.parseBoolean(element.getAttribute(name)) : null;
    }

    /**
     * Same as getAttrBoolean, except that an absent attribute becomes false instead of null.
     */
    public static Boolean getAttrBooleanValue(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "ba31841d5d50d60b8a016520c5586788", 4611686018427387904L, new Class[]{Element.class, String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "ba31841d5d50d60b8a016520c5586788", new Class[]{Element.class, String.class}, Boolean.class);
        }

        Boolean target = getAttrBoolean(element, name);
        return target == null ? false : target;
    }

    /**
     * Returns null when the attribute is absent; a present but non-numeric value such as "" or
     * "1.5" throws NumberFormatException, while "12" gives 12.
     */
    public static Integer getAttrInteger(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "e72c83767327471b7aebbda8652486e5", 4611686018427387904L, new Class[]{Element.class, String.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "e72c83767327471b7aebbda8652486e5", new Class[]{Element.class, String.class}, Integer.class);
        }

        return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name)) : null;
    }

    /**
     * Differs from getAttrInteger only in returning 0 for an absent attribute; a present
     * non-numeric value still throws NumberFormatException.
     */
    public static Integer getAttrIntValue(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "852a5a3e9f675727b964e4d699761c03", 4611686018427387904L, new Class[]{Element.class, String.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "852a5a3e9f675727b964e4d699761c03", new Class[]{Element.class, String.class}, Integer.class);
        }

        return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name)) : 0;
    }

    public static String getAttrString(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "e39c2fa1f14a3447f4ec14185c25eb75", 4611686018427387904L, new Class[]{Element.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "e39c2fa1f14a3447f4ec14185c25eb75", new Class[]{Element.class, String.class}, String.class);
        }

        // hasAttribute is checked so an absent attribute returns null, which lets callers tell it
        // apart from an attribute set to "".
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /**
     * Splits the attribute on commas without trimming: "a, b,," gives ["a", " b"] because
     * String.split drops trailing empty parts, and "" gives [""]. An absent attribute gives an
     * empty list.
     */
    public static List<String> getAttrList(Element element, String name) {
        if (PatchProxy.isSupport(new Object[]{element, name}, null, changeQuickRedirect, true, "fe39bd659de6c22daac198562490ca74", 4611686018427387904L, new Class[]{Element.class, String.class}, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{element, name}, null, changeQuickRedirect, true, "fe39bd659de6c22daac198562490ca74", new Class[]{Element.class, String.class}, List.class);
        }

        // Both branches return a new LinkedList, so callers may add to or remove from the result.
        return element.hasAttribute(name) ? new LinkedList<String>(Arrays.asList(element.getAttribute(name).split(","))) : new LinkedList<String>();
    }


    /**
     * Returns only direct children that are elements, in document order, skipping text, comment
     * and other nodes; the tree searches above recurse through this.
     */
    public static List<Element> getChildrenElement(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "922ef975b78af3290a5bb7d709d83d78", 4611686018427387904L, new Class[]{Node.class}, List.class)) {
            return (List<Element>) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "922ef975b78af3290a5bb7d709d83d78", new Class[]{Node.class}, List.class);
        }

        NodeList nodeList = node.getChildNodes();
        List<Element> currentElementList = new LinkedList<Element>();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node currentNode = nodeList.item(i);
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                currentElementList.add((Element) currentNode);
            }
        }

        return currentElementList;
    }

    /**
     * Returns the direct CDATA children of node in reverse document order, because the loop runs
     * from the last child to the first.
     */
    public static List<CDATASection> getCdataElement(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "6f745268fea8e40cf6ffd2e06f24bab1", 4611686018427387904L, new Class[]{Node.class}, List.class)) {
            return (List<CDATASection>) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "6f745268fea8e40cf6ffd2e06f24bab1", new Class[]{Node.class}, List.class);
        }

        NodeList nodeList = node.getChildNodes();
        List<CDATASection> currentElementList = new LinkedList<CDATASection>();
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            Node currentNode = nodeList.item(i);
            if (currentNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                currentElementList.add((CDATASection) currentNode);
            }
        }
        return currentElementList;
    }


    /**
     * Unlike DOM getPreviousSibling, this skips text and comment nodes and returns the nearest
     * preceding element sibling, or null when none exists.
     */
    public static Element getPreviousSibling(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "13c1da71eef19d5940c5442027aa514e", 4611686018427387904L, new Class[]{Node.class}, Element.class)) {
            return (Element) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "13c1da71eef19d5940c5442027aa514e", new Class[]{Node.class}, Element.class);
        }

        // The do-while always moves at least one step, so node itself is never returned.
        do {
            node = node.getPreviousSibling();
        } while (node != null && node.getNodeType() != Node.ELEMENT_NODE);

        return (Element) node;
    }

    /**
     * Mirror of getPreviousSibling, walking forward to the nearest following element sibling or
     * null.
     */
    public static Element getNextSibling(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "0ef75c8bf0a860636b34f65d4593d417", 4611686018427387904L, new Class[]{Node.class}, Element.class)) {
            return (Element) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "0ef75c8bf0a860636b34f65d4593d417", new Class[]{Node.class}, Element.class);
        }

        do {
            node = node.getNextSibling();
        } while (node != null && node.getNodeType() != Node.ELEMENT_NODE);

        return (Element) node;
    }

    /**
     * Scans the children from the end and returns the first element found, which is the last
     * element child; null when node has no element children.
     */
    public static Element getLastElement(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "a24ab2a4ef4c01307809efce5b1a101d", 4611686018427387904L, new Class[]{Node.class}, Element.class)) {
            return (Element) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "a24ab2a4ef4c01307809efce5b1a101d", new Class[]{Node.class}, Element.class);
        }

        NodeList nodeList = node.getChildNodes();
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            Node currentNode = nodeList.item(i);
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) currentNode;
            }
        }
        return null;
    }

    /**
     * Scans the children from the start and returns the first element child, or null when there is
     * none.
     */
    public static Element getFirstElement(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "157f5670284b6f3b8e4dbd5a3689651e", 4611686018427387904L, new Class[]{Node.class}, Element.class)) {
            return (Element) PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "157f5670284b6f3b8e4dbd5a3689651e", new Class[]{Node.class}, Element.class);
        }

        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node currentNode = nodeList.item(i);
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) currentNode;
            }
        }
        return null;
    }

    /**
     * node must have a parent, since the insert goes through node.getParentNode().
     */
    public static void insertAfter(Element node, Element newElement) {
        if (PatchProxy.isSupport(new Object[]{node, newElement}, null, changeQuickRedirect, true, "c66bc4e9775988e9f72e0a8816cb83c3", 4611686018427387904L, new Class[]{Element.class, Element.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, newElement}, null, changeQuickRedirect, true, "c66bc4e9775988e9f72e0a8816cb83c3", new Class[]{Element.class, Element.class}, Void.TYPE);
            return;
        }

        // When node is the last child, getNextSibling is null and DOM insertBefore with a null
        // reference appends, so newElement still lands right after node. If newElement is already
        // in a tree, DOM moves it here.
        node.getParentNode().insertBefore(newElement, node.getNextSibling());
    }

    public static void insertBefore(Element node, Element newElement) {
        if (PatchProxy.isSupport(new Object[]{node, newElement}, null, changeQuickRedirect, true, "04a0d6dfa6acc8edc8effb73f0cdec59", 4611686018427387904L, new Class[]{Element.class, Element.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, newElement}, null, changeQuickRedirect, true, "04a0d6dfa6acc8edc8effb73f0cdec59", new Class[]{Element.class, Element.class}, Void.TYPE);
            return;
        }

        // Places newElement directly before node under the same parent; node must have a parent.
        node.getParentNode().insertBefore(newElement, node);
    }

    public static void removeElement(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "ef6d98e89780ba181bc4fee364587fd9", 4611686018427387904L, new Class[]{Node.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "ef6d98e89780ba181bc4fee364587fd9", new Class[]{Node.class}, Void.TYPE);
            return;
        }

        Node parent = node.getParentNode();
        // A node without a parent, such as a detached element, is left as is instead of failing.
        if (parent == null) {
            return;
        }

        parent.removeChild(node);
    }

    public static void removeChildren(Node node) {
        if (PatchProxy.isSupport(new Object[]{node}, null, changeQuickRedirect, true, "55f87255d0a58f70f4583bf71b52cc32", 4611686018427387904L, new Class[]{Node.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node}, null, changeQuickRedirect, true, "55f87255d0a58f70f4583bf71b52cc32", new Class[]{Node.class}, Void.TYPE);
            return;
        }

        // NodeList 是实时的，从后往前删除才能删除全部子节点
        NodeList children = node.getChildNodes();
        // For children A, B, C, a forward loop would remove A at index 0 and then C at index 1,
        // leaving B.
        for (int i = children.getLength() - 1; i >= 0; i--) {
            node.removeChild(children.item(i));
        }
    }
    /**
     * 返回元素的开始标签及其全部属性
     */
    public static String toString(Element element) {
        if (PatchProxy.isSupport(new Object[]{element}, null, changeQuickRedirect, true, "d3e7e36e7989aa0a1a72f37bf0c438d3", 4611686018427387904L, new Class[]{Element.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element}, null, changeQuickRedirect, true, "d3e7e36e7989aa0a1a72f37bf0c438d3", new Class[]{Element.class}, String.class);
        }

        // With no names listed and exceptAttr false, every attribute is printed.
        return toString(element, false);
    }

    /**
     * exceptAttr picks the meaning of attrNames: true prints only the listed attributes, false
     * prints all except the listed ones.
     */
    public static String toString(Element element, boolean exceptAttr, String... attrNames) {
        if (PatchProxy.isSupport(new Object[]{element, new Byte(exceptAttr ? (byte) 1 : (byte) 0), attrNames}, null, changeQuickRedirect, true, "066a560b091380276e803d21badc49c4", 4611686018427387904L, new Class[]{Element.class, Boolean.TYPE, String[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, new Byte(exceptAttr ? (byte) 1 : (byte) 0), attrNames}, null, changeQuickRedirect, true, "066a560b091380276e803d21badc49c4", new Class[]{Element.class, Boolean.TYPE, String[].class}, String.class);
        }

        // Uses the element's own tag name; the next overload allows another name to be printed in
        // its place.
        return toString(element, element.getTagName(), exceptAttr, attrNames);
    }

    public static String toString(Element element, String tagName, boolean exceptAttr, String... attrNames) {
        if (PatchProxy.isSupport(new Object[]{element, tagName, new Byte(exceptAttr ? (byte) 1 : (byte) 0), attrNames}, null, changeQuickRedirect, true, "e740df657ff337c9fb0ad0684e1e92b1", 4611686018427387904L, new Class[]{Element.class, String.class, Boolean.TYPE, String[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, tagName, new Byte(exceptAttr ? (byte) 1 : (byte) 0), attrNames}, null, changeQuickRedirect, true, "e740df657ff337c9fb0ad0684e1e92b1", new Class[]{Element.class, String.class, Boolean.TYPE, String[].class}, String.class);
        }

        // A null varargs array is treated as an empty list, so with exceptAttr false all
        // attributes print and with exceptAttr true none do.
        List<String> attrNameList = attrNames == null ? new ArrayList<String>(0) : Arrays.asList(attrNames);
        StringBuilder target = new StringBuilder();

        target.append("<").append(tagName);

        NamedNodeMap namedNodeMap = element.getAttributes();
        // Attributes appear in the order the element's NamedNodeMap gives them.
        for (int i = 0; i < namedNodeMap.getLength(); i++) {
            Attr nodeAttr = (Attr) namedNodeMap.item(i);
            String attrName = nodeAttr.getNodeName();
            boolean contains = attrNameList.contains(attrName);
            // For <a id="1" w="2"> with exceptAttr false and attrNames {"w"}, only id passes,
            // giving <a id="1">; with exceptAttr true the result is <a w="2">.
            if ((exceptAttr && contains) || (!exceptAttr && !contains)) {
                target.append(" ").append(attrName).append("=\"").append(nodeAttr.getNodeValue()).append("\"");
            }
        }

        // Only the start tag is built; children and the closing tag are never written.
        target.append(">");

        return target.toString();
    }

    public static String toString(Document doc) {
        if (PatchProxy.isSupport(new Object[]{doc}, null, changeQuickRedirect, true, "cc1f8f97788d193465225611997faffb", 4611686018427387904L, new Class[]{Document.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{doc}, null, changeQuickRedirect, true, "cc1f8f97788d193465225611997faffb", new Class[]{Document.class}, String.class);
        }

        // Compact form: no indentation is requested from the transformer.
        return toString(doc, false);
    }

    public static String toStringPretty(Document doc) {
        if (PatchProxy.isSupport(new Object[]{doc}, null, changeQuickRedirect, true, "e5a0d6537b7febcd8c60c140e336857b", 4611686018427387904L, new Class[]{Document.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{doc}, null, changeQuickRedirect, true, "e5a0d6537b7febcd8c60c140e336857b", new Class[]{Document.class}, String.class);
        }

        // Pretty form with two-space indentation.
        return toString(doc, true);
    }

    public static String toString(Document doc, boolean isPretty) {
        if (PatchProxy.isSupport(new Object[]{doc, new Byte(isPretty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4f33669c99d9a46d4fb4f44c2562bb7a", 4611686018427387904L, new Class[]{Document.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{doc, new Byte(isPretty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4f33669c99d9a46d4fb4f44c2562bb7a", new Class[]{Document.class, Boolean.TYPE}, String.class);
        }

        try {
            // A fresh identity Transformer is made on each call, so the DOM is written out
            // unchanged.
            Transformer transFormer = TransformerFactory.newInstance().newTransformer();
            transFormer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            if (isPretty) {
                // The indent amount uses an Apache-specific output key and only takes effect
                // together with INDENT set to yes.
                transFormer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                transFormer.setOutputProperty(OutputKeys.INDENT, "yes");
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            transFormer.transform(new DOMSource(doc), new StreamResult(bos));
            // The bytes are decoded as UTF-8, matching the encoding set on the transformer, so
            // non-ASCII text comes back intact.
            return bos.toString("UTF-8");
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught exceptions has been printed, so callers must handle
        // a null result.
        return null;
    }
}
