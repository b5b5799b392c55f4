/*
 * Keeps each table's dishes, remarks and open time in a static map keyed by table name, and copies
 * every write into an optional Cache so a cart can still be read when the map has no entry for it.
 * Reads go through getCartItem, which checks the map first and then the cache. Writes go through
 * setCartItem, which stores the entry in both. Until init receives a non-null Cache, all state
 * lives only in memory. checkClear compares the open time stored for a table with a new one and
 * drops the cart when the two differ.
 */
package cn.quavedex.posmini.util;

import android.util.Log;

import cn.quavedex.posmini.bean.FoodBean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车，按桌台保存菜品与备注
 */
public class ShoppingCart {
    /**
     * While this is null the method bodies below run as written; when a redirect object is set,
     * each method passes its arguments to PatchProxy.accessDispatch instead and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ShopingCart";
    /**
     * Carts loaded into memory. getAllDishes and clearAll read only this map, so a cart held only
     * in the cache is not seen by them.
     */
    private static HashMap<String, CartItem> mShoppingData;
    /**
     * Set by init; while it is null, every cache step below is skipped.
     */
    private static Cache mCache;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "904be6bbb78179aae8c52ae5d041bc2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "904be6bbb78179aae8c52ae5d041bc2c", new Class[0], Void.TYPE);
        } else {
            // Created when the class loads, so every method can use the map even if init is never
            // called.
            mShoppingData = new HashMap<>();
        }
    }

    /**
     * Carts that already exist are not written out when the cache is set; they reach the cache
     * only on their next setCartItem call.
     */
    public static void init(Cache cache) {
        if (PatchProxy.isSupport(new Object[]{cache}, null, changeQuickRedirect, true, "fcef045c7b1f45baba093772ac3a3a6f", 4611686018427387904L, new Class[]{Cache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cache}, null, changeQuickRedirect, true, "fcef045c7b1f45baba093772ac3a3a6f", new Class[]{Cache.class}, Void.TYPE);
        } else {
            mCache = cache;
        }
    }

    public static void update(String table, List<FoodBean> foodList) {
        if (PatchProxy.isSupport(new Object[]{table, foodList}, null, changeQuickRedirect, true, "a0317ff720f07c25b96141293afeddb3", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, foodList}, null, changeQuickRedirect, true, "a0317ff720f07c25b96141293afeddb3", new Class[]{String.class, List.class}, Void.TYPE);
        } else {
            // An open time of 0 means the three-argument form leaves the stored open time
            // unchanged.
            update(table, foodList, 0);
        }
    }

    /**
     * Stores foodList itself rather than a copy, so later changes the caller makes to that list
     * show up in the cart. Every call writes the entry back to the map and the cache. foodList
     * must not be null, because its size is logged first. An open_time of 0 or less is ignored: a
     * cart opened at 1000 and updated with 0 keeps 1000, while an update with 2000 replaces it.
     */
    public static void update(String table, List<FoodBean> foodList, long open_time) {
        if (PatchProxy.isSupport(new Object[]{table, foodList, new Long(open_time)}, null, changeQuickRedirect, true, "0eb707e50b56de5bc85ce0c0c7aeacfe", 4611686018427387904L, new Class[]{String.class, List.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, foodList, new Long(open_time)}, null, changeQuickRedirect, true, "0eb707e50b56de5bc85ce0c0c7aeacfe", new Class[]{String.class, List.class, Long.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "update " + table + " goods" + foodList.size() + " time:" + open_time);
        CartItem cartItem = getCartItem(table);
        if (cartItem == null) {
            CartItem cartItem1 = new CartItem();
            cartItem1.dishes = foodList;
            if (open_time > 0) {
                cartItem1.open_time = open_time;
            }
            // A new cart starts with empty remarks and an open time of 0 unless a positive time
            // was passed.
            setCartItem(table, cartItem1);
        } else {
            // The open time is updated when it is above zero, even for the same list instance.
            // Passing the same list again with no time just persists it.
            if (cartItem.dishes != foodList || open_time > 0) {
                if (open_time > 0) {
                    cartItem.open_time = open_time;
                }
                cartItem.dishes = foodList;
            }
            // The entry is stored even when nothing changed, so a cart read only from the cache
            // moves into the map and is written to the cache again.
            setCartItem(table, cartItem);
        }
    }

    /**
     * Follows the same path as update, but for remarks: the list is kept as the same instance, a
     * missing cart is created with no dishes and an open time of 0, and every call writes the
     * entry to the map and the cache.
     */
    public static void updateRemarks(String table, List<String> remarks) {
        if (PatchProxy.isSupport(new Object[]{table, remarks}, null, changeQuickRedirect, true, "b30f81304c597912587792866f4aa771", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, remarks}, null, changeQuickRedirect, true, "b30f81304c597912587792866f4aa771", new Class[]{String.class, List.class}, Void.TYPE);
        } else {
            CartItem cartItem = getCartItem(table);
            if (cartItem == null) {
                CartItem cartItem1 = new CartItem();
                cartItem1.remarks = remarks;
                setCartItem(table, cartItem1);
            } else {
                if (cartItem.remarks != remarks) {
                    cartItem.remarks = remarks;
                }
                setCartItem(table, cartItem);
            }
        }
    }

    /**
     * A table with no cart is left alone.
     */
    public static void checkClear(String table, long open_time) {
        if (PatchProxy.isSupport(new Object[]{table, new Long(open_time)}, null, changeQuickRedirect, true, "c2f9cf862f3e62f6071d057e2f2475fd", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, new Long(open_time)}, null, changeQuickRedirect, true, "c2f9cf862f3e62f6071d057e2f2475fd", new Class[]{String.class, Long.TYPE}, Void.TYPE);
        } else {
            CartItem cartItem = getCartItem(table);
            if (cartItem != null) {
                LogUtil.logI(TAG, "check clear:" + table + "--" + open_time + "," + cartItem.open_time);
                // Any difference clears the cart. A stored 1000 compared with 1000 keeps it, and
                // compared with 2000 clears it. A cart never given an open time holds 0, so any
                // positive value clears it.
                if (cartItem.open_time != open_time) {
                    clear(table);
                }
            }
        }
    }

    /**
     * Returns the cart's own list, not a copy, so edits to it change the cart but reach the cache
     * only on the next write through setCartItem. An unknown table gets an empty cart, which is
     * stored.
     */
    public static List<FoodBean> getDishes(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, null, changeQuickRedirect, true, "854c3dd602024e6f9df6e6255eb0214f", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{table}, null, changeQuickRedirect, true, "854c3dd602024e6f9df6e6255eb0214f", new Class[]{String.class}, List.class);
        }
        CartItem cartItem = getCartItem(table);
        if (cartItem == null) {
            cartItem = new CartItem();
            setCartItem(table, cartItem);
        }
        return cartItem.dishes;
    }

    /**
     * Collects into a new list the dishes whose isTemppare returns true. An unknown table gives an
     * empty list and, unlike getDishes, no cart is created.
     */
    public static List<FoodBean> getTemporaryFoods(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, null, changeQuickRedirect, true, "5ea235b29211fd9581415eaf73b23d47", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{table}, null, changeQuickRedirect, true, "5ea235b29211fd9581415eaf73b23d47", new Class[]{String.class}, List.class);
        }
        List<FoodBean> list = new ArrayList<>();
        CartItem cartItem = getCartItem(table);
        if (cartItem == null) {
            return list;
        } else {
            for (FoodBean bean : cartItem.dishes) {
                if (bean.isTemppare()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Joins the dish lists of every cart in the map in HashMap iteration order, so the order of
     * tables is not defined.
     */
    public static List<FoodBean> getAllDishes() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b46ebdcd0a8cc3e2164f70de512b3bdc", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b46ebdcd0a8cc3e2164f70de512b3bdc", new Class[0], List.class);
        }
        List<FoodBean> list = new ArrayList<>();
        for (CartItem cartItem : mShoppingData.values()) {
            list.addAll(cartItem.dishes);
        }
        return list;
    }

    /**
     * Like getDishes, an unknown table gets an empty cart that is stored, plus an error log, and
     * the cart's own remarks list is returned.
     */
    public static List<String> getRemarks(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, null, changeQuickRedirect, true, "a54479d1f1783a83d32d36c768f03aee", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{table}, null, changeQuickRedirect, true, "a54479d1f1783a83d32d36c768f03aee", new Class[]{String.class}, List.class);
        }
        CartItem cartItem = getCartItem(table);
        if (cartItem == null) {
            cartItem = new CartItem();
            setCartItem(table, cartItem);
            Log.e(TAG, "get remarks unknown table:" + table);
        }
        return cartItem.remarks;
    }

    /**
     * Empties the cart's lists in place, so any list earlier returned by getDishes or getRemarks
     * becomes empty too.
     */
    public static void clear(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, null, changeQuickRedirect, true, "9a51d7b76d2bbb3c283d2feadeecd20e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, null, changeQuickRedirect, true, "9a51d7b76d2bbb3c283d2feadeecd20e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        CartItem cartItem = mShoppingData.remove(table);
        // A cart found only in the cache is not in the map, so this branch logs a miss for it, but
        // the cache entry below is still cleared.
        if (cartItem == null) {
            LogUtil.logI(TAG, "clear" + table + " not hit.");
        } else {
            cartItem.dishes.clear();
            cartItem.remarks.clear();
            LogUtil.logI(TAG, "clear" + table + " success.");
        }
        if (mCache != null) {
            // The cache entry is overwritten with null whether or not the map held the table.
            mCache.putObject(table, null);
            LogUtil.logI(TAG, "clear" + table + " persistent success.");
        }
    }

    public ShoppingCart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d95d1d6a6da547bfc23682c796bce0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d95d1d6a6da547bfc23682c796bce0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only tables present in the map are cleared; a cart held only in the cache stays there.
     */
    public static void clearAll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d49a0f89589316c0d7b3e86aca44511f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d49a0f89589316c0d7b3e86aca44511f", new Class[0], Void.TYPE);
            return;
        }
        // clear() removes entries from the map, so iterate over a copy of the keys
        for (String table : new ArrayList<>(mShoppingData.keySet())) {
            clear(table);
        }
    }

    /**
     * Returns null when neither the map nor the cache holds the table. A cache hit is not copied
     * into the map here; it becomes resident only when a caller stores it through setCartItem.
     */
    private static CartItem getCartItem(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, null, changeQuickRedirect, true, "4c9885fc6c6a1e2135355234482da579", 4611686018427387904L, new Class[]{String.class}, CartItem.class)) {
            return (CartItem) PatchProxy.accessDispatch(new Object[]{table}, null, changeQuickRedirect, true, "4c9885fc6c6a1e2135355234482da579", new Class[]{String.class}, CartItem.class);
        }
        CartItem item = mShoppingData.get(table);
        if (item == null && mCache != null) {
            item = mCache.getObject(table);
        }
        return item;
    }

    /**
     * Keeps the map and the cache in step by writing the whole CartItem, lists included, to both
     * on every call.
     */
    private static void setCartItem(String table, CartItem item) {
        if (PatchProxy.isSupport(new Object[]{table, item}, null, changeQuickRedirect, true, "d16bae948803c02fb2740244d0cdf0e0", 4611686018427387904L, new Class[]{String.class, CartItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, item}, null, changeQuickRedirect, true, "d16bae948803c02fb2740244d0cdf0e0", new Class[]{String.class, CartItem.class}, Void.TYPE);
            return;
        }
        mShoppingData.put(table, item);
        if (mCache != null) {
            mCache.putObject(table, item);
        }
    }

    /**
     * One table's cart. Both lists start empty rather than null, so getTemporaryFoods can iterate
     * them and clear can empty them. open_time stays 0 until an update passes a positive time.
     */
    private static class CartItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<FoodBean> dishes;
        public List<String> remarks;
        public long open_time;

        public CartItem() {
            dishes = new ArrayList<>();
            remarks = new ArrayList<>();
        }
    }
}
