/*
 * A checked exception whose message is the string form of an offending XML element, followed by
 * optional context such as an attribute, a JSON setting or a free-text detail. Most constructors
 * build that text with one of four static getMessage overloads. These are called inside the
 * super(...) argument, because the message has to exist before the object does. The element-only
 * and plain-message constructors skip them. Overloads that take a cause also hand it to Exception,
 * so the underlying error stays reachable through getCause(). After super returns, each
 * constructor asks PatchProxy whether a redirect applies and, if so, dispatches with the same
 * arguments.
 */
package com.sankuai.sjst.print.receipt.exception;

import com.google.gson.px.JsonElement;
import com.google.gson.px.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 小票异常
 **/
public class ReceiptException extends Exception {
    /**
     * Handle passed to every PatchProxy call here; being static, it is shared by all instances and
     * by the static message builders.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that serialized instances stay readable as the class changes; altering it makes
     * earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2555111972015329513L;

    /**
     * 构造函数。
     * @param message 异常信息
     */
    public ReceiptException(String message) {
        // The message is passed through unchanged, with no element text in front; the redirect
        // check comes after super because Java requires the superclass constructor call first.
        super(message);
        // The message has already been set by super at this point, whatever the dispatched call
        // does.
        if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "40f109459943e32c4d77d771b00d6726", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "40f109459943e32c4d77d771b00d6726", new Class[]{String.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param message 异常信息
     * @param cause 引起异常的原因
     */
    public ReceiptException(String message, Throwable cause) {
        // Same message as the message-only form, plus the cause, which getCause() later returns.
        super(message, cause);
        if(PatchProxy.isSupport(new Object[]{message, cause}, this, changeQuickRedirect, false, "4dda35ac8c521d671c56bffb3c6bf64f", 6917529027641081856L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, cause}, this, changeQuickRedirect, false, "4dda35ac8c521d671c56bffb3c6bf64f", new Class[]{String.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     */
    public ReceiptException(Element element) {
        // The whole message is XmlUtil.toString(element); nothing is appended, so no separator or
        // detail text appears.
        super(XmlUtil.toString(element));
        if(PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "2ca592268cdcf0678b9d86a5103a0fab", 6917529027641081856L, new Class[]{Element.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "2ca592268cdcf0678b9d86a5103a0fab", new Class[]{Element.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param cause 引起异常的原因
     */
    public ReceiptException(Element element, Throwable cause) {
        // Message as in the element-only form, with the cause kept for getCause().
        super(XmlUtil.toString(element), cause);
        if(PatchProxy.isSupport(new Object[]{element, cause}, this, changeQuickRedirect, false, "d03e72c914842aa6485d1d4928ec9631", 6917529027641081856L, new Class[]{Element.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, cause}, this, changeQuickRedirect, false, "d03e72c914842aa6485d1d4928ec9631", new Class[]{Element.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param detail 异常的描述信息
     */
    public ReceiptException(Element element, String detail) {
        // If XmlUtil.toString gives S, the message is S, a space and detail, or just S when detail
        // is null.
        super(getMessage(element, detail));
        if(PatchProxy.isSupport(new Object[]{element, detail}, this, changeQuickRedirect, false, "3f7b4878d4db7d6fc30bcf7bb5f8fc31", 6917529027641081856L, new Class[]{Element.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, detail}, this, changeQuickRedirect, false, "3f7b4878d4db7d6fc30bcf7bb5f8fc31", new Class[]{Element.class, String.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param detail 异常的描述信息
     * @param cause 引起异常的原因
     */
    public ReceiptException(Element element, String detail, Throwable cause) {
        // Builds the same message as the element-and-detail form and also records the cause.
        super(getMessage(element, detail), cause);
        if(PatchProxy.isSupport(new Object[]{element, detail, cause}, this, changeQuickRedirect, false, "6ebad6356c8782ec86a8fc5954b10752", 6917529027641081856L, new Class[]{Element.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, detail, cause}, this, changeQuickRedirect, false, "6ebad6356c8782ec86a8fc5954b10752", new Class[]{Element.class, String.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param attribute 引起异常的Element的属性
     * @param detail 异常的描述信息
     */
    public ReceiptException(Element element, Node attribute, String detail) {
        // Puts the attribute's name and value between the element text and the detail; a null
        // attribute leaves only the element and detail parts.
        super(getMessage(element, attribute, detail));
        if(PatchProxy.isSupport(new Object[]{element, attribute, detail}, this, changeQuickRedirect, false, "b275666abd18e85eb9a2cc3269b2e72c", 6917529027641081856L, new Class[]{Element.class, Node.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, attribute, detail}, this, changeQuickRedirect, false, "b275666abd18e85eb9a2cc3269b2e72c", new Class[]{Element.class, Node.class, String.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param attribute 引起异常的Element的属性
     * @param detail 异常的描述信息
     * @param cause 引起异常的原因
     */
    public ReceiptException(Element element, Node attribute, String detail, Throwable cause) {
        // Same message as the element, attribute and detail form, with the cause kept as well.
        super(getMessage(element, attribute, detail), cause);
        if(PatchProxy.isSupport(new Object[]{element, attribute, detail, cause}, this, changeQuickRedirect, false, "65a88de2815c571d977862c3288c6ed9", 6917529027641081856L, new Class[]{Element.class, Node.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, attribute, detail, cause}, this, changeQuickRedirect, false, "65a88de2815c571d977862c3288c6ed9", new Class[]{Element.class, Node.class, String.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param name 异常的Element的属性名
     * @param value 异常的Element的属性值
     * @param detail 异常的描述信息
     */
    public ReceiptException(Element element, String name, JsonElement value, String detail) {
        // Describes one setting by its name and JSON value; the value must be non-null, because
        // the message builder calls toString() on it.
        super(getMessage(element, name, value, detail));
        if(PatchProxy.isSupport(new Object[]{element, name, value, detail}, this, changeQuickRedirect, false, "bb1be600e1b55ae9eed28b201cfaedca", 6917529027641081856L, new Class[]{Element.class, String.class, JsonElement.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, name, value, detail}, this, changeQuickRedirect, false, "bb1be600e1b55ae9eed28b201cfaedca", new Class[]{Element.class, String.class, JsonElement.class, String.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param name 异常的Element的属性名
     * @param value 异常的Element的属性值
     * @param detail 异常的描述信息
     * @param cause 引起异常的原因
     */
    public ReceiptException(Element element, String name, JsonElement value, String detail, Throwable cause) {
        // Same message as the name-and-value form, with the cause kept for getCause().
        super(getMessage(element, name, value, detail), cause);
        if(PatchProxy.isSupport(new Object[]{element, name, value, detail, cause}, this, changeQuickRedirect, false, "a21429502d600d82dcad6b07fcbdc13e", 6917529027641081856L, new Class[]{Element.class, String.class, JsonElement.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, name, value, detail, cause}, this, changeQuickRedirect, false, "a21429502d600d82dcad6b07fcbdc13e", new Class[]{Element.class, String.class, JsonElement.class, String.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param jsonObject Element的属性的JsonObject
     * @param detail 异常的描述信息
     */
    public ReceiptException(Element element, JsonObject jsonObject, String detail) {
        // Puts the whole JSON object's text in the message instead of a single name and value;
        // jsonObject must be non-null for the same reason.
        super(getMessage(element, jsonObject, detail));
        if(PatchProxy.isSupport(new Object[]{element, jsonObject, detail}, this, changeQuickRedirect, false, "b1c3497c325c2e2b5d36770e3cb2ca35", 6917529027641081856L, new Class[]{Element.class, JsonObject.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, jsonObject, detail}, this, changeQuickRedirect, false, "b1c3497c325c2e2b5d36770e3cb2ca35", new Class[]{Element.class, JsonObject.class, String.class}, Void.TYPE);
        }

    }

    /**
     * 构造函数。
     * @param element 引起异常的Element
     * @param jsonObject Element的属性的JsonObject
     * @param detail 异常的描述信息
     * @param cause 引起异常的原因
     */
    public ReceiptException(Element element, JsonObject jsonObject, String detail, Throwable cause) {
        // Same message as the element, JSON object and detail form, plus the cause.
        super(getMessage(element, jsonObject, detail), cause);
        if(PatchProxy.isSupport(new Object[]{element, jsonObject, detail, cause}, this, changeQuickRedirect, false, "4529cd57cc1e657abe2392cb4f79569b", 6917529027641081856L, new Class[]{Element.class, JsonObject.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{element, jsonObject, detail, cause}, this, changeQuickRedirect, false, "4529cd57cc1e657abe2392cb4f79569b", new Class[]{Element.class, JsonObject.class, String.class, Throwable.class}, Void.TYPE);
        }

    }

    /**
     * Static because it runs inside the super(...) argument, before this instance exists; only a
     * null detail is skipped, so an empty detail still leaves a trailing space.
     */
    private static String getMessage(Element element, String detail) {
        if(PatchProxy.isSupport(new Object[]{element, detail}, null, changeQuickRedirect, true, "ac709fa3646c331a4d3c04d5e196c8f0", 4611686018427387904L, new Class[]{Element.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, detail}, null, changeQuickRedirect, true, "ac709fa3646c331a4d3c04d5e196c8f0", new Class[]{Element.class, String.class}, String.class);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(XmlUtil.toString(element));
        if(detail != null) {
            builder.append(" ");
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * For element text S, an attribute width="abc" and detail "bad", the result is S + " 's
     * attribute width=abc bad"; the space before the apostrophe comes from the literal.
     */
    private static String getMessage(Element element, Node attribute, String detail) {
        if(PatchProxy.isSupport(new Object[]{element, attribute, detail}, null, changeQuickRedirect, true, "41652e3f3f1cb1b5ac251c530b8b0590", 4611686018427387904L, new Class[]{Element.class, Node.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, attribute, detail}, null, changeQuickRedirect, true, "41652e3f3f1cb1b5ac251c530b8b0590", new Class[]{Element.class, Node.class, String.class}, String.class);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(XmlUtil.toString(element));
        // The attribute part and the detail part are tested separately, so each of the four null
        // combinations still gives a readable message.
        if(attribute != null) {
            builder.append(" 's attribute ");
            builder.append(attribute.getNodeName());
            builder.append("=");
            builder.append(attribute.getNodeValue());
        }
        if(detail != null) {
            builder.append(" ");
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * The label literal starts with two spaces, so the result reads S, two spaces, "'s setting ",
     * then name, "=" and the value's JSON text; a null name is appended as the word null.
     */
    private static String getMessage(Element element, String name, JsonElement value, String detail) {
        if(PatchProxy.isSupport(new Object[]{element, name, value, detail}, null, changeQuickRedirect, true, "f4d8a43bb9d8766feacd7b15d61f2a0c", 4611686018427387904L, new Class[]{Element.class, String.class, JsonElement.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, name, value, detail}, null, changeQuickRedirect, true, "f4d8a43bb9d8766feacd7b15d61f2a0c", new Class[]{Element.class, String.class, JsonElement.class, String.class}, String.class);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(XmlUtil.toString(element));
        builder.append("  's setting ");
        builder.append(name);
        builder.append("=");
        // Unlike detail, value is not checked for null: a null value throws NullPointerException
        // here, inside the caller's super(...) call, so no ReceiptException is ever built.
        builder.append(value.toString());
        if(detail != null) {
            builder.append(" ");
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * Same layout as the name-and-value form, but the whole object's toString() text follows the
     * setting label, with no name or = sign.
     */
    private static String getMessage(Element element, JsonObject jsonObject, String detail) {
        if(PatchProxy.isSupport(new Object[]{element, jsonObject, detail}, null, changeQuickRedirect, true, "47cdb20eb0a2017718fb4adf17e9b946", 4611686018427387904L, new Class[]{Element.class, JsonObject.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{element, jsonObject, detail}, null, changeQuickRedirect, true, "47cdb20eb0a2017718fb4adf17e9b946", new Class[]{Element.class, JsonObject.class, String.class}, String.class);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(XmlUtil.toString(element));
        builder.append("  's setting ");
        // jsonObject is dereferenced without a null check, so a null object throws
        // NullPointerException before any message exists.
        builder.append(jsonObject.toString());
        if(detail != null) {
            builder.append(" ");
            builder.append(detail);
        }
        return builder.toString();
    }
}
