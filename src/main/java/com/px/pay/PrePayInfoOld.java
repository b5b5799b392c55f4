/*
 * Holds one prepayment record (a type code, an amount, a pay type, three timestamps, two strings
 * and a nested PayOld) and converts it to and from a binary stream or a JsonObject. Every binary
 * reader and writer visits the fields in one fixed order, so a change to one must be mirrored in
 * all of them. The versioned pair passes the version on only to the nested PayOld. Each conversion
 * catches any Throwable and reports failure by returning false or null instead of throwing, so a
 * failed read can leave the object partly overwritten.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.PayOld;

public class PrePayInfoOld extends Saveable<PrePayInfoOld> implements ICouponPay {
   /**
    * Values for the type field; TYPE_PREORDAIN through TYPE_MD_PREORDAIN are declared at the end
    * of the class.
    */
   public static final int TYPE_H5 = 3;
   public static final int TYPE_KICK_BACK = 1;
   private PayOld payOldInfo;
   private int type;
   private float money;
   private int payType;
   private long requestTime;
   private long payTime;
   private long recvTime;
   private String payData;
   private String payMethodId;
   /**
    * A single static instance used as a factory through newObject and newArray, so any state set
    * on it is seen by every user of READER.
    */
   public static final PrePayInfoOld READER = new PrePayInfoOld();

   /**
    * Numbers start at zero and strings empty rather than null; payOldInfo is left null.
    */
   public PrePayInfoOld() {
      this.type = 0;
      this.money = 0.0F;
      this.payType = 0;
      this.requestTime = 0L;
      this.payTime = 0L;
      this.recvTime = 0L;
      this.payData = "";
      this.payMethodId = "";
   }

   public PrePayInfoOld newObject() {
      return new PrePayInfoOld();
   }

   public PrePayInfoOld[] newArray(int length) {
      return new PrePayInfoOld[length];
   }

   /**
    * This order is the binary layout that read(DataInput) consumes: three ints and longs around
    * the float, then the two UTF strings, then the nested PayOld last.
    */
   public boolean write(DataOutput output) {
      try {
         output.writeInt(this.type);
         output.writeFloat(this.money);
         output.writeInt(this.payType);
         output.writeLong(this.requestTime);
         output.writeLong(this.payTime);
         output.writeLong(this.recvTime);
         output.writeUTF(this.payData);
         output.writeUTF(this.payMethodId);
         this.writeSaveable(output, this.payOldInfo);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Identical to write(DataOutput) except that the version is forwarded to the nested PayOld; the
    * fields of this class are written the same way at every version.
    */
   public boolean write(DataOutput output, int version) {
      try {
         output.writeInt(this.type);
         output.writeFloat(this.money);
         output.writeInt(this.payType);
         output.writeLong(this.requestTime);
         output.writeLong(this.payTime);
         output.writeLong(this.recvTime);
         output.writeUTF(this.payData);
         output.writeUTF(this.payMethodId);
         this.writeSaveable(output, this.payOldInfo, version);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   // Same layout as write, but the money is stored as a double.
   public boolean writeNew(DataOutput output) {
      try {
         output.writeInt(this.type);
         // This takes eight bytes where write takes four, so read(DataInput), which reads a float
         // at this position, does not match this layout.
         output.writeDouble((double)this.money);
         output.writeInt(this.payType);
         output.writeLong(this.requestTime);
         output.writeLong(this.payTime);
         output.writeLong(this.recvTime);
         output.writeUTF(this.payData);
         output.writeUTF(this.payMethodId);
         this.writeSaveable(output, this.payOldInfo);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Reads in exactly the order write emits; an exception part way, for example on a truncated
    * stream, returns false with the fields read so far already assigned.
    */
   public boolean read(DataInput input) {
      try {
         this.type = input.readInt();
         this.money = input.readFloat();
         this.payType = input.readInt();
         this.requestTime = input.readLong();
         this.payTime = input.readLong();
         this.recvTime = input.readLong();
         this.payData = input.readUTF();
         this.payMethodId = input.readUTF();
         this.payOldInfo = PayOld.READER.readCheckObject(input);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Must receive the same version the writer used, because only the nested PayOld interprets it.
    */
   public boolean read(DataInput input, int version) {
      try {
         this.type = input.readInt();
         this.money = input.readFloat();
         this.payType = input.readInt();
         this.requestTime = input.readLong();
         this.payTime = input.readLong();
         this.recvTime = input.readLong();
         this.payData = input.readUTF();
         this.payMethodId = input.readUTF();
         this.payOldInfo = PayOld.READER.readCheckObject(input, version);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public int getType() {
      return this.type;
   }

   /**
    * Uses the same keys as write(JsonObject) and returns the passed object on success, or null on
    * any failure.
    */
   public JsonObject read(JsonObject jo) {
      try {
         this.type = jo.readInt("type");
         this.money = jo.readFloat("money");
         this.payType = jo.readInt("payType");
         this.requestTime = jo.readLong("requestTime");
         this.payTime = jo.readLong("payTime");
         this.recvTime = jo.readLong("recvTime");
         this.payData = jo.readUTF("payData");
         this.payMethodId = jo.readUTF("payMethodId");
         // The nested PayOld is rebuilt through PayOld.READER, mirroring the binary read.
         this.payOldInfo = jo.readSaveable("payOldInfo", PayOld.READER);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public JsonObject write(JsonObject jo) {
      try {
         jo.put("type", this.type);
         jo.put("money", this.money);
         jo.put("payType", this.payType);
         jo.put("requestTime", this.requestTime);
         jo.put("payTime", this.payTime);
         jo.put("recvTime", this.recvTime);
         jo.put("payData", this.payData);
         jo.put("payMethodId", this.payMethodId);
         jo.put("payOldInfo", this.payOldInfo);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public void setType(int type) {
      this.type = type;
   }

   public float getMoney() {
      return this.money;
   }

   // Intentionally a no-op.
   public void setMoney(double money) {
   }

   public int getPayType() {
      return this.payType;
   }

   public void setPayType(int payType) {
      this.payType = payType;
   }

   public long getRequestTime() {
      return this.requestTime;
   }

   public void setRequestTime(long requestTime) {
      this.requestTime = requestTime;
   }

   public long getPayTime() {
      return this.payTime;
   }

   public void setPayTime(long payTime) {
      this.payTime = payTime;
   }

   public long getRecvTime() {
      return this.recvTime;
   }

   public void setRecvTime(long recvTime) {
      this.recvTime = recvTime;
   }

   public String getPayData() {
      return this.payData;
   }

   public void setPayData(String payData) {
      this.payData = payData;
   }

   public String getPayMethodId() {
      return this.payMethodId;
   }

   public void setPayMethodId(String payMethodId) {
      this.payMethodId = payMethodId;
   }

   public PayOld getPayInfo() {
      return this.payOldInfo;
   }

   public void setPayInfo(PayOld payOldInfo) {
      this.payOldInfo = payOldInfo;
   }

   /**
    * True only when payType equals the coupon or groupon constant from PayMethodOld; any other pay
    * type gives false.
    */
   public boolean isCoupon() {
      return this.payType == PayMethodOld.TYPE_COUPON || this.payType == PayMethodOld.TYPE_GROUPON;
   }

   public static final int TYPE_PREORDAIN = 2;
   public static final int TYPE_POS_QRCODE = 4;
   public static final int TYPE_SPACE_PAY = 5;
   public static final int TYPE_MD_PREORDAIN = 6;
}
