/*
 * Builds a DishesView in code and checks that setData shows the given dish type in its
 * tv_food_type text.
 */
package cn.quavedex.posmini.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.FoodOrderList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DishesViewTest {

    @Test
    public void aViewMadeInCodeShowsTheDishTypeItIsGiven() {
        LinkedHashMap<String, List<FoodBean>> menu = new LinkedHashMap<>();
        menu.put("热菜", new ArrayList<>());
        // FoodOrderList is a shared singleton, so 热菜 is put into its map, with an empty list,
        // before the view is made.
        FoodOrderList.getInstance().setFoodDataMap(menu);
        DishesView view = new DishesView(RuntimeEnvironment.getApplication());
        view.setData("热菜");
        assertEquals("热菜", ((TextView) view.findViewById(R.id.tv_food_type)).getText().toString());
    }
}
