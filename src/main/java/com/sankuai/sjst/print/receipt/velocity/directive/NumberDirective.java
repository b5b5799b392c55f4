/*
 * #number writes a numeric value through Formater.outputNumber, with optional pattern, scale and
 * rounding-mode arguments. render delegates to format with money false, and MoneyDirective reuses
 * format with money true. That flag changes the default scale and is forwarded to the formatter.
 * Nothing is written, and no error is raised, when there are no arguments or the value is null or
 * fails evaluation.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;
import java.math.RoundingMode;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class NumberDirective extends Directive {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NumberDirective() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fb00ed7ba982196fd212bb529897b9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fb00ed7ba982196fd212bb529897b9f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean render(InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        return PatchProxy.isSupport(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "320013448cbb90b2e3c0d03647278a3b", 4611686018427387904L, new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{adapter, writer, node}, this, changeQuickRedirect, false, "320013448cbb90b2e3c0d03647278a3b", new Class[]{InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE) : format(false, adapter, writer, node);
    }

    /**
     * Arguments are positional: value, pattern, scale, rounding mode. Any number of them may be
     * left off the end.
     */
    public boolean format(boolean money, InternalContextAdapter adapter, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(money ? (byte) 1 : 0), adapter, writer, node}, this, changeQuickRedirect, false, "b1e6279b23d29bfa8b8f34088e53ea18", 4611686018427387904L, new Class[]{Boolean.TYPE, InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(money ? (byte) 1 : 0), adapter, writer, node}, this, changeQuickRedirect, false, "b1e6279b23d29bfa8b8f34088e53ea18", new Class[]{Boolean.TYPE, InternalContextAdapter.class, Writer.class, Node.class}, Boolean.TYPE);
        }
        int n = node.jjtGetNumChildren();
        if (0 == n) {
            return true;
        }

        Object value = node.jjtGetChild(0).value(adapter);
        // Both a null value and one that Velocity evaluates as false produce no output.
        if (!node.jjtGetChild(0).evaluate(adapter) || value == null) {
            return true;
        }

        Object precision = null;
        Object scale = null;
        Object roundMode = null;
        if (n > 1) {
            precision = node.jjtGetChild(1).value(adapter);
        }
        if (n > 2) {
            scale = node.jjtGetChild(2).value(adapter);
        }
        if (n > 3) {
            roundMode = node.jjtGetChild(3).value(adapter);
        }

        // Replaces each literal \#\# with ##, so a template can pass ## in escaped form. A missing
        // pattern stays null and is handed to the formatter as null.
        String pattern = precision == null ? null : precision.toString().replace("\\#\\#", "##");
        // The default scale is 3 for plain numbers and 2 for money, and an explicit scale
        // overrides either. For example, #number($x) uses 3 and #money($x) uses 2.
        int sc = 3;
        if (scale == null) {
            if (money) {
                sc = 2;
            }
        } else {
            // The scale's text must parse as an int. A value such as "2.5" throws
            // NumberFormatException out of render, because this step has no fallback.
            sc = Integer.parseInt(scale.toString());
        }
        RoundingMode rm = Formater.ROUNDING_MODE;
        try {
            // The mode is an int mapped by RoundingMode.valueOf(int), which follows BigDecimal's
            // ROUND_ constants; for example, 4 selects HALF_UP. Unparsable or out-of-range input
            // falls back to Formater.ROUNDING_MODE.
            rm = (roundMode == null ? Formater.ROUNDING_MODE : RoundingMode.valueOf(Integer.parseInt(roundMode.toString())));
        } catch (Exception e) {
            rm = Formater.ROUNDING_MODE;
        }

        // The formatter's result is written without the escape step that the string directives
        // apply.
        writer.write(Formater.outputNumber(money, value, pattern, sc, rm));
        return true;
    }

    @Override
    public String getName() {
        return "number";
    }

    @Override
    public int getType() {
        return LINE;
    }
}
