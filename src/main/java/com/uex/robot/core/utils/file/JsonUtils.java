/*
 * A process-wide singleton around one Gson instance; fromJson turns a JSON string into an object
 * of any reflective Type, including generic ones such as lists.
 */
package com.uex.robot.core.utils.file;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 解析(Gson)
 */
public class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
