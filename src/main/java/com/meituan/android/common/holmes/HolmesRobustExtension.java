package com.meituan.android.common.holmes;

import android.util.Log;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.method.MethodStartArgs;
import com.meituan.robust.RobustArguments;
import com.meituan.robust.RobustExtension;

import java.util.List;

/**
 * Sees every instrumented method call: when the configuration holds start commands for the
 * method, they run on entry and their results are reported. The method itself always runs
 * (isSupport answers false). End commands need the method's return, which this hook doesn't see.
 */
class HolmesRobustExtension implements RobustExtension {

    @Override
    public String describeSelfFunction() {
        return "com.meituan.android.common.holmes";
    }

    @Override
    public boolean isSupport(RobustArguments arguments) {
        // isHit comes first, so unmonitored methods return before any lookup or stack capture.
        if (arguments == null || !CommandManager.isHit(arguments.methodNumber)) {
            return false;
        }
        CommandManager.CommandInfo info = CommandManager.getCommandInfoByMethod(arguments.methodNumber);
        if (info == null || info.isEmpty()) {
            return false;
        }
        // The stack is captured here, at the hooked method's entry, for the start commands.
        MethodStartArgs args = new MethodStartArgs(Log.getStackTraceString(new Throwable()));
        args.put("this", arguments.current);
        args.put("params", arguments.paramsArray);
        List<Data> results = CommandManager.executeOnMethodStart(args, info);
        for (Data data : results) {
            Reporter.reportData(data);
        }
        // Always false: the commands ran as a side effect and the original method must still run.
        return false;
    }

    @Override
    public Object accessDispatch(RobustArguments arguments) {
        // Returns null; isSupport never answers true.
        return null;
    }

    @Override
    public void notifyListner(String error) {
        Log.w("Holmes", error);
    }
}
