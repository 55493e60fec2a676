/*
 * Builds beans from org.json objects by reflection. load creates the bean with its no-argument
 * constructor. It then sets each non-static, non-ignored field from the key given by its JSON
 * annotation or the field name. value picks the conversion from the field type and recurses
 * through load or loadList for JSONCollection fields.
 */
package netease.zh.com.neteasemaven.netease.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.Ignore;
import netease.zh.com.neteasemaven.netease.json.annotation.JSON;
import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Fills beans from JSON by field name (the class's own fields only).
 * A missing or null key leaves the field as it was.
 */
public class JSONUtil {

    public static <T> T load(Class<T> type, JSONObject json) throws JSONException {
        try {
            // A class without a usable no-argument constructor ends in the JSONException below.
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Ignore.class)) continue;
                JSON rename = f.getAnnotation(JSON.class);
                String key = rename != null ? rename.name() : f.getName();
                if (json.isNull(key)) continue;
                f.setAccessible(true);
                f.set(bean, value(f, json, key));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Reflection errors are rethrown as JSONException, so callers handle one checked type.
            throw new JSONException(e.toString());
        }
    }

    public static <T> List<T> loadList(Class<T> type, JSONArray array) throws JSONException {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, which aborts the whole list.
            list.add(load(type, array.getJSONObject(i)));
        }
        return list;
    }

    private static Object value(Field f, JSONObject json, String key) throws JSONException {
        Class<?> t = f.getType();
        JSONCollection c = f.getAnnotation(JSONCollection.class);
        if (c != null) {
            // A List field is filled from an array of c.type() beans; any other annotated field
            // from one nested object.
            return List.class.isAssignableFrom(t) ? loadList(c.type(), json.getJSONArray(key))
                    : load(c.type(), json.getJSONObject(key));
        }
        // org.json's getters take numbers as well as numeric strings
        if (t == String.class) return json.get(key).toString();
        if (t == int.class || t == Integer.class) return json.getInt(key);
        if (t == long.class || t == Long.class) return json.getLong(key);
        if (t == double.class || t == Double.class) return json.getDouble(key);
        if (t == boolean.class || t == Boolean.class) return json.getBoolean(key);
        // Other types get the raw org.json value, such as a JSONObject or JSONArray.
        return json.get(key);
    }

}
