/*
 * Resolves, for a printer named by connection type, brand and model, the connection timing, the
 * bitmap and instruction flow-control settings, and the instruction set a print driver uses. A
 * static initializer fills four HashMaps once, at class initialization, and stores each shared
 * parameter object under many model keys. The static getters then build a string key from
 * DriverType and DriverParams, look it up by exact string match, and return an object built or
 * cloned from the hit, or a freshly built default on a miss. NSD_DRIVER is looked up as NETWORK,
 * and instruction sets ignore the connection type.
 */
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
 * Holds only static members, so the tables exist once per loaded class and every caller shares
 * them. The JVM finishes the static initializer before any static getter here can run, so a getter
 * never sees the tables half filled by that initializer. Instances can be created, but nothing the
 * getters use lives in an instance.
 */
public final class PrintDriver_Config {
    /**
     * Redirect handle passed to every PatchProxy.isSupport and accessDispatch call in this class,
     * both in the static initializer and in each method. The shown code never assigns it, so it
     * keeps Java's default of null unless code elsewhere sets it. Because it is public and static,
     * such a change would reach every later call at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Connection timing read only by getConnectionParameter. One ConnectionParameter object is
     * usually stored under several keys, so the map holds groups of models rather than one object
     * per model; that sharing is why the getter hands out a new object instead of the stored one.
     * The map is filled only in the static initializer, and the shown code never writes to it
     * afterwards.
     */
    private static final HashMap modelConnectionParameterCache = new HashMap();
    /**
     * Bitmap flow-control settings, read only by getBitmapParameter. Several groups below store no
     * bitmap key at all, such as the networkPos88ve, serialS12, serialMtdp618a and acrConnection
     * groups. Their models fall back to the getter's default of package interval 10, buffer 2000
     * and read timeout 5000, and adding a bitmap entry for such a model changes that behaviour.
     */
    private static final HashMap modelBitmapParameterCache = new HashMap();
    /**
     * Instruction flow-control settings, read only by getInstructionParameter and keyed like the
     * bitmap map, but with an "instruction_" prefix. The serialS12 and acrConnection groups store
     * only connection keys, so their models get the instruction default of buffer 2000, package
     * interval 100 and read timeout 5000.
     */
    private static final HashMap modelInstructionParameterCache = new HashMap();
    /**
     * Instruction sets, read only by getDriverInstructionSet. Because the connection type is not
     * part of the key, a model reached over USB, network, serial or any other link gets the same
     * set, while its flow-control entries can still differ per link. Brand and model pairs that
     * appear in the parameter maps but not here, such as those of the networkXsdPos58dUe,
     * networkZj8330, networkFkOther and usbDl801p groups, get the getter's default set.
     */
    private static final HashMap modelDriverInstructionSetCache = new HashMap();

