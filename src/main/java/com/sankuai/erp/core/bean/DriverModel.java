package com.sankuai.erp.core.bean;

/**
 * 打印机型号。getModel() 为配置表（PrintDriver_Config）与服务端使用的型号名；TSPL 为标签机；
 * 商米、联迪、ACR 的型号是设备内置打印机。
 */
public enum DriverModel {
    /**
     * Declaration order is part of the behaviour. Every lookup below returns the first match, so
     * reordering constants can change results.
     */
    GP_2120TF(DriverBrand.GPrinter, "GP-2120TF", DriverHardWareType.TSPL),
    GP_2120TU(DriverBrand.GPrinter, "GP-2120TU", DriverHardWareType.TSPL),
    GP_3120TL(DriverBrand.GPrinter, "GP-3120TL", DriverHardWareType.TSPL),
    GP_3120TU(DriverBrand.GPrinter, "GP-3120TU", DriverHardWareType.TSPL),
    GP_3150TIN(DriverBrand.GPrinter, "GP-3150TIN", DriverHardWareType.TSPL),
    /**
     * Model names are matched exactly and case-sensitively, so names without the brand prefix,
     * like this one, must be passed as written.
     */
    GP_3150TN(DriverBrand.GPrinter, "3150TN", DriverHardWareType.TSPL),
    GP_58130IVC(DriverBrand.GPrinter, "GP-58130IVC"),
    GP_5890XIII(DriverBrand.GPrinter, "GP-5890XIII"),
    GP_5890XIV(DriverBrand.GPrinter, "GP-5890XIV"),
    GP_58MBIII(DriverBrand.GPrinter, "GP-58MBIII"),
    GP_58MBIII_PLUS(DriverBrand.GPrinter, "58MBIII+"),
    GP_9025T(DriverBrand.GPrinter, "GP-9025T", DriverHardWareType.TSPL),
    GP_A2(DriverBrand.GPrinter, "GP-A2"),
    GP_C80180I(DriverBrand.GPrinter, "GP-C80180I"),
    GP_L407(DriverBrand.GPrinter, "GP-L407", DriverHardWareType.TSPL),
    GP_L801601(DriverBrand.GPrinter, "GP-L801601"),
    GP_L80160II(DriverBrand.GPrinter, "GP-L80160II"),
    GP_OTHER(DriverBrand.GPrinter, "GP-OTHER"),
    GP_P3(DriverBrand.GPrinter, "GP-P3"),
    GP_POS58IVE(DriverBrand.GPrinter, "GP-POS58IVE"),
    GP_U80250I(DriverBrand.GPrinter, "GP-U80250I"),
    GP_UBL(DriverBrand.GPrinter, "GP-UBL"),
    GP_iSH58(DriverBrand.GPrinter, "GP-iSH58"),
    S_L253(DriverBrand.GPrinter, "S-L253", DriverHardWareType.TSPL),
    S_L407(DriverBrand.GPrinter, "S-L407", DriverHardWareType.TSPL),
    MTDP_2120TF(DriverBrand.MTDP, "MTDP-2120TF", DriverHardWareType.TSPL),
    MTDP_253(DriverBrand.MTDP, "MTDP-253", DriverHardWareType.TSPL),
    MTDP_58MBIII(DriverBrand.MTDP, "MTDP-58MBIII"),
    MTDP_58PL(DriverBrand.MTDP, "MTDP-58PL"),
    MTDP_58SHB(DriverBrand.MTDP, "MTDP-58SHB"),
    MTDP_58SHU(DriverBrand.MTDP, "MTDP-58SHU"),
    MTDP_58ZH(DriverBrand.MTDP, "MTDP-58ZH"),
    MTDP_618A(DriverBrand.MTDP, "MTDP-618A"),
    MTDP_619A(DriverBrand.MTDP, "MTDP-619A"),
    MTDP_80L(DriverBrand.MTDP, "MTDP-80L"),
    MTDP_9025(DriverBrand.MTDP, "MTDP-9025", DriverHardWareType.TSPL),
    MTDP_OTHER(DriverBrand.MTDP, "MTDP-OTHER"),
    MTDP_POS58IVE(DriverBrand.MTDP, "MTDP-POS58IVE"),
    MTDP_POS88VE(DriverBrand.MTDP, "MTDP-POS88VE"),
    MTDP_XP_A1_58(DriverBrand.MTDP, "MTDP-XP-A1-58"),
    LNKP_5802(DriverBrand.SaBao, "LNKP-5802"),
    LNNP_5801(DriverBrand.SaBao, "LNNP-5801"),
    S12(DriverBrand.SaBao, "S12"),
    S12X(DriverBrand.SaBao, "S12X"),
    S23(DriverBrand.SaBao, "S23"),
    S25(DriverBrand.SaBao, "S25"),
    S25X(DriverBrand.SaBao, "S25X"),
    S26(DriverBrand.SaBao, "S26"),
    Sb_OTHER(DriverBrand.SaBao, "SB-OTHER"),
    LANDI(DriverBrand.LanDi, "AECR C9"),
    LANDI_APOS_A8(DriverBrand.LanDi, "APOS A8"),
    LANDI_OTHER(DriverBrand.LanDi, "LANDI-OTHER"),
    SUNMI_L1531(DriverBrand.Sunmi, "L1531"),
    SUNMI_L1531_D(DriverBrand.Sunmi, "L1531_d"),
    SUNMI_OTHER(DriverBrand.Sunmi, "SUNMI-OTHER"),
    SUNMI_P2(DriverBrand.Sunmi, "P2"),
    SUNMI_T1(DriverBrand.Sunmi, "t1host"),
    SUNMI_T2(DriverBrand.Sunmi, "T2"),
    SUNMI_V1(DriverBrand.Sunmi, "V1"),
    SUNMI_V1s(DriverBrand.Sunmi, "V1s"),
    SUNMI_V1s_G(DriverBrand.Sunmi, "V1s-G"),
    ACR_2(DriverBrand.ACR, "ACR2.0"),
    ACR_OTHER(DriverBrand.ACR, "ACR-OTHER"),
    /**
     * These share their names with MTDP_618A and MTDP_619A. fromModel(String) with "MTDP-618A"
     * always gives the MTDP constant; only the brand-qualified lookup or mapToRealBrand reaches
     * these.
     */
    TELPO_618A(DriverBrand.Telpo, "MTDP-618A"),
    TELPO_619A(DriverBrand.Telpo, "MTDP-619A"),
    TELPO_650(DriverBrand.Telpo, "TPS650"),
    TELPO_650_mt1(DriverBrand.Telpo, "TPS650mt1"),
    TELPO_OTHER(DriverBrand.Telpo, "TELPO-OTHER"),
    XP_233B(DriverBrand.XPrinter, "XP-233B", DriverHardWareType.TSPL),
    XP_350B(DriverBrand.XPrinter, "XP-350B", DriverHardWareType.TSPL),
    XP_360B(DriverBrand.XPrinter, "XP-360B", DriverHardWareType.TSPL),
    XP_470B(DriverBrand.XPrinter, "XP-470B", DriverHardWareType.TSPL),
    XP_58IIE(DriverBrand.XPrinter, "XP-58IIE"),
    XP_58IIH(DriverBrand.XPrinter, "XP-58IIH"),
    XP_58IIIA(DriverBrand.XPrinter, "XP-58IIIA"),
    XP_58IIIK(DriverBrand.XPrinter, "XP-58IIIK"),
    XP_58K(DriverBrand.XPrinter, "XP-58K"),
    XP_A1_58(DriverBrand.XPrinter, "XP-A1-58"),
    XP_C2008(DriverBrand.XPrinter, "XP-C2008"),
    XP_C230(DriverBrand.XPrinter, "XP-C230"),
    XP_N160II(DriverBrand.XPrinter, "XP-N160II"),
    XP_OTHER(DriverBrand.XPrinter, "XP-OTHER"),
    XP_Q200(DriverBrand.XPrinter, "XP-Q200"),
    XP_Q200II(DriverBrand.XPrinter, "XP-Q200II"),
    XP_T58K(DriverBrand.XPrinter, "XP-T58K"),
    POS88VE(DriverBrand.SPRT, "POS88VE"),
    SPRT_OTHER(DriverBrand.SPRT, "SPRT-OTHER"),
    SP_POS587(DriverBrand.SPRT, "SP-POS587"),
    SP_POS587U(DriverBrand.SPRT, "SP-POS587U"),
    RP325(DriverBrand.RP, "RP325"),
    RP325_L(DriverBrand.RP, "RP325-L"),
    RP325_U(DriverBrand.RP, "RP325-U"),
    RP588(DriverBrand.RP, "RP588"),
    RP58A(DriverBrand.RP, "RP58A"),
    RP58A_U(DriverBrand.RP, "RP58A-U"),
    RP58B(DriverBrand.RP, "RP58B"),
    RP80VI(DriverBrand.RP, "RP80VI"),
    RP80_UP(DriverBrand.RP, "RP80-UP"),
    RP_58PL(DriverBrand.RP, "RP-58PL"),
    RP_OTHER(DriverBrand.RP, "RP-OTHER"),
    BTP_OTHER(DriverBrand.SNBC, "BTP-OTHER"),
    BTP_U60(DriverBrand.SNBC, "BTP-U60"),
    BTP_U80(DriverBrand.SNBC, "BTP-U80"),
    ZQ_AB_88H(DriverBrand.ZQ, "AB-88H"),
    ZQ_OTHER(DriverBrand.ZQ, "ZQ-OTHER"),
    MT80_LAN(DriverBrand.MT80, "MT80-LAN"),
    FK_OTHER(DriverBrand.FK, "FK-OTHER"),
    FK_POS5821_U(DriverBrand.FK, "FK-POS5821-U"),
    FK_POS80(DriverBrand.FK, "FK-POS80"),
    XSD_58DT_U(DriverBrand.XSD, "XSD-58DT-U"),
    XSD_OTHER(DriverBrand.XSD, "XSD-OTHER"),
    XSD_POS58DT_U(DriverBrand.XSD, "XSD-POS58DT-U"),
    XSD_POS58D_UE(DriverBrand.XSD, "XSD-POS58D-UE"),
    HS_58901(DriverBrand.HS, "HS-58901"),
    HS_80230C(DriverBrand.HS, "HS-80230C"),
    HS_OTHER(DriverBrand.HS, "HS-OTHER"),
    HB_OTHER(DriverBrand.HB, "HB-OTHER"),
    T802E(DriverBrand.HB, "T802E"),
    ZJ_5890K(DriverBrand.ZJ, "ZJ-5890K"),
    ZJ_8250(DriverBrand.ZJ, "ZJ-8250"),
    ZJ_8300(DriverBrand.ZJ, "ZJ-8300"),
    ZJ_8330(DriverBrand.ZJ, "ZJ-8330"),
    ZJ_OTHER(DriverBrand.ZJ, "ZJ-OTHER"),
    AK_OTHER(DriverBrand.AK, "AK-OTHER"),
    AK_R58AU(DriverBrand.AK, "AK-R58AU"),
    AK_R80A(DriverBrand.AK, "AK-R80A"),
    DL801P(DriverBrand.Deli, "DL801P"),
    DL851PW(DriverBrand.Deli, "DL851PW"),
    DL851PW_NEW(DriverBrand.Deli, "DL851PW(NEW)"),
    DL851P_NEW(DriverBrand.Deli, "DL851P(NEW)"),
    DL886A(DriverBrand.Deli, "DL886A", DriverHardWareType.TSPL),
    DL886B(DriverBrand.Deli, "DL886B", DriverHardWareType.TSPL),
    LNBP_5805(DriverBrand.LN, "LNBP-5805"),
    LNULP_5803(DriverBrand.LN, "LNULP-5803"),
    LNUP_5800(DriverBrand.LN, "LNUP-5800"),
    LNUP_5801(DriverBrand.LN, "LNUP-5801"),
    D21(DriverBrand.HY, "D21", DriverHardWareType.TSPL),
    HY_OTHER(DriverBrand.HY, "HY-OTHER"),
    PPTII_A(DriverBrand.HY, "PPTII-A"),
    AB_5886(DriverBrand.AB, "5886"),
    AB_OTHER(DriverBrand.AB, "AB-OTHER"),
    EPSON_OTHER(DriverBrand.EPSON, "EPSON-OTHER"),
    EPSON_TM_T82(DriverBrand.EPSON, "TM-T82"),
    PROFESSION_OTHER(DriverBrand.PROFESSION_OTHER, "ProfessionOther"),
    OTHER(DriverBrand.OTHER, "other");

