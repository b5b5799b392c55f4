/*
 * Checks that a parsed Velocity template only references properties reachable from a named root
 * class. The public validate loads that class and walks the template AST recursively. It collects
 * the literal text of every reference that cannot be resolved, then throws one ReceiptException
 * listing all of them. Each reference resolves from either a foreach loop variable's type or a
 * field of the root class, then follows identifier, index and method children. ClassInfo carries
 * the raw class together with its generic type, so element types of arrays, collections and map
 * values can be derived. The static initializer resolves parser constants and the token accessor
 * reflectively, trying two names each.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.velocity.type.Context;
import com.sankuai.sjst.print.receipt.velocity.type.ReceiptField;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.velocity.Template;
import org.apache.velocity.runtime.parser.Token;
import org.apache.velocity.runtime.parser.node.ASTDirective;
import org.apache.velocity.runtime.parser.node.ASTReference;
import org.apache.velocity.runtime.parser.node.SimpleNode;

/**
 * 动态模板校验器
 */
public class TemplateValidator {
    private static Class<?> clazz = null;
    private static int JJTREFERENCE;
    private static int JJTIDENTIFIER;
    private static int JJTDIRECTIVE;
    private static int JJTINDEX;
    private static int JJTMETHOD;
    /**
     * Holds either getFirstTokenImage, which returns a String, or getFirstToken, which returns a
     * Token; the identifier handling in validateReference branches on the return type.
     */
    private static Method tokenImageMethod;

