// Stand-in for Kotlin's mapOf(vararg pairs) under the name the R8 build gave it (order kept).
package collect;
import java.util.LinkedHashMap;
import java.util.Map;

import common.KeyValue;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map<String, String> create(KeyValue[] pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
