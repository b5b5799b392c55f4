/*
 * Turns a whole FoodInfo into one JSON string and back with Gson, for storing it inside another
 * entity's text column. This differs from FoodInfoDao, which spreads a FoodInfo over five table
 * columns. Null maps to null in both directions. Each method first offers the call to PatchProxy
 * and runs its own body only when no patch applies.
 */
package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.FoodInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FoodInfoConverter implements PropertyConverter<FoodInfo, String> {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No fields exist, so the constructor does nothing beyond the PatchProxy check.
     */
    public FoodInfoConverter() {
    	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2faea9c1c75ea18f60abb153577e7ce2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2faea9c1c75ea18f60abb153577e7ce2", new Class[0], Void.TYPE);
        }
    }
    
    @Override
    public FoodInfo convertToEntityProperty(String databaseValue) {
    	if (PatchProxy.isSupport(new Object[]{databaseValue}, this, changeQuickRedirect, false, "89bf153a7a0dc317fe1d48fcfc37e7c6", 4611686018427387904L, new Class[]{String.class}, FoodInfo.class)) {
            return (FoodInfo) PatchProxy.accessDispatch(new Object[]{databaseValue}, this, changeQuickRedirect, false, "89bf153a7a0dc317fe1d48fcfc37e7c6", new Class[]{String.class}, FoodInfo.class);
        }
        // Builds a new Gson per call, so conversions share no state. Text that is not a valid
        // FoodInfo makes Gson throw to the caller.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, FoodInfo.class);
    }

    @Override
    public String convertToDatabaseValue(FoodInfo entityProperty) {
    	if (PatchProxy.isSupport(new Object[]{entityProperty}, this, changeQuickRedirect, false, "0ae4550cb638e873f5b496d40723d289", 4611686018427387904L, new Class[]{FoodInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entityProperty}, this, changeQuickRedirect, false, "0ae4550cb638e873f5b496d40723d289", new Class[]{FoodInfo.class}, String.class);
        }
        // A null FoodInfo gives a null string rather than any JSON text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }	
}
