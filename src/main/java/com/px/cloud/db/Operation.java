/*
 * Records one operation on an order as a type code, a display name, operator and approver ids and
 * names, a time, a reason and an OpDetail. The operation is a gifted, returned or discounted dish,
 * or a whole-bill or scheme discount. The two constructors derive these fields from a ServerOrder,
 * and for dish-level records from one SingleOrder as well. They pass ids and names from the
 * order's op info, together with a user list, to NewCloudServerOrder.getUserId and getUserName.
 * The record then round-trips through the Saveable binary and JSON forms: the two binary methods
 * must keep the same field order, and opDetail travels only in the JSON form.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.FoodDiscount;
import com.px.order.FoodOpInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.DisCount;
import com.px.user.User;

import java.util.List;

/**操作记录类
 */
public class Operation extends Saveable<Operation>
{

	/**
	 * Category code set by the constructors: 1 gift, 2 return, 5 dish discount, 6 scheme discount,
	 * 7 whole-bill discount. It stays 0 when no constructor branch assigns it.
	 */
	private int type;
	private String name;
	private int subType;
	private long opId;
	/**
	 * opName and previlageName start as empty strings, unlike name and reason, which stay null
	 * until a constructor, setter or read assigns them.
	 */
	private String opName = "";
	private long opTime;
	private long previlageId;
	private String previlageName = "";
	private String reason;
	private OpDetail opDetail;

	public void setName(String name) {
		this.name = name;
	}

	public void setOpDetail(OpDetail opDetail) {
		this.opDetail = opDetail;
	}

