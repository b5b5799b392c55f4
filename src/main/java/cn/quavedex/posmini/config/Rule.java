/*
 * One entry of the remote rule list, as mapped by Gson in RemoteConfig.parseConfig. It holds
 * version and user ranges, an optional white list, a config payload and a priority.
 */
package cn.quavedex.posmini.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class Rule implements Comparable<Rule> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 版本区间
     */
    public FromTo version;
    /**
     * 用户数区间（0-99）
     */
    public FromTo user;
    /**
     * 白名单
     */
    public List<String> whiteList;
    /**
     * JSON
     */
    public Object config;
    /**
     * 优先级
     */
    public int priority;

    public Rule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eef3720cdde747161332b697197a7fdc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eef3720cdde747161332b697197a7fdc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int compareTo(Rule rule) {
        // Returns the other rule's priority minus this one's, so sorting puts higher priority
        // first. With this at 5 and the other at 1, the result is 1 - 5 = -4, so the priority-5
        // rule comes first.
        return rule.priority - this.priority;
    }
}
