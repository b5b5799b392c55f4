/*
 * Runtime-retained method annotation naming an event by string and the thread it should run on,
 * defaulting to THREAD_MAIN.
 */
package cn.quavedex.posmini.annotation;

import cn.quavedex.posmini.common.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注册事件注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodEvent {
    String value();

    ThreadMode threadMode() default ThreadMode.THREAD_MAIN;
}
