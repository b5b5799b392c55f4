/*
 * Represents a combo order line: a SingleOrder extended with component detail orders, a ComboFood
 * holding the combo's id, price and type, and a realVipPrice. The binary forms write the parent's
 * fields first, then the details, comboInfo and realVipPrice. The versioned forms include
 * comboInfo only after version 25 and realVipPrice only after version 73; for older data,
 * comboInfo is rebuilt from the food id and need/num. The price methods choose between the combo's
 * fixed price and need divided by num, while getOldNeed sums the component prices. Clearing
 * discounts cascades into each component.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.px.calc.MoneyTool;
import com.px.food.ComboFood;
import com.px.food.FoodSpecification;

public class ComboOrder extends SingleOrder implements IComboOrder{
	private static final String TAG="ComboOrder";
	public static final ComboOrder COMBO_READER = new ComboOrder();
	public static final ComboOrder READER = new ComboOrder();
	/**
	 * Stays null until read, set or copied; the getters and loops below check for null.
	 */
	private SingleOrder[] details = null;
	/**
	 * The combo's food id lives here: getFoodId reads it, and setFoodId updates both it and the
	 * parent.
	 */
	protected final ComboFood comboInfo = new ComboFood();
	/**
	 * Stays 0 when the data was read with version 73 or lower.
	 */
	private int realVipPrice=0;
	@Override
	public boolean read(DataInput dis, int version) {
		if (super.read(dis, version)) {
			try {
				details = SingleOrder.READER.readArray(dis, version);
				if(version>25){
					comboInfo.read(dis,version);
				}else{
					comboInfo.setId(getFoodId());
					if(num>0) {
						comboInfo.setPrice((int) (need * 100 / num));
						comboInfo.setVipPrice(comboInfo.getPrice());
					}
				}

				if(version>73){
					realVipPrice=dis.readInt();
				}
				return true;
			} catch (Throwable mainException) {
			}
		}
		return false;
	}

	@Override
	public boolean write(DataOutput dos, int version) {
		if (super.write(dos,version)) {
			try {
				writeSaveableArray(dos, details,version);
				if(version>25){
					comboInfo.write(dos,version);
				}

				if(version>73){
					dos.writeInt(realVipPrice);
				}
				return true;
			} catch (Throwable mainException) {
			}
		}
		return false;
	}

	@Override
	public boolean read(DataInput dis) {
		if (super.read(dis)) {
			try {
				details = SingleOrder.READER.readArray(dis);
				comboInfo.read(dis);
				realVipPrice=dis.readInt();
				return true;
			} catch (Throwable mainException) {
			}
		}
		return false;
	}

    @Override
    public boolean write(DataOutput dos) {
        if(super.write(dos)){
            try{
                writeSaveableArray(dos,details);
                comboInfo.write(dos);
                dos.writeInt(realVipPrice);
                return true;
            }catch(Throwable e){
            }
        }
        return false;
    }

    @Override
	public SingleOrder[] getDetails() {
		return details;
	}

	public void setDetails(SingleOrder[] details) {
		this.details = details;
	}

	public ComboFood getComboInfo() {
		return comboInfo;
	}

	@Override
	public int getRealVipPrice(){
		return  realVipPrice;
	}
	public void setRealVipPrice(int realVipPrice){
		this.realVipPrice=realVipPrice;
	}
	@Override
	public ComboOrder[] newArray(int length) {
		return new ComboOrder[length];
	}

	@Override
	public ComboOrder newObject() {
		return new ComboOrder();
	}

	/**
	 * Returns null for a null order. The combo id arrives through setFoodId. A nonzero finish time
	 * produces a FinishFoodInfo that carries only the op time. Discounts, commission and details
	 * are copied through their own copy methods, and only the price, VIP price and type of
	 * comboInfo are carried over.
	 */
	public static ComboOrder copy(final IComboOrder order) {
		if (order != null) {
			final ComboOrder cp = new ComboOrder();
			cp.detailId = order.getDetailId();
			cp.setFoodId(order.getFoodId());
			cp.setName(order.getName());
			cp.need = order.getNeed();
			cp.finishNum = order.getFinishNum();
			cp.method = order.getMethod();
			cp.waiterId = order.getWaiterId();
			cp.memo = order.getMemo();
			cp.option = order.getOption();
			cp.printState = order.getPrintState();
			cp.num = order.getNum();
			cp.count = order.getCount();
			cp.startTime = order.getStartTime();
			long finishTime=order.getFinishTime();
			if(finishTime!=0){
				FinishFoodInfo info=new FinishFoodInfo();
				info.setOpTime(finishTime);
				cp.finishiInfo = info;
			}
			cp.discounts = FoodDiscount.copy(order.getDiscounts());
			cp.commission = FoodCommission.copy(order.getCommission());
			cp.details = SingleOrder.copy(order.getDetails());
			cp.comboInfo.setPrice(order.getComboInfo().getPrice());
			cp.comboInfo.setVipPrice(order.getComboInfo().getVipPrice());
			cp.comboInfo.setType(order.getComboInfo().getType());
			cp.realVipPrice = order.getRealVipPrice();

			// Checked on the copy after its fields are set; operation info is rebuilt only for
			// cancelled or gifted lines.
			if (cp.isCancel() || cp.isGift()) {
				FoodOpInfo info=new FoodOpInfo();
				info.setReason(order.getReason());
				info.setOpId(order.getOpId());
				info.setOpTime(order.getOpTime());
				cp.opInfo = info;
			}
			return cp;
		}
		return null;
	}

	/**
	 * Null entries stay null in the result, because copy returns null for them.
	 */
	public static ComboOrder[] copy(final IComboOrder[] orders) {
		if (orders == null) {
			return null;
		}
		ComboOrder[] datas = new ComboOrder[orders.length];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = copy(orders[i]);
		}
		return datas;
	}


	/**
	 * 返回套菜里单品总金额
	 */
	@Override
	public float getOldNeed() {
		// Each non-null component starts from its food's price, or its specification price if one
		// exists. That price goes through getPrice with the component's practices, is multiplied
		// by the component's num, and is divided by 100.
		SingleOrder[] details = getDetails();
		float need = 0;
		if (details != null) {
			for (SingleOrder detail : details) {
				// 单品
				if (detail != null) {
					FoodSpecification spec = detail.getSpecification();

					int price = detail.getFoodInfo().getPrice();
					if (spec != null) {
						price = spec.getPrice();
					}

					need += ((getPrice(detail.getPractices(), price, false,
							detail.getNum(), null) * detail.getNum()) / 100f);
				}

			}
		}
		return need;
	}

	/**
	 * 保存为Json对象
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			super.write(json);
			json.put("details",details);
			json.put("comboInfo",comboInfo);
			json.put("realVipPrice",realVipPrice);
			return json;
		}catch(Throwable e){
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
        try {
			super.read(json);
			details= json.readSaveableArray("details",SingleOrder.READER);
			json.readSaveableNotNull("comboInfo",comboInfo);
			realVipPrice=json.readInt("realVipPrice");
			return json;
		}catch(Throwable e){
			return null;
		}
	}

	@Override
	public float getPrice() {
		if (comboInfo.getType() == ComboFood.TYPE_CONST) {
			// 类型为1时直接取套餐价格(分转元)
			return comboInfo.getPrice() / 100f;
		} else if (num > 0) {
			return (need / num);
		} else {
			return comboInfo.getPrice();
		}
	}

	@Override
	public String getFoodId() {
		return comboInfo.getId();
	}

	@Override
	public void setFoodId(String foodId) {
		super.setFoodId(foodId);
		comboInfo.setId(foodId);
	}

	@Override
	public int getRealPrice() {

		if (this.num < 0.001) {
			return 0;
		}

		return NumTool.floatStringToInt(String.valueOf(need / num));
	}



	/**
	 * Returns the realPrice field inherited from SingleOrder, not getRealPrice.
	 */
	public int getComboOldPrice() {
		return realPrice;
	}


	@Override
	public boolean isWait() {
		if(details!=null){
			for(int i=0;i<details.length;i++) {
				if(details[i].isWait()) {
					return true;
				}
			}
		}
		return false;
	}


	@Override
	public void clearFoodDiscount(){
		if(discounts!=null){
			discounts.clearFoodDiscount();

			SingleOrder[] detials=this.details;
			SingleOrder detial;
			if(detials!=null){
				for (int i=0;i<detials.length;i++){
					detial=detials[i];
					if(detial!=null){
						FoodDiscount dis=detial.getDiscounts();
						if(dis!=null){
							dis.clearFoodDiscount();
						}
					}
				}
			}
		}
	}

	@Override
	public void clearFoodDiscount(float num){
		if(discounts!=null && num>0.001){
			float del=(this.num-num)/this.num;
			discounts.clearFoodDiscount(del);

			SingleOrder[] detials=this.details;
			SingleOrder detial;
			if(detials!=null){
				for (int i=0;i<detials.length;i++){
					detial=detials[i];
					if(detial!=null){
						FoodDiscount dis=detial.getDiscounts();
						if(dis!=null){
							dis.clearFoodDiscount(del);
						}
					}
				}
			}
		}
	}

	@Override
	public long getOldNeedLong(){
		SingleOrder[] details = getDetails();
		long need = 0;
		if (details != null) {
			for (SingleOrder detail : details) {
				if (detail != null) {
					FoodSpecification spec = detail.getSpecification();

					int price = detail.getFoodInfo().getPrice();
					if (spec != null) {
						price = spec.getPrice();
					}

					need += MoneyTool.keepMoney((((long) getPrice(detail.getPractices(), price, false,detail.getNum(), null) * MoneyTool.toNum(detail.getNum())) / 100L));
				}
			}
		}
		return need;
	}


	@Override
	public boolean isCombo(){
			return true;
	}
}
