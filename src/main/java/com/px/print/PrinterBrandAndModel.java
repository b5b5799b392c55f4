/*
 * Lists supported receipt printer brand and model pairs, each with a display label and an integer
 * option, plus a catch-all OTHER entry. Lookup is by model string, and toString yields the display
 * label.
 */
package com.px.print;

import com.chen.util.StringTool;

/**
 * <pre>
 * 票据打印机品牌和型号
 * </pre>
 */
public enum PrinterBrandAndModel {

  JB_S_L_253      ("佳博/MTDP",         "S-L253",     "佳博S-L253/MTDP-L253",       0),         
  SPRT_POS88VE    ("思普瑞特/MTDP",      "POS88VE",    "思普瑞特-POS88VE/MTDP-POS88VE", 131072),
  NBY_BTP_U60    ("新北洋/MTDP",        "BTP-U60/80L"    ,"新北洋BTP-U60/MTDP-80L", 2048),
  
  OTHER     ("其他",              "other",       "其它品牌型号",                  0),
  ;

  public String getBrand() {
    return brand;
  }

  public String getModel() {
    return model;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getOption() {
    return option;
  }

  private String brand;
  private String model;
  private String displayName;
  private int option;
  
  PrinterBrandAndModel(String brand, String model, String displayName, int option){
    this.brand = brand;
    this.model = model;
    this.displayName = displayName;
    this.option = option;
  }

  /**
   * 根据型号返回 {@link PrinterBrandAndModel PrinterBrandAndModel}.
   */
  public static PrinterBrandAndModel modelOf(String model){
     // Null or empty input returns null without scanning.
     if(StringTool.isEmpty(model)){
        return null;
     }
     // Linear scan in declaration order that returns the first exact model match, e.g. "S-L253"
     // gives JB_S_L_253. An unknown model returns null, not OTHER.
     for(PrinterBrandAndModel _model : PrinterBrandAndModel.values()){
        if(StringTool.equals(model, _model.getModel())){
            return _model;
        }
     }
     return null;
  }
  /**
   * 返回展示名称.
   */
  @Override
  public String toString(){
	return displayName;
  }
  /**
   * 是否是‘其它’品牌.
   */
  public boolean isOtherBrand(){
	return this.equals(OTHER);
  }
}
