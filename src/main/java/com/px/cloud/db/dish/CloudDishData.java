/*
 * Keeps in one lazily created instance the bind flags and, for each of two order sources, the
 * category arrays and the CloudDishGqInfo arrays. Source 2 selects the Mt slots and 3 the Elm
 * slots. getTakeOutFoodDatas picks the category array for a source, and getFoodByName and
 * removeFoodData build on it. removeFoodData edits the stored arrays in place and then stores them
 * back into the source's slot.
 */
package com.px.cloud.db.dish;

public class CloudDishData {
    /**
     * The private constants drive the source checks below. The public SOLD_OUT_MT and SOLD_OUT_ELM
     * hold the same values, 2 and 3, for callers.
     */
    private static final int SOLD_OUT_MEI_TUAN = 2;
    private static final int SOLD_OUT_E_LE_MA = 3;
    public static final int SOLD_OUT_MT = 2;
    public static final int SOLD_OUT_ELM = 3;
    private static CloudDishData cloudDishData;
    // 美团是否已绑定
    private boolean isMtBind = false;
    // 饿了么是否已绑定
    private boolean isElmBind = false;
    // 美团当前的投屏数据
    private CloudOutFoodCategory[] mtFoodDatas = null;
    // 美团当前售罄数据
    private CloudDishGqInfo[] mtFoodSoldOutDatas = null;
    // 饿了么当前的投屏数据
    private CloudOutFoodCategory[] elmFoodDatas = null;
    // 饿了么当前售罄数据
    private CloudDishGqInfo[] elmFoodSoldOutDatas = null;

    private CloudDishData() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CloudDishData getInstance() {
        if (cloudDishData == null) {
            cloudDishData = new CloudDishData();
        }
        return cloudDishData;
    }

    public boolean isMtBind() {
        return isMtBind;
    }

    public void setMtBind(boolean mtBind) {
        isMtBind = mtBind;
    }

    public boolean isElmBind() {
        return isElmBind;
    }

    public void setElmBind(boolean elmBind) {
        isElmBind = elmBind;
    }

    public CloudOutFoodCategory[] getMtFoodDatas() {
        return mtFoodDatas;
    }

    public void setMtFoodDatas(CloudOutFoodCategory[] mtFoodDatas) {
        this.mtFoodDatas = mtFoodDatas;
    }


    public CloudDishGqInfo[] getMtFoodSoldOutDatas() {
        return mtFoodSoldOutDatas;
    }

    public void setMtFoodSoldOutDatas(CloudDishGqInfo[] mtFoodSoldOutDatas) {
        this.mtFoodSoldOutDatas = mtFoodSoldOutDatas;
    }

    public CloudOutFoodCategory[] getElmFoodDatas() {
        return elmFoodDatas;
    }

    public void setElmFoodDatas(CloudOutFoodCategory[] elmFoodDatas) {
        this.elmFoodDatas = elmFoodDatas;
    }

    public CloudDishGqInfo[] getElmFoodSoldOutDatas() {
        return elmFoodSoldOutDatas;
    }

    public void setElmFoodSoldOutDatas(CloudDishGqInfo[] elmFoodSoldOutDatas) {
        this.elmFoodSoldOutDatas = elmFoodSoldOutDatas;
    }

    /**
     * 根据外卖类型获取投屏分类数据
     */
    public CloudOutFoodCategory[] getTakeOutFoodDatas(int orderSource) {
        CloudOutFoodCategory[] cloudOutFoodCategories = null;
        if (orderSource == SOLD_OUT_MEI_TUAN) {
            cloudOutFoodCategories = getInstance().getMtFoodDatas();
        } else if (orderSource == SOLD_OUT_E_LE_MA) {
            cloudOutFoodCategories = getInstance().getElmFoodDatas();
        }
        return cloudOutFoodCategories;
    }

    /**
     * 根据菜品名称获取菜品数据
     */
    public CloudDish getFoodByName(String foodName, int orderSource) {
        int foodCategoryCnt = 0, dishCnt = 0;
        CloudDish cloudDish = null;
        CloudOutFoodCategory[] cloudOutFoodCategories = getTakeOutFoodDatas(orderSource);
        if (cloudOutFoodCategories != null) {
            for (foodCategoryCnt = 0; foodCategoryCnt < cloudOutFoodCategories.length; foodCategoryCnt++) {
                // 拿到该分类下的所有菜品菜品
                CloudDish[] cloudDishes = cloudOutFoodCategories[foodCategoryCnt].getCloudDishes();
                // 遍历菜品
                for (dishCnt = 0; dishCnt < cloudDishes.length; dishCnt++) {
                    // 根据菜品名称一致的那行数据
                    if (cloudDishes[dishCnt].getDishName().equals(foodName)) {
                        cloudDish = cloudDishes[dishCnt];
                        return cloudDish;
                    }
                }
            }
        }
        return cloudDish;
    }

    /**
     * 恢复分类数据
     */
    public void removeFoodData(int orderSource, String dishId) {
        CloudOutFoodCategory[] cloudOutFoodCategories = getInstance().getTakeOutFoodDatas(orderSource);
        if (cloudOutFoodCategories != null) {
            CloudOutFoodCategory[] newCloudOutFoodCategory = new CloudOutFoodCategory[cloudOutFoodCategories.length];
            // 遍历分类查找菜品数据
            for (int i = 0; i < cloudOutFoodCategories.length; i++) {
                CloudDish[] cloudDishes = cloudOutFoodCategories[i].getCloudDishes();
                int len = cloudDishes.length;
                // 遍历分类菜品
                for (int j = 0; j < cloudDishes.length; j++) {
                    // Matches by the decimal string form of the id. For example, id 105 matches
                    // "105" but not "0105" or " 105".
                    if (String.valueOf(cloudDishes[j].getId()).equals(dishId)) {
                        // The removed dish object is itself marked not sold out, and any holder of
                        // a reference to it sees that change.
                        cloudDishes[j].setSoldOut(false);
                        CloudDish[] dishes = new CloudDish[cloudDishes.length - 1];
                        //如：1|2|3 移除2 len = 3
                        int move = len - j - 1;
                        if (move > 0) {
                            System.arraycopy(cloudDishes, j + 1, cloudDishes, j, move);
                        }
                        len--;
                        cloudDishes[len] = null;
                        System.arraycopy(cloudDishes, 0, dishes, 0, cloudDishes.length - 1);
                        cloudOutFoodCategories[i].setCloudDishes(dishes);
                        // Only the first match in each category is removed, but the outer loop
                        // goes on, so the same id is removed from every category that holds it.
                        break;
                    }
                }
                newCloudOutFoodCategory[i] = cloudOutFoodCategories[i];
            }
        }

        // 塞好数据
        if (orderSource == SOLD_OUT_MEI_TUAN) {
            getInstance().setMtFoodDatas(cloudOutFoodCategories);
        } else {
            getInstance().setElmFoodDatas(cloudOutFoodCategories);
        }
    }
}
