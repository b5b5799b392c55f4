/*
 * Carries one QR payment event (bill, table, serial and device strings, a pay type, an amount and
 * a time) and converts it to and from a binary stream or a JsonObject. The binary write and read
 * visit the fields in the same fixed order, and the JSON pair uses one key per field, named after
 * the field. Every conversion catches any Throwable and signals failure with false or null instead
 * of throwing.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QrPayEvent extends Saveable<QrPayEvent> {
   private String billId;
   private String tableName;
   private String serialId;
   private String devId;
   private int payType;
   /**
    * The amount is held as a long, so it has no fractional part.
    */
   private long money;
   private long time;
   /**
    * A single static instance used as a factory through newObject and newArray.
    */
   public static final QrPayEvent READER = new QrPayEvent();

   /**
    * Strings start empty rather than null, and numbers start at zero.
    */
   public QrPayEvent() {
      this.billId = "";
      this.tableName = "";
      this.serialId = "";
      this.devId = "";
      this.payType = 0;
      this.money = 0L;
      this.time = 0L;
   }

   public QrPayEvent newObject() {
      return new QrPayEvent();
   }

   public QrPayEvent[] newArray(int length) {
      return new QrPayEvent[length];
   }

   /**
    * The order here must match read exactly; for example, moving devId after payType would make
    * read take the int's bytes as the start of a string and misalign every later field.
    */
   public boolean write(DataOutput output) {
      try {
         output.writeUTF(this.billId);
         output.writeUTF(this.tableName);
         output.writeUTF(this.serialId);
         output.writeUTF(this.devId);
         output.writeInt(this.payType);
         output.writeLong(this.money);
         output.writeLong(this.time);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * On failure returns false, with the fields read before the error already overwritten.
    */
   public boolean read(DataInput input) {
      try {
         this.billId = input.readUTF();
         this.tableName = input.readUTF();
         this.serialId = input.readUTF();
         this.devId = input.readUTF();
         this.payType = input.readInt();
         this.money = input.readLong();
         this.time = input.readLong();
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Returns the passed object on success, or null if any key fails to read; fields read before
    * the failure keep their new values.
    */
   public JsonObject read(JsonObject jo) {
      try {
         this.billId = jo.readUTF("billId");
         this.tableName = jo.readUTF("tableName");
         this.serialId = jo.readUTF("serialId");
         this.devId = jo.readUTF("devId");
         this.payType = jo.readInt("payType");
         this.money = jo.readLong("money");
         this.time = jo.readLong("time");
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public JsonObject write(JsonObject jo) {
      try {
         jo.put("billId", this.billId);
         jo.put("tableName", this.tableName);
         jo.put("serialId", this.serialId);
         jo.put("devId", this.devId);
         jo.put("payType", this.payType);
         jo.put("money", this.money);
         jo.put("time", this.time);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public String getBillId() {
      return this.billId;
   }

   public void setBillId(String billId) {
      this.billId = billId;
   }

   public String getTableName() {
      return this.tableName;
   }

   public void setTableName(String tableName) {
      this.tableName = tableName;
   }

   public String getSerialId() {
      return this.serialId;
   }

   public void setSerialId(String serialId) {
      this.serialId = serialId;
   }

   public String getDevId() {
      return this.devId;
   }

   public void setDevId(String devId) {
      this.devId = devId;
   }

   public int getPayType() {
      return this.payType;
   }

   public void setPayType(int payType) {
      this.payType = payType;
   }

   public long getMoney() {
      return this.money;
   }

   public void setMoney(long money) {
      this.money = money;
   }

   public long getTime() {
      return this.time;
   }

   public void setTime(long time) {
      this.time = time;
   }
}
