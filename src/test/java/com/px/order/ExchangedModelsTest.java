/*
 * Builds records that the app and the POS server exchange (a table, foods, an order with a food
 * line and a combo, an operation and discounts), sets a few fields on each, and checks those
 * fields after a round trip. Base64 round trips use toBase64 and READER.readBase64 at one shared
 * version. JSON round trips use toJson and READER.readObject. Other tests check derived money
 * instead: a practice's added price on a size, a combo copy's price, and a discount split over
 * portions.
 */
package com.px.order;

import static org.junit.Assert.assertEquals;

import com.chen.json.JsonObject;
import com.px.ServerConfig;
import com.px.client.ClientTable;
import com.px.cloud.db.food.FoodAdditionCategory;
import com.px.cloud.db.food.FoodPracticeCategory;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.out.DiscountInfo;
import com.px.preordain.TablePreInfo;

import org.junit.Test;

/**
 * The records that the app and the POS server exchange survive the wire form
 * (base64 of gzip of the versioned binary form) at the newest version, and their JSON form; a
 * line's discount splits over its portions.
 */
public class ExchangedModelsTest {
    /**
     * Each base64 round trip writes and reads at this one version, so the reader expects the same
     * field layout the writer produced.
     */
    private static final int V = ServerConfig.VERSION;

    /**
     * The size is loaded from JSON, not through setters. Its price of 3000 and vipPrice of 2800
     * are checked later, and its name shows up in the line text "(大份)加辣".
     */
    private static FoodSpecification spec() {
        FoodSpecification spec = new FoodSpecification();
        spec.read(JsonObject.parse("{\"id\":2,\"name\":\"大份\",\"price\":3000,\"vipPrice\":2800}"));
        return spec;
    }

    /**
     * The food test's comment reads addMoneyValue 1500 as 15%, so on the 3000 size price the added
     * price is 3000 × 15% = 450.
     */
    private static FoodPractice practice() {
        FoodPractice practice = new FoodPractice();
        practice.read(JsonObject.parse("{\"id\":5,\"name\":\"加辣\",\"addMoneyType\":2,\"addMoneyValue\":1500}"));
        return practice;
    }

    @Test
    public void tableWithDepositAndReservation() {
        ClientTable table = new ClientTable();
        table.setId("T1");
        table.setName("8");
        table.setState(2);
        table.setUseNum(4);
        table.setMoney(88.5f);
        table.setDeposit(new Deposit(100f, "押金", 1L));
        // The reservation is all defaults. Its array length of 1 is still expected after the round
        // trip, so the entry is not dropped.
        table.setTablePreInfo(new TablePreInfo[]{new TablePreInfo()});

        ClientTable back = ClientTable.READER.readBase64(table.toBase64(V), V);

        assertEquals("8", back.getName());
        assertEquals(4, back.getUseNum());
        // 88.5 is exactly representable as a float, so comparing with a delta of 0 is sound.
        assertEquals(88.5f, back.getMoney(), 0f);
        assertEquals("押金", back.getDeposit().getMemo());
        assertEquals(1, back.getTablePreInfo().length);
    }

    @Test
    public void foodWithSpecificationAndPractice() {
        Food food = new Food();
        food.setId("f1");
        food.setName("水煮鱼");
        food.setPrice(2000);
        food.setSpecifications(new FoodSpecification[]{spec()});
        food.setPractices(new FoodPractice[]{practice()});

        Food back = Food.READER.readBase64(food.toBase64(V), V);

        assertEquals("水煮鱼", back.getName());
        assertEquals(2000, back.getPrice());
        // The vipPrice set only through the size's JSON survives the base64 form of the food that
        // holds it.
        assertEquals(2800, back.getSpecifications()[0].getVipPrice());
        // a 15% practice on the large size: 4.50
        assertEquals(450, back.getPractices()[0].calcAddPrice(back.getSpecifications()[0].getPrice()));
    }

    @Test
    public void foodJsonKeepsPracticeAndAdditionCategories() {
        Food food = new Food();
        food.setId("f1");
        FoodPracticeCategory category = new FoodPracticeCategory();
        category.read(JsonObject.parse("{\"id\":3,\"categoryName\":\"口味\",\"multiSelect\":2}"));
        food.setPracticeCategorys(new FoodPracticeCategory[]{category});
        // This addition category is left at its defaults. The test expects it to come back as one
        // entry.
        food.setAdditionCategorys(new FoodAdditionCategory[]{new FoodAdditionCategory()});

        // This test uses the JSON form, not base64, so the categories must survive toJson as well.
        Food back = Food.READER.readObject(food.toJson());

        assertEquals("口味", back.getPracticeCategorys()[0].getCategoryName());
        assertEquals(1, back.getAdditionCategorys().length);
    }

