// Stand-in for Guava's ImmutableList.Builder under the name the R8 build gave it.
package app.collections;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class FrozenListBuilder {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public FrozenListBuilder add(Object element) {
        builder.add(element);
        return this;
    }

    public List build() {
        return builder.build();
    }
}
