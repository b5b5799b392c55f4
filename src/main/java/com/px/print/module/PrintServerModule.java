/*
 * Declares the printing service contract: print with a template for one or several receipt types,
 * open the money box, drop a printer binding, back up and restore four kinds of print data as
 * PrintBackUpTO objects, and list printers and print categories. The nested Wrapper forwards each
 * call to a module injected at runtime through setWrapModule. Callers can therefore hold a Wrapper
 * before the real module exists. Until a module is injected, the Wrapper answers with neutral
 * values instead of throwing.
 */
package com.px.print.module;

import com.chen.module.ModuleWrap;
import com.px.print.api.to.PrintBackUpTO;
import com.px.print.api.to.PrintCategoryTO;
import com.px.print.api.to.PrinterTO;
import com.px.print.common.constant.PrintContext;
import com.px.print.common.constant.ReceiptType;
import com.px.print.template.Template;

import java.util.List;

public interface PrintServerModule extends com.chen.module.Module {
    /**
     * Every method checks the injected module first. With none set, int results are 0, object
     * results are null and void calls do nothing.
     */
    public class Wrapper extends ModuleWrap implements PrintServerModule {
        /**
         * Null until setWrapModule runs; calling setWrapModule(null) brings back the fallback
         * behaviour.
         */
        private PrintServerModule wrap = null;

        @Override
        public void setWrapModule(com.chen.module.Module module) {
            // The cast throws ClassCastException if the given module does not implement
            // PrintServerModule; a null argument passes the cast.
            wrap = (PrintServerModule) module;
        }

        @Override
        public int print(PrintContext printContext, ReceiptType[] types, Template template) {
            // With no module set this returns 0, which callers cannot tell apart from a real
            // module returning 0.
            return wrap != null ? wrap.print(printContext, types, template) : 0;
        }

        @Override
        public int print(PrintContext printContext, ReceiptType type, Template template) {
            return wrap != null ? wrap.print(printContext, type, template) : 0;
        }

        @Override
        public int openMoneyBox(int timeOut, String key) {
            return wrap != null ? wrap.openMoneyBox(timeOut, key) : 0;
        }

        @Override
        public void deletePrinterBind(String printerId) {
            if (wrap != null) wrap.deletePrinterBind(printerId);
        }

        @Override
        public PrintBackUpTO backupPrinter() {
            // Backups are null rather than an empty PrintBackUpTO when no module is set, so check
            // for null before handing the result to a recovery method.
            return wrap != null ? wrap.backupPrinter() : null;
        }

        @Override
        public PrintBackUpTO backupReceiptSetting() {
            return wrap != null ? wrap.backupReceiptSetting() : null;
        }

        @Override
        public PrintBackUpTO backupReceiptImage() {
            return wrap != null ? wrap.backupReceiptImage() : null;
        }

        @Override
        public PrintBackUpTO backupPrintCategory() {
            return wrap != null ? wrap.backupPrintCategory() : null;
        }

        @Override
        public void recoveryPrinter(PrintBackUpTO printBackUpTO, String[] storeIds) {
            // The store id array is passed through unchanged; the interface names this parameter
            // cStoreIds.
            if (wrap != null) {
                wrap.recoveryPrinter(printBackUpTO, storeIds);
            }
        }

        @Override
        public void recoveryReceiptSetting(PrintBackUpTO printBackUpTO) {
            if (wrap != null) {
                wrap.recoveryReceiptSetting(printBackUpTO);
            }
        }

        @Override
        public void recoveryReceiptImage(PrintBackUpTO printBackUpTO) {
            if (wrap != null) {
                wrap.recoveryReceiptImage(printBackUpTO);
            }
        }

        @Override
        public void recoveryPrintCategory(PrintBackUpTO printBackUpTO) {
            if (wrap != null) {
                wrap.recoveryPrintCategory(printBackUpTO);
            }
        }

        @Override
        public List<PrinterTO> queryList() {
            // Returns null, not an empty list, when no module is set.
            return wrap != null ? wrap.queryList() : null;
        }

        @Override
        public List<PrintCategoryTO> qurayPrintCategory() {
            return wrap != null ? wrap.qurayPrintCategory() : null;
        }
    }

    /**
     * Array form, for printing several receipt types in one call; the overload below takes a
     * single type.
     */
    public int print(PrintContext printContext, ReceiptType[] type, Template template);

    public int print(PrintContext printContext, ReceiptType type, Template template);

    public int openMoneyBox(int timeOut, String key);

    public void deletePrinterBind(String printerId);


    /**
     * 备份打印机
     *
     * @return PrintBackUpTO 备份对象
     */
    public PrintBackUpTO backupPrinter();

    /**
     * 恢复打印机
     *
     * @param printBackUpTO 备份对象
     */
    public void recoveryPrinter(PrintBackUpTO printBackUpTO, String[] cStoreIds);


    /**
     * 备份小票设置
     *
     * @return PrintBackUpTO 备份对象
     */
    public PrintBackUpTO backupReceiptSetting();

    /**
     * 恢复小票设置
     *
     * @param printBackUpTO 备份对象
     */
    public void recoveryReceiptSetting(PrintBackUpTO printBackUpTO);

    /**
     * 备份小票图片
     *
     * @return PrintBackUpTO 备份对象
     */
    public PrintBackUpTO backupReceiptImage();

    /**
     * 恢复小票图片
     *
     * @param printBackUpTO 备份对象
     */
    public void recoveryReceiptImage(PrintBackUpTO printBackUpTO);

    /**
     * 备份打印机类型
     *
     * @return PrintBackUpTO 备份对象
     */
    public PrintBackUpTO backupPrintCategory();

    /**
     * 恢复打印机类型
     *
     * @param printBackUpTO 备份对象
     */
    public void recoveryPrintCategory(PrintBackUpTO printBackUpTO);

    public List<PrinterTO> queryList();


    public List<PrintCategoryTO> qurayPrintCategory();


}
