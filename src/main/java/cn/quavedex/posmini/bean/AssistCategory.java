package cn.quavedex.posmini.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A secondary category under a menu category: its code ("null" for the catch-all "其它" group),
 * name, dishes, how many of them are ordered and whether it is the one shown.
 */
public class AssistCategory {
    public String code;
    public String name;
    public List<FoodBean> foods = new ArrayList<>();
    /**
     * The ordered count; AssistAdapter shows it rounded once it is above 0.
     */
    public float num;
    /**
     * AssistAdapter keeps at most one current per list.
     */
    public boolean current;
}
