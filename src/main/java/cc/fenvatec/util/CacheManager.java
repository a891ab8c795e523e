package cc.fenvatec.util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store shared by the older screens for the last loaded video detail ("vdeoInfo").
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, Object> cache = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }
}
