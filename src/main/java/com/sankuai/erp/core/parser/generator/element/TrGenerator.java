/*
 * Group element generator identified by the id "tr", with grouping logic from BaseGroupGenerator.
 */
package com.sankuai.erp.core.parser.generator.element;

public class TrGenerator extends BaseGroupGenerator {
    @Override
    public String generateId() {
        return "tr";
    }
}
