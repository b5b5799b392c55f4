/*
 * Converts a Food object to and from JSON text with Gson, so that greenDAO can store it in a
 * single string column. convertToDatabaseValue runs on write and convertToEntityProperty runs on
 * read, and each maps null straight to null. Each method first lets PatchProxy hand the call to an
 * installed patch.
 */
package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.Food;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FoodConverter  implements PropertyConverter<Food, String> {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * With no fields to set up, the constructor only offers itself to PatchProxy.
     */
    public FoodConverter() {
    	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a6b4ea4dff8eb0c4943375c4986c954", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a6b4ea4dff8eb0c4943375c4986c954", new Class[0], Void.TYPE);
        }
    }
    
    @Override
    public Food convertToEntityProperty(String databaseValue) {
    	if (PatchProxy.isSupport(new Object[]{databaseValue}, this, changeQuickRedirect, false, "f53ee3209bad2fd272e9fe0e5c5b72e1", 4611686018427387904L, new Class[]{String.class}, Food.class)) {
            return (Food) PatchProxy.accessDispatch(new Object[]{databaseValue}, this, changeQuickRedirect, false, "f53ee3209bad2fd272e9fe0e5c5b72e1", new Class[]{String.class}, Food.class);
        }
        // Each call parses with a fresh Gson, so nothing is shared between calls. A malformed
        // value makes Gson throw rather than return a partial Food.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, Food.class);
    }

    @Override
    public String convertToDatabaseValue(Food entityProperty) {
    	if (PatchProxy.isSupport(new Object[]{entityProperty}, this, changeQuickRedirect, false, "99cdf2452806e38f1c59ad9bbe257b47", 4611686018427387904L, new Class[]{Food.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entityProperty}, this, changeQuickRedirect, false, "99cdf2452806e38f1c59ad9bbe257b47", new Class[]{Food.class}, String.class);
        }
        // A null Food gives null, never JSON text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }	
}
