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
import com.sankuai.erp.core.parser.instruction.EscFontInstructionSet;
import com.sankuai.erp.core.parser.instruction.LandiEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.ProfessionInstructionSet;
import com.sankuai.erp.core.parser.instruction.SNBCEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.SNBCNsdEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.TelpoEscInstrutionSet;

import java.util.HashMap;

/**
 * Static lookup tables of per-printer transport parameters and per-model instruction sets. Every
 * entry is written once, in the static initializer below, and the class has no instances.
 */
public final class PrintDriver_Config {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Connection parameter keys have the form "<connection>_<brand>_<model>" with no prefix. The
     * same parameter object is shared by every model in a group, so a change to one group object
     * reaches every key that holds it.
     */
    private static final HashMap modelConnectionParameterCache = new HashMap();
    /**
     * Bitmap flow-control keys carry the "bitmap_" prefix. Several connection keys have no bitmap
     * entry, and a lookup for them returns null from HashMap.get.
     */
    private static final HashMap modelBitmapParameterCache = new HashMap();
    /**
     * Instruction flow-control keys carry the "instruction_" prefix. Some models have an
     * instruction entry but no connection entry, so these tables cannot be assumed to hold the
     * same keys.
     */
    private static final HashMap modelInstructionParameterCache = new HashMap();
    /**
     * Keyed by "<brand>_<model>" with no connection part, so one instruction set serves a model
     * over every connection. Many models that have transport parameters have no entry here.
     */
    private static final HashMap modelDriverInstructionSetCache = new HashMap();

