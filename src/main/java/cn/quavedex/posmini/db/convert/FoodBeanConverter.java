/*
 * Stores a FoodBean as a JSON string and rebuilds it from that string with Gson, so greenDAO can
 * keep the bean in one text column. Writing goes through convertToDatabaseValue and reading
 * through convertToEntityProperty, and null maps to null both ways. Each method first offers the
 * call to PatchProxy and skips its own body when a patch applies.
 */
package cn.quavedex.posmini.db.convert;

import cn.quavedex.posmini.bean.FoodBean;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FoodBeanConverter  implements PropertyConverter<FoodBean, String> {
	public static ChangeQuickRedirect changeQuickRedirect;
	 /**
	  * The class holds no state, so apart from the PatchProxy check the constructor is empty.
	  */
	 public FoodBeanConverter() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2cabd53ea0319ce74a82d792143e606", 6917529027641081856L, new Class[0], Void.TYPE)) {
		        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2cabd53ea0319ce74a82d792143e606", new Class[0], Void.TYPE);
		    }
    }

    @Override
    public FoodBean convertToEntityProperty(String databaseValue) {
    	if (PatchProxy.isSupport(new Object[]{databaseValue}, this, changeQuickRedirect, false, "6351283ed65b5e620bbb074264ac82c9", 4611686018427387904L, new Class[]{String.class}, FoodBean.class)) {
            return (FoodBean) PatchProxy.accessDispatch(new Object[]{databaseValue}, this, changeQuickRedirect, false, "6351283ed65b5e620bbb074264ac82c9", new Class[]{String.class}, FoodBean.class);
        }
        // A new Gson parses each value, so the converter can be shared freely. Text that is not a
        // valid FoodBean causes Gson to throw to the caller.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, FoodBean.class);
    }

    @Override
    public String convertToDatabaseValue(FoodBean entityProperty) {
    	if (PatchProxy.isSupport(new Object[]{entityProperty}, this, changeQuickRedirect, false, "276a30db26d86d1cd89599cfea06b83d", 4611686018427387904L, new Class[]{FoodBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entityProperty}, this, changeQuickRedirect, false, "276a30db26d86d1cd89599cfea06b83d", new Class[]{FoodBean.class}, String.class);
        }
        // A null bean gives a null string, so it is never stored as JSON text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }

}
