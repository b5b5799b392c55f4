/*
 * Checks the stores under a plain Application. SpCache round-trips a DevUser on its own and in a
 * list, removes it on null and returns the given default for keys never set. RamCache returns what
 * was put into it. A cart filled in place and updated with its open time survives the check for
 * that same time.
 */
package cn.quavedex.posmini.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.quavedex.posmini.bean.FoodBean;

import com.px.food.Food;
import com.px.user.DevUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilTest {

    @Test
    public void aPairedDeviceAndListsOfItSurviveTheStore() {
        SpCache cache = new SpCache(RuntimeEnvironment.getApplication());
        DevUser user = new DevUser();
        user.setName("dev-1");
        user.setPassword("secret");
        cache.putObject("i", user);
        cache.putList("users", new ArrayList<>(Arrays.asList(user)));

        DevUser read = cache.getObject("i");
        assertEquals("dev-1", read.getName());
        assertEquals("secret", read.getPassword());
        List<DevUser> list = cache.getList("users");
        assertEquals("dev-1", list.get(0).getName());

        cache.putObject("i", null);
        assertNull(cache.getObject("i"));
        assertEquals("", cache.get("ip", ""));
        assertEquals(true, cache.get("never", true));
        assertEquals(Integer.valueOf(7), cache.get("never", 7));
        cache.put("d", false);
        assertEquals(false, cache.get("d", true));
    }

    @Test
    public void aValuePutInTheRamCacheIsFoundAgain() {
        RamCache.getInstance().put("k", "v");
        assertEquals("v", RamCache.getInstance().get("k"));
    }

    @Test
    public void aCartFilledInPlaceAndUpdatedWithItsOpenTimeSurvivesTheCheckForThatTime() {
        List<FoodBean> dishes = ShoppingCart.getDishes("101");
        dishes.add(new FoodBean(new Food()));
        // update is given the open time 1000 and checkClear the same 1000, so the single dish
        // stays.
        ShoppingCart.update("101", dishes, 1000L);
        ShoppingCart.checkClear("101", 1000L);
        assertEquals(1, ShoppingCart.getDishes("101").size());
    }
}
