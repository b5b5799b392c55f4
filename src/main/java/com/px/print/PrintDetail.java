/*
 * Holds one printer's print configuration: the area ids, print type codes, food types, food ids
 * and print categories it covers, a copy count per type, and an option bit field of OPTION_* flags
 * whose bits 16–23 also carry two packed 4-bit values. Fields travel through a fixed-order binary
 * encoding, a version-gated binary variant that older data omits trailing fields from, and a JSON
 * form that carries a subset of them. Type codes and copy counts live in parallel arrays:
 * getCountsMap pairs them by index, and clearType removes from both so the pairing stays aligned.
 * When foodIds is null, getFoodIds derives it from the print categories.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.cloud.db.PrintCategory;

import java.util.HashMap;

/**
 * 打印配置
 *
 * @Type PrintDetail
 */
public class PrintDetail extends Saveable<PrintDetail> {
    /**
     * The versioned read and write gate fields on version > 21, > 29 and > 61, so at 63 every
     * field is included.
     */
    public static final int VERSION = 63;
    /**
     * Shared instance whose newObject and newArray let generic readers build instances, the same
     * way read uses PrintCategory.READER.readArray.
     */
    public static final PrintDetail READER = new PrintDetail();

    public static final String PRINT_SELECTED_CHECK = "printSelectedCheck";

    /** 圈区域 */
    public static final int OPTION_AREA_OPPOSE = 0X01;
    /** 圈单类型 */
    public static final int OPTION_TYPE_OPPOSE = 0X02;
    /** 圈类型 */
    public static final int OPTION_TYPE_FOOD_TYPE_OPPOSE = 0X04;
    /** 圈菜品 */
    public static final int OPTION_TYPE_FOOD_OPPOSE = 0X08;
    /** 58mm纸宽 */
    public static final int OPTION_58 = 0X10;
    /** 按菜品类型切单 */
    public static final int OPTION_FULL_SPLIT_BY_FOOD_TYPE = 0X20;
    /** 套打 */
    public static final int OPTION_RONGDA = 0X40;
    /** 账单合并 */
    public static final int OPTION_BILL_MERGE = 0X80;
    /** 菜品分单 */
    public static final int OPTION_FOOD_SPLIT = 0X100;
    /** 有开箱需求 */
    public static final int OPTION_HAVE_OPEN_BOX = 0X200;
    /** 76MM */
    public static final int OPTION_76 = 0X400;
    /** 三寸打印 by */
    public static final int OPTION_BY = 0X800;
    /** 大字体打印 */
    public static final int OPTION_FONT = 0X1000;
    /** 菜品合并打印 */
    public static final int OPTION_FOOD_MERGE = 0X2000;
    /** 一般菜品合并 */
    public static final int OPTION_FOOD_NORMAL = 0X4000;
    /** 商米服务类方式打印 */
    public static final int OPTION_SUNMI = 0X8000;
    /** 标签打印 */
    public static final int OPTION_LABEL = 0X10000;
    /** SPRT打印 */
    public static final int OPTION_SPRT = 0X20000;

    // 打印纸尺寸
    public static final int PAGE_SIZE_58 = 1;
    public static final int PAGE_SIZE_76 = 2;
    public static final int PAGE_SIZE_80 = 3;

    //打印类型
    public static final int TYPE_DUTY_SWITCH = 1;           //交班
    /**
     * These codes are the values stored in types and the indexes into PRINT_TYPE_NAMES; they are
     * not contiguous, for example 18 to 22 are unused.
     */
    public static final int TYPE_BILL = 2;                  //结账单
    public static final int TYPE_PRE_BILL = 3;              //预结单
    public static final int TYPE_LIST = 4;                  //客单
    public static final int TYPE_FOOD = 5;                  //整单
    public static final int TYPE_FOOD_SPLIT = 6;            //分单
    public static final int TYPE_SWITCH_TABLE = 7;          //换台
    public static final int TYPE_MERGE_TABLE = 8;           //并台
    public static final int TYPE_CANCEL_ORDER = 9;          //撤单
    public static final int TYPE_FOOD_URGE_TABLE = 10;       //整桌催菜
    public static final int TYPE_FOOD_URGE_FOOD = 11;        //单品催菜
    public static final int TYPE_FOOD_CANCEL_FOOD = 12;      //退菜单
    public static final int TYPE_VIP_CHARGE = 13;           //会员卡充值
    public static final int TYPE_VIP_PAY = 14;              //会员卡消费
    public static final int TYPE_TAKE_OUT = 15;             //外卖
    public static final int TYPE_SWITCH_FOOD = 16;          //转菜
    public static final int TYPE_FOOD_GIFT_FOOD = 17;        //单品赠菜
    public static final int TYPE_CREDIT_STRIKE = 36;        //挂账还款单

