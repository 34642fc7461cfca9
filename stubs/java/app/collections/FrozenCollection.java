// Stand-in for Guava's ImmutableList.copyOf under the name the R8 build gave it.
package app.collections;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

public final class FrozenCollection {
    private FrozenCollection() {
    }

    public static List copyOf(Collection elements) {
        return ImmutableList.copyOf(elements);
    }
}
