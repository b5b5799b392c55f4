/*
 * Builds a print job of model type 33 for one dish. The row comes from the print type's
 * urge-argument builder, fed a copy of the dish whose operator info is replaced with the current
 * user and time. The routing data holds the dish's detail id, food type, food id and print detail
 * ids plus the order's area. buildData and getModelType both hard-code 33 and have to agree.
 */
package com.px.print.argument;

import com.chen.util.TimeTool;
import com.px.order.ComboOrder;
import com.px.order.FoodOpInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;
import com.px.user.User;

public class CancelCancelFoodArgument extends BaseArgument {
    private static final String TAG = "CancelCancelFoodArgument";
    private final ServerOrder order;
    private final ComboOrder combo;
    private final SingleOrder food;
    private final User user;

    public CancelCancelFoodArgument(PrintType printType, ServerOrder order, ComboOrder combo, SingleOrder food, User user) {
        super(printType);
        this.order = order;
        this.combo = combo;
        this.food = food;
        this.user = user;
    }

    @Override
    protected PrintArgument buildArgument(int i) {
        // The op info is set on foodTemp, obtained from food.copy(), instead of on food, and the
        // row prints the current user and time as operator.
        SingleOrder foodTemp = food.copy();
        FoodOpInfo foodOpInfo = new FoodOpInfo();
        foodOpInfo.setOpTime(TimeTool.currentTimeMillis());
        foodOpInfo.setOpId(user.getNumberId());
        foodOpInfo.setOpName(user.getDisplayName());
        foodTemp.setOpInfo(foodOpInfo);
        return printType.getFoodUrgeArgument(order, combo, foodTemp, user, false);
    }

    @Override
    protected PrintData buildData() {
        return new PrintData(0,
                33,
                food.getDetailId(),
                order.getAreaName(),
                food.getFoodInfo().getType(),
                food.getFoodId(),
                food.getPrintDetailIds());
    }

    @Override
    public ServerOrder getOrder() {
        return order;
    }

    @Override
    protected int getModelType() {
        return 33;
    }
}
