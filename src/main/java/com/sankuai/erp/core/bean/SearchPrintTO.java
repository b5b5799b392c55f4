package com.sankuai.erp.core.bean;

/**
 * 搜索到的一台打印机：puid、连接方式（DriverType 的 type）、品牌、型号、纸宽、状态编号、是否标签机。
 */
public class SearchPrintTO {
    private String puid;
    /**
     * Holds the numeric type of a DriverType, not the enum itself.
     */
    private int type;
    private String brand;
    private String model;
    /**
     * Integer rather than int so an unknown width can stay null; toString then prints "null".
     */
    private Integer width;
    private int status;
    private boolean labelPrinter;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLabelPrinter() {
        return labelPrinter;
    }

    public void setLabelPrinter(boolean labelPrinter) {
        this.labelPrinter = labelPrinter;
    }

    @Override
    public String toString() {
        // Used for logging. Null fields print as 'null' inside the quotes.
        return "SearchPrintTO{puid='" + puid + "', type=" + type + ", brand='" + brand + "', model='" + model
                + "', width=" + width + ", status=" + status + ", labelPrinter=" + labelPrinter + '}';
    }
}
