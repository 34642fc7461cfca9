// Stand-in for Glide's package-private ModelLoaderRegistry.ModelLoaderCache.
package pools;

import java.util.HashMap;
import java.util.Map;

public final class Pool {
    public final Map<Class<?>, Object> cache = new HashMap<>();

    public Pool(int kind) {
    }
}
