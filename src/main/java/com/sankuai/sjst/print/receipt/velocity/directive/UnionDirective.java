/*
 * #union joins the values of every argument that is non-null and passes evaluate, skips the
 * others, and writes the escaped result. Unlike #and, a failing argument does not cancel the
 * output, and unlike #or, every passing argument contributes. For example, #union("No.", $missing,
 * 12) writes "No.12".
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class UnionDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public UnionDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "023c93fe8a85aa2dde0ee500ff883fbb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "023c93fe8a85aa2dde0ee500ff883fbb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "d740ec079bd70b4e8fd33a3950a86cc9", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "d740ec079bd70b4e8fd33a3950a86cc9", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        int n = node.jjtGetNumChildren();

        if (0 == n) {
            return true;
        }

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < n; i++) {
            Node content = node.jjtGetChild(i);
            Object value = content.value(adapter);
            // A skipped argument adds nothing, not even a separator, because no delimiter is ever
            // inserted.
            if (!content.evaluate(adapter) || value == null) {
                continue;
            }
            result.append(value);
        }
        // If every argument was skipped, the empty builder is still escaped and written.
        writer.write(Formater.escape(result.toString()));
        return true;
    }

    @Override
    public String getName() {
        return "union";
    }

    @Override
    public int getType() {
        // LINE: arguments only, with no #end body.
        return LINE;
    }
}
