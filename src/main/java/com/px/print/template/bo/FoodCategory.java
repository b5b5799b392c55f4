/*
 * Groups dishes under a first-level and optional second-level category for printing, and can hold
 * nested second-level categories. getPrice computes the category total from its dishes. equals and
 * hashCode use only id and name, so categories with the same id and name are equal even when their
 * second-level fields or dish lists differ.
 */
package com.px.print.template.bo;

import com.chen.util.Objects;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品分类
 *
 */
@Getter
@Setter
public class FoodCategory implements Serializable {

    /** 分类标识 */
    private String id;

    /** 分类名称 */
    private String name;

    /** 二级分类标识 */
    private String secondId;

    /** 二级分类名称 */
    private String secondName;

    /** 菜品列表 */
    private List<Food> foods;

    /** 菜品二级分类列表 */
    private List<FoodCategory> secondCategory;

    /** 菜品价格 */
    @Output(Type.money)
    private Long price = 0L;

    /**
     * 初始化菜品分类信息
     *
     * @param id   分类标识
     * @param name 分类名称
     */
    public FoodCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 初始化菜品分类信息
     *
     * @param id   分类标识
     * @param name 分类名称
     * @param secondId  二级分类标识
     * @param secondName  二级分类名称
     */
    public FoodCategory(String id, String name, String secondId, String secondName) {
        this.id = id;
        this.name = name;
        this.secondId = secondId;
        this.secondName = secondName;
    }

    /**
     * 获取分类下菜品的总价
     * 
     * @return 菜品总价之和
     */
    public Long getPrice() {
        // Sums each dish's priceTotal and counts a null total as 0; for example, totals of 1200,
        // null and 300 give 1500. foods is iterated directly, so it must be set before this is
        // called.
        Long total = 0L;
        for (Food food : foods) {
            total += food.getPriceTotal() != null ? food.getPriceTotal() : 0;
        }
        return total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoodCategory)) {
            return false;
        }

        FoodCategory foodCategory = (FoodCategory) obj;

        return Objects.equals(this.getId(), foodCategory.getId()) &&
                Objects.equals(this.getName(), foodCategory.getName());
    }

    @Override
    public int hashCode() {
        // Adds the id and name hashes, each taken as 0 when null, which keeps the hash consistent
        // with equals.
        return (id == null ? 0 : id.hashCode()) + (name != null ? name.hashCode() : 0);
    }
}
