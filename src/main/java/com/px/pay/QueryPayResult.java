/*
 * Holds the outcome of a payment query and converts it to binary and JSON. It stores a success
 * flag, code, message, trade state and description, transaction id, hotel and bill ids, a start
 * time, an end time, a serial number and a type string. The unversioned binary pair always
 * includes tradeSerialNo, while the versioned pair includes it only above version 85, so both
 * sides of a stream must use the same variant and version. The type string travels only through
 * JSON. Each conversion catches any Throwable and returns false or null.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QueryPayResult extends Saveable<QueryPayResult> {
   /**
    * Fixed strings for trade_state and msg values.
    */
   public static final String STATE_SUCCESS = "SUCCESS";
   public static final String STATE_NOT_EXIST = "ORDERNOTEXIST";
   public static final String MSG_NOT_EXIST = "订单号不存在";
   private boolean success;
   private int code;
   private String msg;
   private String trade_state;
   private String trade_state_desc;
   private String transaction_id;
   private long hotelid;
   private String billid;
   private long begintime;
   private String time_end;
   private String tradeSerialNo;
   /**
    * The constructor does not set type, so it stays null until setType or read(JsonObject) assigns
    * it, and no binary method writes or reads it.
    */
   private String type;
   public static final QueryPayResult READER = new QueryPayResult();

   /**
    * Every field except type starts at false, zero or an empty string.
    */
   public QueryPayResult() {
      this.success = false;
      this.code = 0;
      this.msg = "";
      this.trade_state = "";
      this.trade_state_desc = "";
      this.transaction_id = "";
      this.hotelid = 0L;
      this.billid = "";
      this.begintime = 0L;
      this.time_end = "";
      this.tradeSerialNo = "";
   }

   public void setBegintime(long begintime) {
      this.begintime = begintime;
   }

   public void setBillid(String billid) {
      this.billid = billid;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setHotelid(long hotelid) {
      this.hotelid = hotelid;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }

   public void setTime_end(String time_end) {
      this.time_end = time_end;
   }

   public void setTradeSerialNo(String tradeSerialNo) {
      this.tradeSerialNo = tradeSerialNo;
   }

   public void setTrade_state(String trade_state) {
      this.trade_state = trade_state;
   }

   public void setTrade_state_desc(String trade_state_desc) {
      this.trade_state_desc = trade_state_desc;
   }

   public void setTransaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
   }

   public void setType(String type) {
      this.type = type;
   }

   public boolean isSuccess() {
      return this.success;
   }

   public int getCode() {
      return this.code;
   }

   public String getMsg() {
      return this.msg;
   }

   public String getTrade_state() {
      return this.trade_state;
   }

   public String getTrade_state_desc() {
      return this.trade_state_desc;
   }

   public String getTransaction_id() {
      return this.transaction_id;
   }

   public long getHotelid() {
      return this.hotelid;
   }

   public String getBillid() {
      return this.billid;
   }

   public long getBegintime() {
      return this.begintime;
   }

   public String getTime_end() {
      return this.time_end;
   }

   public String getTradeSerialNo() {
      return this.tradeSerialNo;
   }

   public String getType() {
      return this.type;
   }

   public QueryPayResult newObject() {
      return new QueryPayResult();
   }

   public QueryPayResult[] newArray(int length) {
      return new QueryPayResult[length];
   }

   /**
    * Writes all eleven binary fields including tradeSerialNo. This matches read(DataInput), and
    * the versioned read only for versions above 85.
    */
   public boolean write(DataOutput output) {
      try {
         output.writeBoolean(this.success);
         output.writeInt(this.code);
         output.writeUTF(this.msg);
         output.writeUTF(this.trade_state);
         output.writeUTF(this.trade_state_desc);
         output.writeUTF(this.transaction_id);
         output.writeLong(this.hotelid);
         output.writeUTF(this.billid);
         output.writeLong(this.begintime);
         output.writeUTF(this.time_end);
         output.writeUTF(this.tradeSerialNo);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public boolean read(DataInput input) {
      try {
         this.success = input.readBoolean();
         this.code = input.readInt();
         this.msg = input.readUTF();
         this.trade_state = input.readUTF();
         this.trade_state_desc = input.readUTF();
         this.transaction_id = input.readUTF();
         this.hotelid = input.readLong();
         this.billid = input.readUTF();
         this.begintime = input.readLong();
         this.time_end = input.readUTF();
         this.tradeSerialNo = input.readUTF();
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Same layout as write(DataOutput) up to time_end; for example, version 85 writes ten fields
    * and version 86 writes eleven.
    */
   public boolean write(DataOutput output, int version) {
      try {
         output.writeBoolean(this.success);
         output.writeInt(this.code);
         output.writeUTF(this.msg);
         output.writeUTF(this.trade_state);
         output.writeUTF(this.trade_state_desc);
         output.writeUTF(this.transaction_id);
         output.writeLong(this.hotelid);
         output.writeUTF(this.billid);
         output.writeLong(this.begintime);
         output.writeUTF(this.time_end);
         // tradeSerialNo is only part of the format after version 85
         if(version > 85) {
            output.writeUTF(this.tradeSerialNo);
         }

         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Must be given the writer's version. At version 85 or below the serial number is not read and
    * keeps its current value, which is an empty string on a new object.
    */
   public boolean read(DataInput input, int version) {
      try {
         this.success = input.readBoolean();
         this.code = input.readInt();
         this.msg = input.readUTF();
         this.trade_state = input.readUTF();
         this.trade_state_desc = input.readUTF();
         this.transaction_id = input.readUTF();
         this.hotelid = input.readLong();
         this.billid = input.readUTF();
         this.begintime = input.readLong();
         this.time_end = input.readUTF();
         if(version > 85) {
            this.tradeSerialNo = input.readUTF();
         }

         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Returns the passed object on success, or null on any failure; fields read before the failure
    * keep their new values.
    */
   public JsonObject read(JsonObject jo) {
      try {
         this.success = jo.readBoolean("success");
         this.code = jo.readInt("code");
         this.msg = jo.readUTF("msg");
         this.trade_state = jo.readUTF("trade_state");
         this.trade_state_desc = jo.readUTF("trade_state_desc");
         this.transaction_id = jo.readUTF("transaction_id");
         this.hotelid = jo.readLong("hotelid");
         this.billid = jo.readUTF("billid");
         this.begintime = jo.readLong("begintime");
         this.time_end = jo.readUTF("time_end");
         // The JSON key here is trade_serial_no rather than the field name; every other key
         // matches its field name exactly.
         this.tradeSerialNo = jo.readUTF("trade_serial_no");
         this.type = jo.readUTF("type");
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public JsonObject write(JsonObject jo) {
      try {
         jo.put("success", this.success);
         jo.put("code", this.code);
         jo.put("msg", this.msg);
         jo.put("trade_state", this.trade_state);
         jo.put("trade_state_desc", this.trade_state_desc);
         jo.put("transaction_id", this.transaction_id);
         jo.put("hotelid", this.hotelid);
         jo.put("billid", this.billid);
         jo.put("begintime", this.begintime);
         jo.put("time_end", this.time_end);
         jo.put("trade_serial_no", this.tradeSerialNo);
         // type is written here even though the binary forms omit it.
         jo.put("type", this.type);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }
}
