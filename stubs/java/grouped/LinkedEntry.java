// Stand-in for Glide's private GroupedLinkedMap.LinkedEntry: a key, its values and the links of the ring.
package grouped;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
