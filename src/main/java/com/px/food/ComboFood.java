/*
 * Models a combo (set-meal) food with its nested item tree and persists it in three ways: a full
 * binary layout, a version-gated binary layout in which older stream versions omit later fields,
 * and a keyed JSON object. The stream carries no field names, so each binary reader and writer
 * must list fields in exactly the same order. Item lookups walk the top-level items first and then
 * recurse into each item's switch alternatives. An attached activity detail overrides the prices,
 * and copy builds a fresh instance from any IComboFood.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.db.DataVersion;

/***
 * 套餐菜品信息
 */
public class ComboFood extends Saveable<ComboFood> implements IComboFood {
    private static final String TAG = "ComboFood";

    /**
     * Current data version; the version-gated methods treat anything above 24199, which includes
     * this value, as carrying the category code, sort and edit-time fields.
     */
    public static final int VERSION = 24200;
    /**
     * Shared instance whose newObject and newArray let generic readers create ComboFood values.
     */
    public static final ComboFood READER = new ComboFood();

    public static final int TYPE_CONST = 1;//固定组合类套餐
    public static final int TYPE_SIMPLE = 2;//简单分组类套餐
    public static final int TYPE_MULTI = 3;//多分组类套餐
    public static final int TYPE_MULTI_GROUP = 4;//多分组多选项套餐

    public static final int PRICE_TYPE_CONST = 1;//固定价格
    public static final int PRICE_TYPE_ADD = 2; //加价

    private String id = "";
    private String name = "";
    private String enName = "";
    private String code = "";
    private String memo = "";
    /**
     * Prices are whole ints; getRealPrice and getRealVipPrice substitute the activity prices when
     * an activity detail is attached.
     */
    private int price = 0;
    private int vipPrice = 0;
    private int img = 0;
    private int spicy = 0;
    private int recommend = 0;
    private int state = 0;
    /**
     * 套餐类型：{@link #TYPE_CONST}/{@link #TYPE_SIMPLE}/{@link #TYPE_MULTI}/{@link #TYPE_MULTI_GROUP}
     */
    private int type = 0;
    private int priority = 0;
    /**
     * Top-level combo items; entries may be null, and every loop in this class skips null entries.
     * Each item can hold its own switch alternatives, which findItem searches recursively.
     */
    private ComboFoodItem[] items;
    private long uuid = 0;
    /**
     * 套餐类别名称
     */
    private String foodType = "";

    /**
     * Transient and not written by any serializer here, so it is lost after a binary or JSON round
     * trip.
     */
    private transient Object tag;

    //活动信息
    private FoodActivityDetail foodActivityDetail;
    //套餐图片URL
    private String imgUrl = "";
    /**
     * One of the PRICE_TYPE constants; versioned reads of streams at version 71 or below force
     * PRICE_TYPE_CONST.
     */
    private int priceType = 0;

    private String secondaryCategoryCode;
    private int allFoodSort;

    private long lastedittime = 0;

    public String getSecondaryCategoryCode() {
        return secondaryCategoryCode;
    }

    public void setSecondaryCategoryCode(String sgroup) {
        this.secondaryCategoryCode = sgroup;
    }

    public int getAllFoodSort() {
        return allFoodSort;
    }

    public void setAllFoodSort(int allFoodSort) {
        this.allFoodSort = allFoodSort;
    }

    public long getLastedittime() {
        return lastedittime;
    }

    public void setLastedittime(long lastedittime) {
        this.lastedittime = lastedittime;
    }

    @Override
    public ComboFood newObject() {
        return new ComboFood();
    }

    @Override
    public ComboFood[] newArray(int size) {
        return new ComboFood[size];
    }

    /**
     * Searches this combo's items, including switch alternatives, for the item whose food info id
     * equals foodId.
     */
    public ComboFoodItem findItem(String foodId) {
        return findItem(items, foodId);
    }

    public ComboFoodItem findItem(int itemid) {
        return findItem(items, itemid);
    }

    /**
     * Searches in two passes: first the items at this level by item id, then, only if none
     * matches, each item's switch array recursively. A direct match therefore wins over a nested
     * one. For example, if items[1] has id 5 and items[0] has a switch with id 5, items[1] is
     * returned. An id below 1 or a null array returns null.
     */
    public static ComboFoodItem findItem(ComboFoodItem[] items, int itemid) {
        if (items == null || itemid < 1) {
            return null;
        }
        int cnt = items.length;
        for (int i = 0; i < cnt; i++) {
            ComboFoodItem item = items[i];
            if (item == null) {
                continue;
            }
            if (item.getItemid() == itemid) {
                return item;
            }
        }
        for (int i = 0; i < cnt; i++) {
            ComboFoodItem item = items[i];
            if (item == null) {
                continue;
            }
            ComboFoodItem subItem = findItem(item.getSwitchs(), itemid);
            if (subItem != null) {
                return subItem;
            }
        }
        return null;
    }

