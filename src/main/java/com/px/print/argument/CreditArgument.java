/*
 * Builds the print argument for a credit account ticket from a CreditPrintData. The record's type
 * code drives three parallel switches: model type, print type, and which money field is printed as
 * the operation amount. Codes other than 10032, 10033 and 10035 give -1, -1 and 0. Rows from
 * getDataList become one nested detail block.
 */
package com.px.print.argument;

import com.px.credit.CreditPrintData;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

public class CreditArgument extends BaseArgument {
    private static final String TAG = "CreditArgument";
    private final CreditPrintData creditPrintData;

    public CreditArgument(PrintType type, CreditPrintData creditPrintData) {
        super(type);
        this.creditPrintData = creditPrintData;
    }

    @Override
    protected PrintArgument buildArgument(int copy) {
        PrintArgument[][] creditDetail = getCreditDetail();
        // For transfer records, the output company and person replace the company-or-person and
        // person-name cells. The single flag is true only when getCreditDetail returned rows.
        return new ArrayPrintArgument(new Object[]{
                creditPrintData.getRestaurantName(),
                creditPrintData.getSlogan(),
                creditPrintData.getAddress(),
                creditPrintData.getTelePhone(),
                creditPrintData.isTransfer() ? creditPrintData.getOutPutCompany() : creditPrintData.getCompanyOrPerson(),
                creditPrintData.isTransfer() ? creditPrintData.getOutPutPerson() : creditPrintData.getPersonName(),
                creditPrintData.getOperationTime(),
                creditPrintData.getBalance(),
                creditPrintData.getDebt(),
                getOpMoney(),
                creditPrintData.getPayType(),
                creditPrintData.getReceiveMoney(),
                creditPrintData.getInputCompany(),
                creditPrintData.getInputPerson()
        }, 48, creditDetail, new boolean[]{
                creditDetail != null
        });
    }

    @Override
    protected PrintData buildData() {
        // The print type follows the same type code as getModelType rather than a constant.
        return new PrintData(0, getPrintType(), "", "");
    }

    @Override
    protected int getModelType() {
        switch (creditPrintData.getType()) {
            case 10032:
                return 46;
            case 10033://调账
                return 47;
            case 10035:
                return 45;
        }
        return -1;
    }

    protected int getPrintType() {
        switch (creditPrintData.getType()) {
            case 10032:
                return 37;
            case 10033://调账
                return 38;
            case 10035:
                return 36;
        }
        return -1;
    }

    /**
     * 10032 prints free money, 10033 transfer money and 10035 strike money.
     */
    private double getOpMoney() {
        switch (creditPrintData.getType()) {
            case 10032:
                return creditPrintData.getFreeMoney();
            case 10033://调账
                return creditPrintData.getTransferMoney();
            case 10035:
                return creditPrintData.getStrikeMoney();
        }
        return 0d;
    }

    /**
     * Each String[] becomes one row argument. A null or empty list returns null instead of an
     * empty block, which turns the flag in buildArgument off.
     */
    private PrintArgument[][] getCreditDetail() {
        String[][] dataList = creditPrintData.getDataList();
        if (dataList != null && dataList.length > 0) {
            PrintArgument[] arguments = new PrintArgument[dataList.length];
            for (int i = 0; i < dataList.length; i++) {
                arguments[i] = new ArrayPrintArgument(dataList[i]);
            }
            return new PrintArgument[][]{arguments};
        }
        return null;
    }
}
