/*
 * #money formats a number through NumberDirective.format with the money flag set. The flag makes
 * the default scale 2 decimal places instead of 3 and is passed on to Formater.outputNumber.
 * Argument order, defaults and the silent skip of null or false values come from that shared
 * method.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

public class MoneyDirective extends NumberDirective {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MoneyDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a86aa1c10b25dd4bff5fefabb04729f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a86aa1c10b25dd4bff5fefabb04729f5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        // Without a dispatched replacement, this is format(true, ...), the only difference from
        // #number's render.
        return PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "57554eb9e1ca5a61f33e79ef1f68e959", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "57554eb9e1ca5a61f33e79ef1f68e959", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE) : format(true, adapter, writer, node);
    }

    @Override
    public String getName() {
        // A separate name from "number" makes #money and #number distinct directives, even though
        // both use the same format method.
        return "money";
    }

    @Override
    public int getType() {
        return LINE;
    }
}
