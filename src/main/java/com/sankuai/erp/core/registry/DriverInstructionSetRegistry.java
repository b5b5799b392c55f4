/*
 * Maps groups of printer driver models to instruction-set settings using only annotations. Each
 * constant in the interface carries a @Driver list of models and an @InstructionSet that overrides
 * some of that annotation's defaults. The field values are always null, so all the data lives in
 * the annotations, which InstructionSet keeps at runtime so they can be read reflectively. Entries
 * differ only in the ESC class, the split height, the bitmap height cap and the beep and cut-paper
 * flags. The TSPL class, end lines, cash-box support and image mode keep their defaults in every
 * entry.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.parser.instruction.EscFontInstructionSet;
import com.sankuai.erp.core.parser.instruction.SNBCEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.SNBCNsdEscInstructionSet;

@PrinterRegistry
public interface DriverInstructionSetRegistry {

    /**
     * Only gratingSplitHeight is overridden here, to 32 instead of Integer.MAX_VALUE, so the ESC
     * class stays CommonEscInstrutionSet.
     */
    @Driver(model = {DriverModel.MTDP_POS58IVE, DriverModel.GP_POS58IVE})
    @InstructionSet(gratingSplitHeight = 32)
    DriverInstructionSet commonGratingDriverInstructionSet = null;

    @Driver(model = {DriverModel.BTP_U60, DriverModel.MTDP_80L, DriverModel.BTP_OTHER})
    @InstructionSet(escInstruction = SNBCEscInstructionSet.class)
    DriverInstructionSet snbcDriverInstructionSet = null;

    @Driver(model = {DriverModel.BTP_U80})
    @InstructionSet(escInstruction = SNBCEscInstructionSet.class, gratingSplitHeight = 32)
    DriverInstructionSet snbcDriverGratingInstructionSet = null;

    @Driver(model = DriverModel.MT80_LAN)
    @InstructionSet(escInstruction = SNBCNsdEscInstructionSet.class)
    DriverInstructionSet snbcNsdDriverInstructionSet = null;

    @Driver(model = {DriverModel.POS88VE, DriverModel.SP_POS587, DriverModel.POS88VE, DriverModel.SPRT_OTHER,
            DriverModel.MTDP_POS88VE, DriverModel.XP_470B, DriverModel.OTHER})
    @InstructionSet
    DriverInstructionSet commonDriverInstructionSet = null;

    /**
     * Raises the bitmap height cap from 1984 to 2976 and turns off beep and cut paper, keeping the
     * common ESC class.
     */
    @Driver(model = {DriverModel.SP_POS587U, DriverModel.MTDP_58SHB, DriverModel.GP_A2, DriverModel.RP58A_U, DriverModel.LNUP_5800})
    @InstructionSet(maxHeightForBitmap = 2976, supportBeep = false, supportCutPaper = false)
    DriverInstructionSet pictureLowerJobBuilder = null;

    @Driver(model = {DriverModel.RP80VI, DriverModel.MTDP_58PL, DriverModel.RP80_UP, DriverModel.RP_58PL, DriverModel.RP588, DriverModel.RP_OTHER})
    @InstructionSet(escInstruction = EscFontInstructionSet.class)
    DriverInstructionSet escFontDriverInstructionSet = null;

    /**
     * RP325_L, RP325
     */
    @Driver(model = {DriverModel.RP325_L, DriverModel.RP325})
    @InstructionSet(escInstruction = EscFontInstructionSet.class)
    DriverInstructionSet rp325_lUJobBuilder = null;
    /**
     * RP325_U
     */
    @Driver(model = {DriverModel.RP325_U})
    @InstructionSet(escInstruction = EscFontInstructionSet.class, gratingSplitHeight = 32)
    DriverInstructionSet rp325_lUGratingJobBuilder = null;

    /**
     * Uses the same 2976 cap and the same disabled beep and cut paper as the entry above, plus a
     * split height of 32.
     */
    @Driver(model = {DriverModel.MTDP_58MBIII, DriverModel.GP_58MBIII, DriverModel.GP_iSH58, DriverModel.MTDP_58SHU})
    @InstructionSet(gratingSplitHeight = 32, maxHeightForBitmap = 2976, supportBeep = false, supportCutPaper = false)
    DriverInstructionSet pictureLowerGratingJobBuilder = null;

    /**
     * Combines the font-aware ESC class with the 2976 cap, split height 32, and no beep or cut
     * paper.
     */
    @Driver(model = {DriverModel.RP58A})
    @InstructionSet(escInstruction = EscFontInstructionSet.class, maxHeightForBitmap = 2976, supportBeep = false, gratingSplitHeight = 32, supportCutPaper = false)
    DriverInstructionSet escRp58JobBuilder = null;

    /**
     * Uses split height 32 with the common ESC class, the same settings as the first entry but for
     * a separate model group.
     */
    @Driver(model = {DriverModel.GP_U80250I, DriverModel.GP_58130IVC, DriverModel.S_L253, DriverModel.GP_L80160II , DriverModel.MTDP_253})
    @InstructionSet( gratingSplitHeight = 32)
    DriverInstructionSet supportPaperModeDriverGratingInstructionSet = null;
    /**
     * Takes every default, the same as the bare entry above, but for a different model group.
     */
    @Driver(model = {DriverModel.GP_3120TU,
            DriverModel.GP_3120TL, DriverModel.GP_5890XIII,
            DriverModel.GP_5890XIV, DriverModel.LNNP_5801,
            DriverModel.GP_2120TU, DriverModel.GP_58MBIII_PLUS,
            DriverModel.LNKP_5802, DriverModel.LNULP_5803, DriverModel.GP_2120TF, DriverModel.GP_L801601,
            DriverModel.GP_C80180I, DriverModel.S_L407, DriverModel.GP_L407, DriverModel.GP_P3,
            DriverModel.GP_9025T, DriverModel.GP_UBL, DriverModel.GP_3150TN, DriverModel.MTDP_58ZH, DriverModel.MTDP_2120TF, DriverModel.MTDP_9025,
            DriverModel.GP_OTHER})
    @InstructionSet
    DriverInstructionSet supportPaperModeDriverInstructionSet = null;

    @Driver(model = {DriverModel.AB_5886, DriverModel.AB_OTHER})
    @InstructionSet(supportBeep = false)
    DriverInstructionSet noSupportBeepDriverInstructionSet = null;

    /**
     * Sets supportBeep to false and leaves everything else at its default, giving the same
     * settings as the entry above for another model.
     */
    @Driver(model = {DriverModel.RP58B})
    @InstructionSet(supportBeep = false)
    DriverInstructionSet supportBeeperDriverInstructionSet = null;


    /**
     * Caps bitmap height at 384, far below the 1984 default, and disables beep and cut paper.
     */
    @Driver(model = {DriverModel.T802E, DriverModel.HB_OTHER})
    @InstructionSet(maxHeightForBitmap = 384, supportBeep = false, supportCutPaper = false)
    DriverInstructionSet hbPictureLowerDriverInstructionSet = null;


    /**
     * Uses the font-aware ESC class but turns off beep and cut paper, and keeps the 1984 bitmap
     * cap.
     */
    @Driver(model = DriverModel.AK_R58AU)
    @InstructionSet(escInstruction = EscFontInstructionSet.class, supportBeep = false, supportCutPaper = false)
    DriverInstructionSet escAKR58AUDriverInstructionSet = null;

    /**
     * xprinter
     */
    @Driver(model = {DriverModel.XP_58IIH, DriverModel.XP_Q200, DriverModel.XP_58IIIA, DriverModel.XP_C230})
    @InstructionSet(gratingSplitHeight = 32)
    DriverInstructionSet xprinterDriverGratingInstructionSet = null;

    /**
     * Only cut paper is turned off here, so beep and the other defaults stay enabled.
     */
    @Driver(model = {DriverModel.XP_233B, DriverModel.XP_350B, DriverModel.XP_360B})
    @InstructionSet(supportCutPaper = false)
    DriverInstructionSet xp233BTsplDriverInstructionSet = null;


    @Driver(model = {DriverModel.XP_58K, DriverModel.XP_OTHER,
            DriverModel.XP_N160II, DriverModel.EPSON_OTHER, DriverModel.MTDP_XP_A1_58, DriverModel.XP_A1_58,
            DriverModel.EPSON_TM_T82, DriverModel.XP_C2008, DriverModel.GP_3150TIN, DriverModel.XP_58IIE, DriverModel.XP_T58K, DriverModel.XP_Q200II, DriverModel.XP_58IIIK})
    @InstructionSet
    DriverInstructionSet xprinterDriverInstructionSet = null;

    /**
     * Caps bitmap height at 96, the lowest cap among these entries, and leaves everything else at
     * its default.
     */
    @Driver(model = {DriverModel.ZQ_AB_88H, DriverModel.ZQ_OTHER, DriverModel.HS_58901})
    @InstructionSet(maxHeightForBitmap = 96)
    DriverInstructionSet zqDriverInstructionSet = null;

}
