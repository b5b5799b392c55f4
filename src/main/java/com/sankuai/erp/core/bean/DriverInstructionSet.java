/*
 * Bundles one TSPL and one ESC instruction set so both can be passed around together. The fields
 * can be replaced through setters. Cloning gives a copy with its own copies of both sets, so
 * changes to the copy's sets do not reach the original.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;

/**
 * TSPL和ESCpos指令集
 */
public class DriverInstructionSet implements Cloneable{

    /**
     * TSPL指令集
     */
    private TsplInstructionSet tsplInstructionSet;

    /**
     * ESC指令集
     */
    private EscInstructionSet escInstructionSet;

    /**
     * Stores the two references as given without copying them; a null here is accepted but makes
     * clone fail later.
     */
    public DriverInstructionSet(TsplInstructionSet tsplInstructionSet, EscInstructionSet escInstructionSet) {
        this.tsplInstructionSet = tsplInstructionSet;
        this.escInstructionSet = escInstructionSet;
    }

    /**
     * For instruction sets built with the chained setters, which return the base type.
     */
    public DriverInstructionSet(InstructionSet tsplInstructionSet, InstructionSet escInstructionSet) {
        // Casts the base-typed arguments, so a TSPL argument that is not a TsplInstructionSet, or
        // an ESC argument that is not an EscInstructionSet, throws ClassCastException; the
        // argument order is TSPL first, then ESC.
        this((TsplInstructionSet) tsplInstructionSet, (EscInstructionSet) escInstructionSet);
    }

    public TsplInstructionSet getTsplInstructionSet() {
        return tsplInstructionSet;
    }

    public void setTsplInstructionSet(TsplInstructionSet tsplInstructionSet) {
        this.tsplInstructionSet = tsplInstructionSet;
    }

    public EscInstructionSet getEscInstructionSet() {
        return escInstructionSet;
    }

    public void setEscInstructionSet(EscInstructionSet escInstructionSet) {
        this.escInstructionSet = escInstructionSet;
    }

    /**
     * Object.clone first copies both references, then each field is replaced with a clone of that
     * set; a null field throws NullPointerException here.
     */
    @Override
    public DriverInstructionSet clone() throws CloneNotSupportedException{
        final DriverInstructionSet clone = (DriverInstructionSet) super.clone();
        // the returned clone takes the copies, this instance keeps its own instances
        clone.tsplInstructionSet = (TsplInstructionSet) tsplInstructionSet.clone();
        clone.escInstructionSet = ((EscInstructionSet) escInstructionSet.clone());
        return clone;
    }

    @Override
    public String toString() {
        return "DriverInstructionSet{" +
                "tsplInstructionSet=" + tsplInstructionSet +
                ", escInstructionSet=" + escInstructionSet +
                '}';
    }
}
