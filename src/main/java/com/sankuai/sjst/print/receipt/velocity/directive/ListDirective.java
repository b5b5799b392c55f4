/*
 * #list joins the elements of a List argument and writes the escaped text, with an optional
 * delimiter, prefix, suffix and wrap flag. Arguments are positional: list, delimiter, prefix,
 * suffix, wrap. Omitted ones default to empty strings and false. Nothing is written when there are
 * no arguments, when the first argument is not a List, or when the list is empty.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class ListDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ITEM = "item";

    public ListDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92671c24b87b762e74d4c6832c56fa8d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92671c24b87b762e74d4c6832c56fa8d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "b62a42f3e5698a02e5d5080cddc5a372", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "b62a42f3e5698a02e5d5080cddc5a372", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        int n = node.jjtGetNumChildren();

        if (0 == n) {
            return true;
        }

        // Unlike the other directives here, the first argument is not passed through evaluate();
        // only its runtime type decides.
        Object value = node.jjtGetChild(0).value(adapter);

        // A null value, or a collection that is not a List such as a Set, fails this check and
        // produces no output.
        if (!(value instanceof List<?>)) {
            return true;
        }

        String delimiter = "";
        if (n > 1) {
            // The delimiter, prefix and suffix arguments are cast, not converted, so they must
            // yield Strings.
            delimiter = (String) node.jjtGetChild(1).value(adapter);
        }

        String prefix = "";
        if (n > 2) {
            prefix = (String) node.jjtGetChild(2).value(adapter);
        }

        String suffix = "";
        if (n > 3) {
            suffix = (String) node.jjtGetChild(3).value(adapter);
        }

        boolean wrap = false;
        if (n > 4) {
            // The fifth argument is cast and unboxed, so it must yield a Boolean.
            wrap = (Boolean) node.jjtGetChild(4).value(adapter);
        }

        Object item;
        int i = 0;
        Collection<?> coll = (Collection<?>) value;

        if (coll.isEmpty()) {
            return true;
        }
        StringBuilder result = new StringBuilder();
        // With wrap, prefix and suffix surround the whole list once. For example, [a, b] with
        // delimiter ",", prefix "(" and suffix ")" gives "(a,b)".
        if (wrap) {
            result.append(prefix);
            Iterator<?> it = coll.iterator();
            while (it.hasNext()) {
                // i counts the elements already appended, so a delimiter goes only between
                // elements and never before the first.
                if (i != 0) {
                    result.append(delimiter);
                }

                item = it.next();
                result.append(item);
                i++;
            }
            result.append(suffix);
        } else {
            // Without wrap, each element gets its own prefix and suffix. The same input gives
            // "(a),(b)".
            Iterator<?> it = coll.iterator();
            while (it.hasNext()) {
                if (i != 0) {
                    result.append(delimiter);
                }

                result.append(prefix);
                item = it.next();
                result.append(item);
                result.append(suffix);
                i++;
            }
        }

        // Escaping covers the delimiters, prefixes and suffixes as well as the elements.
        writer.write(Formater.escape(result.toString()));
        return true;
    }

    @Override
    public String getName() {
        return "list";
    }

    @Override
    public int getType() {
        return LINE;
    }
}
