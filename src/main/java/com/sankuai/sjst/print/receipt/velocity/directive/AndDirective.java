/*
 * Velocity line directive #and that joins the values of all its arguments and writes the escaped
 * text, but writes nothing at all if any argument is null or fails evaluation. Arguments are
 * checked left to right, and text is written only after every one has passed.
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

public class AndDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AndDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea9601cb4e4b96e532a9b3cf138d6fd7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea9601cb4e4b96e532a9b3cf138d6fd7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter internalContextAdapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{internalContextAdapter, writer, node}, this, changeQuickRedirect, false, "74b9476398fac09080cc7d2c037da179", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{internalContextAdapter, writer, node}, this, changeQuickRedirect, false, "74b9476398fac09080cc7d2c037da179", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        // Zero arguments skip the loop and write an escaped empty string.
        int numChildren = node.jjtGetNumChildren();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < numChildren; i++) {
            Node n = node.jjtGetChild(i);
            // value() supplies the object to append, while evaluate() applies Velocity's truth
            // test to the same node. For example, #and("Table ", $no) with $no null writes
            // nothing, not "Table ".
            Object value = n.value(internalContextAdapter);
            if (!n.evaluate(internalContextAdapter) || value == null) {
                // Returning true still reports successful rendering; the directive only suppresses
                // its output, and later arguments are not examined.
                return true;
            }
            result.append(value);
        }
        // Escaping is applied once to the whole joined string.
        writer.write(Formater.escape(result.toString()));
        return true;
    }

    @Override
    public String getName() {
        return "and";
    }

    @Override
    public int getType() {
        // LINE means the directive takes only parenthesised arguments and has no #end body.
        return LINE;
    }
}
