/*
 * Converts cloud-side print records into the local print objects: templates become PrintModel,
 * categories become PrintCategory, and cloud printers become a Print. The three toLocal overloads
 * are independent and share no state. The template overload decodes a Base64 payload, reads a
 * PrintModel from it and ORs flag bits for driver mode and 58mm paper into its type. The printer
 * overload fills one PrintDetail from comma-separated fields and 0/1 flags, packs those flags into
 * an option bit mask, and wraps the detail in a single Print.
 */
package com.px.print;

import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.BASE64;
import com.chen.util.StringTool;
import com.px.cloud.db.CloudPrint;
import com.px.cloud.db.CloudPrintCategory;
import com.px.cloud.db.CloudPrintFood;
import com.px.cloud.db.CloudPrintModel;
import com.px.cloud.db.PrintCategory;
import com.px.print.module.PrintModel;

public class CloudDataChanger {
    private static final String TAG = "CloudDataChanger";
    /**
     * Area names appended after the printer's own areas in toLocal(CloudPrint), so every converted
     * printer also carries these two areas.
     */
    private static final String[] autoAreas = new String[]{"自动生成", "外卖自动生成"};

    /**
     * Splits on commas with no trimming, so "a, b" gives "a" and " b"; a null input returns null
     * rather than an empty array.
     */
    private static String[] split(String str) {
        if (str == null) {
            return null;
        }
        return str.split(",");
    }


    public static PrintModel toLocal(CloudPrintModel modelA) {

        // If decoding yields null, or the model cannot be read from the bytes, the method returns
        // null.
        final byte[] modelB = BASE64.decode(modelA.getPrintelementS());
        if (modelB != null) {
            PrintModel printModel = PrintModel.READER.readObject(new AccessOut(modelB), 28);
            if (printModel != null) {
                int type = printModel.getType();
                // Any value other than the exact string "0", including null, sets bit 0x800.
                if (!"0".equals(modelA.getIsDriver())) {//是驱动模式
                    type |= 0x800;
                }

                // Only the exact string "58" sets 0x400; bits already present in the stored type
                // are kept because the flags are ORed in.
                if ("58".equals(modelA.getWidthType())) {//纸张模式是 58mm
                    type |= 0x400;
                }
                printModel.setType(type);
                // The cloud id replaces whatever id was stored in the serialized model.
                printModel.setId(modelA.getId());
                return printModel;
            }

        }
        return null;
    }

    /**
     * Copies the id, name and food ids into a new local category; no other fields are set.
     */
    public static PrintCategory toLocal(CloudPrintCategory categoryA) {
        PrintCategory categoryB = new PrintCategory();
        categoryB.setId(categoryA.getId());
        categoryB.setName(categoryA.getName());
        categoryB.setFoodIds(categoryA.getFoodIds());
        return categoryB;
    }

    //将云端的打印机转为本地的打印机
    public static Print toLocal(CloudPrint printA) {

        PrintDetail detailB=new PrintDetail();

        detailB.setAreaIds(ArrayTool.mergeArray(split(printA.getArea()),autoAreas));
        // The numeric width gets a unit suffix, so 80 becomes "80mm".
        detailB.setPaperWidth(printA.getWidthpage()+"mm");

        // Finds the cloud type code's position in PRINTER_TYPE_PINYIN and uses it to index
        // PRINT_TYPE_STR, so both arrays must stay in the same order; "CHUFANG" at index 1 selects
        // PRINT_TYPE_STR[1].
        detailB.setPrinterType(PrintDetail.PRINT_TYPE_STR[ArrayTool.find(LogicPrint.PRINTER_TYPE_PINYIN,printA.getType())]);


        String[] cats=split(printA.getCategary());

        // Types and counts are set only when the category field is non-empty; otherwise the detail
        // keeps its defaults.
        if(cats!=null&&cats.length>0){
            int[] typeIds=new int[cats.length];
            int[] counts=new int[cats.length];
            for(int index=0;index<cats.length;index++){
                //适应不对称问题
                if(StringTool.equals(cats[index],"单品退菜")){
                    // Renamed so the name matches an entry in PRINT_TYPE_NAMES before the lookup
                    // below.
                    cats[index]="退菜单";
                }
                // A type id is the name's index in PRINT_TYPE_NAMES, and each type gets a count of
                // 1.
                typeIds[index]=ArrayTool.find(PrintDetail.PRINT_TYPE_NAMES,cats[index]);
                counts[index]=1;
            }
            detailB.setTypes(typeIds);
            detailB.setCounts(counts);
        }
        // Only the last character of each string is used as a digit, so beep counts "13" gives 3;
        // null or empty gives 0.
        int option=detailB.getOption(
                printA.getSplitmenu()==1,
                StringTool.isNotEmpty(printA.getBeepcounts())?printA.getBeepcounts().charAt(printA.getBeepcounts().length()-1)-'0':0,
                StringTool.isNotEmpty(printA.getBeep())?printA.getBeep().charAt(printA.getBeep().length()-1)-'0':0
        );

        // Widths 58 and 40 both set the narrow-paper bit 0x10.
        if(printA.getWidthpage()==58||printA.getWidthpage()==40){//58mm 打印机
            option |= 0x10;
        }
        if(printA.getCombinemenu()==1){//关联一菜一品与普通菜品
            option |= 0x80;
        }
        if(printA.getSplitmenu()==1){//分开打印，一菜一品，即无菜品序号
            option |= 0x100;
        }
        if(printA.getTypeprint()==1){//启用上传菜单类型打印
            option |= 0x20;
        }
        if(printA.getOpenmoneybox()==1){//开启钱箱
            option |= 0x200;
        }
        if(printA.getIsrdno()==1){//打开关联打印机选择
            option |= 0x40;
        }
        // Bit 4 is always set on top of the bits collected above.
        detailB.setOption(option|4);
        detailB.setTmpId(printA.getTempFoodNum());

        CloudPrintFood[] ids=printA.getFoodCodeList();
        // Food ids stay unset when the cloud list is null; otherwise each entry's code is kept in
        // order.
        if(ids!=null){
            String[] foodIds=new String[ids.length];
            for(int index=0;index<ids.length;index++){
                foodIds[index]=ids[index].getCode();
            }
            detailB.setFoodIds(foodIds);
        }
        detailB.setName(printA.getName());
        detailB.setId(printA.getId());
        // Every converted printer is enabled and uses driver mode off, whatever the cloud record
        // says.
        detailB.setEnable(true);//启用打印
        detailB.setUseDrvMode(false);

        detailB.setPlaceName(printA.getMemo());
        //打印份数
        detailB.setCount(printA.getPrintcounts());
        Print printB=new Print();

        // A cloud printer type of 2 prefixes the address with "drv:".
        printB.setIp((printA.getPrintertype()==2?"drv:":"")+printA.getIp());
        printB.setPlaceName(printA.getMemo());
        printB.setName(printA.getName());
        printB.setDataPort(printA.getPort());
        // The command port is fixed at 4000 and the state at 1; neither comes from the cloud
        // record.
        printB.setCmdPort(4000);
        printB.setState(1);
        // The resulting Print always holds exactly one detail.
        printB.setPrints(new PrintDetail[]{detailB});

        return printB;
    }
}
