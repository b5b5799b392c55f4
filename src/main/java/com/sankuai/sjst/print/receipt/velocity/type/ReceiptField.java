/*
 * A Velocity getter that pairs a field's reflection data and its Output and Hide annotations with
 * the executor that reads it. invoke reads the value through that executor and hands it to
 * Formater.format. Context builds one per readable field and caches them per class.
 */
package com.sankuai.sjst.print.receipt.velocity.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.annotation.Hide;
import com.sankuai.sjst.print.receipt.annotation.Output;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import org.apache.velocity.runtime.parser.node.AbstractExecutor;
import org.apache.velocity.util.introspection.UberspectImpl;

/**
 * 输出属性信息
 *
 */
public class ReceiptField extends UberspectImpl.VelGetterImpl {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 字段
     */
    private Field field;

    /**
     * 注解信息
     */
    private Output output;
    /**
     * 注解信息
     */
    private Hide hide;

    /**
     * 字段类型
     */
    private Class type;

    /**
     * 范型类型
     */
    private Type genericType;

    /**
     * Annotations are read once here. Field.getAnnotation yields null when one is absent, and
     * Formater.format then skips that step.
     */
    public ReceiptField(Field field, AbstractExecutor executor) {
        super(executor);
        if (PatchProxy.isSupport(new Object[]{field, executor}, this, changeQuickRedirect, false, "9e7ea765aebfa24ddc35e6fe741cbef7", 6917529027641081856L, new Class[]{Field.class, AbstractExecutor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{field, executor}, this, changeQuickRedirect, false, "9e7ea765aebfa24ddc35e6fe741cbef7", new Class[]{Field.class, AbstractExecutor.class}, Void.TYPE);
            // A patched constructor returns here, skipping the assignments below.
            return;
        }
        this.field = field;
        this.output = field.getAnnotation(Output.class);
        this.hide = field.getAnnotation(Hide.class);
        this.type = field.getType();
        this.genericType = field.getGenericType();
    }

    @Override
    public Object invoke(Object o) throws InvocationTargetException, IllegalAccessException {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "140cf0e58c03eb419921929e0715ef6e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "140cf0e58c03eb419921929e0715ef6e", new Class[]{Object.class}, Object.class);
        }
        // Formatting wraps the raw read: a String field holding "a<b" with no annotations comes
        // back as "a*lt~b". Any exception is wrapped in a new InvocationTargetException, so one
        // already thrown as InvocationTargetException by the read ends up nested one level deeper.
        try {
            return Formater.format(super.invoke(o), output, hide);
        } catch (Exception e) {
            throw new InvocationTargetException(e);
        }
    }

    public Field getField() {
        return field;
    }


    public Class getType() {
        return type;
    }

    public Type getGenericType() {
        return genericType;
    }

    public Output getOutput() {
        return output;
    }

    public Hide getHide() {
        return hide;
    }
}
