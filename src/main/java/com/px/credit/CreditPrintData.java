/*
 * Holds what one account receipt prints: the restaurant header, the customer, the operation time,
 * the amounts, both sides of a transfer, and a table of rows. An instance is saved and restored in
 * two ways. The binary pair writes and reads the fields in one fixed order with no field names.
 * The JSON pair stores each field under a key named after it. Every save or load method catches
 * any failure and signals it through its return value instead of throwing. The type field picks
 * the kind of receipt, and isTransfer tests it.
 */
package com.px.credit;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * 账号打印数据
 */
public class CreditPrintData extends Saveable<CreditPrintData>
{
    /**
     * Codes for the type field; isTransfer checks only the transfer code.
     */
    public static final int TYPE_CREDIT_FREE=10032;//赠送账号
    public static final int TYPE_CREDIT_TRANSFER=10033;//转入(充值)/转出(转账)
    public static final int TYPE_CREDIT_STRIKE=10035;//账号充值
    /**
     * Shared static instance; calling one of the read methods on it fills its fields in place, so
     * the change is seen by every user of READER.
     */
    public static final CreditPrintData READER=new CreditPrintData();
    /**
     * Factory for Saveable; each call returns a new instance with the defaults declared below.
     */
    @Override
    public CreditPrintData newObject() {
        return new CreditPrintData();
    }

    /**
     * Returns an empty array of the given length for Saveable to fill.
     */
    @Override
    public CreditPrintData[] newArray(int size) {
        return new CreditPrintData[size];
    }

    /**
     * Defaults to 0, which matches none of the codes above, so isTransfer is false until a type is
     * set or read.
     */
    private int type=0;//打印类型
    private String restaurantName="";//饭店名称
    private String slogan="";//标语
    private String address="";//饭店地址
    private String telePhone="";//饭店电话
    private String printTitle="";//打印内容的标题
    private String companyOrPerson="";//客户姓名或单位
    private String personName="";//如果为单位,则显示单位下的某个人,如果是客户则显示空字符串
    private String operationTime="";//操作时间
    private double freeMoney=0d;//赠送金额
    private double transferMoney=0d;//转账金额
    private double strikeMoney=0d;//充电金额
    private double receiveMoney=0d;//收款金额
    private String payType="";//付款方式
    private double balance=0d;//转账后的余额
    private double debt=0d;//欠款金额
    private String outPutCompany="";//转出单位名称
    private String outPutPerson="";//转出人名字
    private String inputCompany="";//转入单位名称
    private String inputPerson="";//转入人名字
    /**
     * Starts as null, unlike the string fields, which start empty; each inner array is one row of
     * printed content.
     */
    private String[][] dataList;//打印的内容

