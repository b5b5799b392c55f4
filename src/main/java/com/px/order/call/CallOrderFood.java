/*
 * Models one dish line of a call-ordering request and converts it to and from JSON or a binary
 * stream through the Saveable read and write hooks. The three constructors fill it from a combo
 * order, a single order or a SingleOutOrder. The combo constructor builds one child per detail
 * through the single-order constructor, with isSub true and the combo count passed in, so each
 * child holds a per-combo quantity. Practices and additions are flattened into ExtraDTO entries
 * tagged FOOD_METHOD or FOOD_ADDITION. The binary reads and writes share one fixed field order:
 * skuId, skuName, combo, spec, count, extras, then sub-items.
 */
package com.px.order.call;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;
import com.px.order.out.SingleOutOrder;

import java.util.ArrayList;

/**
 *
 * 呼叫点餐参数模型
 */
public class CallOrderFood extends Saveable <CallOrderFood>{
    private static final String TAG ="CallOrderFood";

    /**
     * Shared instance passed to readSaveableArray and readArray when decoding nested arrays,
     * including this class's own subOrderItemDTOS.
     */
    public static final CallOrderFood READER = new CallOrderFood();

    //菜品加料
    public static final int FOOD_ADDITION = 2;
    //菜品做法
    public static final int FOOD_METHOD = 3;

    /**
     * skuId 商品skuId
     */
    private String skuId = "";
    /**
     * skuName 商品名称
     */
    private String skuName="";


    /**
     * isCombo 可选参数；是否时套餐
     */
    private boolean combo;

    /**
     * spec 可选参数；菜品规格
     */
    private String spec = "";
    /**
     * count 可选参数；菜品数量
     */
    private int count;
    /**
     * extraDTOS  可选参数；菜品做法及菜品加料
     */
    private ExtraDTO[] extraDTOS;

    /**
     * Child lines of a combo, each itself a CallOrderFood. It stays null for non-combo items and
     * for combos without details.
     */
    private CallOrderFood[] subOrderItemDTOS;







    public CallOrderFood newObject() {
        return new CallOrderFood();
    }

    public CallOrderFood[] newArray(int size) {
        return new CallOrderFood[size];
    }


    public CallOrderFood() {
    }

    /**
     * combo is set to true before the null check, so a null comboOrder still yields a combo line
     * with empty skuId and skuName, count 0 and no children.
     */
    public CallOrderFood(ComboOrder comboOrder){
        ArrayList<CallOrderFood> tmp = new ArrayList<>();
        this.combo = true;
        if (comboOrder == null) {
            return;
        }
        Commodity commodity = comboOrder.getFoodInfo();
        if (commodity != null) {
            this.skuId = commodity.getId();
            this.skuName = commodity.getName();
        }
        // count must be set before the children are built, because each child divides its own
        // quantity by it.
        this.count = (int) comboOrder.getNum();
        SingleOrder[] orders = comboOrder.getDetails();
        if (orders != null && orders.length > 0) {
            for (SingleOrder item : orders) {
                // Each detail receives the combo count as parentNum. A detail with num 6 inside a
                // combo of count 2 becomes a child with count 3.
                tmp.add(new CallOrderFood(item, true, count));
            }
            // Assigned only when at least one detail exists; an empty or null details array leaves
            // subOrderItemDTOS null.
            subOrderItemDTOS = tmp.toArray(new CallOrderFood[tmp.size()]);
        }
    }

    /**
     * When isSub is false, count is the order's full quantity. When it is true, count is the
     * quantity per unit of the parent, found by integer division.
     */
    public CallOrderFood(SingleOrder order, boolean isSub, int parentNum) {
        this.combo = false;

        // A null order returns early with the empty-string defaults, count 0 and extraDTOS null.
        if (order == null) {
            return;
        }

        Commodity commodity = order.getFoodInfo();
        if (commodity != null) {
            this.skuId = commodity.getId();
            this.skuName = commodity.getName();
        }
        FoodSpecification specification = order.getSpecification();

        if (specification != null) {
            this.spec = specification.getName();
        }
        // Practices are added before additions, so every method entry precedes every addition
        // entry in extraDTOS.
        ArrayList<ExtraDTO> extraAll = new ArrayList<>();
        FoodPractice[] practices = order.getPractices();
        if (practices != null && practices.length > 0) {
            for (FoodPractice practice : practices) {
                ExtraDTO item = new ExtraDTO();
                item.setType(FOOD_METHOD);
                item.setName(practice.getName());
                extraAll.add(item);
            }
        }
        FoodAddition[] additions = order.getFoodAdditions();
        if (additions != null && additions.length > 0) {
            for (FoodAddition addition : additions) {
                ExtraDTO item = new ExtraDTO();
                item.setType(FOOD_ADDITION);
                item.setName(addition.getAdditionName());
                extraAll.add(item);
            }
        }

        // For a non-null order this is always an array, possibly empty. The SingleOutOrder
        // constructor can instead leave extraDTOS null.
        this.extraDTOS = extraAll.toArray(new ExtraDTO[extraAll.size()]);
        if (isSub) {//子商品的数量为单位数量
            // This guard prevents division by zero. With parentNum 0, count keeps its default of
            // 0.
            if (parentNum != 0) {
                // The cast applies to getNum() before the division, so the division is integer
                // division: num 5 with parentNum 2 gives count 2.
                this.count = (int) order.getNum() / parentNum;
            }
        } else {
            this.count = (int) order.getNum();
        }
    }

