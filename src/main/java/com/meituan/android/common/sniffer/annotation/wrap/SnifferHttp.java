package com.meituan.android.common.sniffer.annotation.wrap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 监控当前方法 http 请求的响应状态情况
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SnifferHttp {

    /**
     * 模块名
     *
     * @return
     */
    String module();

    /**
     * 页面 path
     *
     * @return
     */
    String[] path() default "";

    /**
     * host
     * @return
     */
    String host() default "";
}
