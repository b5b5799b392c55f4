package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.parser.instruction.SNBCNsdEscInstructionSet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 查询 NSD 发现的打印机信息：向打印机发送查询指令（ESC inf），在回复中找已知的型号名。
 * 连不上或认不出型号时为 null。
 */
public final class NsdPrinterUtils {

    private static final int TIMEOUT = 3000;

    private NsdPrinterUtils() {
    }

    public static NsdPrintInfo queryPrintInfo(String puid, String ip, int port) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
            // Limits the wait for the reply as well as the connect.
            socket.setSoTimeout(TIMEOUT);
            socket.getOutputStream().write(new SNBCNsdEscInstructionSet().queryPrinterInfo());
            socket.getOutputStream().flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            // There is a single read of at most 256 bytes, and only what arrives in it is
            // searched.
            int n = in.read(buffer);
            if (n > 0) {
                out.write(buffer, 0, n);
            }
            String reply = new String(out.toByteArray(), "GBK");
            DriverModel model = null;
            // When several model names occur in the reply the longest wins, so a name that
            // contains a shorter one is not taken for it.
            for (DriverModel candidate : DriverModel.values()) {
                if (reply.contains(candidate.getModel()) && (model == null
                        || candidate.getModel().length() > model.getModel().length())) {
                    model = candidate;
                }
            }
            if (model == null) {
                return null;
            }
            NsdPrintInfo info = new NsdPrintInfo();
            info.setPuid(puid);
            info.setIp(ip);
            info.setPort(port);
            info.setDriverModel(model);
            return info;
        } catch (Exception e) {
            // Connect failures, timeouts and write errors all give null.
            return null;
        } finally {
            CloseableUtil.close(socket);
        }
    }
}