    static {
        try {
            clazz = Class.forName("org.apache.velocity.runtime.parser.node.ParserTreeConstants");
        } catch (ClassNotFoundException e) {
            try {
                clazz = Class.forName("org.apache.velocity.runtime.parser.ParserTreeConstants");
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
        }

        try {
            Field JJT_REFERENCE = clazz.getField("JJTREFERENCE");
            Field JJT_IDENTIFIER = clazz.getField("JJTIDENTIFIER");
            Field JJT_DIRECTIVE = clazz.getField("JJTDIRECTIVE");
            Field JJT_INDEX = clazz.getField("JJTINDEX");
            Field JJT_METHOD = clazz.getField("JJTMETHOD");

            // The constants are static, hence get(null); the int cast unboxes the Integer value.
            JJTREFERENCE = (int) JJT_REFERENCE.get(null);
            JJTIDENTIFIER = (int) JJT_IDENTIFIER.get(null);
            JJTDIRECTIVE = (int) JJT_DIRECTIVE.get(null);
            JJTINDEX = (int) JJT_INDEX.get(null);
            JJTMETHOD = (int) JJT_METHOD.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            tokenImageMethod = SimpleNode.class.getMethod("getFirstTokenImage");
        } catch (NoSuchMethodException e) {
            try {
                tokenImageMethod = SimpleNode.class.getMethod("getFirstToken");
            } catch (NoSuchMethodException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void validate(Template template, String clazzName) throws ClassNotFoundException, ReceiptException, InvocationTargetException, IllegalAccessException {
        // This local clazz is the root context class and hides the static parser-constants field
        // of the same name.
        Class<?> clazz = Class.forName(clazzName);

        List<String> notPermitReferenceList = new ArrayList<>();
        Map<String, ClassInfo> foreachVarMap = new HashMap<>();
        validate((SimpleNode) template.getData(), clazz, foreachVarMap, notPermitReferenceList);

        if (!notPermitReferenceList.isEmpty()) {
            throw new ReceiptException("非法引用：" + notPermitReferenceList.toString());
        }
    }

    private void validate(SimpleNode node, Class<?> clazz, Map<String, ClassInfo> foreachVarMap, List<String> notPermitReferenceList) throws InvocationTargetException, IllegalAccessException {
        // variable stays null unless this node is a foreach whose iterated expression resolves;
        // remove(null) at the end is then a no-op on the HashMap.
        String variable = null;
        // 若为foreach指令，保存循环变量类型
        if (node.getType() == JJTREFERENCE) {
            ASTReference referenceNode = (ASTReference) node;
            if (validateReference(referenceNode, clazz, foreachVarMap) == null) {
                notPermitReferenceList.add(referenceNode.literal());
            }
        } else if (node.getType() == JJTDIRECTIVE) {
            ASTDirective directiveNode = (ASTDirective) node;
            if (directiveNode.getDirectiveName().equals("foreach")) {
                // Child 0 (held in collection) supplies the loop variable's name, and child 2
                // (held in reference) is the expression being iterated; only child 2 is resolved
                // here.
                ASTReference collection = (ASTReference) directiveNode.jjtGetChild(0);
                ASTReference reference = (ASTReference) directiveNode.jjtGetChild(2);

                ClassInfo classInfo = validateReference(reference, clazz, foreachVarMap);
                if (classInfo == null) {
                    notPermitReferenceList.add(reference.literal());
                } else {
                    // Yields the element type, or null when the iterated type is not an array,
                    // Collection or Map, in which case the reference is reported.
                    ClassInfo type = getGenericType(classInfo);
                    if (type != null) {
                        // 循环变量
                        variable = collection.getRootString();
                        foreachVarMap.put(variable, type);
                    } else {
                        notPermitReferenceList.add(reference.literal());
                    }
                }
            }
        }

        // 递归校验
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            validate((SimpleNode) node.jjtGetChild(i), clazz, foreachVarMap, notPermitReferenceList);
        }

        // Unbinds the loop variable once the directive's subtree is done, so it cannot resolve in
        // code that follows the loop.
        foreachVarMap.remove(variable);
    }

    private ClassInfo validateReference(ASTReference node, Class<?> clazz, Map<String, ClassInfo> foreachVarMap) throws InvocationTargetException, IllegalAccessException {
        String rootString = node.getRootString();
        // Loop variables are checked before fields of the root class, so a loop variable shadows a
        // root field with the same name.
        ClassInfo type = foreachVarMap.get(rootString);
        if (type == null) {
            type = getFieldType(new ClassInfo(clazz, null), rootString);
        }
        if (type == null) {
            return null;
        }

        int childrenCnt = node.jjtGetNumChildren();
        for (int i = 0; i < childrenCnt; i++) {
            SimpleNode child = (SimpleNode) node.jjtGetChild(i);
            // Walks the chain left to right. For example, with $order.items[0].name, "items" gives
            // the field type, the index gives its element type, and "name" gives that element's
            // field. Any other child kind stops the walk and returns the type reached so far.
            if (child.getType() == JJTIDENTIFIER) {
                // getFirstTokenImage 返回 String，getFirstToken 返回 Token
                String fieldName = tokenImageMethod.getReturnType() == String.class ? (String) tokenImageMethod.invoke(child) : ((Token) tokenImageMethod.invoke(child)).image;
                type = getFieldType(type, fieldName);
            } else if (child.getType() == JJTINDEX) {
                type = getGenericType(type);
            } else if (child.getType() == JJTMETHOD) {
                // Method results are untyped; Object.class passes through getFieldType and
                // getGenericType unchanged, so everything after a method call is accepted.
                type = new ClassInfo(Object.class, null);
            } else {
                break;
            }
            if (type == null) {
                return null;
            }
        }

        return type;
    }

    /**
     * Pairs the erased class used for lookups with the full generic Type needed to find element
     * types.
     */
    public static class ClassInfo {
        private Class type;
        private Type genericType;

        public ClassInfo(Class type, Type genericType) {
            this.type = type;
            this.genericType = genericType;
        }

        public Class getType() {
            return type;
        }

        public void setType(Class type) {
            this.type = type;
        }

        public Type getGenericType() {
            return genericType;
        }

        public void setGenericType(Type genericType) {
            this.genericType = genericType;
        }
    }

    private ClassInfo getFieldType(ClassInfo info, String name) {
        // Object acts as a wildcard: any name resolves, and the type stays Object.
        if (info.getType() == Object.class) {
            return info;
        }

        // Resolves through Context's getter lookup; returns null when the class exposes no such
        // field.
        ReceiptField receiptField = Context.getFieldGetter(info.getType(), name);
        return receiptField == null ? null : new ClassInfo(receiptField.getType(), receiptField.getGenericType());
    }

    private ClassInfo getGenericType(ClassInfo info) {
        if (info.getType() == Object.class) {
            return info;
        }

        Class<?> clazz = info.getType();
        Type genericType = info.getGenericType();

        // 数组类型
        if (clazz.isArray()) {
            // For a generic array such as List<String>[], the component type List<String> is kept
            // for further indexing; otherwise the incoming genericType is passed along unchanged.
            if (genericType instanceof GenericArrayType) {
                genericType = ((GenericArrayType) genericType).getGenericComponentType();
            }
            return new ClassInfo(clazz.getComponentType(), genericType);
        } else if (Collection.class.isAssignableFrom(clazz)) {
            // 集合类型
            if (genericType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genericType;
                // A Collection indexes to its first type argument. A plain class yields that
                // class; a nested type such as List<List<Item>> yields List with List<Item> kept
                // for further indexing. Wildcards, type variables and raw collections fall back to
                // Object.
                Type pt = parameterizedType.getActualTypeArguments()[0];
                if (pt instanceof Class) {
                    return new ClassInfo((Class) pt, null);
                } else if (pt instanceof ParameterizedType) {
                    return new ClassInfo((Class<?>) ((ParameterizedType) pt).getRawType(), pt);
                }
            }
            return new ClassInfo(Object.class, null);
        } else if (Map.class.isAssignableFrom(clazz)) {
            // Map 类型
            if (genericType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genericType;
                // A Map indexes to its value type, argument 1. For example, Map<String, Item>
                // yields Item.
                Type pt = parameterizedType.getActualTypeArguments()[1];
                if (pt instanceof Class) {
                    return new ClassInfo((Class) pt, null);
                } else if (pt instanceof ParameterizedType) {
                    return new ClassInfo((Class<?>) ((ParameterizedType) pt).getRawType(), pt);
                }
            }
            return new ClassInfo(Object.class, null);
        } else {
            // 非可迭代类型
            return null;
        }
    }
}
