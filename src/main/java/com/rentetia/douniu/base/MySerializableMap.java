package com.rentetia.douniu.base;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a parameter map (pay parameters, start-live parameters) as one Serializable Intent extra.
 * The values travel as they were put, so the map and its values must be Serializable (HashMap,
 * Strings, enums); readers keep the String values and convert the rest themselves.
 */
public class MySerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Keeps the given map itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public void setMap(Map<String, ?> map) {
        this.map = (Map<String, Object>) map;
    }

    @Override
    public String toString() {
        return "MySerializableMap" + map;
    }
}
