/*
 * Turns a Commission into JSON text and back with Gson; it is the converter FoodInfoDao uses for
 * its COMMISSION column. FoodInfoDao checks for null before calling either method, so the null
 * checks here matter only for other callers. Both methods first offer the call to PatchProxy and
 * run their own body only when no patch applies.
 */
package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.db.Commission;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CommissionConverter implements PropertyConverter<Commission, String> {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class has no fields to set up, so the constructor's only step is the PatchProxy check.
     */
    public CommissionConverter() {
    	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80e0b0d4b6e4979fed9a7dfb56c58093", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80e0b0d4b6e4979fed9a7dfb56c58093", new Class[0], Void.TYPE);
        }
    }
    
    @Override
    public Commission convertToEntityProperty(String databaseValue) {
    	if (PatchProxy.isSupport(new Object[]{databaseValue}, this, changeQuickRedirect, false, "ac8e5e1b4f9500b941fce4356a2c2a02", 4611686018427387904L, new Class[]{String.class}, Commission.class)) {
            return (Commission) PatchProxy.accessDispatch(new Object[]{databaseValue}, this, changeQuickRedirect, false, "ac8e5e1b4f9500b941fce4356a2c2a02", new Class[]{String.class}, Commission.class);
        }
        // Builds a fresh Gson for each call. Text that is not a valid Commission makes Gson throw,
        // and FoodInfoDao's readEntity does not catch it.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, Commission.class);
    }

    @Override
    public String convertToDatabaseValue(Commission entityProperty) {
    	if (PatchProxy.isSupport(new Object[]{entityProperty}, this, changeQuickRedirect, false, "eb4a301752d26caae37d9fc606b05dd9", 4611686018427387904L, new Class[]{Commission.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entityProperty}, this, changeQuickRedirect, false, "eb4a301752d26caae37d9fc606b05dd9", new Class[]{Commission.class}, String.class);
        }
        // The JSON produced here is what FoodInfoDao binds into COMMISSION, so any change to how
        // Commission serialises changes the stored text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }	
}
