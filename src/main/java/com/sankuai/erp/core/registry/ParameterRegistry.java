/*
 * Declares per-printer transmission settings as annotated constants of an interface. Each field
 * pairs a connection type from DriverType with one or more DriverModel values, and sets
 * instruction, bitmap and connection parameters through annotations. Every field is initialised to
 * null, so the settings exist only in the annotations and the DriverParameter value carries
 * nothing. Interface fields are implicitly public, static and final, and the interface has no
 * methods. Any annotation element not written on a field takes the default declared by its
 * annotation type, and a field may leave out a whole parameter annotation.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.DriverParameter;

/**
 * 参数注册类
 */
@PrinterRegistry
public interface ParameterRegistry {

    /**
     * Shared USB entry for a long list of models from several families. Instruction and bitmap
     * buffers are both 5000, and the pair connectTimeout 5000 with transmitJobInterval 100 recurs
     * in most of the USB entries below.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.AB_5886, DriverModel.S_L253, DriverModel.MTDP_253, DriverModel.GP_5890XIII,
            DriverModel.LNNP_5801, DriverModel.LNKP_5802, DriverModel.GP_L801601, DriverModel.GP_U80250I,
            DriverModel.GP_L80160II, DriverModel.GP_9025T, DriverModel.GP_2120TU, DriverModel.GP_5890XIV,
            DriverModel.GP_58MBIII_PLUS, DriverModel.GP_UBL, DriverModel.GP_3150TN, DriverModel.MTDP_POS58IVE,
            DriverModel.GP_POS58IVE, DriverModel.MTDP_POS88VE, DriverModel.LNULP_5803, DriverModel.GP_P3,
            DriverModel.MTDP_58ZH, DriverModel.MTDP_9025, DriverModel.RP588, DriverModel.RP80VI,
            DriverModel.MTDP_58PL, DriverModel.RP325, DriverModel.RP325_U,
            DriverModel.XP_58K, DriverModel.XP_58IIE, DriverModel.XP_T58K,
            DriverModel.XP_C2008, DriverModel.XP_Q200II, DriverModel.XP_470B,
            DriverModel.XSD_58DT_U, DriverModel.XSD_POS58D_UE, DriverModel.XSD_POS58DT_U,
            DriverModel.LNBP_5805, DriverModel.T802E, DriverModel.D21, DriverModel.POS88VE, DriverModel.SP_POS587,
            DriverModel.ZJ_8330, DriverModel.ZJ_8300, DriverModel.ZJ_8250, DriverModel.BTP_U80, DriverModel.ZJ_5890K})
    @InstructionParams(buffer = 5000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 5000)
    DriverParameter usbDriverParameter = null;

    /**
     * XP_C2008 gets its own network entry, apart from the shared XP_ network list below. 20 * 1000
     * is a compile-time constant of 20000, the same buffer used by the GP network entries.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = DriverModel.XP_C2008)
    @ConnectionParams(transmitJobInterval = 10)
    @InstructionParams(buffer = 20 * 1000, transmitPackageInterval = 10)
    @BitmapParams(buffer = 20 * 1000)
    DriverParameter xprinterC2008NetworkParameter = null;

    /**
     * The instruction buffer of 800 is far smaller than the bitmap buffer of 5000. Only the bitmap
     * side sets a per-transfer interval here.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = DriverModel.XP_N160II)
    @ConnectionParams(transmitJobInterval = 10)
    @InstructionParams(buffer = 800, transmitPackageInterval = 10)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 100)
    DriverParameter xprinterN160iiNetworkParameter = null;

    /**
     * A transmitJobInterval of 1000 is the largest job interval among the network entries.
     * XP_OTHER is listed so that unlisted models of this family share these values.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.XP_58K, DriverModel.XP_58IIE, DriverModel.XP_58IIIK, DriverModel.XP_T58K,
            DriverModel.XP_Q200II, DriverModel.XP_58IIH, DriverModel.XP_Q200, DriverModel.MTDP_XP_A1_58,
            DriverModel.XP_A1_58, DriverModel.XP_C230, DriverModel.XP_OTHER})
    @ConnectionParams(transmitJobInterval = 1000)
    @InstructionParams(buffer = 3000)
    @BitmapParams(buffer = 3000)
    DriverParameter xprinterNetworkParameter = null;

    /**
     * Annotation order has no effect in Java, so putting Driver before Type here means the same as
     * elsewhere. Both read timeouts match connectTimeout at 6000.
     */
    @Driver(model = DriverModel.GP_58130IVC)
    @Type(DriverType.NETWORK)
    @InstructionParams(buffer = 20000, transmitPackageInterval = 50)
    @ConnectionParams(connectTimeout = 6000, monitorReadTimeout = 6000)
    @BitmapParams(buffer = 20000, transmitBitmapInterval = 50, transmitReadTimeout = 6000)
    DriverParameter Network_GP_58130IVC = null;

