/*
 * Builds a print job of model type 12 for one dish, taking the row from the print type's
 * urge-argument builder with the dish as given. The routing data holds the dish's detail id, food
 * type, food id and print detail ids plus the order's area. buildData and getModelType both use 12
 * and have to agree.
 */
package com.px.print.argument;

import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;
import com.px.user.User;

public class CancelFoodArgument extends BaseArgument {
    private static final String TAG = "CancelFoodArgument";
    private final ServerOrder order;
    private final ComboOrder combo;
    private final SingleOrder food;
    private final User user;

    public CancelFoodArgument(PrintType printType, ServerOrder order, ComboOrder combo, SingleOrder food, User user) {
        super(printType);
        this.order = order;
        this.combo = combo;
        this.food = food;
        this.user = user;
    }

    @Override
    protected PrintArgument buildArgument(int i) {
        // The dish goes in unchanged, so its existing operator info is what prints.
        return printType.getFoodUrgeArgument(order, combo, food, user, false);
    }

    @Override
    protected PrintData buildData() {
        return new PrintData(0,
                12,
                food.getDetailId(),
                order.getAreaName(),
                food.getFoodType(),
                food.getFoodId(),
                food.getPrintDetailIds());
    }

    @Override
    public ServerOrder getOrder() {
        return order;
    }

    @Override
    protected int getModelType() {
        return 12;
    }
}
