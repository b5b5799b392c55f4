/*
 * Runs an in-process event bus driven by reflection. registerEvent scans an object's own declared
 * methods for @MethodEvent, and each annotated method becomes a SubscriberMethod stored in two
 * static maps: one keyed by concrete class name and then tag, the other by tag and then class
 * name. postEventMessageByClass delivers to one class's subscriber for a tag,
 * postEventMessageByTag delivers to every class subscribed to it, and invokeMethod runs each call
 * either on a ThreadManager worker or on the main thread. The maps are static, so all instances
 * share one registry, and a registered object stays referenced until unRegisterEvent removes its
 * class.
 */
package cn.quavedex.posmini.common;

import android.os.Looper;
import android.util.Log;

import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 加强版EventBus
 */
public class EventBusPlus {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Class name to (tag to subscriber). It is keyed by runtime class name rather than instance,
     * so registering another instance of the same class replaces the earlier one.
     */
    private static final Map<String, Map<String, SubscriberMethod>> CLASS_REGISTER_EVENT = new ConcurrentHashMap();
    /**
     * Created lazily by getEventBusPlus; because the maps are static, this instance carries no
     * state of its own.
     */
    private static EventBusPlus eventBusPlus;
    /**
     * Tag to (class name to subscriber). It holds the same SubscriberMethod objects as
     * CLASS_REGISTER_EVENT, so posting by tag needs no scan of every class.
     */
    private static final Map<String, Map<String, SubscriberMethod>> TAG_REGISTER_EVENT = new ConcurrentHashMap();
    public static final String TAG = EventBusPlus.class.getSimpleName();