    @Test
    public void orderWithFoodLineAndCombo() {
        SingleOrder line = new SingleOrder();
        line.setDetailId("d1");
        line.setFoodId("f1");
        line.setName("水煮鱼");
        line.setNum(2);
        line.setNeed(69f);
        line.setSpecification(spec());
        line.setPractices(new FoodPractice[]{practice()});
        FoodDiscount discount = new FoodDiscount();
        discount.setFullDiscount(6.9f);
        line.setDiscounts(discount);
        ComboOrder combo = new ComboOrder();
        combo.setFoodId("combo1");
        // The combo's price is set on its combo info, not on the order line itself. The binary and
        // JSON checks both read it back from there.
        combo.getComboInfo().setPrice(5000);
        combo.setNum(1);
        SingleOrder dish = new SingleOrder();
        dish.setFoodId("f2");
        combo.setDetails(new SingleOrder[]{dish});
        ServerOrder order = new ServerOrder();
        order.setBillId("B1");
        order.setFoods(new SingleOrder[]{line});
        order.setComboFoods(new ComboOrder[]{combo});

        ServerOrder back = ServerOrder.READER.readBase64(order.toBase64(V), V);

        SingleOrder l = back.getFoods()[0];
        assertEquals("B1", back.getBillId());
        assertEquals("f1", l.getFoodId());
        assertEquals(2f, l.getNum(), 0f);
        // The size name in parentheses is followed directly by the practice name, coming from the
        // JSON-loaded helpers.
        assertEquals("(大份)加辣", l.getSpecificationAndPractice());
        assertEquals(6.9f, l.getDiscounts().getFullDiscount(), 0f);
        ComboOrder c = back.getComboFoods()[0];
        assertEquals("combo1", c.getFoodId());
        assertEquals(5000, c.getComboInfo().getPrice());
        assertEquals("f2", c.getDetails()[0].getFoodId());
        // The result is cast to ComboOrder to reach its combo fields. This checks the JSON form of
        // the same combo that went through base64 above.
        ComboOrder j = (ComboOrder) ComboOrder.READER.readObject(combo.toJson());
        assertEquals("combo1", j.getFoodId());
        assertEquals(1f, j.getNum(), 0f);
        assertEquals(5000, j.getComboInfo().getPrice());
    }

    @Test
    public void discountSplitOverPortionsSharesTheMemberDiscount() {
        FoodDiscount discount = new FoodDiscount();
        discount.setVipDiscount(6f);
        discount.setFullDiscount(3f);
        // The expected total of 3 matches each part divided over three portions: 6 / 3 + 3 / 3 =
        // 3.
        discount.splite(3);
        assertEquals(3f, discount.getAllDiscount(), 0f);
    }

    @Test
    public void lineJsonKeepsItsDiscount() {
        SingleOrder line = new SingleOrder();
        FoodDiscount discount = new FoodDiscount();
        discount.setFullDiscount(6.9f);
        line.setDiscounts(discount);

        SingleOrder back = SingleOrder.READER.readObject(line.toJson());

        assertEquals(6.9f, back.getDiscounts().getFullDiscount(), 0f);
    }

    @Test
    public void opJsonKeepsTableBillAndOperator() {
        Op op = new Op();
        op.setTableName("8");
        op.setBillId("B1");
        op.setOpId("u1");
        op.setOpName("张三");

        Op back = Op.READER.readObject(op.toJson());

        assertEquals("8", back.getTableName());
        assertEquals("B1", back.getBillId());
        assertEquals("u1", back.getOpId());
        assertEquals("张三", back.getOpName());
    }

    @Test
    public void outOrderDiscountJsonKeepsItsMoney() {
        // 12.5 is exactly representable as a double, so an exact compare holds after the JSON
        // round trip.
        DiscountInfo back = DiscountInfo.READER.readObject(new DiscountInfo("满减", 12.5).toJson());
        assertEquals(12.5, back.getMoney(), 0);
    }

    @Test
    public void comboCopyKeepsVipPriceAndComboPrice() {
        ComboOrder combo = new ComboOrder();
        combo.setFoodId("combo1");
        // A need of 90 over 2 portions would give 45. The expected price of 50 instead matches the
        // combo price, 5000 / 100.
        combo.getComboInfo().setType(ComboFood.TYPE_CONST);
        combo.getComboInfo().setPrice(5000);
        combo.setRealVipPrice(4500);
        combo.setNum(2);
        combo.setNeed(90f);

        // The copy is expected to keep the real vip price of 4500 unchanged.
        ComboOrder cp = ComboOrder.copy(combo);

        assertEquals(4500, cp.getRealVipPrice());
        assertEquals(50f, cp.getPrice(), 0f);
    }

    @Test
    public void takeoutOrderJsonKeepsOutOrderInfoMemosAndNetPays() {
        ServerOrder order = new ServerOrder();
        OutOrderSimpleInfo out = new OutOrderSimpleInfo();
        out.setTakeId("T12");
        order.setOutOrderSimpleInfo(out);
        // The memo is added through the list that getMemos returns. With a single memo,
        // getMomoString is expected to give back just its text.
        order.getMemos().add(new Memo(0, "少辣"));
        // A default pay record is enough here; only the array length of 1 is checked after the
        // JSON round trip.
        order.setNetPayRecords(new PayRecord[]{new PayRecord()});

        ServerOrder back = ServerOrder.READER.readObject(order.toJson());

        assertEquals("T12", back.getOutOrderSimpleInfo().getTakeId());
        assertEquals("少辣", back.getMomoString());
        assertEquals(1, back.getNetPayRecords().length);
    }
}
