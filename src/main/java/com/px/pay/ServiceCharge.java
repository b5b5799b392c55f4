/*
 * Describes one service charge as an id, a type code, a discount and a value, and converts it to a
 * binary stream or a JsonObject. The static copy methods turn any IServiceCharge, singly or as an
 * array, into new ServiceCharge instances field by field. isEqual compares two charges on all four
 * fields.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class ServiceCharge extends Saveable<ServiceCharge> implements IServiceCharge {
   private static final String TAG = "ServiceCharge";
   private String id;
   private int type;
   private int discount;
   private int value;
   /**
    * Values for the type field; the default of 0 is TYPE_RATE.
    */
   public static final int TYPE_RATE = 0;
   public static final int TYPE_ABSOLUTE = 1;
   public static final int TYPE_MIN = 2;
   public static final int TYPE_TIME = 3;
   public static final int TYPE_JOIN_TABLE_TIME = 4;
   /**
    * A single static instance used as a factory through newObject and newArray.
    */
   public static final ServiceCharge READER = new ServiceCharge();

   public ServiceCharge() {
      this.id = "";
      this.type = 0;
      this.discount = 0;
      this.value = 0;
   }

   public ServiceCharge newObject() {
      return new ServiceCharge();
   }

   public ServiceCharge[] newArray(int length) {
      return new ServiceCharge[length];
   }

   /**
    * The order id, type, discount, value is the binary layout, and read consumes it in the same
    * order.
    */
   public boolean write(DataOutput output) {
      try {
         output.writeUTF(this.id);
         output.writeInt(this.type);
         output.writeInt(this.discount);
         output.writeInt(this.value);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public boolean read(DataInput input) {
      try {
         this.id = input.readUTF();
         this.type = input.readInt();
         this.discount = input.readInt();
         this.value = input.readInt();
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public String getId() {
      return this.id;
   }

   public int getType() {
      return this.type;
   }

   public int getDiscount() {
      return this.discount;
   }

   public int getValue() {
      return this.value;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setDiscount(int discount) {
      this.discount = discount;
   }

   public void setValue(int value) {
      this.value = value;
   }

   /**
    * Returns null for a null array, and a null element becomes a null slot; for example, three
    * inputs with the second null give three slots with the middle one null. Any Throwable from an
    * element is logged and makes the whole result null rather than a partial array.
    */
   public static ServiceCharge[] copy(IServiceCharge[] cs) {
      if(cs == null) {
         return null;
      } else {
         try {
            ServiceCharge[] ne = new ServiceCharge[cs.length];

            for(int i = 0; i < ne.length; ++i) {
               ne[i] = copy(cs[i]);
            }

            return ne;
         } catch (Throwable e) {
            Log.e("ServiceCharge", e);
            return null;
         }
      }
   }

   /**
    * Builds a new instance through the interface getters, so the result is a separate object even
    * when c is already a ServiceCharge; a null input gives null.
    */
   public static ServiceCharge copy(IServiceCharge c) {
      if(c != null) {
         ServiceCharge ne = new ServiceCharge();
         ne.id = c.getId();
         ne.type = c.getType();
         ne.discount = c.getDiscount();
         ne.value = c.getValue();
         return ne;
      } else {
         return null;
      }
   }

   public JsonObject write(JsonObject jo) {
      try {
         jo.put("id", this.id);
         jo.put("type", this.type);
         jo.put("discount", this.discount);
         jo.put("value", this.value);
         return jo;
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Returns false for null. Otherwise id, discount, type and value must all match, with id
    * compared by equals.
    */
   public boolean isEqual(ServiceCharge n) {
      return n == null?false:this.id.equals(n.getId()) && this.discount == n.getDiscount() && this.type == n.getType() && this.value == n.getValue();
   }
}