    // Parameter keys are "[bitmap_|instruction_]<connection>_<brand>_<model>"; instruction sets are keyed by "<brand>_<model>".
    static {
        // The table build runs only when PatchProxy reports no redirect. If it reports one,
        // accessDispatch runs instead and nothing in the else branch executes, so unless the
        // dispatched code fills the maps, every getter misses and returns its defaults. In the
        // else branch the puts run top to bottom, and a later put for a key that is already
        // present replaces the earlier value, so the order of the blocks matters.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "657e72b0bee328971c9485d6b31ebda7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "657e72b0bee328971c9485d6b31ebda7", new Class[0], Void.TYPE);
        } else {
            // Connection timing for the first network group. Among the network groups, only
            // networkGp58130ivcConnection shares its connect timeout of 6000; the others use 3000
            // or 5000. The same instance goes under the connection key of every model in the run
            // below, so a model moved to another group needs all three of its keys repointed
            // together.
            ConnectionParameter networkSL407Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(6000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Bitmap flow control for this network group, with a package interval of 10. It
            // differs from networkSL407InstructionFlow only in that interval.
            FlowControlParameter networkSL407BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(20000).transmitReadTimeout(5000).build();
            // Instruction flow control for the same group, with the same buffer and read timeout
            // as networkSL407BitmapFlow but a package interval of 50.
            FlowControlParameter networkSL407InstructionFlow = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            // Every model in this run gets three puts, one per parameter map, each pointing at one
            // of the three objects built above. A model added here needs all three keys spelled
            // exactly as the getters build them. A missing or misspelled key does not fail; it
            // silently yields that getter's default. The brand and model segments must equal the
            // strings DriverParams returns character for character, including case, because
            // HashMap lookup compares whole strings.
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_S-L407", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_S-L407", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_S-L407", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L407", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-L407", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L407", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-3120TU", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-3120TU", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-3120TU", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_S-L253", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_S-L253", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_S-L253", networkSL407InstructionFlow);
            // Keys under a different brand segment can share a group's objects, because grouping
            // follows the object passed, not the brand. Two brands in one run therefore get
            // identical network settings, while their instruction sets, looked up in a separate
            // map, may differ.
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-253", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-253", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-253", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-2120TF", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-2120TF", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-2120TF", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L801601", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-L801601", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L801601", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-9025T", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-9025T", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-9025T", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-UBL", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-UBL", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-UBL", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_3150TN", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_3150TN", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_3150TN", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-3150TIN", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-3150TIN", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-3150TIN", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-5890XIII", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-5890XIII", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-5890XIII", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-5890XIV", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-5890XIV", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-5890XIV", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-C80180I", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-C80180I", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-C80180I", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNNP-5801", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_萨宝_LNNP-5801", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNNP-5801", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNKP-5802", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_萨宝_LNKP-5802", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNKP-5802", networkSL407InstructionFlow);
            // The four keys under this brand segment all use networkSL407 objects over the
            // network, but their USB keys are spread over the usbGp58mbiii, usb5886 and
            // usbMtdp58shu groups. Changing one link's group for a model therefore says nothing
            // about its other links.
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58MBIII", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58MBIII", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58MBIII", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58ZH", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58ZH", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58ZH", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58SHU", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58SHU", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58SHU", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58SHB", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58SHB", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58SHB", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-9025", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-9025", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-9025", networkSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-2120TF", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-2120TF", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-2120TF", networkSL407InstructionFlow);
            // This key's model segment ends in OTHER, yet it is an ordinary entry. The getters do
            // exact-match lookups with no wildcard or prefix handling, so it is found only when
            // the caller passes that exact model string. An unlisted model of the same brand still
            // gets the getter defaults, not this group.
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-OTHER", networkSL407BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-OTHER", networkSL407Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-OTHER", networkSL407InstructionFlow);
            // This connection object is the same as networkSL407Connection except for a monitor read timeout of
            // 6000 instead of 2000.
            ConnectionParameter networkGp58130ivcConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(6000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(6000).queryFeedBackTimeout(3000).build();
            // Unlike the shared networkSL407 flows, this bitmap flow uses a package interval of 50
            // and a read timeout of 6000. The instruction flow on the next line equals
            // networkSL407InstructionFlow in value, although it is a separate object.
            FlowControlParameter networkGp58130ivcBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(20000).transmitReadTimeout(6000).build();
            FlowControlParameter networkGp58130ivcInstructionFlow = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            // Only one network key uses this group. The same brand and model over USB is keyed
            // separately and gets the usbGp58130ivc objects, whose buffer of 64 and package
            // interval of 0 are far from the 20000 and 50 used here. Settings are chosen per
            // connection type, not per printer alone.
            modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-58130IVC", networkGp58130ivcBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_佳博_GP-58130IVC", networkGp58130ivcConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-58130IVC", networkGp58130ivcInstructionFlow);
            // This connection object has the same values as networkMtdp58plConnection below, but it is a separate
            // instance.
            ConnectionParameter networkRp588Connection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Both flows in this group use a buffer of 450, against 20000 in the networkSL407
            // group. The bitmap flow uses a package interval of 20 and the instruction flow 100,
            // while both keep a read timeout of 5000.
            FlowControlParameter networkRp588BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(450).transmitReadTimeout(5000).build();
            FlowControlParameter networkRp588InstructionFlow = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // Five network keys share these objects, one of them with a model segment ending in
            // OTHER. The instruction sets for these models come from the separate map and are not
            // all the same. Four resolve to rp588InstructionSet, while one has its own inline
            // entry with beep and cut paper off and a max bitmap height of 2976.
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP588", networkRp588BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP588", networkRp588Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP588", networkRp588InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80VI", networkRp588BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP80VI", networkRp588Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80VI", networkRp588InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80-UP", networkRp588BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP80-UP", networkRp588Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80-UP", networkRp588InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP58A", networkRp588BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP58A", networkRp588Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP58A", networkRp588InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP-OTHER", networkRp588BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP-OTHER", networkRp588Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP-OTHER", networkRp588InstructionFlow);
            // Same values as networkRp588Connection, but a distinct object shared only by the two models that
            // follow.
            ConnectionParameter networkMtdp58plConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // These flows repeat the values of networkRp588BitmapFlow and
            // networkRp588InstructionFlow in separate objects, so editing the builder calls of one
            // group leaves the other untouched.
            FlowControlParameter networkMtdp58plBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(450).transmitReadTimeout(5000).build();
            FlowControlParameter networkMtdp58plInstructionFlow = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // Two keys under different brand segments use this group, and both resolve to
            // rp588InstructionSet in the instruction-set map. Their whole configuration therefore
            // matches the networkRp588 models in value, although every object involved here is
            // separate.
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58PL", networkMtdp58plBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-58PL", networkMtdp58plConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58PL", networkMtdp58plInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP-58PL", networkMtdp58plBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP-58PL", networkMtdp58plConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP-58PL", networkMtdp58plInstructionFlow);
            // Differs from networkRp588Connection only in a connect timeout of 5000 instead of
            // 3000 and a transmit job interval of 500 instead of 200. The monitor interval,
            // detector port and the two read timeouts are the same.
            ConnectionParameter networkRp325Connection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(5000).detectorPort(4000).transmitJobInterval(500).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap flow gets a buffer of 5000, while the instruction flow on the next line
            // keeps the 450 buffer of the networkRp588 group. For these two models the bitmap and
            // instruction sides therefore run with very different buffer sizes.
            FlowControlParameter networkRp325BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter networkRp325InstructionFlow = FlowControlParameter.newBuilder().buffer(450).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // Both keys here resolve to rp325LInstructionSet, which holds the same values as
            // rp588InstructionSet.
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325", networkRp325BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP325", networkRp325Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325", networkRp325InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325-L", networkRp325BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_容大_RP325-L", networkRp325Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325-L", networkRp325InstructionFlow);
            // Its monitor interval of 5000 appears nowhere else in the table, and its transmit job
            // interval is 10. No bitmap FlowControlParameter is built for this group and no bitmap
            // key is stored for its models, so getBitmapParameter builds its default (package
            // interval 10, buffer 2000, read timeout 5000) for each of them.
            ConnectionParameter networkPos88veConnection = ConnectionParameter.newBuilder().monitorInterval(5000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The instruction flow keeps the buffer of 2000 and the read timeout of 5000 from
            // getInstructionParameter's default, but uses a package interval of 50 instead of 100.
            FlowControlParameter networkPos88veInstructionFlow = FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            modelConnectionParameterCache.put("NETWORK_思普瑞特_POS88VE", networkPos88veConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_POS88VE", networkPos88veInstructionFlow);
            modelConnectionParameterCache.put("NETWORK_思普瑞特_SP-POS587", networkPos88veConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SP-POS587", networkPos88veInstructionFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-POS88VE", networkPos88veConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-POS88VE", networkPos88veInstructionFlow);
            modelConnectionParameterCache.put("NETWORK_思普瑞特_SPRT-OTHER", networkPos88veConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SPRT-OTHER", networkPos88veInstructionFlow);
            // The key whose brand and model are 其他 and other is an exact-match entry like the
            // rest. Worked through: if NETWORK's prefix is "NETWORK", getConnectionParameter for
            // this pair builds "NETWORK_其他_other" and finds networkPos88veConnection.
            // getBitmapParameter builds "bitmap_NETWORK_其他_other", misses and returns its default.
            // A printer with an unlisted brand does not land here; it gets the getter defaults.
            modelConnectionParameterCache.put("NETWORK_其他_other", networkPos88veConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_其他_other", networkPos88veInstructionFlow);
            // Its transmit job interval of 1000 is the highest of any network group. Apart from
            // that and a connect timeout of 3000, it matches networkSL407Connection.
            ConnectionParameter networkXp58kConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(1000).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap and instruction flows share a buffer of 3000 and a read timeout of 5000.
            // They differ only in package interval: 10 for bitmaps and 100 for instructions.
            FlowControlParameter networkXp58kBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            FlowControlParameter networkXp58kInstructionFlow = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // Eleven network keys use this group, but their instruction sets are not uniform. Most
            // resolve to xp58kInstructionSet, with split height Integer.MAX_VALUE, and three to
            // xp58iiiaInstructionSet, with split height 32. Identical flow settings do not imply
            // identical instruction sets.
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58K", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58K", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58K", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIE", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIE", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIE", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIIK", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIIK", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIIK", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-T58K", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-T58K", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-T58K", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200II", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200II", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200II", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIH", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIH", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIH", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-XP-A1-58", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-XP-A1-58", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-XP-A1-58", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-A1-58", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-A1-58", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-A1-58", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C230", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-C230", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C230", networkXp58kInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-OTHER", networkXp58kBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-OTHER", networkXp58kConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-OTHER", networkXp58kInstructionFlow);
            // This connection object differs from networkXpC2008Connection only in the identity of the object, not
            // in its values.
            ConnectionParameter networkXpN160iiConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap flow uses a buffer of 5000 with a package interval of 100. The
            // instruction flow uses a buffer of 800 with a package interval of 10, so for this
            // model the instruction side has both the smaller buffer and the shorter interval.
            FlowControlParameter networkXpN160iiBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter networkXpN160iiInstructionFlow = FlowControlParameter.newBuilder().buffer(800).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            // A single-key group. The model's instruction set is xp58kInstructionSet, shared with
            // most networkXp58k models, even though its flow settings differ from theirs.
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-N160II", networkXpN160iiBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-N160II", networkXpN160iiConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-N160II", networkXpN160iiInstructionFlow);
            ConnectionParameter networkXpC2008Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Both flows use a buffer of 20000 and a package interval of 10, so bitmap and
            // instruction data get the same settings here. The model's USB key sits in the usb5886
            // group instead, with 5000 buffers.
            FlowControlParameter networkXpC2008BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(20000).transmitReadTimeout(5000).build();
            FlowControlParameter networkXpC2008InstructionFlow = FlowControlParameter.newBuilder().buffer(20000).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C2008", networkXpC2008BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_芯烨_XP-C2008", networkXpC2008Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C2008", networkXpC2008InstructionFlow);
            // Connection for four network keys under three brand segments, one key ending in
            // OTHER. Its transmit job interval of 100 lies between the 10 and 200 used by nearby
            // groups. In the instruction-set map, three of these keys resolve to
            // btpU60InstructionSet and the fourth to an inline set that uses
            // SNBCNsdEscInstructionSet.
            ConnectionParameter networkBtpU60Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkBtpU60BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter networkBtpU60InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-U60", networkBtpU60BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-U60", networkBtpU60Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U60", networkBtpU60InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-80L", networkBtpU60BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_美团_MTDP-80L", networkBtpU60Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-80L", networkBtpU60InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_MT80_MT80-LAN", networkBtpU60BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_MT80_MT80-LAN", networkBtpU60Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_MT80_MT80-LAN", networkBtpU60InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-OTHER", networkBtpU60BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-OTHER", networkBtpU60Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-OTHER", networkBtpU60InstructionFlow);
            // Same as networkBtpU60Connection except for a connect timeout of 5000 instead of
            // 3000. The two flows below repeat the networkBtpU60 flow values in new objects, and
            // the model's instruction set is a separate inline object with split height 32.
            ConnectionParameter networkBtpU80Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkBtpU80BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter networkBtpU80InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-U80", networkBtpU80BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_新北洋_BTP-U80", networkBtpU80Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U80", networkBtpU80InstructionFlow);
            // Used by two network keys under one brand segment, neither of which has an
            // instruction-set entry, so both get the getDriverInstructionSet default. The bitmap
            // flow waits 200 between packages against 100 for instructions, with a 3500 buffer on
            // both sides.
            ConnectionParameter networkFkOtherConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(500).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkFkOtherBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(200).buffer(3500).transmitReadTimeout(5000).build();
            FlowControlParameter networkFkOtherInstructionFlow = FlowControlParameter.newBuilder().buffer(3500).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-OTHER", networkFkOtherBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_复坤_FK-OTHER", networkFkOtherConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-OTHER", networkFkOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-POS80", networkFkOtherBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_复坤_FK-POS80", networkFkOtherConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-POS80", networkFkOtherInstructionFlow);
            // The connection repeats the values of networkRp588Connection in a new object, as do
            // networkZj8330Connection, networkHs80230cConnection and networkAb88hConnection below.
            // The bitmap buffer of 256 is far below the 3500 instruction buffer. The model has no
            // instruction-set entry, so it gets the getter's default set.
            ConnectionParameter networkXsdPos58dUeConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkXsdPos58dUeBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(100).buffer(256).transmitReadTimeout(5000).build();
            FlowControlParameter networkXsdPos58dUeInstructionFlow = FlowControlParameter.newBuilder().buffer(3500).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_新士代_XSD-POS58D-UE", networkXsdPos58dUeBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_新士代_XSD-POS58D-UE", networkXsdPos58dUeConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_新士代_XSD-POS58D-UE", networkXsdPos58dUeInstructionFlow);
            // Both flows share a 256 buffer, with package interval 10 on the bitmap side and 100
            // on the instruction side. Two keys use them, one ending in OTHER, and neither
            // brand-model pair has an instruction-set entry.
            ConnectionParameter networkZj8330Connection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkZj8330BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(256).transmitReadTimeout(5000).build();
            FlowControlParameter networkZj8330InstructionFlow = FlowControlParameter.newBuilder().buffer(256).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-8330", networkZj8330BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_资江_ZJ-8330", networkZj8330Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-8330", networkZj8330InstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-OTHER", networkZj8330BitmapFlow);
            modelConnectionParameterCache.put("NETWORK_资江_ZJ-OTHER", networkZj8330Connection);
            modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-OTHER", networkZj8330InstructionFlow);
            ConnectionParameter networkHs80230cConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap flow uses a 1024 buffer with package interval 200, while the instruction
            // flow uses 256 with interval 100. Over USB the same model is keyed to usbHs80230c,
            // where the bitmap buffer is 16384. The model has no instruction-set entry on either
            // link.
            FlowControlParameter networkHs80230cBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(200).buffer(1024).transmitReadTimeout(5000).build();
            FlowControlParameter networkHs80230cInstructionFlow = FlowControlParameter.newBuilder().buffer(256).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_浩顺_HS-80230C", networkHs80230cBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_浩顺_HS-80230C", networkHs80230cConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_浩顺_HS-80230C", networkHs80230cInstructionFlow);
            ConnectionParameter networkAb88hConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The instruction package interval of 400 is the highest of the network instruction
            // flows, and the bitmap side uses interval 150. Both keys of this group resolve to
            // ab88hInstructionSet, whose max bitmap height of 96 is the smallest in the
            // instruction-set map.
            FlowControlParameter networkAb88hBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(150).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter networkAb88hInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(400).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_中崎_AB-88H", networkAb88hBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_中崎_AB-88H", networkAb88hConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_中崎_AB-88H", networkAb88hInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_中崎_ZQ-OTHER", networkAb88hBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_中崎_ZQ-OTHER", networkAb88hConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_中崎_ZQ-OTHER", networkAb88hInstructionFlow);
            // No ConnectionParameter is built and no connection key is stored for this pair of
            // network keys, so getConnectionParameter returns its default for them. That default
            // is monitor interval 1500, connect timeout 3000, detector port 4000, transmit job
            // interval 200, monitor read timeout 2000 and feedback timeout 3000. Their flows are
            // still found normally through the bitmap and instruction keys below.
            FlowControlParameter networkT802eBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(5000).transmitReadTimeout(5000).build();
            // Instruction buffer of 1000 with interval 100, against a bitmap buffer of 5000 with
            // interval 20 on the previous line. Both keys also resolve to t802eInstructionSet,
            // with max bitmap height 384.
            FlowControlParameter networkT802eInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_T802E", networkT802eBitmapFlow);
            modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_T802E", networkT802eInstructionFlow);
            modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_HB-OTHER", networkT802eBitmapFlow);
            modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_HB-OTHER", networkT802eInstructionFlow);
            // Both flows here use a buffer of 512 and a package interval of 1. The instruction
            // read timeout of 10000 is the largest transmit read timeout in the table. Among
            // network groups, only networkGp58130ivcConnection shares this connection's monitor
            // read timeout of 6000.
            ConnectionParameter networkProfessionOtherConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(6000).queryFeedBackTimeout(3000).build();
            FlowControlParameter networkProfessionOtherBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(1).buffer(512).transmitReadTimeout(5000).build();
            FlowControlParameter networkProfessionOtherInstructionFlow = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(1).transmitReadTimeout(10000).build();
            modelBitmapParameterCache.put("bitmap_NETWORK_专业版其他_ProfessionOther", networkProfessionOtherBitmapFlow);
            modelConnectionParameterCache.put("NETWORK_专业版其他_ProfessionOther", networkProfessionOtherConnection);
            modelInstructionParameterCache.put("instruction_NETWORK_专业版其他_ProfessionOther", networkProfessionOtherInstructionFlow);
            // Connection for the largest group, forty-six USB keys across many brand segments; two
            // of those keys are overwritten later in the block. Its connect timeout of 5000 and
            // transmit job interval of 100 recur in several later USB groups, which differ from it
            // mainly in their flows.
            ConnectionParameter usb5886Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usb5886BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usb5886InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // USB and network entries for one brand and model are independent. Several models
            // stored here with usb5886 objects also have network keys that point at networkSL407
            // or other network groups. Only the connection prefix in the key decides which entry a
            // getter finds.
            modelBitmapParameterCache.put("bitmap_USB_爱宝_5886", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_爱宝_5886", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_爱宝_5886", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_S-L253", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_S-L253", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_S-L253", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-253", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-253", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-253", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-5890XIII", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-5890XIII", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-5890XIII", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_萨宝_LNNP-5801", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_萨宝_LNNP-5801", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_萨宝_LNNP-5801", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_萨宝_LNKP-5802", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_萨宝_LNKP-5802", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_萨宝_LNKP-5802", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L801601", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-L801601", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L801601", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-U80250I", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-U80250I", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-U80250I", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L80160II", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-L80160II", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L80160II", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-9025T", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-9025T", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-9025T", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-2120TU", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-2120TU", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-2120TU", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-5890XIV", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-5890XIV", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-5890XIV", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_58MBIII+", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_58MBIII+", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_58MBIII+", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-UBL", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-UBL", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-UBL", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_3150TN", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_3150TN", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_3150TN", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS58IVE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-POS58IVE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS58IVE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-POS58IVE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-POS58IVE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-POS58IVE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS88VE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-POS88VE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS88VE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNULP-5803", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_林诺_LNULP-5803", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNULP-5803", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-P3", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-P3", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-P3", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58ZH", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-58ZH", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58ZH", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-9025", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-9025", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-9025", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP588", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP588", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP588", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP80VI", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP80VI", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP80VI", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58PL", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-58PL", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58PL", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP325", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP325", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP325", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP325-U", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP325-U", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP325-U", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58K", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-58K", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58K", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-T58K", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-T58K", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-T58K", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-C2008", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-C2008", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-C2008", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200II", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-Q200II", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200II", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-470B", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-470B", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-470B", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-58DT-U", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_新士代_XSD-58DT-U", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-58DT-U", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58D-UE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_新士代_XSD-POS58D-UE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58D-UE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58DT-U", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_新士代_XSD-POS58DT-U", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58DT-U", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNBP-5805", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_林诺_LNBP-5805", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNBP-5805", usb5886InstructionFlow);
            // This USB key is put again further down with the usbT802e objects. HashMap.put
            // replaces the stored value, so those later objects are what the getters find, and
            // these three puts only hold while that later block stays below this one.
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_瀚邦_T802E", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_汉印_D21", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_汉印_D21", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_汉印_D21", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_POS88VE", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_思普瑞特_POS88VE", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_POS88VE", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8330", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-8330", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8330", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8300", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-8300", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8300", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8250", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-8250", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8250", usb5886InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_新北洋_BTP-U80", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_新北洋_BTP-U80", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_新北洋_BTP-U80", usb5886InstructionFlow);
            // This USB key is put again further down with the usbZj5890k objects, which then
            // replace these values. The surviving entry is decided by which of the two blocks runs
            // last.
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", usb5886BitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-5890K", usb5886Connection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K", usb5886InstructionFlow);
            // Same connection values as usb5886Connection, but with a smaller bitmap buffer of 3000 and an
            // instruction buffer of 1000.
            ConnectionParameter usbMtdp58shuConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbMtdp58shuBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            FlowControlParameter usbMtdp58shuInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // Three keys use this group. Their flow settings are shared, but the instruction-set
            // map splits them. Two resolve to mtdp58mbiiiInstructionSet, with split height 32, and
            // one to rp58aUInstructionSet, with Integer.MAX_VALUE.
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58SHU", usbMtdp58shuBitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-58SHU", usbMtdp58shuConnection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58SHU", usbMtdp58shuInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58SHB", usbMtdp58shuBitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-58SHB", usbMtdp58shuConnection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58SHB", usbMtdp58shuInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-iSH58", usbMtdp58shuBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-iSH58", usbMtdp58shuConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-iSH58", usbMtdp58shuInstructionFlow);
            // Its transmit job interval of 1000, and the instruction package interval of 1000
            // below, are the highest among the USB groups. All three keys resolve to
            // xp233bInstructionSet, which turns cut paper off on both sides.
            ConnectionParameter usbXp233bConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(1000).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbXp233bBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            FlowControlParameter usbXp233bInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(1000).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-233B", usbXp233bBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-233B", usbXp233bConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-233B", usbXp233bInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-350B", usbXp233bBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-350B", usbXp233bConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-350B", usbXp233bInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-360B", usbXp233bBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-360B", usbXp233bConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-360B", usbXp233bInstructionFlow);
            ConnectionParameter usbGp58130ivcConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Both flows use a package interval of 0 and a buffer of 64, the smallest buffer in
            // the table, shared only with usbTmT82BitmapFlow. The network key of the same model
            // uses buffers of 20000 instead.
            FlowControlParameter usbGp58130ivcBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(64).transmitReadTimeout(5000).build();
            FlowControlParameter usbGp58130ivcInstructionFlow = FlowControlParameter.newBuilder().buffer(64).transmitPackageInterval(0).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58130IVC", usbGp58130ivcBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-58130IVC", usbGp58130ivcConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-58130IVC", usbGp58130ivcInstructionFlow);
            // Bitmap package interval of 400 with a 2000 buffer, against 100 and 1000 for
            // instructions. Of the three keys, two resolve to xp58iiiaInstructionSet and one to
            // xp58kInstructionSet.
            ConnectionParameter usbXp58iihConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbXp58iihBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(400).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter usbXp58iihInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIH", usbXp58iihBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIH", usbXp58iihConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIH", usbXp58iihInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIIK", usbXp58iihBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIIK", usbXp58iihConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIIK", usbXp58iihInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIIA", usbXp58iihBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-58IIIA", usbXp58iihConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIIA", usbXp58iihInstructionFlow);
            // Connect timeout of 3000, rather than the 5000 most USB groups use, and a 16384
            // bitmap buffer. The single key resolves to xp58iiiaInstructionSet.
            ConnectionParameter usbXpQ200Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbXpQ200BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter usbXpQ200InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200", usbXpQ200BitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-Q200", usbXpQ200Connection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200", usbXpQ200InstructionFlow);
            // Only usbRp58aUConnection shares this connect timeout of 10000, and only
            // usbDl801pConnection exceeds it. The bitmap package interval of 500 is the highest
            // bitmap interval in the table. The key resolves to ab88hInstructionSet, which is
            // otherwise used under another brand segment.
            ConnectionParameter usbHs58901Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(10000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbHs58901BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(500).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbHs58901InstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-58901", usbHs58901BitmapFlow);
            modelConnectionParameterCache.put("USB_浩顺_HS-58901", usbHs58901Connection);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-58901", usbHs58901InstructionFlow);
            // Repeats the values of usb5886Connection and usb5886BitmapFlow; only the instruction
            // buffer differs, 1000 here against 5000 there.
            ConnectionParameter usbZj5890kConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbZj5890kBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbZj5890kInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // These puts replace the usb5886 objects stored earlier under this same USB key. This
            // model therefore ends up with usbZj5890k settings, which in effect changes only its
            // instruction buffer, from 5000 to 1000.
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", usbZj5890kBitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-5890K", usbZj5890kConnection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K", usbZj5890kInstructionFlow);
            ConnectionParameter usbAb88hConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Bitmap and instruction buffers of 16000, with package intervals of 10 and 100. Two
            // keys use them, one ending in OTHER, and both resolve to ab88hInstructionSet.
            FlowControlParameter usbAb88hBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16000).transmitReadTimeout(5000).build();
            FlowControlParameter usbAb88hInstructionFlow = FlowControlParameter.newBuilder().buffer(16000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_中崎_AB-88H", usbAb88hBitmapFlow);
            modelConnectionParameterCache.put("USB_中崎_AB-88H", usbAb88hConnection);
            modelInstructionParameterCache.put("instruction_USB_中崎_AB-88H", usbAb88hInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_中崎_ZQ-OTHER", usbAb88hBitmapFlow);
            modelConnectionParameterCache.put("USB_中崎_ZQ-OTHER", usbAb88hConnection);
            modelInstructionParameterCache.put("instruction_USB_中崎_ZQ-OTHER", usbAb88hInstructionFlow);
            // The connection values equal usb5886Connection, and the bitmap buffer is 16384. The
            // model's instruction set is an inline object with beep off and cut paper on.
            ConnectionParameter usbRp58bConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbRp58bBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter usbRp58bInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58B", usbRp58bBitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP58B", usbRp58bConnection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58B", usbRp58bInstructionFlow);
            // Instruction package interval of 200 with a buffer of 1000. The same brand and model
            // over the network uses the networkRp588 group. Both links resolve to the inline
            // instruction set with beep and cut paper off and max bitmap height 2976.
            ConnectionParameter usbRp58aConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbRp58aBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbRp58aInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58A", usbRp58aBitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP58A", usbRp58aConnection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58A", usbRp58aInstructionFlow);
            // Connect timeout of 10000, and an instruction buffer of 10000 with package interval
            // 200. The key resolves to rp58aUInstructionSet.
            ConnectionParameter usbRp58aUConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(10000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbRp58aUBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter usbRp58aUInstructionFlow = FlowControlParameter.newBuilder().buffer(10000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP58A-U", usbRp58aUBitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP58A-U", usbRp58aUConnection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP58A-U", usbRp58aUInstructionFlow);
            ConnectionParameter usbT802eConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbT802eBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(18000).transmitReadTimeout(5000).build();
            FlowControlParameter usbT802eInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            // These puts replace the usb5886 objects stored earlier for this same USB key. The
            // getters therefore return usbT802e-based values for it: a bitmap buffer of 18000
            // instead of 5000, with a connection and instruction flow equal in value to the
            // usb5886 ones.
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", usbT802eBitmapFlow);
            modelConnectionParameterCache.put("USB_瀚邦_T802E", usbT802eConnection);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E", usbT802eInstructionFlow);
            // Bitmap package interval of 20 with a 16384 buffer; the connection equals
            // usb5886Connection in value. The model has no instruction-set entry and falls back to
            // the getter default.
            ConnectionParameter usbHs80230cConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbHs80230cBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter usbHs80230cInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-80230C", usbHs80230cBitmapFlow);
            modelConnectionParameterCache.put("USB_浩顺_HS-80230C", usbHs80230cConnection);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-80230C", usbHs80230cInstructionFlow);
            // Monitor interval and connect timeout of 3000. Most flows use an instruction transmit
            // read timeout of 5000, but this one uses 100. The usbAbOther, usbGp58mbiii,
            // usbGp3120tu, usbLnup5800 and usbPptiiA instruction flows share that 100.
            ConnectionParameter usbSpPos587uConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbSpPos587uBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(3000).transmitReadTimeout(5000).build();
            FlowControlParameter usbSpPos587uInstructionFlow = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587U", usbSpPos587uBitmapFlow);
            modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587U", usbSpPos587uConnection);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587U", usbSpPos587uInstructionFlow);
            // Shared by thirteen USB keys: most of the USB model segments ending in OTHER, plus
            // the _其他_other key. These are exact-match entries, so an unlisted USB model does not
            // reach them and gets the getter defaults. Those defaults differ from the values here:
            // a bitmap buffer of 2000 instead of 1000, and an instruction read timeout of 5000
            // instead of 100.
            ConnectionParameter usbAbOtherConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbAbOtherBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            FlowControlParameter usbAbOtherInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_爱宝_AB-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_爱宝_AB-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_爱宝_AB-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_容大_RP-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_新士代_XSD-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_新士代_XSD-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_芯烨_XP-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_芯烨_XP-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_浩顺_HS-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_浩顺_HS-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_瀚邦_HB-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_瀚邦_HB-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_瀚邦_HB-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_汉印_HY-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_汉印_HY-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_汉印_HY-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SPRT-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_思普瑞特_SPRT-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_思普瑞特_SPRT-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_资江_ZJ-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_资江_ZJ-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_奥家_AK-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-OTHER", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-OTHER", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-OTHER", usbAbOtherInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_其他_other", usbAbOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_其他_other", usbAbOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_其他_other", usbAbOtherInstructionFlow);
            // The flows repeat usbAbOther's values in new objects. The connection differs, with a
            // monitor interval and connect timeout of 3000. Two of the three keys resolve to
            // mtdp58mbiiiInstructionSet and the third to rp58aUInstructionSet.
            ConnectionParameter usbGp58mbiiiConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbGp58mbiiiBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(1000).transmitReadTimeout(5000).build();
            FlowControlParameter usbGp58mbiiiInstructionFlow = FlowControlParameter.newBuilder().buffer(1000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58MBIII", usbGp58mbiiiBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-58MBIII", usbGp58mbiiiConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-58MBIII", usbGp58mbiiiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58MBIII", usbGp58mbiiiBitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-58MBIII", usbGp58mbiiiConnection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58MBIII", usbGp58mbiiiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-A2", usbGp58mbiiiBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-A2", usbGp58mbiiiConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-A2", usbGp58mbiiiInstructionFlow);
            ConnectionParameter usbGp3120tuConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The only bitmap flow with a transmit read timeout of 100, and the instruction flow
            // also uses 100. Of the four keys, three are stored for the network link under
            // networkSL407 objects, whose read timeouts are 5000.
            FlowControlParameter usbGp3120tuBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5000).transmitReadTimeout(100).build();
            FlowControlParameter usbGp3120tuInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-3120TU", usbGp3120tuBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-3120TU", usbGp3120tuConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-3120TU", usbGp3120tuInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-3120TL", usbGp3120tuBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-3120TL", usbGp3120tuConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-3120TL", usbGp3120tuInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-2120TF", usbGp3120tuBitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-2120TF", usbGp3120tuConnection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-2120TF", usbGp3120tuInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-2120TF", usbGp3120tuBitmapFlow);
            modelConnectionParameterCache.put("USB_美团_MTDP-2120TF", usbGp3120tuConnection);
            modelInstructionParameterCache.put("instruction_USB_美团_MTDP-2120TF", usbGp3120tuInstructionFlow);
            // Two keys share this group. In the instruction-set map only the first has an entry,
            // resolving to rp58aUInstructionSet, so the second gets the getter's default set even
            // though it shares every flow setting.
            ConnectionParameter usbLnup5800Connection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbLnup5800BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter usbLnup5800InstructionFlow = FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5800", usbLnup5800BitmapFlow);
            modelConnectionParameterCache.put("USB_林诺_LNUP-5800", usbLnup5800Connection);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5800", usbLnup5800InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5801", usbLnup5800BitmapFlow);
            modelConnectionParameterCache.put("USB_林诺_LNUP-5801", usbLnup5800Connection);
            modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5801", usbLnup5800InstructionFlow);
            ConnectionParameter usbPptiiAConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A buffer of 50000 on both sides, the largest of the USB flows, with a bitmap package
            // interval of 1. The model has no instruction-set entry.
            FlowControlParameter usbPptiiABitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(1).buffer(50000).transmitReadTimeout(5000).build();
            FlowControlParameter usbPptiiAInstructionFlow = FlowControlParameter.newBuilder().buffer(50000).transmitPackageInterval(100).transmitReadTimeout(100).build();
            modelBitmapParameterCache.put("bitmap_USB_汉印_PPTII-A", usbPptiiABitmapFlow);
            modelConnectionParameterCache.put("USB_汉印_PPTII-A", usbPptiiAConnection);
            modelInstructionParameterCache.put("instruction_USB_汉印_PPTII-A", usbPptiiAInstructionFlow);
            // Its transmit job interval of 50 is the lowest among the USB connections. The bitmap
            // package interval is 30 and the instruction interval 200. The model resolves to
            // rp588InstructionSet, as its network key does.
            ConnectionParameter usbRp80UpConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbRp80UpBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(30).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbRp80UpInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(200).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_容大_RP80-UP", usbRp80UpBitmapFlow);
            modelConnectionParameterCache.put("USB_容大_RP80-UP", usbRp80UpConnection);
            modelInstructionParameterCache.put("instruction_USB_容大_RP80-UP", usbRp80UpInstructionFlow);
            // Three keys under one brand segment, one ending in OTHER, with a bitmap interval of
            // 20. None has an instruction-set entry, and the same holds for this brand's network
            // keys.
            ConnectionParameter usbFkPos80Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbFkPos80BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(20).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbFkPos80InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS80", usbFkPos80BitmapFlow);
            modelConnectionParameterCache.put("USB_复坤_FK-POS80", usbFkPos80Connection);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS80", usbFkPos80InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS5821-U", usbFkPos80BitmapFlow);
            modelConnectionParameterCache.put("USB_复坤_FK-POS5821-U", usbFkPos80Connection);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS5821-U", usbFkPos80InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_复坤_FK-OTHER", usbFkPos80BitmapFlow);
            modelConnectionParameterCache.put("USB_复坤_FK-OTHER", usbFkPos80Connection);
            modelInstructionParameterCache.put("instruction_USB_复坤_FK-OTHER", usbFkPos80InstructionFlow);
            // Bitmap package interval of 50 with 5000 buffers; the connection matches
            // usbTmT82Connection in value. The key resolves to xp58kInstructionSet, the same set
            // the next group's model uses.
            ConnectionParameter usbEpsonOtherConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbEpsonOtherBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbEpsonOtherInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_爱普生_EPSON-OTHER", usbEpsonOtherBitmapFlow);
            modelConnectionParameterCache.put("USB_爱普生_EPSON-OTHER", usbEpsonOtherConnection);
            modelInstructionParameterCache.put("instruction_USB_爱普生_EPSON-OTHER", usbEpsonOtherInstructionFlow);
            ConnectionParameter usbTmT82Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // The bitmap side uses package interval 0 and a 64 buffer, while the instruction side
            // uses a 5000 buffer with interval 100. This model's bitmaps and instructions are
            // therefore throttled very differently.
            FlowControlParameter usbTmT82BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(64).transmitReadTimeout(5000).build();
            FlowControlParameter usbTmT82InstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_爱普生_TM-T82", usbTmT82BitmapFlow);
            modelConnectionParameterCache.put("USB_爱普生_TM-T82", usbTmT82Connection);
            modelInstructionParameterCache.put("instruction_USB_爱普生_TM-T82", usbTmT82InstructionFlow);
            // No connection object is built and no connection key is stored for this model, so
            // getConnectionParameter returns its default. The brand-model pair also has no
            // instruction-set entry, which leaves these two flows as its only model-specific
            // settings.
            FlowControlParameter usbAkR80aBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(5000).transmitReadTimeout(5000).build();
            FlowControlParameter usbAkR80aInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R80A", usbAkR80aBitmapFlow);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-R80A", usbAkR80aInstructionFlow);
            // Connect timeout of 7000 and transmit job interval of 200, with a bitmap buffer of
            // 16384 and an instruction buffer of 3000. The key resolves to its own inline
            // instruction set, which uses EscFontInstructionSet with beep and cut paper off.
            ConnectionParameter usbAkR58auConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(7000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbAkR58auBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter usbAkR58auInstructionFlow = FlowControlParameter.newBuilder().buffer(3000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R58AU", usbAkR58auBitmapFlow);
            modelConnectionParameterCache.put("USB_奥家_AK-R58AU", usbAkR58auConnection);
            modelInstructionParameterCache.put("instruction_USB_奥家_AK-R58AU", usbAkR58auInstructionFlow);
            ConnectionParameter usbSL407Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Bitmap package interval of 0 with a 128 buffer, and an instruction interval of 1
            // with the same buffer. The same two models over the network use networkSL407 flows
            // with 20000 buffers. Both keys resolve to sL407InstructionSet.
            FlowControlParameter usbSL407BitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(128).transmitReadTimeout(5000).build();
            FlowControlParameter usbSL407InstructionFlow = FlowControlParameter.newBuilder().buffer(128).transmitPackageInterval(1).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_佳博_S-L407", usbSL407BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_S-L407", usbSL407Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_S-L407", usbSL407InstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L407", usbSL407BitmapFlow);
            modelConnectionParameterCache.put("USB_佳博_GP-L407", usbSL407Connection);
            modelInstructionParameterCache.put("instruction_USB_佳博_GP-L407", usbSL407InstructionFlow);
            // Connect timeout of 15000, the longest in the table. Six keys under one brand segment
            // share this group, and none has an instruction-set entry, so all get the getter's
            // default set.
            ConnectionParameter usbDl801pConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(15000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter usbDl801pBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
            FlowControlParameter usbDl801pInstructionFlow = FlowControlParameter.newBuilder().buffer(5000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_得力_DL801P", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL801P", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL801P", usbDl801pInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851PW", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL851PW", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851PW", usbDl801pInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851P(NEW)", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL851P(NEW)", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851P(NEW)", usbDl801pInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL851PW(NEW)", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL851PW(NEW)", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL851PW(NEW)", usbDl801pInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL886A", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL886A", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL886A", usbDl801pInstructionFlow);
            modelBitmapParameterCache.put("bitmap_USB_得力_DL886B", usbDl801pBitmapFlow);
            modelConnectionParameterCache.put("USB_得力_DL886B", usbDl801pConnection);
            modelInstructionParameterCache.put("instruction_USB_得力_DL886B", usbDl801pInstructionFlow);
            // Flows only. No USB connection key is stored for this model, so its connection falls
            // back to the getter default. Both sides use package interval 50 and buffer 512, while
            // the network key of the same model uses interval 1 with the same buffer. Both links
            // resolve to the ProfessionInstructionSet entry.
            FlowControlParameter usbProfessionOtherBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(50).buffer(512).transmitReadTimeout(5000).build();
            FlowControlParameter usbProfessionOtherInstructionFlow = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(50).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_USB_专业版其他_ProfessionOther", usbProfessionOtherBitmapFlow);
            modelInstructionParameterCache.put("instruction_USB_专业版其他_ProfessionOther", usbProfessionOtherInstructionFlow);
            // The serial models here get only a connection entry. With no bitmap or instruction
            // keys stored, both flow getters return their defaults for them. The five keys resolve
            // to three different instruction sets: s12InstructionSet, s23InstructionSet and
            // s25InstructionSet.
            ConnectionParameter serialS12Connection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            modelConnectionParameterCache.put("SERIAL_萨宝_S12", serialS12Connection);
            modelConnectionParameterCache.put("SERIAL_萨宝_S23", serialS12Connection);
            modelConnectionParameterCache.put("SERIAL_萨宝_S25", serialS12Connection);
            modelConnectionParameterCache.put("SERIAL_萨宝_S26", serialS12Connection);
            modelConnectionParameterCache.put("SERIAL_萨宝_SB-OTHER", serialS12Connection);
            ConnectionParameter serialMtdp618aConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Instruction buffer of 512 with package interval 500, the largest instruction
            // interval outside the usbXp233b group. There is no bitmap flow, so bitmaps use the
            // getter default. The connection values equal serialS12Connection.
            FlowControlParameter serialMtdp618aInstructionFlow = FlowControlParameter.newBuilder().buffer(512).transmitPackageInterval(500).transmitReadTimeout(5000).build();
            // Seven keys under two brand segments. The instruction-set map splits them among
            // mtdp618aInstructionSet, mtdp619aInstructionSet and an inline set for one model that
            // turns cut paper on.
            modelConnectionParameterCache.put("SERIAL_天波_MTDP-618A", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-618A", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_美团_MTDP-618A", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-618A", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_天波_MTDP-619A", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-619A", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_美团_MTDP-619A", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-619A", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_天波_TPS650", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_天波_TPS650mt1", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650mt1", serialMtdp618aInstructionFlow);
            modelConnectionParameterCache.put("SERIAL_天波_TELPO-OTHER", serialMtdp618aConnection);
            modelInstructionParameterCache.put("instruction_SERIAL_天波_TELPO-OTHER", serialMtdp618aInstructionFlow);
            // Transmit job interval of 10 and monitor interval of 3000; both flows use a 5120
            // buffer and interval 10. Two of the three keys share their brand and model with
            // AIDL-prefixed keys below. The prefix keeps them apart in the parameter maps, but the
            // instruction-set map has no prefix, so it gives both links the same set.
            ConnectionParameter bluetoothConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(10).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            FlowControlParameter bluetoothBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(5120).transmitReadTimeout(5000).build();
            FlowControlParameter bluetoothInstructionFlow = FlowControlParameter.newBuilder().buffer(5120).transmitPackageInterval(10).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_其他_other", bluetoothBitmapFlow);
            modelConnectionParameterCache.put("BLUETOOTH_其他_other", bluetoothConnection);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_其他_other", bluetoothInstructionFlow);
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_联迪_AECR C9", bluetoothBitmapFlow);
            modelConnectionParameterCache.put("BLUETOOTH_联迪_AECR C9", bluetoothConnection);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_联迪_AECR C9", bluetoothInstructionFlow);
            modelBitmapParameterCache.put("bitmap_BLUETOOTH_联迪_APOS A8", bluetoothBitmapFlow);
            modelConnectionParameterCache.put("BLUETOOTH_联迪_APOS A8", bluetoothConnection);
            modelInstructionParameterCache.put("instruction_BLUETOOTH_联迪_APOS A8", bluetoothInstructionFlow);
            ConnectionParameter sunmiConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(5000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // Both flows use package interval 0 with a 16384 buffer. The nine keys share flows and
            // connection, but the instruction-set map splits them into t1hostInstructionSet, with
            // cut paper on, and v1sInstructionSet, with cut paper off.
            FlowControlParameter sunmiBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(0).buffer(16384).transmitReadTimeout(5000).build();
            FlowControlParameter sunmiInstructionFlow = FlowControlParameter.newBuilder().buffer(16384).transmitPackageInterval(0).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_t1host", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_t1host", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_t1host", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_P2", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_P2", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_P2", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1s-G", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1s-G", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1s-G", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_V1s", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_V1s", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_V1s", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531_d", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531_d", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531_d", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_T2", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_T2", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_T2", sunmiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_SUNMI-OTHER", sunmiBitmapFlow);
            modelConnectionParameterCache.put("T1-GPIOINT_商米_SUNMI-OTHER", sunmiConnection);
            modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_SUNMI-OTHER", sunmiInstructionFlow);
            // Connection only, for two keys; both flow getters return defaults for them, and
            // neither brand-model pair has an instruction-set entry. The values match
            // serialS12Connection.
            ConnectionParameter acrConnection = ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(100).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR2.0", acrConnection);
            modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR-OTHER", acrConnection);
            // The connection prefix in these keys itself contains an underscore, so each key has
            // one more underscore than the others. The getters only concatenate and never split
            // keys, so lookup works as long as the prefix string matches exactly.
            ConnectionParameter landiConnection = ConnectionParameter.newBuilder().monitorInterval(3000).connectTimeout(3000).detectorPort(4000).transmitJobInterval(50).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
            // A buffer of 102400 on both sides, the largest in the table, with a bitmap interval
            // of 10 and an instruction interval of 100.
            FlowControlParameter landiBitmapFlow = FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(102400).transmitReadTimeout(5000).build();
            FlowControlParameter landiInstructionFlow = FlowControlParameter.newBuilder().buffer(102400).transmitPackageInterval(100).transmitReadTimeout(5000).build();
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_AECR C9", landiBitmapFlow);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_AECR C9", landiConnection);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_AECR C9", landiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_APOS A8", landiBitmapFlow);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_APOS A8", landiConnection);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_APOS A8", landiInstructionFlow);
            modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_LANDI-OTHER", landiBitmapFlow);
            modelConnectionParameterCache.put("AIDL_LANDI_联迪_LANDI-OTHER", landiConnection);
            modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_LANDI-OTHER", landiInstructionFlow);
            DriverInstructionSet pos88veInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            // Shared by keys under several brand segments, including the _其他_other key. That key
            // is an exact match: a brand and model absent from this map get the getter's default
            // instead, which differs from this set only in an ESC-side max bitmap height of 384.
            modelDriverInstructionSetCache.put("思普瑞特_POS88VE", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_SP-POS587", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_POS88VE", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_SPRT-OTHER", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-POS88VE", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-470B", pos88veInstructionSet);
            modelDriverInstructionSetCache.put("其他_other", pos88veInstructionSet);
            // Same as pos88veInstructionSet except for a grating split height of 32 instead of
            // Integer.MAX_VALUE.
            DriverInstructionSet mtdpPos58iveInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("美团_MTDP-POS58IVE", mtdpPos58iveInstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-POS58IVE", mtdpPos58iveInstructionSet);
            // The ESC side is an SNBCEscInstructionSet instead of CommonEscInstrutionSet; every
            // flag and limit matches pos88veInstructionSet.
            DriverInstructionSet btpU60InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("新北洋_BTP-U60", btpU60InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-80L", btpU60InstructionSet);
            modelDriverInstructionSetCache.put("新北洋_BTP-OTHER", btpU60InstructionSet);
            // Built inline and stored under one key, so nothing else shares it. It matches
            // btpU60InstructionSet except for a split height of 32.
            modelDriverInstructionSetCache.put("新北洋_BTP-U80", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984)));
            // Another single-key inline set. Its values equal btpU60InstructionSet, but its ESC
            // side is an SNBCNsdEscInstructionSet. This key's parameter entries point at the
            // networkBtpU60 objects.
            modelDriverInstructionSetCache.put("MT80_MT80-LAN", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new SNBCNsdEscInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            // Cut paper is off on both sides while cash box and beep stay on; otherwise the values
            // match pos88veInstructionSet.
            DriverInstructionSet xp233bInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("芯烨_XP-233B", xp233bInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-350B", xp233bInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-360B", xp233bInstructionSet);
            // Same configuration as pos88veInstructionSet, but a separate object.
            DriverInstructionSet xp58kInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            // The keys of this run span several brand segments. The map groups by configuration
            // object, not by brand, so a key can be moved to another set without touching its
            // neighbours.
            modelDriverInstructionSetCache.put("芯烨_XP-58K", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIE", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIIK", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-T58K", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-C2008", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-Q200II", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("爱普生_TM-T82", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-OTHER", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-XP-A1-58", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-A1-58", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-N160II", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-3150TIN", xp58kInstructionSet);
            modelDriverInstructionSetCache.put("爱普生_EPSON-OTHER", xp58kInstructionSet);
            // Same values as mtdpPos58iveInstructionSet and sL253InstructionSet: the common
            // settings with a split height of 32.
            DriverInstructionSet xp58iiiaInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("芯烨_XP-58IIIA", xp58iiiaInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-58IIH", xp58iiiaInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-Q200", xp58iiiaInstructionSet);
            modelDriverInstructionSetCache.put("芯烨_XP-C230", xp58iiiaInstructionSet);
            // Same values as pos88veInstructionSet and xp58kInstructionSet, held in yet another
            // object. It serves the longest run of keys in this map.
            DriverInstructionSet sL407InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("佳博_S-L407", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-L407", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-3120TU", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-3120TL", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-5890XIII", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-5890XIV", sL407InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_LNNP-5801", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-2120TU", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_58MBIII+", sL407InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_LNKP-5802", sL407InstructionSet);
            modelDriverInstructionSetCache.put("林诺_LNULP-5803", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-2120TF", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-L801601", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-C80180I", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-9025T", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-UBL", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_3150TN", sL407InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-58ZH", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-P3", sL407InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-2120TF", sL407InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-9025", sL407InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-OTHER", sL407InstructionSet);
            // Among its keys is the one model of the networkGp58130ivc group. That model's USB key
            // uses the usbGp58130ivc objects, yet both links resolve to this set.
            DriverInstructionSet sL253InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("佳博_S-L253", sL253InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-253", sL253InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-58130IVC", sL253InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-U80250I", sL253InstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-L80160II", sL253InstructionSet);
            // The ESC side is an EscFontInstructionSet; the flags and limits otherwise match
            // pos88veInstructionSet. Six keys under two brand segments use it.
            DriverInstructionSet rp588InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("容大_RP588", rp588InstructionSet);
            modelDriverInstructionSetCache.put("容大_RP80VI", rp588InstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-58PL", rp588InstructionSet);
            modelDriverInstructionSetCache.put("容大_RP80-UP", rp588InstructionSet);
            modelDriverInstructionSetCache.put("容大_RP-58PL", rp588InstructionSet);
            modelDriverInstructionSetCache.put("容大_RP-OTHER", rp588InstructionSet);
            // Inline set for one model, with beep and cut paper off, split height 32 and a max
            // bitmap height of 2976 on both sides, again using EscFontInstructionSet. The model's
            // network and USB keys both resolve here because this key has no connection prefix.
            modelDriverInstructionSetCache.put("容大_RP58A", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new EscFontInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(2976)));
            // Same values as rp588InstructionSet, in a separate object, for two keys.
            DriverInstructionSet rp325LInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("容大_RP325-L", rp325LInstructionSet);
            modelDriverInstructionSetCache.put("容大_RP325", rp325LInstructionSet);
            // Differs from rp325LInstructionSet only in its split height of 32.
            modelDriverInstructionSetCache.put("容大_RP325-U", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(1984)));
            // EscFontInstructionSet with beep and cut paper off and a max height of 1984, for the
            // model of the usbAkR58au group.
            modelDriverInstructionSetCache.put("奥家_AK-R58AU", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new EscFontInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            // Common ESC class, with beep and cut paper off, max bitmap height 2976 and split
            // height Integer.MAX_VALUE. Five keys under several brand segments use it.
            DriverInstructionSet rp58aUInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("容大_RP58A-U", rp58aUInstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-A2", rp58aUInstructionSet);
            modelDriverInstructionSetCache.put("林诺_LNUP-5800", rp58aUInstructionSet);
            modelDriverInstructionSetCache.put("思普瑞特_SP-POS587U", rp58aUInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-58SHB", rp58aUInstructionSet);
            // Same as rp58aUInstructionSet except for a split height of 32.
            DriverInstructionSet mtdp58mbiiiInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(32).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("美团_MTDP-58MBIII", mtdp58mbiiiInstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-58MBIII", mtdp58mbiiiInstructionSet);
            modelDriverInstructionSetCache.put("佳博_GP-iSH58", mtdp58mbiiiInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-58SHU", mtdp58mbiiiInstructionSet);
            // Max bitmap height of 384 on both sides, the same ESC-side limit as the getter
            // default, with beep and cut paper off. Two keys use it, one ending in OTHER.
            DriverInstructionSet t802eInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(384), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(384));
            modelDriverInstructionSetCache.put("瀚邦_T802E", t802eInstructionSet);
            modelDriverInstructionSetCache.put("瀚邦_HB-OTHER", t802eInstructionSet);
            // Inline set with beep off and cut paper on; aibao5886InstructionSet below holds the
            // same values in another object.
            modelDriverInstructionSetCache.put("容大_RP58B", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            DriverInstructionSet aibao5886InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("爱宝_5886", aibao5886InstructionSet);
            modelDriverInstructionSetCache.put("爱宝_AB-OTHER", aibao5886InstructionSet);
            // Max bitmap height of 96, the smallest in the map, with all three features on. Three
            // keys under two brand segments share it.
            DriverInstructionSet ab88hInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(96), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(96));
            modelDriverInstructionSetCache.put("中崎_AB-88H", ab88hInstructionSet);
            modelDriverInstructionSetCache.put("中崎_ZQ-OTHER", ab88hInstructionSet);
            modelDriverInstructionSetCache.put("浩顺_HS-58901", ab88hInstructionSet);
            // Cash box and beep off, cut paper on; t1hostInstructionSet repeats these values.
            modelDriverInstructionSetCache.put("天波_TPS650mt1", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            // All three features off on both sides; s25InstructionSet and v1sInstructionSet hold
            // the same values.
            DriverInstructionSet mtdp618aInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("天波_MTDP-618A", mtdp618aInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-618A", mtdp618aInstructionSet);
            modelDriverInstructionSetCache.put("天波_TPS650", mtdp618aInstructionSet);
            modelDriverInstructionSetCache.put("天波_TELPO-OTHER", mtdp618aInstructionSet);
            // TelpoEscInstrutionSet on the ESC side, with all three features off. Two keys use it.
            DriverInstructionSet mtdp619aInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new TelpoEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("天波_MTDP-619A", mtdp619aInstructionSet);
            modelDriverInstructionSetCache.put("美团_MTDP-619A", mtdp619aInstructionSet);
            // Three keys, one ending in OTHER. One key here has no entry in any parameter map, so
            // that model gets this set but default connection and flow settings.
            DriverInstructionSet s25InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("萨宝_S25", s25InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_S25X", s25InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_SB-OTHER", s25InstructionSet);
            // All features off, with a max bitmap height of 2976. Of its two keys only the first
            // has a connection entry; the other gets default connection and flow settings.
            DriverInstructionSet s12InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(2976), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(2976));
            modelDriverInstructionSetCache.put("萨宝_S12", s12InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_S12X", s12InstructionSet);
            // Cash box on, beep and cut paper off, max height 1984. It serves two serialS12 keys.
            DriverInstructionSet s23InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(true).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("萨宝_S23", s23InstructionSet);
            modelDriverInstructionSetCache.put("萨宝_S26", s23InstructionSet);
            // LandiEscInstructionSet on the ESC side, with only cut paper on. It is shared by the
            // key reached over bluetooth and the AIDL-prefixed key of the same model, since this
            // map has no connection prefix.
            DriverInstructionSet aecrC9InstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new LandiEscInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("联迪_AECR C9", aecrC9InstructionSet);
            modelDriverInstructionSetCache.put("联迪_LANDI-OTHER", aecrC9InstructionSet);
            // Same as aecrC9InstructionSet except that cut paper is off.
            modelDriverInstructionSetCache.put("联迪_APOS A8", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new LandiEscInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
            // Cut paper on, cash box and beep off. Five of the nine T1-GPIOINT keys resolve here.
            DriverInstructionSet t1hostInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("商米_t1host", t1hostInstructionSet);
            modelDriverInstructionSetCache.put("商米_L1531", t1hostInstructionSet);
            modelDriverInstructionSetCache.put("商米_L1531_d", t1hostInstructionSet);
            modelDriverInstructionSetCache.put("商米_T2", t1hostInstructionSet);
            modelDriverInstructionSetCache.put("商米_SUNMI-OTHER", t1hostInstructionSet);
            // All three features off. The remaining four T1-GPIOINT keys resolve here.
            DriverInstructionSet v1sInstructionSet = new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setEndLine(4).setMaxHeightForBitmap(1984), new CommonEscInstrutionSet().supportCashBox(false).supportBeep(false).supportCutPaper(false).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984));
            modelDriverInstructionSetCache.put("商米_V1s", v1sInstructionSet);
            modelDriverInstructionSetCache.put("商米_V1", v1sInstructionSet);
            modelDriverInstructionSetCache.put("商米_V1s-G", v1sInstructionSet);
            modelDriverInstructionSetCache.put("商米_P2", v1sInstructionSet);
            // The only set with image mode 3, using ProfessionInstructionSet on the ESC side. Both
            // the network and USB keys of this model resolve to it.
            modelDriverInstructionSetCache.put("专业版其他_ProfessionOther", new DriverInstructionSet(new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), new ProfessionInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(3).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(1984)));
        }
    }

    /**
     * Instances hold no state. The body runs the PatchProxy check and, when no redirect is
     * reported, does nothing else.
     */
    public PrintDriver_Config() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691124d33be8211d5d3939cec1a574c8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691124d33be8211d5d3939cec1a574c8", new Class[0], void.class);
        }
    }

    /**
     * Resolves connection timing for a driver type and printer. A null driverType, driverParams,
     * brand object or model object throws NullPointerException, because building the key
     * dereferences each of them. A null brand or model string instead becomes the text "null" in
     * the key and simply misses.
     */
    public static ConnectionParameter getConnectionParameter(DriverType driverType, DriverParams driverParams) {
        // When PatchProxy reports a redirect, its result is returned and the lookup below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "25c138e04b2f35efe91887429e6bf4c8", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, ConnectionParameter.class)) {
            return (ConnectionParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "25c138e04b2f35efe91887429e6bf4c8", new Class[]{DriverType.class, DriverParams.class}, ConnectionParameter.class);
        }
        // NSD_DRIVER has no keys of its own; it is looked up under NETWORK, so NSD and network
        // printers of the same model get identical settings. Other types are used as given.
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        // The key is the prefix, brand and model joined by underscores, in the same format as the
        // static initializer's keys. Worked example: NETWORK with brand 其他 and model other gives
        // "NETWORK_其他_other" if getPrefix returns "NETWORK", which hits networkPos88veConnection.
        ConnectionParameter connectionParameter = (ConnectionParameter) modelConnectionParameterCache.get(lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (connectionParameter != null) {
            // A new ConnectionParameter is built from the stored one, so the caller never holds
            // the instance that the other models of its group share.
            return new ConnectionParameter(connectionParameter);
        }
        // On a miss a fresh default is built on each call: monitor interval 1500, connect timeout
        // 3000, detector port 4000, transmit job interval 200, monitor read timeout 2000, feedback
        // timeout 3000. No group in the table has exactly these values.
        return ConnectionParameter.newBuilder().monitorInterval(1500).connectTimeout(3000).detectorPort(4000).transmitJobInterval(200).monitorReadTimeout(2000).queryFeedBackTimeout(3000).build();
    }

    /**
     * Resolves bitmap flow-control settings. The key and null rules are those of
     * getConnectionParameter, with "bitmap_" put in front of the key.
     */
    public static FlowControlParameter getBitmapParameter(DriverType driverType, DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "74186d9908868f6cc200d9c7bf992e8d", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class)) {
            return (FlowControlParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "74186d9908868f6cc200d9c7bf992e8d", new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class);
        }
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        // For NSD_DRIVER with brand 其他 and model other, the type becomes NETWORK. If its prefix is
        // "NETWORK", the key is "bitmap_NETWORK_其他_other", which the static initializer never
        // stored, so the default below is returned.
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelBitmapParameterCache.get("bitmap_" + lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (flowControlParameter != null) {
            // A new FlowControlParameter is built from the hit, so the object shared by the other
            // keys of the group is not handed out.
            return new FlowControlParameter(flowControlParameter);
        }
        // Default on a miss: package interval 10, buffer 2000, read timeout 5000, built as a new
        // object on each call.
        return FlowControlParameter.newBuilder().transmitPackageInterval(10).buffer(2000).transmitReadTimeout(5000).build();
    }

    /**
     * Resolves instruction flow-control settings in the same way, with "instruction_" put in front
     * of the key.
     */
    public static FlowControlParameter getInstructionParameter(DriverType driverType, DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "2955f0e50231fa8260aa4e366974e508", 4611686018427387904L, new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class)) {
            return (FlowControlParameter) PatchProxy.accessDispatch(new Object[]{driverType, driverParams}, null, changeQuickRedirect, true, "2955f0e50231fa8260aa4e366974e508", new Class[]{DriverType.class, DriverParams.class}, FlowControlParameter.class);
        }
        DriverType lookupType = driverType == DriverType.NSD_DRIVER ? DriverType.NETWORK : driverType;
        // For a serial printer whose brand and model appear only in the serialS12 group, this key
        // finds nothing, because that group stored only connection keys. The default below then
        // applies.
        FlowControlParameter flowControlParameter = (FlowControlParameter) modelInstructionParameterCache.get("instruction_" + lookupType.getPrefix() + "_" + driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel());
        if (flowControlParameter != null) {
            return new FlowControlParameter(flowControlParameter);
        }
        // Default: buffer 2000, package interval 100, read timeout 5000. The networkPos88ve
        // instruction flow differs from it only in an interval of 50.
        return FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
    }

    /**
     * Resolves the instruction set from brand and model alone; the driver type plays no part.
     * Unlike the three parameter getters, any exception while building the key or cloning is
     * caught, including one from a null driverParams, brand or model. The method then returns the
     * default set instead of letting the exception propagate.
     */
    public static DriverInstructionSet getDriverInstructionSet(DriverParams driverParams) {
        if (PatchProxy.isSupport(new Object[]{driverParams}, null, changeQuickRedirect, true, "a333a7054691912d7083a4d3b5ed5598", 4611686018427387904L, new Class[]{DriverParams.class}, DriverInstructionSet.class)) {
            return (DriverInstructionSet) PatchProxy.accessDispatch(new Object[]{driverParams}, null, changeQuickRedirect, true, "a333a7054691912d7083a4d3b5ed5598", new Class[]{DriverParams.class}, DriverInstructionSet.class);
        }
        // Stays null unless both the lookup and the clone succeed, and that null is what selects
        // the default below.
        DriverInstructionSet driverInstructionSet = null;
        try {
            // On a miss, get returns null and calling clone on it throws NullPointerException,
            // which the catch absorbs. On a hit, the caller gets the result of clone rather than
            // the map entry that many keys share. Example: brand 其他 and model other build
            // "其他_other", which holds pos88veInstructionSet.
            driverInstructionSet = ((DriverInstructionSet) modelDriverInstructionSetCache.get(driverParams.getBrand().getBrand() + "_" + driverParams.getModel().getModel())).clone();
        } catch (Exception e) {
            // an unknown model falls back to the defaults below
        }
        // The default is built fresh on each call. It matches pos88veInstructionSet except that
        // its ESC side has a max bitmap height of 384 instead of 1984, while the
        // CommonTsplInstructionSet side keeps 1984.
        return driverInstructionSet != null ? driverInstructionSet : new DriverInstructionSet((CommonTsplInstructionSet) new CommonTsplInstructionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setEndLine(4).setMaxHeightForBitmap(1984), (CommonEscInstrutionSet) new CommonEscInstrutionSet().supportCashBox(true).supportBeep(true).supportCutPaper(true).setImageMode(1).setGratingSplitHeight(Integer.MAX_VALUE).setEndLine(4).setMaxHeightForBitmap(384));
    }
}
