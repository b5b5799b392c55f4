package com.sankuai.erp.core.bean;

/**
 * 打印机品牌，getBrand() 为配置表（PrintDriver_Config）与服务端使用的品牌名。
 */
public enum DriverBrand {
    GPrinter("佳博"),
    MTDP("美团"),
    SaBao("萨宝"),
    LanDi("联迪"),
    Sunmi("商米"),
    ACR("ACR"),
    Telpo("天波"),
    XPrinter("芯烨"),
    SPRT("思普瑞特"),
    RP("容大"),
    SNBC("新北洋"),
    ZQ("中崎"),
    MT80("MT80"),
    FK("复坤"),
    XSD("新士代"),
    HS("浩顺"),
    HB("瀚邦"),
    ZJ("资江"),
    AK("奥家"),
    Deli("得力"),
    LN("林诺"),
    HY("汉印"),
    AB("爱宝"),
    EPSON("爱普生"),
    PROFESSION_OTHER("专业版其他"),
    OTHER("其他");

    private final String brand;

    DriverBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * 品牌名找不到时按“其他”处理。
     */
    public static DriverBrand fromBrand(String brand) {
        for (DriverBrand driverBrand : values()) {
            // The match is exact and case-sensitive on getBrand(), not on the constant name.
            // "GPrinter" therefore gives OTHER, and null matches nothing.
            if (driverBrand.brand.equals(brand)) {
                return driverBrand;
            }
        }
        // Unknown names become OTHER, never PROFESSION_OTHER.
        return OTHER;
    }
}