    public EventBusPlus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad75f5b98f428a8d25eaf3c063fda215", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad75f5b98f428a8d25eaf3c063fda215", new Class[0], Void.TYPE);
        }
    }

    /**
     * The method modifier and both blocks lock EventBusPlus.class. The lock is reentrant, so the
     * nested blocks simply reacquire it, and the first caller creates the single instance.
     */
    public static synchronized EventBusPlus getEventBusPlus() {
        synchronized (EventBusPlus.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4b648b501cda30864469de500b81799", 4611686018427387904L, new Class[0], EventBusPlus.class)) {
                return (EventBusPlus) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4b648b501cda30864469de500b81799", new Class[0], EventBusPlus.class);
            }
            if (eventBusPlus == null) {
                synchronized (EventBusPlus.class) {
                    if (eventBusPlus == null) {
                        eventBusPlus = new EventBusPlus();
                    }
                }
            }
            return eventBusPlus;
        }
    }

    /**
     * Looks up the exact runtime class name, so posting to a superclass does not reach a
     * registered subclass instance. A null class or tag, an unregistered class, or a class without
     * that tag makes the call a silent no-op.
     */
    public void postEventMessageByClass(Class cla, String tag, Object... param) {
        if (PatchProxy.isSupport(new Object[]{cla, tag, param}, this, changeQuickRedirect, false, "4edc5c622ffb8ac26b18eed075ddfc99", 4611686018427387904L, new Class[]{Class.class, String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cla, tag, param}, this, changeQuickRedirect, false, "4edc5c622ffb8ac26b18eed075ddfc99", new Class[]{Class.class, String.class, Object[].class}, Void.TYPE);
        } else if (cla != null && tag != null) {
            String className = cla.getName();
            if (CLASS_REGISTER_EVENT.containsKey(className)) {
                Map<String, SubscriberMethod> mapSubscriber = CLASS_REGISTER_EVENT.get(className);
                if (mapSubscriber != null && mapSubscriber.containsKey(tag)) {
                    // param is passed through unchanged as the subscriber's whole argument list.
                    invokeMethod(mapSubscriber.get(tag), param);
                }
            }
        }
    }

    /**
     * Posts to each class in array order. A null entry is skipped by the single-class overload's
     * null check, and a null array does nothing.
     */
    public void postEventMessageByClass(Class<?>[] cls, String tag, Object... param) {
        if (PatchProxy.isSupport(new Object[]{cls, tag, param}, this, changeQuickRedirect, false, "83529d3cab6f597b637aed24a861c6ee", 4611686018427387904L, new Class[]{Class[].class, String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cls, tag, param}, this, changeQuickRedirect, false, "83529d3cab6f597b637aed24a861c6ee", new Class[]{Class[].class, String.class, Object[].class}, Void.TYPE);
        } else if (cls != null) {
            for (Class<?> cl : cls) {
                postEventMessageByClass(cl, tag, param);
            }
        }
    }

    /**
     * Invokes the tag's subscriber in every registered class. ConcurrentHashMap iteration order is
     * unspecified, so subscribers must not rely on being called in any particular sequence.
     */
    public void postEventMessageByTag(String tag, Object... param) {
        if (PatchProxy.isSupport(new Object[]{tag, param}, this, changeQuickRedirect, false, "18a1d1bf66a731aa021d87dd04f1b7c4", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, param}, this, changeQuickRedirect, false, "18a1d1bf66a731aa021d87dd04f1b7c4", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else if (tag != null) {
            // Tag maps emptied by unRegisterEvent stay in TAG_REGISTER_EVENT, and the size check
            // below skips them.
            if (TAG_REGISTER_EVENT.containsKey(tag)) {
                Map<String, SubscriberMethod> mapSubscriber = TAG_REGISTER_EVENT.get(tag);
                if (mapSubscriber != null && mapSubscriber.size() > 0) {
                    for (String key : mapSubscriber.keySet()) {
                        invokeMethod(mapSubscriber.get(key), param);
                    }
                }
            }
        }
    }

    /**
     * Schedules one subscriber call. The caller never waits for it and never sees the exceptions
     * it throws.
     */
    private void invokeMethod(final SubscriberMethod subscriberMethod, final Object... param) {
        if (PatchProxy.isSupport(new Object[]{subscriberMethod, param}, this, changeQuickRedirect, false, "4e4da2be9aeacfb11e99ff2c342eac0c", 4611686018427387904L, new Class[]{SubscriberMethod.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriberMethod, param}, this, changeQuickRedirect, false, "4e4da2be9aeacfb11e99ff2c342eac0c", new Class[]{SubscriberMethod.class, Object[].class}, Void.TYPE);
            return;
        }
        LogUtil.logD(getClass().getSimpleName(), "invokeMethod " + subscriberMethod.getMethod().getName());
        try {
            // THREAD_ASYN uses a ThreadManager worker only when the post comes from a non-main
            // thread. A THREAD_ASYN post from the main thread, and any other mode, is queued to
            // the main thread instead.
            if (subscriberMethod.getThreadMode() == ThreadMode.THREAD_ASYN && Looper.getMainLooper() != Looper.myLooper()) {
                ThreadManager.getInstance().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e405aaed70061e7def6dd128f2201f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e405aaed70061e7def6dd128f2201f2", new Class[0], Void.TYPE);
                            return;
                        }
                        try {
                            // Method.invoke spreads param as the arguments, so their count and
                            // types must match the subscriber's parameters, with boxed values
                            // unboxed to primitives. A mismatch or an exception from the
                            // subscriber is caught and only printed.
                            subscriberMethod.getMethod().invoke(subscriberMethod.getObj(), param);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The call is queued rather than run inline, so even a post from the main thread
                // returns before the subscriber executes.
                ThreadManager.getInstance().postMainDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be91d3d33179d0385791af1848bed2bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be91d3d33179d0385791af1848bed2bb", new Class[0], Void.TYPE);
                            return;
                        }
                        try {
                            subscriberMethod.getMethod().invoke(subscriberMethod.getObj(), param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures raised while handing the Runnable to ThreadManager, not those
            // raised by the subscriber itself.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the singleton, so registrations and unregistrations do not interleave; a
     * null object is only logged.
     */
    public synchronized void registerEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d3df54b5acdfcc6146131fa05e761046", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d3df54b5acdfcc6146131fa05e761046", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null) {
            Log.e(TAG, "register obj is null");
        } else {
            registerSubscriberMethods(obj);
        }
    }

    /**
     * Unregisters by class name, so it removes whichever instance of that class is currently
     * registered, even if that instance is not obj.
     */
    public synchronized void unRegisterEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f42cb0d99284cd8da3102af5576fabbf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f42cb0d99284cd8da3102af5576fabbf", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null) {
            Log.e(TAG, "register obj is null");
        } else {
            unRegisterEvent(obj.getClass().getName());
        }
    }

    /**
     * An unknown class name does nothing. A known one leaves both indexes, so neither post method
     * reaches it afterwards.
     */
    public synchronized void unRegisterEvent(String clsName) {
        if (PatchProxy.isSupport(new Object[]{clsName}, this, changeQuickRedirect, false, "39b28d6b1a6942756f36de480dd893a1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clsName}, this, changeQuickRedirect, false, "39b28d6b1a6942756f36de480dd893a1", new Class[]{String.class}, Void.TYPE);
        } else if (CLASS_REGISTER_EVENT.containsKey(clsName)) {
            CLASS_REGISTER_EVENT.remove(clsName);
            // the tag index holds the same subscribers, keyed by class name
            for (Map<String, SubscriberMethod> tagSubscriber : TAG_REGISTER_EVENT.values()) {
                tagSubscriber.remove(clsName);
            }
        }
    }

    /**
     * Collects the @MethodEvent methods of the object, indexed both by class name and by tag.
     */
    private synchronized void registerSubscriberMethods(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8686c9cb64aa37fab7d3d2c9ed41039e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8686c9cb64aa37fab7d3d2c9ed41039e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Uses the runtime class, matching the lookup that postEventMessageByClass performs.
        Class<?> cla = obj.getClass();
        String className = cla.getName();
        // Reuses an existing class map, so re-registering overwrites each tag entry with the new
        // object.
        Map<String, SubscriberMethod> mapSubscriber = CLASS_REGISTER_EVENT.get(className);
        // getDeclaredMethods returns only methods declared by this class itself, so @MethodEvent
        // methods inherited from a superclass are not registered.
        Method[] declaredMethods = cla.getDeclaredMethods();
        for (Method method : declaredMethods) {
            // Makes private subscriber methods callable through reflection.
            method.setAccessible(true);
            MethodEvent methodEvent = method.getAnnotation(MethodEvent.class);
            if (methodEvent != null) {
                if (mapSubscriber == null) {
                    mapSubscriber = new ConcurrentHashMap<>();
                }
                String tag = methodEvent.value();
                // Fetches the tag's class map or creates a new one; the map is put back into
                // TAG_REGISTER_EVENT below even when it already existed.
                Map<String, SubscriberMethod> tagSubscriber = !TAG_REGISTER_EVENT.containsKey(tag) ? new ConcurrentHashMap<String, SubscriberMethod>() : TAG_REGISTER_EVENT.get(tag);
                ThreadMode threadMode = methodEvent.threadMode();
                Class<?>[] parameterTypes = method.getParameterTypes();
                SubscriberMethod subscriberMethod = new SubscriberMethod(obj, cla, threadMode, method, parameterTypes, tag);
                // Two methods of one class with the same tag collide: whichever the scan meets
                // last replaces the other in both maps, and getDeclaredMethods returns methods in
                // no fixed order.
                mapSubscriber.put(tag, subscriberMethod);
                tagSubscriber.put(className, subscriberMethod);
                TAG_REGISTER_EVENT.put(tag, tagSubscriber);
            }
        }
        // A class with no @MethodEvent methods leaves no class entry, so posts addressed to it
        // fall through as a no-op.
        if (mapSubscriber != null && mapSubscriber.size() > 0) {
            CLASS_REGISTER_EVENT.put(className, mapSubscriber);
        }
    }
}
