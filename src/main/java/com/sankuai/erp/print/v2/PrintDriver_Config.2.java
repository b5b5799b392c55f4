package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.parser.instruction.CommonTsplInstructionSet;

import java.util.HashMap;

/**
 * Lookups that resolve printer connection, bitmap and instruction parameters,
 * plus the driver instruction set, from per-model caches, falling back to
 * built-in defaults.
 */
public final class PrintDriver_Config {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps from model key to cached parameters; the getters only read these maps and hand back
     * copies.
     */
    private static final HashMap modelConnectionParameterCache;

    private static final HashMap modelBitmapParameterCache;

    private static final HashMap modelInstructionParameterCache;

    private static final HashMap modelDriverInstructionSetCache;

    public PrintDriver_Config() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691124d33be8211d5d3939cec1a574c8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691124d33be8211d5d3939cec1a574c8", new Class[0], void.class);
        }
    }

    public static ConnectionParameter getConnectionParameter(DriverType driverType, DriverParams driverParams) {
        // When a patch is installed, PatchProxy runs the patched body and the code below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "25c138e04b2f35efe91887429e6bf4c8", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, ConnectionParameter.class)) {
            return (ConnectionParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "25c138e04b2f35efe91887429e6bf4c8", new Class[]{DriverType.class, DriverParams.class}, ConnectionParameter.class);
        }
        // NSD_DRIVER has no entries of its own and reads the NETWORK entries, so both types
        // resolve to the same parameters.
        DriverType driverType2 = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        // The key has the form prefix_brand_model; it must match how the cache was filled, and
        // bitmap and instruction lookups put their own word in front so the three kinds of entry
        // never collide.
        ConnectionParameter connectionParameter = (ConnectionParameter) modelConnectionParameterCache.get(driverType2.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (connectionParameter != null) {
            // A copy is returned so callers can change the result without altering the cached
            // entry shared by every later lookup.
            return new ConnectionParameter(connectionParameter);
        }
        // Fallback used for any model without a cached entry; a new object is built on each call,
        // so callers never share it.
        return ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
    }

    public static FlowControlParameter getBitmapParameter(DriverType driverType, DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "74186d9908868f6cc200d9c7bf992e8d", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class)) {
            return (FlowControlParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "74186d9908868f6cc200d9c7bf992e8d", new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class);
        }
        DriverType driverType2 = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelBitmapParameterCache.get("bitmap_" + driverType2.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (flowControlParameter != null) {
            return new FlowControlParameter(flowControlParameter);
        }
        // Bitmap fallback sends packages every 10 against 100 for instructions, with the same
        // buffer and read timeout.
        return FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
    }

    public static FlowControlParameter getInstructionParameter(DriverType driverType, DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "2955f0e50231fa8260aa4e366974e508", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class)) {
            return (FlowControlParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "2955f0e50231fa8260aa4e366974e508", new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class);
        }
        DriverType driverType2 = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelInstructionParameterCache.get("instruction_" + driverType2.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (flowControlParameter != null) {
            return new FlowControlParameter(flowControlParameter);
        }
        // Instruction fallback differs from the bitmap fallback only in the package interval.
        return FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
    }

    public static DriverInstructionSet getDriverInstructionSet(DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverParams}, null, changeQuickRedirect, true, "a333a7054691912d7083a4d3b5ed5598", 4611686018427387904L, new Class[]{DriverParams.class}, DriverInstructionSet.class)) {
            return (DriverInstructionSet) PatchProxy.accessDispatch(new Object[]{driverParams}, null, changeQuickRedirect, true, "a333a7054691912d7083a4d3b5ed5598", new Class[]{DriverParams.class}, DriverInstructionSet.class);
        }
        DriverInstructionSet driverInstructionSet = null;
        try {
            // A missing key makes get return null, so calling clone throws; the catch turns that,
            // and any other failure here, into the built-in defaults, including when driverParams
            // or its brand or model is null.
            driverInstructionSet = ((DriverInstructionSet) modelDriverInstructionSetCache.get(driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel())).clone();
        } catch (Exception e) {
            // an unknown model falls back to the defaults below
        }
        // The fallback sets both the TSPL and ESC instruction sets, and they differ in bitmap
        // height limit, 1984 against 384; the ESC split height of Integer.MAX_VALUE means no
        // height can exceed it.
        return driverInstructionSet != null ? driverInstructionSet : new DriverInstructionSet((CommonTsplInstructionSet) new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), (CommonEscInstrutionSet) new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(384));
    }
}
