/*
 * #or writes the first argument whose value is non-null and passes Velocity's evaluate check,
 * escaped, and ignores the rest. If no argument qualifies, nothing is written. Because arguments
 * are tried left to right, later ones act as fallbacks, as in #or($nick, $name, "Guest").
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

public class OrDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b54a4d3380b186773d148fc0fb13d095", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b54a4d3380b186773d148fc0fb13d095", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "8b30aac07d3b163c3c80979debf9fb35", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "8b30aac07d3b163c3c80979debf9fb35", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        int n = node.jjtGetNumChildren();

        if (0 == n) {
            return true;
        }
        // Each candidate's value() runs before its evaluate(), so both are computed for every
        // argument examined up to the first match.
        for (int i = 0; i < n; i++) {
            Node content = node.jjtGetChild(i);
            Object result = content.value(adapter);
            // A candidate needs a non-null value and a true evaluation. For example, a Boolean
            // false is skipped rather than printed as "false".
            if(content.evaluate(adapter)&&result!=null) {
                writer.write(Formater.escape(result.toString()));
                // Returning here means later arguments are never valued.
                return true;
            }
        }
        // Finding no match still reports successful rendering, with empty output.
        return true;
    }

    @Override
    public String getName() {
        return "or";
    }

    @Override
    public int getType() {
        return LINE;
    }
}
