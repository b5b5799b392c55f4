/*
 * Holds one process-wide binder that exposes an AndroidLoggerFactory through the
 * LoggerFactoryBinder interface, along with that factory's class name and a requested API version
 * string. SINGLETON is created when the class initializes and its constructor builds the factory,
 * so getLoggerFactory has a factory from the first call on. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.sankuai.print.log.impl;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.ILoggerFactory;
import com.sankuai.print.log.spi.LoggerFactoryBinder;

@Keep
public class StaticLoggerBinder implements LoggerFactoryBinder {

    /**
     * Created during class initialization, so getSingleton returns this same instance unless
     * PatchProxy redirects the call.
     */
    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    public static String REQUESTED_API_VERSION = "1.6.99";


    private ILoggerFactory loggerFactory;

    /**
     * Taken from the class object rather than written as a literal, so it always matches
     * AndroidLoggerFactory's actual name.
     */
    private static final String loggerFactoryClassStr = AndroidLoggerFactory.class.getName();

    /**
     * The unique instance of this class.
     */
    public static StaticLoggerBinder getSingleton() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "57e0afd0a43cdbaecc5134bd6b1c83a0", 4611686018427387904L, new Class[0], StaticLoggerBinder.class)) {
            return (StaticLoggerBinder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "57e0afd0a43cdbaecc5134bd6b1c83a0", new Class[0], StaticLoggerBinder.class);
        }
        return SINGLETON;
    }

    public StaticLoggerBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c23b06e103313f1ea9b073bed11adf0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c23b06e103313f1ea9b073bed11adf0", new Class[0], Void.TYPE);
            return;
        }
        // Each new instance gets its own AndroidLoggerFactory, separate from SINGLETON's. If
        // PatchProxy dispatches the constructor, this line is skipped and getLoggerFactory returns
        // null.
        loggerFactory = new AndroidLoggerFactory();
    }

    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public String getLoggerFactoryClassStr() {
        return loggerFactoryClassStr;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
