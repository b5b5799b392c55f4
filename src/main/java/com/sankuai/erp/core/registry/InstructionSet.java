/*
 * Per-driver instruction-set settings placed on registry fields, allowed only on fields and kept
 * at runtime. Any element an entry omits takes its default.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.parser.instruction.CommonTsplInstructionSet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InstructionSet {

    Class tsplInstruction() default CommonTsplInstructionSet.class;

    Class escInstruction() default CommonEscInstrutionSet.class;

    // Registry entries that override this use 32.
    int gratingSplitHeight() default Integer.MAX_VALUE;

    int setEndLines() default 4;

    boolean supportBeep() default true;

    boolean supportCutPaper() default true;

    boolean supportCashBox() default true;

    // Registry entries override this default with 2976, 384 or 96.
    int maxHeightForBitmap() default 1984;

    int imageMode() default 1;


}