    /**
     * spec takes getSpecification() directly, with no empty-string fallback. If order is null,
     * every field keeps its default.
     */
    public CallOrderFood(SingleOutOrder order) {
        if(order!=null) {
            this.combo = false;
            this.skuId = order.getFoodCode();
            this.count = (int) order.getNum();
            this.skuName = order.getFoodName();
            this.spec= order.getSpecification();
            // An empty or absent practice leaves extraDTOS null. Otherwise extraDTOS is a
            // one-element array holding a FOOD_METHOD entry.
            if (StringTool.isNotEmpty(order.getPractice())) {
                ExtraDTO item = new ExtraDTO();
                item.setType(FOOD_METHOD);
                item.setName(order.getPractice());
                extraDTOS = new ExtraDTO[]{item};
            }
        }
    }

    /**
     * The keys here match those written by doWrite(JsonObject). Nested arrays are decoded using
     * the READER instances.
     */
    public void doRead(JsonObject reader)throws Exception{
        skuId = reader.readUTF("skuId");
        skuName = reader.readUTF("skuName");
        combo = reader.readBoolean("combo");
        spec = reader.readUTF("spec");
        count = reader.readInt("count");
        extraDTOS = reader.readSaveableArray("extraDTOS",ExtraDTO.READER);
        subOrderItemDTOS = reader.readSaveableArray("subOrderItemDTOS",CallOrderFood.READER);
    }

    /**
     * The read order must mirror doWrite(DataOutput). Reading any field out of sequence misaligns
     * every field after it.
     */
    public boolean doRead(DataInput input) throws Exception {

        this.skuId = input.readUTF();
        this.skuName=input.readUTF();
        this.combo = input.readBoolean();
        this.spec = input.readUTF();
        this.count = input.readInt();
        this.extraDTOS = ExtraDTO.READER.readArray(input);
        this.subOrderItemDTOS = CallOrderFood.READER.readArray(input);

        return true;
    }

    /**
     * Reads the same sequence as the unversioned read, but forwards version to both nested array
     * reads. It pairs with doWrite(DataOutput, int).
     */
    public boolean doRead(DataInput input, int version) throws Exception {

        this.skuId = input.readUTF();
        this.skuName=input.readUTF();
        this.combo = input.readBoolean();
        this.spec = input.readUTF();
        this.count = input.readInt();
        this.extraDTOS = ExtraDTO.READER.readArray(input,version);
        this.subOrderItemDTOS = CallOrderFood.READER.readArray(input,version);

        return true;
    }

    /**
     * writeSaveableArray encodes both nested arrays, which are the last two items that
     * doRead(DataInput) consumes.
     */
    public void doWrite(DataOutput output) throws Exception {

        output.writeUTF(skuId);
        output.writeUTF(skuName);
        output.writeBoolean(combo);
        output.writeUTF(spec);
        output.writeInt(count);
        writeSaveableArray(output, extraDTOS);
        writeSaveableArray(output, subOrderItemDTOS);
    }

    public void doWrite(DataOutput output, int version) throws Exception {

        output.writeUTF(skuId);
        output.writeUTF(skuName);
        output.writeBoolean(combo);
        output.writeUTF(spec);
        output.writeInt(count);
        this.writeSaveableArray(output, extraDTOS,version);
        writeSaveableArray(output, subOrderItemDTOS,version);
    }


    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    public boolean isCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ExtraDTO[] getExtraDTOS() {
        return extraDTOS;
    }

    public void setExtraDTOS(ExtraDTO[] extraDTOS) {
        this.extraDTOS = extraDTOS;
    }

    /**
     * Nested arrays are put as-is, under the same keys that doRead(JsonObject) reads back.
     */
    @Override
    public void doWrite(JsonObject writer) throws Exception {
        writer.put("skuId", skuId);
        writer.put("skuName",skuName);
        writer.put("combo",combo);
        writer.put("spec",spec);
        writer.put("count",count);
        writer.put("extraDTOS",extraDTOS);
        writer.put("subOrderItemDTOS",subOrderItemDTOS);
    }

    public CallOrderFood[] getSubOrderItemDTOS() {
        return subOrderItemDTOS;
    }

    public void setSubOrderItemDTOS(CallOrderFood[] subOrderItemDTOS) {
        this.subOrderItemDTOS = subOrderItemDTOS;
    }
}
