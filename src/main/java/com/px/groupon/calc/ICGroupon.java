package com.px.groupon.calc;

public interface ICGroupon {
    /**
     * @return 团购券id
     */
    String getId();

    /**
     * @return 描述
     */
    String getName();

    /**
     * 购买的数量
     */
    int getCount();

    /**
     * 团购券是现金券(以分为单位)
     */
    long getMoneyValue();

    /**
     * @return 附加对象
     */
    Object getTag();

    /**
     * @return 是否为团购券
     */
    boolean isGroupon();

    /**
     * @return 是否为菜品券
     */
    boolean isFoodGroupon();

    /**
     * @return 限定菜品id
     */
    String getFoodId();

    /**
     * @return 排除菜品id列表
     */
    String[] getExcudeFoodIds();

    /**
     * 返回规格和做法
     */
    String getFoodSpecificationAndPractice();

    boolean isCrm();
}