    private final DriverBrand brand;
    private final String model;
    private final DriverHardWareType wareType;

    DriverModel(DriverBrand brand, String model) {
        // Models that name no hardware type are ESC.
        this(brand, model, DriverHardWareType.ESC);
    }

    DriverModel(DriverBrand brand, String model, DriverHardWareType wareType) {
        this.brand = brand;
        this.model = model;
        this.wareType = wareType;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public DriverHardWareType getWareType() {
        return wareType;
    }

    /**
     * 设备内置的打印机（商米、联迪、ACR）。
     */
    public boolean isInner() {
        // This is decided by brand alone, so every model of these brands counts as inner,
        // including their OTHER models.
        return brand == DriverBrand.Sunmi || brand == DriverBrand.LanDi || brand == DriverBrand.ACR;
    }

    /**
     * 按型号名查找（不分品牌），找不到时为 OTHER。
     */
    public static DriverModel fromModel(String model) {
        // Null or an unknown name gives OTHER, whose brand is DriverBrand.OTHER.
        for (DriverModel driverModel : values()) {
            if (driverModel.model.equals(model)) {
                return driverModel;
            }
        }
        return OTHER;
    }

    /**
     * 按品牌与型号名查找，找不到时为该品牌的“其他”型号。
     */
    public static DriverModel fromModel(DriverBrand brand, String model) {
        for (DriverModel driverModel : values()) {
            if (driverModel.brand == brand && driverModel.model.equals(model)) {
                return driverModel;
            }
        }
        // For a known brand, an unknown model name gives that brand's OTHER model: (GPrinter, "x")
        // gives GP_OTHER. A null brand gives OTHER.
        return fromBrandForOther(brand == null ? null : brand.getBrand());
    }

    /**
     * 品牌的“其他”型号（型号名以 OTHER 结尾的那个），该品牌没有时为 OTHER。
     */
    public static DriverModel fromBrandForOther(String brand) {
        DriverBrand driverBrand = DriverBrand.fromBrand(brand);
        for (DriverModel driverModel : values()) {
            // This picks the first model of the brand in declared order. Brands without such a
            // model, such as MT80, Deli and LN, give OTHER. "ProfessionOther" upper-cases to end
            // in OTHER, so PROFESSION_OTHER finds its own model.
            if (driverModel.brand == driverBrand && driverModel.model.toUpperCase().endsWith("OTHER")) {
                return driverModel;
            }
        }
        return OTHER;
    }

    /**
     * 美团贴牌型号（MTDP-xxx）对应的原厂型号：去掉 MTDP- 前缀后按原厂型号名的结尾匹配；
     * 其他型号即其本身。
     */
    public static DriverModel mapToRealBrand(String model) {
        // Null gives OTHER and returns before startsWith is reached, so it does not throw.
        DriverModel driverModel = fromModel(model);
        if (driverModel.brand != DriverBrand.MTDP || !model.startsWith("MTDP-")) {
            return driverModel;
        }
        String real = model.substring("MTDP-".length());
        for (DriverModel candidate : values()) {
            // This takes the first non-MTDP model, in declared order, whose name equals the rest
            // or ends with "-" plus the rest. "MTDP-58MBIII" gives GP_58MBIII, "MTDP-618A" gives
            // TELPO_618A, and "MTDP-OTHER" gives GP_OTHER.
            if (candidate.brand != DriverBrand.MTDP && (candidate.model.equals(real) || candidate.model.endsWith("-" + real))) {
                return candidate;
            }
        }
        // With no match the MTDP model is kept, e.g. for "MTDP-253" or "MTDP-9025".
        return driverModel;
    }
}
