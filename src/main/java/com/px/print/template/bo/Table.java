/*
 * Describes a dining table with its area and optional sub-tables, and renders its display text for
 * receipts. toString escapes every name through Formater, and adds the sub-table names in brackets
 * when there are any.
 */
package com.px.print.template.bo;

import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 桌台
 */
@Data
public class Table implements Serializable {

    private String id;
    /** 桌台名称 */
    private String name;
    /** 区域ID */
    private String areaId;
    /** 区域名称 */
    private String areaName;
    /** 子桌台 */
    private List<Table> subTables;

    /**
     * Leaves subTables null, so toString prints only the escaped name until sub-tables are set.
     */
    public Table(String id, String name, String areaId, String areaName) {
        this.id = id;
        this.name = name;
        this.areaId = areaId;
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        // A null list and an empty list both take the plain-name path.
        if (subTables == null || subTables.isEmpty()) {
            return Formater.escape(name);
        } else {
            StringBuilder array = new StringBuilder();
            for (Table table : subTables) {
                // The separator goes in only before the second and later names, so no separator
                // leads or trails.
                if (array.length() != 0) {
                    array.append("、");
                }
                array.append(Formater.escape(table.getName()));
            }
            // For example, name A1 with sub-tables B1 and B2 yields A1(B1、B2).
            return Formater.escape(name) + "(" + array + ")";
        }
    }
}
