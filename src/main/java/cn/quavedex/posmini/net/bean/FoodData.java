/*
 * Maps string keys to FoodCategoryBean entries on a Response; both constructors leave categories
 * null until a caller assigns it.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.net.Response;

import java.util.Map;

public class FoodData extends Response {

    public Map<String, FoodCategoryBean> categories;

    public FoodData(int code, String msg) {
        super(code, msg);
    }

    public FoodData(Response response) {
        super(response);
    }
}
