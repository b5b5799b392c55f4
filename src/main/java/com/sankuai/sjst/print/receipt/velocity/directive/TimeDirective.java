/*
 * #time writes a time value formatted by Formater.outputTime, with an optional second argument
 * giving the format. The value must be non-null and pass evaluate; otherwise, or with no
 * arguments, nothing is written. How the value and the format are read is up to
 * Formater.outputTime.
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

public class TimeDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TimeDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "634dba8f4ea28a92e1f2bbd477b35992", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "634dba8f4ea28a92e1f2bbd477b35992", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "087e997d92794fd414c5faa5a85b270b", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "087e997d92794fd414c5faa5a85b270b", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        int n = node.jjtGetNumChildren();
        if (0 == n) {
            return true;
        }
        Object value = node.jjtGetChild(0).value(adapter);
        // A null or false first argument gives no output rather than an error.
        if (!node.jjtGetChild(0).evaluate(adapter) || value == null) {
            return true;
        }
        Object format = null;
        if (n > 1) {
            // Any arguments after the second are ignored.
            format = node.jjtGetChild(1).value(adapter);
        }
        // The format is converted with toString, so non-string values are accepted. When it is
        // absent or null, null is passed on, and the result is written without escaping.
        writer.write(Formater.outputTime(value,format==null?null:format.toString()));
        return true;
    }

    @Override
    public String getName() {
        return "time";
    }

    @Override
    public int getType() {
        return LINE;
    }
}
