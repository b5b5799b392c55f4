/*
 * Represents a combo order variant built on ComboFood23515To23525. It reads in the same versioned
 * layout as ComboOrder and writes only the unversioned form: parent fields, details, comboInfo,
 * then realVipPrice.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.px.food.ComboFood23515To23525;

public class ComboOrder23515To23525 extends SingleOrder implements IComboOrder{
	private static final String TAG="ComboOrder23515To23525";
	public static final ComboOrder23515To23525 COMBO_READER = new ComboOrder23515To23525();
	private SingleOrder[] details = null;
	protected final ComboFood23515To23525 comboInfo = new ComboFood23515To23525();
	private int realVipPrice=0;

	@Override
	public int getRealVipPrice(){
		return  realVipPrice;
	}
	public void setRealVipPrice(int realVipPrice){
		this.realVipPrice=realVipPrice;
	}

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
		return false;
	}

	@Override
	public boolean write(DataOutput dos) {
		if (super.write(dos)) {
			try {
				writeSaveableArray(dos, details);
				comboInfo.write(dos);
				dos.writeInt(realVipPrice);
				return true;
			} catch (Throwable mainException) {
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

	public ComboFood23515To23525 getComboInfo() {
		return comboInfo;
	}
	
	@Override
	public ComboOrder23515To23525[] newArray(int length) {
		return new ComboOrder23515To23525[length];
	}

	@Override
	public ComboOrder23515To23525 newObject() {
		return new ComboOrder23515To23525();
	}

}
