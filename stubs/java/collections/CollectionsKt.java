// Stand-in for Kotlin's CollectionsKt (toMutableList, an ArrayList copy) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package collections;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionsKt {
    public static ArrayList toMutableList(Collection collection) {
        return (ArrayList) kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
