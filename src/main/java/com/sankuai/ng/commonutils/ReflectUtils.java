/*
 * Reads and writes fields and invokes methods of an object through reflection, finding a member by
 * name on a class and then on each superclass in turn. The name-based field accessors resolve
 * through getField(object, cls, fieldName), which makes the found field accessible. They print an
 * IllegalAccessException and report it as null or false. The public invoke methods prepare a
 * parameter-type array and hand off to the private recursive invoke, which climbs the hierarchy on
 * NoSuchMethodException. Every method first lets PatchProxy dispatch a replacement before its own
 * body runs.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>
 * 反射操作
 */

public final class ReflectUtils {

    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReflectUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba1301617a9177caf9a7637b6c1fde5f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba1301617a9177caf9a7637b6c1fde5f", new Class[0], void.class);
            return;
        }
    }

    /**
     * 获取指定对象的指定属性值
     *
     * @param object    指定对象
     * @param fieldName 指定属性
     * @return 指定属性值
     */
    public static Object getValue(Object object, String fieldName) {
        if (PatchProxy.isSupport(new Object[]{object, fieldName}, null, changeQuickRedirect, true, "aa6b604504a65bb5dd127429595549c5",
                4611686018427387904L, new Class[]{Object.class, String.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{object, fieldName}, null, changeQuickRedirect, true, "aa6b604504a65bb5dd127429595549c5", new Class[]{Object.class, String.class}, Object.class);
        }
        // The search starts at the runtime class of object. A null object, an empty name or an
        // unknown field all give null, which callers cannot tell apart from a field whose value is
        // null.
        Field field = getField(object, fieldName);
        if (field != null) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取指定对象的指定属性值
     *
     * @param object    指定对象
     * @param cls       指定class
     * @param fieldName 指定属性名
     * @return 指定属性值
     */
    public static Object getValue(Object object, Class<?> cls, String fieldName) {
        if (PatchProxy.isSupport(new Object[]{object, cls, fieldName}, null, changeQuickRedirect, true, "41216dfbb683076cb864d5954178c547",
                4611686018427387904L, new Class[]{Object.class, Class.class, String.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{object, cls, fieldName}, null, changeQuickRedirect, true, "41216dfbb683076cb864d5954178c547", new Class[]{Object.class, Class.class, String.class}, Object.class);
        }
        // Starting at cls instead of the runtime class lets a caller reach a superclass field that
        // is hidden by a same-named field in a subclass.
        Field field = getField(object, cls, fieldName);
        if (field != null) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * 设置指定对象的指定属性值
     *
     * @param object    指定对象
     * @param fieldName 指定属性名
     * @param value     指定属性值
     * @return 是否成功
     */
    public static boolean setValue(Object object, String fieldName, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, fieldName, value}, null, changeQuickRedirect, true, "a1c06770dc9c99d37d17a5c278fe1a5f",
                4611686018427387904L, new Class[]{Object.class, String.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{object, fieldName, value}, null, changeQuickRedirect, true, "a1c06770dc9c99d37d17a5c278fe1a5f", new Class[]{Object.class, String.class, Object.class}, boolean.class);
        }
        // Only IllegalAccessException is caught. An IllegalArgumentException from set, for example
        // a value of the wrong type, still reaches the caller.
        Field field = getField(object, fieldName);
        if (field != null) {
            try {
                field.set(object, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // false covers both a field that was not found and a write that was refused.
        return false;
    }

    /**
     * 设置指定对象的指定属性值
     *
     * @param object    指定对象
     * @param cls       指定对象Class
     * @param fieldName 指定属性
     * @param value     指定属性值
     * @return 是否成功
     */
    public static boolean setValue(Object object, Class<?> cls, String fieldName, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, cls, fieldName, value}, null, changeQuickRedirect, true, "3df61ce66a2278420853a50f087cb758",
                4611686018427387904L, new Class[]{Object.class, Class.class, String.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{object, cls, fieldName, value}, null, changeQuickRedirect, true, "3df61ce66a2278420853a50f087cb758", new Class[]{Object.class, Class.class, String.class, Object.class}, boolean.class);
        }
        // Like the overload above, but the field search begins at cls, so a hidden superclass
        // field can be targeted.
        Field field = getField(object, cls, fieldName);
        if (field != null) {
            try {
                field.set(object, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 设置指定对象的指定属性值
     *
     * @param object 指定对象
     * @param field  指定属性
     * @param value  指定属性值
     * @return 是否成功
     */
    public static boolean setValue(Object object, Field field, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, field, value}, null, changeQuickRedirect, true, "9c6d7b26f5d62d6339721cb8931a3127",
                4611686018427387904L, new Class[]{Object.class, Field.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{object, field, value}, null, changeQuickRedirect, true, "9c6d7b26f5d62d6339721cb8931a3127", new Class[]{Object.class, Field.class, Object.class}, boolean.class);
        }
        // The field is used as given and is not made accessible here. One obtained from getField
        // already is, but a Field from elsewhere may be refused.
        if (object == null || field == null) {
            return false;
        }
        try {
            field.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取指定属性
     *
     * @param object    指定对象
     * @param fieldName 指定属性名
     * @return 指定属性
     */
    public static Field getField(Object object, String fieldName) {
        if (PatchProxy.isSupport(new Object[]{object, fieldName}, null, changeQuickRedirect, true, "d79a0e7acfe92d51c0a9fbe45c69f562",
                4611686018427387904L, new Class[]{Object.class, String.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{object, fieldName}, null, changeQuickRedirect, true, "d79a0e7acfe92d51c0a9fbe45c69f562", new Class[]{Object.class, String.class}, Field.class);
        }
        // Checked before object.getClass(), so a null object returns null instead of throwing.
        if (object == null || StringUtils.isEmpty(fieldName)) {
            return null;
        }
        return getField(object, object.getClass(), fieldName);
    }

    /**
     * 获取指定属性
     *
     * @param object    指定对象
     * @param cls       指定对象Class
     * @param fieldName 指定属性名
     * @return 指定属性
     */
    public static Field getField(Object object, Class<?> cls, String fieldName) {
        if (PatchProxy.isSupport(new Object[]{object, cls, fieldName}, null, changeQuickRedirect, true, "824380c9da8a9fed98fea10bf1899bd9",
                4611686018427387904L, new Class[]{Object.class, Class.class, String.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{object, cls, fieldName}, null, changeQuickRedirect, true, "824380c9da8a9fed98fea10bf1899bd9", new Class[]{Object.class, Class.class, String.class}, Field.class);
        }
        if (object == null || cls == null || StringUtils.isEmpty(fieldName)) {
            return null;
        }
        // Walks from cls up the superclass chain. getSuperclass returns null above Object, which
        // ends the loop. The first class that declares the name wins, so a subclass field hides a
        // superclass field with the same name.
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                // Made accessible so that private and protected fields can be read and written
                // through the returned Field.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                // Each miss prints a stack trace before moving one level up. A field declared two
                // levels above cls therefore prints two traces before it is found.
                cls = cls.getSuperclass();
            }
        }

        // Reached only when no class in the chain declares the name.
        return null;
    }

    /**
     * 调用指定方法,此处封装了自动获取参数类型的过程，在获取不到的情况下，直接异常
     *
     * @param object   指定对象
     * @param funcName 方法名
     * @param params   方法参数
     * @return 方法返回结果
     */
    public static Object invoke(Object object, String funcName, Object... params) {
        if (PatchProxy.isSupport(new Object[]{object, funcName, params}, null, changeQuickRedirect, true, "f0932e5b24f8c34cfe12df996beab6d6",
                4611686018427387904L, new Class[]{Object.class, String.class, Object[].class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{object, funcName, params}, null, changeQuickRedirect, true, "f0932e5b24f8c34cfe12df996beab6d6", new Class[]{Object.class, String.class, Object[].class}, Object.class);
        }
        // object is dereferenced here without a check, so a null object throws
        // NullPointerException rather than returning null.
        Class<?> cls = object.getClass();
        Class<?>[] paramsType;
        // An explicit null params array becomes an empty type array and matches a no-argument
        // method. Calling with no varargs at all gives a zero-length array and the same lookup.
        if (params != null) {
            paramsType = new Class<?>[params.length];
            for (int i = 0; i < params.length; i++) {
                // Each argument's runtime class decides the lookup type, so every element of
                // params must be non-null here.
                Class<?> argClass = params[i].getClass();
                // Wrapper classes map to primitives, so invoke(o, "f", 5) looks up f(int). A
                // method declared as f(Integer) is not found this way and needs the overload with
                // explicit paramsType.
                if (argClass == Integer.class) {
                    paramsType[i] = int.class;
                } else if (argClass == Long.class) {
                    paramsType[i] = long.class;
                } else if (argClass == Double.class) {
                    paramsType[i] = double.class;
                } else if (argClass == Float.class) {
                    paramsType[i] = float.class;
                } else if (argClass == Boolean.class) {
                    paramsType[i] = boolean.class;
                } else if (argClass == Character.class) {
                    paramsType[i] = char.class;
                } else if (argClass == Byte.class) {
                    paramsType[i] = byte.class;
                } else if (argClass == Short.class) {
                    paramsType[i] = short.class;
                } else {
                    // Other arguments use their exact runtime class, so an ArrayList argument
                    // matches only a parameter declared as ArrayList, not List or Object.
                    paramsType[i] = params[i].getClass();
                }
            }
        } else {
            paramsType = new Class<?>[0];
        }
        // The search starts at the runtime class of object; the private overload climbs to
        // superclasses on a miss.
        return invoke(object, funcName, cls, params, paramsType);
    }

    /**
     * 调用指定方法
     *
     * @param object     指定对象
     * @param funcName   方法名
     * @param params     方法参数
     * @param paramsType 方法参数类型
     * @return 方法返回结果
     */
    public static Object invoke(Object object, String funcName, Object[] params, Class<?>[] paramsType) {
        if (PatchProxy.isSupport(new Object[]{object, funcName, params, paramsType}, null, changeQuickRedirect, true, "ab5c9f2dae72b58530fe1ae6d01fab70",
                4611686018427387904L, new Class[]{Object.class, String.class, Object[].class, Class[].class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{object, funcName, params, paramsType}, null, changeQuickRedirect, true, "ab5c9f2dae72b58530fe1ae6d01fab70", new Class[]{Object.class, String.class, Object[].class, Class[].class}, Object.class);
        }
        // The caller supplies the exact declared parameter types, which allows boxed, interface or
        // supertype parameters the varargs form cannot express.
        return invoke(object, funcName, object.getClass(), params, paramsType);
    }

    /**
     * 调用指定方法
     *
     * @param object     指定对象
     * @param funcName   指定方法名
     * @param tClass     指定对象Class
     * @param params     指定方法参数
     * @param paramsType 指定方法参数类型
     * @return 指定方法返回值
     */
    private static Object invoke(Object object, String funcName, Class<?> tClass, Object[] params, Class<?>[] paramsType) {
        if (PatchProxy.isSupport(new Object[]{object, funcName, tClass, params, paramsType}, null, changeQuickRedirect, true, "38614b88ad82364eaca09eca52239d64",
                4611686018427387904L, new Class[]{Object.class, String.class, Class.class, Object[].class, Class[].class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{object, funcName, tClass, params, paramsType}, null, changeQuickRedirect, true, "38614b88ad82364eaca09eca52239d64", new Class[]{Object.class, String.class, Class.class, Object[].class, Class[].class}, Object.class);
        }
        try {
            // getDeclaredMethod matches the name and parameter types exactly and sees only methods
            // declared in tClass itself, including private ones. Inherited methods are reached
            // through the recursion below; interfaces are not searched.
            Method method = tClass.getDeclaredMethod(funcName, paramsType);
            method.setAccessible(true);
            // The target's return value is passed back, boxed for primitives; a void method yields
            // null.
            return method.invoke(object, params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Class<?> superClass = tClass.getSuperclass();
            if (superClass != null) {
                // Retries one level up with the same arguments. The recursion ends once
                // getSuperclass returns null above Object.
                return invoke(object, funcName, superClass, params, paramsType);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // An exception thrown by the target method arrives wrapped in
            // InvocationTargetException. It is printed and then treated like a lookup failure.
            e.printStackTrace();
        }
        // null stands for a missing method, a refused call, an exception in the target, a null
        // return value or a void method. Callers cannot distinguish these cases.
        return null;
    }
}
