/*
 * Keeps the user's table selection in static state that every caller shares. The selection is a
 * sorted list of integer ids, and alongside it sits a per-table list built from the server's full
 * table list, with a selected flag on each entry. init reads the selection from the server and
 * applyInterestTables writes it there; both then rebuild the per-table list through
 * initTableNoList, so lookups by table number reflect a new selection only after that rebuild. A
 * null selection stands for every table, all access to the two lists locks on the class object,
 * and each method first lets PatchProxy hand the call to an installed Robust patch.
 */
package cn.quavedex.posmini.util;

import android.text.TextUtils;

import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.TableData;

import com.chen.util.NumTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class InterestTables {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "InterestTables";
    public static final int MIN_MY_TABLE_VERSION = 24200;
    /**
     * Selected table ids in ascending order, so isInteresting can binary-search them; null means
     * every table is selected, and an empty list is what an empty server reply produces.
     */
    private static List<Integer> mInterestTables;
    /**
     * One entry per server table, in the server's order, each flagged as selected or not;
     * initTableNoList replaces it wholesale and leaves it empty when its fetch fails.
     */
    private static List<SimpleTable> mInterestTableObjs;

    static {
        // When a Robust patch is installed for this block, PatchProxy runs it instead and the two
        // lists are not assigned here; the same check opens each method below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7a363173f5f34be84ee8d894197e9cd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7a363173f5f34be84ee8d894197e9cd5", new Class[0], Void.TYPE);
        } else {
            mInterestTables = new ArrayList();
            mInterestTableObjs = new ArrayList();
        }
    }

    public InterestTables() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ba40bec9cee3de2e1dc7c364e4e19e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ba40bec9cee3de2e1dc7c364e4e19e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Loads the user's selection from the server and then rebuilds the per-table list; when
     * ServerEnv.isHasMyTables is false only the rebuild runs and the selection stays as it was.
     * The rebuild also runs after a failed fetch, so the previous selection is kept but the table
     * list is still refreshed.
     */
    public static void init(String userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, null, changeQuickRedirect, true, "01311669826693108dd303afbe77eab9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userId}, null, changeQuickRedirect, true, "01311669826693108dd303afbe77eab9", new Class[]{String.class}, Void.TYPE);
        } else if (!ServerEnv.isHasMyTables()) {
            initTableNoList();
        } else {
            ObjectData data = NetService.getMyTables(userId);
            if (data.isSuccess()) {
                // The reply takes three shapes: empty text becomes an empty list, the word all
                // becomes null, and anything else is read as a JSON array of ids, e.g. [12,3,7]
                // becomes [3,7,12].
                synchronized (InterestTables.class) {
                    String value = (String) data.object;
                    LogUtil.logI(TAG, value);
                    if (TextUtils.isEmpty(value)) {
                        mInterestTables = new ArrayList();
                    } else if (value.equals("all")) {
                        mInterestTables = null;
                    } else {
                        mInterestTables = parseJson(value);
                        if (mInterestTables != null && mInterestTables.size() > 1) {
                            Collections.sort(mInterestTables);
                        }
                    }
                }
                // Called after the lock is released; initTableNoList does its network fetch first
                // and only then takes the same lock.
                initTableNoList();
            } else {
                LogUtil.logE(TAG, "get my tables fail:" + data.message);
                initTableNoList();
            }
        }
    }

    /**
     * Sends a new selection, given as all or a JSON array of ids, and reports through callback.
     * When ServerEnv.isHasMyTables is false it returns without ever calling callback, and a null
     * selection is answered with false at once.
     */
    public static synchronized void saveInterestTables(String userId, String interestTables, Task.Callback<Boolean> callback) {
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[]{userId, interestTables, callback}, null, changeQuickRedirect, true, "47480e50f5ed1335eda719a67554a6fe", 4611686018427387904L, new Class[]{String.class, String.class, Task.Callback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{userId, interestTables, callback}, null, changeQuickRedirect, true, "47480e50f5ed1335eda719a67554a6fe", new Class[]{String.class, String.class, Task.Callback.class}, Void.TYPE);
            } else if (!ServerEnv.isHasMyTables()) {
                return;
            } else if (interestTables == null) {
                callback.callback(false);
            } else {
                // The work runs through TaskWrapper; the callback gets true when the server took
                // the selection and false when it failed or refused it.
                TaskWrapper.execute(() -> applyInterestTables(interestTables, userId)).success(response -> notifySaved(callback, response)).fail((code, message) -> callback.callback(false));
            }
        }
    }

    /**
     * Does the save synchronously: on success it replaces the local selection the way init does,
     * except that an empty string is not special-cased here and goes straight to parseJson, then
     * rebuilds the per-table list. The success response it returns does not depend on whether that
     * rebuild worked.
     */
    public static Response applyInterestTables(String interestTables, String userId) {
        if (PatchProxy.isSupport(new Object[]{interestTables, userId}, null, changeQuickRedirect, true, "6b150d20a62b5e18565897eff693cd8b", 4611686018427387904L, new Class[]{String.class, String.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{interestTables, userId}, null, changeQuickRedirect, true, "6b150d20a62b5e18565897eff693cd8b", new Class[]{String.class, String.class}, Response.class);
        }
        // The server is told first; a failure or refusal is returned as it is and leaves the local
        // selection as it was.
        Response response = NetService.setMyTables(userId, interestTables);
        if (!response.isSuccess()) {
            return response;
        }
        synchronized (InterestTables.class) {
            if (interestTables.equals("all")) {
                mInterestTables = null;
            } else {
                mInterestTables = parseJson(interestTables);
                if (mInterestTables != null && mInterestTables.size() > 1) {
                    Collections.sort(mInterestTables);
                }
            }
        }
        initTableNoList();
        Response success = Response.success("success");
        return success;
    }

    /**
     * Reports true whatever response it is given; the response is never read.
     */
    public static void notifySaved(Task.Callback callback, Response it) {
        if (PatchProxy.isSupport(new Object[]{callback, it}, null, changeQuickRedirect, true, "2137130d463bd2a9bb7b0cf8f985ae14", 4611686018427387904L, new Class[]{Task.Callback.class, Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, it}, null, changeQuickRedirect, true, "2137130d463bd2a9bb7b0cf8f985ae14", new Class[]{Task.Callback.class, Response.class}, Void.TYPE);
        } else {
            callback.callback(true);
        }
    }

    /**
     * Fetches every table from the server and pairs each one with its selected flag; it returns
     * false, with the list left empty, when the fetch fails. The callers shown ignore the result.
     */
    private static boolean initTableNoList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05493b89210380c6befe416c06609010", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05493b89210380c6befe416c06609010", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The fetch runs outside the lock, so lookups are not held up during the network call.
        TableData data = NetService.getTables();
        synchronized (InterestTables.class) {
            // Cleared before the success check, so a failed fetch leaves an empty list;
            // isInterestingNo then says yes to every number, and tableName echoes its argument
            // back.
            mInterestTableObjs = new ArrayList();
            if (!data.isSuccess()) {
                return false;
            }
            for (ClientTable serverTable : data.tables) {
                boolean interest = true;
                // A table is flagged when Utils.isEmpty reports the selection empty or
                // isInteresting finds its id; a null selection also flags every table through
                // isInteresting. The class lock is reentrant, so the nested synchronized call does
                // not block.
                if (!(Utils.isEmpty(mInterestTables) || isInteresting(serverTable.getId()))) {
                    interest = false;
                }
                mInterestTableObjs.add(SimpleTable.of(serverTable, interest));
            }
        }
        LogUtil.logI(TAG, "initTableNoList: " + mInterestTableObjs.size());
        return true;
    }

    /**
     * Answers by id against the selection itself, not against the per-table list. A null id is
     * never selected and a null selection selects everything. The search relies on the sorted
     * order: with [3, 7, 12], an id converting to 7 gives index 1, a hit, while 5 gives -2, a
     * miss. An empty list matches nothing here, unlike initTableNoList, which treats it as every
     * table.
     */
    public static synchronized boolean isInteresting(String tableId) {
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[]{tableId}, null, changeQuickRedirect, true, "97ea96471c6578d95942c9d0cb33675b", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{tableId}, null, changeQuickRedirect, true, "97ea96471c6578d95942c9d0cb33675b", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else if (tableId == null) {
                return false;
            } else if (mInterestTables == null) {
                return true;
            } else {
                return Collections.binarySearch(mInterestTables, Integer.valueOf(NumTool.atoi(tableId))) > -1;
            }
        }
    }

    /**
     * Answers by table number against the per-table list, so it reflects the selection as of the
     * last rebuild. An empty list answers true for any number; otherwise the number must match an
     * entry flagged as selected, and a number absent from the list gives false.
     */
    public static synchronized boolean isInterestingNo(String tableNo) {
        boolean interesting;
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[]{tableNo}, null, changeQuickRedirect, true, "d9d104d439f7253748b519cad2519519", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                interesting = ((Boolean) PatchProxy.accessDispatch(new Object[]{tableNo}, null, changeQuickRedirect, true, "d9d104d439f7253748b519cad2519519", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else if (Utils.isEmpty(mInterestTableObjs)) {
                interesting = true;
            } else {
                Iterator<SimpleTable> it = mInterestTableObjs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        interesting = false;
                        break;
                    }
                    SimpleTable table = it.next();
                    if (table.no.equals(tableNo) && table.interest) {
                        interesting = true;
                        break;
                    }
                }
            }
        }
        return interesting;
    }

    /**
     * Maps a table number to its display name through the per-table list, whether or not that
     * table is selected, and the first matching entry wins. An empty list returns the argument
     * itself, and an unknown number returns null.
     */
    public static synchronized String tableName(String tableNo) {
        String name;
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[]{tableNo}, null, changeQuickRedirect, true, "2216fd69e32101a1c5a1a3cc91d7dbe4", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                name = (String) PatchProxy.accessDispatch(new Object[]{tableNo}, null, changeQuickRedirect, true, "2216fd69e32101a1c5a1a3cc91d7dbe4", new Class[]{String.class}, String.class);
            } else if (Utils.isEmpty(mInterestTableObjs)) {
                name = tableNo;
            } else {
                Iterator<SimpleTable> it = mInterestTableObjs.iterator();
                while (true) {
                    if (it.hasNext()) {
                        SimpleTable table = it.next();
                        if (table.no.equals(tableNo)) {
                            name = table.name;
                            break;
                        }
                    } else {
                        name = null;
                        break;
                    }
                }
            }
        }
        return name;
    }

    /**
     * True when Utils.isEmpty reports the selection list non-empty, so an empty selection from the
     * server gives false.
     */
    public static synchronized boolean hasSelectPartTables() {
        boolean hasPartTables;
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7166c01d6508d3271dab2b0c1b8b8183", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                hasPartTables = ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7166c01d6508d3271dab2b0c1b8b8183", new Class[0], Boolean.TYPE)).booleanValue();
            } else {
                hasPartTables = !Utils.isEmpty(mInterestTables);
            }
        }
        return hasPartTables;
    }

    /**
     * Lists the numbers of the selected tables in server order, built from the per-table list. It
     * is empty when that list is empty, even though the lookups then treat every table as
     * selected. Null entries are logged and skipped.
     */
    public static synchronized String[] getInterestTableStr() {
        String[] strArr;
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b81fc47d5fa53012f3a9057e61df37a3", 4611686018427387904L, new Class[0], String[].class)) {
                strArr = (String[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b81fc47d5fa53012f3a9057e61df37a3", new Class[0], String[].class);
            } else if (Utils.isEmpty(mInterestTableObjs)) {
                strArr = new String[0];
            } else {
                int size = Utils.isEmpty(mInterestTableObjs) ? 0 : mInterestTableObjs.size();
                List res = new ArrayList();
                for (int i = 0; i < size; i++) {
                    SimpleTable t = mInterestTableObjs.get(i);
                    if (t == null) {
                        LogUtil.logE(TAG, "bad dat:" + mInterestTableObjs.size());
                    } else if (t.interest) {
                        res.add(t.no);
                    }
                }
                strArr = (String[]) res.toArray(new String[res.size()]);
            }
        }
        return strArr;
    }

    /**
     * Hands out the field itself, not a copy: null means all tables, and a caller that reorders or
     * edits the list would break the binary search in isInteresting.
     */
    public static synchronized List<Integer> getInterestTables() {
        List<Integer> list;
        synchronized (InterestTables.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "27e7154b4bb2389c65b8908f099dd781", 4611686018427387904L, new Class[0], List.class)) {
                list = (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "27e7154b4bb2389c65b8908f099dd781", new Class[0], List.class);
            } else {
                list = mInterestTables;
            }
        }
        return list;
    }

    /**
     * The anonymous TypeToken keeps the element type List<Integer> at runtime so Gson builds
     * Integers. Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller, and
     * the JSON literal null yields null.
     */
    private static List<Integer> parseJson(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "72675d3986b16c9c0afc8cbf4c8be585", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "72675d3986b16c9c0afc8cbf4c8be585", new Class[]{String.class}, List.class);
        }
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
        }.getType());
    }

    /**
     * Per-table entry: no holds ClientTable.getName() and is the key that number lookups compare
     * against, while name holds getDisplayName(). interest is fixed when the entry is built, so a
     * new selection takes effect here only after the list is rebuilt.
     */
    private static class SimpleTable implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public boolean interest;
        public String name;
        public String no;

        public SimpleTable(ClientTable table, boolean interest) {
            if (PatchProxy.isSupport(new Object[]{table, new Byte(interest ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3c6234d60709b047a5c77dfd341099e1", 6917529027641081856L, new Class[]{ClientTable.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{table, new Byte(interest ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3c6234d60709b047a5c77dfd341099e1", new Class[]{ClientTable.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.name = table.getDisplayName();
            this.id = table.getId();
            this.no = table.getName();
            this.interest = interest;
        }

        /**
         * Factory used by initTableNoList; beyond its own patch hook it just calls the
         * constructor.
         */
        public static SimpleTable of(ClientTable table, boolean interest) {
            if (PatchProxy.isSupport(new Object[]{table, new Byte(interest ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "97fe6ef7dfaf2b36c9dbeed70bf9b8d9", 4611686018427387904L, new Class[]{ClientTable.class, Boolean.TYPE}, SimpleTable.class)) {
                return (SimpleTable) PatchProxy.accessDispatch(new Object[]{table, new Byte(interest ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "97fe6ef7dfaf2b36c9dbeed70bf9b8d9", new Class[]{ClientTable.class, Boolean.TYPE}, SimpleTable.class);
            }
            return new SimpleTable(table, interest);
        }
    }
}
