/*
 * Converts a ComboFood object to and from a JSON string with Gson, so that greenDAO can keep it in
 * a single text column. convertToDatabaseValue serialises on write and convertToEntityProperty
 * parses on read, and null passes through as null in both directions. Each method first offers the
 * call to PatchProxy and runs its own body only when no patch applies.
 */
package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFood;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ComboFoodConverter implements PropertyConverter<ComboFood, String> {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class has no fields, so the constructor does nothing except let PatchProxy intercept it.
     */
    public ComboFoodConverter() {
    	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7925732ca5044d502fcad9d7d9daf127", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7925732ca5044d502fcad9d7d9daf127", new Class[0], Void.TYPE);
        }
    }
    
    @Override
    public ComboFood convertToEntityProperty(String databaseValue) {
    	if (PatchProxy.isSupport(new Object[]{databaseValue}, this, changeQuickRedirect, false, "d6eab6444dd1756a4ffa4bc5db18e395", 4611686018427387904L, new Class[]{String.class}, ComboFood.class)) {
            return (ComboFood) PatchProxy.accessDispatch(new Object[]{databaseValue}, this, changeQuickRedirect, false, "d6eab6444dd1756a4ffa4bc5db18e395", new Class[]{String.class}, ComboFood.class);
        }
        // A new Gson is built on every call, so no state carries over between conversions. Text
        // that does not parse as a ComboFood makes Gson throw to whoever is reading the row.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, ComboFood.class);
    }

    @Override
    public String convertToDatabaseValue(ComboFood entityProperty) {
    	if (PatchProxy.isSupport(new Object[]{entityProperty}, this, changeQuickRedirect, false, "2e9fd60716b9e1118eb8bfd8b6408faf", 4611686018427387904L, new Class[]{ComboFood.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entityProperty}, this, changeQuickRedirect, false, "2e9fd60716b9e1118eb8bfd8b6408faf", new Class[]{ComboFood.class}, String.class);
        }
        // A null ComboFood gives a null string rather than any JSON text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }	
}