	public void setOpId(long opId) {
		this.opId = opId;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public void setPrevilageId(long previlageId) {
		this.previlageId = previlageId;
	}

	public void setPrevilageName(String previlageName) {
		this.previlageName = previlageName;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return subType
	 */
	public int getSubType() {
		return subType;
	}

	/**
	 * @return opId
	 */
	public long getOpId() {
		return opId;
	}

	public Operation() {
	}
	/**
	 * Builds a dish-level record. The checks run in order and later matches overwrite earlier
	 * ones, so a dish that is both gifted and returned ends as type 2. A dish discount above zero
	 * overrides both as type 5 and returns early, so the general op info is never read in that
	 * case. With a null singleOrder every field keeps its default.
	 */
	public Operation(ServerOrder order, SingleOrder singleOrder, List<User> users) {
		if (singleOrder != null) {
			FoodDiscount discounts = singleOrder.getDiscounts();
			FoodOpInfo discountOpInfo = singleOrder.getDiscountOpInfo();
			if (singleOrder.isGift()) {//赠菜
				this.type = 1;
				this.name = "赠菜";
				this.subType = 0;
			}
			if (singleOrder.isCancel()) {//退菜
				this.type = 2;
				this.name = "退菜";
				this.subType = 0;
			}
			if (discounts != null && discounts.getSingleDiscount() > 0) {//菜品折扣 如果为菜品折扣的话 那么以discount为主
				this.type = 5;
				this.name = "菜品折扣";
				this.subType = 0;
				// Without discount op info the operator, approver, time and reason fields keep
				// their defaults, but the detail below is still built.
				if (discountOpInfo != null) {
					this.setOpId(NewCloudServerOrder.getUserId(discountOpInfo.getOpId(), users));
					this.setOpName(discountOpInfo.getOpName());
					this.setOpTime(discountOpInfo.getOpTime());
					this.setReason(singleOrder.getOrderSingleDiscountReason());
					this.setPrevilageId(NewCloudServerOrder.getUserId(discountOpInfo.getPrivilegeName(), users));
					this.setPrevilageName(NewCloudServerOrder.getUserName(discountOpInfo.getPrivilegeName(), users));					
				}

				OpDetail opDetail = new OpDetail(order, singleOrder);//获取折扣相关的信息
				// The dish's discount rate is set on top of the OpDetail built from the order and
				// the dish.
				opDetail.setDiscountRate(singleOrder.getDiscountRate());
				this.opDetail = opDetail;
				return;
			}
			
			// Reached only when the dish discount is absent or not above zero, so gifted, returned
			// and plain dishes take their operator data from the dish's general op info.
			FoodOpInfo opInfo = singleOrder.getOpInfo();
			if (opInfo != null) {
				this.setOpId(NewCloudServerOrder.getUserId(opInfo.getOpId(), users));
				this.setOpName(opInfo.getOpName());
				this.setPrevilageId(NewCloudServerOrder.getUserId(opInfo.getPrivilegeId(), users));
				this.setPrevilageName(opInfo.getPrivilegeName());
				this.setOpTime(opInfo.getOpTime());
				this.setReason(opInfo.getReason());
			}
			// Built whether or not op info exists, so every non-null singleOrder ends with a
			// detail.
			this.opDetail = new OpDetail(order, singleOrder);
		}
	}
	/**
	 * Builds a bill-level record. Each discount in the array overwrites the same fields, so the
	 * last one decides type, name, detail and reason; for example, a scheme discount followed by a
	 * whole-bill discount ends as type 7. A null array leaves everything at its defaults. A
	 * discount whose type is neither 0 nor 1 keeps the previous type and name but still replaces
	 * opDetail.
	 */
	public Operation(ServerOrder order, List<User> list) {//以账单为主的操作也就是整单折扣 或者方案折扣
		DisCount[] discounts = order.getDiscounts();
		FoodOpInfo billInfo = order.getBillInfo();
		FoodOpInfo discountInfo = order.getDiscountInfo();
		if (discounts != null) {
			for (DisCount disCount : discounts) {
				int type = disCount.getType();
				OpDetail opDetail = new OpDetail();
				if (type == 0) {//整单折扣
					this.type = 7;
					this.name = "全单折扣";
					this.subType = 0;

					// The memo must hold decimal text such as "0.8", or Double.valueOf throws
					// NumberFormatException out of the constructor.
					opDetail.setDiscountRate(Double.valueOf(disCount.getMemo()
							.toString()));// 打折的折扣率
				}
				if (type == 1) {//方案折扣
					this.type = 6;
					this.name = "方案折扣";
					this.subType = 0;
				}

				// Operator and time come from the bill's discount info, while the approver comes
				// from the bill info; when either is null, its fields keep their current values.
				if (discountInfo != null) {
					this.setOpTime(discountInfo.getOpTime());
					this.setOpId(NewCloudServerOrder.getUserId(discountInfo.getOpId(), list));
					this.setOpName(discountInfo.getOpName());
				}

				if (billInfo != null) {
					this.setPrevilageId(NewCloudServerOrder.getUserId(billInfo.getPrivilegeId(), list));
					this.setPrevilageName(billInfo.getPrivilegeName());
				}
				opDetail.setDiscountName(disCount.getName());
				if (order != null) {
					this.reason = order.getDiscountReason();
				}

				this.opDetail = opDetail;
			}
		}

	}


	/**
	 * @return opName
	 */
	public String getOpName() {
		return opName;
	}

	/**
	 * @return opTime
	 */
	public long getOpTime() {
		return opTime;
	}

	/**
	 * @return previlageId
	 */
	public long getPrevilageId() {
		return previlageId;
	}

	/**
	 * @return previlageName
	 */
	public String getPrevilageName() {
		return previlageName;
	}

	/**
	 * @return opDetail
	 */
	public OpDetail getOpDetail() {
		return opDetail;
	}

	/**
	 * @return reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * Writes nine fields in a fixed order that read(DataInput) consumes in the same order. Any
	 * Throwable is swallowed and reported as false, possibly after part of the record was already
	 * written.
	 */
	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeInt(getType());
			dataOutput.writeUTF(getName());
			dataOutput.writeInt(getSubType());
			dataOutput.writeLong(getOpId());
			dataOutput.writeUTF(getOpName());
			dataOutput.writeLong(getOpTime());
			dataOutput.writeLong(getPrevilageId());
			dataOutput.writeUTF(getPrevilageName());
			dataOutput.writeUTF(getReason());
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Mirrors write(DataOutput) field by field, so reordering one side alone shifts every later
	 * field. opDetail is not touched here.
	 */
	@Override
	public boolean read(DataInput dataInput) {
		try {
			this.type = dataInput.readInt();
			this.name = dataInput.readUTF();
			this.subType = dataInput.readInt();
			this.opId = dataInput.readLong();
			this.opName = dataInput.readUTF();
			this.opTime = dataInput.readLong();
			this.previlageId = dataInput.readLong();
			this.previlageName = dataInput.readUTF();
			this.reason = dataInput.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Unlike the binary form, this includes opDetail, which is decoded through OpDetail.READER. No
	 * exception is caught, so a failure propagates to the caller.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		this.type = json.readInt("type");
		this.name = json.readUTF("name");
		this.subType = json.readInt("subType");
		this.opId = json.readLong("opId");
		this.opName = json.readUTF("opName");
		this.opTime = json.readLong("opTime");
		this.previlageId = json.readLong("previlageId");
		this.previlageName = json.readUTF("previlageName");
		this.opDetail = (OpDetail) json.readSaveable("opDetail", OpDetail.READER);
		this.reason = json.readUTF("reason");

		return json;
	}

	@Override
	public JsonObject write(JsonObject json) {
		json.put("type", this.type);
		json.put("name", this.name);
		json.put("subType", this.subType);
		json.put("opId", this.opId);
		json.put("opName", this.opName);
		json.put("opTime", this.opTime);
		json.put("previlageId", this.previlageId);
		json.put("previlageName", this.previlageName);
		json.put("opDetail", this.opDetail);
		json.put("reason", this.reason);
		return json;
	}

	/**
	 * Shared reader instance, in the same role that OpDetail.READER plays in read(JsonObject).
	 */
	public static final Operation READER = new Operation();

	@Override
	public Operation newObject() {
		return new Operation();
	}

	@Override
	public Operation[] newArray(int size) {
		return new Operation[size];
	}

	public static final int ALL_AANCEL = 1;//整单退单
}
