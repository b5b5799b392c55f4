/*
 * Supplies a Task.Job whose execute returns whatever the static
 * _lambda$loadFullFoodInfos$12$OrderDishesActivity returns. It holds no activity, so the one
 * shared $instance can serve every caller.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$14 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Task.Job $instance = new OrderDishesActivity$$Lambda$14();

    public Object execute() {
        // When a patch is registered, its result is returned instead and the static method is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33313aefe2798fd1c057b3174c63d0f", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33313aefe2798fd1c057b3174c63d0f", new Class[0], Object.class);
        }
        return OrderDishesActivity._lambda$loadFullFoodInfos$12$OrderDishesActivity();
    }
}
