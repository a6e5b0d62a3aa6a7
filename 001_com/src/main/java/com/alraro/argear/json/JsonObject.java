package com.alraro.argear.json;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small JSON object of the SDK's debug info: keeps the put order and prints as JSON text.
 */
public class JsonObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public JsonObject put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
