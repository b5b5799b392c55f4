/*
 * Converts the internal PrintJobWrapper into three outgoing shapes: PrintJobTO, NewPrintJobTO,
 * which nests a PrintJobTO beside the instruction, bitmap and cash-box flags, and RequestAddJobTO,
 * which carries the print bytes as Base64 text. printJob2NewPrintJobTo builds its nested object
 * through printJob2PrintJobTo, so both share the same field mapping. All three return null for a
 * null wrapper. When the wrapper has no source, the app package name is used instead.
 * printJob2RequestAddJobTO times its encoding step with TimeLogger.
 */
package com.sankuai.erp.print.support.printerapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.data.request.RequestAddJobTO;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.print.aidl.NewPrintJobTO;
import com.sankuai.erp.print.aidl.PrintJobTO;
import com.sankuai.erp.print.v2.AndroidEnvironment;

public class PrintAppBeanUtils {
    /**
     * Every PatchProxy check in this class reads this field; when PatchProxy.isSupport returns
     * true, the method returns what accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintAppBeanUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "add14fe14a65d399f87594b8e2f55107", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "add14fe14a65d399f87594b8e2f55107", new Class[0], void.class);
        }
    }

    /**
     * 转换为打印服务Job对象
     *
     * @param printJobWrapper PrintJobWrapper
     * @return PrintJobTO
     */
    public static PrintJobTO printJob2PrintJobTo(PrintJobWrapper printJobWrapper) {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "d68c3fbca2ba6642c64973c94d5b5837", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, PrintJobTO.class)) {
            return (PrintJobTO) PatchProxy.accessDispatch(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "d68c3fbca2ba6642c64973c94d5b5837", new Class[]{PrintJobWrapper.class}, PrintJobTO.class);
        }
        // A null wrapper yields null rather than an empty object, so callers must check the
        // result.
        if (printJobWrapper == null) {
            return null;
        }
        PrintJobTO printJobTO = new PrintJobTO();
        printJobTO.setPuid(printJobWrapper.getPuid());
        printJobTO.setJobId(printJobWrapper.getJobId());
        printJobTO.setBizz(printJobWrapper.isBizz());
        printJobTO.setPrintData(printJobWrapper.getPrintData());
        // An empty or null source falls back to the package name of the AndroidEnvironment
        // context.
        if (TextUtils.isEmpty(printJobWrapper.getSource())) {
            Context context = AndroidEnvironment.getContext();
            // With no context available the source is left unset rather than filled with a
            // default.
            if (context != null) {
                printJobTO.setSource(context.getPackageName());
            }
        } else {
            printJobTO.setSource(printJobWrapper.getSource());
        }
        printJobTO.setTemplatetData(printJobWrapper.getTemplate());
        // Only the type's code is sent, not the enum itself.
        printJobTO.setType(printJobWrapper.getType().getCode());
        printJobTO.setWidth(printJobWrapper.getWidth());
        return printJobTO;
    }

    /**
     * 将内部的job对象转换为新的job对象
     *
     * @param printJobWrapper 内部使用的对象
     * @return 新的对象，包含PrintJobTO
     */
    public static NewPrintJobTO printJob2NewPrintJobTo(PrintJobWrapper printJobWrapper) {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "f052c7994dc61b986d9ef270ebc40dcf", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, NewPrintJobTO.class)) {
            return (NewPrintJobTO) PatchProxy.accessDispatch(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "f052c7994dc61b986d9ef270ebc40dcf", new Class[]{PrintJobWrapper.class}, NewPrintJobTO.class);
        }
        if (printJobWrapper == null) {
            return null;
        }
        NewPrintJobTO newPrintJobTO = new NewPrintJobTO();
        // The wrapper is known to be non-null here, so the nested PrintJobTO is always built and
        // gets the same source fallback as a direct call.
        newPrintJobTO.setPrintJobTO(printJob2PrintJobTo(printJobWrapper));
        newPrintJobTO.setContainsInstructions(printJobWrapper.isContainsInstructions());
        newPrintJobTO.setBitmap(printJobWrapper.isBitmap());
        newPrintJobTO.setOpenBox(printJobWrapper.isOpenBox());
        return newPrintJobTO;
    }

    /**
     * 把内部使用的Job对象转换为请求体
     *
     * @param printJobWrapper 内部的Job
     * @return 请求体
     */
    public static RequestAddJobTO printJob2RequestAddJobTO(PrintJobWrapper printJobWrapper) {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "d2a6b6da5d928ac35e3f819371ff028b", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, RequestAddJobTO.class)) {
            return (RequestAddJobTO) PatchProxy.accessDispatch(new Object[]{printJobWrapper}, null, changeQuickRedirect, true, "d2a6b6da5d928ac35e3f819371ff028b", new Class[]{PrintJobWrapper.class}, RequestAddJobTO.class);
        }
        if (printJobWrapper == null) {
            return null;
        }
        RequestAddJobTO request = new RequestAddJobTO();
        request.setBizz(printJobWrapper.isBizz());
        request.setJobId(printJobWrapper.getJobId());
        request.setJobType(printJobWrapper.getType().getCode());
        // Encoding runs only when print data is present; otherwise encodingData is never set on
        // the request.
        if (printJobWrapper.getPrintData() != null) {
            // 打印数据存在则进行编码
            TimeLogger.start("encoding_data");
            // Base64 turns every 3 input bytes into 4 characters, so 300 bytes become 400
            // characters; the DEFAULT flag also lets the encoder insert line breaks.
            String encodingData = Base64.encodeToString(printJobWrapper.getPrintData(), Base64.DEFAULT);
            request.setEncodingData(encodingData);
            // Uses the same tag as the start call above so TimeLogger can find the start time, log
            // the elapsed milliseconds with the job id and clear the entry.
            TimeLogger.end("encoding_data", "数据编码:jobd=" + printJobWrapper.getJobId());
        }
        request.setTemplate(printJobWrapper.getTemplate());
        request.setPuid(printJobWrapper.getPuid());
        request.setBitmap(printJobWrapper.isBitmap());
        // Same source fallback as in printJob2PrintJobTo, so both outputs report the same source
        // for one wrapper.
        if (TextUtils.isEmpty(printJobWrapper.getSource())) {
            Context context = AndroidEnvironment.getContext();
            if (context != null) {
                request.setSource(context.getPackageName());
            }
        } else {
            request.setSource(printJobWrapper.getSource());
        }
        request.setContainsInstructions(printJobWrapper.isContainsInstructions());
        request.setOpenBox(printJobWrapper.isOpenBox());
        return request;
    }

}
