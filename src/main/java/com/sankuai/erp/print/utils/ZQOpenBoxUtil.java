/*
 * Opens a cash drawer by pulsing GPIO pin 29 through Linux sysfs commands run in a root shell.
 * openBox first calls gpioInit to export the pin, set it as output and make its value file
 * writable. It then writes 0, waits 500 ms and writes 1. Every step goes through runCommands,
 * which starts a separate su process for each batch, pipes the commands to it and logs what the
 * shell printed. runCommands is static synchronized, so batches from different threads run one
 * after another. Errors are printed and never thrown to the caller.
 */
package com.sankuai.erp.print.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 众趣钱箱util
 *
 */
public class ZQOpenBoxUtil {
    /**
     * 换行
     */
    public static final String CMD_ENDL = "\n";

    /**
     * 离开
     */
    public static final String CMD_EXIT = "exit" + CMD_ENDL;

    /**
     * Passed to every PatchProxy check in this class, and no shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Logger LOGGER = LoggerFactory.getLogger("ZQOpenBoxUtil");

    public ZQOpenBoxUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6aafe1bf46c4e8aa8f56a43b1af7d0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6aafe1bf46c4e8aa8f56a43b1af7d0c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 往GPIO端口写值
     *
     * @param id  端口ID
     * @param val 值
     */
    private static void writeValue(String id, int val) {
        if (PatchProxy.isSupport(new Object[]{id,val}, null, changeQuickRedirect, true, "17b88c139f2f0661154dc981ce63de49", 4611686018427387904L, new Class[]{String.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id,val}, null, changeQuickRedirect, true, "17b88c139f2f0661154dc981ce63de49", new Class[]{String.class, int.class}, Void.TYPE);
            return;
        }
        // For id "29" and val 0 this builds "echo 0 > /sys/class/gpio/gpio29/value".
        String[] commands = {"echo " + val + " > /sys/class/gpio/gpio" + id + "/value"};
        runCommands(commands);
    }

    /**
     * 执行命令
     *
     * @param commands 命令
     */
    private static synchronized void runCommands(String[] commands) {
        if (PatchProxy.isSupport(new Object[]{commands}, null, changeQuickRedirect, true, "49ac01ac39cca6f38c9024cc9448caa4", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commands}, null, changeQuickRedirect, true, "49ac01ac39cca6f38c9024cc9448caa4", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        Process process = null;
        DataOutputStream os = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        try {
            // This needs a device where su can be run. Each call starts its own root shell, which
            // reads the commands from its stdin.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so a batch may contain gaps.
                if (command == null) {
                    continue;
                }
                os.write(command.getBytes());
                os.writeBytes(CMD_ENDL);
                os.flush();
            }
            // The trailing exit ends the shell so its output streams reach end of stream. Without
            // it, the readLine loops below would wait for ever.
            os.writeBytes(CMD_EXIT);
            os.flush();

            String success;
            String error;
            StringBuilder successMsg = new StringBuilder();
            StringBuilder errorMsg = new StringBuilder();

            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // Stdout is drained fully before stderr is read. Lines are joined with no separator in
            // the log.
            while ((success = successResult.readLine()) != null) {
                successMsg.append(success);
            }
            LOGGER.info("successMsg: {}", successMsg.toString());

            while ((error = errorResult.readLine()) != null) {
                errorMsg.append(error);
            }
            LOGGER.info("errorMsg: {}", errorMsg.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (successResult != null) {
                    successResult.close();
                }

                if (errorResult != null) {
                    errorResult.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The process is destroyed last, after the streams are closed, even if closing one of
            // them threw.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 打开钱箱
     */
    public static void openBox() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f48df96dfda303a7be4a9ce4a027036", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f48df96dfda303a7be4a9ce4a027036", new Class[0], Void.TYPE);
            return;
        }
        // The pin is re-initialised on every open, which costs a separate su run before the pulse.
        gpioInit(false, "29");
        try {
            writeValue("29", 0);
            // The pin is held at 0 for 500 ms before being set back to 1. An interrupt here skips
            // the restore to 1, because the exception is only printed.
            Thread.sleep(500);
            writeValue("29", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GPIO端口初始化
     *
     * @param type 端口类型,true:输入,false:输出
     * @param id   端口ID
     */
    private static void gpioInit(Boolean type, String id) {
        if (PatchProxy.isSupport(new Object[]{type,id}, null, changeQuickRedirect, true, "19d910394b260ae75f140301b24874b6", 4611686018427387904L, new Class[]{Boolean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type,id}, null, changeQuickRedirect, true, "19d910394b260ae75f140301b24874b6", new Class[]{Boolean.class, String.class}, Void.TYPE);
            return;
        }
        // type is unboxed by the ternary, so it must not be null: true selects "in" and false
        // selects "out". For id "29" the batch exports 29, sets gpio29/direction and changes
        // gpio29/value to mode 0777.
        String[] commands = {
                "echo " + id + " > /sys/class/gpio/export",
                (type ? "echo in >  /sys/class/gpio/gpio" + id + "/direction" :
                        "echo out >  /sys/class/gpio/gpio" + id + "/direction"),
                "chmod 0777 /sys/class/gpio/gpio" + id + "/value"};
        runCommands(commands);
    }

}