    /**
     * The same model as Network_GP_58130IVC, but under USB, with the smallest buffers in the file.
     * The intervals are written as 0, so these values do not rely on the annotation defaults.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.GP_58130IVC)
    @InstructionParams(buffer = 64, transmitPackageInterval = 0)
    @BitmapParams(buffer = 64, transmitBitmapInterval = 0)
    @ConnectionParams(connectTimeout = 5000)
    DriverParameter gP_58130UsbDriverParameter = null;

    /**
     * Uses the same 20000 buffers and package interval of 50 as Network_GP_58130IVC, but without
     * its monitor and bitmap read timeouts or its bitmap interval. GP_OTHER covers unlisted models
     * of this family on the network.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.S_L407, DriverModel.GP_L407, DriverModel.GP_3120TU, DriverModel.S_L253,
            DriverModel.MTDP_253, DriverModel.GP_2120TF, DriverModel.GP_L801601, DriverModel.GP_9025T,
            DriverModel.GP_UBL, DriverModel.GP_3150TN, DriverModel.GP_3150TIN, DriverModel.GP_5890XIII,
            DriverModel.GP_5890XIV, DriverModel.GP_C80180I, DriverModel.LNNP_5801, DriverModel.LNKP_5802,
            DriverModel.MTDP_58MBIII, DriverModel.MTDP_58ZH, DriverModel.MTDP_58SHU, DriverModel.MTDP_58SHB,
            DriverModel.MTDP_9025, DriverModel.MTDP_2120TF, DriverModel.GP_OTHER})
    @InstructionParams(buffer = 20000, transmitPackageInterval = 50)
    @ConnectionParams(connectTimeout = 6000)
    @BitmapParams(buffer = 20000)
    DriverParameter gprinterNetworkParameter = null;

    /**
     * The instruction buffer is 450 while the bitmap buffer is 5000, so commands and images are
     * chunked very differently.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.RP325, DriverModel.RP325_L})
    @ConnectionParams(connectTimeout = 5000, monitorInterval = 3000, transmitJobInterval = 500)
    @InstructionParams(buffer = 450)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 100)
    DriverParameter rp325NetworkParameter = null;

    /**
     * Its annotation values match rpNetworkParameter exactly, and only the model lists differ.
     * Changing one entry does not change the other.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.MTDP_58PL, DriverModel.RP_58PL})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 450)
    @BitmapParams(buffer = 450, transmitBitmapInterval = 20)
    DriverParameter rp58PLNetworkParameter = null;

    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.RP588, DriverModel.RP80VI, DriverModel.RP80_UP, DriverModel.RP58A, DriverModel.RP_OTHER})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 450)
    @BitmapParams(buffer = 450, transmitBitmapInterval = 20)
    DriverParameter rpNetworkParameter = null;

    /**
     * This entry and snbcU80NetworkParameter differ only in that the latter also sets
     * connectTimeout 5000.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.BTP_U60, DriverModel.MTDP_80L, DriverModel.MT80_LAN, DriverModel.BTP_OTHER})
    @ConnectionParams(transmitJobInterval = 100)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 5000)
    DriverParameter snbcNetworkParameter = null;

    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.BTP_U80})
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 5000)
    DriverParameter snbcU80NetworkParameter = null;

    /**
     * The bitmap interval of 200 is paired with a job interval of 500 and a monitorInterval of
     * 3000.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.FK_OTHER, DriverModel.FK_POS80})
    @InstructionParams(buffer = 3500)
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 500)
    @BitmapParams(buffer = 3500, transmitBitmapInterval = 200)
    DriverParameter fkNetworkParameter = null;

    /**
     * No BitmapParams and no instruction buffer are given, so both depend on the annotation
     * defaults. The list includes the bare OTHER model for the network type.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.POS88VE, DriverModel.SP_POS587, DriverModel.MTDP_POS88VE, DriverModel.SPRT_OTHER, DriverModel.OTHER})
    @InstructionParams(transmitPackageInterval = 50)
    @ConnectionParams(monitorInterval = 5000, transmitJobInterval = 10)
    DriverParameter sprtNetworkParameter = null;

    /**
     * The USB entry for the same HS_80230C model uses much larger buffers (5000 and 16384) than
     * these 256 and 1024.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.HS_80230C})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 256)
    @BitmapParams(buffer = 1024, transmitBitmapInterval = 200)
    DriverParameter hsNetworkParameter = null;

    /**
     * This reverses the usual ratio: the instruction buffer is 3500 but the bitmap buffer is only
     * 256.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.XSD_POS58D_UE})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 3500)
    @BitmapParams(buffer = 256, transmitBitmapInterval = 100)
    DriverParameter xsdNetworkParameter = null;

    /**
     * No ConnectionParams is given, so every connection value for T802E and HB_OTHER over the
     * network comes from the annotation defaults.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.T802E, DriverModel.HB_OTHER})
    @InstructionParams(buffer = 1000)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 20)
    DriverParameter hbNetworkParameter = null;

    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.ZJ_8330, DriverModel.ZJ_OTHER})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 256)
    @BitmapParams(buffer = 256)
    DriverParameter zjNetworkParameter = null;

    /**
     * A transmitPackageInterval of 400 is the largest package interval among the network entries.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = {DriverModel.ZQ_AB_88H, DriverModel.ZQ_OTHER})
    @ConnectionParams(monitorInterval = 3000)
    @InstructionParams(buffer = 5000, transmitPackageInterval = 400)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 150)
    DriverParameter zqNetworkParameter = null;

    /**
     * 10 * 1000 gives an instruction transmitReadTimeout of 10000. Intervals of 1 keep a nonzero
     * gap between 512-sized packages and bitmaps.
     */
    @Type(DriverType.NETWORK)
    @Driver(model = DriverModel.PROFESSION_OTHER)
    @InstructionParams(buffer = 512, transmitPackageInterval = 1, transmitReadTimeout = 10 * 1000)
    @ConnectionParams(monitorReadTimeout = 6000)
    @BitmapParams(buffer = 512, transmitBitmapInterval = 1)
    DriverParameter pxNetworkDriverParameter = null;