    /**
     * The write order is the record format: one int, eight strings, four doubles, one string, two
     * doubles, four strings, then the row table. read(DataInput) must consume exactly this
     * sequence, so a field added or moved here has to change there in the same place.
     */
    @Override
    public boolean write(DataOutput output) {
        try
        {
            output.writeInt(type);
            output.writeUTF(restaurantName);
            output.writeUTF(slogan);
            output.writeUTF(address);
            output.writeUTF(telePhone);
            output.writeUTF(printTitle);
            output.writeUTF(companyOrPerson);
            output.writeUTF(personName);
            output.writeUTF(operationTime);
            output.writeDouble(freeMoney);
            output.writeDouble(transferMoney);
            output.writeDouble(strikeMoney);
            output.writeDouble(receiveMoney);
            output.writeUTF(payType);
            output.writeDouble(balance);
            output.writeDouble(debt);
            output.writeUTF(outPutCompany);
            output.writeUTF(outPutPerson);
            output.writeUTF(inputCompany);
            output.writeUTF(inputPerson);
            IOTool.writeStringArrayArray(output,dataList);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirrors write(DataOutput) field by field with no names or checks, so a mismatch goes
     * unnoticed. For example, swapping freeMoney and transferMoney here would load each amount
     * into the other field.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            type=input.readInt();
            restaurantName=input.readUTF();
            slogan=input.readUTF();
            address=input.readUTF();
            telePhone=input.readUTF();
            printTitle=input.readUTF();
            companyOrPerson=input.readUTF();
            personName=input.readUTF();
            operationTime=input.readUTF();
            freeMoney=input.readDouble();
            transferMoney=input.readDouble();
            strikeMoney=input.readDouble();
            receiveMoney=input.readDouble();
            payType=input.readUTF();
            balance=input.readDouble();
            debt=input.readDouble();
            outPutCompany=input.readUTF();
            outPutPerson=input.readUTF();
            inputCompany=input.readUTF();
            inputPerson=input.readUTF();
            dataList=IOTool.readStringArrayArray(input);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads by key, so the order of these lines does not matter, but each key must match the one
     * used in write(JsonObject). Returns the same object passed in, or null on failure.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try
        {
            this.type = object.readInt("type");
            this.restaurantName = object.readUTF("restaurantName");
            slogan = object.readUTF("slogan");
            address = object.readUTF("address");
            telePhone = object.readUTF("telePhone");
            printTitle = object.readUTF("printTitle");
            companyOrPerson = object.readUTF("companyOrPerson");
            personName = object.readUTF("personName");
            operationTime = object.readUTF("operationTime");
            freeMoney = object.readDouble("freeMoney");
            transferMoney = object.readDouble("transferMoney");
            strikeMoney = object.readDouble("strikeMoney");
            receiveMoney = object.readDouble("receiveMoney");
            payType = object.readUTF("payType");
            balance = object.readDouble("balance");
            debt = object.readDouble("debt");
            outPutCompany = object.readUTF("outPutCompany");
            outPutPerson = object.readUTF("outPutPerson");
            inputCompany = object.readUTF("inputCompany");
            inputPerson = object.readUTF("inputPerson");
            dataList = object.readStringArrayArray("dataList");
            return object;
        }catch (Throwable e){return null;}
    }

    /**
     * Puts every field under a key named after it and returns the argument, or null if any put
     * throws.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("type",type);
            object.put("restaurantName",restaurantName);
            object.put("slogan",slogan);
            object.put("address",address);
            object.put("telePhone",telePhone);
            object.put("printTitle",printTitle);
            object.put("companyOrPerson",companyOrPerson);
            object.put("personName",personName);
            object.put("operationTime",operationTime);
            object.put("freeMoney",freeMoney);
            object.put("transferMoney",transferMoney);
            object.put("strikeMoney",strikeMoney);
            object.put("receiveMoney",receiveMoney);
            object.put("payType",payType);
            object.put("balance",balance);
            object.put("debt",debt);
            object.put("outPutCompany",outPutCompany);
            object.put("outPutPerson",outPutPerson);
            object.put("inputCompany",inputCompany);
            object.put("inputPerson",inputPerson);
            // The row table goes in as a two-dimensional array under "dataList", the key that
            // readStringArrayArray looks up in read(JsonObject).
            object.put("dataList", dataList);
            return object;
        }catch (Throwable e){return null;}
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public String getCompanyOrPerson() {
        return companyOrPerson;
    }

    public void setCompanyOrPerson(String companyOrPerson) {
        this.companyOrPerson = companyOrPerson;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public double getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(double transferMoney) {
        this.transferMoney = transferMoney;
    }

    public double getStrikeMoney() {
        return strikeMoney;
    }

    public void setStrikeMoney(double strikeMoney) {
        this.strikeMoney = strikeMoney;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getDebt() {
        return debt;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public String getOutPutCompany() {
        return outPutCompany;
    }

    public void setOutPutCompany(String outPutCompany) {
        this.outPutCompany = outPutCompany;
    }

    public String getOutPutPerson() {
        return outPutPerson;
    }

    public void setOutPutPerson(String outPutPerson) {
        this.outPutPerson = outPutPerson;
    }

    public String getInputCompany() {
        return inputCompany;
    }

    public void setInputCompany(String inputCompany) {
        this.inputCompany = inputCompany;
    }

    public String getInputPerson() {
        return inputPerson;
    }

    public void setInputPerson(String inputPerson) {
        this.inputPerson = inputPerson;
    }

    public String[][] getDataList() {
        return dataList;
    }

    public void setDataList(String[][] dataList) {
        this.dataList = dataList;
    }

    /**
     * True only when type equals TYPE_CREDIT_TRANSFER; for example, type 10032 gives false and
     * 10033 gives true.
     */
    public boolean isTransfer()
    {
        return this.type== CreditPrintData.TYPE_CREDIT_TRANSFER;
    }
}
