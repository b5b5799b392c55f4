/*
 * Holds per-printer transport tuning in three static lookup tables and hands it out by printer
 * brand and model. The static block runs once, when the class is initialized, so it finishes
 * before any getter can run. It fills the connection table under keys of the form
 * type_brand_model, and fills the bitmap and instruction flow-control tables under the same keys
 * prefixed with bitmap_ and instruction_. Each public getter builds its key from print.getBrand()
 * and print.getModel() with the fixed type NETWORK and returns the stored object on a hit; on a
 * miss it builds a fresh default. The puts run top to bottom, so a key written twice keeps its
 * later value.
 */
package com.px.print;

import java.util.HashMap;

/**
 * 网络打印机的优化协议
 *
 * <pre>
 * 参数说明:
 *    <code>bitmap_图片解析后,转发的缓存大小byte;发送的buffer/sleep=网络的带宽</code>
 *    <code>instruction_指令类型解析转发的缓存大小byte;发送的buffer/sleep=网络的带宽</code>
 * </pre>
 */
public class NetPrinterConfig {

    //物理连接参数缓存
    //[type]_[brand]_[model]
    private final static HashMap<String, ConnectionParameter> modelConnectionParameterCache = new HashMap();

    //图片缓存
    //bitmap_[type]_[brand]_[model]
    private final static HashMap<String, FlowControlParameter> modelBitmapParameterCache = new HashMap();

    //控制台指令缓存
    //instruction_[type]_[brand]_[model]
    private final static HashMap<String, FlowControlParameter> modelInstructionParameterCache = new HashMap();

