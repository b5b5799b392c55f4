/*
 * Holds one entry of a combo meal: a count, settlement and VIP prices, option bits, an embedded
 * Commodity and an optional array of alternative entries (switchs), which together form a tree.
 * The entry converts to and from a binary stream, in an unversioned and a versioned layout, and to
 * and from JSON; each reader must consume fields in exactly the order its writer produced them.
 * calcAddPrice and findItem walk the switchs tree recursively. The static copy methods build
 * entries from any IComboFoodItem but carry over only a subset of its fields.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.db.Commodity;

/**
 * 套餐食材
 */
public class ComboFoodItem extends Saveable<ComboFoodItem> implements IComboFoodItem {

    /**
     * Shared instance whose readArray calls decode the nested switchs array in the read methods.
     */
    public static final ComboFoodItem READER = new ComboFoodItem();

    /**
     * Bit flags packed into option and tested by isDefault and isMulti; a value such as 0x0C sets
     * both.
     */
    public static final int OPTION_DEFAULT = 0x08; //默认为套餐产品
    public static final int OPTION_MULTI = 0x04;//一品多做

    private static final String TAG = "ComboFoodItem";

    private int num = 0;//标准数目
    private int price = 0;//结算价格
    private int vipPrice = 0;// vip价格
    private int option = 0;
    /**
     * Final, so setFoodInfo loads another commodity's data into this instance instead of replacing
     * the reference.
     */
    private final Commodity foodInfo = new Commodity();

    /**
     * Alternatives to this entry; may be null. Each element is itself a ComboFoodItem, so the
     * structure nests to any depth.
     */
    private ComboFoodItem[] switchs;//可选套餐
    /**
     * Key that findItem compares against when searching the tree.
     */
    private int itemid = 0;//套餐第一层的选择ID
    private String specification = "";
    private String groupName = "";// 分组名

    private String[] practices;// 做法
    /**
     * Filled by calcAddPrice from the price difference against a default entry.
     */
    private int addPrice = 0;//补差价（单位：分）
    private long id = 0;

    /**
     * Like groupId, selectNum, MaxSelectCount and repeatOption, this field is not written or read
     * by any of the binary or JSON methods below, so it does not survive a round trip through
     * them.
     */
    private FoodPractice[] foodPractices;//食材的 实际做法

    private int groupId = 0;    //0未分组，1第一组，2第二组
    private int selectNum = 0;  //选择数目/复选时勾选最小数目
    private int MaxSelectCount; //复选时最大复选数目

    public FoodPractice[] getFoodPractices() {
        return foodPractices;
    }

    public void setFoodPractices(FoodPractice[] foodPractices) {
        this.foodPractices = foodPractices;
    }

    private int repeatOption = 0; //是否一品多做，1为允许，0不允许

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getRepeatOption() {
        return repeatOption;
    }

    public void setRepeatOption(int repeatOption) {
        this.repeatOption = repeatOption;
    }

    public int getMaxSelectCount() {
        return MaxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        MaxSelectCount = maxSelectCount;
    }

    @Override
    public ComboFoodItem newObject() {
        return new ComboFoodItem();
    }

    @Override
    public ComboFoodItem[] newArray(int size) {
        return new ComboFoodItem[size];
    }

