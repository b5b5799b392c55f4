/*
 * Base for print-job builders: subclasses supply the layout argument, the print data and a model
 * type, and the print methods pass these with the session to the PrintType queue. Each print
 * overload catches every Throwable and logs it instead of letting it propagate.
 */
package com.px.print.argument;

import com.chen.util.Log;
import com.px.order.ServerOrder;
import com.px.print.PrintArgumentBuilder;
import com.px.print.PrintData;
import com.px.print.PrintSession;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;

public abstract class BaseArgument implements PrintArgumentBuilder {

    private PrintArgument arg;

    protected PrintType printType;
    public static final float MMIN = .005f;

    public BaseArgument(PrintType printType) {
        this.printType = printType;
    }

    @Override
    public PrintArgument getPrintArgument(int width) {
        if (arg == null || this instanceof OutOrderArgument)
            arg = buildArgument(width);
        return arg;
    }

    public int print(PrintSession session) {
        try {
            return printType.addPrintTask(getModelType(), this,
                    buildData(), session, getOrder());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        // Reached only when queueing threw, so callers receive 0.
        return 0;
    }

    /**
     * buildData and getOrder run once per copy, so each queued copy gets freshly built data. An
     * exception is logged and cancels the copies not yet queued.
     */
    public void print(int count, PrintSession session) {
        try {
            int modelType = getModelType();
            for (int i = 0; i < count; i++)
                printType.addPrintTask(modelType, this, buildData(), session, getOrder());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    public void print(PrintSession session, int tag) {
        try {
            printType.addPrintTask(getModelType(), this, buildData(), session, getOrder(), tag);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    protected abstract PrintArgument buildArgument(int width);

    protected abstract PrintData buildData();

    protected abstract int getModelType();

    /**
     * The default attaches no order. Subclasses override this to link the job to one.
     */
    protected ServerOrder getOrder() {
        return null;
    }

    private static final String TAG = BaseArgument.class.getSimpleName();
}
