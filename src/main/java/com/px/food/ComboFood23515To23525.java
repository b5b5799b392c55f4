/*
 * Represents a combo food in an older data layout that stops at the price type and holds no
 * sale-period fields. Its versioned read applies the same thresholds as ComboFood for the fields
 * up to priceType. Its unversioned write emits those fields in ComboFood's order and then appends
 * a fixed all-day sale period, so it needs no stored sale-time data. The getters, setters and
 * price helpers behave like ComboFood's.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/***
 * 套餐菜品信息
 */
public class ComboFood23515To23525 extends Saveable<ComboFood23515To23525> implements IComboFood{
    private static final String TAG = "ComboFood23515To23525";

    /**
     * Version constant of this layout; the read and write methods in this class do not consult it.
     */
    public static final int VERSION = 89;
    public static final ComboFood23515To23525 READER = new ComboFood23515To23525();

    private String id = "";
    private String name = "";
    private String enName = "";
    private String code = "";
    private String memo = "";
    private int price = 0;
    private int vipPrice = 0;
    private int img = 0;
    private int spicy = 0;
    private int recommend = 0;
    private int state = 0;
    /**
     * 套餐类型：{@link ComboFood#TYPE_CONST}/{@link ComboFood#TYPE_SIMPLE}/{@link ComboFood#TYPE_MULTI}/{@link ComboFood#TYPE_MULTI_GROUP}
     */
    private int type = 0;
    private int priority = 0;
    /**
     * Top-level combo items, read with the stream version passed through; calcAddPrice skips null
     * entries.
     */
    private ComboFoodItem[] items;
    private long uuid = 0;
    /**
     * 套餐类别名称
     */
    private String foodType = "";

    /**
     * Transient and not serialized by any method in this class.
     */
    private transient Object tag;

    //活动信息
    private FoodActivityDetail foodActivityDetail;
    //套餐图片URL
    private String imgUrl = "";
    private int priceType = 0;

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFoodActivityDetail(FoodActivityDetail foodActivityDetail) {
        this.foodActivityDetail = foodActivityDetail;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItems(ComboFoodItem[] items) {
        this.items = items;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSpicy(int spicy) {
        this.spicy = spicy;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getEnName() {
        return enName;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public int getPrice() {
        return price;
    }

    @Override
    public int getVipPrice() {
        return vipPrice;
    }

    @Override
    public int getImg() {
        return img;
    }

    @Override
    public int getSpicy() {
        return spicy;
    }

    @Override
    public int getRecommend() {
        return recommend;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public ComboFoodItem[] getItems() {
        return items;
    }

    public long getUuid() {
        return uuid;
    }

    public String getFoodType() {
        return foodType;
    }

    public FoodActivityDetail getFoodActivityDetail() {
        return foodActivityDetail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPriceType() {
        return priceType;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public ComboFood23515To23525 newObject() {
        return new ComboFood23515To23525();
    }

    @Override
    public ComboFood23515To23525[] newArray(int size) {
        return new ComboFood23515To23525[size];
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

            // 可售时段：全天可售
            out.writeInt(127);
            // The one-element array holds the shared FoodSellTime.ALL_TIME_SELL instance, written
            // through the same array helper that ComboFood uses for salablePeriodTime.
            FoodSellTime[] st = new FoodSellTime[1];
            st[0] = FoodSellTime.ALL_TIME_SELL;
            writeSaveableArray(out, st);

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
            // At version 71 or below, the price type defaults to ComboFood.PRICE_TYPE_CONST, and
            // calcAddPrice runs on the items just read.
            if (version > 71) {
                priceType = in.readInt();
            } else {
                priceType = ComboFood.PRICE_TYPE_CONST;
                calcAddPrice();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Calls calcAddPrice(null) on each non-null top-level item and does nothing when items is
     * null.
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

    /**
     * The activity price takes precedence whenever an activity detail is attached; the VIP variant
     * follows the same rule.
     */
    public int getRealPrice() {
        return foodActivityDetail == null ? price : foodActivityDetail.getPrice();
    }

    public int getRealVipPrice() {
        return foodActivityDetail == null ? vipPrice : foodActivityDetail.getVipPrice();
    }

    @Override
    public boolean read(DataInput in) {
        return false;
    }

    @Override
    public boolean write(DataOutput out, int version) {
        return false;
    }

}
