/*
 * Describes one card type: an id, three card-type strings (cardtypename, cardtype,
 * cardTypeString), a discount held as text, an on/off status and a rechargeType code. It converts
 * to and from a binary stream in a fixed seven-field order. It also converts to and from a
 * JsonObject whose keys match the field names. Every conversion catches any Throwable and returns
 * false or null instead of throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudVipType extends Saveable<CloudVipType>
{
     /**
      * Shared instance whose newObject and newArray return a fresh object or array, so code
      * holding only this instance can create new ones.
      */
     public final static CloudVipType READER = new CloudVipType();
     
     private long id=0;
     private String cardtypename="";
     private String cardtype = "";
     private String cardTypeString = "";
     /**
      * The discount is stored and transferred as a String, not a number, so any arithmetic on it
      * needs a parse first.
      */
     private String discount = "";
     private boolean status = false;
     /**
      * 用来区分是会员卡等级的充值还是会员充值
      */
     private int rechargeType = 0;
     
     @Override
     public CloudVipType newObject() 
     {
          return new CloudVipType();
     }

     @Override
     public CloudVipType[] newArray(int size)
     {
          return new CloudVipType[size];
     }

     /**
      * Writes the seven fields in the order that read(DataInput) must take them. A new field
      * belongs at the same position in both methods, and reordering breaks the reading of data
      * written earlier. Returns false on any Throwable.
      */
     @Override
     public boolean write(DataOutput out)
     {
          try
          {
               out.writeLong(id);
               out.writeUTF(cardtypename);
               out.writeUTF(cardtype);
               out.writeUTF(cardTypeString);
               out.writeUTF(discount);
               out.writeBoolean(status);
               out.writeInt(rechargeType);
               return true;
          }
          catch (Throwable e)
          {
               return false;
          }
     }

     /**
      * Fields are overwritten as they are read. A Throwable partway leaves the earlier fields new
      * and the later ones old, and the method returns false.
      */
     @Override
     public boolean read(DataInput in)
     {
          try
          {
               this.id = in.readLong();
               this.cardtypename = in.readUTF();
               this.cardtype = in.readUTF();
               this.cardTypeString = in.readUTF();
               this.discount = in.readUTF();
               this.status = in.readBoolean();
               this.rechargeType = in.readInt();
               return true;
          }
          catch (Throwable e)
          {
               return false;
          }
     }

     /**
      * Returns the given json on success, or null once any key read throws.
      */
     @Override
     public JsonObject read(JsonObject json)
     {
          try
          {
               this.id = json.readLong("id");
               // The JSON keys keep each field's own spelling, so cardtypename and cardtype are
               // lowercase while cardTypeString is camel case. Renaming a field here does not
               // rename its key in stored JSON.
               this.cardtypename = json.readUTF("cardtypename"); 
               this.cardtype = json.readUTF("cardtype");
               this.cardTypeString = json.readUTF("cardTypeString");
               this.discount = json.readUTF("discount");
               this.status = json.readBoolean("status");
               this.rechargeType = json.readInt("rechargeType");
               return json;
          }
          catch (Throwable e)
          {
               return null;
          }
     }

     /**
      * Puts each field under its own name and returns the same json, or returns null if a put
      * throws.
      */
     @Override
     public JsonObject write(JsonObject json)
     {
          try
          {
               json.put("id", this.id);
               json.put("cardtypename", this.cardtypename);
               json.put("cardtype", this.cardtype);
               json.put("cardTypeString", this.cardTypeString);
               json.put("discount", this.discount);
               json.put("status", this.status);
               json.put("rechargeType", this.rechargeType);
               return json;
          }
          catch (Throwable e)
          {
               return null;
          }
     }

     public long getId()
     {
          return id;
     }

     public void setId(long id)
     {
          this.id = id;
     }

     public String getCardtypename()
     {
          return cardtypename;
     }

     public void setCardtypename(String cardtypename)
     {
          this.cardtypename = cardtypename;
     }

     public String getCardtype()
     {
          return cardtype;
     }

     public void setCardtype(String cardtype)
     {
          this.cardtype = cardtype;
     }

     public String getCardTypeString()
     {
          return cardTypeString;
     }

     public void setCardTypeString(String cardTypeString)
     {
          this.cardTypeString = cardTypeString;
     }

     public String getDiscount()
     {
          return discount;
     }

     public void setDiscount(String discount)
     {
          this.discount = discount;
     }
     
     public boolean isStatus()
     {
     	return status;
     }

	public void setStatus(boolean status)
     {
     	this.status = status;
     }

	public int getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(int rechargeType) {
		this.rechargeType = rechargeType;
	}

	@Override
	public String toString() {
		return "CloudVipType{" + "id=" + id + ", cardtypename=" + cardtypename + ", cardtype=" + cardtype + ", cardTypeString=" + cardTypeString + ", discount=" + discount + ", status=" + status + ", rechargeType=" + rechargeType + '}';
	}
     
}