    @Override
    public boolean write(DataOutput out) {

        try {

            out.writeInt(num);
            out.writeInt(price);
            out.writeInt(vipPrice);
            out.writeInt(option);
            foodInfo.write(out);
            writeSaveableArray(out, switchs);
            out.writeInt(itemid);
            out.writeUTF(specification);
            IOTool.writeStringArray(out, practices);
            out.writeUTF(groupName);
            out.writeInt(addPrice);
            out.writeLong(id);
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean write(DataOutput out, int version) {

        try {

            out.writeInt(num);
            out.writeInt(price);
            out.writeInt(vipPrice);
            out.writeInt(option);
            if (version > 25) {
                foodInfo.write(out, version);
            } else {
                // Versions 25 and below store the commodity as a one-element string array holding
                // only its id; the versioned read restores it through setFoodIds.
                IOTool.writeStringArray(out, new String[]{foodInfo.getId()});
            }
            if (version > 20) {
                writeSaveableArray(out, switchs, version);
            }
            if (version > 25) {
                out.writeInt(itemid);
            }
            if (version > 70) {
                out.writeUTF(specification);
                IOTool.writeStringArray(out, practices);
            }
            if (version > 71) {
                out.writeUTF(groupName);
                out.writeInt(addPrice);
                out.writeLong(id);
            }
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean read(DataInput in) {

        try {

            num = in.readInt();
            price = in.readInt();
            vipPrice = in.readInt();
            option = in.readInt();
            if (foodInfo.read(in)) {
                switchs = READER.readArray(in);
                itemid = in.readInt();
                specification = in.readUTF();
                practices = IOTool.readStringArray(in);
                groupName = in.readUTF();
                addPrice = in.readInt();
                id = in.readLong();
                return true;
            }
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean read(DataInput in, int version) {

        try {

            num = in.readInt();
            price = in.readInt();
            vipPrice = in.readInt();
            option = in.readInt();

            if (version > 25) {
                if (!foodInfo.read(in, version)) {
                    return false;
                }
            } else {
                // setFoodIds uses only the first id and ignores a null or empty array.
                setFoodIds(IOTool.readStringArray(in));
            }

            if (version > 20) {
                switchs = READER.readArray(in, version);
            }
            if (version > 25) {
                itemid = in.readInt();
            }
            if (version > 70) {
                specification = in.readUTF();
                practices = IOTool.readStringArray(in);
            }
            if (version > 71) {
                groupName = in.readUTF();
                addPrice = in.readInt();
                id = in.readLong();
            }
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {

        try {

            num = json.readInt("num");
            price = json.readInt("price");
            vipPrice = json.readInt("vipPrice");
            option = json.readInt("option");
            if (!json.readSaveableNotNull("foodInfo", foodInfo)) {
                return null;
            }
            switchs = json.readSaveableArray("switchs", READER);
            itemid = json.readInt("itemid");
            specification = json.readUTF("specification");
            practices = json.readStringArray("practices");
            groupName = json.readUTF("groupName");
            addPrice = json.readInt("addPrice");
            id = json.readLong("id");
            return json;
        } catch (Throwable e) {

        }

        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {

        try {

            json.put("num", num);
            json.put("price", price);
            json.put("vipPrice", vipPrice);
            json.put("option", option);
            json.put("foodInfo", foodInfo);
            json.put("switchs", switchs);
            json.put("itemid", itemid);
            json.put("specification", specification);
            json.put("practices", practices);
            json.put("groupName", groupName);
            json.put("addPrice", addPrice);
            json.put("id", id);
            return json;
        } catch (Throwable e) {

        }

        return null;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public Commodity getFoodInfo() {
        return foodInfo;
    }

    public void setFoodInfo(Commodity foodInfo) {
        // A null argument is ignored and leaves the current commodity data in place.
        if (foodInfo != null) {
            this.foodInfo.read(foodInfo.toAo());
        }
    }

    public ComboFoodItem[] getSwitchs() {
        return switchs;
    }

    public void setSwitchs(ComboFoodItem[] switchs) {
        this.switchs = switchs;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String[] getPractices() {
        return practices;
    }

    public void setPractices(String[] practices) {
        this.practices = practices;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(int addPrice) {
        this.addPrice = addPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public static ComboFoodItem[] copy(IComboFoodItem[] items) {

        // A null array maps to null. Null elements stay null, because the single-item copy returns
        // null for them.
        if (items == null) {
            return null;
        }

        try {

            ComboFoodItem[] value = new ComboFoodItem[items.length];

            for (int index = 0; index < value.length; ++index) {
                value[index] = copy(items[index]);
            }

            return value;
        } catch (Throwable e) {

            // Any failure while copying is logged and the whole result becomes null.
            Log.e(TAG, e);
        }

        return null;
    }

    public static ComboFoodItem copy(IComboFoodItem item) {

        // Copies num, price, vipPrice, option, the first food id and, recursively, the switchs.
        // itemid, specification, practices, groupName, addPrice and id keep their defaults.
        if (item != null) {

            ComboFoodItem value = new ComboFoodItem();

            value.num = item.getNum();
            value.price = item.getPrice();
            value.vipPrice = item.getVipPrice();
            value.option = item.getOption();
            value.setFoodIds(item.getFoodIds());
            value.switchs = copy(item.getSwitchs());

            return value;
        }

        return null;
    }

    @Override
    public String[] getFoodIds() {
        // Always a one-element array holding the embedded commodity's id.
        return new String[]{foodInfo.getId()};
    }

    public void setFoodIds(String[] foodIds) {

        if (foodIds != null && foodIds.length > 0) {

            foodInfo.setId(foodIds[0]);
        }
    }

    /**
     * 计算补差价
     *
     * @param defaultItem 默认项，为空时以本项为默认项
     */
    public void calcAddPrice(ComboFoodItem defaultItem) {

        // With a null argument this entry becomes the reference: its own addPrice is 0, and every
        // descendant is priced against it. Deeper descendants also receive that same reference,
        // not their immediate parent.
        if (defaultItem == null) {

            addPrice = 0;

            defaultItem = this;
        } else {

            // Example: reference price 1500, this price 1800, num 2 gives (1800 - 1500) * 2 / 100
            // = 6. Integer division truncates toward zero, and a cheaper entry gives a negative
            // value.
            addPrice = (price - defaultItem.getPrice()) * num / 100;
        }

        if (switchs != null) {

            for (ComboFoodItem item : switchs) {

                if (item != null) {

                    item.calcAddPrice(defaultItem);
                }
            }
        }
    }

    /**
     * 一品多做
     */
    public boolean isMulti() {
        // Any nonzero result of the mask counts as set.
        return (option & OPTION_MULTI) > 0;
    }

    /**
     * 套餐本产品
     */
    public boolean isDefault() {
        return (option & OPTION_DEFAULT) > 0;
    }

    public ComboFoodItem findItem(int itemid) {

        // Depth-first pre-order search: this entry is checked before its switchs, and the first
        // match found is returned.
        if (this.itemid == itemid) {

            return this;
        }

        if (switchs != null) {

            for (ComboFoodItem item : switchs) {

                ComboFoodItem co = item.findItem(itemid);

                if (co != null) {

                    return co;
                }
            }
        }

        // Reached when neither this entry nor any descendant carries the itemid.
        return null;
    }

    /**
     * 套餐金额
     */
    public long getItemMoney(Food food){
        // With a Food, the price comes from the specification whose name matches this entry's
        // specification, or from the food's base price if none matches. For example, num 2 with a
        // specification price of 1200 gives 2400. Without a Food, the embedded commodity's price
        // is used.
        if(food!=null){
            FoodSpecification specification=food.findSpecification(this.specification);
            int foodPrice = specification==null?food.getPrice():specification.getPrice();
            return num*foodPrice;
        }else{
            return num*foodInfo.getPrice();
        }
    }
}
