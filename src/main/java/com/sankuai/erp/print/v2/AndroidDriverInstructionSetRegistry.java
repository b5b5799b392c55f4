/*
 * Declares, through annotations alone, which instruction-set options each printer model gets. Each
 * constant is a null placeholder. Its @Driver annotation lists the DriverModel values it covers,
 * and its @InstructionSet annotation sets beep, paper-cut and cash-box support, and optionally an
 * ESC instruction class, a bitmap height limit or an image mode. Interface fields are implicitly
 * public static final, so constants with and without public behave the same. Options not written
 * on a constant keep whatever default @InstructionSet declares.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.parser.instruction.LandiEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.ProfessionInstructionSet;
import com.sankuai.erp.core.parser.instruction.TelpoEscInstrutionSet;
import com.sankuai.erp.core.registry.Driver;
import com.sankuai.erp.core.registry.DriverInstructionSetRegistry;
import com.sankuai.erp.core.registry.InstructionSet;
import com.sankuai.erp.core.registry.PrinterRegistry;

/**
 * The registry is identified by this annotation and by extending DriverInstructionSetRegistry; the
 * field names carry no meaning beyond the annotations.
 */
@PrinterRegistry
public interface AndroidDriverInstructionSetRegistry extends DriverInstructionSetRegistry {

    /**
     * Telpo系列打印机指令集
     */
    @Driver(model = {
            DriverModel.TELPO_618A,
            DriverModel.MTDP_618A,
            DriverModel.TELPO_650,
            DriverModel.TELPO_OTHER
    })
    @InstructionSet(supportBeep = false, supportCutPaper = false, supportCashBox = false)
    DriverInstructionSet telpoDriverInstructionSet = null;

    /**
     * This group has the same three flags as the first group, plus an ESC instruction class
     * override.
     */
    @Driver(model = {
            DriverModel.TELPO_619A,
            DriverModel.MTDP_619A,
    })
    @InstructionSet(escInstruction = TelpoEscInstrutionSet.class, supportBeep = false, supportCutPaper = false, supportCashBox = false)
    DriverInstructionSet telpo619DriverInstructionSet = null;


    /**
     * Only beep and cash box are switched off here, so paper cutting keeps the annotation default.
     */
    @Driver(model = DriverModel.TELPO_650_mt1)
    @InstructionSet(supportBeep = false, supportCashBox = false)
    DriverInstructionSet telpo650mt1DriverInstructionSet = null;

    /**
     * 图文型号打印机最大高度下降
     */
    @Driver(model = {DriverModel.S12, DriverModel.S12X})
    @InstructionSet(supportBeep = false, supportCutPaper = false, supportCashBox = false, maxHeightForBitmap = 2976)
    public DriverInstructionSet pictureLowerDriverInstructionSet = null;

    /**
     * MOBILE_DEFAULT 号打印机不支持蜂鸣器 切刀 切钱箱
     */
    @Driver(model = {DriverModel.SUNMI_V1s, DriverModel.SUNMI_V1, DriverModel.SUNMI_V1s_G, DriverModel.SUNMI_P2})
    @InstructionSet(supportBeep = false, supportCutPaper = false, supportCashBox = false)
    public DriverInstructionSet sunmiMobileDriverInstructionSet = null;

    /**
     * Like the mobile group above, except paper cutting is not switched off and keeps its default.
     */
    @Driver(model = {DriverModel.SUNMI_T1, DriverModel.SUNMI_L1531, DriverModel.SUNMI_L1531_D,
            DriverModel.SUNMI_T2, DriverModel.SUNMI_OTHER})
    @InstructionSet(supportBeep = false, supportCashBox = false)
    public DriverInstructionSet sunmiDriverInstructionSet = null;

    /**
     * APOS A8 不支持切刀 蜂鸣器 钱箱
     */
    @Driver(model = DriverModel.LANDI_APOS_A8)
    @InstructionSet(escInstruction = LandiEscInstructionSet.class, supportCutPaper = false, supportBeep = false, supportCashBox = false)
    public DriverInstructionSet landiMobileDriverInstructionSet = null;

    /**
     * These models share the ESC class with the mobile model above but leave paper cutting at its
     * default.
     */
    @Driver(model = {DriverModel.LANDI, DriverModel.LANDI_OTHER})
    @InstructionSet(escInstruction = LandiEscInstructionSet.class, supportBeep = false, supportCashBox = false)
    public DriverInstructionSet landiDriverInstructionSet = null;

    /**
     * 收银机，不支持蜂鸣器 切刀
     */
    @Driver(model = {DriverModel.S23, DriverModel.S26})
    @InstructionSet(supportCutPaper = false, supportBeep = false)
    public DriverInstructionSet noSupportDriverInstructionSet = null;


    /**
     * All three of beep, paper cut and cash box are off, with no ESC class override. It differs
     * from the S23/S26 group only in the cash-box flag.
     */
    @Driver(model = {DriverModel.S25, DriverModel.S25X, DriverModel.Sb_OTHER})
    @InstructionSet(supportCutPaper = false, supportBeep = false, supportCashBox = false)
    public DriverInstructionSet supportCashBoxDriverInstructionSet = null;


    /**
     * Profession表格标签类型打印机指令集
     */
    @Driver(model = DriverModel.PROFESSION_OTHER)
    @InstructionSet(escInstruction = ProfessionInstructionSet.class, imageMode = 3)
    DriverInstructionSet professionDriverInstructionSet = null;
}
