package com.fl.bhl.app.util;

import java.util.Map;

/**
 * Adds the common request fields: the signed-in token and, for paged lists, page and pageSize.
 */
public class RequestUtil {

    public static final int PAGESIZE = 10;

    public static Map<String, Object> getRequestData(Map<String, Object> map) {
        map.put("token", AccountUtils.getToken());
        return map;
    }

    public static Map<String, Object> getRequestData(Map<String, Object> map, int page) {
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        return getRequestData(map);
    }
}
