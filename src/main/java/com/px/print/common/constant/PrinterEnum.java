/*
 * Collects the printer-setting enums, each pairing a stored integer code with a display name and
 * offering a static valueOf(int) that scans values() and returns null for an unknown code. Width
 * ties every paper size to an Instruct, so paper sizes can be grouped by command language. To
 * build a name list for one language, call getCountByIns first and pass its result to
 * getNamesByIns, which fills an array of exactly that length. getWidthByName maps a chosen name
 * back to its stored code.
 */
package com.px.print.common.constant;

public class PrinterEnum {

    /**
     * 绑订类型
     */
    public static enum BindType {

        POS(1, "收银机"),
        PRINTER(2, "打印机");

        private int value;
        private String name;

        private BindType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Overloads the compiler-made valueOf(String), which looks up by constant name; this one
         * looks up by code.
         */
        public static BindType valueOf(int value) {
            for (BindType enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    /**
     * Code 1 prints the whole receipt at once, code 2 cuts it into one slip per dish category.
     */
    public static enum ReceiptMerge {
        MERGE(1, "整单打印"),
        SPLIT_CATEGORY(2, "按菜品分类切单");

        private int value;
        private String name;

        private ReceiptMerge(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ReceiptMerge valueOf(int value) {
            for (ReceiptMerge enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    /**
     * Code 1 follows the way dishes were ordered, 2 splits into separate slips, 3 merges into one.
     */
    public static enum FoodMerge {
        NOMAL(1, "与点菜方式一致"),
        SPLIT(2, "拆单打印"),
        MERGE(3, "合单打印");

        private int value;
        private String name;

        private FoodMerge(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static FoodMerge valueOf(int value) {
            for (FoodMerge enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    /**
     * 打印机小票类型
     */
    public static enum Type {
        /**
         * Code 0 marks test slips; ReceiptType files each receipt under one of these four.
         */
        TEST(0, "测试小票"),
        CASHIER(1, "打印客户小票"),
        KITCHEN(2, "打印厨房小票"),
        LABEL(3, "打印标签小票");

        private int value;
        private String name;

        private Type(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static Type valueOf(int value) {
            for (Type enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    /**
     * 打印状态
     */
    public static enum Status {
        /**
         * With OK at code 8 as the only constant, valueOf returns null for every other status
         * code.
         */
        OK(8, "已连接");

        private int value;
        private String name;

        private Status(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static Status valueOf(int value) {
            for (Status enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    /**
     * 打印机通信方式
     */
    public static enum Comm {
        /**
         * The third argument tells whether the mode talks over a network: true for NET and NSD,
         * false for NON_NET and DRIVE. Code 3 is unused, so valueOf(3) gives null.
         */
        NET(1, "网络", true),
        NON_NET(2, "非网络", false),
        DRIVE(4, "Windows驱动", false),
        NSD(5, "智能网络", true);

        private int value;
        private String name;
        private boolean net;

        private Comm(int value, String name, boolean net) {
            this.value = value;
            this.name = name;
            this.net = net;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isNet() {
            return net;
        }

        public static Comm valueOf(int value) {
            for (Comm enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

    public static enum Width {
        /**
         * Receipt-roll codes equal their millimetre width and use height -1, while label sizes use
         * codes 101 and 103 with a real height of 30 or 40. The fourth argument alone holds the
         * width, so 40*30mm has code 101 but width 40.
         */
        WIDTH58(58, "58mm", 32, 58, -1, Instruct.ESC), WIDTH80(80, "80mm", 48, 80, -1, Instruct.ESC),
        WIDTH76(76, "76mm", 42, 76, -1, Instruct.ESC), WIDTH40_30(101, "40*30mm", 24, 40, 30, Instruct.TSPL),
        WIDTH50_40(103, "50*40mm", 30, 50, 40, Instruct.TSPL);

        private int value;
        private String name;
        private int chars;
        private int width;
        private int height;
        private Instruct instruct;

        private Width(int value, String name, int chars, int width, int height, Instruct instruct) {
            this.value = value;
            this.name = name;
            this.chars = chars;
            this.width = width;
            this.height = height;
            this.instruct = instruct;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getChars() {
            return chars;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public Instruct getInstruct() {
            return instruct;
        }

        public static Width valueOf(int value) {
            for (Width enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }

        /**
         * Counts constants with the given Instruct: ESC gives 3, TSPL gives 2, and null gives 0
         * because equals(null) is false.
         */
        public static int getCountByIns(Instruct instruct) {
            int count = 0;
            for (Width width : values()) {
                if (width.instruct.equals(instruct))
                    count++;
            }
            return count;
        }

        /**
         * count must come from getCountByIns for the same Instruct: a smaller value throws
         * ArrayIndexOutOfBoundsException and a larger one leaves null slots at the end.
         */
        public static String[] getNamesByIns(Instruct instruct, int count) {
            String[] widths = new String[count];
            int index = 0;
            for (int i = 0; i < values().length; i++) {
                Width e = values()[i];
                if (e.instruct.equals(instruct)) {
                    // Names fill in declaration order, so TSPL yields {"40*30mm", "50*40mm"}.
                    widths[index] = e.name;
                    index++;
                }
            }
            return widths;
        }

        /**
         * Matches the display name exactly and case-sensitively and returns its code, so "40*30mm"
         * gives 101 and "80mm" gives 80.
         */
        public static int getWidthByName(String name) {
            for (Width width : values()) {
                if (width.getName().equals(name)) {
                    return width.getValue();
                }
            }
            // No constant uses code 0, so callers can read it as "name not found".
            return 0;
        }
    }

    public enum Instruct {
        /**
         * ESC drives the three receipt-roll widths and TSPL the two label sizes in Width.
         */
        ESC(1, "非标签"), TSPL(2, "标签");

        private int value;
        private String name;

        private Instruct(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static Instruct valueOf(int value) {
            for (Instruct enumObj : values()) {
                if (enumObj.getValue() == value) {
                    return enumObj;
                }
            }
            return null;
        }
    }

}