    // Parameter keys are "[bitmap_|instruction_]<connection>_<brand>_<model>"; instruction sets are keyed by "<brand>_<model>".
    static {
        // When a patch is active, the dispatch below runs instead of the population code. All four
        // tables then stay empty unless the patch fills them.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "657e72b0bee328971c9485d6b31ebda7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "657e72b0bee328971c9485d6b31ebda7", new Class[0], Void.TYPE);
        } else {
            // Shared network connection settings for the group of models below. The same values
            // appear again later, but as separate objects. The detector port is 4000 in every
            // connection parameter in this class.
            ConnectionParameter build = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(6000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Bitmap flow control for this network group, with a package interval of 10. It
            // differs from build3 only in that interval.
            FlowControlParameter build2 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(20000).transmitReadTimeout(5000).build();
            // Instruction flow control for the same group, with the same buffer and read timeout
            // as build2 but a package interval of 50.
            FlowControlParameter build3 = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            // Each model in a group normally gets three entries, one per table. For example,
            // "bitmap_NETWORK_佳博_S-L407", "NETWORK_佳博_S-L407" and "instruction_NETWORK_佳博_S-L407".
            // A key that does not match these strings exactly finds nothing.
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_S-L407", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_S-L407", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_S-L407", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L407", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-L407", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L407", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-3120TU", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-3120TU", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-3120TU", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_S-L253", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_S-L253", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_S-L253", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-253", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-253", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-253", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-2120TF", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-2120TF", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-2120TF", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L801601", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-L801601", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L801601", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-9025T", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-9025T", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-9025T", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-UBL", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-UBL", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-UBL", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_3150TN", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_3150TN", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_3150TN", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-3150TIN", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-3150TIN", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-3150TIN", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-5890XIII", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-5890XIII", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-5890XIII", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-5890XIV", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-5890XIV", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-5890XIV", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-C80180I", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-C80180I", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-C80180I", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNNP-5801", build2);
            modelConnectionParameterCache.put("NETWORK_萨宝_LNNP-5801", build);
            modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNNP-5801", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNKP-5802", build2);
            modelConnectionParameterCache.put("NETWORK_萨宝_LNKP-5802", build);
            modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNKP-5802", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58MBIII", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58MBIII", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58MBIII", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58ZH", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58ZH", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58ZH", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58SHU", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58SHU", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58SHU", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58SHB", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58SHB", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58SHB", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-9025", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-9025", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-9025", build3);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-2120TF", build2);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-2120TF", build);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-2120TF", build3);
            // The "-OTHER" and "other" model keys are ordinary keys stored like any named model.
            // Nothing in this class maps unknown model names onto them.
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-OTHER", build2);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-OTHER", build);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-OTHER", build3);
            // This connection object is the same as build except for a monitor read timeout of
            // 6000 instead of 2000.
            ConnectionParameter build4 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(6000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(6000).queryFeedBackTimeout(3000).build();
            // The bitmap read timeout here is 6000, while the instruction parameters on the next
            // line use 5000.
            FlowControlParameter build5 = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(20000).transmitReadTimeout(6000).build();
            FlowControlParameter build6 = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-58130IVC", build5);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-58130IVC", build4);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-58130IVC", build6);
            // This connection object has the same values as build10 below, but it is a separate
            // instance.
            ConnectionParameter build7 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A buffer of 450 is much smaller than the 20000 used by the first network group.
            FlowControlParameter build8 = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(450).transmitReadTimeout(5000).build();
            FlowControlParameter build9 = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP588", build8);
            modelConnectionParameterCache.put("NETWORK_容大_RP588", build7);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP588", build9);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80VI", build8);
            modelConnectionParameterCache.put("NETWORK_容大_RP80VI", build7);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80VI", build9);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80-UP", build8);
            modelConnectionParameterCache.put("NETWORK_容大_RP80-UP", build7);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80-UP", build9);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP58A", build8);
            modelConnectionParameterCache.put("NETWORK_容大_RP58A", build7);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP58A", build9);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP-OTHER", build8);
            modelConnectionParameterCache.put("NETWORK_容大_RP-OTHER", build7);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP-OTHER", build9);
            // Same values as build7, but a distinct object shared only by the two models that
            // follow.
            ConnectionParameter build10 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build11 = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(450).transmitReadTimeout(5000).build();
            FlowControlParameter build12 = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58PL", build11);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58PL", build10);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58PL", build12);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP-58PL", build11);
            modelConnectionParameterCache.put("NETWORK_容大_RP-58PL", build10);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP-58PL", build12);
            // The transmit job interval is 500 here, against 200 in most network groups.
            ConnectionParameter build13 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(5000).detectorPort(4000).transmitJobInterval(500).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A bitmap buffer of 5000 is paired with an instruction buffer of 450 on the next
            // line.
            FlowControlParameter build14 = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build15 = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325", build14);
            modelConnectionParameterCache.put("NETWORK_容大_RP325", build13);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325", build15);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325-L", build14);
            modelConnectionParameterCache.put("NETWORK_容大_RP325-L", build13);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325-L", build15);
            // The monitor interval of 5000 and the job interval of 10 appear together only in this
            // group.
            ConnectionParameter build16 = ConnectionParameter.newBuilder().monitorInterval(5000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // This group puts only connection and instruction entries. Its keys have no bitmap
            // parameters, so bitmap lookups for them return null.
            FlowControlParameter build17 = FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            modelConnectionParameterCache.put("NETWORK_思普瑞特_POS88VE", build16);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_POS88VE", build17);
            modelConnectionParameterCache.put("NETWORK_思普瑞特_SP-POS587", build16);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SP-POS587", build17);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-POS88VE", build16);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-POS88VE", build17);
            modelConnectionParameterCache.put("NETWORK_思普瑞特_SPRT-OTHER", build16);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SPRT-OTHER", build17);
            // The generic network "其他_other" key uses this group's parameters, so it also has no
            // bitmap entry.
            modelConnectionParameterCache.put("NETWORK_其他_other", build16);
            modelInstructionParameterCache.put("instruction_NETWORK_其他_other", build17);
            // The transmit job interval is 1000 for this group.
            ConnectionParameter build18 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(1000).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build19 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            FlowControlParameter build20 = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58K", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58K", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58K", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIE", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIE", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIE", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIIK", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIIK", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIIK", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-T58K", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-T58K", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-T58K", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200II", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200II", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200II", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIH", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIH", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIH", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-XP-A1-58", build19);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-XP-A1-58", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-XP-A1-58", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-A1-58", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-A1-58", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-A1-58", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C230", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-C230", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C230", build20);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-OTHER", build19);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-OTHER", build18);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-OTHER", build20);
            // This connection object differs from build24 only in the identity of the object, not
            // in its values.
            ConnectionParameter build21 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build22 = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(5000).transmitReadTimeout(5000).build();
            // The instruction buffer of 800 is smaller than the bitmap buffer of 5000 on the line
            // above.
            FlowControlParameter build23 = FlowControlParameter.newBuilder().buffer(800).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-N160II", build22);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-N160II", build21);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-N160II", build23);
            ConnectionParameter build24 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build25 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(20000).transmitReadTimeout(5000).build();
            FlowControlParameter build26 = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C2008", build25);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-C2008", build24);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C2008", build26);
            ConnectionParameter build27 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build28 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build29 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-U60", build28);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-U60", build27);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U60", build29);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-80L", build28);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-80L", build27);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-80L", build29);
            // The brand segment here is "MT80", so the key reads "NETWORK_MT80_MT80-LAN".
            modelBitmapParameterCache.put("bitmap_NETWORK_MT80_MT80-LAN", build28);
            modelConnectionParameterCache.put("NETWORK_MT80_MT80-LAN", build27);
            modelInstructionParameterCache.put("instruction_NETWORK_MT80_MT80-LAN", build29);
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-OTHER", build28);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-OTHER", build27);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-OTHER", build29);
            ConnectionParameter build30 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build31 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build32 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-U80", build31);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-U80", build30);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U80", build32);
            ConnectionParameter build33 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(500).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build34 = FlowControlParameter.newBuilder().transmitPackageInterval(200).buffer(3500).transmitReadTimeout(5000).build();
            FlowControlParameter build35 = FlowControlParameter.newBuilder().buffer(3500).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-OTHER", build34);
            modelConnectionParameterCache.put("NETWORK_复坤_FK-OTHER", build33);
            modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-OTHER", build35);
            modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-POS80", build34);
            modelConnectionParameterCache.put("NETWORK_复坤_FK-POS80", build33);
            modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-POS80", build35);
            ConnectionParameter build36 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap buffer of 256 is paired with an instruction buffer of 3500.
            FlowControlParameter build37 = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(256).transmitReadTimeout(5000).build();
            FlowControlParameter build38 = FlowControlParameter.newBuilder().buffer(3500).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新士代_XSD-POS58D-UE", build37);
            modelConnectionParameterCache.put("NETWORK_新士代_XSD-POS58D-UE", build36);
            modelInstructionParameterCache.put("instruction_NETWORK_新士代_XSD-POS58D-UE", build38);
            ConnectionParameter build39 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build40 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(256).transmitReadTimeout(5000).build();
            FlowControlParameter build41 = FlowControlParameter.newBuilder().buffer(256).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-8330", build40);
            modelConnectionParameterCache.put("NETWORK_资江_ZJ-8330", build39);
            modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-8330", build41);
            modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-OTHER", build40);
            modelConnectionParameterCache.put("NETWORK_资江_ZJ-OTHER", build39);
            modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-OTHER", build41);
            ConnectionParameter build42 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build43 = FlowControlParameter.newBuilder().transmitPackageInterval(200).buffer(1024).transmitReadTimeout(5000).build();
            FlowControlParameter build44 = FlowControlParameter.newBuilder().buffer(256).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_浩顺_HS-80230C", build43);
            modelConnectionParameterCache.put("NETWORK_浩顺_HS-80230C", build42);
            modelInstructionParameterCache.put("instruction_NETWORK_浩顺_HS-80230C", build44);
            ConnectionParameter build45 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build46 = FlowControlParameter.newBuilder().transmitPackageInterval(150).buffer(5000).transmitReadTimeout(5000).build();
            // The instruction package interval of 400 is larger than the bitmap interval of 150.
            FlowControlParameter build47 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(400).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_中崎_AB-88H", build46);
            modelConnectionParameterCache.put("NETWORK_中崎_AB-88H", build45);
            modelInstructionParameterCache.put("instruction_NETWORK_中崎_AB-88H", build47);
            modelBitmapParameterCache.put("bitmap_NETWORK_中崎_ZQ-OTHER", build46);
            modelConnectionParameterCache.put("NETWORK_中崎_ZQ-OTHER", build45);
            modelInstructionParameterCache.put("instruction_NETWORK_中崎_ZQ-OTHER", build47);
            // No connection parameter is built for this group. The two models below get bitmap and
            // instruction entries only, and a connection lookup for them returns null.
            FlowControlParameter build48 = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build49 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_T802E", build48);
            modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_T802E", build49);
            modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_HB-OTHER", build48);
            modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_HB-OTHER", build49);
            // The monitor read timeout of 6000 applies to the network profession entry only.
            ConnectionParameter build50 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(6000).queryFeedBackTimeout(3000).build();
            // A package interval of 1 with a 512 buffer. The instruction parameters on the next
            // line keep the same interval but double the read timeout to 10000.
            FlowControlParameter build51 = FlowControlParameter.newBuilder().transmitPackageInterval(1).buffer(512).transmitReadTimeout(5000).build();
            FlowControlParameter build52 = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(1).transmitReadTimeout(10000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_专业版其他_ProfessionOther", build51);
            modelConnectionParameterCache.put("NETWORK_专业版其他_ProfessionOther", build50);
            modelInstructionParameterCache.put("instruction_NETWORK_专业版其他_ProfessionOther", build52);
            // Shared USB parameters for the long list of models below. Two of these USB keys are
            // put again further down with their own parameters. Because HashMap.put replaces the
            // value, the later put is what a lookup returns.
            ConnectionParameter buildUsb = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter buildUsb2 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter buildUsb3 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_爱宝_5886", buildUsb2);
            modelConnectionParameterCache.put("USB_爱宝_5886", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_爱宝_5886", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_S-L253", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_S-L253", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_S-L253", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-253", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-253", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-253", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-5890XIII", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-5890XIII", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-5890XIII", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_萨宝_LNNP-5801", buildUsb2);
            modelConnectionParameterCache.put("USB_萨宝_LNNP-5801", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_萨宝_LNNP-5801", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_萨宝_LNKP-5802", buildUsb2);
            modelConnectionParameterCache.put("USB_萨宝_LNKP-5802", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_萨宝_LNKP-5802", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L801601", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-L801601", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L801601", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-U80250I", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-U80250I", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-U80250I", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L80160II", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-L80160II", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L80160II", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-9025T", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-9025T", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-9025T", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-2120TU", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-2120TU", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-2120TU", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-5890XIV", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-5890XIV", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-5890XIV", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_58MBIII+", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_58MBIII+", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_58MBIII+", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-UBL", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-UBL", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-UBL", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_3150TN", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_3150TN", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_3150TN", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS58IVE", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-POS58IVE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS58IVE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-POS58IVE", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-POS58IVE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-POS58IVE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS88VE", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-POS88VE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS88VE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNULP-5803", buildUsb2);
            modelConnectionParameterCache.put("USB_林诺_LNULP-5803", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNULP-5803", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-P3", buildUsb2);
            modelConnectionParameterCache.put("USB_佳博_GP-P3", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-P3", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58ZH", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-58ZH", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58ZH", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-9025", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-9025", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-9025", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP588", buildUsb2);
            modelConnectionParameterCache.put("USB_容大_RP588", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_容大_RP588", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP80VI", buildUsb2);
            modelConnectionParameterCache.put("USB_容大_RP80VI", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_容大_RP80VI", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58PL", buildUsb2);
            modelConnectionParameterCache.put("USB_美团_MTDP-58PL", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58PL", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP325", buildUsb2);
            modelConnectionParameterCache.put("USB_容大_RP325", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_容大_RP325", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP325-U", buildUsb2);
            modelConnectionParameterCache.put("USB_容大_RP325-U", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_容大_RP325-U", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58K", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-58K", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58K", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIE", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-T58K", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-T58K", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-T58K", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-C2008", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-C2008", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-C2008", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200II", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-Q200II", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200II", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-470B", buildUsb2);
            modelConnectionParameterCache.put("USB_芯烨_XP-470B", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-470B", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-58DT-U", buildUsb2);
            modelConnectionParameterCache.put("USB_新士代_XSD-58DT-U", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-58DT-U", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58D-UE", buildUsb2);
            modelConnectionParameterCache.put("USB_新士代_XSD-POS58D-UE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58D-UE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58DT-U", buildUsb2);
            modelConnectionParameterCache.put("USB_新士代_XSD-POS58DT-U", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58DT-U", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNBP-5805", buildUsb2);
            modelConnectionParameterCache.put("USB_林诺_LNBP-5805", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNBP-5805", buildUsb3);
            // These three keys are put again later with a dedicated group. That later group
            // replaces what is stored here.
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", buildUsb2);
            modelConnectionParameterCache.put("USB_瀚邦_T802E", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_汉印_D21", buildUsb2);
            modelConnectionParameterCache.put("USB_汉印_D21", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_汉印_D21", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_POS88VE", buildUsb2);
            modelConnectionParameterCache.put("USB_思普瑞特_POS88VE", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_POS88VE", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587", buildUsb2);
            modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8330", buildUsb2);
            modelConnectionParameterCache.put("USB_资江_ZJ-8330", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8330", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8300", buildUsb2);
            modelConnectionParameterCache.put("USB_资江_ZJ-8300", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8300", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8250", buildUsb2);
            modelConnectionParameterCache.put("USB_资江_ZJ-8250", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8250", buildUsb3);
            modelBitmapParameterCache.put("bitmap_USB_新北洋_BTP-U80", buildUsb2);
            modelConnectionParameterCache.put("USB_新北洋_BTP-U80", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_新北洋_BTP-U80", buildUsb3);
            // These three keys are also put again later with a dedicated group, which replaces
            // these values.
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", buildUsb2);
            modelConnectionParameterCache.put("USB_资江_ZJ-5890K", buildUsb);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K", buildUsb3);
            // Same connection values as buildUsb, but with a smaller bitmap buffer of 3000 and an
            // instruction buffer of 1000.
            ConnectionParameter build53 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build54 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            FlowControlParameter build55 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58SHU", build54);
            modelConnectionParameterCache.put("USB_美团_MTDP-58SHU", build53);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58SHU", build55);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58SHB", build54);
            modelConnectionParameterCache.put("USB_美团_MTDP-58SHB", build53);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58SHB", build55);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-iSH58", build54);
            modelConnectionParameterCache.put("USB_佳博_GP-iSH58", build53);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-iSH58", build55);
            // A transmit job interval of 1000 is used together with an instruction package
            // interval of 1000.
            ConnectionParameter build56 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(1000).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build57 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            FlowControlParameter build58 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(1000).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-233B", build57);
            modelConnectionParameterCache.put("USB_芯烨_XP-233B", build56);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-233B", build58);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-350B", build57);
            modelConnectionParameterCache.put("USB_芯烨_XP-350B", build56);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-350B", build58);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-360B", build57);
            modelConnectionParameterCache.put("USB_芯烨_XP-360B", build56);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-360B", build58);
            ConnectionParameter build59 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A package interval of 0 with a 64 buffer is used for both bitmap and instruction
            // data on this USB model.
            FlowControlParameter build60 = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(64).transmitReadTimeout(5000).build();
            FlowControlParameter build61 = FlowControlParameter.newBuilder().buffer(64).transmitPackageInterval(0).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58130IVC", build60);
            modelConnectionParameterCache.put("USB_佳博_GP-58130IVC", build59);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-58130IVC", build61);
            ConnectionParameter build62 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A bitmap package interval of 400 is used with a 2000 buffer.
            FlowControlParameter build63 = FlowControlParameter.newBuilder().transmitPackageInterval(400).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter build64 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIH", build63);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIH", build62);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIH", build64);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIIK", build63);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIIK", build62);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIIK", build64);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIIA", build63);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIIA", build62);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIIA", build64);
            ConnectionParameter build65 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A bitmap buffer of 16384 is used, while the instruction buffer is 5000.
            FlowControlParameter build66 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build67 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200", build66);
            modelConnectionParameterCache.put("USB_芯烨_XP-Q200", build65);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200", build67);
            // The connect timeout is 10000, double the 5000 used by most USB groups.
            ConnectionParameter build68 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(10000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build69 = FlowControlParameter.newBuilder().transmitPackageInterval(500).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build70 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-58901", build69);
            modelConnectionParameterCache.put("USB_浩顺_HS-58901", build68);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-58901", build70);
            // This group replaces the earlier shared USB entries for the same three keys.
            ConnectionParameter build71 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build72 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build73 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", build72);
            modelConnectionParameterCache.put("USB_资江_ZJ-5890K", build71);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K", build73);
            ConnectionParameter build74 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Buffers of 16000 are used for both bitmap and instruction data.
            FlowControlParameter build75 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16000).transmitReadTimeout(5000).build();
            FlowControlParameter build76 = FlowControlParameter.newBuilder().buffer(16000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_中崎_AB-88H", build75);
            modelConnectionParameterCache.put("USB_中崎_AB-88H", build74);
            modelInstructionParameterCache.put("instruction_USB_中崎_AB-88H", build76);
            modelBitmapParameterCache.put("bitmap_USB_中崎_ZQ-OTHER", build75);
            modelConnectionParameterCache.put("USB_中崎_ZQ-OTHER", build74);
            modelInstructionParameterCache.put("instruction_USB_中崎_ZQ-OTHER", build76);
            ConnectionParameter build77 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build78 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build79 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58B", build78);
            modelConnectionParameterCache.put("USB_容大_RP58B", build77);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58B", build79);
            ConnectionParameter build80 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build81 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build82 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58A", build81);
            modelConnectionParameterCache.put("USB_容大_RP58A", build80);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58A", build82);
            ConnectionParameter build83 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(10000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A connect timeout of 10000 is paired with a bitmap buffer of 16384 and an
            // instruction buffer of 10000.
            FlowControlParameter build84 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build85 = FlowControlParameter.newBuilder().buffer(10000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58A-U", build84);
            modelConnectionParameterCache.put("USB_容大_RP58A-U", build83);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58A-U", build85);
            // This group replaces the earlier shared USB entries for the same three keys.
            ConnectionParameter build86 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build87 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(18000).transmitReadTimeout(5000).build();
            FlowControlParameter build88 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", build87);
            modelConnectionParameterCache.put("USB_瀚邦_T802E", build86);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E", build88);
            ConnectionParameter build89 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build90 = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build91 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-80230C", build90);
            modelConnectionParameterCache.put("USB_浩顺_HS-80230C", build89);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-80230C", build91);
            ConnectionParameter build92 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build93 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            // The instruction read timeout is 100 here, against 5000 for the bitmap on the line
            // above.
            FlowControlParameter build94 = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587U", build93);
            modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587U", build92);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587U", build94);
            ConnectionParameter build95 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build96 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            // The instruction read timeout of 100 applies to every USB "-OTHER" key and to
            // "USB_其他_other" below.
            FlowControlParameter build97 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_爱宝_AB-OTHER", build96);
            modelConnectionParameterCache.put("USB_爱宝_AB-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_爱宝_AB-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-OTHER", build96);
            modelConnectionParameterCache.put("USB_佳博_GP-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP-OTHER", build96);
            modelConnectionParameterCache.put("USB_容大_RP-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_容大_RP-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-OTHER", build96);
            modelConnectionParameterCache.put("USB_新士代_XSD-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-OTHER", build96);
            modelConnectionParameterCache.put("USB_芯烨_XP-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-OTHER", build96);
            modelConnectionParameterCache.put("USB_浩顺_HS-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_HB-OTHER", build96);
            modelConnectionParameterCache.put("USB_瀚邦_HB-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_HB-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_汉印_HY-OTHER", build96);
            modelConnectionParameterCache.put("USB_汉印_HY-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_汉印_HY-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SPRT-OTHER", build96);
            modelConnectionParameterCache.put("USB_思普瑞特_SPRT-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SPRT-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-OTHER", build96);
            modelConnectionParameterCache.put("USB_资江_ZJ-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-OTHER", build96);
            modelConnectionParameterCache.put("USB_奥家_AK-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-OTHER", build96);
            modelConnectionParameterCache.put("USB_美团_MTDP-OTHER", build95);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-OTHER", build97);
            modelBitmapParameterCache.put("bitmap_USB_其他_other", build96);
            modelConnectionParameterCache.put("USB_其他_other", build95);
            modelInstructionParameterCache.put("instruction_USB_其他_other", build97);
            ConnectionParameter build98 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build99 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            FlowControlParameter build100 = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58MBIII", build99);
            modelConnectionParameterCache.put("USB_佳博_GP-58MBIII", build98);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-58MBIII", build100);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58MBIII", build99);
            modelConnectionParameterCache.put("USB_美团_MTDP-58MBIII", build98);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58MBIII", build100);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-A2", build99);
            modelConnectionParameterCache.put("USB_佳博_GP-A2", build98);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-A2", build100);
            ConnectionParameter build101 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Both bitmap and instruction read timeouts are 100 for this group.
            FlowControlParameter build102 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(100).build();
            FlowControlParameter build103 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-3120TU", build102);
            modelConnectionParameterCache.put("USB_佳博_GP-3120TU", build101);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-3120TU", build103);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-3120TL", build102);
            modelConnectionParameterCache.put("USB_佳博_GP-3120TL", build101);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-3120TL", build103);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-2120TF", build102);
            modelConnectionParameterCache.put("USB_佳博_GP-2120TF", build101);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-2120TF", build103);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-2120TF", build102);
            modelConnectionParameterCache.put("USB_美团_MTDP-2120TF", build101);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-2120TF", build103);
            ConnectionParameter build104 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build105 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter build106 = FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5800", build105);
            modelConnectionParameterCache.put("USB_林诺_LNUP-5800", build104);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5800", build106);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5801", build105);
            modelConnectionParameterCache.put("USB_林诺_LNUP-5801", build104);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5801", build106);
            ConnectionParameter build107 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A package interval of 1 is used with a 50000 buffer.
            FlowControlParameter build108 = FlowControlParameter.newBuilder().transmitPackageInterval(1).buffer(50000).transmitReadTimeout(5000).build();
            FlowControlParameter build109 = FlowControlParameter.newBuilder().buffer(50000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_汉印_PPTII-A", build108);
            modelConnectionParameterCache.put("USB_汉印_PPTII-A", build107);
            modelInstructionParameterCache.put("instruction_USB_汉印_PPTII-A", build109);
            // A transmit job interval of 50 is used.
            ConnectionParameter build110 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build111 = FlowControlParameter.newBuilder().transmitPackageInterval(30).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build112 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP80-UP", build111);
            modelConnectionParameterCache.put("USB_容大_RP80-UP", build110);
            modelInstructionParameterCache.put("instruction_USB_容大_RP80-UP", build112);
            ConnectionParameter build113 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build114 = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build115 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS80", build114);
            modelConnectionParameterCache.put("USB_复坤_FK-POS80", build113);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS80", build115);
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS5821-U", build114);
            modelConnectionParameterCache.put("USB_复坤_FK-POS5821-U", build113);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS5821-U", build115);
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-OTHER", build114);
            modelConnectionParameterCache.put("USB_复坤_FK-OTHER", build113);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-OTHER", build115);
            ConnectionParameter build116 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build117 = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build118 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_爱普生_EPSON-OTHER", build117);
            modelConnectionParameterCache.put("USB_爱普生_EPSON-OTHER", build116);
            modelInstructionParameterCache.put("instruction_USB_爱普生_EPSON-OTHER", build118);
            ConnectionParameter build119 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A package interval of 0 with a 64 buffer, the same as the earlier USB group with
            // these values.
            FlowControlParameter build120 = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(64).transmitReadTimeout(5000).build();
            FlowControlParameter build121 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_爱普生_TM-T82", build120);
            modelConnectionParameterCache.put("USB_爱普生_TM-T82", build119);
            modelInstructionParameterCache.put("instruction_USB_爱普生_TM-T82", build121);
            // No connection parameter is built for this model. Only its bitmap and instruction
            // entries exist, so a connection lookup for it returns null.
            FlowControlParameter build122 = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter build123 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R80A", build122);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-R80A", build123);
            ConnectionParameter build124 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(7000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build125 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build126 = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R58AU", build125);
            modelConnectionParameterCache.put("USB_奥家_AK-R58AU", build124);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-R58AU", build126);
            ConnectionParameter build127 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap package interval is 0, while the instruction interval is 1. Both use a
            // 128 buffer.
            FlowControlParameter build128 = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(128).transmitReadTimeout(5000).build();
            FlowControlParameter build129 = FlowControlParameter.newBuilder().buffer(128).transmitPackageInterval(1).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_S-L407", build128);
            modelConnectionParameterCache.put("USB_佳博_S-L407", build127);
            modelInstructionParameterCache.put("instruction_USB_佳博_S-L407", build129);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L407", build128);
            modelConnectionParameterCache.put("USB_佳博_GP-L407", build127);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L407", build129);
            // A connect timeout of 15000 is the largest in this class.
            ConnectionParameter build130 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(15000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build131 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter build132 = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_得力_DL801P", build131);
            modelConnectionParameterCache.put("USB_得力_DL801P", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL801P", build132);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851PW", build131);
            modelConnectionParameterCache.put("USB_得力_DL851PW", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851PW", build132);
            // The model segment includes "(NEW)" in parentheses, and it must match exactly.
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851P(NEW)", build131);
            modelConnectionParameterCache.put("USB_得力_DL851P(NEW)", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851P(NEW)", build132);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851PW(NEW)", build131);
            modelConnectionParameterCache.put("USB_得力_DL851PW(NEW)", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851PW(NEW)", build132);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL886A", build131);
            modelConnectionParameterCache.put("USB_得力_DL886A", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL886A", build132);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL886B", build131);
            modelConnectionParameterCache.put("USB_得力_DL886B", build130);
            modelInstructionParameterCache.put("instruction_USB_得力_DL886B", build132);
            // Only bitmap and instruction entries exist for the USB profession key. It has no
            // connection parameter.
            FlowControlParameter build133 = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(512).transmitReadTimeout(5000).build();
            FlowControlParameter build134 = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_专业版其他_ProfessionOther", build133);
            modelInstructionParameterCache.put("instruction_USB_专业版其他_ProfessionOther", build134);
            // Serial keys in this group get only connection parameters, with no bitmap or
            // instruction entries.
            ConnectionParameter build135 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            modelConnectionParameterCache.put("SERIAL_萨宝_S12", build135);
            modelConnectionParameterCache.put("SERIAL_萨宝_S23", build135);
            modelConnectionParameterCache.put("SERIAL_萨宝_S25", build135);
            modelConnectionParameterCache.put("SERIAL_萨宝_S26", build135);
            modelConnectionParameterCache.put("SERIAL_萨宝_SB-OTHER", build135);
            ConnectionParameter build136 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Serial instruction data uses a package interval of 500 with a 512 buffer. These
            // models have no bitmap entries.
            FlowControlParameter build137 = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(500).transmitReadTimeout(5000).build();
            modelConnectionParameterCache.put("SERIAL_天波_MTDP-618A", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-618A", build137);
            modelConnectionParameterCache.put("SERIAL_美团_MTDP-618A", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-618A", build137);
            modelConnectionParameterCache.put("SERIAL_天波_MTDP-619A", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-619A", build137);
            modelConnectionParameterCache.put("SERIAL_美团_MTDP-619A", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-619A", build137);
            modelConnectionParameterCache.put("SERIAL_天波_TPS650", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650", build137);
            // The model segment "TPS650mt1" is a different key from "TPS650".
            modelConnectionParameterCache.put("SERIAL_天波_TPS650mt1", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650mt1", build137);
            modelConnectionParameterCache.put("SERIAL_天波_TELPO-OTHER", build136);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TELPO-OTHER", build137);
            // Bluetooth settings: a job interval of 10 with 5120 buffers.
            ConnectionParameter build138 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build139 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5120).transmitReadTimeout(5000).build();
            FlowControlParameter build140 = FlowControlParameter.newBuilder().buffer(5120).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_其他_other", build139);
            modelConnectionParameterCache.put("BLUETOOTH_其他_other", build138);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_其他_other", build140);
            // The model segment contains a space, so "AECR C9" must match with the space included.
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_联迪_AECR C9", build139);
            modelConnectionParameterCache.put("BLUETOOTH_联迪_AECR C9", build138);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_联迪_AECR C9", build140);
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_联迪_APOS A8", build139);
            modelConnectionParameterCache.put("BLUETOOTH_联迪_APOS A8", build138);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_联迪_APOS A8", build140);
            // Package intervals of 0 with 16384 buffers are used for this connection type.
            ConnectionParameter build141 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter build142 = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter build143 = FlowControlParameter.newBuilder().buffer(16384).transmitPackageInterval(0).transmitReadTimeout(5000).build();
            // The connection segment "T1-GPIOINT" contains a hyphen and no underscore, so the key
            // has three underscore-separated parts.
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_t1host", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_t1host", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_t1host", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_P2", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_P2", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_P2", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1s-G", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1s-G", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1s-G", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1s", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1s", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1s", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531", build143);
            // The model segment itself contains an underscore ("L1531_d"). Splitting the key on
            // underscores would yield four parts.
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531_d", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531_d", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531_d", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_T2", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_T2", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_T2", build143);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_SUNMI-OTHER", build142);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_SUNMI-OTHER", build141);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_SUNMI-OTHER", build143);
            // Only connection parameters exist for these keys. The model segment contains a dot.
            ConnectionParameter build144 = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR2.0", build144);
            modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR-OTHER", build144);
            ConnectionParameter build145 = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Buffers of 102400 are used for this connection type.
            FlowControlParameter build146 = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(102400).transmitReadTimeout(5000).build();
            FlowControlParameter build147 = FlowControlParameter.newBuilder().buffer(102400).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // The connection segment "AIDL_LANDI" contains an underscore, so keys in this group
            // have more underscore-separated parts than the "<connection>_<brand>_<model>" pattern
            // suggests.
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_AECR C9", build146);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_AECR C9", build145);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_AECR C9", build147);
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_APOS A8", build146);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_APOS A8", build145);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_APOS A8", build147);
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_LANDI-OTHER", build146);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_LANDI-OTHER", build145);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_LANDI-OTHER", build147);
            // Each DriverInstructionSet pairs a TSPL set with an ESC-family set. The support
            // flags, the end line of 4 and the maximum bitmap height of 1984 are set to the same
            // values on both halves.
            DriverInstructionSet driverInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("思普瑞特_POS88VE", driverInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_SP-POS587", driverInstructionSet);
            // This key was already put two lines above with the same object, so the repeat leaves
            // the table unchanged.
            modelDriverInstructionSetCache.put("思普瑞特_POS88VE", driverInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_SPRT-OTHER", driverInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-POS88VE", driverInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-470B", driverInstructionSet);
            modelDriverInstructionSetCache.put("其他_other", driverInstructionSet);
            // Same as driverInstructionSet except for a grating split height of 32 instead of
            // Integer.MAX_VALUE.
            DriverInstructionSet driverInstructionSet2 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("美团_MTDP-POS58IVE", driverInstructionSet2);
            modelDriverInstructionSetCache.put("佳博_GP-POS58IVE", driverInstructionSet2);
            // The ESC half uses SNBCEscInstructionSet instead of the common ESC set.
            DriverInstructionSet driverInstructionSet3 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("新北洋_BTP-U60", driverInstructionSet3);
            modelDriverInstructionSetCache.put("美团_MTDP-80L", driverInstructionSet3);
            modelDriverInstructionSetCache.put("新北洋_BTP-OTHER", driverInstructionSet3);
            modelDriverInstructionSetCache.put("新北洋_BTP-U80", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984)));
            // The ESC half uses SNBCNsdEscInstructionSet for this single model.
            modelDriverInstructionSetCache.put("MT80_MT80-LAN", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCNsdEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            // Cut paper is disabled on both halves for the three models below.
            DriverInstructionSet driverInstructionSet4 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("芯烨_XP-233B", driverInstructionSet4);
            modelDriverInstructionSetCache.put("芯烨_XP-350B", driverInstructionSet4);
            modelDriverInstructionSetCache.put("芯烨_XP-360B", driverInstructionSet4);
            // Same configuration as driverInstructionSet, but a separate object.
            DriverInstructionSet driverInstructionSet5 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("芯烨_XP-58K", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIE", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIIK", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-T58K", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-C2008", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-Q200II", driverInstructionSet5);
            modelDriverInstructionSetCache.put("爱普生_TM-T82", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-OTHER", driverInstructionSet5);
            modelDriverInstructionSetCache.put("美团_MTDP-XP-A1-58", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-A1-58", driverInstructionSet5);
            modelDriverInstructionSetCache.put("芯烨_XP-N160II", driverInstructionSet5);
            modelDriverInstructionSetCache.put("佳博_GP-3150TIN", driverInstructionSet5);
            modelDriverInstructionSetCache.put("爱普生_EPSON-OTHER", driverInstructionSet5);
            DriverInstructionSet driverInstructionSet6 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("芯烨_XP-58IIIA", driverInstructionSet6);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIH", driverInstructionSet6);
            modelDriverInstructionSetCache.put("芯烨_XP-Q200", driverInstructionSet6);
            modelDriverInstructionSetCache.put("芯烨_XP-C230", driverInstructionSet6);
            DriverInstructionSet driverInstructionSet7 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("佳博_S-L407", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-L407", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-3120TU", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-3120TL", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-5890XIII", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-5890XIV", driverInstructionSet7);
            modelDriverInstructionSetCache.put("萨宝_LNNP-5801", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-2120TU", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_58MBIII+", driverInstructionSet7);
            modelDriverInstructionSetCache.put("萨宝_LNKP-5802", driverInstructionSet7);
            modelDriverInstructionSetCache.put("林诺_LNULP-5803", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-2120TF", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-L801601", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-C80180I", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-9025T", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-UBL", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_3150TN", driverInstructionSet7);
            modelDriverInstructionSetCache.put("美团_MTDP-58ZH", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-P3", driverInstructionSet7);
            modelDriverInstructionSetCache.put("美团_MTDP-2120TF", driverInstructionSet7);
            modelDriverInstructionSetCache.put("美团_MTDP-9025", driverInstructionSet7);
            modelDriverInstructionSetCache.put("佳博_GP-OTHER", driverInstructionSet7);
            DriverInstructionSet driverInstructionSet8 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("佳博_S-L253", driverInstructionSet8);
            modelDriverInstructionSetCache.put("美团_MTDP-253", driverInstructionSet8);
            modelDriverInstructionSetCache.put("佳博_GP-58130IVC", driverInstructionSet8);
            modelDriverInstructionSetCache.put("佳博_GP-U80250I", driverInstructionSet8);
            modelDriverInstructionSetCache.put("佳博_GP-L80160II", driverInstructionSet8);
            // The ESC half uses EscFontInstructionSet.
            DriverInstructionSet driverInstructionSet9 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("容大_RP588", driverInstructionSet9);
            modelDriverInstructionSetCache.put("容大_RP80VI", driverInstructionSet9);
            modelDriverInstructionSetCache.put("美团_MTDP-58PL", driverInstructionSet9);
            modelDriverInstructionSetCache.put("容大_RP80-UP", driverInstructionSet9);
            modelDriverInstructionSetCache.put("容大_RP-58PL", driverInstructionSet9);
            modelDriverInstructionSetCache.put("容大_RP-OTHER", driverInstructionSet9);
            // Beep and cut paper are off, and the maximum bitmap height is 2976 on both halves.
            modelDriverInstructionSetCache.put("容大_RP58A", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new EscFontInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(2976)));
            DriverInstructionSet driverInstructionSet10 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("容大_RP325-L", driverInstructionSet10);
            modelDriverInstructionSetCache.put("容大_RP325", driverInstructionSet10);
            modelDriverInstructionSetCache.put("容大_RP325-U", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984)));
            modelDriverInstructionSetCache.put("奥家_AK-R58AU", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            DriverInstructionSet driverInstructionSet11 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("容大_RP58A-U", driverInstructionSet11);
            modelDriverInstructionSetCache.put("佳博_GP-A2", driverInstructionSet11);
            modelDriverInstructionSetCache.put("林诺_LNUP-5800", driverInstructionSet11);
            modelDriverInstructionSetCache.put("思普瑞特_SP-POS587U", driverInstructionSet11);
            modelDriverInstructionSetCache.put("美团_MTDP-58SHB", driverInstructionSet11);
            DriverInstructionSet driverInstructionSet12 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("美团_MTDP-58MBIII", driverInstructionSet12);
            modelDriverInstructionSetCache.put("佳博_GP-58MBIII", driverInstructionSet12);
            modelDriverInstructionSetCache.put("佳博_GP-iSH58", driverInstructionSet12);
            modelDriverInstructionSetCache.put("美团_MTDP-58SHU", driverInstructionSet12);
            // The maximum bitmap height is 384 for these two models.
            DriverInstructionSet driverInstructionSet13 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(384), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(384));
            modelDriverInstructionSetCache.put("瀚邦_T802E", driverInstructionSet13);
            modelDriverInstructionSetCache.put("瀚邦_HB-OTHER", driverInstructionSet13);
            modelDriverInstructionSetCache.put("容大_RP58B", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            DriverInstructionSet driverInstructionSet14 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("爱宝_5886", driverInstructionSet14);
            modelDriverInstructionSetCache.put("爱宝_AB-OTHER", driverInstructionSet14);
            // The maximum bitmap height is 96 for the models below.
            DriverInstructionSet driverInstructionSet15 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(96), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(96));
            modelDriverInstructionSetCache.put("中崎_AB-88H", driverInstructionSet15);
            modelDriverInstructionSetCache.put("中崎_ZQ-OTHER", driverInstructionSet15);
            modelDriverInstructionSetCache.put("浩顺_HS-58901", driverInstructionSet15);
            // The cash box is off, but cut paper stays on.
            modelDriverInstructionSetCache.put("天波_TPS650mt1", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            DriverInstructionSet driverInstructionSet16 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("天波_MTDP-618A", driverInstructionSet16);
            modelDriverInstructionSetCache.put("美团_MTDP-618A", driverInstructionSet16);
            modelDriverInstructionSetCache.put("天波_TPS650", driverInstructionSet16);
            modelDriverInstructionSetCache.put("天波_TELPO-OTHER", driverInstructionSet16);
            // The ESC half uses TelpoEscInstrutionSet, and every support flag is false.
            DriverInstructionSet driverInstructionSet17 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new TelpoEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("天波_MTDP-619A", driverInstructionSet17);
            modelDriverInstructionSetCache.put("美团_MTDP-619A", driverInstructionSet17);
            DriverInstructionSet driverInstructionSet18 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("萨宝_S25", driverInstructionSet18);
            // Keys ending in "X" appear only in this table and have no transport parameter
            // entries.
            modelDriverInstructionSetCache.put("萨宝_S25X", driverInstructionSet18);
            modelDriverInstructionSetCache.put("萨宝_SB-OTHER", driverInstructionSet18);
            DriverInstructionSet driverInstructionSet19 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("萨宝_S12", driverInstructionSet19);
            modelDriverInstructionSetCache.put("萨宝_S12X", driverInstructionSet19);
            DriverInstructionSet driverInstructionSet20 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("萨宝_S23", driverInstructionSet20);
            modelDriverInstructionSetCache.put("萨宝_S26", driverInstructionSet20);
            // The ESC half uses LandiEscInstructionSet, with cut paper on.
            DriverInstructionSet driverInstructionSet21 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new LandiEscInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("联迪_AECR C9", driverInstructionSet21);
            modelDriverInstructionSetCache.put("联迪_LANDI-OTHER", driverInstructionSet21);
            // Same as driverInstructionSet21 except that cut paper is off.
            modelDriverInstructionSetCache.put("联迪_APOS A8", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new LandiEscInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            DriverInstructionSet driverInstructionSet22 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("商米_t1host", driverInstructionSet22);
            modelDriverInstructionSetCache.put("商米_L1531", driverInstructionSet22);
            modelDriverInstructionSetCache.put("商米_L1531_d", driverInstructionSet22);
            modelDriverInstructionSetCache.put("商米_T2", driverInstructionSet22);
            modelDriverInstructionSetCache.put("商米_SUNMI-OTHER", driverInstructionSet22);
            DriverInstructionSet driverInstructionSet23 = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("商米_V1s", driverInstructionSet23);
            modelDriverInstructionSetCache.put("商米_V1", driverInstructionSet23);
            modelDriverInstructionSetCache.put("商米_V1s-G", driverInstructionSet23);
            modelDriverInstructionSetCache.put("商米_P2", driverInstructionSet23);
            // ProfessionInstructionSet uses image mode 3, while every other ESC half in this class
            // uses 1.
            modelDriverInstructionSetCache.put("专业版其他_ProfessionOther", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new ProfessionInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(3).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
        }
    }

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
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        // The key has the form prefix_brand_model; it must match how the cache was filled, and
        // bitmap and instruction lookups put their own word in front so the three kinds of entry
        // never collide.
        ConnectionParameter connectionParameter = (ConnectionParameter) modelConnectionParameterCache.get(lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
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
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelBitmapParameterCache.get("bitmap_" + lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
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
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelInstructionParameterCache.get("instruction_" + lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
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
