/*
 * Customises Velocity's property lookup. getPropertyGet resolves a reference on a non-null object
 * through Context.getFieldGetter, and getExecutor tries Velocity's get and is executors in a fixed
 * order. The constructor and each method first ask PatchProxy whether a redirect applies through
 * the static changeQuickRedirect field; if so, they dispatch there instead of running their own
 * body.
 */
package com.sankuai.sjst.print.receipt.velocity.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.velocity.runtime.parser.node.AbstractExecutor;
import org.apache.velocity.runtime.parser.node.BooleanPropertyExecutor;
import org.apache.velocity.runtime.parser.node.GetExecutor;
import org.apache.velocity.runtime.parser.node.MapGetExecutor;
import org.apache.velocity.runtime.parser.node.PropertyExecutor;
import org.apache.velocity.util.introspection.Info;
import org.apache.velocity.util.introspection.UberspectImpl;
import org.apache.velocity.util.introspection.VelPropertyGet;

public class ReceiptUberspector extends UberspectImpl {
    /**
     * Static and shared by all instances; it is the hook that every PatchProxy check in this class
     * receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReceiptUberspector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54cc97d69166cc756b8ea07ddbefbcb2",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "54cc97d69166cc756b8ea07ddbefbcb2", new Class[0], void.class);
        }
    }

    @Override
    public VelPropertyGet getPropertyGet(Object obj, String identifier, Info info){
        // When PatchProxy supports this call, its dispatched result is returned and neither the
        // null check nor the field lookup runs.
        if (PatchProxy.isSupport(new Object[]{obj, identifier, info}, this, changeQuickRedirect, false,
                "e706eabd86086aa53d2100277a194479", 4611686018427387904L,
                new Class[]{Object.class, String.class, Info.class}, VelPropertyGet.class)) {
            return (VelPropertyGet) PatchProxy.accessDispatch(new Object[]{obj, identifier, info}, this,
                    changeQuickRedirect, false, "e706eabd86086aa53d2100277a194479",
                    new Class[]{Object.class, String.class, Info.class}, VelPropertyGet.class);
        }
        // A null target has no class to inspect, so null is returned before any lookup.
        if (null == obj){
            return null;
        }

        /*
         * Look up a field getter for the identifier on the object's class
         */
        return Context.getFieldGetter(obj.getClass(), identifier);
    }

    /**
     * <p>
     * Entry point method for finding get and is executors.
    </p> *
     * @param clazz Class
     * @param identifier String
     * @return AbstractExecutor
     */
    public AbstractExecutor getExecutor(final Class clazz, final String identifier) {
        if (PatchProxy.isSupport(new Object[]{clazz, identifier}, this, changeQuickRedirect, false,
                "3dccd9a401f67687919c080b2bf97b9d", 4611686018427387904L, new Class[]{Class.class, String.class},
                AbstractExecutor.class)) {
            return (AbstractExecutor) PatchProxy.accessDispatch(new Object[]{clazz, identifier}, this,
                    changeQuickRedirect, false, "3dccd9a401f67687919c080b2bf97b9d",
                    new Class[]{Class.class, String.class}, AbstractExecutor.class);
        }

        // Executors are tried in order and the first alive one wins: a property getter, then
        // Map.get, then a get(String) method, then a boolean is-getter.
        AbstractExecutor exec = new PropertyExecutor(log, introspector, clazz,identifier);

        if (!exec.isAlive()){
            // Reached only when no property getter matched, so a Map class with a matching getter
            // uses the getter, not the map key.
            exec = new MapGetExecutor( log, clazz, identifier );
        }

        if (!exec.isAlive()){
            exec = new GetExecutor( log, introspector, clazz, identifier );
        }

        if (!exec.isAlive()) {
            exec = new BooleanPropertyExecutor(log, introspector, clazz,identifier);
        }

        // Null means none of the four executors can read the property.
        return !exec.isAlive() ? null : exec;
    }
}
