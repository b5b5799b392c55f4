package com.px;

/**
 * Dictionary type codes run from 1 to 9. TYPE_MAX is one past the last and can bound loops or
 * arrays.
 */
public interface DicType {
	int TYPE_UNIT = 1;	// 商品单位
	int TYPE_FOOD_STYLE = 2; // 商品类别
	int TYPE_FOOD_TYPE = 3; // 子类别
	int TYPE_FLAVOR = 4; // 做法口味
	int TYPE_CANCEL_REASON = 5;	// 退单原因
	int TYPE_GIFT_REASON = 6; // 赠菜原因
	int TYPE_REOPT_REASON = 7;
    int TYPE_FREE_REASON = 8;    //免单原因
    int TYPE_DISCOUNT_REASON = 9;
	int TYPE_MAX = 10;

	/**
	 * Modes for rush-order printing, from 1 to 5.
	 */
	int URGE_ALL = 0x01;// 催菜，选择所有菜品
	int URGE_FOOD_TYPE = 0x02;	// 催菜，选择菜品类别打印
	int URGE_FOOD = 0x03;	// 催菜，选择具体的菜品打印
	int URGE_DETAIL = 0x04; // 催菜，显示到做法
	int URGE_MERGE = 0x05; // 催菜，把所有的商品的数据，合并打印到汇总上面
}
