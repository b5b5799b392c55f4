package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of strings (a dish's remarks) as a JSON string column through Gson and reads it back the same way.
 */
public class StringConvert implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Null maps to null both ways; an empty list is stored as "[]" and reads back as an empty
        // list.
        return databaseValue == null ? null
                : new Gson().<List<String>>fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