    public static final int TYPE_DAY_SHEET = 23;            //日报表
    public static final int TYPE_DUTY_SHEET = 24;           //交班
    public static final int TYPE_FOOD_SELL_SHEET = 25;      //菜品销售
    public static final int TYPE_FOOD_GIFT_SHEET = 26;      //赠菜列表
    public static final int TYPE_FOOD_CANCEL_SHEET = 27;    //退菜列表
    public static final int TYPE_FOOD_CANCEL_WAIT = 29;     //等叫单
    public static final int TYPE_FOOD_LABEL = 31;           //标签单
    public static final int TYPE_BILL_REPRINT = 32;         //补打结账单
    public static final int TYPE_FOOD_CANCEL_CANCEL_FOOD = 33;//取消退菜
    public static final int TYPE_OUT_ORDER = 34;            //外卖
    public static final int TYPE_TIME_FOOD_SHEET = 35;      //时段单
    public static final int TYPE_FOOD_CANCEL_FULL = 39;     //整单退菜
    public static final int TYPE_DEPOSIT = 55;             //押金单
    public static final int TYPE_MEIDA_PREORDER = 56;      //美大预订单
    public static final int TYPE_CREDIT_PAY = 30;           //挂账
    public static final int TYPE_CREDIT_FREE = 37;         //挂账免账
    public static final int TYPE_CREDIT_TRANSFER = 38;     //挂账转账

    public static final int TYPE_FOOD_INFO_LABEL = 52;      //菜品码
    public static final int TYPE_TABLE_INFO_LABEL = 53;     //桌台码
    public static final int TYPE_WAKE_FOOD = 57;           //叫起整单
    public static final int TYPE_WITHDRAWL = 58;           //退卡单

    public static final int TYPE_CLOUD_DAY_SHEET = 61;      //营业日报表
    public static final int TYPE_CLOUD_FOOD_SELL = 62;      //菜品销售表
    public static final int TYPE_CLOUD_FOOD_TIME_FREAM = 63; //餐时段营业统计表

    public static final int TYPE_INVOICE = 72;          //发票单
    public static final String[] PRINT_TYPE_STR = {"打印客户小票", "打印厨房小票", "打印标签小票", "自定义"};
    /**
     * Indexed directly by type code, so PRINT_TYPE_NAMES[TYPE_BILL] is 结账单 and
     * PRINT_TYPE_NAMES[TYPE_INVOICE] is the last entry, at index 72; codes without a name give an
     * empty string, and codes above 72 fall outside the array.
     */
    public static final String[] PRINT_TYPE_NAMES = {"", "交班", "结账单", "预结算", "客单", "点菜整单", "点菜分单", "换台", "并台", "撤单", "整桌催菜", "单品催菜", "退菜单", "会员卡充值", "会员卡消费", "外卖", "转菜", "单品赠菜", "", "", "", "", "", "日报表", "交班", "菜品销售", "", "", "", "等叫单", "挂账", "标签单", "补打结账单", "取消退菜", "外卖单", "时段菜品报表",
            "挂账还款单", "挂账免账单", "挂账转账单", "整单退菜", "", "", "", "", "", "", "", "", "", "", "", "", "菜品码", "桌台码", "", "押金单", "美大预订单", "叫起整单", "退卡单", "",
            "", "营业日报表", "菜品销售表", "餐时段营业统计表", "", "", "", "", "", "", "", "", "发票单"};  //按打印类型取名称

    /**
     * getAreaStr joins these but leaves out the last two entries.
     */
    private String[] areaIds = null;
    private String paperWidth = "";
    private String printerType = "";
    /**
     * Paired by index with counts; a type whose index has no counts entry uses count instead.
     */
    private int[] types = null;
    private int[] counts = null;
    private String[] foodTypes = null;
    /**
     * Each category carries food ids, which getFoodIds merges into foodIds when foodIds is null.
     */
    private PrintCategory[] printCategories = null;
    private String[] foodIds = null;
    /**
     * OPTION_* flags, plus the two 4-bit values in bits 16–23 that getOption(boolean, int, int)
     * packs and getBeep reads back.
     */
    private int option = 0;
    private long id = 0;
    private String name = "虚拟";
    /**
     * Copy count for any type that has no counts entry at the same index.
     */
    private int count = 1;
    /**
     * The versioned binary form writes this, together with id, enable and placeName, only when
     * version > 29.
     */
    private boolean useDrvMode = false;
    private boolean enable = true;
    private String placeName = "";
    /**
     * The versioned binary form carries this only when version > 61.
     */
    private int tmpId = -1;

