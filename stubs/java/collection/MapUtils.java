// Stand-in for Kotlin's mapOf(vararg pairs) under the name the R8 build gave it (order kept).
package collection;
import java.util.LinkedHashMap;
import java.util.Map;

import support.KeyValue;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, String> mapOf(KeyValue... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
