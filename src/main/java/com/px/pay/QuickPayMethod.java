/*
 * Associates a device id with an array of PayMethod entries, an id and an enabled flag, and
 * converts the set to and from a binary stream or a JsonObject. init fills in the device, and for
 * a non-empty array it also sets the methods and the flag together. Binary read, binary write and
 * JSON read log their exceptions under the class tag before returning false or null;
 * write(JsonObject) returns null without logging.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class QuickPayMethod extends Saveable<QuickPayMethod> {
   private static final String TAG = "QuickPayMethod";
   public static final int VERSION = 90;
   private long id;
   private String devId;
   private boolean state;
   private PayMethod[] payMethods;
   /**
    * A single static instance used as a factory through newObject and newArray.
    */
   public static final QuickPayMethod READER = new QuickPayMethod();

   public void setDevId(String devId) {
      this.devId = devId;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setPayMethods(PayMethod[] payMethods) {
      this.payMethods = payMethods;
   }

   public void setState(boolean state) {
      this.state = state;
   }

   public long getId() {
      return this.id;
   }

   public String getDevId() {
      return this.devId;
   }

   public boolean isState() {
      return this.state;
   }

   public PayMethod[] getPayMethods() {
      return this.payMethods;
   }

   /**
    * devId is always replaced. Only a non-empty array replaces payMethods and sets state to true;
    * a null or empty array leaves both as they were, so this method never clears state.
    */
   public void init(String devId, PayMethod[] payMethods) {
      this.devId = devId;
      if(ArrayTool.isNotEmpty(payMethods)) {
         this.payMethods = payMethods;
         this.state = true;
      }

   }

   public boolean write(DataOutput output) {
      try {
         output.writeLong(this.id);
         output.writeUTF(this.devId);
         output.writeBoolean(this.state);
         // The array comes after the three scalar fields, and read restores it in the same
         // position through PayMethod.READER.
         this.writeSaveableArray(output, this.payMethods);
         return true;
      } catch (Exception e) {
         Log.e("QuickPayMethod", e);
         return false;
      }
   }

   /**
    * Only Exception is caught here, so an Error still propagates; write(JsonObject) catches
    * Throwable instead.
    */
   public boolean read(DataInput input) {
      try {
         this.id = input.readLong();
         this.devId = input.readUTF();
         this.state = input.readBoolean();
         this.payMethods = PayMethod.READER.readArray(input);
         return true;
      } catch (Exception e) {
         Log.e("QuickPayMethod", e);
         return false;
      }
   }

   public QuickPayMethod newObject() {
      return new QuickPayMethod();
   }

   public QuickPayMethod[] newArray(int length) {
      return new QuickPayMethod[length];
   }

   public JsonObject write(JsonObject jo) {
      try {
         jo.put("id", this.id);
         jo.put("devId", this.devId);
         jo.put("state", this.state);
         jo.put("payMethods", this.payMethods);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   public JsonObject read(JsonObject jo) {
      try {
         this.id = jo.readLong("id");
         this.devId = jo.readUTF("devId");
         this.state = jo.readBoolean("state");
         this.payMethods = jo.readSaveableArray("payMethods", PayMethod.READER);
         return jo;
      } catch (Exception e) {
         Log.e("QuickPayMethod", e);
         return null;
      }
   }
}
