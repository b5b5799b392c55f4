/*
 * Drives the ordering screens end to end through AppDriver and checks both what the phone shows
 * and what the POS state holds afterwards. Each test opens table 101 through openTable101 and
 * works the menu, cart, combo and stay-order screens by tapping views found by their text. It then
 * reads back the sent order or the cart. Some tests first change the loaded PosData, by removing a
 * user, setting practices on a dish or replacing a combo, before the AppDriver is built from it,
 * so the app starts against that data.
 */
package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.clickItem;
import static cn.quavedex.posmini.jobs.AppDriver.idle;
import static cn.quavedex.posmini.jobs.AppDriver.topWindow;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ComboFoodCofirmActivity;
import cn.quavedex.posmini.activity.FoodUnitOrFoodStyleActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.activity.StayOrderActivity;
import cn.quavedex.posmini.activity.TemporaryFoodActivity;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.util.ShoppingCart;

import com.chen.json.JsonObject;
import com.google.gson.Gson;
import com.px.food.ComboFood;
import com.px.food.FoodPractice;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosData;
import posserver.PosState;

/**
 * J5: on an opened table the waiter picks dishes (a spec and a practice, a combo, a quantity
 * from the keypad, one found by search), sends the order with a remark from the stay-order
 * screen, with a temporary dish (name, price, count, unit) when the waiter holds its permission;
 * the stand-in holds it and the table is ordered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderJobTest {

    @Test
    public void aWaiterOrdersDishesAndSendsTheOrderWithARemark() throws Exception {
        // try-with-resources closes the AppDriver even when an assertion fails.
        try (AppDriver app = new AppDriver()) {
            OrderDishesActivity order = openTable101(app);
            View menu = order.getWindow().getDecorView();

            clickItem(menu, "酸菜鱼");
            // 酸菜鱼 is refused with the sold-out toast and adds nothing, which is why the total
            // below has no part for it.
            assertEquals("抱歉，菜品已超出沽清数量~", ShadowToast.getTextOfLatestToast());
            clickItem(menu, "宫保鸡丁");
            clickItem(menu, "水煮鱼");
            // Tapping 水煮鱼 opens a spec and practice window on top. Picking 小份 and 特辣 gives the 48
            // in the total and the 小份,特辣 line on the stay-order screen.
            View spec = topWindow();
            clickItem(spec, "小份");
            clickItem(spec, "特辣");
            click(viewWithText(spec, "加入购物车"));
            click(viewWithText(spec, "关闭"));
            // The quantity of 宫保鸡丁 is set from its own row: tapping its count opens a keypad, and
            // 3 followed by 确定 makes it 3 x 28 = 84.
            View dishRow = (View) viewWithText(order, "宫保鸡丁").getParent();
            click(dishRow.findViewById(R.id.text_count));
            View keypad = topWindow();
            click(viewWithText(keypad, "3"));
            click(viewWithText(keypad, "确定"));
            click(viewWithText(order, "主食"));
            clickItem(menu, "工作餐");
            EditText search = order.findViewById(R.id.et_search_food);
            click(search);
            search.setText("MF");
            // Letting the looper run after setting the search text gives the list time to filter
            // before 米饭 is tapped; 取消 then leaves the search.
            idle();
            clickItem(menu, "米饭");
            click(viewWithText(order, "取消"));
            click(viewWithText(order, "临时菜"));
            TemporaryFoodActivity temp = app.startedActivity(TemporaryFoodActivity.class);
            ((EditText) temp.findViewById(R.id.ed_food_name)).setText("蒜蓉西兰花");
            ((EditText) temp.findViewById(R.id.ed_food_price)).setText("15");
            // One press of the add button raises the count to 2, which the POS later shows as num
            // 2 and need 30, that is 2 x 15.
            click(temp.findViewById(R.id.button_add));
            click(temp.findViewById(R.id.ll_food_unit));
            FoodUnitOrFoodStyleActivity units = app.startedActivity(FoodUnitOrFoodStyleActivity.class);
            // The unit list fills after the screen starts, so the test waits for 斤 before picking
            // it.
            waitFor(() -> visibleTexts(units).contains("斤"));
            clickItem(units.getWindow().getDecorView(), "斤");
            click(viewWithText(units, "确定"));
            app.back(units, temp);
            click(temp.findViewById(R.id.ll_button_addcar));
            app.back(temp, order);
            // 3 x 28 + 48 (small, hot) + 30 (combo) + 2 + 2 x 15 (temporary)
            assertEquals("¥ 194.00", ((TextView) order.findViewById(R.id.shopping_cart)).getText().toString());
            assertEquals("7", ((TextView) order.findViewById(R.id.tv_shoppingcart_food_size)).getText().toString());

            // 确定 on the menu takes the cart to the stay-order screen, which repeats the same ¥
            // 194.00 total.
            click(viewWithText(order, "确定"));
            StayOrderActivity stay = app.startedActivity(StayOrderActivity.class);
            assertTrue(visibleTexts(stay).containsAll(java.util.Arrays.asList("小份,特辣", "拍黄瓜 x1", "蒜蓉西兰花", "¥ 194.00")));
            clickItem(stay.getWindow().getDecorView(), "整单备注");
            // The whole-order remark window shows its preset remarks later, so the test waits for
            // 不要葱.
            waitFor(() -> visibleTexts(topWindow()).contains("不要葱"));
            View remarks = topWindow();
            click(viewWithText(remarks, "不要葱"));
            click(viewWithText(remarks, "确定"));
            click(viewWithText(stay, "下单"));
            MainActivity back = app.startedActivity(MainActivity.class);

            // On the POS side, 101 is now ordered, and its open order carries the remark, the 194
            // total and each dish as it was sent.
            PosState state = app.pos.getState();
            ServerOrder sent = state.findOrder(state.openOrderId("101"));
            assertEquals(PosState.ORDERED, state.findTable("101").state);
            assertEquals("不要葱", sent.getMemo());
            assertEquals(194f, sent.getNeedMony(), 0.001f);
            SingleOrder fish = null;
            SingleOrder broccoli = null;
            // The fish is matched by the name in its food info, the temporary dish by the order
            // line's own name.
            for (SingleOrder so : sent.getFoods()) {
                if ("水煮鱼".equals(so.getFoodInfo().getName())) {
                    fish = so;
                }
                if ("蒜蓉西兰花".equals(so.getName())) {
                    broccoli = so;
                }
            }
            assertEquals("小份", fish.getSpecification().getName());
            assertEquals(2f, broccoli.getNum(), 0f);
            assertEquals(30f, broccoli.getNeed(), 0.001f);
            assertEquals("斤", broccoli.getUnit());
            // The combo is sent as its own single entry in the combo foods.
            assertEquals(1, sent.getComboFoods().length);
            // The main screen's amount text is accepted with or without a space after the currency
            // sign.
            waitFor(() -> visibleTexts(back).contains("¥194.00") || visibleTexts(back).contains("194.00"));
        }
    }

    @Test
    public void aCustomRemarkLeftUnconfirmedDoesNotGoToTheNextDish() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OrderDishesActivity order = openTable101(app);
            clickItem(order.getWindow().getDecorView(), "宫保鸡丁");
            click(viewWithText(order, "确定"));
            StayOrderActivity stay = app.startedActivity(StayOrderActivity.class);
            clickItem(stay.getWindow().getDecorView(), "整单备注");
            waitFor(() -> visibleTexts(topWindow()).contains("不要葱"));
            View remarks = topWindow();
            ((EditText) remarks.findViewById(R.id.ed_remark)).setText("少放盐");
            // The typed 少放盐 is dropped by closing the window instead of confirming it. The dish
            // remark opened next is confirmed without typing, so the only dish is sent with an
            // empty memo.
            click(remarks.findViewById(R.id.bt_pop_close));
            clickItem(stay.getWindow().getDecorView(), "宫保鸡丁");
            click(viewWithText(topWindow(), "确定"));
            click(viewWithText(stay, "下单"));
            app.startedActivity(MainActivity.class);

            PosState state = app.pos.getState();
            ServerOrder sent = state.findOrder(state.openOrderId("101"));
            assertEquals("", sent.getFoods()[0].getMemo());
        }
    }

    @Test
    public void aWaiterWithoutTheTemporaryDishPermissionIsRefused() throws Exception {
        PosData data = AppDriver.loadData();
        data.users.remove(0); // 1001 holds 1021 (temporary dish), 2001 does not
        try (AppDriver app = new AppDriver(data)) {
            OrderDishesActivity order = openTable101(app);
            click(viewWithText(order, "临时菜"));
            assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
            // The refusal is only a toast: no activity is started, so there is no next started
            // activity.
            assertNull(shadowOf(app.app).getNextStartedActivity());
        }
    }

    @Test
    public void aPracticePickedInAComboKeepsTheDefaultOfItsOtherCategory() throws Exception {
        PosData data = AppDriver.loadData();
        FoodPractice[] practices = new FoodPractice[3];
        String[] names = {"蒸", "炒", "不辣"};
        // Makes three practices with ids 1 to 3. 蒸 and 炒 share the category 做法, and 不辣 is alone in
        // 辣度. 蒸 and 不辣 are defaults because i != 1.
        for (int i = 0; i < 3; i++) {
            practices[i] = new FoodPractice();
            practices[i].read(JsonObject.parse("{\"id\":" + (i + 1) + ",\"name\":\"" + names[i] + "\",\"isDefault\":"
                    + (i != 1) + ",\"practiceCategoryName\":\"" + (i < 2 ? "做法" : "辣度") + "\"}"));
        }
        data.foods[2].setPractices(practices); // 米饭, an item of the combo 工作餐
        try (AppDriver app = new AppDriver(data)) {
            OrderDishesActivity order = openTable101(app);
            click(viewWithText(order, "主食"));
            clickItem(order.getWindow().getDecorView(), "工作餐");
            ComboFoodCofirmActivity combo = app.startedActivity(ComboFoodCofirmActivity.class);
            // Picking 炒 replaces the default 蒸 in 做法 while 不辣 stays as the default of 辣度, which
            // gives 炒,不辣.
            clickItem(combo.getWindow().getDecorView(), "炒");
            click(viewWithText(combo, "加入购物车"));

            List<FoodBean> cart = ShoppingCart.getDishes(combo.getIntent().getStringExtra("table"));
            // The combo is the last cart entry, and 米饭 is its first detail.
            SingleOrder rice = cart.get(cart.size() - 1).getComboDetails().get(0);
            assertEquals("米饭", rice.getFoodInfo().getName());
            assertEquals("炒,不辣", rice.getPractice());
        }
    }

    @Test
    public void aComboPricedByItsPicksCountsAPortionAndAHalf() throws Exception {
        PosData data = AppDriver.loadData();
        // 工作餐 priced by what is picked: its one group holds 米饭 (2.00) by a portion and a half
        data.combos[0] = new Gson().fromJson("{\"id\":\"M1\",\"name\":\"工作餐\",\"code\":\"GZC\",\"foodType\":\"C3\","
                + "\"type\":3,\"priceType\":2,\"secondaryCategoryCode\":\"C3\",\"items\":[{\"num\":100,\"itemid\":1,"
                + "\"foodInfo\":{\"id\":\"F3\",\"name\":\"米饭\",\"price\":200},\"switchs\":[{\"num\":150,\"option\":8,"
                + "\"itemid\":2,\"foodInfo\":{\"id\":\"F3\",\"name\":\"米饭\",\"price\":200,\"unit\":\"份\",\"type\":\"C3\"}}]}]}",
                ComboFood.class);
        try (AppDriver app = new AppDriver(data)) {
            OrderDishesActivity order = openTable101(app);
            click(viewWithText(order, "主食"));
            clickItem(order.getWindow().getDecorView(), "工作餐");
            ComboFoodCofirmActivity combo = app.startedActivity(ComboFoodCofirmActivity.class);
            String total = ((TextView) combo.findViewById(R.id.tv_combofood_text)).getText().toString();
            // 200 x 150 / 100 = 300, shown as ¥ 3.00. startsWith allows text after the amount, and
            // the failure message shows the actual text.
            assertTrue(total, total.startsWith("¥ 3.00"));
        }
    }

    /** Logs in, opens table 101 for two guests and returns the menu once it shows. */
    private static OrderDishesActivity openTable101(AppDriver app) {
        MainActivity main = app.pairedAndLoggedIn();
        click(viewWithText(main, "101"));
        View open = topWindow();
        click(viewWithText(open, "2"));
        click(viewWithText(open, "开台"));
        OrderDishesActivity order = app.startedActivity(OrderDishesActivity.class);
        // The menu fills after the screen starts, so the test waits for a known dish.
        waitFor(() -> visibleTexts(order).contains("宫保鸡丁"));
        return order;
    }
}
