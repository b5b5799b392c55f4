/*
 * Converts an object into a map from field name to formatted value for Velocity templates, reading
 * each non-static instance field through the executor that Velocity's uberspector returns for it.
 * Getter maps are built per class by walking the class and its superclasses up to, but not
 * including, Object, and are then cached in a static map shared by all callers. toContext,
 * getFieldGetter and getFieldGetters all read that cache. getFieldGetterMap casts
 * RuntimeSingleton.getUberspect() to ReceiptUberspector, so Velocity must be set up with that
 * uberspector before the first lookup of an uncached class.
 */
package com.sankuai.sjst.print.receipt.velocity.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.velocity.runtime.RuntimeSingleton;
import org.apache.velocity.runtime.parser.node.AbstractExecutor;

/**
 * vm上下文填充
 */
public class Context {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 懒加载对象的getter方法
     */
    private static Map<Class<?>, Map<String, ReceiptField>> classMap;

    static {
        // If a patch is registered, the call is handed to it and the default body is skipped; the
        // same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3005fc4de74457c9e75bb504aec8d007", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3005fc4de74457c9e75bb504aec8d007", new Class[0], Void.TYPE);
        } else
            classMap = new ConcurrentHashMap<>();
    }

    /**
     * 初始化上下文
     */
    public Context() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efe3c076680bac014a6bbc6e807fdd0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efe3c076680bac014a6bbc6e807fdd0c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 实体对象进行转化
     *
     * @param object 实体对象
     * @return 上下文
     * @throws Exception 异常
     */
    public static Map<String, Object> toContext(Object object) throws Exception {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "a0578e370af873bf9525777434cc74e9", 4611686018427387904L, new Class[]{Object.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "a0578e370af873bf9525777434cc74e9", new Class[]{Object.class}, Map.class);
        }
        // A null object throws NullPointerException here. Each value comes from
        // ReceiptField.invoke, so it is already formatted, hidden and escaped per the field's
        // annotations. A null field with no output default is stored as a null value.
        Map<String, ReceiptField> getters = getFieldGetters(object.getClass());
        Map<String, Object> context = new HashMap<String, Object>(getters.size());
        for (Map.Entry<String, ReceiptField> getter : getters.entrySet()) {
            context.put(getter.getKey(), getter.getValue().invoke(object));
        }
        return context;
    }

    /**
     * 得到属性/方法的过滤出来
     *
     * @param clazz 对象类
     * @param field 属性名称
     * @return 过滤器
     */
    public static ReceiptField getFieldGetter(Class<?> clazz, String field) {
        if (PatchProxy.isSupport(new Object[]{clazz, field}, null, changeQuickRedirect, true, "b088a7cfa61b0f136660e4b4b1bd5812", 4611686018427387904L, new Class[]{Class.class, String.class}, ReceiptField.class)) {
            return (ReceiptField) PatchProxy.accessDispatch(new Object[]{clazz, field}, null, changeQuickRedirect, true, "b088a7cfa61b0f136660e4b4b1bd5812", new Class[]{Class.class, String.class}, ReceiptField.class);
        }
        // Returns null when neither the class nor any superclass has a readable non-static field
        // of that name.
        return getFieldGetters(clazz).get(field);
    }

    /**
     * 得到属性/方法的过滤出来map
     *
     * @param clazz 对象类
     * @return 过滤器
     */
    public static Map<String, ReceiptField> getFieldGetters(Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, null, changeQuickRedirect, true, "88c5a5651ed5949185d23d1159a067d7", 4611686018427387904L, new Class[]{Class.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{clazz}, null, changeQuickRedirect, true, "88c5a5651ed5949185d23d1159a067d7", new Class[]{Class.class}, Map.class);
        }
        Map<String, ReceiptField> fieldGetters = classMap.get(clazz);
        // A miss builds the map under the class lock without checking the cache again, so two
        // threads that miss at once each build a map, and the later put wins.
        if (fieldGetters == null) {
            synchronized (Context.class) {
                fieldGetters = new HashMap<String, ReceiptField>();
                Class<?> currentClazz = clazz;
                // Subclass fields are collected first, so a superclass field with the same name
                // replaces the subclass entry. For class B extends A, B's fields go in, then A's.
                // The loop stops once getSuperclass reaches Object, or null for interfaces.
                while (currentClazz != null && currentClazz != Object.class) {
                    fieldGetters.putAll(getFieldGetterMap(currentClazz));
                    currentClazz = currentClazz.getSuperclass();
                }
                // The cache key is the requested class only; the superclasses visited get no
                // entries of their own.
                classMap.put(clazz, fieldGetters);
            }
        }
        return fieldGetters;
    }

    /**
     * 得到属性/方法的过滤出来map
     *
     * @param root 对象类
     * @return 过滤器
     */
    private static Map<String, ReceiptField> getFieldGetterMap(Class<?> root) {
        if (PatchProxy.isSupport(new Object[]{root}, null, changeQuickRedirect, true, "a710edb6395a0cce75ed5dd0f5359b97", 4611686018427387904L, new Class[]{Class.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{root}, null, changeQuickRedirect, true, "a710edb6395a0cce75ed5dd0f5359b97", new Class[]{Class.class}, Map.class);
        }
        // Throws ClassCastException if the runtime uses a different uberspector.
        ReceiptUberspector velUberspector = (ReceiptUberspector) RuntimeSingleton.getUberspect();
        Field[] fields = root.getDeclaredFields();
        Map<String, ReceiptField> fieldGetters = new HashMap<>(fields.length);
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String fieldName = field.getName();
            // Fields for which the uberspector returns no executor are left out, so they are
            // absent from the context rather than mapped to null.
            AbstractExecutor getExecutor = velUberspector.getExecutor(root, fieldName);
            if (getExecutor != null) {
                fieldGetters.put(fieldName, new ReceiptField(field, getExecutor));
            }
        }
        return fieldGetters;
    }
}
