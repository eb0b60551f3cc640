package com.fl.bhl.app.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Turns a request map into its JSON text.
 */
public class GsonUtil {

    public static String mapToJson(Map map) {
        return new Gson().toJson(map);
    }
}