    static {

        /************************************************网络打印机************************/
        //佳博-S-L407
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_S-L407", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The getters reach this entry when getBrand() returns exactly 佳博 and getModel() returns
        // exactly S-L407, since they join NETWORK_, the brand, an underscore and the model.
        // HashMap keys match by String.equals, so a different case, an extra space or a full-width
        // hyphen misses. The connectTimeOut of 6000 is twice the 3000 the fallback at the end of
        // the class uses, as are the other 佳博 network entries in this group.
        modelConnectionParameterCache.put("NETWORK_佳博_S-L407", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // By the buffer/sleep ratio in the class comment, this instruction entry gives 20000 / 50
        // = 400 bytes per millisecond. The bitmap entry just above gives 20000 / 10 = 2000. The
        // two tables carry the same buffer but different pacing, so the same printer is fed image
        // data five times faster than instruction data.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_S-L407",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-L407
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L407", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The values repeat the S-L407 block, but each put builds its own object through
        // newBuilder(). Editing one model's numbers therefore never changes another model's entry,
        // even where they are equal today. The monitorReadTimeout of 2000 is 500 more than the
        // monitorInterval of 1500 in this entry.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-L407", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The transmitReadTimeout of 5000 here is longer than the connection entry's
        // queryFeedBackTimeout of 3000 above. Keep this in mind when tuning one without the other,
        // because they live in separate tables under separate keys.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L407",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-3120TU
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-3120TU", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // transmitJobInterval 200 equals the value the connection fallback in
        // getConnectionParameter uses. For this model, a hit and a miss differ only in
        // monitorInterval and connectTimeOut: 1500 and 6000 here against 1500 and 3000 in the
        // fallback, so only connectTimeOut actually changes.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-3120TU", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The USB block for GP-3120TU further down uses a transmitReadTimeout of 100 instead of
        // 5000. The network and USB settings for one model are independent, because the type
        // segment NETWORK or USB is part of every key.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-3120TU",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博/MTDP-S-L253
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博/MTDP_S-L253", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The brand segment here is 佳博/MTDP, slash included. The getters never split keys, they
        // only concatenate, so the brand string must be exactly 佳博/MTDP and the model exactly
        // S-L253. A brand of plain 佳博 with model S-L253 does not match this entry.
        modelConnectionParameterCache.put("NETWORK_佳博/MTDP_S-L253", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction key repeats the connection key's brand 佳博/MTDP, so one print object
        // whose brand carries the slash finds all three tables' entries. One whose brand lacks it
        // finds none and gets all three defaults.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博/MTDP_S-L253",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-2120TF
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-2120TF", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Same connection timing as the rest of the 佳博 network group. monitorInterval 1500 with
        // monitorReadTimeout 2000 means a single monitor read is allowed to outlast one interval
        // by 500.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-2120TF", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-2120TF. Like its neighbours it uses 20000 / 50, which is 400
        // bytes per millisecond by the class comment's ratio.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-2120TF",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-L801/601
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-L801601", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The model segment is GP-L801601 with no slash, although the block comment above writes
        // L801/601. Lookup is exact, so a model string of GP-L801/601 would miss here and fall
        // through to the defaults.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-L801601", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-L801601, keyed with the same slash-free model as its connection
        // entry.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-L801601",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-9025T
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-9025T", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for GP-9025T. queryTimeout 200, monitorReadTimeout 2000 and
        // queryFeedBackTimeout 3000 are the same figures the fallback builder uses, so for these
        // three fields a hit and a miss agree.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-9025T", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-9025T, with the group's 20000-byte buffer and 50 interval.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-9025T",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-UBL
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-UBL", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for GP-UBL under the network type. A separate USB_佳博_GP-UBL entry
        // exists with connectTimeOut 5000 and transmitJobInterval 100, kept apart by the type
        // segment.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-UBL", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-UBL. Its 5000 read timeout matches the bitmap entry above, so
        // both tables wait equally long on a read for this model.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-UBL",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-3150TN
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_3150TN", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The model segment 3150TN carries no GP- prefix, unlike most 佳博 keys here. The model
        // string must match exactly as written.
        modelConnectionParameterCache.put("NETWORK_佳博_3150TN", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 3150TN, mirroring the 20000 / 50 pacing of the group.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_3150TN",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //佳博-GP-5890XIII
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-5890XIII", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for GP-5890XIII. detectorPort is 4000 here, as it is in the fallback,
        // so a hit leaves the detector port unchanged.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-5890XIII", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-5890XIII.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-5890XIII",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //萨宝-LNNP-5801
        modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNNP-5801", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 萨宝 network models share the 佳博 group's numbers. Bitmap pacing is 20000 / 10 and
        // connectTimeOut is 6000, so moving a model between the two brand groups changes nothing
        // but the key.
        modelConnectionParameterCache.put("NETWORK_萨宝_LNNP-5801", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for LNNP-5801, with 20000 bytes per 50 by the group's pacing.
        modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNNP-5801",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //萨宝-LNKP-5802
        modelBitmapParameterCache.put("bitmap_NETWORK_萨宝_LNKP-5802", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for LNKP-5802. A USB_萨宝_LNKP-5802 entry with connectTimeOut 5000 exists
        // under the USB type.
        modelConnectionParameterCache.put("NETWORK_萨宝_LNKP-5802", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for LNKP-5802.
        modelInstructionParameterCache.put("instruction_NETWORK_萨宝_LNKP-5802",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //美团-MTDP-58MBIII
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58MBIII", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The key NETWORK_美团_MTDP-58MBIII differs only in its type segment from
        // USB_美团_MTDP-58MBIII further down. That USB entry uses monitorInterval 3000 and
        // connectTimeOut 3000 instead of 1500 and 6000 here.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-58MBIII", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for network MTDP-58MBIII. Its 20000 / 50 pacing compares with 1000 /
        // 100 in the USB instruction entry for the same model, which is 400 against 10 bytes per
        // millisecond.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58MBIII",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //美团-MTDP-58ZH
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58ZH", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for MTDP-58ZH. The brand segment here is 美团, unlike the 佳博/MTDP or
        // 新北洋/MTDP brand strings elsewhere.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-58ZH", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for MTDP-58ZH.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58ZH",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //美团-MTDP-58SHU
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-58SHU", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for MTDP-58SHU, same timing as the other 美团 network keys in this block.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-58SHU", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for MTDP-58SHU.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-58SHU",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //美团-MTDP-9025
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-9025", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for MTDP-9025. The matching 佳博 model is keyed GP-9025T, so the two
        // brands' 9025 printers never share an entry.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-9025", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for MTDP-9025.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-9025",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //美团-MTDP-2120TF
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-2120TF", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for MTDP-2120TF. The 佳博 counterpart is keyed GP-2120TF and carries
        // identical network values.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-2120TF", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for MTDP-2120TF.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-2120TF",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                        transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //网络-佳博-other
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//每次缓冲传输
                        transmitReadTimeout(5000).
                        build());
        // The getters never fall back to this -OTHER key on their own. A 佳博 model missing from the
        // table, say GP-9999, builds NETWORK_佳博_GP-9999, misses, and gets the hard-coded fallback
        // with connectTimeOut 3000 rather than this entry's 6000. The getter only reaches this
        // entry when the model string is literally GP-OTHER.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for GP-OTHER, with 20000 / 50 pacing like the named 佳博 models.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(20000).//缓冲一次
                                transmitPackageInterval(50).//间隔50豪秒
                                transmitReadTimeout(5000).//读取超时
                                build());


        //佳博GP-58130IVC
        modelBitmapParameterCache.put("bitmap_NETWORK_佳博_GP-58130IVC", FlowControlParameter.newBuilder().
                transmitPackageInterval(50).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(6000).
                        build());
        // The bitmap entry just above departs from the 佳博 pattern, with transmitPackageInterval 50
        // and transmitReadTimeout 6000 instead of 10 and 5000. By the class comment's ratio that
        // is 20000 / 50 = 400 bytes per millisecond for images, the same pace its instruction
        // entry uses.
        modelConnectionParameterCache.put("NETWORK_佳博_GP-58130IVC", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(6000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for network GP-58130IVC, 20000 bytes paced at 50.
        modelInstructionParameterCache.put("instruction_NETWORK_佳博_GP-58130IVC",
                FlowControlParameter.newBuilder().
                        buffer(20000).//缓冲一次
                                transmitPackageInterval(50).//间隔50豪秒
                                transmitReadTimeout(5000).//读取超时
                                build());

        /************************************************容大tcp************************/

        //容大RP588
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP588", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The 容大 network group switches to monitorInterval 3000 and connectTimeOut 3000. The
        // bitmap entry above sends 450 bytes per 20, which is 22.5 bytes per millisecond by the
        // class comment's ratio. That is less than one eightieth of the 2000 used for 佳博.
        modelConnectionParameterCache.put("NETWORK_容大_RP588", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 450 bytes per 100 gives 4.5 bytes per millisecond for instructions. That is one fifth of
        // this model's bitmap pace and the slowest network instruction pacing in the 容大 group.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP588",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大RP80-VI
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80VI", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The model segment RP80VI has no hyphen, while RP80-UP below keeps one. Each must match
        // the printer's model string exactly.
        modelConnectionParameterCache.put("NETWORK_容大_RP80VI", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for RP80VI, with the group's 450 / 100 pacing.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80VI",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //容大MTDP-58PL
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_MTDP-58PL", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // MTDP-58PL is filed under the brand 容大 here. A print reporting brand 美团 for this model
        // builds NETWORK_美团_MTDP-58PL, which is not in the table, so it gets the fallbacks.
        modelConnectionParameterCache.put("NETWORK_容大_MTDP-58PL", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 容大 MTDP-58PL.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_MTDP-58PL",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大RP325
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // This RP325 connection entry, its instruction entry below and its bitmap entry above are
        // all put again later in the block. The later connection and instruction values are
        // identical, but the later bitmap buffer is 20000 instead of 450. HashMap.put replaces on
        // an equal key, so only the later values are in the table.
        modelConnectionParameterCache.put("NETWORK_容大_RP325", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Replaced by the identical instruction put for RP325 further down. Changing only this one
        // has no effect after the static block ends.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大RP80-UP
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP80-UP", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for RP80-UP under the network type. The USB entry for this model uses
        // transmitJobInterval 50 and monitorInterval 1500 instead.
        modelConnectionParameterCache.put("NETWORK_容大_RP80-UP", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for network RP80-UP.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP80-UP",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大-RP58-A
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP58A", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The model segment RP58A has no hyphen. The USB group below also has RP58A-U and RP58B
        // keys, and each one matches only its exact model string.
        modelConnectionParameterCache.put("NETWORK_容大_RP58A", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for network RP58A.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP58A",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大-RP-OTHER
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(450).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // As with the other -OTHER keys, unknown 容大 models do not land here. A miss goes to the
        // fallbacks, which use monitorInterval 1500 rather than this 3000.
        modelConnectionParameterCache.put("NETWORK_容大_RP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 容大 RP-OTHER.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //容大-RP325
        modelBitmapParameterCache.put("bitmap_NETWORK_容大_RP325", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Second put of the RP325 keys. Because it runs later, its bitmap buffer of 20000 is what
        // the table holds: 20000 / 20 = 1000 bytes per millisecond. That replaces the 22.5 the
        // earlier 450-byte entry gave. Moving this block above the first one would flip the result
        // back to 450.
        modelConnectionParameterCache.put("NETWORK_容大_RP325", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Same instruction values as the earlier RP325 put, so its order relative to that put does
        // not change the stored pacing.
        modelInstructionParameterCache.put("instruction_NETWORK_容大_RP325",
                FlowControlParameter.newBuilder().
                        buffer(450).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        /************************************************思普瑞特热敏小票************************/

        //连接参数
        modelConnectionParameterCache.put("NETWORK_思普瑞特/MTDP_POS88VE", ConnectionParameter.newBuilder().
                monitorInterval(5000).
                connectTimeOut(3000).//3秒超时
                        detectorPort(4000).//检测端口
                        queryTimeout(200).
                        transmitJobInterval(10).//指令发送间隔
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // This key splits as brand 思普瑞特 and model POS88VE/MTDP. It pairs with the connection put
        // of that spelling further down, not with the connection put just above, whose brand is
        // 思普瑞特/MTDP. No bitmap entry exists for any 思普瑞特 network key, so getBitmapParameter falls
        // back to 2000 / 10 for these printers. The group's transmitJobInterval of 10 is one
        // twentieth of the 200 used by 佳博.
        modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_POS88VE/MTDP",
                FlowControlParameter.newBuilder().
                        buffer(2000).//缓冲一次
                                transmitPackageInterval(50).//间隔
                                transmitReadTimeout(5000).//读取超时
                                build());


        //连接参数
        modelConnectionParameterCache.put("NETWORK_思普瑞特_SP-POS587", ConnectionParameter.newBuilder().
                monitorInterval(5000).
                connectTimeOut(3000).//3秒超时
                        detectorPort(4000).//检测端口
                        queryTimeout(200).
                        transmitJobInterval(10).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        //NETWORK_思普瑞特_SP-POS587
        modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SP-POS587",
                FlowControlParameter.newBuilder().
                        buffer(2000).
                                transmitPackageInterval(50).//发送间隔
                                transmitReadTimeout(5000).//读取超时
                                build());

        //连接参数
        modelConnectionParameterCache.put("NETWORK_思普瑞特_POS88VE/MTDP", ConnectionParameter.newBuilder().
                monitorInterval(5000).
                connectTimeOut(3000).//3秒超时
                        detectorPort(4000).//检测端口
                        queryTimeout(200).
                        transmitJobInterval(10).//指令发送间隔
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // This key splits as brand 思普瑞特/MTDP and model POS88VE. It pairs with the connection entry
        // at the top of the 思普瑞特 group. The two spellings of this printer each get a full
        // connection and instruction pair, because the two puts are crossed.
        modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特/MTDP_POS88VE",
                FlowControlParameter.newBuilder().
                        buffer(2000).//缓冲一次
                                transmitPackageInterval(50).//间隔
                                transmitReadTimeout(5000).//读取超时
                                build());

        //连接参数
        modelConnectionParameterCache.put("NETWORK_思普瑞特_SPRT-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(5000).
                connectTimeOut(3000).//3秒超时
                        detectorPort(4000).//检测端口
                        queryTimeout(200).
                        transmitJobInterval(10).//指令发送间隔
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        //思普瑞特-other
        modelInstructionParameterCache.put("instruction_NETWORK_思普瑞特_SPRT-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(2000).//缓冲一次
                                transmitPackageInterval(50).//间隔
                                transmitReadTimeout(5000).//读取超时
                                build());
        //-----------------------------------------------思普瑞特------------------------------------------------

        //连接参数
        modelConnectionParameterCache.put("NETWORK_其他_other", ConnectionParameter.newBuilder().
                monitorInterval(5000).
                connectTimeOut(3000).//3秒超时
                        detectorPort(4000).//检测端口
                        queryTimeout(200).
                        transmitJobInterval(10).//指令发送间隔
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        //其他的指令协议
        modelInstructionParameterCache.put("instruction_NETWORK_其他_other",
                FlowControlParameter.newBuilder().
                        buffer(2000).//缓冲一次
                                transmitPackageInterval(50).//间隔
                                transmitReadTimeout(5000).//读取超时
                                build());

        /****************************************************TCP**********************************************/

        //芯烨XP-58K
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The 芯烨 network group raises transmitJobInterval to 1000, five times the 200 elsewhere,
        // while connectTimeOut drops to 3000. The bitmap entry above gives 3000 / 10 = 300 bytes
        // per millisecond by the class comment's ratio.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-58K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instructions go at 3000 / 100 = 30 bytes per millisecond, one tenth of this model's
        // bitmap pace.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58K",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-58IIE
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-58IIE, same as XP-58K. The USB XP-58IIE entry uses
        // transmitJobInterval 100 instead of 1000.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-58IIE.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIE",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-58IIIK
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIIK", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The USB entry for XP-58IIIK differs more than most USB entries: its bitmap interval is
        // 400 and its instruction buffer 1000.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIIK", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for network XP-58IIIK.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIIK",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-T58K
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-T58K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-T58K. The model has a T before 58, so it is a distinct key from
        // XP-58K above.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-T58K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-T58K.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-T58K",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //芯烨XP-Q200II
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200II", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-Q200II. XP-Q200 below is a separate key, and the two do not
        // prefix-match each other.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200II", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-Q200II.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200II",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //芯烨XP-58IIH
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-58IIH", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-58IIH, with the 芯烨 pacing of 1000 between jobs.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-58IIH", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-58IIH.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-58IIH",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-Q200
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-Q200", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-Q200.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-Q200", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-Q200.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-Q200",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //美团-MTDP-XP-A1-58
        modelBitmapParameterCache.put("bitmap_NETWORK_美团_MTDP-XP-A1-58", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The brand here is 美团, but the values follow the 芯烨 block: 3000-byte buffers and a
        // transmitJobInterval of 1000. The other 美团 network keys use 20000-byte buffers, so the
        // numbers depend on the block, not the brand.
        modelConnectionParameterCache.put("NETWORK_美团_MTDP-XP-A1-58", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for MTDP-XP-A1-58.
        modelInstructionParameterCache.put("instruction_NETWORK_美团_MTDP-XP-A1-58",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //芯烨XP-C230
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C230", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for XP-C230.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-C230", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-C230.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C230",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨-其他的
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The fallback in getConnectionParameter uses transmitJobInterval 200. An unlisted 芯烨
        // model therefore waits one fifth as long between jobs as this XP-OTHER entry would set.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(1000).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 芯烨 XP-OTHER.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-N160II
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-N160II", FlowControlParameter.newBuilder().
                transmitPackageInterval(100).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // XP-N160II breaks from the 芯烨 pattern. Its bitmap entry above uses interval 100 with
        // buffer 5000, which is 50 bytes per millisecond, and transmitJobInterval here is 10
        // instead of 1000.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-N160II", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(10).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 800 bytes per 10 is 80 bytes per millisecond. Unlike most entries, the instruction pace
        // here is higher than the bitmap pace of 50 for the same model.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-N160II",
                FlowControlParameter.newBuilder().
                        buffer(800).
                                transmitPackageInterval(10).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //芯烨XP-C2008
        modelBitmapParameterCache.put("bitmap_NETWORK_芯烨_XP-C2008", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // For XP-C2008 the bitmap and instruction entries both use 20000 / 10, which is 2000 bytes
        // per millisecond, with transmitJobInterval 10.
        modelConnectionParameterCache.put("NETWORK_芯烨_XP-C2008", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(10).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for XP-C2008, identical in pacing to its bitmap entry.
        modelInstructionParameterCache.put("instruction_NETWORK_芯烨_XP-C2008",
                FlowControlParameter.newBuilder().
                        buffer(20000).
                                transmitPackageInterval(10).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //新北洋BTP-U60/80L
        modelBitmapParameterCache.put("bitmap_NETWORK_新北洋/MTDP_BTP-U60/80L", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // This key splits as brand 新北洋/MTDP and model BTP-U60/80L, with a slash in both parts. The
        // print object must report both strings exactly as written for this connection entry and
        // the bitmap entry above to be found.
        modelConnectionParameterCache.put("NETWORK_新北洋/MTDP_BTP-U60/80L", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // This instruction key splits as brand 新北洋 and model BTP-U60, so it is not the pair of the
        // entries above. Brand 新北洋/MTDP with model BTP-U60/80L misses here and gets the default
        // 2000 / 100. Brand 新北洋 with model BTP-U60 gets this entry but the default connection and
        // bitmap, with connectTimeOut 3000 and 2000 / 10.
        modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U60",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //新北洋BTP-U80
        modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-U80", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for 新北洋 BTP-U80 with transmitJobInterval 100. The bitmap above is 5000
        // / 10, which is 500 bytes per millisecond.
        modelConnectionParameterCache.put("NETWORK_新北洋_BTP-U80", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for BTP-U80, 5000 / 100 = 50 bytes per millisecond.
        modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-U80",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //新北洋-其他的
        modelBitmapParameterCache.put("bitmap_NETWORK_新北洋_BTP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for 新北洋 BTP-OTHER. It is found only when the model string is BTP-OTHER
        // itself.
        modelConnectionParameterCache.put("NETWORK_新北洋_BTP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 新北洋 BTP-OTHER.
        modelInstructionParameterCache.put("instruction_NETWORK_新北洋_BTP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //复坤FK-OTHER
        modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(200).
                buffer(3500).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 复坤 uses the longest network transmitJobInterval after 芯烨's 1000, namely 500. The bitmap
        // above sends 3500 per 200, which is 17.5 bytes per millisecond by the class comment's
        // ratio.
        modelConnectionParameterCache.put("NETWORK_复坤_FK-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(500).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 3500 / 100 is 35 bytes per millisecond, twice the bitmap pace for this printer.
        modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(3500).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //复坤FK-POS80
        modelBitmapParameterCache.put("bitmap_NETWORK_复坤_FK-POS80", FlowControlParameter.newBuilder().
                transmitPackageInterval(200).
                buffer(3500).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for FK-POS80, the same as FK-OTHER above.
        modelConnectionParameterCache.put("NETWORK_复坤_FK-POS80", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(500).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for FK-POS80.
        modelInstructionParameterCache.put("instruction_NETWORK_复坤_FK-POS80",
                FlowControlParameter.newBuilder().
                        buffer(3500).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //新士代XSD-POS58D-UE
        modelBitmapParameterCache.put("bitmap_NETWORK_新士代_XSD-POS58D-UE", FlowControlParameter.newBuilder().
                transmitPackageInterval(100).
                buffer(256).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The bitmap entry above for XSD-POS58D-UE is 256 / 100, or 2.56 bytes per millisecond.
        // That is the smallest network bitmap buffer in the table, shared with 资江.
        modelConnectionParameterCache.put("NETWORK_新士代_XSD-POS58D-UE", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction buffer is 3500 while the bitmap buffer above is 256. The two tables size
        // this printer's chunks independently.
        modelInstructionParameterCache.put("instruction_NETWORK_新士代_XSD-POS58D-UE",
                FlowControlParameter.newBuilder().
                        buffer(3500).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //资江 8330
        modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-8330", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(256).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 资江 ZJ-8330 sends bitmaps as 256 bytes per 10, which is 25.6 bytes per millisecond.
        modelConnectionParameterCache.put("NETWORK_资江_ZJ-8330", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instructions for ZJ-8330 use 256 / 100 = 2.56 bytes per millisecond, one tenth of the
        // bitmap pace.
        modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-8330",
                FlowControlParameter.newBuilder().
                        buffer(256).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //资江 其他
        modelBitmapParameterCache.put("bitmap_NETWORK_资江_ZJ-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(256).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for 资江 ZJ-OTHER.
        modelConnectionParameterCache.put("NETWORK_资江_ZJ-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for ZJ-OTHER.
        modelInstructionParameterCache.put("instruction_NETWORK_资江_ZJ-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(256).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //浩顺-80230C
        modelBitmapParameterCache.put("bitmap_NETWORK_浩顺_HS-80230C", FlowControlParameter.newBuilder().
                transmitPackageInterval(200).
                buffer(1024).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 浩顺 HS-80230C uses a 1024-byte bitmap buffer per 200, which is 5.12 bytes per
        // millisecond.
        modelConnectionParameterCache.put("NETWORK_浩顺_HS-80230C", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction buffer is 256, a quarter of the bitmap buffer above.
        modelInstructionParameterCache.put("instruction_NETWORK_浩顺_HS-80230C",
                FlowControlParameter.newBuilder().
                        buffer(256).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //中崎-AB-88H
        modelBitmapParameterCache.put("bitmap_NETWORK_中崎_AB-88H", FlowControlParameter.newBuilder().
                transmitPackageInterval(150).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // The 中崎 bitmap entry above is 5000 / 150, about 33.3 bytes per millisecond.
        modelConnectionParameterCache.put("NETWORK_中崎_AB-88H", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // An instruction interval of 400 gives 5000 / 400 = 12.5 bytes per millisecond, the
        // longest network instruction interval here.
        modelInstructionParameterCache.put("instruction_NETWORK_中崎_AB-88H",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(400).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //中崎-ZQ-other
        modelBitmapParameterCache.put("bitmap_NETWORK_中崎_ZQ-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(150).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for 中崎 ZQ-OTHER.
        modelConnectionParameterCache.put("NETWORK_中崎_ZQ-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for ZQ-OTHER.
        modelInstructionParameterCache.put("instruction_NETWORK_中崎_ZQ-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(400).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //网络-瀚邦-T802E
        modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_T802E", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 瀚邦 network models have bitmap and instruction entries but no connection put.
        // getConnectionParameter therefore returns its fallback for them: monitorInterval 1500,
        // connectTimeOut 3000, transmitJobInterval 200.
        modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_T802E",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //网络-瀚邦-其他
        modelBitmapParameterCache.put("bitmap_NETWORK_瀚邦_HB-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(5000).//缓冲一次
                        transmitReadTimeout(5000).
                        build());
        // 瀚邦 HB-OTHER instruction entry. Its 1000-byte buffer is one fifth of the 5000-byte bitmap
        // buffer above.
        modelInstructionParameterCache.put("instruction_NETWORK_瀚邦_HB-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        /************************************************网络打印机************************/

        /************************************************USB打印机************************/

        //爱宝5886
        modelBitmapParameterCache.put("bitmap_USB_爱宝_5886", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The USB_ type segment keeps this entry apart from any NETWORK_ entry for the same brand
        // and model. The getters below compose their keys with NETWORK_. The USB group defaults to
        // connectTimeOut 5000 and transmitJobInterval 100.
        modelConnectionParameterCache.put("USB_爱宝_5886", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // USB instruction pacing of 5000 / 100 gives 50 bytes per millisecond. The matching USB
        // bitmap entries at 5000 / 10 give 500.
        modelInstructionParameterCache.put("instruction_USB_爱宝_5886",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //爱宝-other
        modelBitmapParameterCache.put("bitmap_USB_爱宝_AB-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 爱宝 AB-OTHER.
        modelConnectionParameterCache.put("USB_爱宝_AB-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for AB-OTHER.
        modelInstructionParameterCache.put("instruction_USB_爱宝_AB-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-S-L253
        modelBitmapParameterCache.put("bitmap_USB_佳博_S-L253", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The USB key for S-L253 has brand 佳博, with no /MTDP suffix, unlike the network key for
        // the same model.
        modelConnectionParameterCache.put("USB_佳博_S-L253", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB S-L253.
        modelInstructionParameterCache.put("instruction_USB_佳博_S-L253",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //佳博-GP-58130IVC
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58130IVC", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB GP-58130IVC uses the ordinary USB bitmap pacing of 5000 / 10. The network entry for
        // this model uses 20000 / 50.
        modelConnectionParameterCache.put("USB_佳博_GP-58130IVC", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-58130IVC.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-58130IVC",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB佳博-GP-5890XIII
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-5890XIII", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB GP-5890XIII.
        modelConnectionParameterCache.put("USB_佳博_GP-5890XIII", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-5890XIII.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-5890XIII",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB萨宝-LNNP-5801
        modelBitmapParameterCache.put("bitmap_USB_萨宝_LNNP-5801", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 萨宝 LNNP-5801.
        modelConnectionParameterCache.put("USB_萨宝_LNNP-5801", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB LNNP-5801.
        modelInstructionParameterCache.put("instruction_USB_萨宝_LNNP-5801",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB萨宝-LNKP-5802
        modelBitmapParameterCache.put("bitmap_USB_萨宝_LNKP-5802", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB LNKP-5802.
        modelConnectionParameterCache.put("USB_萨宝_LNKP-5802", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB LNKP-5802.
        modelInstructionParameterCache.put("instruction_USB_萨宝_LNKP-5802",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB佳博-GP-L801601
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L801601", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The USB model key is GP-L801601 without a slash, matching the network spelling.
        modelConnectionParameterCache.put("USB_佳博_GP-L801601", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-L801601.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-L801601",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB佳博-GP-9025T
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-9025T", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB GP-9025T.
        modelConnectionParameterCache.put("USB_佳博_GP-9025T", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-9025T.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-9025T",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB佳博-GP-UBL
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-UBL", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB GP-UBL.
        modelConnectionParameterCache.put("USB_佳博_GP-UBL", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-UBL.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-UBL",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB佳博-3150TN
        modelBitmapParameterCache.put("bitmap_USB_佳博_3150TN", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 3150TN.
        modelConnectionParameterCache.put("USB_佳博_3150TN", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB 3150TN.
        modelInstructionParameterCache.put("instruction_USB_佳博_3150TN",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB美团-MTDP-POS58IVE
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS58IVE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // MTDP-POS58IVE appears only under the USB type. A network print with this model misses
        // all three tables.
        modelConnectionParameterCache.put("USB_美团_MTDP-POS58IVE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-POS58IVE.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS58IVE",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB美团-MTDP-POS88VE
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-POS88VE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // This USB key has brand 美团 and model MTDP-POS88VE. The 思普瑞特 network keys spell the same
        // printer as POS88VE with /MTDP attached to the brand or the model.
        modelConnectionParameterCache.put("USB_美团_MTDP-POS88VE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-POS88VE.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-POS88VE",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB其他的-佳博
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 佳博 GP-OTHER, used only when the model string is GP-OTHER
        // itself.
        modelConnectionParameterCache.put("USB_佳博_GP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-OTHER.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB美团-MTDP-58ZH
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58ZH", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB MTDP-58ZH.
        modelConnectionParameterCache.put("USB_美团_MTDP-58ZH", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-58ZH.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58ZH",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB美团-MTDP-58SHU
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58SHU", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB MTDP-58SHU.
        modelConnectionParameterCache.put("USB_美团_MTDP-58SHU", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-58SHU.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58SHU",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB美团-MTDP-9025
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-9025", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB MTDP-9025.
        modelConnectionParameterCache.put("USB_美团_MTDP-9025", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-9025.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-9025",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB美团-MTDP-2120TF
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-2120TF", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB MTDP-2120TF.
        modelConnectionParameterCache.put("USB_美团_MTDP-2120TF", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-2120TF.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-2120TF",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB容大-RP-588
        modelBitmapParameterCache.put("bitmap_USB_容大_RP588", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB RP588 uses monitorInterval 1500 and connectTimeOut 5000, against 3000 and 3000 for
        // the network RP588.
        modelConnectionParameterCache.put("USB_容大_RP588", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The USB instruction buffer for RP588 is 5000, against 450 on the network, which at the
        // same 100 interval is 50 against 4.5 bytes per millisecond.
        modelInstructionParameterCache.put("instruction_USB_容大_RP588",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB容大-RP80VI
        modelBitmapParameterCache.put("bitmap_USB_容大_RP80VI", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB RP80VI.
        modelConnectionParameterCache.put("USB_容大_RP80VI", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB RP80VI.
        modelInstructionParameterCache.put("instruction_USB_容大_RP80VI",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB容大-MTDP-58PL
        modelBitmapParameterCache.put("bitmap_USB_容大_MTDP-58PL", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 容大 MTDP-58PL.
        modelConnectionParameterCache.put("USB_容大_MTDP-58PL", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-58PL.
        modelInstructionParameterCache.put("instruction_USB_容大_MTDP-58PL",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB容大-RP325
        modelBitmapParameterCache.put("bitmap_USB_容大_RP325", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB RP325 is put only once, so unlike the network RP325 its entries are not replaced
        // later in the block.
        modelConnectionParameterCache.put("USB_容大_RP325", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB RP325.
        modelInstructionParameterCache.put("instruction_USB_容大_RP325",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB容大-RP other
        modelBitmapParameterCache.put("bitmap_USB_容大_RP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 容大 RP-OTHER.
        modelConnectionParameterCache.put("USB_容大_RP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB RP-OTHER.
        modelInstructionParameterCache.put("instruction_USB_容大_RP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-58K
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB XP-58K uses transmitJobInterval 100, against 1000 in the 芯烨 network group.
        modelConnectionParameterCache.put("USB_芯烨_XP-58K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-58K.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58K",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-58IIE
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB XP-58IIE.
        modelConnectionParameterCache.put("USB_芯烨_XP-58IIE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-58IIE.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIE",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-T58K
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-T58K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB XP-T58K.
        modelConnectionParameterCache.put("USB_芯烨_XP-T58K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-T58K.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-T58K",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-C2008
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-C2008", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB XP-C2008 uses the plain USB figures of 5000 / 10 and 5000 / 100. The network entry
        // uses 20000 / 10 for both tables.
        modelConnectionParameterCache.put("USB_芯烨_XP-C2008", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-C2008.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-C2008",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-Q200II
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200II", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB XP-Q200II.
        modelConnectionParameterCache.put("USB_芯烨_XP-Q200II", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-Q200II.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200II",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-470B
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-470B", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // XP-470B exists only under the USB type.
        modelConnectionParameterCache.put("USB_芯烨_XP-470B", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-470B.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-470B",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB新士代-XSD-58DT-U
        modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-58DT-U", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 新士代 XSD-58DT-U.
        modelConnectionParameterCache.put("USB_新士代_XSD-58DT-U", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XSD-58DT-U.
        modelInstructionParameterCache.put("instruction_USB_新士代_XSD-58DT-U",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB新士代-XSD-POS58D-UE
        modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58D-UE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB XSD-POS58D-UE uses a 5000-byte bitmap buffer, against 256 for the network key of the
        // same model.
        modelConnectionParameterCache.put("USB_新士代_XSD-POS58D-UE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XSD-POS58D-UE.
        modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58D-UE",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB新士代-XSD-POS58DT-U
        modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-POS58DT-U", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // XSD-POS58DT-U differs from XSD-58DT-U above only by POS, so the two are separate keys.
        modelConnectionParameterCache.put("USB_新士代_XSD-POS58DT-U", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XSD-POS58DT-U.
        modelInstructionParameterCache.put("instruction_USB_新士代_XSD-POS58DT-U",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB新士代-其他的
        modelBitmapParameterCache.put("bitmap_USB_新士代_XSD-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 新士代 XSD-OTHER.
        modelConnectionParameterCache.put("USB_新士代_XSD-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XSD-OTHER.
        modelInstructionParameterCache.put("instruction_USB_新士代_XSD-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-其他的
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 芯烨 XP-OTHER.
        modelConnectionParameterCache.put("USB_芯烨_XP-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-OTHER.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB浩顺-其他的
        modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 浩顺 HS-OTHER.
        modelConnectionParameterCache.put("USB_浩顺_HS-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB HS-OTHER.
        modelInstructionParameterCache.put("instruction_USB_浩顺_HS-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB-瀚邦-other
        modelBitmapParameterCache.put("bitmap_USB_瀚邦_HB-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 瀚邦 HB-OTHER. The USB 瀚邦 keys have a connection entry, while the
        // network ones do not.
        modelConnectionParameterCache.put("USB_瀚邦_HB-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB HB-OTHER.
        modelInstructionParameterCache.put("instruction_USB_瀚邦_HB-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB-林诺-LNBP-5805
        modelBitmapParameterCache.put("bitmap_USB_林诺_LNBP-5805", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 林诺 LNBP-5805.
        modelConnectionParameterCache.put("USB_林诺_LNBP-5805", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB LNBP-5805.
        modelInstructionParameterCache.put("instruction_USB_林诺_LNBP-5805",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB-瀚邦-T802E
        modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // First put of the USB 瀚邦 T802E keys. The block further down writes them again, and its
        // bitmap buffer of 18000 replaces the 5000 set above. The connection and instruction
        // values written there are the same as here.
        modelConnectionParameterCache.put("USB_瀚邦_T802E", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB T802E. The later put stores the same 5000 / 100.
        modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB汉印-other
        modelBitmapParameterCache.put("bitmap_USB_汉印_HY-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 汉印 HY-OTHER.
        modelConnectionParameterCache.put("USB_汉印_HY-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB HY-OTHER.
        modelInstructionParameterCache.put("instruction_USB_汉印_HY-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB-汉印-D21
        modelBitmapParameterCache.put("bitmap_USB_汉印_D21", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 汉印 D21.
        modelConnectionParameterCache.put("USB_汉印_D21", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB D21.
        modelInstructionParameterCache.put("instruction_USB_汉印_D21",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB思普瑞特-POS88VE
        modelBitmapParameterCache.put("bitmap_USB_思普瑞特_POS88VE", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Under the USB type, the 思普瑞特 printer is keyed by model POS88VE alone, without the /MTDP
        // spellings used on the network side.
        modelConnectionParameterCache.put("USB_思普瑞特_POS88VE", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB 思普瑞特 POS88VE.
        modelInstructionParameterCache.put("instruction_USB_思普瑞特_POS88VE",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB思普瑞特-SP-POS587
        modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB SP-POS587 is a separate key from SP-POS587U further down, which uses monitorInterval
        // 3000 and an instruction read timeout of 100.
        modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB SP-POS587.
        modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB思普瑞特-SPRT-other
        modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SPRT-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 思普瑞特 SPRT-OTHER.
        modelConnectionParameterCache.put("USB_思普瑞特_SPRT-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB SPRT-OTHER.
        modelInstructionParameterCache.put("instruction_USB_思普瑞特_SPRT-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB资江-ZJ-8330
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8330", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 资江 ZJ-8330. The network entry for this model uses 256-byte
        // buffers.
        modelConnectionParameterCache.put("USB_资江_ZJ-8330", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB ZJ-8330.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8330",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB资江-ZJ-8300
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8300", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB ZJ-8300.
        modelConnectionParameterCache.put("USB_资江_ZJ-8300", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB ZJ-8300.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8300",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB资江-ZJ-8250
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-8250", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB ZJ-8250.
        modelConnectionParameterCache.put("USB_资江_ZJ-8250", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB ZJ-8250.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-8250",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB资江-ZJ-5890K
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // First put of the USB ZJ-5890K keys. They are written again further down, and the later
        // instruction buffer of 1000 replaces the 5000 set here.
        modelConnectionParameterCache.put("USB_资江_ZJ-5890K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Replaced by the later instruction put for ZJ-5890K. Only that put's 1000-byte buffer
        // survives the static block.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB资江-other
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 资江 ZJ-OTHER.
        modelConnectionParameterCache.put("USB_资江_ZJ-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB ZJ-OTHER.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB其他的其他协议
        modelBitmapParameterCache.put("bitmap_USB_其他_other", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB 其他 other mirrors NETWORK_其他_other. The network version has no bitmap entry, while
        // this USB one does.
        modelConnectionParameterCache.put("USB_其他_other", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB 其他 other.
        modelInstructionParameterCache.put("instruction_USB_其他_other",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-58IIH
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIH", FlowControlParameter.newBuilder().
                transmitPackageInterval(400).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The bitmap entry above for USB XP-58IIH uses interval 400, so 5000 / 400 = 12.5 bytes
        // per millisecond, compared with 500 for most USB entries.
        modelConnectionParameterCache.put("USB_芯烨_XP-58IIH", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction buffer drops to 1000, so at interval 100 it sends 10 bytes per
        // millisecond.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIH",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB芯烨-XP-58IIIK
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-58IIIK", FlowControlParameter.newBuilder().
                transmitPackageInterval(400).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB XP-58IIIK repeats the XP-58IIH pacing: bitmap 5000 / 400 and instruction 1000 / 100.
        modelConnectionParameterCache.put("USB_芯烨_XP-58IIIK", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-58IIIK.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-58IIIK",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB浩顺-58901
        modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-58901", FlowControlParameter.newBuilder().
                transmitPackageInterval(500).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // HS-58901 gets the longest connectTimeOut in this section, 10000. Its bitmap above uses
        // interval 500, so 5000 / 500 = 10 bytes per millisecond.
        modelConnectionParameterCache.put("USB_浩顺_HS-58901", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(10000).
                        detectorPort(4000).
                        queryTimeout(200).
                        transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for HS-58901, 1000 / 100 = 10 bytes per millisecond, the same as its
        // bitmap pace.
        modelInstructionParameterCache.put("instruction_USB_浩顺_HS-58901",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB资江-ZJ-5890K
        modelBitmapParameterCache.put("bitmap_USB_资江_ZJ-5890K", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // This second put of USB ZJ-5890K runs after the first and so replaces it. The connection
        // and bitmap values are the same, so the net change falls only on the instruction entry
        // below.
        modelConnectionParameterCache.put("USB_资江_ZJ-5890K", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The 1000-byte buffer stored here is the effective instruction setting for USB ZJ-5890K,
        // since this put is the later one.
        modelInstructionParameterCache.put("instruction_USB_资江_ZJ-5890K",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB中崎-88H
        modelBitmapParameterCache.put("bitmap_USB_中崎_AB-88H", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(16000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // 中崎 USB buffers of 16000 at bitmap interval 10 give 1600 bytes per millisecond.
        modelConnectionParameterCache.put("USB_中崎_AB-88H", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB AB-88H, 16000 / 100 = 160 bytes per millisecond.
        modelInstructionParameterCache.put("instruction_USB_中崎_AB-88H",
                FlowControlParameter.newBuilder().
                        buffer(16000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB中崎-ZQ-OTHER
        modelBitmapParameterCache.put("bitmap_USB_中崎_ZQ-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(16000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 中崎 ZQ-OTHER.
        modelConnectionParameterCache.put("USB_中崎_ZQ-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB ZQ-OTHER.
        modelInstructionParameterCache.put("instruction_USB_中崎_ZQ-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(16000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB容大-RP58-A
        modelBitmapParameterCache.put("bitmap_USB_容大_RP58A", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB RP58A pairs a 20000-byte bitmap buffer with a 5000-byte instruction buffer: 2000
        // against 50 bytes per millisecond.
        modelConnectionParameterCache.put("USB_容大_RP58A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB RP58A.
        modelInstructionParameterCache.put("instruction_USB_容大_RP58A",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB容大-RP58-B
        modelBitmapParameterCache.put("bitmap_USB_容大_RP58B", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB RP58B.
        modelConnectionParameterCache.put("USB_容大_RP58B", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB RP58B.
        modelInstructionParameterCache.put("instruction_USB_容大_RP58B",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB容大-RP58A-U
        modelBitmapParameterCache.put("bitmap_USB_容大_RP58A-U", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // RP58A-U doubles the USB connectTimeOut to 10000.
        modelConnectionParameterCache.put("USB_容大_RP58A-U", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(10000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 10000 bytes per 200 gives 50 bytes per millisecond, the same rate as the plain USB 5000
        // / 100 entries but in chunks twice as large.
        modelInstructionParameterCache.put("instruction_USB_容大_RP58A-U",
                FlowControlParameter.newBuilder().
                        buffer(10000).
                                transmitPackageInterval(200).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB瀚邦-T802E
        modelBitmapParameterCache.put("bitmap_USB_瀚邦_T802E", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(18000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Second put of USB 瀚邦 T802E. Its bitmap buffer of 18000 replaces the earlier 5000, which
        // makes 1800 bytes per millisecond at interval 10. The connection values match the earlier
        // put.
        modelConnectionParameterCache.put("USB_瀚邦_T802E", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Same instruction values as the earlier T802E put.
        modelInstructionParameterCache.put("instruction_USB_瀚邦_T802E",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());
        //USB浩顺-80230C
        modelBitmapParameterCache.put("bitmap_USB_浩顺_HS-80230C", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(20000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB HS-80230C sends bitmaps at 20000 / 20 = 1000 bytes per millisecond, against 5.12 on
        // its network key.
        modelConnectionParameterCache.put("USB_浩顺_HS-80230C", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB HS-80230C.
        modelInstructionParameterCache.put("instruction_USB_浩顺_HS-80230C",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //思普瑞特-SP-POS587U
        modelBitmapParameterCache.put("bitmap_USB_思普瑞特_SP-POS587U", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(3000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // SP-POS587U uses monitorInterval 3000 and connectTimeOut 3000, the network-style figures,
        // despite its USB type.
        modelConnectionParameterCache.put("USB_思普瑞特_SP-POS587U", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // transmitReadTimeout is 100 here, one fiftieth of the usual 5000. The bitmap entry for
        // the same model keeps 5000.
        modelInstructionParameterCache.put("instruction_USB_思普瑞特_SP-POS587U",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());
        //佳博GP-58MBIII
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-58MBIII", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(1000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB GP-58MBIII uses 1000-byte buffers in both tables.
        modelConnectionParameterCache.put("USB_佳博_GP-58MBIII", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction read timeout is 100, while the bitmap entry above keeps 5000.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-58MBIII",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());

        //美团-MTDP-58MBIII
        modelBitmapParameterCache.put("bitmap_USB_美团_MTDP-58MBIII", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(1000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 美团 MTDP-58MBIII, with the same values as USB GP-58MBIII above.
        modelConnectionParameterCache.put("USB_美团_MTDP-58MBIII", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB MTDP-58MBIII, with read timeout 100.
        modelInstructionParameterCache.put("instruction_USB_美团_MTDP-58MBIII",
                FlowControlParameter.newBuilder().
                        buffer(1000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());


        //佳博GP-3120TU
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-3120TU", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(100).
                        build());
        // For USB GP-3120TU the bitmap entry above also uses read timeout 100, so both tables wait
        // 100 rather than 5000.
        modelConnectionParameterCache.put("USB_佳博_GP-3120TU", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-3120TU.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-3120TU",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());


        //佳博GP-2120TF
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-2120TF", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(5000).//缓冲
                        transmitReadTimeout(100).
                        build());
        // USB GP-2120TF repeats the GP-3120TU settings, including read timeout 100 in both tables.
        modelConnectionParameterCache.put("USB_佳博_GP-2120TF", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-2120TF.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-2120TF",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());

        //林诺LNUP-5800
        modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5800", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(2000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // 林诺 LNUP-5800 uses 2000-byte buffers: 200 bytes per millisecond for bitmaps and 20 for
        // instructions.
        modelConnectionParameterCache.put("USB_林诺_LNUP-5800", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for LNUP-5800, with read timeout 100.
        modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5800",
                FlowControlParameter.newBuilder().
                        buffer(2000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());


        //林诺LNUP-5801
        modelBitmapParameterCache.put("bitmap_USB_林诺_LNUP-5801", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(2000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for LNUP-5801.
        modelConnectionParameterCache.put("USB_林诺_LNUP-5801", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for LNUP-5801.
        modelInstructionParameterCache.put("instruction_USB_林诺_LNUP-5801",
                FlowControlParameter.newBuilder().
                        buffer(2000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());


        //汉印-PPTII-A
        modelBitmapParameterCache.put("bitmap_USB_汉印_PPTII-A", FlowControlParameter.newBuilder().
                transmitPackageInterval(1).
                buffer(50000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The bitmap entry above for PPTII-A uses interval 1 with a 50000-byte buffer, which is
        // 50000 bytes per millisecond by the class comment's ratio and the largest pace in the
        // table.
        modelConnectionParameterCache.put("USB_汉印_PPTII-A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 50000 / 100 is 500 bytes per millisecond for instructions, with read timeout 100.
        modelInstructionParameterCache.put("instruction_USB_汉印_PPTII-A",
                FlowControlParameter.newBuilder().
                        buffer(50000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(100).
                                build());


        //容大-RP80-UP
        modelBitmapParameterCache.put("bitmap_USB_容大_RP80-UP", FlowControlParameter.newBuilder().
                transmitPackageInterval(30).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB RP80-UP uses transmitJobInterval 50. Its bitmap above is 5000 / 30, about 166.7
        // bytes per millisecond.
        modelConnectionParameterCache.put("USB_容大_RP80-UP", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // An instruction interval of 200 gives 5000 / 200 = 25 bytes per millisecond.
        modelInstructionParameterCache.put("instruction_USB_容大_RP80-UP",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(200).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB复坤-FK POS80
        modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS80", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The USB 复坤 entries use bitmap interval 20, so 5000 / 20 = 250 bytes per millisecond.
        modelConnectionParameterCache.put("USB_复坤_FK-POS80", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB FK-POS80.
        modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS80",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB复坤-FK POS-5821U
        modelBitmapParameterCache.put("bitmap_USB_复坤_FK-POS5821-U", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // The model key is FK-POS5821-U, ordered differently from the block comment's spelling.
        // Only the exact string FK-POS5821-U matches.
        modelConnectionParameterCache.put("USB_复坤_FK-POS5821-U", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB FK-POS5821-U.
        modelInstructionParameterCache.put("instruction_USB_复坤_FK-POS5821-U",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB复坤-FK other
        modelBitmapParameterCache.put("bitmap_USB_复坤_FK-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(20).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for USB 复坤 FK-OTHER.
        modelConnectionParameterCache.put("USB_复坤_FK-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB FK-OTHER.
        modelInstructionParameterCache.put("instruction_USB_复坤_FK-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());


        //USB爱普生-other
        modelBitmapParameterCache.put("bitmap_USB_爱普生_EPSON-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(50).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB EPSON-OTHER uses connectTimeOut 3000, below the usual USB 5000. Its bitmap above is
        // 5000 / 50 = 100 bytes per millisecond.
        modelConnectionParameterCache.put("USB_爱普生_EPSON-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB EPSON-OTHER.
        modelInstructionParameterCache.put("instruction_USB_爱普生_EPSON-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());
        //USB芯烨XP-Q200
        modelBitmapParameterCache.put("bitmap_USB_芯烨_XP-Q200", FlowControlParameter.newBuilder().
                transmitPackageInterval(50).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // USB XP-Q200 matches EPSON-OTHER's connection timing and bitmap pacing of 5000 / 50.
        modelConnectionParameterCache.put("USB_芯烨_XP-Q200", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB XP-Q200.
        modelInstructionParameterCache.put("instruction_USB_芯烨_XP-Q200",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB爱普生-TM-T82
        modelBitmapParameterCache.put("bitmap_USB_爱普生_TM-T82", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(64).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // TM-T82's bitmap entry above uses interval 0 with a 64-byte buffer, the smallest chunk in
        // the table.
        modelConnectionParameterCache.put("USB_爱普生_TM-T82", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction buffer is 5000, against 64 for bitmaps on the same printer.
        modelInstructionParameterCache.put("instruction_USB_爱普生_TM-T82",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB奥家-AK-other
        modelBitmapParameterCache.put("bitmap_USB_奥家_AK-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(50).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // 奥家 AK-OTHER has bitmap and instruction entries but no connection put.
        // getConnectionParameter would return its fallback for such a key.
        modelInstructionParameterCache.put("instruction_USB_奥家_AK-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());
        //USB奥家-AK-R80A
        modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R80A", FlowControlParameter.newBuilder().
                transmitPackageInterval(50).
                buffer(5000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // 奥家 AK-R80A likewise has no connection put, only bitmap and instruction entries.
        modelInstructionParameterCache.put("instruction_USB_奥家_AK-R80A",
                FlowControlParameter.newBuilder().
                        buffer(5000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB奥家-AK-R58AU
        modelBitmapParameterCache.put("bitmap_USB_奥家_AK-R58AU", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(20000).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // AK-R58AU has a connection entry with connectTimeOut 7000 and transmitJobInterval 200.
        // Its bitmap above uses 20000 / 10.
        modelConnectionParameterCache.put("USB_奥家_AK-R58AU", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(7000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The instruction buffer of 3000 is three twentieths of the 20000-byte bitmap buffer.
        modelInstructionParameterCache.put("instruction_USB_奥家_AK-R58AU",
                FlowControlParameter.newBuilder().
                        buffer(3000).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //USB佳博-S-L407
        modelBitmapParameterCache.put("bitmap_USB_佳博_S-L407", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(128)
                .transmitReadTimeout(5000)
                .build());
        // USB S-L407's bitmap above uses interval 0 with a 128-byte buffer. This connection entry
        // uses transmitJobInterval 200.
        modelConnectionParameterCache.put("USB_佳博_S-L407", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).//monitor读超时
                        queryFeedBackTimeout(3000).build());
        // Instruction interval 1 with buffer 128 gives 128 bytes per millisecond.
        modelInstructionParameterCache.put("instruction_USB_佳博_S-L407", FlowControlParameter.newBuilder().
                transmitPackageInterval(1).
                buffer(128).//缓冲
                        transmitReadTimeout(5000).
                        build());

        // USB- 佳博 GP-L407
        modelBitmapParameterCache.put("bitmap_USB_佳博_GP-L407",
                FlowControlParameter.newBuilder().
                        transmitPackageInterval(0).
                        buffer(128)
                        .transmitReadTimeout(5000)
                        .build());
        // USB GP-L407 repeats the S-L407 settings: 128-byte buffers, bitmap interval 0,
        // instruction interval 1.
        modelConnectionParameterCache.put("USB_佳博_GP-L407", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(200).
                        monitorReadTimeout(2000).//monitor读超时
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for USB GP-L407.
        modelInstructionParameterCache.put("instruction_USB_佳博_GP-L407", FlowControlParameter.newBuilder().
                transmitPackageInterval(1).
                buffer(128).//缓冲
                        transmitReadTimeout(5000).
                        build());


        /************************************************USB打印机************************/

        /***********************************************串口打印机*************************/

        //SERIAL萨宝
        modelConnectionParameterCache.put("SERIAL_萨宝_S12", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 萨宝 serial models get only connection entries. No bitmap_ or instruction_ key is written
        // for them.
        modelConnectionParameterCache.put("SERIAL_萨宝_S23", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Connection entry for SERIAL 萨宝 S25.
        modelConnectionParameterCache.put("SERIAL_萨宝_S25", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Connection entry for SERIAL 萨宝 S26.
        modelConnectionParameterCache.put("SERIAL_萨宝_S26", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Connection entry for SERIAL 萨宝 SB-OTHER.
        modelConnectionParameterCache.put("SERIAL_萨宝_SB-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());

        //SERIAL天波
        modelConnectionParameterCache.put("SERIAL_天波_MTDP-618A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 天波 serial instructions go as 512 bytes per 500, about 1.02 bytes per millisecond, the
        // slowest instruction pacing in the table. No bitmap entry is written for serial keys.
        modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-618A",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());

        //SERIAL美团
        modelConnectionParameterCache.put("SERIAL_美团_MTDP-618A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // SERIAL 美团 MTDP-618A carries the same values as the 天波 key for that model.
        modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-618A",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());

        //SERIAL 天波
        modelConnectionParameterCache.put("SERIAL_天波_MTDP-619A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for SERIAL 天波 MTDP-619A.
        modelInstructionParameterCache.put("instruction_SERIAL_天波_MTDP-619A",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());

        //SERIAL 美团
        modelConnectionParameterCache.put("SERIAL_美团_MTDP-619A", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for SERIAL 美团 MTDP-619A.
        modelInstructionParameterCache.put("instruction_SERIAL_美团_MTDP-619A",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());
        //SERIAL天波 TPS650
        modelConnectionParameterCache.put("SERIAL_天波_TPS650", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for SERIAL 天波 TPS650.
        modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());
        //SERIAL天波 TPS650mt1
        modelConnectionParameterCache.put("SERIAL_天波_TPS650mt1", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The model TPS650mt1 ends in lowercase letters. Since String keys match case-sensitively,
        // TPS650MT1 would miss.
        modelInstructionParameterCache.put("instruction_SERIAL_天波_TPS650mt1",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());

        //SERIAL其他
        modelConnectionParameterCache.put("SERIAL_天波_TELPO-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for SERIAL 天波 TELPO-OTHER.
        modelInstructionParameterCache.put("instruction_SERIAL_天波_TELPO-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(512).
                                transmitPackageInterval(500).
                                transmitReadTimeout(5000).
                                build());

        /***********************************************串口打印机*************************/

        /******************************************蓝牙打印机*****************************************/
        //其他蓝牙打印默认
        modelBitmapParameterCache.put("bitmap_BLUETOOTH_其他_other",
                FlowControlParameter.newBuilder().
                        transmitPackageInterval(10).
                        buffer(5120).
                        transmitReadTimeout(5000).
                        build());
        // Bluetooth connection uses transmitJobInterval 10. The bitmap above uses 5120, which is 5
        // × 1024, per 10: 512 bytes per millisecond.
        modelConnectionParameterCache.put("BLUETOOTH_其他_other", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(10).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // The Bluetooth instruction entry uses the same 5120 / 10 as its bitmap entry.
        modelInstructionParameterCache.put("instruction_BLUETOOTH_其他_other",
                FlowControlParameter.newBuilder().
                        buffer(5120).
                        transmitPackageInterval(10).
                        transmitReadTimeout(5000).
                        build());
        //联迪打印机
        modelBitmapParameterCache.put("bitmap_BLUETOOTH_联迪_AECR C9",
                FlowControlParameter.newBuilder().
                        transmitPackageInterval(10).
                        buffer(5120).
                        transmitReadTimeout(5000).
                        build());
        // The model segment AECR C9 contains a space, so the printer's model string must carry
        // that space.
        modelConnectionParameterCache.put("BLUETOOTH_联迪_AECR C9", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(10).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for Bluetooth 联迪 AECR C9.
        modelInstructionParameterCache.put("instruction_BLUETOOTH_联迪_AECR C9",
                FlowControlParameter.newBuilder().
                        buffer(5120).
                        transmitPackageInterval(10).
                        transmitReadTimeout(5000).
                        build());
        /******************************************蓝牙打印机*****************************************/
        //------------------------------------------------商米打印机------------------------------------------
        modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_t1host", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        // The type segment T1-GPIOINT contains a hyphen. Buffers here are 1024 × 16 = 16384 bytes
        // with interval 0 in both tables.
        modelConnectionParameterCache.put("T1-GPIOINT_商米_t1host", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 商米 t1host, identical in pacing to its bitmap entry.
        modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_t1host", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        //商米L1-L531
        modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        // Connection entry for 商米 L1531, with transmitJobInterval 50.
        modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for L1531.
        modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        //商米L1-L531_d
        modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_L1531_d", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        // The model L1531_d contains an underscore. Keys are only compared whole, never split, so
        // the extra underscore does not break the lookup.
        modelConnectionParameterCache.put("T1-GPIOINT_商米_L1531_d", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for L1531_d.
        modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_L1531_d", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        //商米T2
        modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_T2", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        // Connection entry for 商米 T2.
        modelConnectionParameterCache.put("T1-GPIOINT_商米_T2", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for 商米 T2.
        modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_T2", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());

        //默认商米打印机的参数
        modelBitmapParameterCache.put("bitmap_T1-GPIOINT_商米_SUNMI-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        // Connection entry for 商米 SUNMI-OTHER.
        modelConnectionParameterCache.put("T1-GPIOINT_商米_SUNMI-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(5000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for SUNMI-OTHER.
        modelInstructionParameterCache.put("instruction_T1-GPIOINT_商米_SUNMI-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(0).
                buffer(1024 * 16).
                transmitReadTimeout(5000).
                build());
        //------------------------------------------------商米打印机------------------------------------------

        //acr打印机
        modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR2.0", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // ACR keys get connection entries only. ACR2.0 above includes a dot that must match
        // exactly.
        modelConnectionParameterCache.put("ACR-PRINTER_ACR_ACR-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(100).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        //-------------------------------------------ACR光驱打印机----------------------------------------------------------

        //AIDL联迪-AECR C9
        modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_AECR C9", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(102400).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // This key has four underscore-separated segments. Producing it by type_brand_model
        // concatenation needs an underscore inside one of the three parts. The bitmap above uses
        // 102400, which is 100 × 1024, per 10: 10240 bytes per millisecond.
        modelConnectionParameterCache.put("AIDL_LANDI_联迪_AECR C9", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // 102400 / 100 gives 1024 bytes per millisecond for instructions.
        modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_AECR C9",
                FlowControlParameter.newBuilder().
                        buffer(102400).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

        //AIDL联迪-其他
        modelBitmapParameterCache.put("bitmap_AIDL_LANDI_联迪_LANDI-OTHER", FlowControlParameter.newBuilder().
                transmitPackageInterval(10).
                buffer(102400).//缓冲
                        transmitReadTimeout(5000).
                        build());
        // Connection entry for AIDL 联迪 LANDI-OTHER.
        modelConnectionParameterCache.put("AIDL_LANDI_联迪_LANDI-OTHER", ConnectionParameter.newBuilder().
                monitorInterval(3000).
                connectTimeOut(3000).
                detectorPort(4000).
                queryTimeout(200).
                transmitJobInterval(50).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build());
        // Instruction entry for LANDI-OTHER.
        modelInstructionParameterCache.put("instruction_AIDL_LANDI_联迪_LANDI-OTHER",
                FlowControlParameter.newBuilder().
                        buffer(102400).
                                transmitPackageInterval(100).//发送间隔
                                transmitReadTimeout(5000).
                                build());

    }

    /**
     * 获取指定模板的打印机链接参数
     */
    public static ConnectionParameter getConnectionParameter(Print print) {
        //按 NETWORK_[brand]_[model] 查找
        ConnectionParameter parameter = modelConnectionParameterCache.get("NETWORK_" + print.getBrand() + "_" + print.getModel());
        // The lookup above calls print.getBrand() before this check, so a null print throws there.
        // A null brand or model concatenates as the text null, misses, and falls through to the
        // fallback.
        if (parameter != null) {
            // On a hit the caller receives the one instance stored in the map, so every caller
            // asking for that key shares it.
            return parameter;
        }
        // A miss builds a new object on each call, with connectTimeOut 3000 and
        // transmitJobInterval 200. The fallback never consults the brand's -OTHER entry, so
        // unknown 佳博 models get 3000 here rather than the 6000 in NETWORK_佳博_GP-OTHER.
        return ConnectionParameter.newBuilder().
                monitorInterval(1500).
                connectTimeOut(3000).
                detectorPort(4000).
                transmitJobInterval(200).
                        queryTimeout(200).
                        monitorReadTimeout(2000).
                        queryFeedBackTimeout(3000).build();
    }

    /**
     * 获取指定模板的打印机的缓存信息
     */
    public static FlowControlParameter getBitmapParameter(Print print) {
        //按 bitmap_NETWORK_[brand]_[model] 查找
        FlowControlParameter parameter = modelBitmapParameterCache.get("bitmap_NETWORK_"
                + print.getBrand() + "_" + print.getModel());
        // Same rule as the connection lookup: the key is bitmap_NETWORK_ plus brand, underscore
        // and model, compared whole.
        if (parameter != null) {
            // A hit hands back the shared map instance.
            return parameter;
        }
        // The fallback sends 2000 bytes per 10, which is 200 bytes per millisecond by the class
        // comment's ratio. Models with no bitmap entry, such as the 思普瑞特 network ones, get this
        // value.
        return FlowControlParameter.newBuilder().
                transmitPackageInterval(10).//延迟发送
                        buffer(2000).//缓冲一次
                        transmitReadTimeout(5000).build();
    }

    /**
     * 获取指定模板的打印机的控制台指令传输信息
     */
    public static FlowControlParameter getInstructionParameter(Print print) {
        //按 instruction_NETWORK_[brand]_[model] 查找
        FlowControlParameter parameter = modelInstructionParameterCache.get("instruction_NETWORK_" + print.getBrand() + "_" + print.getModel());
        // Same key rule with the instruction_NETWORK_ prefix. Brand 新北洋/MTDP with model
        // BTP-U60/80L misses here.
        if (parameter != null) {
            // A hit hands back the shared map instance.
            return parameter;
        }
        // The fallback instruction pace is 2000 / 100, which is 20 bytes per millisecond, one
        // tenth of the bitmap fallback's 200.
        return FlowControlParameter.newBuilder().
                buffer(2000).//一次缓冲2000个字节
                        transmitPackageInterval(100).//间隔100豪秒
                        transmitReadTimeout(5000).build();
    }
}
