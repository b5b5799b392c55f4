package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.px.order.SingleOrder;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of SingleOrder (a combo's dishes) as a JSON string column through Gson and reads it back the same way.
 */
public class SingleOrderConverter implements PropertyConverter<List<SingleOrder>, String> {

    @Override
    public List<SingleOrder> convertToEntityProperty(String databaseValue) {
        // Null maps to null both ways. The TypeToken keeps the element type, so elements come back
        // as SingleOrder rather than as maps.
        return databaseValue == null ? null
                : new Gson().<List<SingleOrder>>fromJson(databaseValue, new TypeToken<List<SingleOrder>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SingleOrder> entityProperty) {
        // An empty list is stored as "[]" and reads back as an empty list, not null.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