    /**
     * No binary or JSON encoding here writes or reads this, so a decoded object keeps whatever
     * value it already had, which is false for a new one.
     */
    private boolean checkTypeOk = false;

    /**
     * @return 类型符合
     * @Title isCheckTypeOk
     */
    public boolean isCheckTypeOk() {
        return checkTypeOk;
    }

    public void setCheckTypeOk(boolean checkTypeOk) {
        this.checkTypeOk = checkTypeOk;
    }

    @Override
    public PrintDetail newObject() {
        return new PrintDetail();
    }

    @Override
    public PrintDetail[] newArray(int count) {
        return new PrintDetail[count];
    }

    /**
     * Writes every field in a fixed order with no version gating, so read(DataInput) must consume
     * them in exactly this order. Any exception yields false, possibly after part of the data has
     * already been written.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            IOTool.writeStringArray(output, this.areaIds);
            output.writeUTF(paperWidth);
            output.writeUTF(printerType);
            IOTool.writeIntArray(output, this.types);
            IOTool.writeIntArray(output, this.counts);
            IOTool.writeStringArray(output, this.foodTypes);
            // Written with the base class helper and read back through
            // PrintCategory.READER.readArray.
            writeSaveableArray(output, this.printCategories);
            IOTool.writeStringArray(output, this.foodIds);
            output.writeInt(this.option);
            output.writeUTF(name);

            output.writeInt(count);

            output.writeLong(id);
            output.writeBoolean(useDrvMode);
            output.writeBoolean(enable);
            output.writeUTF(placeName);
            output.writeInt(tmpId);
            return true;
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * Mirrors write(DataOutput) step for step. On failure it returns false, and fields read before
     * the error keep their new values.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            this.areaIds = IOTool.readStringArray(input);
            this.paperWidth = input.readUTF();
            this.printerType = input.readUTF();
            this.types = IOTool.readIntArray(input);
            this.counts = IOTool.readIntArray(input);
            this.foodTypes = IOTool.readStringArray(input);
            this.printCategories = PrintCategory.READER.readArray(input);
            this.foodIds = IOTool.readStringArray(input);
            this.option = input.readInt();
            this.name = input.readUTF();

            this.count = input.readInt();

            this.id = input.readLong();
            this.useDrvMode = input.readBoolean();
            this.enable = input.readBoolean();
            this.placeName = input.readUTF();
            this.tmpId = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Older formats lack trailing fields: count appears only after version 21, id through
     * placeName only after 29, and tmpId only after 61. These thresholds must match
     * read(DataInput, int) exactly, or every later field is read from the wrong position.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            IOTool.writeStringArray(output, this.areaIds);
            output.writeUTF(paperWidth);
            output.writeUTF(printerType);
            IOTool.writeIntArray(output, this.types);
            IOTool.writeIntArray(output, this.counts);
            IOTool.writeStringArray(output, this.foodTypes);
            writeSaveableArray(output, this.printCategories);
            IOTool.writeStringArray(output, this.foodIds);
            output.writeInt(this.option);
            output.writeUTF(name);
            if (version > 21) {
                output.writeInt(count);
            }
            if (version > 29) {
                output.writeLong(id);
                output.writeBoolean(useDrvMode);
                output.writeBoolean(enable);
                output.writeUTF(placeName);
            }

            if (version > 61) {
                output.writeInt(tmpId);
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fields absent for the given version are left untouched and keep their prior values, which on
     * a new object are count 1, id 0, enable true, an empty placeName and tmpId -1. Example:
     * version 25 reads count but leaves id, useDrvMode, enable, placeName and tmpId as they were.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            this.areaIds = IOTool.readStringArray(input);
            this.paperWidth = input.readUTF();
            this.printerType = input.readUTF();
            this.types = IOTool.readIntArray(input);
            this.counts = IOTool.readIntArray(input);
            this.foodTypes = IOTool.readStringArray(input);
            this.printCategories = PrintCategory.READER.readArray(input);
            this.foodIds = IOTool.readStringArray(input);
            this.option = input.readInt();
            this.name = input.readUTF();
            if (version > 21) {
                this.count = input.readInt();
            }
            if (version > 29) {
                this.id = input.readLong();
                this.useDrvMode = input.readBoolean();
                this.enable = input.readBoolean();
                this.placeName = input.readUTF();
            }

            if (version > 61) {
                this.tmpId = input.readInt();
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getAreaIds() {
        return areaIds;
    }

    /**
     * Joins area ids with a full-width comma. Example: {A, B, C, D} has len 4, so the loop runs
     * for n = 0 and 1 and builds ，A，B. Two or fewer ids return an empty string.
     */
    public String getAreaStr() {
        StringBuilder sb = new StringBuilder();
        int len = ArrayTool.arrayLength(areaIds);
        if (len <= 2) {
            return "";
        }
        // 最后两项不参与拼接
        for (int n = 0; n < len - 2; n++) {
            sb.append("，").append(areaIds[n]);
        }
        // substring(1) strips the leading separator; len > 2 guarantees at least one was appended,
        // so the string is never empty here.
        return sb.toString().substring(1);
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public int[] getTypes() {
        return types;
    }

    public String[] getFoodTypes() {
        return foodTypes;
    }

    public void setFoodTypes(String[] foodTypes) {
        this.foodTypes = foodTypes;
    }

    public PrintCategory[] getPrintCategories() {
        return printCategories;
    }

    public void setPrintCategories(PrintCategory[] printCategories) {
        this.printCategories = printCategories;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * Lazily fills foodIds from printCategories while it is null. If the merge produces null, for
     * example when there are no categories, foodIds stays null and the merge runs again on the
     * next call.
     */
    public String[] getFoodIds() {
        if (foodIds == null) {
            setFoodIds(printCategories);
        }
        return foodIds;
    }

    public void setFoodIds(String[] foodIds) {
        this.foodIds = foodIds;
    }

    /**
     * Replaces foodIds with the food ids of every category merged in array order by
     * ArrayTool.mergeArray, starting from null; when there are no categories the loop never runs
     * and the result is null.
     */
    public void setFoodIds(PrintCategory[] categorys) {
        int count = ArrayTool.arrayLength(categorys);
        String[] values = null;
        for (int n = 0; n < count; n++) {
            values = ArrayTool.mergeArray(values, categorys[n].getFoodIds());
        }
        this.foodIds = values;
    }

    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }

    public int getTmpId() {
        return tmpId;
    }

    public void setTmpId(int tmpId) {
        this.tmpId = tmpId;
    }

    /**
     * Returns a 2-bit mask: 1 when types contains TYPE_FOOD and 2 when it contains
     * TYPE_FOOD_SPLIT. Example: types {2, 5, 6} gives 1 | 2 = 3, and null types give 0.
     */
    public int getSplit() {
        int split = 0;
        if (null != types) {
            int index = ArrayTool.findInt(types, TYPE_FOOD);
            if (index >= 0) {
                split |= 1;
            }

            index = ArrayTool.findInt(types, TYPE_FOOD_SPLIT);
            if (index >= 0) {
                split |= 2;
            }
        }
        return split;
    }

    public void setCounts(int[] counts) {
        this.counts = counts;
    }

    /**
     * @param type 打印类型
     * @return 该类型的打印份数
     * @Title getCount
     */
    public int getCount(int type) {
        // A null map, or a type that is not among types, yields 0 rather than the default count.
        final HashMap<Integer, Integer> countsMap = getCountsMap();
        if (null == countsMap) {
            return 0;
        }
        final Integer value = countsMap.get(type);
        return null == value ? 0 : value;
    }

    /**
     * Builds a fresh map from type code to copy count on each call, taking counts[i] when it
     * exists and count otherwise. Example: types {2, 5, 6}, counts {2, 1} and count 1 give {2:2,
     * 5:1, 6:1}. A repeated type keeps the value of its last occurrence, and null or empty types
     * give null.
     */
    public HashMap<Integer, Integer> getCountsMap() {
        if (null == types || types.length <= 0) {
            return null;
        }
        final int length = types.length;
        final HashMap<Integer, Integer> countsMap = new HashMap<>();
        for (int i = 0; i < length; i++) {
            countsMap.put(types[i], null == counts || counts.length <= i ? this.count : counts[i]);
        }

        return countsMap;
    }

    /**
     * Returns bits 16–23 of option. For a value built by getOption(split, 3, 5) this is 0x35, or
     * 53, with warmCheck in the high nibble and waitCheck in the low one.
     */
    public int getBeep() {
        return (option >> 16) & 0XFF;
    }

    /**
     * Each flag test masks option with one OPTION_* constant; all of them lie below bit 31, so > 0
     * exactly means the bit is set.
     */
    public boolean isSplit() {
        return (option & OPTION_FOOD_SPLIT) > 0;
    }

    public boolean isMerge() {
        return (option & OPTION_FOOD_MERGE) > 0;
    }

    public boolean isNormal() {
        return (option & OPTION_FOOD_NORMAL) > 0;
    }
    public boolean isBillMerge() {
        return (option & OPTION_BILL_MERGE) > 0;
    }

    public boolean isAreaOppose() {
        return (option & OPTION_AREA_OPPOSE) > 0;
    }

    public boolean isTypeOppose() {
        return (option & OPTION_TYPE_OPPOSE) > 0;
    }

    public boolean isFoodTypeOppose() {
        return (option & OPTION_TYPE_FOOD_TYPE_OPPOSE) > 0;
    }

    public boolean isFoodOppose() {
        return (option & OPTION_TYPE_FOOD_OPPOSE) > 0;
    }

    /**
     * OPTION_58 is tested first, so it wins when OPTION_76 is also set; with neither flag the size
     * is PAGE_SIZE_80.
     */
    public int getPrintPageSize() {
        return this.is58() ? PAGE_SIZE_58 : (this.is76() ? PAGE_SIZE_76 : PAGE_SIZE_80);
    }

    public boolean is58() {
        return (option & OPTION_58) > 0;
    }

    public boolean is76() {
        return (option & OPTION_76) > 0;
    }

    public boolean isFullSplit() {
        return (option & OPTION_FULL_SPLIT_BY_FOOD_TYPE) > 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isRongda() {
        return (option & OPTION_RONGDA) > 0;
    }

    public boolean isUseDrvMode() {
        return useDrvMode;
    }

    public void setUseDrvMode(boolean useDrvMode) {
        this.useDrvMode = useDrvMode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public boolean isOpenBox() {
        return (option & OPTION_HAVE_OPEN_BOX) > 0;
    }

    public boolean isFontPrint() {
        return (option & OPTION_FONT) > 0;
    }

    /**
     * Removes a type code and the copy count at the same index so the two arrays stay paired, and
     * returns false when the type is not in types. Example: types {2, 5, 6} with counts {2, 1, 3};
     * clearType(5) finds index 1 and leaves counts {2, 3}.
     */
    public boolean clearType(int type) {
        int index = ArrayTool.findInt(types, type);
        if (index > -1) {
            types = ArrayTool.delInt(types, type);
            // A counts array with zero or one entry becomes null, so the remaining types fall back
            // to count; an index past the end of a longer counts array leaves it unchanged.
            int countsLen = null == counts ? 0 : counts.length;
            if (countsLen > 1) {
                if (index < countsLen) {
                    final int[] newCounts = new int[countsLen - 1];
                    // Copies the entries before index, then shifts the entries after it left by
                    // one.
                    System.arraycopy(counts, 0, newCounts, 0, index);
                    System.arraycopy(counts, index + 1, newCounts, index, countsLen - index - 1);
                    counts = newCounts;
                }
            } else {
                counts = null;
            }
            return true;
        }
        return false;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("areaIds", this.areaIds);
            object.put("types", this.types);
            object.put("foodTypes", this.foodTypes);
            object.put("foodIds", this.foodIds);
            object.put("option", this.option);
            object.put("name", name);
            object.put("count", count);
            object.put("id", id);
            object.put("useDrvMode", useDrvMode);
            object.put("enable", enable);
            object.put("placeName", placeName);
            object.put("tmpId", tmpId);
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds an option value without changing this object, because the local option shadows the
     * field, and keeps only the low 4 bits of each check value. Example: split true, warmCheck 3
     * and waitCheck 5 give (0x30 | 0x05) << 16 = 0x350000, and adding OPTION_FOOD_SPLIT (0x100)
     * gives 0x350100.
     */
    public int getOption(boolean split, int warmCheck, int waitCheck) {
        int option = 0;
        // 高16位存放开箱参数，分单标志放在OPTION_FOOD_SPLIT位
        option = ((warmCheck & 0X0F) << 4 | (waitCheck & 0X0F)) << 16;
        if (split) {
            option |= OPTION_FOOD_SPLIT;
        }
        return option;
    }
}
