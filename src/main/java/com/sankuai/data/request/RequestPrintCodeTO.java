/*
 * Wraps one boolean, isPrintCode, for a request; it starts false, changes only through
 * setPrintCode, and the constructor does nothing unless a hot patch claims it.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestPrintCodeTO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isPrintCode;

        public RequestPrintCodeTO() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0f3692259f74104ad89efdd668d7eee4", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0f3692259f74104ad89efdd668d7eee4", new Class[]{}, Void.TYPE);
                }
        }

        public boolean isPrintCode() {
                return isPrintCode;
        }

        /**
         * Under JavaBeans naming, isPrintCode and setPrintCode expose a property called printCode,
         * not isPrintCode.
         */
        public void setPrintCode(boolean printCode) {
                isPrintCode = printCode;
        }
}
