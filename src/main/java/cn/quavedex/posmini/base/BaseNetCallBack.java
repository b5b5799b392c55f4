/*
 * Serializable callback base whose handlerReuslt does nothing by default, so subclasses must
 * override it to act on a result.
 */
package cn.quavedex.posmini.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BaseNetCallBack implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Apart from the PatchProxy redirect check, construction does nothing.
     */
    public BaseNetCallBack(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae6fe077bf762a8438c22386c21c3013", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae6fe077bf762a8438c22386c21c3013", new Class[0], Void.TYPE);
        }
    }
    public void handlerReuslt() {
    }
}
