package cn.quavedex.posmini.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.px.food.FoodPractice;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of FoodPractice (a dish's practices) as a JSON string column through Gson and reads it back the same way.
 */
public class FoodPracticeConverter implements PropertyConverter<List<FoodPractice>, String> {

    @Override
    public List<FoodPractice> convertToEntityProperty(String databaseValue) {
        // Null maps to null both ways. The TypeToken keeps the element type, so elements come back
        // as FoodPractice rather than as maps.
        return databaseValue == null ? null
                : new Gson().<List<FoodPractice>>fromJson(databaseValue, new TypeToken<List<FoodPractice>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FoodPractice> entityProperty) {
        // An empty list is stored as "[]" and reads back as an empty list, not null.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