    /**
     * USB fallback that lists the family-wide *_OTHER models and the bare OTHER model together
     * under one set of values.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.AB_OTHER, DriverModel.GP_OTHER, DriverModel.RP_OTHER, DriverModel.XSD_OTHER, DriverModel.XP_OTHER, DriverModel.HS_OTHER, DriverModel.HB_OTHER, DriverModel.HY_OTHER, DriverModel.SPRT_OTHER, DriverModel.ZJ_OTHER, DriverModel.AK_OTHER, DriverModel.MTDP_OTHER, DriverModel.OTHER})
    @InstructionParams(buffer = 1000, transmitReadTimeout = 100)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 1000)
    DriverParameter otherDriverParameter = null;

    /**
     * connectTimeout 10000 and a bitmap interval of 500 are both larger than in the shared USB
     * entry.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.HS_58901)
    @ConnectionParams(connectTimeout = 10000, transmitJobInterval = 100)
    @InstructionParams(buffer = 1000)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 500)
    DriverParameter hsDriverParameter = null;

    /**
     * The L407 models use buffers of 128 with a package interval of 1 and a bitmap interval of 0.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.S_L407, DriverModel.GP_L407})
    @InstructionParams(buffer = 128, transmitPackageInterval = 1)
    @ConnectionParams(connectTimeout = 5000)
    @BitmapParams(buffer = 128, transmitBitmapInterval = 0)
    DriverParameter usbLDriverParameter = null;

    /**
     * Same pattern as lnupDriverParameter, lowerSpeedDriverParameter and
     * usbDriverDetectorParameter: monitorInterval 3000 with an instruction transmitReadTimeout of
     * 100. Only the buffer sizes differ among them.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.GP_58MBIII, DriverModel.MTDP_58MBIII, DriverModel.GP_A2})
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 100)
    @InstructionParams(buffer = 1000, transmitReadTimeout = 100)
    @BitmapParams(buffer = 1000)
    DriverParameter detectDriverParameter = null;

    @Type(DriverType.USB)
    @Driver(model = {DriverModel.LNUP_5800, DriverModel.LNUP_5801})
    @InstructionParams(buffer = 2000, transmitReadTimeout = 100)
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 100)
    @BitmapParams(buffer = 2000)
    DriverParameter lnupDriverParameter = null;

    /**
     * No bitmap buffer is set, so only the bitmap interval of 400 is fixed and the buffer comes
     * from the default.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.XP_58IIH, DriverModel.XP_58IIIK, DriverModel.XP_58IIIA})
    @InstructionParams(buffer = 1000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(transmitBitmapInterval = 400)
    DriverParameter xpDriverParameter = null;

    /**
     * Package and job intervals are both 1000, the largest used by any USB entry.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.XP_233B, DriverModel.XP_350B, DriverModel.XP_360B})
    @InstructionParams(buffer = 1000, transmitPackageInterval = 1000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 1000)
    @BitmapParams(buffer = 1000)
    DriverParameter usbXp233BDriverParameter = null;

    @Type(DriverType.USB)
    @Driver(model = DriverModel.SP_POS587U)
    @InstructionParams(buffer = 3000, transmitReadTimeout = 100)
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 100)
    @BitmapParams(buffer = 3000)
    DriverParameter lowerSpeedDriverParameter = null;

    /**
     * No ConnectionParams is given, so the connect timeout and job interval take the annotation
     * defaults.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.AK_R80A)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 50)
    DriverParameter usbAkDriverParameter = null;

    /**
     * The bitmap buffer of 16384 is more than five times the instruction buffer of 3000, and
     * connectTimeout is 7000.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.AK_R58AU)
    @InstructionParams(buffer = 3000)
    @ConnectionParams(connectTimeout = 7000)
    @BitmapParams(buffer = 16384)
    DriverParameter usbAkR58AUDriverParameter = null;

    /**
     * connectTimeout 15000 is the largest connect timeout in the file, and it is shared by all six
     * DL models.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.DL801P, DriverModel.DL851PW, DriverModel.DL851P_NEW,
            DriverModel.DL851PW_NEW, DriverModel.DL886A, DriverModel.DL886B})
    @InstructionParams(buffer = 5000)
    @ConnectionParams(connectTimeout = 15000)
    @BitmapParams(buffer = 2000)
    DriverParameter usbDeliDriverParameter = null;

    /**
     * Also sets a bitmap transmitReadTimeout of 100, matching the instruction side.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.GP_3120TU, DriverModel.GP_3120TL, DriverModel.GP_2120TF, DriverModel.MTDP_2120TF})
    @InstructionParams(buffer = 5000, transmitReadTimeout = 100)
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 100)
    @BitmapParams(buffer = 5000, transmitReadTimeout = 100)
    DriverParameter usbDriverDetectorParameter = null;

    /**
     * Uses the 16384 bitmap buffer that also appears in several other USB entries, together with a
     * short bitmap interval of 20.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.HS_80230C)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 16384, transmitBitmapInterval = 20)
    DriverParameter HS80230CDriverParameter = null;

    /**
     * Groups two MTDP_ models with GP_iSH58 under the same 1000/3000 buffers.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.MTDP_58SHU, DriverModel.MTDP_58SHB, DriverModel.GP_iSH58})
    @InstructionParams(buffer = 1000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 3000)
    DriverParameter iSH58UsbDriverParameter = null;

    /**
     * The 50000 buffers are the largest in the file, with a bitmap interval of 1.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.PPTII_A)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @InstructionParams(buffer = 50000, transmitReadTimeout = 100)
    @BitmapParams(buffer = 50000, transmitBitmapInterval = 1)
    DriverParameter usbHyDriverParameter = null;

    /**
     * XP_Q200 over USB uses these values, while its network settings come from the shared XP_
     * network list.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.XP_Q200)
    @InstructionParams(buffer = 5000)
    @ConnectionParams(transmitJobInterval = 100)
    @BitmapParams(buffer = 16384)
    DriverParameter usbXpDriverParameter = null;

    /**
     * Like the shared USB entry, except that the instruction buffer is 1000.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.ZJ_5890K)
    @InstructionParams(buffer = 1000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 5000)
    DriverParameter zjDriverParameter = null;

    @Type(DriverType.USB)
    @Driver(model = DriverModel.RP58B)
    @InstructionParams(buffer = 5000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 16384)
    DriverParameter usbrpDriverParameter = null;

    /**
     * Driver comes before Type here as well, which has no effect. The bitmap interval of 50 sits
     * on top of a 5000 buffer.
     */
    @Driver(model = DriverModel.EPSON_OTHER)
    @Type(DriverType.USB)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 50)
    @ConnectionParams(transmitJobInterval = 100)
    DriverParameter usbEpsonDriverParameter = null;

    @Type(DriverType.USB)
    @Driver(model = {DriverModel.FK_POS80, DriverModel.FK_POS5821_U, DriverModel.FK_OTHER})
    @InstructionParams(buffer = 5000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 20)
    DriverParameter usbFkDriverParameter = null;

    /**
     * The same PROFESSION_OTHER model as pxNetworkDriverParameter, but with intervals of 50
     * instead of 1 and no read timeouts or ConnectionParams.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.PROFESSION_OTHER)
    @InstructionParams(buffer = 512, transmitPackageInterval = 50)
    @BitmapParams(buffer = 512, transmitBitmapInterval = 50)
    DriverParameter usbprofessionDriverParameter = null;

    /**
     * The bitmap settings of buffer 64 and interval 0 match the USB GP_58130IVC entry, while the
     * instruction buffer stays at 5000.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.EPSON_TM_T82)
    @InstructionParams(buffer = 5000)
    @BitmapParams(buffer = 64, transmitBitmapInterval = 0)
    @ConnectionParams(transmitJobInterval = 100)
    DriverParameter epsonTMT82DriverParameter = null;

    /**
     * 18 * 1000 gives a bitmap buffer of 18000, between the common 16384 and 20000 values.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.T802E)
    @InstructionParams(buffer = 5000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 18 * 1000)
    DriverParameter hbT802EDriverParameter = null;

    /**
     * The package interval of 200 applies to instruction packages only. The bitmap side sets no
     * interval.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.RP58A)
    @InstructionParams(buffer = 1000, transmitPackageInterval = 200)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 5000)
    DriverParameter usbrp58DriverParameter = null;

    /**
     * 10 * 1000 gives 10000 for both the instruction buffer and connectTimeout. The bitmap buffer
     * equals the 16384 written literally in other entries.
     */
    @Driver(model = DriverModel.RP58A_U)
    @Type(DriverType.USB)
    @InstructionParams(buffer = 10 * 1000, transmitPackageInterval = 200)
    @ConnectionParams(connectTimeout = 10 * 1000, transmitJobInterval = 100)
    @BitmapParams(buffer = 2 << 13)//2^14 16KB
    DriverParameter rP58AUDriverParameter = null;

    /**
     * The job interval of 50 is lower than the usual USB value of 100, with a bitmap interval of
     * 30.
     */
    @Type(DriverType.USB)
    @Driver(model = DriverModel.RP80_UP)
    @InstructionParams(buffer = 5000, transmitPackageInterval = 200)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 50)
    @BitmapParams(buffer = 5000, transmitBitmapInterval = 30)
    DriverParameter usbRpDriverParameter = null;

    /**
     * The USB buffers of 16000 for ZQ models are much larger than the 5000 used by
     * zqNetworkParameter for the same models.
     */
    @Type(DriverType.USB)
    @Driver(model = {DriverModel.ZQ_AB_88H, DriverModel.ZQ_OTHER})
    @InstructionParams(buffer = 16000)
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 100)
    @BitmapParams(buffer = 16000)
    DriverParameter zqUsbParameter = null;

}
