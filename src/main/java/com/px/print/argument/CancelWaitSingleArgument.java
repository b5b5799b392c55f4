/*
 * Builds the 叫起分单 slip for one dish of an order, which may sit inside a combo. The argument comes
 * from the print type's food-urge builder, and the routing record is keyed by the dish's detail
 * id, food type, food id and print detail ids.
 */
package com.px.print.argument;

import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;

public class CancelWaitSingleArgument extends BaseArgument {
    private static final String TAG = "CancelWaitSingleArgument";
    private final ServerOrder order;
    private final ComboOrder combo;
    private final SingleOrder food;

    public CancelWaitSingleArgument(PrintType printType, ServerOrder order, ComboOrder combo, SingleOrder food) {
        super(printType);
        this.order = order;
        this.combo = combo;
        this.food = food;
    }

    @Override
    protected PrintArgument buildArgument(int deviceIndex) {
        // The trailing flag is true only when getOrderCount() exceeds 1, and the fourth argument
        // is null. food must be non-null because buildData reads it.
        return printType.getFoodUrgeArgument(order, combo, food, null, order.getOrderCount() > 1);
    }

    @Override
    protected PrintData buildData() {
        PrintData data = new PrintData(0, 6, food.getDetailId(), order.getAreaName(),
                food.getFoodType(), food.getFoodId(), food.getPrintDetailIds());
        data.setTickerType("叫起分单");
        return data;
    }

    @Override
    public ServerOrder getOrder() {
        return order;
    }

    @Override
    protected int getModelType() {
        return 6;
    }
}
