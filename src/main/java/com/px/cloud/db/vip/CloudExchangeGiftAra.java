/*
 * Carries the request to exchange points for gifts: card, member, grade, transaction number, total
 * points cost, card type, operator name and a list of ExchangeDetail entries. The binary writer
 * and readers stream the twelve scalar fields in a fixed order and put the detail list last. They
 * hand that list to writeSaveableArray on the way out and to ExchangeDetail.READER.readArray on
 * the way in. The JSON writer maps each field to a key of the same name. Every method returns
 * false or null on any Throwable rather than throwing.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.vip.ExchangeDetail;

/**
 * 积分兑换-兑换礼品服务-参数
 */
public class CloudExchangeGiftAra extends Saveable<CloudExchangeGiftAra>{

    /**
     * Shared instance, in the same READER pattern this class uses when it calls
     * ExchangeDetail.READER.readArray.
     */
    public static final CloudExchangeGiftAra READER = new CloudExchangeGiftAra();

    private long cardId = 0;
    private String cardNo = "";
    private String memberName = "";
    private long memberId = 0;
    private String memberMobile = "";
    private long gradeId = 0;
    private String gradeName = "";
    private String txNo = "";
    private int costPointsTotal = 0;
    private long cardTypeId = 0;
    private String cardTypeName = "";
    private String operatorName = "";
    /**
     * Has no initializer, so it is null on a new instance until setDetailList or a binary read
     * assigns it; the other fields start at 0 or an empty string.
     */
    private ExchangeDetail[] detailList;


    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTypeId(long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setCostPointsTotal(int costPointsTotal) {
        this.costPointsTotal = costPointsTotal;
    }

    /**
     * Keeps the caller's array reference, and getDetailList returns that same reference, so edits
     * to the array through either side show up in this object.
     */
    public void setDetailList(ExchangeDetail[] detailList) {
        this.detailList = detailList;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    public long getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getTxNo() {
        return txNo;
    }


    public int getCostPointsTotal() {
        return costPointsTotal;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public ExchangeDetail[] getDetailList() {
        return detailList;
    }

    /**
     * Writes the fields in the order both read methods consume them, with detailList after
     * operatorName. A new field must go in at the same place in this writer and in both readers.
     * Returns false if any write throws, leaving the earlier bytes in out.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(cardId);
            out.writeUTF(cardNo);
            out.writeUTF(memberName);
            out.writeLong(memberId);
            out.writeUTF(memberMobile);
            out.writeLong(gradeId);
            out.writeUTF(gradeName);
            out.writeUTF(txNo);
            out.writeInt(costPointsTotal);
            out.writeLong(cardTypeId);
            out.writeUTF(cardTypeName);
            out.writeUTF(operatorName);
            writeSaveableArray(out, detailList);
            return true;
        }catch (Throwable e){
            return false;
        }
    }


    @Override
    public boolean read(DataInput in) {
        try {

            this.cardId = in.readLong();
            this.cardNo = in.readUTF();
            this.memberName = in.readUTF();
            this.memberId = in.readLong();
            this.memberMobile = in.readUTF();
            this.gradeId = in.readLong();
            this.gradeName = in.readUTF();
            this.txNo = in.readUTF();
            this.costPointsTotal = in.readInt();
            this.cardTypeId = in.readLong();
            this.cardTypeName = in.readUTF();
            this.operatorName = in.readUTF();
            // The nested array is read last because write calls writeSaveableArray last.
            this.detailList = ExchangeDetail.READER.readArray(in);

            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * The top-level fields are read the same way for every version. version is only forwarded to
     * the ExchangeDetail reader, so only the nested array read can vary with it.
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {

            this.cardId = in.readLong();
            this.cardNo = in.readUTF();
            this.memberName = in.readUTF();
            this.memberId = in.readLong();
            this.memberMobile = in.readUTF();
            this.gradeId = in.readLong();
            this.gradeName = in.readUTF();
            this.txNo = in.readUTF();
            this.costPointsTotal = in.readInt();
            this.cardTypeId = in.readLong();
            this.cardTypeName = in.readUTF();
            this.operatorName = in.readUTF();
            this.detailList = ExchangeDetail.READER.readArray(in, version);

            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Puts all twelve scalar fields and detailList under keys matching the field names and returns
     * the same out, or null if a put throws.
     */
    @Override
    public JsonObject write(JsonObject out) {
        try {


            out.put("cardId", cardId);
            out.put("cardNo", cardNo);
            out.put("memberName", memberName);
            out.put("memberId", memberId);
            out.put("memberMobile", memberMobile);
            out.put("gradeId", gradeId);
            out.put("gradeName", gradeName);
            out.put("txNo", txNo);
            out.put("costPointsTotal", costPointsTotal);
            out.put("cardTypeId", cardTypeId);
            out.put("cardTypeName", cardTypeName);
            out.put("operatorName", operatorName);
            out.put("detailList", detailList);

            return out;

        }catch (Throwable e){
            return null;
        }
    }


    /**
     * Factory overrides that return a default-valued instance and an empty typed array of the
     * given length.
     */
    @Override
    public CloudExchangeGiftAra newObject() {
        return new CloudExchangeGiftAra();
    }

    @Override
    public CloudExchangeGiftAra[] newArray(int length) {
        return new CloudExchangeGiftAra[length];
    }
}