    /**
     * Uses the same two-pass order as the int overload, comparing each item's food info id with
     * equals; a null array or a null foodId returns null.
     */
    public static ComboFoodItem findItem(ComboFoodItem[] items, String foodId) {
        if (items == null || foodId == null) {
            return null;
        }
        int cnt = items.length;
        for (int i = 0; i < cnt; i++) {
            ComboFoodItem item = items[i];
            if (item == null) {
                continue;
            }
            if (item.getFoodInfo().getId().equals(foodId)) {
                return item;
            }
        }
        for (int i = 0; i < cnt; i++) {
            ComboFoodItem item = items[i];
            if (item == null) {
                continue;
            }
            ComboFoodItem subItems = findItem(item.getSwitchs(), foodId);
            if (subItems != null) {
                return subItems;
            }
        }
        return null;
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(this.id);
            out.writeUTF(this.name);
            out.writeUTF(this.enName);
            out.writeUTF(this.code);
            out.writeUTF(this.memo);
            out.writeInt(this.price);
            out.writeInt(this.vipPrice);
            out.writeInt(this.img);
            out.writeInt(this.spicy);
            out.writeInt(this.recommend);
            out.writeInt(this.state);
            out.writeInt(this.type);
            out.writeInt(this.priority);
            writeSaveableArray(out, this.items);
            out.writeLong(this.uuid);
            out.writeUTF(foodType);

            writeSaveable(out, foodActivityDetail);

            out.writeUTF(imgUrl);
            out.writeInt(priceType);
            // The sale-period fields are declared near the end of the class but are serialized
            // here, between priceType and the category code.
            out.writeInt(salablePeriodDay);
            writeSaveableArray(out, this.salablePeriodTime);

            out.writeUTF(secondaryCategoryCode);
            out.writeInt(allFoodSort);
            out.writeLong(lastedittime);
            return true;
        } catch (Throwable e) {
            // Any exception, including one from a nested writer, is swallowed and reported only as
            // false; the output may already hold a partial record.
            return false;
        }
    }

    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeUTF(this.id);
            out.writeUTF(this.name);
            out.writeUTF(this.enName);
            out.writeUTF(this.code);
            out.writeUTF(this.memo);
            out.writeInt(this.price);
            out.writeInt(this.vipPrice);
            out.writeInt(this.img);
            out.writeInt(this.spicy);
            out.writeInt(this.recommend);
            out.writeInt(this.state);
            out.writeInt(this.type);
            out.writeInt(this.priority);
            writeSaveableArray(out, this.items, version);
            if (version > 27) {
                out.writeLong(this.uuid);
                out.writeUTF(foodType);
            }
            if (version > 44) {

                writeSaveable(out, foodActivityDetail, version);
            }
            if (version > 67) {
                out.writeUTF(imgUrl);
            }
            if (version > 71) {
                out.writeInt(priceType);
            }
            // The sale-period fields need a version above 90, and they are also skipped for
            // DataVersion.VERSION_TRANSFORM_23515_23600.
            if (version > 90 && version != DataVersion.VERSION_TRANSFORM_23515_23600) {
                out.writeInt(salablePeriodDay);
                writeSaveableArray(out, this.salablePeriodTime);
            }
            // The category code, sort and edit time are written only from version 24200 onward.
            if (version > 24199) {
                out.writeUTF(secondaryCategoryCode);
                out.writeInt(allFoodSort);
                out.writeLong(lastedittime);
            }
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            this.id = in.readUTF();
            this.name = in.readUTF();
            this.enName = in.readUTF();
            this.code = in.readUTF();
            this.memo = in.readUTF();
            this.price = in.readInt();
            this.vipPrice = in.readInt();
            this.img = in.readInt();
            this.spicy = in.readInt();
            this.recommend = in.readInt();
            this.state = in.readInt();
            this.type = in.readInt();
            this.priority = in.readInt();
            this.items = ComboFoodItem.READER.readArray(in);
            this.uuid = in.readLong();
            foodType = in.readUTF();
            // Uses readCheckObject to match the writeSaveable call on the write side.
            foodActivityDetail = FoodActivityDetail.READER.readCheckObject(in);
            imgUrl = in.readUTF();
            priceType = in.readInt();
            salablePeriodDay = in.readInt();
            salablePeriodTime = FoodSellTime.READER.readArray(in);

            secondaryCategoryCode = in.readUTF();
            allFoodSort = in.readInt();
            lastedittime = in.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in, int version) {
        try {
            this.id = in.readUTF();
            this.name = in.readUTF();
            this.enName = in.readUTF();
            this.code = in.readUTF();
            this.memo = in.readUTF();
            this.price = in.readInt();
            this.vipPrice = in.readInt();
            this.img = in.readInt();
            this.spicy = in.readInt();
            this.recommend = in.readInt();
            this.state = in.readInt();
            this.type = in.readInt();
            this.priority = in.readInt();
            this.items = ComboFoodItem.READER.readArray(in, version);
            if (version > 27) {
                this.uuid = in.readLong();
                foodType = in.readUTF();
            }
            if (version > 44) {
                foodActivityDetail = FoodActivityDetail.READER.readCheckObject(in, version);
            }
            if (version > 67) {
                imgUrl = in.readUTF();
            }
            // Streams at version 71 or below carry no price type. The combo is then treated as
            // fixed-price, and calcAddPrice runs on the items already read, which is why the items
            // must be read before this point.
            if (version > 71) {
                priceType = in.readInt();
            } else {
                priceType = PRICE_TYPE_CONST;
                calcAddPrice();
            }
            if (version > 90 && version != DataVersion.VERSION_TRANSFORM_23515_23600) {
                salablePeriodDay = in.readInt();
                salablePeriodTime = FoodSellTime.READER.readArray(in);
            }

            // For versions up to 24199, these three fields keep whatever values the object already
            // held.
            if (version > 24199) {
                secondaryCategoryCode = in.readUTF();
                allFoodSort = in.readInt();
                lastedittime = in.readLong();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Calls calcAddPrice(null) on each non-null top-level item; a null items array does nothing.
     */
    public void calcAddPrice() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                ComboFoodItem item = items[i];
                if (item != null) {
                    item.calcAddPrice(null);
                }
            }
        }
    }

    @Override
    public JsonObject read(JsonObject in) {
        try {
            this.id = in.readUTF("id");
            this.name = in.readUTF("name");
            this.enName = in.readUTF("enName");
            this.code = in.readUTF("code");
            this.memo = in.readUTF("memo");
            this.price = in.readInt("price");
            this.vipPrice = in.readInt("vipPrice");
            this.img = in.readInt("img");
            this.spicy = in.readInt("spicy");
            this.recommend = in.readInt("recommend");
            this.state = in.readInt("state");
            this.type = in.readInt("type");
            this.priority = in.readInt("priority");
            this.items = in.readSaveableArray("items", ComboFoodItem.READER);
            this.uuid = in.readLong("uuid");
            foodType = in.readUTF("foodType");
            this.foodActivityDetail = in.readSaveable("foodActivityDetail",
                    FoodActivityDetail.READER);
            imgUrl = in.readUTF("imgUrl");
            priceType = in.readInt("priceType");
            salablePeriodDay = in.readInt("salablePeriodDay");
            salablePeriodTime = in.readSaveableArray("salablePeriodTime", FoodSellTime.READER);
            secondaryCategoryCode = in.readUTF("secondaryCategoryCode");
            allFoodSort = in.readInt("allFoodSort");
            lastedittime = in.readLong("lastedittime");
            return in;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject out) {

        try {
            out.put("id", this.id);
            out.put("name", this.name);
            out.put("enName", this.enName);
            out.put("code", this.code);
            out.put("memo", this.memo);
            out.put("price", this.price);
            out.put("vipPrice", this.vipPrice);
            out.put("img", this.img);
            out.put("spicy", this.spicy);
            out.put("recommend", this.recommend);
            out.put("state", this.state);
            out.put("type", this.type);
            out.put("priority", this.priority);
            out.put("items", this.items);
            out.put("uuid", this.uuid);
            out.put("foodType", this.foodType);
            out.put("foodActivityDetail", this.foodActivityDetail);
            out.put("imgUrl", this.imgUrl);
            out.put("priceType", this.priceType);
            out.put("salablePeriodDay", this.salablePeriodDay);
            out.put("salablePeriodTime", this.salablePeriodTime);
            out.put("secondaryCategoryCode", this.secondaryCategoryCode);
            out.put("allFoodSort", this.allFoodSort);
            out.put("lastedittime", this.lastedittime);
            return out;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    @Override
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    @Override
    public int getSpicy() {
        return spicy;
    }

    public void setSpicy(int spicy) {
        this.spicy = spicy;
    }

    @Override
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public ComboFoodItem[] getItems() {
        return items;
    }

    public void setItems(ComboFoodItem[] items) {
        this.items = items;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public FoodActivityDetail getFoodActivityDetail() {
        return foodActivityDetail;
    }

    public void setFoodActivityDetail(FoodActivityDetail foodActivityDetail) {
        this.foodActivityDetail = foodActivityDetail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Copies element by element through copy(IComboFood), so null entries stay null. A null input
     * returns null, and any exception is logged and also yields null.
     */
    public static ComboFood[] copy(IComboFood[] comboFoods) {
        if (comboFoods == null) {
            return null;
        }
        try {
            ComboFood[] ret = new ComboFood[comboFoods.length];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = copy(comboFoods[i]);
            }
            return ret;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Copies only the fields reachable through IComboFood, plus the items via ComboFoodItem.copy.
     * Fields not assigned here keep their defaults: uuid, foodType, the activity, the image URL,
     * the price type, the sale periods, the category code, the sort, the edit time and the tag.
     */
    public static ComboFood copy(IComboFood comboFood) {
        if (comboFood != null) {
            ComboFood groupFood = new ComboFood();
            groupFood.id = comboFood.getId();
            groupFood.name = comboFood.getName();
            groupFood.enName = comboFood.getEnName();
            groupFood.code = comboFood.getCode();
            groupFood.memo = comboFood.getMemo();
            groupFood.price = comboFood.getPrice();
            groupFood.vipPrice = comboFood.getVipPrice();
            groupFood.img = comboFood.getImg();
            groupFood.spicy = comboFood.getSpicy();
            groupFood.recommend = comboFood.getRecommend();
            groupFood.state = comboFood.getState();
            groupFood.type = comboFood.getType();
            groupFood.priority = comboFood.getPriority();
            groupFood.items = ComboFoodItem.copy(comboFood.getItems());
            return groupFood;
        }
        return null;
    }

    /**
     * Uses the activity's price whenever an activity detail is attached, even if that price is 0;
     * otherwise it returns the combo's own price.
     */
    public int getRealPrice() {
        return foodActivityDetail == null ? price : foodActivityDetail.getPrice();
    }

    public int getRealVipPrice() {
        return foodActivityDetail == null ? vipPrice : foodActivityDetail.getVipPrice();
    }

    /**
     * 找到第一条包含该套餐项的记录
     *
     * @param foodId 套餐项id
     * @return {@link ComboFoodItem}
     */
    public ComboFoodItem findFirstItem(int foodId) {
        // Unlike findItem, returns the top-level item that owns the match, meaning either its own
        // id equals foodId or its switches contain that id. Top-level items are checked in order,
        // so the first owning group wins.
        if (items == null || foodId < 1) {
            return null;
        }
        for (ComboFoodItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.getItemid() == foodId || findItem(item.getSwitchs(), foodId) != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取套餐内该套餐项所在的组号
     *
     * @param foodId 套餐项id
     * @return -1表示没找到
     */
    public int getGroupNo(int foodId) {
        // Returns the 1-based position of the owning top-level item, and null slots still count
        // toward that position. For example, with items [A, null, C] and the id found in C's
        // switches, i reaches 2 and the result is 3. An id below 1, a null array or no match gives
        // -1.
        if (items == null || foodId < 1) {
            return -1;
        }
        for (int i = 0, cnt = items.length; i < cnt; i++) {
            ComboFoodItem item = items[i];
            if (item == null) {
                continue;
            }
            if (item.getItemid() == foodId || findItem(item.getSwitchs(), foodId) != null) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Sale-period fields, serialized after priceType in the full binary and JSON layouts and, when
     * the version allows, in the versioned layout.
     */
    private int salablePeriodDay;
    private FoodSellTime[] salablePeriodTime;

    public int getSalablePeriodDay() {
        return salablePeriodDay;
    }

    public void setSalablePeriodDay(int salablePeriodDay) {
        this.salablePeriodDay = salablePeriodDay;
    }

    public FoodSellTime[] getSalablePeriodTime() {
        return salablePeriodTime;
    }

    public void setSalablePeriodTime(FoodSellTime[] salablePeriodTime) {
        this.salablePeriodTime = salablePeriodTime;
    }
}
