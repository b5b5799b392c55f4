package com.sankuai.erp.print.utils;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.DataOutputStream;

/**
 * 以 root 身份执行一条 shell 命令（su），不关心输出；返回退出码，失败为 -1。
 */
public final class RootCmdUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger("RootCmdUtils");

    private RootCmdUtils() {
    }

    public static int execRootCmdSilent(String cmd) {
        Process process = null;
        DataOutputStream out = null;
        try {
            process = Runtime.getRuntime().exec("su");
            out = new DataOutputStream(process.getOutputStream());
            // The trailing exit ends the su shell after the command, so waitFor returns instead of
            // blocking.
            out.writeBytes(cmd + "\n");
            out.writeBytes("exit\n");
            out.flush();
            return process.waitFor();
        } catch (Exception e) {
            // Any failure, such as su being absent or the wait being interrupted, is logged and
            // reported as -1.
            LOGGER.error("execRootCmdSilent() -> {}", cmd, e);
            return -1;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                    // nothing to do
                }
            }
            // destroy also runs after a normal exit, so the shell process never outlives this
            // call.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
